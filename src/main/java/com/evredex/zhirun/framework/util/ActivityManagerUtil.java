/*
 * Keeps one process-wide list of activities that callers register and unregister, and finishes all
 * of them at once through closeAll.
 */
package com.evredex.zhirun.framework.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity，退出登录时全部关闭
 */
public class ActivityManagerUtil {
    private static ActivityManagerUtil instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized ActivityManagerUtil getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes one occurrence only, so an activity added twice stays listed once.
        activities.remove(activity);
    }

    public void closeAll() {
        // Iterates a copy, so removeActivity called during the loop cannot change the list being
        // walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Clearing drops every reference, including activities that never call removeActivity.
        activities.clear();
    }
}
