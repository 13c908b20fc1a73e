/*
 * BaseView contract that delivers one WorkFlowItem and two integer codes, declaring noContent
 * itself instead of inheriting NoContentView.
 */
package com.normelia.moa.mvp.view.jpush;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;

/**
 * 注册接口
 */

public interface RegisterView extends BaseView {
    void getWork(WorkFlowItem work);

    void sendRegister(int code);

    void noContent(int code);
}
