/*
 * Checks the topic detail screen, which is opened from a topic id and name. One test covers an
 * open topic: its step list, the nested file rows opening file detail, and the bulk download after
 * its confirm dialog. The other covers locked topics: the paid topic's price and order before and
 * after buying, the members-only topic's VIP button, and an id that matches no topic. Login state
 * comes from login(...) calls made within each test.
 */
package com.evredex.zhirun.file;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.ZtDetailActivity;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic's steps with their files, its lock bar, and the bulk download. */
public class ZtDetailTest extends AppTest {

    /**
     * Builds the launch intent; the title shown is 专题 plus the id, which the first test asserts.
     */
    static Intent topic(String id) {
        return new Intent().putExtra("topic_id", id).putExtra("topic_name", "专题" + id);
    }

    @Test
    public void openTopicListsStepsAndDownloadsAllFiles() {
        login("13800000011");
        ZtDetailActivity a = start(ZtDetailActivity.class, topic("1"));
        assertEquals("专题1", text(a, R.id.tv_include_title));
        // Topic 1 holds 4 files, and the lock bar stays hidden for this member.
        assertEquals("4", text(a, R.id.file_num));
        assertEquals(View.GONE, a.findViewById(R.id.operation_ly).getVisibility());
        RecyclerView steps = a.findViewById(R.id.recycler_view);
        String shown = texts(steps);
        assertTrue(shown, shown.startsWith("入职准备\n办理手续，了解公司制度。\n入职流程说明\n"));

        // Each step row holds its own nested file list; row 1 of step 0 is file 1, opened with zt
        // set and the topic id as objectId.
        clickRow((RecyclerView) steps.getChildAt(0).findViewById(R.id.recycler_view), 1);
        Intent next = started(a, FileDetailActivity.class);
        assertEquals("1", next.getStringExtra("datafileId"));
        assertTrue(next.getBooleanExtra("zt", false));
        assertEquals("1", next.getStringExtra("objectId"));

        // Storage permissions are granted before the download tap so that the confirm dialog is
        // reached; the count in its message matches file_num.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.iv_include_right);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("内含4个文档，是否确定下载", dialog.getContentView().getText().toString());
        confirm();
        assertEquals("下载成功，前往个人中心—我的下载中查看", toast());
        // All 4 files must be recorded in the DOWNLOAD_FILE preference, which holds a JSON array
        // as a string.
        assertEquals(4, JSON.parseArray(SPUtil.get(a, "DOWNLOAD_FILE", "").toString()).size());
    }

    @Test
    public void lockedTopicsOfferPayOrVipUntilBought() {
        // Logged out, topic 2 shows as paid at 29.9 and refuses downloads.
        ZtDetailActivity a = start(ZtDetailActivity.class, topic("2"));
        assertEquals("此为付费专题:", text(a, R.id.notice_tv));
        assertEquals("￥29.9", text(a, R.id.price_tv));
        click(a, R.id.iv_include_right);
        assertEquals("无下载权限", toast());
        click(a, R.id.btn_pay);
        // Paying while logged out goes to login first.
        started(a, LoginActivity.class);

        login("13800000012");
        click(a, R.id.btn_pay);
        Intent order = started(a, CreateOrderActivity.class);
        // An order of type 2 with objectId 2 is the one that buy("2", "2") then records for this
        // member.
        assertEquals("2", order.getStringExtra("orderType"));
        assertEquals("2", order.getStringExtra("objectId"));
        buy("2", "2");
        // After returning to the screen, the bought topic hides its lock bar.
        comeBack(a);
        assertEquals(View.GONE, a.findViewById(R.id.operation_ly).getVisibility());
        click(a, R.id.iv_include_right);
        comeBack(a);
        // No storage permission is granted in this test, and the toast after coming back is the
        // permission failure text.
        assertEquals("获取权限失败", toast());

        // Topic 3 is members-only: the pay button is hidden and the VIP button leads to
        // VipPayActivity.
        a = start(ZtDetailActivity.class, topic("3"));
        assertEquals("此为会员专属专题，欢迎成为会员", text(a, R.id.notice_tv));
        assertEquals(View.GONE, a.findViewById(R.id.btn_pay).getVisibility());
        click(a, R.id.btn_vip);
        started(a, VipPayActivity.class);

        // Id 99 matches no topic, and a download tap must still give the no-permission toast.
        a = start(ZtDetailActivity.class, topic("99"));
        click(a, R.id.iv_include_right);
        assertEquals("a topic that failed to load offers no download", "无下载权限", toast());
    }
}
