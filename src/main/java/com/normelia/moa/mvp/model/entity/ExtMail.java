/*
 * Carries one outgoing mail: a user id, title, content, and recipient names and ids, each held as
 * a single string. The fields are public and are also reached through getters and setters that
 * touch the same fields.
 */
package com.normelia.moa.mvp.model.entity;

import java.util.UUID;

public class ExtMail {
    public String UserID;
    public String MailContent;
    public String MailGuid;
    public String MailTitle;
    public String TouserNameList;
    public String TouseridList;
    public String pos;


    /**
     * Each new instance gets a fresh random UUID in lower case as MailGuid, and pos is set to "2".
     * Setters or direct field writes can replace both afterwards.
     */
    public ExtMail() {
        MailGuid = UUID.randomUUID().toString().toLowerCase();
        pos = "2";
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getMailContent() {
        return MailContent;
    }

    public void setMailContent(String mailContent) {
        MailContent = mailContent;
    }

    public String getMailGuid() {
        return MailGuid;
    }

    public void setMailGuid(String mailGuid) {
        MailGuid = mailGuid;
    }

    public String getMailTitle() {
        return MailTitle;
    }

    public void setMailTitle(String mailTitle) {
        MailTitle = mailTitle;
    }

    public String getTouserNameList() {
        return TouserNameList;
    }

    public void setTouserNameList(String touserNameList) {
        TouserNameList = touserNameList;
    }

    public String getTouseridList() {
        return TouseridList;
    }

    public void setTouseridList(String touseridList) {
        TouseridList = touseridList;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
