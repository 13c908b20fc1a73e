/*
 * Sends a login id and a registration id to the main-domain service and returns a raw Observable.
 */
package com.normelia.moa.mvp.model;

import io.reactivex.Observable;

public class RegisterModel extends CommModel {
    public Observable sendRegisterId(String loginId, String registrationId) {
        return mService.sendRegisterId(loginId,registrationId);
    }
}
