/*
 * Presenter base that builds its model from its first generic argument when constructed and holds
 * the view given to attachView, which stays null until that call.
 */
package com.normelia.leelib.mvp;

import com.normelia.leelib.utils.CreateUtil;

public class BasePresenter<M, V extends BaseView> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter() {
        mModel = CreateUtil.getT(this, 0);
    }

    public void attachView(V view) {
        mRootView = view;
    }
}
