// Stand-in for the LabelsView library, written for this project: label TextViews that wrap lines.
// A tap toggles a label's selection when no OnLabelClickListener is set (multi-select); with a
// listener set, the listener decides what is selected.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    private final int gap;
    private OnLabelClickListener mListener;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            final int position = i;
            label.setTag(labels.get(i));
            // Text size, padding, colours and gap are fixed in code here; the library reads them
            // from the view's XML attributes, which this stub ignores.
            label.setTextSize(13);
            label.setPadding(dp(10), dp(4), dp(10), dp(4));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the library a tap applies the select type, which is none by default, and
                    // also calls the listener; here the listener replaces the toggle.
                    if (mListener != null) {
                        mListener.onLabelClick(label, label.getTag(), position);
                    } else {
                        select(label, !label.isSelected());
                    }
                }
            });
            select(label, false);
            addView(label);
        }
    }

    private void select(TextView label, boolean selected) {
        label.setSelected(selected);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setColor(selected ? Color.parseColor("#078BFA") : Color.parseColor("#F2F2F2"));
        label.setBackground(bg);
        label.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        mListener = l;
    }

    /** Adds the labels at these positions to the selection. */
    public void setSelects(int... positions) {
        for (int p : positions) {
            if (p < getChildCount()) select((TextView) getChildAt(p), true);
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) select((TextView) getChildAt(i), false);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) list.add((T) getChildAt(i).getTag());
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && bounded && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
