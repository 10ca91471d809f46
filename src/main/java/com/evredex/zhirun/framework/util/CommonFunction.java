/*
 * Shows a popup over an activity and dims the activity's window while it is open, restoring full
 * opacity on dismissal. Dimming works by writing the window's alpha attribute, once when the popup
 * is shown and again from the dismiss listener, so every way of closing the popup undoes it.
 */
package com.evredex.zhirun.framework.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonFunction {
    private static CommonFunction instance;

    public static synchronized CommonFunction getInstance() {
        if (instance == null) {
            instance = new CommonFunction();
        }
        return instance;
    }

    /**
     * 弹出窗口并把背景调暗到bgAlpha，关闭时恢复。
     * center为true时窗口居中（说明框），否则贴底（分享、选择等带取消按钮的面板）
     */
    public PopupWindow InitPopupWindow(final Activity activity, View contentView, View anchor, int gravity,
                                       int x, int y, float bgAlpha, boolean center) {
        // Centered popups wrap their width and bottom panels span the full width; the final true
        // makes the popup focusable so it receives back presses and key input.
        PopupWindow popupWindow = new PopupWindow(contentView,
                center ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside touchable lets a tap outside close the
        // popup, which fires the dismiss listener below.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
            }
        });
        // The vertical gravity is OR-ed onto the caller's, e.g. CENTER_HORIZONTAL with center
        // false gives CENTER_HORIZONTAL|BOTTOM, and x and y offset from that position.
        popupWindow.showAtLocation(anchor, gravity | (center ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM), x, y);
        // Dimming happens only after showAtLocation returns, so a popup that fails to show leaves
        // the window undimmed.
        setBackgroundAlpha(activity, bgAlpha);
        return popupWindow;
    }

    private void setBackgroundAlpha(Activity activity, float alpha) {
        // The same attributes object is edited and written back; 1 is fully opaque, and e.g. 0.5
        // shows the activity at half opacity.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
