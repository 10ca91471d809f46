/*
 * Covers ordering and payment: CreateOrderActivity for one item, VipPayActivity for VIP plans,
 * BanlancePayActivity for recharge, BanlanceReduceActivity for the balance log and
 * PaySucessActivity for the result. open() starts MainActivity before the requested pay screen.
 * Balance, coupons, orders and buys are set or read directly in the member record on the test
 * server, so each test checks both the screen and what the server stored. Balance payment
 * completes a purchase; the other pay options and the VIP plan leave an unpaid order.
 */
package com.evredex.zhirun.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.login.RuleActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.order.BanlancePayActivity;
import com.evredex.zhirun.views.order.BanlanceReduceActivity;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.PaySucessActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Create order and pay, VIP, recharge, balance log, payment result. */
public class OrderTest extends AppTest {

    private int count(String list) {
        JSONArray a = member().getJSONArray(list);
        // A missing array counts as zero, since a new member may not have that list yet.
        return a == null ? 0 : a.size();
    }

    /** Gives the member coupons (test data): pairs of couponType and fullMoney, each worth 5. */
    private JSONArray coupons(String... typeAndFull) {
        // Replaces any coupons the member had. Id and name use the pair's start index, so coupons
        // come out as c0, c2, c4 and so on. For example, coupons("50","0") gives one coupon, c0,
        // with couponType 50 and fullMoney 0.
        JSONArray out = new JSONArray();
        for (int i = 0; i < typeAndFull.length; i += 2) {
            out.add(JSON.parseObject("{id:'c" + i + "',couponName:'券" + i + "',couponType:'" + typeAndFull[i] + "',ceilMoney:'5',fullMoney:'"
                    + typeAndFull[i + 1] + "',endDay:'2999-12-31',status:'1',fromType:'20'}"));
        }
        member().put("coupons", out);
        return out;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        start(MainActivity.class);
        return start(cls, intent);
    }

    /** Taps the agreement link of the pay screen and returns the RuleActivity it starts. */
    private Intent agreement(Activity a) {
        TextView agree = a.findViewById(R.id.agree_tv);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        return started(a, RuleActivity.class);
    }

    private CreateOrderActivity order(String type, String id) {
        return open(CreateOrderActivity.class, new Intent().putExtra("orderType", type).putExtra("objectId", id));
    }

    @Test
    public void paysByBalanceAndUnlocksTheItem() {
        login("13800000001");
        member().put("androidBalance", "20.00");
        CreateOrderActivity a = order("1", "3");
        assertEquals("新员工培训课件", text(a, R.id.goods_name));
        assertEquals("实付：￥9.90", text(a, R.id.total_price));
        assertEquals(server.data().getJSONObject("settings").getString("buyAgreement"), agreement(a).getStringExtra("data"));

        click(a, R.id.radio_qb);
        click(a, R.id.btn_pay);
        Intent next = started(a, PaySucessActivity.class);
        // A balance payment finishes the order screen; the Intent it started opens the result
        // screen.
        assertTrue(a.isFinishing());
        assertEquals("您已经成功购买了文件", text(start(PaySucessActivity.class, next), R.id.content));
        // The 20.00 balance minus the 9.90 price leaves 10.10.
        assertEquals("10.10", member().getString("androidBalance"));
        // The third element of the call result holds the file detail JSON; isDown true shows the
        // purchase unlocked the file.
        String file = call(ServiceInterface.getFileDetail, Collections.<String, Object>singletonMap("datafileId", "3"))[2];
        assertTrue(JSON.parseObject(file).getBooleanValue("isDown"));
        assertTrue(texts(start(BanlanceReduceActivity.class).getWindow().getDecorView()).contains("购买-新员工培训课件\n"));
    }

    @Test
    public void aNewMemberIsShortAndHasNoCoupons() {
        login("13800000001");
        CreateOrderActivity a = order("2", "2");
        // A new member's balance is 0.00, so the shortfall equals the full 29.9 price.
        assertEquals("(还需要￥29.9)", text(a, R.id.tv_acount_reduce));
        // The coupon text is checked only after time passes, once the coupon lookup has answered.
        after(1000);
        assertEquals("无可用优惠卷", text(a, R.id.yhj_reduce_price));
        click(a, R.id.yhj_reduce_price);
        assertEquals("此商品没有可用的优惠券", toast());

        click(a, R.id.radio_qb);
        click(a, R.id.btn_pay);
        // Paying by balance without enough money starts nothing and leaves the balance and buys
        // untouched.
        assertNull(nextStarted(a));
        assertEquals("0.00", member().getString("androidBalance"));
        assertEquals(0, count("buys"));
        click(a, R.id.btn_recharge);
        started(a, BanlancePayActivity.class);
        assertTrue(texts(start(BanlanceReduceActivity.class).getWindow().getDecorView()).contains("暂无数据"));

        // Without orderType and objectId extras, the order cannot be initialised and a toast says
        // so.
        start(CreateOrderActivity.class);
        assertEquals("初始化订单失败", toast());
    }

    @Test
    public void couponsThatFitRepriceOrRedeem() {
        login("13800000001");
        // Four coupons are made: c0 (type 50, full 5), c2 (20, 0), c4 (50, 50) and c6 (10, 0).
        // Only two fit this order. c0 is preselected and takes 5 off the 9.90 price, leaving 4.90.
        // Row 1 of the popup turns the order into a redemption with nothing to pay.
        JSONArray mine = coupons("50", "5", "20", "0", "50", "50", "10", "0");
        CreateOrderActivity a = order("1", "3");
        after(1000);
        assertEquals("券0", text(a, R.id.yhj_reduce_price));
        assertEquals("实付：￥4.90", text(a, R.id.total_price));
        click(a, R.id.yhj_reduce_price);
        assertEquals(2, ((RecyclerView) popup(R.id.recycler_view)).getAdapter().getItemCount());
        clickRow((RecyclerView) popup(R.id.recycler_view), 1);
        assertEquals("立即兑换", text(a, R.id.btn_pay));
        assertEquals(":无需支付", text(a, R.id.pay_price));
        click(a, R.id.btn_pay);
        assertEquals("使用成功", toast());
        assertTrue(a.isFinishing());
        // The redeemed coupon is the fourth one, c6, whose status changes from 1 to 2.
        assertEquals("2", mine.getJSONObject(3).getString("status"));
        assertEquals("40", member().getJSONArray("buys").getJSONObject(0).getString("payType"));
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() {
        login("13800000001");
        CreateOrderActivity a = order("1", "3");
        click(a, R.id.btn_pay);
        assertEquals("not supported", toast());
        click(a, R.id.radio_zfb);
        click(a, R.id.btn_pay);
        // After the app returns from the outside payment, no result screen starts and the order
        // screen stays open. Two orders are stored, but no buy is recorded.
        comeBack(a);
        after(1000);
        assertNull(nextStarted(a));
        assertFalse(a.isFinishing());
        assertEquals(2, count("orders"));
        assertEquals(0, count("buys"));
    }

    @Test
    public void vipPlansWithCouponNeedTheAgreementAndStayUnpaid() {
        login("13800000001");
        coupons("50", "0");
        VipPayActivity a = open(VipPayActivity.class, null);
        assertEquals("暂未开通会员", text(a, R.id.vip_tv));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Without a coupon the plan costs 30.00; choosing c0 takes 5 off, giving 25.00.
        assertEquals("￥30.00", text(a, R.id.price_all));
        after(1000);
        assertEquals("有可用劵", text(a, R.id.coupon_tv));
        click(a, R.id.ly_reduce);
        clickRow((RecyclerView) popup(R.id.recycler_view), 0);
        assertEquals("￥25.00", text(a, R.id.price_all));

        click(a, R.id.btn_pay);
        // Pay is refused until the agree button is tapped; the agreement link opens RuleActivity
        // titled with the member agreement.
        assertEquals("请先同意会员协议", toast());
        assertEquals("会员协议", agreement(a).getStringExtra("title"));
        click(a, R.id.btn_agree);
        click(a, R.id.btn_pay);
        assertEquals("not supported", toast());
        comeBack(a);
        after(1000);
        assertNull(nextStarted(a));
        // The unpaid VIP order keeps the chosen coupon's id, and the member still has an empty VIP
        // end day.
        assertEquals("c0", member().getJSONArray("orders").getJSONObject(0).getString("memberCouponId"));
        assertEquals("", member().getString("vipEndDay"));
    }

    @Test
    public void failedPricingIsNeitherRepeatedNorFatal() {
        login("13800000001");
        VipPayActivity vip = open(VipPayActivity.class, null);
        // With the server stopped, tapping a plan and loading a new order both make failing
        // requests. The test passes if neither crashes and the coupon label stays at its no-coupon
        // text.
        server.stop();
        clickRow(vip.findViewById(R.id.recycler_view), 1);
        CreateOrderActivity a = start(CreateOrderActivity.class, new Intent().putExtra("orderType", "1").putExtra("objectId", "3"));
        after(1000);
        click(a, R.id.yhj_reduce_price);
        assertEquals("无可用优惠卷", text(a, R.id.yhj_reduce_price));
    }

    @Test
    public void rechargeOptionsAndTheUnpaidRecharge() {
        login("13800000001");
        BanlancePayActivity a = open(BanlancePayActivity.class, null);
        assertEquals("0.00", text(a, R.id.tv_banlance));
        assertEquals("10.0元/确定支付", text(a, R.id.btn_pay));
        clickRow(a.findViewById(R.id.recycler_view), 2);
        // The pay button text follows the selected recharge row: 10.0 by default, 50.0 for row 2.
        assertEquals("50.0元/确定支付", text(a, R.id.btn_pay));
        click(a, R.id.radio_zfb);
        click(a, R.id.btn_pay);
        comeBack(a);
        after(1000);
        assertFalse(a.isFinishing());
        assertEquals("3", member().getJSONArray("orders").getJSONObject(0).getString("objectId"));
        // The recharge stays unpaid: an order for the chosen option is stored, but the balance is
        // unchanged; the right toolbar text opens the balance log.
        assertEquals("0.00", member().getString("androidBalance"));
        click(a, R.id.tv_include_right);
        started(a, BanlanceReduceActivity.class);
    }
}
