/*
 * Shows one work-order trace as read-only details, filled in by two presenter requests. initData
 * reads the process-instance guid from the fragment arguments and asks the presenter for the
 * record and for its attachments. The presenter answers through getWO, which fills the form
 * fields, and getAttachInfos, which adds one tappable row per attachment that opens
 * AttachmentActivity. When there is no content, the fragment posts a code-3 MainEvent and finishes
 * its activity. The same code 3 also closes the activity of any subscribed screen. The views are
 * bound in onCreateView and released in onDestroyView, so the callbacks rely on the view being
 * alive.
 */
package com.normelia.moa.ui.fragment.WO;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.presenter.WOPresenter;
import com.normelia.moa.mvp.view.comm.AttachInfoView;
import com.normelia.moa.mvp.view.wo.WODetailsView;
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.uitils.CommUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WOTraceDetailsFragment extends WEFragment<WOPresenter> implements WODetailsView, AttachInfoView {

    @NotEmpty
    @Order(1)
    @BindView(R.id.biaoti)
    TextInputEditText biaoti;
    @BindView(R.id.ImportText)
    CheckBox ImportText;

    @NotEmpty
    @Order(2)
    @BindView(R.id.YWY_name)
    TextInputEditText YWY_name;
    @BindView(R.id.ywck)
    Spinner ywck;
    @NotEmpty
    @Order(3)
    @BindView(R.id.czwt)
    TextInputEditText czwt;
    @NotEmpty
    @Order(4)
    @BindView(R.id.xgyq_jy)
    TextInputEditText xgyq_jy;
    @BindView(R.id.cljg)
    TextView cljg;

    @BindView(R.id.llAttachmentArea)
    LinearLayout llAttachmentArea; //  材料列表

    @BindView(R.id.llButtonArea)
    LinearLayout llButtonArea;

    @BindView(R.id.llAttachmentBlock)
    LinearLayout llAttachmentBlock;  //  材料标签
    @BindView(R.id.tvSubLabel)
    TextView tvSubLabel;

    Unbinder unbinder;

    /**
     * 流程实例Guid
     */
    private String mProcessVersionInstanceGuid;

    /**
     * Read only by noContent, which closes the screen only while this is 0.
     */
    private int action = 0;

    /**
     * The guid is stored under the key "ProcessVersionInstanceGuid", which initData reads back, so
     * callers must create the fragment through this method.
     */
    public static WOTraceDetailsFragment newInstance(String mProcessVersionInstanceGuid) {
        WOTraceDetailsFragment fragment = new WOTraceDetailsFragment();
        Bundle args = new Bundle();
        args.putString("ProcessVersionInstanceGuid", mProcessVersionInstanceGuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        // The layout is inflated with no parent, and the base class returns it as the root that
        // onCreateView binds.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_wo_details, null);
    }

    @Override
    protected void initData() {
        // Without arguments no request is sent, so every field stays empty.
        if (getArguments() == null) {
            return;
        }
        mProcessVersionInstanceGuid = getArguments().getString("ProcessVersionInstanceGuid");
        // The two requests are independent, so getWO and getAttachInfos may arrive in either
        // order.
        mPresenter.getWODetails(mProcessVersionInstanceGuid);
        mPresenter.getAttachInfos(mProcessVersionInstanceGuid);
    }

    /**
     * 获取附件信息
     */
    @Override
    public void getAttachInfos(List<AttachInfo> attachInfos) {
        if (attachInfos == null) {
            return;
        }
        // Rows are appended to llAttachmentArea without clearing it, so each call adds to the rows
        // already shown.
        for (AttachInfo attachInfo : attachInfos) {
            addThemToView(attachInfo);
        }
    }

    @Override
    public void getFiledAccess(List<WorkFlowActivityFiledAccess> result) {

    }

    @Override
    public void getWO(WJSB_LSTD wjsb_lstd) {
        if (wjsb_lstd == null) {
            return;
        }
        biaoti.setText(wjsb_lstd.getBiaoTi());
        // The box is checked whenever the value is non-null, whatever its content.
        ImportText.setChecked(wjsb_lstd.getImportText() != null);
        YWY_name.setText(wjsb_lstd.getYwyName());
        // Maps the stored category text to spinner positions 0 to 3. This assumes the spinner's
        // entries are in that order, and any other text leaves the current selection unchanged.
        if (wjsb_lstd.getYwck().equals("个人基本信息")) {
            ywck.setSelection(0);
        } else if (wjsb_lstd.getYwck().equals("机关-养老、医疗")) {
            ywck.setSelection(1);
        } else if (wjsb_lstd.getYwck().equals("农村-养老、土保")) {
            ywck.setSelection(2);
        } else if (wjsb_lstd.getYwck().equals("企业-五险")) {
            ywck.setSelection(3);
        }
        czwt.setText(wjsb_lstd.getCzwt());
        xgyq_jy.setText(wjsb_lstd.getXgyQ_JY());
        // A null processing result is shown as an empty string.
        cljg.setText(wjsb_lstd.getCljg() == null ? "" : wjsb_lstd.getCljg());
    }

    /**
     * 当任务已被处理
     */
    @Override
    public void noContent(int checkCode) {
        // Posting code 3 makes onEventMainThread in every subscribed screen finish its activity,
        // and then this activity finishes too.
        if (action == 0) {
            EventBus.getDefault().post(new MainEvent<>(3));
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root created by super, and the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        // Events with any other code are ignored.
        if (event.getCode() == 3) {
            getActivity().finish();
        }
    }

    @Override
    protected boolean useEventBus() {
        // Turns on EventBus registration in the base class so that onEventMainThread receives
        // posts.
        return true;
    }

    private void addThemToView(AttachInfo info) {
        String fileName = info.getAttachFileName();
        // Each attachment gets its own row, inflated without a parent and added to
        // llAttachmentArea at the end.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_attachment, null);
        ImageView ivFile = view.findViewById(R.id.ivFile);
        TextView tvFileName = view.findViewById(R.id.tvFileName);
        ImageView ivMove = view.findViewById(R.id.ivClose);

        ivFile.setImageDrawable(CommUtil.getAttachmentIcon(mActivity, fileName));
        tvFileName.setText(fileName);
        // The remove icon is hidden because the rows here are view-only.
        ivMove.setVisibility(View.GONE);

        // 查看附件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AttachmentActivity.class);
                // The whole AttachInfo goes under the key "attachGuid", so AttachInfo must be
                // Parcelable or Serializable for this putExtra to accept it.
                intent.putExtra("attachGuid", info);
                UiUtils.startActivity(intent);
            }
        });

        llAttachmentArea.addView(view);
    }

    @Override
    public void getWorkFlowsActivityOperation(List<WorkFlowsActivityOperation> result) {

    }

}
