/*
 * Connects the nine views of InternamMailSearchActivity to its fields and releases them on unbind.
 * They are the toolbar, title, three SearchClearEditText inputs, two date TextViews, the unread
 * CheckBox and the search LeeButton. The default source view is the window's decor view, so the
 * layout must be in place before binding.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.SearchClearEditText;
import com.normelia.moa.R;

public class InternamMailSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared in unbind.
   */
  private InternamMailSearchActivity target;

  @UiThread
  public InternamMailSearchActivity_ViewBinding(InternamMailSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternamMailSearchActivity_ViewBinding(InternamMailSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvToolTitle'", TextView.class);
    // The three text inputs must be SearchClearEditText instances; a plain EditText under these
    // ids fails the type check and throws.
    target.etFromDispName = Utils.findRequiredViewAsType(source, R.id.etFromDispName, "field 'etFromDispName'", SearchClearEditText.class);
    target.etTouserDispName = Utils.findRequiredViewAsType(source, R.id.etTouserDispName, "field 'etTouserDispName'", SearchClearEditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", SearchClearEditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    // chkUnread must be a CheckBox and btnSearch a LeeButton, matching the field types the
    // activity reads.
    target.chkUnread = Utils.findRequiredViewAsType(source, R.id.chkUnread, "field 'chkUnread'", CheckBox.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", LeeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternamMailSearchActivity target = this.target;
    // A second unbind throws here, and since target is nulled right after, no field is cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolTitle = null;
    target.etFromDispName = null;
    target.etTouserDispName = null;
    target.etSubject = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.chkUnread = null;
    target.btnSearch = null;
  }
}
