/*
 * Darkens the image while it is pressed by multiplying it with a colour resource, and removes that
 * filter on release.
 */
package com.normelia.moa.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.normelia.moa.R;

/**
 * 按下时变暗的图片按钮
 */

public class FilterThinImageView extends AppCompatImageView {

    public FilterThinImageView(Context context) {
        super(context);
    }

    public FilterThinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterThinImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable-state change, so the filter follows press and release.
        // clearColorFilter also drops any filter set on the view in other ways.
        if (isPressed()) {
            setColorFilter(ContextCompat.getColor(getContext(), R.color.widgets_press_filter), PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
