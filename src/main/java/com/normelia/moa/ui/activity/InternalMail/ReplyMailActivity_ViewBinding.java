/*
 * Connects ReplyMailActivity's view fields to the views in its layout and later releases them. The
 * constructor looks up each resource id under a root view and assigns the result to the matching
 * activity field, so the activity's layout must already be set before binding. unbind then clears
 * every field the constructor set, along with the stored target, and a second unbind call throws.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.widget.LeeContactsView;

public class ReplyMailActivity_ViewBinding implements Unbinder {
  private ReplyMailActivity target;

  @UiThread
  public ReplyMailActivity_ViewBinding(ReplyMailActivity target) {
    // With no root given, the lookups start at the window's decor view, which holds the whole
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyMailActivity_ViewBinding(ReplyMailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time with a
    // message naming the field, rather than leaving a null or miscast field.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'toolbarBack'", LeeButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSend = Utils.findRequiredViewAsType(source, R.id.toolbarSend, "field 'toolbarSend'", LeeButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    target.chQfdx = Utils.findRequiredViewAsType(source, R.id.ch_qfdx, "field 'chQfdx'", CheckBox.class);
    target.chRwyj = Utils.findRequiredViewAsType(source, R.id.ch_rwyj, "field 'chRwyj'", CheckBox.class);
    target.chDxtt = Utils.findRequiredViewAsType(source, R.id.ch_dxtt, "field 'chDxtt'", CheckBox.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.etDetails, "field 'etDetails'", TextInputEditText.class);
    target.frWebView = Utils.findRequiredViewAsType(source, R.id.frWebView, "field 'frWebView'", FrameLayout.class);
    target.ivReciverAdder = Utils.findRequiredViewAsType(source, R.id.iv_reciver_adder, "field 'ivReciverAdder'", ImageView.class);
    target.llAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llAttachmentArea, "field 'llAttachmentArea'", LinearLayout.class);
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
    target.ivReciverAdderTest = Utils.findRequiredViewAsType(source, R.id.iv_reciver_adder_test, "field 'ivReciverAdderTest'", ImageView.class);
    target.ivReciverMinus = Utils.findRequiredViewAsType(source, R.id.iv_reciver_minus, "field 'ivReciverMinus'", ImageView.class);
    target.llPostReciver = Utils.findRequiredViewAsType(source, R.id.ll_post_reciver, "field 'llPostReciver'", LinearLayout.class);
    // The view found under this id is cast to the custom contacts view, so the layout must declare
    // that class or a subclass there.
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", LeeContactsView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReplyMailActivity target = this.target;
    // Reading and clearing the stored target before anything else makes unbind single-use and lets
    // a repeat call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views once binding ends.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarSend = null;
    target.toolbar = null;
    target.etTitle = null;
    target.chQfdx = null;
    target.chRwyj = null;
    target.chDxtt = null;
    target.etDetails = null;
    target.frWebView = null;
    target.ivReciverAdder = null;
    target.llAttachmentArea = null;
    target.tvAttachment = null;
    target.ivReciverAdderTest = null;
    target.ivReciverMinus = null;
    target.llPostReciver = null;
    target.receiver = null;
  }
}
