/*
 * BaseView callback that reports a single boolean outcome to its implementer.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.leelib.mvp.BaseView;

/**
 * 我的视图管理
 */

public interface UserView extends BaseView {

    void getLogin(boolean success);
}
