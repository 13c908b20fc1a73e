/*
 * Connects WriteMailActivity's fields to the views of its layout and wires its one click handler,
 * then undoes both on unbind. The constructor looks up every view by resource id under a root view
 * and writes it straight into the activity, so it has to run after the layout exists. unbind nulls
 * those fields and detaches the listener, and may run only once per binding. The single click
 * target is also kept here, because unbind still needs it after the activity's field has been
 * cleared.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.widget.LeeContactsView;

public class WriteMailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WriteMailActivity target;

  /**
   * Held so unbind can remove the click listener after the activity's own field has been nulled.
   */
  private View llAddSendViewRef;

  @UiThread
  public WriteMailActivity_ViewBinding(WriteMailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteMailActivity_ViewBinding(final WriteMailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field text in its
    // message, when the id is absent or the view is not of the given class. A layout that drops or
    // retypes one of these views therefore fails here rather than later with a null field.
    target.toolbarSend = Utils.findRequiredViewAsType(source, R.id.toolbarSend, "field 'toolbarSend'", LeeButton.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'toolbarBack'", LeeButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    target.etReciver = Utils.findRequiredViewAsType(source, R.id.etReciver, "field 'etReciver'", TextInputEditText.class);
    target.ivReciverAdder = Utils.findRequiredViewAsType(source, R.id.iv_reciver_adder, "field 'ivReciverAdder'", ImageView.class);
    target.etCS = Utils.findRequiredViewAsType(source, R.id.etCS, "field 'etCS'", TextInputEditText.class);
    target.ivCsAdder = Utils.findRequiredViewAsType(source, R.id.iv_cs_adder, "field 'ivCsAdder'", ImageView.class);
    target.llCs = Utils.findRequiredViewAsType(source, R.id.ll_cs, "field 'llCs'", LinearLayout.class);
    target.etMS = Utils.findRequiredViewAsType(source, R.id.etMS, "field 'etMS'", TextInputEditText.class);
    target.ivMsAdder = Utils.findRequiredViewAsType(source, R.id.iv_ms_adder, "field 'ivMsAdder'", ImageView.class);
    target.llMs = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'llMs'", LinearLayout.class);
    target.chQfdx = Utils.findRequiredViewAsType(source, R.id.ch_qfdx, "field 'chQfdx'", CheckBox.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.etDetails, "field 'etDetails'", TextInputEditText.class);
    // Found as a plain View first because the same view is both stored in a field and given a
    // click listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_addSend, "field 'LlAddSend' and method 'LlCheck'");
    target.LlAddSend = Utils.castView(view, R.id.ll_addSend, "field 'LlAddSend'", LinearLayout.class);
    llAddSendViewRef = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls LlCheck only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.LlCheck();
      }
    });
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tvSender, "field 'tvSender'", TextView.class);
    target.chRwyj = Utils.findRequiredViewAsType(source, R.id.ch_rwyj, "field 'chRwyj'", CheckBox.class);
    target.chDxtt = Utils.findRequiredViewAsType(source, R.id.ch_dxtt, "field 'chDxtt'", CheckBox.class);
    target.llPostReciver = Utils.findRequiredViewAsType(source, R.id.ll_post_reciver, "field 'llPostReciver'", LinearLayout.class);
    target.ivSendAdder = Utils.findRequiredViewAsType(source, R.id.iv_send_adder, "field 'ivSendAdder'", ImageView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
    target.llAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llAttachmentArea, "field 'llAttachmentArea'", LinearLayout.class);
    target.ivReciverAdderTest = Utils.findRequiredViewAsType(source, R.id.iv_reciver_adder_test, "field 'ivReciverAdderTest'", ImageView.class);
    target.ivReciverMinus = Utils.findRequiredViewAsType(source, R.id.iv_reciver_minus, "field 'ivReciverMinus'", ImageView.class);
    target.ivCsMinus = Utils.findRequiredViewAsType(source, R.id.iv_cs_minus, "field 'ivCsMinus'", ImageView.class);
    target.ivMsMinus = Utils.findRequiredViewAsType(source, R.id.iv_ms_minus, "field 'ivMsMinus'", ImageView.class);
    // The three contact views use a custom class, and the layout must declare that class or the
    // cast check throws.
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", LeeContactsView.class);
    target.receiverCs = Utils.findRequiredViewAsType(source, R.id.receiverCs, "field 'receiverCs'", LeeContactsView.class);
    target.receiverMs = Utils.findRequiredViewAsType(source, R.id.receiverMs, "field 'receiverMs'", LeeContactsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteMailActivity target = this.target;
    // The first call clears target, so a second call finds null and throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the old view tree.
    target.toolbarSend = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etTitle = null;
    target.etReciver = null;
    target.ivReciverAdder = null;
    target.etCS = null;
    target.ivCsAdder = null;
    target.llCs = null;
    target.etMS = null;
    target.ivMsAdder = null;
    target.llMs = null;
    target.chQfdx = null;
    target.etDetails = null;
    target.LlAddSend = null;
    target.tvSender = null;
    target.chRwyj = null;
    target.chDxtt = null;
    target.llPostReciver = null;
    target.ivSendAdder = null;
    target.tvCs = null;
    target.tvAttachment = null;
    target.llAttachmentArea = null;
    target.ivReciverAdderTest = null;
    target.ivReciverMinus = null;
    target.ivCsMinus = null;
    target.ivMsMinus = null;
    target.receiver = null;
    target.receiverCs = null;
    target.receiverMs = null;

    // Detaching the listener removes the view's reference to the anonymous class, which holds the
    // activity.
    llAddSendViewRef.setOnClickListener(null);
    llAddSendViewRef = null;
  }
}
