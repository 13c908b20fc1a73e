/*
 * NoContentView contract that delivers a WD_24 entity and a list of AttachInfo entries through
 * separate callbacks, plus the inherited integer status code.
 */
package com.normelia.moa.mvp.view.document;

import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.WD_24;
import com.normelia.moa.mvp.view.comm.NoContentView;

import java.util.List;

/**
 * 发文状态
 */

public interface DocumentFwDetailsView extends NoContentView {

    void getWD24(WD_24 wd_24);
    void getAttachInfos(List<AttachInfo> attachInfos);
}
