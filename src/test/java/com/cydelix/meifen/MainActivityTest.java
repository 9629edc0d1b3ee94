/*
 * Checks that MainActivity loads the bundled start page and that each of three service names
 * reaches a plugin. It also checks that the WeChat and Weibo reply screens are declared so the
 * package manager resolves them, and that both close as soon as they start. Page drives the
 * Cordova bridge for the first test; the second uses the package manager and Robolectric's
 * activity builder directly.
 */
package com.cydelix.meifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cydelix.meifen.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsThePageAndJoinsEachPluginToItsName() throws Exception {
        Page page = new Page();
        assertEquals("file:///android_asset/www/index.html", page.url);
        for (String service : new String[] {"DMFacebook", "DMLine", "DMPaypal"}) {
            String reply = page.exec(service, "unknown", "[]");
            // Cordova answers an action that a found plugin refuses with the text Invalid action;
            // a service name with no plugin behind it gives Class not found instead, so this
            // proves each name is mapped.
            assertTrue(reply, reply.endsWith(" sInvalid action"));
        }
    }

    @Test
    public void weChatAndWeiboRepliesReachTheirActivitiesWhichClose() {
        Context app = RuntimeEnvironment.getApplication();
        Intent weChat = new Intent().setComponent(new ComponentName(app, "com.cydelix.meifen.wxapi.WXEntryActivity"));
        Intent weibo = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY").setPackage(app.getPackageName());
        assertTrue(app.getPackageManager().resolveActivity(weChat, 0).activityInfo.exported);
        assertEquals(WBShareActivity.class.getName(), app.getPackageManager().resolveActivity(weibo, 0).activityInfo.name);
        // setup runs create, start and resume, so isFinishing shows that the screen called finish
        // within those steps.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, weChat).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WBShareActivity.class, weibo).setup().get().isFinishing());
    }
}
