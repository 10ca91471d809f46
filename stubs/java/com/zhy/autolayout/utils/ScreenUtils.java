// Stand-in for AutoLayout's ScreenUtils, written for this project: the one member the app uses.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
    /** {width, height} in pixels; useDeviceSize includes the system bars. */
    public static int[] getScreenSize(Context context, boolean useDeviceSize) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (useDeviceSize) display.getRealMetrics(metrics);
        else display.getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
