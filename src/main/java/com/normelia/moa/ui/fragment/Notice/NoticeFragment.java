/*
 * Shows a pull-to-refresh list of notice rows. initData wires the refresh listener, the list
 * layout, the divider and the adapter, then fills the adapter with 15 locally built items numbered
 * 1 to 15. A pull calls onRefresh, which turns the spinner on and switches it off again five
 * seconds later through hideLoading; no data is reloaded. The two bound views are used directly,
 * so they must be bound before initData runs.
 */
package com.normelia.moa.ui.fragment.Notice;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.NoticeTestModel;
import com.normelia.moa.ui.adapter.NoticeTestFragmentAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends WEFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    CommAdapter mAdapter;
    List<NoticeTestModel> noticeTestModels = new ArrayList<>();
    NoticeTestModel noticeTestModel;

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_db, null, false);
    }

    @Override
    protected void initData() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getActivity()));
        mAdapter = new NoticeTestFragmentAdapter(mActivity, R.layout.item_recyleview_test);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        //test RecyclerView data
        for (int i = 0; i < 15; i++) {
            noticeTestModel = new NoticeTestModel();
            noticeTestModel.setDeparement("XX部门");
            noticeTestModel.setTitle("测试标题");
            noticeTestModel.setTime("20xx年8月5日");
            noticeTestModel.setNum(i + 1);
            noticeTestModels.add(noticeTestModel);
        }
        // addAll adds to whatever the adapter already holds, and notifyDataSetChanged then redraws
        // the whole list.
        mAdapter.addAll(noticeTestModels);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        showLoading();
        // The Handler is built on the thread that calls onRefresh, so the delayed hideLoading runs
        // on that thread's looper after 5000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hideLoading();
            }
        }, 5000);  // 5秒后停止刷新
    }

    @Override
    public void showLoading() {
        // Emitting one value and observing it on the Android main thread moves setRefreshing onto
        // the UI thread, whatever thread calls showLoading; the change lands on a later main-loop
        // pass, not inline.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        // Uses the same main-thread hop as showLoading, this time to switch the refresh spinner
        // off.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(false));
    }
}
