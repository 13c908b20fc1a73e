/*
 * Carries a set of unread and to-do counters as plain ints, each zero until its setter is called.
 * No method here adds the separate counters into totalCount. The total is stored and returned
 * exactly as set, so it holds only what the caller computed or received.
 */
package com.normelia.moa.mvp.model.entity;

public class Notification {

    private int totalCount;
    /**
     * The accessors for this field keep its lowercase first letter, getwO_UnreadCount and
     * setwO_UnreadCount, so code that looks up accessors by name must use that exact spelling.
     */
    private int wO_UnreadCount;
    private int work_ToReadCount;
    private int mail_UnreadCount;
    private int gsgg_UnreadCount;
    private int flxx_UnreadCount;

    /**
     * Together with work_TodoCount below, this counter is declared apart from the first group but
     * behaves the same way: an int defaulting to zero with a plain getter and setter.
     */
    private int outMail_UnreadCount;
    private int work_TodoCount;

    public int getWork_TodoCount() {
        return work_TodoCount;
    }

    public void setWork_TodoCount(int work_TodoCount) {
        this.work_TodoCount = work_TodoCount;
    }

    public int getWork_ToReadCount() {
        return work_ToReadCount;
    }

    public void setWork_ToReadCount(int work_ToReadCount) {
        this.work_ToReadCount = work_ToReadCount;
    }

    public int getMail_UnreadCount() {
        return mail_UnreadCount;
    }

    public void setMail_UnreadCount(int mail_UnreadCount) {
        this.mail_UnreadCount = mail_UnreadCount;
    }

    public int getwO_UnreadCount() {
        return wO_UnreadCount;
    }

    public void setwO_UnreadCount(int wO_UnreadCount) {
        this.wO_UnreadCount = wO_UnreadCount;
    }

    public int getGsgg_UnreadCount() {
        return gsgg_UnreadCount;
    }

    public void setGsgg_UnreadCount(int gsgg_UnreadCount) {
        this.gsgg_UnreadCount = gsgg_UnreadCount;
    }

    public int getFlxx_UnreadCount() {
        return flxx_UnreadCount;
    }

    public void setFlxx_UnreadCount(int flxx_UnreadCount) {
        this.flxx_UnreadCount = flxx_UnreadCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getOutMail_UnreadCount() {
        return outMail_UnreadCount;
    }

    public void setOutMail_UnreadCount(int outMail_UnreadCount) {
        this.outMail_UnreadCount = outMail_UnreadCount;
    }
}
