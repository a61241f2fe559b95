/*
 * Stands in for the app's back-end server, which can't be had here: the HTTP API that
 * api/ApiService declares (paths of api/ApiEndpoints, under BASE_URL). It runs in-process on a
 * free loopback port (start() answers the base URL to store as the "baseUrl" preference), keeps
 * users, logins and everything the app stores in memory, and answers in the envelope the app reads
 * ({"code", "message", "data"}: 200 success, 2012 login expired, 2004 another device logged in,
 * 3008 work deleted, 500 any other refusal). What only the operator's back office makes comes from
 * data.json beside this file (on the class path). It also serves the files that the Qiniu
 * replacement stores, under the domain it hands out with the upload token, and the agreement pages
 * (web/agreement/N) that the app opens in its web view. Payment is a billing
 * stand-in: an order can be made, and no payment is ever taken, so every payment query answers
 * failed (payStatus 3; 2 would be paid).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StandInServer {
    /**
     * Envelope codes. need() throws only FAIL; work() throws WORKS_GONE; Req throws LOGIN_EXPIRED
     * or OTHER_DEVICE. Any code other than OK reaches the app as a reply with no data.
     */
    static final int OK = 200, FAIL = 500, LOGIN_EXPIRED = 2012, OTHER_DEVICE = 2004, WORKS_GONE = 3008;

    /** Where the Qiniu replacement stores uploads: the directory of com.qiniu.android.storage.UploadManager.uploadDir. */
    public static File uploadDir = new File(System.getProperty("java.io.tmpdir"), "qiniu-uploads");

    /**
     * Null until start() has run. It is both the once-only flag for start() and the prefix of
     * every URL the server hands out: the upload domain, upload URLs and the API base.
     */
    static String root;
    /**
     * Parsed from data.json once, in start(). It is not read-only: POST "topic" appends to its
     * topics array, so topics created by users live here too.
     */
    static JSONObject data;
    /**
     * One counter for ids of every kind: users, works, records, messages, likes, notes, desks and
     * orders. Because likes and liked() key on bizId alone, a work and a comment never share an
     * id. id() pre-increments, so the first id handed out is 1001.
     */
    static int seq = 1000;
    static final Random random = new Random();
    /**
     * Maps each mobile to the last SMS code sent to it. A new send overwrites the old code, and
     * checkCode() removes it on success, so each code works once. lastCode() reads this map
     * without taking the class lock that every route runs under.
     */
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    /**
     * Mobiles that passed a code check but have no account yet. Only these may register, and
     * register removes the entry.
     */
    static final Set<String> verified = new HashSet<>();
    /**
     * User id to user row. Insertion order is kept, so iteration follows registration order.
     */
    static final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    /**
     * Access token to user id. login() first drops every older token of the user, so each user
     * holds at most one live token.
     */
    static final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Token to the deviceId sent in the Authentication header when that token was issued. login()
     * reads it to decide how an older token is revoked.
     */
    static final Map<String, String> devices = new HashMap<>();
    /**
     * Tokens replaced by a later login, mapped to the code their next use answers. LOGIN_EXPIRED
     * means the later login came from the same device; OTHER_DEVICE means it came from elsewhere.
     * Entries are never removed.
     */
    static final Map<String, Integer> revoked = new HashMap<>();
    /**
     * The stored rows, one JSONObject each. records holds both comments (kind "comment") and
     * reviews (kind "review"). likes covers works and records alike, keyed by bizId. messages is
     * every user's notification inbox. Routes always filter these lists through where(), so
     * sorting a result never reorders the stored list.
     */
    static final List<JSONObject> works = new ArrayList<>(), records = new ArrayList<>(), likes = new ArrayList<>(),
            votes = new ArrayList<>(), collects = new ArrayList<>(), follows = new ArrayList<>(), notes = new ArrayList<>(),
            messages = new ArrayList<>(), desks = new ArrayList<>(), deskMsgs = new ArrayList<>(), orders = new ArrayList<>(),
            studies = new ArrayList<>(), kitComments = new ArrayList<>(), questions = new ArrayList<>(), feedback = new ArrayList<>();
    /**
     * User id to that user's desk state {status, deskNo}. Status 0 is idle, 1 is waiting for a
     * match, 3 is matched but the desk not yet viewed, and 5 is viewed. Status 6 means the round
     * has ended, 7 means locked after missing the targets, and 8 means caught up. Apply is allowed
     * only from 0 or 8.
     */
    static final Map<Integer, JSONObject> deskOf = new HashMap<>();
    /**
     * Users waiting for a desk mate, oldest first. The next applicant is paired with the first
     * entry that is not themselves.
     */
    static final List<Integer> waiting = new ArrayList<>();
    /**
     * Named counters. "kit:<id>" and "article:<id>" hold read counts. "read:<deskNo>:<uid>" holds
     * the id of the last desk message that user has listed.
     */
    static final Map<String, Integer> counters = new HashMap<>();
    /**
     * Route names, without the method, that answer without a valid token. For these, Req leaves me
     * null instead of throwing.
     */
    static final Set<String> open = new HashSet<>(Arrays.asList("sms/send", "user/login", "user/bind", "user/register",
            "category", "lang/level", "basic/app/version", "file/qi/niu/token", "dict", "dict/list"));
    /**
     * Keyed by method, a space and the path under /api/, for example "GET user/detail". handle()
     * looks a request up with the same key form, so a path called with another method answers 404.
     */
    static final Map<String, Handler> routes = new HashMap<>();

    /**
     * The result becomes the envelope's data. fastjson skips null map values by default, so a
     * handler that returns null gives a reply without a data key. IOException is declared because
     * the upload route writes files.
     */
    interface Handler { Object run(Req r) throws IOException; }

    /**
     * Thrown from a handler, or from Req while it is being built. handle() turns it into an
     * envelope holding only code and message.
     */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** One request: its parameters (query or JSON body) and the logged-in user, if any. */
    static class Req {
        /**
         * Query parameters first, then the fields of a JSON body. A body field replaces a query
         * parameter of the same name.
         */
        final JSONObject p = new JSONObject();
        final JSONObject me;
        final HttpExchange ex;
        final byte[] body;
        final String device;

        /**
         * The body is read in full before anything else, because the upload route parses it raw
         * later through the body field.
         */
        Req(HttpExchange ex, String name) throws IOException {
            this.ex = ex;
            body = ex.getRequestBody().readAllBytes();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                String[] pair = kv.split("=", 2);
                p.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            }
            // The upload route sends multipart bytes, not JSON, so its body is left out of p.
            if ("POST".equals(ex.getRequestMethod()) && !name.equals("moment/upload")) p.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            // The Authentication header is a JSON object with accessToken and deviceId. Without
            // it, token and device become empty strings and no user matches.
            JSONObject auth = JSON.parseObject(ex.getRequestHeaders().getFirst("Authentication"));
            String token = auth == null ? "" : auth.getString("accessToken");
            device = auth == null ? "" : auth.getString("deviceId");
            // A token dropped by login() or logout is no longer in tokens, so it maps to no user.
            me = users.get(tokens.get(token));
            // A revoked token answers the code stored for it in revoked. Any other unknown token
            // answers LOGIN_EXPIRED.
            int code = revoked.getOrDefault(token, LOGIN_EXPIRED);
            // On an open route a bad token is not an error. The handler simply runs with me null.
            if (me == null && !open.contains(name))
                throw new Fail(code, code == OTHER_DEVICE ? "账号已在其他设备登录" : "登录已过期，请重新登录");
        }

        /**
         * Only valid when me is set, that is, on routes outside the open set.
         */
        int uid() { return me.getIntValue("id"); }
        /**
         * Null when the parameter is absent.
         */
        String s(String key) { return p.getString(key); }
        /**
         * fastjson gives 0 for an absent parameter and parses numeric strings. So a missing lastId
         * reads as 0, which after() takes as the first page.
         */
        int i(String key) { return p.getIntValue(key); }
    }

    /** Starts the server once, on a free loopback port; answers the API's base URL. */
    public static synchronized String start() throws IOException {
        // Checked under the class lock, so repeated calls start one server and all get the same
        // URL.
        if (root == null) {
            // The resource name is relative, so data.json is looked up in this class's own package
            // on the class path.
            try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
                data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // Port 0 lets the system choose a free port. Binding to the loopback address keeps the
            // server unreachable from other hosts.
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // Every path goes to handle(), which sorts the three kinds of request itself.
            server.createContext("/", StandInServer::handle);
            server.start();
            root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return root + "api/";
    }

    /** The SMS code last sent to a mobile (what the user would read on the phone). */
    public static String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /**
     * Uploaded files, agreement pages and API routes are tried in that order. Anything else, or an
     * upload that does not exist, gets 404 with no body.
     */
    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String files = "/" + data.getString("uploadPath") + "/";
        byte[] out = null;
        if (path.startsWith(files)) {
            // The rest of the path names the file under uploadDir. For example,
            // "/<uploadPath>/Moment/android-1001-…" is read from uploadDir/Moment/android-1001-….
            File file = new File(uploadDir, path.substring(files.length()));
            if (file.isFile()) out = Files.readAllBytes(file.toPath());
        } else if (path.startsWith("/api/web/agreement/") && data.getJSONObject("agreements").containsKey(path.substring(19))) {
            out = data.getJSONObject("agreements").getString(path.substring(19)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        } else if (path.startsWith("/api/") && routes.containsKey(ex.getRequestMethod() + " " + path.substring(5))) {
            String name = path.substring(5);
            JSONObject reply = obj("code", OK, "message", "success");
            // Building the Req and running the handler both happen under the class lock, which
            // start() also takes. The plain HashMaps and lists are therefore only touched by one
            // request at a time.
            synchronized (StandInServer.class) {
                try {
                    reply.put("data", routes.get(ex.getRequestMethod() + " " + name).run(new Req(ex, name)));
                } catch (Fail f) {
                    // The whole reply is replaced, so a failed call never carries data.
                    reply = obj("code", f.code, "message", f.getMessage());
                }
            }
            // Without this feature, fastjson would write "$ref" placeholders wherever the same
            // object appears twice in one reply, instead of repeating its fields.
            out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        }
        // A length of -1 tells HttpServer that no body follows.
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    // ---------- helpers ----------

    static JSONObject obj(Object... kv) {
        // The true flag makes the object ordered, so keys serialize in the order given. kv
        // alternates key and value; an odd count runs past the end of the array.
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static void need(boolean ok, String message) {
        // Every precondition failure answers FAIL (500) with the given message.
        if (!ok) throw new Fail(FAIL, message);
    }

    /**
     * Shared by all kinds of row; see seq.
     */
    static int id() { return ++seq; }

    /**
     * Formats in the JVM's default time zone.
     */
    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static <T> List<T> where(List<T> list, Predicate<T> test) {
        // Returns a new list, so callers can sort or page the result without touching the stored
        // list.
        return list.stream().filter(test).collect(Collectors.toList());
    }

    static JSONObject find(List<JSONObject> list, String key, Object value) {
        // Compares string forms, so a numeric id 1001 matches the query value "1001". The first
        // match wins, and null comes back when nothing matches.
        return list.stream().filter(o -> String.valueOf(value).equals(o.getString(key))).findFirst().orElse(null);
    }

    /**
     * 0 for a counter that was never bumped.
     */
    static int count(String key) { return counters.getOrDefault(key, 0); }

    static void bump(String key) { counters.put(key, count(key) + 1); }

    /** A page in the pageNum style: current, pages, size, total and the records of that page. */
    static JSONObject page(List<?> all, int pageNum, int pageSize) {
        // pageNum counts from 1 and pageSize must be positive. For example, 23 items with pageNum
        // 3 and pageSize 10 give from 20, records 20–22, and pages 3. A pageNum past the end gives
        // empty records.
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return obj("current", pageNum, "size", pageSize, "total", all.size(), "pages", (all.size() + pageSize - 1) / pageSize,
                "records", all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** A page in the lastId style: the items (newest first) whose key is below lastId, and the last one's key. */
    static JSONObject after(List<JSONObject> items, String key, int lastId, int pageSize, String listName) {
        // The items must already be sorted by key, highest first, and lastId 0 or less means the
        // first page. For example, keys 9, 7, 5, 3 with lastId 7 and pageSize 2 give 5 and 3, and
        // lastId 3. An empty page echoes the lastId it was given.
        List<JSONObject> list = where(items, o -> lastId <= 0 || o.getIntValue(key) < lastId);
        list = list.subList(0, Math.min(pageSize, list.size()));
        return obj(listName, list, "lastId", list.isEmpty() ? lastId : list.get(list.size() - 1).getIntValue(key));
    }

    /**
     * Always four digits, zero-padded; 42 becomes "0042".
     */
    static String code4() { return String.format("%04d", random.nextInt(10000)); }

    static JSONObject user(Object id) {
        // Accepts an Integer or a numeric string. A non-numeric id throws NumberFormatException,
        // not a Fail.
        JSONObject u = users.get(Integer.valueOf(String.valueOf(id)));
        need(u != null, "用户不存在");
        return u;
    }

    static String login(JSONObject u, Req r) {
        // Each older token of this user is revoked. Its later use answers LOGIN_EXPIRED if it came
        // from the device logging in now, and OTHER_DEVICE otherwise. For example, a phone logging
        // in on a second device makes the first device's next call answer 2004.
        for (String old : where(new ArrayList<>(tokens.keySet()), t -> tokens.get(t) == u.getIntValue("id"))) {
            revoked.put(old, String.valueOf(r.device).equals(devices.get(old)) ? LOGIN_EXPIRED : OTHER_DEVICE);
            tokens.remove(old);
        }
        // A fresh random token. The device it was issued to is stored alongside it for the next
        // login's check.
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.getIntValue("id"));
        devices.put(token, r.device);
        return token;
    }

    static JSONObject loginBean(JSONObject u, String token) {
        // Always reports isRegistered true. Login and register routes answer it only for an
        // existing account.
        return obj("token", token, "userId", u.get("id"), "isRegistered", true, "mobile", u.get("mobile"),
                "nickname", u.get("nickname"), "avatar", u.get("avatar"), "gender", u.get("gender"), "unionId", u.get("unionId"));
    }

    static JSONObject byMobile(String mobile) {
        // The first account whose mobile equals the given one exactly.
        return users.values().stream().filter(u -> mobile.equals(u.getString("mobile"))).findFirst().orElse(null);
    }

    static void checkCode(String mobile, String code) {
        // A wrong code leaves the stored code in place. A right one removes it, so it can't be
        // used twice.
        need(code != null && code.equals(codes.get(mobile)), "验证码错误");
        codes.remove(mobile);
    }

    static JSONObject level(Object id) {
        // The level row from data.json with this id, or null if none has it.
        return find(data.getJSONArray("langLevels").toJavaList(JSONObject.class), "id", id);
    }

    /**
     * True only while aureoleUntil lies in the future. A user who never earned one reads 0 and
     * gets false.
     */
    static boolean aureole(JSONObject u) { return u.getLongValue("aureoleUntil") > System.currentTimeMillis(); }

    static boolean following(int from, int to) {
        // Directed: true when from follows to.
        return follows.stream().anyMatch(f -> f.getIntValue("from") == from && f.getIntValue("to") == to);
    }

    /** 0 not followed, 1 a fan of mine, 2 followed by me, 3 both. */
    static int followStatus(JSONObject me, int other) {
        if (me == null) return 0;
        int mine = me.getIntValue("id");
        return (following(mine, other) ? 2 : 0) + (following(other, mine) ? 1 : 0);
    }

    static int age(String birthday) {
        // Expects yyyy-MM-dd at the start of the string. Anything shorter than 10 characters gives
        // age 0.
        if (birthday == null || birthday.length() < 10) return 0;
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int age = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4));
        // Subtracts one from the year difference when today's "MM-dd…" sorts before the
        // birthday's, meaning this year's birthday has not come yet.
        return today.substring(5).compareTo(birthday.substring(5)) < 0 ? age - 1 : age;
    }

    /** What every list shows of a user, seen by me. */
    static JSONObject author(JSONObject u, JSONObject me) {
        // langLevelLabel is empty for an unknown level, and memberLevel is always 0. followStatus
        // is seen from the viewer me, not from u.
        JSONObject level = level(u.get("langLevelId"));
        return obj("userId", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "gender", u.get("gender"),
                "age", age(u.getString("birthday")), "langLevelLabel", level == null ? "" : level.get("label"),
                "memberLevel", 0, "isAureole", aureole(u), "followStatus", followStatus(me, u.getIntValue("id")));
    }

    /**
     * Works of the user in the order they were stored.
     */
    static List<JSONObject> worksOf(int userId) { return where(works, w -> w.getIntValue("userId") == userId); }

    /**
     * Counts likes on any id. Works and records draw ids from one counter, so a work's likes never
     * include a comment's.
     */
    static int likesOf(int bizId) { return where(likes, l -> l.getIntValue("bizId") == bizId).size(); }

    static boolean liked(JSONObject me, int bizId) {
        return me != null && likes.stream().anyMatch(l -> l.getIntValue("bizId") == bizId && l.getIntValue("userId") == me.getIntValue("id"));
    }

    static JSONObject userInfo(JSONObject u, JSONObject me) {
        int id = u.getIntValue("id");
        // Whole days since registration; it feeds the remaining trial below.
        long days = (System.currentTimeMillis() - u.getLongValue("created")) / 86400000L;
        // Likes received is the sum of likes on all of the user's works plus likes on all of their
        // records, comments and reviews together.
        int received = worksOf(id).stream().mapToInt(w -> likesOf(w.getIntValue("id"))).sum()
                + where(records, c -> c.getIntValue("userId") == id).stream().mapToInt(c -> likesOf(c.getIntValue("id"))).sum();
        JSONObject o = author(u, me);
        // userNo is 100000 plus the id, so id 1001 gives "101001". memberTrialRemaining is
        // memberTrialDays minus days since registration, floored at 0; with a 7-day trial and 3
        // days elapsed it is 4.
        o.putAll(obj("userNo", String.valueOf(100000 + id), "birthday", u.get("birthday"), "langLevelId", u.get("langLevelId"),
                "selfDesc", u.get("selfDesc"), "mobile", u.get("mobile"), "memberExpireTime", null,
                "memberTrialRemaining", Math.max(0, data.getIntValue("memberTrialDays") - days),
                "fansCount", where(follows, f -> f.getIntValue("to") == id).size(),
                "followingCount", where(follows, f -> f.getIntValue("from") == id).size(),
                "likeCount", received, "worksCount", worksOf(id).size()));
        return o;
    }

    /**
     * Read afresh from data each time, so topics added by POST "topic" are included.
     */
    static List<JSONObject> topics() { return data.getJSONArray("topics").toJavaList(JSONObject.class); }

    static JSONObject topic(Object id) {
        JSONObject t = find(topics(), "id", id);
        // An unknown topic answers 500, not 3008.
        need(t != null, "话题不存在");
        return t;
    }

    static boolean collected(JSONObject me, int topicId) {
        // Whether the viewer has collected this topic. False without a viewer.
        return me != null && collects.stream().anyMatch(c -> c.getIntValue("topicId") == topicId && c.getIntValue("userId") == me.getIntValue("id"));
    }

    static JSONObject topicJson(JSONObject t, JSONObject me) {
        // When no category has the topic's categoryId, every category field below comes out as an
        // empty string.
        JSONObject c = find(data.getJSONArray("categories").toJavaList(JSONObject.class), "id", t.get("categoryId"));
        int id = t.getIntValue("id");
        // Several values appear under more than one key, such as id and topicId, or categoryName
        // and categoryLabel.
        return obj("id", id, "topicId", id, "titleEn", t.get("titleEn"), "titleZh", t.get("titleZh"), "topicTitle", t.get("titleEn"),
                "voiceUrl", t.get("voiceUrl"), "voiceLen", t.get("voiceLen"), "topping", t.getIntValue("topping"),
                "isCollect", collected(me, id), "worksCount", where(works, w -> w.getIntValue("topicId") == id).size(),
                "categoryId", t.get("categoryId"), "categoryName", c == null ? "" : c.get("labelZh"), "categoryNameEn", c == null ? "" : c.get("labelEn"),
                "categoryImage", c == null ? "" : c.get("image"), "categoryLabel", c == null ? "" : c.get("labelZh"),
                "categoryLabelEn", c == null ? "" : c.get("labelEn"), "categoryLabelImage", c == null ? "" : c.get("image"));
    }

    static JSONObject work(Object id) {
        JSONObject w = find(works, "id", id);
        // A missing work answers WORKS_GONE (3008) rather than 500. That includes any work deleted
        // through user/works/delete.
        if (w == null) throw new Fail(WORKS_GONE, "该作品已删除");
        return w;
    }

    static List<JSONObject> votesOf(int worksId) { return where(votes, v -> v.getIntValue("worksId") == worksId); }

    static JSONObject worksJson(JSONObject w, JSONObject me) {
        int id = w.getIntValue("id");
        // mine is whether the viewer owns the work; ranked is whether it has been put on the rank
        // list.
        boolean mine = me != null && me.getIntValue("id") == w.getIntValue("userId"), ranked = w.getBooleanValue("ranked");
        // Throws if the work's topic no longer exists.
        JSONObject t = topicJson(topic(w.get("topicId")), me);
        JSONObject o = author(user(w.get("userId")), me);
        // rankBtn is 0 for other viewers, 1 for an owner whose work is not ranked, and 2 once it
        // is. commentCount counts every record in the work's "c" thread, top-level comments and
        // replies alike. reviewCount counts only reviews, so replies to reviews (thread "r") are
        // counted in neither. shareUrl is the data's shareUrl with the work id appended.
        o.putAll(obj("worksId", id, "worksTitle", w.get("title"), "voiceUrl", w.get("voiceUrl"), "voiceLen", w.get("voiceLen"),
                "worksVoiceUrl", w.get("voiceUrl"), "worksVoiceLen", w.get("voiceLen"), "releaseTime", time(w.getLongValue("time")),
                "worksPublishTime", time(w.getLongValue("time")), "topicId", t.get("id"), "topicTitle", t.get("titleEn"),
                "topicTitleZh", t.get("titleZh"), "topicVoiceUrl", t.get("voiceUrl"), "isCollect", t.get("isCollect"),
                "categoryId", t.get("categoryId"), "categoryLabel", t.get("categoryLabel"), "categoryLabelEn", t.get("categoryLabelEn"),
                "categoryLabelImage", t.get("categoryLabelImage"), "likeCount", likesOf(id), "isLike", liked(me, id),
                "commentCount", where(records, c -> c.getIntValue("worksId") == id && "c".equals(c.getString("thread"))).size(),
                "reviewCount", where(records, c -> c.getIntValue("worksId") == id && "review".equals(c.getString("kind"))).size(),
                "voteCount", votesOf(id).size(), "isVote", me != null && votesOf(id).stream().anyMatch(v -> v.getIntValue("userId") == me.getIntValue("id")),
                "rankStatus", ranked ? 1 : 0, "rankBtn", mine ? (ranked ? 2 : 1) : 0, "voteBtn", ranked ? 1 : 0,
                "shareData", obj("title", w.get("title"), "describe", t.get("titleEn"), "image", o.get("avatar"), "shareUrl", data.getString("shareUrl") + id)));
        return o;
    }

    static JSONObject record(Object id) {
        JSONObject c = find(records, "id", id);
        need(c != null, "评论不存在");
        return c;
    }

    static JSONObject recordJson(JSONObject c, JSONObject me) {
        // replyCount counts records whose root is this id. Replies store their top-level record as
        // root, so only top-level records show replies.
        int id = c.getIntValue("id");
        JSONObject o = author(user(c.get("userId")), me);
        // toUserId may be absent, in which case the reply nickname is an empty string.
        JSONObject to = users.get(c.getInteger("toUserId"));
        o.putAll(obj("id", id, "bizId", c.getString("bizId"), "content", c.get("content"), "pronunciation", c.get("pronunciation"),
                "vocabulary", c.get("vocabulary"), "contentTime", time(c.getLongValue("time")), "likeCount", likesOf(id), "isLike", liked(me, id),
                "replyCount", where(records, x -> x.getIntValue("root") == id).size(),
                "replyUserId", c.get("toUserId"), "replyUserNickname", to == null ? "" : to.get("nickname")));
        return o;
    }

    /** A message the action of one user makes for another: type "c" comments, "l" likes and votes, "f" founder. */
    static void message(int to, int from, String type, int bizType, Object... fields) {
        // Acting on your own content makes no message. The fields are added after the fixed keys.
        // bizType 1 is a comment on a work, 2 a review, 3 or 4 a reply in a comment or review
        // thread, 5 a like, 6 a vote or an accepted topic, and 7 a ranking. A from of 0 is the
        // founder, not a user.
        if (to == from) return;
        JSONObject m = obj("id", id(), "to", to, "from", from, "type", type, "bizType", bizType, "time", System.currentTimeMillis(), "read", false);
        m.putAll(obj(fields));
        messages.add(m);
    }

    static List<JSONObject> inbox(Req r, String type) {
        List<JSONObject> list = where(messages, m -> m.getIntValue("to") == r.uid() && type.equals(m.getString("type")));
        // Ids only grow, so highest id first means newest first.
        list.sort(Comparator.comparingInt((JSONObject m) -> m.getIntValue("id")).reversed());
        return list;
    }

    static JSONObject messageJson(JSONObject m, Req r) {
        JSONObject from = users.get(m.getInteger("from"));
        // No user has id 0, so messages from 0 show the founder's name and avatar from data.json.
        JSONObject o = from == null ? obj("userId", 0, "memberLevel", 0, "isAureole", false, "nickname", data.getJSONObject("founder").get("nickname"),
                "avatar", data.getJSONObject("founder").get("avatar")) : author(from, r.me);
        o.putAll(m);
        // Drops the stored routing keys from the copy; the reply keeps bizType, bizId and the
        // extra fields.
        o.keySet().removeAll(Arrays.asList("to", "from", "type", "time", "read"));
        // isLike tells whether the viewer liked the message's bizId, such as the new comment a
        // comment message points to.
        o.putAll(obj("notifyTime", time(m.getLongValue("time")), "pushTime", time(m.getLongValue("time")), "isLike", liked(r.me, m.getIntValue("bizId"))));
        // Listing marks the stored message read. The list routes map the whole inbox before
        // paging, so one list call marks every message in that box read.
        m.put("read", true);
        return o;
    }

    /** A foreign speaker's article with its read count and word counts (per paragraph and in all). */
    static JSONObject article(Object id) {
        // Throws 500 when no article has this id.
        JSONObject a = find(data.getJSONArray("articles").toJavaList(JSONObject.class), "id", id);
        need(a != null, "文章不存在");
        int words = 0;
        // A paragraph's wordCount is the number of whitespace-separated pieces in contentEn, so
        // "Hello big world" gives 3. The article's wordCount is the sum over all paragraphs.
        for (Object c : a.getJSONArray("contentList")) {
            ((JSONObject) c).put("wordCount", ((JSONObject) c).getString("contentEn").split("\\s+").length);
            words += ((JSONObject) c).getIntValue("wordCount");
        }
        // readCount is bumped only by topic/study/article, not by reading the detail.
        a.putAll(obj("wordCount", words, "readCount", count("article:" + a.get("id"))));
        return a;
    }

    // ---------- desk mate ----------

    static JSONObject desk(Object deskNo) { return find(desks, "deskNo", deskNo); }

    static int mateOf(JSONObject d, int uid) {
        // users holds the two members in the order they were matched. The mate is whichever of
        // them is not uid.
        List<Integer> pair = d.getJSONArray("users").toJavaList(Integer.class);
        return pair.get(0) == uid ? pair.get(1) : pair.get(0);
    }

    static List<JSONObject> deskWorks(JSONObject d, int uid) {
        // Counts works on any topic published since the desk started, including those published
        // after it ended.
        return where(worksOf(uid), w -> w.getLongValue("time") >= d.getLongValue("start"));
    }

    static List<JSONObject> deskReviews(JSONObject d, int uid) {
        // Reviews written by uid on works whose owner is the mate, since the desk started.
        int mate = mateOf(d, uid);
        return where(records, c -> "review".equals(c.getString("kind")) && c.getIntValue("userId") == uid
                && c.getIntValue("toUserId") == mate && c.getLongValue("time") >= d.getLongValue("start"));
    }

    static boolean reached(JSONObject d, int uid) {
        JSONObject rule = data.getJSONObject("desk");
        // Both targets from data.json's desk rules must be met.
        return deskWorks(d, uid).size() >= rule.getIntValue("worksTargetNum") && deskReviews(d, uid).size() >= rule.getIntValue("reviewTargetNum");
    }

    /** The user's desk state, moved on by time (a round ends) and by progress (a locked user catches up). */
    static JSONObject deskState(int uid) {
        // A user with no entry gets an idle one, status 0 with no desk.
        JSONObject s = deskOf.computeIfAbsent(uid, k -> obj("status", 0, "deskNo", null));
        JSONObject d = desk(s.get("deskNo"));
        int status = s.getIntValue("status");
        // status is read once, so each call makes at most one move. Only statuses 3, 5 and 7 reach
        // d, and those always carry a deskNo, so d is set whenever it is used.
        if ((status == 3 || status == 5) && System.currentTimeMillis() >= d.getLongValue("end")) s.put("status", 6);
        // A locked user who later meets both targets moves to 8, which lets them apply again.
        if (status == 7 && reached(d, uid)) s.put("status", 8);
        return s;
    }

    static JSONObject deskUser(JSONObject d, int uid, JSONObject me) {
        JSONObject rule = data.getJSONObject("desk"), o = author(user(uid), me);
        // These defaults are all that is shown when there is no desk.
        o.putAll(obj("worksTargetNum", rule.get("worksTargetNum"), "reviewTargetNum", rule.get("reviewTargetNum"), "worksCount", 0,
                "reviewCount", 0, "worksList", new JSONArray(), "isReachStandard", false, "rewardsPunishLabel", ""));
        if (d == null) return o;
        int mate = mateOf(d, uid);
        List<JSONObject> list = deskWorks(d, uid);
        // isCorrected marks a work the mate has reviewed. The label is rewardLabel when both
        // targets are met and punishLabel otherwise. isDefault is always false.
        o.putAll(obj("worksCount", list.size(), "reviewCount", deskReviews(d, uid).size(), "isReachStandard", reached(d, uid),
                "rewardsPunishLabel", rule.getString(reached(d, uid) ? "rewardLabel" : "punishLabel"),
                "worksList", list.stream().map(w -> obj("worksId", w.get("id"), "isDefault", false, "isCorrected", records.stream().anyMatch(c ->
                        "review".equals(c.getString("kind")) && c.getIntValue("worksId") == w.getIntValue("id") && c.getIntValue("userId") == mate)))
                        .collect(Collectors.toList())));
        return o;
    }

    static JSONObject deskMsgJson(JSONObject m, JSONObject me) {
        JSONObject o = author(user(m.get("userId")), me);
        // replyCount counts desk messages whose replyId is this message's id.
        o.putAll(obj("id", m.get("id"), "content", m.get("content"), "contentTime", time(m.getLongValue("time")),
                "replyCount", where(deskMsgs, x -> x.getIntValue("replyId") == m.getIntValue("id")).size()));
        return o;
    }

    static int unread(JSONObject d, int uid) {
        if (d == null) return 0;
        // seen is the id of the last message this user listed in the desk, stored by
        // desk/msg/list.
        int seen = count("read:" + d.getString("deskNo") + ":" + uid);
        // Counts only the mate's messages. For example, with seen 1010 and mate messages 1008,
        // 1012 and 1015, the answer is 2.
        return where(deskMsgs, m -> d.getString("deskNo").equals(m.getString("deskNo")) && m.getIntValue("userId") != uid && m.getIntValue("id") > seen).size();
    }

    static JSONObject member(Req r, String deskNo) {
        JSONObject d = desk(deskNo);
        // Refuses both a desk that doesn't exist and one the caller is not in.
        need(d != null && d.getJSONArray("users").contains(r.uid()), "不是你的同桌");
        return d;
    }

    // ---------- the endpoints ----------

    static void route(String method, String path, Handler handler) { routes.put(method + " " + path, handler); }

    static {
        route("GET", "sms/send", r -> {
            // Accepts exactly 11 digits starting with 1. limitTime is returned to the app but not
            // enforced here.
            need(r.s("phone") != null && r.s("phone").matches("1\\d{10}"), "请输入正确的手机号");
            codes.put(r.s("phone"), code4());
            return obj("phone", r.s("phone"), "limitTime", 60);
        });
        route("POST", "user/login", r -> {
            // Only type 3 is accepted. Its token carries "<mobile>:<code>" from the SMS step.
            need(r.i("type") == 3, "暂不支持该登录方式");
            String[] phoneCode = r.s("token").split(":", 2);
            checkCode(phoneCode[0], phoneCode.length > 1 ? phoneCode[1] : null);
            JSONObject u = byMobile(phoneCode[0]);
            // Known mobile: log in at once. Unknown mobile: mark it verified so user/register will
            // accept it.
            if (u != null) return loginBean(u, login(u, r));
            verified.add(phoneCode[0]);
            // verifyToken is random and never stored or checked.
            return obj("isRegistered", false, "mobile", phoneCode[0], "verifyToken", UUID.randomUUID().toString());
        });
        route("POST", "user/bind", r -> {
            // The code is consumed first, so a failed bind still needs a new SMS code.
            checkCode(r.s("mobile"), r.s("verifyCode"));
            JSONObject u = byMobile(r.s("mobile"));
            if (u == null) {
                verified.add(r.s("mobile"));
                return obj("isRegistered", false);
            }
            // Binding stores the given unionId on the existing account, then logs in.
            u.put("unionId", r.s("unionId"));
            return obj("isRegistered", true, "userId", u.get("id"), "accessToken", login(u, r));
        });
        route("POST", "user/register", r -> {
            // Refuses a mobile not verified by login or bind, and one that already has an account.
            need(verified.contains(r.s("mobile")) && byMobile(r.s("mobile")) == null, "请先验证手机号");
            int id = id();
            // classifyList is stored as labels, which topic/sift uses to choose topics.
            JSONObject u = obj("id", id, "mobile", r.s("mobile"), "nickname", r.s("nickname"), "avatar", r.s("avatar"),
                    "birthday", r.s("birthday"), "gender", r.i("gender"), "langLevelId", r.i("langLevelId"), "selfDesc", r.s("selfDesc"),
                    "unionId", r.s("unionId"), "labels", r.p.getJSONArray("classifyList"), "created", System.currentTimeMillis());
            users.put(id, u);
            verified.remove(r.s("mobile"));
            return loginBean(u, login(u, r));
        });
        // Counts all registered users.
        route("GET", "user/welcome", r -> obj("userCount", users.size()));
        route("POST", "user/update", r -> {
            // Request key on the left, stored key on the right; birthDay is stored as birthday.
            // Only keys present in the request change, and gender and langLevelId are stored as
            // numbers.
            for (String[] k : new String[][]{{"avatar", "avatar"}, {"nickname", "nickname"}, {"birthDay", "birthday"},
                    {"gender", "gender"}, {"langLevelId", "langLevelId"}, {"selfDesc", "selfDesc"}})
                if (r.p.get(k[0]) != null) r.me.put(k[1], k[1].equals("gender") || k[1].equals("langLevelId") ? r.i(k[0]) : r.s(k[0]));
            return userInfo(r.me, r.me);
        });
        route("GET", "user/logout", r -> {
            // Tokens are dropped without being revoked, so the old token's next use answers
            // LOGIN_EXPIRED.
            tokens.values().removeIf(id -> id == r.uid());
            return null;
        });
        // No targetId means the caller's own profile.
        route("GET", "user/detail", r -> userInfo(r.s("targetId") == null ? r.me : user(r.s("targetId")), r.me));
        route("GET", "user/growth/track", r -> {
            JSONObject target = r.s("targetId") == null ? r.me : user(r.s("targetId"));
            JSONObject o = new JSONObject(true);
            // worksCount is the number of works. aureoleDuration is aureoleDays. worksDuration is
            // the practiceLen of all works plus all recorded study seconds, divided by 60 in whole
            // minutes.
            for (String metric : new String[]{"worksCount", "worksDuration", "aureoleDuration"}) {
                Map<Integer, Integer> value = new HashMap<>();
                for (JSONObject u : users.values()) {
                    int id = u.getIntValue("id");
                    value.put(id, metric.equals("worksCount") ? worksOf(id).size() : metric.equals("aureoleDuration") ? u.getIntValue("aureoleDays")
                            : (worksOf(id).stream().mapToInt(w -> w.getIntValue("practiceLen")).sum()
                            + where(studies, s -> s.getIntValue("userId") == id).stream().mapToInt(s -> s.getIntValue("seconds")).sum()) / 60);
                }
                // Each metric is computed for every user so the target can be ranked against them.
                int mine = value.get(target.getIntValue("id"));
                // surpass is the percentage of other users strictly below the target, rounded
                // down. With values 3, 1, 1, 0 and 7 and a target value of 3, three users are
                // below: 100 × 3 / 4 = 75.
                o.put(metric, obj("count", mine, "maxCount", value.values().stream().mapToInt(v -> v).max().orElse(0),
                        "averageCount", String.format("%.1f", value.values().stream().mapToInt(v -> v).average().orElse(0)),
                        "surpass", users.size() < 2 ? 0 : 100 * where(new ArrayList<>(value.values()), v -> v < mine).size() / (users.size() - 1)));
            }
            return o;
        });
        route("GET", "user/works/list", r -> {
            int target = r.s("targetId") == null ? r.uid() : user(r.s("targetId")).getIntValue("id");
            // Each work is turned into its reply form before paging, so worksId is available to
            // sort and page by.
            List<JSONObject> list = worksOf(target).stream().map(w -> worksJson(w, r.me)).collect(Collectors.toList());
            list.sort(Comparator.comparingInt((JSONObject w) -> w.getIntValue("worksId")).reversed());
            return after(list, "worksId", r.i("lastId"), r.i("pageSize"), "worksList");
        });
        route("GET", "user/works/delete", r -> {
            JSONObject w = work(r.s("worksId"));
            need(w.getIntValue("userId") == r.uid(), "只能删除自己的作品");
            // Only the work row is removed. Its likes, records and votes stay, and work() answers
            // 3008 for it from now on.
            works.remove(w);
            return obj("worksId", w.get("id"));
        });
        route("GET", "user/collect/topic", r -> {
            int topicId = topic(r.s("topicId")).getIntValue("id");
            boolean was = collected(r.me, topicId);
            // A toggle: collecting again removes the collection. status is true when the topic is
            // now collected.
            if (was) collects.removeIf(c -> c.getIntValue("topicId") == topicId && c.getIntValue("userId") == r.uid());
            else collects.add(obj("id", id(), "userId", r.uid(), "topicId", topicId, "time", System.currentTimeMillis()));
            return obj("status", !was, "topicId", topicId);
        });
        route("GET", "user/collect/list", r -> {
            int target = r.s("targetId") == null ? r.uid() : user(r.s("targetId")).getIntValue("id");
            List<JSONObject> list = new ArrayList<>();
            // collectType "1" lists collected topics. Any other value lists works the user liked,
            // with likes on comments left out by the find() check.
            if ("1".equals(r.s("collectType"))) {
                for (JSONObject c : where(collects, c -> c.getIntValue("userId") == target)) {
                    JSONObject o = topicJson(topic(c.get("topicId")), r.me);
                    o.putAll(obj("id", c.get("id"), "collectTime", time(c.getLongValue("time"))));
                    list.add(o);
                }
            } else {
                for (JSONObject l : where(likes, l -> l.getIntValue("userId") == target && find(works, "id", l.get("bizId")) != null)) {
                    JSONObject o = worksJson(work(l.get("bizId")), r.me);
                    o.putAll(obj("id", l.get("id"), "collectTime", time(l.getLongValue("time"))));
                    list.add(o);
                }
            }
            // id is the collect or like row's id, so both sorting and lastId paging use the time
            // of collecting.
            list.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("id")).reversed());
            return after(list, "id", r.i("lastId"), r.i("pageSize"), "collectList");
        });
        route("GET", "user/follow/following", r -> {
            int target = user(r.s("targetId")).getIntValue("id");
            // A toggle: following again unfollows. The status returned is the one after the
            // toggle.
            need(target != r.uid(), "不能关注自己");
            if (following(r.uid(), target)) follows.removeIf(f -> f.getIntValue("from") == r.uid() && f.getIntValue("to") == target);
            else follows.add(obj("id", id(), "from", r.uid(), "to", target));
            return obj("status", followStatus(r.me, target), "targetId", target);
        });
        route("GET", "user/follow/list", r -> {
            int target = r.s("targetId") == null ? r.uid() : user(r.s("targetId")).getIntValue("id");
            // followType "1" lists fans, the users following the target. Any other value lists the
            // users the target follows.
            boolean fans = "1".equals(r.s("followType"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject f : where(follows, f -> f.getIntValue(fans ? "to" : "from") == target)) {
                JSONObject o = userInfo(user(f.get(fans ? "from" : "to")), r.me);
                // The follow row's id replaces the user's, so pages and lastId follow the order of
                // following.
                o.put("id", f.get("id"));
                list.add(o);
            }
            list.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("id")).reversed());
            return after(list, "id", r.i("lastId"), r.i("pageSize"), "followList");
        });
        route("GET", "user/like", r -> {
            // A non-numeric bizId throws NumberFormatException.
            int bizId = Integer.parseInt(r.s("bizId"));
            // bizType "1" means a work. Anything else is a comment or review record. Either must
            // exist: a missing work answers 3008, a missing record 500.
            JSONObject owner = "1".equals(r.s("bizType")) ? work(bizId) : record(bizId);
            boolean was = liked(r.me, bizId);
            if (was) likes.removeIf(l -> l.getIntValue("bizId") == bizId && l.getIntValue("userId") == r.uid());
            else {
                likes.add(obj("id", id(), "userId", r.uid(), "bizId", bizId, "time", System.currentTimeMillis()));
                // Records carry worksId and works do not, so the message points at the work either
                // way.
                message(owner.getIntValue("userId"), r.uid(), "l", 5, "bizId", bizId, "worksId", owner.getIntValue(owner.containsKey("worksId") ? "worksId" : "id"),
                        "action", "1".equals(r.s("bizType")) ? "赞了你的作品" : "赞了你的评论");
            }
            return obj("status", !was);
        });

        route("GET", "category", r -> data.getJSONArray("categories"));
        route("GET", "lang/level", r -> data.getJSONArray("langLevels"));
        // Every dict entry with the given code.
        route("GET", "dict/list", r -> where(data.getJSONArray("dict").toJavaList(JSONObject.class), d -> d.getString("code").equals(r.s("dictCode"))));
        // The first dict entry with the given code, or null.
        route("GET", "dict", r -> find(data.getJSONArray("dict").toJavaList(JSONObject.class), "code", r.s("dictCode")));
        route("GET", "basic/dict/translate", r -> {
            // A missing enText becomes the word "null". Lookup is on the trimmed, lower-case word.
            String word = String.valueOf(r.s("enText")).trim().toLowerCase();
            JSONObject entry = data.getJSONObject("words").getJSONObject(word);
            // A word missing from data.json's words answers isReturn false with no other fields.
            if (entry == null) return obj("src", word, "isReturn", false);
            JSONObject o = obj("src", word);
            o.putAll(entry);
            return o;
        });
        route("GET", "basic/app/version", r -> data.getJSONObject("appVersion"));
        route("POST", "basic/feedback", r -> {
            feedback.add(obj("id", id(), "userId", r.uid(), "problem", r.s("problem"), "problemDesc", r.s("problemDesc"),
                    "problemPicList", r.p.get("problemPicList"), "time", System.currentTimeMillis()));
            return null;
        });
        // The token is random and never checked. The domain is where handle() serves uploaded
        // files.
        route("GET", "file/qi/niu/token", r -> obj("token", UUID.randomUUID().toString(), "domain", root + data.getString("uploadPath")));
        route("POST", "moment/upload", r -> {
            // The multipart boundary comes from Content-Type, and the "--" prefix matches how it
            // appears in the body.
            String type = r.ex.getRequestHeaders().getFirst("Content-Type"), boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            List<String> urls = new ArrayList<>();
            // ISO-8859-1 maps each byte to one char and back, so binary file bytes survive the
            // split and the write unchanged.
            for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(boundary)) {
                int head = part.indexOf("\r\n\r\n");
                // Parts without a header/body separator are skipped. That includes the empty text
                // before the first boundary and the closing "--" part.
                if (head < 0) continue;
                // The part's own filename is ignored. Each file gets a new key from a fresh id and
                // the current time.
                String key = "Moment/android-" + id() + "-" + System.currentTimeMillis();
                File file = new File(uploadDir, key);
                file.getParentFile().mkdirs();
                // The last two characters dropped are the CRLF that precedes the next boundary.
                Files.write(file.toPath(), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                urls.add(root + data.getString("uploadPath") + "/" + key);
            }
            // One URL per stored part, in body order.
            return urls;
        });

        route("GET", "kit/banner/list", r -> data.getJSONArray("banners"));
        // Articles of the given classify, each with its current read count.
        route("GET", "kit/article/list", r -> where(data.getJSONArray("kitArticles").toJavaList(JSONObject.class),
                a -> a.getString("classify").equals(r.s("classify")))
                .stream().peek(a -> a.put("readCount", count("kit:" + a.get("id")))).collect(Collectors.toList()));
        route("GET", "kit/article/detail", r -> {
            JSONObject a = find(data.getJSONArray("kitArticles").toJavaList(JSONObject.class), "id", r.s("articleId"));
            need(a != null, "文章不存在");
            a.put("readCount", count("kit:" + a.get("id")));
            return a;
        });
        // Reads are counted only through this route, not by detail.
        route("GET", "kit/article/read", r -> {
            bump("kit:" + r.s("articleId"));
            return null;
        });
        route("GET", "kit/question", r -> {
            need(r.s("question") != null && !r.s("question").trim().isEmpty(), "请输入内容");
            questions.add(obj("id", id(), "userId", r.uid(), "question", r.s("question"), "time", System.currentTimeMillis()));
            return null;
        });
        route("POST", "kit/comment", r -> {
            need(r.s("content") != null && !r.s("content").trim().isEmpty(), "请输入评论内容");
            // articleId and parentId are stored as given, and parentId is null for a top-level
            // comment.
            kitComments.add(obj("id", id(), "userId", r.uid(), "articleId", r.s("articleId"), "parentId", r.s("parentId"),
                    "content", r.s("content"), "time", System.currentTimeMillis()));
            return null;
        });
        route("POST", "kit/comment/list", r -> {
            List<JSONObject> list = new ArrayList<>();
            // Compares string forms, so a stored null parentId and a missing request parentId both
            // read "null" and match.
            for (JSONObject c : where(kitComments, c -> String.valueOf(c.get("articleId")).equals(r.s("articleId"))
                    && String.valueOf(c.get("parentId")).equals(String.valueOf(r.s("parentId"))))) {
                JSONObject o = author(user(c.get("userId")), r.me);
                o.putAll(obj("id", c.get("id"), "articleId", c.get("articleId"), "parentId", c.get("parentId"), "content", c.get("content"),
                        "contentTime", time(c.getLongValue("time"))));
                // Inserting at the front reverses the stored order, so the newest comment comes
                // first.
                list.add(0, o);
            }
            return page(list, r.i("pageNum"), r.i("pageSize"));
        });

        route("GET", "topic/sift", r -> {
            JSONArray labels = r.me.getJSONArray("labels");
            // A user with no labels sees every topic. Topics the user founded are always included,
            // whatever their category.
            List<JSONObject> list = where(topics(), t -> labels == null || labels.isEmpty() || labels.contains(t.getIntValue("categoryId"))
                    || t.getIntValue("founderId") == r.uid());
            // Highest topping first. The sort is stable, so ties keep data.json's order.
            list.sort(Comparator.comparingInt((JSONObject t) -> -t.getIntValue("topping")));
            return list.stream().map(t -> topicJson(t, r.me)).collect(Collectors.toList());
        });
        // Matches categoryId by its string form.
        route("POST", "topic/list", r -> page(where(topics(), t -> t.getString("categoryId").equals(r.s("categoryId")))
                .stream().map(t -> topicJson(t, r.me)).collect(Collectors.toList()), r.i("pageNum"), r.i("pageSize")));
        route("POST", "topic/heat", r -> {
            List<JSONObject> list = topics().stream().map(t -> topicJson(t, r.me)).collect(Collectors.toList());
            // Most works first, then highest topping.
            list.sort(Comparator.comparingInt((JSONObject t) -> -t.getIntValue("worksCount")).thenComparingInt(t -> -t.getIntValue("topping")));
            return page(list, r.i("pageNum"), r.i("pageSize"));
        });
        // Case-insensitive substring search over the English and Chinese titles together. A
        // missing keyword searches for "null", and an empty one matches every topic.
        route("GET", "topic/search", r -> where(topics(), t -> (t.getString("titleEn") + " " + t.getString("titleZh")).toLowerCase()
                .contains(String.valueOf(r.s("keyword")).trim().toLowerCase())).stream().map(t -> topicJson(t, r.me)).collect(Collectors.toList()));
        route("POST", "topic", r -> {
            need(r.s("titleZh") != null && !r.s("titleZh").trim().isEmpty(), "请输入话题");
            int id = id();
            // The new topic goes straight into data's topics, with categoryId 0 and an empty
            // English title. topic/sift shows it to its founder at once.
            data.getJSONArray("topics").add(obj("id", id, "categoryId", 0, "titleEn", "", "titleZh", r.s("titleZh"), "voiceUrl", "",
                    "voiceLen", 0, "topping", 0, "founderId", r.uid()));
            // A founder message (from 0) to the user who submitted the topic.
            message(r.uid(), 0, "f", 6, "bizId", id, "content", r.s("titleZh"), "action", "你提交的话题已收录");
            return null;
        });
        route("GET", "topic/detail", r -> topicJson(topic(r.s("topicId")), r.me));
        // Each item's wordCount comes from article(), which counts the words of every paragraph.
        route("GET", "topic/article", r -> where(data.getJSONArray("articles").toJavaList(JSONObject.class), a -> a.getString("topicId").equals(r.s("topicId")))
                .stream().map(a -> obj("id", a.get("id"), "topicId", a.get("topicId"), "titleEn", a.get("titleEn"), "titleZh", a.get("titleZh"),
                        "readCount", count("article:" + a.get("id")), "wordCount", article(a.get("id")).get("wordCount"))).collect(Collectors.toList()));
        route("GET", "topic/article/detail", r -> article(r.s("articleId")));
        route("GET", "topic/study/article", r -> {
            // Study seconds recorded here and in topic/study/assist feed worksDuration in
            // user/growth/track.
            bump("article:" + r.s("articleId"));
            studies.add(obj("userId", r.uid(), "articleId", r.s("articleId"), "seconds", r.i("studyDuration")));
            return null;
        });
        route("GET", "topic/study/assist", r -> {
            studies.add(obj("userId", r.uid(), "topicId", r.s("topicId"), "seconds", r.i("studyDuration")));
            return null;
        });
        route("GET", "topic/assist/note/list", r -> where(data.getJSONArray("studyNotes").toJavaList(JSONObject.class),
                n -> n.getString("topicId").equals(r.s("topicId"))));
        route("GET", "topic/assist/extract/list", r -> where(notes,
                n -> n.getIntValue("userId") == r.uid() && String.valueOf(n.get("topicId")).equals(r.s("topicId"))));
        route("POST", "topic/assist", r -> {
            // Without an id a new note is created. With an id, the note must exist and belong to
            // the caller.
            JSONObject n = r.s("id") == null ? null : find(notes, "id", r.s("id"));
            need(r.s("id") == null || n != null && n.getIntValue("userId") == r.uid(), "笔记不存在");
            if (n == null) notes.add(n = obj("id", id(), "userId", r.uid(), "topicId", r.s("topicId")));
            // Only title and content change on an existing note.
            n.putAll(obj("title", r.s("title"), "content", r.s("content")));
            return null;
        });
        route("GET", "topic/assist/delete", r -> {
            // removeIf answers false when no note of the caller has this id, which becomes the
            // error.
            need(notes.removeIf(n -> n.getString("id").equals(r.s("assistId")) && n.getIntValue("userId") == r.uid()), "笔记不存在");
            return null;
        });

        route("POST", "topic/works", r -> {
            // Fails before anything is stored when the topic doesn't exist.
            topic(r.s("topicId"));
            need(r.s("voiceUrl") != null, "请先上传录音");
            int id = id(), voiceLen = r.i("voiceLen"), practiceLen = r.i("practiceLen");
            works.add(obj("id", id, "userId", r.uid(), "topicId", r.i("topicId"), "title", r.s("title"), "voiceUrl", r.s("voiceUrl"),
                    "voiceLen", voiceLen, "practiceLen", practiceLen, "time", System.currentTimeMillis(), "ranked", false));
            JSONArray labels = data.getJSONArray("starLabels");
            // Stars run from 1 to 3. For example, voiceLen 45 gives fluency 1 + 45/30 = 2, and
            // practiceLen 200 gives word min(3, 1 + 3) = 3. Labels are read at index 1 to 3 of
            // starLabels, which must therefore have at least four entries.
            int fluency = Math.min(3, 1 + voiceLen / 30), word = Math.min(3, 1 + practiceLen / 60);
            JSONObject t = topic(r.s("topicId"));
            return obj("worksId", id, "topicId", t.get("id"), "topicTitle", t.get("titleEn"), "topicTitleZh", t.get("titleZh"),
                    "voiceLen", voiceLen, "practiceLen", practiceLen, "worksCount", worksOf(r.uid()).size(),
                    "fluencyStar", fluency, "fluencyLabel", labels.get(fluency), "wordStar", word, "wordLabel", labels.get(word));
        });
        route("POST", "topic/works/list", r -> {
            List<JSONObject> list = where(works, w -> w.getString("topicId").equals(r.s("topicId")))
                    .stream().map(w -> worksJson(w, r.me)).collect(Collectors.toList());
            // Newest first, by worksId.
            list.sort(Comparator.comparingInt((JSONObject w) -> -w.getIntValue("worksId")));
            return page(list, r.i("pageNum"), r.i("pageSize"));
        });
        route("GET", "topic/works/detail", r -> worksJson(work(r.s("worksId")), r.me));
        route("GET", "topic/works/rank", r -> {
            JSONObject w = work(r.s("worksId"));
            // Only the owner can rank a work, and only once. Ranking is what allows voting.
            need(w.getIntValue("userId") == r.uid(), "只能为自己的作品申请上榜");
            need(!w.getBooleanValue("ranked"), "作品已在榜上");
            w.put("ranked", true);
            message(r.uid(), 0, "f", 7, "bizId", w.get("id"), "worksId", w.get("id"), "content", w.get("title"), "action", "你的作品已上榜");
            return obj("worksId", w.get("id"), "rankStatus", 1);
        });
        route("GET", "topic/works/rank/list", r -> {
            // Only optType "0" has a list; any other value answers an empty one.
            if (!"0".equals(r.s("optType"))) return new ArrayList<>();
            List<JSONObject> list = where(works, w -> w.getBooleanValue("ranked")).stream().map(w -> worksJson(w, r.me)).collect(Collectors.toList());
            // Most votes first, then newest.
            list.sort(Comparator.comparingInt((JSONObject w) -> -w.getIntValue("voteCount")).thenComparingInt(w -> -w.getIntValue("worksId")));
            return list;
        });
        route("GET", "topic/works/vote/detail", r -> {
            int id = work(r.s("worksId")).getIntValue("id");
            List<JSONObject> mine = where(votesOf(id), v -> v.getIntValue("userId") == r.uid());
            // One row per vote type in data.json, with its count and whether the caller voted it.
            // alreadyVoted is true if the caller voted any type.
            return data.getJSONArray("voteTypes").toJavaList(JSONObject.class).stream().map(t -> obj("voteType", t.get("voteType"),
                    "voteTypeLabel", t.get("voteTypeLabel"), "votesCount", where(votesOf(id), v -> v.get("voteType").equals(t.get("voteType"))).size(),
                    "voted", mine.stream().anyMatch(v -> v.get("voteType").equals(t.get("voteType"))), "alreadyVoted", !mine.isEmpty()))
                    .collect(Collectors.toList());
        });
        route("GET", "topic/works/vote", r -> {
            JSONObject w = work(r.s("worksId"));
            JSONObject type = find(data.getJSONArray("voteTypes").toJavaList(JSONObject.class), "voteType", r.s("voteType"));
            need(type != null, "投票类型不存在");
            // Votes need a known type, a work not owned by the caller, and a ranked work.
            need(w.getIntValue("userId") != r.uid(), "无法投票自己的作品");
            need(w.getBooleanValue("ranked"), "作品未上榜");
            int voteType = type.getIntValue("voteType");
            // A toggle per vote type, so one user can hold votes of several types on the same work
            // at once.
            boolean was = votes.removeIf(v -> v.getIntValue("worksId") == w.getIntValue("id") && v.getIntValue("userId") == r.uid()
                    && v.getIntValue("voteType") == voteType);
            if (!was) {
                votes.add(obj("worksId", w.get("id"), "userId", r.uid(), "voteType", voteType, "time", System.currentTimeMillis()));
                // Only adding a vote sends a message; removing one does not.
                message(w.getIntValue("userId"), r.uid(), "l", 6, "bizId", w.get("id"), "worksId", w.get("id"),
                        "voteContent", type.get("voteTypeLabel"), "action", "给你的作品投了票");
            }
            return obj("status", !was, "statusDesc", was ? "已取消投票" : "投票成功");
        });
        route("POST", "topic/works/comment", r -> {
            need(r.s("content") != null && !r.s("content").trim().isEmpty(), "请输入评论内容");
            int id = id();
            JSONObject c = obj("id", id, "userId", r.uid(), "kind", "comment", "bizType", r.s("bizType"), "bizId", r.s("bizId"), "content", r.s("content"),
                    "time", System.currentTimeMillis());
            // bizType "1" is a top-level comment on a work: root 0 in thread "c".
            if ("1".equals(r.s("bizType"))) {
                JSONObject w = work(r.s("bizId"));
                c.putAll(obj("root", 0, "thread", "c", "worksId", w.get("id"), "toUserId", w.get("userId")));
                message(w.getIntValue("userId"), r.uid(), "c", 1, "bizId", id, "worksId", w.get("id"), "content", r.s("content"), "action", "评论了你的作品");
            } else {
                JSONObject to = record(r.s("bizId"));
                // A reply also requires the work to still exist, answering 3008 otherwise.
                work(to.get("worksId"));
                // A reply's root is always the top-level record and its thread is inherited.
                // Comment 1001 on a work, reply 1002 to it, and reply 1003 to 1002 all share root
                // 1001.
                c.putAll(obj("root", to.getIntValue("root") == 0 ? to.get("id") : to.get("root"), "thread", to.get("thread"),
                        "worksId", to.get("worksId"), "toUserId", to.get("userId")));
                // bizType 3 for replies in a comment thread, 4 for replies in a review thread.
                message(to.getIntValue("userId"), r.uid(), "c", "c".equals(to.getString("thread")) ? 3 : 4, "bizId", id, "worksId", to.get("worksId"),
                        "content", r.s("content"), "action", "回复了你");
            }
            records.add(c);
            return recordJson(c, r.me);
        });
        route("POST", "topic/works/comment/list", r -> {
            boolean top = "1".equals(r.s("bizType"));
            // bizType "1" lists top-level comments on the work, newest first. Otherwise bizId
            // names a top-level record, and all its replies come in the order stored, oldest
            // first.
            List<JSONObject> list = where(records, c -> top ? "comment".equals(c.getString("kind")) && "1".equals(c.getString("bizType"))
                    && c.getString("bizId").equals(r.s("bizId")) : c.getString("root").equals(r.s("bizId")));
            if (top) list.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("id")));
            JSONObject page = page(list.stream().map(c -> recordJson(c, r.me)).collect(Collectors.toList()), r.i("pageNum"), r.i("pageSize"));
            page.putAll(obj("bizId", r.s("bizId"), "bizType", r.s("bizType")));
            return page;
        });
        route("POST", "topic/works/review", r -> {
            JSONObject w = work(r.s("worksId"));
            // Reviewing your own work is refused.
            need(w.getIntValue("userId") != r.uid(), "不能订正自己的作品");
            int id = id();
            // A review is a record of kind "review" in thread "r". Replies to it go through
            // topic/works/comment.
            JSONObject c = obj("id", id, "userId", r.uid(), "kind", "review", "bizId", w.getString("id"), "root", 0, "thread", "r", "worksId", w.get("id"),
                    "toUserId", w.get("userId"), "pronunciation", r.s("pronunciation"), "vocabulary", r.s("vocabulary"), "time", System.currentTimeMillis());
            records.add(c);
            message(w.getIntValue("userId"), r.uid(), "c", 2, "bizId", id, "worksId", w.get("id"), "pronunciation", r.s("pronunciation"),
                    "vocabulary", r.s("vocabulary"), "action", "订正了你的作品");
            return recordJson(c, r.me);
        });
        route("POST", "topic/works/review/list", r -> {
            // Reviews of the given work, newest first.
            List<JSONObject> list = where(records, c -> "review".equals(c.getString("kind")) && c.getString("worksId").equals(r.s("worksId")));
            list.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("id")));
            return page(list.stream().map(c -> recordJson(c, r.me)).collect(Collectors.toList()), r.i("pageNum"), r.i("pageSize"));
        });

        // Type numbers 1, 2 and 3 stand for the comment, like and founder boxes, each with its
        // count of unread messages.
        route("GET", "msg/notify/type", r -> Arrays.asList("c", "l", "f").stream().map(t -> obj("type", "c".equals(t) ? 1 : "l".equals(t) ? 2 : 3,
                "unReadCount", where(inbox(r, t), m -> !m.getBooleanValue("read")).size())).collect(Collectors.toList()));
        // Registers one list route per box. Each maps the whole inbox, which marks it read, before
        // paging by message id.
        for (String[] box : new String[][]{{"msg/comment/list", "c"}, {"msg/like/list", "l"}, {"msg/founder/list", "f"}})
            route("GET", box[0], r -> after(inbox(r, box[1]).stream().map(m -> messageJson(m, r)).collect(Collectors.toList()),
                    "id", r.i("lastId"), r.i("pageSize"), "msgList"));

        route("GET", "desk/rule", r -> obj("ruleContent", data.getJSONObject("desk").get("ruleContent")));
        route("GET", "desk/ball", r -> {
            JSONObject s = deskState(r.uid());
            // isDeskPunishment is true while the user is locked (status 7).
            return obj("status", s.get("status"), "unReadMsgCount", unread(desk(s.get("deskNo")), r.uid()), "isDeskPunishment", s.getIntValue("status") == 7);
        });
        route("GET", "desk/apply", r -> {
            JSONObject s = deskState(r.uid());
            // Allowed only when idle or caught up. A user still waiting is told that matching is
            // already under way.
            need(s.getIntValue("status") == 0 || s.getIntValue("status") == 8, s.getIntValue("status") == 1 ? "正在匹配同桌" : "当前不能申请同桌");
            // The applicant is never in waiting at this point, since status 1 is refused above.
            Integer mate = waiting.stream().filter(u -> u != r.uid()).findFirst().orElse(null);
            if (mate == null) {
                waiting.add(r.uid());
                s.put("status", 1);
                return null;
            }
            // mate is an Integer, so this removes that value, not the element at that index.
            waiting.remove(mate);
            long now = System.currentTimeMillis();
            String deskNo = "D" + id();
            // end is start plus the desk rules' seconds, in milliseconds.
            desks.add(obj("deskNo", deskNo, "users", new JSONArray(Arrays.asList(mate, r.uid())), "start", now,
                    "end", now + data.getJSONObject("desk").getLongValue("seconds") * 1000));
            // Both members get fresh state objects at status 3, replacing whatever they held
            // before.
            for (int u : new int[]{mate, r.uid()}) deskOf.put(u, obj("status", 3, "deskNo", deskNo));
            return null;
        });
        route("GET", "desk/cancel", r -> {
            JSONObject s = deskState(r.uid());
            need(s.getIntValue("status") == 1, "当前没有在匹配");
            // Boxed so that remove() takes the value, not an index.
            waiting.remove(Integer.valueOf(r.uid()));
            s.put("status", 0);
            return null;
        });
        route("GET", "desk/mate", r -> {
            JSONObject s = deskState(r.uid()), d = desk(s.get("deskNo"));
            int status = s.getIntValue("status");
            // Idle users can still hold the deskNo of a finished desk, so it is hidden here.
            if (status == 0 || status == 1) d = null;
            List<JSONObject> msgs = d == null ? new ArrayList<>() : where(deskMsgs, m -> m.get("deskNo").equals(s.get("deskNo")));
            JSONObject o = obj("deskNo", d == null ? null : d.get("deskNo"), "status", status, "user", deskUser(d, r.uid(), r.me),
                    "mate", d == null ? null : deskUser(d, mateOf(d, r.uid()), r.me), "unReadMsgCount", unread(d, r.uid()), "totalMsgCount", msgs.size(),
                    "remaining", d == null ? 0 : Math.max(0, (d.getLongValue("end") - System.currentTimeMillis()) / 1000),
                    "latestDeskMsg", msgs.isEmpty() ? null : deskMsgJson(msgs.get(msgs.size() - 1), r.me));
            // The first view of a new match moves 3 to 5. deskState treats both the same when the
            // round ends.
            if (status == 3) s.put("status", 5);
            return o;
        });
        route("GET", "desk/completed", r -> {
            JSONObject s = deskState(r.uid()), d = desk(s.get("deskNo"));
            // Only an ended round (status 6) is settled here. Any other status is just reported.
            if (s.getIntValue("status") == 6) {
                boolean ok = reached(d, r.uid());
                if (ok) {
                    long seconds = data.getJSONObject("desk").getLongValue("seconds");
                    // Meeting the targets grants an aureole lasting one round's length from now.
                    // aureoleDays grows by whole days with a minimum of 1, so a 7-day round
                    // (604800 seconds) adds 7 and a one-hour round adds 1.
                    r.me.put("aureoleUntil", System.currentTimeMillis() + seconds * 1000);
                    r.me.put("aureoleDays", r.me.getIntValue("aureoleDays") + Math.max(1, seconds / 86400));
                }
                // Missing the targets locks the user (7) until deskState sees them met.
                s.put("status", ok ? 0 : 7);
            }
            return obj("deskNo", s.get("deskNo"), "status", s.get("status"), "userId", r.uid());
        });
        route("POST", "desk/msg/list", r -> {
            // Lists only a desk the caller belongs to.
            JSONObject d = member(r, r.s("deskNo"));
            List<JSONObject> list = where(deskMsgs, m -> m.get("deskNo").equals(d.get("deskNo")));
            // Oldest first, as a conversation reads: the popup appends later pages and takes the last as the latest.
            if (!list.isEmpty()) counters.put("read:" + d.get("deskNo") + ":" + r.uid(), list.get(list.size() - 1).getIntValue("id"));
            return page(list.stream().map(m -> deskMsgJson(m, r.me)).collect(Collectors.toList()), r.i("pageNum"), r.i("pageSize"));
        });
        route("POST", "desk/msg/leave", r -> {
            JSONObject d = member(r, r.s("deskNo"));
            need(r.s("content") != null && !r.s("content").trim().isEmpty(), "请输入留言");
            // replyId is 0 when the message replies to nothing.
            JSONObject m = obj("id", id(), "deskNo", d.get("deskNo"), "userId", r.uid(), "content", r.s("content"),
                    "replyId", r.p.getIntValue("replyId"), "time", System.currentTimeMillis());
            deskMsgs.add(m);
            return deskMsgJson(m, r.me);
        });

        route("GET", "member/price/list", r -> data.getJSONArray("memberPrices"));
        route("GET", "member/payment/sub", r -> {
            JSONObject price = find(data.getJSONArray("memberPrices").toJavaList(JSONObject.class), "code", r.s("strategyNo"));
            need(price != null, "会员套餐不存在");
            // The order number is "M", the current milliseconds and a fresh id.
            String orderNo = "M" + System.currentTimeMillis() + id();
            // seq still holds the id just taken for orderNo, so the order's id matches it.
            orders.add(obj("id", seq, "orderNo", orderNo, "userId", r.uid(), "code", price.get("code"), "price", price.get("price"),
                    "payChannel", r.s("payChannel"), "time", System.currentTimeMillis()));
            // timeStamp is in seconds; nonceStr is a random UUID without dashes.
            return obj("orderNo", orderNo, "orderStr", "out_trade_no=" + orderNo + "&total_amount=" + price.get("price"),
                    "prepayId", "prepay" + orderNo, "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        });
        route("GET", "member/payment/query", r -> {
            JSONObject order = find(orders, "orderNo", r.s("orderNo"));
            // Only the caller's own orders can be queried.
            need(order != null && order.getIntValue("userId") == r.uid(), "订单不存在");
            return obj("id", order.get("id"), "orderNo", order.get("orderNo"), "userId", r.uid(), "payStatus", 3);
        });
    }
}
