/*
 * Serializable parameters naming a mail by GUID, a state code and the logged-in user. Java
 * serialization of this object also needs UserInfo to be serializable, or writing it fails.
 */
package com.normelia.moa.mvp.model.Param;

import com.normelia.moa.mvp.model.entity.UserInfo;

import java.io.Serializable;

public class ParamTask implements Serializable {

    private String mailGUID;
    private int state; //1：转任务邮件，2：结束任务
    private UserInfo logined;

    public String getMailGUID() {
        return mailGUID;
    }

    public void setMailGUID(String mailGUID) {
        this.mailGUID = mailGUID;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserInfo getLogined() {
        return logined;
    }

    public void setLogined(UserInfo logined) {
        this.logined = logined;
    }
}
