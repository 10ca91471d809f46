/*
 * A clickable text span that forwards clicks to a View.OnClickListener and draws in blue without
 * an underline. Clicks reach it only when the TextView uses a movement method such as
 * LinkMovementMethod.
 */
package com.evredex.zhirun.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字：主题色、无下划线，点击交给listener
 */
public class MyClickSpan extends ClickableSpan {
    private final View.OnClickListener listener;

    public MyClickSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link color and underline.
        ds.setColor(Color.parseColor("#078BFA"));
        ds.setUnderlineText(false);
    }
}
