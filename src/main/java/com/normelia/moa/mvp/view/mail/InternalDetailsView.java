/*
 * NoContentView contract that delivers one Mail entity and a no-argument notice.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.view.comm.NoContentView;

/**
 * 内部详情视图管理
 */

public interface InternalDetailsView extends NoContentView {

    void getMail(Mail mail);

    void toRead();
}
