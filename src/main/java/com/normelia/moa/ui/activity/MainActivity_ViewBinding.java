/*
 * Fills MainActivity's seven annotated view fields by looking up each ID under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the root, so it must run after the activity's content view is set. Each lookup names its field
 * so a failed lookup can say which one it was.
 */
package com.normelia.moa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.normelia.moa.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // getWindow().getDecorView() is the whole window tree, so every bound ID must exist somewhere
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type. Binding
    // therefore fails at once instead of leaving a field null.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.brbMainApp = Utils.findRequiredViewAsType(source, R.id.brb_main_app, "field 'brbMainApp'", BGABadgeRadioButton.class);
    target.brbMainMessage = Utils.findRequiredViewAsType(source, R.id.brb_main_message, "field 'brbMainMessage'", BGABadgeRadioButton.class);
    target.brbMainMeail = Utils.findRequiredViewAsType(source, R.id.brb_main_meail, "field 'brbMainMeail'", BGABadgeRadioButton.class);
    target.brbMainTel = Utils.findRequiredViewAsType(source, R.id.brb_main_tel, "field 'brbMainTel'", BGABadgeRadioButton.class);
    target.brbMainMe = Utils.findRequiredViewAsType(source, R.id.brb_main_me, "field 'brbMainMe'", BGABadgeRadioButton.class);
    target.rgMainTab = Utils.findRequiredViewAsType(source, R.id.rg_main_tab, "field 'rgMainTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.brbMainApp = null;
    target.brbMainMessage = null;
    target.brbMainMeail = null;
    target.brbMainTel = null;
    target.brbMainMe = null;
    target.rgMainTab = null;
  }
}
