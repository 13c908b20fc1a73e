/*
 * Screen that moves one work-flow item on to its next step. It reads the item and the chosen
 * operation from the launching intent, asks the presenter for the possible next transitions and
 * shows one radio button per transition. Choosing a transition asks the presenter for that step's
 * default handlers, which come back through getDefaultUser (or getSender when action is 4) and
 * replace the handler list. Users picked in the contact tree arrive as an EventBus event, and
 * addType decides which of the two contact lists receives them. Send checks the handlers and
 * opinion, builds a ParamWOFlow from the checked button's tag and the widgets, and passes it to
 * the presenter; the noContent callback then posts a MainEvent with code 3 and closes the screen.
 */
package com.normelia.moa.ui.activity.WO;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.LeeRadioGroup;
import com.normelia.moa.R;
import com.normelia.moa.app.DataHolder;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.Param.ParamWOFlow;
import com.normelia.moa.mvp.model.entity.Transaction;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowTransition;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.presenter.WOPresenter;
import com.normelia.moa.mvp.view.comm.UserInfosView;
import com.normelia.moa.mvp.view.wo.WOTransactionView;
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
 * Serves as the presenter's view for both the transaction and the user-info callbacks, and as the
 * click listener for the four set and clear buttons wired in initListenter.
 */
public class WOTransactionActivity extends WEActivity<WOPresenter>
        implements  WOTransactionView
        ,UserInfosView
        ,View.OnClickListener {
    /**
     * Intent extra keys: the first two must hold Serializable WorkFlowItem and
     * WorkFlowsActivityOperation values, and the third holds an int that getAction reads.
     */
    public static final String ARG_WorkFlowItem = "WorkFlowItem";
    public static final String ARG_WorkFlowsActivityOperation = "WorkFlowsActivityOperation";
    public static final String ARG_Action = "action";

    @BindView(R.id.toolbarBack)
    LeeButton toolbarBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarSend)
    LeeButton toolbarSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.cb_phoneTips)
    CheckBox cbPhoneTips;
    @BindView(R.id.sp_phoneTips)
    Spinner spPhoneTips;
    @BindView(R.id.tv_current_step)
    TextView tvCurrentStep;
    @BindView(R.id.tv_current_action)
    TextView tvCurrentAction;
    @BindView(R.id.rgStep)
    LeeRadioGroup rgStep;
    @BindView(R.id.llLabel)
    LinearLayout llLabel;
    @BindView(R.id.btn_pb_set)
    LeeButton btnPbSet;
    @BindView(R.id.tv_trans_pbName)
    TextView tvTransPbName;
    @BindView(R.id.btn_pb_c)
    LeeButton btnPbC;
    @BindView(R.id.receiver_pb)
    LeeContactsView receiverPb;
    @BindView(R.id.btn_yd_set)
    LeeButton btnYdSet;
    @BindView(R.id.tv_trans_pyName)
    TextView tvTransPyName;
    @BindView(R.id.btn_yd_c)
    LeeButton btnYdC;
    @BindView(R.id.receiver_yd)
    LeeContactsView receiverYd;
    @BindView(R.id.ll_select_yd)
    LinearLayout llSelectYd;
    @BindView(R.id.llUsers)
    LinearLayout llUsers;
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
    @BindView(R.id.llStep)
    LinearLayout llStep;
    @BindView(R.id.llSMS)
    LinearLayout llSMS;

    /**
     * Chooses where the next contact-tree result goes: 0 fills receiverPb and any other value
     * fills receiverYd; onClick sets it just before opening the tree.
     */
    int addType = 0;
    /**
     * Mirrors whether llTrans is visible; each tap on tvIsShowTrans flips both together.
     */
    boolean isShowTeans = false;
    int workflowStatus;
    /**
     * Mode taken from the intent, 0 when the extra is absent. A value of 3 hides the step, label,
     * user and SMS sections and makes Send skip its checks, and 4 fixes the handler to the item's
     * sender.
     */
    private int action = 0;

    private WorkFlowItem mWorkFlowItem;
    private WorkFlowsActivityOperation mWorkFlowsActivityOperation;
    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_wo_transaction,null,false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are cast directly, so an extra of another Serializable type throws
            // ClassCastException here.
            mWorkFlowItem = (WorkFlowItem) intent.getSerializableExtra(ARG_WorkFlowItem);
            mWorkFlowsActivityOperation = (WorkFlowsActivityOperation) intent.getSerializableExtra(ARG_WorkFlowsActivityOperation);
            getAction();
        }

        if (null == mWorkFlowItem || null == mWorkFlowsActivityOperation) {
            this.finish();
        }

        tvIsShowTrans.setOnClickListener(view -> {
            if (!isShowTeans) {
                isShowTeans = true;
                llTrans.setVisibility(View.VISIBLE);
            }else {
                isShowTeans = false;
                llTrans.setVisibility(View.GONE);
            }
        });

        initWidget();
        initListenter();
    }

    /**
     * Reads the mode extra again from the intent; when there is no intent, action stays at its
     * previous value.
     */
    private void getAction() {
        Intent intent = getIntent();
        if (intent != null) {
            action = intent.getIntExtra(ARG_Action, 0);
        }
    }

    @Override
    public void noContent(int code) {
        // Posts the refresh event before showing the message that closes the screen, so listeners
        // can update their lists.
        EventBus.getDefault().post(new MainEvent<>(3));
        showSuccessMessageFinish("处理成功！");
    }
    @Override
    public void getNextUsers(List<UserInfo> userInfos) {
        // Appends to the current handlers rather than replacing them, and shows the clear button
        // only for a non-empty list.
        if (null != userInfos && userInfos.size() > 0) {
            receiverPb.addUserList(userInfos);
            btnPbC.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void getNextStep(List<WorkFlowTransition> list) {
        // With a null list no buttons are added, nothing is checked, and getParam later sends no
        // transition guid.
        if (null == list) return;
        for (int i = 0;i<list.size();i++){
            WorkFlowTransition transition = list.get(i);
            RadioButton radioButton = getRadioButton(transition);
            rgStep.addView(radioButton);
            // The first transition is checked and its handlers are fetched directly here. Its
            // change listener is set only after check() runs, so that check does not fire it.
            if(i == 0){
                rgStep.check(radioButton.getId());
                // Mode 4 hides the set button, disables the handler list and loads the item's
                // sender in place of the default handlers.
                if (action == 4) {
                    btnPbSet.setVisibility(View.GONE);
                    receiverPb.setEnabled(false);
                    mPresenter.getSender(mWorkFlowItem.getWorkItemGuid());
                }else{
                    mPresenter.getDefaultUser(mWorkFlowItem.getProcessVersionInstanceGuid(),mWorkFlowItem.getProcessVersionGuid(),transition.getToActivityGuid());
                }
            }
            // Each later selection reloads the default handlers for that transition's target
            // activity; in mode 4 this also replaces the sender shown.
            radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> { if (isChecked) mPresenter.getDefaultUser(mWorkFlowItem.getProcessVersionInstanceGuid(),mWorkFlowItem.getProcessVersionGuid(),transition.getToActivityGuid()); });
        }
    }
    //找办理人
    @Override
    public void getDefaultUser(List<UserInfo> userInfos) {
        if (null == userInfos) return;
        // Clearing first keeps handlers from two transitions from mixing when the user switches
        // radio buttons.
        receiverPb.clear();
        receiverPb.addUserList(userInfos);
    }
    @Override
    public void getSender(UserInfo userInfo) {
        if (null == userInfo) return;
        receiverPb.clear();
        receiverPb.addUser(userInfo);
    }

    private void initWidget(){
        // Puts the adapter's pages into the pager and links the tabs to them.
        TransactionViewPapersAdapter adapter = new TransactionViewPapersAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mPager);

        tvCurrentStep.setText(mWorkFlowItem.getActivityName());
        tvCurrentAction.setText(mWorkFlowsActivityOperation.getOperationName());
        // The reply arrives later in getNextStep, which fills rgStep.
        mPresenter.getNextStep(mWorkFlowItem.getWorkItemGuid(), mWorkFlowsActivityOperation.getTransitionGuid());
        if(action == 3){
            llStep.setVisibility(View.GONE);
            llLabel.setVisibility(View.GONE);
            llUsers.setVisibility(View.GONE);
            llSMS.setVisibility(View.GONE);
        }
    }
    private void initListenter(){
        btnPbSet.setOnClickListener(this);
        btnPbC.setOnClickListener(this);
        btnYdSet.setOnClickListener(this);
        btnYdC.setOnClickListener(this);
    }
    /**
     * Gives each button a fresh view id so rgStep.check and findViewById can find it, and stores
     * the transition guid as its tag for getParam to read back.
     */
    private RadioButton getRadioButton(WorkFlowTransition transition){
        if (null == transition) return null;
        RadioButton radioButton = new RadioButton(this);
        radioButton.setId(CommUtil.generateViewId());
        radioButton.setText(transition.getTransitionName());
        radioButton.setTag(transition.getTransitionGuid());
        return radioButton;
    }
    private void turnToOUTree(){
        // Passes receiverPb's current users to the tree screen through the shared DataHolder; the
        // picked users come back as a code-1 MainEvent.
        DataHolder.getInstance().setValue(receiverPb.getUserInfos());
        UiUtils.startActivity(OUTreeActivity.class);
    }
    //显示是否清空联系人
    private void showTips(int state){
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("是否清空联系人？")
                .setPositiveButton("确定",(view)->{
                    if (state == 0){
                        receiverPb.clear();
                        btnPbC.setVisibility(View.GONE);
                    }else {
                        receiverYd.clear();
                        btnYdC.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton("取消",(view)->{
                }).show();
    }
    private ParamWOFlow getParam(){
        ParamWOFlow paramWOFlow = new ParamWOFlow();
        // When no button is checked, the checked id is -1, findViewById returns null and the
        // transition guid stays unset.
        RadioButton radioButton = findViewById(rgStep.getCheckedRadioButtonId());
        if (null != radioButton) paramWOFlow.setTransitionGuid((String) radioButton.getTag());
        // Only receiverPb's users become the next users; receiverYd is not sent.
        paramWOFlow.setNext_Users(CommUtil.getUserMap(receiverPb.getUserInfos()));//收件人
        paramWOFlow.setOpinion(etTransacions.getText().toString().trim());//意见
        paramWOFlow.setWorkItemGuid(mWorkFlowItem.getWorkItemGuid());
        paramWOFlow.setOperationGuid(mWorkFlowsActivityOperation.getOperationGuid());
        paramWOFlow.setSendMessage(cbPhoneTips.isChecked());
        paramWOFlow.setProcessVersionInstanceGuid(mWorkFlowItem.getProcessVersionInstanceGuid());

        return paramWOFlow;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_pb_set://审批人设置
                addType = 0;
                turnToOUTree();
                break;
            case R.id.btn_pb_c://审批清空
                showTips(0);
                break;
            case R.id.btn_yd_set:  //阅读人设置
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
    void Back(){
        finish();
    }

    @OnClick(R.id.toolbarSend)
    void Send(){
        // Every mode except 3 needs at least one handler and a non-empty opinion before anything
        // is sent.
        if (action != 3) {
            if (receiverPb.getUserInfos() == null || receiverPb.getUserInfos().size() == 0) {
                showMessage("请选择处理人");
                return;
            }
            if (UiUtils.isEtEmpty(etTransacions)) {
                showMessage("请填写意见");
                return;
            }
            mPresenter.transitionFlow(getParam());
        } else {
            // Mode 3 sends through the other presenter call without either check, using the same
            // parameters.
            mPresenter.transitionFlowQY(getParam());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread( MainEvent<Transaction> event){
        // Code 6 carries a phrase toggled in the transaction pages: a checked phrase is appended
        // to the opinion and an unchecked one is removed.
        if (event.getCode() == 6) {
            Transaction transaction = event.getValue();
            if (transaction.isChecked()) {
                etTransacions.setText(etTransacions.getText() + transaction.getTransactions());
            } else {
                // Pattern.quote makes the phrase match literally. For example, removing "Agree"
                // from "AgreeOKAgree" splits it into "" and "OK" (split drops the trailing empty
                // part), which join to "OK".
                String[] transStr = etTransacions.getText().toString().split(Pattern.quote(transaction.getTransactions()));
                String textStr = "";
                for (int i = 0; i < transStr.length; i++) {
                    if (!transaction.getTransactions().equals(transStr[i])) {
                        textStr = textStr + transStr[i];
                    }
                }
                etTransacions.setText(textStr);
            }
        }else if (event.getCode() == 1){
            // selected users delivered from the contact tree
            List list = (List) event.getValue();
            // An empty selection changes nothing; an expanded list is collapsed after the new
            // users are added.
            if (event.getCode() == 1 && list.size() > 0) {
                if (addType == 0) {
                    receiverPb.addUserList(list);
                    if(receiverPb.isExpand){
                        receiverPb.toggle();
                    }
                    btnPbC.setVisibility(View.VISIBLE);
                } else {
                    receiverYd.addUserList(list);
                    if(receiverYd.isExpand){
                        receiverYd.toggle();
                    }
                    btnYdC.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void sendBundleNotifi(int size) {
        setBundleNotifi();
    }

    private void setBundleNotifi(){
        CacheUtils.setBundleNun(WOTransactionActivity.this);
        EventBus.getDefault().post(new MainEvent<>(3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the annotated fields and the toolbar click methods to the views of this
        // activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
