/*
 * Takes payment details from the JavaScript "pay" action, opens the PayPal SDK payment screen and
 * returns the outcome to a stored Cordova callback. pay checks and parses the first JSON object,
 * then on the UI thread starts PayPalService and PaymentActivity with one shared configuration.
 * onActivityResult handles request code 888 and answers with the PayPal payment id or an error.
 * onDestroy stops the service. The callback lives in a field, so a second pay call made before the
 * first result arrives takes over the callback that result goes to.
 */
package com.plugin.dmpaypal;

import android.app.Activity;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DMPaypal extends CordovaPlugin {

    private CallbackContext mCallbackContext = null;
    private String order_id;

    @Override
    public boolean execute(String action , JSONArray data , CallbackContext callbackContext) throws JSONException {
        // Kept in a field because onActivityResult gets no callback and must answer through this
        // one.
        mCallbackContext = callbackContext;
        boolean isValid = false;
        if (action.equals("pay")) {
            pay(data,callbackContext);
            isValid = true;
        }
        return isValid;
    }

    private void pay(JSONArray data, final CallbackContext callbackContext) {
        JSONObject jsonobject = null;
        try {
            jsonobject = data.getJSONObject(0);
            // All six keys must be present, or the call fails with a parameter error. Presence is
            // the only check, so values are tested only by the parsing below.
            if (jsonobject.has("description") && jsonobject.has("currency") &&jsonobject.has("money") &&jsonobject.has("order_id") &&jsonobject.has("client_id") &&jsonobject.has("is_live")){
                final String description = jsonobject.optString("description");
                final String currency = jsonobject.optString("currency");
                // The amount is read as text and parsed exactly, so "9.99" stays 9.99 and does not
                // become a binary fraction. A non-numeric value such as "abc" throws
                // NumberFormatException, which is caught below.
                final BigDecimal money = new BigDecimal(jsonobject.optString("money"));
                // Stored in a field and read inside the UI runnable as the invoice number.
                order_id = jsonobject.optString("order_id");
                final String client_id = jsonobject.optString("client_id");
                // Only is_live equal to 1 selects production. 0, any other number, or a value
                // optInt cannot read as a number selects the sandbox.
                final String environment = jsonobject.optInt("is_live") == 1 ? PayPalConfiguration.ENVIRONMENT_PRODUCTION : PayPalConfiguration.ENVIRONMENT_SANDBOX;

                final PayPalConfiguration config = new PayPalConfiguration()
                        .environment(environment)
                        .clientId(client_id);

                // The service is started with the same config before the payment activity. Request
                // code 888 must match the check in onActivityResult. Registering this plugin as
                // the result callback routes that result here.
                cordova.getActivity().runOnUiThread(new Runnable() {

                    // startActivityForResult only queues the screen. Registering the result
                    // callback after it, in the same run, still happens before any result can be
                    // delivered on this thread.
                    @Override
                    public void run() {
                        // 启动PaypalService服务
                        Intent intent = new Intent(cordova.getActivity(), PayPalService.class);
                        // 传入Paypal配置信息
                        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
                        // 启动服务
                        cordova.getActivity().startService(intent);
                        // 构建支付请求对象
                        PayPalPayment thingToBuy = new PayPalPayment(money, currency, description, PayPalPayment.PAYMENT_INTENT_SALE);
                        // 商户自定义order id
                        thingToBuy.invoiceNumber(order_id);
                        // 构建支付activty
                        Intent payintent = new Intent(cordova.getActivity(), PaymentActivity.class);
                        // 传入Paypal配置信息
                        payintent.putExtra(PaymentActivity.EXTRA_PAYPAL_CONFIGURATION, config);
                        // 传入支付请求额对象
                        payintent.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy);
                        // 监听支付页面返回事件
                        cordova.getActivity().startActivityForResult(payintent, 888);
                        // 监听支付插件入口
                        cordova.setActivityResultCallback(DMPaypal.this);
                    }
                });
            }else{
                /* 参数错误 */
                callbackContext.error("Required parameter missing");
            }
        }catch (JSONException | NumberFormatException e) {
            // getJSONObject(0) throws without an object, and BigDecimal when money is not a number.
            callbackContext.error("json params error!");
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                if (confirm != null) {
                    // The confirmation's JSON holds a "response" object whose "id" is sent as the
                    // success string. Without that object the payment is reported as failed.
                    JSONObject payment = confirm.toJSONObject();
                    JSONObject response = payment.optJSONObject("response");
                    if (response != null) {
                        String paypal_id = response.optString("id");
                        mCallbackContext.success(paypal_id); // 字符串消息传递
                    }else{
                        mCallbackContext.error("支付失败");
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                mCallbackContext.error("取消支付");
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                mCallbackContext.error("支付失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the service started in pay. On Android, stopService on a service that is not
        // running just returns false.
        cordova.getActivity().stopService(new Intent(cordova.getActivity(), PayPalService.class));
        super.onDestroy();
    }
}
