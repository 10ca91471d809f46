// Stand-in of the app's backend, written for this project: prices, coupons, card packs, VIP plans, orders and
// what a member bought. Only balance payment and coupon redemption settle here; WeChat/Alipay orders stay unpaid.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Handler;

class Shop {
    /** orderType -> list, id key, name key, price key. */
    private static final String[][] GOODS = {{"1", "files", "datafileId", "fileName", "price"}, {"2", "topics", "topicId", "topicName", "price"},
            {"3", "cards", "cardId", "cardName", "price"}, {"4", "vips", "vipId", "name", "price"}, {"5", "methods", "methodologyId", "methodName", "price"},
            {"6", "knowledge", "detailId", "knowledgeName", "price"}, {"9", "knowledge", "detailId", "knowledgeName", "perPrice"},
            {"7", "recharges", "rechargeId", "name", "price"}};
    private static final String[] COUPON = {"id", "couponName", "couponType", "endDay", "ceilMoney", "fullMoney", "exchangeDay"};

    private static class Order {
        String type;
        JSONObject item;
        JSONObject coupon;
        JSONObject bo = new JSONObject(true);
    }

    static void register(Map<String, Handler> r) {
        r.put("order/initPayResult", c -> price(c, c.member()).bo);
        r.put("order/getUseCouponList", c -> {
            String type = c.need("orderType");
            double orderPrice = Store.money(c.str("orderPrice"));
            JSONArray out = new JSONArray();
            for (JSONObject cp : Store.usable(c.member())) if (Store.fits(cp, type, orderPrice)) out.add(Store.pick(cp, COUPON));
            return out;
        });
        r.put("order/payOrder", Shop::pay);
        r.put("order/freeOrder", c -> {
            JSONObject m = c.member();
            Order o = price(c, m);
            if (o.coupon == null || o.coupon.getString("couponType").endsWith("50")) throw new Fail(400, "请选择可兑换的优惠券");
            deliver(c, m, o, "40", orderSn(c));
            c.msg = "兑换成功";
            return null;
        });
        r.put("order/queryOrderSuccess", c -> {
            if (Store.find(Store.arr(c.member(), "orders"), "orderSn", c.need("orderSn")) == null) throw new Fail(404, "订单不存在");
            throw new Fail(402, "订单未支付");
        });
        r.put("member/transVip", c -> {
            JSONObject m = c.member();
            JSONObject cp = coupon(m, c.need("id"));
            if (!cp.getString("couponType").endsWith("40")) throw new Fail(400, "该优惠券不能兑换会员");
            Store.addVipDays(m, cp.getIntValue("exchangeDay"));
            used(cp);
            c.msg = "兑换成功";
            return null;
        });
        r.put("member/getMemberCard", c -> c.page(newest(Store.arr(c.member(), "cards")), x -> {
            JSONObject o = Store.pick(x, "memberCardId", "cardId", "cardName", "endDay");
            o.put("cover", c.url(x.getString("cover")));
            o.put("coverShow", o.get("cover"));
            return o;
        }));
        r.put("member/getMyCoupon", c -> {
            String status = c.need("status");
            String today = Store.today();
            return c.page(newest(Store.where(Store.arr(c.member(), "coupons"), x -> (c.eq(x, "cardId", "cardId") || c.eq(x, "memberCardId", "cardId"))
                    && c.eq(x, "fromType", "fromType") && ("2".equals(status) ? "2".equals(x.getString("status"))
                    : "1".equals(x.getString("status")) && ("1".equals(status) == x.getString("endDay").compareTo(today) >= 0)))), x -> Store.pick(x, COUPON));
        });
        r.put("ys/getCardList", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject card : Store.where(c.s.list("cards"), x -> true)) {
                JSONObject o = Store.pick(card, "cardId", "cardName", "price", "outDay");
                o.put("cover", c.url(card.getString("cover")));
                o.put("coverShow", o.get("cover"));
                JSONArray coupons = new JSONArray();
                for (JSONObject cp : Store.where(Store.arr(card, "coupons"), x -> true)) coupons.add(Store.pick(cp, "couponName", "couponType", "ceilMoney", "fullMoney", "exchangeDay", "count"));
                o.put("couponList", coupons);
                out.add(o);
            }
            return out;
        });
        r.put("ys/getVipSettingList", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject v : Store.where(c.s.list("vips"), x -> true)) out.add(Store.pick(v, "vipId", "name", "price", "is_act", "act_price", "originPrice", "discountRate"));
            return out;
        });
        r.put("recharge/index", c -> {
            JSONObject m = c.memberOrNull();
            JSONArray list = new JSONArray();
            for (JSONObject x : Store.where(c.s.list("recharges"), x -> true)) list.add(Store.pick(x, "rechargeId", "price"));
            JSONObject o = new JSONObject(true);
            o.put("androidBalnce", Store.fmt(m == null ? 0 : Store.money(m.get("androidBalance"))));
            o.put("rechargeList", list);
            return o;
        });
        r.put("recharge/getMyBalanceLog", c -> c.page(newest(Store.arr(c.member(), "balanceLog")), x -> x));
        r.put("member/getMemberBuyList", c -> {
            String type = c.need("orderType");
            List<String> types = "8".equals(type) ? Arrays.asList("5", "6", "8", "9") : Collections.singletonList(type);
            return c.page(newest(Store.where(Store.arr(c.member(), "buys"), x -> types.contains(x.getString("orderType")) && c.like(x, "searchContent", "objectName"))),
                    x -> Store.pick(x, "objectId", "objectName", "payPrice", "createTime", "payType"));
        });
        r.put("member/getMemberMdy", c -> c.page(newest(Store.where(Store.arr(c.member(), "buys"),
                x -> Arrays.asList("5", "6", "9").contains(x.getString("orderType")) && c.like(x, "knowledgeName", "objectName"))), x -> mdy(c, x)));
    }

    private static Object pay(Call c) throws Exception {
        JSONObject m = c.member();
        Order o = price(c, m);
        String payType = c.need("payType");
        String sn = orderSn(c);
        double pay = o.bo.getDoubleValue("payPrice");
        String info = "";
        if ("50".equals(payType)) {
            if ("7".equals(o.type)) throw new Fail(400, "充值不能使用余额支付");
            double balance = Store.money(m.get("androidBalance"));
            if (balance < pay) throw new Fail(402, "余额不足");
            m.put("androidBalance", Store.fmt(balance - pay));
            JSONObject log = new JSONObject(true);
            log.put("content", "购买-" + o.bo.getString("objectName"));
            log.put("money", "-" + Store.fmt(pay));
            log.put("createTime", Store.now());
            Store.arr(m, "balanceLog").add(log);
            deliver(c, m, o, payType, sn);
        } else if ("10".equals(payType) || "20".equals(payType)) {
            JSONObject rec = Store.pick(c.p, "orderType", "objectId", "payType", "memberCouponId");
            rec.put("orderSn", sn);
            rec.put("payPrice", o.bo.getString("payPrice"));
            rec.put("createTime", Store.now());
            Store.arr(m, "orders").add(rec);
            JSONObject set = c.s.settings();
            if ("20".equals(payType)) {
                JSONObject wx = new JSONObject(true);
                wx.put("appId", set.getString("wxAppId"));
                wx.put("partnerId", set.getString("wxPartnerId"));
                wx.put("prepayId", "wx" + sn);
                wx.put("packageValue", "Sign=WXPay");
                wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", StubServer.md5(wx.toJSONString() + StubServer.APP_KEY).toUpperCase());
                info = wx.toJSONString();
            } else {
                info = "out_trade_no=" + sn + "&total_amount=" + o.bo.getString("payPrice");
            }
        } else {
            throw new Fail(400, "不支持的支付方式");
        }
        JSONObject out = new JSONObject(true);
        out.put("orderSn", sn);
        out.put("payInfo", info);
        return out;
    }

    private static Order price(Call c, JSONObject m) {
        Order o = new Order();
        o.type = c.need("orderType");
        String[] g = null;
        for (String[] x : GOODS) if (x[0].equals(o.type)) g = x;
        if (g == null) throw new Fail(400, "订单类型错误");
        o.item = c.s.get(g[1], g[2], c.need("objectId"));
        double total = "4".equals(o.type) && o.item.getIntValue("is_act") == 1 ? Store.money(o.item.get("act_price")) : Store.money(o.item.get(g[4]));
        double vip = !"7".equals(o.type) && Store.vip(m) ? round(total * (1 - Store.money(c.s.settings().get("vipDiscount")))) : 0;
        double off = 0;
        if (!Store.empty(c.str("memberCouponId"))) {
            o.coupon = coupon(m, c.str("memberCouponId"));
            if (!Store.fits(o.coupon, o.type, total - vip)) throw new Fail(400, "该优惠券不适用于此订单");
            off = o.coupon.getString("couponType").endsWith("50") ? Math.min(Store.money(o.coupon.get("ceilMoney")), total - vip) : total - vip;
        }
        o.bo.put("objectName", o.item.getString(g[3]));
        o.bo.put("objectCover", c.url(o.item.getString("cover")));
        o.bo.put("count", "1");
        o.bo.put("totalPrice", Store.fmt(total));
        o.bo.put("vipPrice", Store.fmt(vip));
        o.bo.put("couponPrice", Store.fmt(off));
        o.bo.put("payPrice", Store.fmt(total - vip - off));
        o.bo.put("totalDiscountPrice", Store.fmt(vip + off));
        return o;
    }

    /** Settles a paid or redeemed order: uses the coupon, unlocks the item and records the purchase. */
    private static void deliver(Call c, JSONObject m, Order o, String payType, String sn) {
        if (o.coupon != null) used(o.coupon);
        String end = "";
        if ("5".equals(o.type) || "6".equals(o.type)) end = Store.plusDays(Store.today(), c.s.settings().getIntValue("outday"));
        if ("4".equals(o.type)) Store.addVipDays(m, o.item.getIntValue("days"));
        if ("3".equals(o.type)) {
            JSONObject card = Store.pick(o.item, "cardId", "cardName", "cover");
            card.put("memberCardId", c.s.nextId());
            card.put("endDay", Store.plusDays(Store.today(), o.item.getIntValue("outDay")));
            card.put("createTime", Store.now());
            Store.arr(m, "cards").add(card);
            for (JSONObject spec : Store.where(Store.arr(o.item, "coupons"), x -> true)) {
                for (int i = 0; i < spec.getIntValue("count"); i++) {
                    JSONObject cp = Store.pick(spec, "couponName", "couponType", "ceilMoney", "fullMoney", "exchangeDay");
                    cp.putAll(Store.pick(card, "cardId", "memberCardId", "endDay", "createTime"));
                    cp.put("id", c.s.nextId());
                    cp.put("status", "1");
                    cp.put("fromType", "40");
                    Store.arr(m, "coupons").add(cp);
                }
            }
        }
        JSONObject b = Store.pick(o.bo, "objectName", "payPrice");
        b.put("orderSn", sn);
        b.put("orderType", o.type);
        b.put("objectId", c.str("objectId"));
        b.put("payType", payType);
        b.put("endDay", end);
        b.put("createTime", Store.now());
        Store.arr(m, "buys").add(b);
    }

    private static JSONObject mdy(Call c, JSONObject b) {
        JSONObject k = "5".equals(b.getString("orderType")) ? null : c.s.find("knowledge", "detailId", b.getString("objectId"));
        JSONObject th = c.s.find("methods", "methodologyId", k != null ? k.getString("methodologyId") : b.getString("objectId"));
        JSONObject type = th == null ? null : c.s.find("mdyTypes", "typeId", th.getString("typeId"));
        String end = b.getString("endDay");
        JSONObject o = new JSONObject(true);
        o.put("methodologyId", th == null ? "" : th.getString("methodologyId"));
        o.put("methodName", th == null ? "" : th.getString("methodName"));
        o.put("detailId", k == null ? "" : k.getString("detailId"));
        o.put("knowledgeName", k == null ? "" : k.getString("knowledgeName"));
        o.put("knowledgeIntro", k == null ? "" : k.getString("introShort"));
        o.put("color", type == null ? "" : type.getString("color"));
        o.put("overdueDay", end.isEmpty() ? "永久" : end);
        o.put("isGq", !Store.valid(end));
        return o;
    }

    private static JSONObject coupon(JSONObject m, String id) {
        for (JSONObject x : Store.usable(m)) if (id.equals(x.getString("id"))) return x;
        throw new Fail(400, "优惠券不可用");
    }

    private static void used(JSONObject cp) {
        cp.put("status", "2");
    }

    private static String orderSn(Call c) {
        return Store.now().replaceAll("\\D", "") + c.s.nextId();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static List<JSONObject> newest(List<?> list) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list) out.add(0, (JSONObject) o);
        return out;
    }
}
