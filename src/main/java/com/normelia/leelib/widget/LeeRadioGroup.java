/*
 * RadioGroup subclass adding no behavior; both constructors only delegate, for creation in code or
 * from XML.
 */
package com.normelia.leelib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class LeeRadioGroup extends RadioGroup {

    public LeeRadioGroup(Context context) {
        super(context);
    }

    public LeeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
