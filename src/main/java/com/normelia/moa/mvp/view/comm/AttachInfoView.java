/*
 * Standalone callback that delivers a list of AttachInfo entities to its implementer.
 */
package com.normelia.moa.mvp.view.comm;

import com.normelia.moa.mvp.model.entity.AttachInfo;

import java.util.List;

/**
 * 获取附件信息
 */

public interface AttachInfoView {
    void getAttachInfos(List<AttachInfo> attachInfos);
}
