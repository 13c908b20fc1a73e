/*
 * Binds WOTodoSearchActivity's toolbar, title text, six search text fields, business-window
 * spinner, two date text views and search button to views found by id. It searches the given root,
 * or the window's decor view when no root is given. No listeners are attached here; the activity
 * wires them itself in initData. unbind sets all twelve fields back to null and may be called only
 * once.
 */
package com.normelia.moa.ui.activity.WO;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.SearchClearEditText;
import com.normelia.moa.R;

public class WOTodoSearchActivity_ViewBinding implements Unbinder {
    private WOTodoSearchActivity target;

    @UiThread
    public WOTodoSearchActivity_ViewBinding(WOTodoSearchActivity target) {
        // The decor view covers the whole window, so the activity's content must be in place
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WOTodoSearchActivity_ViewBinding(WOTodoSearchActivity target, View source) {
        // Kept so that unbind can reach the activity's fields; set to null on unbind.
        this.target = target;

        // A missing id, or a view of another type, throws here and names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvToolTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", SearchClearEditText.class);
        target.etBianHao = Utils.findRequiredViewAsType(source, R.id.etBianHao, "field 'etBianHao'", SearchClearEditText.class);
        // Bound as a plain Spinner; the activity tracks its selected label.
        target.ywck = Utils.findRequiredViewAsType(source, R.id.ywck, "field 'ywck'", Spinner.class);
        target.etYWYName = Utils.findRequiredViewAsType(source, R.id.etYWYName, "field 'etYWYName'", SearchClearEditText.class);
        target.etCZWT = Utils.findRequiredViewAsType(source, R.id.etCZWT, "field 'etCZWT'", SearchClearEditText.class);
        target.etImportText = Utils.findRequiredViewAsType(source, R.id.etImportText, "field 'etImportText'", SearchClearEditText.class);
        target.etXgyqJy = Utils.findRequiredViewAsType(source, R.id.etXgyq_jy, "field 'etXgyqJy'", SearchClearEditText.class);
        // The date fields are plain TextViews, filled by CommUtil.initDateView rather than typed
        // into.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", LeeButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WOTodoSearchActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbar = null;
        target.tvToolTitle = null;
        target.etTitle = null;
        target.etBianHao = null;
        target.ywck = null;
        target.etYWYName = null;
        target.etCZWT = null;
        target.etImportText = null;
        target.etXgyqJy = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.btnSearch = null;
    }
}
