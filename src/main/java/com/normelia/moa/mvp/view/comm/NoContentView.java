/*
 * BaseView extension adding one callback that carries an integer status code; several other views
 * here inherit it.
 */
package com.normelia.moa.mvp.view.comm;

import com.normelia.leelib.mvp.BaseView;

/**
 * 视图状态返回
 */

public interface NoContentView extends BaseView {

    void noContent(int code);

}
