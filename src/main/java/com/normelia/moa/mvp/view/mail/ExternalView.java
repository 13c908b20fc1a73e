/*
 * NoContentView contract for an ExternalMail list: items arrive as a list, and the CommAdapter can
 * be both set and read back. One callback reports an integer code and another signals that no
 * items remain.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.moa.mvp.model.entity.ExternalMail;
import com.normelia.moa.mvp.view.comm.NoContentView;

import java.util.List;

/**
 * 外部收发列表
 */

public interface ExternalView extends NoContentView {

    void getExternalMailList(List<ExternalMail> externalMails);
    void setAdapter(CommAdapter adapter);
    CommAdapter getAdapter();
    void reStoreMail(int code);
    void hasLoadedAllItems();
}
