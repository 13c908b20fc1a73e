/*
 * Holds a mail GUID and the logged-in user as one serializable pair; the two-argument constructor
 * fills both, while the no-argument one leaves both null for the setters to fill.
 */
package com.normelia.moa.mvp.model.Param;

import com.normelia.moa.mvp.model.entity.UserInfo;

import java.io.Serializable;

public class BaseParamMail implements Serializable {

    private String mailGUID;
    private UserInfo logined;

    public BaseParamMail(String mailGUID, UserInfo logined) {
        this.mailGUID = mailGUID;
        this.logined = logined;
    }

    public BaseParamMail() {

    }

    public String getMailGUID() {
        return mailGUID;
    }

    public void setMailGUID(String mailGUID) {
        this.mailGUID = mailGUID;
    }

    public UserInfo getLogined() {
        return logined;
    }

    public void setLogined(UserInfo logined) {
        this.logined = logined;
    }
}
