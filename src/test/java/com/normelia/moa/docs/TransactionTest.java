/*
 * Walks work items through the transaction flow: a step button on the details form, receivers and
 * opinions on the transaction screen, then sending, with checks on the stub server's work items
 * and documents. item returns the server's own object, unlike DocDetailsTest.details which opens a
 * copy, so a test can alter an item before opening it and read its status afterwards. press waits
 * until the named button exists, pickOpinion switches the opinion pager's tabs and clicks a
 * matching row, and startNextWhenAsked waits for a start that is requested asynchronously.
 * Validation paths are checked by asserting an error or toast and that no activity start was
 * requested.
 */
package com.normelia.moa.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.ui.activity.Document.TransactionActivity;
import com.normelia.moa.ui.activity.OUTreeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.DocumentApi;

public class TransactionTest extends AppTestBase {

    /**
     * Returns the server's object itself, not a copy, or null for an unknown GUID;
     * registrationAsksForAnEmptyNumberInsteadOfSending changes it before opening the screen.
     */
    static WorkFlowItem item(String workItemGuid) {
        for (WorkFlowItem item : server.module(DocumentApi.class).items) {
            if (item.getWorkItemGuid().equals(workItemGuid)) {
                return item;
            }
        }
        return null;
    }

    /** Presses the button of the details form once it shows. */
    static void press(Activity details, String button) {
        LinearLayout buttons = details.findViewById(R.id.llButtonArea);
        // The button row is built asynchronously, so the wait keeps the click from running before
        // the button exists.
        waitFor(() -> texts(buttons).contains(button + "\n"));
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Only an exact label is clicked: waiting for 批办 is also satisfied by a 送批办 button,
            // but that button is not clicked.
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals(button)) {
                buttons.getChildAt(i).performClick();
            }
        }
    }

    static Activity startNextWhenAsked() {
        // The start is requested only after a server round trip, so it is awaited before startNext
        // takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext();
    }

    /** Clicks the opinion in the shown tab of the opinion pager. */
    static void pickOpinion(Activity transaction, int tab, String opinion) {
        ((ViewGroup) ((ViewGroup) transaction.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(tab).performClick();
        ViewPager pager = transaction.findViewById(R.id.viewPager);
        DocListTest.layout(pager);
        // Picks the fragment at the pager's current index, which assumes the fragments are listed
        // in page order.
        RecyclerView list = ((TransactionActivity) transaction).getSupportFragmentManager().getFragments()
                .get(pager.getCurrentItem()).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Laid out again once items exist so the rows are created before they are searched.
        DocListTest.layout(pager);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The opinion must be the row's whole last line.
            if (texts(list.getChildAt(i)).endsWith("\n" + opinion + "\n")) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(opinion + " not in " + texts(list));
    }

    @Test
    public void saveTheFormAndSendItOn() {
        login("zhangwei");
        Activity details = DocDetailsTest.details("wi-4");
        EditText title = details.findViewById(R.id.txtTitle);
        waitFor(() -> title.length() > 0);
        // An empty title makes the button fail validation: the field gets an error and no screen
        // is started.
        title.setText("");
        press(details, "送批办");
        assertEquals("请输入标题", String.valueOf(title.getError()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        title.setText("关于做好2026年度考核工作的通知（修订）");
        press(details, "送批办");
        Activity transaction = startNextWhenAsked();
        // The edited title is already stored in the document's form once the transaction screen
        // has opened.
        assertEquals("关于做好2026年度考核工作的通知（修订）",
                server.module(DocumentApi.class).docs.get("doc-1").form.get("txtTitle").getAsString());
        waitFor(() -> texts(transaction.findViewById(R.id.receiver_pb)).contains("王芳"));
        assertEquals("送批办", ((TextView) transaction.findViewById(R.id.tv_trans_pbName)).getText().toString());

        transaction.findViewById(R.id.btn_yd_set).performClick();
        Activity tree = startNext();
        assertTrue(tree instanceof OUTreeActivity);
        RecyclerView users = tree.findViewById(R.id.rvDeptUser);
        waitFor(() -> users.getAdapter().getItemCount() > 0); // the top level, which would replace the result
        ((EditText) tree.findViewById(R.id.etSearch)).setText("陈静");
        tree.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        DocListTest.layout(users);
        // Ticks the single search result and commits; idling the main looper lets the chosen user
        // show on the transaction screen before the assertion.
        users.getChildAt(0).findViewById(R.id.chkUser).performClick();
        tree.findViewById(R.id.btnCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(transaction.findViewById(R.id.receiver_yd)).contains("陈静"));

        // Opens the opinion tabs; picks from both tabs are appended in click order, as the
        // assertion below shows.
        transaction.findViewById(R.id.tv_isShowTrans).performClick();
        pickOpinion(transaction, 0, "拟同意，请领导批示。");
        pickOpinion(transaction, 1, "同意，请王芳批示。");
        EditText opinion = transaction.findViewById(R.id.etMyTransaction);
        assertEquals("拟同意，请领导批示。同意，请王芳批示。", opinion.getText().toString());
        transaction.findViewById(R.id.toolbarSend).performClick();
        // Sending finishes both the transaction screen and the details screen.
        waitFor(() -> transaction.isFinishing() && details.isFinishing());

        DocumentApi docs = server.module(DocumentApi.class);
        // wi-4 is done with the chosen opinion; the default receiver now has a to-do at the next
        // step for the same document, and the added reader has two to-read items for it in all.
        assertEquals(DocumentApi.DONE, item("wi-4").getStatus());
        assertEquals("拟同意，请领导批示。同意，请王芳批示。", item("wi-4").getOpinion());
        WorkFlowItem next = docs.mine("u-wangfang", DocumentApi.TO_DO).get(0);
        assertEquals("doc-1", next.getProcessVersionInstanceGuid());
        assertEquals("批办", next.getActivityName());
        assertEquals("张伟", next.getSenderName());
        assertEquals(2, docs.mine("u-chenjing", DocumentApi.TO_READ).stream()
                .filter(w -> w.getProcessVersionInstanceGuid().equals("doc-1")).count());
    }

    @Test
    public void registrationAsksForAnEmptyNumberInsteadOfSending() {
        login("zhangwei");
        // Moving the item to the registration activity before opening it makes the form offer 送拟办
        // and require a receipt number.
        item("wi-4").setActivityGuid("a-sw-dj");
        Activity details = DocDetailsTest.details("wi-4");
        EditText number = details.findViewById(R.id.TxtShouWenNumber);
        waitFor(() -> number.length() > 0);
        number.setText("");
        press(details, "送拟办");
        assertEquals("请输入收文编号", String.valueOf(number.getError()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void readingOpinionMakesTheDocumentRead() {
        login("zhangwei");
        Activity list = DocListTest.list(MoreItem.待阅);
        Activity details = DocListTest.open(list, 0);
        press(details, "签阅意见");
        Activity transaction = startNext();
        // A reading opinion takes no receivers, so the user area is hidden.
        assertEquals(View.GONE, transaction.findViewById(R.id.llUsers).getVisibility());
        ((EditText) transaction.findViewById(R.id.etMyTransaction)).setText("已阅，按要求落实。");
        transaction.findViewById(R.id.toolbarSend).performClick();
        // The to-read list drops from 3 rows to 2 once the opinion is sent.
        waitFor(() -> transaction.isFinishing() && DocListTest.docs(list).getItemCount() == 2);
        assertEquals(DocumentApi.READ, item("wi-66").getStatus());
        assertEquals("已阅，按要求落实。", item("wi-66").getOpinion());
    }

    @Test
    public void finishADocument() {
        login("zhangwei");
        Activity list = DocListTest.list(MoreItem.待办);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        DocListTest.layout(rv);
        // Loads the second page first so the check at the end can show that the refreshed list
        // pages again.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        DocListTest.layout(rv);
        waitFor(() -> DocListTest.docs(list).getItemCount() == 24);
        rv.scrollToPosition(0);
        // Back at the top, the first visible row is wi-55, whose status is checked below.
        Activity details = DocListTest.open(list, 0);
        waitFor(() -> ((EditText) details.findViewById(R.id.txtTitle)).length() > 0); // the button checks the form's title
        press(details, "办结");
        Activity transaction = startNextWhenAsked();
        assertEquals("办结", ((TextView) transaction.findViewById(R.id.toolbarTitle)).getText().toString());
        // Finishing takes no opinion, so the opinion field is hidden.
        assertEquals(View.GONE, transaction.findViewById(R.id.etMyTransaction).getVisibility());
        transaction.findViewById(R.id.toolbarSend).performClick();
        waitFor(() -> transaction.isFinishing() && details.isFinishing() && DocListTest.docs(list).getItemCount() == 20);
        assertEquals(DocumentApi.DONE, item("wi-55").getStatus());
        // 24 to-dos less the finished one.
        assertEquals(23, server.module(DocumentApi.class).mine("u-zhangwei", DocumentApi.TO_DO).size());
        // the list the transaction refreshed pages again
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        DocListTest.layout(rv);
        // Paging again now stops at the 23 that remain.
        waitFor(() -> DocListTest.docs(list).getItemCount() == 23);
    }

    @Test
    public void approvalStepTakesTheDefaultTransitionAndSendingNeedsUsersAndAnOpinion() {
        login("zhangwei");
        Activity details = DocDetailsTest.details("wi-45");
        waitFor(() -> ((EditText) details.findViewById(R.id.txtTitle)).length() > 0);
        press(details, "批办");
        // Pressing the button leaves the row unchanged: a return button and 批办.
        assertEquals("退回拟办\n批办\n", texts(details.findViewById(R.id.llButtonArea)));
        Activity transaction = startNextWhenAsked();
        waitFor(() -> texts(transaction.findViewById(R.id.receiver_pb)).contains("刘洋"));
        // The default transition, 送承办, comes with its default receiver already chosen.
        assertEquals("送承办", ((TextView) transaction.findViewById(R.id.tv_trans_pbName)).getText().toString());

        transaction.findViewById(R.id.toolbarSend).performClick();
        // Without an opinion, sending is refused with a toast.
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
        // the bound clicks take no second click until the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // btn_pb_c and the confirm dialog clear the chosen receivers, leaving the receiver area
        // empty.
        transaction.findViewById(R.id.btn_pb_c).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("", texts(transaction.findViewById(R.id.receiver_pb)));
        ((EditText) transaction.findViewById(R.id.etMyTransaction)).setText("同意。");
        transaction.findViewById(R.id.toolbarSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With an opinion but no receivers, sending is refused again and the item stays to-do.
        assertEquals("请选择处理人", ShadowToast.getTextOfLatestToast());
        assertEquals(DocumentApi.TO_DO, item("wi-45").getStatus());
    }
}
