/*
 * NoContentView contract with two callbacks that both take ExternalDep lists, kept separate so the
 * receiver can tell the two results apart.
 */
package com.normelia.moa.mvp.view.mail;

import com.normelia.moa.mvp.model.entity.ExternalDep;
import com.normelia.moa.mvp.view.comm.NoContentView;

import java.util.List;

/**
 * 外部单位接口
 */

public interface ExternalDepView extends NoContentView {
    void getDep(List<ExternalDep> list);

    void getDepAll(List<ExternalDep> list);
}
