/*
 * Shows a paged, pull-to-refresh list of work-order to-do items for one status taken from the
 * fragment arguments. `initData` builds the list and asks the presenter for the first page; the
 * presenter reports back through `getWOList`, the loading and paging callbacks, and
 * `getDraft`/`getReStore`. A long press switches the adapter into a multi-select mode tied to the
 * host activity's bottom menu, where selected items can be deleted or restored after a
 * confirmation dialog. The host must be a `WOListActivity`, because the code casts `getActivity()`
 * to it for menus, the search icon and the click gate. EventBus events can replace the query
 * parameters or force a reload.
 */
package com.normelia.moa.ui.fragment.WO;

import android.content.Intent;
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
import com.normelia.leelib.utils.TypeColor;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.Param.ParamWOTodo;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.presenter.WOPresenter;
import com.normelia.moa.mvp.view.wo.WOTodoListView;
import com.normelia.moa.ui.activity.WO.WODetailsActivity;
import com.normelia.moa.ui.activity.WO.WOListActivity;
import com.normelia.moa.ui.activity.WO.WOTodoSearchActivity;
import com.normelia.moa.ui.adapter.WOTodoListAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.widget.FastScrollManager;
import com.paginate.Paginate;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WOTodoListFragment extends WEFragment<WOPresenter> implements WOTodoListView, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {
    /**
     * Bundle key under which `newInstance` stores the status that `initWoStatus` reads back.
     */
    public static final String ARG_WO_STATUS = "WOStatus";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mImageViewRebackTop)
    ImageView mImageViewRebackTop;

    /**
     * Static, so it holds the status of whichever instance ran `initWoStatus` last; per-instance
     * logic uses `mWoStatus` instead.
     */
    public static int woStatus;
    WOTodoListAdapter mAdapter;

    /**
     * The query sent with every `getTodoList` call: `initWoStatus` sets its status, `setCondition`
     * its time range, and an event with code 5 replaces the whole object; it is also handed to the
     * search screen.
     */
    ParamWOTodo paramWOTodo = new ParamWOTodo();
    /**
     * Passed to the presenter with each request; every refresh path sets it to true, and only
     * Paginate's `onLoadMore` sets it to false.
     */
    boolean mPullToRefresh = true;

    List<TypeColor> typeColors = new ArrayList<>();
    int mWoStatus;

    /**
     * The status goes into the arguments Bundle rather than a field, so it is still there when
     * Android recreates the fragment.
     */
    public static WOTodoListFragment newInstance(int woStatus) {
        WOTodoListFragment fragment = new WOTodoListFragment();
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
        // Must run before the first `getTodoList` call so that the request carries the status;
        // `initListener` needs the host activity to be attached.
        initWoStatus();
        initListener();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getActivity()));
        // This replaces the manager set by `configRecycleView`; the scroll listener casts the
        // manager to `LinearLayoutManager`, so this one must remain that type.
        FastScrollManager layoutManager = new FastScrollManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(),LinearLayoutManager.VERTICAL));
        mAdapter = new WOTodoListAdapter(mActivity, R.layout.item_recyleview_doc);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Outside selection mode a tap opens the details screen, unless the host's
                // `onClickAble` flag is false. In selection mode the tap only toggles that item's
                // selected flag.
                if (!mAdapter.isShowBottomMenu) {
                    if (!((WOListActivity) getActivity()).onClickAble) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, WODetailsActivity.class);
                    intent.putExtra("WorkFlowItem", mAdapter.getItem(position));
                    UiUtils.startActivity(intent);
                } else {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // A long press enters selection mode only when the status is not `Over`, the mode
                // is off and the list has items; existing selections are cleared first, and the
                // activity's bottom menu is shown.
                if (mWoStatus != Enum.WOStatus.Over) {
                    if (!mAdapter.isShowBottomMenu && mAdapter.getDatas().size() > 0) {
                        setSelectAll(false);
                        mAdapter.isShowBottomMenu = true;
                        mAdapter.notifyDataSetChanged();
                        ((WOListActivity) getActivity()).setBottomMenu(true);
                    }
                }
                // Returning false does not consume the long press.
                return false;
            }
        });

        mAdapter.setsubClickListener(new BaseAdapter.SubClickListener() {
            @Override
            public void OntopicClickListener(View view, int position) {
                // The sub-view click matters only in selection mode, where it toggles selection
                // like a row tap.
                if (mAdapter.isShowBottomMenu) {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }

        });
        mRecyclerView.setAdapter(mAdapter);
        // Paging must be set up after the adapter is attached; the first page is then requested
        // with `mPullToRefresh` still true.
        initPaginate();
        mPresenter.getTodoList(mPullToRefresh, paramWOTodo);
        ((WOListActivity) getActivity()).getSearchImageView().setVisibility(View.VISIBLE);
        ((WOListActivity) getActivity()).getSearchImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnToSearch();
            }
        });

    }

    /**
     * 跳转到搜索页面
     */
    private void TurnToSearch() {
        // The search screen receives the current query and the host's `MoreItem` as serialized
        // extras.
        MoreItem moreItem = ((WOListActivity) getActivity()).getMoreItemDoc();
        Intent intent = new Intent();
        intent.setClass(getActivity(), WOTodoSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paramWOTodo", paramWOTodo);
        bundle.putSerializable("moreItem", moreItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initWoStatus() {
        // Without arguments the status fields keep their old values and the query has no status
        // set.
        if (getArguments() != null) {
            woStatus = getArguments().getInt(ARG_WO_STATUS);
            mWoStatus = woStatus;
            paramWOTodo.setStatus(woStatus);
        }
    }

    private void setTypeColors(String stepName) {
        TypeColor typeColor = new TypeColor();
        // Colours are handed out in first-seen order: for steps A, B, A, step A gets `colors[0]`,
        // B gets `colors[1]`, and the second A is found by `isHave` and adds nothing.
        if (typeColors.size() == 0) {
            typeColor.setStepName(stepName);
            typeColor.setStepColor(typeColor.colors[0]);
            typeColors.add(typeColor);
        } else if(!typeColor.isHave(typeColors,stepName)){
            typeColor.setStepName(stepName);
            typeColor.setStepColor(typeColor.colors[typeColors.size()]);
            typeColors.add(typeColor);
        }
    }


    @Override
    public void onRefresh() {
        // Clears the inherited end-of-data flag so that paging can fire again after a reload.
        hasLoadedAllItems = false;
        mPullToRefresh = true;
        mPresenter.getTodoList(mPullToRefresh, paramWOTodo);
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
        // These presenter callbacks only set the inherited flags that the Paginate callbacks below
        // read.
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
                // Skipped while the adapter is empty, so the first page always comes from
                // `initData` or a refresh, never from paging.
                if (mAdapter.getItemCount() > 0) {
                    mPullToRefresh = false;
                    mPresenter.getTodoList(mPullToRefresh, paramWOTodo);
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
        // With a threshold of 0, load-more triggers only when the last item becomes visible.
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0).build();
        mPaginate.setHasMoreDataToLoad(false);
    }


    @Override
    public void getWOList(List<WorkFlowItem> models) {

        // When the adapter still has no data after the add, the RecyclerView is given an
        // `EmptyWrapper` around `mAdapter` that shows the empty-state layout; `mAdapter` stays the
        // holder of the data.
        mAdapter.addAll(models);
        if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
            EmptyWrapper emptyWrapper = new EmptyWrapper<>(mAdapter);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, mRecyclerView, false);
            emptyWrapper.setEmptyView(view);
            mRecyclerView.setAdapter(emptyWrapper);
        } else {
            if (mAdapter.getDatas().size() > 0) {
                if (mPullToRefresh) {
                } else {
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getDraft(int status) {
        // Presenter success callback for delete: show the message, then reload from the first
        // page.
        getBottomDown("删除成功");
    }

    @Override
    public void getReStore(int status) {
        getBottomDown("已还原数据");
    }

    void getBottomDown(String message) {
        // `onRefresh` resets the paging flags and refetches with the current query.
        SimpleHUD.showSuccessMessage(getActivity(), message);
        onRefresh();
    }


    /**
     * Changing the time range always triggers a full reload, not a page append.
     */
    public void setCondition(String startTime, String endTime) {
        paramWOTodo.setStartTime(startTime);
        paramWOTodo.setEndTime(endTime);
        onRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<ParamWOTodo> event) {
        // Code 5 swaps in the query carried by the event; code 3 reloads with the current query.
        // Both reset paging and request the first page, and other codes are ignored.
        if (event.getCode() == 5) {
            paramWOTodo = event.getValue();
            hasLoadedAllItems = false;
            mPullToRefresh = true;
            mPresenter.getTodoList(mPullToRefresh, paramWOTodo);
        } else if (event.getCode() == 3) {//刷新
            hasLoadedAllItems = false;
            mPullToRefresh = true;
            mPresenter.getTodoList(mPullToRefresh, paramWOTodo);
        }
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Drives the back-to-top button. It is hidden while the user drags. When scrolling stops, it
     * is hidden if position 0 is visible and shown if the list has items. The null checks cover
     * the button being unbound while scroll events still arrive.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager linearLayoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (firstVisibleItem == 0 && mImageViewRebackTop != null) {
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
                } else if (mAdapter.getDatas().size() > 0 && mImageViewRebackTop != null) {
                    mImageViewRebackTop.setVisibility(View.VISIBLE);
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (mImageViewRebackTop != null) {
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @OnClick(R.id.mImageViewRebackTop)
    void BackTop() {
        // Bound to the button's click in the view binding; it scrolls smoothly back to the first
        // row.
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * 多选模式下全选|取消全选
     */
    void setSelectAll(boolean isSelectAll) {
        // Writes the flag on every item directly and then redraws once, instead of once per item.
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            mAdapter.getDatas().get(i).isSelected = isSelectAll;
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 多选模式下菜单点击事件
     */
    @Override
    public void onClick(View v) {
        // Handles the bottom-menu clicks in selection mode. Close clears the selections and leaves
        // the mode. Select-all sets every item to the negation of `isSelectAllD` for the current
        // data. Delete and restore go through a confirmation dialog. The other menu views
        // registered in `initListener` match no case here and do nothing.
        switch (v.getId()) {
            case R.id.ll_menu_close:
                setSelectAll(false);
                mAdapter.isShowBottomMenu = false;
                mAdapter.notifyDataSetChanged();
                ((WOListActivity) getActivity()).setBottomMenu(false);
                break;
            case R.id.ll_menu_seleteall:
                setSelectAll(!CommUtil.isSelectAllD(mAdapter.getDatas()));
                break;
            case R.id.ll_menu_delete:
                draftWO();
                break;
            case R.id.ll_menu_return:
                reStoreWO();
                break;
        }
    }

    /**
     * Registers this fragment as the click listener on nine of the host's bottom-menu views; only
     * four of their ids have a case in `onClick`.
     */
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

    void draftWO() {
        String draftGuids = "";
        // Joins the GUIDs of the selected items, each followed by a semicolon; with items a and b
        // selected this gives "a;b;".
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).isSelected) {
                draftGuids += mAdapter.getDatas().get(i).getWorkItemGuid() + ";";
            }
        }
        // An empty string means nothing is selected, so no dialog is shown. On confirm the
        // presenter's delete is called, which later reports back through `getDraft`; cancel does
        // nothing.
        if (!draftGuids.equals("")) {
            final String finalDraftGuids = draftGuids;
            new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("您确认要删除该数据？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.draftWOFragment(finalDraftGuids);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    void reStoreWO() {
        String draftGuids = "";
        // Builds the same semicolon-terminated GUID list as `draftWO`, e.g. "a;b;".
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).isSelected) {
                draftGuids += mAdapter.getDatas().get(i).getWorkItemGuid() + ";";
            }
        }
        // With no selection nothing happens. Confirm calls the presenter's restore, whose success
        // arrives in `getReStore`.
        if (!draftGuids.equals("")) {
            final String finalDraftGuids = draftGuids;
            new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("您是否要还原该数据？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.reStoreWOFragment(finalDraftGuids);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }


}
