package com.normelia.moa.ui.activity.InternalMail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.app.DataHolder;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.mail.InternalDetailsView;
import com.normelia.moa.mvp.view.mail.InternalSendMailView;
import com.normelia.moa.ui.activity.OUTreeActivity;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.DataUtil;
import com.normelia.moa.uitils.MultipartBodyHelper;
import com.normelia.moa.widget.LeeContactsView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

//回复、回复全部、转发
@RuntimePermissions
public class ReplyMailActivity extends WEActivity<InternalPresenter> implements InternalSendMailView, InternalDetailsView,
        View.OnClickListener, TextWatcher {

    @BindView(R.id.toolbarBack)
    LeeButton toolbarBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarSend)
    LeeButton toolbarSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    @BindView(R.id.ch_qfdx)
    CheckBox chQfdx;
    @BindView(R.id.ch_rwyj)
    CheckBox chRwyj;
    @BindView(R.id.ch_dxtt)
    CheckBox chDxtt;
    @BindView(R.id.etDetails)
    TextInputEditText etDetails;
    @BindView(R.id.frWebView)
    FrameLayout frWebView;
    @BindView(R.id.iv_reciver_adder)
    ImageView ivReciverAdder;
    @BindView(R.id.llAttachmentArea)
    LinearLayout llAttachmentArea;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;
    @BindView(R.id.iv_reciver_adder_test)
    ImageView ivReciverAdderTest;
    @BindView(R.id.iv_reciver_minus)
    ImageView ivReciverMinus;
    @BindView(R.id.ll_post_reciver)
    LinearLayout llPostReciver;
    @BindView(R.id.receiver)
    LeeContactsView receiver;

    private String action;
    private String mailGuid;
    private Mail original;
    private Mail mail;
    private WebView mWebView;
    private boolean pageLoaded;
    private List<AttachInfo> oldAttachInfos = new ArrayList<>();
    private ArrayList<String> photoPaths = new ArrayList<>();
    private int MAX_ATTACHMENT_COUNT = 9;
    private Dialog bottomDialog;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_reply_mail, null, false);
    }

    @Override
    protected void initData() {
        action = getIntent().getStringExtra("action");
        mailGuid = getIntent().getStringExtra("mailGuid");
        if ("transpond".equals(action)) {
            toolbarTitle.setText("转发邮件");
        } else {
            toolbarTitle.setText("回复邮件");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (localUser == null) {
            getUser_2();
        }
        ivReciverMinus.setVisibility(View.GONE);
        toolbarBack.setOnClickListener(this);
        toolbarSend.setOnClickListener(this);
        ivReciverAdder.setOnClickListener(this);
        ivReciverAdderTest.setOnClickListener(this);
        ivReciverMinus.setOnClickListener(v -> new AlertDialog(this).builder().setTitle("提示")
                .setMsg("是否清空联系人？")
                .setPositiveButton("确定", v1 -> {
                    receiver.clear();
                    ivReciverMinus.setVisibility(View.GONE);
                    SendState();
                }).setNegativeButton("取消", v1 -> {
                }).show());
        etTitle.addTextChangedListener(this);
        tvAttachment.setOnClickListener(v -> {
            View bottomView = LayoutInflater.from(ReplyMailActivity.this).inflate(R.layout.view_attachment_bottom, null);
            initDialog(bottomView);
            bottomDialog.show();
            bottomView.findViewById(R.id.tvPic).setOnClickListener(v1 -> ReplyMailActivityPermissionsDispatcher.onPickPhotoWithPermissionCheck(ReplyMailActivity.this));
            bottomView.findViewById(R.id.tvFile).setOnClickListener(v1 -> ReplyMailActivityPermissionsDispatcher.onPickDocWithPermissionCheck(ReplyMailActivity.this));
        });
        initWebView();
        SendState();
        mPresenter.getMail(mailGuid);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /*原邮件*/
    @Override
    public void getMail(Mail mail) {
        if (mail == null) return;
        original = mail;
        List<UserInfo> users = new ArrayList<>();
        if ("reply".equals(action) || "replyAll".equals(action)) {
            etTitle.setText("回复：" + mail.getSubject());
            UserInfo from = new UserInfo();
            from.setUserGuid(mail.getFromUserGuid());
            from.setDisplayName(mail.getFromDispName());
            users.add(from);
            if ("replyAll".equals(action) && mail.getImportance() == 0) {
                users.addAll(CommUtil.getUsersFromMail(mail));
                Mail cs = new Mail();
                cs.setTouserGuidList(mail.getChaoSongUserGuidList());
                cs.setTouserDispNameList(mail.getChaoSongUserDispNameList());
                users.addAll(CommUtil.getUsersFromMail(cs));
            }
            for (int i = users.size() - 1; i >= 0; i--) {
                if (users.get(i).getUserGuid().equals(localUser.getUserGuid()))
                    users.remove(i);
            }
        } else {
            etTitle.setText("转发：" + mail.getSubject());
            if (mail.getAttachInfos() != null)
                oldAttachInfos = mail.getAttachInfos();
        }
        receiver.clear();
        receiver.addUserList(users);
        ivReciverMinus.setVisibility(receiver.getUserInfos().size() > 0 ? View.VISIBLE : View.GONE);
        showAttachments();
        showOriginal();
        SendState();
    }

    @Override
    public void toRead() {
    }

    private void initWebView() {
        mWebView = new WebView(this);
        DataUtil.initWebView(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                pageLoaded = true;
                showOriginal();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl("file:///android_asset/html/content.html");
        frWebView.addView(mWebView);
    }

    private void showOriginal() {
        if (!pageLoaded || original == null || mWebView == null) return;
        JSONObject json = new JSONObject();
        try {
            json.put("content", getQuote());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mWebView.loadUrl(String.format("javascript:setContentInfo(%s);", json));
    }

    /*原邮件的引用：信头加正文*/
    private String getQuote() {
        return "<br><br>------------------ 原始邮件 ------------------<br>"
                + "发件人：" + TextUtils.htmlEncode(String.valueOf(original.getFromDispName())) + "<br>"
                + "发送时间：" + TextUtils.htmlEncode(String.valueOf(original.getSendTime())) + "<br>"
                + "收件人：" + TextUtils.htmlEncode(String.valueOf(original.getTouserDispNameList())) + "<br>"
                + "主题：" + TextUtils.htmlEncode(String.valueOf(original.getSubject())) + "<br><br>"
                + (original.getMailContent() == null ? "" : original.getMailContent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbarBack:
                UiUtils.hindKeyBoard(this, v);
                cancelReply();
                break;
            case R.id.toolbarSend:
                SendMail();
                break;
            case R.id.iv_reciver_adder:
            case R.id.iv_reciver_adder_test:
                DataHolder.getInstance().setValue(new ArrayList<>(receiver.getUserInfos()));
                startActivity(new Intent(this, OUTreeActivity.class));
                break;
        }
    }

    /*选择联系人的结果*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        if (event.getCode() == 1 && event.getValue() instanceof List) {
            receiver.clear();
            receiver.addUserList((List<UserInfo>) event.getValue());
            ivReciverMinus.setVisibility(receiver.getUserInfos().size() > 0 ? View.VISIBLE : View.GONE);
            SendState();
        }
    }

    void cancelReply() {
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
    public void onBackPressed() {
        cancelReply();
    }

    void SendState() {
        if (original == null || UiUtils.isEtEmpty(etTitle) || receiver.getUserInfos().size() == 0) {
            toolbarSend.setEnabled(false);
        } else {
            toolbarSend.setEnabled(true);
        }
    }

    private void SendMail() {
        mail = new Mail();
        mail.setSubject(etTitle.getText().toString().trim());
        mail.setMailContent(WriteMailActivity.toHtml(etDetails.getText().toString()) + getQuote());
        mail.setFromUserGuid(localUser.getUserGuid());
        mail.setFromDispName(localUser.getDisplayName());
        mail.setOwnerUserGuid(localUser.getUserGuid());
        mail.setTouserGuidList(receiver.getUserIdList());
        mail.setTouserDispNameList(receiver.getUserNameList());
        mail.setImportance(chQfdx.isChecked() ? 1 : 0);
        mail.setNeedTaskMonitor(chRwyj.isChecked() ? 1 : 0);
        mail.setIsRtxhandle(chDxtt.isChecked() ? 1 : 0);
        mail.setAttachInfos(oldAttachInfos);
        mail.setHasAttach(oldAttachInfos.size() + photoPaths.size());
        mail.setOutMailGuid("0");
        mail.setHaveRead(1);
        mail.setBoxTypeGuid(Enum.BoxTypes.OutBox);
        if (photoPaths.size() == 0)
            mPresenter.sendMail(mail);
        else
            mPresenter.upload(mail.getMailGuid(), Enum.ClientTag.DBMail, getFileBody());
    }

    /*附件上传完成*/
    @Override
    public void noContent(int flag) {
        mPresenter.sendMail(mail);
    }

    @Override
    public void getSendMail(Mail mail) {
        EventBus.getDefault().post(new MainEvent<String>(2, "success"));
        showResult(true, true);
    }

    @Override
    public void getSaveMail(Mail mail) {
    }

    @Override
    public void errorMessage(String msg) {
        showMessage("发送失败");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SendState();
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onPickPhoto() {
        if (photoPaths.size() == MAX_ATTACHMENT_COUNT) {
            showMessage(String.format("最多可上传%s个附件", MAX_ATTACHMENT_COUNT));
        } else {
            DataUtil.onPickPhoto(this, photoPaths, MAX_ATTACHMENT_COUNT);
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onPickDoc() {
        if (photoPaths.size() == MAX_ATTACHMENT_COUNT) {
            showMessage(String.format("最多可上传%s个附件", MAX_ATTACHMENT_COUNT));
        } else {
            DataUtil.onPickDoc(this, photoPaths, MAX_ATTACHMENT_COUNT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReplyMailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == DataUtil.REQUEST_CODE_PHOTO && data.getStringArrayListExtra(DataUtil.KEY_SELECTED_PHOTOS) != null) {
                photoPaths = new ArrayList<>(data.getStringArrayListExtra(DataUtil.KEY_SELECTED_PHOTOS));
            } else if (requestCode == DataUtil.REQUEST_CODE_DOC && data.getStringArrayListExtra(DataUtil.KEY_SELECTED_DOCS) != null) {
                photoPaths = new ArrayList<>(data.getStringArrayListExtra(DataUtil.KEY_SELECTED_DOCS));
            }
        }
        showAttachments();
        dismiss();
    }

    private void showAttachments() {
        llAttachmentArea.removeAllViews();
        for (AttachInfo item : oldAttachInfos) {
            llAttachmentArea.addView(CommUtil.getAttachView(this, item.getAttachFileName()));
        }
        for (String path : photoPaths) {
            final String fileName = new File(path).getName();
            View subView = LayoutInflater.from(this).inflate(R.layout.view_attachment, null);
            ((ImageView) subView.findViewById(R.id.ivFile)).setImageDrawable(CommUtil.getAttachmentIcon(this, fileName));
            ((TextView) subView.findViewById(R.id.tvFileName)).setText(fileName);
            subView.setOnClickListener(v -> CommUtil.openFile(this, new File(path)));
            subView.findViewById(R.id.ivClose).setOnClickListener(v ->
                    new AlertDialog(this).builder().setTitle("是否删除该附件？")
                            .setPositiveButton("确认", ok -> {
                                photoPaths.remove(path);
                                llAttachmentArea.removeView(subView);
                            }).setNegativeButton("取消", no -> {
                    }).show());
            llAttachmentArea.addView(subView);
        }
    }

    private MultipartBody getFileBody() {
        return MultipartBodyHelper.filesToMultipartBody("key", photoPaths.toArray(new String[photoPaths.size()]), MediaType.parse("image/*"));
    }

    private void initDialog(View inflate) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private void dismiss() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView == null) return;
        mWebView.setWebViewClient(null);
        mWebView = null;
    }
}
