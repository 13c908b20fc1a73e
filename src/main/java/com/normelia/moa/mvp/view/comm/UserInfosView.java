/*
 * Standalone callback that delivers a list of UserInfo entities to its implementer.
 */
package com.normelia.moa.mvp.view.comm;

import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.List;

/**
 * 获取下一环节用户
 */

public interface UserInfosView {
    void getNextUsers(List<UserInfo> userInfos);
}
