/*
 * Assigns the four bound fields of AttachmentPreviewActivity from views in a view tree, and sets
 * them back to null on unbind. Each lookup throws if its id is missing or its view has the wrong
 * type.
 */
package com.normelia.moa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class AttachmentPreviewActivity_ViewBinding implements Unbinder {
  private AttachmentPreviewActivity target;

  @UiThread
  public AttachmentPreviewActivity_ViewBinding(AttachmentPreviewActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachmentPreviewActivity_ViewBinding(AttachmentPreviewActivity target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvToolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.frWebView = Utils.findRequiredViewAsType(source, R.id.frWebView, "field 'frWebView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentPreviewActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.toolbar = null;
    target.tvError = null;
    target.frWebView = null;
  }
}
