// Stand-in of the app's backend, written for this project: verification codes, login, the member's profile,
// messages, collections and avatar upload.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Handler;

class Member {
    private static final Random RANDOM = new Random();
    /** Collect type -> list and id key of the collected object (3 = topic). */
    private static final String[][] TARGETS = {{"1", "scenes", "senceId"}, {"2", "files", "datafileId"}, {"3", "topics", "topicId"}};

    static void register(Map<String, Handler> r) {
        r.put("verify/sendVerify", c -> {
            String mobile = c.need("mobile");
            if ("1".equals(c.str("type")) && c.s.find("members", "memberMobile", mobile) != null) throw new Fail(402, "该手机已注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            c.server.codes.put(mobile, code);
            System.out.println("[stub sms] " + mobile + " code " + code);
            c.msg = "验证码已发送";
            return null;
        });
        r.put("login/login", Member::login);
        r.put("member/info", c -> user(c, c.member()));
        r.put("member/bindPhone", c -> {
            JSONObject m = c.member();
            String mobile = checkCode(c, c.need("memberMobile"));
            JSONObject other = c.s.find("members", "memberMobile", mobile);
            if (other != null && other != m) throw new Fail(402, "该手机已注册");
            m.put("memberMobile", mobile);
            c.msg = "绑定成功";
            return null;
        });
        r.put("member/delUser", c -> {
            JSONObject m = c.member();
            checkCode(c, m.getString("memberMobile"));
            c.s.list("members").remove(m);
            c.msg = "注销成功";
            return null;
        });
        r.put("member/changeInfo", c -> {
            JSONObject m = c.member();
            for (String k : new String[]{"memberName", "memberAvator"}) if (!Store.empty(c.str(k))) m.put(k, c.str(k));
            c.msg = "修改成功";
            return null;
        });
        r.put("upload/upload", c -> {
            c.member();
            byte[] b = c.form.get("file");
            if (b == null) throw new Fail(400, "缺少文件");
            String n = String.valueOf(StubServer.text(c.form.get("file.name"))).toLowerCase();
            String name = "up" + c.s.nextId() + (n.matches(".*\\.(png|jpg|jpeg)") ? n.substring(n.lastIndexOf('.')) : ".jpg");
            c.server.uploads.put(name, b);
            JSONObject o = new JSONObject(true);
            o.put("showUrl", c.url(name));
            o.put("url", "files/" + name);
            return o;
        });
        r.put("member/getMemberMessageList", c -> {
            JSONArray out = new JSONArray();
            for (Object o : Store.arr(c.member(), "messages")) out.add(0, message((JSONObject) o));
            return out;
        });
        r.put("member/getMessageDetail", c -> {
            JSONObject msg = Store.find(Store.arr(c.member(), "messages"), "id", c.need("id"));
            if (msg == null) throw new Fail(404, "消息不存在");
            msg.put("read", true);
            return message(msg);
        });
        r.put("member/batchDelMsg", c -> removeIds(c, "messages"));
        r.put("member/batchDelMyCollect", c -> removeIds(c, "collects"));
        r.put("sence/collectObject", c -> {
            JSONObject m = c.member();
            String type = Store.empty(c.str("topicId")) ? c.need("type") : "3";
            String[] t = target(type);
            String id = "3".equals(type) ? c.str("topicId") : c.need("objectId");
            c.s.get(t[1], t[2], id);
            JSONObject old = collect(m, type, id);
            if (old != null) {
                Store.arr(m, "collects").remove(old);
            } else {
                JSONObject rec = new JSONObject(true);
                rec.put("id", c.s.nextId());
                rec.put("type", type);
                rec.put("objectId", id);
                rec.put("createTime", Store.now());
                Store.arr(m, "collects").add(rec);
            }
            c.msg = old != null ? "已取消收藏" : "收藏成功";
            JSONObject o = new JSONObject();
            o.put("isCollect", old == null);
            return o;
        });
        r.put("member/myCollect", c -> {
            JSONObject m = c.member();
            String[] t = target(c.need("type"));
            JSONArray all = new JSONArray();
            for (JSONObject rec : Store.where(Store.arr(m, "collects"), x -> t[0].equals(x.getString("type")))) {
                JSONObject obj = c.s.find(t[1], t[2], rec.getString("objectId"));
                if (obj == null) continue;
                JSONObject v = "1".equals(t[0]) ? Content.scene(c, obj) : "2".equals(t[0]) ? Content.file(c, m, obj) : Content.topic(c, m, obj, false);
                v.put("id", rec.getString("id"));
                all.add(0, v);
            }
            return c.page(all.toJavaList(JSONObject.class), v -> v);
        });
        r.put("member/getInviteDetail", c -> {
            JSONObject m = c.member();
            JSONArray list = new JSONArray();
            for (JSONObject f : Store.where(c.s.list("members"), x -> m.getString("memberId").equals(x.getString("inviterId")))) {
                JSONObject o = new JSONObject(true);
                o.put("inviteName", f.getString("memberName"));
                o.put("createTime", f.getString("createTime"));
                list.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("inviteList", list);
            return o;
        });
    }

    private static Object login(Call c) {
        String type = c.need("registerType");
        JSONObject m;
        if ("30".equals(type)) {
            m = c.s.find("members", "memberMobile", checkCode(c, c.need("memberMobile")));
        } else if ("10".equals(type) || "20".equals(type)) {
            m = c.s.find("members", "openId", c.need("openId"));
        } else {
            throw new Fail(400, "不支持的登录方式");
        }
        if (m == null) {
            m = new JSONObject(true);
            String mobile = "30".equals(type) ? c.str("memberMobile") : "";
            String tail = "30".equals(type) ? mobile : c.s.nextId();
            m.put("memberId", c.s.nextId());
            m.put("memberMobile", mobile);
            m.put("openId", c.str("openId"));
            m.put("registerType", type);
            m.put("memberName", Store.empty(c.str("memberName")) ? "用户" + tail.substring(Math.max(0, tail.length() - 4)) : c.str("memberName"));
            m.put("memberAvator", Store.empty(c.str("memberAvator")) ? "avatar.png" : c.str("memberAvator"));
            m.put("androidBalance", "0.00");
            m.put("vipEndDay", "");
            m.put("inviteCode", Long.toString(Math.abs(RANDOM.nextLong()) % 2176782336L, 36).toUpperCase());
            m.put("createTime", Store.now());
            for (Object o : c.s.list("messageTemplates")) {
                JSONObject msg = new JSONObject(true);
                msg.putAll((JSONObject) o);
                msg.put("id", c.s.nextId());
                msg.put("createTime", Store.now());
                msg.put("read", false);
                Store.arr(m, "messages").add(msg);
            }
            c.s.list("members").add(m);
        }
        m.put("token", UUID.randomUUID().toString().replace("-", ""));
        JSONObject u = user(c, m);
        u.put("token", m.getString("token"));
        c.msg = "登录成功";
        return u;
    }

    /** Checks the request's "verify" against the last code sent to mobile; answers the mobile. */
    private static String checkCode(Call c, String mobile) {
        String code = c.need("verify");
        if (Store.empty(mobile) || !code.equals(c.server.codes.get(mobile))) throw new Fail(400, "验证码错误");
        return mobile;
    }

    static JSONObject user(Call c, JSONObject m) {
        JSONObject u = new JSONObject(true);
        u.put("memberName", m.getString("memberName"));
        u.put("memberAvator", c.url(m.getString("memberAvator")));
        u.put("memberMobile", m.getString("memberMobile"));
        u.put("androidBalance", Store.fmt(Store.money(m.get("androidBalance"))));
        u.put("couponCount", String.valueOf(Store.usable(m).size()));
        u.put("cardCount", String.valueOf(Store.where(Store.arr(m, "cards"), x -> x.getString("endDay").compareTo(Store.today()) >= 0).size()));
        u.put("isVip", Store.vip(m) ? "1" : "0");
        u.put("vipEndDay", m.getString("vipEndDay"));
        u.put("inviteCode", m.getString("inviteCode"));
        return u;
    }

    static JSONObject collect(JSONObject m, String type, String id) {
        if (m == null) return null;
        for (JSONObject x : Store.where(Store.arr(m, "collects"), x -> type.equals(x.getString("type")) && id.equals(x.getString("objectId")))) return x;
        return null;
    }

    private static String[] target(String type) {
        for (String[] t : TARGETS) if (t[0].equals(type)) return t;
        throw new Fail(400, "类型错误");
    }

    private static JSONObject message(JSONObject msg) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "title", "content", "createTime"}) o.put(k, msg.get(k));
        return o;
    }

    private static Object removeIds(Call c, String list) {
        JSONArray ids = c.p.getJSONArray("ids");
        if (ids == null) throw new Fail(400, "缺少参数ids");
        List<String> gone = ids.toJavaList(String.class);
        Store.arr(c.member(), list).removeIf(x -> gone.contains(((JSONObject) x).getString("id")));
        c.msg = "删除成功";
        return null;
    }
}
