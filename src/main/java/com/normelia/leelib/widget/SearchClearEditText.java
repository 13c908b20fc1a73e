/*
 * The clear icon lives in the right compound-drawable slot. Each focus or text change either puts
 * it there or empties the slot, and touch handling reads that slot to decide whether a tap near
 * the right edge empties the text.
 */
package com.normelia.leelib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.normelia.leelib.R;

/**
 * 有内容且获得焦点时右侧显示清除图标，点击清空
 */
public class SearchClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public SearchClearEditText(Context context) {
        super(context);
        init();
    }

    public SearchClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so a drawableRight given in XML is used before the
        // library default. The icon is kept in its own field because the slot is set to null while
        // hidden.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_clear);
        }
        // Bounds are needed because setCompoundDrawables draws with the drawable's existing
        // bounds, unlike the WithIntrinsicBounds variant.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mClearDrawable != null) updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The null check covers calls that may arrive while the superclass constructor runs,
        // before init has set mClearDrawable.
        if (mClearDrawable != null) updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit zone is the icon's width left of the right padding edge; e.g. width 600,
            // right padding 20, icon 48 wide: x from 532 to 580 clears.
            if (event.getX() > right - mClearDrawable.getBounds().width() && event.getX() < right) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
