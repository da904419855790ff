/*
 * Each request under /web/ goes through handle. It merges the query string, the form body and the
 * path's key/value pairs into one parameter map, where a later source overwrites an earlier one.
 * It then routes by the first path segment to a PNG logo, an HTML page, or manage/loan. The result
 * is written by the class's own JSON writer inside the Code/Msg/Data/Success envelope, and a
 * thrown No becomes a refusal. Codes, accounts, tokens, entries and tap counts live in plain maps,
 * so getCode must come before register or rebuildPwd, and register before login or the tally
 * calls.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's server (both the "manage" and the "mdffx" address): every call of
 * http/IApi.java under /web/, answered in HttpResult's envelope. Accounts, tokens and tally entries
 * live in memory; the catalogue (categories, shop, loan market) is read from catalogue.tsv, and the
 * logos it names are drawn at logo/NAME.png.
 * Start: {@code java -cp target/classes server.StubServer PORT [--state 0|1]}.
 */
public class StubServer {

    /** A refusal: answered with Success false and this Code and Msg. */
    static class No extends RuntimeException {
        final String code;

        No(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final int port;
    private HttpServer http;
    /** appOpen's "stats": "0" hides the app's assets and loan tabs. */
    String state = "1";
    /** The stub's own address as the client reached it; replaces "{base}" in the catalogue. */
    private String base = "";
    private final Random random = new Random();
    private final Map<String, List<Map<String, Object>>> cat = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new HashMap<>(); // by phone
    private final Map<String, String> phoneById = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>(); // by phone
    private final Map<String, String> codes = new HashMap<>(); // phone -> last code handed out
    private final Map<String, String> tokens = new HashMap<>(); // token -> stat
    private final Map<String, List<Map<String, Object>>> entries = new HashMap<>(); // by uid, newest first
    private final Map<String, Integer> clicks = new HashMap<>();

    public StubServer(int port) {
        this.port = port;
        load();
    }

    public static void main(String[] args) {
        StubServer s = new StubServer(Integer.parseInt(args[0]));
        if (args.length > 2 && args[1].equals("--state")) {
            s.state = args[2];
        }
        s.start();
        System.out.println("StubServer on http://127.0.0.1:" + s.getPort() + "/web/ (appOpen stats " + s.state + ")");
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The default executor runs one exchange at a time, so the maps need no locking.
        http.createContext("/web/", x -> {
            try {
                handle(x);
            } finally {
                x.close();
            }
        });
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void load() {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("catalogue.tsv"), StandardCharsets.UTF_8))) {
            Map<String, String[]> heads = new HashMap<>();
            for (String line; (line = r.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                if (f[0].startsWith("@")) {
                    heads.put(f[0].substring(1), f);
                    continue;
                }
                String[] h = heads.get(f[0]);
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i < h.length; i++) {
                    boolean n = h[i].endsWith(":n");
                    String v = i < f.length ? f[i] : "";
                    row.put(n ? h[i].substring(0, h[i].length() - 2) : h[i],
                            !n ? v : v.contains(".") ? (Object) Double.valueOf(v) : (Object) Long.valueOf(v));
                }
                cat.computeIfAbsent(f[0], k -> new ArrayList<>()).add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        InputStream is = x.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = is.read(buf)) > 0; ) {
            in.write(buf, 0, n);
        }
        form(new String(in.toByteArray(), StandardCharsets.UTF_8), p);
        base = "http://" + x.getRequestHeaders().getFirst("Host") + "/web/";
        String[] s = x.getRequestURI().getPath().substring("/web/".length()).split("/");
        // Path segments after the call's name come in key/value pairs (appid/23/pid/7).
        for (int i = 3; i + 1 < s.length; i += 2) {
            p.put(s[i], s[i + 1]);
        }
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (s[0].equals("logo")) {
            type = "image/png";
            out = logo(s[s.length - 1]);
        } else if (s[0].equals("about") || s[0].equals("page")) {
            type = "text/html; charset=utf-8";
            out = ("<html><body><h1>" + (s[0].equals("about") ? "记账日记 · 关于我们" : "页面 " + s[s.length - 1])
                    + "</h1><p>Stub page</p></body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object data = s.length < 3 ? null : s[0].equals("api") ? manage(s[2], p) : s[0].equals("Api") ? loan(s[2], p) : null;
                if (data == null) {
                    throw new No("404", "no such call: " + x.getRequestURI().getPath());
                }
                env.put("count", data instanceof List ? ((List<?>) data).size() : 0);
                env.put("Code", "200");
                env.put("Msg", "成功");
                env.put("Data", data);
                env.put("Success", true);
            } catch (No e) {
                status = e.code.equals("404") ? 404 : 200;
                env.put("count", 0);
                env.put("Code", e.code);
                env.put("Msg", e.getMessage());
                env.put("Data", null);
                env.put("Success", false);
            }
            StringBuilder b = new StringBuilder();
            json(b, env);
            out = b.toString().getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The image at logo/NAME: one solid 48x48 square whose hue comes from the name's hash, spread
     * over the whole circle (Fibonacci hashing), so that neighbouring names get different colours.
     */
    private static byte[] logo(String name) throws IOException {
        float hue = ((name.hashCode() * 0x9E3779B9) >>> 8) / (float) (1 << 24);
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, Color.HSBtoRGB(hue, 0.6f, 0.85f));
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Calls of the "manage" address (api/...). Null means no such call. */
    private Object manage(String call, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        switch (call) {
            case "getToken": {
                String t = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                tokens.put(t, "0");
                return obj("Token", t);
            }
            case "active": {
                String t = p.getOrDefault("token", "");
                if (!tokens.containsKey(t)) {
                    throw new No("1", "设备token无效");
                }
                tokens.put(t, String.valueOf(num(p, "stat")));
                return num(p, "stat") == 1 ? "已激活" : "已停用";
            }
            case "getCode": {
                String num = p.getOrDefault("num", "");
                if (phone.isEmpty() || !hmacSha1(phone + num, "23").equalsIgnoreCase(p.getOrDefault("sign", ""))) {
                    throw new No("100", "安全验证错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                // No SMS exists here, so the code is handed back in the answer.
                return obj("Code", code, "Msg", "验证码已发送");
            }
            case "register": {
                if (users.containsKey(phone)) {
                    throw new No("102", "手机号已被注册");
                }
                checkCodeAndPassword(p, phone);
                String id = String.valueOf(users.size() + 1);
                users.put(phone, obj("Id", id, "Phone", phone, "Nickname", "", "Signature", "", "Budget", ""));
                phoneById.put(id, phone);
                passwords.put(phone, p.get("password"));
                return obj("Code", "200", "Msg", "注册成功");
            }
            case "login": {
                Map<String, Object> u = user(phone);
                if (!passwords.get(phone).equals(p.get("password"))) {
                    throw new No("1", "密码错误");
                }
                return obj("Id", u.get("Id"), "Phone", phone);
            }
            case "checkPhone":
                if (users.containsKey(phone)) {
                    throw new No("102", "手机号已被注册");
                }
                return "手机号可以注册";
            case "checkPhones":
                user(phone);
                return "手机号已注册";
            case "rebuildPwd":
                user(phone);
                checkCodeAndPassword(p, phone);
                passwords.put(phone, p.get("password"));
                return "密码已修改";
            case "editUser": {
                Map<String, Object> u = users.get(phoneById.get(p.getOrDefault("uid", "")));
                if (u == null) {
                    throw new No("1", "用户不存在");
                }
                String budget = p.get("budget");
                if (budget != null && !budget.matches("-?\\d*\\.?\\d+")) {
                    throw new No("1", "预算格式错误");
                }
                for (String k : new String[]{"nickname", "signature", "budget"}) {
                    if (p.containsKey(k)) {
                        u.put(Character.toUpperCase(k.charAt(0)) + k.substring(1), p.get(k));
                    }
                }
                return u;
            }
            case "getTitle":
                return cat.get("title").get(0);
            case "getMartketCate":
                return cat.get("shopcate");
            case "getMarketGoods":
                return page(where("goods", "Cid", p.get("cid")), num(p, "page"), num(p, "num"));
            case "getBanner":
                return cat.get("banner").get(0);
            case "getAbout":
                return cat.get("about").get(0);
            case "appOpen":
                return obj("stat", "1", "stats", state);
            case "getInex": {
                List<Map<String, Object>> l = where("cat", "Type", p.get("type"));
                if (l.isEmpty()) {
                    throw new No("1", "没有这种分类");
                }
                return l;
            }
            case "expend":
                return add(p, 1);
            case "income":
                return add(p, 2);
            case "loan":
                return add(p, 3);
            case "index":
                return page(entries.getOrDefault(p.getOrDefault("uid", ""), new ArrayList<>()), num(p, "page"), num(p, "num"));
            case "census": {
                List<Object> months = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    String month = YearMonth.now().minusMonths(i).toString();
                    double[] sum = new double[4];
                    for (Map<String, Object> e : month(p, month)) {
                        sum[(Integer) e.get("type")] += Double.parseDouble((String) e.get("money"));
                    }
                    // CountData reads expend and loan as ints.
                    months.add(obj("datetime", month, "income", sum[2], "expend", Math.round(sum[1]), "loan", Math.round(sum[3])));
                }
                return months;
            }
            case "censusDetail":
                return month(p, p.getOrDefault("day", ""));
            default:
                return null;
        }
    }

    /** Calls of the loan market ("mdffx") address (Api/...). Null means no such call. */
    private Object loan(String call, Map<String, String> p) {
        switch (call) {
            case "nav":
                return page(where("nav", "Bid", p.get("bid")), num(p, "page"), num(p, "num"));
            case "getPosition1": {
                // Positions 2 to 4 are one LoanFiveBean each; position 5 is the ad dialog's AlertBean list.
                List<Map<String, Object>> l = where("pos", "Position", p.get("position"));
                if (l.isEmpty()) {
                    throw new No("1", "暂无数据");
                }
                return num(p, "position") == 5 ? l : l.get(0);
            }
            case "indexList1":
                return cat.get("indexlist").get(0);
            case "lists": {
                List<Map<String, Object>> l = where("list", "ListId", p.get("listid"));
                if (l.isEmpty()) {
                    throw new No("1", "列表不存在");
                }
                return l.get(0);
            }
            case "listProduct":
                return page(where("prod", "ListId", p.get("listid")), num(p, "offset"), num(p, "length"));
            case "productList": {
                // 0 leaves a filter open: amount range, type and sort.
                List<Map<String, Object>> l = new ArrayList<>();
                int min = num(p, "min"), max = num(p, "max"), type = num(p, "typeid"), sort = num(p, "sortid");
                for (Map<String, Object> r : cat.get("prod")) {
                    if ((min == 0 || (Long) r.get("MaxAmount") >= min) && (max == 0 || (Long) r.get("MinAmount") <= max)
                            && (type == 0 || (Long) r.get("TypeId") == type) && (sort == 0 || (Long) r.get("SortId") == sort)) {
                        l.add(r);
                    }
                }
                return page(l, num(p, "offset"), num(p, "length"));
            }
            case "productDetail": {
                List<Map<String, Object>> l = where("prod", "Id", p.get("pid"));
                if (l.isEmpty()) {
                    throw new No("1", "产品不存在");
                }
                return l.get(0);
            }
            case "alertCounts1":
                return click(call, "aid", p);
            case "addForP":
                return click(call, "pid", p);
            case "index": // tracking of taps: pid (bottom list), tbid (banner), mbid (tabs)
                for (String k : new String[]{"pid", "tbid", "mbid"}) {
                    if (p.containsKey(k)) {
                        return click(call, k, p);
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /** Counts a tap on the thing that key names in this call; answers the new count. */
    private String click(String call, String key, Map<String, String> p) {
        String k = call + "/" + key + "/" + num(p, key);
        clicks.merge(k, 1, Integer::sum);
        return String.valueOf(clicks.get(k));
    }

    private void checkCodeAndPassword(Map<String, String> p, String phone) {
        if (codes.get(phone) == null || !codes.get(phone).equals(p.get("code"))) {
            throw new No("1", "验证码错误");
        }
        if (p.getOrDefault("password", "").isEmpty()) {
            throw new No("1", "密码不能为空");
        }
        codes.remove(phone);
    }

    private Map<String, Object> user(String phone) {
        Map<String, Object> u = users.get(phone);
        if (u == null) {
            throw new No("107", "手机号码不存在");
        }
        return u;
    }

    /** Stores an entry of type 1 pay, 2 income or 3 loan in a category of that type. */
    private String add(Map<String, String> p, int type) {
        String uid = p.getOrDefault("uid", "");
        if (!phoneById.containsKey(uid)) {
            throw new No("1", "请先登录");
        }
        List<Map<String, Object>> c = where("cat", "Id", p.get("tid"));
        if (c.isEmpty() || (Long) c.get(0).get("Type") != type) {
            throw new No("1", "分类错误");
        }
        String money = p.getOrDefault("money", "");
        String day = p.getOrDefault("addtime", "");
        if (!money.matches("\\d+(\\.\\d*)?|\\.\\d+")) {
            throw new No("1", "金额格式错误");
        }
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new No("1", "日期格式错误");
        }
        List<Map<String, Object>> l = entries.computeIfAbsent(uid, k -> new ArrayList<>());
        l.add(0, obj("money", money, "addtime", day, "type", type, "name", c.get(0).get("Name"),
                "logo", c.get(0).get("Logo"), "remark", p.getOrDefault("remark", "")));
        // Newest day first; the sort is stable, so within a day the latest entry stays first.
        l.sort((a, b) -> ((String) b.get("addtime")).compareTo((String) a.get("addtime")));
        return "记账成功";
    }

    /** The user's entries of one month ("yyyy-MM"), newest first. */
    private List<Map<String, Object>> month(Map<String, String> p, String month) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> e : entries.getOrDefault(p.getOrDefault("uid", ""), Collections.emptyList())) {
            if (((String) e.get("addtime")).startsWith(month + "-")) {
                l.add(e);
            }
        }
        return l;
    }

    private List<Map<String, Object>> where(String kind, String field, String value) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : cat.get(kind)) {
            if (String.valueOf(r.get(field)).equals(value)) {
                l.add(r);
            }
        }
        return l;
    }

    /** Page n (0 and 1 both mean the first) of size rows. */
    private static List<Object> page(List<?> l, int n, int size) {
        int from = Math.min(l.size(), (Math.max(n, 1) - 1) * Math.max(size, 0));
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + Math.max(size, 0))));
    }

    private static int num(Map<String, String> p, String k) {
        try {
            return Integer.parseInt(p.getOrDefault(k, "0"));
        } catch (NumberFormatException e) {
            throw new No("1", "参数错误: " + k);
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static String hmacSha1(String value, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder b = new StringBuilder();
            for (byte x : mac.doFinal(value.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void json(StringBuilder b, Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else if (o instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(sep);
                json(b, e.getKey());
                b.append(':');
                json(b, e.getValue());
                sep = ",";
            }
            b.append(sep.equals("{") ? "{}" : "}");
        } else if (o instanceof List) {
            String sep = "[";
            for (Object e : (List<?>) o) {
                b.append(sep);
                json(b, e);
                sep = ",";
            }
            b.append(sep.equals("[") ? "[]" : "]");
        } else {
            b.append('"');
            for (char c : o.toString().replace("{base}", base).toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                } else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                } else {
                    b.append(c);
                }
            }
            b.append('"');
        }
    }
}
