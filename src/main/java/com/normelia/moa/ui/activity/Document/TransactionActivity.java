/*
 * Lets the user act on a workflow item in one of three modes chosen from the intent: finishing it,
 * signing a read item with an opinion, or sending it on to handlers and readers. initData hides
 * the recipient and option rows for the first two modes. In send mode it uses the transition guid
 * passed in, or asks the presenter for one, and then loads the default next handlers. Recipients
 * are picked on an organisation-tree screen: turnToOUTree stores the current list in DataHolder,
 * and addType records which list the users returned as event code 1 belong to. Send validates and
 * hands a ParamTransaction, or a bundle notification when finishing, to the presenter, whose
 * success callbacks post event code 3 and close.
 */
package com.normelia.moa.ui.activity.Document;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.normelia.moa.mvp.model.Param.ParamTransaction;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.ParamBundleNotifi;
import com.normelia.moa.mvp.model.entity.Transaction;
import com.normelia.moa.mvp.model.entity.TransactionGuid;
import com.normelia.moa.mvp.model.entity.TransactionList;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.presenter.DocumentPresenter;
import com.normelia.moa.mvp.view.comm.UserInfosView;
import com.normelia.moa.mvp.view.document.TransactionView;
import com.normelia.moa.ui.activity.OUTreeActivity;
import com.normelia.moa.ui.adapter.TransactionViewPapersAdapter;
import com.normelia.moa.uitils.CacheUtils;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.widget.LeeContactsView;
import com.normelia.moa.widget.WrapContentHeightViewPager;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公文办理：选择下一步办理人员、阅读人员，填写意见后发送；签阅意见；办结
 */
public class TransactionActivity extends WEActivity<DocumentPresenter>
        implements TransactionView
        , UserInfosView
        , View.OnClickListener {
    /**
     * Intent extra keys; only the WorkFlowItem is required, and the others fall back to defaults.
     */
    public static final String ARG_TRANSITION_GUID = "TransitionGuid";
    public static final String ARG_WORKFLOW_STATUS = "workflowStatus";
    public static final String ARG_BUTTON_NAME = "buttonName";
    public static final String ARG_WorkFlowItem = "WorkFlowItem";
    /**
     * A button name equal to this label switches the screen into finishing mode.
     */
    private static final String FINISH = "办结";

    @BindView(R.id.toolbarBack)
    LeeButton toolbarBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarSend)
    LeeButton toolbarSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_phoneTips)
    CheckBox cbPhoneTips;
    @BindView(R.id.sp_phoneTips)
    Spinner spPhoneTips;
    @BindView(R.id.tv_isShowTrans)
    TextView tvIsShowTrans;
    @BindView(R.id.etMyTransaction)
    TextInputEditText etTransacions;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager mPager;
    @BindView(R.id.ll_trans)
    LinearLayout llTrans;
    @BindView(R.id.receiver_pb)
    LeeContactsView receiverPb;
    @BindView(R.id.btn_pb_set)
    LeeButton setPbReceiver;
    @BindView(R.id.btn_pb_c)
    LeeButton clearPbReceiver;
    @BindView(R.id.receiver_yd)
    LeeContactsView receiverYd;
    @BindView(R.id.btn_yd_set)
    LeeButton setYdReceiver;
    @BindView(R.id.btn_yd_c)
    LeeButton clearYdReceiver;
    @BindView(R.id.tv_current_step)
    TextView tvCurrentStep;
    @BindView(R.id.tv_trans_pbName)
    TextView pbName;
    @BindView(R.id.ll_select_yd)
    LinearLayout llSelectYd;
    @BindView(R.id.llLabel)
    LinearLayout llLabel;
    @BindView(R.id.llUsers)
    LinearLayout llUsers;

    /**
     * 0 selects the handler list and 1 the reader list; set before the organisation tree opens and
     * read when its selection comes back.
     */
    int addType = 0;
    /**
     * Tracks whether llTrans is shown; flipped by taps on tvIsShowTrans.
     */
    boolean isShowTeans = false;
    int workflowStatus = Enum.WorkflowStatus.ToDo;
    private String buttonName = "";
    private String transitionGuid;
    private WorkFlowItem mWorkFlowItem;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_transaction, null, false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            transitionGuid = intent.getStringExtra(ARG_TRANSITION_GUID);
            workflowStatus = intent.getIntExtra(ARG_WORKFLOW_STATUS, Enum.WorkflowStatus.ToDo);
            // Null-checked so buttonName keeps its empty default, which keeps isFinish false.
            if (intent.getStringExtra(ARG_BUTTON_NAME) != null) {
                buttonName = intent.getStringExtra(ARG_BUTTON_NAME);
            }
            mWorkFlowItem = (WorkFlowItem) intent.getSerializableExtra(ARG_WorkFlowItem);
        }
        // Every later step uses the item, so without it the activity closes.
        if (mWorkFlowItem == null) {
            finish();
            return;
        }

        toolbarTitle.setText(buttonName);
        tvCurrentStep.setText(mWorkFlowItem.getActivityName());
        tvIsShowTrans.setOnClickListener(view -> {
            isShowTeans = !isShowTeans;
            llTrans.setVisibility(isShowTeans ? View.VISIBLE : View.GONE);
        });
        mPager.setAdapter(new TransactionViewPapersAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(mPager);

        setPbReceiver.setOnClickListener(this);
        clearPbReceiver.setOnClickListener(this);
        setYdReceiver.setOnClickListener(this);
        clearYdReceiver.setOnClickListener(this);

        // Branch order matters: the finish check wins over ToRead, and only the last two branches
        // load recipients. When no transition guid is known, it is looked up first and
        // getTransactionGuid loads the users; with a guid, the users load at once and the button
        // name labels the step.
        if (isFinish()) {
            //办结：不再发送给他人
            llLabel.setVisibility(View.GONE);
            llUsers.setVisibility(View.GONE);
            llSelectYd.setVisibility(View.GONE);
            cbPhoneTips.setVisibility(View.GONE);
            spPhoneTips.setVisibility(View.GONE);
            tvIsShowTrans.setVisibility(View.GONE);
            etTransacions.setVisibility(View.GONE);
        } else if (workflowStatus == Enum.WorkflowStatus.ToRead) {
            //签阅：只填写意见
            llLabel.setVisibility(View.GONE);
            llUsers.setVisibility(View.GONE);
            llSelectYd.setVisibility(View.GONE);
        } else if (transitionGuid == null) {
            mPresenter.getTransitionGuid(mWorkFlowItem.getActivityGuid(), mWorkFlowItem.getProcessVersionGuid());
        } else {
            pbName.setText(buttonName);
            mPresenter.getNextUsers(transitionGuid, mWorkFlowItem.getProcessVersionGuid());
        }
    }

    /**
     * Exact text comparison; any other name, including the empty default, leads to the read or
     * send path.
     */
    private boolean isFinish() {
        return FINISH.equals(buttonName);
    }

    @Override
    public void getTransactionList(TransactionList lists) {

    }

    @Override
    public void getTransactionGuid(TransactionGuid transactionGuid) {
        // A null reply means there is no next step; transitionGuid stays null and no users are
        // requested.
        if (transactionGuid == null) {
            showMessage("没有可发送的下一步骤");
            return;
        }
        transitionGuid = transactionGuid.getTransitionGuid();
        pbName.setText(transactionGuid.getTransitionName());
        mPresenter.getNextUsers(transitionGuid, mWorkFlowItem.getProcessVersionGuid());
    }

    @Override
    public void getNextUsers(List<UserInfo> userInfos) {
        // Null or empty results leave the handler list and its clear button unchanged.
        if (null != userInfos && userInfos.size() > 0) {
            receiverPb.addUserList(userInfos);
            clearPbReceiver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noContent(int code) {
        // Event code 3 tells subscribers the item was handled, then the screen closes with a
        // success message.
        EventBus.getDefault().post(new MainEvent<>(3));
        showSuccessMessageFinish("处理成功！");
    }

    @Override
    public void sendBundleNotifi(int code) {
        // Finishing also calls CacheUtils.setBundleNun before posting the same event code 3.
        CacheUtils.setBundleNun(this);
        EventBus.getDefault().post(new MainEvent<>(3));
        showSuccessMessageFinish("办结成功！");
    }

    private void turnToOUTree() {
        // Puts the current users of the side chosen by addType into DataHolder before opening the
        // tree screen.
        DataHolder.getInstance().setValue(addType == 0 ? receiverPb.getUserInfos() : receiverYd.getUserInfos());
        UiUtils.startActivity(OUTreeActivity.class);
    }

    //显示是否清空联系人
    private void showTips(int state) {
        // Asks for confirmation first; state 0 clears the handler list, and any other value clears
        // the reader list, hiding the matching clear button.
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("是否清空联系人？")
                .setPositiveButton("确定", (view) -> {
                    if (state == 0) {
                        receiverPb.clear();
                        clearPbReceiver.setVisibility(View.GONE);
                    } else {
                        receiverYd.clear();
                        clearYdReceiver.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton("取消", (view) -> {
                }).show();
    }

    private ParamTransaction getParam() {
        ParamTransaction param = new ParamTransaction();
        // The opinion is trimmed, handlers and readers are turned into maps by
        // CommUtil.getUserMap, and ToRead status sends a read action while every other status
        // sends a flow action.
        param.setLoginUserGuid(localUser.getUserGuid());
        param.setLoginUserName(localUser.getDisplayName());
        param.setOpinion(etTransacions.getText().toString().trim());
        param.setWorkItemGuid(mWorkFlowItem.getWorkItemGuid());
        param.setTransitionGuid(transitionGuid);
        param.setWorkType(Enum.WorkType.WorkOfficial);
        param.setNext_Users(CommUtil.getUserMap(receiverPb.getUserInfos()));//办理人
        param.setRead_Usaers(CommUtil.getUserMap(receiverYd.getUserInfos()));//阅读人
        param.setSendMessage(cbPhoneTips.isChecked());
        param.setActionType(workflowStatus == Enum.WorkflowStatus.ToRead ? Enum.WOAction.read : Enum.WOAction.flow);
        return param;
    }

    @Override
    public void onClick(View view) {
        // Set buttons record addType and open the tree; clear buttons only ask for confirmation,
        // with 0 for handlers and 1 for readers.
        switch (view.getId()) {
            case R.id.btn_pb_set://办理人设置
                addType = 0;
                turnToOUTree();
                break;
            case R.id.btn_pb_c://办理人清空
                showTips(0);
                break;
            case R.id.btn_yd_set://阅读人设置
                addType = 1;
                turnToOUTree();
                break;
            case R.id.btn_yd_c:
                showTips(1);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.toolbarBack)
    void Back() {
        finish();
    }

    @OnClick(R.id.toolbarSend)
    void Send() {
        // Finishing skips every check and sends a separate request built from the user guid and
        // work item guid.
        if (isFinish()) {
            mPresenter.sendBundleNotifi(new ParamBundleNotifi(localUser.getUserGuid(), mWorkFlowItem.getWorkItemGuid()));
            return;
        }
        // Handlers are required except when signing a read item, and an opinion is required in
        // both of these modes.
        if (workflowStatus != Enum.WorkflowStatus.ToRead && receiverPb.getUserInfos().size() == 0) {
            showMessage("请选择处理人");
            return;
        }
        if (UiUtils.isEtEmpty(etTransacions)) {
            showMessage("请填写意见");
            return;
        }
        mPresenter.sendTrans(getParam());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        // Code 6 toggles a preset opinion. A checked one is appended to the text. An unchecked one
        // is removed by splitting on its literal text, quoted so regex characters match as-is,
        // then joining the pieces; for example, AgreeOKAgree with Agree unchecked becomes OK, with
        // every occurrence removed.
        if (event.getCode() == 6) {
            Transaction transaction = (Transaction) event.getValue();
            if (transaction.isChecked()) {
                etTransacions.setText(etTransacions.getText() + transaction.getTransactions());
            } else {
                String[] transStr = etTransacions.getText().toString().split(Pattern.quote(transaction.getTransactions()));
                String textStr = "";
                for (int i = 0; i < transStr.length; i++) {
                    textStr = textStr + transStr[i];
                }
                etTransacions.setText(textStr);
            }
        } else if (event.getCode() == 1) {
            // 组织机构中选中的人员
            List<UserInfo> list = (List<UserInfo>) event.getValue();
            // Picked users join the list recorded in addType when the tree was opened; a null or
            // empty pick changes nothing.
            if (list != null && list.size() > 0) {
                if (addType == 0) {
                    receiverPb.addUserList(list);
                    clearPbReceiver.setVisibility(View.VISIBLE);
                } else {
                    receiverYd.addUserList(list);
                    clearYdReceiver.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
