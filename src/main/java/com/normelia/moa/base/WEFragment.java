/*
 * Base fragment for presenter-backed screens that fills in the shared view callbacks: a lazily
 * built spinner HUD for showLoading and hideLoading, and long toasts for showMessage. It also
 * holds the stored user read from WEApplication and public paging fields for list screens: a
 * Paginate handle, plus flags for loading more and for having loaded every item. launchActivity,
 * killMyself, startLoadMore, endLoadMore and errorMessage have empty bodies, so they do nothing
 * unless a subclass overrides them.
 */
package com.normelia.moa.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.normelia.leelib.base.BaseFragment;
import com.normelia.leelib.mvp.BasePresenter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.paginate.Paginate;

public abstract class WEFragment<T extends BasePresenter> extends BaseFragment<T> implements BaseView {

    /**
     * Built on the first showLoading and reused afterwards; hideLoading does nothing until then.
     */
    private KProgressHUD hud;
    protected UserInfo localUser;
    public Paginate mPaginate;
    //加载更多状态
    public boolean isLoadingMore;
    //记录是否已经加载完全部数据
    public boolean hasLoadedAllItems = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the user is already loaded when BaseFragment's onCreate
        // runs.
        localUser = WEApplication.getUserInfo();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        if (this.hud == null) {
            this.hud =
                    KProgressHUD.create(getActivity())
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setCancellable(true)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f);
        }
        this.hud.show();

    }
    @Override
    public void hideLoading() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(),message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void startLoadMore(){
    }

    @Override
    public void endLoadMore(){
    }

    @Override
    public void errorMessage(String message) {

    }
}
