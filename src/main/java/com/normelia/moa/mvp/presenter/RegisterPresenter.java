/*
 * Sends a push registration id for a user and reports the outcome to RegisterView.sendRegister. On
 * success it passes the HTTP status; on failure it passes 0, which no HTTP status uses, so the
 * view can tell the two apart.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.base.WEObserver;
import com.normelia.moa.mvp.model.RegisterModel;
import com.normelia.moa.mvp.view.jpush.RegisterView;

import retrofit2.Response;

public class RegisterPresenter extends CommPresenter<RegisterModel, BaseView> {

    public void sendRegisterId(String loginId, String registerId) {
        configureObserver(mModel.sendRegisterId(loginId, registerId))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((RegisterView) (mRootView)).sendRegister(code);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ((RegisterView) (mRootView)).sendRegister(0);
                    }
                });

    }
}
