/*
 * Standalone callback pair: one delivers MailBoxType entries, the other reports failure without
 * data.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.moa.mvp.model.entity.MailBoxType;

import java.util.List;

/**
 * 内收发邮箱类型
 *
 */

public interface TreeInternalMailView {
    void getDbmailBoxType(List<MailBoxType> mailBoxTypes);
    void getBoxTypeFailed();
}
