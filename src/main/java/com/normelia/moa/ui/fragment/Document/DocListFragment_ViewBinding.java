/*
 * Binds DocListFragment's views: the constructor looks up the list, refresh layout and back-to-top
 * image in the source view and stores them in the fragment's fields. Clicks on the image go
 * through a debouncing listener to BackTop, and unbind clears the fields and detaches that
 * listener.
 */
package com.normelia.moa.ui.fragment.Document;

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

public class DocListFragment_ViewBinding implements Unbinder {
  private DocListFragment target;

  /**
   * Holds the back-to-top view so that unbind can remove its click listener.
   */
  private View view7f090159;

  @UiThread
  public DocListFragment_ViewBinding(final DocListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the view is missing or has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop' and method 'BackTop'");
    target.mImageViewRebackTop = Utils.castView(view, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop'", ImageView.class);
    this.view7f090159 = view;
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
    DocListFragment target = this.target;
    // A second unbind is rejected; the target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mImageViewRebackTop = null;

    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}
