package com.cydelix.meifen.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Umeng微信分享
 */
public class WXEntryActivity extends WXCallbackActivity {

}
