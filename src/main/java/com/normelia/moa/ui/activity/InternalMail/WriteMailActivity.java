/*
 * Screen for writing an internal mail, used for a new mail, for a draft passed in as a "mailGuid"
 * extra, and for a mail sent again with recipients taken from DataHolder. Recipient lists come
 * back from OUTreeActivity as an EventBus event with code 1, and addType decides which of the
 * three lists the result replaces. SendOrSave rebuilds the Mail from the form. If new local files
 * were picked, it uploads them first, and the presenter's noContent callback then calls
 * realSendMail. sendState chooses sending or saving, the box type in newMail and the error text.
 * The send button is enabled only when the subject is non-empty and the To list has at least one
 * user.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

//撰写内部邮件（新邮件、草稿、再次发送）
@RuntimePermissions
public class WriteMailActivity extends WEActivity<InternalPresenter> implements InternalSendMailView, InternalDetailsView,
        View.OnClickListener, TextWatcher {

    @BindView(R.id.toolbarSend)
    LeeButton toolbarSend;
    @BindView(R.id.toolbarBack)
    LeeButton toolbarBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    @BindView(R.id.etReciver)
    TextInputEditText etReciver;
    @BindView(R.id.iv_reciver_adder)
    ImageView ivReciverAdder;
    @BindView(R.id.etCS)
    TextInputEditText etCS;
    @BindView(R.id.iv_cs_adder)
    ImageView ivCsAdder;
    @BindView(R.id.ll_cs)
    LinearLayout llCs;
    @BindView(R.id.etMS)
    TextInputEditText etMS;
    @BindView(R.id.iv_ms_adder)
    ImageView ivMsAdder;
    @BindView(R.id.ll_ms)
    LinearLayout llMs;
    @BindView(R.id.ch_qfdx)
    CheckBox chQfdx;
    @BindView(R.id.etDetails)
    TextInputEditText etDetails;
    @BindView(R.id.ll_addSend)
    LinearLayout LlAddSend;
    @BindView(R.id.tvSender)
    TextView tvSender;
    @BindView(R.id.ch_rwyj)
    CheckBox chRwyj;
    @BindView(R.id.ch_dxtt)
    CheckBox chDxtt;
    @BindView(R.id.ll_post_reciver)
    LinearLayout llPostReciver;
    @BindView(R.id.iv_send_adder)
    ImageView ivSendAdder;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;
    @BindView(R.id.llAttachmentArea)
    LinearLayout llAttachmentArea;
    @BindView(R.id.iv_reciver_adder_test)
    ImageView ivReciverAdderTest;
    @BindView(R.id.iv_reciver_minus)
    ImageView ivReciverMinus;
    @BindView(R.id.iv_cs_minus)
    ImageView ivCsMinus;
    @BindView(R.id.iv_ms_minus)
    ImageView ivMsMinus;
    @BindView(R.id.receiver)
    LeeContactsView receiver;
    @BindView(R.id.receiverCs)
    LeeContactsView receiverCs;
    @BindView(R.id.receiverMs)
    LeeContactsView receiverMs;

    /**
     * 0：发送，1：存草稿
     */
    int sendState = 0;
    /**
     * 组织树选人的目标：0收件人，1抄送，2密送
     */
    int addType = 0;
    /**
     * Non-null only when editing a draft; getNewMail copies it into the rebuilt Mail so sending or
     * saving targets that same mail.
     */
    private String draftGuid;
    /**
     * Replaced on every getNewMail call; realSendMail sends it, and upload reads its guid.
     */
    private Mail mail;
    /**
     * Attachments already stored on the draft; they go into the mail unchanged, are counted in
     * hasAttach, and have no remove button in showAttachments.
     */
    List<AttachInfo> oldAttachInfos = new ArrayList<>();
    /**
     * Local paths of picked photos or documents; each picker result replaces the whole list, and
     * these are the only files uploaded before sending.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Limit passed to the pickers; picking is refused when photoPaths holds exactly this many
     * entries.
     */
    private int MAX_ATTACHMENT_COUNT = 9;
    /**
     * Rebuilt each time the attachment row is tapped and dismissed once a picker returns.
     */
    private Dialog bottomDialog;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_write_mail, null, false);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("写邮件");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // initMail reads localUser for the sender name, so it is reloaded first when missing.
        if (localUser == null) {
            reloadUser();
        }
        // The clear button for a list stays hidden until setUsers finds at least one user in it.
        ivReciverMinus.setVisibility(View.GONE);
        toolbarBack.setOnClickListener(this);
        toolbarSend.setOnClickListener(this);
        ivReciverAdder.setOnClickListener(this);
        ivReciverAdderTest.setOnClickListener(this);
        ivReciverMinus.setOnClickListener(v -> minusUsers(receiver, ivReciverMinus));
        etTitle.addTextChangedListener(this);
        // Each tap inflates a new bottom sheet; both entries go through the permission dispatcher
        // before a picker opens.
        tvAttachment.setOnClickListener(v -> {
            View bottomView = LayoutInflater.from(WriteMailActivity.this).inflate(R.layout.view_attachment_bottom, null);
            initDialog(bottomView);
            bottomDialog.show();
            bottomView.findViewById(R.id.tvPic).setOnClickListener(v1 -> pickPhoto());
            bottomView.findViewById(R.id.tvFile).setOnClickListener(v1 -> pickDoc());
        });
        // initMail runs before SendState so recipients from the "again" path already count. A
        // draft loads asynchronously, and getMail calls SendState itself.
        initMail();
        SendState();
    }

    //写邮件独有：发件人、抄送密送、草稿或再次发送（回复页覆写）
    void initMail() {
        tvSender.setText(localUser.getDisplayName());
        // CC and BCC rows start hidden and only LlCheck shows them.
        llCs.setVisibility(View.GONE);
        llMs.setVisibility(View.GONE);
        ivCsMinus.setVisibility(View.GONE);
        ivMsMinus.setVisibility(View.GONE);
        etReciver.setOnClickListener(this);
        etCS.setOnClickListener(this);
        ivCsAdder.setOnClickListener(this);
        etMS.setOnClickListener(this);
        ivMsAdder.setOnClickListener(this);
        ivSendAdder.setOnClickListener(this);
        ivCsMinus.setOnClickListener(v -> minusUsers(receiverCs, ivCsMinus));
        ivMsMinus.setOnClickListener(v -> minusUsers(receiverMs, ivMsMinus));
        Intent intent = getIntent();
        draftGuid = intent.getStringExtra("mailGuid");
        // A draft guid takes priority over the "again" extra; the draft's fields arrive later in
        // getMail.
        if (draftGuid != null) {
            toolbarTitle.setText("草稿");
            mPresenter.getMail(draftGuid);
        } else if (intent.getStringExtra("again") != null) {
            // The stored value is cast to a user list without a check, then cleared so this screen
            // does not read it again.
            if (DataHolder.getInstance().getValue() != null) {
                setUsers(receiver, ivReciverMinus, (List<UserInfo>) DataHolder.getInstance().getValue());
                DataHolder.getInstance().clear();
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Types 0, 1 and 2 passed to turnToOUTree mean To, CC and BCC; the edit fields and the add
        // icons open the same picker.
        switch (v.getId()) {
            case R.id.toolbarBack:
                UiUtils.hindKeyBoard(this, v);
                cancelWriteMail();
                break;
            case R.id.toolbarSend:
                // newMail reads sendState for the box type, so it is set before the mail is built.
                sendState = 0;
                SendOrSave();
                break;
            case R.id.etReciver:
            case R.id.iv_reciver_adder:
            case R.id.iv_reciver_adder_test:
                turnToOUTree(0, receiver);
                break;
            case R.id.etCS:
            case R.id.iv_cs_adder:
                turnToOUTree(1, receiverCs);
                break;
            case R.id.etMS:
            case R.id.iv_ms_adder:
                turnToOUTree(2, receiverMs);
                break;
            case R.id.iv_send_adder:
                LlCheck();
                break;
        }
    }

    //展开抄送、密送
    @OnClick(R.id.ll_addSend)
    void LlCheck() {
        // The add row is hidden, so expanding is one-way; getMail also calls this when a draft has
        // CC or BCC users.
        LlAddSend.setVisibility(View.GONE);
        llCs.setVisibility(View.VISIBLE);
        llMs.setVisibility(View.VISIBLE);
    }

    void turnToOUTree(int type, LeeContactsView view) {
        // Remembered so onEventMainThread knows which list the picker result replaces.
        addType = type;
        // A copy of the current selection is placed in DataHolder before OUTreeActivity starts.
        DataHolder.getInstance().setValue(new ArrayList<>(view.getUserInfos()));
        startActivity(new Intent(this, OUTreeActivity.class));
    }

    /**
     * Asks for confirmation; on confirm it empties the list, hides its clear button and re-checks
     * the send button, and cancel leaves everything as is.
     */
    void minusUsers(LeeContactsView view, ImageView minus) {
        new AlertDialog(this).builder().setTitle("提示")
                .setMsg("是否清空联系人？")
                .setPositiveButton("确定", v -> {
                    view.clear();
                    minus.setVisibility(View.GONE);
                    SendState();
                }).setNegativeButton("取消", v -> {
        }).show();
    }

    void setUsers(LeeContactsView view, ImageView minus, List<UserInfo> users) {
        // Replaces rather than appends: picking 3 users for a list that held 2 leaves 3.
        view.clear();
        view.addUserList(users);
        minus.setVisibility(view.getUserInfos().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /*选择联系人的结果*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        // Any other event code or a non-list value is ignored; the list elements are cast to
        // UserInfo without a check.
        if (event.getCode() == 1 && event.getValue() instanceof List) {
            List<UserInfo> users = (List<UserInfo>) event.getValue();
            if (addType == 1) {
                setUsers(receiverCs, ivCsMinus, users);
            } else if (addType == 2) {
                setUsers(receiverMs, ivMsMinus, users);
            } else {
                // Any addType other than 1 or 2 goes to the To list.
                setUsers(receiver, ivReciverMinus, users);
            }
            SendState();
        }
    }

    void cancelWriteMail() {
        // Closes without asking only when subject, body and To list are all empty; CC or BCC users
        // alone still close without a prompt.
        if (UiUtils.isEtEmpty(etTitle) && UiUtils.isEtEmpty(etDetails) && receiver.getUserInfos().size() <= 0) {
            finish();
        } else {
            new AlertDialog(this).builder().setTitle("是否保存草稿")
                    .setPositiveButton("保存草稿", v -> {
                        // Saving a draft reuses the send path with sendState 1, so the mail goes
                        // to the draft box and a failure reads as a save failure.
                        sendState = 1;
                        SendOrSave();
                    }).setNegativeButton("不保存", v -> finish()).show();
        }
    }

    @Override
    public void onBackPressed() {
        cancelWriteMail();
    }

    void SendState() {
        // Only the subject and the To list matter here; the body, CC and BCC do not affect the
        // button.
        if (UiUtils.isEtEmpty(etTitle) || receiver.getUserInfos().size() == 0) {
            toolbarSend.setEnabled(false);
        } else {
            toolbarSend.setEnabled(true);
        }
    }

    private void SendOrSave() {
        // The mail is rebuilt from the current form on every send or save, so the latest edits are
        // always used.
        getNewMail();
        if (photoPaths.size() == 0)
            realSendMail();
        else
            mPresenter.upload(mail.getMailGuid(), Enum.ClientTag.DBMail, getFileBody());
    }

    private void realSendMail() {
        if (sendState == 0)
            mPresenter.sendMail(mail);
        else
            mPresenter.saveMail(mail);
    }

    void getNewMail() {
        // The body is stored as HTML, so newlines and special characters survive the round trip
        // through getMail.
        newMail(toHtml(etDetails.getText().toString()));
        if (draftGuid != null)
            mail.setMailGuid(draftGuid);
        // CC and BCC are set after newMail because newMail creates a fresh Mail object.
        mail.setChaoSongUserGuidList(receiverCs.getUserIdList());
        mail.setChaoSongUserDispNameList(receiverCs.getUserNameList());
        mail.setSecretUserGuidList(receiverMs.getUserIdList());
        mail.setSecretUserDispNameList(receiverMs.getUserNameList());
    }

    void newMail(String content) {
        mail = new Mail();
        mail.setSubject(etTitle.getText().toString().trim());
        mail.setMailContent(content);
        mail.setFromUserGuid(localUser.getUserGuid());
        mail.setFromDispName(localUser.getDisplayName());
        mail.setOwnerUserGuid(localUser.getUserGuid());
        mail.setTouserGuidList(receiver.getUserIdList());
        mail.setTouserDispNameList(receiver.getUserNameList());
        // Each check box becomes 1 when checked and 0 when not.
        mail.setImportance(chQfdx.isChecked() ? 1 : 0);
        mail.setNeedTaskMonitor(chRwyj.isChecked() ? 1 : 0);
        mail.setIsRtxhandle(chDxtt.isChecked() ? 1 : 0);
        mail.setAttachInfos(oldAttachInfos);
        // Counts draft and new files together, for example 2 draft attachments plus 3 picked files
        // gives 5.
        mail.setHasAttach(oldAttachInfos.size() + photoPaths.size());
        mail.setOutMailGuid("0");
        mail.setHaveRead(1);
        mail.setBoxTypeGuid(sendState == 0 ? Enum.BoxTypes.OutBox : Enum.BoxTypes.DraftBox);
    }

    static String toHtml(String text) {
        // Escapes HTML special characters first, then turns line breaks into tags, for example
        // "a<b\nc" becomes "a&lt;b<br>c".
        return TextUtils.htmlEncode(text).replace("\n", "<br>");
    }

    /*草稿的内容*/
    @Override
    public void getMail(Mail draft) {
        if (draft == null) return;
        etTitle.setText(draft.getSubject());
        if (draft.getMailContent() != null)
            etDetails.setText(Html.fromHtml(draft.getMailContent()).toString());
        setUsers(receiver, ivReciverMinus, toUsers(draft.getTouserGuidList(), draft.getTouserDispNameList()));
        setUsers(receiverCs, ivCsMinus, toUsers(draft.getChaoSongUserGuidList(), draft.getChaoSongUserDispNameList()));
        setUsers(receiverMs, ivMsMinus, toUsers(draft.getSecretUserGuidList(), draft.getSecretUserDispNameList()));
        if (receiverCs.getUserInfos().size() > 0 || receiverMs.getUserInfos().size() > 0)
            LlCheck();
        // Importance and task monitor are checked for any non-zero value, while isRtxhandle is
        // checked only when it equals 1.
        chQfdx.setChecked(draft.getImportance() != 0);
        chRwyj.setChecked(draft.getNeedTaskMonitor() != 0);
        chDxtt.setChecked(draft.getIsRtxhandle() == 1);
        if (draft.getAttachInfos() != null) {
            // The draft's attachment list replaces oldAttachInfos, so it will be sent along with
            // any new files.
            oldAttachInfos = draft.getAttachInfos();
            for (AttachInfo item : oldAttachInfos) {
                llAttachmentArea.addView(CommUtil.getAttachView(this, item.getAttachFileName()));
            }
        }
        SendState();
    }

    /**
     * Splits the semicolon-separated guids and names and pairs them by position. Guids "a;;b" with
     * names "A;X;B" give users a/A and b/B, because empty guids are skipped. A missing name
     * becomes "". When DataUtil.isNullOrEmpty reports the guids as empty, it returns an empty
     * list.
     */
    private List<UserInfo> toUsers(String guids, String names) {
        List<UserInfo> users = new ArrayList<>();
        if (DataUtil.isNullOrEmpty(guids)) return users;
        String[] ids = guids.split(";");
        String[] dispNames = names == null ? new String[0] : names.split(";");
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].isEmpty()) continue;
            UserInfo user = new UserInfo();
            user.setUserGuid(ids[i]);
            user.setDisplayName(i < dispNames.length ? dispNames[i] : "");
            users.add(user);
        }
        return users;
    }

    @Override
    public void toRead() {
    }

    /*附件上传完成*/
    @Override
    public void noContent(int flag) {
        realSendMail();
    }

    @Override
    public void getSendMail(Mail mail) {
        // Posts event code 2 with "success" before showing the result.
        EventBus.getDefault().post(new MainEvent<String>(2, "success"));
        showResult(true, true);
    }

    @Override
    public void getSaveMail(Mail mail) {
        EventBus.getDefault().post(new MainEvent<String>(2, "success"));
        showSuccessMessageFinish("保存成功");
    }

    @Override
    public void errorMessage(String msg) {
        // The server's message is not shown; the text depends only on sendState.
        showMessage(sendState == 0 ? "发送失败" : "保存失败");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only etTitle has this watcher, so subject edits toggle the send button.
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

    void pickPhoto() {
        // The dispatcher checks or requests the permission and calls onPickPhoto once it is
        // granted.
        WriteMailActivityPermissionsDispatcher.onPickPhotoWithPermissionCheck(this);
    }

    void pickDoc() {
        WriteMailActivityPermissionsDispatcher.onPickDocWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets the dispatcher run a pending pick after the user grants
        // permission.
        permissionsResult(requestCode, grantResults);
    }

    void permissionsResult(int requestCode, int[] grantResults) {
        WriteMailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo or document result replaces photoPaths, with a copy of the
        // returned list. The attachment area is redrawn and the sheet closed in every case.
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

    void showAttachments() {
        // Rebuilt from scratch so removed or replaced files do not leave stale views behind.
        llAttachmentArea.removeAllViews();
        for (AttachInfo item : oldAttachInfos) {
            llAttachmentArea.addView(CommUtil.getAttachView(this, item.getAttachFileName()));
        }
        for (String path : photoPaths) {
            final String fileName = new File(path).getName();
            View subView = LayoutInflater.from(this).inflate(R.layout.view_attachment, null);
            ((ImageView) subView.findViewById(R.id.ivFile)).setImageDrawable(CommUtil.getAttachmentIcon(this, fileName));
            ((TextView) subView.findViewById(R.id.tvFileName)).setText(fileName);
            // Tapping a local attachment opens the file; the close icon removes both the path and
            // its view after confirmation.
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
        // Sets the sheet to the full screen width; together with the zero decor padding it spans
        // edge to edge at the bottom.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private void dismiss() {
        // The dialog exists only after the attachment row has been tapped, and onActivityResult
        // calls this anyway.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // Every finish, including those from dialogs and after a successful send or save, uses the
        // mail exit animation.
        super.finish();
        exitTransition();
    }

    void exitTransition() {
        overridePendingTransition(0, R.anim.mail_exit1);
    }
}
