/*
 * Compose screen for replying, replying to all or forwarding an internal mail, built on
 * WriteMailActivity's hooks. initMail picks the title from the 'action' extra, loads a local HTML
 * page into a WebView and asks the presenter for the mail named by 'mailGuid'. getMail then fills
 * the subject, recipients and attachments. The quoted original is pushed into the page once both
 * the page has loaded and the mail has arrived, whichever happens last. Sending stays disabled
 * until the original is known, and the sent body is the typed text followed by the same quote.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.RuntimePermissions;

//回复、回复全部、转发
@RuntimePermissions
public class ReplyMailActivity extends WriteMailActivity {

    @BindView(R.id.frWebView)
    FrameLayout frWebView;

    /**
     * One of 'reply', 'replyAll' or 'transpond' from the intent. In getMail, any value other than
     * the two reply kinds, including null, takes the forward branch.
     */
    private String action;
    /**
     * The mail being answered. It stays null until getMail receives it, which keeps showOriginal a
     * no-op and sending disabled.
     */
    private Mail original;
    private WebView mWebView;
    /**
     * Set by onPageFinished; only after this can the page's setContentInfo script be called.
     */
    private boolean pageLoaded;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_reply_mail, null, false);
    }

    @Override
    void initMail() {
        action = getIntent().getStringExtra("action");
        if ("transpond".equals(action)) {
            toolbarTitle.setText("转发邮件");
        } else {
            toolbarTitle.setText("回复邮件");
        }
        initWebView();
        // The presenter's result arrives through getMail. initWebView runs first, so frWebView
        // already holds the view by then.
        mPresenter.getMail(getIntent().getStringExtra("mailGuid"));
    }

    /*原邮件*/
    @Override
    public void getMail(Mail mail) {
        // A null result leaves original unset, so the quote is never shown and send stays
        // disabled.
        if (mail == null) return;
        original = mail;
        List<UserInfo> users = new ArrayList<>();
        if ("reply".equals(action) || "replyAll".equals(action)) {
            etTitle.setText("回复：" + mail.getSubject());
            UserInfo from = new UserInfo();
            from.setUserGuid(mail.getFromUserGuid());
            from.setDisplayName(mail.getFromDispName());
            users.add(from);
            // The original recipients and the ChaoSong list are added only for replyAll on a mail
            // whose importance is 0; otherwise replyAll fills the same single recipient as reply.
            if ("replyAll".equals(action) && mail.getImportance() == 0) {
                users.addAll(CommUtil.getUsersFromMail(mail));
                Mail cs = new Mail();
                cs.setTouserGuidList(mail.getChaoSongUserGuidList());
                cs.setTouserDispNameList(mail.getChaoSongUserDispNameList());
                users.addAll(CommUtil.getUsersFromMail(cs));
            }
            // Walking backward means remove(i) shifts only entries already visited. For [A, me,
            // B], the loop keeps B, removes me at index 1, then keeps A. Duplicates among the
            // others are kept.
            for (int i = users.size() - 1; i >= 0; i--) {
                if (users.get(i).getUserGuid().equals(localUser.getUserGuid()))
                    users.remove(i);
            }
        } else {
            etTitle.setText("转发：" + mail.getSubject());
            // Only the forward branch copies the original attachments.
            if (mail.getAttachInfos() != null)
                oldAttachInfos = mail.getAttachInfos();
        }
        // These calls go last so the subject, receivers and attachments are set before SendState
        // re-evaluates the send button.
        setUsers(receiver, ivReciverMinus, users);
        showAttachments();
        showOriginal();
        SendState();
    }

    private void initWebView() {
        mWebView = new WebView(this);
        DataUtil.initWebView(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Covers the case where the mail arrived before the page finished loading.
                pageLoaded = true;
                showOriginal();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl("file:///android_asset/html/content.html");
        frWebView.addView(mWebView);
    }

    private void showOriginal() {
        // Called from both getMail and onPageFinished; it acts only once both have happened, and
        // does nothing after onDestroy has cleared mWebView.
        if (!pageLoaded || original == null || mWebView == null) return;
        JSONObject json = new JSONObject();
        // Putting the quote into a JSONObject escapes quotes and newlines, so it forms a valid
        // JavaScript object literal inside the call. A JSONException would leave the object empty,
        // and setContentInfo would receive {}.
        try {
            json.put("content", getQuote());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mWebView.loadUrl(String.format("javascript:setContentInfo(%s);", json));
    }

    /*原邮件的引用：信头加正文*/
    private String getQuote() {
        // Header fields are HTML-escaped, and String.valueOf turns a null field into the text
        // 'null'. The original body is appended as HTML without escaping, or omitted when null.
        return "<br><br>------------------ 原始邮件 ------------------<br>"
                + "发件人：" + TextUtils.htmlEncode(String.valueOf(original.getFromDispName())) + "<br>"
                + "发送时间：" + TextUtils.htmlEncode(String.valueOf(original.getSendTime())) + "<br>"
                + "收件人：" + TextUtils.htmlEncode(String.valueOf(original.getTouserDispNameList())) + "<br>"
                + "主题：" + TextUtils.htmlEncode(String.valueOf(original.getSubject())) + "<br><br>"
                + (original.getMailContent() == null ? "" : original.getMailContent());
    }

    @Override
    void cancelWriteMail() {
        // Only the typed body is checked, so a reply with an empty body closes without asking even
        // if the subject or receivers were changed.
        if (UiUtils.isEtEmpty(etDetails)) {
            finish();
        } else {
            new AlertDialog(this).builder().setTitle("提示")
                    .setMsg("是否放弃撰写邮件？")
                    .setPositiveButton("确定", v -> finish())
                    .setNegativeButton("取消", v -> {
                    }).show();
        }
    }

    @Override
    void SendState() {
        super.SendState();
        // Runs after the parent's own checks, so the button stays off until the original mail has
        // loaded.
        if (original == null)
            toolbarSend.setEnabled(false);
    }

    @Override
    void getNewMail() {
        // The typed text goes through toHtml, and the same quote shown in the page is appended.
        newMail(toHtml(etDetails.getText().toString()) + getQuote());
    }

    @Override
    void pickPhoto() {
        // Routes through ReplyMailActivityPermissionsDispatcher, the helper paired with this
        // class's @RuntimePermissions annotation, so the permission check comes before picking.
        ReplyMailActivityPermissionsDispatcher.onPickPhotoWithPermissionCheck(this);
    }

    @Override
    void pickDoc() {
        ReplyMailActivityPermissionsDispatcher.onPickDocWithPermissionCheck(this);
    }

    @Override
    void permissionsResult(int requestCode, int[] grantResults) {
        // Results from the system permission request go back to the same dispatcher.
        ReplyMailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    void exitTransition() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the client stops onPageFinished from calling back into this activity, and
        // nulling mWebView makes any late showOriginal return early.
        if (mWebView == null) return;
        mWebView.setWebViewClient(null);
        mWebView = null;
    }
}
