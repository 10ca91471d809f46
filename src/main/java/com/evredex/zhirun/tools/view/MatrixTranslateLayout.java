/*
 * Draws its children shifted left and shrunk according to how far the row's vertical center lies
 * from the middle of the parent height given to setParentHeight. Each offset change forces a
 * redraw.
 */
package com.evredex.zhirun.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 滚轮列表的一项：离列表中线越远，越向左沿圆弧移动并缩小，中间一项最大最靠右
 */
public class MatrixTranslateLayout extends FrameLayout {
    private int parentHeight;

    public MatrixTranslateLayout(Context context) {
        super(context);
    }

    public MatrixTranslateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentHeight(int height) {
        parentHeight = height;
        invalidate();
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        super.offsetTopAndBottom(offset);
        // 列表滚动时只移动子View，需要按新位置重画
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Until a positive parent height is set, children draw unchanged.
        if (parentHeight <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        float half = parentHeight / 2f;
        // Capping dy at half keeps the scale at 0.7 or more and the square root below
        // non-negative.
        float dy = Math.min(Math.abs(getTop() + getHeight() / 2f - half), half);
        float scale = 1 - 0.3f * dy / half;
        canvas.save();
        // e.g. parent 400 with the row center at 320: half is 200, dy is 120, scale is 0.82, and
        // the shift is 200 minus sqrt(40000 - 14400), which is 40 px to the left.
        canvas.translate(-(half - (float) Math.sqrt(half * half - dy * dy)), 0);
        // Scaling about the left edge at mid-height keeps the row vertically centered.
        canvas.scale(scale, scale, 0, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
