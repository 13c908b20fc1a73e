/*
 * Extends the library ViewHolder with a factory that inflates a row layout and wraps it. Inflating
 * against parent without attaching lets the row take layout parameters from the parent, while the
 * list adds the row itself.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder extends com.normelia.leelib.base.adapter.ViewHolder {

    public ViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }
}
