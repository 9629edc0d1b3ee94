// Stand-in for the PayPal Android SDK's PayPalConfiguration.
package com.paypal.android.sdk.payments;

import java.io.Serializable;

/**
 * Serializable in this stub; the SDK's configuration is Parcelable.
 */
public class PayPalConfiguration implements Serializable {
    public static final String ENVIRONMENT_PRODUCTION = "live";
    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    public String environment;
    public String clientId;

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }
}
