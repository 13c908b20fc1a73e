/*
 * Carries the filters of a document search: user, time range, type, archive group, status, year
 * and several text fields, set through constructors or setters and read back through getters.
 * Every constructor routes through the setters, and the user GUID is trimmed only when read, never
 * when stored.
 */
package com.normelia.moa.mvp.model.Param;

import com.normelia.moa.mvp.model.entity.Enum.ArchiveGroup;

import java.io.Serializable;

public class ParamDocQuery implements Serializable{


    private String userGuid;
    private String startTime;
    private String endTime;
    /**
     * Starts at 1, so a query built with the no-argument constructor keeps that type until setType
     * is called.
     */
    private int type = 1; //0：收文，1：发文，2：事务
    /**
     * Starts at 0 and no constructor changes it, only setArchiveType.
     */
    @ArchiveGroup
    private int archiveType = 0;
    /**
     * Left at 0 by every constructor; only setStatus changes it.
     */
    private int status;
    private String year;
    private String wenHao;
    private String title;
    private String receiveDept;
    private String laiWenHao;
    private String departmentsDirectlyUnder; //委办局 / 单位

    public ParamDocQuery() {
    }

    public ParamDocQuery(String userGuid, String startTime, String endTime, int type) {
        setUserGuid(userGuid);
        setStartTime(startTime);
        setEndTime(endTime);
        setType(type);
    }

    /**
     * Sets only the type; user, times and text filters stay null, and status and archiveType stay
     * 0.
     */
    public ParamDocQuery(int type) {
        setType(type);
    }

    public String getDepartmentsDirectlyUnder() {
        return departmentsDirectlyUnder;
    }

    public void setDepartmentsDirectlyUnder(String departmentsDirectlyUnder) {
        this.departmentsDirectlyUnder = departmentsDirectlyUnder;
    }

    public int getArchiveType() {
        return archiveType;
    }

    public void setArchiveType(int archiveType) {
        this.archiveType = archiveType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getWenHao() {
        return wenHao;
    }

    public void setWenHao(String wenHao) {
        this.wenHao = wenHao;
    }

    public String getUserGuid() {
        // Trims on read, so a stored value such as " abc " comes back as "abc"; a null GUID is
        // returned as null instead of throwing.
        return userGuid == null ? null : userGuid.trim();
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReceiveDept() {
        return receiveDept;
    }

    public void setReceiveDept(String receiveDept) {
        this.receiveDept = receiveDept;
    }

    public String getLaiWenHao() {
        return laiWenHao;
    }

    public void setLaiWenHao(String laiWenHao) {
        this.laiWenHao = laiWenHao;
    }





}
