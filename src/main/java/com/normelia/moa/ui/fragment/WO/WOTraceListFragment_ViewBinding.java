/*
 * Looks up the fragment's view fields by ID in the inflated layout and sends clicks on the
 * back-to-top image to BackTop through a debouncing listener. unbind nulls those fields and
 * detaches the listener; it works once, and a second call throws.
 */
package com.normelia.moa.ui.fragment.WO;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class WOTraceListFragment_ViewBinding implements Unbinder {
  private WOTraceListFragment target;

  private View mRebackTopView;

  @UiThread
  public WOTraceListFragment_ViewBinding(final WOTraceListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view is found once, then cast for the field and kept in mRebackTopView so unbind can
    // remove its click listener.
    view = Utils.findRequiredView(source, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop' and method 'BackTop'");
    target.mImageViewRebackTop = Utils.castView(view, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop'", ImageView.class);
    mRebackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTraceListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mImageViewRebackTop = null;

    mRebackTopView.setOnClickListener(null);
    mRebackTopView = null;
  }
}
