// Stand-in for the AndroidSwipeLayout library (not served by any registry): the item manager behind
// RecyclerSwipeAdapter.mItemManger, with only bindView as this app calls it.
package com.daimajia.swipe;

import android.view.View;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

/** Keeps at most one item of a list open and closes a recycled item shown for another position. */
public class SwipeItemManager {

    private final RecyclerSwipeAdapter<?> mAdapter;
    private SwipeLayout mOpened;

    public SwipeItemManager(RecyclerSwipeAdapter<?> adapter) {
        mAdapter = adapter;
    }

    public void bindView(View view, int position) {
        SwipeLayout swipe = view.findViewById(mAdapter.getSwipeLayoutResourceId(position));
        swipe.mItemManager = this;
        if (swipe.mBoundPosition != position) {
            swipe.close();
            if (swipe == mOpened) {
                mOpened = null;
            }
        }
        swipe.mBoundPosition = position;
    }

    void onOpened(SwipeLayout swipe) {
        if (mOpened != null && mOpened != swipe) {
            mOpened.close();
        }
        mOpened = swipe;
    }
}
