/*
 * Shows a paged, pull-to-refresh list of web information items for the state given at creation,
 * and lets the user open an item or mark several as read. initData binds the host activity's
 * bottom-menu buttons, stores the state in the shared ParamWebInfo, then sets up the RecyclerView,
 * adapter and Paginate. Every fetch goes through the presenter's getWebInfos, and results come
 * back through the view callbacks getWebInfos, startLoadMore, endLoadMore and hasLoadedAllItems.
 * EventBus codes 3, 4 and 5 change the filter or force a reload. A long press enters a selection
 * mode that the activity's bottom menu drives until getToReaded resets it.
 */
package com.normelia.moa.ui.fragment.WebInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.normelia.leelib.base.adapter.EmptyWrapper;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.Param.ParamToReaded;
import com.normelia.moa.mvp.model.Param.ParamWebInfo;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.model.entity.subCategory;
import com.normelia.moa.mvp.presenter.WebInfoPresenter;
import com.normelia.moa.mvp.view.webinfo.WebInfosView;
import com.normelia.moa.ui.activity.TreeList.ExtNode;
import com.normelia.moa.ui.activity.WebInfo.WebInfoDetailsActivity;
import com.normelia.moa.ui.activity.WebInfo.WebInfoSearchActivity;
import com.normelia.moa.ui.activity.WebInfo.WebInfosActivity;
import com.normelia.moa.ui.adapter.CommonWebInfoAdapter;
import com.normelia.moa.ui.adapter.ViewHolder;
import com.normelia.moa.ui.adapter.WebInfoListAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.uitils.CommUtil;
import com.paginate.Paginate;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebInfoListToReadFragment extends WEFragment<WebInfoPresenter> implements WebInfosView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Optional bindings stay null when the inflated layout lacks the id; setup and the loading
     * callbacks use them directly, so the layout needs both ids.
     */
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Required binding that is also wired to BackTop; the scroll listener shows it only when the
     * list rests away from the top.
     */
    @BindView(R.id.mImageViewRebackTop)
    ImageView mImageViewRebackTop;


    /**
     * The single query sent with every fetch: state comes from the arguments or a code 5 event,
     * and the category from a code 4 event; it persists, so a pull-to-refresh repeats the last
     * filter.
     */
    private ParamWebInfo param = new ParamWebInfo();
    WebInfoListAdapter mAdapter;//adapter的实现
    String action = "edit";

    @Override
    protected View initView() {
        // With a null root, the XML root's layout params are not applied at inflation time.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_layout_webinfolist, null, false);
    }

    @Override
    protected void initData() {
        // Runs before the arguments check, so the bottom-menu buttons are wired even when there
        // are no arguments; in that case the list is never set up.
        initListener();
        if (getArguments() == null)
            return;
        // The int passed to newInstance becomes the state filter the presenter receives.
        param.setState(getArguments().getInt(ARG_ACTION));

        initRecycleView();
    }

    private static final String ARG_ACTION = "action";

    /**
     * Keeps the action in the arguments Bundle, so it survives fragment re-creation and initData
     * can read it back.
     */
    public static WebInfoListToReadFragment newInstance(int action) {
        WebInfoListToReadFragment fragment = new WebInfoListToReadFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_weninfo, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_search:
                TurnToSearch();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    void TurnToSearch() {
        Intent intent = new Intent(getActivity(), WebInfoSearchActivity.class);
        // The host's action is converted to text and forwarded to the search screen.
        intent.putExtra("action", "" + ((WebInfosActivity) getActivity()).getAction());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Clears the end-of-data flag so Paginate may request pages again; true asks the presenter
        // for a fresh first page, while false is used for paging.
        hasLoadedAllItems = false;
        mPresenter.getWebInfos(true, param);
    }


    private void initRecycleView() {
        // Order matters: the adapter must be set on the recycler view before initPaginate wraps
        // it.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        configRecycleView(mRecyclerView, new LinearLayoutManager(getActivity()));
        initPaginate();
    }

    private void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), RecyclerView.VERTICAL));
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        // Extends each row with a swipe layout: right swipes are disabled, and the pass and back
        // buttons only close the swipe.
        mAdapter = new WebInfoListAdapter(mActivity, R.layout.item_recyleview_webinfo) {

            @Override
            public void convert(ViewHolder holder, WebInfo_Infomation webInfo_infomation, int position) {
                super.convert(holder, webInfo_infomation, position);
                final SwipeLayout swipe = holder.getView(R.id.swipe);
                swipe.setRightSwipeEnabled(false);
                holder.setOnClickListener(R.id.pass, v -> swipe.close())
                        .setOnClickListener(R.id.back, v -> swipe.close())
                ;
            }
        };
        mAdapter.setOnItemClickListener(new CommonWebInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // In normal mode a tap opens details only while the host's onClickAble is true; in
                // selection mode it toggles that row's isSelected flag and redraws.
                if (!mAdapter.isShowBottomMenu) {
                    if (((WebInfosActivity) getActivity()).onClickAble) {
                        holder.setVisible(R.id.ivDot, false);
                        // The guid is read before removeItem because removal shifts later rows
                        // into this position.
                        String InfoGuid = mAdapter.getItem(position).getInfoGuid();
                        Intent intent = new Intent();
                        intent.putExtra("infoGuid", InfoGuid);
                        intent.setClass(mActivity, WebInfoDetailsActivity.class);
                        startActivity(intent);
                        // Opening an item removes it from this to-read list and records it through
                        // the presenter as history.
                        mAdapter.removeItem(position);//读完后移除列表
                        mPresenter.addWebInfoHistory(InfoGuid);


                    }

                } else {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {

                // Enters selection mode only from normal mode and only with at least one row,
                // clearing any old selection flags first.
                if (!mAdapter.isShowBottomMenu && mAdapter.getDatas().size() > 0) {
                    setSelectAll(false);
                    mAdapter.isShowBottomMenu = true;
                    mAdapter.notifyDataSetChanged();
                    ((WebInfosActivity) getActivity()).setBottomMenu(true);
                }
                return false;
            }
        });
        mAdapter.setsubClickListener(new CommonWebInfoAdapter.SubClickListener() {

            @Override
            public void OntopicClickListener(View view, int positon) {
                // Taps on the topic area only matter in selection mode, where they toggle the row
                // like a normal tap does.
                if (mAdapter.isShowBottomMenu) {
                    mAdapter.getDatas().get(positon).setSelected(!mAdapter.getDatas().get(positon).isSelected);
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

        recyclerView.setAdapter(mAdapter);

    }


    /**
     * Sets the flag on every row, then redraws once rather than per row.
     */
    void setSelectAll(boolean selected) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            mAdapter.getDatas().get(i).isSelected = selected;
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Hides the back-to-top image while dragging; when scrolling stops, it stays hidden at the top
     * and shows otherwise if rows exist. For example, stopping with row 12 first shows it, and
     * stopping at row 0 hides it.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();//位置从0开始,当前第一位置
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (firstVisibleItemPosition == 0 && mImageViewRebackTop != null)
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);

                else if (mAdapter.getDatas().size() > 0 && mImageViewRebackTop != null)
                    mImageViewRebackTop.setVisibility(View.VISIBLE);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (mImageViewRebackTop != null)
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds Paginate on the current adapter; isLoading and hasLoadedAllItems read fields that the
     * presenter callbacks set.
     */
    private void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {

            @Override
            public void onLoadMore() {
                // An empty list never pages, so the first page only arrives through a refresh or
                // an event.
                if (mAdapter.getItemCount() > 0) {
                    mPresenter.getWebInfos(false, param);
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

        // A threshold of 0 triggers onLoadMore only when the last row becomes visible.
        mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public CommonWebInfoAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getWebInfos(List<WebInfo_Infomation> list, boolean clearCaches) {
        if (clearCaches)
            mAdapter.addAll(list);
        else
            mAdapter.addAll(list);

        // If no rows remain, the adapter is wrapped in an EmptyWrapper showing view_empty.
        if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
            EmptyWrapper<WebInfo_Infomation> mEmptyWrapper = new EmptyWrapper<>(mAdapter);
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, mRecyclerView, false);
            mEmptyWrapper.setEmptyView(emptyView);
            mRecyclerView.setAdapter(mEmptyWrapper);
        } else {
            // On a refresh that returns rows, Paginate is unbound and rebuilt around the plain
            // adapter, replacing any EmptyWrapper left by an earlier empty result.
            if (mAdapter.getDatas().size() > 0 && clearCaches) {

                mPaginate.unbind();
                mRecyclerView.setAdapter(mAdapter);
                initPaginate();
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getWebInfoBoxFailed() {

    }

    @Override
    public void getWebInfoBoxType(List<subCategory> boxTypes) {

    }


    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void hideLoading() {
        // The refresh spinner doubles as the loading indicator for presenter requests.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.SnackbarText(message);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void startLoadMore() {
        // These flags feed Paginate's isLoading, so no second page request starts while one is
        // running.
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void hasLoadedAllItems() {
        // Stops further onLoadMore calls until onRefresh or a code 3 or 5 event clears the flag.
        hasLoadedAllItems = true;
    }

    @Override
    protected boolean useEventBus() {
        return true;//开启
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        // Every event first hides the back-to-top image.
        mImageViewRebackTop.setVisibility(View.INVISIBLE);
        if (event.getCode() == 4) {//传递分类标识

            // For code 4, the value must be an ExtNode; its guid becomes the category filter and
            // its title becomes the screen title before reloading.
            ExtNode node = (ExtNode) event.getValue();
            String categoryGuid = subCategory.getGuid(node);
            param.setCategoryGuid(categoryGuid);
            mActivity.setTitle(node.getTitle());
            onRefresh();
        } else if (event.getCode() == 5) {//传递ParamWebInfo(时间，标题，type)
            // For code 5, the value must be a ParamWebInfo; only its times, title, display name
            // and state are copied, so the category filter is kept.
            ParamWebInfo filterParam = (ParamWebInfo) event.getValue();
            param.setStartTime(filterParam.getStartTime());
            param.setEndTime(filterParam.getEndTime());
            param.setTitle(filterParam.getTitle());
            param.setDisplayName(filterParam.getDisplayName());
            param.setState(filterParam.getState());
            hasLoadedAllItems = false;
            mPresenter.getWebInfos(true, param);//两种情况,true：列表刷新，为false：分页
        } else if (event.getCode() == 3) {
            hasLoadedAllItems = false;
            mPresenter.getWebInfos(true, param);//两种情况,为true：刷新，为false：分页
        }


    }

    void initListener() {

        ((WebInfosActivity) getActivity()).getLlMenuClose().setOnClickListener(this);
        ((WebInfosActivity) getActivity()).getLlMenuSeleteall().setOnClickListener(this);
        ((WebInfosActivity) getActivity()).getLlMenuRead().setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu_read:
                toRead();
                break;
            case R.id.ll_menu_close:
                setSelectAll(false);
                // Closing the menu clears every selection, leaves selection mode and hides the
                // host's bottom menu.
                mAdapter.isShowBottomMenu = false;
                mAdapter.notifyDataSetChanged();
                ((WebInfosActivity) getActivity()).setBottomMenu(false);

                break;
            case R.id.ll_menu_seleteall:
                // Selects every row unless CommUtil.isSelectAllW reports true for the list, in
                // which case it clears them all.
                setSelectAll(!CommUtil.isSelectAllW(mAdapter.getDatas()));
                break;
        }
    }

    @OnClick(R.id.mImageViewRebackTop)
    void BackTop() {

        mRecyclerView.smoothScrollToPosition(0);

    }

    void toRead() {
        // Collects the guids of the selected rows; if none are selected, no dialog appears.
        final List<String> guids = new ArrayList<>();
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).isSelected) {
                guids.add(mAdapter.getDatas().get(i).getInfoGuid());

            }
        }
        if (guids.size() != 0) {
            AlertDialog alertDialog = new AlertDialog(getActivity()).builder()
                    .setTitle("提示")
                    .setMsg("是否将所选条目设置为已阅？");
            alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the local user's guid and display name with the captured guids; the
                    // result returns through getToReaded.
                    ParamToReaded paramToReaded = new ParamToReaded(localUser.getUserGuid(), localUser.getDisplayName(), guids);
                    mPresenter.getToReaded(paramToReaded);
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    /**
     * 批量已阅
     */
    @Override
    public void getToReaded(int result) {
        // After the batch succeeds, selection mode is reset and the list reloads. Code 3 is then
        // posted so that other subscribers reload as well.
        SimpleHUD.showSuccessMessage(getActivity(), "批量阅读成功");
        setSelectAll(false);
        mAdapter.isShowBottomMenu = false;
        mAdapter.notifyDataSetChanged();
        ((WebInfosActivity) getActivity()).setBottomMenu(false);
        onRefresh();
        EventBus.getDefault().post(new MainEvent<>(3));
    }

}
