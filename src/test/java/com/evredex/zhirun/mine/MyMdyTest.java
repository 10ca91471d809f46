/*
 * Checks MyMdyActivity, the list of methodology and knowledge items the member has unlocked.
 * Purchases are made with buy() or by editing the member's buys array on the server before the
 * screen starts. go() taps a row's go button and returns the Intent that tap started, so each test
 * checks where a row leads. Rows show either an expiry date or an expired mark, and searching must
 * restart paging.
 */
package com.evredex.zhirun.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.methodology.KnowledgeBuyActivity;
import com.evredex.zhirun.views.methodology.KnowledgeDetailActivity;
import com.evredex.zhirun.views.methodology.MethodologyActivity;
import com.evredex.zhirun.views.mine.MyMdyActivity;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The member's unlocked methodology and knowledge items. */
public class MyMdyTest extends AppTest {

    private Intent go(MyMdyActivity a, int row, Class<? extends Activity> cls) {
        RecyclerView list = a.findViewById(R.id.recycle_view);
        // The holder is looked up by adapter position, so the row must already be laid out when
        // go() is called.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_go).performClick();
        return started(a, cls);
    }

    @Test
    public void unlockedItemsAreListedSearchedAndOpened() {
        login("13800000051");
        buy("6", "1");
        buy("5", "1");
        MyMdyActivity a = start(MyMdyActivity.class);
        assertEquals("解锁的方法论", text(a, R.id.tv_include_title));
        // Unlocks last thirty days from today, so the expected text is built from the current date
        // rather than fixed.
        String until = "过期时间：" + LocalDate.now().plusDays(30);
        String shown = texts(a.findViewById(R.id.recycle_view));
        assertTrue(shown, shown.startsWith("高效沟通\n" + until + "\n") && shown.contains("目标管理-复盘四步法\n" + until + "\n"));
        // The two row kinds lead to different screens: the first to MethodologyActivity, the
        // second to KnowledgeDetailActivity with detailId 1.
        go(a, 0, MethodologyActivity.class);
        assertEquals("1", go(a, 1, KnowledgeDetailActivity.class).getStringExtra("detailId"));

        ((EditText) a.findViewById(R.id.edit_search)).setText("复盘");
        click(a, R.id.btn_search);
        shown = texts(a.findViewById(R.id.recycle_view));
        assertTrue(shown, shown.startsWith("目标管理-复盘四步法\n") && !shown.contains("高效沟通"));
    }

    @Test
    public void searchAfterLoadingMoreStartsAtPageOne() {
        login("13800000053");
        buy("6", "1");
        buy("5", "1");
        JSONArray buys = member().getJSONArray("buys");
        // Adds nine more entries built from the first purchase, giving eleven rows that toEnd must
        // load.
        for (int i = 0; i < 9; i++) buys.add(new JSONObject(buys.getJSONObject(0)));
        MyMdyActivity a = start(MyMdyActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        toEnd(list);
        assertEquals(11, list.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.edit_search)).setText("高效沟通");
        click(a, R.id.btn_search);
        // Only the one match remains, so the search starts again from page one instead of
        // filtering or appending to the eleven loaded rows.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void expiredItemGoesToTheBuyScreenAndNoneShowsEmpty() {
        login("13800000052");
        MyMdyActivity a = start(MyMdyActivity.class);
        // With no purchases, the placeholder text leads the list.
        assertTrue(texts(a.findViewById(R.id.recycle_view)).startsWith("暂无数据"));

        buy("6", "3");
        // Giving every purchase a past end day makes the screen show it as expired.
        for (Object b : member().getJSONArray("buys")) ((JSONObject) b).put("endDay", "2020-01-01");
        a = start(MyMdyActivity.class);
        assertTrue(texts(a.findViewById(R.id.recycle_view)).contains("高效沟通-结构化表达\n已过期\n"));
        // An expired row leads to KnowledgeBuyActivity with the same detailId, to buy it again.
        assertEquals("3", go(a, 0, KnowledgeBuyActivity.class).getStringExtra("detailId"));
    }
}
