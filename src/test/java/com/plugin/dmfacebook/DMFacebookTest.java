/*
 * Drives the DMFacebook plugin's login and share actions through Page and checks what the page
 * receives. It answers the Facebook screen the plugin opens by hand, with chosen result codes,
 * rather than running it. A fresh page per test means callback ids count from DMFacebook1, and
 * every exec uses up one number, answered or not.
 */
package com.plugin.dmfacebook;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_FIRST_USER;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydelix.meifen.Page;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class DMFacebookTest {
    /**
     * A JSON array holding one object whose four values the share test then finds in the opened
     * screen's extras.
     */
    private static final String LINK = "[{\"title\":\"T\",\"content\":\"C\",\"imgUrl\":\"http://i/p.png\",\"targetUrl\":\"http://t/\"}]";

    private Page page;

    @Before
    public void start() throws Exception {
        page = new Page();
    }

    /**
     * Runs the action, asserts it opened the Facebook screen, then answers that request with the
     * given code and data; the stub screen alone would only ever cancel.
     */
    private String answer(String action, String args, int resultCode, Intent data) throws Exception {
        page.exec("DMFacebook", action, args);
        IntentForResult started = page.started();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        return page.reply(started, resultCode, data);
    }

    @Test
    public void loginGivesThePageTheTokenOrWhyNot() throws Exception {
        Intent token = new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "token");
        // Replies end in S01 for success with status OK or F09 for failure with status ERROR, then
        // the callback id and the text. RESULT_FIRST_USER stands for a code that is neither OK nor
        // canceled.
        assertTrue(answer("login", "[\"app\"]", RESULT_OK, token).endsWith(" S01 DMFacebook1 stoken"));
        assertTrue(answer("login", "[\"app\"]", RESULT_CANCELED, null).endsWith(" F09 DMFacebook2 sLogin canceled!"));
        assertTrue(answer("login", "[\"app\"]", RESULT_FIRST_USER, null).endsWith(" F09 DMFacebook3 sLogin error!"));
    }

    @Test
    public void shareOpensTheLinkAndTellsTheOutcome() throws Exception {
        page.exec("DMFacebook", "share", LINK);
        IntentForResult share = page.started();
        assertEquals("http://t/", share.intent.getParcelableExtra("link").toString());
        assertEquals("http://i/p.png", share.intent.getParcelableExtra("image").toString());
        assertEquals("T", share.intent.getStringExtra("title"));
        assertEquals("C", share.intent.getStringExtra("description"));
        assertTrue(page.reply(share, RESULT_OK, null).endsWith(" S01 DMFacebook1 s分享成功"));
        // A canceled or failed share still comes back as a success message; only the text differs.
        assertTrue(answer("share", LINK, RESULT_CANCELED, null).endsWith(" S01 DMFacebook2 s取消分享"));
        assertTrue(answer("share", LINK, RESULT_FIRST_USER, null).endsWith(" S01 DMFacebook3 s分享失败"));
        // Bad args are answered at once: an object missing fields and a bare string give different
        // errors, and the null shows that neither call opened a screen.
        assertTrue(page.exec("DMFacebook", "share", "[{\"title\":\"T\"}]").endsWith(" sRequired parameter missing"));
        assertTrue(page.exec("DMFacebook", "share", "[\"T\"]").endsWith(" sjson params error!"));
        assertNull(page.started());
    }
}
