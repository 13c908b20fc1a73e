/*
 * Drives the document details screen against the stub office server, opening a work item three
 * ways: directly, from the sent list and from a push. details and push are helpers that other
 * tests reuse, and page switches the segmented control and reads the list on the page it shows.
 * Each test logs in first and waits for the asynchronous loads before asserting on form fields,
 * buttons, attachments and history pages.
 */
package com.normelia.moa.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.ui.activity.Document.TitleCenterDocDetailsActivity;
import com.normelia.moa.ui.activity.JPush.GetReciverGuid;
import com.normelia.moa.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.DocumentApi;
import stubserver.OfficeServer;

public class DocDetailsTest extends AppTestBase {

    /** Opens a work item as the list does, with a copy of the server's item. */
    static Activity details(String workItemGuid) {
        // Stays null when no server item has the GUID, and the activity then gets a null extra.
        WorkFlowItem item = null;
        for (WorkFlowItem i : server.module(DocumentApi.class).items) {
            if (i.getWorkItemGuid().equals(workItemGuid)) {
                // Round-tripping through Gson gives the activity its own object, so changes made
                // to it do not touch the server's list.
                item = OfficeServer.GSON.fromJson(OfficeServer.GSON.toJson(i), WorkFlowItem.class);
            }
        }
        return start(TitleCenterDocDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TitleCenterDocDetailsActivity.class).putExtra("WorkFlowItem", item));
    }

    /** The texts of the page the segment control shows after clicking its segment. */
    static String page(Activity details, int index) {
        ((ViewGroup) details.findViewById(R.id.segmentDocInfo)).getChildAt(index).performClick();
        ViewPager pager = details.findViewById(R.id.viewPager);
        // The click must have moved the pager to the same index; otherwise the fragment taken
        // below would belong to another page.
        assertEquals(index, pager.getCurrentItem());
        // Takes the fragment at the same position in the fragment manager's list, which assumes
        // the page fragments are listed in page order with none before them.
        RecyclerView list = ((TitleCenterDocDetailsActivity) details).getSupportFragmentManager().getFragments()
                .get(index).getView().findViewById(R.id.recyclerView);
        // The list fills asynchronously, so it is laid out at the fixed test size only after items
        // exist and its rows are created before their texts are read.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        DocListTest.layout(list);
        return texts(list);
    }

    @Test
    public void receivedDocumentToDoShowsFormAttachmentsOperationsAndHistory() {
        login("zhangwei");
        Activity details = details("wi-4");
        EditText title = details.findViewById(R.id.txtTitle);
        LinearLayout buttons = details.findViewById(R.id.llButtonArea);
        LinearLayout attachments = details.findViewById(R.id.llAttachmentArea);
        View number = details.findViewById(R.id.txtLaiWenHao);
        // Waits for every asynchronous part of the form: the title, the button row, both
        // attachments and the number field turning read-only.
        waitFor(() -> title.length() > 0 && buttons.getChildCount() > 0 && attachments.getChildCount() == 2 && !number.isEnabled());
        assertEquals("关于做好2026年度考核工作的通知", title.getText().toString());
        assertEquals("人社发〔2026〕11号", ((TextView) details.findViewById(R.id.txtLaiWenHao)).getText().toString());
        assertEquals("送批办\n", texts(buttons));
        // At this step the title stays editable while the document number field does not.
        assertTrue(title.isEnabled());
        assertEquals("考核办法.pdf\n考核表.zip\n", texts(attachments));

        // Clicking the second attachment requests the attachment screen, which is then taken as
        // the next started activity.
        attachments.getChildAt(1).performClick();
        Activity attachment = startNext();
        assertTrue(attachment instanceof AttachmentActivity);
        assertTrue(texts(attachment).contains("考核表.zip"));

        // Page 1 lists the workflow steps with submitter and handler; page 2 lists the handlers of
        // the reading step.
        String history = page(details, 1);
        assertTrue(history, history.contains("步　　骤：拟办\n提交人员：李娜\n办理人员：张伟\n"));
        assertTrue(history, history.contains("步　　骤：登记\n"));
        String readers = page(details, 2);
        assertTrue(readers, readers.contains("办理人员：王芳\n") && readers.contains("办理人员：陈静\n"));
    }

    @Test
    public void sentDocumentOpensFromTheSentList() {
        login("zhangwei");
        // The first row of the sent list is the meeting notice, and its details use the separate
        // sent-document field ids read below.
        Activity list = DocListTest.list(MoreItem.发文);
        Activity details = DocListTest.open(list, 0);
        TextView ziHao = details.findViewById(R.id.tvFwZiHao);
        LinearLayout attachments = details.findViewById(R.id.llFwAttachmentArea);
        waitFor(() -> ziHao.length() > 0 && attachments.getChildCount() > 0);
        assertEquals("关于召开年终总结会议的通知", ((TextView) details.findViewById(R.id.tvFwTitle)).getText().toString());
        assertEquals("办发〔2026〕15号", ziHao.getText().toString());
        assertEquals("会议议程", ((TextView) details.findViewById(R.id.tvFwPublicDetail)).getText().toString());
        assertEquals("财务科", ((TextView) details.findViewById(R.id.tvFwDept)).getText().toString());
        assertEquals("会议议程.txt\n", texts(attachments));
    }

    /** Opens a push as the push receiver does and starts the screen it leads to. */
    static Activity push(String titleType, String guid) {
        Activity receiver = start(GetReciverGuid.class, new Intent(RuntimeEnvironment.getApplication(), GetReciverGuid.class)
                .putExtra("titleType", titleType).putExtra("guid", guid));
        // The receiver finishes itself once it has chosen a screen; the pending starts are cleared
        // afterwards so the next push sees only its own start.
        waitFor(receiver::isFinishing);
        Activity next = startNext();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return next;
    }

    @Test
    public void pushOpensTheDocumentOrTheMainScreenForAnUnknownOne() {
        login("zhangwei");
        Activity toDo = push("\u516c\u6587\u5f85\u529e", "doc-21");
        assertTrue(toDo instanceof TitleCenterDocDetailsActivity);
        LinearLayout buttons = toDo.findViewById(R.id.llButtonArea);
        waitFor(() -> buttons.getChildCount() == 2);
        assertEquals("关于开展普法宣传的通知", ((TextView) toDo.findViewById(R.id.tv_doc_det_title)).getText().toString());

        // The second title type, held in toRead, opens a details screen that offers only the
        // reading-opinion button.
        Activity toRead = push("\u516c\u6587\u5f85\u9605", "doc-26");
        assertEquals("关于加强公车管理的通知", ((TextView) toRead.findViewById(R.id.tv_doc_det_title)).getText().toString());
        assertEquals("签阅意见\n", texts(toRead.findViewById(R.id.llButtonArea)));

        assertTrue(push("\u516c\u6587\u5f85\u529e", "doc-99") instanceof MainActivity);
    }
}
