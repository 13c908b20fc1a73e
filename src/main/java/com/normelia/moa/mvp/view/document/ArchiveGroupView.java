/*
 * Standalone callback pair, not tied to BaseView, that delivers two separate entity lists,
 * ArchiveFileGroup items and DepartmentsDirectlyUnder items, each through its own method.
 */
package com.normelia.moa.mvp.view.document;

import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;
import com.normelia.moa.mvp.model.entity.DepartmentsDirectlyUnder;

import java.util.List;

/**
 * 归档人员组
 *
 */

public interface ArchiveGroupView {

    void getArchiveFileGroups(List<ArchiveFileGroup> lists);

    void getDepartmentsDirectlyUnder(List<DepartmentsDirectlyUnder> lists);

}
