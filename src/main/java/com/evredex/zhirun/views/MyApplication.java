/*
 * Keeps the application context in a static field, set in onCreate, for code that has no Context
 * of its own. It also holds a static string for the unlock days.
 */
package com.evredex.zhirun.views;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局的Context和解锁天数
 */
public class MyApplication extends Application {
    public static Context context;
    //解锁天数，来自通用设置 getCommonSetting
    public static String outday;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
