/*
 * BaseView contract for a WorkFlowItem list: items arrive as a list, two callbacks report integer
 * codes, one signals that no items remain, and getAdapter returns the implementer's CommAdapter.
 */
package com.normelia.moa.mvp.view.document;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;

import java.util.List;

/**
 * 文件管理
 */

public interface DocumentsView extends BaseView {

    void getDocuments(List<WorkFlowItem> documents);

    void getDraft(int code);

    void getReStore(int code);

    void hasLoadedAllItems();

    CommAdapter getAdapter();
}
