/*
 * Tests the knowledge item's buy screen and its detail screen. For the buy screen it checks
 * prices, intro HTML, short lists, the VIP and expiry bars, the two order types, and the hand-off
 * to the detail screen once bought. For the detail screen it checks the seven tabs, the tool file
 * list, and the redirects for unbought or deleted items. Purchases go through buy(orderType,
 * objectId), and expiry is forced by editing the member's buy records before the screen opens.
 */
package com.evredex.zhirun.methodology;

import android.app.Fragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.file.FileToolDetailActivity;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.methodology.KnowledgeBuyActivity;
import com.evredex.zhirun.views.methodology.KnowledgeDetailActivity;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a knowledge item and reading a bought one in its tabs. */
public class KnowledgeTest extends AppTest {

    /**
     * Both screens are launched with detailId, title and title2; title2 is the same for every item
     * here.
     */
    static Intent item(String id, String title) {
        return new Intent().putExtra("detailId", id).putExtra("title", title).putExtra("title2", "沟通方法-高效沟通");
    }

    /** The HTML last loaded into the web view inside view (the X5 stand-in holds a platform WebView). */
    static String html(View view) {
        while (!(view instanceof WebView)) view = ((ViewGroup) view).getChildAt(0);
        // Returns the data of the last loadDataWithBaseURL call on that WebView.
        return shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void buyScreenShowsPricesIntroAndShortListsAndOpensTheOrders() {
        start(MainActivity.class);
        KnowledgeBuyActivity a = start(KnowledgeBuyActivity.class, item("3", "结构化表达"));
        assertEquals("结构化表达", text(a, R.id.title));
        assertEquals("沟通方法-高效沟通", text(a, R.id.title2));
        // The two buttons show the 30-day and permanent unlock prices.
        assertEquals("￥9.90 | 解锁30天", text(a, R.id.btn_buy));
        assertEquals("￥29.90 | 永久解锁", text(a, R.id.btn_buy2));
        assertEquals(View.GONE, a.findViewById(R.id.ly_vip).getVisibility());
        assertTrue(html(a.findViewById(R.id.tv_intro)).contains("结论先行，以上统下，归类分组。"));
        assertTrue(texts(a.findViewById(R.id.ly_method)).endsWith("结论先行\n分点论证\n"));
        assertTrue(texts(a.findViewById(R.id.ly_tool)).endsWith("表达准备清单\n"));
        assertEquals(View.GONE, a.findViewById(R.id.ly_guandian).getVisibility());

        click(a, R.id.btn_buy);
        started(a, LoginActivity.class);
        login("13800000041");
        click(a, R.id.btn_buy);
        Intent order = started(a, CreateOrderActivity.class);
        // btn_buy, the 30-day price, orders type 6, and btn_buy2, the permanent price, orders type
        // 9, both for item 3.
        assertEquals("6", order.getStringExtra("orderType"));
        assertEquals("3", order.getStringExtra("objectId"));
        click(a, R.id.btn_buy2);
        assertEquals("9", nextStarted(a).getStringExtra("orderType"));

        // After type 9 is bought and the screen is returned to, the buy screen starts the detail
        // screen for item 3 and finishes itself.
        buy("9", "3");
        comeBack(a);
        Intent next = started(a, KnowledgeDetailActivity.class);
        assertEquals("3", next.getStringExtra("detailId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipItemAndExpiredItemShowTheirBars() {
        login("13800000042");
        KnowledgeBuyActivity a = start(KnowledgeBuyActivity.class, item("4", "非暴力沟通"));
        // Item 4 shows the VIP bar for this member, and its button leads to VIP payment.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_vip).getVisibility());
        click(a, R.id.btn_vip);
        started(a, VipPayActivity.class);

        buy("6", "3");
        // Every buy record of the member gets a past end day, so item 3, bought with type 6, shows
        // as expired on that date.
        for (Object b : member().getJSONArray("buys")) ((JSONObject) b).put("endDay", "2020-01-01");
        a = start(KnowledgeBuyActivity.class, item("3", "结构化表达"));
        assertEquals("2020-01-01已过期", text(a, R.id.overday_tv));
    }

    @Test
    public void boughtItemShowsItsSectionsAsTabsAndItsTools() {
        login("13800000043");
        buy("6", "1");
        KnowledgeDetailActivity a = start(KnowledgeDetailActivity.class, item("1", "复盘四步法"));
        assertEquals("复盘四步法", text(a, R.id.tv_include_title));
        // A 30-day purchase unlocks until today plus 30 days, with the date in ISO form.
        assertEquals("解锁至：" + LocalDate.now().plusDays(30), text(a, R.id.overday_tv));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText()).append(' ');
        // Seven tabs appear in this order, each followed by a space from the loop.
        assertEquals("介绍 方法内容 变化情况 误区忌避 观点见解 参考资源 工具文件 ", titles.toString());
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Tab 0's view lists the four steps as text, while tab 1 holds its content as HTML in a
        // web view.
        assertTrue(texts(fragment(pager, 0).getView()).contains("回顾目标\n评估结果\n分析原因\n总结规律\n"));
        assertTrue(html(fragment(pager, 1).getView()).contains("第一步回顾目标"));

        // The pager moves to the tools tab at index 6 and settles, so its list is filled before it
        // is read.
        pager.setCurrentItem(6);
        settle();
        RecyclerView tools = fragment(pager, 6).getView().findViewById(R.id.recycler_view);
        assertEquals("复盘记录表\n", texts(tools));
        clickRow(tools, 0);
        Intent next = started(a, FileToolDetailActivity.class);
        assertEquals("1", next.getStringExtra("datafileId"));
        assertEquals("pdf", next.getStringExtra("fileType"));
        assertTrue(next.getStringExtra("url").endsWith("/files/form.pdf"));
        // The tool file opens with its type, its file URL and its cover image URL as extras.
        assertTrue(next.getStringExtra("file_url").endsWith("/files/cover.png"));
        // The intro is swiped back to and left again before its detail comes.
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(0, false);
            pager.setCurrentItem(6, false);
        }
        // Settling after the quick switches lets late replies arrive while the tab views are
        // changing; the test passes only if that does not throw.
        settle();
    }

    private Fragment fragment(ViewPager pager, int position) {
        // Asks the v13 FragmentPagerAdapter for the fragment at the given tab.
        return ((android.support.v13.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void unboughtOrDeletedItemIsNotShown() {
        // Logged out, unbought item 3 redirects to the buy screen with the same id and finishes.
        KnowledgeDetailActivity a = start(KnowledgeDetailActivity.class, item("3", "结构化表达"));
        Intent next = started(a, KnowledgeBuyActivity.class);
        assertEquals("3", next.getStringExtra("detailId"));
        assertTrue(a.isFinishing());

        // Id 99 produces the deleted-content toast instead of the detail.
        start(KnowledgeDetailActivity.class, item("99", "已删除"));
        assertEquals("该内容已被删除，建议查找新的内容", toast());
    }
}
