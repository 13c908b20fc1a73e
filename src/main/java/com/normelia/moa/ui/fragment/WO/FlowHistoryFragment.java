/*
 * Shows the step history of one process instance as a vertical timeline. newInstance stores the
 * instance id in the arguments; initData reads it back, builds a row adapter and asks the
 * presenter for the process. The history then arrives through getWorkFlows and inflateView. A null
 * or empty result swaps in an empty-state wrapper; otherwise the items are appended and the list
 * is redrawn.
 */
package com.normelia.moa.ui.fragment.WO;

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
import com.normelia.moa.mvp.presenter.WOPresenter;
import com.normelia.moa.mvp.view.document.DocumentFlowHistoryView;
import com.normelia.moa.uitils.RecycleViewConfigUtils;

import java.util.List;

/**
 * 历程
 */

public class FlowHistoryFragment extends WEFragment<WOPresenter> implements DocumentFlowHistoryView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String   processVersionInstanceGuid;
    CommAdapter<WorkFlowItem> mAdapter;

    /**
     * The argument key must match the one read in initData; without arguments, initData returns
     * before it creates the adapter.
     */
    public static FlowHistoryFragment newInstance(String processVersionInstanceGuid) {
        FlowHistoryFragment fragment = new FlowHistoryFragment();
        Bundle args = new Bundle();
        args.putString("ProcessVersionInstanceGuid", processVersionInstanceGuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_flow_history, null);
    }

    @Override
    protected void initData() {
        // With no arguments there is no id to query, so nothing is set up or requested.
        if (getArguments() == null) {
            return;
        }
        processVersionInstanceGuid = getArguments().getString("ProcessVersionInstanceGuid");

        mAdapter = new CommAdapter<WorkFlowItem>(mActivity, R.layout.item_flow) {
            @Override
            public void convert(ViewHolder holder, WorkFlowItem data, int position) {
                // Every row is first reset to the default look because holders are recycled; a row
                // that was bound earlier as the first or last row would otherwise keep its
                // highlight or its hidden line.
                super.convert(holder, data, position);
                int colorN = ContextCompat.getColor(mActivity, R.color.text_dim);
                int colorA = ContextCompat.getColor(mActivity, R.color.green);
                holder.setText(R.id.tv1, String.format("步　　骤：%s", data.getActivityName()))//步骤
                        .setText(R.id.tv2, String.format("提交人员：%s", data.getSenderName()))//提交人员
                        .setText(R.id.tv3, String.format("办理人员：%s", data.getOperatorForDisplayName()))//办理人员
                        .setText(R.id.tv4, String.format("办理时间：%s", data.getEndDate()))//办理时间
                        .setText(R.id.tv5, String.format("办理意见：%s", data.getOpinion()))//办理意见
                        .setInvisible(R.id.vTopLine, true)
                        .setVisible(R.id.vBottomLine, true)
                        .setVisible(R.id.vDot, true)
                        .setVisible(R.id.vDotBig, false)
                        .setTextColor(R.id.tv1, colorN)
                        .setTextColor(R.id.tv2, colorN)
                        .setTextColor(R.id.tv3, colorN)
                        .setTextColor(R.id.tv4, colorN)
                        .setTextColor(R.id.tv5, colorN);
                // Row 0 is the highlighted entry: it reverses the top-line setting, shows the big
                // dot instead of the small one and uses the green colour. Only the last row loses
                // its bottom line. With three items, row 0 is highlighted, row 1 stays default and
                // row 2 has no bottom line. With a single item, position 0 matches first, so that
                // row keeps its bottom line.
                if (position == 0) {
                    holder.setInvisible(R.id.vTopLine, false)
                            .setVisible(R.id.vDot, false)
                            .setVisible(R.id.vDotBig, true)
                            .setTextColor(R.id.tv1, colorA)
                            .setTextColor(R.id.tv2, colorA)
                            .setTextColor(R.id.tv3, colorA)
                            .setTextColor(R.id.tv4, colorA)
                            .setTextColor(R.id.tv5, colorA);
                } else if (position == mAdapter.getItemCount() - 1) {
                    holder.setVisible(R.id.vBottomLine, false);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        RecycleViewConfigUtils.config(recyclerView);
        mPresenter.getProcess(processVersionInstanceGuid);
    }

    @Override
    public void getWorkFlows(List<WorkFlowItem> data) {
        inflateView(data);
    }

    private void inflateView(List<WorkFlowItem> data) {
        // On null or empty data, the plain adapter is wrapped with an empty view and set on the
        // list; the empty view is inflated against recyclerView only for its layout parameters and
        // is not attached to it.
        if (data == null || data.size() == 0) {
            EmptyWrapper wrapperAdapter = new EmptyWrapper(mAdapter);
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, recyclerView, false);
            wrapperAdapter.setEmptyView(emptyView);
            recyclerView.setAdapter(wrapperAdapter);
            return;
        }
        // addAll appends, so each call adds to whatever the adapter already holds.
        mAdapter.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
}
