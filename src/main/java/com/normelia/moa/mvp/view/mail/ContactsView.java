/*
 * BaseView callback that delivers a list of UserInfo entities to its implementer.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.List;

/**
 * 联系人
 */

public interface ContactsView extends BaseView {

    void getUserList(List<UserInfo> userInfos);

}
