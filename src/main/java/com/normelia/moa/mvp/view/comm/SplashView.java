/*
 * NoContentView callbacks: one receives an AppVertion entity, the other signals without data.
 */
package com.normelia.moa.mvp.view.comm;

import com.normelia.moa.mvp.model.entity.AppVertion;

/**
 * 启动界面
 */

public interface SplashView extends NoContentView {
    void getVertion(AppVertion vertion);

    void onNewestVertion();

}
