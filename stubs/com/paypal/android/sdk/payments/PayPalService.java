// Stand-in for the PayPal Android SDK's PayPalService: no PayPal server here; it binds nothing.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayPalService extends Service {
    public static final String EXTRA_PAYPAL_CONFIGURATION = "configuration";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
