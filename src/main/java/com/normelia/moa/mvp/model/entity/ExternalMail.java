/*
 * One external mail entry: GUID, title, sender name and send time as strings, plus a selection
 * flag, all public fields with getters and setters.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class ExternalMail implements Serializable {
    public String mailguid;
    public String mailtitle;
    public String sendusername;
    public String sendtime;

    /**
     * Starts false; because it is not transient, it is serialized together with the mail fields.
     */
    public boolean isSelected = false;

    public String getMailguid() {
        return mailguid;
    }

    public void setMailguid(String mailguid) {
        this.mailguid = mailguid;
    }

    public String getMailtitle() {
        return mailtitle;
    }

    public void setMailtitle(String mailtitle) {
        this.mailtitle = mailtitle;
    }

    public String getSendusername() {
        return sendusername;
    }

    public void setSendusername(String sendusername) {
        this.sendusername = sendusername;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
