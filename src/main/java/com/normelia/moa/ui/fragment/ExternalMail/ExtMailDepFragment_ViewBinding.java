/*
 * Connects ExtMailDepFragment to its inflated layout: the constructor fills treelist and Select
 * from the view hierarchy and routes clicks on the select button to showUser, and unbind clears
 * both fields and the listener.
 */
package com.normelia.moa.ui.fragment.ExternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;

public class ExtMailDepFragment_ViewBinding implements Unbinder {
  private ExtMailDepFragment target;

  private View view2131296306;

  @UiThread
  public ExtMailDepFragment_ViewBinding(final ExtMailDepFragment target, View source) {
    this.target = target;

    View view;
    target.treelist = Utils.findRequiredViewAsType(source, R.id.ll_tree_code_list, "field 'treelist'", ListView.class);
    // One view serves both the Select field and the click handler, so it is looked up once and
    // then cast to LeeButton.
    view = Utils.findRequiredView(source, R.id.ben_ext_select, "field 'Select' and method 'showUser'");
    target.Select = Utils.castView(view, R.id.ben_ext_select, "field 'Select'", LeeButton.class);
    view2131296306 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtMailDepFragment target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.treelist = null;
    target.Select = null;

    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
