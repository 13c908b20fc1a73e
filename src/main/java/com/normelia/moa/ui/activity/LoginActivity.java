/*
 * Login screen. The button sends the ID and password to UserPresenter, and getLogin either opens
 * MainActivity in a fresh task or shows an error. The settings link opens SettingActivity. When
 * the screen was opened with a "check" extra of 1, back closes every activity through
 * WEApplication.killAll.
 */
package com.normelia.moa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.presenter.UserPresenter;
import com.normelia.moa.mvp.view.mail.UserView;

/**
 * 登录
 */
public class LoginActivity extends WEActivity<UserPresenter> implements UserView {
    @BindView(R.id.etLoginId)
    EditText etLoginId;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvSetting)
    TextView tvSetting;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_login, null, false);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btnLogin)
    void login() {
        // Only the ID is trimmed; the password is passed exactly as typed.
        mPresenter.getLogin(etLoginId.getText().toString().trim(), etPassword.getText().toString());
    }

    @OnClick(R.id.tvSetting)
    void setting() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @Override
    public void getLogin(boolean result) {
        if (result) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isLogin", "1");
            // Clearing the task removes this screen and anything under it, so back from the main
            // screen does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            showMessage("登录失败，请检查用户名和密码");
        }
    }

    @Override
    public void onBackPressed() {
        // 由CheckUserActivity跳转而来时，返回即退出
        if (getIntent().getIntExtra("check", 0) == 1) {
            WEApplication.killAll();
        } else {
            super.onBackPressed();
        }
    }
}
