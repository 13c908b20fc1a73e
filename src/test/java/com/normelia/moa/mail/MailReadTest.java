/*
 * Robolectric tests of opening internal mails and acting on them: read marking, the sender's read
 * list and withdrawal, deleting and restoring, task marking, adding recipients and feedback. Each
 * action goes through an icon on the details screen and the dialog or confirmation it opens. The
 * test then waits for the details screen to finish and checks the stub MailApi. In that stub,
 * per-user copies carry guids made of the original guid plus a login suffix, such as mail-1 and
 * mail-1-wangfang. The assertions compare the stub's guids and box constants directly, so they do
 * not rest on what the list shows.
 */
package com.normelia.moa.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.FeeBack;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.ui.activity.InternalMail.InternalMailDetailsActivity;
import com.normelia.moa.ui.activity.InternalMail.TreeInternalMailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MailApi;
import stubserver.OfficeServer;
import stubserver.UserApi;

public class MailReadTest extends MailTestBase {

    /**
     * byGuid yields null for a copy deleted outright, so this is only called for copies that still
     * exist.
     */
    private static String boxOf(String guid) {
        return mailApi().byGuid(guid).boxTypeGuid;
    }

    /** Selects rows in the list's multi-select, then runs a command of its bottom menu. */
    private static void selectAnd(TreeInternalMailActivity mail, int command, String... subjects) {
        // The long press on the first subject starts multi-select. Every subject, the first
        // included, is then clicked to select it, and the command's confirmation is accepted.
        row(mail, subjects[0]).performLongClick();
        for (String subject : subjects) {
            row(mail, subject).performClick();
        }
        mail.findViewById(command).performClick();
        confirm();
    }

    @Test
    public void readingShowsTheMailAndMarksItRead() {
        TreeInternalMailActivity mail = inbox("wangfang");
        // The dot marks an unread row. Opening the mail sets haveRead to 1, and the dot disappears
        // once the list refreshes.
        assertEquals(View.VISIBLE, row(mail, "12月1日周例会纪要").findViewById(R.id.ivDot).getVisibility());
        InternalMailDetailsActivity details = open(mail, "12月1日周例会纪要");
        assertEquals("12月1日周例会纪要", text(details, R.id.tvMailTitle));
        assertEquals("张伟", text(details, R.id.tvAddresser));
        assertEquals("李娜;王芳", text(details, R.id.tvReceiver));
        assertEquals("刘洋", text(details, R.id.tvCS));
        assertEquals("2026-12-01 09:30:00", text(details, R.id.tvTime));
        // The body reaches the page as a javascript:setContentInfo( call carrying the content; the
        // feedback table and the attachment names follow.
        assertTrue(body(details).startsWith("javascript:setContentInfo(") && body(details).contains("请按分工落实"));
        assertTrue(texts(details.findViewById(R.id.tlTable)).contains("1\n李娜\n2026-12-01 10:20:00\n已收到，按分工落实。"));
        assertEquals("会议纪要.txt\n现场照片.png\n", texts(details.findViewById(R.id.llAttachmentArea)));

        assertEquals(1, mailApi().byGuid("mail-1-wangfang").haveRead);
        waitFor(() -> row(mail, "12月1日周例会纪要").findViewById(R.id.ivDot).getVisibility() == View.GONE);
    }

    /** Opens the sender's read list of 12月1日周例会纪要 and waits for its rows. */
    private InternalMailDetailsActivity readUsers(int rows) {
        TreeInternalMailActivity mail = inbox("zhangwei");
        folder(mail, "已发邮件");
        InternalMailDetailsActivity details = open(mail, "12月1日周例会纪要");
        // On a mail in the sent folder, this icon's dialog offers the read list, which is shown as
        // the readUsers fragment.
        details.findViewById(R.id.ivReply).performClick();
        inDialog(R.id.tvRecycle);
        RecyclerView users = details.getSupportFragmentManager().findFragmentByTag("readUsers").getView().findViewById(R.id.rvReadUsers);
        // Waits for the row count, since the read list loads after the fragment is shown.
        waitFor(() -> users.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void theSenderSeesWhoReadAndWithdrawsFromTheUnread() {
        InternalMailDetailsActivity details = readUsers(4);
        View dialog = details.getSupportFragmentManager().findFragmentByTag("readUsers").getView();
        RecyclerView users = dialog.findViewById(R.id.rvReadUsers);
        // Four rows hold three numbered users, so child 1 is the first user. The one who read has
        // a time and a disabled check box, while the two without a time can be checked.
        assertTrue(texts(users).endsWith("1\n李娜\n2026-12-01 10:05:00\n\n2\n王芳\n\n\n3\n刘洋\n\n\n"));
        assertFalse(users.getChildAt(1).findViewById(R.id.chkUser).isEnabled());
        dialog.findViewById(R.id.btnWithdraw).performClick();
        // Withdrawing with nothing checked only shows a toast.
        assertEquals("请勾选要撤回的未读人员", ShadowToast.getTextOfLatestToast());

        // Checking the second unread recipient and withdrawing deletes that person's copy and
        // drops their guid from the original's recipient list, leaving only the reader. The
        // copied-to person keeps an unread copy.
        users.getChildAt(2).findViewById(R.id.chkUser).performClick();
        dialog.findViewById(R.id.btnWithdraw).performClick();
        waitFor(details::isFinishing);
        assertNull(mailApi().byGuid("mail-1-wangfang"));
        assertEquals(guidOf("lina"), mailApi().byGuid("mail-1").touserGuidList);
        assertEquals(0, mailApi().byGuid("mail-1-liuyang").haveRead);
    }

    @Test
    public void aCheckStaysWithItsUserWhenTheReadListScrolls() {
        // the mail also went to twenty more people, none of whom has read it
        for (int i = 0; i < 20; i++) {
            // A GSON round trip makes an independent copy of an existing user and of their mail
            // copy. These copies are turned into 20 more unread recipients, so the read list has
            // 24 rows.
            UserInfo user = OfficeServer.GSON.fromJson(OfficeServer.GSON.toJson(server.module(UserApi.class).byLoginId("liuyang")), UserInfo.class);
            user.userGuid = user.loginId = "u-more" + i;
            user.displayName = "同事" + i;
            server.module(UserApi.class).users.add(user);
            Mail copy = OfficeServer.GSON.fromJson(OfficeServer.GSON.toJson(mailApi().byGuid("mail-1-liuyang")), Mail.class);
            copy.mailGuid = "mail-1-more" + i;
            copy.ownerUserGuid = user.userGuid;
            mailApi().mails.add(copy);
        }
        InternalMailDetailsActivity details = readUsers(24);
        View dialog = details.getSupportFragmentManager().findFragmentByTag("readUsers").getView();
        RecyclerView users = dialog.findViewById(R.id.rvReadUsers);
        users.getChildAt(2).findViewById(R.id.chkUser).performClick();
        // Scrolling far down recycles the row views. The withdrawal must still reach the user
        // checked before, not whoever now occupies that view.
        users.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btnWithdraw).performClick();
        waitFor(details::isFinishing);
        assertNull(mailApi().byGuid("mail-1-wangfang"));
    }

    @Test
    public void deletesToTheRecycleBinRestoresAndDeletesForGood() {
        TreeInternalMailActivity mail = inbox("zhangwei");
        InternalMailDetailsActivity details = open(mail, "意见征集");
        details.findViewById(R.id.ivDelete).performClick();
        // The dialog's plain delete moves the copy into the RECYCLE box.
        inDialog(R.id.tvDelete);
        waitFor(details::isFinishing);
        assertEquals(MailApi.RECYCLE, boxOf("mail-in-25-zhangwei"));
        loaded(mail);
        assertFalse(subjects(mail).contains("意见征集"));

        folder(mail, "回收站");
        details = open(mail, "意见征集");
        // In the recycle bin, the same icon restores the mail to INBOX after a confirmation.
        details.findViewById(R.id.ivReply).performClick();
        confirm();
        waitFor(details::isFinishing);
        assertEquals(MailApi.INBOX, boxOf("mail-in-25-zhangwei"));

        folder(mail, "收件箱");
        selectAnd(mail, R.id.ll_menu_delete, "消防演练通知", "文件传阅提醒");
        waitFor(() -> !subjects(mail).contains("文件传阅提醒"));
        assertEquals(MailApi.RECYCLE, boxOf("mail-in-24-zhangwei"));
        assertEquals(MailApi.RECYCLE, boxOf("mail-in-23-zhangwei"));
        // The restored mail is back at the top of the inbox, ahead of the mails deleted after it.
        assertTrue(subjects(mail).startsWith("意见征集;年度总结材料汇编;"));

        folder(mail, "回收站");
        // In the recycle bin, multi-select offers restore and permanent delete, but no further
        // move to the bin.
        assertEquals(View.GONE, mail.findViewById(R.id.ll_menu_delete).getVisibility());
        selectAnd(mail, R.id.ll_menu_return, "消防演练通知");
        listed(mail, "文件传阅提醒;旧版排队系统停用;");
        assertEquals(MailApi.INBOX, boxOf("mail-in-24-zhangwei"));
        selectAnd(mail, R.id.ll_menu_true_delete, "旧版排队系统停用");
        listed(mail, "文件传阅提醒;");
        // Permanent delete removes the stored copy, so byGuid returns null.
        assertNull(mailApi().byGuid("mail-old-1-zhangwei"));

        // Closes multi-select before the row is opened.
        mail.findViewById(R.id.ll_menu_close).performClick();
        details = open(mail, "文件传阅提醒");
        details.findViewById(R.id.ivDelete).performClick();
        // tvDeleteReal removes the copy outright from the details screen.
        inDialog(R.id.tvDeleteReal);
        waitFor(details::isFinishing);
        assertNull(mailApi().byGuid("mail-in-23-zhangwei"));
    }

    private static void toggleTask(TreeInternalMailActivity mail, String subject, String command) {
        InternalMailDetailsActivity details = open(mail, subject);
        details.findViewById(R.id.ivMore).performClick();
        // The menu item's label says which way it toggles, so the caller passes the label it
        // expects.
        assertEquals(command, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvToTask)).getText().toString());
        inDialog(R.id.tvToTask);
        confirm();
        waitFor(details::isFinishing);
        loaded(mail);
    }

    @Test
    public void turnsAMailIntoATaskAndEndsTasks() {
        TreeInternalMailActivity mail = inbox("zhangwei");
        toggleTask(mail, "意见征集", "转任务邮件");
        // After conversion needTaskMonitor is 1 and the mail is listed in 接收的邮件. Ending it sets 2
        // and takes it out of that folder.
        assertEquals(1, mailApi().byGuid("mail-in-25-zhangwei").needTaskMonitor);
        folder(mail, "接收的邮件");
        assertEquals("意见征集;年度总结材料汇编;请审核12月经费预算;", subjects(mail));
        toggleTask(mail, "意见征集", "结束任务邮件");
        assertEquals(2, mailApi().byGuid("mail-in-25-zhangwei").needTaskMonitor);
        assertEquals("年度总结材料汇编;请审核12月经费预算;", subjects(mail));

        row(mail, "年度总结材料汇编").performLongClick();
        // Select-all followed by finish ends both remaining task mails at once, leaving the folder
        // empty.
        mail.findViewById(R.id.ll_menu_seleteall).performClick();
        mail.findViewById(R.id.ll_menu_finish).performClick();
        confirm();
        listed(mail, "");
        assertEquals(2, mailApi().byGuid("mail-task-1-zhangwei").needTaskMonitor);
        assertEquals(2, mailApi().byGuid("mail-task-2-zhangwei").needTaskMonitor);
    }

    @Test
    public void addsRecipientsToASentMail() {
        TreeInternalMailActivity mail = inbox("zhangwei");
        folder(mail, "已发邮件");
        InternalMailDetailsActivity details = open(mail, "服务窗口排班表");
        details.findViewById(R.id.ivMore).performClick();
        inDialog(R.id.tvAddUsers);
        // Picks a person under two opened nodes. The original's recipient list gains that guid
        // after the existing one, separated by ';', and a copy owned by the new recipient is
        // stored.
        pick("服务窗口", "一组", "陈静");
        waitFor(details::isFinishing);
        assertEquals(guidOf("zhaolei") + ";" + guidOf("chenjing"), mailApi().byGuid("mail-2").touserGuidList);
        assertTrue(mailApi().copiesOf("mail-2").stream().anyMatch(m -> m.ownerUserGuid.equals(guidOf("chenjing"))));

        // only people already on it
        details = details("mail-2");
        details.findViewById(R.id.ivMore).performClick();
        inDialog(R.id.tvAddUsers);
        // Picking someone already on the list only shows a toast; the screen stays open and no
        // third copy appears.
        pick("服务窗口", "赵磊");
        assertEquals("您选择的用户都已在收件人列表中", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        assertEquals(2, mailApi().copiesOf("mail-2").size());
    }

    @Test
    public void leavesFeedbackOnAMail() {
        login("lina");
        InternalMailDetailsActivity details = details("mail-1-lina");
        details.findViewById(R.id.ivOpinion).performClick();
        View send = ShadowDialog.getLatestDialog().findViewById(R.id.btnSend);
        EditText content = ShadowDialog.getLatestDialog().findViewById(R.id.etReplyContent);
        // Typing and then clearing checks that send follows the current text, not just the first
        // edit.
        content.setText("x");
        content.setText("");
        assertFalse(send.isEnabled());
        content.setText("附件已看，周五前报。");
        send.performClick();
        waitFor(details::isFinishing);
        FeeBack added = mailApi().feeBacks.get(mailApi().feeBacks.size() - 1);
        // Feedback left on a recipient's copy is stored against the original guid with the
        // recipient's name. The sender then sees it as row 2 of the original's table.
        assertEquals("mail-1", added.getOutMailGuid());
        assertEquals("李娜", added.getPostUserName());

        login("zhangwei");
        assertTrue(texts(details("mail-1").findViewById(R.id.tlTable)).contains("2\n李娜\n" + added.getPostDate() + "\n附件已看，周五前报。"));
    }
}
