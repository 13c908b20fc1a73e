/*
 * Base activity supplying the shared view callbacks: a lazily built progress HUD for loading, long
 * toasts for messages and finish() for closing. It caches the logged-in user from WEApplication,
 * and reloadUser refreshes that cache after it changes.
 */
package com.normelia.moa.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.normelia.leelib.base.BaseActivity;
import com.normelia.leelib.mvp.BasePresenter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.CommPresenter;

public abstract class WEActivity<T extends BasePresenter> extends BaseActivity<T> implements BaseView {

    private KProgressHUD hud;
    protected UserInfo localUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so localUser is already set while the superclass creation
        // runs.
        localUser = WEApplication.getUserInfo();
        super.onCreate(savedInstanceState);
    }

    /**
     * 重新读取当前登录用户
     */
    public void reloadUser() {
        localUser = WEApplication.getUserInfo();
    }

    /**
     * 获取通知数并显示在桌面图标上
     */
    public void getNofiNum() {
        // Only a CommPresenter can fetch the badge count; with any other presenter this does
        // nothing.
        if (mPresenter instanceof CommPresenter) {
            ((CommPresenter) mPresenter).getBadgeNum(this);
        }
    }

    public void showSuccessMessageFinish(String message) {
        showMessage(message);
        finish();
    }

    /**
     * Shows a fixed success or failure toast and finishes only when isFinish is true.
     */
    public void showResult(boolean success, boolean isFinish) {
        showMessage(success ? "操作成功" : "操作失败");
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // The HUD is built once and reused; because it is cancellable, the user can close it
        // before hideLoading runs.
        if (this.hud == null) {
            this.hud =
                    KProgressHUD.create(this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setCancellable(true)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f);
        }
        this.hud.show();
    }

    @Override
    public void hideLoading() {
        // The guard lets hideLoading run before any showLoading.
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void startLoadMore() {
    }

    @Override
    public void endLoadMore() {
    }

    @Override
    public void errorMessage(String message) {
    }
}
