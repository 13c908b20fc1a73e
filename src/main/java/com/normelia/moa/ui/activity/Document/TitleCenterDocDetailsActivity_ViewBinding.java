/*
 * Binds the four annotated views of TitleCenterDocDetailsActivity from a root view, by default the
 * window's decor view, and fails on a missing or mistyped view. unbind nulls those fields and
 * throws if called a second time.
 */
package com.normelia.moa.ui.activity.Document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.normelia.moa.R;

public class TitleCenterDocDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a repeated unbind is detected.
   */
  private TitleCenterDocDetailsActivity target;

  @UiThread
  public TitleCenterDocDetailsActivity_ViewBinding(TitleCenterDocDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleCenterDocDetailsActivity_ViewBinding(TitleCenterDocDetailsActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; otherwise binding fails naming
    // the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.tv_doc_det_back, "field 'btnBack'", TextView.class);
    target.tvDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_det_title, "field 'tvDocTitle'", TextView.class);
    target.segmentDocInfo = Utils.findRequiredViewAsType(source, R.id.segmentDocInfo, "field 'segmentDocInfo'", SegmentControlView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleCenterDocDetailsActivity target = this.target;
    // No listeners were attached here, so unbinding only needs to clear the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvDocTitle = null;
    target.segmentDocInfo = null;
    target.viewPager = null;
  }
}
