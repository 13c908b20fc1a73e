/*
 * Gives a RecyclerView a top-to-bottom, non-reversed linear layout and the default item animator.
 */
package com.normelia.moa.uitils;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecycleViewConfigUtils {

    public static void config(RecyclerView recyclerView) {
        // Replaces any layout manager the view already had.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
