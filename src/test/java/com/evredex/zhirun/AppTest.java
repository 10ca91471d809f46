package com.evredex.zhirun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.views.login.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in per test, the app pointed at it, and helpers to wait for the
 * app's network callbacks on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("zhirun.base_url", server.baseUrl());
        UserManager.setUser(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the server has answered every call made so far and the callbacks ran. */
    protected void settle() {
        final int[] quiet = {0, -1};
        waitFor(() -> {
            int seen = server.requests();
            quiet[0] = server.idle() && !busy() && seen == quiet[1] ? quiet[0] + 1 : 0;
            quiet[1] = seen;
            return quiet[0] > 15;
        });
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** Logs a member in through the app's own calls (sendVerify, login) and returns the stored user. */
    protected UserBO login(String mobile) {
        final String[] answer = new String[1];
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("mobile", mobile);
        FeioouService.postOkhttp(null, map, ServiceInterface.sendVerify, (ok, msg, data) -> answer[0] = "sent");
        waitFor(() -> answer[0] != null);
        map = new HashMap<>();
        map.put("memberMobile", mobile);
        map.put("os", "10");
        map.put("registerType", "30");
        map.put("verify", server.codeFor(mobile));
        answer[0] = null;
        FeioouService.postOkhttp(null, map, ServiceInterface.login, (ok, msg, data) -> answer[0] = ok ? data : "");
        waitFor(() -> answer[0] != null);
        UserManager.setUser(JSON.parseObject(answer[0], UserBO.class));
        assertTrue(UserManager.isLogin());
        return UserManager.getUser();
    }

    protected void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertTrue("visible " + id, v.isShown());
        v.performClick();
        settle();
    }

    protected void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts the activity started cls next and returns the intent. */
    protected Intent started(Activity activity, Class<? extends Activity> cls) {
        Intent next = nextStarted(activity);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper's delayed tasks for millis, then settles. */
    protected void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The view id in the latest popup window. */
    protected View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Taps the positive button of the latest MaterialDialog. */
    protected void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    /** The first member of the stand-in's store. */
    protected JSONObject member() {
        return server.data().getJSONArray("members").getJSONObject(0);
    }

    /** The texts of the shown TextViews under view, one per line. */
    protected String texts(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps the row at position of a list. */
    protected void clickRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Scrolls the list from its top to its last row, which asks a list that loads more for its next page. */
    protected void toEnd(RecyclerView list) {
        list.scrollToPosition(0);
        after(100);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        after(3000);
    }

    /** Pauses and resumes the activity, as when the user comes back to it from another screen. */
    protected void comeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** Gives the logged-in member a balance (test data only) and buys the object with it through payOrder, payType 50. */
    protected void buy(String orderType, String objectId) {
        for (Object m : server.data().getJSONArray("members")) {
            if (UserManager.getUser().getToken().equals(((JSONObject) m).getString("token"))) ((JSONObject) m).put("androidBalance", "999.00");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("objectId", objectId);
        map.put("payType", "50");
        assertEquals("true", call(ServiceInterface.payOrder, map)[0]);
    }

    /** Calls the backend through FeioouService and waits: {"true" or "false", msg, data}. */
    protected String[] call(ServiceInterface api, Map<String, Object> params) {
        final String[] answer = new String[3];
        FeioouService.postOkhttp(null, params, api, (ok, msg, data) -> {
            answer[1] = msg;
            answer[2] = data;
            answer[0] = String.valueOf(ok);
        });
        waitFor(() -> answer[0] != null);
        return answer;
    }

    /** True while FeioouService has calls queued or running (settle alone can miss a call not yet at the server). */
    private boolean busy() {
        try {
            java.lang.reflect.Field f = FeioouService.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
