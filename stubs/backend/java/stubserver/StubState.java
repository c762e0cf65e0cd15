// Stand-in backend state: the shipped data set (stubs/backend/data.json) and what the app's calls create
// (SMS codes, users and tokens, leads, releases, cancelled accounts, uploaded OSS objects).
package stubserver;

import com.google.gson.*;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class StubState {
    final JsonObject data;
    final List<JsonObject> trademarks = new ArrayList<>();
    final Map<String, JsonObject> applicants = new HashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Set<String> verified = ConcurrentHashMap.newKeySet();
    final List<Map<String, String>> leads = new CopyOnWriteArrayList<>();
    final List<Map<String, String>> saveLogs = new CopyOnWriteArrayList<>();
    final Map<String, List<JsonObject>> releases = new ConcurrentHashMap<>();
    final Map<String, String> unregistered = new ConcurrentHashMap<>();
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private int nextUid = 10001;
    private final String imgBase;

    StubState(JsonObject data, String imgBase) {
        this.data = data;
        this.imgBase = imgBase;
        for (JsonElement e : data.getAsJsonArray("trademarks")) trademarks.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("applicants")) applicants.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("releases")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            boolean audited = r.remove("audited").getAsBoolean();
            addRelease(r.remove("phone").getAsString(), r, audited ? 1 : 0);
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Copies src fields into out; each pair is "outKey=srcKey", a missing value becomes "". */
    static JsonObject pick(JsonObject out, JsonObject src, String... pairs) {
        for (String p : pairs) {
            int i = p.indexOf('=');
            JsonElement v = src == null ? null : src.get(p.substring(i + 1));
            out.add(p.substring(0, i), v == null ? new JsonPrimitive("") : v.deepCopy());
        }
        return out;
    }

    String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", rnd.nextInt(256)));
        return b.toString();
    }

    void sendCode(String phone) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stub] sms code for " + phone + ": " + code);
    }

    /** True when code is the last one sent to phone; a matching code is used up. */
    boolean checkCode(String phone, String code) {
        return !phone.isEmpty() && smsCodes.remove(phone, code);
    }

    String issue(String phone) {
        String token = hex(16);
        tokens.put(token, phone);
        return token;
    }

    /** The user for phone (created on first login) with a fresh token. */
    JsonObject login(String phone) {
        JsonObject u = users.computeIfAbsent(phone, k -> {
            JsonObject n = new JsonObject();
            n.addProperty("uid", String.valueOf(nextUid++));
            n.addProperty("phone", k);
            return n;
        }).deepCopy();
        u.addProperty("token", issue(phone));
        return u;
    }

    boolean authed(String phone, String token) {
        return !phone.isEmpty() && token != null && phone.equals(tokens.get(token));
    }

    void unregister(String phone, String reason) {
        users.remove(phone);
        tokens.values().removeIf(phone::equals);
        releases.remove(phone);
        unregistered.put(phone, reason);
    }

    /** Stores a release; relative pictures become URLs of this server (sbpic2 is an OSS object name under images/). */
    void addRelease(String phone, JsonObject r, int audited) {
        String pic2 = s(r, "sbpic2");
        if (!pic2.isEmpty() && !pic2.startsWith("http")) r.addProperty("sbpic2", imgBase + "images/" + pic2);
        r.addProperty("sbpic", img(s(r, "sbpic")));
        r.addProperty("mongoid", hex(12));
        r.addProperty("sbstates", audited);
        releases.computeIfAbsent(phone, k -> new CopyOnWriteArrayList<>()).add(0, r);
    }

    String img(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : imgBase + path;
    }

    JsonObject applicant(JsonObject t) {
        return applicants.get(s(t, "ap"));
    }

    JsonObject byNo(String no) {
        for (JsonObject t : trademarks) if (s(t, "no").equals(no)) return t;
        return null;
    }

    JsonObject byPid(String pid) {
        for (JsonObject t : trademarks) if (t.has("sale") && s(t.getAsJsonObject("sale"), "pid").equals(pid)) return t;
        return null;
    }

    String className(int cls) {
        return "第" + cls + "类 " + data.getAsJsonArray("classes").get(cls - 1).getAsString();
    }

    /** An on-sale trademark as TrademarkListResult.Trademark. */
    JsonObject product(JsonObject t) {
        JsonObject o = pick(new JsonObject(), t.getAsJsonObject("sale"), "id=pid", "sbprice=price", "sblowprice=low",
                "sbhits=hits", "sbrecommend=hot", "sbadddate=added");
        pick(o, t, "sbid=no", "sbname=name", "sbbigclassid=cls");
        o.addProperty("sbpic", img("tm/" + s(t, "no") + ".jpg"));
        o.addProperty("sbtypeid", 1);
        o.addProperty("sbflag", 1);
        return o;
    }

    /** Exclusive-right period: ten years from the registration date, "" when not registered. */
    static String privateDate(JsonObject t) {
        String reg = s(t, "regDate");
        return reg.isEmpty() ? "" : reg + " 至 " + (Integer.parseInt(reg.substring(0, 4)) + 10) + reg.substring(4);
    }

    /** A trademark as BrandList.Item. */
    JsonObject brandItem(JsonObject t) {
        JsonObject o = pick(new JsonObject(), t, "tmName=name", "regNo=no", "currentStatus=st",
                "appDate=appDate", "regDate=regDate", "regIssue=regIssue");
        o.addProperty("intCls", s(t, "cls"));
        o.addProperty("tmImg", img("tm/" + s(t, "no") + ".jpg"));
        return pick(o, applicant(t), "applicantCn=cn", "agent=agent");
    }

    /** A trademark as Brands.Item. */
    JsonObject brandsItem(JsonObject t) {
        JsonObject o = pick(new JsonObject(), t, "id=no", "sbid=no", "sbname=name", "statusname=st",
                "appDate=appDate", "regIssue=regIssue");
        o.addProperty("privateDate", privateDate(t));
        o.addProperty("sbbigclassid", s(t, "cls"));
        o.addProperty("sbpic", img("tm/" + s(t, "no") + ".jpg"));
        return pick(o, applicant(t), "applicantCn=cn", "addressCn=addr", "agent=agent");
    }

    /** A trademark as BrandDetail.Brand; the status flow follows from its dates and status, goods only where it has them. */
    JsonObject brandDetail(JsonObject t) {
        JsonObject o = brandItem(t);
        o.addProperty("privateDate", privateDate(t));
        pick(o, applicant(t), "applicantEn=en", "addressCn=addr", "addressEn=addrEn");
        JsonArray goods = new JsonArray(), flow = new JsonArray();
        for (JsonElement g : t.has("goods") ? t.getAsJsonArray("goods") : new JsonArray()) {
            JsonObject x = new JsonObject();
            x.add("goodsName", g);
            goods.add(x);
        }
        LocalDate app = LocalDate.parse(s(t, "appDate"));
        step(flow, app, "商标注册申请");
        step(flow, app.plusMonths(2), "受理通知书发文");
        if (!s(t, "regDate").isEmpty()) {
            LocalDate reg = LocalDate.parse(s(t, "regDate"));
            step(flow, reg.minusMonths(3), "初审公告");
            step(flow, reg, "注册公告");
            if ("已无效".equals(s(t, "st"))) step(flow, reg.plusYears(10), "注册商标无效");
        }
        if ("已驳回".equals(s(t, "st"))) step(flow, app.plusMonths(9), "驳回通知书发文");
        if (t.has("goods")) o.add("goods", goods);
        o.add("flow", flow);
        return o;
    }

    private static void step(JsonArray flow, LocalDate date, String name) {
        JsonObject x = new JsonObject();
        x.addProperty("flowDate", date.toString());
        x.addProperty("flowName", name);
        flow.add(x);
    }

    /** A gem entry joined with its on-sale trademark, as GemTMResult.GemTMItem / GemTMDetail. */
    JsonObject gem(JsonObject g) {
        JsonObject t = byPid(s(g, "pid"));
        JsonObject o = pick(new JsonObject(), g, "eid=eid", "pid=pid", "moral=moral", "details=details",
                "start_at=start", "end_at=end");
        pick(o, t, "sbid=no", "sbname=name");
        o.addProperty("sbbigclassid", s(t, "cls"));
        o.addProperty("sbprice", s(t.getAsJsonObject("sale"), "price"));
        JsonObject img = new JsonObject();
        img.addProperty("img", img(s(g, "img")));
        img.addProperty("sort", 1);
        o.add("index_imgs", img);
        o.addProperty("sbtypeid", "1");
        o.addProperty("status", "1");
        return o;
    }

    /** An ads entry as ADItem. */
    JsonObject adItem(JsonObject a) {
        JsonObject o = pick(new JsonObject(), a, "aid=aid", "atitle=atitle", "link=link", "hits=hits");
        o.addProperty("pic", img(s(a, "pic")));
        JsonObject remarks = new JsonObject();
        remarks.add("contents", a.get("remark"));
        o.add("remarks", remarks);
        return o;
    }
}
