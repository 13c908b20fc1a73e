/*
 * Binds AppFragment's grid field to the R.id.gv_app view of the inflated layout and clears it on
 * unbind. Unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.normelia.moa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class AppFragment_ViewBinding implements Unbinder {
  private AppFragment target;

  @UiThread
  public AppFragment_ViewBinding(AppFragment target, View source) {
    this.target = target;

    target.gvApp = Utils.findRequiredViewAsType(source, R.id.gv_app, "field 'gvApp'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvApp = null;
  }
}
