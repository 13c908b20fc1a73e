/*
 * NoContentView contract for a Mail list: items arrive as a list, and the CommAdapter can be both
 * set and read. Two callbacks report integer codes, and one signals that no items remain.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.view.comm.NoContentView;

import java.util.List;

/**
 * 内部收发列表
 */

public interface InternalView  extends NoContentView {

    void getMailList(List<Mail> mails);

    void setAdapter(CommAdapter adapter);
    CommAdapter getAdapter();
    void reStoreMail(int code);
    void finishedMail(int code);

    void hasLoadedAllItems();


}
