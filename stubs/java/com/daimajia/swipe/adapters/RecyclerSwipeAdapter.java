// Stand-in for the AndroidSwipeLayout library (not served by any registry): only the members this app calls.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SwipeItemManager;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected SwipeItemManager mItemManger = new SwipeItemManager(this);

    public abstract int getSwipeLayoutResourceId(int position);
}
