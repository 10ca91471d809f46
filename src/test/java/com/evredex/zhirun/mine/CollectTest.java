/*
 * Drives MyCollectActivity against the test server. open() logs a member in, stores two
 * collections through the collectObject service and then starts the screen. tab() selects a
 * TabLayout tab and returns the view of the fragment of the requested class. The first test walks
 * the web, file and scene tabs and checks what each one starts. The second checks that manage mode
 * and delete act only on the selected scene tab. The third checks scene paging across a lifecycle
 * restart, and a delete answer that arrives after the screen is destroyed.
 */
package com.evredex.zhirun.mine;

import android.app.Fragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.cj.CjDetailActivity;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.mine.CjCollectFragment;
import com.evredex.zhirun.views.mine.FileCollectFragment;
import com.evredex.zhirun.views.mine.JyCollectFragment;
import com.evredex.zhirun.views.mine.MyCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collections, the web tab's bridge, files and scenes, manage mode and delete. */
public class CollectTest extends AppTest {
    /**
     * Set by open() or directly by the third test; tab() searches this activity's fragments, so it
     * must be set before any tab() call.
     */
    private MyCollectActivity a;

    /**
     * The call's first result element must be the string "true", so a refused collect stops the
     * test here rather than later at a missing row.
     */
    private void collect(String type, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("objectId", id);
        assertEquals("true", call(ServiceInterface.collectObject, map)[0]);
    }

    /**
     * The web tab's loaded URL must end with this token, so it is kept from the login.
     */
    private String token;

    /**
     * Login must come first, since collect calls run as the logged-in member. Both collections
     * exist before the activity starts, so its first load already sees them.
     */
    private void open() {
        token = login("13800000051").getToken();
        collect("1", "2");
        collect("2", "3");
        a = start(MyCollectActivity.class);
    }

    /**
     * Selecting a tab only queues the fragment switch, so settle() runs it before the fragment
     * manager is searched. The first attached fragment of cls wins; if none is attached, an
     * AssertionError naming the class ends the test.
     */
    private View tab(int index, Class<? extends Fragment> cls) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(index).select();
        settle();
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getName());
    }

    @Test
    public void tabsShowTheCollectionsAndOpenThem() throws Exception {
        open();
        WebView web = tab(0, JyCollectFragment.class).findViewById(R.id.webview);
        assertEquals("https://app.service.example/gpt#/myCollection?token=" + token, shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The bridge method runs on its own thread and is joined at once, as page script would
        // call it off the main thread. The settle() that follows runs whatever the bridge posted,
        // so the started WebDataActivity can be read.
        Thread page = new Thread(() -> ((JyCollectFragment.JsInteration) bridge).jumpJyDetial("https://app.service.example/gpt#/jy/7"));
        page.start();
        page.join();
        settle();
        Intent web2 = started(a, WebDataActivity.class);
        assertEquals("https://app.service.example/gpt#/jy/7", web2.getStringExtra("url"));

        RecyclerView files = tab(1, FileCollectFragment.class).findViewById(R.id.rv_common_group);
        assertTrue(texts(files).contains("新员工培训课件"));
        clickRow(files, 0);
        started(a, FileDetailActivity.class);

        RecyclerView scenes = tab(2, CjCollectFragment.class).findViewById(R.id.rv_common_group);
        assertTrue(texts(scenes).contains("新同事融入慢"));
        clickRow(scenes, 0);
        Intent scene = started(a, CjDetailActivity.class);
        assertEquals("2", scene.getStringExtra("cj_id"));
    }

    @Test
    public void manageOnTheSceneTabDeletesScenes() {
        open();
        View files = tab(1, FileCollectFragment.class);
        View scenes = tab(2, CjCollectFragment.class);
        // The manage button is on the shared toolbar, yet only the selected scene tab shows its
        // manage bar. The file tab, created earlier, stays GONE.
        click(a, R.id.iv_include_right);
        assertTrue(scenes.findViewById(R.id.manage_ly).isShown());
        assertEquals(View.GONE, files.findViewById(R.id.manage_ly).getVisibility());
        // Delete with no row selected is refused with a toast and changes nothing.
        scenes.findViewById(R.id.btn_delete).performClick();
        assertEquals("请选择内容", toast());
        clickRow(scenes.findViewById(R.id.rv_common_group), 0);
        scenes.findViewById(R.id.btn_delete).performClick();
        confirm();
        assertFalse(texts(scenes).contains("新同事融入慢"));
        assertFalse(scenes.findViewById(R.id.manage_ly).isShown());
        // Only the scene was deleted, so one of the two collections made in open() remains on the
        // server.
        assertEquals(1, member().getJSONArray("collects").size());
    }

    @Test
    public void scenePagesLoadOnceAfterComingBackAndALateDeleteAnswerIsHarmless() {
        login("13800000051");
        for (int i = 1; i <= 12; i++) collect("1", String.valueOf(i));
        // Built through ActivityController rather than start() so the test can drive pause, stop,
        // restart and resume itself.
        ActivityController<MyCollectActivity> screen = Robolectric.buildActivity(MyCollectActivity.class).setup();
        a = screen.get();
        View scenes = tab(2, CjCollectFragment.class);
        RecyclerView list = scenes.findViewById(R.id.rv_common_group);
        toEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        // The row count must stay 12 after this cycle; rows loaded again on return would be
        // appended and raise it.
        screen.pause().stop().restart().start().resume();
        toEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());

        click(a, R.id.iv_include_right);
        clickRow(list, 9);
        scenes.findViewById(R.id.btn_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The activity is destroyed before settle() delivers the delete answer. The test passes
        // only if that late answer causes no crash, while the server still drops one of the
        // twelve.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        settle();
        assertEquals(11, member().getJSONArray("collects").size());
    }
}
