/*
 * A Cordova plugin that gives JavaScript two Facebook actions: login, which returns an access
 * token, and share, which shows a link share dialog. Each action posts its SDK work to the UI
 * thread. There it creates a fresh CallbackManager and registers the plugin to receive activity
 * results. The SDK's result then arrives through onActivityResult, which passes it to the stored
 * managers. The managers call the listener holding that request's CallbackContext.
 */
package com.plugin.dmfacebook;

import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DMFacebook extends CordovaPlugin {

    // 分享的回调函数
    private CallbackManager shareCallbackManager;
    // 登录的回调函数
    private CallbackManager loginCallbackManager;

    /**
     * 执行插件方法
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Returning false for an unrecognised action lets Cordova report it to JavaScript as an
        // invalid action.
        boolean isHandle = true;
        if (action.equals("login")) {
            // getString throws JSONException when args is empty, and that exception propagates out
            // of execute.
            String appId = args.getString(0);
            // 登录
            login(appId, callbackContext);
        } else if (action.equals("share")) {
            // 分享
            share(args, callbackContext);
        } else {
            isHandle = false;
        }
        return isHandle;
    }

    /**
     * 登录
     */
    private void login(final String appId, final CallbackContext callbackContext) {
        // Cordova calls execute off the UI thread, so the Facebook SDK calls are posted to the
        // activity's UI thread.
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // 创建用于回调的callbackManager对象
                loginCallbackManager = CallbackManager.Factory.create();
                // Without this registration, Cordova would not deliver the login activity's result
                // to this plugin, so none of the callbacks below would fire.
                cordova.setActivityResultCallback(DMFacebook.this);
                // 登录并设置登录回调
                LoginManager.getInstance().logInWithReadPermissions(
                        cordova.getActivity(),
                        Arrays.asList("public_profile", "user_friends"));
                // The callback can be registered after login starts because the result comes back
                // later through onActivityResult, which runs on the UI thread after this run()
                // returns.
                LoginManager.getInstance().registerCallback(loginCallbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                // Only the token string is sent to JavaScript, not the permissions
                                // or user id.
                                String token = loginResult.getAccessToken().getToken();
                                callbackContext.success(token);
                            }

                            @Override
                            public void onCancel() {
                                // Cancel and error both reach JavaScript as errors with fixed
                                // messages, and the exception details are dropped.
                                callbackContext.error("Login canceled!");
                            }

                            @Override
                            public void onError(FacebookException e) {
                                callbackContext.error("Login error!");
                            }
                        });
            }
        });
    }

    /**
     * 分享
     */
    private void share(JSONArray args, final CallbackContext callbackContext) {
        // getJSONObject throws if args is empty or its first element is not an object, which leads
        // to the catch below.
        try {
            JSONObject params = args.getJSONObject(0);
            // Only the presence of the keys is checked. Their values are not validated, and a URL
            // string is passed to Uri.parse unchecked.
            if (params.has("title") && params.has("content") && params.has("imgUrl") && params.has("targetUrl")) {
                // 参数
                final String title = params.optString("title");
                final String content = params.optString("content");
                final String imgUrl = params.optString("imgUrl");
                final String targetUrl = params.optString("targetUrl");
                // 分享
                this.cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // 创建用于回调的callbackManager对象
                        shareCallbackManager = CallbackManager.Factory.create();
                        cordova.setActivityResultCallback(DMFacebook.this);
                        ShareDialog shareDialog = new ShareDialog(cordova.getActivity());
                        // 设置分享回调
                        shareDialog.registerCallback(shareCallbackManager, new FacebookCallback<Sharer.Result>() {
                            @Override
                            public void onSuccess(Sharer.Result result) {
                                callbackContext.success("分享成功");
                            }

                            @Override
                            public void onCancel() {
                                callbackContext.success("取消分享");
                            }

                            @Override
                            public void onError(FacebookException error) {
                                callbackContext.success("分享失败");
                            }
                        });
                        // When the dialog cannot show link content, nothing is displayed and this
                        // request's callbackContext is never answered.
                        if (ShareDialog.canShow(ShareLinkContent.class)) {
                            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(targetUrl))
                                    .setImageUrl(Uri.parse(imgUrl))
                                    .setContentTitle(title)
                                    .setContentDescription(content)
                                    .build();
                            shareDialog.show(shareLinkContent);
                        }
                    }
                });
            } else {
                callbackContext.error("Required parameter missing");
            }
        } catch (JSONException e) {
            // An error reply is sent to JavaScript and the trace is also logged, so the failure is
            // visible on both sides.
            callbackContext.error("json params error!");
            e.printStackTrace();
        }
    }

    /**
     * 获取activity返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each manager is kept after its call and replaced by the next call of its action. Once
        // both actions have run, every result is passed to both managers. The null checks cover a
        // result that arrives before either action has been used.
        if (loginCallbackManager != null) {
            loginCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (shareCallbackManager != null) {
            shareCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

}
