package com.normelia.moa.mail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

    protected static MailApi mailApi() {
        return server.module(MailApi.class);
    }

    protected static String guidOf(String loginId) {
        return server.module(UserApi.class).byLoginId(loginId).getUserGuid();
    }

    /** The inbox of a user, started as the mail tile starts it. */
    protected TreeInternalMailActivity inbox(String loginId) {
        login(loginId);
        TreeInternalMailActivity mail = start(TreeInternalMailActivity.class);
        loaded(mail);
        return mail;
    }

    protected static void loaded(TreeInternalMailActivity mail) {
        SwipeRefreshLayout swipe = mail.findViewById(R.id.sw_mail);
        waitFor(() -> !swipe.isRefreshing());
    }

    @SuppressWarnings("unchecked")
    protected static List<Mail> mails(TreeInternalMailActivity mail) {
        InboxMailFragment list = (InboxMailFragment) mail.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return ((CommAdapter<Mail>) list.getAdapter()).getDatas();
    }

    protected static String subjects(TreeInternalMailActivity mail) {
        StringBuilder out = new StringBuilder();
        for (Mail item : mails(mail)) {
            out.append(item.getSubject()).append(';');
        }
        return out.toString();
    }

    /** The row of the mail with this subject, scrolled into view. */
    protected static View row(TreeInternalMailActivity mail, String subject) {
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

    /** Clicks a folder of the drawer's tree, expanding the inbox first for its custom boxes. */
    protected static void folder(TreeInternalMailActivity mail, String title) {
        ListView tree = mail.findViewById(R.id.ll_tree_code_list);
        int at = nodeAt(tree, title);
        if (at < 0) {
            tree.getAdapter().getView(nodeAt(tree, "收件箱"), null, tree).findViewById(R.id.ivec).performClick();
            at = nodeAt(tree, title);
        }
        tree.performItemClick(tree.getAdapter().getView(at, null, tree), at, at);
        loaded(mail);
    }

    protected static String folders(TreeInternalMailActivity mail) {
        ListView tree = mail.findViewById(R.id.ll_tree_code_list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            out.append(((Node) tree.getAdapter().getItem(i)).getTitle()).append(';');
        }
        return out.toString();
    }

    private static int nodeAt(ListView tree, String title) {
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            if (((Node) tree.getAdapter().getItem(i)).getTitle().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /** Opens a mail from the list and shows its details once the body page has loaded. */
    protected static InternalMailDetailsActivity open(TreeInternalMailActivity mail, String subject) {
        row(mail, subject).performClick();
        return shown((InternalMailDetailsActivity) startNext());
    }

    protected static InternalMailDetailsActivity details(String mailGuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalMailDetailsActivity.class);
        intent.putExtra("mailGuid", mailGuid);
        intent.putExtra("isNotifiIn", "0");
        return shown(start(InternalMailDetailsActivity.class, intent));
    }

    protected static InternalMailDetailsActivity shown(InternalMailDetailsActivity details) {
        FrameLayout frame = details.findViewById(R.id.frWebView);
        waitFor(() -> frame.getChildCount() > 0);
        pageLoaded(frame);
        return details;
    }

    /** Finishes loading the page of the WebView in the frame (no page loads under Robolectric). */
    protected static void pageLoaded(FrameLayout frame) {
        WebView web = (WebView) frame.getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String body(InternalMailDetailsActivity details) {
        FrameLayout frame = details.findViewById(R.id.frWebView);
        return shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl();
    }

    /** Clicks a view of the dialog showing last (bottom sheets and the app's AlertDialog). */
    protected static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View view = dialog.findViewById(id);
        if (view == null) {
            fail("no view " + id + " in the dialog");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void confirm() {
        inDialog(R.id.btn_pos);
    }

    /**
     * In the organisation picker the app started last: opens departments and checks users by name
     * ("?name" searches first), then commits.
     */
    protected static Activity pick(String... names) {
        return pickIn(startNext(), names);
    }

    protected static Activity pickIn(Activity tree, String... names) {
        for (String name : names) {
            if (name.startsWith("?")) {
                ((EditText) tree.findViewById(R.id.etSearch)).setText(name.substring(1));
                tree.findViewById(R.id.tvSearch).performClick();
                continue;
            }
            waitFor(() -> named(tree, name) != null);
            named(tree, name).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tree.findViewById(R.id.btnCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tree;
    }

    private static View named(Activity tree, String name) {
        RecyclerView rv = tree.findViewById(R.id.rvDeptUser);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            if (name.equals(nameOf(rv.getChildAt(i)))) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The departments and users the picker lists. */
    protected static String names(Activity tree) {
        RecyclerView rv = tree.findViewById(R.id.rvDeptUser);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.append(nameOf(rv.getChildAt(i))).append(';');
        }
        return out.toString();
    }

    private static String nameOf(View row) {
        TextView text = row.findViewById(R.id.tvDeptName);
        return (text != null ? text : (TextView) row.findViewById(R.id.tvUserName)).getText().toString();
    }

    protected static void menu(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        if (toolbar.getMenu().findItem(id) == null) {
            fail("no menu item " + id);
        }
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
