/*
 * Serializable record of one attachment on an external mail. It ties a file name and URL to a mail
 * through MailGUID. The public fields and the getter and setter pairs read and write the same
 * values.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class ExternalAttachInfo implements Serializable {

    public String AttachGuid;
    public String MailGUID;
    public String FileURL;
    public String FileName;

    public String getAttachGuid() {
        return AttachGuid;
    }

    public void setAttachGuid(String attachGuid) {
        AttachGuid = attachGuid;
    }

    public String getMailGUID() {
        return MailGUID;
    }

    public void setMailGUID(String mailGUID) {
        MailGUID = mailGUID;
    }

    public String getFileURL() {
        return FileURL;
    }

    public void setFileURL(String fileURL) {
        FileURL = fileURL;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }
}
