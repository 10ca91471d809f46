/*
 * Shows a short toast through MyApplication's static context, which is set in
 * Application.onCreate.
 */
package com.evredex.zhirun.tools;

import android.widget.Toast;

import com.evredex.zhirun.views.MyApplication;

public class ToastUtil {
    public static void toast(String text) {
        Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT).show();
    }
}
