// Plays the page's part (cordova.js) and Android's part around MainActivity, for the start and the tests.
package com.cydelix.meifen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import java.util.Objects;

import org.apache.cordova.ExposedJsApi;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class Page {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final String url;
    private final ExposedJsApi bridge;
    private final int secret;
    private int callbackId;

    // Starts the launcher activity, lets its WebView finish the page and opens the bridge as cordova.js does.
    public Page() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        WebView webView = activity.findViewById(100);
        url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        JsPromptResult prompt = new JsPromptResult(result -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, url, "", "gap_init:0", prompt);
        secret = Integer.parseInt(prompt.getStringResult());
        bridge = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
    }

    // cordova.exec(service, action, args): returns what the page receives.
    public String exec(String service, String action, String args) throws Exception {
        return Objects.toString(bridge.exec(secret, service, action, service + ++callbackId, args), "");
    }

    public IntentForResult started() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    // Hands a screen's result back to MainActivity: returns what the page then receives.
    public String reply(IntentForResult started, int resultCode, Intent data) throws Exception {
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        return Objects.toString(bridge.retrieveJsMessages(secret, false), "");
    }

    // Opens the screen as Android does, and hands its own result back.
    public String open(IntentForResult started) throws Exception {
        Class<?> type = Class.forName(started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class), started.intent).setup().get();
        return reply(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
