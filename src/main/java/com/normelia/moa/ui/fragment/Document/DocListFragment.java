/*
 * Shows the document items of one workflow status in a pull-to-refresh, paginated list and lets
 * the user multi-select items to delete or restore them. initData reads the status from the
 * arguments into paramDocQuery, wires the host DocListActivity's bottom-menu and search buttons,
 * builds the adapter and pagination, then asks DocumentPresenter for the first page. The
 * DocumentsView callbacks update the loading flags and the list, and the adapter's
 * isShowBottomMenu flag switches item taps between opening details and toggling selection.
 * Refreshes, search events and date filters reset hasLoadedAllItems and reload with mPullToRefresh
 * set to true.
 */
package com.normelia.moa.ui.fragment.Document;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.EmptyWrapper;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.Param.ParamDocQuery;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.presenter.DocumentPresenter;
import com.normelia.moa.mvp.view.document.DocumentsView;
import com.normelia.moa.ui.activity.Document.DocListActivity;
import com.normelia.moa.ui.activity.Document.DocSearchActivity;
import com.normelia.moa.ui.activity.Document.TitleCenterDocDetailsActivity;
import com.normelia.moa.ui.adapter.DocListAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.widget.FastScrollManager;
import com.paginate.Paginate;

import info.wangchen.simplehud.SimpleHUD;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocListFragment extends WEFragment<DocumentPresenter> implements DocumentsView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mImageViewRebackTop)
    ImageView mImageViewRebackTop;
    public static final String ARG_WORKFLOW_STATUS = "workflowStatus";
    /**
     * Static, so it holds the status of whichever instance last ran initWorkflowStatus;
     * mWorkflowStatus keeps this instance's own value, and the long-press check reads that one.
     */
    public static int workflowStatus;
    int mWorkflowStatus;
    DocListAdapter mAdapter;
    /**
     * Gesture listener created and registered with the host activity by initSuperMethod.
     */
    DocListActivity.MyTouchListener myTouchListener;
    /**
     * Touch-down (x1, y1) and touch-up (x2, y2) coordinates recorded by the listener in
     * initSuperMethod.
     */
    float x1;
    float x2;
    float y1;
    float y2;

    int[] colors = new int[]{Color.rgb(251, 33, 37)
            , Color.rgb(69, 60, 204)
            , Color.rgb(15, 96, 254)
            , Color.rgb(123, 123, 129)
            , Color.rgb(45, 153, 211)
            , Color.rgb(67, 213, 81)
            , Color.rgb(241, 67, 122)
            , Color.rgb(77, 129, 243)
            , Color.rgb(252, 129, 48)
            , Color.rgb(73, 84, 178)
            , Color.rgb(241, 67, 122)
            , Color.rgb(77, 129, 243)
            ,Color.rgb(185, 195, 81)
            , Color.rgb(251, 13, 67)
            , Color.rgb(52, 183, 165)};

    /**
     * A search event with code 5 replaces this object wholesale, so later pages and refreshes use
     * the search's query.
     */
    ParamDocQuery paramDocQuery = new ParamDocQuery();    //查询参数对象，包含处理状态
    /**
     * Passed to every getDocuments call: onLoadMore sets it to false to fetch the next page, while
     * refreshes and events set it back to true.
     */
    boolean mPullToRefresh = true;    //是否是下拉刷新

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_db, null, false);
    }

    @Override
    protected void initData() {
        // Must run before the first getDocuments call below, so that paramDocQuery already carries
        // the status from the arguments.
        initWorkflowStatus();
        // The bottom-menu views belong to the host, so this and later casts assume the fragment
        // sits in a DocListActivity.
        initListener();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // configRecycleView installs a LinearLayoutManager, which setLayoutManager then replaces
        // with FastScrollManager; the scroll listener casts whatever manager is set to
        // LinearLayoutManager.
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getActivity()));
        FastScrollManager manager = new FastScrollManager(getActivity(), FastScrollManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        mAdapter = new DocListAdapter(mActivity, R.layout.item_recyleview_doc);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // In selection mode a tap toggles the item's selected flag. Outside it, the tap
                // opens details only while the activity's onClickAble is true.
                if (!mAdapter.isShowBottomMenu) {
                    if (((DocListActivity)getActivity()).onClickAble) {
                        Intent intent = new Intent(mActivity, TitleCenterDocDetailsActivity.class);
                        // The tapped WorkFlowItem is passed to the detail screen as the extra
                        // "WorkFlowItem".
                        intent.putExtra("WorkFlowItem", mAdapter.getItem(position));
                        UiUtils.startActivity(intent);
                    }
                } else {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Long press enters selection mode only for statuses other than Post and Receive,
                // only when not already in it, and only when the list has items. Earlier
                // selections are cleared first, so no old marks show when the menu opens.
                if (mWorkflowStatus == Enum.WorkflowStatus.Post || mWorkflowStatus == Enum.WorkflowStatus.Receive || mAdapter.isShowBottomMenu || mAdapter.getDatas().size() <= 0)
                    return false;
                setSelectAll(false);
                mAdapter.isShowBottomMenu = true;
                mAdapter.notifyDataSetChanged();
                ((DocListActivity) getActivity()).setBottomMenu(true);

                return false;
            }
        });
        // Taps on an item's topic area toggle its selection only in selection mode; otherwise this
        // listener does nothing.
        mAdapter.setsubClickListener(new BaseAdapter.SubClickListener() {
            @Override
            public void OntopicClickListener(View v, int position) {
                if (mAdapter.isShowBottomMenu) {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Pagination is built only after the adapter is attached to the RecyclerView.
        initPaginate();

        // First load uses mPullToRefresh true and the status set by initWorkflowStatus.
        mPresenter.getDocuments(mPullToRefresh, paramDocQuery);

        ((DocListActivity) getActivity()).getMailSearch().setVisibility(View.VISIBLE);
        ((DocListActivity) getActivity()).getMailSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             TurnToSearch();
            }
        });
    }

    /**
     * Sends the current query, which holds the status and any date range, together with the
     * activity's MoreItem as serializable extras to DocSearchActivity.
     */
    void TurnToSearch(){
       MoreItem moreItem= ((DocListActivity)getActivity()).getMoreItemDoc();
        Intent intent = new Intent(getActivity(), DocSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paramDocQuery", paramDocQuery);
        bundle.putSerializable("moreItem", moreItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Handles the host's bottom-menu buttons registered in initListener. Close clears all
     * selections and leaves selection mode. Delete and return confirm before sending the selected
     * guids. Select-all passes the negation of CommUtil.isSelectAllD, so it selects every item
     * unless that check reports true, in which case it clears them all.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu_close:
                setSelectAll(false);
                mAdapter.isShowBottomMenu = false;
                mAdapter.notifyDataSetChanged();
                ((DocListActivity) getActivity()).setBottomMenu(false);
                break;
            case R.id.ll_menu_delete:
                draftDoc();
                break;
            case R.id.ll_menu_return:
                reStoreDoc();
                break;


            case R.id.ll_menu_seleteall:
                setSelectAll(!CommUtil.isSelectAllD(mAdapter.getDatas()));
                break;

        }

    }

    void initListener() {
        ((DocListActivity) getActivity()).getLlMenuClose().setOnClickListener(this);
        ((DocListActivity) getActivity()).getLlMenuSeleteall().setOnClickListener(this);
        ((DocListActivity) getActivity()).getLlMenuDelete().setOnClickListener(this);

        ((DocListActivity) getActivity()).getLlMenuTrueDelete().setOnClickListener(this);
        ((DocListActivity) getActivity()).getLlMenuSaveby().setOnClickListener(this);
        ((DocListActivity) getActivity()).getLlMenuRecive().setOnClickListener(this);
        ((DocListActivity) getActivity()).getLlMenuFinish().setOnClickListener(this);

        ((DocListActivity) getActivity()).getLlMenuReturn().setOnClickListener(this);
        ((DocListActivity) getActivity()).getLlMenuReturnAll().setOnClickListener(this);


    }

    /**
     * Joins the workItemGuid of each selected item with a trailing ';'. For example, selected
     * items with guids A and B give "A;B;". It returns without a dialog when nothing is selected,
     * otherwise it asks for confirmation before calling draftDocFragment.
     */
    void draftDoc() {
        String draftGuids = "";
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).isSelected) {
                draftGuids += mAdapter.getDatas().get(i).getWorkItemGuid() + ";";
            }
        }
        if (draftGuids.equals("")) return;
        // draftGuids is reassigned in the loop, so this unchanged copy is what the anonymous
        // listener can capture.
        String finalDraftGuids = draftGuids;
        new AlertDialog(getActivity()).builder().setTitle("提示")
                .setMsg("您确认要删除该数据？").setPositiveButton("确认", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPresenter.draftDocFragment(finalDraftGuids);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        })
                .show();

    }

    /**
     * Builds the same ';'-terminated guid string as draftDoc, but confirms a restore and calls
     * reStoreDocFragment.
     */
    void reStoreDoc() {

        String draftGuids = "";
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).isSelected) {
                draftGuids += mAdapter.getDatas().get(i).getWorkItemGuid() + ";";
            }
        }
        if (draftGuids.equals("")) return;

        String finalDraftGuids = draftGuids;
        new AlertDialog(getActivity()).builder().setTitle("提示")
                .setMsg("您是否要还原该数据？").setPositiveButton("确认", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPresenter.reStoreDocFragment(finalDraftGuids);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        })
                .show();
    }


    /**
     * Without arguments both status fields and the query status keep their defaults.
     */
    private void initWorkflowStatus() {
        if (getArguments() != null) {
            workflowStatus = getArguments().getInt(ARG_WORKFLOW_STATUS);
            mWorkflowStatus = workflowStatus;
            paramDocQuery.setStatus(workflowStatus);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Clears the end-of-list flag so pagination can fire again, then reloads from the first page.
     */
    @Override
    public void onRefresh() {
        hasLoadedAllItems = false;
        mPullToRefresh = true;
        mPresenter.getDocuments(mPullToRefresh, paramDocQuery);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * isLoadingMore and hasLoadedAllItems are read by the Paginate callbacks in initPaginate to
     * decide whether another page may be requested.
     */
    @Override
    public void startLoadMore() {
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
                // Load-more is skipped while the list is empty. Otherwise it fetches the next page
                // with the current paramDocQuery and mPullToRefresh false.
                if (mAdapter.getItemCount() > 0) {
                    mPullToRefresh = false;
                    mPresenter.getDocuments(mPullToRefresh, paramDocQuery);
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

        // A trigger threshold of 0 asks for the next page only when the last item is reached.
        mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
        mPaginate.setHasMoreDataToLoad(false);
    }

    /**
     * Appends the delivered page to the adapter. If the adapter then holds no items, the
     * RecyclerView is switched to an EmptyWrapper that shows view_empty; otherwise the current
     * adapter is redrawn.
     */
    @Override
    public void getDocuments(List<WorkFlowItem> list) {

        mAdapter.addAll(list);
        if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
            EmptyWrapper emptyWrapper = new EmptyWrapper(mAdapter);
            emptyWrapper.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, mRecyclerView, false));
            mRecyclerView.setAdapter(emptyWrapper);

        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getDraft(int flag) {

        getBottomDown("删除成功");
    }

    @Override
    public void getReStore(int flag) {

        getBottomDown("已还原数据");

    }

    /**
     * Shows the success message, then reloads from the first page so the list reflects the delete
     * or restore.
     */
    void getBottomDown(String msg) {
        SimpleHUD.showSuccessMessage(getActivity(), msg);
        onRefresh();
    }
    /**
     * Stores the date range in the shared query and reloads from the first page; later pages keep
     * using the same range.
     */
    public void setCondition(String startTime, String endTime) {

        paramDocQuery.setStartTime(startTime);
        paramDocQuery.setEndTime(endTime);
        onRefresh();
    }



    /**
     * When scrolling stops, the back-to-top button is hidden at position 0 and shown elsewhere if
     * there is data. It is hidden while the user drags, and the null checks cover the time after
     * unbind has cleared the view.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (firstVisiblePosition == 0 && null != mImageViewRebackTop) {
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
                } else {
                    if (mAdapter.getDatas().size() > 0 && null != mImageViewRebackTop)
                        mImageViewRebackTop.setVisibility(View.VISIBLE);
                }

            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                if (null != mImageViewRebackTop) {
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    @OnClick({R.id.mImageViewRebackTop})
    void BackTop() {
        // Smooth scroll, so the button's hide-on-top logic runs again once scrolling reaches
        // position 0 and stops.
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * 全选
     */
    void setSelectAll(boolean seleteall){
        // Sets the flag on every loaded item, then redraws once after the loop.
        for (int i = 0; i  < mAdapter.getDatas().size();i++){
            mAdapter.getDatas().get(i).isSelected = seleteall;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The status travels in the arguments so that initWorkflowStatus can read it when initData
     * runs.
     */
    public static DocListFragment newInstance(int workflowStatus) {
        DocListFragment fragment = new DocListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_WORKFLOW_STATUS, workflowStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     *
     *通知更新函数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<ParamDocQuery> mainEvent) {

        // Code 5 replaces paramDocQuery with the event's value before reloading; code 3 reloads
        // with the current query. Any other code is ignored, and both handled codes reset the
        // end-of-list flag.
        if (mainEvent.getCode() == 5)//for Search
        {
            paramDocQuery=mainEvent.getValue();
            hasLoadedAllItems = false;
            mPullToRefresh = true;
            mPresenter.getDocuments(mPullToRefresh, paramDocQuery);
        } else if (mainEvent.getCode() == 3) {
            hasLoadedAllItems = false;
            mPullToRefresh = true;
            mPresenter.getDocuments(mPullToRefresh, paramDocQuery);
        }

    }

    /**
     * 添加父类TouchEvent
     */
    private void initSuperMethod() {

        // Records touch-down and touch-up points and forwards every event to the activity's
        // onTouchEvent, returning its result. The swipe test compares horizontal travel over 350
        // px with vertical travel under 180 px.
        myTouchListener = new DocListActivity.MyTouchListener() {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // 处理手势事件
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = ev.getX();
                    y1 = ev.getY();
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    x2 = ev.getX();
                    y2 = ev.getY();

                    if (x1 - x2 > 350 && Math.abs(y1 - y2) < 180) {
                    } else if (x2 - x1 > 350 && Math.abs(y1 - y2) < 180) {
                    }
                }
                return getActivity().onTouchEvent(ev);
            }
        };
        ((DocListActivity) getActivity()).registerMyTouchListener(myTouchListener);
    }

}
