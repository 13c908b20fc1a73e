/*
 * Looks up external departments, either all of them for a user name or filtered by keywords and
 * user id. Both calls go through the client built on ConUtils.getAPP_WBMAIL(), not the main
 * domain.
 */
package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.entity.ExternalDep;

import io.reactivex.Observable;

public class ExternalDepModel extends CommModel {
    public Observable<ExtResultListModel< ExternalDep>> getExternalDepAll(String userName) {
        return mWBMailService.getExternalDepAll(userName);
    }

    public Observable<ExtResultListModel<ExternalDep>> getExternalDep(String keywords, String userId) {
        return mWBMailService.getExternalDep(keywords,userId);
    }
}
