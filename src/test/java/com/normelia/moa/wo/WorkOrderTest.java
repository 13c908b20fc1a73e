/*
 * Tests the work-order screens. WOListActivity shows the to-do, deleted, finished or tracking list
 * according to the MoreItem passed to it, and its rows open WODetailsActivity, whose operation
 * buttons lead to transaction, send-back or finish screens, with receivers picked in
 * OUTreeActivity. The helpers drive these screens: frame moves the clock 50 ms after each action,
 * next waits for a screen started after a request has answered, and confirm presses the app's own
 * dialog. Each test changes or reads the server's WorkOrderApi items and orders to check what a
 * screen did. adapter reads the list fragment's CommAdapter.
 */
package com.normelia.moa.wo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.view.wo.WOTodoListView;
import com.normelia.moa.mvp.view.wo.WOTraceListView;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.OUTreeActivity;
import com.normelia.moa.ui.activity.JPush.GetReciverGuid;
import com.normelia.moa.ui.activity.WO.WOBackActivity;
import com.normelia.moa.ui.activity.WO.WODetailsActivity;
import com.normelia.moa.ui.activity.WO.WOListActivity;
import com.normelia.moa.ui.activity.WO.WOTodoSearchActivity;
import com.normelia.moa.ui.activity.WO.WOTraceDetailsActivity;
import com.normelia.moa.ui.activity.WO.WOTraceSearchActivity;
import com.normelia.moa.ui.activity.WO.WOTransactionActivity;
import com.normelia.moa.widget.LeeContactsView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OfficeServer;
import stubserver.WorkOrderApi;

public class WorkOrderTest extends AppTestBase {

    /** Lets the posted frame (layout, selection callbacks) run. */
    private static void frame() {
        // Fifty milliseconds lets layout and spinner selection callbacks run before the next step
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static WOListActivity list(MoreItem moreItem) {
        // The MoreItem extra alone decides which list the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WOListActivity.class).putExtra("moreItem", moreItem);
        return start(WOListActivity.class, intent);
    }

    private static Fragment listFragment(WOListActivity list) {
        return list.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static CommAdapter<?> adapter(WOListActivity list) {
        Fragment f = listFragment(list);
        // Any fragment that is not the to-do view is read as the tracking view.
        return f instanceof WOTodoListView ? ((WOTodoListView) f).getAdapter() : ((WOTraceListView) f).getAdapter();
    }

    private static View row(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        recycler.scrollToPosition(position);
        // There is no wait here, so the row must already be loaded before it is scrolled to.
        frame();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity the app asks for once a request has answered. */
    private static Activity next() {
        // peekNextStartedActivity does not take the intent off the queue, so startNext can still
        // start it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        frame();
    }

    /** Presses the positive button of the app's own confirm dialog showing now. */
    private static void confirm() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Dialogs are tried newest first; a dismissed dialog, or one without the app's btn_pos
        // layout, is skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View pos = dialogs.get(i).findViewById(R.id.btn_pos);
            if (dialogs.get(i).isShowing() && pos != null) {
                pos.performClick();
                frame();
                return;
            }
        }
        // The test fails here when no dialog on show has the app's positive button.
        fail("no confirm dialog");
    }

    private static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // The frame lets onItemSelected run, so the search screen has read the choice before it is
        // sent.
        frame();
    }

    private static void waitToast(String text) {
        // The whole toast text must match exactly; a toast that only contains it does not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String titles(CommAdapter<?> adapter) {
        StringBuilder out = new StringBuilder();
        for (Object o : adapter.getDatas()) {
            // Each item is read as a WorkFlowItem when it is one, otherwise as a WJSB_LSTD, and
            // every title ends in ';', as in "A;B;".
            out.append(o instanceof WorkFlowItem ? ((WorkFlowItem) o).getWorkItemName()
                    : ((WJSB_LSTD) o).getBiaoTi()).append(';');
        }
        return out.toString();
    }

    /** Opens the to-do at a position of the user's list and waits for its operation buttons. */
    private static WODetailsActivity openTodo(int position) {
        WOListActivity list = list(MoreItem.待办);
        // The list must hold the row first, because row() does not wait for it.
        waitFor(() -> adapter(list).getItemCount() > position);
        row(list, position).performClick();
        WODetailsActivity details = (WODetailsActivity) startNext();
        // Operation buttons and a title are both needed, since the form and the buttons load
        // separately.
        waitFor(() -> ((ViewGroup) details.findViewById(R.id.llButtonArea)).getChildCount() > 0
                && ((TextView) details.findViewById(R.id.biaoti)).getText().length() > 0);
        return details;
    }

    private static void operation(Activity details, String name) {
        ViewGroup buttons = details.findViewById(R.id.llButtonArea);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Buttons are matched by their exact text, and every child of the button area is read
            // as a TextView.
            if (name.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
                frame();
                return;
            }
        }
        fail("no operation " + name);
    }

    /**
     * Scans the server's work items and gives null when none has this guid.
     */
    private WorkFlowItem item(String workItemGuid) {
        for (WorkFlowItem item : server.module(WorkOrderApi.class).items) {
            if (item.getWorkItemGuid().equals(workItemGuid)) {
                return item;
            }
        }
        return null;
    }

    private boolean hasTodo(String userGuid, String order) {
        for (WorkFlowItem item : server.module(WorkOrderApi.class).mine(userGuid, WorkOrderApi.TO_DO)) {
            // An item's process version instance guid holds the order's guid, such as "wo-1".
            if (order.equals(item.getProcessVersionInstanceGuid())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void todoTileListsRefreshesPagesAndSearches() {
        login("zhangwei");
        MainActivity main = start(MainActivity.class);
        GridView grid = main.findViewById(R.id.gv_app);
        int tile = -1;
        // There is no break, so the last tile with this text wins; tile stays -1 when none
        // matches.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View view = grid.getAdapter().getView(i, null, grid);
            if ("工单待办".equals(((TextView) view.findViewById(R.id.tv_llMore)).getText().toString())) {
                tile = i;
            }
        }
        // The lambda below needs an effectively final copy of tile.
        int todo = tile;
        // The tile's badge shows 22, the user's number of to-dos.
        waitFor(() -> grid.getChildAt(todo) != null && texts(grid.getChildAt(todo)).contains("22\n"));
        grid.performItemClick(null, tile, tile);
        WOListActivity list = (WOListActivity) startNext();
        CommAdapter<?> adapter = adapter(list);
        waitFor(() -> adapter.getItemCount() == 20);
        assertEquals("社保卡信息变更无法提交\n陈静\n业务处理\n2026-12-10\n", texts(row(list, 0)));

        // Marking the first to-do done on the server, then refreshing, takes it off page 1, so
        // another order leads the list.
        item("wi-wo-1-2").setStatus(WorkOrderApi.DONE);
        ((SwipeRefreshLayout.OnRefreshListener) listFragment(list)).onRefresh();
        waitFor(() -> adapter.getItemCount() == 20 && titles(adapter).startsWith("养老保险缴费记录缺失;"));

        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        frame();
        // One to-do is now done, so the second page adds only one more: 20 + 1 = 21.
        waitFor(() -> adapter.getItemCount() == 21);
        assertTrue(titles(adapter).endsWith("新农保领取资格核查;"));

        click(list, R.id.toolbarSearch);
        Activity search = startNext();
        assertTrue(search instanceof WOTodoSearchActivity);
        select(search, R.id.ywck, 4);
        ((EditText) search.findViewById(R.id.etTitle)).setText("保险");
        click(search, R.id.btnSearch);
        assertTrue(search.isFinishing());
        waitFor(() -> adapter.getItemCount() == 1);
        // Spinner position 4 together with the title "保险" leaves one order.
        assertEquals("机关事业单位养老保险关系转移;", titles(adapter));

        // a wide search after that short one pages again
        click(list, R.id.toolbarSearch);
        Activity wide = startNext();
        // Position 0 and an empty title search everything again, and paging restarts from page 1.
        select(wide, R.id.ywck, 0);
        ((EditText) wide.findViewById(R.id.etTitle)).setText("");
        click(wide, R.id.btnSearch);
        waitFor(() -> adapter.getItemCount() == 20);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        frame();
        waitFor(() -> adapter.getItemCount() == 21);
    }

    @Test
    public void openShowsFieldsWindowAttachmentsOperationsAndHistory() {
        login("zhangwei");
        WODetailsActivity details = openTodo(0);
        // Two attachments and an editable result field show the order and its step have both
        // loaded.
        waitFor(() -> ((ViewGroup) details.findViewById(R.id.llAttachmentArea)).getChildCount() == 2
                && details.findViewById(R.id.cljg).isEnabled());
        frame();
        String shown = texts(details);
        assertTrue(shown.contains("社保卡信息变更无法提交\n"));
        assertTrue(shown.contains("群众反映社保卡信息变更无法提交，需核实后处理。"));
        assertTrue(shown.contains("故障照片.png") && shown.contains("处理记录.txt"));
        // The button area lists this step's operations in order: save, handle, reply, send back.
        assertTrue(shown.contains("保存\n办理\n回复\n退回\n"));
        assertEquals("个人基本信息", ((Spinner) details.findViewById(R.id.ywck)).getSelectedItem());
        assertTrue(((CheckBox) details.findViewById(R.id.ImportText)).isChecked());
        // At this step the title is locked and only the result field, cljg, can be edited.
        assertFalse(details.findViewById(R.id.biaoti).isEnabled());
        assertTrue(details.findViewById(R.id.cljg).isEnabled());

        ViewGroup segments = details.findViewById(R.id.segmentDocInfo);
        segments.getChildAt(1).performClick();
        frame();
        // The second segment switches the pager to page 1, the history, which then loads its
        // records.
        assertEquals(1, ((ViewPager) details.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> texts(details).contains("办理意见：已受理，请业务科室处理。"));
        assertTrue(texts(details).contains("步　　骤：业务处理\n提交人员：陈静\n办理人员：张伟"));
    }

    @Test
    public void saveKeepsTheChangeOnTheServer() {
        login("zhangwei");
        WODetailsActivity details = openTodo(0);
        ((TextView) details.findViewById(R.id.cljg)).setText("已电话联系群众，信息已更正");
        operation(details, "保存");
        waitFor(details::isFinishing);
        // Saving writes cljg to the order on the server and closes the screen.
        assertEquals("已电话联系群众，信息已更正", server.module(WorkOrderApi.class).orders.get("wo-1").getCljg());
        // A save leaves the work item a to-do; only sending it on moves it.
        assertEquals(WorkOrderApi.TO_DO, item("wi-wo-1-2").getStatus());
    }

    @Test
    public void handleAndSendOnToTheNextHandler() {
        login("zhangwei");
        WODetailsActivity details = openTodo(0);
        waitFor(() -> details.findViewById(R.id.cljg).isEnabled());
        operation(details, "办理");
        // Handling with an empty result is refused with a toast, and no request changes the item.
        waitToast("请填写处理结果");
        assertEquals(WorkOrderApi.TO_DO, item("wi-wo-1-2").getStatus());

        ((TextView) details.findViewById(R.id.cljg)).setText("信息已更正");
        operation(details, "办理");
        // The transaction screen is started after the handle request answers, so next() waits for
        // it.
        Activity trans = next();
        assertTrue(trans instanceof WOTransactionActivity);
        LeeContactsView receivers = trans.findViewById(R.id.receiver_pb);
        // The next step comes with a default receiver, 王芳.
        waitFor(() -> "王芳".equals(receivers.getUserNameList()));
        assertTrue(texts(trans).contains("当前步骤\n业务处理\n当前操作\n办理\n下一步骤\n送审核\n回复窗口\n"));

        // Picking in the organisation picker adds to the receivers rather than replacing them.
        pick(trans, "lina");
        assertEquals("王芳;李娜", receivers.getUserNameList());
        click(trans, R.id.btn_pb_c);
        // After btn_pb_c and the confirm, sending is refused with "请选择处理人", so the receivers were
        // cleared.
        confirm();
        click(trans, R.id.toolbarSend);
        waitToast("请选择处理人");

        pick(trans, "lina");
        click(trans, R.id.toolbarSend);
        // A receiver alone is not enough; an opinion is needed too.
        waitToast("请填写意见");
        click(trans, R.id.tv_isShowTrans);
        waitFor(() -> texts(trans).contains("请尽快落实。"));
        RecyclerView opinions = trans.findViewById(R.id.recycler_view);
        // Tapping the common opinion at position 3 copies its text into the opinion field.
        opinions.findViewHolderForAdapterPosition(3).itemView.performClick();
        frame();
        assertEquals("请尽快落实。", ((TextView) trans.findViewById(R.id.etMyTransaction)).getText().toString());
        click(trans, R.id.toolbarSend);
        waitToast("处理成功！");
        assertTrue(trans.isFinishing());
        assertEquals(WorkOrderApi.DONE, item("wi-wo-1-2").getStatus());
        // Sending on ends this item and gives the same order to 李娜 as a new to-do.
        assertTrue(hasTodo("u-lina", "wo-1"));
        assertEquals("信息已更正", server.module(WorkOrderApi.class).orders.get("wo-1").getCljg());
        WOListActivity list = list(MoreItem.待办);
        waitFor(() -> adapter(list).getItemCount() == 20);
        // The order that was sent on is no longer among the user's to-dos.
        assertFalse(titles(adapter(list)).contains("社保卡信息变更无法提交"));
    }

    /** Picks a user in the organisation picker through its search. */
    private static void pick(Activity trans, String key) {
        click(trans, R.id.btn_pb_set);
        Activity picker = startNext();
        assertTrue(picker instanceof OUTreeActivity);
        RecyclerView users = picker.findViewById(R.id.rvDeptUser);
        // The search must run only after the top level has loaded; a later top-level answer would
        // replace the result.
        waitFor(() -> users.getAdapter().getItemCount() > 0); // the top level, which would replace the result
        ((EditText) picker.findViewById(R.id.etSearch)).setText(key);
        click(picker, R.id.tvSearch);
        // The key matches exactly one user, so position 0 is that user.
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        frame();
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        frame();
        click(picker, R.id.btnCommit);
        // Committing closes the picker and returns the choice to the transaction screen.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void sendBackGivesTheEarlierStepItAgain() {
        login("zhangwei");
        WODetailsActivity details = openTodo(0);
        operation(details, "退回");
        Activity back = startNext();
        assertTrue(back instanceof WOBackActivity);
        // The send-back screen names the earlier step and its handler.
        waitFor(() -> texts(back).contains("窗口受理（陈静）"));
        ((EditText) back.findViewById(R.id.etBackOpinion)).setText("材料不全，请补充");
        click(back, R.id.toolbarSend);
        waitToast("退回成功！");
        assertEquals(WorkOrderApi.DONE, item("wi-wo-1-2").getStatus());

        login("chenjing");
        WOListActivity list = list(MoreItem.待办);
        // The earlier handler gets the order back as a new to-do, at its own step, a-wo-sl.
        waitFor(() -> adapter(list).getItemCount() == 3);
        assertTrue(titles(adapter(list)).startsWith("社保卡信息变更无法提交;"));
        assertEquals("a-wo-sl", ((WorkFlowItem) adapter(list).getDatas().get(0)).getActivityGuid());
    }

    @Test
    public void deleteTodosByMultiSelectAndRestoreThem() {
        login("zhangwei");
        WOListActivity list = list(MoreItem.待办);
        waitFor(() -> adapter(list).getItemCount() == 20);
        // The long click only opens the bottom menu; the two taps that follow select rows 0 and 1.
        row(list, 0).performLongClick();
        frame();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_menu_bottom).getVisibility());
        row(list, 0).performClick();
        row(list, 1).performClick();
        click(list, R.id.ll_menu_delete);
        confirm();
        // The wait covers the second item, and the first is then checked directly: both selected
        // items are now DELETED.
        waitFor(() -> item("wi-wo-2-4").getStatus() == WorkOrderApi.DELETED);
        assertEquals(WorkOrderApi.DELETED, item("wi-wo-1-2").getStatus());
        waitFor(() -> titles(adapter(list)).startsWith("医疗保险异地备案咨询;"));

        WOListActivity deleted = list(MoreItem.已删除);
        waitFor(() -> adapter(deleted).getItemCount() == 3);
        // The deleted list holds the two just deleted plus one that was already there.
        assertEquals("社保卡信息变更无法提交;养老保险缴费记录缺失;社保卡补办重复登记;", titles(adapter(deleted)));
        row(deleted, 0).performLongClick();
        frame();
        row(deleted, 0).performClick();
        click(deleted, R.id.ll_menu_return);
        confirm();
        waitFor(() -> adapter(deleted).getItemCount() == 2);
        // Restoring makes the first item a to-do again and leaves the other deleted.
        assertEquals(WorkOrderApi.TO_DO, item("wi-wo-1-2").getStatus());
        assertEquals(WorkOrderApi.DELETED, item("wi-wo-2-4").getStatus());
    }

    @Test
    public void traceListsSearchOpenReadOnlyAndDelete() {
        login("zhangwei");
        WOListActivity over = list(MoreItem.已结束办理业务);
        waitFor(() -> adapter(over).getItemCount() == 2);
        assertEquals("农村养老保险遗属待遇;机关医保定点医院变更;", titles(adapter(over)));

        WOListActivity trace = list(MoreItem.业务追踪);
        CommAdapter<?> adapter = adapter(trace);
        waitFor(() -> adapter.getItemCount() == 2);
        // The finished list is checked only after the tracking list has opened, and its long click
        // still shows no menu.
        row(over, 0).performLongClick(); // the finished list, opened before, still offers no multi-select
        frame();
        assertEquals(View.GONE, over.findViewById(R.id.ll_menu_bottom).getVisibility());
        assertEquals("参保单位欠费核查;企业五险年度申报表补正;", titles(adapter));
        assertEquals("参保单位欠费核查\n张伟\n审核\n2026-11-20\n", texts(row(trace, 0)));
        click(trace, R.id.toolbarSearch);
        Activity search = startNext();
        assertTrue(search instanceof WOTraceSearchActivity);
        select(search, R.id.ywck, 4);
        click(search, R.id.btnSearch);
        waitFor(() -> adapter.getItemCount() == 1);
        // Spinner position 4 leaves one tracked order, and position 0 brings both back.
        assertEquals("企业五险年度申报表补正;", titles(adapter));
        click(trace, R.id.toolbarSearch);
        Activity again = startNext();
        select(again, R.id.ywck, 0);
        click(again, R.id.btnSearch);
        waitFor(() -> adapter.getItemCount() == 2);

        row(trace, 0).performClick();
        Activity details = startNext();
        assertTrue(details instanceof WOTraceDetailsActivity);
        waitFor(() -> texts(details).contains("参保单位欠费核查\n"));
        assertFalse(details.findViewById(R.id.cljg).isEnabled());
        // Tracked orders open read only: the result field is locked and there are no operation
        // buttons.
        assertEquals(0, ((ViewGroup) details.findViewById(R.id.llButtonArea)).getChildCount());
        ((ViewGroup) details.findViewById(R.id.segmentDocInfo)).getChildAt(1).performClick();
        waitFor(() -> texts(details).contains("步　　骤：审核"));

        row(trace, 1).performLongClick();
        frame();
        row(trace, 1).performClick();
        click(trace, R.id.ll_menu_delete);
        confirm();
        waitFor(() -> adapter.getItemCount() == 1);
        // Deleting a tracked order sets the order's delFlag to 1, not a work item's status.
        assertEquals(Integer.valueOf(1), server.module(WorkOrderApi.class).orders.get("wo-24").getDelFlag());
        assertEquals("参保单位欠费核查;", titles(adapter));
    }

    @Test
    public void listsRefreshedBySavingAnOrderPageAgain() {
        login("zhangwei");
        WOListActivity todo = list(MoreItem.待办);
        RecyclerView todoRows = todo.findViewById(R.id.recyclerView);
        waitFor(() -> adapter(todo).getItemCount() == 20);
        todoRows.scrollToPosition(todoRows.getAdapter().getItemCount() - 1);
        frame();
        // The to-do list pages to 22 before the save, so the save's refresh can be seen restarting
        // it.
        waitFor(() -> adapter(todo).getItemCount() == 22);
        todoRows.scrollToPosition(0);
        WOListActivity trace = list(MoreItem.业务追踪);
        RecyclerView traceRows = trace.findViewById(R.id.recyclerView);
        waitFor(() -> adapter(trace).getItemCount() == 2);
        for (WorkFlowItem item : server.module(WorkOrderApi.class).items) {
            if (item.getStatus() == WorkOrderApi.DONE) {
                item.setTransactor("u-zhangwei"); // 26 running orders handled by the user
            }
        }

        WODetailsActivity details = openTodo(0);
        ((TextView) details.findViewById(R.id.cljg)).setText("已电话联系群众");
        operation(details, "保存");
        // Saving an order reloads both open lists from page 1, so each shows its first 20.
        waitFor(() -> details.isFinishing() && adapter(todo).getItemCount() == 20 && adapter(trace).getItemCount() == 20);
        todoRows.scrollToPosition(todoRows.getAdapter().getItemCount() - 1);
        traceRows.scrollToPosition(traceRows.getAdapter().getItemCount() - 1);
        frame();
        // Scrolling then loads the rest: 22 to-dos and 26 tracked orders.
        waitFor(() -> adapter(todo).getItemCount() == 22 && adapter(trace).getItemCount() == 26);
    }

    @Test
    public void pushForATodoOpensThatWorkOrder() {
        login("zhangwei");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetReciverGuid.class)
                .putExtra("titleType", "\u5de5\u5355\u5f85\u529e").putExtra("guid", "wo-1");
        start(GetReciverGuid.class, intent);
        Activity details = next();
        assertTrue(details instanceof WODetailsActivity);
        // The push opens the order's details with its operation buttons, including "办理".
        waitFor(() -> texts(details).contains("社保卡信息变更无法提交\n") && texts(details).contains("办理\n"));
    }

    @Test
    public void windowStepEditsTheFormRefusesEmptyFieldsAndNeedsNoResult() {
        login("chenjing");
        WODetailsActivity details = openTodo(0);
        TextView title = details.findViewById(R.id.biaoti);
        // 陈静's first to-do is order wo-28 at the window step.
        assertEquals("个人参保信息核对申请", title.getText().toString());
        waitFor(title::isEnabled);
        // At this step the title can be edited and the result field is locked.
        assertFalse(details.findViewById(R.id.cljg).isEnabled());
        title.setText("");
        operation(details, "保存");
        assertTrue(title.getError() != null);
        assertFalse(details.isFinishing());
        // An empty title shows a field error and keeps the screen open; the order on the server is
        // unchanged.
        assertEquals("个人参保信息核对申请", server.module(WorkOrderApi.class).orders.get("wo-28").getBiaoTi());

        title.setText("个人参保信息核对");
        operation(details, "提交");
        Activity trans = next();
        LeeContactsView receivers = trans.findViewById(R.id.receiver_pb);
        waitFor(() -> "张伟;李娜".equals(receivers.getUserNameList()));
        // Submitting offers one next step with two default receivers.
        assertEquals(1, ((ViewGroup) trans.findViewById(R.id.rgStep)).getChildCount());
        assertTrue(texts(trans).contains("送业务处理\n"));
        // The edited title reaches the server by the time the transaction screen has started.
        assertEquals("个人参保信息核对", server.module(WorkOrderApi.class).orders.get("wo-28").getBiaoTi());
    }

    @Test
    public void replyGoesBackToTheSenderAndAuditFinishesTheOrder() {
        login("zhangwei");
        WODetailsActivity details = openTodo(0);
        operation(details, "回复");
        Activity reply = startNext();
        LeeContactsView receivers = reply.findViewById(R.id.receiver_pb);
        waitFor(() -> "陈静".equals(receivers.getUserNameList()));
        // A reply goes back to the sender: the picker button is hidden and there is one step.
        assertEquals(View.GONE, reply.findViewById(R.id.btn_pb_set).getVisibility());
        assertEquals(1, ((ViewGroup) reply.findViewById(R.id.rgStep)).getChildCount());
        ((EditText) reply.findViewById(R.id.etMyTransaction)).setText("请补充身份证复印件");
        click(reply, R.id.toolbarSend);
        waitToast("处理成功！");
        // After the reply the sender, 陈静, holds the order as a to-do again.
        assertTrue(hasTodo("u-chenjing", "wo-1"));

        login("wangfang");
        WODetailsActivity audit = openTodo(0);
        operation(audit, "办结");
        Activity finish = startNext();
        assertEquals(View.GONE, finish.findViewById(R.id.llStep).getVisibility());
        // Finishing needs no step and no receivers, so both rows are hidden.
        assertEquals(View.GONE, finish.findViewById(R.id.llUsers).getVisibility());
        click(finish, R.id.toolbarSend);
        waitFor(finish::isFinishing);
        // Order wo-23 is archived as FINISHED, and it then leads the finished list.
        assertEquals(WorkOrderApi.FINISHED, server.module(WorkOrderApi.class).orders.get("wo-23").getArchiveState());
        WOListActivity over = list(MoreItem.已结束办理业务);
        waitFor(() -> adapter(over).getItemCount() == 3);
        assertTrue(titles(adapter(over)).startsWith("参保单位欠费核查;"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainAndAnswersWithoutDataListNothing() {
        login("zhangwei");
        AtomicInteger refused = refuseFirst("/api/wo/todo/page/2", null, null);
        WOListActivity todo = list(MoreItem.待办);
        waitFor(() -> adapter(todo).getItemCount() == 20);
        scrollUntil(todo.findViewById(R.id.recyclerView), () -> adapter(todo).getItemCount() == 22);
        // Scrolling goes on until page 2 answers, after one refusal and one retry.
        assertEquals(2, refused.get()); // page 2, refused and then asked for again

        server.answer = r -> r.path.matches("/api/wo/\\w+/page/\\d+") ? OfficeServer.Reply.list(null) : null;
        ((SwipeRefreshLayout.OnRefreshListener) listFragment(todo)).onRefresh();
        // The refreshed list is empty and shows its empty-state text.
        waitFor(() -> adapter(todo).getItemCount() == 0 && texts(todo).contains("暂无数据"));
        WOListActivity trace = list(MoreItem.业务追踪);
        waitFor(() -> texts(trace).contains("暂无数据"));
        // A list opened afterwards also gets no data and shows the same text.
        assertEquals(0, adapter(trace).getItemCount());
    }

    @Test
    public void emptyListShowsSoAndAPushForNothingOpensTheMainScreen() {
        login("lina");
        WOListActivity deleted = list(MoreItem.已删除);
        waitFor(() -> texts(deleted).contains("暂无数据"));
        // 李娜 has no deleted orders, so the list is empty from the start.
        assertEquals(0, adapter(deleted).getItemCount());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetReciverGuid.class)
                .putExtra("titleType", "\u5de5\u5355\u5f85\u529e").putExtra("guid", "wo-none");
        start(GetReciverGuid.class, intent);
        // A push for an order that does not exist ends on the main screen.
        assertTrue(next() instanceof MainActivity);
    }
}
