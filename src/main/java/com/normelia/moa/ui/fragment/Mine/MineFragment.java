/*
 * Shows the signed-in user's name and short org-unit name, opens settings and logs out. initView
 * supplies the layout, initData fills both labels from the inherited localUser, and
 * MineFragment_ViewBinding wires the two click handlers.
 */
package com.normelia.moa.ui.fragment.Mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.leelib.utils.DataHelper;
import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.ui.activity.LoginActivity;
import com.normelia.moa.ui.activity.SettingActivity;

/**
 * 我的
 */
public class MineFragment extends WEFragment {

    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_dept)
    TextView tvMineDept;

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, null, false);
    }

    @Override
    protected void initData() {
        tvMineName.setText(localUser.getDisplayName());
        tvMineDept.setText(localUser.getOushortName());
    }

    @OnClick(R.id.tv_mine_setting)
    void setting() {
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    @OnClick(R.id.btn_mine_logout)
    void logout() {
        // The stored "userInfo" entry is removed before the login screen starts, so that screen
        // finds no saved user.
        DataHelper.removeSF(mActivity, "userInfo");
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK discards the whole back stack, so Back from the login
        // screen cannot return into the app. finish() also ends the current host activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        mActivity.finish();
    }
}
