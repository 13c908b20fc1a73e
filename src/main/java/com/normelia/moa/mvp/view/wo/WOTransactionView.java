/*
 * NoContentView contract that receives WorkFlowTransition entries, a UserInfo list and a single
 * UserInfo through separate callbacks, plus an integer code through sendBundleNotifi.
 */
package com.normelia.moa.mvp.view.wo;

import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WorkFlowTransition;
import com.normelia.moa.mvp.view.comm.NoContentView;

import java.util.List;

/**
 * 下一环节
 */

public interface WOTransactionView extends NoContentView {
    void sendBundleNotifi(int code);

    void getNextStep(List<WorkFlowTransition> lists);

    void getDefaultUser(List<UserInfo> lists);

    void getSender(UserInfo userInfo);
}
