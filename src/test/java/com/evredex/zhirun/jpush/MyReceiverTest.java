/*
 * Sends push broadcasts to the app and checks which activity, if any, then starts. The
 * notification-opened action must start MainActivity as a new task. A received-notification intent
 * starts nothing. Once the faked task list puts MainActivity on top, the opened action starts
 * nothing either.
 */
package com.evredex.zhirun.jpush;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.views.jpush.MyReceiver;
import com.evredex.zhirun.views.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a push notification brings up the home screen unless it is already in front. */
public class MyReceiverTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The broadcast is limited to this package and carries the package name as its category. After
     * settling, the next started activity is returned, or null if none started.
     */
    private Intent opened(String action) {
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName()));
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openingANotificationBringsUpTheHomeScreen() {
        Intent main = opened(MyReceiver.ACTION_NOTIFICATION_OPENED);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A receiver has no task of its own, so FLAG_ACTIVITY_NEW_TASK must be set on the start.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void nothingWhenHomeIsInFrontOrForOtherPushes() {
        // onReceive is called directly with a received action rather than an opened one, so
        // nothing may start.
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        assertNull(shadowOf(app).getNextStartedActivity());
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        // The faked running-task list reports MainActivity as the top activity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        assertNull(opened(MyReceiver.ACTION_NOTIFICATION_OPENED));
    }
}
