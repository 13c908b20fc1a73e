/*
 * Holds the criteria of an internal-mail query: owner, box, delete flag, task-monitor flag, names,
 * time range, subject, page index and an unread flag. Two constructors cover two query shapes, one
 * keyed by owner and box, the other by time range and sender and recipient names, and setters fill
 * the rest. Fields have package access, so classes in the same package can read them without the
 * accessors.
 */
package com.normelia.moa.mvp.model.Param;

import java.io.Serializable;

public class ParamIntrnalMail implements Serializable {

    String fromDispName,ownerUserGuid,touserDispName,startTime,endTime,boxTypeGuid;
    int deleteFlag;
    /**
     * Starts at -1, which only the no-argument constructor keeps; both other constructors
     * overwrite it with the caller's value.
     */
    int needTaskMonitor = -1;
    String subject ;
    /**
     * Defaults to 0 and no constructor sets it, so it reads 0 unless setPageIndex is called.
     */
    int pageIndex;
    boolean IsUnread;

    public ParamIntrnalMail() {
    }

    public ParamIntrnalMail(String ownerUserGuid,String boxTypeGuid,int deleteFlag,int needTaskMonitor) {
        this.ownerUserGuid = ownerUserGuid;
        this.boxTypeGuid = boxTypeGuid;
        this.deleteFlag = deleteFlag;
        this.needTaskMonitor = needTaskMonitor;
    }

    /**
     * Leaves owner, box and subject null, deleteFlag and pageIndex 0, and the unread flag false.
     */
    public ParamIntrnalMail(String startTime,String endTime,String touserDispName,String fromDispName,int needTaskMonitor) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.touserDispName = touserDispName;
        this.fromDispName = fromDispName;
        this.needTaskMonitor = needTaskMonitor;
    }

    /**
     * Reads the IsUnread field, which defaults to false.
     */
    public boolean isUnread() {
        return IsUnread;
    }

    public void setUnread(boolean unread) {
        IsUnread = unread;
    }

    public String getBoxTypeGuid() {
        return boxTypeGuid;
    }

    public void setBoxTypeGuid(String boxTypeGuid) {
        this.boxTypeGuid = boxTypeGuid;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getNeedTaskMonitor() {
        return needTaskMonitor;
    }

    public void setNeedTaskMonitor(int needTaskMonitor) {
        this.needTaskMonitor = needTaskMonitor;
    }

    public String getFromDispName() {
        return fromDispName;
    }

    public void setFromDispName(String fromDispName) {
        this.fromDispName = fromDispName;
    }

    public String getOwnerUserGuid() {
        return ownerUserGuid;
    }

    public void setOwnerUserGuid(String ownerUserGuid) {
        this.ownerUserGuid = ownerUserGuid;
    }

    public String getTouserDispName() {
        return touserDispName;
    }

    public void setTouserDispName(String touserDispName) {
        this.touserDispName = touserDispName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


}
