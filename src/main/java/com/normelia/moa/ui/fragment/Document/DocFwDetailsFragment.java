/*
 * Shows the details of one outgoing document. The WorkFlowItem arrives through the fragment
 * arguments, and its process-instance guid drives two presenter requests whose callbacks fill the
 * text fields and the attachment area. getWD24 writes the form values into the labels.
 * getAttachInfos adds one tappable row per attachment, and each row opens AttachmentActivity with
 * that attachment. Create the fragment with newInstance so the arguments exist; without them
 * initData returns and nothing is requested.
 */
package com.normelia.moa.ui.fragment.Document;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.WD_24;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.presenter.DocumentPresenter;
import com.normelia.moa.mvp.view.comm.AttachInfoView;
import com.normelia.moa.mvp.view.document.DocumentFwDetailsView;
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.DataUtil;

import java.util.List;

/**
 * 发文详情
 */
public class DocFwDetailsFragment extends WEFragment<DocumentPresenter> implements DocumentFwDetailsView, AttachInfoView {
    @BindView(R.id.tvFwTitle)
    TextView tvFwTitle;
    @BindView(R.id.tvFwZiHao)
    TextView tvFwZiHao;
    @BindView(R.id.tvFwUrgency)
    TextView tvFwUrgency;
    @BindView(R.id.tvFwPublicType)
    TextView tvFwPublicType;
    @BindView(R.id.tvFwPublicDetail)
    TextView tvFwPublicDetail;
    @BindView(R.id.tvFwDept)
    TextView tvFwDept;
    @BindView(R.id.tvFwInitUser)
    TextView tvFwInitUser;
    @BindView(R.id.tvFwDate)
    TextView tvFwDate;
    @BindView(R.id.tvFwGdStatus)
    TextView tvFwGdStatus;
    @BindView(R.id.llFwAttachmentArea)
    LinearLayout llFwAttachmentArea;

    /**
     * Read from the arguments in initData; it stays null if the fragment was created without them.
     */
    private WorkFlowItem mWorkFlowItem;

    /**
     * Stores the item as a Serializable under "WorkFlowItem", the key that initData reads back.
     */
    public static DocFwDetailsFragment newInstance(WorkFlowItem workFlowItem) {
        DocFwDetailsFragment fragment = new DocFwDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WorkFlowItem", workFlowItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_doc_fw_details, null);
    }

    @Override
    protected void initData() {
        if (getArguments() == null) return;
        mWorkFlowItem = (WorkFlowItem) getArguments().getSerializable("WorkFlowItem");
        // The same guid keys both the detail request and the attachment request.
        String processVersionInstanceGuid = mWorkFlowItem.getProcessVersionInstanceGuid();

        mPresenter.getWD24Details(processVersionInstanceGuid);
        mPresenter.getAttachInfos(processVersionInstanceGuid);
    }

    @Override
    public void getWD24(WD_24 wd_24) {
        tvFwTitle.setText(wd_24.getTitle());
        tvFwZiHao.setText(wd_24.getFaWenZiHao());
        tvFwUrgency.setText(wd_24.getUrgency());
        tvFwPublicType.setText(wd_24.getPublicType());
        // Shows the no-public detail text instead when the public detail is null or empty
        // according to DataUtil.isNullOrEmpty.
        tvFwPublicDetail.setText(DataUtil.isNullOrEmpty(wd_24.getPublicDetail()) ? wd_24.getNoPublicDetail() : wd_24.getPublicDetail());
        tvFwDept.setText(wd_24.getDepartmentsDirectlyUnder());
        tvFwInitUser.setText(wd_24.getInitUserDisplayName());
        // OperateDate goes through DataUtil.convertDate before it is shown.
        tvFwDate.setText(DataUtil.convertDate(wd_24.getOperateDate()));
        tvFwGdStatus.setText(wd_24.getGdStatus());
    }

    @Override
    public void getAttachInfos(List<AttachInfo> attachInfos) {
        // A null list leaves the attachment area unchanged, and an empty list adds nothing.
        if (attachInfos == null) return;
        for (AttachInfo item : attachInfos) {
            // Rows are appended without clearing the area first, so each call adds to what earlier
            // calls added.
            View addView = CommUtil.getAttachView(mActivity, item.getAttachFileName());
            addView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, AttachmentActivity.class);
                // The whole AttachInfo is passed under the "attachGuid" key, not a guid string.
                intent.putExtra("attachGuid", item);
                UiUtils.startActivity(intent);
            });
            llFwAttachmentArea.addView(addView);
        }
    }

    @Override
    public void noContent(int code) {

    }
}
