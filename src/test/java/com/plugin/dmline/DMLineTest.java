/*
 * Checks the DMLine plugin's lineLogin replies with the LINE stub, whose login ends as the last
 * endNextLogin set it, or canceled when none was set.
 */
package com.plugin.dmline;

import static org.junit.Assert.assertTrue;

import com.cydelix.meifen.Page;

import jp.line.android.sdk.login.LineAuthManager;
import jp.line.android.sdk.login.LineLoginFuture.ProgressOfLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DMLineTest {
    @Test
    public void loginGivesThePageTheTokenOrWhyNot() throws Exception {
        Page page = new Page();
        LineAuthManager.endNextLogin(ProgressOfLogin.SUCCESS, "token");
        assertTrue(page.exec("DMLine", "lineLogin", "[\"channel\"]").endsWith(" S01 DMLine1 stoken"));
        // No endNextLogin before this call and the earlier one was used up, so the login ends
        // canceled.
        assertTrue(page.exec("DMLine", "lineLogin", "[\"channel\"]").endsWith(" F09 DMLine2 sLogin canceled!"));
        LineAuthManager.endNextLogin(ProgressOfLogin.FAILED, null);
        assertTrue(page.exec("DMLine", "lineLogin", "[\"channel\"]").endsWith(" F09 DMLine3 sLogin error!"));
        // An empty args array gives status 08, Cordova's JSON error.
        assertTrue(page.exec("DMLine", "lineLogin", "[]").endsWith(" F08 DMLine4 sJSON error"));
    }
}
