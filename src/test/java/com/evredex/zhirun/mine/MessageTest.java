/*
 * Covers the message centre and the help pages, both reached through buttons on MainActivity. Each
 * next screen is started with the Intent the previous one actually fired, so the extras match the
 * real flow. Message state is read back from the member's messages array on the test server, so
 * checks cover both the list and what the server stored. confirmDelete() pairs the delete button
 * with the confirm dialog; the delete test uses it once for a single row and once after
 * select-all.
 */
package com.evredex.zhirun.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.mine.CommonProActivity;
import com.evredex.zhirun.views.mine.CommonProListActivity;
import com.evredex.zhirun.views.mine.MeassageActivity;
import com.evredex.zhirun.views.mine.MessageDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre and help, opened from the home tab. */
public class MessageTest extends AppTest {

    @Test
    public void messagesAreListedReadAndOpened() {
        login("13800000011");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn_msg);
        // nextStarted(main) supplies exactly the Intent the home button fired, extras included.
        MeassageActivity a = start(MeassageActivity.class, nextStarted(main));
        assertEquals("消息中心", text(a, R.id.tv_include_title));
        RecyclerView list = a.findViewById(R.id.recycle_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Merely opening the list marks every message read on the server, before any row is
        // tapped.
        assertTrue(messages().stream().allMatch(m -> ((JSONObject) m).getBooleanValue("read")));
        clickRow(list, 0);
        MessageDetailActivity d = start(MessageDetailActivity.class, nextStarted(a));
        assertEquals("新手福利", text(d, R.id.title));
        // The body is loaded with loadDataWithBaseURL, so the check searches the loaded HTML data,
        // not a URL.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.html_web_view)).getLastLoadDataWithBaseURL().data.contains("卡包"));
    }

    @Test
    public void deleteNeedsASelectionAndEmptiesTheList() {
        login("13800000012");
        MeassageActivity a = start(MeassageActivity.class);
        click(a, R.id.iv_include_right);
        // With nothing selected, delete only shows a toast; no dialog opens and nothing is
        // removed.
        click(a, R.id.btn_delete);
        assertEquals("请选择内容", toast());
        RecyclerView list = a.findViewById(R.id.recycle_view);
        clickRow(list, 0);
        confirmDelete(a);
        assertEquals(1, messages().size());
        assertEquals(1, list.getAdapter().getItemCount());
        // A finished delete leaves manage mode, which is why manage is tapped again before
        // select-all.
        assertEquals(View.GONE, a.findViewById(R.id.manage_ly).getVisibility());
        click(a, R.id.iv_include_right);
        click(a, R.id.btn_allselect);
        confirmDelete(a);
        assertEquals(0, messages().size());
        // Once the server has no messages, the list text shows the empty-state placeholder instead
        // of rows.
        assertTrue(texts(list).contains("暂无数据"));
    }

    @Test
    public void helpListOpensTheAnswer() {
        // No login: the help list must work for a guest.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn_help);
        CommonProListActivity a = start(CommonProListActivity.class, nextStarted(main));
        RecyclerView list = a.findViewById(R.id.recycle_view);
        assertEquals(4, list.getAdapter().getItemCount());
        clickRow(list, 1);
        CommonProActivity d = start(CommonProActivity.class, nextStarted(a));
        assertEquals("付费资料怎么购买？", text(d, R.id.title));
        assertTrue(shadowOf((WebView) d.findViewById(R.id.html_web_view)).getLastLoadDataWithBaseURL().data.contains("余额或兑换券"));
    }

    /**
     * Reads the array from server data on each call, so sizes include deletes made since the last
     * call.
     */
    private JSONArray messages() {
        return member().getJSONArray("messages");
    }

    private void confirmDelete(MeassageActivity a) {
        click(a, R.id.btn_delete);
        confirm();
    }
}
