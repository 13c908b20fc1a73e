// Stand-in for the SegmentControlView library (not served by any registry): only the members this app calls.
package cn.carbs.android.segmentcontrolview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelia.moa.R;

/**
 * A row of segments, one TextView per text of the string-array given by app:scv_texts. The selected
 * segment is filled; clicking another one selects it and reports its index.
 */
public class SegmentControlView extends LinearLayout {

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int index);
    }

    private final int mColor;
    private int mSelectedIndex;
    private OnSegmentChangedListener mListener;

    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mColor = ContextCompat.getColor(context, R.color.segmentcontrolview_color);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.round(density), mColor);
        frame.setCornerRadius(4 * density);
        setBackground(frame);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SegmentControlView);
        CharSequence[] texts = attributes.getTextArray(R.styleable.SegmentControlView_scv_texts);
        attributes.recycle();
        if (texts != null) {
            int padding = Math.round(6 * density);
            for (int i = 0; i < texts.length; i++) {
                final int index = i;
                TextView segment = new TextView(context);
                segment.setText(texts[i]);
                segment.setGravity(Gravity.CENTER);
                segment.setPadding(padding, padding, padding, padding);
                segment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSegmentClicked(index);
                    }
                });
                addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        showSelection();
    }

    /** Selects a segment without reporting it to the listener. */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        showSelection();
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        mListener = listener;
    }

    private void onSegmentClicked(int index) {
        if (index == mSelectedIndex) {
            return;
        }
        setSelectedIndex(index);
        if (mListener != null) {
            mListener.onSegmentChanged(index);
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == mSelectedIndex;
            segment.setSelected(selected);
            segment.setBackgroundColor(selected ? mColor : Color.TRANSPARENT);
            segment.setTextColor(selected ? Color.WHITE : mColor);
        }
    }
}
