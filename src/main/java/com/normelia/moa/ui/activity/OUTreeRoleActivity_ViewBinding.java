/*
 * Fills the annotated view fields of the role picker from the inflated layout and clears them
 * again on unbind. Both constructors end in the two-argument form: the shorter one searches the
 * window decor view, and the longer one searches a given root. ButterKnife's required-view helper
 * throws when an id is missing or its view has an unexpected class. unbind works once: it drops
 * the activity reference and then nulls each field, and a repeat call throws.
 */
package com.normelia.moa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;

public class OUTreeRoleActivity_ViewBinding implements Unbinder {
  private OUTreeRoleActivity target;

  @UiThread
  public OUTreeRoleActivity_ViewBinding(OUTreeRoleActivity target) {
    // The activity's content must already be attached to its window when this runs, since lookups
    // search that view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OUTreeRoleActivity_ViewBinding(OUTreeRoleActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when this view cannot be found
    // or cast.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvToolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frContent = Utils.findRequiredViewAsType(source, R.id.frContent, "field 'frContent'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", LeeButton.class);
    target.llDeptAreas = Utils.findRequiredViewAsType(source, R.id.llDeptAreas, "field 'llDeptAreas'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OUTreeRoleActivity target = this.target;
    // A null reference here means unbind already ran, which is reported as an illegal state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields are null, so code running later must not touch
    // them.
    target.tvToolTitle = null;
    target.toolbar = null;
    target.frContent = null;
    target.etSearch = null;
    target.tvSelected = null;
    target.btnCommit = null;
    target.llDeptAreas = null;
    target.scroll = null;
    target.tvSearch = null;
  }
}
