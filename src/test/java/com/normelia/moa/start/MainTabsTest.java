/*
 * Robolectric tests for the main screen after login: the app grid's tiles and their badges, the
 * contacts tab with its letter groups and search, the "me" tab with logout, and the tiles that
 * open notices and the leave request. startMain logs in, starts MainActivity and keeps it and its
 * grid in the two fields, and tile and openTile read those fields, so each test calls startMain
 * before using them. badge searches a tile's view tree for its QBadgeView. rows draws every row
 * through the list's adapter rather than reading the rows on screen.
 */
package com.normelia.moa.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.ui.activity.Document.DocListActivity;
import com.normelia.moa.ui.activity.Holiday.HolidayAddActivity;
import com.normelia.moa.ui.activity.LoginActivity;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.NoticeActivity;

import java.util.List;

import org.junit.Test;

import q.rorbin.badgeview.QBadgeView;

import stubserver.UserApi;

public class MainTabsTest extends AppTestBase {

    /**
     * Both fields are set by startMain and stay null until it has run in the current test.
     */
    private MainActivity main;
    private GridView grid;

    private void startMain(String loginId) {
        login(loginId);
        main = start(MainActivity.class);
        grid = main.findViewById(R.id.gv_app);
    }

    /** The tile at a position, scrolled into view. */
    private View tile(int position) {
        // setSelection only asks the grid to scroll, so the wait below holds until the position
        // lies inside the visible range.
        grid.setSelection(position);
        waitFor(() -> position >= grid.getFirstVisiblePosition() && position <= grid.getLastVisiblePosition());
        // getChildAt counts from the first visible tile, not from the top of the grid: with tile 4
        // first on screen, position 7 is child 3.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** The badge's number on a tile, or "" when it shows none. */
    private static String badge(View view) {
        // A badge that exists but is hidden gives "", which is kept apart from null, the result
        // for a subtree with no badge at all.
        if (view instanceof QBadgeView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth first, and the first badge found ends it, whether that badge
                // is visible or not.
                String found = badge(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no QBadgeView anywhere under this view, so the caller keeps looking in the
        // next sibling.
        return null;
    }

    private Activity openTile(int position) {
        View view = tile(position);
        // Passes the real view and the adapter's id, as a tap would; startNext then starts the
        // activity the click asked for.
        grid.performItemClick(view, position, grid.getItemIdAtPosition(position));
        return startNext();
    }

    @Test
    public void tilesShowTheServersCountsAndOpenTheirScreens() {
        UserInfo user = login("zhangwei");
        Notification counts = server.counts(user.getUserGuid());
        // The server must have both to-dos and unread mail for this user, or the badge checks
        // below would prove nothing.
        assertTrue(counts.getWork_TodoCount() > 0 && counts.getMail_UnreadCount() > 0);
        startMain("zhangwei");
        // The counts come in after the screen starts, so the to-do tile's badge is polled until it
        // shows the server's number.
        waitFor(() -> String.valueOf(counts.getWork_TodoCount()).equals(badge(tile(0))));
        assertTrue(texts(tile(0)).contains("待办"));
        assertEquals(String.valueOf(counts.getMail_UnreadCount()), badge(tile(7)));
        // Tile 2 has a badge view that is hidden, which is why the result is "" and not null.
        assertEquals("", badge(tile(2)));

        Activity docs = openTile(0);
        assertTrue(docs instanceof DocListActivity);
        // The list is told which items to show through the MoreItem passed as "moreItem".
        assertEquals(MoreItem.待办, docs.getIntent().getSerializableExtra("moreItem"));
    }

    @Test
    public void contactsAreGroupedByLetterAndSearchNarrowsThem() {
        startMain("zhangwei");
        main.findViewById(R.id.brb_main_tel).performClick();
        // The contacts view only exists once the tab has switched, so the lookup is polled rather
        // than done at once.
        waitFor(() -> main.findViewById(R.id.lv_contacts) != null);
        ListView list = main.findViewById(R.id.lv_contacts);
        waitFor(() -> list.getCount() == 6);
        // In rows' format a letter is printed only before the first name of its group, so "L 李娜,
        // 刘洋" is one group of two.
        assertEquals("C 陈静, L 李娜, 刘洋, W 王芳, Z 赵磊, 张伟", rows(list));

        ((EditText) main.findViewById(R.id.et_contacts_search)).setText("l");
        waitFor(() -> list.getCount() == 2);
        assertEquals("L 李娜, 刘洋", rows(list));

        // a longer directory: half its people under "#", one without a pinyin at all
        List<UserInfo> users = server.module(UserApi.class).users;
        // Odd i gets pinyin "a" (13 people), even i below 26 gets "#" (13 people), and i = 26 gets
        // none.
        for (int i = 0; i < 27; i++) {
            UserInfo user = new UserInfo();
            user.userGuid = user.loginId = "u-new" + i;
            user.displayName = i + "号";
            user.pinYin = i == 26 ? null : i % 2 == 0 ? "#" : "a";
            users.add(user);
        }
        ((EditText) main.findViewById(R.id.et_contacts_search)).setText("");
        // The wait is for 32 rows, one fewer than the six earlier contacts plus the 27 added.
        waitFor(() -> list.getCount() == 32);
        // The "a" group comes first, holding the odd numbers in order: 1号, 3号, and so on.
        assertTrue(rows(list).startsWith("A 1号, 3号, "));
        // The "#" group follows the last letter group and starts with the even numbers: 0号, 2号.
        assertTrue(rows(list).contains(", Z 赵磊, 张伟, # 0号, 2号, "));
    }

    /** The list's rows as its adapter draws them (not all fit on the screen at once). */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Passing null as the convertView makes the adapter build a fresh row each time, so
            // rows that are off screen are included.
            View row = list.getAdapter().getView(i, null, list);
            TextView letter = row.findViewById(R.id.catalog);
            // The catalog view is visible only on the first row of a letter group, and only then
            // is its letter and a space put before the title.
            out.append(i == 0 ? "" : ", ")
                    .append(letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "")
                    .append(((TextView) row.findViewById(R.id.title)).getText());
        }
        return out.toString();
    }

    @Test
    public void meTabShowsTheUserAndLogsOut() {
        startMain("zhangwei");
        main.findViewById(R.id.brb_main_me).performClick();
        shadowIdle();
        // Reads every text in the content frame, so the name and the department can sit in any
        // child view.
        String shown = texts(main.findViewById(R.id.fl_content));
        assertTrue(shown, shown.contains("张伟") && shown.contains("办公室"));

        main.findViewById(R.id.btn_mine_logout).performClick();
        // Logout clears the stored user at once, finishes the main screen and starts the login
        // screen.
        assertNull(WEApplication.getUserInfo());
        assertTrue(main.isFinishing());
        assertTrue(startNext() instanceof LoginActivity);
    }

    @Test
    public void noticesAndHolidayOpenFromTheirTiles() {
        startMain("zhangwei");
        // Positions 16 and 17 are the notice tile and the leave tile in this user's grid.
        Activity notice = openTile(16);
        assertTrue(notice instanceof NoticeActivity);
        // The notice list is loaded after the screen opens, so the wait is for the first title to
        // arrive.
        waitFor(() -> texts(notice).contains("测试标题"));
        assertTrue(texts(notice).contains("测试1"));

        Activity holiday = openTile(17);
        assertTrue(holiday instanceof HolidayAddActivity);
        assertTrue(texts(holiday).contains("请假申请"));
    }

    /**
     * Calls waitFor with a condition that holds at once, so the only effect is whatever waitFor
     * does before its first check.
     */
    private static void shadowIdle() {
        waitFor(() -> true);
    }
}
