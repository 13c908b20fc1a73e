/*
 * Holds one work item record as a Serializable bean of private fields, each read and written
 * through its own getter and setter, with no method touching more than one field. Most accessors
 * pass the value through unchanged. Two kinds differ: getOpinion turns a null opinion into an
 * empty string, and getCreateDate and getEndDate run the stored string through
 * DataUtil.convertLongDate on every read, so the text given to their setters never comes back as
 * is. Fields typed Object accept any value and are returned exactly as set. The public isSelected
 * flag can be changed directly or through setSelected.
 */
package com.normelia.moa.mvp.model.entity;

import com.normelia.moa.uitils.DataUtil;

import java.io.Serializable;

/**
 * Serializable means Java object serialization writes every non-transient field, including the
 * Object-typed ones and the public isSelected flag; a value stored in an Object field that is not
 * itself serializable makes writing the item fail with NotSerializableException.
 */
public class WorkFlowItem implements Serializable {

    private int rowId;
    private String workItemGuid;
    private String activityGuid;
    private String activityName;
    private String activityInstanceGuid;
    private String workItemName;
    private String workItemType;
    private String workItemModeName;
    private String handleUrl;
    /**
     * status, priority and the other int fields start at 0 and can never be null, so an item whose
     * setter was never called reads the same as one explicitly set to 0.
     */
    private int status;
    private int priority;
    private String senderGuid;
    private String transactor;
    /**
     * jobGuid and the other Object fields carry no type; the getter returns exactly what the
     * setter stored, including null, and the caller must cast it to the type it expects.
     */
    private Object jobGuid;
    private String operationGuid;
    private String opinion;
    private Object waitHandleGuid;
    /**
     * createDate is kept exactly as passed to setCreateDate; only getCreateDate converts it, so
     * the field and the getter can hold different text.
     */
    private String createDate;
    private Object terminateDate;
    private int limitMinutes;
    private String processGuid;
    private String processVersionGuid;
    private String processVersionName;
    private String processVersionInstanceGuid;
    private Object processVersionInstanceName;
    private Object groupGuid;
    private Object operatorGuid;
    private Object operatorName;
    private int isLocked;
    private Object lockerUserGuid;
    private Object lockerDispname;
    private Object lockDate;
    private String readDate;
    private Object operationDate;
    private Object agentForUserGuid;
    private Object operationType;
    private Object lockerWindowGuid;
    private Object abAuditOpinion;
    private int timeLimit;
    private int timeLimitUnit;
    private Object overTimePoint;
    private Object earlyWaringPoint;
    private int isNeedSendDearlyWaring;
    private int isNeedSendOverTimeNotify;
    private Object agentforWorkItemGuid;
    private String transactOrName;
    private Object startDate;
    /**
     * endDate follows the same rule as createDate, while the neighbouring startDate is an Object
     * with no conversion at all.
     */
    private String endDate;

    public String getOperatorForDisplayGuid() {
        return operatorForDisplayGuid;
    }

    public void setOperatorForDisplayGuid(String operatorForDisplayGuid) {
        this.operatorForDisplayGuid = operatorForDisplayGuid;
    }

    public String getOperatorForDisplayName() {
        return operatorForDisplayName;
    }

    public void setOperatorForDisplayName(String operatorForDisplayName) {
        this.operatorForDisplayName = operatorForDisplayName;
    }

    /**
     * Declared after their accessors; field order has no effect, and both start null until their
     * setters run.
     */
    private String operatorForDisplayGuid;
    private String operatorForDisplayName;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    private String senderName;

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    private Object note;
    /**
     * terminateData is its own field, separate from terminateDate declared above; each has its own
     * getter and setter, and setting one leaves the other unchanged.
     */
    private Object terminateData;
    private Object statusbefOrEterminate;
    /**
     * Public, non-transient and initially false: direct writes and setSelected change the same
     * field, and its state is serialized with the item and restored when the item is read back.
     */
    public boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Object getTerminateData() {
        return terminateData;
    }

    public void setTerminateData(Object terminateData) {
        this.terminateData = terminateData;
    }

    public Object getStatusbefOrEterminate() {
        return statusbefOrEterminate;
    }

    public void setStatusbefOrEterminate(Object statusbefOrEterminate) {
        this.statusbefOrEterminate = statusbefOrEterminate;
    }


    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * Returned as stored; equals and hashCode are the Object defaults, so two items carrying the
     * same workItemGuid are still distinct objects in sets and as map keys.
     */
    public String getWorkItemGuid() {
        return workItemGuid;
    }

    public void setWorkItemGuid(String workItemGuid) {
        this.workItemGuid = workItemGuid;
    }

    public String getActivityGuid() {
        return activityGuid;
    }

    public void setActivityGuid(String activityGuid) {
        this.activityGuid = activityGuid;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityInstanceGuid() {
        return activityInstanceGuid;
    }

    public void setActivityInstanceGuid(String activityInstanceGuid) {
        this.activityInstanceGuid = activityInstanceGuid;
    }

    public String getWorkItemName() {
        return workItemName;
    }

    public void setWorkItemName(String workItemName) {
        this.workItemName = workItemName;
    }

    public String getWorkItemType() {
        return workItemType;
    }

    public void setWorkItemType(String workItemType) {
        this.workItemType = workItemType;
    }

    public String getWorkItemModeName() {
        return workItemModeName;
    }

    public void setWorkItemModeName(String workItemModeName) {
        this.workItemModeName = workItemModeName;
    }

    public String getHandleUrl() {
        return handleUrl;
    }

    public void setHandleUrl(String handleUrl) {
        this.handleUrl = handleUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSenderGuid() {
        return senderGuid;
    }

    public void setSenderGuid(String senderGuid) {
        this.senderGuid = senderGuid;
    }

    public String getTransactor() {
        return transactor;
    }

    public void setTransactor(String transactor) {
        this.transactor = transactor;
    }

    public Object getJobGuid() {
        return jobGuid;
    }

    public void setJobGuid(Object jobGuid) {
        this.jobGuid = jobGuid;
    }

    public String getOperationGuid() {
        return operationGuid;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public String getReadDate() {
        return readDate;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public Object getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Object operationDate) {
        this.operationDate = operationDate;
    }

    public String getOpinion() {
        // Only this getter hides null. The field itself keeps null, so getOpinion returns "" for
        // an item whose opinion was never set or was set to null, while any other string comes
        // back unchanged.
        return opinion != null ? opinion : "";
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public Object getWaitHandleGuid() {
        return waitHandleGuid;
    }

    public void setWaitHandleGuid(Object waitHandleGuid) {
        this.waitHandleGuid = waitHandleGuid;
    }

    public String getCreateDate() {
        // The conversion runs on every call instead of at set time, so repeated reads repeat the
        // work. Feeding the result back into setCreateDate stores the converted text, and the next
        // read converts that text once more.
        String date = DataUtil.convertLongDate(createDate);
        return date;
    }

    public void setCreateDate(String createDate) {
        // Stores the raw string; nothing is validated or converted here.
        this.createDate = createDate;
    }


    public Object getStartDate() {
        // Returned as stored, unlike getEndDate, which converts its value.
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        // Same pattern as getCreateDate: endDate is passed through DataUtil.convertLongDate on
        // each read, so getEndDate and setEndDate do not round-trip the same string.
        String date = DataUtil.convertLongDate(endDate);
        return date;
    }

    public void setEndDate(String endDate) {
        // Stores the raw string; the conversion is deferred to getEndDate.
        this.endDate = endDate;
    }


    public Object getTerminateDate() {
        // Returns the Object as stored with no conversion, and is unrelated to getTerminateData.
        return terminateDate;
    }

    public void setTerminateDate(Object terminateDate) {
        this.terminateDate = terminateDate;
    }

    public int getLimitMinutes() {
        return limitMinutes;
    }

    public void setLimitMinutes(int limitMinutes) {
        this.limitMinutes = limitMinutes;
    }

    public String getProcessGuid() {
        return processGuid;
    }

    public void setProcessGuid(String processGuid) {
        this.processGuid = processGuid;
    }

    public String getProcessVersionGuid() {
        return processVersionGuid;
    }

    public void setProcessVersionGuid(String processVersionGuid) {
        this.processVersionGuid = processVersionGuid;
    }

    public String getProcessVersionName() {
        return processVersionName;
    }

    public void setProcessVersionName(String processVersionName) {
        this.processVersionName = processVersionName;
    }

    public String getProcessVersionInstanceGuid() {
        return processVersionInstanceGuid;
    }

    public void setProcessVersionInstanceGuid(String processVersionInstanceGuid) {
        this.processVersionInstanceGuid = processVersionInstanceGuid;
    }

    public Object getProcessVersionInstanceName() {
        return processVersionInstanceName;
    }

    public void setProcessVersionInstanceName(Object processVersionInstanceName) {
        this.processVersionInstanceName = processVersionInstanceName;
    }

    public Object getGroupGuid() {
        return groupGuid;
    }

    public void setGroupGuid(Object groupGuid) {
        this.groupGuid = groupGuid;
    }

    public int getIsLocked() {
        // Lock state is an int, not a boolean, and reads 0 until setIsLocked is called; callers
        // compare numbers rather than test a flag.
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public Object getLockerUserGuid() {
        return lockerUserGuid;
    }

    public void setLockerUserGuid(Object lockerUserGuid) {
        this.lockerUserGuid = lockerUserGuid;
    }

    public Object getLockerDispname() {
        return lockerDispname;
    }

    public void setLockerDispname(Object lockerDispname) {
        this.lockerDispname = lockerDispname;
    }

    public Object getLockDate() {
        return lockDate;
    }

    public void setLockDate(Object lockDate) {
        this.lockDate = lockDate;
    }

    public Object getAgentForUserGuid() {
        return agentForUserGuid;
    }

    public void setAgentForUserGuid(Object agentForUserGuid) {
        this.agentForUserGuid = agentForUserGuid;
    }

    public Object getOperationType() {
        return operationType;
    }

    public void setOperationType(Object operationType) {
        this.operationType = operationType;
    }

    public Object getLockerWindowGuid() {
        return lockerWindowGuid;
    }

    public void setLockerWindowGuid(Object lockerWindowGuid) {
        this.lockerWindowGuid = lockerWindowGuid;
    }

    public Object getAbAuditOpinion() {
        return abAuditOpinion;
    }

    public void setAbAuditOpinion(Object abAuditOpinion) {
        this.abAuditOpinion = abAuditOpinion;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getTimeLimitUnit() {
        return timeLimitUnit;
    }

    public void setTimeLimitUnit(int timeLimitUnit) {
        this.timeLimitUnit = timeLimitUnit;
    }

    public Object getOverTimePoint() {
        return overTimePoint;
    }

    public void setOverTimePoint(Object overTimePoint) {
        this.overTimePoint = overTimePoint;
    }

    public Object getEarlyWaringPoint() {
        return earlyWaringPoint;
    }

    public void setEarlyWaringPoint(Object earlyWaringPoint) {
        this.earlyWaringPoint = earlyWaringPoint;
    }

    /**
     * Like the other int fields, this returns 0 until set; the class attaches no meaning to any
     * value.
     */
    public int getIsNeedSendDearlyWaring() {
        return isNeedSendDearlyWaring;
    }

    public void setIsNeedSendDearlyWaring(int isNeedSendDearlyWaring) {
        this.isNeedSendDearlyWaring = isNeedSendDearlyWaring;
    }

    public int getIsNeedSendOverTimeNotify() {
        return isNeedSendOverTimeNotify;
    }

    public void setIsNeedSendOverTimeNotify(int isNeedSendOverTimeNotify) {
        this.isNeedSendOverTimeNotify = isNeedSendOverTimeNotify;
    }

    public Object getAgentforWorkItemGuid() {
        return agentforWorkItemGuid;
    }

    public void setAgentforWorkItemGuid(Object agentforWorkItemGuid) {
        this.agentforWorkItemGuid = agentforWorkItemGuid;
    }

    public String getTransactOrName() {
        // transactOrName is a String kept apart from transactor; the two have separate setters and
        // are never synced.
        return transactOrName;
    }

    public void setTransactOrName(String transactOrName) {
        this.transactOrName = transactOrName;
    }

    public Object getOperatorGuid() {
        return operatorGuid;
    }

    public void setOperatorGuid(Object operatorGuid) {
        this.operatorGuid = operatorGuid;
    }

    /**
     * operatorName is an Object, separate from the String operatorForDisplayName; nothing copies
     * one into the other.
     */
    public Object getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(Object operatorName) {
        this.operatorName = operatorName;
    }
}
