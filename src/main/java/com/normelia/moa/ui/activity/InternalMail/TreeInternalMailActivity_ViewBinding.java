/*
 * Connects TreeInternalMailActivity's annotated view fields to views in a layout and clears them
 * again. The constructors look up each required view by id and cast it to the field's type. unbind
 * nulls the same fields and detaches the target, so each binding can be undone only once.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class TreeInternalMailActivity_ViewBinding implements Unbinder {
  private TreeInternalMailActivity target;

  @UiThread
  public TreeInternalMailActivity_ViewBinding(TreeInternalMailActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeInternalMailActivity_ViewBinding(TreeInternalMailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the given field description, when the id is absent or
    // the view has another type, so every id listed here must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerView'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.treelist = Utils.findRequiredViewAsType(source, R.id.ll_tree_code_list, "field 'treelist'", ListView.class);
    target.llMenuClose = Utils.findRequiredViewAsType(source, R.id.ll_menu_close, "field 'llMenuClose'", LinearLayout.class);
    target.llMenuBottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'llMenuBottom'", LinearLayout.class);
    target.llMenuSeleteall = Utils.findRequiredViewAsType(source, R.id.ll_menu_seleteall, "field 'llMenuSeleteall'", LinearLayout.class);
    target.llMenuDelete = Utils.findRequiredViewAsType(source, R.id.ll_menu_delete, "field 'llMenuDelete'", LinearLayout.class);
    target.llMenuTrueDelete = Utils.findRequiredViewAsType(source, R.id.ll_menu_true_delete, "field 'llMenuTrueDelete'", LinearLayout.class);
    target.llMenuSaveby = Utils.findRequiredViewAsType(source, R.id.ll_menu_saveby, "field 'llMenuSaveby'", LinearLayout.class);
    target.llMenuRecive = Utils.findRequiredViewAsType(source, R.id.ll_menu_recive, "field 'llMenuRecive'", LinearLayout.class);
    target.llMenuReturn = Utils.findRequiredViewAsType(source, R.id.ll_menu_return, "field 'llMenuReturn'", LinearLayout.class);
    target.llMenuReturnAll = Utils.findRequiredViewAsType(source, R.id.ll_menu_return_all, "field 'llMenuReturnAll'", LinearLayout.class);
    target.llMenuFinish = Utils.findRequiredViewAsType(source, R.id.ll_menu_finish, "field 'llMenuFinish'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeInternalMailActivity target = this.target;
    // Clearing target before nulling fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views.
    target.toolbar = null;
    target.drawerView = null;
    target.mDrawerLayout = null;
    target.treelist = null;
    target.llMenuClose = null;
    target.llMenuBottom = null;
    target.llMenuSeleteall = null;
    target.llMenuDelete = null;
    target.llMenuTrueDelete = null;
    target.llMenuSaveby = null;
    target.llMenuRecive = null;
    target.llMenuReturn = null;
    target.llMenuReturnAll = null;
    target.llMenuFinish = null;
    target.ivBack = null;
  }
}
