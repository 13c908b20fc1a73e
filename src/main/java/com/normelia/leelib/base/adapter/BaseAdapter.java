/*
 * Common RecyclerView adapter base tied to this package's ViewHolder. It declares a row click and
 * long-click callback and a separate per-position click callback that concrete adapters can hold.
 */
package com.normelia.leelib.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseAdapter extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder viewHolder, int position);

        boolean onItemLongClick(View view, ViewHolder viewHolder, int position);
    }

    public interface SubClickListener {
        void OntopicClickListener(View view, int position);
    }
}
