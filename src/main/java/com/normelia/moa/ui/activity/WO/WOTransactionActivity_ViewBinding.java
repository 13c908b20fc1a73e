/*
 * Connects WOTransactionActivity's annotated fields to the views in its window and sends toolbar
 * clicks to its Back and Send methods. The constructor looks up every view by id and fails at once
 * if one is missing or has the wrong type, so it must run after the activity's layout is in place.
 * unbind undoes the work: it clears every field on the activity and removes the two click
 * listeners, so the activity no longer holds references to the views.
 */
package com.normelia.moa.ui.activity.WO;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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
import com.normelia.leelib.widget.LeeRadioGroup;
import com.normelia.moa.R;
import com.normelia.moa.widget.LeeContactsView;
import com.normelia.moa.widget.WrapContentHeightViewPager;

public class WOTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WOTransactionActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View toolbarBackView;
  private View toolbarSendView;

  @UiThread
  public WOTransactionActivity_ViewBinding(WOTransactionActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WOTransactionActivity_ViewBinding(final WOTransactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'Back'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", LeeButton.class);
    toolbarBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not call Back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    // findRequiredViewAsType also checks the view's class and throws when the layout holds a
    // different widget type under this id.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarSend, "field 'toolbarSend' and method 'Send'");
    target.toolbarSend = Utils.castView(view, R.id.toolbarSend, "field 'toolbarSend'", LeeButton.class);
    toolbarSendView = view;
    // Same debouncing for Send, which keeps a double tap from submitting the flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Send();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.cbPhoneTips = Utils.findRequiredViewAsType(source, R.id.cb_phoneTips, "field 'cbPhoneTips'", CheckBox.class);
    target.spPhoneTips = Utils.findRequiredViewAsType(source, R.id.sp_phoneTips, "field 'spPhoneTips'", Spinner.class);
    target.tvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'tvCurrentStep'", TextView.class);
    target.tvCurrentAction = Utils.findRequiredViewAsType(source, R.id.tv_current_action, "field 'tvCurrentAction'", TextView.class);
    target.rgStep = Utils.findRequiredViewAsType(source, R.id.rgStep, "field 'rgStep'", LeeRadioGroup.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
    target.btnPbSet = Utils.findRequiredViewAsType(source, R.id.btn_pb_set, "field 'btnPbSet'", LeeButton.class);
    target.tvTransPbName = Utils.findRequiredViewAsType(source, R.id.tv_trans_pbName, "field 'tvTransPbName'", TextView.class);
    target.btnPbC = Utils.findRequiredViewAsType(source, R.id.btn_pb_c, "field 'btnPbC'", LeeButton.class);
    target.receiverPb = Utils.findRequiredViewAsType(source, R.id.receiver_pb, "field 'receiverPb'", LeeContactsView.class);
    target.btnYdSet = Utils.findRequiredViewAsType(source, R.id.btn_yd_set, "field 'btnYdSet'", LeeButton.class);
    target.tvTransPyName = Utils.findRequiredViewAsType(source, R.id.tv_trans_pyName, "field 'tvTransPyName'", TextView.class);
    target.btnYdC = Utils.findRequiredViewAsType(source, R.id.btn_yd_c, "field 'btnYdC'", LeeButton.class);
    target.receiverYd = Utils.findRequiredViewAsType(source, R.id.receiver_yd, "field 'receiverYd'", LeeContactsView.class);
    target.llSelectYd = Utils.findRequiredViewAsType(source, R.id.ll_select_yd, "field 'llSelectYd'", LinearLayout.class);
    target.llUsers = Utils.findRequiredViewAsType(source, R.id.llUsers, "field 'llUsers'", LinearLayout.class);
    target.tvIsShowTrans = Utils.findRequiredViewAsType(source, R.id.tv_isShowTrans, "field 'tvIsShowTrans'", TextView.class);
    target.etTransacions = Utils.findRequiredViewAsType(source, R.id.etMyTransaction, "field 'etTransacions'", TextInputEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", WrapContentHeightViewPager.class);
    target.llTrans = Utils.findRequiredViewAsType(source, R.id.ll_trans, "field 'llTrans'", LinearLayout.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.llStep, "field 'llStep'", LinearLayout.class);
    target.llSMS = Utils.findRequiredViewAsType(source, R.id.llSMS, "field 'llSMS'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTransactionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means any later use of these views in the activity throws a
    // NullPointerException rather than touching a detached view.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarSend = null;
    target.toolbar = null;
    target.appbar = null;
    target.cbPhoneTips = null;
    target.spPhoneTips = null;
    target.tvCurrentStep = null;
    target.tvCurrentAction = null;
    target.rgStep = null;
    target.llLabel = null;
    target.btnPbSet = null;
    target.tvTransPbName = null;
    target.btnPbC = null;
    target.receiverPb = null;
    target.btnYdSet = null;
    target.tvTransPyName = null;
    target.btnYdC = null;
    target.receiverYd = null;
    target.llSelectYd = null;
    target.llUsers = null;
    target.tvIsShowTrans = null;
    target.etTransacions = null;
    target.tabLayout = null;
    target.mPager = null;
    target.llTrans = null;
    target.llStep = null;
    target.llSMS = null;

    // Removing the listeners ensures a late click cannot reach Back or Send after unbinding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarSendView.setOnClickListener(null);
    toolbarSendView = null;
  }
}
