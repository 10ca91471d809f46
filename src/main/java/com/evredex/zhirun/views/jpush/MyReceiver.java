/*
 * Handles broadcasts. When the action is the push-notification "opened" action, it starts
 * MainActivity unless MainActivity is already the top activity of the most recent task; every
 * other action is ignored.
 */
package com.evredex.zhirun.views.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evredex.zhirun.views.main.MainActivity;

import java.util.List;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 用户点开推送通知：主页不在最前时把主页带到前台
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction()) && !isForeground(context, MainActivity.class.getName())) {
            // NEW_TASK is needed because the receiver's context is not an Activity, and an
            // activity cannot be started from it without this flag.
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 判断指定的Activity是否位于任务栈顶
     */
    private boolean isForeground(Context context, String className) {
        // A null context or an empty class name is treated as not in front, so onReceive goes on
        // to start MainActivity.
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, so only its top activity is compared; a null or
        // empty result returns false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }
}
