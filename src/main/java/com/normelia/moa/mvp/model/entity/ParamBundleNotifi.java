/*
 * Pairs a user GUID with a work item GUID; both package-private fields are set by the constructor
 * and can be replaced through setters.
 */
package com.normelia.moa.mvp.model.entity;

public class ParamBundleNotifi {
    String UserGuid;
    String WorkItemGuid;

    public ParamBundleNotifi(String userGuid, String workItemGuid) {
        UserGuid = userGuid;
        WorkItemGuid = workItemGuid;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getWorkItemGuid() {
        return WorkItemGuid;
    }

    public void setWorkItemGuid(String workItemGuid) {
        WorkItemGuid = workItemGuid;
    }
}
