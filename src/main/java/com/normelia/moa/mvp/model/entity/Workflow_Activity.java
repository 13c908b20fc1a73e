/*
 * Plain mutable record for one workflow activity: twelve private fields, each with a matching
 * getter and setter that stores or returns the value unchanged, with no checks or side effects.
 */
package com.normelia.moa.mvp.model.entity;

public class Workflow_Activity {
    /**
     * Primitive int, so it reads 0 until setRowId is called, and 0 cannot be told apart from a
     * stored zero.
     */
    private int rowId;
    private String activityGuid;
    private String activityName;
    private String processVersionGuid;
    private String style;
    /**
     * Despite the names, setLeft and setTop are plain int fields whose accessors become
     * getSetLeft/setSetLeft and getSetTop/setSetTop, so JavaBeans-style tools see properties named
     * "setLeft" and "setTop".
     */
    private int setLeft;
    private int setTop;
    private String processTo;
    private String processType;
    /**
     * Typed Object, so any value type is accepted and callers must check or cast what
     * getSmsContent returns; it is null until set.
     */
    private Object smsContent;
    /**
     * Primitive int, defaults to 0 when never assigned.
     */
    private int mulitiTransactorMode;
    /**
     * Also typed Object rather than boolean, so null, numbers or strings can all be stored here
     * unchanged.
     */
    private Object isAllowAddAttachFile;

    public int getRowId() {
        return this.rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getActivityGuid() {
        return this.activityGuid;
    }

    public void setActivityGuid(String activityGuid) {
        this.activityGuid = activityGuid;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getProcessVersionGuid() {
        return this.processVersionGuid;
    }

    public void setProcessVersionGuid(String processVersionGuid) {
        this.processVersionGuid = processVersionGuid;
    }

    public String getStyle() {
        return this.style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getSetLeft() {
        return this.setLeft;
    }

    public void setSetLeft(int setLeft) {
        this.setLeft = setLeft;
    }

    public int getSetTop() {
        return this.setTop;
    }

    public void setSetTop(int setTop) {
        this.setTop = setTop;
    }

    public String getProcessTo() {
        return this.processTo;
    }

    public void setProcessTo(String processTo) {
        this.processTo = processTo;
    }

    public String getProcessType() {
        return this.processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public Object getSmsContent() {
        return this.smsContent;
    }

    public void setSmsContent(Object smsContent) {
        this.smsContent = smsContent;
    }

    public int getMulitiTransactorMode() {
        return this.mulitiTransactorMode;
    }

    public void setMulitiTransactorMode(int mulitiTransactorMode) {
        this.mulitiTransactorMode = mulitiTransactorMode;
    }

    public Object getIsAllowAddAttachFile() {
        return this.isAllowAddAttachFile;
    }

    public void setIsAllowAddAttachFile(Object isAllowAddAttachFile) {
        this.isAllowAddAttachFile = isAllowAddAttachFile;
    }
}
