// Stand-in of the app's backend, written for this project: settings, home, scenes, files, topics, methodology
// and help questions, each shown with the asking member's collect/unlock state.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Handler;

class Content {
    private static final Random RANDOM = new Random();
    private static final String[] SCENE_TEXTS = {"content", "analysis", "reflection", "tfield1", "tfield2"};

    static void register(Map<String, Handler> r) {
        r.put("set/getCommonSetting", c -> Store.pick(c.s.settings(), "privacy", "userAgreement", "buyAgreement", "vipAgreement", "aboutus", "outday"));
        r.put("set/getNewVersion", c -> Store.pick(c.s.d.getJSONObject("version"), "versionNum", "content", "is_force", "url"));
        r.put("set/getInviteSetting", c -> Store.pick(c.s.settings(), "zxUrl"));
        r.put("set/getHome", c -> {
            JSONObject m = c.memberOrNull();
            JSONArray scenes = c.s.list("scenes");
            JSONObject o = new JSONObject(true);
            o.put("bannerList", banners(c, "1"));
            o.put("nowSence", scenes.isEmpty() ? null : scene(c, scenes.getJSONObject(LocalDate.now().getDayOfYear() % scenes.size())));
            o.put("unReadCount", m == null ? 0 : Store.where(Store.arr(m, "messages"), x -> !x.getBooleanValue("read")).size());
            return o;
        });
        r.put("set/getTj", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : Store.where(c.s.list("tj"), x -> true)) {
                JSONObject o = Store.pick(t, "id", "type", "name");
                o.put("bakcimgShow", c.url(t.getString("bakcimg")));
                out.add(o);
            }
            return out;
        });
        r.put("set/getBanner", c -> banners(c, c.str("thePlace")));
        r.put("sence/getCategory", c -> {
            JSONObject o = new JSONObject();
            o.put("labelList", c.s.list("labels"));
            return o;
        });
        r.put("sence/index", c -> c.page(Store.where(c.s.list("scenes"), x -> c.eq(x, "isSuggest", "isSuggest")
                && c.anyOf(x, "labelIds", "type_id") && c.anyOf(x, "labelIds", "labelIds") && c.like(x, "title", "title", "shortName")), x -> scene(c, x)));
        r.put("sence/getDetail", c -> {
            JSONObject m = c.memberOrNull();
            if (m != null) {
                if (!Store.today().equals(m.getString("viewDay"))) m.put("viewCount", 0);
                m.put("viewDay", Store.today());
                m.put("viewCount", m.getIntValue("viewCount") + 1);
            }
            return sceneDetail(c, m, c.s.get("scenes", "senceId", c.need("senceId")));
        });
        r.put("sence/detailRand", c -> {
            JSONArray scenes = c.s.list("scenes");
            if (scenes.isEmpty()) throw new Fail(404, "暂无场景");
            return sceneDetail(c, c.memberOrNull(), scenes.getJSONObject(RANDOM.nextInt(scenes.size())));
        });
        r.put("sence/todayLeaveCount", c -> {
            JSONObject m = c.memberOrNull();
            int used = m != null && Store.today().equals(m.getString("viewDay")) ? m.getIntValue("viewCount") : 0;
            return Math.max(0, c.s.settings().getIntValue("dailyFree") - used);
        });
        r.put("topic/category", c -> {
            JSONObject o = new JSONObject(true);
            o.put("suffixList", c.s.d.getJSONObject("fileSuffix"));
            o.put("typeList", c.s.list("fileTypes"));
            o.put("topicList", c.s.list("topicTypes"));
            return o;
        });
        r.put("topic/getFileList", c -> {
            JSONObject m = c.memberOrNull();
            String type = c.str("fileType");
            for (Map.Entry<String, Object> e : c.s.d.getJSONObject("fileSuffix").entrySet()) if (e.getValue().equals(type)) type = e.getKey();
            String suffix = type;
            return c.page(Store.where(c.s.list("files"), x -> (Store.empty(suffix) || suffix.equalsIgnoreCase(x.getString("fileType")))
                    && c.eq(x, "typeId", "typeId") && c.eq(x, "isSuggest", "isSuggest") && c.like(x, "fileName", "fileName", "shortName")), x -> file(c, m, x));
        });
        r.put("topic/getTopicList", c -> {
            JSONObject m = c.memberOrNull();
            return c.page(Store.where(c.s.list("topics"), x -> c.eq(x, "typeId", "typeId") && c.like(x, "fileName", "topicName")), x -> topic(c, m, x, false));
        });
        r.put("topic/getFileDetail", c -> file(c, c.memberOrNull(), c.s.get("files", "datafileId", c.need("datafileId"))));
        r.put("topic/getTopicDetail", c -> topic(c, c.memberOrNull(), c.s.get("topics", "topicId", c.need("topicId")), true));
        r.put("topic/downFile", c -> {
            JSONObject f = c.s.get("files", "datafileId", c.need("datafileId"));
            if (!c.s.fileOpen(c.memberOrNull(), f)) throw new Fail(402, "请先解锁该文档");
            JSONObject o = Store.pick(f, "datafileId", "fileName");
            o.put("type", f.getString("fileType"));
            o.put("tempUrl", c.url(f.getString("document")));
            return o;
        });
        r.put("mdy/downTool", c -> {
            JSONObject t = c.s.get("tools", "toolId", c.need("toolId"));
            JSONObject m = c.memberOrNull();
            if (Store.where(c.s.list("knowledge"), k -> Store.arr(k, "toolIds").contains(t.getString("toolId")) && Store.knowledgeOpen(m, k)).isEmpty()) {
                throw new Fail(402, "请先解锁该方法");
            }
            JSONObject o = Store.pick(t, "fileName");
            o.put("datafileId", t.getString("toolId"));
            o.put("type", t.getString("fileType"));
            o.put("downUrl", c.url(t.getString("document")));
            return o;
        });
        r.put("mdy/getMdyHome", c -> {
            JSONObject m = c.memberOrNull();
            JSONArray types = new JSONArray();
            for (JSONObject t : Store.where(c.s.list("mdyTypes"), x -> true)) {
                JSONObject o = Store.pick(t, "typeId", "typeName", "color");
                for (String k : new String[]{"cover", "backimg", "dataimg"}) o.put(k + "Show", c.url(t.getString(k)));
                types.add(o);
            }
            List<String> mine = new ArrayList<>();
            if (m != null) for (JSONObject b : Store.where(Store.arr(m, "buys"), x -> "6".equals(x.getString("orderType")) || "9".equals(x.getString("orderType")))) {
                if (!mine.contains(b.getString("objectName"))) mine.add(b.getString("objectName"));
            }
            JSONObject o = new JSONObject(true);
            o.put("typelist", types);
            o.put("runzBackimgShow", c.url(c.s.settings().getString("runzBackimg")));
            o.put("userKeywords", mine);
            o.put("sysKeywords", Store.arr(c.s.settings(), "sysKeywords"));
            return o;
        });
        r.put("mdy/getMethodolody", c -> {
            JSONObject m = c.memberOrNull();
            JSONArray out = new JSONArray();
            for (JSONObject th : Store.where(c.s.list("methods"), x -> c.eq(x, "typeId", "typeId"))) out.add(theme(c, m, th));
            return out;
        });
        r.put("mdy/getMethodDetail", c -> theme(c, c.memberOrNull(), c.s.get("methods", "methodologyId", c.need("methodologyId"))));
        r.put("mdy/getDetailshow", c -> knowledge(c, c.memberOrNull(), c.s.get("knowledge", "detailId", c.need("detailId")), true));
        r.put("question/index", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject q : Store.where(c.s.list("questions"), x -> true)) out.add(Store.pick(q, "questionId", "title"));
            return out;
        });
        r.put("question/detail", c -> Store.pick(c.s.get("questions", "questionId", c.need("questionId")), "questionId", "title", "content"));
    }

    private static JSONArray banners(Call c, String place) {
        JSONArray out = new JSONArray();
        for (JSONObject b : Store.where(c.s.list("banners"), x -> Store.empty(place) || place.equals(x.getString("thePlace")))) {
            JSONObject o = Store.pick(b, "bannerId", "title", "jumpType", "thePlace");
            o.put("jumpUrl", "2".equals(b.getString("jumpType")) ? c.url(b.getString("jumpUrl")) : b.getString("jumpUrl"));
            o.put("bannerImgShow", c.url(b.getString("bannerImg")));
            o.put("jumpImgShow", c.url(b.getString("jumpImg")));
            out.add(o);
        }
        return out;
    }

    static JSONObject scene(Call c, JSONObject sc) {
        JSONObject o = Store.pick(sc, "senceId", "title", "shortName");
        o.put("cover", c.url(sc.getString("cover")));
        o.put("coverShow", o.get("cover"));
        return o;
    }

    private static JSONObject sceneDetail(Call c, JSONObject m, JSONObject sc) {
        JSONObject o = scene(c, sc);
        o.putAll(c.s.settings().getJSONObject("senceAlias"));
        StringBuilder text = new StringBuilder();
        for (String k : SCENE_TEXTS) {
            o.put(k, sc.getString(k) == null ? "" : sc.getString(k));
            text.append(o.getString(k));
        }
        List<String> names = new ArrayList<>();
        for (String id : sc.getString("labelIds").split(",")) {
            JSONObject l = c.s.find("labels", "typeId", id);
            if (l != null) names.add(l.getString("typeName"));
        }
        o.put("typeName", names.isEmpty() ? "" : names.get(0));
        o.put("labelNames", String.join(",", names));
        o.put("explain_list", Store.where(c.s.list("explains"), x -> text.indexOf(x.getString("matchString")) >= 0));
        o.put("isCollect", Member.collect(m, "1", sc.getString("senceId")) != null);
        return o;
    }

    static JSONObject file(Call c, JSONObject m, JSONObject f) {
        boolean open = c.s.fileOpen(m, f);
        JSONObject o = Store.pick(f, "datafileId", "fileName", "fileType", "typeId", "shortName", "price", "isVipFree", "isSuggest", "readCountXu");
        o.put("coverShow", c.url(f.getString("cover")));
        o.put("pdfUrlShow", open ? c.url(f.getString("document")) : "");
        o.put("isDown", open);
        o.put("isCollect", Member.collect(m, "2", f.getString("datafileId")) != null);
        return o;
    }

    static JSONObject topic(Call c, JSONObject m, JSONObject t, boolean steps) {
        JSONObject o = Store.pick(t, "topicId", "topicName", "typeId", "isVipFree");
        o.put("price", Store.money(t.get("price")));
        o.put("cover", c.url(t.getString("cover")));
        o.put("coverShow", o.get("cover"));
        o.put("fileCount", String.valueOf(Store.topicFiles(t).size()));
        o.put("isDown", c.s.topicOpen(m, t));
        o.put("isCollect", Member.collect(m, "3", t.getString("topicId")) != null);
        if (!steps) return o;
        JSONArray list = new JSONArray();
        for (JSONObject st : Store.where(Store.arr(t, "steps"), x -> true)) {
            JSONObject so = Store.pick(st, "stepId", "stepName", "stepIntro");
            so.put("topicId", t.getString("topicId"));
            so.put("stepSort", String.valueOf(list.size() + 1));
            JSONArray files = new JSONArray();
            for (Object id : Store.arr(st, "fileIds")) {
                JSONObject f = c.s.find("files", "datafileId", id);
                if (f == null) continue;
                JSONObject fo = file(c, m, f);
                fo.put("topicId", t.getString("topicId"));
                fo.put("stepId", st.getString("stepId"));
                fo.put("stepName", st.getString("stepName"));
                files.add(fo);
            }
            so.put("fileList", files);
            list.add(so);
        }
        o.put("stepList", list);
        return o;
    }

    private static JSONObject theme(Call c, JSONObject m, JSONObject th) {
        JSONObject o = Store.pick(th, "methodologyId", "methodName", "price", "typeId", "remark");
        JSONObject type = c.s.find("mdyTypes", "typeId", th.getString("typeId"));
        o.put("typeName", type == null ? "" : type.getString("typeName"));
        o.put("coverShow", c.url(th.getString("cover")));
        JSONArray items = new JSONArray();
        int bought = 0;
        for (JSONObject k : Store.where(c.s.list("knowledge"), x -> th.getString("methodologyId").equals(x.getString("methodologyId")))) {
            JSONObject ko = knowledge(c, m, k, false);
            if (ko.getBooleanValue("isBuy") && !Store.free(k)) bought++;
            items.add(ko);
        }
        o.put("totalKnowledgeCount", items.size());
        o.put("totalKnowledgeBuy", bought);
        o.put("knowledgeLists", items);
        return o;
    }

    private static JSONObject knowledge(Call c, JSONObject m, JSONObject k, boolean full) {
        JSONObject th = c.s.find("methods", "methodologyId", k.getString("methodologyId"));
        JSONObject type = th == null ? null : c.s.find("mdyTypes", "typeId", th.getString("typeId"));
        String end = Store.knowledgeEnd(m, k);
        boolean open = Store.knowledgeOpen(m, k);
        String icon;
        if (Store.free(k)) icon = "5";
        else if ("".equals(end)) icon = "6";
        else if (Store.valid(end)) icon = end.compareTo(Store.plusDays(Store.today(), 3)) <= 0 ? "3" : "2";
        else if ("1".equals(k.getString("isVipFree"))) icon = "4";
        else icon = end != null ? "1" : "0";
        JSONObject o = Store.pick(k, "detailId", "methodologyId", "knowledgeName", "price", "perPrice");
        o.put("methodologyName", th == null ? "" : th.getString("methodName"));
        o.put("typeName", type == null ? "" : type.getString("typeName"));
        o.put("coverShow", c.url(th == null ? null : th.getString("cover")));
        o.put("iconNumber", icon);
        o.put("isBuy", open);
        o.put("overdueDay", Store.empty(end) || Store.free(k) || open && !Store.valid(end) ? "" : end);
        o.put("outDay", c.s.settings().getString("outday"));
        if (!full) return o;
        for (String key : new String[]{"introShort", "knowledgeIntro", "methodShort", "modelShort", "tempShort", "tfieldShort", "title5", "title6"}) {
            o.put(key, k.getString(key) == null ? "" : k.getString(key));
        }
        for (String key : new String[]{"knowledgeMethod", "knowledgeModel", "knowledgeTemp", "knowledgeTfield", "content5", "content6"}) {
            o.put(key, open && k.getString(key) != null ? k.getString(key) : "");
        }
        JSONArray tools = new JSONArray();
        for (Object id : Store.arr(k, "toolIds")) {
            JSONObject t = c.s.find("tools", "toolId", id);
            if (t == null) continue;
            JSONObject to = Store.pick(t, "toolId", "fileName", "fileType");
            to.put("detailId", k.getString("detailId"));
            to.put("coverShow", c.url(t.getString("cover")));
            to.put("fileUrl", open ? c.url(t.getString("document")) : "");
            tools.add(to);
        }
        o.put("toolLists", tools);
        return o;
    }
}
