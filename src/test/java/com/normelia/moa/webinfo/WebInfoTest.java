/*
 * Tests the info-article screens: the category tree and paged list in WebInfosActivity, the
 * details screen with attachments, feedback and visit history, multi-select marking as read,
 * search by title, publisher and dates, and paging that retries and restarts. open logs in, starts
 * the list for a given action type and waits for the category tree. list, fragment and rows read
 * the list fragment and its adapter, and row brings one row on screen. settle is used in place of
 * waitFor throughout so the looper's clock moves while a test waits. The server's ArticleApi is
 * read back to check what each request changed.
 */
package com.normelia.moa.webinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WebInfoFeedBack;
import com.normelia.moa.mvp.view.webinfo.WebInfosView;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.WebInfo.WebInfoDetailsActivity;
import com.normelia.moa.ui.activity.WebInfo.WebInfoSearchActivity;
import com.normelia.moa.ui.activity.WebInfo.WebInfosActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ArticleApi;

public class WebInfoTest extends AppTestBase {

    /** waitFor that lets the clock run: a pending frame holds back the answers posted behind it. */
    private static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the clock 20 ms, so a delayed frame and the answers queued after it
            // run within a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private WebInfosActivity open(int type) {
        login("zhangwei");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebInfosActivity.class).putExtra("action", type);
        WebInfosActivity infos = start(WebInfosActivity.class, intent);
        // The tree adapter is only set once the categories have loaded, which marks the screen as
        // ready.
        settle(() -> ((ListView) infos.findViewById(R.id.ll_tree_code_list)).getAdapter() != null);
        return infos;
    }

    private static RecyclerView list(Activity infos) {
        return infos.findViewById(R.id.recyclerView);
    }

    private static Fragment fragment(Activity infos) {
        return ((WebInfosActivity) infos).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The articles in the list (the recycler adds a loading row while more pages may come). */
    private static int rows(Activity infos) {
        // Counts the fragment's adapter rather than the recycler's, so the extra loading row is
        // never counted.
        return ((WebInfosView) fragment(infos)).getAdapter().getItemCount();
    }

    /** The row at the position, brought on screen. */
    private static SwipeLayout row(Activity infos, int position) {
        list(infos).scrollToPosition(position);
        // The holder exists only after the scroll has been laid out, which needs the clock to
        // move.
        settle(() -> list(infos).findViewHolderForAdapterPosition(position) != null);
        // Each article row is a SwipeLayout, and taps go to its surface view.
        return (SwipeLayout) list(infos).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the end of the list, where the next page loads. */
    private static void scrollToEnd(Activity infos) {
        // The recycler's adapter count can include the loading row, so this scrolls to the very
        // last row, loading row included.
        list(infos).scrollToPosition(list(infos).getAdapter().getItemCount() - 1);
    }

    /** Opens the search screen from the list's menu and types the title. */
    private static Activity openSearch(WebInfosActivity infos, String title) {
        shadowOf(infos).clickMenuItem(R.id.menu_search);
        Activity search = startNext();
        assertTrue(search instanceof WebInfoSearchActivity);
        ((EditText) search.findViewById(R.id.etTitle)).setText(title);
        return search;
    }

    private static void pickDate(Activity search, int viewId, int year, int month, int day) {
        search.findViewById(viewId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero based, so November, month 11, is passed as 10.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date callback write the chosen date into its field before the search
        // uses it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tileShowsTheCategoryTreeAndTwentyUnreadArticlesAPage() {
        login("zhangwei");
        MainActivity main = start(MainActivity.class);
        GridView grid = main.findViewById(R.id.gv_app);
        int tile = 0;
        // Each tile is drawn through the adapter and its texts are searched, so tiles off screen
        // are found too.
        while (!texts(grid.getAdapter().getView(tile, null, grid)).contains("分类信息")) {
            tile++;
        }
        grid.performItemClick(null, tile, tile);
        Activity infos = startNext();
        ListView tree = infos.findViewById(R.id.ll_tree_code_list);
        settle(() -> tree.getAdapter() != null && rows(infos) == 20); // all categories first, which would replace the next page
        // The tree has four entries, and index 1 is the first real category below the top one.
        assertEquals("分类信息\n工作动态\n政策法规\n信息简报\n", texts(tree));

        tree.performItemClick(null, 1, 1);
        // The first row is checked as well as the count, because the first page for all categories
        // also has 20 rows.
        settle(() -> rows(infos) == 20 && texts(row(infos, 0)).contains("第25期"));
        assertEquals("工作动态", ((TextView) infos.findViewById(R.id.toolbarTitle)).getText().toString());
        String first = texts(row(infos, 0));
        // A row reads title, publisher, date and then a number, one per line.
        assertTrue(first, first.contains("服务窗口一组工作动态（第25期）\n陈静\n2026-11-26\n4\n"));
        scrollToEnd(infos);
        // The second page of this category holds 3 articles: 20 + 3 = 23.
        settle(() -> rows(infos) == 23);
        assertTrue(texts(row(infos, 22)).contains("财务科工作动态（第3期）"));
    }

    @Test
    public void openingAnArticleShowsItRecordsTheVisitAndDropsItFromTheList() {
        WebInfosActivity infos = open(Enum.WebInfoType.Public);
        settle(() -> rows(infos) == 4);
        SwipeLayout first = row(infos, 0);
        // An unread public article's row ends in two numbers; the second, 5, is the visit count
        // before this test opens it.
        assertTrue(texts(first).contains("关于2026年度考核工作的通知\n张伟\n2026-12-01\n1\n5\n"));

        first.getSurfaceView().performClick();
        Activity details = startNext();
        assertTrue(details instanceof WebInfoDetailsActivity);
        settle(() -> texts(details).contains("考核自评表.txt") && texts(details).contains("2026年度考核工作将于12月15日前完成"));
        String shown = texts(details);
        assertTrue(shown, shown.contains("关于2026年度考核工作的通知\n张伟  办公室\n2026-12-01\n"));
        assertTrue(shown, shown.contains("附件（1）"));

        ArticleApi articles = server.module(ArticleApi.class);
        // Opening the article raises its visit count on the server from 5 to 6.
        settle(() -> articles.byGuid("a-gg-1").getClickTimes() == 6);
        assertTrue(articles.isRead(articles.byGuid("a-gg-1"), "u-zhangwei"));
        // The list holds unread articles, so reading one drops it: 4 rows become 3.
        assertEquals(3, rows(infos));
        assertFalse(texts(list(infos)).contains("考核工作"));
    }

    @Test
    public void feedbackIsAddedToTheListAndTheVisitorsAreShown() {
        UserInfo user = login("zhangwei");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebInfoDetailsActivity.class).putExtra("infoGuid", "a-gg-1");
        Activity details = start(WebInfoDetailsActivity.class, intent);
        // The article starts with one feedback entry, shown in the header count.
        settle(() -> texts(details).contains("反馈（1）"));
        assertTrue(texts(details).contains("李娜\n2026-12-01 09:35:00\n已收到，将按时组织自评。\n"));

        ((EditText) details.findViewById(R.id.etFeedBack)).setText("自评表已填好。");
        details.findViewById(R.id.btnFeedBack).performClick();
        settle(() -> texts(details).contains("反馈（2）"));
        assertTrue(texts(details).contains("张伟\n"));
        assertTrue(texts(details).contains("自评表已填好。\n"));
        // Index 2 is the new entry, which shows the server already held two feedback entries in
        // all.
        WebInfoFeedBack stored = server.module(ArticleApi.class).feedBacks.get(2);
        assertEquals("a-gg-1", stored.getInfoGuid());
        assertEquals(user.getUserGuid(), stored.getPostUserGuid());
        assertEquals("自评表已填好。", stored.getContent());

        details.findViewById(R.id.btnVisitHistory).performClick();
        settle(() -> texts(details.findViewById(R.id.llVisitHistoryArea)).contains("李娜"));
        // Visitors are listed newest visit first: 12-02 comes before 12-01.
        assertEquals("王芳\n2026-12-02 08:50:00\n阅读 3 次\n李娜\n2026-12-01 09:30:00\n阅读 1 次\n",
                texts(details.findViewById(R.id.llVisitHistoryArea)));
    }

    @Test
    public void multiSelectMarksArticlesRead() {
        WebInfosActivity infos = open(Enum.WebInfoType.Public);
        settle(() -> rows(infos) == 4);
        // The long click only opens multi-select: row 0 stays unselected, as the a-gg-1 check
        // below shows.
        row(infos, 0).getSurfaceView().performLongClick();
        assertEquals(View.VISIBLE, infos.findViewById(R.id.ll_menu_bottom).getVisibility());
        row(infos, 1).getSurfaceView().performClick();
        row(infos, 2).getSurfaceView().performClick();
        infos.findViewById(R.id.ll_menu_read).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否将所选条目设置为已阅？"));
        confirm.findViewById(R.id.btn_pos).performClick();

        settle(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("批量阅读成功"));
        ArticleApi articles = server.module(ArticleApi.class);
        // Rows 1 and 2 are articles a-gg-2 and a-gg-4, and both are now read for this user.
        assertTrue(articles.isRead(articles.byGuid("a-gg-2"), "u-zhangwei"));
        assertTrue(articles.isRead(articles.byGuid("a-gg-4"), "u-zhangwei"));
        assertFalse(articles.isRead(articles.byGuid("a-gg-1"), "u-zhangwei"));
        assertEquals(2, (int) articles.byGuid("a-gg-2").getClickTimes());
        settle(() -> rows(infos) == 2);
        // Half a second more on the clock shows no later reload brings the read rows back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, rows(infos));
        assertTrue(texts(list(infos)).contains("关于2026年度考核工作的通知"));
        assertTrue(texts(list(infos)).contains("拟提任干部任前公示"));
        // The bottom menu closes once the bulk read succeeds.
        assertEquals(View.GONE, infos.findViewById(R.id.ll_menu_bottom).getVisibility());
    }

    @Test
    public void searchFiltersByTitlePublisherAndDates() {
        WebInfosActivity infos = open(Enum.WebInfoType.Category);
        settle(() -> rows(infos) == 20);
        Activity search = openSearch(infos, "一组");
        ((EditText) search.findViewById(R.id.etDisplayName)).setText("陈静");
        pickDate(search, R.id.tvStartTime, 2026, 11, 10);
        pickDate(search, R.id.tvEndTime, 2026, 11, 20);
        search.findViewById(R.id.btnSearch).performClick();
        // The search screen closes as soon as it is sent, and the list fragment runs the search.
        assertTrue(search.isFinishing());
        // Title "一组", publisher 陈静 and dates 11-10 to 11-20 leave three articles, newest first:
        // issues 17, 13 and 9.
        settle(() -> rows(infos) == 3);
        assertTrue(texts(row(infos, 0)).contains("服务窗口一组工作动态（第17期）\n陈静\n2026-11-18\n"));
        assertTrue(texts(row(infos, 1)).contains("（第13期）"));
        assertTrue(texts(row(infos, 2)).contains("（第9期）"));
    }

    @Test
    public void pagingEndsOnTheLastPageAndStartsAgainForANewSearch() {
        // The counter counts requests for page 2; the first one is refused.
        AtomicInteger refused = refuseFirst("/api/article/page/2", null, null);
        WebInfosActivity infos = open(Enum.WebInfoType.Category);
        settle(() -> rows(infos) == 20);
        // The full category list is 26 articles: a first page of 20 plus 6 on page 2.
        scrollUntil(list(infos), () -> rows(infos) == 26);
        assertEquals(2, refused.get()); // page 2, refused and then asked for again
        assertEquals(26, list(infos).getAdapter().getItemCount());

        openSearch(infos, "工作动态").findViewById(R.id.btnSearch).performClick();
        // A new search starts again at page 1, so the count drops back to 20 and the newest issue
        // leads.
        settle(() -> rows(infos) == 20 && texts(row(infos, 0)).contains("第25期"));
        scrollToEnd(infos);
        settle(() -> rows(infos) == 23);

        ((SwipeRefreshLayout.OnRefreshListener) fragment(infos)).onRefresh();
        // Refreshing reloads only page 1, and the extra wait shows it does not then fetch page 2
        // by itself.
        settle(() -> rows(infos) == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(20, rows(infos));

        openSearch(infos, "没有这样的标题").findViewById(R.id.btnSearch).performClick();
        settle(() -> rows(infos) == 0);
        // With no matches the list shows only its empty-state text.
        assertEquals("暂无数据\n", texts(list(infos)));
    }

    @Test
    public void detailsRefuseEmptyFeedbackAndShowAnUnknownArticleEmpty() {
        login("zhangwei");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebInfoDetailsActivity.class).putExtra("infoGuid", "a-none");
        Activity details = start(WebInfoDetailsActivity.class, intent);
        settle(() -> texts(details).contains("附件（0）") && texts(details).contains("反馈（0）"));
        // An unknown guid gives an empty title and zero attachments and feedback, not an error
        // screen.
        assertEquals("", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());

        ((EditText) details.findViewById(R.id.etFeedBack)).setText("  ");
        details.findViewById(R.id.btnFeedBack).performClick();
        // Feedback of spaces only is refused before any request is sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The server still holds its two starting entries after the extra time, so nothing was
        // posted.
        assertEquals(2, server.module(ArticleApi.class).feedBacks.size());
    }

    @Test
    public void multiSelectSendsNothingUntilConfirmedAndTheMenuCloses() {
        WebInfosActivity infos = open(Enum.WebInfoType.Public);
        settle(() -> rows(infos) == 4);
        row(infos, 0).getSurfaceView().performLongClick();
        infos.findViewById(R.id.ll_menu_read).performClick();
        // Reading with nothing selected shows no confirm dialog.
        assertNull(ShadowDialog.getLatestDialog());

        infos.findViewById(R.id.ll_menu_seleteall).performClick();
        infos.findViewById(R.id.ll_menu_read).performClick();
        // The negative button dismisses the dialog; nothing is sent, so no article is read and all
        // four rows stay.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ArticleApi articles = server.module(ArticleApi.class);
        assertFalse(articles.isRead(articles.byGuid("a-gg-1"), "u-zhangwei"));
        assertEquals(4, rows(infos));

        infos.findViewById(R.id.ll_menu_close).performClick();
        assertEquals(View.GONE, infos.findViewById(R.id.ll_menu_bottom).getVisibility());
        // After closing multi-select, a tap opens the article again instead of toggling its
        // selection.
        row(infos, 0).getSurfaceView().performClick();
        assertTrue(startNext() instanceof WebInfoDetailsActivity);
    }
}
