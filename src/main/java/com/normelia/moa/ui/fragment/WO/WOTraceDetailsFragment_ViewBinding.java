/*
 * Connects WOTraceDetailsFragment's annotated fields to views, and releases them again. The
 * constructor finds each view by id inside the given root and assigns it to the matching fragment
 * field. unbind clears those fields and can run only once per binding.
 */
package com.normelia.moa.ui.fragment.WO;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class WOTraceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and a null value means this binding has already been
   * released.
   */
  private WOTraceDetailsFragment target;

  @UiThread
  public WOTraceDetailsFragment_ViewBinding(WOTraceDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", TextInputEditText.class);
    target.YWY_name = Utils.findRequiredViewAsType(source, R.id.YWY_name, "field 'YWY_name'", TextInputEditText.class);
    target.czwt = Utils.findRequiredViewAsType(source, R.id.czwt, "field 'czwt'", TextInputEditText.class);
    target.xgyq_jy = Utils.findRequiredViewAsType(source, R.id.xgyq_jy, "field 'xgyq_jy'", TextInputEditText.class);
    target.tvSubLabel = Utils.findRequiredViewAsType(source, R.id.tvSubLabel, "field 'tvSubLabel'", TextView.class);
    target.ImportText = Utils.findRequiredViewAsType(source, R.id.ImportText, "field 'ImportText'", CheckBox.class);
    target.ywck = Utils.findRequiredViewAsType(source, R.id.ywck, "field 'ywck'", Spinner.class);
    target.cljg = Utils.findRequiredViewAsType(source, R.id.cljg, "field 'cljg'", TextView.class);
    target.llAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llAttachmentArea, "field 'llAttachmentArea'", LinearLayout.class);
    target.llAttachmentBlock = Utils.findRequiredViewAsType(source, R.id.llAttachmentBlock, "field 'llAttachmentBlock'", LinearLayout.class);
    target.llButtonArea = Utils.findRequiredViewAsType(source, R.id.llButtonArea, "field 'llButtonArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTraceDetailsFragment target = this.target;
    // A second unbind call throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call finds null and fails.
    this.target = null;

    // Each field is set to null so that the fragment no longer references views from a destroyed
    // layout.
    target.biaoti = null;
    target.YWY_name = null;
    target.czwt = null;
    target.xgyq_jy = null;
    target.tvSubLabel = null;
    target.ImportText = null;
    target.ywck = null;
    target.cljg = null;
    target.llAttachmentArea = null;
    target.llAttachmentBlock = null;
    target.llButtonArea = null;
  }
}
