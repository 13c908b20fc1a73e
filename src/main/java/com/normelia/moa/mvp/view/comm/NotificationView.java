/*
 * NoContentView callbacks that deliver a Notification entity and a boxed Boolean flag, which can
 * arrive as null.
 */
package com.normelia.moa.mvp.view.comm;

import com.normelia.moa.mvp.model.entity.Notification;

/**
 * 登陆界面
 */

public interface NotificationView extends NoContentView {
    void getNotification(Notification notification);
    void getGov(Boolean isGov);
}
