/*
 * Binds the views of the TransactionActivity layout onto the activity's fields, wires the back and
 * send toolbar buttons to its Back and Send methods, and undoes all of it on unbind. The
 * constructor looks up each view by id under a source view and throws if a required view is
 * missing or of the wrong type. It keeps the two clickable views so their listeners can be removed
 * later. unbind may run only once: it clears target first, nulls every bound field, then detaches
 * both click listeners.
 */
package com.normelia.moa.ui.activity.Document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.widget.LeeContactsView;
import com.normelia.moa.widget.WrapContentHeightViewPager;

public class TransactionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private TransactionActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on the back and send buttons.
   */
  private View toolbarBackView;
  private View toolbarSendView;

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window hierarchy, and the content must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the exception reports when the id is missing, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'Back'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", LeeButton.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls Back once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    // A missing id or a view of another class ends construction with an exception, leaving any
    // fields assigned above already set on the activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarSend, "field 'toolbarSend' and method 'Send'");
    target.toolbarSend = Utils.castView(view, R.id.toolbarSend, "field 'toolbarSend'", LeeButton.class);
    toolbarSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Send();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cbPhoneTips = Utils.findRequiredViewAsType(source, R.id.cb_phoneTips, "field 'cbPhoneTips'", CheckBox.class);
    target.spPhoneTips = Utils.findRequiredViewAsType(source, R.id.sp_phoneTips, "field 'spPhoneTips'", Spinner.class);
    target.tvIsShowTrans = Utils.findRequiredViewAsType(source, R.id.tv_isShowTrans, "field 'tvIsShowTrans'", TextView.class);
    target.etTransacions = Utils.findRequiredViewAsType(source, R.id.etMyTransaction, "field 'etTransacions'", TextInputEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", WrapContentHeightViewPager.class);
    target.llTrans = Utils.findRequiredViewAsType(source, R.id.ll_trans, "field 'llTrans'", LinearLayout.class);
    target.receiverPb = Utils.findRequiredViewAsType(source, R.id.receiver_pb, "field 'receiverPb'", LeeContactsView.class);
    // No listener is attached here to the set and clear buttons; only the two toolbar buttons get
    // click handling from this binding.
    target.setPbReceiver = Utils.findRequiredViewAsType(source, R.id.btn_pb_set, "field 'setPbReceiver'", LeeButton.class);
    target.clearPbReceiver = Utils.findRequiredViewAsType(source, R.id.btn_pb_c, "field 'clearPbReceiver'", LeeButton.class);
    target.receiverYd = Utils.findRequiredViewAsType(source, R.id.receiver_yd, "field 'receiverYd'", LeeContactsView.class);
    target.setYdReceiver = Utils.findRequiredViewAsType(source, R.id.btn_yd_set, "field 'setYdReceiver'", LeeButton.class);
    target.clearYdReceiver = Utils.findRequiredViewAsType(source, R.id.btn_yd_c, "field 'clearYdReceiver'", LeeButton.class);
    target.tvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'tvCurrentStep'", TextView.class);
    target.pbName = Utils.findRequiredViewAsType(source, R.id.tv_trans_pbName, "field 'pbName'", TextView.class);
    target.llSelectYd = Utils.findRequiredViewAsType(source, R.id.ll_select_yd, "field 'llSelectYd'", LinearLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
    target.llUsers = Utils.findRequiredViewAsType(source, R.id.llUsers, "field 'llUsers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so it must not use them
    // once unbind has run.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarSend = null;
    target.toolbar = null;
    target.cbPhoneTips = null;
    target.spPhoneTips = null;
    target.tvIsShowTrans = null;
    target.etTransacions = null;
    target.tabLayout = null;
    target.mPager = null;
    target.llTrans = null;
    target.receiverPb = null;
    target.setPbReceiver = null;
    target.clearPbReceiver = null;
    target.receiverYd = null;
    target.setYdReceiver = null;
    target.clearYdReceiver = null;
    target.tvCurrentStep = null;
    target.pbName = null;
    target.llSelectYd = null;
    target.llLabel = null;
    target.llUsers = null;

    // Each listener captures the activity, so removing it drops the view's reference to the
    // activity; the saved View fields are then nulled so this binding holds no views either.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarSendView.setOnClickListener(null);
    toolbarSendView = null;
  }
}
