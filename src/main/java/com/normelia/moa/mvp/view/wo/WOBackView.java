/*
 * NoContentView callback that delivers a list of WorkFlowItem entries, plus the inherited integer
 * status code.
 */
package com.normelia.moa.mvp.view.wo;

import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.view.comm.NoContentView;

import java.util.List;

/**
 * 通讯员回退
 */

public interface WOBackView extends NoContentView {
    void getBackStep(List<WorkFlowItem> workFlowItems);
}
