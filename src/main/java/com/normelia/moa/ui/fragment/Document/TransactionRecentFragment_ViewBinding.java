/*
 * Gives TransactionRecentFragment the same single binding as TransactionFragment: mRecyclerView
 * comes from R.id.recycler_view and must be a RecyclerView, or findRequiredViewAsType throws.
 * unbind clears mRecyclerView once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.normelia.moa.ui.fragment.Document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class TransactionRecentFragment_ViewBinding implements Unbinder {
  private TransactionRecentFragment target;

  @UiThread
  public TransactionRecentFragment_ViewBinding(TransactionRecentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
