/*
 * Covers MyDownActivity, the list built from records the file detail screens store when their
 * download button is tapped. download() opens a detail screen with the given extras, taps that
 * button and expects the success toast. The tests then list, search, open, select and delete those
 * records on the same screen. delete() taps delete, confirms the dialog and lets 500 ms pass.
 * Results are checked on screen and, for select-all, in the DOWNLOAD_FILE preference.
 */
package com.evredex.zhirun.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.FileToolDetailActivity;
import com.evredex.zhirun.views.mine.MyDownActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My downloads — the records the detail screens stored, search, open, select and delete. */
public class MyDownTest extends AppTest {

    /**
     * Each call starts a fresh detail screen, and the record that screen stores is what
     * MyDownActivity later lists.
     */
    private void download(Class<? extends android.app.Activity> screen, Intent extras) {
        click(start(screen, extras), R.id.iv_include_right3);
        assertEquals("下载成功，前往个人中心—我的下载中查看", toast());
    }

    private void delete(MyDownActivity a) {
        click(a, R.id.btn_delete);
        confirm();
        after(500);
    }

    @Test
    public void downloadsAreListedSearchedOpenedAndDeleted() {
        login("13800000021");
        download(FileDetailActivity.class, new Intent().putExtra("datafileId", "1"));
        download(FileDetailActivity.class, new Intent().putExtra("datafileId", "2"));
        MyDownActivity a = start(MyDownActivity.class);
        assertEquals("我的下载", text(a, R.id.tv_include_title));
        RecyclerView list = a.findViewById(R.id.recycle_view);
        // Row order is newest first: file 2, downloaded second, is listed above file 1, which the
        // search below shows as the handbook.
        assertEquals("会议纪要模板\n员工手册模板\n", texts(list));

        ((EditText) a.findViewById(R.id.edit_search)).setText("员工");
        click(a, R.id.btn_search);
        list = a.findViewById(R.id.recycle_view);
        assertEquals("员工手册模板\n", texts(list));
        clickRow(list, 0);
        Intent next = started(a, FileDetailActivity.class);
        assertEquals("1", next.getStringExtra("datafileId"));
        // Rows of the download list reopen the detail with down set to true.
        assertTrue(next.getBooleanExtra("down", false));

        click(a, R.id.iv_include_right);
        assertEquals(View.VISIBLE, a.findViewById(R.id.manage_ly).getVisibility());
        clickRow(a.findViewById(R.id.recycle_view), 0);
        delete(a);
        // Deleting the one filtered row ends manage mode. Clearing the search then shows that the
        // other record, hidden by the filter, was left alone.
        assertEquals(View.GONE, a.findViewById(R.id.manage_ly).getVisibility());
        ((EditText) a.findViewById(R.id.edit_search)).setText("");
        click(a, R.id.btn_search);
        assertEquals("the record the search hid stays", "会议纪要模板\n", texts(a.findViewById(R.id.recycle_view)));
        click(a, R.id.iv_include_right);
        assertEquals(View.VISIBLE, a.findViewById(R.id.manage_ly).getVisibility());
    }

    @Test
    public void toolRecordOpensTheToolViewerAndSelectAllEmptiesTheList() {
        login("13800000022");
        buy("6", "1");
        // The tool file is served beside the API: the /api segment of the base URL becomes the
        // file path.
        String url = server.baseUrl().replace("/api", "/files/form.pdf");
        download(FileToolDetailActivity.class, new Intent().putExtra("datafileId", "1").putExtra("title", "复盘记录表")
                .putExtra("fileType", "pdf").putExtra("url", url));
        MyDownActivity a = start(MyDownActivity.class);
        clickRow(a.findViewById(R.id.recycle_view), 0);
        // A tool record opens FileToolDetailActivity rather than FileDetailActivity and carries
        // back the fileType and url given at download time.
        Intent next = started(a, FileToolDetailActivity.class);
        assertEquals("1", next.getStringExtra("datafileId"));
        assertEquals("pdf", next.getStringExtra("fileType"));
        assertEquals(url, next.getStringExtra("url"));
        assertTrue(next.getBooleanExtra("down", false));

        click(a, R.id.iv_include_right);
        click(a, R.id.btn_allselect);
        delete(a);
        // After select-all and delete, the preference holds an empty JSON array rather than being
        // removed, and only the placeholder is shown.
        assertEquals("[]", SPUtil.get(a, "DOWNLOAD_FILE", "").toString());
        assertEquals("暂无数据\n", texts(a.findViewById(R.id.recycle_view)));
    }
}
