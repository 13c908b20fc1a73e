/*
 * Lets the user send a work item back to an earlier step. initData reads the WorkFlowItem from the
 * intent, shows its current step and asks the presenter for the steps it can go back to.
 * getBackStep turns each step into a radio button whose tag holds that step's work item guid. Send
 * puts the checked tag and the typed opinion into a ParamWOBack for the presenter. noContent posts
 * MainEvent code 3 and closes the screen with a success message.
 */
package com.normelia.moa.ui.activity.WO;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.leelib.widget.LeeRadioGroup;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.Param.ParamWOBack;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.presenter.WOPresenter;
import com.normelia.moa.mvp.view.wo.WOBackView;
import com.normelia.moa.uitils.CommUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单退回：选择之前的环节
 */
public class WOBackActivity extends WEActivity<WOPresenter> implements WOBackView {
    /**
     * Intent extra key; the caller must put a Serializable WorkFlowItem under it.
     */
    public static final String ARG_WorkItem = "workItem";

    @BindView(R.id.tv_current_step)
    TextView tvCurrentStep;
    @BindView(R.id.rgBackStep)
    LeeRadioGroup rgBackStep;
    @BindView(R.id.etBackOpinion)
    TextInputEditText etBackOpinion;

    private WorkFlowItem mWorkFlowItem;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_wo_back, null, false);
    }

    @Override
    protected void initData() {
        mWorkFlowItem = (WorkFlowItem) getIntent().getSerializableExtra(ARG_WorkItem);
        // Without an item there is no guid to query or to send back with, so the screen closes at
        // once.
        if (mWorkFlowItem == null) {
            finish();
            return;
        }
        tvCurrentStep.setText(mWorkFlowItem.getActivityName());
        mPresenter.getBackStep(mWorkFlowItem.getWorkItemGuid());
    }

    @Override
    public void getBackStep(List<WorkFlowItem> workFlowItems) {
        rgBackStep.removeAllViews();
        for (WorkFlowItem item : workFlowItems) {
            RadioButton radioButton = new RadioButton(this);
            // Each button needs a distinct id, because the group checks and reports its selection
            // by id and Send looks the button up by that id.
            radioButton.setId(CommUtil.generateViewId());
            radioButton.setText(String.format("%s（%s）", item.getActivityName(), item.getTransactOrName()));
            radioButton.setTag(item.getWorkItemGuid());
            rgBackStep.addView(radioButton);
            // Only the first button added is checked, so with steps A and B the group starts on A.
            // An empty list leaves nothing checked, and Send then shows the prompt.
            if (rgBackStep.getChildCount() == 1) {
                rgBackStep.check(radioButton.getId());
            }
        }
    }

    @Override
    public void noContent(int code) {
        // Code 3 goes to the default EventBus before the screen closes.
        EventBus.getDefault().post(new MainEvent<>(3));
        showSuccessMessageFinish("退回成功！");
    }

    @OnClick(R.id.toolbarBack)
    void Back() {
        finish();
    }

    @OnClick(R.id.toolbarSend)
    void Send() {
        // findViewById returns null when no button is checked, because the checked id is then -1.
        RadioButton radioButton = findViewById(rgBackStep.getCheckedRadioButtonId());
        if (radioButton == null) {
            showMessage("请选择退回环节");
            return;
        }
        ParamWOBack paramWOBack = new ParamWOBack();
        paramWOBack.setWorkItemGuid(mWorkFlowItem.getWorkItemGuid());
        // The tag is the guid that getBackStep stored for the chosen earlier step.
        paramWOBack.setBackWorkItemGuid((String) radioButton.getTag());
        paramWOBack.setOpinion(etBackOpinion.getText().toString().trim());
        mPresenter.backWO(paramWOBack);
    }
}
