/*
 * Binds FlowHistoryFragment's recyclerView field to R.id.recyclerView in the inflated view.
 * findRequiredViewAsType throws if that view is missing or is not a RecyclerView. unbind nulls the
 * field, and calling unbind again throws IllegalStateException because target was already cleared.
 */
package com.normelia.moa.ui.fragment.Document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class FlowHistoryFragment_ViewBinding implements Unbinder {
  private FlowHistoryFragment target;

  @UiThread
  public FlowHistoryFragment_ViewBinding(FlowHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
