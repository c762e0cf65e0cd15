// Stand-in for the ItalWebApi2Service server (network/ItalWebApi2Service.java): envelope {status, msg, result}, success 0.
package stubserver;

import static stubserver.StubState.pick;
import static stubserver.StubState.s;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

final class ItalApi {
    private static final String TOKEN_ERROR = "access_token无效，请重新登录";
    private final StubState st;

    ItalApi(StubState st) {
        this.st = st;
    }

    static JsonObject ok(String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        if (result != null) o.add("result", result);
        return o;
    }

    static JsonObject err(String msg) {
        JsonObject o = ok(msg, null);
        o.addProperty("status", 1);
        return o;
    }

    JsonObject handle(String path, Map<String, String> p) {
        switch (path) {
            case "sms/send": return smsSend(p);
            case "sms/simple-send":
                if (!StubBackend.isPhone(v(p, "tel"))) return err("手机号码格式不正确");
                st.sendCode(v(p, "tel"));
                return ok("发送成功", null);
            case "sms/sendcheck":
                if (!st.checkCode(v(p, "tell"), v(p, "code"))) return err("验证码错误");
                st.verified.add(v(p, "tell"));
                return ok("验证成功", null);
            case "pc/v1/mem/login": return StubBackend.isPhone(v(p, "tel")) && st.checkCode(v(p, "tel"), v(p, "code"))
                    ? loginResult(v(p, "tel")) : err("验证码错误");
            case "pc/v1/mem/ulogin": return v(p, "userpass").equals(s(st.data.getAsJsonObject("passwordAccounts"), v(p, "username")))
                    && !v(p, "userpass").isEmpty() ? loginResult(v(p, "username")) : err("用户名或密码错误");
            case "pc/v1/mem/unregister": return unregister(p);
            case "pc/v1/adv": return ads(p);
            case "pc/v1/adv/sbadvlist": return classAds(p, false);
            case "pc/v1/adv/sbadvindex": return classAds(p, true);
            case "pc/v1/product/search": return productSearch(p);
            case "pc/v1/product/getone": {
                JsonObject t = st.byPid(v(p, "pid"));
                return t == null ? err("商品不存在") : ok("", st.product(t));
            }
            case "pc/v1/product/searchm": return releases(p, 0);
            case "pc/v1/product/userproductlist": return releases(p, 1);
            case "pc/v1/product/moreaddcheck": return submit(p);
            case "pc/v1/product/searchelite": return gems(p);
            case "wap/v1/app/ctels": return lead(p);
            case "producthold/search": {
                JsonObject t = st.byNo(v(p, "numbers"));
                int cls = num(v(p, "bigclass"), 0);
                return t == null || cls > 0 && t.get("cls").getAsInt() != cls ? err("未查询到该商标信息") : ok("", st.brandDetail(t));
            }
            case "producthold/seachsbstatus": return statusSearch(p);
            case "producthold/searchsqrlist": return proposers(p);
            case "producthold/searchsqrtmlist": return brandList(p, "pagenum", t -> s(st.applicant(t), "cn").equals(v(p, "cnname"))
                    && (v(p, "cardnumber").isEmpty() || s(st.applicant(t), "idCardNo").equals(v(p, "cardnumber"))));
            case "producthold/searchtwo": return brandList(p, "pagesize", t -> inClass(t, v(p, "bigclass"))
                    && ("2".equals(v(p, "searchtype")) ? s(t, "no").startsWith(v(p, "search_keys")) : s(t, "name").contains(v(p, "search_keys"))));
            case "pc/v1/dbnews/gets": {
                JsonObject n = st.data.getAsJsonObject("news").getAsJsonObject(v(p, "cid"));
                if (n == null) return err("文章不存在");
                JsonObject r = pick(new JsonObject(), n, "contitle=title", "content=html");
                r.addProperty("cid", v(p, "cid"));
                return ok("", r);
            }
            case "common/appver": return version(p);
            case "order/member-order": return orders(p);
            default: return null;
        }
    }

    static String v(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null) return p.get(k).trim();
        return "";
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JsonArray page(List<JsonObject> all, Map<String, String> p, String sizeKey, int defSize) {
        long size = Math.max(1, num(v(p, sizeKey), defSize)), from = (Math.max(1, num(v(p, "page"), 1)) - 1) * size;
        JsonArray a = new JsonArray();
        for (long i = from; i < Math.min(all.size(), from + size); i++) a.add(all.get((int) i));
        return a;
    }

    static JsonObject list(String key, List<JsonObject> all, JsonArray page) {
        JsonObject o = new JsonObject();
        o.add(key, page);
        o.addProperty("count", String.valueOf(all.size()));
        return o;
    }

    private static boolean match(JsonObject t, String kw) {
        return kw.isEmpty() || s(t, "name").contains(kw) || s(t, "no").startsWith(kw);
    }

    /** cls: one class or several joined by commas; 0 or empty is every class. */
    private static boolean inClass(JsonObject t, String cls) {
        for (String c : cls.split(",")) if (num(c, 0) <= 0 || t.get("cls").getAsInt() == num(c, 0)) return true;
        return false;
    }

    private JsonObject smsSend(Map<String, String> p) {
        String tel = v(p, "tell");
        if (!StubBackend.isPhone(tel)) return err("手机号码格式不正确");
        if (!StubBackend.md5(("SIGN_KEY_PLACEHOLDER" + tel + "|" + v(p, "zt") + v(p, "time")).getBytes(StandardCharsets.UTF_8))
                .equalsIgnoreCase(v(p, "token"))) return err("签名错误");
        st.sendCode(tel);
        return ok("验证码已发送", null);
    }

    private JsonObject loginResult(String phone) {
        JsonObject u = st.login(phone), r = pick(new JsonObject(), u, "uid=uid", "username=phone", "usermob=phone", "token=token");
        r.addProperty("groupid", "1");
        return ok("登录成功", r);
    }

    private JsonObject unregister(Map<String, String> p) {
        String tel = v(p, "tel");
        if (!st.users.containsKey(tel)) return err("账号不存在");
        if (!st.verified.remove(tel)) return err("请先完成短信验证");
        st.unregister(tel, v(p, "reason"));
        return ok("注销成功", null);
    }

    private JsonObject ads(Map<String, String> p) {
        JsonArray src = st.data.getAsJsonObject("ads").getAsJsonArray(v(p, "lid")), data = new JsonArray();
        int max = num(v(p, "pagesum"), Integer.MAX_VALUE);
        for (int i = 0; src != null && i < Math.min(max, src.size()); i++) data.add(st.adItem(src.get(i).getAsJsonObject()));
        JsonObject r = new JsonObject();
        r.add("data", data);
        return ok("", r);
    }

    private JsonObject classAds(Map<String, String> p, boolean withTitles) {
        List<JsonObject> all = new ArrayList<>();
        if (num(v(p, "lid"), 0) == 129)
            for (JsonElement pid : st.data.getAsJsonArray("classAds")) {
                JsonObject t = st.byPid(pid.getAsString());
                if (inClass(t, v(p, "bigclassid"))) all.add(st.product(t));
            }
        JsonObject r = list("data", all, page(all, p, "page_size", 20));
        r.addProperty("count", all.size());
        r.addProperty("big_classid", num(v(p, "bigclassid"), 0));
        if (withTitles) {
            TreeMap<Integer, String> titles = new TreeMap<>();
            for (JsonObject t : st.trademarks)
                if (t.has("sale")) titles.put(t.get("cls").getAsInt(), st.className(t.get("cls").getAsInt()));
            JsonObject ct = new JsonObject();
            titles.forEach((k, name) -> ct.addProperty(String.valueOf(k), name));
            r.add("class_title", ct);
        }
        return ok("", r);
    }

    private JsonObject productSearch(Map<String, String> p) {
        String kw = v(p, "search_keys", "name"), cls = v(p, "bigclassid", "bigclass"), fields = v(p, "fields");
        Set<String> ids = p.containsKey("sbid") ? new HashSet<>(Arrays.asList(v(p, "sbid").split(","))) : null;
        boolean hot = "c".equals(v(p, "show"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : st.trademarks)
            if (t.has("sale") && (ids == null || ids.contains(s(t, "no"))) && match(t, kw) && inClass(t, cls)
                    && (!hot || t.getAsJsonObject("sale").get("hot").getAsInt() == 1)) all.add(st.product(t));
        if (hot) all.sort(Comparator.comparingInt((JsonObject o) -> -o.get("sbhits").getAsInt()));
        JsonArray items = page(all, p, "page_size", 20);
        if (!fields.isEmpty())
            for (JsonElement e : items) e.getAsJsonObject().keySet().retainAll(Arrays.asList(fields.split(",")));
        return ok("", list("info", all, items));
    }

    private JsonObject releases(Map<String, String> p, int audited) {
        if (!st.authed(v(p, "username"), p.get("access_token"))) return err(TOKEN_ERROR);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : st.releases.getOrDefault(v(p, "username"), List.of()))
            if (r.get("sbstates").getAsInt() == audited) all.add(r);
        return ok("", list("info", all, page(all, p, "page_size", 10)));
    }

    private JsonObject submit(Map<String, String> p) {
        String user = v(p, "username");
        if (!st.authed(user, p.get("access_token"))) return err(TOKEN_ERROR);
        List<JsonObject> items = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(new String(Base64.getMimeDecoder().decode(v(p, "data")),
                    StandardCharsets.UTF_8)).getAsJsonArray()) items.add(e.getAsJsonObject().deepCopy());
        } catch (RuntimeException e) {
            return err("发布数据格式错误");
        }
        if (items.isEmpty()) return err("发布数据为空");
        for (JsonObject r : items) {
            if (s(r, "sbid").isEmpty() || s(r, "sbname").isEmpty()) return err("商标注册号和名称不能为空");
            for (JsonObject m : st.releases.getOrDefault(user, List.of()))
                if (s(m, "sbid").equals(s(r, "sbid"))) return err("商标" + s(r, "sbid") + "已发布，请勿重复提交");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonObject r : items) {
            r.addProperty("sbadddate", now);
            st.addRelease(user, r, 0);
        }
        JsonObject r = new JsonObject();
        r.addProperty("count", items.size());
        return ok("", r);
    }

    private JsonObject gems(Map<String, String> p) {
        JsonArray gems = st.data.getAsJsonArray("gems");
        if (p.containsKey("eid")) {
            for (JsonElement g : gems)
                if (s(g.getAsJsonObject(), "eid").equals(v(p, "eid"))) {
                    JsonObject r = new JsonObject();
                    r.add("info", st.gem(g.getAsJsonObject()));
                    return ok("", r);
                }
            return err("未获取到有效数据");
        }
        String key = v(p, "bigclassid");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement g : gems) {
            JsonObject t = st.byPid(s(g.getAsJsonObject(), "pid"));
            if (key.matches("\\d*") ? inClass(t, key) : match(t, key)) all.add(st.gem(g.getAsJsonObject()));
        }
        return ok("", list("info", all, page(all, p, "page_size", 10)));
    }

    private JsonObject lead(Map<String, String> p) {
        if (!StubBackend.isPhone(v(p, "phone"))) return err("请输入正确的手机号码");
        Map<String, String> lead = new HashMap<>(p);
        lead.put("api", "wap/v1/app/ctels");
        st.leads.add(lead);
        JsonObject r = new JsonObject();
        r.addProperty("id", st.leads.size());
        return ok("提交成功", r);
    }

    private JsonObject statusSearch(Map<String, String> p) {
        String kw = v(p, "sbname"), status = v(p, "statusname");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : st.trademarks)
            if (match(t, kw) && inClass(t, v(p, "bigclassid")) && (status.isEmpty() || status.equals(s(t, "st"))))
                all.add(st.brandsItem(t));
        return ok("", page(all, p, "page_size", 12));
    }

    private JsonObject proposers(Map<String, String> p) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : st.applicants.values()) {
            if (!s(a, "cn").contains(v(p, "search_keys"))) continue;
            int n = 0;
            for (JsonObject t : st.trademarks) if (s(t, "ap").equals(s(a, "id"))) n++;
            JsonObject o = pick(new JsonObject(), a, "applicantCn=cn", "idCardNo=idCardNo", "addressCn=addr");
            o.addProperty("allTmCount", String.valueOf(n));
            all.add(o);
        }
        all.sort(Comparator.comparing((JsonObject o) -> s(o, "applicantCn")));
        return ok("", brandListResult(all, page(all, p, "pagesize", 12)));
    }

    private JsonObject brandList(Map<String, String> p, String sizeKey, Predicate<JsonObject> filter) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : st.trademarks) if (filter.test(t)) all.add(st.brandItem(t));
        return ok("", brandListResult(all, page(all, p, sizeKey, 12)));
    }

    /** BrandList.Result / Proposer result: {allRecords, results}. */
    private static JsonObject brandListResult(List<JsonObject> all, JsonArray page) {
        JsonObject r = new JsonObject();
        r.addProperty("allRecords", String.valueOf(all.size()));
        r.add("results", page);
        return r;
    }

    private JsonObject version(Map<String, String> p) {
        JsonObject best = null;
        for (JsonElement e : st.data.getAsJsonArray("appVersions")) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "t").equals(v(p, "t")) && s(a, "title").equals(v(p, "title"))
                    && (best == null || a.get("versions").getAsInt() > best.get("versions").getAsInt())) best = a;
        }
        if (best == null) return err("暂无版本信息");
        JsonObject r = new JsonObject();
        r.add("info", pick(new JsonObject(), best, "status=status", "name=name", "versions=versions", "type=type",
                "content=content", "force_update=force_update", "stall_package=stall_package"));
        return ok("", r);
    }

    private JsonObject orders(Map<String, String> p) {
        if (!st.authed(v(p, "username"), p.get("access_token"))) return err(TOKEN_ERROR);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.remove("phone").getAsString().equals(v(p, "mobile"))) mine.add(o);
        }
        if (p.containsKey("register_no")) {
            for (JsonObject o : mine)
                if (s(o, "register_no").equals(v(p, "register_no"))
                        && (v(p, "business_type").isEmpty() || s(o, "businesstype_id").equals(v(p, "business_type")))) {
                    o.add("order_status", st.data.getAsJsonObject("orderSteps"));
                    return ok("", o);
                }
            return ok("", null);
        }
        TreeMap<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject o : mine) {
            o.remove("new_process");
            groups.computeIfAbsent(s(o, "add_time").substring(0, 7), k -> new JsonArray()).add(o);
        }
        JsonArray r = new JsonArray();
        groups.forEach((time, data) -> {
            JsonObject g = new JsonObject();
            g.addProperty("time", time);
            g.add("data", data);
            r.add(g);
        });
        return ok("", r);
    }
}
