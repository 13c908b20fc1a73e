/*
 * Checks at start-up whether the saved user still has a valid login, then leaves the screen.
 * onCreate calls checkUser. With a saved user, UserPresenter verifies the stored login id and
 * password, and the answer comes back through getLogin. With no saved user, or on a failed check,
 * LoginActivity is started with the check extra set to 1. The screen finishes in every case, and
 * the other view callbacks do nothing.
 */
package com.normelia.moa.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.normelia.moa.R;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.UserPresenter;
import com.normelia.moa.mvp.view.mail.UserView;
import com.trello.rxlifecycle2.components.RxActivity;

public class CheckUserActivity extends RxActivity implements UserView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkUser();
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same transition for entering and leaving, so the screen closes with anim_fake_0
        // in both directions.
        overridePendingTransition(R.anim.anim_fake_0, R.anim.anim_fake_0);
    }

    /**
     * 对保存的用户信息做验证，以判断用户是否处于登陆状态
     */
    private void checkUser() {
        UserInfo userInfo = WEApplication.getUserInfo();
        if (userInfo != null) {
            //调用UserPresenter对用户信息进行判断
            UserPresenter userPresenter = new UserPresenter();
            // The view is attached before checkUser, so the presenter has somewhere to deliver
            // getLogin.
            userPresenter.attachView(this);
            userPresenter.checkUser(userInfo.getLoginId(), userInfo.getPassWord());
        } else {
            jumpToNext(false);
        }
    }

    private void jumpToNext(boolean result) {
        // A successful check starts nothing here; the screen simply finishes.
        if (!result) {
            Intent intent = new Intent(this, LoginActivity.class);
            //通过check标记告知LoginActivity是由CheckUserActivity跳转过去的
            intent.putExtra("check", 1);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void getLogin(boolean result) {
        jumpToNext(result);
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
