/*
 * Binds the ten view fields of DocFwDetailsFragment to same-named ids in the inflated layout and
 * nulls them on unbind. Nine are TextViews for the document details and one is a LinearLayout for
 * attachments. Each lookup goes through findRequiredViewAsType, so a missing id or a view of
 * another type stops binding with an exception. unbind keeps the target only long enough to clear
 * its fields; after that target is null, and a second call throws IllegalStateException.
 */
package com.normelia.moa.ui.fragment.Document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class DocFwDetailsFragment_ViewBinding implements Unbinder {
  private DocFwDetailsFragment target;

  @UiThread
  public DocFwDetailsFragment_ViewBinding(DocFwDetailsFragment target, View source) {
    this.target = target;

    target.tvFwTitle = Utils.findRequiredViewAsType(source, R.id.tvFwTitle, "field 'tvFwTitle'", TextView.class);
    target.tvFwZiHao = Utils.findRequiredViewAsType(source, R.id.tvFwZiHao, "field 'tvFwZiHao'", TextView.class);
    target.tvFwUrgency = Utils.findRequiredViewAsType(source, R.id.tvFwUrgency, "field 'tvFwUrgency'", TextView.class);
    target.tvFwPublicType = Utils.findRequiredViewAsType(source, R.id.tvFwPublicType, "field 'tvFwPublicType'", TextView.class);
    target.tvFwPublicDetail = Utils.findRequiredViewAsType(source, R.id.tvFwPublicDetail, "field 'tvFwPublicDetail'", TextView.class);
    target.tvFwDept = Utils.findRequiredViewAsType(source, R.id.tvFwDept, "field 'tvFwDept'", TextView.class);
    target.tvFwInitUser = Utils.findRequiredViewAsType(source, R.id.tvFwInitUser, "field 'tvFwInitUser'", TextView.class);
    target.tvFwDate = Utils.findRequiredViewAsType(source, R.id.tvFwDate, "field 'tvFwDate'", TextView.class);
    target.tvFwGdStatus = Utils.findRequiredViewAsType(source, R.id.tvFwGdStatus, "field 'tvFwGdStatus'", TextView.class);
    // This container receives the rows that DocFwDetailsFragment adds in getAttachInfos, so the
    // layout must declare it as a LinearLayout.
    target.llFwAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llFwAttachmentArea, "field 'llFwAttachmentArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocFwDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are cleared, one for each assignment in the constructor.
    target.tvFwTitle = null;
    target.tvFwZiHao = null;
    target.tvFwUrgency = null;
    target.tvFwPublicType = null;
    target.tvFwPublicDetail = null;
    target.tvFwDept = null;
    target.tvFwInitUser = null;
    target.tvFwDate = null;
    target.tvFwGdStatus = null;
    target.llFwAttachmentArea = null;
  }
}
