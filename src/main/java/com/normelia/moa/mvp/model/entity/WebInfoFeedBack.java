/*
 * Holds one feedback entry that can be written with Java serialization; each new instance gets its
 * own random identifier at construction, which setFeedBackGuid can replace, and the other fields
 * are plain getter and setter pairs.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;
import java.util.UUID;

public class WebInfoFeedBack implements Serializable {
    private String infoGuid;
    private String feedBackGuid;
    private String content;
    private String postDisplayName;
    private String postUserGuid;
    private String postDate;
    /**
     * Typed Object, so any value fits, but serializing the entry needs whatever is stored here,
     * and in infoClientTag, to be Serializable or null.
     */
    private Object ipAddress;
    /**
     * Primitive int, 0 until set; no code here assigns meaning to its values.
     */
    private int allowPublish;
    private Object infoClientTag;
    private int row_ID;

    /**
     * UUID.randomUUID gives a random version-4 identifier in the usual hyphenated 36-character
     * form, lowered to lowercase. Java deserialization does not run this constructor for a
     * Serializable class, so a restored entry keeps the identifier from the stream.
     */
    public WebInfoFeedBack() {
      feedBackGuid=UUID.randomUUID().toString().toLowerCase();
    }

    public String getFeedBackGuid() {
        return feedBackGuid;
    }

    public void setFeedBackGuid(String feedBackGuid) {
        this.feedBackGuid = feedBackGuid;
    }

    public String getInfoGuid() {
        return infoGuid;
    }

    public void setInfoGuid(String infoGuid) {
        this.infoGuid = infoGuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPostDisplayName() {
        return postDisplayName;
    }

    public void setPostDisplayName(String postDisplayName) {
        this.postDisplayName = postDisplayName;
    }

    public String getPostUserGuid() {
        return postUserGuid;
    }

    public void setPostUserGuid(String postUserGuid) {
        this.postUserGuid = postUserGuid;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public Object getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(Object ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getAllowPublish() {
        return allowPublish;
    }

    public void setAllowPublish(int allowPublish) {
        this.allowPublish = allowPublish;
    }

    public Object getInfoClientTag() {
        return infoClientTag;
    }

    public void setInfoClientTag(Object infoClientTag) {
        this.infoClientTag = infoClientTag;
    }

    public int getRow_ID() {
        return row_ID;
    }

    public void setRow_ID(int row_ID) {
        this.row_ID = row_ID;
    }
}
