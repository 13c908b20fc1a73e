/*
 * Binds DocSearchActivity's annotated view fields to views found under a root view and wires its
 * search and reset buttons to Search and Reset through debouncing click listeners. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * does the lookups and fails if a required view is missing or has the wrong type. unbind reverses
 * this: it nulls each field, detaches both click listeners and drops the target, and a second call
 * throws.
 */
package com.normelia.moa.ui.activity.Document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;

public class DocSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private DocSearchActivity target;

  /**
   * Button views kept only so unbind can remove the click listeners set on them.
   */
  private View btnSearchView;
  private View btnResetView;

  @UiThread
  public DocSearchActivity_ViewBinding(DocSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocSearchActivity_ViewBinding(final DocSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.spYear = Utils.findRequiredViewAsType(source, R.id.sp_doc_year, "field 'spYear'", Spinner.class);
    target.spArchiveGroup = Utils.findRequiredViewAsType(source, R.id.sp_doc_archive_group, "field 'spArchiveGroup'", Spinner.class);
    target.spDepartment = Utils.findRequiredViewAsType(source, R.id.sp_doc_department, "field 'spDepartment'", Spinner.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_doc_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_doc_end_time, "field 'tvEndTime'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_doc_title, "field 'etTitle'", EditText.class);
    // Looked up once as a plain View, so the same reference is cast into the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_doc_search, "field 'btnSearch' and method 'Search'");
    target.btnSearch = Utils.castView(view, R.id.btn_doc_search, "field 'btnSearch'", LeeButton.class);
    btnSearchView = view;
    // DebouncingOnClickListener ignores further clicks on bound buttons until the main thread has
    // moved past the current click, so a quick double tap runs Search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_doc_reset, "field 'btnReset' and method 'Reset'");
    target.btnReset = Utils.castView(view, R.id.btn_doc_reset, "field 'btnReset'", LeeButton.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Reset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocSearchActivity target = this.target;
    // A repeated unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.spYear = null;
    target.spArchiveGroup = null;
    target.spDepartment = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etTitle = null;
    target.btnSearch = null;
    target.btnReset = null;

    // Listeners are cleared before the references are dropped, so the buttons can no longer call
    // into the finished activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
