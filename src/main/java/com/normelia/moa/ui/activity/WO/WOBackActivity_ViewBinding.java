/*
 * Connects WOBackActivity to its layout. The constructor finds each required view by id in the
 * given root, stores the three widgets in the activity's fields, and attaches debounced click
 * listeners that call Back and Send. unbind undoes this by clearing the fields and the listeners,
 * and it may run only once.
 */
package com.normelia.moa.ui.activity.WO;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeRadioGroup;
import com.normelia.moa.R;

public class WOBackActivity_ViewBinding implements Unbinder {
  private WOBackActivity target;

  private View toolbarBackView;
  private View toolbarSendView;

  @UiThread
  public WOBackActivity_ViewBinding(WOBackActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WOBackActivity_ViewBinding(final WOBackActivity target, View source) {
    this.target = target;

    View view;
    // The view is kept in a field so that unbind can detach its listener. A missing id makes
    // findRequiredView throw, and the message uses this description.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'Back'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarSend, "method 'Send'");
    toolbarSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Send();
      }
    });
    // A missing id, or a view of another type, throws and names the field.
    target.tvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'tvCurrentStep'", TextView.class);
    target.rgBackStep = Utils.findRequiredViewAsType(source, R.id.rgBackStep, "field 'rgBackStep'", LeeRadioGroup.class);
    target.etBackOpinion = Utils.findRequiredViewAsType(source, R.id.etBackOpinion, "field 'etBackOpinion'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOBackActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentStep = null;
    target.rgBackStep = null;
    target.etBackOpinion = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarSendView.setOnClickListener(null);
    toolbarSendView = null;
  }
}
