/*
 * Collects user GUIDs against one outMailGuid value for a recycle request.
 */
package com.normelia.moa.mvp.model.Param;

import java.util.ArrayList;
import java.util.List;

public class ParamRecycle {
    private String outMailGuid;
    private List<String> userGuids;

    /**
     * Creates the list on first use, so getUserGuids returns null until an add or set; duplicates
     * are kept.
     */
    public void addUserGuid(String userGuid) {
        if (userGuids == null)
            userGuids = new ArrayList<>();
        userGuids.add(userGuid);
    }

    public String getOutMailGuid() {
        return outMailGuid;
    }

    public void setOutMailGuid(String outMailGuid) {
        this.outMailGuid = outMailGuid;
    }

    public List<String> getUserGuids() {
        return userGuids;
    }

    public void setUserGuids(List<String> userGuids) {
        this.userGuids = userGuids;
    }
}
