/*
 * Runs the standard Cordova activity startup, then loads the configured launch URL into its web
 * view.
 */
package com.cydelix.meifen;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loadUrl(launchUrl);
    }
}
