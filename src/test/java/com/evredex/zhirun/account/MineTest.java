/*
 * Drives the Mine tab of MainActivity under Robolectric. It checks what a member, a member with no
 * card packs and a guest each see, and which screen every entry launches. Each test first seeds or
 * edits server data through server.data() or member() and logs in where needed. It then calls
 * openTab, which stores the tab's root view in mine. The show, tap and open helpers all read that
 * field, so openTab must run before any of them.
 */
package com.evredex.zhirun.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.main.fragment.MineFragment;
import com.evredex.zhirun.views.mine.AboutUsActivity;
import com.evredex.zhirun.views.mine.AdIntroduceActivity;
import com.evredex.zhirun.views.mine.CardActivity;
import com.evredex.zhirun.views.mine.CommonProListActivity;
import com.evredex.zhirun.views.mine.MyBugActivity;
import com.evredex.zhirun.views.mine.MyCollectActivity;
import com.evredex.zhirun.views.mine.MyCouponActivity;
import com.evredex.zhirun.views.mine.MyDownActivity;
import com.evredex.zhirun.views.mine.MyMdyActivity;
import com.evredex.zhirun.views.mine.MyPackActivity;
import com.evredex.zhirun.views.mine.PersonalActivity;
import com.evredex.zhirun.views.mine.SettingActivity;
import com.evredex.zhirun.views.order.BanlancePayActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, its entries, the WeChat service QR and About us. */
public class MineTest extends AppTest {
    private MainActivity main;
    /**
     * Root view of the attached MineFragment. JUnit builds a fresh instance for every test, so
     * this starts null and stays null until openTab finds the fragment; every helper below would
     * then fail on it.
     */
    private View mine;

    private void openTab() {
        main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        // The fragment is found by type among the attached fragments. If more than one
        // MineFragment were attached, the last one in the list would win.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
    }

    private String show(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        View v = mine.findViewById(id);
        // The visibility check fails the test on a hidden entry, which a user could never reach.
        // performClick alone would still fire on a hidden view.
        assertTrue("visible " + id, v.isShown());
        v.performClick();
        // settle runs before returning, so work queued by the click has finished before the caller
        // looks for a launched activity.
        settle();
    }

    private Intent open(int id) {
        tap(id);
        // Returns whatever start the click left next, or null when nothing was launched;
        // weChatServiceQrIsSavedAfterThePermissions relies on that null.
        return nextStarted(main);
    }

    private Intent open(int id, Class<? extends Activity> cls) {
        tap(id);
        return started(main, cls);
    }

    @Test
    public void showsTheMembersAccountAndVip() {
        login("13800000041");
        member().put("androidBalance", "12.50");
        member().put("vipEndDay", "2999-01-01");
        // Both coupons share the same far-future end day and differ only in status. yhj_num is
        // expected to be 1, so status alone decides which coupon is counted.
        member().put("coupons", JSON.parseArray("[{\"status\":\"1\",\"endDay\":\"2999-01-01\"},{\"status\":\"2\",\"endDay\":\"2999-01-01\"}]"));
        // One card is still valid and one ended in the past; my_card_num expects 1, so the expired
        // card is not counted.
        member().put("cards", JSON.parseArray("[{\"endDay\":\"2999-01-01\"},{\"endDay\":\"2000-01-01\"}]"));
        openTab();
        // The expected name ends with the last four digits of the mobile, here 0041.
        assertEquals("用户0041", show(R.id.user_name));
        assertEquals("12.50", show(R.id.tv_pack));
        assertEquals("1", show(R.id.yhj_num));
        assertEquals("1", show(R.id.my_card_num));
        assertEquals("到期时间：2999-01-01>>", show(R.id.vip_time));
        // With a VIP end day in the future, both the no-VIP row and the img_vip banner are hidden.
        assertFalse(mine.findViewById(R.id.ly_no_vip).isShown());
        assertFalse(mine.findViewById(R.id.img_vip).isShown());
        assertEquals("V1.0.0", show(R.id.now_version));
        RecyclerView cards = mine.findViewById(R.id.recycler_card);
        // The strip's rows are compared with the server-wide cards array, not with the member's
        // own cards set above.
        assertEquals(server.data().getJSONArray("cards").size(), cards.getAdapter().getItemCount());
        // Clicking row index 1 must pass 1 as the position extra to CardActivity.
        clickRow(cards, 1);
        assertEquals(1, started(main, CardActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void everyEntryOpensItsScreen() {
        String token = login("13800000042").getToken();
        openTab();
        // This member has no VIP end day, so ly_vip stays hidden while the open-VIP button and the
        // img_vip banner remain reachable.
        assertFalse(mine.findViewById(R.id.ly_vip).isShown());
        // The open-VIP button and the banner both pass the same vip.png path as the img extra.
        assertTrue(open(R.id.btn_openvip, VipPayActivity.class).getStringExtra("img").endsWith("/files/vip.png"));
        assertTrue(open(R.id.img_vip, AdIntroduceActivity.class).getStringExtra("img").endsWith("/files/vip.png"));
        open(R.id.user_logo, PersonalActivity.class);
        open(R.id.ly_pack, BanlancePayActivity.class);
        open(R.id.ly_mypack, MyPackActivity.class);
        open(R.id.ll_dyj, MyCouponActivity.class);
        open(R.id.btn_more_card, CardActivity.class);
        open(R.id.ll_sc, MyCollectActivity.class);
        open(R.id.ll_down, MyDownActivity.class);
        open(R.id.ll_zr, MyMdyActivity.class);
        open(R.id.ll_jl, MyBugActivity.class);
        open(R.id.btn_help, CommonProListActivity.class);
        open(R.id.btn_set, SettingActivity.class);
        // The web entries carry the login token in their url extra. The single-argument open is
        // used here because only that extra is checked.
        assertEquals("https://app.service.example/gpt#/experienceAndCollect?jump=app&type=collect&token=" + token, open(R.id.ll_jyk).getStringExtra("url"));
        assertEquals("https://app.service.example/gpt#/analysis/my?token=" + token, open(R.id.ll_dc).getStringExtra("url"));
        assertEquals("https://app.service.example/gpt/#/analysis/invite?token=" + token, open(R.id.btn_share, WebDataActivity.class).getStringExtra("url"));
    }

    @Test
    public void guestMeetsTheLoginGate() {
        openTab();
        assertEquals("登录/注册", show(R.id.user_name));
        // For a guest, the info row, the card strip, the share button and the VIP banner are all
        // hidden.
        for (int id : new int[]{R.id.ly_info, R.id.ly_card, R.id.btn_share, R.id.img_vip}) {
            assertFalse(mine.findViewById(id).isShown());
        }
        // Each of these entries sends a guest to LoginActivity instead of its own screen; tap
        // fails first if any of them is hidden.
        for (int id : new int[]{R.id.user_logo, R.id.btn_openvip, R.id.ll_sc, R.id.ll_down, R.id.ll_zr, R.id.ll_jyk, R.id.ll_dc, R.id.ll_jl}) {
            open(id, LoginActivity.class);
        }
    }

    @Test
    public void noCardPacksHideTheStrip() {
        server.data().getJSONArray("cards").clear();
        login("13800000043");
        openTab();
        assertTrue(mine.findViewById(R.id.ly_info).isShown());
        assertFalse(mine.findViewById(R.id.ly_card).isShown());
    }

    @Test
    public void weChatServiceQrIsSavedAfterThePermissions() {
        openTab();
        // Without the media-read permission, the click launches nothing and shows a dialog asking
        // for storage access.
        assertNull(open(R.id.ll_wxkf));
        assertEquals("客户二维码功能需要授权手机的存储读写权限",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Only READ_MEDIA_IMAGES is granted, and that alone is enough for the second click to show
        // the QR dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        open(R.id.ll_wxkf);
        Dialog qr = ShadowDialog.getLatestDialog();
        ImageView img = qr.findViewById(R.id.img);
        // The QR image loads asynchronously, so the test waits for a drawable before it confirms
        // the save.
        waitFor(() -> img.getDrawable() != null);
        // Confirming saves the image, raises the saved toast and dismisses the dialog.
        qr.findViewById(R.id.comfirm).performClick();
        assertEquals("已保存到相册", toast());
        assertFalse(qr.isShowing());
    }

    @Test
    public void aboutUs() {
        openTab();
        // The tab passes its version label as the version extra. That same intent then starts
        // AboutUsActivity, so the value travels end to end.
        Intent about = open(R.id.ll_us);
        assertEquals("V1.0.0", about.getStringExtra("version"));
        AboutUsActivity a = start(AboutUsActivity.class, about);
        assertEquals("V1.0.0", text(a, R.id.tv_version));
        // The about text reaches the WebView through loadDataWithBaseURL, and only a fragment of
        // that text is matched.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("我们致力于"));
    }
}
