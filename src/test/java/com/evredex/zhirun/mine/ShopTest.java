/*
 * Covers the card-pack shop, the member's card packs, coupons, purchase records and the VIP intro.
 * Screens with tabs keep one list per ViewPager page, reached through list(). clickIn() taps a
 * button inside a row, and cardCoupons() opens MyCouponActivity for one of the member's cards with
 * the extras MyPackActivity sends. State comes from buy() and direct service calls, and checks
 * read both the screens and the member record on the test server.
 */
package com.evredex.zhirun.mine;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.main.fragment.FileFragment;
import com.evredex.zhirun.views.methodology.MethodologyActivity;
import com.evredex.zhirun.views.mine.CardActivity;
import com.evredex.zhirun.views.mine.MyBugActivity;
import com.evredex.zhirun.views.mine.MyCouponActivity;
import com.evredex.zhirun.views.mine.MyPackActivity;
import com.evredex.zhirun.views.mine.VipIntroduceActivity;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Card packs, my card packs, coupons, purchase records, the VIP intro. */
public class ShopTest extends AppTest {

    /** The list of a ViewPager tab. */
    private RecyclerView list(Activity a, int tab) {
        // The page's fragment is taken from the adapter by position and its view searched for the
        // list id, so that fragment must already have a view.
        ViewPager pager = a.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_common_group);
    }

    private void clickIn(RecyclerView list, int position, int id) {
        // The result is discarded; the call only puts rows in place, because
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        texts(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        settle();
    }

    /**
     * card is an index into the member's cards array. The extras mirror what MyPackActivity sends:
     * the server's card id, the card name as title, and is_card.
     */
    private MyCouponActivity cardCoupons(int card) {
        JSONObject c = member().getJSONArray("cards").getJSONObject(card);
        return start(MyCouponActivity.class, new Intent().putExtra("card_id", c.getString("memberCardId"))
                .putExtra("title", c.getString("cardName")).putExtra("is_card", true));
    }

    @Test
    public void cardPacksOpenTheirOrder() {
        CardActivity a = start(CardActivity.class);
        RecyclerView cards = a.findViewById(R.id.recycle_view);
        // A guest sees all three packs; the second pack's buy button opens an order for it.
        assertEquals(3, cards.getAdapter().getItemCount());
        assertTrue(texts(cards).contains("99.00元\n"));
        clickIn(cards, 1, R.id.btn_buy);
        Intent next = started(a, CreateOrderActivity.class);
        assertEquals("3", next.getStringExtra("orderType"));
        assertEquals("2", next.getStringExtra("objectId"));
    }

    @Test
    public void myCardPacksFromNoneToBought() {
        login("13800000002");
        MyPackActivity a = start(MyPackActivity.class);
        assertTrue(texts(a.findViewById(R.id.rv_common_group)).contains("暂无数据"));
        // With no packs, the buy button leads to the card shop.
        click(a, R.id.btn_buy);
        started(a, CardActivity.class);

        buy("3", "1");
        a = start(MyPackActivity.class);
        clickRow(a.findViewById(R.id.rv_common_group), 0);
        Intent next = started(a, MyCouponActivity.class);
        // card_id is the id the server assigned to the bought card, not the pack's id.
        assertEquals(member().getJSONArray("cards").getJSONObject(0).getString("memberCardId"), next.getStringExtra("card_id"));
        assertEquals("资料畅享卡", next.getStringExtra("title"));
    }

    @Test
    public void couponTabsAndSourceFilter() {
        login("13800000002");
        buy("3", "1");
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", "1");
        map.put("objectId", "3");
        map.put("memberCouponId", member().getJSONArray("coupons").getJSONObject(0).getString("id"));
        // Redeems the first coupon from the bought card on an order before the screen opens, so
        // the tabs below are not all of one state.
        assertEquals("true", call(ServiceInterface.freeOrder, map)[0]);

        MyCouponActivity a = start(MyCouponActivity.class);
        assertEquals("我的劵包", text(a, R.id.tv_include_title));
        assertEquals(6, list(a, 0).getAdapter().getItemCount());
        assertTrue(texts(list(a, 1)).contains("资料兑换券\n"));
        assertTrue(texts(list(a, 2)).contains("暂无数据"));
        Spinner source = a.findViewById(R.id.spinner);
        // The source spinner filters the first tab: one position empties it, another brings back
        // all six.
        source.setSelection(1);
        settle();
        assertTrue(texts(list(a, 0)).contains("暂无数据"));
        source.setSelection(3);
        settle();
        assertEquals(6, list(a, 0).getAdapter().getItemCount());

        MyCouponActivity card = cardCoupons(0);
        assertEquals("资料畅享卡", text(card, R.id.tv_include_title));
        // When opened for a card, the screen uses the card name as title and hides the source
        // spinner.
        assertFalse(card.findViewById(R.id.spinner).isShown());
    }

    @Test
    public void couponsAreUsedByTheirKind() {
        login("13800000002");
        // Started first so its file fragment can be checked once a coupon sends the member back to
        // it.
        MainActivity main = start(MainActivity.class);
        buy("3", "3");
        buy("3", "1");
        buy("3", "2");
        MyCouponActivity a = cardCoupons(0);
        RecyclerView rows = list(a, 0);
        assertTrue(texts(rows).contains("7天会员体验券\n"));
        // Using the third coupon of the first card asks for confirmation, then shrinks the list to
        // two and sets a VIP end day on the member.
        clickIn(rows, 2, R.id.btn_use);
        confirm();
        assertEquals("使用成功", toast());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertFalse(member().getString("vipEndDay").isEmpty());
        clickIn(rows, 0, R.id.btn_use);
        started(a, VipPayActivity.class);

        a = cardCoupons(1);
        clickIn(list(a, 0), 2, R.id.btn_use);
        // A coupon of the second card finishes the coupon screen and leaves MainActivity showing
        // its file fragment with line2 hidden.
        assertTrue(a.isFinishing());
        Fragment files = main.getFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(files instanceof FileFragment && files.isVisible());
        assertFalse(files.getView().findViewById(R.id.line2).isShown());

        a = cardCoupons(2);
        clickIn(list(a, 0), 0, R.id.btn_use);
        started(a, MethodologyActivity.class);
        clickIn(list(a, 0), 2, R.id.btn_use);
        assertTrue(a.isFinishing());
        // The third card's coupon also finishes the screen, but this time line2 of the same file
        // fragment is shown.
        assertTrue(files.getView().findViewById(R.id.line2).isShown());
    }

    @Test
    public void purchaseRecordsPerTypeWithSearch() {
        login("13800000002");
        buy("1", "3");
        MyBugActivity a = start(MyBugActivity.class);
        RecyclerView files = list(a, 3);
        assertTrue(texts(files).contains("新员工培训课件\n余额支付\n"));
        assertTrue(texts(list(a, 0)).contains("暂无数据"));
        EditText search = a.findViewById(R.id.edit_search);
        search.setText("预算");
        click(a, R.id.btn_search);
        // A search with no match shows the placeholder in the file tab.
        assertTrue(texts(files).contains("暂无数据"));
        search.setText("培训");
        click(a, R.id.btn_search);
        clickRow(files, 0);
        Intent next = started(a, FileDetailActivity.class);
        // A purchase record opens the file detail with the bought file's id.
        assertEquals("3", next.getStringExtra("datafileId"));
    }

    @Test
    public void vipIntroAsksForLoginFirst() {
        VipIntroduceActivity a = start(VipIntroduceActivity.class);
        click(a, R.id.btn_vip);
        // The login state is read at click time: the same screen leads to login as a guest and to
        // VipPayActivity once logged in.
        started(a, LoginActivity.class);
        login("13800000002");
        click(a, R.id.btn_vip);
        started(a, VipPayActivity.class);
    }
}
