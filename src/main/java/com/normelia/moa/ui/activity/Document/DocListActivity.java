/*
 * Shows one document list for the category passed in the "moreItem" intent extra: initData reads
 * that extra, picks a DocListFragment built for the matching workflow status, has CommUtil set up
 * the bottom action buttons for that category, titles the toolbar and places the fragment in
 * frame_container. Fragments reach back through getActivity() to read the category, get the search
 * icon and the bottom menu buttons, slide the bottom menu in or out with setBottomMenu, and
 * register touch listeners that see every touch before normal dispatch. isShow and onClickAble
 * hold the bottom menu state that setBottomMenu updates.
 */
package com.normelia.moa.ui.activity.Document;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelia.leelib.utils.statusbar.Eyes;
import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.presenter.DocumentPresenter;
import com.normelia.moa.ui.fragment.Document.DocListFragment;
import com.normelia.moa.uitils.CommUtil;

import java.util.ArrayList;

/**
 * 更多的点击事件
 */
public class DocListActivity extends WEActivity<DocumentPresenter> implements View.OnClickListener {

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarSearch)
    ImageView mToolbarSearch;
    /**
     * Whether the bottom menu is currently shown; setBottomMenu compares against it, so repeated
     * calls with the same value do nothing.
     */
    boolean isShow = false;
    @BindView(R.id.ll_menu_close)
    LinearLayout llMenuClose;
    @BindView(R.id.ll_menu_bottom)
    LinearLayout llMenuBottom;
    private MoreItem moreItem;


    /**
     * Default instance, kept when the category matches none of the branches in initData; mContent
     * also starts out pointing at it.
     */
    DocListFragment docListFragment = new DocListFragment();



    /**
     * Returns the screen's root view, inflated from activity_pb without a parent.
     */
    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_pb, null, false);
    }

    @BindView(R.id.ll_menu_seleteall)
    LinearLayout llMenuSeleteall;
    @BindView(R.id.ll_menu_delete)
    LinearLayout llMenuDelete;
    @BindView(R.id.ll_menu_true_delete)
    LinearLayout llMenuTrueDelete;
    @BindView(R.id.ll_menu_saveby)
    LinearLayout llMenuSaveby;
    @BindView(R.id.ll_menu_recive)
    LinearLayout llMenuRecive;
    @BindView(R.id.ll_menu_return)
    LinearLayout llMenuReturn;
    @BindView(R.id.ll_menu_return_all)
    LinearLayout llMenuReturnAll;
    @BindView(R.id.ll_menu_finish)
    LinearLayout llMenuFinish;

    @Override
    protected void initData() {

        // With no intent or no extras, moreItem stays null, none of the branches below match, and
        // the default fragment instance is kept.
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                moreItem = (MoreItem) extras.getSerializable("moreItem");
            }
        }


        if (moreItem == MoreItem.待办) {
            docListFragment = DocListFragment.newInstance(Enum.WorkflowStatus.ToDo);

        } else if (moreItem == MoreItem.待阅) {
            docListFragment = DocListFragment.newInstance(Enum.WorkflowStatus.ToRead);
        } else if (moreItem == MoreItem.已办) {
            docListFragment = DocListFragment.newInstance(Enum.WorkflowStatus.Processed);
        } else if (moreItem == MoreItem.已阅) {
            docListFragment = DocListFragment.newInstance(Enum.WorkflowStatus.Read);
        } else if (moreItem == MoreItem.已删除) {
            docListFragment = DocListFragment.newInstance(Enum.WorkflowStatus.Del);
        } else if (moreItem == MoreItem.发文) {
            docListFragment = DocListFragment.newInstance(Enum.WorkflowStatus.Post);

        } else if (moreItem == MoreItem.收文) {
            docListFragment = DocListFragment.newInstance(Enum.WorkflowStatus.Receive);
        }

        // Hands all eight action buttons to CommUtil together with the category so their state is
        // set for this list type; the views must already be bound.
        CommUtil.setDocMenuBottomState(llMenuSeleteall, llMenuDelete, llMenuTrueDelete, llMenuSaveby, llMenuRecive, llMenuReturn, llMenuReturnAll, llMenuFinish, moreItem);

        mToolbarTitle.setText(moreItem.getName());
        // getSupportActionBar below refers to this toolbar only after it has been installed here,
        // so this call must come first.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs last so that the fragment chosen above is the one committed.
        setDefaultFragment();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow enabled in initData closes this screen instead of navigating to a
            // parent activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Field initializers run in declaration order, so this captures the default fragment instance;
     * setDefaultFragment later points it at the chosen one.
     */
    private Fragment mContent = docListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the activity's window, so the content view must
        // already be set when this runs.
        ButterKnife.bind(this);


    }

    private void setDefaultFragment() {

        // replace clears whatever is in frame_container before adding the chosen fragment, and
        // mContent is updated to match so switchContent hides the right one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mContent = docListFragment;
        transaction.replace(R.id.frame_container, mContent);
        transaction.commit();
    }

    private void switchContent(final Fragment to) {

        // Switching to the current fragment does nothing. A fragment added before is only shown
        // again, keeping its state, while a new one is added; either way the old one is hidden,
        // not removed, and the options menu is rebuilt afterwards.
        if (mContent != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mContent).add(R.id.frame_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;

            invalidateOptionsMenu();
        }
    }

    /**
     * Public flag callers can check before acting on a click; setBottomMenu sets it back to true,
     * at once on hide and 500 ms after show.
     */
    public boolean onClickAble = true;
    String menuState = "";



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    /**
     * Exposes the toolbar search icon so a fragment can attach its own handling to it.
     */
    public ImageView getMailSearch() {
        return mToolbarSearch;
    }

    public MoreItem getMoreItemDoc() {
        return moreItem;
    }

    /**
     * Listeners are kept in registration order; add does not check for duplicates, and remove
     * drops only the first matching entry.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();


    /**
     * 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
     *
     * @param listener
     */

    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    /**
     * 提供给Fragment通过getActivity()方法来取消注册自己的触摸事件的方法
     *
     * @param listener
     */

    public void unRegisterMyTouchListener(MyTouchListener listener) {

        myTouchListeners.remove(listener);
    }


    public interface MyTouchListener {
        public boolean onTouchEvent(MotionEvent event);
    }

    /**
     * 分发触摸事件给所有注册了MyTouchListener的接口
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every registered listener sees each event before normal view dispatch; their return
        // values are ignored, so no listener can consume the event.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom toolbar TextView instead of calling super, so titles land where
        // initData put the category name.
        mToolbarTitle.setText(title);

    }


    public void setBottomMenu(boolean show) {


        // Acts only on a change of state: show true while isShow is false slides the menu in with
        // push_up_in, show false while isShow is true slides it out.
        if (show != isShow) {
            if (show) {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_up_in);

                isShow = show;

                // Made visible before the animation starts so the push_up_in animation can be
                // drawn.
                llMenuBottom.setVisibility(View.VISIBLE);

                llMenuBottom.startAnimation(anim);
                // onClickAble turns back to true 500 ms after showing; the Handler posts to the
                // looper of the calling thread, the UI thread here.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        onClickAble = true;

                    }
                }, 500);
            } else {


                // On hide, state and onClickAble are updated at once, and the view is set to GONE
                // right after the animation starts.
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
                isShow = show;
                onClickAble = true;
                llMenuBottom.startAnimation(anim);
                llMenuBottom.setVisibility(View.GONE);
            }
        }

    }

    /**
     * These accessors let a fragment read or replace the action button references; a setter only
     * changes the field, not the layout.
     */
    public LinearLayout getLlMenuSeleteall() {
        return llMenuSeleteall;
    }

    public void setLlMenuSeleteall(LinearLayout llMenuSeleteall) {
        this.llMenuSeleteall = llMenuSeleteall;
    }

    public LinearLayout getLlMenuClose() {
        return llMenuClose;
    }

    public void setLlMenuClose(LinearLayout llMenuClose) {
        this.llMenuClose = llMenuClose;
    }

    public LinearLayout getLlMenuDelete() {
        return llMenuDelete;
    }

    public void setLlMenuDelete(LinearLayout llMenuDelete) {
        this.llMenuDelete = llMenuDelete;
    }

    public LinearLayout getLlMenuTrueDelete() {
        return llMenuTrueDelete;
    }

    public void setLlMenuTrueDelete(LinearLayout llMenuTrueDelete) {
        this.llMenuTrueDelete = llMenuTrueDelete;
    }

    public LinearLayout getLlMenuReturn() {
        return llMenuReturn;
    }

    public void setLlMenuReturn(LinearLayout llMenuReturn) {
        this.llMenuReturn = llMenuReturn;
    }

    public LinearLayout getLlMenuReturnAll() {
        return llMenuReturnAll;
    }

    public void setLlMenuReturnAll(LinearLayout llMenuReturnAll) {
        this.llMenuReturnAll = llMenuReturnAll;
    }

    public LinearLayout getLlMenuSaveby() {
        return llMenuSaveby;
    }

    public void setLlMenuSaveby(LinearLayout llMenuSaveby) {
        this.llMenuSaveby = llMenuSaveby;
    }

    public LinearLayout getLlMenuRecive() {
        return llMenuRecive;
    }

    public void setLlMenuRecive(LinearLayout llMenuRecive) {
        this.llMenuRecive = llMenuRecive;
    }

    public LinearLayout getLlMenuFinish() {
        return llMenuFinish;
    }

    public void setLlMenuFinish(LinearLayout llMenuFinish) {
        this.llMenuFinish = llMenuFinish;
    }
}
