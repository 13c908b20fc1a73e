/*
 * Reuses DocListAdapter's row binding unchanged for work-order to-do lists; only the constructor
 * is passed through.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;

/**
 * 工单待办列表：行与公文待办相同
 */
public class WOTodoListAdapter extends DocListAdapter {

    public WOTodoListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
