/*
 * Parameters for sending a work item back: the acting user's GUID and name, the current work item,
 * the target step's work item and an opinion.
 */
package com.normelia.moa.mvp.model.Param;

public class ParamWOBack {
    private String userGuid;
    private String userName;
    private String workItemGuid;
    private String backWorkItemGuid; //退回到的环节（getBackStep返回的WorkFlowItem）
    /**
     * Starts as an empty string, so getOpinion returns empty text rather than null when never set.
     */
    private String opinion = "";

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkItemGuid() {
        return workItemGuid;
    }

    public void setWorkItemGuid(String workItemGuid) {
        this.workItemGuid = workItemGuid;
    }

    public String getBackWorkItemGuid() {
        return backWorkItemGuid;
    }

    public void setBackWorkItemGuid(String backWorkItemGuid) {
        this.backWorkItemGuid = backWorkItemGuid;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
