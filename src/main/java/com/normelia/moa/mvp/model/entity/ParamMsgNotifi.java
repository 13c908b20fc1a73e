/*
 * Bundles a user GUID, a content string and a SendUserGuids string for one notification message.
 * The only constructor requires all three values, so there is no no-argument constructor. The
 * fields are package-private and are otherwise reached through the setters and getters.
 */
package com.normelia.moa.mvp.model.entity;

public class ParamMsgNotifi {
    String UserGuid;
    String Content;
    /**
     * A single String rather than a list. How several GUIDs would be separated inside it is left
     * to the code that builds and reads it.
     */
    String SendUserGuids;

    public ParamMsgNotifi(String userGuid, String content, String sendUserGuids) {
        UserGuid = userGuid;
        Content = content;
        SendUserGuids = sendUserGuids;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSendUserGuids() {
        return SendUserGuids;
    }

    public void setSendUserGuids(String sendUserGuids) {
        SendUserGuids = sendUserGuids;
    }
}
