/*
 * Tests FileDetailActivity and FileToolDetailActivity with free, paid, VIP and topic files and a
 * tool file, checking the PDF view, lock bar, collect, download record and sharing. Screens are
 * opened with the extras built by file or tool. assertPdfShown waits for the downloaded bytes and
 * for the dialog to close before it checks the views. Locked content is unlocked with buy followed
 * by comeBack, and download records are read from SPUtil under DOWNLOAD_FILE.
 */
package com.evredex.zhirun.file;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.FileToolDetailActivity;
import com.evredex.zhirun.views.file.ShareImgActivity;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** File detail (PDF view, lock bar, collect, download record, share) and the tool file viewer. */
public class FileDetailTest extends AppTest {

    /**
     * The title extra also names the downloaded file, as assertPdfShown's lookup shows.
     */
    static Intent file(String id, String title) {
        return new Intent().putExtra("datafileId", id).putExtra("title", title);
    }

    /** Waits for the file to download, asserts it shows in the PDF view and returns the file's text. */
    String assertPdfShown(Activity a, String fileName) throws IOException {
        // The download lands in the app's external downloads dir, named after the title, so files
        // with different titles get different paths.
        File f = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // Both conditions must hold: the file has bytes and the latest dialog is no longer
        // showing.
        waitFor(() -> f.length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.PDFView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
        // ISO-8859-1 maps each byte to one char, so text such as Page 2 of 2 can be found inside
        // binary PDF content.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void freeFileShowsAsPdfAndIsCollectedRecordedAndShared() throws IOException {
        login("13800000001");
        FileDetailActivity other = start(FileDetailActivity.class, file("2", "会议纪要模板"));
        // File 2 opens first so the next check proves that file 1 shows its own 3-page document,
        // not file 2's 2-page one.
        assertTrue(assertPdfShown(other, "会议纪要模板").contains("Page 2 of 2"));
        FileDetailActivity a = start(FileDetailActivity.class, file("1", "员工手册模板"));
        assertEquals("员工手册模板", text(a, R.id.tv_include_title));
        assertTrue("each file its own document", assertPdfShown(a, "员工手册模板").contains("Page 3 of 3"));
        // A free file shows no operation_ly.
        assertEquals(View.GONE, a.findViewById(R.id.operation_ly).getVisibility());

        click(a, R.id.iv_include_right);
        assertEquals("收藏成功", toast());
        click(a, R.id.iv_include_right3);
        assertEquals("下载成功，前往个人中心—我的下载中查看", toast());
        // Download records are a JSON string in shared preferences, searched for this file's id.
        assertTrue(SPUtil.get(a, "DOWNLOAD_FILE", "").toString().contains("\"datafileId\":\"1\""));

        click(a, R.id.iv_include_right2);
        popup(R.id.type_img).performClick();
        Intent next = started(a, ShareImgActivity.class);
        // Sharing as an image opens ShareImgActivity with the file's cover.png path.
        assertTrue(next.getStringExtra("path").endsWith("/files/cover.png"));

        click(a, R.id.iv_include_right2);
        popup(R.id.type_file).performClick();
        settle();
        // Sharing the file starts asynchronously. The test waits for a queued start and expects a
        // chooser wrapping a send whose stream is a content URI under the app's fileprovider
        // authority.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.evredex.zhirun.fileprovider/"));
    }

    @Test
    public void lockedFileShowsItsPriceAndGuardsUntilBought() throws IOException {
        FileDetailActivity a = start(FileDetailActivity.class, file("3", "新员工培训课件"));
        assertEquals("此为付费文档:", text(a, R.id.notice_tv));
        assertEquals("￥9.90", text(a, R.id.price_tv));
        // A paid file hides btn_vip; the VIP file below hides btn_pay instead.
        assertEquals(View.GONE, a.findViewById(R.id.btn_vip).getVisibility());
        // For a guest, collect and share each show a not-logged-in toast, download asks for the
        // file to be unlocked first, and pay opens LoginActivity.
        click(a, R.id.iv_include_right);
        assertEquals("未登录，无法收藏", toast());
        click(a, R.id.iv_include_right2);
        assertEquals("未登录，分享失败", toast());
        click(a, R.id.iv_include_right3);
        assertEquals("请先解锁该文档", toast());
        click(a, R.id.btn_pay);
        started(a, LoginActivity.class);

        login("13800000002");
        // Even after login, sharing stays refused until the file is bought.
        click(a, R.id.iv_include_right2);
        assertEquals("请先解锁该文档", toast());
        click(a, R.id.btn_pay);
        Intent order = started(a, CreateOrderActivity.class);
        // A single file is ordered with orderType 1 and its own id as objectId.
        assertEquals("1", order.getStringExtra("orderType"));
        assertEquals("3", order.getStringExtra("objectId"));

        // After the purchase is recorded on the server, resuming must reload the file, hide the
        // lock bar and show the PDF.
        buy("1", "3");
        comeBack(a);
        assertEquals(View.GONE, a.findViewById(R.id.operation_ly).getVisibility());
        assertPdfShown(a, "新员工培训课件");

        // Id 99 fails to load, and both download and share end in the unlock toast.
        a = start(FileDetailActivity.class, file("99", "已下架文档"));
        click(a, R.id.iv_include_right3);
        click(a, R.id.iv_include_right2);
        assertEquals("a file that failed to load is not downloaded or shared", "请先解锁该文档", toast());
    }

    @Test
    public void vipFileAndTopicFileOfferTheirOwnUnlock() {
        login("13800000003");
        FileDetailActivity a = start(FileDetailActivity.class, file("5", "报价单模板"));
        assertEquals("专属文档需成为会员后可免费下载", text(a, R.id.notice_tv));
        assertEquals(View.GONE, a.findViewById(R.id.btn_pay).getVisibility());
        click(a, R.id.btn_vip);
        started(a, VipPayActivity.class);

        // With zt true and objectId 2, the order is for topic 2, with orderType 2, rather than for
        // file 4.
        a = start(FileDetailActivity.class, file("4", "月度销售报表").putExtra("zt", true).putExtra("objectId", "2"));
        click(a, R.id.btn_pay);
        Intent order = nextStarted(a);
        assertEquals("2", order.getStringExtra("orderType"));
        assertEquals("2", order.getStringExtra("objectId"));
    }

    /** The extras ToolFragment passes for tool 1 of knowledge item 1. */
    Intent tool() {
        // The file host comes from the API base url with /api replaced by /files/; a base ending
        // in /api becomes one ending in /files/.
        String files = server.baseUrl().replace("/api", "/files/");
        return new Intent().putExtra("datafileId", "1").putExtra("title", "复盘记录表").putExtra("fileType", "pdf")
                .putExtra("url", files + "form.pdf").putExtra("file_url", files + "cover.png");
    }

    @Test
    public void boughtToolShowsAsPdfIsRecordedAndShared() throws IOException {
        login("13800000004");
        // Order type 6 with object 1 unlocks tool 1 before the viewer opens.
        buy("6", "1");
        FileToolDetailActivity a = start(FileToolDetailActivity.class, tool());
        assertEquals("复盘记录表", text(a, R.id.tv_include_title));
        assertPdfShown(a, "复盘记录表");
        click(a, R.id.iv_include_right3);
        assertEquals("下载成功，前往个人中心—我的下载中查看", toast());
        String records = SPUtil.get(a, "DOWNLOAD_FILE", "").toString();
        // A tool's record carries tool true and its file type, pdf.
        assertTrue(records, records.contains("\"tool\":true") && records.contains("\"type\":\"pdf\""));

        // Both storage permissions are granted before sharing, because without them sharing fails,
        // as the next test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.iv_include_right2);
        popup(R.id.type_img).performClick();
        Intent next = started(a, ShareImgActivity.class);
        // The shared image path is the file_url extra itself.
        assertEquals(tool().getStringExtra("file_url"), next.getStringExtra("path"));
    }

    @Test
    public void toolIsGuardedByLoginPermissionAndUnlock() {
        FileToolDetailActivity a = start(FileToolDetailActivity.class, tool());
        // For a guest, the share button shows the same not-logged-in toast that FileDetailActivity
        // gives for collect.
        click(a, R.id.iv_include_right2);
        assertEquals("未登录，无法收藏", toast());
        // A guest's download writes no record and no file.
        click(a, R.id.iv_include_right3);
        assertEquals("", SPUtil.get(a, "DOWNLOAD_FILE", "").toString());
        assertFalse(new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "复盘记录表").exists());

        login("13800000005");
        // Logged in but without storage permissions, share asks for them; on return with them
        // still denied, it shows the permission-failed toast.
        click(a, R.id.iv_include_right2);
        comeBack(a);
        assertEquals("获取权限失败", toast());
    }
}
