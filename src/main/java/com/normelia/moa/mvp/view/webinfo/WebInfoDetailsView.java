/*
 * BaseView contract that receives one WebInfo_Infomation entity and two lists, WebInfoFeedBack and
 * WebInfoVisitHistory entries. Each arrives through its own callback, so the three results can
 * come independently.
 */
package com.normelia.moa.mvp.view.webinfo;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.WebInfoFeedBack;
import com.normelia.moa.mvp.model.entity.WebInfoVisitHistory;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;

import java.util.List;

/**
 * 详情视图管理
 */

public interface WebInfoDetailsView extends BaseView {
    void getWebInfoDetails(WebInfo_Infomation webInfoInfo);

    void getWebInfoFeedBacks(List<WebInfoFeedBack> lists);
    void getWebInfoVisitHistories(List<WebInfoVisitHistory> histories);
}
