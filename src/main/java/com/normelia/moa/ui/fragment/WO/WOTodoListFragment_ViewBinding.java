/*
 * Binds the list fragment's RecyclerView, SwipeRefreshLayout and back-to-top image, and routes
 * clicks on that image to `BackTop` through a debouncing listener. `unbind` clears the three
 * fields and detaches the click listener, which is why the image view is also kept here.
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

public class WOTodoListFragment_ViewBinding implements Unbinder {
  private WOTodoListFragment target;

  /**
   * Kept so that `unbind` can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View rebackTopView;

  @UiThread
  public WOTodoListFragment_ViewBinding(final WOTodoListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view is looked up once and used both for the field cast and for the click listener, so
    // both refer to the same view.
    View view = Utils.findRequiredView(source, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop' and method 'BackTop'");
    target.mImageViewRebackTop = Utils.castView(view, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop'", ImageView.class);
    rebackTopView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive right after one has
    // been handled, so repeated taps don't queue several scrolls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.BackTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTodoListFragment target = this.target;
    // A second `unbind` throws, which also prevents a null dereference of `rebackTopView` below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mImageViewRebackTop = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    rebackTopView.setOnClickListener(null);
    rebackTopView = null;
  }
}
