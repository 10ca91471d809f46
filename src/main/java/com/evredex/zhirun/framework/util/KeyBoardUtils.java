/*
 * Hides the soft keyboard of an activity through the input method manager, using the root view's
 * window token.
 */
package com.evredex.zhirun.framework.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {
    /**
     * 不论哪个控件有焦点，都收起软键盘
     */
    public static void hideInputForce(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even when the user opened it explicitly.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
