/*
 * Attaches nineteen views of InternalMailDetailsActivity to its fields. They are four
 * FilterThinImageView action icons, the toolbar and its title, rlLong, the header table with its
 * value and label views, tvCS with llChaosong, the attachment area and a FrameLayout container.
 * The constructor looks each one up under a source view, the window's decor view by default, and
 * unbind nulls all of them exactly once.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;
import com.normelia.moa.widget.FilterThinImageView;

public class InternalMailDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private InternalMailDetailsActivity target;

  @UiThread
  public InternalMailDetailsActivity_ViewBinding(InternalMailDetailsActivity target) {
    // The decor view covers the whole window, so ids in both the toolbar and the content area are
    // found from one root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternalMailDetailsActivity_ViewBinding(InternalMailDetailsActivity target, View source) {
    this.target = target;

    // Each call checks the found view against the given class. These four ids must be declared as
    // FilterThinImageView or a subclass, or the lookup throws.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", FilterThinImageView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.ivReply, "field 'ivReply'", FilterThinImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", FilterThinImageView.class);
    target.ivOpinion = Utils.findRequiredViewAsType(source, R.id.ivOpinion, "field 'ivOpinion'", FilterThinImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvToolTitle'", TextView.class);
    target.rlLong = Utils.findRequiredViewAsType(source, R.id.rlLong, "field 'rlLong'", RelativeLayout.class);
    target.tlTable = Utils.findRequiredViewAsType(source, R.id.tlTable, "field 'tlTable'", TableLayout.class);
    target.llAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llAttachmentArea, "field 'llAttachmentArea'", LinearLayout.class);
    target.tvMailTitle = Utils.findRequiredViewAsType(source, R.id.tvMailTitle, "field 'tvMailTitle'", TextView.class);
    target.tvAddresser = Utils.findRequiredViewAsType(source, R.id.tvAddresser, "field 'tvAddresser'", TextView.class);
    // Value views and their lb label views are bound separately, so the activity can change a
    // label without touching its value.
    target.lbAddresser = Utils.findRequiredViewAsType(source, R.id.lbAddresser, "field 'lbAddresser'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.lbReceiver = Utils.findRequiredViewAsType(source, R.id.lbReceiver, "field 'lbReceiver'", TextView.class);
    target.tvCS = Utils.findRequiredViewAsType(source, R.id.tvCS, "field 'tvCS'", TextView.class);
    target.llChaosong = Utils.findRequiredViewAsType(source, R.id.llChaosong, "field 'llChaosong'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.lbTime = Utils.findRequiredViewAsType(source, R.id.lbTime, "field 'lbTime'", TextView.class);
    // frWebView is bound only as a FrameLayout container; binding it does not create any web view.
    target.frWebView = Utils.findRequiredViewAsType(source, R.id.frWebView, "field 'frWebView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternalMailDetailsActivity target = this.target;
    // Guard against a double unbind; the exception is thrown before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, in the same order the
    // constructor assigned them.
    target.ivMore = null;
    target.ivReply = null;
    target.ivDelete = null;
    target.ivOpinion = null;
    target.toolbar = null;
    target.tvToolTitle = null;
    target.rlLong = null;
    target.tlTable = null;
    target.llAttachmentArea = null;
    target.tvMailTitle = null;
    target.tvAddresser = null;
    target.lbAddresser = null;
    target.tvReceiver = null;
    target.lbReceiver = null;
    target.tvCS = null;
    target.llChaosong = null;
    target.tvTime = null;
    target.lbTime = null;
    target.frWebView = null;
  }
}
