/*
 * Looks up the five views ExtMailDepActivity declares with @BindView under the decor view, or a
 * given source view, and assigns them to its fields, throwing if an id is missing or has another
 * type. No listeners are attached here. unbind may run only once, since target is nulled on the
 * first call.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ExtMailDepActivity_ViewBinding implements Unbinder {
  private ExtMailDepActivity target;

  @UiThread
  public ExtMailDepActivity_ViewBinding(ExtMailDepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtMailDepActivity_ViewBinding(ExtMailDepActivity target, View source) {
    this.target = target;

    target.rdoOU = Utils.findRequiredViewAsType(source, R.id.rdoOU, "field 'rdoOU'", RadioButton.class);
    target.rdoALL = Utils.findRequiredViewAsType(source, R.id.rdoALL, "field 'rdoALL'", RadioButton.class);
    // SegmentedGroup is a RadioGroup subclass, which is why the activity can register its
    // RadioGroup.OnCheckedChangeListener on it.
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtMailDepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdoOU = null;
    target.rdoALL = null;
    target.segmented = null;
    target.toolbar = null;
    target.frameContainer = null;
  }
}
