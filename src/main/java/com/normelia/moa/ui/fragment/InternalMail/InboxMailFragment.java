/*
 * Shows a paged, selectable list of internal mails for whichever mailbox the hosting
 * TreeInternalMailActivity has chosen, and drives that host's bottom action menu. The query lives
 * in paramIntrnalMail: InternalPresenter loads pages for it and calls back into getMailList and
 * the loading flags, which Paginate reads to decide when to request more rows. A long press puts
 * the adapter into selection mode. Bottom-menu clicks then route through onClick to confirmation
 * dialogs, which send semicolon-joined mail guids to the presenter, and its result callbacks
 * refresh the list. EventBus events on the main thread switch mailbox, apply search filters,
 * reload or mark a mail read, and every host access is a cast that assumes the fragment sits in
 * TreeInternalMailActivity.
 */
package com.normelia.moa.ui.fragment.InternalMail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.normelia.moa.base.CommInternalFragment;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.model.Param.BaseParamMail;
import com.normelia.moa.mvp.model.Param.ParamIntrnalMail;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.mail.InternalView;
import com.normelia.moa.ui.activity.InternalMail.InternalMailDetailsActivity;
import com.normelia.moa.ui.activity.InternalMail.InternamMailSearchActivity;
import com.normelia.moa.ui.activity.InternalMail.TreeInternalMailActivity;
import com.normelia.moa.ui.activity.InternalMail.WriteMailActivity;
import com.normelia.moa.ui.activity.TreeList.Node;
import com.normelia.moa.ui.adapter.MailFragmentAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.uitils.CacheUtils;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.widget.FastScrollManager;
import com.normelia.moa.widget.MySwipeRefreshLayout;
import com.paginate.Paginate;

import info.wangchen.simplehud.SimpleHUD;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InboxMailFragment extends CommInternalFragment<InternalPresenter> implements InternalView,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Holds the loaded Mail rows, and its isShowBottomMenu flag decides whether tapping a row
     * opens the mail or toggles its selection.
     */
    MailFragmentAdapter mAdapter;
    /**
     * Row whose read request is in flight; -1 means none, and noContent uses this to tell a read
     * acknowledgement apart from a delete result.
     */
    private int mPosition=-1;
    /**
     * Set true once a mailbox switch has already started a load, so a later initData skips its own
     * first request.
     */
    boolean pageChange = false;
    @BindView(R.id.sw_mail)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mImageViewRebackTop)
    ImageView mImageViewRebackTop;
    Unbinder unbinder;
    /**
     * Built at field initialisation, so WEApplication must already have user info when the
     * fragment is constructed; the mailbox event replaces it and the search event edits it in
     * place.
     */
    ParamIntrnalMail paramIntrnalMail = new ParamIntrnalMail(WEApplication.getUserInfo().getUserGuid(), Enum.BoxTypes.InBox, 0,-1);
    String mailBoxTyoe = "";
    /**
     * True while the next result is the first page of a fresh load; getMailList uses it to
     * reattach the plain adapter and rebuild Paginate, and load-more sets it false.
     */
    boolean mPullToRefresh = true;

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_layout_mail, null, false);
    }

    /**
     * Wires the host's menu buttons and the list, then requests the first page unless a mailbox
     * switch already did.
     */
    @Override
    protected void initData() {
       initListener();
       mSwipeRefreshLayout.setOnRefreshListener(this);
       // configRecycleView installs a LinearLayoutManager that is replaced straight away; the
       // scroll listener casts whatever manager is set here to LinearLayoutManager, so the
       // replacement must keep passing that cast.
       UiUtils.configRecycleView(mRecyclerView,new LinearLayoutManager(getActivity()));
        FastScrollManager manager = new FastScrollManager(getActivity(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mAdapter = new MailFragmentAdapter(mActivity,R.layout.item_recyleview_mail);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Outside selection mode a tap opens the mail, but only while the host's
                // onClickAble allows it; inside selection mode it toggles that row.
                if(!mAdapter.isShowBottomMenu) {
                    if(((TreeInternalMailActivity)getActivity()).onClickAble) {
                        Mail mail=mAdapter.getItem(position);
                        // An unread mail (haveRead not 1) first gets a mailToRead request, and its
                        // position is kept so noContent can mark that row read; the screen opens
                        // without waiting for the reply.
                        if (mail.haveRead!=1)
                        {
                            mPosition=position;
                            mPresenter.mailToRead(new BaseParamMail(mail.getOutMailGuid(), localUser.getUserInfo()));
                        }
                        Intent intent=new Intent();
                        // Drafts reopen in the editor; every other box opens the details screen
                        // with isNotifiIn set to "0".
                        if(mail.getBoxTypeGuid().equals(Enum.BoxTypes.DraftBox)){
                            intent.putExtra("mailGuid",mail.getMailGuid());
                            intent.setClass(mActivity, WriteMailActivity.class);
                        }else{
                            intent.putExtra("mailGuid",mail.getMailGuid());
                            intent.putExtra("isNotifiIn", "0");
                            intent.setClass(mActivity, InternalMailDetailsActivity.class);
                        }
                        startActivity(intent);
                    }
                }else {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Enters selection mode only when rows exist, clearing leftover selections first
                // so the mode starts with nothing ticked.
                if(!mAdapter.isShowBottomMenu&&mAdapter.getDatas().size()>0) {
                    setSelectAll(false);
                    mAdapter.isShowBottomMenu = true;
                    mAdapter.notifyDataSetChanged();
                    ((TreeInternalMailActivity)getActivity()).setBottomMenu(true,mAdapter.getDatas());
                }
                return false;
            }
        });
        // The row's sub-view only toggles selection in selection mode; outside it the click does
        // nothing.
        mAdapter.setsubClickListener(new BaseAdapter.SubClickListener() {
            @Override
            public void OntopicClickListener(View v, int position) {
                if (mAdapter.isShowBottomMenu) {
                    mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);//设置适配器
        // Paginate must exist before the first request, because getMailList may unbind and rebuild
        // it.
        initPaginate();
        if (!pageChange)
        mPresenter.getMailList(mPullToRefresh,paramIntrnalMail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the menu callbacks below are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_internal_mail,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items fall through to super, so the return value comes from the base
        // implementation.
        switch (item.getItemId()){
            case R.id.menu_add:
                TurnToWriteMail();
                break;
            case R.id.menu_search:
                TurnToSearch();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    void TurnToWriteMail(){
        ((TreeInternalMailActivity)getActivity()).TurnToWriteMail();
    }
    void TurnToSearch(){
        Intent intent=new Intent(getActivity(), InternamMailSearchActivity.class);
        intent.putExtra("type", ((TreeInternalMailActivity)getActivity()).getMenuState());
        // The current query, filters included, travels to the search screen as an extra.
        intent.putExtra("paramIntrnalMail",paramIntrnalMail);
        startActivity(intent);
    }
    /**
     * Makes this fragment the click handler for the host's bottom-menu buttons; onClick then
     * dispatches by view id.
     */
    void initListener(){
        ((TreeInternalMailActivity) getActivity()).getLlMenuClose().setOnClickListener(this);
        ((TreeInternalMailActivity) getActivity()).getLlMenuSeleteall().setOnClickListener(this);
        ((TreeInternalMailActivity) getActivity()).getLlMenuDelete().setOnClickListener(this);
        ((TreeInternalMailActivity) getActivity()).getLlMenuTrueDelete().setOnClickListener(this);
        ((TreeInternalMailActivity) getActivity()).getLlMenuSaveby().setOnClickListener(this);
        ((TreeInternalMailActivity) getActivity()).getLlMenuRecive().setOnClickListener(this);
        ((TreeInternalMailActivity) getActivity()).getLlMenuFinish().setOnClickListener(this);
        ((TreeInternalMailActivity) getActivity()).getLlMenuReturn().setOnClickListener(this);
        ((TreeInternalMailActivity) getActivity()).getLlMenuReturnAll().setOnClickListener(this);
    }


    private void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
            // Asks for the next page only once rows exist, so an empty list does not fire a load
            // beside the first request; the false flag marks the result as an appended page.
            if(mAdapter.getItemCount()>0)
                {
                    mPullToRefresh=false;
                    mPresenter.getMailList(false, paramIntrnalMail);
                }
            }

            @Override
            public boolean isLoading() {
                // isLoadingMore and hasLoadedAllItems are inherited fields that the presenter sets
                // through startLoadMore, endLoadMore and hasLoadedAllItems.
                return isLoadingMore;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return hasLoadedAllItems;
            }
        };
        // A threshold of 0 triggers loading only when the last row comes into view.
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        // Starts with Paginate's loading row hidden.
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the scroll listener null-checks its button
        // because of this.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Clears the end-of-list flag and reloads from the first page; delete, restore, finish and
        // the reload events all go through here.
        hasLoadedAllItems =false;
        mPullToRefresh=true;
        mPresenter.getMailList(mPullToRefresh,paramIntrnalMail);
    }

    @Override
    public void showLoading() {
        this.mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void hideLoading() {
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public CommAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void startLoadMore() {
        isLoadingMore=true;

    }

    @Override
    public void endLoadMore() {
        isLoadingMore=false;
    }

    @Override
    public void hasLoadedAllItems() {
        hasLoadedAllItems=true;

    }

    /**
     * Appends the page, then picks what the list shows. If no rows exist, an EmptyWrapper with the
     * empty view is attached. For example, a refresh returning 0 rows shows the empty view; a
     * later refresh returning 5 rows with mPullToRefresh true restores the plain adapter and
     * rebuilds Paginate; a load-more page of 5 with the flag false only redraws.
     */
    @Override
    public void getMailList(List<Mail> mails) {
        mAdapter.addAll(mails);

        if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
            EmptyWrapper emptyWrapper = new EmptyWrapper<>(mAdapter);
            View empty = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, mRecyclerView, false);
            emptyWrapper.setEmptyView(empty);
            mRecyclerView.setAdapter(emptyWrapper);
        }
        else {
            if (mAdapter.getDatas().size()>0&&mPullToRefresh) {
                // Paginate is tied to the adapter present when it was built, so it is unbound
                // before the adapter is swapped and rebuilt after.
                mPaginate.unbind();
                mRecyclerView.setAdapter(mAdapter);
                initPaginate();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view created by the base class; they are null before
        // this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    TreeInternalMailActivity.MyTouchListener   myTouchListener;
    /**
     * Sets every loaded row to the same flag, then redraws once.
     */
    void setSelectAll(boolean isSelectAll){
        for (int i=0;i< mAdapter.getDatas().size();i++)
        {
            mAdapter.getDatas().get(i).isSelected=isSelectAll;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When shown, it registers the touch listener with the host and restores the bottom menu if
     * selection mode is still on. When hidden, it clears all selections and unregisters, but
     * leaves isShowBottomMenu as it was, so the menu comes back with nothing ticked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((TreeInternalMailActivity)getActivity()).registerMyTouchListener(myTouchListener);
            if(mAdapter.isShowBottomMenu)
                ((TreeInternalMailActivity)getActivity()).setBottomMenu(true, mAdapter.getDatas());

        } else {
            for (int i=0;i<mAdapter.getDatas().size();i++){
                mAdapter.getDatas().get(i).isSelected=false;
                mAdapter.notifyDataSetChanged();
            }
            ((TreeInternalMailActivity)getActivity()).unRegisterMyTouchListener(myTouchListener);
        }
    }

    /**
     * Joins the guids of selected rows, each followed by ";" (selected "a" and "b" give "a;b;").
     * With nothing selected no dialog appears; on confirm restoreMail runs and reStoreMail reports
     * back.
     */
    void returnMail(){
        String mailGuids="";
        for(int i=0;i<mAdapter.getDatas().size();i++){
            if(mAdapter.getDatas().get(i).isSelected){
                    mailGuids=mailGuids+mAdapter.getDatas().get(i).getMailGuid()+";";
            }
        }
        if(!mailGuids.equals("")) {
            // mailGuids is reassigned in the loop, so an effectively final copy is needed for the
            // anonymous listener to capture it.
            String finalMailGuids = mailGuids;
            new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("是否将所选邮件还原？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.restoreMail(finalMailGuids);

                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();

        }
    }

    /**
     * Like returnMail, but takes every loaded row whatever its selection, so rows on pages not yet
     * loaded are left out.
     */
    void returnMailAll(){
        String mailGuids="";
        for(int i=0;i<mAdapter.getDatas().size();i++){
                mailGuids=mailGuids+mAdapter.getDatas().get(i).getMailGuid()+";";
        }
        if(!mailGuids.equals("")) {
            String finalMailGuids = mailGuids;
            new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("是否还原所有邮件？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.restoreMail(finalMailGuids);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }



    /**
     * Sends the selected guids with the user's guid to finishedMail; the finishedMail callback
     * below then leaves selection mode.
     */
    void missionFinished(){
        String mailGuids="";
        for(int i=0;i<mAdapter.getDatas().size();i++){
            if(mAdapter.getDatas().get(i).isSelected){
                mailGuids=mailGuids+mAdapter.getDatas().get(i).getMailGuid()+";";
            }
        }
        if(!mailGuids.equals("")) {
            String finalMailGuids = mailGuids;
            new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("是否将所选邮件结束任务？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.finishedMail(localUser.getUserGuid(), finalMailGuids);

                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

    /**
     * trueDelete chooses both the prompt and the call: false sends the guids to draftBoxFragment,
     * true to deleteMailFragment. Either result comes back through noContent with mPosition at -1.
     */
    void draftMail(final boolean trueDelete){
        String mailGuids="";
        for(int i=0;i<mAdapter.getDatas().size();i++){
            if(mAdapter.getDatas().get(i).isSelected){
                mailGuids=mailGuids+mAdapter.getDatas().get(i).getMailGuid()+";";
            }
        }
        String content=trueDelete?"您确认要彻底删除该邮件？":"是否删除邮件至回收站？";
        if(!mailGuids.equals("")) {
            String finalMailGuids = mailGuids;
            new AlertDialog(getActivity()).builder().setTitle("提示").setMsg(content)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!trueDelete) {
                                mPresenter.draftBoxFragment(finalMailGuids);
                            }else{
                                mPresenter.deleteMailFragment(finalMailGuids);
                            }
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }


    /**
     * Shared by the read acknowledgement and the delete result. With a stored position it marks
     * that row read, posts event code 8, updates the cached count and clears the position;
     * otherwise it shows the delete success message and reloads.
     */
    @Override
    public void noContent(int msg){
        if (mPosition!=-1) {
            mAdapter.HaveRead(mPosition);
            EventBus.getDefault().post(new MainEvent<>(8));
            CacheUtils.setBundleNun(getActivity());
            mPosition=-1;
        }else{
            SimpleHUD.showSuccessMessage(getActivity(), "删除成功");
            onRefresh();
        }
    }



    @Override
    public void reStoreMail(int state){
        SimpleHUD.showSuccessMessage(getActivity(), "还原成功");
        onRefresh();
    }

    /**
     * Leaves selection mode and hides the host's menu before reloading, so the refreshed rows
     * arrive unselected.
     */
    @Override
    public void finishedMail(int state){
        SimpleHUD.showSuccessMessage(getActivity(), "结束任务成功");
        setSelectAll(false);
        mAdapter.isShowBottomMenu = false;
        mAdapter.notifyDataSetChanged();
        ((TreeInternalMailActivity) getActivity()).setBottomMenu(false,mAdapter.getDatas());
        onRefresh();
    }

    @Override
    public void onClick(View v) {

        // Dispatches the host's bottom-menu buttons registered in initListener.
        switch(v.getId())
        {
            case R.id.ll_menu_true_delete:
                draftMail(true);
                break;
            case R.id.ll_menu_delete:
                draftMail(false);
                break;
            // Closing clears the selections, turns off selection mode and tells the host to hide
            // the menu, in that order.
            case R.id.ll_menu_close:
                setSelectAll(false);
                mAdapter.isShowBottomMenu = false;
                mAdapter.notifyDataSetChanged();
                ((TreeInternalMailActivity) getActivity()).setBottomMenu(false,mAdapter.getDatas());
                break;
            case R.id.ll_menu_seleteall:
                // If CommUtil reports every row selected, all are cleared; otherwise all are
                // selected.
                setSelectAll(!CommUtil.isSelectAll(mAdapter.getDatas()));
                break;
            case R.id.ll_menu_return:
                returnMail();
                break;
            case R.id.ll_menu_return_all:
                returnMailAll();
                break;
            case R.id.ll_menu_finish:
                missionFinished();;
                break;

        }
    }





    /**
     * Every event hides the back-to-top button before acting on its code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        mImageViewRebackTop.setVisibility(View.INVISIBLE);
        // Code 2 reloads only when its value equals "success".
        if (event.getCode()== 2) {
            if(event.getValue().equals("success")) {
                onRefresh();
            }
           }else if (event.getCode()== 3) {
            // Code 3 repeats onRefresh's steps inline.
            hasLoadedAllItems=false;
            mPullToRefresh=true;
            mPresenter.getMailList(mPullToRefresh, paramIntrnalMail);
        }else if(event.getCode()== 9){
            // Code 9 carries a mail guid and finds the first loaded row with it. If that row's
            // haveRead is not -1, the row is marked read and code 8 is posted. If no row matches,
            // mPosition stays -1 and nothing changes.
            String   mailGuid=(String)event.getValue();
            mPosition=-1;
            if (mAdapter.getDatas().size()>0) {
                for (int i=0;i< mAdapter.getDatas().size();i++){
                    if(mailGuid.equals(mAdapter.getDatas().get(i).getMailGuid())){
                        mPosition=i;
                        break;
                    }
                }
            }
            try {
                if (mPosition != -1) {
                    if (mAdapter.getDatas().get(mPosition).haveRead != -1) {
                        mAdapter.HaveRead(mPosition);
                        EventBus.getDefault().post(new MainEvent<>(8));
                        mPosition = -1;
                    }
                }
            }catch (Exception e){

            }
        }else if(event.getCode()== 4) {
            // Code 4 carries the chosen tree node. The list is emptied and selection mode dropped
            // before the new query is built.
            Node node = (Node) event.getValue();
            String mailBoxName=node.getTitle();
            boolean isReciverChilds=node.isReciverChilds;
            mAdapter.isShowBottomMenu=false;
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            // The fixed titles map to box types only when isReciverChilds is false. For example,
            // the recycle-bin title uses RecycleBin with 1 as third argument, and the task or
            // received titles use InBox with 1 as last argument. Any other title, or any node with
            // isReciverChilds, uses node.getValue() as the box type.
            if ((mailBoxName.equals("电子邮件") || mailBoxName.equals("收件箱")) && !isReciverChilds) {
                paramIntrnalMail = new ParamIntrnalMail(localUser.getUserGuid(), Enum.BoxTypes.InBox, 0,-1);
            } else if (mailBoxName.equals("已发邮件") && !isReciverChilds) {
                paramIntrnalMail = new ParamIntrnalMail(localUser.getUserGuid(), Enum.BoxTypes.OutBox, 0,-1);
            } else if (mailBoxName.equals("草稿箱") && !isReciverChilds) {
                paramIntrnalMail = new ParamIntrnalMail(localUser.getUserGuid(), Enum.BoxTypes.DraftBox, 0,-1);
            } else if (mailBoxName.equals("回收站") && !isReciverChilds) {
                paramIntrnalMail = new ParamIntrnalMail(localUser.getUserGuid(), Enum.BoxTypes.RecycleBin, 1,-1);
            } else if ((mailBoxName.equals("任务邮件") || mailBoxName.equals("接收的邮件")) && !isReciverChilds) {
                paramIntrnalMail = new ParamIntrnalMail(localUser.getUserGuid(), Enum.BoxTypes.InBox, 0,1);
            } else if (mailBoxName.equals("发送的邮件") && !isReciverChilds) {
                paramIntrnalMail = new ParamIntrnalMail(localUser.getUserGuid(), Enum.BoxTypes.OutBox, 0,1);
            } else {
                paramIntrnalMail = new ParamIntrnalMail(localUser.getUserGuid(), node.getValue(), 0,-1);
            }
                // Marks that a load has started, hides the loading row and reloads from the first
                // page.
                pageChange = true;
                mPaginate.setHasMoreDataToLoad(false);
                onRefresh();
        }else if(event.getCode()== 5){
            // Code 5 copies the search filters onto the current query, keeping its box type, then
            // reloads from the first page.
            ParamIntrnalMail searchParam=(ParamIntrnalMail)event.getValue();
            paramIntrnalMail.setStartTime(searchParam.getStartTime());
            paramIntrnalMail.setEndTime(searchParam.getEndTime());
            paramIntrnalMail.setFromDispName(searchParam.getFromDispName());
            paramIntrnalMail.setTouserDispName(searchParam.getTouserDispName());
            paramIntrnalMail.setNeedTaskMonitor(searchParam.getNeedTaskMonitor());
            paramIntrnalMail.setSubject(searchParam.getSubject());
            paramIntrnalMail.setUnread(searchParam.isUnread());
            hasLoadedAllItems=false;
            mPullToRefresh=true;
            mPresenter.getMailList(mPullToRefresh, paramIntrnalMail);

        }

    }







    @OnClick(R.id.mImageViewRebackTop)
    void BackTop() {
        // Scrolls smoothly back to the first row.
        mRecyclerView.smoothScrollToPosition(0);
    }
    @Override
    protected boolean useEventBus() {
        return true;
    }
    /**
     * Shows the back-to-top button when scrolling stops away from the top with rows loaded, and
     * hides it at the top or while dragging. For example, idle with first visible row 12 shows it,
     * while idle at row 0 hides it. The button is null-checked because the views may already be
     * unbound.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                    recyclerView.getLayoutManager();
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //停止滚动
                if (first == 0 && mImageViewRebackTop != null) {
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
                } else {
                    if (mAdapter.getDatas().size() > 0) {
                        if (mImageViewRebackTop != null) {
                            mImageViewRebackTop.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                //正在拖动
                if (mImageViewRebackTop != null) {
                    mImageViewRebackTop.setVisibility(View.INVISIBLE);
                }
            }
        }

    }
}
