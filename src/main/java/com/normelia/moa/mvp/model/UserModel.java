/*
 * Provides the login and version-check calls on the main-domain client. It extends BaseModel
 * directly, so it lacks CommModel's upload and attachment methods.
 */
package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.entity.AppVertion;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public class UserModel extends BaseModel {
    public Observable<ResultModel<UserInfo>> getLogin(String account, String psw) {
        return mService.getLogin(account, psw);
    }

    public Observable<ResultModel<AppVertion>> getVertion(String type) {

        return mService.getVertion(type);
    }

}
