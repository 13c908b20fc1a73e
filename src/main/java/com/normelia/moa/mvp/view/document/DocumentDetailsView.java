/*
 * NoContentView contract that receives a WD_25 entity and two workflow lists, field-access entries
 * and activity operations. Each arrives through its own callback, alongside the inherited integer
 * status code.
 */
package com.normelia.moa.mvp.view.document;

import com.normelia.moa.mvp.model.entity.WD_25;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.view.comm.NoContentView;

import java.util.List;

/**
 * 收文详情视图管理
 */

public interface DocumentDetailsView extends NoContentView {

    void getWD25(WD_25 wd_25);

    void getFiledAccess(List<WorkFlowActivityFiledAccess> lists);
    void getWorkFlowsActivityOperation(List<WorkFlowsActivityOperation> lists);
}
