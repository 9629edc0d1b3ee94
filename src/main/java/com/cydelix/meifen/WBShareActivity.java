package com.cydelix.meifen;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * Umeng新浪分享
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
