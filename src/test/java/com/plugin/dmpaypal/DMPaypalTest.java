/*
 * Drives the DMPaypal plugin's pay action through Page and checks what it hands to the PayPal
 * classes. It checks the service it starts, the payment screen it opens for result, and the
 * service it stops when the activity is destroyed. The payment screen is answered by hand with
 * chosen result codes, and the page's reply is checked. Callback ids count from DMPaypal1 on each
 * fresh page, one per exec.
 */
package com.plugin.dmpaypal;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydelix.meifen.Page;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class DMPaypalTest {
    private Page page;

    @Before
    public void start() throws Exception {
        page = new Page();
    }

    /**
     * Sends a complete pay request whose is_live flag picks the environment, and returns the
     * screen it opened, or null if none.
     */
    private IntentForResult pay(int isLive) throws Exception {
        page.exec("DMPaypal", "pay", "[{\"description\":\"Box\",\"currency\":\"USD\",\"money\":\"12.50\","
                + "\"order_id\":\"O-7\",\"client_id\":\"client\",\"is_live\":" + isLive + "}]");
        return page.started();
    }

    @Test
    public void payStartsTheServiceAndOpensThePaymentThenGivesItsId() throws Exception {
        IntentForResult pay = pay(1);
        Intent service = shadowOf(page.activity).getNextStartedService();
        assertEquals(PayPalService.class.getName(), service.getComponent().getClassName());
        // Both the service and the payment screen carry the configuration; is_live 1 maps to the
        // production environment.
        for (Intent intent : new Intent[] {service, pay.intent}) {
            PayPalConfiguration config = (PayPalConfiguration) intent.getSerializableExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION);
            assertEquals(PayPalConfiguration.ENVIRONMENT_PRODUCTION, config.environment);
            assertEquals("client", config.clientId);
        }
        assertEquals(888, pay.requestCode);
        PayPalPayment payment = (PayPalPayment) pay.intent.getSerializableExtra(PaymentActivity.EXTRA_PAYMENT);
        // The money string becomes a BigDecimal, and BigDecimal equals also compares scale, so
        // 12.50 matches here but 12.5 would not.
        assertEquals(new BigDecimal("12.50"), payment.amount);
        assertEquals("USD", payment.currency);
        assertEquals("Box", payment.description);
        assertEquals("O-7", payment.invoiceNumber);
        Intent paid = new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, new PaymentConfirmation("PAY-1"));
        // The page receives the confirmation's id, PAY-1, as a success string.
        assertTrue(page.reply(pay, RESULT_OK, paid).endsWith(" S01 DMPaypal1 sPAY-1"));
    }

    @Test
    public void paymentNotMadeTellsThePageWhy() throws Exception {
        // A request lacking fields fails before anything starts: no service and no screen.
        assertTrue(page.exec("DMPaypal", "pay", "[{\"money\":\"1\"}]").endsWith(" F09 DMPaypal1 sRequired parameter missing"));
        assertNull(shadowOf(page.activity).getNextStartedService());
        assertNull(page.started());
        IntentForResult pay = pay(0);
        PayPalConfiguration config = (PayPalConfiguration) pay.intent.getSerializableExtra(PaymentActivity.EXTRA_PAYPAL_CONFIGURATION);
        assertEquals(PayPalConfiguration.ENVIRONMENT_SANDBOX, config.environment);
        assertTrue(page.reply(pay, RESULT_CANCELED, null).endsWith(" F09 DMPaypal2 s取消支付"));
        // A code other than OK or canceled, here RESULT_EXTRAS_INVALID, gives the failure text
        // instead of the cancel text.
        assertTrue(page.reply(pay(0), PaymentActivity.RESULT_EXTRAS_INVALID, null).endsWith(" F09 DMPaypal3 s支付失败"));
        // Fields that are present but empty give the JSON error text, not the missing-field text.
        assertTrue(page.exec("DMPaypal", "pay", "[{\"description\":\"\",\"currency\":\"\",\"money\":\"\",\"order_id\":\"\",\"client_id\":\"\",\"is_live\":0}]").endsWith(" F09 DMPaypal4 sjson params error!"));
    }

    @Test
    public void closingTheAppStopsTheService() throws Exception {
        pay(0);
        // Destroying the activity after one pay must stop the PayPal service that the pay started.
        page.controller.destroy();
        assertEquals(PayPalService.class.getName(), shadowOf(page.activity).getNextStoppedService().getComponent().getClassName());
    }
}
