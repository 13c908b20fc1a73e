/*
 * Read-side view of one external mail: title, sender, receiver, content, send time, guid and its
 * attachments. Every value is a plain string set from outside, and the send time is not parsed.
 * The fields are public and are also reached through getters and setters with no checks.
 */
package com.normelia.moa.mvp.model.entity;

import java.util.List;

public class ExternalMailDetails {
    public String mailtitle;
    public String mailsenduser;
    public String mailreceiver;
    public String mailcontent;
    public String mailsendtime;
    public String mailguid;
    /**
     * Null until setAttlist runs. The setter stores the given list itself, so later changes made
     * to that list by the caller also show here.
     */
    public List<ExternalAttachInfo> attlist;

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

    public String getMailsenduser() {
        return mailsenduser;
    }

    public void setMailsenduser(String mailsenduser) {
        this.mailsenduser = mailsenduser;
    }

    public String getMailreceiver() {
        return mailreceiver;
    }

    public void setMailreceiver(String mailreceiver) {
        this.mailreceiver = mailreceiver;
    }

    public String getMailsendtime() {
        return mailsendtime;
    }

    public void setMailsendtime(String mailsendtime) {
        this.mailsendtime = mailsendtime;
    }

    public String getMailcontent() {
        return mailcontent;
    }

    public void setMailcontent(String mailcontent) {
        this.mailcontent = mailcontent;
    }

    public List<ExternalAttachInfo> getAttlist() {
        return attlist;
    }

    public void setAttlist(List<ExternalAttachInfo> attlist) {
        this.attlist = attlist;
    }
}
