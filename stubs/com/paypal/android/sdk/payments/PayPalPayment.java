// Stand-in for the PayPal Android SDK's PayPalPayment: an amount to pay.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable in this stub, whereas the SDK's payment is Parcelable.
 */
public class PayPalPayment implements Serializable {
    public static final String PAYMENT_INTENT_SALE = "sale";

    public final BigDecimal amount;
    public final String currency;
    public final String description;
    public final String intent;
    public String invoiceNumber;

    public PayPalPayment(BigDecimal amount, String currency, String description, String intent) {
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.intent = intent;
    }

    public PayPalPayment invoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        return this;
    }
}
