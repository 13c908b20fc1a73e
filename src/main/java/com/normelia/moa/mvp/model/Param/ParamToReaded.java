/*
 * Request body for marking several items read: the user's GUID and display name plus the info
 * GUIDs; WebInfoPresenter.getToReaded hands it to the model.
 */
package com.normelia.moa.mvp.model.Param;

import java.util.List;

public class ParamToReaded {
    private String userGuid;
    private String displayName;
    private List<String> infoGuids;

    /**
     * The list is stored as given, not copied, so later changes by the caller show up here.
     */
    public ParamToReaded(String userGuid, String displayName, List<String> infoGuids) {
        this.userGuid = userGuid;
        this.displayName = displayName;
        this.infoGuids = infoGuids;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getInfoGuids() {
        return infoGuids;
    }

    public void setInfoGuids(List<String> infoGuids) {
        this.infoGuids = infoGuids;
    }
}
