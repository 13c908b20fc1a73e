/*
 * Launch screen that shows the installed version name and asks SplashPresent whether a newer
 * version exists. Every callback implemented here that reports an outcome ends in goOn. With no
 * saved user, goOn opens LoginActivity. Otherwise it starts MainActivity with CheckUserActivity on
 * top. It then finishes this screen. When a newer version is reported, a dialog that cannot be
 * cancelled shows its name and description, and its only button continues the same way.
 */
package com.normelia.moa.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.normelia.moa.R;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.model.entity.AppVertion;
import com.normelia.moa.mvp.presenter.SplashPresent;
import com.normelia.moa.mvp.view.comm.SplashView;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 启动界面：检查新版本后，未登录进入登录界面，已登录进入主界面并验证保存的用户
 */
public class SplashActivity extends RxActivity implements SplashView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String versionName = getVersionName();
        ((TextView) findViewById(R.id.tvVersion)).setText("当前版本 " + versionName);

        // The presenter is created and attached here directly, then immediately asked to check
        // against the current version name.
        SplashPresent splashPresent = new SplashPresent();
        splashPresent.attachView(this);
        splashPresent.getVertion(versionName);
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, an empty version name is shown and sent to the check.
            return "";
        }
    }

    private void goOn() {
        // A null saved user is the only case that goes to login.
        if (WEApplication.getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            //主界面之上运行CheckUserActivity，验证保存的用户
            startActivities(new Intent[]{new Intent(this, MainActivity.class), new Intent(this, CheckUserActivity.class)});
        }
        // Finishing keeps back from returning to the splash screen.
        finish();
    }

    @Override
    public void getVertion(AppVertion vertion) {
        // A null version is treated as no update.
        if (vertion == null) {
            goOn();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + vertion.getVersionName())
                .setMessage(vertion.getDescription())
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> goOn())
                .show();
    }

    @Override
    public void onNewestVertion() {
        goOn();
    }

    @Override
    public void noContent(int page) {
        goOn();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void errorMessage(String msg) {

    }
}
