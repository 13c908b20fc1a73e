package com.normelia.moa.ui.fragment.WO;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.presenter.WOPresenter;
import com.normelia.moa.mvp.view.comm.AttachInfoView;
import com.normelia.moa.mvp.view.wo.WODetailsView;
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.ui.activity.WO.WOBackActivity;
import com.normelia.moa.ui.activity.WO.WOTransactionActivity;
import com.normelia.moa.uitils.CommUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WOTodoDetailsFragment extends WEFragment<WOPresenter> implements WODetailsView, AttachInfoView, Validator.ValidationListener {

    @Order(1)
    @NotEmpty
    @BindView(R.id.biaoti)
    TextInputEditText biaoti;

    @BindView(R.id.ImportText)
    CheckBox ImportText;

    @Order(2)
    @NotEmpty
    @BindView(R.id.YWY_name)
    TextInputEditText YWY_name;

    @Order(3)
    @NotEmpty
    @BindView(R.id.czwt)
    TextInputEditText czwt;

    @Order(4)
    @NotEmpty
    @BindView(R.id.xgyq_jy)
    TextInputEditText xgyq_jy;

    /**
     * Holds the handling result; onButtonClick requires it only when field access has left it
     * enabled.
     */
    @BindView(R.id.cljg)
    TextView cljg;

    @BindView(R.id.llAttachmentBlock)
    LinearLayout llAttachmentBlock;
    @BindView(R.id.llAttachmentArea)
    LinearLayout llAttachmentArea;
    @BindView(R.id.llButtonArea)
    LinearLayout llButtonArea;
    @BindView(R.id.tvSubLabel)
    TextView     tvSubLabel;
    @BindView(R.id.ywck)
    Spinner      ywck;

    /**
     * Holds the operation of the last button clicked; it is set before validation and read by
     * onButtonClick, noContent and the transaction page.
     */
    private WorkFlowsActivityOperation mWorkFlowsActivityOperation;

    /**
     * Holds the business category text, kept in step with the spinner and written back by
     * getWJSB_LSTD.
     */
    private String mYwck;
    /**
     * Holds the last loaded order; getWJSB_LSTD writes the form into this same object, so fields
     * the form does not show keep their loaded values.
     */
    private WJSB_LSTD mWJSBLSTD = new WJSB_LSTD();

    private int action = 0;//0:保存公文,1:跳转到办理页面,2:跳转到退回页面,3:进行选人跳转,4:过程用动态URL
    private int isPush = 0;//0 非消息推送数据表示正常跳转  1-消息推送数据，判断按钮状态

    private WorkFlowItem mWorkFlowItem;
    private Validator mValidator;

    public static WOTodoDetailsFragment newInstance(WorkFlowItem data, int isPush) {
        WOTodoDetailsFragment fragment = new WOTodoDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("WorkFlowItem", data);
        args.putInt("Push", isPush); //0:非消息推送数据表示正常跳转  1-消息推送数据，判断按钮状态
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_wo_details, null);
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        mWorkFlowItem = (WorkFlowItem) getArguments().getSerializable("WorkFlowItem");
        if (mWorkFlowItem == null) {
            return;
        }
        // Defaults to 0 when the key is absent.
        isPush = getArguments().getInt("Push", 0);
        String processVersionInstanceGuid = mWorkFlowItem.getProcessVersionInstanceGuid();
        String activityGuid = mWorkFlowItem.getActivityGuid();
        String processVersionGuid = mWorkFlowItem.getProcessVersionGuid();

        mPresenter.getWODetails(processVersionInstanceGuid);
        mPresenter.getAttachInfos(processVersionInstanceGuid);
        // Operations and field access are requested only in these cases, so for other statuses no
        // buttons are built and every field keeps its layout state.
        if (WOTodoListFragment.woStatus == Enum.WOStatus.ToDo || WOTodoListFragment.woStatus == Enum.WOStatus.Del || isPush == 1) {
            mPresenter.getWorkFlowsActivityOperation(activityGuid);
            mPresenter.getFiledAccess(processVersionGuid, activityGuid);
        }
        ywck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the selected position to the matching entry of the yewu array, so the
                // spinner entries and that array must be in the same order.
                mYwck = getResources().getStringArray(R.array.yewu)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        //check text form when a button is clicked
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // In IMMEDIATE mode Saripaar stops at the first failing rule, so onValidationFailed
        // receives errors for one field only.
        mValidator.setValidationMode(Validator.Mode.IMMEDIATE);
    }

    @Override
    public void getFiledAccess(List<WorkFlowActivityFiledAccess> data) {
        if (data == null) {
            return;
        }
        for (WorkFlowActivityFiledAccess access : data) {
            // Field names map to view ids, and an id of 0 means there is no such resource, so the
            // entry is skipped. Views are looked up in the whole activity, and a view that is not
            // found is skipped too.
            int resId = CommUtil.getResourceId(access.getFieldName());
            if (resId != 0) {
                View view = mActivity.findViewById(resId);

                if (view == null) {
                    continue;
                }
                // Access right 10 disables the view; any other value enables it, so 20, for
                // example, leaves the view editable.
                if (access.getAccessRight() == 10) {
                    view.setEnabled(false);
                } else {
                    view.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void getAttachInfos(final List<AttachInfo> data) {
        if (data == null) {
            return;
        }
        // Each attachment becomes one row appended to the attachment area; rows already there are
        // kept.
        for (AttachInfo item : data) {
            addThemToView(item);
        }
    }

    /**
     * 从接口回数据
     * 在此显示单据信息
     */
    @Override
    public void getWO(WJSB_LSTD wjsb_lstd) {
        if (wjsb_lstd == null) {
            return;
        }
        mWJSBLSTD = wjsb_lstd;
        biaoti.setText(wjsb_lstd.getBiaoTi());
        // The checkbox reflects only whether the value is non-null; getWJSB_LSTD writes a fixed
        // text back when it is checked and null when it is not.
        ImportText.setChecked(wjsb_lstd.getImportText() != null);
        YWY_name.setText(wjsb_lstd.getYwyName());
        mYwck = wjsb_lstd.getYwck();
        // Only these four values select a spinner position, 0 to 3; any other value leaves the
        // spinner where it is while mYwck still holds the loaded text.
        if ("个人基本信息".equals(wjsb_lstd.getYwck())) {
            ywck.setSelection(0);
        } else if ("机关-养老、医疗".equals(wjsb_lstd.getYwck())) {
            ywck.setSelection(1);
        } else if ("农村-养老、土保".equals(wjsb_lstd.getYwck())) {
            ywck.setSelection(2);
        } else if ("企业-五险".equals(wjsb_lstd.getYwck())) {
            ywck.setSelection(3);
        }
        czwt.setText(wjsb_lstd.getCzwt());
        xgyq_jy.setText(wjsb_lstd.getXgyQ_JY());
        cljg.setText(wjsb_lstd.getCljg() == null ? "" : wjsb_lstd.getCljg());
    }

    @Override
    public void getWorkFlowsActivityOperation(List<WorkFlowsActivityOperation> data) {
        inflateWorkFlowsActivityOperation(data);
    }

    @Override
    public void noContent(int type) {
        mWorkFlowItem.getWorkItemGuid();
        mWorkFlowsActivityOperation.getOperationGuid();
        mWorkFlowsActivityOperation.getTransitionGuid();

        // Only actions 0 and 1 are handled here, because actions 2, 3 and 4 have already opened
        // their pages. Action 0 posts code 3 so subscribed screens close, and it finishes this
        // activity too.
        if (action == 0) {
            EventBus.getDefault().post(new MainEvent<>(3));
            getActivity().finish();
        } else if (action == 1) {
            turnToWOTransactionActivity();
        }
    }

    @Override
    public void onValidationSucceeded() {
        onButtonClick(mWorkFlowsActivityOperation);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        getFailedFieldNames(errors);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        // Code 3 is the code posted after a save in noContent; this handler finishes the host
        // activity when it arrives.
        switch (event.getCode()) {
            case 3:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void addThemToView(AttachInfo attachInfo) {
        final String name = attachInfo.getAttachFileName();
        View item = LayoutInflater.from(mActivity).inflate(R.layout.view_attachment, null);
        ImageView ivFile = item.findViewById(R.id.ivFile);
        TextView tvFileName = item.findViewById(R.id.tvFileName);
        ImageView ivClose = item.findViewById(R.id.ivClose);
        ivFile.setImageDrawable(CommUtil.getAttachmentIcon(mActivity, name));
        tvFileName.setText(name);
        // The close icon is hidden, so attachment rows on this screen are read-only.
        ivClose.setVisibility(View.GONE);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AttachmentActivity.class);
                // The whole AttachInfo is passed, under the key attachGuid.
                intent.putExtra("attachGuid", attachInfo);
                UiUtils.startActivity(intent);
            }
        });
        llAttachmentArea.addView(item);
    }


    //生成普通按钮
    private void inflateWorkFlowsActivityOperation(List<WorkFlowsActivityOperation> data) {
        // Clearing first makes a repeated callback replace the buttons rather than add to them.
        llButtonArea.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            WorkFlowsActivityOperation operation = data.get(i);
            LeeButton button = getLeeButton(operation.getOperationName());
            button.setOnClickListener(v ->
            {
                // Each lambda captures its own operation, and validation decides whether
                // onButtonClick then runs with it.
                mWorkFlowsActivityOperation = operation;
                mValidator.validate();
            });
            llButtonArea.addView(button);
        }
    }

    private void onButtonClick(WorkFlowsActivityOperation op) {
        if (op == null) {
            return;
        }
        String jumpPageUrl = op.getOperationCommonPageUrl();
        int operationType = op.getOperationType();
        int isShowNextActivity = op.getIsShowNextActivity();
        // The checks run in order and the first match wins: a non-empty page URL beats the
        // operation type, so an operation of type 30 that has a URL still goes to the transaction
        // page as action 4.
        if (jumpPageUrl != null && !jumpPageUrl.isEmpty()) {
            //办理页面
            action = 4;
            turnToWOTransactionActivity();
        } else if (operationType == 60) {
            //直接保存公文
            action = 0;
            mPresenter.saveWO(getWJSB_LSTD());
        } else if (operationType == 30) {
            //退回页面
            action = 2;
            turnToWOBackActivity();
        } else if (isShowNextActivity == 20) {
            //办理页面
            action = 3;
            turnToWOTransactionActivity();
        } else {
            //直接调用办理接口
            if (cljg.isEnabled() && cljg.getText().toString().trim().equals("")) {
                showMessage("请填写处理结果");
                return;
            }
            action = 1;
            mPresenter.updateWO(getWJSB_LSTD());
        }
    }

    private void turnToWOBackActivity() {
        Intent intent = new Intent(mActivity, WOBackActivity.class);

        intent.putExtra("workItem", mWorkFlowItem);
        UiUtils.startActivity(intent);
    }

    private void turnToWOTransactionActivity() {
        Intent intent = new Intent(mActivity, WOTransactionActivity.class);

        intent.putExtra("WorkFlowItem", mWorkFlowItem);
        intent.putExtra("WorkFlowsActivityOperation", mWorkFlowsActivityOperation);
        // The action tells the transaction page which case opened it: 1, 3 or 4.
        intent.putExtra("action", action);
        UiUtils.startActivity(intent);
    }

    private WJSB_LSTD getWJSB_LSTD() {

        // Copies the work item's ids and the trimmed form values into mWJSBLSTD and returns that
        // same object.
        mWJSBLSTD.setWorkItemGuid(mWorkFlowItem.getWorkItemGuid());
        mWJSBLSTD.setProcessVersionInstanceGuid(mWorkFlowItem.getProcessVersionInstanceGuid());

        mWJSBLSTD.setBiaoTi(biaoti.getText().toString().trim());
        mWJSBLSTD.setImportText(ImportText.isChecked() ? "加急" : null);
        mWJSBLSTD.setYwyName(YWY_name.getText().toString().trim());
        mWJSBLSTD.setYwck(mYwck);
        mWJSBLSTD.setCzwt(czwt.getText().toString().trim());
        mWJSBLSTD.setXgyQ_JY(xgyq_jy.getText().toString().trim());
        mWJSBLSTD.setCljg(cljg.getText().toString().trim());
        return mWJSBLSTD;
    }

    private LeeButton getLeeButton(String name) {
        LeeButton button
                = (LeeButton)
                LayoutInflater.from(getContext()).inflate(R.layout.button, null);
        // Width 0 with weight 1 makes all buttons share the row equally, so three buttons take a
        // third each, and each button has an 8 dp margin on every side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = UiUtils.dip2px(8);
        layoutParams.setMargins(margin, margin, margin, margin);
        layoutParams.weight = 1;
        button.setLayoutParams(layoutParams);
        button.setText(name);
        return button;
    }

    private String getFailedFieldNames(List<ValidationError> errors) {
        StringBuilder stringBuilder = new StringBuilder();
        String msg;
        for (ValidationError error : errors) {
            View view = error.getView();
            String name = "";
            // The field label comes from the view tag, upper-cased with spaces turned into
            // underscores; a view with no tag gives an empty name.
            if (view.getTag() != null) {
                name = view.getTag().toString().toUpperCase().replaceAll(" ", "_");
            }
            // A spinner gets a message and focus; any other view is treated as a text view and
            // gets an inline error and focus.
            if (view instanceof Spinner) {
                msg = String.format("请选择%s", name);
                showMessage(msg);
                view.requestFocus();
            } else {
                TextView et;
                if (view instanceof EditText) {
                    et = (EditText) view;
                } else {
                    et = (TextView) view;
                }
                et.setError(String.format("请输入%s", name));
                et.requestFocus();
            }
        }
        return stringBuilder.toString();
    }
}
