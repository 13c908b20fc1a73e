package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.entity.ExternalDep;

import io.reactivex.Observable;

public class ExternalDepModel extends CommModel {
    public Observable<ExtResultListModel< ExternalDep>> getExternalDepAll(String userId) {
        return mWBMailService.getExternalDepAll(userId);
    }

    public Observable<ExtResultListModel<ExternalDep>> getExternalDep(String pid, String userId) {
        return mWBMailService.getExternalDep(pid,userId);
    }
}
