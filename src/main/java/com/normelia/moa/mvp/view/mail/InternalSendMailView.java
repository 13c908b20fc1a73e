/*
 * NoContentView contract with two callbacks, each delivering a single Mail entity.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.view.comm.NoContentView;

/**
 * 内部收发列表
 */

public interface InternalSendMailView extends NoContentView {
    void getSaveMail(Mail mail);

    void getSendMail(Mail mail);

}
