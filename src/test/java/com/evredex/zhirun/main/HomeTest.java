/*
 * Covers the home tab of MainActivity against the test server's data: unread count, recommendation
 * rows, daily scene, banner jump types, marquee scrolling, the version check with its update
 * dialog, and web shortcuts with their login and permission checks. Three private helpers drive
 * the screen. tap finds a shown recommendation by adapter position modulo 3 and sends a down and
 * up at its centre, touch builds one MotionEvent, and tapBanner forces the banner to a page and
 * clicks the page view lying at the scroll offset.
 */
package com.evredex.zhirun.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.cj.CjDetailActivity;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.main.HtmlActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.mine.AdIntroduceActivity;
import com.evredex.zhirun.views.mine.AppIntroduceActivity;
import com.evredex.zhirun.views.mine.VipIntroduceActivity;
import com.evredex.zhirun.views.file.ZtDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab: dashboard, update check, web shortcuts. */
public class HomeTest extends AppTest {

    @Test
    public void dashboardShowsHomeDataAndOpensPicks() {
        login("13800000001");
        MainActivity a = start(MainActivity.class);
        // Member 1 has 2 unread items.
        assertEquals("2", text(a, R.id.unread_num));
        RecyclerView row = a.findViewById(R.id.recycle_view);
        // The adapter reports 3 * 1024 items for a row of three recommendations, so positions
        // repeat the server's items; tap therefore picks by position % 3.
        assertEquals(3 * 1024, row.getAdapter().getItemCount());
        tap(row, 0);
        Intent next = started(a, CjDetailActivity.class);
        assertEquals("1", next.getStringExtra("cj_id"));
        click(a, R.id.everday_cj);
        // The app chooses the daily scene itself, so its id is read from the started intent and
        // looked up in the server's scenes by senceId to check the title shown.
        String id = nextStarted(a).getStringExtra("cj_id");
        JSONObject now = (JSONObject) server.data().getJSONArray("scenes").stream()
                .filter(s -> id.equals(((JSONObject) s).getString("senceId"))).findFirst().get();
        assertEquals(now.getString("title"), text(a, R.id.everday_title));
        tapBanner(a, 3);
        next = started(a, AdIntroduceActivity.class);
        assertTrue(next.getStringExtra("img").endsWith("/files/vip.png"));
        // Starting the ad screen with that intent and waiting for a drawable checks that the image
        // URL actually loads.
        ImageView img = start(AdIntroduceActivity.class, next).findViewById(R.id.img);
        waitFor(() -> img.getDrawable() != null);
        click(a, R.id.cj_more);
        // cj_more hides the banner and shows the view pager in its place.
        assertFalse(a.findViewById(R.id.banner).isShown());
        assertTrue(a.findViewById(R.id.viewPager).isShown());
    }

    @Test
    public void picksAndBannersFollowTheirTypeAndLogin() {
        // This extra banner becomes index 5, with jumpType 3 and an intro_share page, and
        // tapBanner(a, 5) later expects login while logged out.
        server.data().getJSONArray("banners").add(new JSONObject().fluentPut("title", "邀请好友").fluentPut("bannerImg", "banner.png")
                .fluentPut("jumpType", "3").fluentPut("thePlace", "1").fluentPut("jumpUrl", "page=intro_share"));
        MainActivity a = start(MainActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.unread_num).getVisibility());
        // Logged out, the third pick in recycle_view2 gives a toast and starts nothing, while its
        // first pick opens a topic.
        tap(a.findViewById(R.id.recycle_view2), 2);
        assertEquals("未登录、无法查看", toast());
        assertNull(nextStarted(a));
        tap(a.findViewById(R.id.recycle_view2), 0);
        Intent next = started(a, ZtDetailActivity.class);
        assertEquals("季度复盘专题", next.getStringExtra("topic_name"));
        tap(a.findViewById(R.id.recycle_view), 1);
        started(a, LoginActivity.class);
        // Banner 0 starts nothing, unlike banners 1, 2 and 4, which open an HTML page, the VIP
        // intro and the app intro.
        tapBanner(a, 0);
        assertNull(nextStarted(a));
        tapBanner(a, 2);
        started(a, VipIntroduceActivity.class);
        tapBanner(a, 4);
        assertEquals("应用介绍", text(start(AppIntroduceActivity.class, nextStarted(a)), R.id.tv_include_title));
        tapBanner(a, 1);
        HtmlActivity html = start(HtmlActivity.class, nextStarted(a));
        assertEquals("资料库上新", text(html, R.id.tv_include_title));
        assertTrue(shadowOf((WebView) html.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/files/banner.png"));
        tapBanner(a, 5);
        started(a, LoginActivity.class);
    }

    @Test
    public void marqueeGoesOnAfterAGestureTheScrollTookOver() {
        MainActivity a = start(MainActivity.class);
        RecyclerView row = a.findViewById(R.id.recycle_view);
        row.scrollToPosition(0);
        // A down followed by a cancel mimics a scroll taking over the gesture; the marquee must
        // still advance afterwards.
        touch(row, MotionEvent.ACTION_DOWN, 1, 1);
        touch(row, MotionEvent.ACTION_CANCEL, 1, 1);
        // Only the looper's own second, so the marquee cannot run on to the row's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(row.computeHorizontalScrollOffset() > 0);
    }

    @Test
    public void homeWithoutSceneOrVersionNumber() {
        server.data().getJSONArray("scenes").clear();
        // With no scenes and no versionNum, the daily scene tap starts nothing and the manual
        // update check reports the latest version.
        server.data().getJSONObject("version").remove("versionNum");
        MainActivity a = start(MainActivity.class);
        click(a, R.id.everday_cj);
        assertNull(nextStarted(a));
        click(a, R.id.tab_mine);
        click(a, R.id.ll_updata);
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        // Version 1.0.1 with is_force 1 shows the dialog as V1.0.1; confirming opens the download
        // page and finishes the activity.
        server.data().getJSONObject("version").put("versionNum", "1.0.1");
        server.data().getJSONObject("version").put("is_force", "1");
        MainActivity a = start(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("V1.0.1", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        dialog.findViewById(R.id.comfirm).performClick();
        assertEquals("https://url.cloud.huawei.com/ruhLY1vi7K?shareTo=qrcode", nextStarted(a).getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void sameOrShortVersionIsLatest() {
        // Versions 1 and 1.0.0 both count as not newer: no dialog appears on start, and the manual
        // check says the app is up to date.
        server.data().getJSONObject("version").put("versionNum", "1");
        MainActivity a = start(MainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        server.data().getJSONObject("version").put("versionNum", "1.0.0");
        click(a, R.id.tab_mine);
        click(a, R.id.ll_updata);
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void shortcutOpensWebPageWithToken() {
        String token = login("13800000002").getToken();
        MainActivity a = start(MainActivity.class);
        click(a, R.id.ly_jtxf);
        WebDataActivity web = start(WebDataActivity.class, nextStarted(a));
        // The logged-in member's token is appended to the shortcut URL as a query parameter.
        assertEquals("https://app.sample-host.example/gpt#/solving/index?jump=app&token=" + token,
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void shortcutsNeedLoginAndStoragePermission() {
        MainActivity a = start(MainActivity.class);
        click(a, R.id.ly_shop);
        // The shop shortcut works while logged out, and its URL carries no token.
        assertEquals("https://app.sample-host.example/gpt#/goods/index?jump=app", nextStarted(a).getStringExtra("url"));
        click(a, R.id.ly_rd);
        started(a, LoginActivity.class);
        String token = login("13800000003").getToken();
        click(a, R.id.ly_jyk);
        // Logged in but without media permission, ly_jyk starts nothing and shows a dialog asking
        // for storage access; once READ_MEDIA_IMAGES is granted it opens the library URL with the
        // token.
        assertNull(nextStarted(a));
        assertEquals("经验库功能，需要授权手机的存储读写权限",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(a, R.id.ly_jyk);
        assertEquals("https://app.sample-host.example/gpt#/library?jump=app&token=" + token, nextStarted(a).getStringExtra("url"));
    }

    /** Taps the first shown recommendation that repeats the server's item at index of its row's three. */
    private void tap(RecyclerView row, int index) {
        // Children are walked from last to first and each match overwrites item, so the
        // lowest-index matching child is kept. For example, with positions 3 to 6 shown and index
        // 0, position 6 is seen first and then replaced by 3. With no match, item stays null.
        View item = null;
        for (int i = row.getChildCount() - 1; i >= 0; i--) {
            if (row.getChildAdapterPosition(row.getChildAt(i)) % 3 == index) item = row.getChildAt(i);
        }
        // left and top are relative to the row, so this is the item's centre in the coordinates
        // the row's own events use.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        touch(row, MotionEvent.ACTION_DOWN, x, y);
        touch(row, MotionEvent.ACTION_UP, x, y);
    }

    private void touch(View row, int action, float x, float y) {
        // The down time and event time are both now, and the meta state is 0.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private void tapBanner(MainActivity a, int position) {
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        // The banner turns on its own as the looper's clock runs: set the page again until no turn came between.
        View shown = null;
        // The assertion fails the test after 20 tries without a settled match.
        for (int tries = 0; shown == null; tries++) {
            assertTrue("banner page " + position + " shown", tries < 20);
            pager.setCurrentItem(position, false);
            settle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                // A child counts as shown only if the pager still sits at position and the child's
                // left edge equals the scroll offset, meaning that child is the page in view.
                if (pager.getCurrentItem() == position && pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
            }
        }
        shown.performClick();
    }
}
