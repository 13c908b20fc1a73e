/*
 * Changes smooth scrolling so that a far target is first reached by an instant jump to within ten
 * items of it, and the rest is animated.
 */
package com.normelia.moa.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 远距离平滑滚动时先跳到目标附近，再平滑滚动到目标
 */

public class FastScrollManager extends LinearLayoutManager {
    private static final int JUMP_DISTANCE = 10;

    public FastScrollManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        int first = findFirstVisibleItemPosition();
        // NO_POSITION means nothing is laid out yet, so no jump is made.
        if (first != RecyclerView.NO_POSITION && Math.abs(first - position) > JUMP_DISTANCE) {
            // For example, with item 0 first visible and target 50, the list jumps to 40. With
            // item 60 first visible and target 5, it jumps to 15. Either way ten items are left to
            // animate.
            scrollToPosition(position < first ? position + JUMP_DISTANCE : position - JUMP_DISTANCE);
            // 跳转的布局完成后再开始平滑滚动
            recyclerView.post(() -> startSmoothScroll(scroller));
        } else {
            startSmoothScroll(scroller);
        }
    }
}
