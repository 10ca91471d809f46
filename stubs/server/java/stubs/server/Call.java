// Stand-in of the app's backend, written for this project: one decoded request (params, member, paging, URLs).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Call {
    final StubServer server;
    final Store s;
    final JSONObject p;
    final String host;
    final Map<String, byte[]> form;
    String msg;

    Call(StubServer server, JSONObject p, String host, Map<String, byte[]> form) {
        this.server = server;
        this.s = server.store;
        this.p = p;
        this.host = host;
        this.form = form;
    }

    String str(String key) {
        Object v = p.get(key);
        return v == null ? null : v.toString().trim();
    }

    String need(String key) {
        String v = str(key);
        if (Store.empty(v)) throw new StubServer.Fail(400, "缺少参数" + key);
        return v;
    }

    JSONObject memberOrNull() {
        String t = str("token");
        return Store.empty(t) ? null : s.find("members", "token", t);
    }

    JSONObject member() {
        JSONObject m = memberOrNull();
        if (m == null) throw new StubServer.Fail(401, "请先登录");
        return m;
    }

    String url(String name) {
        if (Store.empty(name)) return "";
        return name.startsWith("http") ? name : "http://" + host + "/files/" + name;
    }

    /** True when the request has no value for reqKey or the item's field equals it. */
    boolean eq(JSONObject item, String itemKey, String reqKey) {
        String v = str(reqKey);
        return Store.empty(v) || v.equals(item.getString(itemKey));
    }

    /** True when the request has no value for reqKey or one of the item's fields contains it. */
    boolean like(JSONObject item, String reqKey, String... itemKeys) {
        String v = str(reqKey);
        if (Store.empty(v)) return true;
        for (String k : itemKeys) if (item.getString(k) != null && item.getString(k).contains(v)) return true;
        return false;
    }

    /** True when the request has no value for reqKey or its comma list shares an id with the item's comma list. */
    boolean anyOf(JSONObject item, String itemKey, String reqKey) {
        String v = str(reqKey);
        if (Store.empty(v)) return true;
        List<String> have = Arrays.asList(String.valueOf(item.getString(itemKey)).split(","));
        for (String id : v.split(",")) if (have.contains(id.trim())) return true;
        return false;
    }

    JSONArray page(List<JSONObject> all, Function<JSONObject, Object> view) {
        int n = Math.max(1, p.getIntValue("page"));
        int size = p.getIntValue("pageSize") > 0 ? p.getIntValue("pageSize") : 10;
        JSONArray out = new JSONArray();
        for (int i = (n - 1) * size; i < Math.min(all.size(), n * size); i++) out.add(view.apply(all.get(i)));
        return out;
    }
}
