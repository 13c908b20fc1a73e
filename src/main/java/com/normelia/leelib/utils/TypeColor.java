/*
 * Pairs a step name with a color, and offers a palette of twenty preset colors plus a check for
 * whether a list already holds a given name.
 */
package com.normelia.leelib.utils;

import android.graphics.Color;

import java.util.List;

/**
 * 步骤名称与其类型颜色
 */
public class TypeColor {

    /**
     * Instance field, so every object carries its own array of the twenty colors.
     */
    public int[] colors = {
            Color.rgb(251, 33, 37), Color.rgb(69, 60, 204), Color.rgb(15, 96, 254), Color.rgb(123, 123, 129),
            Color.rgb(45, 153, 211), Color.rgb(67, 213, 81), Color.rgb(241, 67, 122), Color.rgb(77, 129, 243),
            Color.rgb(252, 129, 48), Color.rgb(73, 84, 178), Color.rgb(185, 195, 81), Color.rgb(251, 13, 67),
            Color.rgb(52, 183, 165), Color.rgb(156, 39, 176), Color.rgb(121, 85, 72), Color.rgb(0, 150, 136),
            Color.rgb(255, 193, 7), Color.rgb(96, 125, 139), Color.rgb(233, 30, 99), Color.rgb(139, 195, 74)
    };

    private String stepName;
    private int stepColor;

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setStepColor(int stepColor) {
        this.stepColor = stepColor;
    }

    /**
     * Uses only its arguments, not this object's fields. Entries with a null name are skipped, so
     * a null stepName always gives false, as does an empty list.
     */
    public boolean isHave(List<TypeColor> typeColors, String stepName) {
        for (TypeColor typeColor : typeColors) {
            if (typeColor.stepName != null && typeColor.stepName.equals(stepName)) {
                return true;
            }
        }
        return false;
    }
}
