/*
 * Tests app start. The splash screen compares the app version with the server's: when the server's
 * is newer it shows an update dialog, otherwise it goes on. A saved user then passes through
 * CheckUserActivity, which lands on the main tabs, or on LoginActivity with "check" set to 1 when
 * the server rejects the saved password. The last test points the server property at another
 * address and restores it in finally, so later tests still reach the test server.
 */
package com.normelia.moa.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;

import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.ui.activity.CheckUserActivity;
import com.normelia.moa.ui.activity.LoginActivity;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.SplashActivity;
import com.normelia.moa.uitils.ConUtils;

import org.junit.Test;

import stubserver.OfficeServer;
import stubserver.UserApi;

public class StartTest extends AppTestBase {

    @Test
    public void savedUserOpensTheMainTabs() {
        login("zhangwei");
        // Setting the server's version to "1.0" makes the splash find nothing newer, so no update
        // dialog holds it.
        server.module(UserApi.class).app.versionName = "1.0";
        Activity splash = start(SplashActivity.class);
        waitFor(splash::isFinishing);
        Activity check = startNext();
        assertTrue(check instanceof CheckUserActivity);
        waitFor(check::isFinishing);
        Activity main = startNext();
        assertTrue(main instanceof MainActivity);
        waitFor(() -> ((GridView) main.findViewById(R.id.gv_app)).getChildCount() > 0);
        assertTrue(texts(main).contains("内部邮件"));
        assertEquals("zhangwei", WEApplication.getUserInfo().getLoginId());
    }

    @Test
    public void savedUserTheServerRejectsLandsOnLogin() {
        login("zhangwei");
        // Changing the password on the server makes the saved credentials fail the check.
        server.module(UserApi.class).byLoginId("zhangwei").passWord = "changed";
        Activity check = start(CheckUserActivity.class);
        waitFor(check::isFinishing);
        Activity login = startNext();
        assertTrue(login instanceof LoginActivity);
        // "check" = 1 tells the login screen it was reached from a failed check, not from a fresh
        // start.
        assertEquals(1, login.getIntent().getIntExtra("check", 0));
        assertNull(WEApplication.getUserInfo());
    }

    @Test
    public void anOldVersionIsShownTheNewestGoesStraightOn() {
        Activity splash = start(SplashActivity.class);
        waitFor(() -> latestAlertDialog() != null);
        AlertDialog dialog = latestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        assertEquals(server.module(UserApi.class).app.description, shadowOf(dialog).getMessage().toString());
        // The splash stays open while the update dialog is shown; it is the positive button that
        // moves on.
        assertTrue(!splash.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(startNext() instanceof LoginActivity);

        server.module(UserApi.class).app.versionName = "1.0";
        Activity again = start(SplashActivity.class);
        waitFor(again::isFinishing);
        // With equal versions no dialog is shown at all, and the splash goes straight to login.
        assertNull(latestAlertDialog());
        assertTrue(startNext() instanceof LoginActivity);
    }

    @Test
    public void noAnswerFromTheServerGoesOn() {
        // The splash gets no answer from this address and must still move on to login without a
        // dialog.
        System.setProperty(ConUtils.SERVER_PROPERTY, "http://127.0.0.2");
        try {
            Activity splash = start(SplashActivity.class);
            waitFor(splash::isFinishing);
            assertNull(latestAlertDialog());
            assertTrue(startNext() instanceof LoginActivity);
        } finally {
            // Restored in finally so a failed assertion does not leave later tests pointing at the
            // wrong host.
            System.setProperty(ConUtils.SERVER_PROPERTY, OfficeServer.HOST);
        }
    }
}
