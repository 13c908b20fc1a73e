/*
 * Exercises the document list screen: paging by scrolling, pull-to-refresh, a failed page and an
 * empty answer, the tiles that open each kind of list, the search screen, and delete and restore
 * by multi-select. Several static helpers (list, open, docs, layout) are reused by DocDetailsTest
 * and TransactionTest. The layout helper measures a view at a fixed 480 by 800 size before rows
 * are clicked or read, and again after each scroll so the list binds the rows near the new
 * position. After the first page 20 rows show, and scrolling to the end loads 4 more for 24.
 */
package com.normelia.moa.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.ui.activity.Document.DocListActivity;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.fragment.Document.DocListFragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.DocumentApi;
import stubserver.OfficeServer;

public class DocListTest extends AppTestBase {

    /**
     * The list activity hosts one DocListFragment in frame_container, and that fragment's adapter
     * holds the rows loaded so far.
     */
    static DocListFragment fragment(Activity list) {
        return (DocListFragment) ((DocListActivity) list).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static CommAdapter<WorkFlowItem> docs(Activity list) {
        return fragment(list).getAdapter();
    }

    /**
     * A fixed size is needed for the RecyclerView to create and bind its rows; getChildAt then
     * indexes visible rows, not adapter positions.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static Activity list(MoreItem moreItem) {
        Activity list = start(DocListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DocListActivity.class)
                .putExtra("moreItem", moreItem));
        // Returns only after the first page has arrived, so callers can read or click rows at
        // once.
        waitFor(() -> docs(list).getItemCount() > 0);
        return list;
    }

    /** Clicks a row of the list and opens the details it asks for. */
    static Activity open(Activity list, int row) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        layout(rv);
        // row is a child index among the rows laid out at the fixed size, so it must be visible.
        rv.getChildAt(row).performClick();
        return startNext();
    }

    static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Compares with equals against the adapter item, so the spinner's items must be the
            // displayed strings themselves.
            if (text.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        // Fails the test when no item matches, instead of leaving the previous selection in place.
        throw new AssertionError(text + " not offered");
    }

    static void pickDate(View dateView, int year, int month, int day) {
        dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is taken 1-based and passed 0-based: for 2025, 10, 21 the picker gets month 9.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-looper work so the chosen date already shows in dateView when the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-clicks a row to show the bottom menu, selects the rows, presses the menu item and confirms. */
    static void multiSelect(Activity list, int menu, int... rows) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        layout(rv);
        // The long click enters selection mode and must make the bottom menu visible; each listed
        // row, the long-clicked one included, is then clicked once.
        rv.getChildAt(rows[0]).performLongClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_menu_bottom).getVisibility());
        for (int row : rows) {
            rv.getChildAt(row).performClick();
        }
        list.findViewById(menu).performClick();
        // btn_pos is the confirm button of the dialog that the menu item opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    @Test
    public void toDoFromTheMessageTabPagesAndRefreshes() {
        login("zhangwei");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.brb_main_message).performClick();
        Activity list = startNext();
        // The message tab opens the to-do list, whose first page fills 20 rows.
        waitFor(() -> docs(list).getItemCount() == 20);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        layout(rv);
        String shown = texts(rv);
        // Each row shows title, a person's name, step name and date, one per line.
        assertTrue(shown, shown.startsWith("关于组织职工体检的通知\n王芳\n承办\n2026-11-25\n"));

        // Scrolling to the last row and laying out again brings the second page, 20 plus 4 rows.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        waitFor(() -> docs(list).getItemCount() == 24);

        // Marking the user's first to-do done on the server means the refresh must start again
        // from page one with 20 rows and a different first title.
        server.module(DocumentApi.class).mine("u-zhangwei", DocumentApi.TO_DO).get(0).setStatus(DocumentApi.DONE);
        fragment(list).onRefresh(); // what the swipe layout calls on a pull
        waitFor(() -> docs(list).getItemCount() == 20 && !docs(list).getDatas().get(0).getWorkItemName().equals("关于组织职工体检的通知"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainAndAnAnswerWithoutDataListsNothing() {
        login("zhangwei");
        // Page 2 is refused once; the count of 2 asserted below is the refused request plus the
        // one asked again.
        AtomicInteger refused = refuseFirst("/api/work/page/2", null, null);
        Activity list = list(MoreItem.待办);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Each scroll step lays out again so the new position takes effect and the next page can
        // be asked for.
        scrollUntil(rv, () -> {
            layout(rv);
            return docs(list).getItemCount() == 24;
        });
        assertEquals(2, refused.get()); // page 2, refused and then asked for again

        // Every page request now gets a list reply with null data, so after the refresh the list
        // is empty and shows only its no-data row.
        server.answer = r -> r.path.startsWith("/api/work/page/") ? OfficeServer.Reply.list(null) : null;
        fragment(list).onRefresh();
        waitFor(() -> docs(list).getItemCount() == 0);
        layout(rv);
        assertEquals("暂无数据\n", texts(rv));
    }

    @Test
    public void otherListsOpenFromTheirTiles() {
        login("zhangwei");
        MainActivity main = start(MainActivity.class);
        GridView grid = main.findViewById(R.id.gv_app);
        // Each tile label paired with the number of rows its list should load for this user.
        String[][] tiles = {{"待阅", "3"}, {"已办", "3"}, {"已阅", "2"}, {"发文", "3"}, {"收文", "2"}, {"已删除", "1"}};
        Activity sent = null;
        for (String[] tile : tiles) {
            int position = 0;
            // Compares whole last lines: prefixing a newline means a label only matches a tile
            // whose final line is exactly that label, not one that merely ends with the same
            // characters.
            while (!("\n" + texts(grid.getAdapter().getView(position, null, grid))).endsWith("\n" + tile[0] + "\n")) {
                position++;
            }
            // With no view passed, the position serves as both position and id.
            grid.performItemClick(null, position, position);
            Activity list = startNext();
            assertEquals(tile[0], ((TextView) list.findViewById(R.id.toolbarTitle)).getText().toString());
            waitFor(() -> docs(list).getItemCount() == Integer.parseInt(tile[1]));
            sent = tile[0].equals("发文") ? list : sent;
        }
        // the sent list, opened before the others, still offers no multi-select
        RecyclerView rv = sent.findViewById(R.id.recyclerView);
        layout(rv);
        rv.getChildAt(0).performLongClick();
        assertEquals(View.GONE, sent.findViewById(R.id.ll_menu_bottom).getVisibility());
    }

    @Test
    public void searchNarrowsTheList() {
        login("zhangwei");
        Activity list = list(MoreItem.待办);
        ((DocListActivity) list).getMailSearch().performClick();
        Activity search = startNext();
        Spinner year = search.findViewById(R.id.sp_doc_year);
        Spinner group = search.findViewById(R.id.sp_doc_archive_group);
        Spinner department = search.findViewById(R.id.sp_doc_department);
        // The year and archive-group spinners must hold three entries each and the department
        // spinner more than one before choices are made.
        waitFor(() -> year.getCount() == 3 && group.getCount() == 3 && department.getCount() > 1);
        select(year, "2025");
        // Kept so the wait below can tell when the group change has replaced the department
        // adapter with the group's own departments.
        Object allDepartments = department.getAdapter();
        // setSelection(int) would also report the change at once under Robolectric, and the layout again
        group.setSelection(1, false);
        waitFor(() -> department.getAdapter() != allDepartments);
        select(department, "市卫健委");
        pickDate(search.findViewById(R.id.tv_doc_start_time), 2025, 10, 21);
        pickDate(search.findViewById(R.id.tv_doc_end_time), 2025, 10, 31);
        assertEquals("2025-10-21", ((TextView) search.findViewById(R.id.tv_doc_start_time)).getText().toString());
        ((EditText) search.findViewById(R.id.et_doc_title)).setText("2025");
        // Searching finishes the search screen at once and reloads the list with the one matching
        // row.
        search.findViewById(R.id.btn_doc_search).performClick();
        assertTrue(search.isFinishing());
        waitFor(() -> docs(list).getItemCount() == 1);
        assertEquals("关于做好2025年度决算工作的通知", docs(list).getDatas().get(0).getWorkItemName());

        // 重置 lets go of the department, and the wide search after the short one pages again
        ((DocListActivity) list).getMailSearch().performClick();
        Activity again = startNext();
        Spinner departmentAgain = again.findViewById(R.id.sp_doc_department);
        // The reopened search screen restores the previous department; the year spinner must also
        // have loaded before reset is pressed.
        waitFor(() -> "市卫健委".equals(departmentAgain.getSelectedItem())
                && ((Spinner) again.findViewById(R.id.sp_doc_year)).getCount() > 0);
        // The department count within the chosen group; after reset the list of all departments is
        // longer.
        int inGroup = departmentAgain.getCount();
        again.findViewById(R.id.btn_doc_reset).performClick();
        waitFor(() -> departmentAgain.getCount() > inGroup);
        again.findViewById(R.id.btn_doc_search).performClick();
        // The wide search starts again at page one with 20 rows, and scrolling to the end then
        // brings it to 24.
        waitFor(() -> docs(list).getItemCount() == 20);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        layout(rv);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        waitFor(() -> docs(list).getItemCount() == 24);
    }

    @Test
    public void deleteByMultiSelectThenRestore() {
        login("zhangwei");
        Activity list = list(MoreItem.待办);
        // Read before deleting so the server's items can be checked afterwards by GUID.
        String first = docs(list).getDatas().get(0).getWorkItemGuid();
        String second = docs(list).getDatas().get(1).getWorkItemGuid();
        multiSelect(list, R.id.ll_menu_delete, 0, 1);
        // Waits on the second item, then checks the first; the list then reloads a full first page
        // that no longer starts with the deleted row.
        waitFor(() -> TransactionTest.item(second).getStatus() == DocumentApi.DELETED);
        assertEquals(DocumentApi.DELETED, TransactionTest.item(first).getStatus());
        waitFor(() -> docs(list).getItemCount() == 20 && !docs(list).getDatas().get(0).getWorkItemGuid().equals(first));
        // 24 to-dos less the 2 deleted leaves 22 on the server.
        assertEquals(22, server.module(DocumentApi.class).mine("u-zhangwei", DocumentApi.TO_DO).size());

        Activity deleted = list(MoreItem.已删除);
        // The 2 rows just deleted plus wi-84, which was already deleted; this list hides delete
        // and offers restore instead.
        assertEquals(3, docs(deleted).getItemCount());
        assertEquals(View.GONE, deleted.findViewById(R.id.ll_menu_delete).getVisibility());
        multiSelect(deleted, R.id.ll_menu_return, 0, 1, 2);
        waitFor(() -> TransactionTest.item(second).getStatus() == DocumentApi.TO_DO);
        assertEquals(DocumentApi.TO_DO, TransactionTest.item(first).getStatus());
        assertEquals(DocumentApi.TO_DO, TransactionTest.item("wi-84").getStatus());
        // After all three are restored the deleted list is empty.
        waitFor(() -> docs(deleted).getItemCount() == 0);
    }

    @Test
    public void aSearchMatchingNothingShowsTheEmptyViewAndAWiderOneListsAgain() {
        login("zhangwei");
        Activity list = list(MoreItem.已办);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        ((DocListActivity) list).getMailSearch().performClick();
        Activity search = startNext();
        ((EditText) search.findViewById(R.id.et_doc_title)).setText("不存在的标题");
        search.findViewById(R.id.btn_doc_search).performClick();
        // A title that matches nothing clears the list and shows the no-data row.
        waitFor(() -> docs(list).getItemCount() == 0);
        layout(rv);
        assertEquals("暂无数据\n", texts(rv));

        ((DocListActivity) list).getMailSearch().performClick();
        Activity again = startNext();
        // The search screen reopens with the last title still filled in.
        assertEquals("不存在的标题", ((EditText) again.findViewById(R.id.et_doc_title)).getText().toString());
        ((EditText) again.findViewById(R.id.et_doc_title)).setText("报送");
        again.findViewById(R.id.btn_doc_search).performClick();
        waitFor(() -> docs(list).getItemCount() == 1);
        layout(rv);
        assertTrue(texts(rv), texts(rv).startsWith("关于报送人才需求的通知\n"));
    }
}
