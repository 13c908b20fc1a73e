/*
 * Serializable record of one feedback post on an external mail: who posted it, when, the text, and
 * which mail it belongs to through outMailGuid. Mail holds these in its feeBacks list. Every field
 * is public with a matching getter and setter and no checks, and postDate is kept as unparsed
 * text.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

/**
 * 外部邮件反馈集合
 */

public class FeeBack implements Serializable {
    public String feedGuid;
    public String outMailGuid;
    public String postUserGuid;
    public String postDate;
    public String postContent;
    public String postUserName;

    public String getFeedGuid() {
        return feedGuid;
    }

    public void setFeedGuid(String feedGuid) {
        this.feedGuid = feedGuid;
    }

    public String getOutMailGuid() {
        return outMailGuid;
    }

    public void setOutMailGuid(String outMailGuid) {
        this.outMailGuid = outMailGuid;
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

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPostUserName() {
        return postUserName;
    }

    public void setPostUserName(String postUserName) {
        this.postUserName = postUserName;
    }
}
