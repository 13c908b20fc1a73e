/*
 * Binds the seven views of the search screen into WebInfoSearchActivity's fields and clears them
 * again on unbind. All lookups happen once, in the constructor, against the given root, and unbind
 * may be called at most once.
 */
package com.normelia.moa.ui.activity.WebInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.SearchClearEditText;
import com.normelia.moa.R;

public class WebInfoSearchActivity_ViewBinding implements Unbinder {
  private WebInfoSearchActivity target;

  @UiThread
  public WebInfoSearchActivity_ViewBinding(WebInfoSearchActivity target) {
    // Uses the activity window's decor view as the root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebInfoSearchActivity_ViewBinding(WebInfoSearchActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has another class, so
    // the layout must keep all seven ids with these types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvToolTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", SearchClearEditText.class);
    target.etDisplayName = Utils.findRequiredViewAsType(source, R.id.etDisplayName, "field 'etDisplayName'", SearchClearEditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", LeeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebInfoSearchActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references its views.
    target.toolbar = null;
    target.tvToolTitle = null;
    target.etTitle = null;
    target.etDisplayName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSearch = null;
  }
}
