/*
 * Shows a paged, pull-to-refresh list of external mails for the mailbox chosen in the host
 * TreeExternalMailActivity, and lets the user swipe into a multi-select mode to move the selected
 * mails to the recycle bin or delete them outright. Requests go through ExternalPresenter, and
 * results come back through the ExternalView callbacks, which fill ExternalMailFragmentAdapter.
 * Refresh, paging and event-bus messages all reuse paramExternalMail, and they use the
 * mPullToRefresh flag to tell a fresh load from a next page. The host must be a
 * TreeExternalMailActivity: its bottom-menu buttons are wired here, a touch listener is registered
 * on it while the fragment is visible, and its bottom menu is kept in step with the adapter's
 * isShowBottomMenu flag.
 */
package com.normelia.moa.ui.fragment.ExternalMail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.EmptyWrapper;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.CommExternalFragment;
import com.normelia.moa.mvp.model.entity.ExternalMail;
import com.normelia.moa.mvp.model.entity.ParamExternalMail;
import com.normelia.moa.mvp.presenter.ExternalPresenter;
import com.normelia.moa.mvp.view.mail.ExternalView;
import com.normelia.moa.ui.activity.ExternalMail.ExternalMailDetailsActivity;
import com.normelia.moa.ui.activity.ExternalMail.TreeExternalMailActivity;
import com.normelia.moa.ui.activity.TreeList.Node;
import com.normelia.moa.ui.adapter.ExternalMailFragmentAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.widget.MySwipeRefreshLayout;
import com.paginate.Paginate;

import info.wangchen.simplehud.SimpleHUD;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExternalMailFragment2 extends CommExternalFragment<ExternalPresenter> implements ExternalView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sw_mail)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mImageViewRebackTop)
    ImageView mImageViewRebackTop;
    Unbinder unbinder;
    /**
     * Request parameters for the current mailbox, starting with type 1. They are replaced by a new
     * instance when a tree node picks another mailbox (event code 4).
     */
    ParamExternalMail paramExternalMail = new ParamExternalMail(1);
    ExternalMailFragmentAdapter mAdapter;
    /**
     * True when the next list result starts a fresh load; onLoadMore sets it to false so the
     * result is treated as an extra page.
     */
    boolean mPullToRefresh = true;
    /**
     * Set once a tree node has picked a mailbox, so a later initData skips its own first load.
     */
    boolean pageChange = false;
    /**
     * Mailbox type sent to the details screen and used to build paramExternalMail; it is 1, 2 or 3
     * depending on the chosen tree node title.
     */
    int mailBoxTyoe = 1;


    /**
     * Coordinates of the last ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2), compared to detect
     * horizontal swipes.
     */
    float x1;
    float x2;
    float y1;
    float y2;
    /**
     * Kept in a field so that the same instance can be registered and unregistered with the host
     * as the fragment is shown or hidden.
     */
    TreeExternalMailActivity.MyTouchListener myTouchListener;

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_layout_mail, null, false);
    }


    @Override
    protected void initData() {
        // The selection-menu buttons belong to the host activity, so their clicks are routed to
        // this fragment's onClick.
        initListener();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mAdapter = new ExternalMailFragmentAdapter(mActivity, R.layout.item_recyleview_mail);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, ViewHolder holder, int position) {
                // Outside selection mode, a tap opens the mail only while the host's onClickAble
                // flag allows it. In selection mode, the tap toggles that row's selection instead.
                if (!mAdapter.isShowBottomMenu) {
                    if (((TreeExternalMailActivity) getActivity()).onClickAble) {
                        ExternalMail externalMail = mAdapter.getItem(position);
                        Intent intent = new Intent();
                        // The details screen gets the mail guid and the mailbox type as a string;
                        // for example, type 2 is sent as "2".
                        intent.putExtra("mailGuid", externalMail.getMailguid());
                        intent.putExtra("stype", mailBoxTyoe + "");
                        intent.setClass(mActivity, ExternalMailDetailsActivity.class);
                        startActivity(intent);
                    }
                } else {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, ViewHolder holder, int position) {
                return false;
            }
        });
        // Taps on the row's sub-view only toggle selection, and only while selection mode is on.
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
        initPaginate();
        // Skipped when a tree node has already started a load through event code 4.
        if (!pageChange)
            mPresenter.getExternalMailList(mPullToRefresh, paramExternalMail);
        myTouchListener = new TreeExternalMailActivity.MyTouchListener() {
            @Override
            public boolean onTouchEvent(MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    // A swipe is a horizontal move of more than 350 px with less than 180 px of
                    // vertical drift. For example, down at x=600 and up at x=200 with a y change
                    // of 50 gives 400 > 350, a left swipe, which leaves selection mode and clears
                    // every selection.
                    if (x1 - x2 > 350 && Math.abs(y1 - y2) < 180) {
                        //toLeft
                        if (mAdapter.isShowBottomMenu) {
                            setSelectAll(false);
                            mAdapter.isShowBottomMenu = false;
                            mAdapter.notifyDataSetChanged();
                            ((TreeExternalMailActivity) getActivity()).setBottomMenu(false);
                        }
                    } else if (x2 - x1 > 350
                            && Math.abs(y1 - y2) < 180) {

                        //toRight
                        if (!mAdapter.isShowBottomMenu && mAdapter.getDatas().size() > 0) {
                            // A right swipe enters selection mode only when the list holds mails,
                            // and it starts with nothing selected.
                            setSelectAll(false);
                            mAdapter.isShowBottomMenu = true;
                            mAdapter.notifyDataSetChanged();
                            ((TreeExternalMailActivity) getActivity()).setBottomMenu(true);
                        }
                    }

                }
                // Each event is still passed to the activity's own onTouchEvent, and that result
                // is returned.
                return getActivity().onTouchEvent(event);

            }
        };
        ((TreeExternalMailActivity) getActivity()).registerMyTouchListener(myTouchListener);

    }

    void initListener() {
        ((TreeExternalMailActivity) getActivity()).getLlMenuSeleteall().setOnClickListener(this);
        ((TreeExternalMailActivity) getActivity()).getLlMenuDelete().setOnClickListener(this);
        ((TreeExternalMailActivity) getActivity()).getLlMenuTrueDelete().setOnClickListener(this);
    }

    /**
     * 初始化分页库
     */
    private void initPaginate() {
        // Built only once, so a repeated initData does not attach a second Paginate to the same
        // RecyclerView.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // The next page is requested only after a first page is in the adapter.
                    // mPullToRefresh is cleared so that getExternalMailList appends the result
                    // rather than treating it as a fresh load.
                    if (mAdapter.getItemCount() > 0) {
                        mPullToRefresh = false;
                        mPresenter.getExternalMailList(false, paramExternalMail);
                    }
                }

                @Override
                public boolean isLoading() {
                    // Paginate polls these inherited flags, which startLoadMore, endLoadMore and
                    // hasLoadedAllItems update when the presenter calls them.
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return hasLoadedAllItems;
                }
            };
            // A threshold of 0 triggers onLoadMore only when the last item comes into view, and
            // the list starts without the loading row.
            mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
            mPaginate.setHasMoreDataToLoad(false);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the view fields are null afterwards.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Clears the end-of-list flag so that paging can resume after the fresh load.
        hasLoadedAllItems = false;
        mPullToRefresh = true;
        mPresenter.getExternalMailList(mPullToRefresh, paramExternalMail);
    }

    @Override
    protected boolean useEventBus() {
        return true;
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
    public CommAdapter getAdapter() {
        return mAdapter;
    }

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
        // Called by the presenter once the last page has arrived; from then on, Paginate stops
        // calling onLoadMore until onRefresh resets the flag.
        hasLoadedAllItems = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class returned; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        // Only the visible fragment receives swipe gestures. When it is shown again, it
        // re-registers its listener and restores the host's bottom menu if selection mode was left
        // on.
        if (!hidden) {
            ((TreeExternalMailActivity) getActivity()).registerMyTouchListener(myTouchListener);
            if (mAdapter.isShowBottomMenu) {
                ((TreeExternalMailActivity) getActivity()).setBottomMenu(true);
            }
        } else {
            // Hiding clears every selection but leaves isShowBottomMenu unchanged, so selection
            // mode comes back empty when the fragment is shown again.
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                mAdapter.getDatas().get(i).isSelected = false;
                mAdapter.notifyDataSetChanged();
            }
            ((TreeExternalMailActivity) getActivity()).unRegisterMyTouchListener(myTouchListener);

        }
    }

    /**
     * Sets every loaded mail's selection to isAll, then redraws the list once.
     */
    void setSelectAll(boolean isAll) {


        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            mAdapter.getDatas().get(i).isSelected = isAll;
        }
        mAdapter.notifyDataSetChanged();
    }



    /**
     * Joins the guids of the selected mails into one string, each followed by ';'; for example,
     * selected guids a and b give "a;b;". With nothing selected, no dialog is shown. When
     * confirmed, isTrue false calls draftBoxFragment (move to the recycle bin) and isTrue true
     * calls deleteMailFragment.
     */
    void draftMail(boolean isTrue) {
        String mailGuids = "";
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).isSelected)
                mailGuids += mAdapter.getDatas().get(i).getMailguid() + ";";
        }
        String message = "";
        if (!isTrue)
            message = "是否删除邮件至回收站？";
        else
            message = "您确认要彻底删除该邮件？";
        if (!(mailGuids.equals(""))) {
            final String finalDraftGuids = mailGuids;
            new AlertDialog(getActivity()).builder().setTitle("提示").setMsg(message).setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isTrue)
                        mPresenter.draftBoxFragment(finalDraftGuids);
                    else
                        mPresenter.deleteMailFragment(finalDraftGuids);
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }).show();


        }
    }

    @Override
    public void noContent(int res) {
        // After the presenter reports success, a message is shown, the host's bottom menu is
        // hidden, and the list reloads from scratch through onRefresh.
        SimpleHUD.showSuccessMessage(getActivity(), "删除成功");
        ((TreeExternalMailActivity) getActivity()).setBottomMenu(false);
        onRefresh();
    }

    @Override
    public void reStoreMail(int res) {
        SimpleHUD.showSuccessMessage(getActivity(), "还原成功");
        ((TreeExternalMailActivity) getActivity()).setBottomMenu(false);
        onRefresh();
    }

    @Override
    public void getExternalMailList(List<ExternalMail> mails) {
        {

            // New mails are appended to whatever the adapter already holds.
            mAdapter.addAll(mails);

            if (mAdapter.getDatas() != null && mAdapter.getDatas().size() != 0) {

                // On a fresh load, the adapter is attached again, which also replaces an
                // EmptyWrapper left by an earlier empty result.
                if (mAdapter.getDatas().size() > 0 && mPullToRefresh) {
                    mRecyclerView.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();

            } else {
                // With no mails at all, the adapter is wrapped so that the empty view shows in its
                // place.
                EmptyWrapper mEmptyWrapper = new EmptyWrapper(mAdapter);
                mEmptyWrapper.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, mRecyclerView, false));
                mRecyclerView.setAdapter(mEmptyWrapper);

            }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_menu_seleteall:
                // Selects every mail unless CommUtil.isExternalSelectAll returns true for the
                // current list, in which case every selection is cleared.
                boolean isAllSelect = !CommUtil.isExternalSelectAll(mAdapter.getDatas());
                setSelectAll(isAllSelect);
                break;
            case R.id.ll_menu_delete:
                draftMail(false);
                break;
            case R.id.ll_menu_true_delete:
                draftMail(true);
                break;

        }
    }


    /**
     * Handles three codes on the main thread. Code 2 with value "success" shows a message and
     * refreshes, code 3 reloads the current mailbox, and code 4 carries a tree Node that switches
     * the mailbox.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> mainEvent) {

        if (mainEvent.getCode() == 2) {

            if (mainEvent.getValue().equals("success")) {
                SimpleHUD.showSuccessMessage(getActivity(), "发送成功");
                onRefresh();
            }

        } else if (mainEvent.getCode() == 3) {
            mPullToRefresh = true;
            mPresenter.getExternalMailList(mPullToRefresh, paramExternalMail);

        } else if (mainEvent.getCode() == 4) {

            Node node = (Node) mainEvent.getValue();
            String title = node.getTitle();
            boolean isReciever = node.isReciverChilds;
            // Switching mailbox leaves selection mode and empties the list before the new load.
            mAdapter.isShowBottomMenu = false;
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();

            // The titles map to types 1, 2 and 3. A node with isReciverChilds set, or any other
            // title, keeps the previous type but still reloads.
            if ((title.equals("邮件管理") || title.equals("待收邮件")) && !isReciever) {
                mailBoxTyoe = 1;


            } else if (title.equals("已收邮件") && !isReciever) {
                mailBoxTyoe = 2;


            } else if (title.equals("已发邮件") && !isReciever) {
                mailBoxTyoe = 3;
            }

            paramExternalMail = new ParamExternalMail(mailBoxTyoe);
            // Marks that a mailbox was chosen, so initData will not issue a second first-page
            // load.
            pageChange = true;
            mPullToRefresh = true;
            mPresenter.getExternalMailList(mPullToRefresh, paramExternalMail);

        }
    }



    @OnClick(R.id.mImageViewRebackTop)
    void BackTop() {
        mRecyclerView.smoothScrollToPosition(0);

    }
    /**
     * Shows the back-to-top button only when scrolling stops away from the first item with mails
     * present, and hides it at the top or while dragging. The null checks cover callbacks that
     * arrive after unbind has cleared the field.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            super.onScrollStateChanged(recyclerView, state);
            // The cast relies on the LinearLayoutManager that initData installs.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                // 停止滚动：不在顶部时显示返回顶部按钮
                if (firstVisibleItem == 0) {
                    if (mImageViewRebackTop != null)
                        mImageViewRebackTop.setVisibility(View.INVISIBLE);
                } else if( mAdapter.getDatas().size() > 0&&mImageViewRebackTop!=null){
                    mImageViewRebackTop.setVisibility(View.VISIBLE);
                }
            } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                // 拖动时隐藏返回顶部按钮
                if (mImageViewRebackTop != null)
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
            }
        }
    }

}
