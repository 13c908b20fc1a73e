/*
 * Binds ExternalMailFragment's recycler view, swipe-refresh layout and back-to-top image from its
 * layout, and makes taps on that image call the fragment's BackTop. Each required view must exist
 * with the expected type, or the lookup fails. unbind may run only once; it clears the fields and
 * detaches the click listener so the views no longer reference the fragment.
 */
package com.normelia.moa.ui.fragment.ExternalMail;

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

public class ExternalMailFragment_ViewBinding implements Unbinder {
  private ExternalMailFragment target;

  private View rebackTopView;

  @UiThread
  public ExternalMailFragment_ViewBinding(final ExternalMailFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_mail, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop' and method 'BackTop'");
    target.mImageViewRebackTop = Utils.castView(view, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop'", ImageView.class);
    rebackTopView = view;
    // Debounced so that bursts of taps do not call BackTop repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.BackTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalMailFragment target = this.target;
    // After the first unbind, target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mImageViewRebackTop = null;

    rebackTopView.setOnClickListener(null);
    rebackTopView = null;
  }
}
