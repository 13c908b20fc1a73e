/*
 * Base screen that runs a fixed setup in onCreate: content view from initView, view binding, a
 * presenter built from the subclass's first generic argument, optional EventBus registration, then
 * initData. onDestroy undoes the bus registration and the binding before the framework teardown.
 */
package com.normelia.leelib.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normelia.leelib.mvp.BasePresenter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.leelib.utils.CreateUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity {
    protected T mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before binding, because ButterKnife finds the annotated views inside this
        // layout.
        setContentView(initView());
        mUnbinder = ButterKnife.bind(this);
        // Null when the subclass names no concrete presenter class or that class cannot be built
        // with a no-argument constructor; it is attached only if this screen implements BaseView.
        mPresenter = CreateUtil.getT(this, 0);
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachView((BaseView) this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        // useEventBus must give the same answer here as in onCreate, so that registering and
        // unregistering pair up.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 是否使用EventBus
     */
    protected boolean useEventBus() {
        return false;
    }

    protected abstract View initView();

    protected abstract void initData();
}
