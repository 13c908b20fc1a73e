/*
 * Callback contract with a single no-argument success notice, layered on BaseView.
 */
package com.normelia.moa.mvp.view;

import com.normelia.leelib.mvp.BaseView;

/**
 * 设置页面
 */

public interface ISettingView extends BaseView {
    void onSuccess();
}
