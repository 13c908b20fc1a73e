/*
 * Serializable search conditions for the information list: user, state, category, a time range,
 * title and display name. WebInfoPresenter.getWebInfos overwrites userGuid with the logged-in
 * user's GUID and turns the object into a map with DataUtil.objectToMap before querying.
 */
package com.normelia.moa.mvp.model.Param;

import java.io.Serializable;

public class ParamWebInfo implements Serializable {
    private String userGuid;
    private int state;
    private String categoryGuid;
    private String StartTime;
    private String EndTime;
    private String Title;
    private String DisplayName;

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCategoryGuid() {
        return categoryGuid;
    }

    public void setCategoryGuid(String categoryGuid) {
        this.categoryGuid = categoryGuid;
    }

    public String getStartTime() {
        return StartTime;
    }

    /**
     * The setters assign the capitalized fields directly; the parameter and field names differ
     * only in case.
     */
    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }
}
