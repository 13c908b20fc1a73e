package com.normelia.moa.ui.activity.WO;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.utils.statusbar.Eyes;
import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.entity.Enum.WOStatus;
import com.normelia.moa.mvp.presenter.WOPresenter;
import com.normelia.moa.ui.fragment.WO.WOTodoListFragment;
import com.normelia.moa.ui.fragment.WO.WOTraceListFragment;
import com.normelia.moa.uitils.CommUtil;

/**
 * 工单列表：待办、已删除用待办列表，业务追踪、已结束办理业务用追踪列表
 */
public class WOListActivity extends WEActivity<WOPresenter> {

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarSearch)
    ImageView mToolbarSearch;
    @BindView(R.id.ll_menu_bottom)
    LinearLayout llMenuBottom;
    @BindView(R.id.ll_menu_close)
    LinearLayout llMenuClose;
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

    /**
     * Public flag that setBottomMenu sets back to true: after 500 ms when showing, at once when
     * hiding.
     */
    public boolean onClickAble = true;
    /**
     * The last state applied by setBottomMenu; the menu starts hidden.
     */
    boolean isShow = false;
    /**
     * Stays null when the intent has no extras or no moreItem entry.
     */
    private MoreItem moreItem;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_pb, null, false);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                moreItem = (MoreItem) extras.getSerializable("moreItem");
            }
        }

        Fragment fragment;
        if (moreItem == MoreItem.业务追踪) {
            fragment = WOTraceListFragment.newInstance(WOStatus.Trace);
        } else if (moreItem == MoreItem.已结束办理业务) {
            fragment = WOTraceListFragment.newInstance(WOStatus.Over);
        } else if (moreItem == MoreItem.已删除) {
            fragment = WOTodoListFragment.newInstance(WOStatus.Del);
        } else {
            fragment = WOTodoListFragment.newInstance(WOStatus.ToDo);
        }

        // Hands moreItem to CommUtil together with the eight action buttons; llMenuClose is not
        // among them.
        CommUtil.setDocMenuBottomState(llMenuSeleteall, llMenuDelete, llMenuTrueDelete, llMenuSaveby, llMenuRecive, llMenuReturn, llMenuReturnAll, llMenuFinish, moreItem);

        mToolbarTitle.setText(moreItem.getName());
        setSupportActionBar(mToolbar);
        // getSupportActionBar is not null here, because the toolbar was just set as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in frame_container. commit schedules the change
        // rather than running it at once.
        transaction.replace(R.id.frame_container, fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initData arrives as android.R.id.home and just closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the toolbar search icon, so callers can wire or hide it.
     */
    public ImageView getSearchImageView() {
        return mToolbarSearch;
    }

    /**
     * Returns the item read in initData; may be null.
     */
    public MoreItem getMoreItemDoc() {
        return moreItem;
    }

    public void setBottomMenu(boolean show) {
        // A call that repeats the current state does nothing. For example, setBottomMenu(true)
        // twice animates only once.
        if (show != isShow) {
            isShow = show;
            if (show) {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                llMenuBottom.setVisibility(View.VISIBLE);
                llMenuBottom.startAnimation(anim);
                // onClickAble turns true 500 ms after the slide-in starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickAble = true;
                    }
                }, 500);
            } else {
                // When hiding, the animation starts and the view is set GONE in the same pass, and
                // onClickAble is set at once.
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
                onClickAble = true;
                llMenuBottom.startAnimation(anim);
                llMenuBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These getters hand out the bound bottom-menu buttons; each returns null after the bindings
     * are cleared.
     */
    public LinearLayout getLlMenuClose() {
        return llMenuClose;
    }

    public LinearLayout getLlMenuSeleteall() {
        return llMenuSeleteall;
    }

    public LinearLayout getLlMenuDelete() {
        return llMenuDelete;
    }

    public LinearLayout getLlMenuTrueDelete() {
        return llMenuTrueDelete;
    }

    public LinearLayout getLlMenuSaveby() {
        return llMenuSaveby;
    }

    public LinearLayout getLlMenuRecive() {
        return llMenuRecive;
    }

    public LinearLayout getLlMenuFinish() {
        return llMenuFinish;
    }

    public LinearLayout getLlMenuReturn() {
        return llMenuReturn;
    }

    public LinearLayout getLlMenuReturnAll() {
        return llMenuReturnAll;
    }
}
