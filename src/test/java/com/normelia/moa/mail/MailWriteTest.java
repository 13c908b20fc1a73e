/*
 * Tests writing, drafting, replying, forwarding and resending internal mail against the stub
 * server, and also the role-filtered user picker. Each test drives the screens through the
 * MailTestBase helpers. It then checks the stub server's mail store directly, where `received`
 * finds the inbox copy a recipient got. Recipients are chosen with pick's name syntax. The send
 * button's enabled state is asserted after each change to the title or receivers. The role test
 * reads the picked users from the default EventBus instead of from a compose screen.
 */
package com.normelia.moa.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.ui.activity.InternalMail.InternalMailDetailsActivity;
import com.normelia.moa.ui.activity.InternalMail.ReplyMailActivity;
import com.normelia.moa.ui.activity.InternalMail.TreeInternalMailActivity;
import com.normelia.moa.ui.activity.InternalMail.WriteMailActivity;
import com.normelia.moa.ui.activity.OUTreeRoleActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.MailApi;

public class MailWriteTest extends MailTestBase {

    /**
     * The send button's enabled state follows what is typed here, so assertions on it come right
     * after a call to this.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String receivers(Activity activity, int id) {
        // Turns the view's newline-separated text into the ';'-terminated form the assertions use,
        // for example "王芳;李娜;".
        return texts(activity.findViewById(id)).replace("\n", ";");
    }

    /** The inbox copy of a mail for a user, by subject. */
    private static Mail received(String loginId, String subject) {
        // Scans every mail the stub server holds. A match needs the user's owner guid, the exact
        // subject and the inbox box type. Sent copies and drafts with the same subject are
        // skipped.
        for (Mail mail : mailApi().mails) {
            if (mail.ownerUserGuid.equals(guidOf(loginId)) && subject.equals(mail.subject)
                    && MailApi.INBOX.equals(mail.boxTypeGuid)) {
                return mail;
            }
        }
        // Null means nothing was delivered. The draft test relies on this to prove that saving
        // does not send.
        return null;
    }

    @Test
    public void writesAndSendsToUsersPickedInTheOrganisationTree() {
        TreeInternalMailActivity mail = inbox("zhangwei");
        // The compose entry is one of the drawer's folders, and clicking it starts the write
        // screen.
        folder(mail, "撰写邮件");
        WriteMailActivity write = (WriteMailActivity) startNext();
        assertFalse(write.findViewById(R.id.toolbarSend).isEnabled());
        type(write, R.id.etTitle, "下周值班表");
        // A title alone does not enable sending, because at least one receiver is also needed.
        assertFalse(write.findViewById(R.id.toolbarSend).isEnabled());
        write.findViewById(R.id.iv_reciver_adder).performClick();
        // Opens a department and checks a user in it, then searches by key and checks the user it
        // finds. The receivers keep the pick order.
        pick("财务科", "王芳", "?lina", "李娜");
        assertEquals("王芳;李娜;", receivers(write, R.id.receiver));
        write.findViewById(R.id.ll_addSend).performClick();
        write.findViewById(R.id.iv_cs_adder).performClick();
        // The "+" prefix checks the whole department. Its users are fetched from the server before
        // the picker finishes, and both of them become cc receivers.
        pick("+服务窗口");
        assertEquals("赵磊;陈静;", receivers(write, R.id.receiverCs));
        type(write, R.id.etDetails, "请查收。");
        // Clearing the title disables sending again, even though receivers and a body are set.
        type(write, R.id.etTitle, "");
        assertFalse(write.findViewById(R.id.toolbarSend).isEnabled());
        type(write, R.id.etTitle, "下周值班表");
        assertTrue(write.findViewById(R.id.toolbarSend).isEnabled());
        write.findViewById(R.id.toolbarSend).performClick();
        waitFor(write::isFinishing);

        // Both the direct and the cc receivers get their own inbox copy carrying the body.
        for (String loginId : new String[] {"wangfang", "lina", "zhaolei", "chenjing"}) {
            assertEquals("请查收。", received(loginId, "下周值班表").mailContent);
        }
        // The cc guids are stored joined by ';', in pick order and without a trailing separator.
        assertEquals(guidOf("zhaolei") + ";" + guidOf("chenjing"), received("lina", "下周值班表").chaoSongUserGuidList);
        // The new mail is listed first in a recipient's inbox.
        assertTrue(subjects(inbox("lina")).startsWith("下周值班表;"));
    }

    @Test
    public void savesADraftAndSendsItFromTheDraftBox() {
        TreeInternalMailActivity mail = inbox("zhangwei");
        // The toolbar's add item is a second way into the write screen.
        menu(mail, R.id.menu_add);
        WriteMailActivity write = (WriteMailActivity) startNext();
        type(write, R.id.etTitle, "培训安排");
        write.findViewById(R.id.iv_reciver_adder).performClick();
        pick("?wangfang", "王芳");
        type(write, R.id.etDetails, "周三下午。");
        // Backing out of a filled form asks whether to save, and confirming stores the mail as a
        // draft.
        write.findViewById(R.id.toolbarBack).performClick();
        confirm();
        waitFor(write::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, received("wangfang", "培训安排"));

        folder(mail, "草稿箱");
        // The new draft sorts ahead of the existing one, so index 0 gives its guid.
        assertEquals("培训安排;关于年终总结的安排;", subjects(mail));
        String guid = mails(mail).get(0).getMailGuid();
        row(mail, "培训安排").performClick();
        WriteMailActivity draft = (WriteMailActivity) startNext();
        // The draft's receivers are filled in asynchronously, so the other fields are checked only
        // after they appear.
        waitFor(() -> receivers(draft, R.id.receiver).equals("王芳;"));
        assertEquals("草稿", text(draft, R.id.toolbarTitle));
        assertEquals("培训安排", text(draft, R.id.etTitle));
        assertEquals("周三下午。", text(draft, R.id.etDetails));
        draft.findViewById(R.id.toolbarSend).performClick();
        waitFor(draft::isFinishing);
        // Sending a draft moves that same mail to the sent box rather than copying it. The inbox
        // copy points back to it through outMailGuid.
        assertEquals(MailApi.SENT, mailApi().byGuid(guid).boxTypeGuid);
        assertEquals(guid, received("wangfang", "培训安排").outMailGuid);
        // The draft list refreshes after the send and no longer lists the sent draft.
        loaded(mail);
        assertEquals("关于年终总结的安排;", subjects(mail));
    }

    /**
     * Opens the reply dialog and clicks the chosen action. It waits for the prefilled title, then
     * finishes the WebView page load by hand.
     */
    private static ReplyMailActivity replyWith(InternalMailDetailsActivity details, int action) {
        details.findViewById(R.id.ivReply).performClick();
        inDialog(action);
        ReplyMailActivity reply = (ReplyMailActivity) startNext();
        waitFor(() -> ((EditText) reply.findViewById(R.id.etTitle)).length() > 0);
        pageLoaded(reply.findViewById(R.id.frWebView));
        return reply;
    }

    @Test
    public void repliesRepliesToAllForwardsAndSendsAgain() {
        InternalMailDetailsActivity details = open(inbox("lina"), "12月1日周例会纪要");
        ReplyMailActivity reply = replyWith(details, R.id.tvReply);
        assertEquals("回复：12月1日周例会纪要", text(reply, R.id.etTitle));
        // A plain reply goes only to the original sender.
        assertEquals("张伟;", receivers(reply, R.id.receiver));
        assertTrue(body(reply).contains("原始邮件"));
        type(reply, R.id.etDetails, "收到");
        reply.findViewById(R.id.toolbarSend).performClick();
        waitFor(reply::isFinishing);
        Mail answer = received("zhangwei", "回复：12月1日周例会纪要");
        // The sent body is the typed text followed by the quoted original.
        assertTrue(answer.mailContent.startsWith("收到") && answer.mailContent.contains("请按分工落实"));

        reply = replyWith(details, R.id.tvReplyAll);
        // Reply-all adds the original's other receivers but not the user who is replying.
        assertEquals("张伟;王芳;刘洋;", receivers(reply, R.id.receiver));
        reply.findViewById(R.id.toolbarSend).performClick();
        waitFor(reply::isFinishing);
        assertTrue(received("liuyang", "回复：12月1日周例会纪要") != null);

        reply = replyWith(details, R.id.tvTranspond);
        assertEquals("转发：12月1日周例会纪要", text(reply, R.id.etTitle));
        // A forward starts without receivers, so sending stays disabled until some are picked.
        assertFalse(reply.findViewById(R.id.toolbarSend).isEnabled());
        assertTrue(texts(reply.findViewById(R.id.llAttachmentArea)).contains("现场照片.png"));
        reply.findViewById(R.id.iv_reciver_adder).performClick();
        // Descends two department levels before checking a user.
        pick("服务窗口", "一组", "陈静");
        reply.findViewById(R.id.toolbarSend).performClick();
        waitFor(reply::isFinishing);
        String forwarded = received("chenjing", "转发：12月1日周例会纪要").mailGuid;
        // Details load for the logged-in user, so the recipient logs in before their forwarded
        // copy is opened. The copy lists the original's attachment.
        login("chenjing");
        assertTrue(texts(details(forwarded).findViewById(R.id.llAttachmentArea)).contains("会议纪要.txt"));

        TreeInternalMailActivity mail = inbox("zhangwei");
        folder(mail, "已发邮件");
        // Send-again on a sent mail opens a new write screen prefilled with the original
        // receivers.
        menu(open(mail, "服务窗口排班表"), R.id.menu_again);
        WriteMailActivity again = (WriteMailActivity) startNext();
        assertEquals("赵磊;", receivers(again, R.id.receiver));
        type(again, R.id.etTitle, "服务窗口排班表（补）");
        again.findViewById(R.id.toolbarSend).performClick();
        waitFor(again::isFinishing);
        assertTrue(received("zhaolei", "服务窗口排班表（补）") != null);
    }

    /**
     * Collects the users a picker posts on the default EventBus.
     */
    public static class Picked {
        List<UserInfo> users;

        @Subscribe
        public void onEvent(MainEvent<Object> event) {
            // Only events with code 1 are taken as the picked-user list, and any others are
            // ignored.
            if (event.getCode() == 1) {
                users = (List<UserInfo>) event.getValue();
            }
        }
    }

    @Test
    public void picksUsersByOperationRole() {
        login("zhangwei");
        Picked picked = new Picked();
        // Registered before the picker starts, so the event posted on commit is not missed.
        EventBus.getDefault().register(picked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OUTreeRoleActivity.class);
        // This operation guid limits the picker to holders of that role.
        intent.putExtra("operationGuid", "op-approve");
        Activity tree = start(OUTreeRoleActivity.class, intent);
        // only departments with someone else of the role, and in them only those people
        waitFor(() -> names(tree).equals("财务科;服务窗口;"));
        pickIn(tree, "财务科", "王芳");
        // The default bus outlives the test, so the subscriber is removed once picking is done.
        EventBus.getDefault().unregister(picked);
        // Inside the department only the role holder is listed.
        assertEquals("王芳;", names(tree));
        assertTrue(tree.isFinishing());
        assertEquals("王芳", picked.users.stream().map(UserInfo::getDisplayName).collect(Collectors.joining(";")));
    }
}
