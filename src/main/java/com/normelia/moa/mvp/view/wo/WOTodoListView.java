/*
 * BaseView contract for a WorkFlowItem list: items arrive as a list, two callbacks report integer
 * codes, one signals that no items remain, and getAdapter returns the CommAdapter.
 */
package com.normelia.moa.mvp.view.wo;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;

import java.util.List;

/**
 * 待办事宜的视图
 */

public interface WOTodoListView extends BaseView {


    void getWOList(List<WorkFlowItem> workFlows);
    void getDraft(int code);
    void getReStore(int code);

    void hasLoadedAllItems();
    CommAdapter getAdapter();
}
