/*
 * Robolectric tests of the internal mail list reached from the main screen: the inbox with paging,
 * the drawer folders and the search screen. The MailTestBase helpers log in and open folders. They
 * also join the visible subjects into one string with each subject followed by ';', so each
 * expected folder content is a single string compare. Paging is checked by list size: 20 for the
 * first page, and 28 once the next page of 8 arrives.
 */
package com.normelia.moa.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.normelia.moa.R;
import com.normelia.moa.ui.activity.InternalMail.InternamMailSearchActivity;
import com.normelia.moa.ui.activity.InternalMail.TreeInternalMailActivity;
import com.normelia.moa.ui.activity.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class MailBoxTest extends MailTestBase {

    @Test
    public void theMailTabOpensTheInboxNewestFirstAndPagesOnScrolling() {
        login("zhangwei");
        mailApi().byGuid("mail-box-1-zhangwei").fromDispName = ""; // a sender without a display name
        start(MainActivity.class).findViewById(R.id.brb_main_meail).performClick();
        TreeInternalMailActivity mail = (TreeInternalMailActivity) startNext();
        loaded(mail);
        // A folder holding one mail checks the row layout on a small list, with the blanked sender
        // name shown as empty text.
        folder(mail, "项目资料");
        assertEquals("服务窗口改造方案;", subjects(mail));
        assertEquals("", ((TextView) row(mail, "服务窗口改造方案").findViewById(R.id.cb_mail_item_name)).getText().toString());
        // All drawer node titles, in drawer order.
        assertEquals("电子邮件;撰写邮件;已发邮件;收件箱;项目资料;通知存档;草稿箱;回收站;任务邮件;接收的邮件;发送的邮件;",
                folders(mail));
        // Choosing the top node returns to the inbox, as theDrawerSwitchesFolders confirms by the
        // title it shows.
        folder(mail, "电子邮件");

        assertEquals(20, mails(mail).size());
        RecyclerView rv = mail.findViewById(R.id.recyclerView);
        // Each row reads initial, sender, date and subject. The two newest share a day and come
        // first.
        assertTrue(texts(rv).startsWith("赵\n赵磊\n2026-12-18\n意见征集\n陈\n陈静\n2026-12-18\n消防演练通知\n"));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> mails(mail).size() == 28);
        loaded(mail);
        // the last page is in: no loading row and no further request
        rv.scrollToPosition(27);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(28, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains("办公用品采购清单"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        TreeInternalMailActivity mail = inbox("zhangwei");
        // The inbox is already loaded, so only the next page's request, with pageIndex 2, is
        // refused.
        AtomicInteger refused = refuseFirst("/api/mail/list", "pageIndex", "2");
        scrollUntil(mail.findViewById(R.id.recyclerView), () -> mails(mail).size() == 28);
        assertEquals(2, refused.get()); // page 2, refused and then asked for again
    }

    @Test
    public void theDrawerSwitchesFolders() {
        TreeInternalMailActivity mail = inbox("zhangwei");
        TextView title = mail.findViewById(R.id.toolbarTitle);
        folder(mail, "已发邮件");
        assertEquals("已发邮件", title.getText().toString());
        assertEquals("叫号机维修跟进;服务窗口排班表;12月1日周例会纪要;", subjects(mail));
        assertTrue(texts(row(mail, "12月1日周例会纪要")).contains("李娜(等2人)"));
        folder(mail, "草稿箱");
        assertEquals("关于年终总结的安排;", subjects(mail));
        folder(mail, "回收站");
        assertEquals("旧版排队系统停用;", subjects(mail));
        folder(mail, "接收的邮件");
        assertEquals("年度总结材料汇编;请审核12月经费预算;", subjects(mail));
        folder(mail, "发送的邮件");
        assertEquals("叫号机维修跟进;", subjects(mail));
        folder(mail, "通知存档");
        assertEquals("通知存档", title.getText().toString());
        assertEquals("关于规范报销流程的通知;", subjects(mail));
        folder(mail, "电子邮件");
        // The top node shows the inbox under its own title, back at the first page of 20.
        assertEquals("收件箱", title.getText().toString());
        assertEquals(20, mails(mail).size());
    }

    @Test
    public void searchesBySenderReceiverSubjectAndDates() {
        TreeInternalMailActivity mail = inbox("zhangwei");
        menu(mail, R.id.menu_search);
        InternamMailSearchActivity search = (InternamMailSearchActivity) startNext();
        assertEquals("收件箱查询", ((TextView) search.findViewById(R.id.tvToolTitle)).getText().toString());
        ((EditText) search.findViewById(R.id.etFromDispName)).setText("赵磊");
        // Days 10 and 15 of the same month; with the sender filter, two mails remain.
        pickDate(search.findViewById(R.id.tvStartTime), 10);
        pickDate(search.findViewById(R.id.tvEndTime), 15);
        search.findViewById(R.id.btnSearch).performClick();
        loaded(mail);
        assertEquals("新系统试用反馈;车辆使用登记;", subjects(mail));

        menu(mail, R.id.menu_search);
        search = (InternamMailSearchActivity) startNext();
        // The search screen reopens with the last criteria filled in, so they are cleared before
        // the next search.
        assertEquals("赵磊", ((EditText) search.findViewById(R.id.etFromDispName)).getText().toString());
        ((EditText) search.findViewById(R.id.etFromDispName)).setText("");
        ((TextView) search.findViewById(R.id.tvStartTime)).setText("");
        ((TextView) search.findViewById(R.id.tvEndTime)).setText("");
        ((EditText) search.findViewById(R.id.etTouserDispName)).setText("李娜");
        ((EditText) search.findViewById(R.id.etSubject)).setText("扣除");
        search.findViewById(R.id.btnSearch).performClick();
        loaded(mail);
        assertEquals("个人所得税专项附加扣除确认;", subjects(mail));

        // nothing found: the list says so
        menu(mail, R.id.menu_search);
        search = (InternamMailSearchActivity) startNext();
        ((EditText) search.findViewById(R.id.etSubject)).setText("没有这封");
        search.findViewById(R.id.btnSearch).performClick();
        loaded(mail);
        assertEquals("", subjects(mail));
        assertTrue(texts(mail.findViewById(R.id.recyclerView)).contains("暂无数据"));

        // a wide search after those short ones pages again
        menu(mail, R.id.menu_search);
        search = (InternamMailSearchActivity) startNext();
        ((EditText) search.findViewById(R.id.etTouserDispName)).setText("");
        ((EditText) search.findViewById(R.id.etSubject)).setText("");
        search.findViewById(R.id.btnSearch).performClick();
        // Clearing every field returns the full inbox: 20 first, then 28 after scrolling. This
        // shows the short result pages did not end paging for good.
        waitFor(() -> mails(mail).size() == 20);
        RecyclerView rv = mail.findViewById(R.id.recyclerView);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> mails(mail).size() == 28);
    }

    private static void pickDate(TextView view, int day) {
        view.performClick();
        DatePickerDialog picker = (DatePickerDialog) latestAlertDialog();
        // Month 11 is the twelfth month in DatePicker's 0-based months, hence the -12- in the
        // expected text; the day is padded to two digits, so 5 would show as 05.
        picker.updateDate(2026, 11, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format("2026-12-%02d", day), view.getText().toString());
    }
}
