/*
 * Binds WOListActivity's toolbar title, toolbar, search icon, bottom-menu container and its nine
 * buttons by id. It searches the given root, or the window's decor view when no root is given. No
 * click listeners are attached here. unbind sets all thirteen fields to null and throws if it runs
 * twice.
 */
package com.normelia.moa.ui.activity.WO;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class WOListActivity_ViewBinding implements Unbinder {
  private WOListActivity target;

  @UiThread
  public WOListActivity_ViewBinding(WOListActivity target) {
    // Searching the decor view reaches every view in the window, so this form works once the
    // activity's content is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WOListActivity_ViewBinding(WOListActivity target, View source) {
    // Kept so that unbind can reach the activity's fields; null after unbind.
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbarSearch, "field 'mToolbarSearch'", ImageView.class);
    // llMenuBottom is the container that setBottomMenu shows and hides; the buttons inside it are
    // bound one by one below.
    target.llMenuBottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'llMenuBottom'", LinearLayout.class);
    target.llMenuClose = Utils.findRequiredViewAsType(source, R.id.ll_menu_close, "field 'llMenuClose'", LinearLayout.class);
    target.llMenuSeleteall = Utils.findRequiredViewAsType(source, R.id.ll_menu_seleteall, "field 'llMenuSeleteall'", LinearLayout.class);
    target.llMenuDelete = Utils.findRequiredViewAsType(source, R.id.ll_menu_delete, "field 'llMenuDelete'", LinearLayout.class);
    target.llMenuTrueDelete = Utils.findRequiredViewAsType(source, R.id.ll_menu_true_delete, "field 'llMenuTrueDelete'", LinearLayout.class);
    target.llMenuSaveby = Utils.findRequiredViewAsType(source, R.id.ll_menu_saveby, "field 'llMenuSaveby'", LinearLayout.class);
    target.llMenuRecive = Utils.findRequiredViewAsType(source, R.id.ll_menu_recive, "field 'llMenuRecive'", LinearLayout.class);
    target.llMenuReturn = Utils.findRequiredViewAsType(source, R.id.ll_menu_return, "field 'llMenuReturn'", LinearLayout.class);
    target.llMenuReturnAll = Utils.findRequiredViewAsType(source, R.id.ll_menu_return_all, "field 'llMenuReturnAll'", LinearLayout.class);
    target.llMenuFinish = Utils.findRequiredViewAsType(source, R.id.ll_menu_finish, "field 'llMenuFinish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOListActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on its views, so later use of them sees null.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToolbarSearch = null;
    target.llMenuBottom = null;
    target.llMenuClose = null;
    target.llMenuSeleteall = null;
    target.llMenuDelete = null;
    target.llMenuTrueDelete = null;
    target.llMenuSaveby = null;
    target.llMenuRecive = null;
    target.llMenuReturn = null;
    target.llMenuReturnAll = null;
    target.llMenuFinish = null;
  }
}
