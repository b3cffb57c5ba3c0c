package stubserver;

// Stands for the app's backend server (the Koin property "host"): a small HTTP server on loopback that keeps
// users, SMS codes, counts, favourites, history, VIP plans and orders in memory and searches songs.json.
// Every answer is the envelope {code, msg, data} (0 = success) with the field names of api/model/*.kt.
// Each song has LRC lyrics, a plain cover (PNG) and audio (WAV) under /media/ of the address it listens on: the
// recognition stand-in's tune for the songs it knows, a plain tone for the others. Fetching a song's audio is
// playing it: it goes to the top of the current user's recently-played list.
// POST bodies are JSON (or a form, when no interceptor turned it into JSON). The app sends no token, so a
// request acts for the user named by a "token" header or field, else for the one who logged in last.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.acrcloud.rec.ACRCloudRecognizer;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final int FREE_COUNT = 3, DAILY_GIFTS = 3;

    /** A code and message that become an error envelope. */
    static final class Fail extends RuntimeException {
        final int code, status;
        Fail(int code, String msg) { this(code, msg, 200); }
        Fail(int code, String msg, int status) { super(msg); this.code = code; this.status = status; }
    }

    static final class User {
        int id, loginType, usable = FREE_COUNT, giftsTaken;
        String token, mobile = "", openid = "", nickname, created = now(), giftDay = "", vipExpire = "";
        boolean everVip;
        final List<Map<String, Object>> favourites = new ArrayList<>();
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    private final List<Map<String, Object>> songs;
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final Random random = new Random();
    private User current;
    private int nextId = 1;
    private HttpServer server;
    private volatile boolean dropConnections;

    public StubServer() throws IOException {
        byte[] json;
        try (InputStream in = StubServer.class.getResourceAsStream("songs.json")) {
            json = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/stubserver/songs.json"));
        }
        songs = GSON.fromJson(new String(json, StandardCharsets.UTF_8), new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> s : songs) {
            s.put("id", ((Number) s.get("id")).intValue()); s.put("is_deleted", 0);
            s.put("lyric_content", "[00:00.00]" + s.get("title") + "\n[00:02.00]演唱：" + s.get("singer") + "\n[00:04.00]♪ " + s.get("title") + " ♪\n");
        }
    }

    /** Listens on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        String media = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
        for (Map<String, Object> s : songs) { s.put("song_url", media + "song/" + s.get("id") + ".wav"); s.put("img", media + "cover/" + s.get("id") + ".png"); }
        return server.getAddress().getPort();
    }

    public void stop() { if (server != null) server.stop(0); }

    /** While set, every request is closed with no answer. */
    public void setDropConnections(boolean drop) { dropConnections = drop; }

    /** The last SMS code sent to a phone (the console shows it too). */
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }

    /** What the payment stand-in would confirm: the order's user becomes VIP. */
    public synchronized void markPaid(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException(orderNo);
        order.put("paid", true);
        User u = (User) order.get("user");
        int days = (Integer) order.get("days");
        u.everVip = true;
        long from = Math.max(System.currentTimeMillis(), parse(u.vipExpire));
        u.vipExpire = format(new Date(from + days * 86400000L));
    }

    /** Adds a recognised song to the current user's history. */
    public synchronized void addHistory(int songId) { hear(user(null), songId); }

    private void handle(HttpExchange ex) throws IOException {
        if (dropConnections) { ex.close(); return; }
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/media/")) { media(ex, path); return; }
        if (path.equals("/agreement/service") || path.equals("/agreement/privacy")) {
            String title = path.endsWith("service") ? "服务协议" : "隐私协议";
            send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>（占位页面：协议正文由运营方提供。）</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        int status = 200;
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Map<String, String> p = params(ex);
            Object data;
            synchronized (this) { data = route(path, p, ex.getRequestHeaders().getFirst("token")); }
            env.put("code", 0); env.put("msg", "success"); env.put("data", data);
        } catch (Fail f) {
            status = f.status; env.put("code", f.code); env.put("msg", f.getMessage()); env.put("data", null);
        } catch (RuntimeException e) {
            status = 500; env.put("code", 500); env.put("msg", String.valueOf(e)); env.put("data", null);
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** /media/song/{id}.wav (a fetch counts as the current user playing it) or /media/cover/{id}.png. */
    private void media(HttpExchange ex, String path) throws IOException {
        boolean audio = path.startsWith("/media/song/");
        byte[] out;
        try {
            int id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
            String title;
            synchronized (this) {
                title = (String) song(id).get("title");
                if (audio && current != null) hear(current, id);
            }
            out = audio ? wav(title, id) : cover(id);
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, 200, audio ? "audio/wav" : "image/png", out);
    }

    /** 30 s of 8 kHz 16-bit mono WAV: the recognition stand-in's tune of the title over and over, else a tone. */
    static byte[] wav(String title, int id) {
        int rate = 8000;
        byte[] tune = ACRCloudRecognizer.referencePcm(title, rate), pcm = new byte[rate * 30 * 2];
        for (int at = 0; tune.length > 0 && at < pcm.length; at += tune.length) System.arraycopy(tune, 0, pcm, at, Math.min(tune.length, pcm.length - at));
        for (int i = 0; tune.length == 0 && i < pcm.length / 2; i++) {
            short v = (short) (6000 * Math.sin(2 * Math.PI * (200 + 20 * id) * i / rate));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length).put(pcm);
        return b.array();
    }

    /** A plain cover: one solid square, its colour picked by the song's id. */
    static byte[] cover(int id) throws IOException {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(id * 0.137f % 1f, 0.5f, 0.8f));
        g.fillRect(0, 0, 160, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        Map<String, String> p = new HashMap<>();
        if (body.startsWith("{")) {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            o.entrySet().forEach(e -> p.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else if (!body.isEmpty()) {
            for (String kv : body.split("&")) {
                int i = kv.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    private Object route(String path, Map<String, String> p, String token) {
        if (token == null) token = p.get("token");
        switch (path) {
            case "/login/guest": return login(newUser(0, "游客"));
            case "/login/wechat": {
                String code = require(p, "code");
                User u = find("openid", "wx-" + code);
                if (u == null) { u = newUser(1, "微信用户"); u.openid = "wx-" + code; }
                return login(u);
            }
            case "/login/sendSms": {
                String mobile = require(p, "mobile");
                if (!mobile.matches("1\\d{10}")) throw new Fail(1010, "手机号格式不正确");
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(mobile, code);
                System.out.println("[stub server] SMS code for " + mobile + ": " + code);
                return null;
            }
            case "/login/mobile": {
                String mobile = require(p, "mobile"), code = require(p, "code");
                if (!code.equals(smsCodes.get(mobile))) throw new Fail(1011, "验证码错误");
                smsCodes.remove(mobile);
                User u = find("mobile", mobile);
                if (u == null) { u = newUser(2, "用户" + mobile.substring(7)); u.mobile = mobile; }
                return login(u);
            }
            case "/login/logout": user(token); current = null; return new HashMap<>();
            case "/user/asset": return asset(user(token));
            case "/user/todayFreeNum": return todayNum(user(token));
            case "/user/deduct": {
                User u = user(token);
                if (!isVip(u)) {
                    if (u.usable <= 0) throw new Fail(1001, "可用次数不足");
                    u.usable--;
                }
                return asset(u);
            }
            case "/user/giveToday": {
                User u = user(token);
                if (today().equals(u.giftDay)) throw new Fail(1002, "今日已领取");
                if (u.giftsTaken >= DAILY_GIFTS) throw new Fail(1003, "免费次数已用完");
                u.giftDay = today(); u.giftsTaken++; u.usable++;
                return asset(u);
            }
            case "/song/hear": return hear(user(token), Integer.parseInt(require(p, "song_id")));
            case "/song/recently": {
                User u = user(token);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> h : u.history) { h.put("collect", favourite(u, (Integer) h.get("song_id")) != null); list.add(h); }
                return page(list, p);
            }
            case "/song/search": {
                User u = current != null || token != null ? user(token) : null;
                String kw = p.get("keyword") == null ? "" : p.get("keyword").toLowerCase();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> s : songs) {
                    if (kw.isEmpty() || (s.get("title") + " " + s.get("singer")).toLowerCase().contains(kw)) {
                        Map<String, Object> d = new LinkedHashMap<>(s);
                        d.put("collect", u != null && favourite(u, (Integer) s.get("id")) != null);
                        list.add(d);
                    }
                }
                return page(list, p);
            }
            case "/collect/toggle": {
                User u = user(token);
                int songId = Integer.parseInt(require(p, "id"));
                Map<String, Object> fav = favourite(u, songId);
                if (fav != null) u.favourites.remove(fav);
                else {
                    fav = record(u, song(songId));
                    fav.put("order", u.favourites.size() + 1);
                    fav.put("collect", true);
                    u.favourites.add(fav);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("collect", fav != null && u.favourites.contains(fav));
                return r;
            }
            case "/collect/list": {
                User u = user(token);
                List<Map<String, Object>> list = new ArrayList<>(u.favourites);
                list.sort((a, b) -> (Integer) a.get("order") - (Integer) b.get("order"));
                return page(list, p);
            }
            case "/collect/order": {
                User u = user(token);
                for (JsonObject o : GSON.fromJson(require(p, "orderData"), JsonObject[].class)) {
                    for (Map<String, Object> fav : u.favourites) {
                        if (fav.get("id").equals(o.get("id").getAsInt())) fav.put("order", Integer.parseInt(o.get("sort").getAsString()));
                    }
                }
                return null;
            }
            case "/vip/list": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("list", List.of(plan(1, "月度会员", "18.00", "30.00", 1, "month", 0), plan(2, "年度会员", "98.00", "360.00", 1, "year", 1), plan(3, "永久会员", "198.00", "998.00", 99, "year", 0)));
                return r;
            }
            case "/vip/order": {
                User u = user(token);
                int id = Integer.parseInt(require(p, "productId"));
                if (id < 1 || id > 3) throw new Fail(1020, "商品不存在");
                Map<String, Object> plan = ((List<Map<String, Object>>) ((Map<String, Object>) route("/vip/list", p, token)).get("list")).get(id - 1);
                Map<String, Object> o = new LinkedHashMap<>();
                String no = "NO" + System.currentTimeMillis() + orders.size();
                o.put("id", orders.size() + 1); o.put("order_no", no); o.put("customer_id", u.id);
                o.put("amount", plan.get("amount")); o.put("pay_amount", plan.get("amount")); o.put("pay_type", p.getOrDefault("payType", "2"));
                o.put("product_id", String.valueOf(id)); o.put("product_title", plan.get("title"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("pay_remain", plan.get("pay_remain")); info.put("pay_remain_unit", plan.get("pay_remain_unit"));
                o.put("product_info", info);
                o.put("app_client", "android"); o.put("channel", "stub"); o.put("version", "1.0");
                o.put("created_time", now()); o.put("updated_time", now());
                Map<String, Object> kept = new HashMap<>(o);
                kept.put("user", u); kept.put("paid", false);
                kept.put("days", "year".equals(plan.get("pay_remain_unit")) ? 365 * (Integer) plan.get("pay_remain") : 31);
                orders.put(no, kept);
                return o;
            }
            case "/vip/pay": {
                String no = require(p, "orderNo");
                Map<String, Object> o = orders.get(no);
                if (o == null || o.get("user") != user(token)) throw new Fail(1021, "订单不存在");
                if (Boolean.TRUE.equals(o.get("paid"))) throw new Fail(1022, "订单已支付");
                Map<String, Object> payData = new LinkedHashMap<>();
                payData.put("applyPayStr", "stubpay:order_no=" + no + "&amount=" + o.get("pay_amount"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("payData", payData); r.put("payId", o.get("id"));
                return r;
            }
            default: throw new Fail(404, "接口不存在: " + path, 404);
        }
    }

    private User newUser(int loginType, String nickname) {
        User u = new User();
        u.id = nextId++; u.loginType = loginType; u.nickname = nickname;
        return u;
    }

    private Map<String, Object> login(User u) {
        byToken.values().remove(u);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(u.token, u);
        current = u;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", u.id); r.put("token", u.token); r.put("login_type", u.loginType);
        r.put("nickname", u.nickname); r.put("head_img_url", ""); r.put("mobile", u.mobile);
        r.put("is_bind_wechat", !u.openid.isEmpty()); r.put("is_vip", isVip(u)); r.put("expire_time", u.vipExpire);
        r.put("score_count", 0); r.put("usable_count", u.usable);
        return r;
    }

    private User user(String token) {
        User u = token != null ? byToken.get(token) : current;
        if (u == null) throw new Fail(401, "未登录", 401);
        return u;
    }

    private User find(String field, String value) {
        for (User u : byToken.values()) if (value.equals("mobile".equals(field) ? u.mobile : u.openid)) return u;
        return null;
    }

    private static boolean isVip(User u) { return parse(u.vipExpire) > System.currentTimeMillis(); }

    private Map<String, Object> asset(User u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", u.id); r.put("play_time", ""); r.put("expire_time", u.vipExpire); r.put("is_ever_vip", u.everVip ? 1 : 0);
        r.put("usable_count", u.usable); r.put("score_count", 0); r.put("is_give", u.everVip ? 1 : 0);
        r.put("created_time", u.created); r.put("updated_time", now()); r.put("is_vip", isVip(u));
        return r;
    }

    private Map<String, Object> todayNum(User u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("is_today_give", today().equals(u.giftDay)); r.put("wait_num", DAILY_GIFTS - u.giftsTaken); r.put("total_num", DAILY_GIFTS);
        return r;
    }

    private Map<String, Object> hear(User u, int songId) {
        Map<String, Object> h = null;
        for (Map<String, Object> r : u.history) if (r.get("song_id").equals(songId)) h = r;
        if (h == null) { h = record(u, song(songId)); h.put("num", 0); }
        u.history.remove(h);
        u.history.add(0, h);
        h.put("num", (Integer) h.get("num") + 1);
        h.put("updated_time", now());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("total", u.history.size());
        return r;
    }

    private Map<String, Object> record(User u, Map<String, Object> song) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++); r.put("customer_id", u.id); r.put("song_id", song.get("id")); r.put("song", song);
        r.put("is_deleted", 0); r.put("created_time", now()); r.put("updated_time", now());
        return r;
    }

    private Map<String, Object> song(int id) {
        for (Map<String, Object> s : songs) if (s.get("id").equals(id)) return s;
        throw new Fail(1030, "歌曲不存在");
    }

    private static Map<String, Object> favourite(User u, int songId) {
        for (Map<String, Object> f : u.favourites) if (f.get("song_id").equals(songId)) return f;
        return null;
    }

    private static Map<String, Object> plan(int id, String title, String amount, String cross, int remain, String unit, int recommend) {
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, Object> asset = new LinkedHashMap<>();
        asset.put("usable_count", 9999);
        r.put("id", id); r.put("title", title); r.put("amount", amount); r.put("cross_amount", cross);
        r.put("asset_info", asset); r.put("intro", title + "，识曲不限次数"); r.put("is_recommend", recommend);
        r.put("pay_remain", remain); r.put("pay_remain_unit", unit); r.put("pay_type", 1);
        return r;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> p) {
        int page = Math.max(1, toInt(p.get("page"), 1)), size = Math.max(1, toInt(p.get("pageSize"), 10));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        r.put("total", all.size());
        return r;
    }

    private static String require(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + key);
        return v;
    }

    private static int toInt(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s); } catch (NumberFormatException e) { return def; }
    }

    private static String now() { return format(new Date()); }

    private static String today() { return now().substring(0, 10); }

    private static String format(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }

    private static long parse(String s) {
        try { return s == null || s.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime(); } catch (Exception e) { return 0; }
    }

    /** Runs the server until killed: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[stub server] listening on http://127.0.0.1:" + port + "/");
    }
}
