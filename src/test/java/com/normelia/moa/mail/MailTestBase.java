package com.normelia.moa.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.ui.activity.InternalMail.InternalMailDetailsActivity;
import com.normelia.moa.ui.activity.InternalMail.TreeInternalMailActivity;
import com.normelia.moa.ui.activity.TreeList.Node;
import com.normelia.moa.ui.fragment.InternalMail.InboxMailFragment;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MailApi;
import stubserver.UserApi;

/** Drives the internal mail screens: the list with its drawer, the details and the pickers. */
abstract class MailTestBase extends AppTestBase {

    static MailApi mailApi() {
        return server.module(MailApi.class);
    }

    static String guidOf(String loginId) {
        return server.module(UserApi.class).byLoginId(loginId).getUserGuid();
    }

    /** The mail list of a user, started as the mail tile starts it. */
    TreeInternalMailActivity inbox(String loginId) {
        login(loginId);
        TreeInternalMailActivity mail = start(TreeInternalMailActivity.class);
        loaded(mail);
        return mail;
    }

    static void loaded(TreeInternalMailActivity mail) {
        SwipeRefreshLayout swipe = mail.findViewById(R.id.sw_mail);
        waitFor(() -> !swipe.isRefreshing());
    }

    @SuppressWarnings("unchecked")
    static List<Mail> mails(TreeInternalMailActivity mail) {
        InboxMailFragment list = (InboxMailFragment) mail.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return ((CommAdapter<Mail>) list.getAdapter()).getDatas();
    }

    static String subjects(TreeInternalMailActivity mail) {
        StringBuilder out = new StringBuilder();
        for (Mail item : mails(mail)) {
            out.append(item.getSubject()).append(';');
        }
        return out.toString();
    }

    /** Waits until the list shows just these subjects. */
    static void listed(TreeInternalMailActivity mail, String subjects) {
        try {
            waitFor(() -> subjects(mail).equals(subjects));
        } catch (AssertionError e) {
            assertEquals(subjects, subjects(mail));
        }
    }

    /** The row of the mail with this subject, scrolled into view. */
    static View row(TreeInternalMailActivity mail, String subject) {
        List<Mail> list = mails(mail);
        for (int i = 0; i < list.size(); i++) {
            if (subject.equals(list.get(i).getSubject())) {
                RecyclerView rv = mail.findViewById(R.id.recyclerView);
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + subject + " in " + subjects(mail));
    }

    /** Clicks a folder of the drawer, expanding the inbox first for its custom boxes. */
    static void folder(TreeInternalMailActivity mail, String title) {
        ListView tree = mail.findViewById(R.id.ll_tree_code_list);
        waitFor(() -> tree.getAdapter() != null);
        loaded(mail); // a refresh still running could answer after the folder's own
        if (indexOf(folders(mail), title) < 0) {
            int inbox = indexOf(folders(mail), "收件箱");
            tree.getAdapter().getView(inbox, null, tree).findViewById(R.id.ivec).performClick();
        }
        int at = indexOf(folders(mail), title);
        tree.performItemClick(tree.getAdapter().getView(at, null, tree), at, at);
        loaded(mail);
    }

    static int indexOf(String list, String item) {
        return java.util.Arrays.asList(list.split(";")).indexOf(item);
    }

    static String folders(TreeInternalMailActivity mail) {
        ListView tree = mail.findViewById(R.id.ll_tree_code_list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            out.append(((Node) tree.getAdapter().getItem(i)).getTitle()).append(';');
        }
        return out.toString();
    }

    /** Opens a mail from the list and shows its details once the body page has loaded and the list has marked it read. */
    static InternalMailDetailsActivity open(TreeInternalMailActivity mail, String subject) {
        row(mail, subject).performClick();
        InternalMailDetailsActivity details = shown((InternalMailDetailsActivity) startNext());
        loaded(mail);
        return details;
    }

    static InternalMailDetailsActivity details(String mailGuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalMailDetailsActivity.class);
        intent.putExtra("mailGuid", mailGuid);
        intent.putExtra("isNotifiIn", "0");
        return shown(start(InternalMailDetailsActivity.class, intent));
    }

    static InternalMailDetailsActivity shown(InternalMailDetailsActivity details) {
        FrameLayout frame = details.findViewById(R.id.frWebView);
        waitFor(() -> frame.getChildCount() > 0);
        pageLoaded(frame);
        return details;
    }

    /** Finishes loading the page of the frame's WebView (Robolectric loads no pages). */
    static void pageLoaded(FrameLayout frame) {
        WebView web = (WebView) frame.getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String body(Activity activity) {
        FrameLayout frame = activity.findViewById(R.id.frWebView);
        return shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl();
    }

    /** Clicks a view of the dialog shown last (bottom sheets and the app's AlertDialog). */
    static void inDialog(int id) {
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() {
        inDialog(R.id.btn_pos);
    }

    static void menu(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(id));
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * In the organisation picker started last: opens departments and checks users by name, "+name"
     * checks a department, "?key" searches; then commits.
     */
    static Activity pick(String... names) {
        return pickIn(startNext(), names);
    }

    static Activity pickIn(Activity tree, String... names) {
        for (String name : names) {
            if (name.startsWith("?")) {
                waitFor(() -> !names(tree).isEmpty()); // the level's own list, which would replace the result
                ((EditText) tree.findViewById(R.id.etSearch)).setText(name.substring(1));
                tree.findViewById(R.id.tvSearch).performClick();
            } else if (name.startsWith("+")) {
                waitFor(() -> indexOf(names(tree), name.substring(1)) >= 0);
                named(tree, name.substring(1)).findViewById(R.id.chkDept).performClick();
            } else {
                waitFor(() -> indexOf(names(tree), name) >= 0);
                named(tree, name).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        tree.findViewById(R.id.btnCommit).performClick();
        waitFor(tree::isFinishing); // a checked department's users are asked from the server first
        return tree;
    }

    private static View named(Activity tree, String name) {
        RecyclerView rv = tree.findViewById(R.id.rvDeptUser);
        return rv.getChildAt(indexOf(names(tree), name));
    }

    /** The departments and users the picker lists. */
    static String names(Activity tree) {
        RecyclerView rv = tree.findViewById(R.id.rvDeptUser);
        StringBuilder out = new StringBuilder();
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            TextView text = rv.getChildAt(i).findViewById(R.id.tvDeptName);
            text = text != null ? text : rv.getChildAt(i).findViewById(R.id.tvUserName);
            out.append(text.getText()).append(';');
        }
        return out.toString();
    }
}
