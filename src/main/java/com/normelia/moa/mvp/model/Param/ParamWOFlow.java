/*
 * Holds workflow-step inputs: work item, transition and operation GUIDs, an opinion, a
 * send-message flag, a next-users map and a process version instance GUID, each reached only
 * through its getter and setter.
 */
package com.normelia.moa.mvp.model.Param;

import java.util.HashMap;

public class ParamWOFlow {
    private String workItemGuid;
    private String transitionGuid;
    private String operationGuid;
    /**
     * Starts as an empty string, so an opinion never set reads as "" rather than null;
     * setOpinion(null) still stores null.
     */
    private String opinion = "";
    private boolean isSendMessage;
    /**
     * Raw HashMap; the getter hands back the same instance, so edits through it change this
     * object's map.
     */
    private HashMap next_Users;
    private String processVersionInstanceGuid;

    public HashMap getNext_Users() {
        return next_Users;
    }

    public void setNext_Users(HashMap next_Users) {
        this.next_Users = next_Users;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getWorkItemGuid() {
        return workItemGuid;
    }

    public void setWorkItemGuid(String workItemGuid) {
        this.workItemGuid = workItemGuid;
    }

    public String getTransitionGuid() {
        return transitionGuid;
    }

    public void setTransitionGuid(String transitionGuid) {
        this.transitionGuid = transitionGuid;
    }

    public String getOperationGuid() {
        return operationGuid;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public boolean isSendMessage() {
        return isSendMessage;
    }

    public void setSendMessage(boolean sendMessage) {
        isSendMessage = sendMessage;
    }

    public String getProcessVersionInstanceGuid() {
        return processVersionInstanceGuid;
    }

    public void setProcessVersionInstanceGuid(String processVersionInstanceGuid) {
        this.processVersionInstanceGuid = processVersionInstanceGuid;
    }





}
