/*
 * Attaches the views of WriteExternalMailActivity's layout to the activity's fields, sends clicks
 * on ll_addSend to LlCheck, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one can search any root view. Each lookup uses
 * ButterKnife's Utils, which throws if an id is not found or the view has the wrong type. The
 * binding shares two pieces of state, the target and the clickable view. After one call to unbind
 * both are cleared, and a second call throws.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.widget.LeeContactsView;

public class WriteExternalMailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WriteExternalMailActivity target;

  /**
   * Kept here because unbind clears the activity's own field before it removes this view's
   * listener.
   */
  private View llAddSendView;

  @UiThread
  public WriteExternalMailActivity_ViewBinding(WriteExternalMailActivity target) {
    // The decor view is the root of the whole window, so it only holds these ids after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteExternalMailActivity_ViewBinding(final WriteExternalMailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarSend = Utils.findRequiredViewAsType(source, R.id.toolbarSend, "field 'toolbarSend'", LeeButton.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'toolbarBack'", LeeButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    target.etReciver = Utils.findRequiredViewAsType(source, R.id.etReciver, "field 'etReciver'", TextInputEditText.class);
    target.ivReciverAdder = Utils.findRequiredViewAsType(source, R.id.iv_reciver_adder, "field 'ivReciverAdder'", ImageView.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.etDetails, "field 'etDetails'", TextInputEditText.class);
    // Looked up as a plain View and then cast, because the same view is stored in a field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_addSend, "field 'LlAddSend' and method 'LlCheck'");
    target.LlAddSend = Utils.castView(view, R.id.ll_addSend, "field 'LlAddSend'", LinearLayout.class);
    llAddSendView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap runs LlCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.LlCheck();
      }
    });
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tvSender, "field 'tvSender'", TextView.class);
    target.ivReciverAdderTest = Utils.findRequiredViewAsType(source, R.id.iv_reciver_adder_test, "field 'ivReciverAdderTest'", ImageView.class);
    target.ivReciverMinus = Utils.findRequiredViewAsType(source, R.id.iv_reciver_minus, "field 'ivReciverMinus'", ImageView.class);
    target.llPostReciver = Utils.findRequiredViewAsType(source, R.id.ll_post_reciver, "field 'llPostReciver'", LinearLayout.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", LeeContactsView.class);
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
    target.llAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llAttachmentArea, "field 'llAttachmentArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteExternalMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.toolbarSend = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etTitle = null;
    target.etReciver = null;
    target.ivReciverAdder = null;
    target.etDetails = null;
    target.LlAddSend = null;
    target.tvSender = null;
    target.ivReciverAdderTest = null;
    target.ivReciverMinus = null;
    target.llPostReciver = null;
    target.receiver = null;
    target.tvAttachment = null;
    target.llAttachmentArea = null;

    // The anonymous listener holds the activity, so removing it stops this view from keeping the
    // activity reachable.
    llAddSendView.setOnClickListener(null);
    llAddSendView = null;
  }
}
