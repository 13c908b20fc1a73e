/*
 * Binds the fragment's view fields from the inflated layout and routes clicks on the back-to-top
 * image to BackTop; unbind clears the fields and the listener.
 */
package com.normelia.moa.ui.fragment.WebInfo;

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

public class WebInfoListToReadFragment_ViewBinding implements Unbinder {
  private WebInfoListToReadFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View view2131296601;

  @UiThread
  public WebInfoListToReadFragment_ViewBinding(final WebInfoListToReadFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Unlike the two optional lookups, this one throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop' and method 'BackTop'");
    target.mImageViewRebackTop = Utils.castView(view, R.id.mImageViewRebackTop, "field 'mImageViewRebackTop'", ImageView.class);
    view2131296601 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched.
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
    WebInfoListToReadFragment target = this.target;
    // A second unbind call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mImageViewRebackTop = null;

    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
