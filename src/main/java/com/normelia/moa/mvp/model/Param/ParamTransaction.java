/*
 * Carries the inputs of a workflow transaction: the acting user, an opinion, work item, transition
 * and operation GUIDs, work and action type codes, two user maps and a send-message flag. Most
 * values are public fields that also have getter and setter pairs, while the two maps and the flag
 * have package access and are reached through accessors from other packages.
 */
package com.normelia.moa.mvp.model.Param;

import java.util.HashMap;
import java.util.Map;

public class ParamTransaction {
    public String loginUserGuid;
    public String  loginUserName;
    public String opinion;
    public String workItemGuid;
    public String transitionGuid;
    /**
     * workType and actionType are 0 when never set.
     */
    public int workType;
    public String operationGuid;
    /**
     * Raw HashMap with no declared key or value types, so its contents depend entirely on what the
     * caller puts in.
     */
    HashMap next_Users;
    HashMap read_Usaers;
    boolean isSendMessage;
    public int actionType;

    /**
     * Returns the stored map itself typed as Map, while the setter only accepts a HashMap.
     */
    public Map getNext_Users() {
        return next_Users;
    }

    public void setNext_Users(HashMap next_Users) {
        this.next_Users = next_Users;
    }

    public Map getRead_Usaers() {
        return read_Usaers;
    }

    public void setRead_Usaers(HashMap read_Usaers) {
        this.read_Usaers = read_Usaers;
    }

    public String getLoginUserGuid() {
        return loginUserGuid;
    }

    public void setLoginUserGuid(String loginUserGuid) {
        this.loginUserGuid = loginUserGuid;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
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

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public String getOperationGuid() {
        return operationGuid;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public boolean isSendMessage(boolean isSendMessage) {
        return this.isSendMessage;
    }

    public void setSendMessage(boolean sendMessage) {
        isSendMessage = sendMessage;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }




}
