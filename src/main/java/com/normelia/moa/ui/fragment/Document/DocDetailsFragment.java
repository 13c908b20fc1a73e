package com.normelia.moa.ui.fragment.Document;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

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
import com.normelia.moa.mvp.model.entity.WD_25;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.presenter.DocumentPresenter;
import com.normelia.moa.mvp.view.comm.AttachInfoView;
import com.normelia.moa.mvp.view.document.DocumentDetailsView;
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.ui.activity.Document.TransactionActivity;
import com.normelia.moa.ui.adapter.LeeArrayAdapter;
import com.normelia.moa.uitils.CommUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocDetailsFragment extends WEFragment<DocumentPresenter> implements DocumentDetailsView, AttachInfoView, Validator.ValidationListener {
    public static final String ARG_TRANSACTION_GUID = "TransitionGuid";
    public static final String ARG_BUTTON_NAME = "buttonName";
    @BindView(R.id.txtTitle)
    @NotEmpty
    @Order(1)
    EditText txtTitle;
    @BindView(R.id.txtLaiWenHao)
    EditText txtLaiWenHao;
    @BindView(R.id.txtSubject)
    EditText txtSubject;
    @BindView(R.id.TxtShouWenBianHao)
    EditText txtShouWenBianHao;
    @BindView(R.id.txtNote)
    EditText txtNote;
    @BindView(R.id.jpdShouWenXl)
    Spinner JpdShouWenXl;
    @BindView(R.id.jpdShouWenYear)
    Spinner JpdShouWenYear;
    @BindView(R.id.TxtShouWenNumber)
    @NotEmpty
    @Order(2)
    EditText TxtShouWenNumber;
    @BindView(R.id.TxtFileDate)
    TextView txtFileDate;
    @BindView(R.id.TxtShouWenDate)
    TextView txtShouWenDate;
    @BindView(R.id.jpdMiJi)
    Spinner JpdMiJi;
    @BindView(R.id.txtCopyNum)
    @NotEmpty
    @Order(3)
    EditText txtCopyNum;
    @BindView(R.id.txtPages)
    @NotEmpty
    @Order(4)
    EditText txtPages;
    @BindView(R.id.txtOrderNumber)
    @NotEmpty
    @Order(5)
    EditText txtOrderNumber;
    @BindView(R.id.jpdArchiveType)
    Spinner JpdArchiveType;
    @BindView(R.id.jpdBaoCunQx)
    Spinner JpdBaocunqx;
    @BindView(R.id.jpdLaiWenDw)
    Spinner JpdLaiWenDW;
    @BindView(R.id.txtLaiWenDept)
    EditText TxtLaiWenDept;
    @BindView(R.id.txtShiYou)
    EditText txtShiYou;
    @BindView(R.id.llDCDate)
    LinearLayout llDCDate;
    @BindView(R.id.DCDate)
    TextView DCDate;
    @BindView(R.id.llDCNote)
    LinearLayout llDCNote;
    @BindView(R.id.DCNote)
    EditText DCNote;
    @BindView(R.id.llButtonArea)
    LinearLayout llButtonArea;
    @BindView(R.id.llAttachmentArea)
    LinearLayout llAttachmentArea;
    @BindView(R.id.tvGuiDang)
    TextView tvGuiDang;
    @BindView(R.id.llGuiDangInfo)
    LinearLayout llGuiDangInfo;
    @BindView(R.id.cb_isTips)
    CheckBox cbIsTips;
    /**
     * Trimmed label of the last pressed button, sent to TransactionActivity as the buttonName
     * extra; empty until a button is pressed.
     */
    private String buttonName = "";

    /**
     * Stores the item under the key WorkFlowItem, which initData reads back; a fragment created
     * without arguments loads nothing.
     */
    public static DocDetailsFragment newInstance(WorkFlowItem workFlowItem) {
        DocDetailsFragment fragment = new DocDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WorkFlowItem", workFlowItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set by getWD25; getNewWD25 writes the form back into this same object, and saving is skipped
     * while it is still null.
     */
    private WD_25 mWD25;


    private Validator mValidator;
    private WorkFlowItem mWorkFlowItem;
    private LeeArrayAdapter SWXLadapter;
    private LeeArrayAdapter NFadapter;
    private LeeArrayAdapter MJadapter;
    private LeeArrayAdapter GDLMadapter;
    private LeeArrayAdapter BCQXadapter;
    private LeeArrayAdapter LWDWadapter;
    /**
     * Height read in initData before the archive panel is hidden; toggleShow animates between 0
     * and this value.
     */
    private int llGuiDangHeight;

    /**
     * Operation of the last pressed workflow button, or null for the extra button added when
     * CommUtil.isPb holds; noContent adds a TransitionGuid extra only when this is set.
     */
    private WorkFlowsActivityOperation pressedWorkFlowsActivityOperation;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected View initView() {

        // With no parent passed, the layout params of the XML root are not applied at inflation.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_doc_details, null);
    }

    @Override
    protected void initData() {
        // Without arguments nothing is requested, the validator is never created and no button
        // handlers are set.
        if (getArguments() == null) return;
        mWorkFlowItem = (WorkFlowItem) getArguments().getSerializable("WorkFlowItem");
        String processVersionInstanceGuid = mWorkFlowItem.getProcessVersionInstanceGuid();
        String activityGuid = mWorkFlowItem.getActivityGuid();
        String processVersionGuid = mWorkFlowItem.getProcessVersionGuid();

        mPresenter.getDocDetails(processVersionInstanceGuid);

        mPresenter.getAttachInfos(processVersionInstanceGuid);

        if (DocListFragment.workflowStatus == Enum.WorkflowStatus.ToDo) {
            //获取底部按钮事件
            mPresenter.getWorkFlowsActivityOperation(activityGuid);

            //获取表单控件权限
            mPresenter.getFiledAccess(processVersionGuid, activityGuid);
        } else if (DocListFragment.workflowStatus == Enum.WorkflowStatus.ToRead) {
            LeeButton btnYj = getLeeButton("签阅意见");
            btnYj.setOnClickListener(v -> {
                buttonName = btnYj.getText().toString().trim();

                Intent intent = new Intent(mActivity, TransactionActivity.class);
                intent.putExtra("workflowStatus", DocListFragment.workflowStatus);
                intent.putExtra("buttonName", buttonName);
                intent.putExtra("WorkFlowItem", mWorkFlowItem);
                startActivity(intent);
            });
            llButtonArea.addView(btnYj);
        }
        // The order matters: the height is read here, before the panel is set to GONE a few steps
        // below.
        llGuiDangHeight = UiUtils.getViewHeight(llGuiDangInfo);

        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // IMMEDIATE mode stops at the first failing rule in @Order sequence, so onValidationFailed
        // reports one field at a time.
        mValidator.setValidationMode(Validator.Mode.IMMEDIATE);

        CommUtil.initDateView(mActivity, txtFileDate);
        CommUtil.initDateView(mActivity, txtShouWenDate);
        CommUtil.initDateView(mActivity, DCDate);
        llGuiDangInfo.setVisibility(View.GONE);

        tvGuiDang.setOnClickListener(v -> {
            toggleShow(llGuiDangInfo);
        });
    }


    @Override
    public void getWD25(WD_25 wd_25) {
        // Kept so that a later save updates this instance rather than a fresh one.
        mWD25 = wd_25;
        inflateWD25(wd_25);
    }

    @Override
    public void getFiledAccess(List<WorkFlowActivityFiledAccess> list) {
        if (list == null) return;
        for (WorkFlowActivityFiledAccess item : list) {
            // Maps the server field name to a view id; 0 means no matching id and the entry is
            // skipped.
            int resId = CommUtil.getResourceId(item.getFieldName());
            if (resId == 0) continue;
            // Looked up in the host activity's whole view tree, not only inside this fragment's
            // layout.
            View view = mActivity.findViewById(resId);
            if (view == null) continue;
            // Only access right 20 enables the view; any other value disables it, so 10, for
            // example, leaves the field read-only.
            if (item.getAccessRight() == 20) {//可编辑
                view.setEnabled(true);
            } else {
                view.setEnabled(false);
            }
        }
    }

    @Override
    public void getAttachInfos(List<AttachInfo> list) {
        // Rows are appended to llAttachmentArea without clearing it, so each call adds its
        // attachments after any already shown.
        if (list == null) return;

        for (AttachInfo attachInfo : list) {
            addThemToView(attachInfo);
        }
    }

    @Override
    public void noContent(int errorCode) {

        // Reached after a save; it carries the pressed label, the shared workflow status and the
        // item, using the literal key that matches ARG_TRANSACTION_GUID for the transition.
        Intent intent = new Intent(mActivity, TransactionActivity.class);
        if (pressedWorkFlowsActivityOperation != null) {
            intent.putExtra("TransitionGuid", pressedWorkFlowsActivityOperation.getTransitionGuid());
        }

        intent.putExtra("workflowStatus", DocListFragment.workflowStatus);
        intent.putExtra("buttonName", buttonName);
        intent.putExtra("WorkFlowItem", mWorkFlowItem);
        startActivity(intent);

    }

    @Override
    public void getWorkFlowsActivityOperation(List<WorkFlowsActivityOperation> list) {
        inflateWorkFlowsActivityOperation(list);
    }

    @Override
    public void onValidationSucceeded() {
        // A press before the details arrive does nothing, since there is no entity to copy the
        // form into.
        if (mWD25 == null) return;
        mPresenter.UpdateWD25(getNewWD25());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Marks the failing views; the returned string is not used here.
        getFailedFieldNames(errors);
    }


    private void inflateWorkFlowsActivityOperation(List<WorkFlowsActivityOperation> list) {
        // Cleared first so a repeated response replaces the buttons instead of adding to them.
        llButtonArea.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            WorkFlowsActivityOperation item = list.get(i);
            if (item == null || item.getOperationName() == null) continue;
            // Null items and names are skipped, as are operations whose name contains 归档, so those
            // never get a button.
            if (item.getOperationName().contains("归档")) continue;
            LeeButton leeButton = getLeeButton(item.getOperationName());
            // The click does not save directly: it records the label and operation, then
            // validation leads to onValidationSucceeded or onValidationFailed.
            leeButton.setOnClickListener(v -> {
                buttonName = leeButton.getText().toString().trim();
                pressedWorkFlowsActivityOperation = item;
                mValidator.validate();
            });
            llButtonArea.addView(leeButton);
        }

        // The extra button clears the recorded operation, so noContent sends no TransitionGuid for
        // it.
        if (CommUtil.isPb(mWorkFlowItem)) {
            LeeButton btnPb = getLeeButton("批办");
            btnPb.setOnClickListener(v -> {
                buttonName = btnPb.getText().toString().trim();
                pressedWorkFlowsActivityOperation = null;
                mValidator.validate();
            });
            llButtonArea.addView(btnPb);
        }

    }

    private LeeButton getLeeButton(String text) {
        LeeButton button = (LeeButton) LayoutInflater.from(getContext()).inflate(R.layout.button, null);
        // Width 0 with weight 1 makes buttons in a horizontal LinearLayout share the width
        // equally, e.g. three buttons each take a third, less 10dp margins on every side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = UiUtils.dip2px(10);
        params.setMargins(margin, margin, margin, margin);
        params.weight = 1;
        button.setLayoutParams(params);
        button.setText(text);
        return button;
    }

    private void inflateWD25(WD_25 mWD25) {

        txtTitle.setText(mWD25.getTxtTitle());
        txtLaiWenHao.setText(mWD25.getTxtLaiWenHao());
        txtSubject.setText(mWD25.getTxtSubject());
        txtShouWenBianHao.setText(mWD25.getTxtShouWenBianHao());
        TxtLaiWenDept.setText(mWD25.getTxtLaiWenDept());
        txtNote.setText(mWD25.getTxtNote());
        txtFileDate.setText(mWD25.getTxtFileDate());
        txtShouWenDate.setText(mWD25.getTxtShouWenDate());
        // Numbers are joined with "" to form text; passing a bare int to setText would be read as
        // a string resource id.
        txtCopyNum.setText("" + mWD25.getTxtCopyNum());
        txtPages.setText("" + mWD25.getTxtPages());
        txtOrderNumber.setText("" + mWD25.getTxtOrderNumber());
        txtShiYou.setText(mWD25.getTxtShiYou());
        TxtShouWenNumber.setText("" + mWD25.getTxtShouWenNumber());


        // The DC rows are shown and filled only when isDC is true; getNewWD25 reads them back
        // under the same check.
        if (mWD25.isDC()) {
            llDCDate.setVisibility(View.VISIBLE);
            llDCNote.setVisibility(View.VISIBLE);
            DCDate.setText(mWD25.getDcDate());
            DCNote.setText(mWD25.getDcNote());
        } else {
            llDCDate.setVisibility(View.GONE);
            llDCNote.setVisibility(View.GONE);
        }
        //下拉列表数据加载
        SWXLadapter = new LeeArrayAdapter(mActivity, mWD25.getCodeItems("收文序列"));
        NFadapter = new LeeArrayAdapter(mActivity, mWD25.getCodeItems("年份"));
        MJadapter = new LeeArrayAdapter(mActivity, mWD25.getCodeItems("密级"));
        GDLMadapter = new LeeArrayAdapter(mActivity, mWD25.getCodeItems("归档类目"));
        BCQXadapter = new LeeArrayAdapter(mActivity, mWD25.getCodeItems("保管期限"));
        LWDWadapter = new LeeArrayAdapter(mActivity, mWD25.getCodeItems("来文单位"));
        CommUtil.initSpinner(JpdShouWenXl, SWXLadapter);
        CommUtil.initSpinner(JpdShouWenYear, NFadapter);
        CommUtil.initSpinner(JpdMiJi, MJadapter);
        CommUtil.initSpinner(JpdArchiveType, GDLMadapter);
        CommUtil.initSpinner(JpdBaocunqx, BCQXadapter);
        CommUtil.initSpinner(JpdLaiWenDW, LWDWadapter);
    }

    private WD_25 getNewWD25() {
        // Writes into mWD25 itself and returns it, so the held entity keeps the edits whatever the
        // update result.
        mWD25.setTxtTitle(txtTitle.getText().toString().trim());
        mWD25.setTxtLaiWenHao(txtLaiWenHao.getText().toString().trim());
        mWD25.setTxtSubject(txtSubject.getText().toString().trim());
        mWD25.setTxtShouWenBianHao(txtShouWenBianHao.getText().toString().trim());
        mWD25.setTxtNote(txtNote.getText().toString().trim());
        mWD25.setJpdShouWenXL(SWXLadapter.getValue());
        // parseInt and valueOf throw NumberFormatException for text that is not a whole number,
        // e.g. "12a"; the validator only checks that these fields are not empty.
        mWD25.setJpdShouWenYear(Integer.parseInt(NFadapter.getValue()));
        mWD25.setTxtShouWenNumber(Integer.parseInt(TxtShouWenNumber.getText().toString().trim()));
        mWD25.setTxtFileDate(txtFileDate.getText().toString().trim());
        mWD25.setTxtShouWenDate(txtShouWenDate.getText().toString().trim());
        mWD25.setJpdMiJi(MJadapter.getValue());
        mWD25.setTxtCopyNum(Integer.valueOf(txtCopyNum.getText().toString().trim()));
        mWD25.setTxtPages(Integer.valueOf(txtPages.getText().toString().trim()));
        mWD25.setTxtOrderNumber(Integer.valueOf(txtOrderNumber.getText().toString().trim()));
        mWD25.setJpdArchiveType(GDLMadapter.getValue());
        mWD25.setJpdBaocunqx(BCQXadapter.getValue());
        mWD25.setJpdLaiWenDW(LWDWadapter.getValue());
        mWD25.setTxtLaiWenDept(TxtLaiWenDept.getText().toString().trim());
        mWD25.setTxtShiYou(txtShiYou.getText().toString().trim());
        if (mWD25.isDC()) {
            mWD25.setDcDate(DCDate.getText().toString().trim());
            mWD25.setDcNote(DCNote.getText().toString().trim());
        }
        return mWD25;
    }


    private String getFailedFieldNames(List<ValidationError> errors) {
        StringBuilder sb = new StringBuilder();
        for (ValidationError error : errors) {
            View view = error.getView();

            String fieldName = "";
            if (view.getTag() != null)
                fieldName = view.getTag().toString().toUpperCase().replaceAll(" ", "_");
            // Spinners cannot show an inline error, so they get a message instead; text fields get
            // setError on the field itself.
            if (view instanceof Spinner) {
                showMessage(String.format("请选择%s", fieldName));
                view.requestFocus();
            } else {
                TextView textView = null;
                if (view instanceof EditText) {
                    textView = (EditText) view;
                }else {
                    textView = (TextView) view;
                }
                textView.setError(String.format("请输入%s", fieldName));
                textView.requestFocus();
            }
        }
        return sb.toString();
    }

    /**
     * 默认隐藏的布局切换显示动画
     */
    private void toggleShow(final View view) {
        // Direction follows the current visibility: a visible panel collapses from the stored
        // height to 0, a hidden one expands from 0.
        final boolean isShow = view.getVisibility() == View.VISIBLE;

        // Alpha follows height, e.g. with a stored height of 200 a frame at 50 gives alpha 0.25.
        final float FRACTION = 1.f / llGuiDangHeight;
        ValueAnimator valueAnimator;
        if (isShow) {
            valueAnimator = ValueAnimator.ofInt(llGuiDangHeight, 0);//执行逆向收缩动画
        } else {
            valueAnimator = ValueAnimator.ofInt(0, llGuiDangHeight);//执行展开动画
        }

        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Height is changed through the layout params, and requestLayout makes each frame take
            // effect.
            view.getLayoutParams().height = value;
            view.setAlpha(FRACTION * value);
            view.requestLayout();
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible at the start so an expanding panel can be seen growing from 0.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // isShow was captured before the animation, so a collapse ends GONE and an expand
                // ends VISIBLE, and the label switches between its show and hide text.
                view.setVisibility(isShow ? View.GONE : View.VISIBLE);
                tvGuiDang.setText(isShow ? "点击查看归档信息" : "点击隐藏归档信息");

            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }


    private void addThemToView(final AttachInfo item) {
        String fileName = item.getAttachFileName();
        // Each attachment gets its own inflated row with icon, name and a close icon.
        View addView = LayoutInflater.from(mActivity).inflate(R.layout.view_attachment, null);
        ImageView ivFile = addView.findViewById(R.id.ivFile);
        TextView tvFileName = addView.findViewById(R.id.tvFileName);
        ImageView ivClose = addView.findViewById(R.id.ivClose);


        ivFile.setImageDrawable(CommUtil.getAttachmentIcon(mActivity,fileName));
        tvFileName.setText(fileName);
        // The close icon is hidden, since rows here only open attachments.
        ivClose.setVisibility(View.GONE);

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AttachmentActivity.class);
                // The whole AttachInfo is passed under the key attachGuid.
                intent.putExtra("attachGuid", item);
                UiUtils.startActivity(intent);
            }
        });

        llAttachmentArea.addView(addView);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        // Code 3 finishes the host activity; other codes are ignored.
        if (event.getCode() == 3) {
            getActivity().finish();
        }
    }

    @Override
    protected boolean useEventBus() {
        // Returns true, opting in to the event bus so that onEventMainThread can receive MainEvent
        // posts.
        return true;
    }
}
