/*
 * Standalone callbacks that deliver a list of DeptUser entries and, separately, a list of UserInfo
 * entries.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.List;

/**
 * 内收发
 *
 */

public interface OUTreeView {
    void getDeptUser(List<DeptUser> userList);
    void getChildUsers(List<UserInfo> list);
}
