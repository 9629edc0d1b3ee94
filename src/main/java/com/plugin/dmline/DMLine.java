/*
 * Runs the LINE SDK login when the JavaScript side calls the "lineLogin" action, and reports the
 * outcome through the Cordova callback. execute checks the action and reads the first array
 * element. lineLogin then posts the SDK login to the activity's UI thread. The future listener
 * later answers the callback with the access token string on success, or with an error message on
 * cancel or failure.
 */
package com.plugin.dmline;

import jp.line.android.sdk.LineSdkContextManager;
import jp.line.android.sdk.login.LineAuthManager;
import jp.line.android.sdk.login.LineLoginFuture;
import jp.line.android.sdk.login.LineLoginFutureListener;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class DMLine extends CordovaPlugin {

    private CallbackContext mCallbackContext = null;

    @Override
    public boolean execute(String action , JSONArray data , CallbackContext callbackContext) throws JSONException {
        mCallbackContext = callbackContext;
        boolean isValid = false;
        if (action.equals("lineLogin")) {
            // getString(0) throws JSONException when the array is empty, and that exception leaves
            // execute before any login starts.
            String channel_id = data.getString(0);
            lineLogin(channel_id,callbackContext);
            isValid = true;
        }
        // Returning false for any other action makes Cordova treat the action as not found.
        return isValid;
    }

    /**
     * 调用line登陆接口
     * @param callbackContext
     */
    private void lineLogin(String channel_id, final CallbackContext callbackContext) {
        // execute returns true at once, and the result reaches JavaScript later through the
        // listener, not through the return value.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LineAuthManager authManager = LineSdkContextManager.getSdkContext().getAuthManager();
                LineLoginFuture future = authManager.login(cordova.getActivity());
                future.addFutureListener(new LineLoginFutureListener() {
                    @Override
                    public void loginComplete(LineLoginFuture future) {
                        // Each completion answers the callback once: SUCCESS sends only the token
                        // string, and CANCELED and every other progress value send different error
                        // messages.
                        switch (future.getProgress()) {
                            case SUCCESS:
                                callbackContext.success(future.getAccessToken().accessToken);
                                break;
                            case CANCELED:
                                // ログインキャンセル時の処理
                                callbackContext.error("Login canceled!");
                                break;
                            default:
                                // ログインエラー時の処理
                                callbackContext.error("Login error!");
                                break;
                        }
                    }
                });
            }
        });
    }

    //当Activity重新获得焦点的时候会执行
    @Override
    public void onResume(boolean multitasking) {
        super.onResume(multitasking);
    }
}
