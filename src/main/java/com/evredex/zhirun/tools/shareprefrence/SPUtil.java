/*
 * Stores and reads string values in one private SharedPreferences file named "share_data".
 */
package com.evredex.zhirun.tools.shareprefrence;

import android.content.Context;

/**
 * 偏好设置存取（字符串）
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String def) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, def);
    }
}
