/*
 * Shows a document's circulation history as a vertical timeline list. The newInstance factory
 * stores the process instance guid in the arguments, and initData reads it back, builds a row
 * adapter and asks the presenter for the "read" workflows. The presenter answers through
 * getWorkFlows, which either appends the items or swaps in an empty-view wrapper. The adapter
 * field is created in initData and used by inflateView, so the reply has to arrive after initData
 * has run.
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

/**
 *   功能： 传阅列表
 */
public class ReadListFragment extends WEFragment<DocumentPresenter> implements DocumentFlowHistoryView {

    private String processVersionInstanceGuid;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CommAdapter<WorkFlowItem> mAdapter;

    /**
     * Stores the guid under the same "ProcessVersionInstanceGuid" key that initData reads back, so
     * creating the fragment through this factory is what gives initData its input.
     */
    public static ReadListFragment newInstance(String ProcessVersionInstanceGuid){
        ReadListFragment fragment = new ReadListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProcessVersionInstanceGuid",ProcessVersionInstanceGuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_read_list,null);
    }

    @Override
    protected void initData() {
        // With no arguments, initData returns here: no adapter is created and no request is sent,
        // so the list stays empty.
        if(getArguments() == null)
            return;

        processVersionInstanceGuid = getArguments().getString("ProcessVersionInstanceGuid");
        // Every row first gets the default style (dim text, small dot, bottom line shown), and
        // only then the first-row and last-row changes. RecyclerView reuses row views, so
        // resetting all properties first keeps a reused first row from carrying green text into
        // another position.
        mAdapter = new CommAdapter<WorkFlowItem>(mActivity,R.layout.item_flow) {
            @Override
            public void convert(ViewHolder holder, WorkFlowItem item, int position) {
                super.convert(holder, item, position);
                int color = ContextCompat.getColor(mActivity, R.color.text_dim);
                int colorOn = ContextCompat.getColor(mActivity, R.color.green);

                holder.setText(R.id.tv1, String.format("步　　骤：%s", item.getActivityName()))
                        .setText(R.id.tv2, String.format("办理人员：%s", item.getOperatorForDisplayName()))
                        .setText(R.id.tv3, String.format("办理时间：%s", item.getEndDate()))
                        .setText(R.id.tv4, String.format("办理意见：%s", item.getOpinion()))
                        .setInvisible(R.id.vTopLine, true)
                        .setVisible(R.id.vBottomLine, true)
                        .setVisible(R.id.vDot, true)
                        .setVisible(R.id.vDotBig, false)
                        .setTextColor(R.id.tv1, color)
                        .setTextColor(R.id.tv2, color)
                        .setTextColor(R.id.tv3, color)
                        .setTextColor(R.id.tv4, color);
                // With three items, row 0 flips the top-line flag, swaps the small dot for the big
                // one and turns its text green, row 2 hides its bottom line, and row 1 keeps the
                // defaults. With a single item, only the first branch runs, so its bottom line
                // stays visible.
                if (position == 0) {
                    holder.setInvisible(R.id.vTopLine, false)
                            .setVisible(R.id.vDot, false)
                            .setVisible(R.id.vDotBig, true)
                            .setTextColor(R.id.tv1, colorOn)
                            .setTextColor(R.id.tv2, colorOn)
                            .setTextColor(R.id.tv3, colorOn)
                            .setTextColor(R.id.tv4, colorOn);
                } else if (position == mAdapter.getItemCount() - 1)
                    holder.setVisible(R.id.vBottomLine, false);
            }
        };

        recyclerView.setAdapter(mAdapter);
        RecycleViewConfigUtils.config(recyclerView);

        // The "read" type plus the guid from the arguments select which workflow records the
        // presenter fetches; the result comes back through getWorkFlows.
        mPresenter.getWorkFlows("read",processVersionInstanceGuid);
    }

    @Override
    public void getWorkFlows(List<WorkFlowItem> list) {
        inflateView(list);
    }

    private void inflateView(List<WorkFlowItem> list ) {
        // For a null or empty list, the adapter is wrapped in an EmptyWrapper and the wrapper
        // replaces it on the RecyclerView, so view_empty is shown. The view is inflated with the
        // RecyclerView as parent but not attached, so it gets that parent's layout params.
        if(list == null || list.size() == 0){
            EmptyWrapper emptyWrapper = new EmptyWrapper<>(mAdapter);
            emptyWrapper.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, recyclerView, false));
            recyclerView.setAdapter(emptyWrapper);
            return;
        }

        // The items are appended without clearing first, so a second reply adds to the rows
        // already shown rather than replacing them.
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
