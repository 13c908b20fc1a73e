/*
 * Lets the user compose and send an external mail: a title, a body, recipients chosen in a
 * separate picker screen and optional photo or document attachments. Recipients come back as a
 * MainEvent over EventBus. Attachments are picked only after a storage permission check done by
 * WriteExternalMailActivityPermissionsDispatcher. Sending runs in a fixed order: showLoading, then
 * getNewMail, then either a direct sendExtMail or an attachment upload first. Presenter callbacks
 * record the result, post a MainEvent with code 2 and drive the progress HUD to its final label.
 * The Send button stays disabled until there is a title and at least one recipient.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.ExtMail;
import com.normelia.moa.mvp.model.entity.ExternalMailDetails;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.ExternalPresenter;
import com.normelia.moa.mvp.view.mail.ExternalDetailsView;
import com.normelia.moa.ui.activity.TreeList.ExtNode;
import com.normelia.moa.ui.adapter.CompleMailReciverAdapter;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.DataUtil;
import com.normelia.moa.uitils.MultipartBodyHelper;
import com.normelia.moa.widget.LeeContactsView;

import info.wangchen.simplehud.SimpleHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class WriteExternalMailActivity extends WEActivity<ExternalPresenter> implements ExternalDetailsView, View.OnClickListener, View.OnFocusChangeListener, TextWatcher {

    @Override
    public void getMail(ExternalMailDetails externalMailDetails) {

    }

    /**
     * Continues a send by passing the mail built in getNewMail to realSendMail, so it relies on
     * SendOrSave having run first; the flag is ignored.
     */
    @Override
    public void noContent(int flag) {
        realSendMail();
    }

    /**
     * Records a failure: with sendCode set to 0, the event posted is always "failed" and the HUD
     * ends without the success icon and does not close the activity.
     */
    @Override
    public void errorMessage(String msg) {
        sendCode = 0;
        EventBus.getDefault().post(new MainEvent<String>(2, (sendCode == 1) ? "success" : "failed"));
        // Set to 99 so the first tick of the runnable lands exactly on 100, where the result label
        // and icon are applied.
        currentProgress = 99;
        // Relies on handler and runnable created by simulateProgressUpdate during showLoading.
        handler.postDelayed(runnable, 50);
    }

    @BindView(R.id.tvSender)
    TextView tvSender;
    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    @BindView(R.id.ll_post_reciver)
    LinearLayout llPostReciver;
    @BindView(R.id.etReciver)
    TextInputEditText etReciver;
    @BindView(R.id.iv_reciver_adder)
    ImageView ivReciverAdder;
    @BindView(R.id.receiver)
    LeeContactsView receiver;
    @BindView(R.id.ll_addSend)
    LinearLayout LlAddSend;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    /**
     * Registers this activity with EventBus so onEventMainThread receives recipient selections.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @BindView(R.id.toolbarBack)
    LeeButton toolbarBack;
    @BindView(R.id.toolbarSend)
    LeeButton toolbarSend;

    private KProgressHUD hud;
    /**
     * Created in simulateProgressUpdate but first posted only by BackInfo or errorMessage, once
     * the server reply is in.
     */
    Handler handler;
    Runnable runnable;
    /**
     * 0 means send and 1 means save as draft; it selects the HUD style in showLoading, the result
     * label in the runnable and whether realSendMail calls sendExtMail.
     */
    int sendState = 0;
    int addType = 0;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_write_externalmail, null, false);

    }

    @Override
    protected void initData() {
        toolbarTitle.setText("写邮件");
        setSupportActionBar(toolbar);
        // Reloaded here because the next line dereferences localUser.
        if (localUser == null) {
            reloadUser();
        }
        tvSender.setText(localUser.getDisplayName());
        init();
        // Despite its name, wires every click, text-change and focus listener used by the form.
        onTextChangeListener();
    }

    /**
     * Starts empty and backs the recipient suggestion adapter.
     */
    UserInfo[] people;
    @BindView(R.id.iv_reciver_adder_test)
    ImageView ivReciverAdderTest;
    @BindView(R.id.iv_reciver_minus)
    ImageView ivReciverMinus;

    ArrayAdapter<UserInfo> revicerAdapter;

    private void init() {
        people = new UserInfo[]{};
        revicerAdapter = new CompleMailReciverAdapter<>(WriteExternalMailActivity.this, R.layout.person_layout, people);
        tvAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View bottomView = LayoutInflater.from(WriteExternalMailActivity.this).inflate(R.layout.view_attachment_bottom, null);
                initDialog(bottomView);
                bottomDialog.show();
                TextView tvPic = bottomView.findViewById(R.id.tvPic);
                TextView tvFile = bottomView.findViewById(R.id.tvFile);
                // Both options go through the dispatcher, so the picker opens at once if storage
                // permission is held and otherwise only after the user grants it.
                tvPic.setOnClickListener(v1 -> WriteExternalMailActivityPermissionsDispatcher.onPickPhotoWithPermissionCheck(WriteExternalMailActivity.this));
                tvFile.setOnClickListener(v1 -> WriteExternalMailActivityPermissionsDispatcher.onPickDocWithPermissionCheck(WriteExternalMailActivity.this));
            }
        });
    }


    /**
     * Builds, but does not start, the HUD finishing animation. Once posted at 99, each 50 ms tick
     * adds 1: at 100 the result is shown, at 129 (about 1.45 s later) the HUD is dismissed, and at
     * 131 the ticks stop.
     */
    private void simulateProgressUpdate() {
        // A maximum of 130 makes the bar run visibly from 100 to its end after the reply arrives.
        hud.setMaxProgress(130);
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                currentProgress++;
                hud.setProgress(currentProgress);
                if (currentProgress == 100) {
                    if (sendState == 0) {
                        // Only for a real send; a draft save keeps its existing label.
                        if (sendCode == 1) {
                            hud.setLabel("发送成功");
                        } else {
                            hud.setLabel("发送失败");
                        }
                    }
                    hud.setDetailsLabel("  ");
                    ImageView iconView = new ImageView(WriteExternalMailActivity.this);
                    // A failure leaves a blank ImageView, which replaces the spinner without
                    // showing an icon.
                    if (sendCode == 1) {
                        iconView.setBackgroundResource(R.drawable.simplehud_success);
                    }
                    hud.setCustomView(iconView);
                }

                // This is the same as currentProgress < 131, so the runnable keeps rescheduling
                // itself until it has run with 130.
                if (currentProgress < 100 || currentProgress >= 100 && currentProgress < 131) {
                    handler.postDelayed(this, 50);
                }
                if (currentProgress == 129) {
                    hud.dismiss();
                    // The screen closes only on success, so after a failure the draft stays open
                    // for another attempt.
                    if (sendCode == 1) {
                        finish();
                    }
                }
            }
        };
    }

    /**
     * The system back key closes at once, without the discard prompt that the toolbar back button
     * shows; finish adds the exit animation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    void onTextChangeListener() {
        toolbarBack.setOnClickListener(this);
        toolbarSend.setOnClickListener(this);
        ivReciverAdder.setOnClickListener(this);
        etTitle.setOnClickListener(this);
        etDetails.setOnClickListener(this);
        // Each text change re-runs SendState through afterTextChanged, so the Send button tracks
        // the title and recipient state.
        etTitle.addTextChangedListener(this);
        etReciver.addTextChangedListener(this);
        etDetails.addTextChangedListener(this);
        etTitle.setOnFocusChangeListener(this);
        etReciver.setOnFocusChangeListener(this);
        etDetails.setOnFocusChangeListener(this);
        ivReciverAdderTest.setOnClickListener(this);
        ivReciverMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinuxReciver();
            }
        });
    }

    /**
     * After the user confirms, it clears all recipients, hides the clear icon and re-evaluates
     * Send, which becomes disabled because the list is now empty.
     */
    void MinuxReciver() {
        new AlertDialog(this).builder().setTitle("提示")
                .setMsg("是否清空联系人？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receiver.clear();
                        ivReciverMinus.setVisibility(View.GONE);
                        SendState();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbarBack:
                UiUtils.hindKeyBoard(this,v);
                cancelWriteMail();
                break;
            case R.id.toolbarSend:
                // Must be set to 0 before SendOrSave so that showLoading builds the determinate
                // HUD and realSendMail actually sends.
                sendState = 0;
                SendOrSave();
                break;
            case R.id.etTitle:
                etCheck();
                break;

            case R.id.etDetails:
                etCheck();
                break;

            // Both adder icons open the same picker; its result comes back as a MainEvent with
            // code 1.
            case R.id.iv_reciver_adder:
                addType = 0;
                turnToOUTree();
                break;

            case R.id.iv_reciver_adder_test:
                addType = 0;
                turnToOUTree();
                break;
        }
    }

    /**
     * Closes without asking only when title, body and recipients are all empty; otherwise the user
     * must confirm discarding.
     */
    void cancelWriteMail() {
        if (etTitle.getText().toString().equals("") &&
                etDetails.getText().toString().equals("") && receiver.getUserInfos().size() <= 0) {
            finish();
        } else {
            new AlertDialog(this).builder().setTitle("提示")
                    .setMsg("是否放弃撰写邮件？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();

        }
    }


    /**
     * Started without a result request; the chosen nodes arrive later in onEventMainThread.
     */
    void turnToOUTree() {
        Intent intent = new Intent(this, ExtMailDepActivity.class);
        startActivity(intent);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.etTitle:
                    etCheck();
                    break;

                case R.id.etReciver:
                    etCheck();
                    break;

                case R.id.etDetails:
                    etCheck();
                    break;
            }
        }
    }

    /**
     * Shows the LlAddSend row (false means show) and collapses the recipient view if it is
     * expanded.
     */
    void etCheck() {
        LlAddSendShow(false);
        if (receiver.getExpand()) {
            receiver.toggle();
        }
    }

    void LlAddSendShow(boolean hide) {
        if (hide) {
            LlAddSend.setVisibility(View.GONE);
        } else {
            LlAddSend.setVisibility(View.VISIBLE);
        }
    }

    ExtMail mail;

    /**
     * The order matters: showLoading prepares the HUD and handler that the result callbacks post
     * to, and getNewMail must fill mail before either branch reads it.
     */
    private void SendOrSave() {
        showLoading();
        getNewMail();
        // With attachments, the files are uploaded first under the mail's guid; the send itself
        // then continues from the noContent callback.
        if (photoPaths == null || photoPaths.size() == 0)
            realSendMail();
        else
            mPresenter.upload(mail.getMailGuid(), localUser.getUserGuid(), localUser.getDisplayName(), Enum.ClientTag.WJMAIL, getFileBody());

    }

    /**
     * Does nothing when sendState is 1, so the draft path never calls sendExtMail here.
     */
    private void realSendMail() {
        if (sendState == 0)
            mPresenter.sendExtMail(mail);
    }

    /**
     * Builds a new ExtMail from the current form on each send; recipient names and ids come from
     * the receiver view as two separate lists.
     */
    private void getNewMail() {
        mail = new ExtMail();
        mail.setMailTitle(etTitle.getText().toString());
        mail.setMailContent(etDetails.getText().toString());
        mail.setUserID(localUser.getUserGuid());
        mail.setTouserNameList(receiver.getUserNameList());
        mail.setTouseridList(receiver.getUserIdList());
        mail.setPos("2");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Posts a success event and shows the result; it does not use the progress runnable.
     */
    @Override
    public void getSendMail(Mail mail) {
        EventBus.getDefault().post(new MainEvent<String>(2, "success"));
        showResult(true, true);
    }

    /**
     * 1 means success; it is overwritten by BackInfo with the server code and set to 0 by
     * errorMessage.
     */
    int sendCode = 1;
    @BindView(R.id.etDetails)
    TextInputEditText etDetails;

    @Override
    public void getSaveMail(Mail mail) {
        showSuccessMessageFinish("保存成功");
    }

    /**
     * Stores the server's result code (1 is success), posts the matching event and starts the HUD
     * finishing animation from 99.
     */
    @Override
    public void BackInfo(int code) {
        sendCode = code;
        EventBus.getDefault().post(new MainEvent<String>(2, (sendCode == 1) ? "success" : "failed"));
        currentProgress = 99;
        handler.postDelayed(runnable, 50);
    }

    int currentProgress = 0;

    @Override
    public void showLoading() {
        // Reset for every send so that an earlier run does not leave the bar part-filled.
        currentProgress = 0;
        ImageView imgView = new ImageView(this);
        imgView.setBackgroundResource(R.drawable.spin_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imgView.getBackground();
        animationDrawable.start();
        // A send shows a determinate ring whose runnable waits for the result callback. A draft
        // save shows a SimpleHUD message instead, which hideLoading dismisses.
        if (sendState == 0) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                    .setCustomView(CommUtil.getRoundView(this, R.drawable.spin_myload))
                    .setSize(150, 150)
                    .setLabel("正在发送")
                    .setDetailsLabel("请稍候");
            simulateProgressUpdate();
            hud.show();
        } else {
            SimpleHUD.showLoadingMessage(this, "正在发送...", true);
        }
    }

    @Override
    public void hideLoading() {
        SimpleHUD.dismiss();
    }


    @OnClick(R.id.LlAddSend)
    void LlCheck() {


    }

    /**
     * An empty title with no recipients just closes the screen; otherwise the user chooses between
     * saving a draft (sendState 1) and discarding.
     */
    void SaveMail() {
        if (UiUtils.isEtEmpty(etTitle) && receiver.getUserInfos().size() <= 0) {
            finish();
            this.overridePendingTransition(0, R.anim.mail_exit1);
        } else {
            new AlertDialog(this).builder().setTitle("是否保存草稿")
                    .setPositiveButton("保存草稿", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendState = 1;
                            SendOrSave();
                        }
                    }).setNegativeButton("删除草稿", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    WriteExternalMailActivity.this.overridePendingTransition(0, R.anim.mail_exit1);
                }
            }).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        SendState();
    }

    /**
     * Send is enabled only when the title is non-empty and there is at least one recipient; it is
     * re-checked on start, on text change, after clearing and after picker results.
     */
    void SendState() {
        if (UiUtils.isEtEmpty(etTitle) || receiver.getUserInfos().size() == 0) {
            toolbarSend.setEnabled(false);
        } else {
            toolbarSend.setEnabled(true);
        }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<List<ExtNode>> event) {
        // Only code 1 carries a recipient selection; any other code is ignored.
        if (event.getCode() == 1) {
            if (event.getCode() == 1 && event.getValue().size() > 0) {
                ivReciverMinus.setVisibility(View.VISIBLE);
                List<ExtNode> sendUser = event.getValue();
                List<UserInfo> userInfos = new ArrayList<>();
                for (ExtNode node : sendUser) {
                    // Only nodes whose id contains "user_" become recipients; other nodes are
                    // skipped. The guid is the text after that marker, so "user_42" splits into ""
                    // and "42" and gives "42".
                    if (node.getCurId().indexOf("user_") != -1) {
                        UserInfo info = new UserInfo();
                        info.setDisplayName(node.getTitle());
                        info.setUserGuid(node.getCurId().split("user_")[1]);
                        userInfos.add(info);
                    }
                }
                receiver.addUserList(userInfos);
            }
            // Runs even for an empty selection, so the Send button state is refreshed either way.
            SendState();
        }
    }

    /**
     * Holds the full paths of every attachment, photos and documents alike, in display order.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Shared limit for photos and documents combined.
     */
    private int MAX_ATTACHMENT_COUNT = 9;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onPickPhoto() {
        // Picking is refused only when exactly nine are attached; below that, the picker receives
        // the current list and the limit.
        if (photoPaths.size() == MAX_ATTACHMENT_COUNT) {
            showMessage(String.format("最多可上传%s个附件", MAX_ATTACHMENT_COUNT));
        } else {
            DataUtil.onPickPhoto(this, photoPaths, MAX_ATTACHMENT_COUNT);
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onPickDoc() {
        if (photoPaths.size() == MAX_ATTACHMENT_COUNT) {
            showMessage(String.format("最多可上传%s个附件", MAX_ATTACHMENT_COUNT));
        } else {
            DataUtil.onPickDoc(this, photoPaths, MAX_ATTACHMENT_COUNT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which opens the picker only if the permission was
        // granted.
        WriteExternalMailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case DataUtil.REQUEST_CODE_PHOTO://照片
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The list is replaced rather than appended, so the picker's result is the
                    // complete attachment set.
                    photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getStringArrayListExtra(DataUtil.KEY_SELECTED_PHOTOS));
                }
                break;
            case DataUtil.REQUEST_CODE_DOC://文档
                if (resultCode == Activity.RESULT_OK && data != null) {
                    photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getStringArrayListExtra(DataUtil.KEY_SELECTED_DOCS));
                }
                break;
        }
        // Rebuilds the attachment rows from photoPaths after any result, including a cancel or an
        // unrelated request code, and then closes the bottom sheet.
        llAttachmentArea.removeAllViews();
        for (String path : photoPaths) {
            addThemToView(path);
        }
        dismiss();
    }

    /**
     * Returns the part after the last slash, so "/sdcard/a/b.jpg" gives "b.jpg". A null or empty
     * path, a path with no slash or one ending in "/" is returned unchanged.
     */
    private String getFileName(String path) {
        if (path != null && path.length() > 0) {
            int slash = path.lastIndexOf('/');
            if ((slash > -1) && (slash < (path.length() - 1))) {
                return path.substring(slash + 1);
            }
        }
        return path;
    }

    /**
     * Tags each attachment row and is never reset, so tags keep rising across rebuilds.
     */
    private int fileCount = 0;
    @BindView(R.id.llAttachmentArea)
    LinearLayout llAttachmentArea;
    private Dialog bottomDialog;

    /**
     * Adds one attachment row: an icon chosen from the file name, the name itself and a close
     * button.
     */
    private void addThemToView(String path) {
        final String fileName = getFileName(path);
        View subView = LayoutInflater.from(this).inflate(R.layout.view_attachment, null);
        subView.setTag(fileCount++);
        ImageView ivLocal = subView.findViewById(R.id.ivFile);
        TextView tvLocal = subView.findViewById(R.id.tvFileName);
        ImageView ivClose = subView.findViewById(R.id.ivClose);
        ivLocal.setImageDrawable(CommUtil.getAttachmentIcon(this, fileName));
        tvLocal.setText(fileName);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setColorFilter(ContextCompat.getColor(this, R.color.bg_status));
        // Tapping the row opens the file; the close button asks before removing it.
        subView.setOnClickListener(v -> {
            CommUtil.openFile(this, new File(path));
        });
        ivClose.setOnClickListener(v -> {
            showFileDialog(fileName, subView);
        });
        llAttachmentArea.addView(subView);

    }

    /**
     * Confirming plays the exit animation, then removes the row and its path. The removal is
     * posted to the layout so it runs after the animation callback has returned.
     */
    private void showFileDialog(String fileName, View subView) {
        new AlertDialog(this).builder().setTitle("是否删除该附件？")
                .setPositiveButton("确认", ok -> {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_exit);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            llAttachmentArea.post(new Runnable() {
                                @Override
                                public void run() {
                                    llAttachmentArea.removeView(subView);
                                    removeByFileName(fileName);
                                }
                            });
                        }
                    });
                    subView.startAnimation(animation);
                }).setNegativeButton("取消", v -> {
            dismiss();
        }).show();
    }

    /**
     * Matches by file name only and stops at the first hit, so when two paths share a name only
     * the earliest is removed.
     */
    private void removeByFileName(String fileName) {
        for (int i = 0; i < photoPaths.size(); i++) {
            if (fileName.equals(getFileName(photoPaths.get(i)))) {
                photoPaths.remove(i);
                return;
            }
        }
    }

    /**
     * Turns the given view into a full-width sheet anchored to the bottom of the screen, with no
     * window padding and the BottomDialog animation.
     */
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

    private MultipartBody getFileBody() {
        return MultipartBodyHelper.filesToMultipartBody("key", photoPaths.toArray(new String[photoPaths.size()]), MediaType.parse("image/*"));
    }


    /**
     * Does nothing when the sheet was never created or is already hidden.
     */
    private void dismiss() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Every way of closing, including back and the result timer, gets the same exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.mail_exit1);
    }
}
