/*
 * Builds a GradientDrawable rectangle from a fill color, a stroke, a dash pattern and a corner
 * radius, all sizes in pixels.
 */
package com.evredex.zhirun.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ShapeDrawable {
    /**
     * 圆角矩形：填充色、边框色、边框宽、虚线长、虚线间隔、圆角半径（px）
     */
    public static Drawable getShapeDrawable(int fillColor, int strokeColor, int strokeWidth,
                                            int dashWidth, int dashGap, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // A dashWidth of 0 draws a solid stroke; otherwise dashes of dashWidth alternate with gaps
        // of dashGap.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
