/*
 * Describes one transition between two activities of a process version. It holds the from and to
 * activity GUIDs, display and internal names, page URLs for the steps before, during and after the
 * work, work item notification settings, and several int flags and ordering values. Every value is
 * a public field with a plain getter and setter. The class has no logic of its own, and none of
 * these settings is enforced here.
 */
package com.normelia.moa.mvp.model.entity;

public class TransactionGuid {

    /**
     * These two fields and their accessors come before the remaining fields, which are declared
     * after them. Position in the class has no effect on behaviour.
     */
    public String transitionGuid;
    public String transitionName;

    public String getTransitionGuid() {
        return transitionGuid;
    }

    public void setTransitionGuid(String transitionGuid) {
        this.transitionGuid = transitionGuid;
    }

    public String getTransitionName() {
        return transitionName;
    }

    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
    }

    /**
     * Kept as a raw int. No values are defined here, so any mapping from numbers to meanings
     * belongs to the code that reads it.
     */
    public int type;
    /**
     * Like isDefault, isTargetActivityRansactorEditable and isSendToMessageCenter, this flag is an
     * int rather than a boolean, so a check must compare against a specific number instead of
     * testing truth.
     */
    public int isShowAsOperationButton;
    public String processVersionGuid;
    public String transitionDispName;
    /**
     * The from and to activities are referenced only by GUID strings. Resolving them to activity
     * objects happens elsewhere, and nothing here checks that they differ or that they belong to
     * processVersionGuid.
     */
    public String fromActivityGuid;
    public String toActivityGuid;
    public String point;
    /**
     * isDefault and priority are independent ints. Nothing here picks a default transition or
     * sorts by priority, so those choices rest with the caller.
     */
    public int isDefault;
    public int priority;
    /**
     * The three page URLs are plain strings that are stored as given. They are not validated,
     * joined to a base address or checked for null.
     */
    public String preWorkPageUrl;
    public String workPageUrl;
    public String afterWorkPageUrl;
    public String workItemModeName;
    public String workItemNotifyType;
    public String workItemNotifyContent;
    /**
     * The field name is kept exactly as spelled, and so are its getter and setter,
     * getTargetActivityRansactorSource and setTargetActivityRansactorSource. Renaming any of them
     * would break code that maps by name.
     */
    public int targetActivityRansactorSource;
    public int isTargetActivityRansactorEditable;
    public String selectTransctorMethodGuid;
    public int vmlId;
    /**
     * A second ordering value next to priority. Neither field is compared or sorted within this
     * class.
     */
    public int orderNum;
    public int isSendToMessageCenter;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsShowAsOperationButton() {
        return isShowAsOperationButton;
    }

    public void setIsShowAsOperationButton(int isShowAsOperationButton) {
        this.isShowAsOperationButton = isShowAsOperationButton;
    }

    public String getProcessVersionGuid() {
        return processVersionGuid;
    }

    public void setProcessVersionGuid(String processVersionGuid) {
        this.processVersionGuid = processVersionGuid;
    }

    public String getTransitionDispName() {
        return transitionDispName;
    }

    public void setTransitionDispName(String transitionDispName) {
        this.transitionDispName = transitionDispName;
    }

    public String getFromActivityGuid() {
        return fromActivityGuid;
    }

    public void setFromActivityGuid(String fromActivityGuid) {
        this.fromActivityGuid = fromActivityGuid;
    }

    public String getToActivityGuid() {
        return toActivityGuid;
    }

    public void setToActivityGuid(String toActivityGuid) {
        this.toActivityGuid = toActivityGuid;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPreWorkPageUrl() {
        return preWorkPageUrl;
    }

    public void setPreWorkPageUrl(String preWorkPageUrl) {
        this.preWorkPageUrl = preWorkPageUrl;
    }

    public String getWorkPageUrl() {
        return workPageUrl;
    }

    public void setWorkPageUrl(String workPageUrl) {
        this.workPageUrl = workPageUrl;
    }

    public String getAfterWorkPageUrl() {
        return afterWorkPageUrl;
    }

    public void setAfterWorkPageUrl(String afterWorkPageUrl) {
        this.afterWorkPageUrl = afterWorkPageUrl;
    }

    public String getWorkItemModeName() {
        return workItemModeName;
    }

    public void setWorkItemModeName(String workItemModeName) {
        this.workItemModeName = workItemModeName;
    }

    public String getWorkItemNotifyType() {
        return workItemNotifyType;
    }

    public void setWorkItemNotifyType(String workItemNotifyType) {
        this.workItemNotifyType = workItemNotifyType;
    }

    public String getWorkItemNotifyContent() {
        return workItemNotifyContent;
    }

    public void setWorkItemNotifyContent(String workItemNotifyContent) {
        this.workItemNotifyContent = workItemNotifyContent;
    }

    public int getTargetActivityRansactorSource() {
        return targetActivityRansactorSource;
    }

    public void setTargetActivityRansactorSource(int targetActivityRansactorSource) {
        this.targetActivityRansactorSource = targetActivityRansactorSource;
    }

    public int getIsTargetActivityRansactorEditable() {
        return isTargetActivityRansactorEditable;
    }

    public void setIsTargetActivityRansactorEditable(int isTargetActivityRansactorEditable) {
        this.isTargetActivityRansactorEditable = isTargetActivityRansactorEditable;
    }

    public String getSelectTransctorMethodGuid() {
        return selectTransctorMethodGuid;
    }

    public void setSelectTransctorMethodGuid(String selectTransctorMethodGuid) {
        this.selectTransctorMethodGuid = selectTransctorMethodGuid;
    }

    public int getVmlId() {
        return vmlId;
    }

    public void setVmlId(int vmlId) {
        this.vmlId = vmlId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getIsSendToMessageCenter() {
        return isSendToMessageCenter;
    }

    public void setIsSendToMessageCenter(int isSendToMessageCenter) {
        this.isSendToMessageCenter = isSendToMessageCenter;
    }
}
