/*
 * BaseView contract with the same shape as WOTodoListView but delivering WJSB_LSTD entries. It has
 * a list callback, two integer-code callbacks, a no-more-items signal and a CommAdapter getter.
 */
package com.normelia.moa.mvp.view.wo;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;

import java.util.List;

/**
 * 事件追踪
 */

public interface WOTraceListView extends BaseView{
    void getWOList(List<WJSB_LSTD> wjsbLstdList);

    void getDraft(int code);
    void getReStore(int code);
    CommAdapter getAdapter();
    void hasLoadedAllItems();



}
