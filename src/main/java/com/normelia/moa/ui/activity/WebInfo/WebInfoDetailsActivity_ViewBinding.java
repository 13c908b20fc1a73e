/*
 * Binds the views of the web info details screen into fields of WebInfoDetailsActivity and
 * releases them again. The constructor looks up each view by id under a root view, checks its type
 * and stores it on the activity. unbind nulls every one of those fields and may run only once per
 * binding.
 */
package com.normelia.moa.ui.activity.WebInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;

public class WebInfoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * spent.
   */
  private WebInfoDetailsActivity target;

  @UiThread
  public WebInfoDetailsActivity_ViewBinding(WebInfoDetailsActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebInfoDetailsActivity_ViewBinding(WebInfoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing under source or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore breaks the screen at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvToolTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvAttachTitle = Utils.findRequiredViewAsType(source, R.id.tvAttachTitle, "field 'tvAttachTitle'", TextView.class);
    target.llAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llAttachmentArea, "field 'llAttachmentArea'", LinearLayout.class);
    target.tvFeedBackTitle = Utils.findRequiredViewAsType(source, R.id.tvFeedBackTitle, "field 'tvFeedBackTitle'", TextView.class);
    target.llFeedBackArea = Utils.findRequiredViewAsType(source, R.id.llFeedBackArea, "field 'llFeedBackArea'", LinearLayout.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.etFeedBack, "field 'etFeedBack'", EditText.class);
    target.btnFeedBack = Utils.findRequiredViewAsType(source, R.id.btnFeedBack, "field 'btnFeedBack'", LeeButton.class);
    target.btnVisitHistory = Utils.findRequiredViewAsType(source, R.id.btnVisitHistory, "field 'btnVisitHistory'", LeeButton.class);
    target.llVisitHistoryArea = Utils.findRequiredViewAsType(source, R.id.llVisitHistoryArea, "field 'llVisitHistoryArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebInfoDetailsActivity target = this.target;
    // target doubles as a flag: a second unbind finds it null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds on to its view hierarchy
    // through these fields.
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvTitle = null;
    target.tvPublisher = null;
    target.tvDate = null;
    target.tvClickTimes = null;
    target.tvContent = null;
    target.tvAttachTitle = null;
    target.llAttachmentArea = null;
    target.tvFeedBackTitle = null;
    target.llFeedBackArea = null;
    target.etFeedBack = null;
    target.btnFeedBack = null;
    target.btnVisitHistory = null;
    target.llVisitHistoryArea = null;
  }
}
