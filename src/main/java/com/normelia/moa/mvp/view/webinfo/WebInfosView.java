/*
 * BaseView contract for a WebInfo_Infomation list, tied to the concrete CommonWebInfoAdapter
 * rather than CommAdapter. Each list batch comes with an isFirst flag. It also receives
 * subCategory entries or a failure notice, an integer code, and a signal that no items remain.
 */
package com.normelia.moa.mvp.view.webinfo;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.model.entity.subCategory;
import com.normelia.moa.ui.adapter.CommonWebInfoAdapter;

import java.util.List;

/**
 * 列表视图管理
 */

public interface WebInfosView extends BaseView {

    void getWebInfos(List<WebInfo_Infomation> webInfoInfos,boolean isFirst);
    CommonWebInfoAdapter getAdapter();

    void getToReaded(int code);

    void getWebInfoBoxFailed();
    void getWebInfoBoxType(List<subCategory> infoBoxTypes);

    void hasLoadedAllItems();
}
