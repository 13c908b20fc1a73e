package com.normelia.moa.mvp.model;

import io.reactivex.Observable;

public class RegisterModel extends CommModel {
    public Observable sendRegisterId(String userId, String registrationId) {
        return mService.sendRegisterId(userId,registrationId);
    }
}
