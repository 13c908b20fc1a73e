/*
 * Holds one operation record as a Serializable bean of private fields, each with a getter and
 * setter that store and return the value unchanged, with no logic across fields. Strings, ints and
 * two Object fields are the only field types, so the whole object can be serialized as long as the
 * Object fields hold serializable values.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

/**
 * Serializable makes Java object serialization write all fields; a non-serializable value put into
 * defaultOpinion or note makes writing fail with NotSerializableException.
 */
public class WorkFlowsActivityOperation implements Serializable {

    private String operationGuid;
    private String activityGuid;
    private String operationName;
    /**
     * operationType is a plain int with no constants here; it reads 0 until set, and any value is
     * accepted.
     */
    private int operationType;
    private String operationPageUrl;
    /**
     * methodGuidBeforeOperate and methodGuidAfterOperate are plain strings; this class never
     * invokes or resolves them.
     */
    private String methodGuidBeforeOperate;
    private String methodGuidAfterOperate;
    /**
     * orderNumber is only stored; the class does no sorting with it.
     */
    private int orderNumber;
    private String transitionGuid;
    private String openerPageUrlAfterOperate;
    private String operationCommonPageUrl;
    /**
     * defaultOpinion and note are typed Object: they accept any value, start null and come back
     * exactly as set, so readers must cast them.
     */
    private Object defaultOpinion;
    private Object note;
    /**
     * isRequireOpinion and the other is-prefixed fields are ints, not booleans; each reads 0 until
     * its setter is called, so an unset flag and an explicit 0 look the same.
     */
    private int isRequireOpinion;
    /**
     * targetActivity is a String stored as given; nothing here checks it against activityGuid or
     * transitionGuid.
     */
    private String targetActivity;
    private int isCheckMaterialSubmit;
    private String processVersionGuid;
    private int isShowOperationPage;
    private int isShowOpinionTemplete;
    private int isShowNextActivity;
    private String operationVisiableCase;
    /**
     * spanWidth is held as a String, so any numeric use needs parsing by the caller.
     */
    private String spanWidth;
    /**
     * backTargerScope is a String returned as stored; the class does not parse it.
     */
    private String backTargerScope;
    private String controlVisiableMethodGuid;
    private String multiTransctorMode;

    /**
     * equals and hashCode are not overridden, so two operations with the same operationGuid are
     * distinct objects in collections.
     */
    public String getOperationGuid() {
        return operationGuid;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public String getActivityGuid() {
        return activityGuid;
    }

    public void setActivityGuid(String activityGuid) {
        this.activityGuid = activityGuid;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getOperationPageUrl() {
        return operationPageUrl;
    }

    public void setOperationPageUrl(String operationPageUrl) {
        this.operationPageUrl = operationPageUrl;
    }

    public String getMethodGuidBeforeOperate() {
        return methodGuidBeforeOperate;
    }

    public void setMethodGuidBeforeOperate(String methodGuidBeforeOperate) {
        this.methodGuidBeforeOperate = methodGuidBeforeOperate;
    }

    public String getMethodGuidAfterOperate() {
        return methodGuidAfterOperate;
    }

    public void setMethodGuidAfterOperate(String methodGuidAfterOperate) {
        this.methodGuidAfterOperate = methodGuidAfterOperate;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTransitionGuid() {
        return transitionGuid;
    }

    public void setTransitionGuid(String transitionGuid) {
        this.transitionGuid = transitionGuid;
    }

    public String getOpenerPageUrlAfterOperate() {
        return openerPageUrlAfterOperate;
    }

    public void setOpenerPageUrlAfterOperate(String openerPageUrlAfterOperate) {
        this.openerPageUrlAfterOperate = openerPageUrlAfterOperate;
    }

    public String getOperationCommonPageUrl() {
        return operationCommonPageUrl;
    }

    public void setOperationCommonPageUrl(String operationCommonPageUrl) {
        this.operationCommonPageUrl = operationCommonPageUrl;
    }

    public Object getDefaultOpinion() {
        // Returns the stored Object as is; unlike getOpinion in the work item class, there is no
        // null-to-empty substitution here.
        return defaultOpinion;
    }

    public void setDefaultOpinion(Object defaultOpinion) {
        this.defaultOpinion = defaultOpinion;
    }

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public int getIsRequireOpinion() {
        return isRequireOpinion;
    }

    public void setIsRequireOpinion(int isRequireOpinion) {
        this.isRequireOpinion = isRequireOpinion;
    }

    public String getTargetActivity() {
        return targetActivity;
    }

    public void setTargetActivity(String targetActivity) {
        this.targetActivity = targetActivity;
    }

    public int getIsCheckMaterialSubmit() {
        return isCheckMaterialSubmit;
    }

    public void setIsCheckMaterialSubmit(int isCheckMaterialSubmit) {
        this.isCheckMaterialSubmit = isCheckMaterialSubmit;
    }

    public String getProcessVersionGuid() {
        return processVersionGuid;
    }

    public void setProcessVersionGuid(String processVersionGuid) {
        this.processVersionGuid = processVersionGuid;
    }

    public int getIsShowOperationPage() {
        return isShowOperationPage;
    }

    public void setIsShowOperationPage(int isShowOperationPage) {
        this.isShowOperationPage = isShowOperationPage;
    }

    public int getIsShowOpinionTemplete() {
        return isShowOpinionTemplete;
    }

    public void setIsShowOpinionTemplete(int isShowOpinionTemplete) {
        this.isShowOpinionTemplete = isShowOpinionTemplete;
    }

    public int getIsShowNextActivity() {
        return isShowNextActivity;
    }

    public void setIsShowNextActivity(int isShowNextActivity) {
        this.isShowNextActivity = isShowNextActivity;
    }

    public String getOperationVisiableCase() {
        return operationVisiableCase;
    }

    public void setOperationVisiableCase(String operationVisiableCase) {
        this.operationVisiableCase = operationVisiableCase;
    }

    public String getSpanWidth() {
        return spanWidth;
    }

    public void setSpanWidth(String spanWidth) {
        this.spanWidth = spanWidth;
    }

    public String getBackTargerScope() {
        return backTargerScope;
    }

    public void setBackTargerScope(String backTargerScope) {
        this.backTargerScope = backTargerScope;
    }

    public String getControlVisiableMethodGuid() {
        return controlVisiableMethodGuid;
    }

    public void setControlVisiableMethodGuid(String controlVisiableMethodGuid) {
        this.controlVisiableMethodGuid = controlVisiableMethodGuid;
    }

    public String getMultiTransctorMode() {
        // multiTransctorMode is a String kept under this name; no values for it are defined in
        // this class.
        return multiTransctorMode;
    }

    public void setMultiTransctorMode(String multiTransctorMode) {
        this.multiTransctorMode = multiTransctorMode;
    }
}
