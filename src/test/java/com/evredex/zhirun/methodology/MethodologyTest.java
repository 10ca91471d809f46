/*
 * Tests the methodology catalogue reached from the home shortcut and the theme screen for one
 * type, with its theme wheel and knowledge items. Item rows open the detail screen when the item
 * may be read and the buy screen otherwise. The unlock-all button orders type 5 with the
 * methodology id, and buying that order lets a previously locked item open its detail. The themes
 * helper waits 200 ms after start, and tapTheme clicks a wheel child by its text and settles.
 */
package com.evredex.zhirun.methodology;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.methodology.KnowledgeBuyActivity;
import com.evredex.zhirun.views.methodology.KnowledgeDetailActivity;
import com.evredex.zhirun.views.methodology.MethDetailActivity;
import com.evredex.zhirun.views.methodology.MethodologyActivity;
import com.evredex.zhirun.views.order.CreateOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The methodology catalogue and its themes with their knowledge items. */
public class MethodologyTest extends AppTest {

    /** Opens the themes screen and waits for its first theme to be centred. */
    private MethDetailActivity themes(Intent intent) {
        MethDetailActivity a = start(MethDetailActivity.class, intent);
        after(200);
        return a;
    }

    private void tapTheme(MethDetailActivity a, String name) {
        RecyclerView wheel = a.findViewById(R.id.rv);
        // Every child whose whole text is the name plus a newline is clicked; with no match
        // nothing is clicked and later assertions fail.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (texts(wheel.getChildAt(i)).equals(name + "\n")) wheel.getChildAt(i).performClick();
        }
        settle();
    }

    @Test
    public void catalogueOpensATypeWithItsThemesAndItems() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.ly_ffl);
        // The intent that home used to launch the catalogue is reused to start it.
        MethodologyActivity catalogue = start(MethodologyActivity.class, started(home, MethodologyActivity.class));
        assertEquals("方法论", text(catalogue, R.id.tv_include_title));
        RecyclerView types = catalogue.findViewById(R.id.recycler_view);
        assertEquals(2, types.getAdapter().getItemCount());
        clickRow(types, 0);
        Intent type = started(catalogue, MethDetailActivity.class);
        // Type 0 passes its colour and two image URLs on to the theme screen.
        assertEquals("#3a7bd5", type.getStringExtra("color"));
        assertTrue(type.getStringExtra("backurl").endsWith("/files/bg.png"));
        assertTrue(type.getStringExtra("dataurl").endsWith("/files/meth.png"));

        MethDetailActivity a = themes(type);
        assertEquals("沟通方法", text(a, R.id.title));
        assertEquals("把话说清楚，也把话听明白。", text(a, R.id.remark));
        // The first theme offers a 30-day unlock of all its items at 39.90.
        assertEquals("全部解锁30天 ￥ 39.90", text(a, R.id.btn_allbuy));
        RecyclerView items = a.findViewById(R.id.recycler_view_item);
        assertEquals("积极倾听\n结构化表达\n非暴力沟通\n", texts(items));

        // Item 0 opens its detail directly, while item 1 opens the buy screen with id 3 and both
        // titles.
        clickRow(items, 0);
        Intent next = started(a, KnowledgeDetailActivity.class);
        assertEquals("2", next.getStringExtra("detailId"));
        clickRow(items, 1);
        next = started(a, KnowledgeBuyActivity.class);
        assertEquals("3", next.getStringExtra("detailId"));
        assertEquals("结构化表达", next.getStringExtra("title"));
        assertEquals("沟通方法-高效沟通", next.getStringExtra("title2"));
    }

    @Test
    public void wholeThemeUnlockIsBehindLoginAndHiddenWhenFree() {
        MethDetailActivity a = themes(new Intent().putExtra("id", "1").putExtra("title", "沟通方法").putExtra("color", "#3a7bd5"));
        click(a, R.id.btn_allbuy);
        started(a, LoginActivity.class);
        login("13800000031");
        click(a, R.id.btn_allbuy);
        Intent order = started(a, CreateOrderActivity.class);
        assertEquals("5", order.getStringExtra("orderType"));
        assertEquals("1", order.getStringExtra("objectId"));

        // The second theme is free, so unlock-all is hidden and only its one item is listed.
        tapTheme(a, "冲突化解");
        assertEquals("分歧不可怕，关键是找到共同目标。", text(a, R.id.remark));
        assertEquals(View.GONE, a.findViewById(R.id.btn_allbuy).getVisibility());
        assertEquals("冲突的五种策略\n", texts(a.findViewById(R.id.recycler_view_item)));

        // After type 5 is bought for methodology 1, item 1, which opened the buy screen without
        // the unlock, now opens its detail.
        buy("5", "1");
        // This launch passes methodologyId along with id, unlike the launch above.
        a = themes(new Intent().putExtra("id", "1").putExtra("methodologyId", "1"));
        clickRow(a.findViewById(R.id.recycler_view_item), 1);
        started(a, KnowledgeDetailActivity.class);
    }
}
