/*
 * Shows the processing history of one workflow instance as a vertical timeline. The instance guid
 * comes in through the newInstance arguments. initData builds an adapter that styles each row as a
 * timeline step, then asks DocumentPresenter for the "process" workflows of that guid.
 * getWorkFlows fills the list, or shows an empty view when nothing came back.
 */
package com.normelia.moa.ui.fragment.Document;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.EmptyWrapper;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.presenter.DocumentPresenter;
import com.normelia.moa.mvp.view.document.DocumentFlowHistoryView;
import com.normelia.moa.uitils.RecycleViewConfigUtils;

import java.util.List;

public class FlowHistoryFragment extends WEFragment<DocumentPresenter> implements DocumentFlowHistoryView {
    private String processVersionInstanceGuid;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CommAdapter<WorkFlowItem> mAdapter;

    public static FlowHistoryFragment newInstance(String processVersionInstanceGuid) {
        FlowHistoryFragment fragment = new FlowHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProcessVersionInstanceGuid", processVersionInstanceGuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_flow_history, null);
    }

    @Override
    protected void initData() {
        // Without arguments nothing is set up, and neither the adapter nor the request is created.
        if (getArguments() == null) return;
        processVersionInstanceGuid = getArguments().getString("ProcessVersionInstanceGuid");
        mAdapter = new CommAdapter<WorkFlowItem>(mActivity, R.layout.item_flow) {
            @Override
            public void convert(ViewHolder holder, WorkFlowItem workFlowItem, int position) {
                // Every row is first reset to the plain style (gray text, small dot, top line
                // hidden, bottom line shown). Recycled holders may still carry the first row's
                // highlight.
                super.convert(holder, workFlowItem, position);
                int grayColor = ContextCompat.getColor(mActivity,R.color. text_dim);
                int greenColor = ContextCompat.getColor(mActivity,R.color. green);
                holder.setText(R.id.tv1, String.format("步　　骤：%s", workFlowItem.getActivityName()))
                        .setText(R.id.tv2, String.format("提交人员：%s", workFlowItem.getSenderName()))
                        .setText(R.id.tv3, String.format("办理人员：%s", workFlowItem.getOperatorForDisplayName()))
                        .setText(R.id.tv4, String.format("办理时间：%s", workFlowItem.getEndDate()))
                        .setText(R.id.tv5, String.format("办理意见：%s", workFlowItem.getOpinion()))
                        .setInvisible(R.id.vTopLine, true)
                        .setVisible(R.id.vBottomLine, true)
                        .setVisible(R.id.vDot,true)
                        .setVisible(R.id.vDotBig,false)
                        .setTextColor(R.id.tv1, grayColor)
                        .setTextColor(R.id.tv2, grayColor)
                        .setTextColor(R.id.tv3, grayColor)
                        .setTextColor(R.id.tv4, grayColor)
                        .setTextColor(R.id.tv5, grayColor)
                ;

                // Row 0 gets green text, the large dot and a visible top line, and the last row
                // hides its bottom line so the timeline ends there. With a single row only the
                // first branch runs, so that row keeps its bottom line.
                if (position == 0){
                    holder.setInvisible(R.id.vTopLine,false)
                            .setVisible(R.id.vDot,false)
                            .setVisible(R.id.vDotBig,true)
                            .setTextColor(R.id.tv1, greenColor)
                            .setTextColor(R.id.tv2, greenColor)
                            .setTextColor(R.id.tv3, greenColor)
                            .setTextColor(R.id.tv4, greenColor)
                            .setTextColor(R.id.tv5, greenColor);
                }else if (position == mAdapter.getItemCount()-1){
                    holder.setVisible(R.id.vBottomLine,false);
                }
            }
        };
        // Results reach the adapter only through getWorkFlows after the request below.
        recyclerView.setAdapter(mAdapter);
        RecycleViewConfigUtils.config(recyclerView);
        mPresenter.getWorkFlows("process", processVersionInstanceGuid);

    }

    @Override
    public void getWorkFlows(List<WorkFlowItem> list) {
        inflateView(list);
    }

    /**
     * A null or empty list swaps in an EmptyWrapper with view_empty instead of appending;
     * otherwise the items are added and the list is redrawn.
     */
    private void inflateView(List<WorkFlowItem> list) {
        if (list == null || list.size() == 0) {
            EmptyWrapper emptyWrapper = new EmptyWrapper(mAdapter);
            emptyWrapper.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, recyclerView, false));
            recyclerView.setAdapter(emptyWrapper);
        } else {
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
