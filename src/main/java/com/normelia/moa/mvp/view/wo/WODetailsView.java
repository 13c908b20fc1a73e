/*
 * NoContentView contract that receives a WJSB_LSTD entity and two workflow lists, field-access
 * entries and activity operations. It declares the same two list callbacks as DocumentDetailsView.
 */
package com.normelia.moa.mvp.view.wo;

import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.view.comm.NoContentView;

import java.util.List;

public interface WODetailsView extends NoContentView {
    void getWO(WJSB_LSTD wjsb_lstd);
    void getFiledAccess(List<WorkFlowActivityFiledAccess> lists);
    void getWorkFlowsActivityOperation(List<WorkFlowsActivityOperation> lists);

}
