/*
 * Fills the settings screen's toolbar and recycler view fields from the layout, then nulls them on
 * unbind. The search root is either the window decor view or a given view, and each lookup throws
 * if its id is absent or its view has the wrong type. The activity reference serves as a one-shot
 * flag, so unbind fails if called twice.
 */
package com.normelia.moa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The field name differs from the layout id lvServers, so the error message names the field
    // rather than the id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lvServers, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'toolbarBack'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbarSearch, "field 'toolbarSearch'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target shows the bindings were already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are released only after the target reference is cleared.
    target.mRecyclerView = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarSearch = null;
    target.toolbar = null;
  }
}
