/*
 * Tests the login screen against the stub server's users. The first test runs the real first
 * start: it accepts the splash dialog, is refused with a wrong password, then logs in. It checks
 * that the push registration id reached the server and that the badge count was cached. The second
 * test opens the login screen directly and shows that an empty password is refused the same way.
 */
package com.normelia.moa.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.ui.activity.LoginActivity;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.SplashActivity;
import com.normelia.moa.uitils.MyConst;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.UserApi;

public class LoginTest extends AppTestBase {

    @Test
    public void firstStartLogsInAndRegistersThePushId() {
        start(SplashActivity.class);
        // The first start shows a dialog before anything else, and its positive button leads to
        // the login screen.
        waitFor(() -> latestAlertDialog() != null);
        latestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity login = startNext();
        assertTrue(login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.etLoginId)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // A failed login shows this toast and keeps the screen open with no user stored.
        waitFor(() -> "登录失败，请检查用户名和密码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(WEApplication.getUserInfo());
        assertTrue(!login.isFinishing());

        ((EditText) login.findViewById(R.id.etPassword)).setText("abc123");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        Activity main = startNext();
        assertTrue(main instanceof MainActivity);
        assertEquals("zhangwei", WEApplication.getUserInfo().getLoginId());
        // The push id is uploaded asynchronously after login, so the test waits for the server to
        // hold it.
        waitFor(() -> server.module(UserApi.class).pushIds.containsKey("zhangwei"));
        assertEquals(JPushInterface.getRegistrationID(main), server.module(UserApi.class).pushIds.get("zhangwei"));
        // opened after a login, the main screen keeps the server's total count for the launcher badge
        int total = server.counts(WEApplication.getUserInfo().getUserGuid()).getTotalCount();
        // The -1 default counts as not yet written until the main screen stores the total.
        waitFor(() -> main.getSharedPreferences("cache_data", 0).getInt(MyConst.NOTIFICATION_NUM, -1) == total);
    }

    @Test
    public void anEmptyPasswordIsRefusedAndTheUserStays() {
        // Started directly, this skips the splash screen and its dialog.
        Activity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etLoginId)).setText("zhangwei");
        // The password field is left empty and gets the same refusal as a wrong password.
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "登录失败，请检查用户名和密码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(WEApplication.getUserInfo());
        assertTrue(!login.isFinishing());
    }
}
