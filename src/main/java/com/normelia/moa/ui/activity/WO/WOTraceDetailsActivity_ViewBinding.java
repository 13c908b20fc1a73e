/*
 * Fills and clears the three view fields of WOTraceDetailsActivity. Each field is found by id in a
 * view tree and cast to its type. The one-argument constructor searches the window's decor view,
 * and unbind nulls the fields.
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

public class WOTraceDetailsActivity_ViewBinding implements Unbinder {
    private WOTraceDetailsActivity target;

    @UiThread
    public WOTraceDetailsActivity_ViewBinding(WOTraceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WOTraceDetailsActivity_ViewBinding(WOTraceDetailsActivity target, View source) {
        this.target = target;

        // ButterKnife's helper throws, naming the field, if the id is missing or the view has
        // another type.
        target.segmentDocInfo = Utils.findRequiredViewAsType(source, R.id.segmentDocInfo, "field 'segmentDocInfo'", SegmentControlView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_doc_det_back, "field 'btnBack'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WOTraceDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so a second unbind hits the null check above and throws.
        this.target = null;

        target.segmentDocInfo = null;
        target.btnBack = null;
        target.viewPager = null;
    }
}
