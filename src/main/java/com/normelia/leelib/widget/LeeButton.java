/*
 * AppCompatButton subclass with no added behavior; each constructor passes straight to the
 * superclass, so it can be built in code or inflated from XML.
 */
package com.normelia.leelib.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class LeeButton extends AppCompatButton {

    public LeeButton(Context context) {
        super(context);
    }

    public LeeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
