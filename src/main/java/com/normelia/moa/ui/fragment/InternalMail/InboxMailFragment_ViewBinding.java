/*
 * Binds InboxMailFragment's swipe-refresh layout, recycler view and back-to-top image, and routes
 * taps on the image to target.BackTop(). The click listener is a DebouncingOnClickListener, which
 * ignores further taps until the current one has been handled on the main thread. unbind nulls the
 * three fields and also removes the click listener from the image view, which is why the binding
 * keeps its own reference to that view.
 */
package com.normelia.moa.ui.fragment.InternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.moa.R;
import com.normelia.moa.widget.MySwipeRefreshLayout;

public class InboxMailFragment_ViewBinding implements Unbinder {
  private InboxMailFragment target;

  private View mImageViewRebackTopView;

  @UiThread
  public InboxMailFragment_ViewBinding(final InboxMailFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_mail, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The image is fetched as a plain View first, so the same reference serves both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop' and method 'BackTop'");
    target.mImageViewRebackTop = Utils.castView(view, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop'", ImageView.class);
    mImageViewRebackTopView = view;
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
    InboxMailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mImageViewRebackTop = null;

    // Removing the listener ends the view's hold on target through the listener.
    mImageViewRebackTopView.setOnClickListener(null);
    mImageViewRebackTopView = null;
  }
}
