/*
 * Binds eleven views of TreeExternalMailActivity to the activity's fields and nulls them again on
 * unbind. They are the toolbar, its title and back view, the drawer with its folder list, and the
 * bottom menu with its four items. Lookups start from the given source view or, with the
 * one-argument constructor, from the window's decor view.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class TreeExternalMailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already cleared.
   */
  private TreeExternalMailActivity target;

  @UiThread
  public TreeExternalMailActivity_ViewBinding(TreeExternalMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeExternalMailActivity_ViewBinding(TreeExternalMailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // R.id.ivBack must be a TextView or subclass in the layout, or this lookup throws.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", TextView.class);
    // Field names differ from ids in places: R.id.drawer fills mDrawerLayout and
    // R.id.ll_tree_code_list fills treelist. The quoted text names the field in any error message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerView'", LinearLayout.class);
    target.treelist = Utils.findRequiredViewAsType(source, R.id.ll_tree_code_list, "field 'treelist'", ListView.class);
    // llMenuBottom is the container that setBottomMenu animates, and the four items below sit
    // inside it in the layout's order.
    target.llMenuBottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'llMenuBottom'", LinearLayout.class);
    target.llMenuSeleteall = Utils.findRequiredViewAsType(source, R.id.ll_menu_seleteall, "field 'llMenuSeleteall'", LinearLayout.class);
    target.llMenuClose = Utils.findRequiredViewAsType(source, R.id.ll_menu_close, "field 'llMenuClose'", LinearLayout.class);
    target.llMenuDelete = Utils.findRequiredViewAsType(source, R.id.ll_menu_delete, "field 'llMenuDelete'", LinearLayout.class);
    target.llMenuTrueDelete = Utils.findRequiredViewAsType(source, R.id.ll_menu_true_delete, "field 'llMenuTrueDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeExternalMailActivity target = this.target;
    // Unbinding twice throws. The reference is dropped before the fields are nulled, so a failure
    // partway cannot leave a half-cleared binding that still looks active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivBack = null;
    target.mDrawerLayout = null;
    target.drawerView = null;
    target.treelist = null;
    target.llMenuBottom = null;
    target.llMenuSeleteall = null;
    target.llMenuClose = null;
    target.llMenuDelete = null;
    target.llMenuTrueDelete = null;
  }
}
