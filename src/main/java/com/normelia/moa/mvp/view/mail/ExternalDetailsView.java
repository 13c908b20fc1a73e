/*
 * NoContentView contract that receives Mail entities through two separate callbacks, an
 * ExternalMailDetails entity through another, and an integer result through BackInfo.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.moa.mvp.model.entity.ExternalMailDetails;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.view.comm.NoContentView;

/**
 * 外来交互详情视图管理
 */

public interface ExternalDetailsView extends NoContentView {

    void getSaveMail(Mail mail);

    void getSendMail(Mail mail);

    void BackInfo(int success);

    void getMail(ExternalMailDetails mail);
}
