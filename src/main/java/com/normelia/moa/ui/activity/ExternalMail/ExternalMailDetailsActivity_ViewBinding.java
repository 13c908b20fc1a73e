/*
 * Binds the eight views of an ExternalMailDetailsActivity to its fields and clears them again. The
 * constructor looks up each id under a source view, and unbind releases the activity and nulls
 * every field. A second unbind throws.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class ExternalMailDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExternalMailDetailsActivity target;

  @UiThread
  public ExternalMailDetailsActivity_ViewBinding(ExternalMailDetailsActivity target) {
    // With no source view given, lookups start at the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalMailDetailsActivity_ViewBinding(ExternalMailDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw
    // here rather than leave the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvToolTitle'", TextView.class);
    target.tvMailTitle = Utils.findRequiredViewAsType(source, R.id.tvMailTitle, "field 'tvMailTitle'", TextView.class);
    target.tvAddresser = Utils.findRequiredViewAsType(source, R.id.tvAddresser, "field 'tvAddresser'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llAttachmentArea, "field 'llAttachmentArea'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalMailDetailsActivity target = this.target;
    // The check runs before any field is touched, and target is dropped right after, so unbinding
    // twice fails fast instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvMailTitle = null;
    target.tvAddresser = null;
    target.tvReceiver = null;
    target.tvTime = null;
    target.llAttachmentArea = null;
    target.tvContent = null;
  }
}
