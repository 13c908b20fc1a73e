/*
 * Connects a MineFragment to its inflated layout. The constructor looks up both text views and
 * both clickable views by id, stores the text views in the fragment, and routes the clicks to
 * setting() and logout(). unbind() may follow construction once. It clears the fragment's view
 * fields and detaches the listeners, so the fragment keeps no stale views.
 */
package com.normelia.moa.ui.fragment.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View tvMineSettingView;
  private View btnMineLogoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineDept = Utils.findRequiredViewAsType(source, R.id.tv_mine_dept, "field 'tvMineDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "method 'setting'");
    tvMineSettingView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one is already being handled,
    // so a double tap cannot start settings or logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_logout, "method 'logout'");
    btnMineLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind() throws here because target is set to null just below. The saved view
    // fields exist so the listeners can still be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineName = null;
    target.tvMineDept = null;

    tvMineSettingView.setOnClickListener(null);
    tvMineSettingView = null;
    btnMineLogoutView.setOnClickListener(null);
    btnMineLogoutView = null;
  }
}
