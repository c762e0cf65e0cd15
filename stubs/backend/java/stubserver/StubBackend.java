// Stand-in for the app's servers: ItalWebApi2Service (/ital/), CRMV2Service (/crm/), SbiprService (/sbipr/),
// SbCloudService (/sbcloud/) and Aliyun OSS PutObject (path style /<bucket>/<key>), all on one local port.
package stubserver;

import static stubserver.ItalApi.v;
import static stubserver.StubState.pick;
import static stubserver.StubState.s;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.*;

public class StubBackend {
    private static final Map<String, String> PREFIXES = Map.of("italwebapi2", "ital", "crmv2", "crm", "sbipr", "sbipr", "sbcloud", "sbcloud");
    private final HttpServer server;
    private final StubState st;
    private final ItalApi ital;

    private StubBackend(HttpServer server, StubState st) {
        this.server = server;
        this.st = st;
        this.ital = new ItalApi(st);
    }

    /** Starts on a free port of 127.0.0.1 with the data of stubs/backend/data.json (relative to the working directory). */
    public static StubBackend start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject();
            StubBackend b = new StubBackend(server, new StubState(data, "http://127.0.0.1:" + server.getAddress().getPort() + "/mgrx/"));
            server.createContext("/", b::handle);
            server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of "italwebapi2", "crmv2", "sbipr", "sbcloud" (ending in "/"), or the "oss" endpoint. */
    public String url(String service) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        if ("oss".equals(service)) return base;
        if (!PREFIXES.containsKey(service)) throw new IllegalArgumentException(service);
        return base + "/" + PREFIXES.get(service) + "/";
    }

    private Map<String, String> props() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String s : List.of("italwebapi2", "crmv2", "sbipr", "sbcloud", "oss")) m.put("searchsb86.url." + s, url(s));
        return m;
    }

    public void pointApp() {
        props().forEach(System::setProperty);
    }

    public static void main(String[] args) {
        StringBuilder opts = new StringBuilder("JVM options for the app:");
        start().props().forEach((k, url) -> {
            System.out.println(k.substring(15) + ": " + url);
            opts.append(" -D").append(k).append('=').append(url);
        });
        System.out.println(opts);
    }

    /** Last unused SMS code sent to phone, or null. */
    public String smsCode(String phone) {
        return st.smsCodes.get(phone);
    }

    /** Form fields of each lead; "api" names the endpoint (wap/v1/app/ctels or system-app/addx). */
    public List<Map<String, String>> leads() {
        return Collections.unmodifiableList(st.leads);
    }

    /** Releases per phone, newest first, as listed by searchm/userproductlist (sbstates 1 = audited). */
    public Map<String, List<JsonObject>> releases() {
        return Collections.unmodifiableMap(st.releases);
    }

    /** Uploaded OSS objects by "<bucket>/<key>". */
    public Map<String, byte[]> objects() {
        return Collections.unmodifiableMap(st.objects);
    }

    /** Cancelled accounts: phone to reason. */
    public Map<String, String> unregisteredPhones() {
        return Collections.unmodifiableMap(st.unregistered);
    }

    public List<Map<String, String>> saveLogs() {
        return Collections.unmodifiableList(st.saveLogs);
    }

    /** The data set the answers are built from (data.json); what a test changes in it shows in later answers. */
    public JsonObject data() {
        return st.data;
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static String md5(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            String service = slash < 0 ? "" : path.substring(1, slash), rest = slash < 0 ? "" : path.substring(slash + 1);
            if (!PREFIXES.containsValue(service)) {
                oss(ex, path, body);
                return;
            }
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), p);
            JsonObject out;
            synchronized (st) {
                switch (service) {
                    case "ital": out = ital.handle(rest, p); break;
                    case "crm": out = crm(rest, p); break;
                    default: out = ipr("sbcloud".equals(service), rest, p, ex.getRequestHeaders().getFirst("authKey"));
                }
            }
            int code = out == null ? 404 : 200;
            if (out == null) out = "ital".equals(service) ? ItalApi.err("接口不存在") : env("code", 404, "crm".equals(service) ? "msg" : "message", "接口不存在", null);
            send(ex, code, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static JsonObject env(String codeKey, int code, String msgKey, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty(codeKey, code);
        o.addProperty(msgKey, msg);
        if (data != null) o.add("data", data);
        return o;
    }

    /** CRMV2Service: {code, msg, data}, success 200. */
    private JsonObject crm(String path, Map<String, String> p) {
        switch (path) {
            case "system-app/business-type":
                return env("code", 200, "msg", "", st.data.get("businessTypes"));
            case "system-app/save-log":
                if (v(p, "token").isEmpty() || v(p, "action").isEmpty()) return env("code", 400, "msg", "参数错误", null);
                st.saveLogs.add(new HashMap<>(p));
                return env("code", 200, "msg", "ok", null);
            case "system-app/addx":
                if (!isPhone(v(p, "utel"))) return env("code", 400, "msg", "手机号码格式不正确", null);
                Map<String, String> lead = new HashMap<>(p);
                lead.put("api", "system-app/addx");
                st.leads.add(lead);
                return env("code", 200, "msg", "提交成功", null);
            default:
                return null;
        }
    }

    /** SbiprService / SbCloudService: {code, message, data}, success 200; SbCloud answers token errors with 1110/1111. */
    private JsonObject ipr(boolean cloud, String path, Map<String, String> p, String authKey) {
        String phone = v(p, "phone");
        switch (path) {
            case "base/login": {
                if (!st.authed(phone, p.get("access_token"))) return tokenError(cloud, v(p, "access_token").isEmpty());
                JsonObject data = pick(new JsonObject(), st.login(phone), "uid=uid", "phone=phone", "token=token");
                data.addProperty("authKey", st.issue(phone));
                return env("code", 200, "message", "登录成功", data);
            }
            case "activity/index": {
                if (authKey != null && !authKey.isEmpty() && !st.tokens.containsKey(authKey)) return tokenError(cloud, false);
                String kw = v(p, "keyword");
                JsonArray list = new JsonArray();
                for (JsonElement e : st.data.getAsJsonArray("activities")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!s(a, "title").contains(kw) && !s(a, "keywords").contains(kw)) continue;
                    JsonObject o = pick(new JsonObject(), a, "id=id", "title=title", "activity_url=activity_url",
                            "description=description", "start_time=start_time", "end_time=end_time");
                    o.addProperty("activity_picture", st.img(s(a, "pic")));
                    list.add(o);
                }
                return env("code", 200, "message", list.size() == 0 ? "暂无活动" : "", list);
            }
            case "user/getcoupon": {
                if (authKey == null || !st.tokens.containsKey(authKey)) return tokenError(cloud, authKey == null || authKey.isEmpty());
                JsonArray list = new JsonArray();
                for (JsonElement e : st.data.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("coupon_picture", st.img(s(c, "coupon_picture")));
                    list.add(c);
                }
                return env("code", 200, "message", "", list);
            }
            default:
                return null;
        }
    }

    private static JsonObject tokenError(boolean cloud, boolean missing) {
        if (!cloud) return env("code", 401, "message", "登录已失效，请重新登录", null);
        return env("code", missing ? 1110 : 1111, "message", missing ? "token不能为空" : "token无效", null);
    }

    /** OSS: PUT stores the object and answers 200 with its ETag; GET returns a stored object. */
    private void oss(HttpExchange ex, String path, byte[] body) throws IOException {
        String key = path.substring(1), requestId = st.hex(12);
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        String error = null;
        if ("PUT".equals(ex.getRequestMethod())) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (key.indexOf('/') > 0 && auth != null && auth.startsWith("OSS ")) {
                st.objects.put(key, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
                send(ex, 200, null, new byte[0]);
                return;
            }
            error = auth == null || !auth.startsWith("OSS ") ? "AccessDenied" : "InvalidObjectName";
        } else if ("GET".equals(ex.getRequestMethod()) && st.objects.containsKey(key)) {
            send(ex, 200, "application/octet-stream", st.objects.get(key));
            return;
        }
        if (error == null) error = "NoSuchKey";
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + error + "</Code><Message>" + error
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(ex, "AccessDenied".equals(error) ? 403 : "NoSuchKey".equals(error) ? 404 : 400, "application/xml",
                xml.getBytes(StandardCharsets.UTF_8));
    }
}
