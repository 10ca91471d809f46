// Stand-in of the app's backend, written for this project: the live store and the rules on what a member may open.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class Store {
    final JSONObject d;

    Store(JSONObject d) {
        this.d = d;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A new object holding the given keys of src. */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, src.get(k));
        return o;
    }

    static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) o.put(key, a = new JSONArray());
        return a;
    }

    JSONArray list(String name) {
        return arr(d, name);
    }

    JSONObject settings() {
        return d.getJSONObject("settings");
    }

    static List<JSONObject> where(JSONArray a, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) if (keep.test(a.getJSONObject(i))) out.add(a.getJSONObject(i));
        return out;
    }

    static JSONObject find(JSONArray a, String key, Object value) {
        for (JSONObject o : where(a, x -> String.valueOf(value).equals(x.getString(key)))) return o;
        return null;
    }

    JSONObject find(String list, String key, Object value) {
        return find(list(list), key, value);
    }

    JSONObject get(String list, String key, String value) {
        JSONObject o = find(list, key, value);
        if (o == null) throw new StubServer.Fail(404, "内容不存在");
        return o;
    }

    String nextId() {
        int n = d.getIntValue("seq") + 1;
        d.put("seq", n);
        return String.valueOf(n);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String plusDays(String day, int days) {
        return LocalDate.parse(day).plusDays(days).toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static double money(Object v) {
        String t = v == null ? "" : v.toString().trim();
        return t.isEmpty() ? 0 : Double.parseDouble(t);
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static boolean vip(JSONObject m) {
        return m != null && !empty(m.getString("vipEndDay")) && m.getString("vipEndDay").compareTo(today()) >= 0;
    }

    static void addVipDays(JSONObject m, int days) {
        m.put("vipEndDay", plusDays(vip(m) ? m.getString("vipEndDay") : today(), days));
    }

    static boolean free(JSONObject item) {
        return money(item.get("price")) == 0 && !"1".equals(item.getString("isVipFree"));
    }

    /** Latest end day of the member's purchases of id under one of the order types: "" = for good, null = never bought. */
    static String bought(JSONObject m, String id, String... types) {
        String end = null;
        if (m == null) return null;
        for (JSONObject b : where(arr(m, "buys"), x -> id.equals(x.getString("objectId")) && Arrays.asList(types).contains(x.getString("orderType")))) {
            end = later(end, b.getString("endDay"));
        }
        return end;
    }

    static String later(String a, String b) {
        if (a == null || b == null) return a == null ? b : a;
        if (a.isEmpty() || b.isEmpty()) return "";
        return a.compareTo(b) > 0 ? a : b;
    }

    static boolean valid(String end) {
        return end != null && (end.isEmpty() || end.compareTo(today()) >= 0);
    }

    static boolean open(JSONObject m, JSONObject item, String end) {
        return free(item) || "1".equals(item.getString("isVipFree")) && vip(m) || valid(end);
    }

    boolean topicOpen(JSONObject m, JSONObject t) {
        return open(m, t, bought(m, t.getString("topicId"), "2"));
    }

    boolean fileOpen(JSONObject m, JSONObject f) {
        if (open(m, f, bought(m, f.getString("datafileId"), "1"))) return true;
        for (JSONObject t : list("topics").toJavaList(JSONObject.class)) {
            if (topicFiles(t).contains(f.getString("datafileId")) && topicOpen(m, t)) return true;
        }
        return false;
    }

    static List<String> topicFiles(JSONObject t) {
        List<String> ids = new ArrayList<>();
        for (Object st : arr(t, "steps")) ids.addAll(arr((JSONObject) st, "fileIds").toJavaList(String.class));
        return ids;
    }

    /** End day of a knowledge item bought alone or with its whole methodology. */
    static String knowledgeEnd(JSONObject m, JSONObject k) {
        return later(bought(m, k.getString("detailId"), "6", "9"), bought(m, k.getString("methodologyId"), "5"));
    }

    static boolean knowledgeOpen(JSONObject m, JSONObject k) {
        return open(m, k, knowledgeEnd(m, k));
    }

    /** Coupons the member can still use (status 1, not expired). */
    static List<JSONObject> usable(JSONObject m) {
        return where(arr(m, "coupons"), c -> "1".equals(c.getString("status")) && c.getString("endDay").compareTo(today()) >= 0);
    }

    static boolean fits(JSONObject coupon, String orderType, double orderPrice) {
        String t = coupon.getString("couponType");
        if (t.endsWith("50")) return !"7".equals(orderType) && money(coupon.get("fullMoney")) <= orderPrice;
        return t.endsWith("10") && "1".equals(orderType) || t.endsWith("20") && "2".equals(orderType)
                || t.endsWith("30") && Arrays.asList("5", "6", "9").contains(orderType);
    }
}
