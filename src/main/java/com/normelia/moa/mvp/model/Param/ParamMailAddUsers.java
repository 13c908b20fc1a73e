/*
 * Groups a mail GUID, the recipients to add and the logged-in user, all null until their setters
 * run.
 */
package com.normelia.moa.mvp.model.Param;

import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.List;

public class ParamMailAddUsers {

    private String mailGUID;
    private List<UserInfo> addressee;
    private UserInfo logined;

    public List<UserInfo> getAddressee() {
        return addressee;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen here.
     */
    public void setAddressee(List<UserInfo> addressee) {
        this.addressee = addressee;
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
