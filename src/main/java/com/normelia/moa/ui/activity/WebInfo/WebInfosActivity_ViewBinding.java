/*
 * Binds the toolbar, drawer, category tree list and bottom-menu rows of WebInfosActivity into its
 * fields, and clears them on unbind. All lookups happen in the constructor under one root view.
 * Several field names differ from their ids, so a rename on either side must be matched here.
 */
package com.normelia.moa.ui.activity.WebInfo;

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

public class WebInfosActivity_ViewBinding implements Unbinder {
  private WebInfosActivity target;

  @UiThread
  public WebInfosActivity_ViewBinding(WebInfosActivity target) {
    // Defaults the root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebInfosActivity_ViewBinding(WebInfosActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if an id is missing or the view has another
    // class. The layout must therefore provide a DrawerLayout for drawer and a ListView for
    // ll_tree_code_list.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.treelist = Utils.findRequiredViewAsType(source, R.id.ll_tree_code_list, "field 'treelist'", ListView.class);
    target.llMenuBottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'llMenuBottom'", LinearLayout.class);
    target.llMenuSeleteall = Utils.findRequiredViewAsType(source, R.id.ll_menu_seleteall, "field 'llMenuSeleteall'", LinearLayout.class);
    target.llMenuRead = Utils.findRequiredViewAsType(source, R.id.ll_menu_read, "field 'llMenuRead'", LinearLayout.class);
    target.llMenuClose = Utils.findRequiredViewAsType(source, R.id.ll_menu_close, "field 'llMenuClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebInfosActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.tvCategory = null;
    target.mDrawerLayout = null;
    target.treelist = null;
    target.llMenuBottom = null;
    target.llMenuSeleteall = null;
    target.llMenuRead = null;
    target.llMenuClose = null;
  }
}
