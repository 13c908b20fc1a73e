/*
 * Binds WODetailsActivity's back button, segment control and pager to views found by id in the
 * given root, or in the window's decor view when no root is given. unbind sets those fields back
 * to null and throws if it is called a second time.
 */
package com.normelia.moa.ui.activity.WO;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.normelia.moa.R;

public class WODetailsActivity_ViewBinding implements Unbinder {
    private WODetailsActivity target;

    @UiThread
    public WODetailsActivity_ViewBinding(WODetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WODetailsActivity_ViewBinding(WODetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_doc_det_back, "field 'btnBack'", ImageView.class);
        target.segmentDocInfo = Utils.findRequiredViewAsType(source, R.id.segmentDocInfo, "field 'segmentDocInfo'", SegmentControlView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WODetailsActivity target = this.target;
        // target is null only after an earlier unbind, so this guard makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.segmentDocInfo = null;
        target.viewPager = null;
    }
}
