/*
 * Finds the ListView with id ll_tree_code_list under the decor view, or a given source view, and
 * assigns it to treelist, throwing if it is missing or of another type; unbind clears the field
 * and may run only once.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class ExternalDepActivity_ViewBinding implements Unbinder {
  private ExternalDepActivity target;

  @UiThread
  public ExternalDepActivity_ViewBinding(ExternalDepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalDepActivity_ViewBinding(ExternalDepActivity target, View source) {
    this.target = target;

    target.treelist = Utils.findRequiredViewAsType(source, R.id.ll_tree_code_list, "field 'treelist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalDepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.treelist = null;
  }
}
