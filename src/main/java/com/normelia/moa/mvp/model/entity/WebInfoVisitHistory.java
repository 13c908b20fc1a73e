/*
 * Holds one user's reading record for one information item: the constructor fixes which item and
 * which user, and the other fields are filled in later through setters. Nothing here computes a
 * value; each getter returns exactly what was last stored.
 */
package com.normelia.moa.mvp.model.entity;

public class WebInfoVisitHistory {
    private int row_ID;//编号
    private String infoGuid;//新闻ID
    private String userGuid;//用户Guid
    private String displayName;//用户名
    private String firstReadDate;//首次阅读时间
    private String lastReadDate;//最后阅读时间
    private int visitCount;//阅读数

    /**
     * This is the only constructor, so the class has no no-argument form. row_ID and visitCount
     * start at 0, and both read dates start null until their setters are called.
     */
    public WebInfoVisitHistory(String infoGuid, String userGuid, String displayName) {
        this.infoGuid = infoGuid;
        this.userGuid = userGuid;
        this.displayName = displayName;
    }

    public int getRow_ID() {
        return row_ID;
    }

    public void setRow_ID(int row_ID) {
        this.row_ID = row_ID;
    }

    public String getInfoGuid() {
        return infoGuid;
    }

    public void setInfoGuid(String infoGuid) {
        this.infoGuid = infoGuid;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstReadDate() {
        return firstReadDate;
    }

    public void setFirstReadDate(String firstReadDate) {
        this.firstReadDate = firstReadDate;
    }

    public String getLastReadDate() {
        return lastReadDate;
    }

    public void setLastReadDate(String lastReadDate) {
        this.lastReadDate = lastReadDate;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
