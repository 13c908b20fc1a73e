/*
 * Both methods load external departments with a fixed headName and hand the result list of the
 * ExtResultListModel to ExternalDepView: one requests all of them, the other scopes the request to
 * the logged-in user. A failure shows its message in a snackbar and does not reach the view.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.base.WEObserver;
import com.normelia.moa.mvp.model.ExtResultListModel;
import com.normelia.moa.mvp.model.ExternalDepModel;
import com.normelia.moa.mvp.model.entity.ExternalDep;
import com.normelia.moa.mvp.view.mail.ExternalDepView;

public class ExternalDepPresenter extends CommPresenter<ExternalDepModel, BaseView> {

    /**
     * description: 获取外部单位
     *
     */
    public void getExternalDepAll() {
        // headName is fixed here; callers of this method cannot supply one.
        String headName="";
        configureObserver(mModel.getExternalDepAll(headName)).subscribe(new WEObserver<ExtResultListModel<ExternalDep>>() {
            @Override
            public void onSuccess(ExtResultListModel<ExternalDep> model) {
                ((ExternalDepView) mRootView).getDepAll(model.getResult());
            }

            @Override
            public void onFailed(String message) {
                UiUtils.SnackbarText(message);
            }
        });
    }

    /**
     * description: 获取外部单位默认是登录用户
     *
     */
    public void getExternalDep() {
        String headName="";
        // The user guid is read from the application-wide WEApplication user info rather than from
        // an inherited field.
        String userGuid= WEApplication.getUserInfo().getUserGuid();
        configureObserver(mModel.getExternalDep(headName,userGuid)).subscribe(new WEObserver<ExtResultListModel<ExternalDep>>() {
            @Override
            public void onSuccess(ExtResultListModel<ExternalDep> model) {
                ((ExternalDepView) mRootView).getDep(model.getResult());
            }

            @Override
            public void onFailed(String message) {
                UiUtils.SnackbarText(message);
            }
        });
    }

}
