/*
 * Hosts two department fragments in one container and lets a segmented radio group switch between
 * them, with the toolbar's up arrow and the back key both closing the activity. initData sets up
 * the toolbar and the radio listener, then places the first fragment with replace. Later switches
 * hide the current fragment and either add or show the chosen one, so each fragment is added once
 * and keeps its state while hidden. mContent records which fragment is visible and must be set
 * before any switch, which setDefaultFragment does.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.ui.fragment.ExternalMail.ExtMailDepAllFragment;
import com.normelia.moa.ui.fragment.ExternalMail.ExtMailDepFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ExtMailDepActivity extends WEActivity implements RadioGroup.OnCheckedChangeListener  {


    @BindView(R.id.rdoOU)
    RadioButton rdoOU;
    @BindView(R.id.rdoALL)
    RadioButton rdoALL;
    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frame_container)
    FrameLayout frameContainer;
    /**
     * Fragment currently shown in frame_container; switchContent hides it, so it must not be null
     * when a switch happens.
     */
    private Fragment mContent;

    /**
     * Both fragments are created once with the activity and reused, so switching back returns to
     * the same instance.
     */
    private ExtMailDepFragment ourDepF = new ExtMailDepFragment();
    private ExtMailDepAllFragment allDepF = new ExtMailDepAllFragment();

    enum Type{wc,hy}

    /**
     * Set in onCheckedChanged: wc with rdoOU, hy with rdoALL; starts as wc to match the default
     * fragment.
     */
    private Type type = Type.wc;


    /**
     * 初始化view
     * @return
     */
    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_ext_mail_dep, null, false);
    }

    /**
     * 处理业务逻辑
     */
    @Override
    protected void initData() {
        init();
        setDefaultFragment();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clears the title the activity would otherwise show in the toolbar.
        setTitle("");
        segmented.setOnCheckedChangeListener(this);
    }

    private void switchContent(Fragment to) {
        // Selecting the segment already shown does nothing, so no empty transaction is committed.
        if (mContent != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // add runs only on the first visit; later visits show the hidden instance, so a
            // fragment is never added to the container twice.
            if (!to.isAdded()) {           // 先判断是否被add过
                transaction.hide(mContent).add(R.id.frame_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
            // Asks the activity to rebuild its options menu, since the newly visible fragment may
            // contribute different items.
            invalidateOptionsMenu();
        }
    }

    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mContent = ourDepF;
        // ourDepF goes in with replace; allDepF is added later, by switchContent, the first time
        // rdoALL is checked.
        transaction.replace(R.id.frame_container, mContent);
        transaction.commit();
    }

    /**
     * 单项按钮监听
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Example: checking rdoALL first sets type to hy, hides ourDepF and adds allDepF; checking
        // rdoOU then hides allDepF and shows ourDepF again.
        if(R.id.rdoOU == checkedId){
            type = Type.wc;
            switchContent(ourDepF);
        }else if(R.id.rdoALL == checkedId){
            type = Type.hy;
            switchContent(allDepF);
        }
    }


    /**
     * 控制返回
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Acts only on the first down event of a press, ignoring repeats and the up event;
                // every back-key event is still consumed by returning true, so the default back
                // handling never runs.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                     // allDepF is never reassigned after construction, so this check holds and the
                     // fragment hears of the back press even if it was never shown, just before
                     // finish.
                     if(allDepF instanceof  ExtMailDepAllFragment) {
                          allDepF.onKeyDown(event);
                     }
                     finish();
                }
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
