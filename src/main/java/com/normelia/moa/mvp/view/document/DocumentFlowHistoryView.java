/*
 * BaseView callback that delivers a list of WorkFlowItem entries to its implementer.
 */
package com.normelia.moa.mvp.view.document;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;

import java.util.List;

/**
 * 办理记录
 */

public interface DocumentFlowHistoryView extends BaseView {
    void getWorkFlows(List<WorkFlowItem> lists);
}
