/*
 * Robolectric tests drive the external-mail screens against the stub server, whose ExternalMailApi
 * module both seeds the boxes and is read back to check what the app sent. Each test logs in,
 * starts a screen and clicks real views. It then polls with waitFor until a list adapter, a dialog
 * or the stub's state reaches the expected count, because server answers come back on other
 * threads. The private helpers at the end share one pattern: find a view, click it, then idle the
 * main looper so the posted work runs before the next step. Two tests hold the server's lock or
 * the main queue's lock to fix the order between arriving data and the user leaving.
 */
package com.normelia.moa.extmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.ExternalMail;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.view.mail.ExternalView;
import com.normelia.moa.ui.activity.ExternalMail.ExtMailDepActivity;
import com.normelia.moa.ui.activity.ExternalMail.ExternalMailDetailsActivity;
import com.normelia.moa.ui.activity.ExternalMail.ExtmailSearchActivity;
import com.normelia.moa.ui.activity.ExternalMail.TreeExternalMailActivity;
import com.normelia.moa.ui.activity.ExternalMail.WriteExternalMailActivity;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.TreeList.Node;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ExternalMailApi;
import stubserver.UserApi;

public class ExternalMailTest extends AppTestBase {

    /**
     * Every call looks the module up again on the shared server, so edits made before a screen
     * starts are what that screen loads.
     */
    private ExternalMailApi api() {
        return server.module(ExternalMailApi.class);
    }

    @Test
    public void tileListsPendingTwentyAPageAndSwitchesBoxes() {
        login("zhangwei");
        // the newest pending mail's sender has no name
        api().mails.get(api().box("u-zhangwei", ExternalMailApi.PENDING, null, null, null).get(0).mailGuid).senderName = "";
        MainActivity main = start(MainActivity.class);
        GridView grid = main.findViewById(R.id.gv_app);
        // The launcher tile is found by its label text and clicked with its position as the id,
        // the same as a tap on the grid.
        int tile = position(grid.getAdapter(), R.id.tv_llMore, "外部邮件");
        grid.performItemClick(null, tile, tile);
        TreeExternalMailActivity list = (TreeExternalMailActivity) startNext();

        waitFor(() -> mails(list).size() == 20);
        assertEquals("待收邮件", title(list));
        // Row 0 shows entry 0 of box(), the newest pending mail, so the blanked sender name must
        // appear as empty text.
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.cb_mail_item_name)).getText().toString());
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // The pending box loads in pages of 20. Scrolling to the last row asks for the next page,
        // which holds the remaining 3, so the total becomes 23.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> mails(list).size() == 23);

        // Switching boxes replaces the list contents, with 4 received and 3 sent entries in the
        // seed data.
        openBox(list, "已收邮件");
        waitFor(() -> mails(list).size() == 4);
        assertEquals("已收邮件", title(list));
        assertTrue(texts(list).contains("关于预算绩效自评的函"));
        openBox(list, "已发邮件");
        waitFor(() -> mails(list).size() == 3);
        assertEquals("已发邮件", title(list));
        assertTrue(texts(list).contains("关于请求拨付专项经费的函"));
    }

    @Test
    public void readingPendingMailMakesItReceived() {
        login("zhangwei");
        TreeExternalMailActivity list = openList();
        waitFor(() -> mails(list).size() == 20);
        ExternalMail first = mails(list).get(0);
        row(list, 0).performClick();
        Activity details = startNext();
        assertTrue(details instanceof ExternalMailDetailsActivity);

        // Title and sender come from the list entry read before opening. The body is compared with
        // the stub's stored content for that entry's mailGuid, so the screen must show the stored
        // text unchanged.
        waitFor(() -> texts(details).contains(first.getMailtitle()));
        assertTrue(texts(details).contains(first.getSendusername()));
        String body = api().mails.get(api().entry(first.getMailguid()).mailGuid).content;
        assertEquals(body, ((TextView) details.findViewById(R.id.tvContent)).getText().toString());
        // Opening a pending mail moves its server entry into the RECEIVED box.
        assertEquals(ExternalMailApi.RECEIVED, api().entry(first.getMailguid()).box);
        // The open list loses that row, so 20 becomes 19, and its first row is now another mail.
        waitFor(() -> mails(list).size() == 19);
        assertFalse(mails(list).get(0).getMailguid().equals(first.getMailguid()));
        openBox(list, "已收邮件");
        // The received box held 4 entries before and now holds 5.
        waitFor(() -> mails(list).size() == 5);
        assertTrue(texts(list).contains(first.getMailtitle()));
    }

    @Test
    public void writtenMailReachesOwnAndOtherUnits() {
        login("zhangwei");
        TreeExternalMailActivity list = openList();
        // The add menu item opens the writing screen, where send starts disabled with no recipient
        // and no title.
        shadowOf(list).clickMenuItem(R.id.menu_add);
        WriteExternalMailActivity write = (WriteExternalMailActivity) startNext();
        View send = write.findViewById(R.id.toolbarSend);
        assertFalse(send.isEnabled());

        // One person from the own-unit tab under an opened node, and one whole unit from the
        // all-units tab; recipients alone still leave send disabled.
        pick(write, false, "办公室", "李娜");
        pick(write, true, null, "市财政局");
        assertFalse(send.isEnabled());
        ((EditText) write.findViewById(R.id.etTitle)).setText("关于联合检查的函");
        ((EditText) write.findViewById(R.id.etDetails)).setText("请派员参加。");
        // With a title as well, send becomes enabled; clearRecipientsAndCancelWriting shows that a
        // recipient and a title are enough, without body text.
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(write::isFinishing);
        // Once the screen finishes, its progress dialog is gone. The stub holds 31 mails, one more
        // than the 30 seeded, however many boxes get an entry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(31, api().mails.size());

        // Each box is checked through box(). The own-unit person's pending box gains one, and each
        // of the two external accounts receives one with the title. The sender's sent box goes
        // from 3 to 4, and nothing lands in the sender's own pending box.
        assertEquals(5, api().box("u-lina", ExternalMailApi.PENDING, null, null, null).size());
        assertEquals(1, api().box("ext-zhouqiang", ExternalMailApi.PENDING, "联合检查", null, null).size());
        assertEquals(1, api().box("ext-zhengtao", ExternalMailApi.PENDING, "联合检查", null, null).size());
        assertEquals(4, api().box("u-zhangwei", ExternalMailApi.SENT, null, null, null).size());
        assertEquals(0, api().box("u-zhangwei", ExternalMailApi.PENDING, "联合检查", null, null).size());
    }

    @Test
    public void clearRecipientsAndCancelWriting() {
        login("zhangwei");
        WriteExternalMailActivity write = start(WriteExternalMailActivity.class);
        pick(write, false, "办公室", "李娜");
        ((EditText) write.findViewById(R.id.etTitle)).setText("草稿");
        assertTrue(write.findViewById(R.id.toolbarSend).isEnabled());
        assertTrue(texts(write).contains("李娜"));

        // The minus icon removes the chosen recipient only after the confirm dialog. Send is then
        // disabled again and the icon hides itself.
        write.findViewById(R.id.iv_reciver_minus).performClick();
        confirm();
        assertFalse(write.findViewById(R.id.toolbarSend).isEnabled());
        assertEquals(View.GONE, write.findViewById(R.id.iv_reciver_minus).getVisibility());
        assertFalse(texts(write).contains("李娜"));

        // Back with an unsent draft asks first. The screen finishes only after confirming, and
        // nothing is sent, so the stub keeps 30 mails.
        write.findViewById(R.id.toolbarBack).performClick();
        assertFalse(write.isFinishing());
        confirm();
        assertTrue(write.isFinishing());
        assertEquals(30, api().mails.size());
    }

    @Test
    public void selectBeforeTheTreesArriveKeepsThePickerOpen() {
        login("zhangwei");
        synchronized (server) { // holds the trees back
            // While the lock is held no tree has arrived, so each page's select button is pressed
            // with nothing to choose, and the picker must not finish.
            ExtMailDepActivity dep = start(ExtMailDepActivity.class);
            dep.findViewById(R.id.rdoALL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : dep.getSupportFragmentManager().getFragments()) {
                page.getView().findViewById(R.id.ben_ext_select).performClick();
                shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after this frame
            }
            assertFalse(dep.isFinishing());
        }
    }

    @Test
    public void leavingWhileAllUnitsAreLinkedRunsNothingMore() throws InterruptedException {
        login("zhangwei");
        // The controller is kept so the test can drive pause, stop and destroy itself; the
        // own-unit tree is loaded before anything else.
        ActivityController<ExtMailDepActivity> controller = Robolectric.buildActivity(ExtMailDepActivity.class).setup();
        ExtMailDepActivity dep = controller.get();
        ListView ours = dep.findViewById(R.id.ll_tree_code_list);
        waitFor(() -> ours.getAdapter() != null);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        synchronized (server) { // the page asks for all units
            dep.findViewById(R.id.rdoALL).performClick();
            main.idle();
        }
        // Polls at most 2000 times, 5 ms apart, for about 10 seconds in all, while the main looper
        // stays idle.
        for (int i = 0; i < 2000 && main.isIdle(); i++) {
            Thread.sleep(5); // until their answer is posted
        }
        synchronized (Looper.getMainLooper().getQueue()) { // the linking thread waits here to report its first node
            // With the queue locked, the back key and the full teardown both happen before the
            // linking thread can post anything more.
            main.idle();
            dep.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            controller.pause().stop().destroy();
        }
        // After the lock is released, the thread has 100 ms to post. Idling then runs whatever it
        // posted against the destroyed screen, and the test passes if none of it throws.
        Thread.sleep(100);
        main.idle();
    }

    @Test
    public void deleteReceivedMailsByMultiSelect() {
        login("zhangwei");
        TreeExternalMailActivity list = openList();
        waitFor(() -> mails(list).size() == 20); // the pending page, which would replace the box chosen next
        openBox(list, "已收邮件");
        waitFor(() -> mails(list).size() == 4);
        // A long press opens multi-select and shows the bottom menu. The two clicks then select
        // rows 0 and 1, which is why 4 entries become 2.
        row(list, 0).performLongClick();
        waitFor(() -> list.findViewById(R.id.ll_menu_bottom).getVisibility() == View.VISIBLE);
        row(list, 0).performClick();
        row(list, 1).performClick();
        // Row 2 is left unselected, so its entry must survive the delete.
        String kept = mails(list).get(2).getMailguid();

        list.findViewById(R.id.ll_menu_delete).performClick();
        confirm();
        waitFor(() -> mails(list).size() == 2);
        // The server agrees with the list: two received entries remain.
        assertEquals(2, api().box("u-zhangwei", ExternalMailApi.RECEIVED, null, null, null).size());
        assertNotNull(api().entry(kept));
    }

    @Test
    public void searchSentMailsByTitleAndDates() {
        login("zhangwei");
        TreeExternalMailActivity list = openList();
        waitFor(() -> mails(list).size() == 20); // the pending page, which would replace the box chosen next
        openBox(list, "已发邮件");
        waitFor(() -> mails(list).size() == 3);
        shadowOf(list).clickMenuItem(R.id.menu_search);
        Activity search = startNext();
        assertTrue(search instanceof ExtmailSearchActivity);

        ((EditText) search.findViewById(R.id.etTitle)).setText("函");
        // pickDate takes a month counted from 1, so month 5 reaches the picker as 4. Combined with
        // the title filter, this range leaves 2 of the 3 sent mails.
        pickDate(search, R.id.tvStartTime, 2024, 5, 10);
        pickDate(search, R.id.tvEndTime, 2024, 5, 31);
        search.findViewById(R.id.btnSearch).performClick();
        // The search screen finishes as soon as search is tapped, and the sent list reloads with
        // the matches only.
        assertTrue(search.isFinishing());
        waitFor(() -> mails(list).size() == 2);
        assertTrue(texts(list).contains("关于协调数据共享接口的函"));
        assertFalse(texts(list).contains("关于报送服务窗口工作总结的函"));
    }

    @Test
    public void pendingBoxHasNoSearchNorMultiSelectAndPagingStopsAtAShortPage() {
        login("zhangwei");
        TreeExternalMailActivity list = openList();
        waitFor(() -> mails(list).size() == 20);
        // In the pending box the search item is hidden, and a long press opens no bottom menu.
        assertFalse(shadowOf(list).getOptionsMenu().findItem(R.id.menu_search).isVisible());
        row(list, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.ll_menu_bottom).getVisibility());

        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> mails(list).size() == 23);
        // Scrolling to the end again after the short page of 3 must request nothing: a second of
        // idling leaves the count at 23.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(23, recycler.getAdapter().getItemCount());

        openBox(list, "已收邮件");
        waitFor(() -> mails(list).size() == 4);
        // Search reappears once the received box is shown.
        assertTrue(shadowOf(list).getOptionsMenu().findItem(R.id.menu_search).isVisible());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        login("zhangwei");
        // The first page request whose offset parameter is 2 is refused. scrollUntil keeps
        // scrolling, so the list must ask again to reach 23.
        AtomicInteger refused = refuseFirst("/api/wbmail/mail/page", "offset", "2");
        TreeExternalMailActivity list = openList();
        waitFor(() -> mails(list).size() == 20);
        scrollUntil(list.findViewById(R.id.recyclerView), () -> mails(list).size() == 23);
        assertEquals(2, refused.get()); // page 2, refused and then asked for again
    }

    @Test
    public void emptyAnswersShowNoMailAndTheEmptyList() {
        login("zhangwei");
        // An unknown guid makes the details request return nothing, so the failure message appears
        // and the title stays empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExternalMailDetailsActivity.class)
                .putExtra("mailGuid", "no-such-mail").putExtra("stype", "1");
        ExternalMailDetailsActivity details = start(ExternalMailDetailsActivity.class, intent);
        waitFor(() -> texts(details).contains("获取服务器数据失败"));
        assertEquals("", ((TextView) details.findViewById(R.id.tvMailTitle)).getText().toString());

        TreeExternalMailActivity list = openList();
        waitFor(() -> mails(list).size() == 20); // the pending page, which would replace the box chosen next
        openBox(list, "已收邮件");
        waitFor(() -> mails(list).size() == 4);
        shadowOf(list).clickMenuItem(R.id.menu_search);
        Activity search = startNext();
        ((EditText) search.findViewById(R.id.etTitle)).setText("不存在的标题");
        // A title that matches nothing gives an empty adapter and the empty-list text.
        search.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> texts(list).contains("暂无数据"));
        assertEquals(0, mails(list).size());
    }

    @Test
    public void refusedSendKeepsTheScreenOpen() {
        UserInfo me = login("zhangwei");
        WriteExternalMailActivity write = start(WriteExternalMailActivity.class);
        pick(write, true, null, "市人社局");
        // Removing the logged-in user from the stub after the recipient is picked makes the send
        // request refused.
        server.module(UserApi.class).users.remove(me);
        ((EditText) write.findViewById(R.id.etTitle)).setText("通知");
        write.findViewById(R.id.toolbarSend).performClick();
        // The failure text shows in the latest dialog. That dialog is gone within 2 seconds of
        // idling, while the screen stays open and nothing is stored.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发送失败"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(write.isFinishing());
        assertEquals(30, api().mails.size());
    }

    private TreeExternalMailActivity openList() {
        return start(TreeExternalMailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TreeExternalMailActivity.class));
    }

    @SuppressWarnings("unchecked")
    private static List<ExternalMail> mails(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return ((ExternalView) fragment).getAdapter().getDatas();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString();
    }

    /** The list row shown at a position. */
    private static View row(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // Idling first lets the recycler lay out the latest data. The position must be laid out,
        // or no view holder is found.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Chooses a box from the drawer tree. */
    private static void openBox(Activity activity, String title) {
        ListView tree = activity.findViewById(R.id.ll_tree_code_list);
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            // Node titles are matched exactly, and a missing box fails the test with its title.
            if (((Node) tree.getAdapter().getItem(i)).getTitle().equals(title)) {
                tree.performItemClick(null, i, i);
                // Idling lets the box change and its request start before the caller waits.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no box " + title);
    }

    /** Opens the department picker, ticks a node on one tab (under an opened node, if given) and confirms. */
    private static void pick(WriteExternalMailActivity write, boolean allUnits, String open, String title) {
        write.findViewById(R.id.iv_reciver_adder).performClick();
        ExtMailDepActivity dep = (ExtMailDepActivity) startNext();
        if (allUnits) {
            dep.findViewById(R.id.rdoALL).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment that is not hidden is the tab on show: own unit by default, or all
        // units after rdoALL.
        Fragment shown = null;
        for (Fragment fragment : dep.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                shown = fragment;
            }
        }
        View page = shown.getView();
        ListView tree = page.findViewById(R.id.ll_tree_code_list);
        // Waits for the tree adapter and for any loading dialog to close, so the rows read next
        // are the loaded ones.
        waitFor(() -> tree.getAdapter() != null
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        if (open != null) {
            // Clicking the named node's expand icon opens its children, so the target row can be
            // under it.
            int at = position(tree.getAdapter(), R.id.itemvalue, open);
            tree.getAdapter().getView(at, null, tree).findViewById(R.id.ivec).performClick();
        }
        int at = position(tree.getAdapter(), R.id.itemvalue, title);
        // Rows are fetched through getView with no view to reuse, so the click goes to a freshly
        // bound row for that position. The picker then finishes on select.
        tree.getAdapter().getView(at, null, tree).findViewById(R.id.cb).performClick();
        page.findViewById(R.id.ben_ext_select).performClick();
        assertTrue(dep.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The position of the adapter row whose text view shows the text, or -1. */
    private static int position(ListAdapter adapter, int textId, String text) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with no parent just to read its bound text, and the first
            // exact match wins.
            TextView view = adapter.getView(i, null, null).findViewById(textId);
            if (text.equals(view.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private static void confirm() {
        // Idling first lets the dialog show. Its positive button is then pressed, and idling again
        // runs what the button started.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(Activity activity, int viewId, int year, int month, int day) {
        activity.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from 0, so the 1-based month is lowered by one.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
