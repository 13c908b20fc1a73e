/*
 * Shows a paged, pull-to-refresh list of trace records for one work-order status, with a
 * multi-select mode whose bottom menu lives in the hosting WOListActivity. The status from the
 * arguments seeds paramWOTrace, which every load sends to the presenter's getTraceList together
 * with mPullToRefresh. The presenter answers through the view callbacks: loading state, paging
 * flags and getWOList with the rows. Loads restart on the swipe gesture, when Paginate reaches the
 * list end, on EventBus events with codes 5 and 3, and after a delete or restore. The host must be
 * WOListActivity, because getActivity() is cast to it to reach the search icon and menu views.
 */
package com.normelia.moa.ui.fragment.WO;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.EmptyWrapper;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.leelib.utils.FirstLetterUtil;
import com.normelia.leelib.utils.TypeColor;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.Param.ParamWOTrace;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.presenter.WOPresenter;
import com.normelia.moa.mvp.view.wo.WOTraceListView;
import com.normelia.moa.ui.activity.WO.WOListActivity;
import com.normelia.moa.ui.activity.WO.WOTraceDetailsActivity;
import com.normelia.moa.ui.activity.WO.WOTraceSearchActivity;
import com.normelia.moa.ui.adapter.WOTraceListAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.widget.FastScrollManager;
import com.paginate.Paginate;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WOTraceListFragment extends WEFragment<WOPresenter> implements WOTraceListView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public static final String ARG_WO_STATUS = "WOStatus";
    /**
     * Static, so it holds the status of whichever instance ran initWoStatus last; the per-instance
     * value is mWoStatus.
     */
    public static int woStatus;
    /**
     * Passed to getTraceList: true for swipe, event and post-delete reloads, false only when
     * Paginate asks for the next page; starts true so the first load is a refresh.
     */
    boolean mPullToRefresh = true;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mImageViewRebackTop)
    ImageView mImageViewRebackTop;
    WOTraceListAdapter mAdapter;

    /**
     * Filter sent with every load; a code-5 event replaces it wholesale, and TurnToSearch hands it
     * to the search screen.
     */
    ParamWOTrace paramWOTrace = new ParamWOTrace();
    int mWoStatus;

    /**
     * The status goes into the arguments rather than a field, so Android restores it when the
     * fragment is recreated.
     */
    public static WOTraceListFragment newInstance(int woStatus) {
        WOTraceListFragment fragment = new WOTraceListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_WO_STATUS, woStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_db, null, false);
    }

    @Override
    protected void initData() {
        // initWoStatus must run before the first getTraceList so the status is already in
        // paramWOTrace; initListener needs the host's menu views to exist.
        initWoStatus();
        initListener();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getActivity()));
        FastScrollManager scrollManager = new FastScrollManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // MyRecyclerViewScrollListener casts the layout manager to LinearLayoutManager, so
        // FastScrollManager has to remain one.
        mRecyclerView.setLayoutManager(scrollManager);
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        mAdapter = new WOTraceListAdapter(mActivity, R.layout.item_recyleview_doc);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // In selection mode a tap toggles that row's selection; otherwise details open
                // only while the host's onClickAble is set, keyed by ProcessVersionInstanceGuid.
                if (mAdapter.isShowBottomMenu) {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (((WOListActivity) getActivity()).onClickAble) {
                        Intent intent = new Intent(mActivity, WOTraceDetailsActivity.class);
                        intent.putExtra("ProcessVersionInstanceGuid", mAdapter.getItem(position).getProcessVersionInstanceGuid());
                        UiUtils.startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Selection mode starts only outside the Over status, when it is not already on
                // and the list has rows; earlier selections are cleared first so no row starts
                // checked.
                if (mWoStatus != Enum.WOStatus.Over&& !mAdapter.isShowBottomMenu && mAdapter.getDatas().size() > 0) {
                    setSelectAll(false);
                    mAdapter.isShowBottomMenu = true;
                    mAdapter.notifyDataSetChanged();
                    ((WOListActivity) getActivity()).setBottomMenu(true);
                }
                return false;
            }
        });

        // Sub-item clicks toggle selection only in selection mode and do nothing otherwise.
        mAdapter.setsubClickListener(new BaseAdapter.SubClickListener() {
            @Override
            public void OntopicClickListener(View view, int position) {
                if (mAdapter.isShowBottomMenu) {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }

        });
        mRecyclerView.setAdapter(mAdapter);
        // Paginate is attached before the first load so the end-of-list trigger is ready once rows
        // arrive.
        initPaginate();
        mPresenter.getTraceList(mPullToRefresh, paramWOTrace);

        // 代办、已办搜索按钮可点击
        ((WOListActivity) getActivity()).getSearchImageView().setVisibility(View.VISIBLE);
        ((WOListActivity) getActivity()).getSearchImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TurnToSearch();
            }
        });
    }

    /**
     * Opens the search screen with the current filter and the host's MoreItem, both passed as
     * Serializable extras.
     */
    void TurnToSearch() {
        MoreItem moreItem = ((WOListActivity) getActivity()).getMoreItemDoc();
        Intent intent = new Intent(getActivity(), WOTraceSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paramWOTrace", paramWOTrace);
        bundle.putSerializable("moreItem", moreItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns the char code of the first letter FirstLetterUtil gives for the trimmed name, e.g. a
     * result starting with 'A' yields 65; null, empty or an empty result gives 0.
     */
    private int getASCII(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        char[] chars = FirstLetterUtil.getFirstLetter(name.trim()).toString().toCharArray();
        if (chars.length < 1)
            return 0;
        char c = chars[0];
        return c;
    }

    /**
     * 关注滑动事件，回到顶部布局的显示和隐藏
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Hides the back-to-top button while dragging; once idle it stays hidden at position 0 and
         * shows otherwise if the list has rows. The null checks cover scrolls after the views are
         * unbound.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 获得第一个可见Item的位置
            int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 已经停止滑动状态(关注滑动状态)
                if (firstPosition == 0 && mImageViewRebackTop != null) {
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
                } else if (mAdapter.getDatas().size() > 0 && mImageViewRebackTop != null) {
                    mImageViewRebackTop.setVisibility(View.VISIBLE);
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // RecyclerView处于滑动状态
                if (mImageViewRebackTop != null) {
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    /**
     * Without arguments mWoStatus stays 0 and paramWOTrace keeps its default status.
     */
    private void initWoStatus() {
        if (getArguments() != null) {
            woStatus = getArguments().getInt(ARG_WO_STATUS);
            mWoStatus = woStatus;
            paramWOTrace.setStatus(woStatus);
        }
    }

    List<TypeColor> typeColors = new ArrayList<>();

    int[] colors = { // 颜色集合
            Color.rgb(251, 33, 37), Color.rgb(69, 60, 204), Color.rgb(15, 96, 254), Color.rgb(123, 123, 129), Color.rgb(45, 153, 211),
            Color.rgb(67, 213, 81), Color.rgb(241, 67, 122), Color.rgb(77, 129, 243), Color.rgb(252, 129, 48), Color.rgb(73, 84, 178),
            Color.rgb(241, 67, 122), Color.rgb(77, 129, 243), Color.rgb(185, 195, 81), Color.rgb(251, 13, 67), Color.rgb(52, 183, 165)
    };

    /**
     * Gives each new step name the next color in TypeColor.colors by order of first appearance:
     * the index is the count so far, so the third distinct name gets colors[2]. Names that isHave
     * already finds are skipped.
     */
    private void setTypeColors(String stepName) {
        TypeColor typeColor = new TypeColor();
        if (typeColors.size() == 0) {
            typeColor.setStepName(stepName);
            typeColor.setStepColor(typeColor.colors[0]);
            typeColors.add(typeColor);
        } else {
            if (!typeColor.isHave(typeColors, stepName)) {
                typeColor.setStepName(stepName);
                typeColor.setStepColor(typeColor.colors[typeColors.size()]);
                typeColors.add(typeColor);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Clearing hasLoadedAllItems lets Paginate ask for pages again after an earlier load
        // reported the end.
        hasLoadedAllItems = false;
        mPullToRefresh = true;
        mPresenter.getTraceList(mPullToRefresh, paramWOTrace);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore() {
        // isLoadingMore is what Paginate's isLoading returns, so no second page request starts
        // while one is running.
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void hasLoadedAllItems() {
        hasLoadedAllItems = true;
    }

    @Override
    public CommAdapter getAdapter() {
        return mAdapter;
    }

    private void initPaginate() {

        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // No page request is made while the adapter is empty, so an empty list cannot set
                // off paging.
                if (mAdapter.getItemCount() > 0) {
                    mPullToRefresh = false;
                    mPresenter.getTraceList(mPullToRefresh, paramWOTrace);
                }
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return hasLoadedAllItems;
            }
        };
        // Threshold 0 fires onLoadMore only when the last item comes into view;
        // setHasMoreDataToLoad(false) turns off Paginate's loading row.
        mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
        mPaginate.setHasMoreDataToLoad(false);

    }

    @Override
    public void getWOList(List<WJSB_LSTD> list) {
        // Rows are appended. If the adapter is still empty afterwards, the RecyclerView switches
        // to an EmptyWrapper showing view_empty; both other branches just redraw.
        mAdapter.addAll(list);
        if(mAdapter.getDatas()==null || mAdapter.getDatas().size()==0){
            EmptyWrapper emptyWrapper = new EmptyWrapper( mAdapter);
            emptyWrapper.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, mRecyclerView, false));
            mRecyclerView.setAdapter(emptyWrapper);
        }else if (mAdapter.getDatas().size() > 0 && mPullToRefresh) {
            mAdapter.notifyDataSetChanged();

        } else {
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Code 5 carries a new filter, usually from search, and reloads from the start with it; code 3
     * reloads with the current filter; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<ParamWOTrace> event) {

        if (event.getCode() == 5) {
            paramWOTrace = event.getValue();
            hasLoadedAllItems = false;
            mPullToRefresh = true;
            mPresenter.getTraceList(mPullToRefresh, paramWOTrace);
        } else if (event.getCode() == 3) {
            hasLoadedAllItems = false;
            mPullToRefresh = true;
            mPresenter.getTraceList(mPullToRefresh, paramWOTrace);
        }
    }

    @OnClick(R.id.mImageViewRebackTop)
    void BackTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Sets the same flag on every row and redraws once.
     */
    void setSelectAll(boolean isSelectAll) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            mAdapter.getDatas().get(i).isSelected = isSelectAll;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Close leaves selection mode, clearing the flags and hiding the host menu. Select-all clears
     * everything when CommUtil reports all selected, and selects all otherwise. The other menu
     * views registered in initListener land here but match no case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_close:
                setSelectAll(false);
                mAdapter.isShowBottomMenu = false;
                mAdapter.notifyDataSetChanged();
                ((WOListActivity) getActivity()).setBottomMenu(false);
                break;
            case R.id.ll_menu_seleteall:
                setSelectAll(!CommUtil.isSelectAllWOT(mAdapter.getDatas()));
                break;

            case R.id.ll_menu_delete:
                draftWOT();
                break;

        }
    }

    void initListener() {
        ((WOListActivity) getActivity()).getLlMenuClose().setOnClickListener(this);
        ((WOListActivity) getActivity()).getLlMenuSeleteall().setOnClickListener(this);
        ((WOListActivity) getActivity()).getLlMenuDelete().setOnClickListener(this);
        ((WOListActivity) getActivity()).getLlMenuTrueDelete().setOnClickListener(this);
        ((WOListActivity) getActivity()).getLlMenuSaveby().setOnClickListener(this);
        ((WOListActivity) getActivity()).getLlMenuRecive().setOnClickListener(this);
        ((WOListActivity) getActivity()).getLlMenuFinish().setOnClickListener(this);
        ((WOListActivity) getActivity()).getLlMenuReturn().setOnClickListener(this);
        ((WOListActivity) getActivity()).getLlMenuReturnAll().setOnClickListener(this);
    }

    /**
     * Joins the RowGuids of selected rows, each followed by ';' (rows a and b give "a;b;"). With
     * nothing selected no dialog appears; only the confirm button calls draftWOTFragment.
     */
    void draftWOT() {
        String draftGuids = "";
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).isSelected) {
                draftGuids += mAdapter.getDatas().get(i).getRowGuid() + ";";
            }
        }
        if (!draftGuids.equals("")) {
            // A copy is needed because the anonymous listener can only capture an effectively
            // final variable, and draftGuids is reassigned in the loop.
            String finalDraftGuids = draftGuids;
            new AlertDialog(getActivity()).builder()
                    .setTitle("提示")
                    .setMsg("您确认要删除该数据？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.draftWOTFragment(finalDraftGuids);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        }
    }

    /**
     * The result code is ignored; a success message is shown and the list reloads from the start.
     */
    @Override
    public void getDraft(int result) {
        getBottomDown("删除成功");
    }

    @Override
    public void getReStore(int result) {
        getBottomDown("已还原数据");
    }

    /**
     * onRefresh resets paging and reloads with the current filter, so the changed rows appear.
     */
    void getBottomDown(String msg) {
        SimpleHUD.showSuccessMessage(getActivity(), msg);
        onRefresh();
    }
}
