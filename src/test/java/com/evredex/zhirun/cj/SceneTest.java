/*
 * Tests the scene tab of MainActivity, CjDetailActivity and scene sharing against scenes and
 * explanations seeded on the test server. keepScene trims the server's scenes to one id so the
 * screen shows a known scene. page finds the pager page currently on screen, and label finds a
 * chip in a LabelsView by its text. Guests and members are compared: guests see the lock row and
 * no ly_fx, and some chips and share buttons answer them with a toast or the login screen. The
 * last test checks that list paging shows each item once.
 */
package com.evredex.zhirun.cj;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.utils.ACache;
import com.evredex.zhirun.views.cj.CjChildFragment;
import com.evredex.zhirun.views.cj.CjDetailActivity;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.methodology.KnowledgeDetailActivity;
import com.evredex.zhirun.views.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Scene tab, scene detail and sharing a scene. */
public class SceneTest extends AppTest {

    @Test
    public void sceneTabPagesRandomScenesAndCollects() {
        keepScene("1");
        // An explanation that matches +86 with showType 1 is added; the scene content below
        // contains +86, so key_gs must gain a chip with that text.
        server.data().getJSONArray("explains").add(new JSONObject().fluentPut("matchString", "+86").fluentPut("showType", "1"));
        server.data().getJSONArray("scenes").getJSONObject(0).put("content", "<p>客户拨打 +86 热线，会议迟迟没有结论。</p>");
        login("13800000021");
        MainActivity a = start(MainActivity.class);
        click(a, R.id.tab_cj);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The pager starts with 2 pages; one step to the right brings the count to 3.
        assertEquals(2, pager.getAdapter().getCount());
        View page = page(pager);
        assertEquals("会上意见不合", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ly_lock).getVisibility());
        assertTrue(page.findViewById(R.id.ly_fx).isShown());
        label(page, R.id.key_words, "团队管理").performClick();
        Intent next = started(a, SearchActivity.class);
        // A keyword chip opens SearchActivity with search_type 2.
        assertEquals(2, next.getIntExtra("search_type", 0));
        label(page, R.id.key_gs, "倾听").performClick();
        // A term chip with an explanation shows that explanation in a popup.
        assertEquals("倾听是先完整听懂对方的意思和情绪，再表达自己的看法。", ((TextView) popup(R.id.content)).getText().toString());
        // label throws when no chip has the text, so this call alone asserts that the matched +86
        // chip exists.
        label(page, R.id.key_gs, "+86");
        label(page, R.id.key_gs, "会议纪要").performClick();
        // A file chip opens the file whose datafileId is 2.
        assertEquals("2", nextStarted(a).getStringExtra("datafileId"));
        page.findViewById(R.id.btn_sc).performClick();
        settle();
        assertEquals("收藏成功", toast());
        // The collect is stored on the member with the scene id, 1, as its objectId.
        assertEquals("1", member().getJSONArray("collects").getJSONObject(0).getString("objectId"));
        // btn_right moves to page 1 and the count reaches 3; btn_left then returns to page 0.
        click(a, R.id.btn_right);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        click(a, R.id.btn_left);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void guestsMeetTheLockAndLoginOnlyTerms() {
        keepScene("3");
        MainActivity a = start(MainActivity.class);
        click(a, R.id.tab_cj);
        View page = page(a.findViewById(R.id.viewPager));
        // On the first page, the left button is gone.
        assertEquals(View.GONE, a.findViewById(R.id.btn_left).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ly_fx).getVisibility());
        // For a guest, three chips behave differently: one shows the login-first toast, one
        // launches nothing, and one opens KnowledgeDetailActivity.
        label(page, R.id.key_gs, "满意度").performClick();
        assertEquals("请先登录后查看", toast());
        label(page, R.id.key_gs, "经验").performClick();
        assertNull(nextStarted(a));
        label(page, R.id.key_gs, "复盘").performClick();
        started(a, KnowledgeDetailActivity.class);
        // Tapping the lock row sends a guest to LoginActivity.
        page.findViewById(R.id.ly_lock).performClick();
        started(a, LoginActivity.class);
        String token = login("13800000022").getToken();
        // After login, the same chip on the same page opens a web page with dcounterId 501 and the
        // new token, so the login state is read when the chip is clicked.
        label(page, R.id.key_gs, "满意度").performClick();
        assertEquals("https://app.sample-host.example/gpt/#/analysis/detail?dcounterId=501&token=" + token, nextStarted(a).getStringExtra("url"));
    }

    @Test
    public void sceneDetailShowsAndCollects() {
        server.data().getJSONArray("explains").add(new JSONObject().fluentPut("matchString", "+86").fluentPut("showType", "1"));
        server.data().getJSONArray("scenes").getJSONObject(2).put("content", "<p>客户拨打 +86 热线投诉。</p>");
        login("13800000023");
        CjDetailActivity a = start(CjDetailActivity.class, new Intent().putExtra("cj_id", "3"));
        assertEquals("客户投诉升级", text(a, R.id.title));
        assertTrue(a.findViewById(R.id.ly_fx).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.ly_lock).getVisibility());
        click(a, R.id.btn_sc);
        assertEquals("收藏成功", toast());
        assertEquals("3", member().getJSONArray("collects").getJSONObject(0).getString("objectId"));
        // Presence check only: the detail screen also gains the matched +86 chip.
        label(a.getWindow().getDecorView(), R.id.key_gs, "+86");
        label(a.getWindow().getDecorView(), R.id.key_gs, "满意度").performClick();
        Intent next = started(a, WebDataActivity.class);
        assertTrue(next.getStringExtra("url").startsWith("https://app.service.example/gpt/#/analysis/detail?dcounterId=501&token="));
    }

    @Test
    public void sceneDetailLocksForGuests() {
        CjDetailActivity a = start(CjDetailActivity.class, new Intent().putExtra("cj_id", "3"));
        // A guest on the detail screen gets no ly_fx, the login-first toast from a chip, and
        // LoginActivity from the lock row.
        assertEquals(View.GONE, a.findViewById(R.id.ly_fx).getVisibility());
        label(a.getWindow().getDecorView(), R.id.key_gs, "经验").performClick();
        assertEquals("请先登录后查看", toast());
        click(a, R.id.ly_lock);
        started(a, LoginActivity.class);
    }

    @Test
    public void sceneIsSharedFromTheTab() {
        keepScene("1");
        MainActivity a = start(MainActivity.class);
        click(a, R.id.tab_cj);
        page(a.findViewById(R.id.viewPager)).findViewById(R.id.btn_share).performClick();
        popup(R.id.share_wx).performClick();
        // The launch wraps the ACTION_SEND intent in EXTRA_INTENT, so the send intent is unwrapped
        // from there.
        Intent send = nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the scene's title, a newline and a detail link carrying id 1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("会议中出现分歧如何推进\nhttps://app.sample-host.example//front/#/Details?id=1"));
        assertEquals("分享成功", toast());
    }

    @Test
    public void sceneDetailShareNeedsAnInviteCode() {
        CjDetailActivity a = start(CjDetailActivity.class, new Intent().putExtra("cj_id", "1"));
        click(a, R.id.btn_share);
        popup(R.id.share_qq).performClick();
        // A guest's share shows a not-logged-in toast and launches nothing.
        assertEquals("未登录", toast());
        assertNull(nextStarted(a));
        // After login, the popup that is still open is used again. The link is now a registration
        // link carrying the member's invite code.
        String code = login("13800000024").getInviteCode();
        popup(R.id.share_pyq).performClick();
        Intent send = nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.service.example//front/#/register?inviteCode=" + code));
        // Id 99 is not among the seeded scenes, yet sharing still sends an ACTION_SEND.
        a = start(CjDetailActivity.class, new Intent().putExtra("cj_id", "99"));
        click(a, R.id.btn_share);
        popup(R.id.share_wx).performClick();
        assertEquals(Intent.ACTION_SEND, ((Intent) nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void sceneListShowsItsPagesOnceEach() {
        // A bare MainActivity is set up and a CjChildFragment is added over its content, so the
        // list is tested outside the tab.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // ACACHE_CJ_LIST_MODE is set to 1 before the fragment is created; the later event switches
        // the mode to 0.
        ACache.get(a).put("ACACHE_CJ_LIST_MODE", 1);
        CjChildFragment f = CjChildFragment.newInstance("", "");
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        RecyclerView list = f.getView().findViewById(R.id.rv_common_group);
        assertTrue(texts(list).startsWith("会上意见不合\n"));
        // Reaching the end twice, with a pause and resume in between, must leave 12 items, so
        // resuming does not append a page again.
        toEnd(list);
        c.pause().resume();
        toEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());

        // After switching to mode 0, reaching the end sends a request but still leaves 12 items.
        EventBus.getDefault().post(new EventBusEntity<>("CHANGE_LIST_MODE", "0"));
        int calls = server.requests();
        toEnd(list);
        assertTrue("the grid's end asks for the next page", server.requests() > calls);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    private void keepScene(String id) {
        JSONArray scenes = server.data().getJSONArray("scenes");
        // Scenes whose senceId differs from id are removed from the server's live data. An id that
        // is absent empties the list.
        scenes.removeIf(s -> !id.equals(((JSONObject) s).getString("senceId")));
    }

    /** The page the pager shows. */
    private View page(ViewPager pager) {
        // Pages sit side by side; the one whose left edge equals the scroll offset is on screen.
        // For example, with a scrollX of 480 it is the child whose left edge is 480.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    private View label(View root, int labelsId, String text) {
        LabelsView labels = root.findViewById(labelsId);
        for (int i = 0; i < labels.getChildCount(); i++) {
            // Each child is read as a TextView; the first one whose text matches exactly is
            // returned.
            if (((TextView) labels.getChildAt(i)).getText().toString().equals(text)) return labels.getChildAt(i);
        }
        throw new AssertionError("no label " + text);
    }

}
