/*
 * Tests the server choice end to end. The login screen opens SettingActivity, and tapping an entry
 * saves the whole list to shared preferences with only that entry checked, then closes the screen.
 * Reopening the screen shows the same choice, and the next login request is sent to the chosen
 * entry's port.
 */
package com.normelia.moa.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.OaAdress;
import com.normelia.moa.ui.activity.LoginActivity;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.SettingActivity;
import com.normelia.moa.uitils.ListSharedPreferenceUtil;

import java.util.List;

import org.junit.Test;

public class SettingTest extends AppTestBase {

    @Test
    public void theChosenServerIsKeptAndUsedByTheNextRequest() {
        Activity login = start(LoginActivity.class);
        login.findViewById(R.id.tvSetting).performClick();
        Activity setting = startNext();
        assertTrue(setting instanceof SettingActivity);
        RecyclerView servers = setting.findViewById(R.id.lvServers);
        // The two configured servers arrive as two rows of the recycler.
        waitFor(() -> servers.getChildCount() == 2);
        String shown = texts(servers);
        assertTrue(shown, shown.contains("正式服务器") && shown.contains("测试服务器"));

        // Tapping the row itself both picks the server and closes the screen.
        servers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(setting.isFinishing());
        // The saved list is stored under file "file_key" and key "value_key", and exactly one
        // entry is checked.
        List<OaAdress> saved = (List<OaAdress>) ListSharedPreferenceUtil.get(setting, "file_key", "value_key");
        assertFalse(saved.get(0).isChecked());
        assertTrue(saved.get(1).isChecked());
        login.findViewById(R.id.tvSetting).performClick();
        RecyclerView again = startNext().findViewById(R.id.lvServers);
        waitFor(() -> again.getChildCount() == 2);
        // Both rows fit on screen, so child index and adapter position match here.
        assertFalse(((CompoundButton) again.getChildAt(0).findViewById(R.id.chkServer)).isChecked());
        assertTrue(((CompoundButton) again.getChildAt(1).findViewById(R.id.chkServer)).isChecked());

        ((EditText) login.findViewById(R.id.etLoginId)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.etPassword)).setText("abc123");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        // server.lastPort holds the port of the last request, and 9019 shows the login used the
        // second entry.
        assertEquals(9019, server.lastPort);
        assertTrue(startNext() instanceof MainActivity);
    }
}
