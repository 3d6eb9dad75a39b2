// Stand-in for the merchant backend, which cannot be reached from here. A small HTTP server on the
// JDK's com.sun.net.httpserver that answers every endpoint of cn.torratro.merchant.api in the
// JsonResult envelope ({"code", "message", "data"}), keeps its state in memory and changes it with
// what the app sends. What other parties make (buyers, their orders and reviews, categories,
// documents, articles, buying requests) comes from seed.json beside this file.
// Start: mvn -q exec:java -Dexec.mainClass=server.Backend [-Dport=8080]
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Each request goes through exchange, which picks a route from open or, after a session check,
 * from routes. The handler runs under the Backend's lock, and its return value or a Fail becomes
 * the JsonResult envelope. The constructor fills the maps from seed.json once; after that only
 * route handlers change them.
 */
public class Backend {

    /** A record of the state: a JSON object whose keys are the names the app reads. */
    public static class Json extends LinkedHashMap<String, Object> {
        /**
         * Returns the record itself so calls chain; putting a key that is already present replaces
         * its value but keeps its place in the LinkedHashMap order.
         */
        Json with(String key, Object value) {
            put(key, value);
            return this;
        }

        /**
         * Whole doubles lose their fraction, so 3.0 reads "3" while 2.5 stays "2.5"; a missing key
         * reads "" rather than "null", which lets callers test isEmpty without a null check.
         */
        String text(String key) {
            Object v = get(key);
            if (v instanceof Double && (Double) v == Math.floor((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? "" : String.valueOf(v);
        }

        int integer(String key) {
            Object v = get(key);
            // Numbers are truncated by intValue (2.9 gives 2), null or "" give 0, and any other
            // text is parsed, so a non-numeric string throws NumberFormatException, which exchange
            // reports as code 500.
            return v instanceof Number ? ((Number) v).intValue() : v == null || v.toString().isEmpty() ? 0 : Integer.parseInt(v.toString());
        }

        BigDecimal decimal(String key) {
            // Going through text means a Double 3.0 becomes BigDecimal 3 rather than 3.0, and an
            // absent or empty value counts as zero.
            String v = text(key);
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        }

        /**
         * The empty list is stored under the key when missing, so what a caller adds to the result
         * stays in the record, as orders' tracks and documents' evals rely on.
         */
        @SuppressWarnings("unchecked")
        List<Json> list(String key) {
            return (List<Json>) computeIfAbsent(key, k -> new ArrayList<Json>());
        }

        /**
         * Like list, a missing set is created and stored, so the read and deleted message ids
         * added through it persist on the account record.
         */
        @SuppressWarnings("unchecked")
        Set<String> set(String key) {
            return (Set<String>) computeIfAbsent(key, k -> new HashSet<String>());
        }

        /**
         * Gives null for an absent key; a value that is not a Json fails the cast.
         */
        Json obj(String key) {
            return (Json) get(key);
        }

        /**
         * Builds a new record with the keys in the order given; null or missing values become ""
         * so the client always sees the key. The values themselves are the same objects as in the
         * source record.
         */
        Json pick(String... keys) {
            Json out = new Json();
            for (String k : keys) {
                out.put(k, get(k) == null ? "" : get(k));
            }
            return out;
        }
    }

    /**
     * Carries the envelope code: require uses "0", unknown paths "404", a missing or stale session
     * "40001", and open-id sign-in or binding "10002". exchange writes it with the message and
     * null data.
     */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Filled by request from the query string, a urlencoded body or multipart fields. account is
     * set only for session routes and stays null on open ones; host, the request's Host header, is
     * what url builds file links from.
     */
    static class Req {
        final Map<String, String> form = new HashMap<>();
        final List<String> uploads = new ArrayList<>();
        String body = "";
        Json account;
        String host;

        String get(String key) {
            // A missing parameter reads as "", so handlers can call trim, isEmpty or split on it
            // directly.
            return form.getOrDefault(key, "");
        }

        int page() {
            // Pages count from 1; "0", a negative number or non-numeric text gives page 1. The
            // size defaults to 10 and is at least 1, so pageSize "0" gives pages of one item.
            return Math.max(1, parseInt(get("pageNumber"), 1));
        }

        int size() {
            return Math.max(1, parseInt(get("pageSize"), 10));
        }
    }

    interface Route {
        Object handle(Req req);
    }

    /**
     * serializeNulls keeps "data": null in failure envelopes; LONG_OR_DOUBLE makes whole numbers
     * from seed.json Longs, so an id 10 reads "10" through text instead of "10.0".
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /**
     * Milliseconds per day, used to turn the seed's day offsets into timestamps relative to now.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private final HttpServer server;
    private final Path files;
    /**
     * open holds routes that need no session. exchange looks here first, so a path present in both
     * maps would be served without a session check.
     */
    private final Map<String, Route> open = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * One counter hands out store ids, goods, template and withdrawal ids, comment ids and upload
     * file prefixes; starting at 10000, the first store made gets id 10001.
     */
    private final AtomicLong ids = new AtomicLong(10000);
    private final Random random = new Random();

    final Json seed;
    final Map<String, Json> accounts = new LinkedHashMap<>();      // by mobile
    final Map<String, String> sessions = new HashMap<>();       // session id -> mobile
    /**
     * Only the latest code per phone and type is kept; a new send replaces it, and checking a code
     * does not remove it.
     */
    final Map<String, String> codes = new HashMap<>();          // mobile:type -> code
    final Map<String, String> openIds = new HashMap<>();        // openType:openId -> mobile
    final Map<String, Json> stores = new LinkedHashMap<>();        // by store id
    final Map<String, Json> goods = new LinkedHashMap<>();
    final Map<String, Json> orders = new LinkedHashMap<>();
    final Map<String, Json> reviews = new LinkedHashMap<>();
    final Map<String, Json> templates = new LinkedHashMap<>();
    final Map<String, Json> docs = new LinkedHashMap<>();          // articles and questions
    final Map<String, Json> needGoods = new LinkedHashMap<>();
    final Map<String, Json> buyers = new LinkedHashMap<>();
    final List<Json> sysMessages = new ArrayList<>();
    final List<Json> feedback = new ArrayList<>();
    /**
     * The type part used by the routes is "1" for goods, "3" for reviews, "4" for documents and
     * "5" for buying requests; being a set, praising twice adds nothing.
     */
    final Set<String> praises = new HashSet<>();                // type:target:mobile

    public static void main(String[] args) throws IOException {
        // With -Dport=0 the system picks a free port, and port() reports the one actually bound.
        Backend backend = start(Integer.getInteger("port", 8080));
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port() + "/");
    }

    public static Backend start(int port) throws IOException {
        // The constructor binds the socket but does not serve; server.start is what begins
        // accepting requests.
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        // A delay of 0 closes the listener and open exchanges at once.
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The SMS code last sent to this phone for this message type (what the console shows). */
    public String lastCode(String mobile, int msgType) {
        // Null when nothing has been sent for that phone and type; the key is built the same way
        // msgStore stores it.
        return codes.get(mobile + ":" + msgType);
    }

    Backend(int port) throws IOException {
        // seed.json is read from the classpath beside this class; load needs it, so the seed is
        // parsed first, then the maps are filled, then the routes are registered.
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            // Gson yields its own map type for objects, so copy turns every nested object into a
            // Json for obj, list and text to work on.
            seed = (Json) copy(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
        files = Files.createTempDirectory("backend-files");
        load();
        routes();
        // A request whose body stops arriving is given up after 5 s and its connection closed, so the
        // client's next request goes out on a new one (read when the process makes its first server).
        System.setProperty("sun.net.httpserver.maxReqTime", "5");
        // Bound to the loopback address only, so the server answers local clients.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context for "/" sends every path to exchange, which does its own routing.
        server.createContext("/", this::exchange);
        // A thread a request, so one that waits for its body holds up no other connection.
        server.setExecutor(Executors.newCachedThreadPool());
    }

    // ---------------------------------------------------------------------------------- seed

    /** A copy of parsed JSON in which every object is a Json. */
    private static Object copy(Object o) {
        // Recurses through maps and lists; strings, numbers and booleans are returned as they are.
        if (o instanceof Map) {
            Json out = new Json();
            ((Map<?, ?>) o).forEach((k, v) -> out.put(k.toString(), copy(v)));
            return out;
        }
        if (o instanceof List) {
            // Collected into an ArrayList so Json.list can later add to it.
            return ((List<?>) o).stream().map(Backend::copy).collect(Collectors.toCollection(ArrayList::new));
        }
        return o;
    }

    private static String time(long millis) {
        // A new formatter each call means no SimpleDateFormat is shared between handler threads.
        // The fixed-width pattern makes text order match time order, which the newest-first sorts
        // and the startsWith day and month filters depend on.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    /** The month ("yyyy-MM") of the request's mothDay. */
    private static String month(Req req) {
        String day = req.get("mothDay");
        // The first seven characters of the day are kept; shorter input is used as it is, so an
        // empty mothDay matches every timestamp in the startsWith filters.
        return day.length() >= 7 ? day.substring(0, 7) : day;
    }

    private static String ago(Json item) {
        // daysAgo 2 gives the current time minus two days; a missing daysAgo reads 0 and gives
        // now. The int is widened to long by the multiplication with DAY.
        return time(System.currentTimeMillis() - item.integer("daysAgo") * DAY);
    }

    @SuppressWarnings("unchecked")
    private List<Json> seedList(String key) {
        // Returns fresh copies on every call, so routes that hand out classes or warehouses cannot
        // change the seed itself.
        List<Json> out = new ArrayList<>();
        for (Object o : (List<Object>) seed.get(key)) {
            out.add((Json) copy(o));
        }
        return out;
    }

    /**
     * The order matters: buyers come first because reviews, orders and buying requests look them
     * up; accounts come before goods, and goods before orders, because each later step reads the
     * maps filled by earlier ones.
     */
    private void load() {
        for (Json b : seedList("buyers")) {
            buyers.put(b.text("hxAccount"), b);
        }
        for (Json a : seedList("accounts")) {
            Json store = newAccount(a.text("mobile"), a.text("password"));
            // Seed store fields overwrite the defaults newAccount just set, keeping the new id
            // unless the seed gives another.
            store.putAll(a.obj("store"));
            accounts.get(a.text("mobile")).put("name", a.text("name"));
        }
        for (Json g : seedList("goods")) {
            // Seed goods name their store by account mobile; that is replaced here by the
            // account's store id, which is what storeGoods and the store checks compare.
            g.put("store", accounts.get(g.text("store")).text("storeId"));
            // Each view is a day offset turned into a timestamp, so offsets 0, 1 and 1 mean one
            // view today and two yesterday for storeBrwose and browserNum.
            g.put("views", ((List<?>) g.get("views")).stream().map(d -> time(System.currentTimeMillis() - ((Number) d).longValue() * DAY)).collect(Collectors.toList()));
            goods.put(g.text("id"), g);
        }
        for (Json r : seedList("reviews")) {
            Json b = buyers.get(r.text("buyer"));
            r.with("memberName", b.text("memberName")).with("memberAvatar", b.text("memberAvatar")).with("createTime", ago(r));
            reviews.put(r.text("id"), r);
        }
        for (Json o : seedList("orders")) {
            Json b = buyers.get(o.text("buyer"));
            o.with("store", accounts.get(o.text("store")).text("storeId")).with("orderSn", "SN" + o.text("orderId"))
                    .with("createTime", ago(o)).with("buyerName", b.text("memberName")).with("memberHxaccount", b.text("hxAccount"));
            BigDecimal sum = BigDecimal.ZERO;
            for (Json line : o.list("goods")) {
                Json g = goods.get(line.text("goodsId"));
                // Line names, images and prices are copied from the goods as they are at load
                // time, so later edits to the goods do not change existing orders.
                line.with("goodsName", g.text("goodsName")).with("goodsImage", image(g)).with("goodsStorePrice", g.text("goodsStorePrice"));
                sum = sum.add(line.decimal("goodsStorePrice").multiply(line.decimal("goodsNum")));
            }
            // The Bak fields keep the load-time goods total and shipping fee; storeSaveOrder
            // changes only prices and shippingFee and calls total, so the Bak values stay as they
            // were. Lines of 10.00 x 2 and 5.5 x 1 give 25.50 here.
            o.with("goodsAmountBak", money(sum)).with("shippingFeeBak", o.text("shippingFee"));
            total(o);
            for (Json t : o.list("tracks")) {
                t.with("deliverTime", ago(t)).with("logisticsImage", "");
            }
            orders.put(o.text("orderId"), o);
        }
        for (Json m : seedList("sysMessages")) {
            sysMessages.add(m.with("msgPushTime", ago(m)));
        }
        for (Json d : seedList("articles")) {
            // Type "5" marks articles and "6" questions; docList and the view routes filter on it.
            docs.put(d.text("id"), d.with("type", "5").with("createTime", ago(d)));
        }
        for (Json d : seedList("questions")) {
            docs.put(d.text("id"), d.with("type", "6").with("createTime", ago(d)));
        }
        for (Json n : seedList("needGoods")) {
            Json b = buyers.get(n.text("buyer"));
            needGoods.put(n.text("id"), n.with("memberName", b.text("memberName")).with("memberPortrait", b.text("memberAvatar")));
        }
    }

    private Json newAccount(String mobile, String password) {
        // The store id comes from the shared counter, and the store starts in state 3; applyStore
        // moves it to 0 and refuses when it is 1. The store is returned so load can lay seed
        // fields over it.
        String storeId = String.valueOf(ids.incrementAndGet());
        Json store = new Json().with("id", storeId).with("state", 3).with("name", "").with("description", "").with("logo", "")
                .with("storeAddress", "").with("province", "").with("city", "").with("stars", 5).with("followNum", 0)
                .with("giveNum", 0).with("joinDates", "0").with("withdrawals", new ArrayList<Json>());
        stores.put(storeId, store);
        // The account's name defaults to its mobile, and its hxAccount is "store" plus the store
        // id.
        accounts.put(mobile, new Json().with("mobile", mobile).with("password", password).with("name", mobile)
                .with("storeId", storeId).with("hxAccount", "store" + storeId));
        return store;
    }

    // ---------------------------------------------------------------------------------- helpers

    private static int parseInt(String text, int fallback) {
        try {
            // Trims first, so " 7 " gives 7; anything unparsable, including "", gives the
            // fallback.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String money(BigDecimal value) {
        // Rounds half up to two places and avoids exponent notation: 2.345 gives "2.35" and 3
        // gives "3.00".
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static <T> List<T> page(List<T> all, Req req) {
        // For page 3 of size 10 over 25 items, from is 20 and the result holds items 20 to 24;
        // page 4 starts at 30, past the end, and gives an empty list. The slice is copied so it
        // does not stay tied to the source list.
        int from = (req.page() - 1) * req.size();
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + req.size())));
    }

    private static void require(boolean ok, String message) {
        if (!ok) {
            // Validation failures go out with code "0" and the given message.
            throw new Fail("0", message);
        }
    }

    private Json store(Req req) {
        // Only usable on session routes, where exchange has set req.account.
        return stores.get(req.account.text("storeId"));
    }

    private String image(Json g) {
        // The first entry of the comma-separated banner list; an empty banner gives "".
        return g.text("goodsBanner").split(",")[0];
    }

    private void total(Json order) {
        // Recomputed from the lines on each call: goodsAmount is the sum of price times quantity,
        // and orderAmount adds shippingFee, with an empty fee counting as zero. With lines
        // totalling 25.50 and a fee of 3, orderAmount is 28.50.
        BigDecimal sum = BigDecimal.ZERO;
        for (Json line : order.list("goods")) {
            sum = sum.add(line.decimal("goodsStorePrice").multiply(line.decimal("goodsNum")));
        }
        order.with("goodsAmount", money(sum)).with("orderAmount", money(sum.add(order.decimal("shippingFee"))));
    }

    /** The code must be the last one sent to this phone for one of the given message types. */
    private void checkCode(String mobile, String code, String... types) {
        // An empty code matches nothing, and any one of the listed types is enough; a matched code
        // stays stored, so msgCodeCheck followed by a registration can use the same code twice.
        boolean ok = false;
        for (String type : types) {
            ok |= !code.isEmpty() && code.equals(codes.get(mobile + ":" + type));
        }
        require(ok, "验证码错误");
    }

    /** "1" when the phone has an id of this open type (1 WeChat, 2 Alipay) bound, else "0". */
    private String bound(String openType, String mobile) {
        // Scans every binding for a key with this type's prefix that maps to the phone.
        return openIds.entrySet().stream().anyMatch(e -> e.getKey().startsWith(openType + ":") && e.getValue().equals(mobile)) ? "1" : "0";
    }

    private Json login(Json account) {
        // Each sign-in adds a new session; earlier sessions for the same phone stay valid.
        // memberAvatar is the store logo and storeStatus the store's state.
        String session = UUID.randomUUID().toString();
        sessions.put(session, account.text("mobile"));
        Json store = stores.get(account.text("storeId"));
        return new Json().with("sessionId", session).with("hxAccount", account.text("hxAccount")).with("mobile", account.text("mobile"))
                .with("email", "").with("name", account.text("name")).with("memberAvatar", store.text("logo"))
                .with("storeId", account.text("storeId")).with("storeStatus", store.integer("state"));
    }

    private List<Json> storeGoods(Req req, Predicate<Json> filter) {
        String storeId = req.account.text("storeId");
        // Matches the goods' store field against the account's store id, then applies the route's
        // own filter.
        return goods.values().stream().filter(g -> g.text("store").equals(storeId) && filter.test(g)).collect(Collectors.toList());
    }

    private List<Json> storeOrders(Req req) {
        String storeId = req.account.text("storeId");
        List<Json> out = orders.values().stream().filter(o -> o.text("store").equals(storeId)).collect(Collectors.toList());
        // Newest first, by comparing the timestamp text.
        out.sort((a, b) -> b.text("createTime").compareTo(a.text("createTime")));
        return out;
    }

    private Json order(Req req) {
        // The order id comes from the form, and an order of another store is reported the same way
        // as one that does not exist.
        Json o = orders.get(req.get("orderId"));
        require(o != null && o.text("store").equals(req.account.text("storeId")), "订单不存在");
        return o;
    }

    private Json orderView(Json o) {
        // Every picked field is text, "" when absent; orderStatus and refundFlag are then put back
        // as numbers, and the lines as a goodsResults list.
        Json view = o.pick("orderId", "orderSn", "buyerName", "createTime", "deliverExplain", "orderStatus", "orderAmtCollectStoreFlag",
                "paymentState", "shippingFeeDiffer", "orderStorePayAmt", "orderAmount", "shippingFee", "overstepWeight",
                "overstepVolume", "refundFlag", "memberHxaccount", "refundReturnId");
        view.put("orderStatus", o.integer("orderStatus"));
        view.put("refundFlag", o.integer("refundFlag"));
        view.put("goodsResults", o.list("goods").stream().map(l -> l.pick("goodsId", "goodsImage", "goodsName", "goodsStorePrice", "goodsNum")).collect(Collectors.toList()));
        return view;
    }

    private List<Json> ledger(Req req) {
        List<Json> out = new ArrayList<>();
        for (Json o : storeOrders(req)) {
            // Each order in status 40 counts as income with amtType "2" and an id of "I" plus the
            // order id; withdrawals are stored with amtType "1".
            if (o.integer("orderStatus") == 40) {
                out.add(new Json().with("id", "I" + o.text("orderId")).with("amount", o.text("orderAmount")).with("createTime", o.text("createTime")).with("amtType", "2"));
            }
        }
        out.addAll(store(req).list("withdrawals"));
        out.sort((a, b) -> b.text("createTime").compareTo(a.text("createTime")));
        return out;
    }

    /**
     * Income entries add and every other entry subtracts: finished orders of 100.00 and 50.00 and
     * one withdrawal of 30 give 120.00.
     */
    private BigDecimal available(Req req) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Json entry : ledger(req)) {
            sum = entry.text("amtType").equals("2") ? sum.add(entry.decimal("amount")) : sum.subtract(entry.decimal("amount"));
        }
        return sum;
    }

    private boolean praised(String type, String target, Req req) {
        return praises.contains(type + ":" + target + ":" + req.account.text("mobile"));
    }

    private long praiseCount(String type, String target) {
        // The prefix ends with a colon so target 12 does not also count praises of target 123.
        return praises.stream().filter(p -> p.startsWith(type + ":" + target + ":")).count();
    }

    private Json comment(Req req, String content) {
        Json store = store(req);
        // The author shown is the store name, or the account name while the store has none, with
        // the store logo as avatar; the id is drawn from the shared counter.
        return new Json().with("id", String.valueOf(ids.incrementAndGet())).with("memberName", store.text("name").isEmpty() ? req.account.text("name") : store.text("name"))
                .with("memberAvatar", store.text("logo")).with("createTime", now()).with("content", content);
    }

    private String url(Req req, String path) {
        // Paths starting with "/" become absolute links on the host the request was sent to;
        // anything else is returned as it is.
        return path.startsWith("/") ? "http://" + req.host + path : path;
    }

    /**
     * Summaries get eval and praise counts and the caller's praise flag, then are sorted newest
     * first and paged. docSearch passes a contains test on docKey, which an empty key passes for
     * every document.
     */
    private List<Json> docList(String type, Req req, Predicate<Json> filter) {
        List<Json> out = new ArrayList<>();
        for (Json d : docs.values()) {
            if (d.text("type").equals(type) && filter.test(d)) {
                out.add(d.pick("id", "docTitle", "author", "createTime", "images")
                        .with("evalCount", d.list("evals").size()).with("praiseTatol", praiseCount("4", d.text("id")))
                        .with("isPraise", praised("4", d.text("id"), req) ? "1" : "0"));
            }
        }
        out.sort((a, b) -> b.text("createTime").compareTo(a.text("createTime")));
        return page(out, req);
    }

    // ---------------------------------------------------------------------------------- routes

    private void routes() {
        // Sign-in, codes and documents: no session needed.
        open.put("api/common/msgStore", req -> {
            // Types 2 and 8 need a registered phone and 1 and 7 an unregistered one; other types
            // are sent unchecked. The routes check type 2 for reset, 8 and 7 for a phone change, 1
            // or 6 for registration, 5 for code sign-in and 6 for binding.
            String mobile = req.get("mobile");
            String type = req.get("msgType");
            boolean registered = accounts.containsKey(mobile);
            if (type.equals("2") || type.equals("8")) {
                require(registered, "手机号码不存在");
            } else if (type.equals("1") || type.equals("7")) {
                require(!registered, "手机号码已注册");
            }
            // Six digits with leading zeros, so 42 becomes "000042"; the code is printed to the
            // console in place of an SMS.
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile + ":" + type, code);
            System.out.println("SMS to " + mobile + " (type " + type + "): " + code);
            return null;
        });
        open.put("api/common/msgCodeCheck", req -> {
            // Checks the code without consuming it, so the same code still passes the later
            // registration or reset call.
            checkCode(req.get("mobile"), req.get("code"), req.get("msgType"));
            return null;
        });
        open.put("api/auths/registerStoreUser", req -> {
            String mobile = req.get("mobile");
            // A code of type 1 or 6 is accepted and the password needs six characters; the new
            // account is signed in at once.
            require(!accounts.containsKey(mobile), "手机号码已注册");
            checkCode(mobile, req.get("code"), "1", "6");
            require(req.get("password").length() >= 6, "密码至少6位");
            newAccount(mobile, req.get("password"));
            return login(accounts.get(mobile));
        });
        open.put("api/auths/loginStoreUser", req -> {
            Json account = accounts.get(req.get("mobile"));
            require(account != null, "手机号码不存在");
            // loginType "2" signs in with a type 5 SMS code; any other value compares the stored
            // password.
            if (req.get("loginType").equals("2")) {
                checkCode(req.get("mobile"), req.get("code"), "5");
            } else {
                require(account.text("password").equals(req.get("password")), "密码错误");
            }
            return login(account);
        });
        open.put("api/auths/resetStoreUserPassword.json", req -> {
            Json account = accounts.get(req.get("mobile"));
            require(account != null, "手机号码不存在");
            checkCode(req.get("mobile"), req.get("code"), "2");
            // Unlike registration, no minimum length is checked; only the two entries must match.
            require(req.get("password").equals(req.get("repassword")), "两次密码不一致");
            account.put("password", req.get("password"));
            return null;
        });
        open.put("api/auths/loginByOpendId", req -> {
            // Bindings are keyed openType:openId, and an unbound id fails with code 10002 rather
            // than 0.
            String mobile = openIds.get(req.get("openType") + ":" + req.get("openId"));
            if (mobile == null) {
                throw new Fail("10002", "账号未绑定");
            }
            return login(accounts.get(mobile));
        });
        open.put("api/auths/bindOpendId", req -> {
            String mobile = req.get("loginMemberMobile");
            // The type 6 code is checked before the phone's existence; the phone's earlier id of
            // the same open type is dropped first, so a phone holds one id per type.
            checkCode(mobile, req.get("code"), "6");
            if (!accounts.containsKey(mobile)) {
                throw new Fail("10002", "手机号码未注册");
            }
            openIds.entrySet().removeIf(e -> e.getValue().equals(mobile) && e.getKey().startsWith(req.get("openType") + ":"));
            openIds.put(req.get("openType") + ":" + req.get("openId"), mobile);
            return login(accounts.get(mobile));
        });
        open.put("api/auths/getAlipayOpendId", req -> {
            require(!req.get("authCde").isEmpty(), "授权失败");
            // The hash is widened to long before Math.abs, so even Integer.MIN_VALUE gives a
            // non-negative value; it is padded to twelve digits, so a hash of -5 gives the prefix
            // followed by 000000000005.
            return new Json().with("userId", "2088" + String.format("%012d", Math.abs((long) req.get("authCde").hashCode())));
        });
        open.put("api/shop_document/sysDoc", req -> {
            // The seed object for that document type is returned directly, not copied.
            Object doc = seed.obj("docs").get(req.get("sysDocType"));
            require(doc != null, "文档不存在");
            return doc;
        });
        open.put("api/shop_document/helpDoc", req -> seed.get("helpDocs"));
        open.put("api/sysPhone", req -> new Json().with("phone", seed.text("sysPhone")));
        // An unknown type gives null content rather than a failure.
        open.put("api/common/getDictList.json", req -> new Json().with("content", ((Map<?, ?>) seed.get("dicts")).get(req.get("type"))));
        open.put("api/goodsClass/getClassA.json", req -> seedList("classes").stream().map(c -> c.pick("id", "gcName")).collect(Collectors.toList()));
        // Only the children of the class whose id equals classAId are listed; an unknown id gives
        // an empty list.
        open.put("api/goodsClass/getClassBFormA.json", req -> seedList("classes").stream().filter(c -> c.text("id").equals(req.get("classAId")))
                .flatMap(c -> c.list("children").stream().map(b -> b.pick("id", "gcName"))).collect(Collectors.toList()));
        open.put("iflytek/webOTS", req -> {
            // This route fails on every call with code "0".
            throw new Fail("0", "翻译服务不可用");
        });

        // Account.
        routes.put("api/helpCentre/feedback.json", req -> {
            // Blank content is refused; feedback is only kept in memory with the sender's mobile.
            require(!req.get("content").trim().isEmpty(), "请输入反馈内容");
            feedback.add(new Json().with("mobile", req.account.text("mobile")).with("content", req.get("content")));
            return null;
        });
        routes.put("api/user/storeOpendIdInfo", req -> {
            String mobile = req.account.text("mobile");
            return new Json().with("mobile", mobile).with("alipayOpenidFlag", bound("2", mobile)).with("wechatOpenidFlag", bound("1", mobile));
        });
        routes.put("api/user/resetStoreMobile.json", req -> {
            String old = req.account.text("mobile");
            // The new phone arrives as "account"; the old phone must pass a type 8 code and the
            // new one a type 7 code. All checks come before any change, so a failed check leaves
            // everything as it was.
            String mobile = req.get("account");
            require(!accounts.containsKey(mobile), "手机号码已注册");
            checkCode(old, req.get("currentCode"), "8");
            checkCode(mobile, req.get("code"), "7");
            accounts.remove(old);
            accounts.put(mobile, req.account.with("mobile", mobile));
            // Sessions and open-id bindings are moved to the new phone, so the caller's current
            // session keeps working; codes stored under the old phone stay under it.
            sessions.replaceAll((k, v) -> v.equals(old) ? mobile : v);
            openIds.replaceAll((k, v) -> v.equals(old) ? mobile : v);
            return null;
        });
        routes.put("api/user/storeUser/bindingBank", req -> {
            // Twelve to nineteen digits only, no spaces or dashes.
            require(req.get("bankCardNumber").matches("\\d{12,19}"), "银行卡号错误");
            require(!req.get("cardholder").trim().isEmpty(), "请输入持卡人");
            req.account.with("bankCardNumber", req.get("bankCardNumber")).with("cardholder", req.get("cardholder"));
            return null;
        });
        routes.put("api/user/store/balance", req -> {
            BigDecimal frozen = BigDecimal.ZERO;
            for (Json o : storeOrders(req)) {
                int status = o.integer("orderStatus");
                // Orders in status 20, 30 or 100 count as frozen; the available amount comes from
                // the ledger, and both are returned as doubles.
                if (status == 20 || status == 30 || status == 100) {
                    frozen = frozen.add(o.decimal("orderAmount"));
                }
            }
            return new Json().with("withdrawalAmt", available(req).doubleValue()).with("frozenAmt", frozen.doubleValue());
        });
        routes.put("api/wallet/myBalanceList.json", req -> page(ledger(req), req));
        routes.put("api/wallet/storeWithdraws", req -> {
            BigDecimal amount;
            try {
                // Text that is not a number gives the same message as a zero or negative amount.
                amount = new BigDecimal(req.get("pdcAmount").trim());
            } catch (NumberFormatException e) {
                throw new Fail("0", "请输入提现金额");
            }
            require(amount.signum() > 0, "请输入提现金额");
            // A request above the available balance fails, so with 120.00 available a request of
            // 150 is refused. The withdrawal is recorded as an amtType "1" entry, which lowers the
            // balance straight away.
            require(amount.compareTo(available(req)) <= 0, "可提现余额不足");
            require(req.get("pdcType").equals("1") || req.get("pdcType").equals("3"), "提现方式错误");
            store(req).list("withdrawals").add(new Json().with("id", "W" + ids.incrementAndGet()).with("amount", money(amount))
                    .with("createTime", now()).with("amtType", "1").with("pdcType", req.get("pdcType")));
            return null;
        });

        // Messages.
        routes.put("api/shop_hxaccount_goods/userMsg", req -> Arrays.stream(req.get("memberHxaccount").split(","))
                .filter(buyers::containsKey).map(b -> buyers.get(b).pick("memberName", "memberAvatar").with("memberHxaccount", b))
                .collect(Collectors.toList()));
        // Each account keeps its own read and deleted message ids; deleted ones are left out and
        // isRead is 1 or 0.
        routes.put("api/shopStore/userSysMessageCentre", req -> {
            Set<String> read = req.account.set("readMessages");
            Set<String> deleted = req.account.set("deletedMessages");
            return page(sysMessages.stream().filter(m -> !deleted.contains(m.text("id")))
                    .map(m -> m.pick("id", "title", "msgPushTime").with("isRead", read.contains(m.text("id")) ? 1 : 0)).collect(Collectors.toList()), req);
        });
        routes.put("api/shopStore/userSysMessageDeatil", req -> {
            Json m = sysMessages.stream().filter(x -> x.text("id").equals(req.get("msgId"))).findFirst().orElseThrow(() -> new Fail("0", "消息不存在"));
            // Opening a message marks it read for this account.
            req.account.set("readMessages").add(m.text("id"));
            return m.pick("title", "content");
        });
        routes.put("api/shopStore/deleteUserSysMessage", req -> {
            // Any id is added, even one no message has.
            req.account.set("deletedMessages").add(req.get("msgId"));
            return null;
        });

        // Files.
        routes.put("api/common/upload", req -> {
            // Files were already written to the temp folder by multipart before the route runs;
            // their links are joined with commas.
            require(!req.uploads.isEmpty(), "请选择文件");
            return new Json().with("success", true).with("result", req.uploads.stream().map(u -> url(req, "/files/" + u)).collect(Collectors.joining(",")));
        });

        // Store.
        routes.put("api/shopStore/applyStoreDetail", req -> store(req).pick("id", "name", "description", "logo", "businessCategory", "province",
                "city", "storeAddress", "refusalReasons", "identityCardImages", "licenceImages").with("state", store(req).integer("state")));
        // A store in state 1 is refused. identityCardImages must split into exactly two parts, so
        // an empty value, which splits into one, fails; licenceImages needs at least six.
        // Submitting puts the store in state 0 and clears any refusal reason.
        routes.put("api/shopStore/applyStore", req -> {
            Json store = store(req);
            require(store.integer("state") != 1, "店铺已开通");
            require(!req.get("name").trim().isEmpty(), "请输入店铺名称");
            require(req.get("identityCardImages").split(",").length == 2, "请上传身份证正反面");
            require(req.get("licenceImages").split(",").length >= 6, "请至少上传6张证件照片");
            for (String key : new String[]{"name", "businessCategory", "description", "storeAddress", "identityCardImages", "licenceImages"}) {
                store.put(key, req.get(key));
            }
            store.with("state", 0).with("refusalReasons", "");
            return null;
        });
        routes.put("api/shopStore/storeBaseDetail", req -> store(req).pick("id", "name", "description", "logo", "storeAddress"));
        routes.put("api/shopStore/saveStoreDescription", req -> {
            store(req).put("description", req.get("description"));
            return null;
        });
        routes.put("api/shopStore/saveStoreLogo", req -> {
            store(req).put("logo", req.get("logo"));
            return null;
        });
        routes.put("api/shopStore/saveStoreName", req -> {
            require(!req.get("name").trim().isEmpty(), "请输入店铺名称");
            store(req).put("name", req.get("name"));
            return null;
        });
        routes.put("api/shopStore/saveStoreArea", req -> {
            store(req).with("province", req.get("province")).with("city", req.get("city"))
                    .with("storeAddress", req.get("province") + req.get("city"));
            return null;
        });
        routes.put("api/shopStore/storeDetailsById", req -> {
            // Looks up any store by id, not only the caller's.
            Json store = stores.get(req.get("storeId"));
            require(store != null, "店铺不存在");
            return store.pick("id", "logo", "name", "province", "city", "stars", "followNum", "giveNum", "description");
        });
        routes.put("api/shopStore/api/storeIndex", req -> {
            List<Json> mine = storeOrders(req);
            String today = now().substring(0, 10);
            // Status 10 counts toward stayPayOrderNum, 20 toward staySendGoodsNum, 100 toward
            // stayInwarehouseNum and 30 toward stayReceivingGoodsNum; income sums status 40 orders
            // and browserNum counts every view of the store's goods.
            Map<Integer, Long> byStatus = mine.stream().collect(Collectors.groupingBy(o -> o.integer("orderStatus"), Collectors.counting()));
            return new Json().with("income", money(mine.stream().filter(o -> o.integer("orderStatus") == 40).map(o -> o.decimal("orderAmount")).reduce(BigDecimal.ZERO, BigDecimal::add)))
                    .with("browserNum", String.valueOf(storeGoods(req, g -> true).stream().mapToInt(g -> ((List<?>) g.get("views")).size()).sum()))
                    .with("nowOrderNum", String.valueOf(mine.stream().filter(o -> o.text("createTime").startsWith(today)).count()))
                    .with("stayPayOrderNum", String.valueOf(byStatus.getOrDefault(10, 0L)))
                    .with("staySendGoodsNum", String.valueOf(byStatus.getOrDefault(20, 0L)))
                    .with("stayInwarehouseNum", String.valueOf(byStatus.getOrDefault(100, 0L)))
                    .with("stayReceivingGoodsNum", String.valueOf(byStatus.getOrDefault(30, 0L)))
                    .with("aftermarketOrdersNum", String.valueOf(mine.stream().filter(o -> !o.text("refundReturnId").isEmpty()).count()));
        });
        routes.put("api/todayOrderStore", req -> {
            String today = now().substring(0, 10);
            List<Json> list = storeOrders(req).stream().filter(o -> o.text("createTime").startsWith(today))
                    .map(o -> new Json().with("oderSn", o.text("orderSn")).with("orderTime", o.text("createTime"))).collect(Collectors.toList());
            // The month field carries today's date, the first ten characters of now.
            return new Json().with("orderCount", list.size()).with("month", today).with("orders", list);
        });
        routes.put("api/shopStore/api/storeBrwose", req -> {
            String month = month(req);
            // A TreeMap keeps the days in ascending order; only days with at least one view
            // appear.
            Map<String, Integer> byDay = new java.util.TreeMap<>();
            for (Json g : storeGoods(req, g -> true)) {
                for (Object view : (List<?>) g.get("views")) {
                    if (view.toString().startsWith(month)) {
                        byDay.merge(view.toString().substring(0, 10), 1, Integer::sum);
                    }
                }
            }
            List<Json> days = byDay.entrySet().stream().map(e -> new Json().with("day", e.getKey()).with("browseNum", e.getValue())).collect(Collectors.toList());
            return new Json().with("browseCount", byDay.values().stream().mapToInt(Integer::intValue).sum()).with("moth", month).with("detailResults", days);
        });
        routes.put("api/incomeSotreOrders", req -> {
            String month = month(req);
            // Only status 40 orders created in the requested month are listed, and wallet is their
            // sum.
            List<Json> list = storeOrders(req).stream().filter(o -> o.integer("orderStatus") == 40 && o.text("createTime").startsWith(month))
                    .map(o -> new Json().with("oderSn", o.text("orderSn")).with("orderTime", o.text("createTime")).with("orderAmt", o.text("orderAmount"))).collect(Collectors.toList());
            return new Json().with("wallet", money(list.stream().map(o -> o.decimal("orderAmt")).reduce(BigDecimal.ZERO, BigDecimal::add))).with("month", month).with("orders", list);
        });
        routes.put("api/shopStore/api/storeEvals", req -> {
            // Without a storeId parameter the caller's own store is used; isImg "1" keeps only
            // reviews that have images, and relative image paths become absolute links.
            String storeId = req.get("storeId").isEmpty() ? req.account.text("storeId") : req.get("storeId");
            return page(reviews.values().stream().filter(r -> goods.get(r.text("goodsId")).text("store").equals(storeId))
                    .filter(r -> !req.get("isImg").equals("1") || !r.text("gevalImage").isEmpty())
                    .map(r -> r.pick("memberAvatar", "memberName", "createTime", "gevalScores", "content").with("gevalImage",
                            Arrays.stream(r.text("gevalImage").split(",")).filter(s -> !s.isEmpty()).map(s -> url(req, s)).collect(Collectors.joining(","))))
                    .collect(Collectors.toList()), req);
        });

        // Goods.
        routes.put("api/storeGoodsList", req -> {
            String type = req.get("queryType");
            // queryType "1" lists approved (state 2) goods that are shown, "2" approved goods that
            // are hidden, and anything else every goods not in state 2. The gcName field of the
            // result carries the goods name.
            Predicate<Json> filter = type.equals("1") ? g -> g.integer("state") == 2 && g.integer("goodsShow") == 1
                    : type.equals("2") ? g -> g.integer("state") == 2 && g.integer("goodsShow") == 0 : g -> g.integer("state") != 2;
            Json store = store(req);
            return page(storeGoods(req, filter).stream().map(g -> g.pick("id", "goodsStorePrice", "startSale", "refuseReason")
                    .with("gcName", g.text("goodsName")).with("goodsImage", image(g)).with("currencySign", "￥").with("storeName", store.text("name")).with("storeLogo", store.text("logo"))
                    .with("stars", store.text("stars")).with("state", g.integer("state"))).collect(Collectors.toList()), req);
        });
        routes.put("api/storeGoodsDetail", req -> {
            Json g = goods.get(req.get("goodsId"));
            // Goods of another store are reported as missing; the listed id and flag fields are
            // returned as numbers.
            require(g != null && g.text("store").equals(req.account.text("storeId")), "商品不存在");
            Json view = g.pick("id", "pcId", "pcName", "gcId", "gcName", "freightId", "freightName", "hairSamplesFlag", "sampleGoodsPrice", "weight",
                    "volume", "goodsBannerVedio", "mobileBody", "goodsBanner", "startSale", "goodsName", "goodsStorePrice");
            for (String key : new String[]{"pcId", "gcId", "freightId", "hairSamplesFlag", "startSale"}) {
                view.put(key, g.integer(key));
            }
            return view;
        });
        routes.put("api/saveStoreGoods", req -> {
            require(!req.get("goodsName").trim().isEmpty(), "请输入商品标题");
            require(!req.get("goodsBanner").isEmpty(), "请上传商品图片");
            // An empty or unknown id creates new goods, shown by default and with no views. Every
            // listed field is overwritten, with missing parameters becoming "", and each save sets
            // the goods back to state 1 with no refusal reason.
            Json g = req.get("id").isEmpty() ? null : goods.get(req.get("id"));
            if (g == null) {
                g = new Json().with("id", String.valueOf(ids.incrementAndGet())).with("store", req.account.text("storeId")).with("goodsShow", 1).with("views", new ArrayList<>());
                goods.put(g.text("id"), g);
            }
            for (String key : new String[]{"mobileBody", "goodsBanner", "goodsBannerVedio", "pcId", "pcName", "gcId", "gcName", "startSale", "sampleGoodsPrice",
                    "weight", "volume", "freightId", "freightName", "hairSamplesFlag", "goodsName", "goodsStorePrice"}) {
                g.put(key, req.get(key));
            }
            g.with("state", 1).with("refuseReason", "");
            return null;
        });
        routes.put("api/storeGoodsShowBatch", req -> {
            for (String id : req.get("goodsIds").split(",")) {
                Json g = goods.get(id);
                if (g != null && g.text("store").equals(req.account.text("storeId"))) {
                    // Ids of other stores or unknown ids are skipped; a non-numeric goodsShow sets
                    // 0.
                    g.put("goodsShow", parseInt(req.get("goodsShow"), 0));
                }
            }
            return null;
        });
        routes.put("api/storeDelteGoodsBatch", req -> {
            for (String id : req.get("goodIds").split(",")) {
                // Returning null from computeIfPresent removes the entry, so only the caller's own
                // goods are deleted; others stay.
                goods.computeIfPresent(id, (k, g) -> g.text("store").equals(req.account.text("storeId")) ? null : g);
            }
            return null;
        });
        routes.put("api/storeRepeatGoods", req -> {
            for (String id : req.get("goodIds").split(",")) {
                Json g = goods.get(id);
                if (g != null && g.text("store").equals(req.account.text("storeId"))) {
                    // Resubmits the caller's goods for review by setting state 1 and clearing the
                    // refusal reason.
                    g.with("state", 1).with("refuseReason", "");
                }
            }
            return null;
        });
        routes.put("api/shopGoods/getShopGoods4Id.json", req -> {
            Json g = goods.get(req.get("id"));
            require(g != null, "商品不存在");
            Json store = stores.get(g.text("store"));
            Json shopGoods = g.pick("id", "goodsVedio", "goodsName", "goodsStorePrice", "startSale", "mobileBody", "weight", "volume", "goodsBanner")
                    .with("goodsVedio", g.text("goodsBannerVedio")).with("goodsImage", image(g)).with("currencySign", "￥")
                    .with("storeLogo", store.text("logo")).with("storeName", store.text("name")).with("isFavorites", "0")
                    .with("isPraise", praised("1", g.text("id"), req) ? "1" : "0");
            // goodsCount counts that store's approved and shown goods; any store's goods can be
            // viewed here.
            Json shopStore = new Json().with("storeId", store.text("id")).with("stars", store.get("stars")).with("joinDates", store.text("joinDates"))
                    .with("goodsCount", goods.values().stream().filter(x -> x.text("store").equals(store.text("id")) && x.integer("state") == 2 && x.integer("goodsShow") == 1).count());
            List<Json> evals = reviews.values().stream().filter(r -> r.text("goodsId").equals(g.text("id")))
                    .map(r -> r.pick("id", "memberAvatar", "memberName", "createTime", "content").with("praiseFlag", praised("3", r.text("id"), req) ? 1 : 0)
                            .with("storeReplyEvals", r.get("reply"))).collect(Collectors.toList());
            return new Json().with("shopGoods", shopGoods).with("shopStore", shopStore).with("shopGoodsEvaluates", evals);
        });
        routes.put("api/shopStore/api/storeReplyEvals", req -> {
            Json r = reviews.get(req.get("evalId"));
            require(r != null && goods.get(r.text("goodsId")).text("store").equals(req.account.text("storeId")), "评论不存在");
            require(!req.get("content").trim().isEmpty(), "请输入回复内容");
            // A new reply replaces any earlier one, keeping only the author name and content.
            r.put("reply", comment(req, req.get("content")).pick("memberName", "content"));
            return null;
        });
        routes.put("api/shop_store_warehouse_freight/list", req -> page(templates.values().stream()
                .filter(t -> t.text("store").equals(req.account.text("storeId"))).map(t -> t.pick("id", "name", "firstHeavy", "firstHeavyFee",
                        "overstepHeavy", "overstepHeavyFee", "warehouseId", "warehouseName")).collect(Collectors.toList()), req));
        routes.put("api/shop_store_warehouse_freight/detail", req -> {
            Json t = templates.get(req.get("id"));
            require(t != null && t.text("store").equals(req.account.text("storeId")), "模板不存在");
            return t.pick("id", "name", "firstHeavy", "firstHeavyFee", "overstepHeavy", "overstepHeavyFee", "warehouseId", "warehouseName");
        });
        routes.put("api/shop_store_warehouse_freight/saveOrUpdate", req -> {
            require(!req.get("name").trim().isEmpty(), "请输入模板名称");
            require(!req.get("warehouseId").isEmpty(), "请选择仓库");
            // An empty or unknown id makes a new template owned by the caller's store; otherwise
            // every field is overwritten, missing ones with "".
            Json t = req.get("id").isEmpty() ? null : templates.get(req.get("id"));
            if (t == null) {
                t = new Json().with("id", String.valueOf(ids.incrementAndGet())).with("store", req.account.text("storeId"));
                templates.put(t.text("id"), t);
            }
            for (String key : new String[]{"name", "firstHeavy", "firstHeavyFee", "overstepHeavy", "overstepHeavyFee", "warehouseId", "warehouseName"}) {
                t.put(key, req.get(key));
            }
            return null;
        });
        // Warehouses come fresh from the seed on each call and are paged.
        routes.put("api/shop_store_warehouse/list.json", req -> page(seedList("warehouses"), req));

        // Buying requests.
        routes.put("api/needGoods/list", req -> {
            // gcId is a comma-separated set; an empty pcId or gcId does not filter.
            Set<String> gcIds = Arrays.stream(req.get("gcId").split(",")).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
            return page(needGoods.values().stream().filter(n -> req.get("pcId").isEmpty() || n.text("pcId").equals(req.get("pcId")))
                    .filter(n -> gcIds.isEmpty() || gcIds.contains(n.text("gcId"))).map(n -> needView(n, req)).collect(Collectors.toList()), req);
        });
        routes.put("api/needGoods/detail", req -> {
            Json n = needGoods.get(req.get("goodsId"));
            require(n != null, "求购不存在");
            // The count goes up before the view is built, so the view shows the count including
            // this visit.
            n.put("browseNum", n.integer("browseNum") + 1);
            Json view = needView(n, req).with("browseNum", n.text("browseNum"));
            view.put("evaluates", n.list("evaluates").stream().map(e -> e.pick("id", "memberName", "memberAvatar", "content", "gevalImage")).collect(Collectors.toList()));
            return view;
        });
        routes.put("api/needGoods/eval", req -> {
            Json n = needGoods.get(req.get("goodsId"));
            require(n != null, "求购不存在");
            require(!req.get("content").trim().isEmpty(), "请输入评论内容");
            n.list("evaluates").add(comment(req, req.get("content")).with("gevalImage", req.get("gevalImage")));
            return null;
        });

        // Orders.
        routes.put("api/order/storeOrders", req -> {
            String status = req.get("orderStatus");
            // Status "110" selects orders with a refund record rather than a status value; an
            // empty status lists every order.
            return page(storeOrders(req).stream().filter(o -> status.isEmpty() || (status.equals("110") ? !o.text("refundReturnId").isEmpty()
                    : o.text("orderStatus").equals(status))).map(this::orderView).collect(Collectors.toList()), req);
        });
        routes.put("api/refund/storelist", req -> page(storeOrders(req).stream().filter(o -> !o.text("refundReturnId").isEmpty())
                .map(this::orderView).collect(Collectors.toList()), req));
        routes.put("api/order/storeCancelOrder", req -> {
            Json o = order(req);
            // Only orders in status 10 or 20 can be cancelled; they go to 0 with the reason kept.
            require(o.integer("orderStatus") == 10 || o.integer("orderStatus") == 20, "订单不能取消");
            o.with("orderStatus", 0).with("cancelReason", req.get("reason")).with("storeReasonType", req.get("storeReasonType"));
            return null;
        });
        routes.put("api/refund/storeAgreeReturn", req -> {
            Json o = storeOrders(req).stream().filter(x -> x.text("refundReturnId").equals(req.get("refundId"))).findFirst()
                    .orElseThrow(() -> new Fail("0", "售后不存在"));
            // Agreeing moves refundFlag to 2, and an order already at 2 or above is refused.
            require(o.integer("refundFlag") < 2, "售后已完成");
            o.put("refundFlag", 2);
            return null;
        });
        routes.put("api/storeUpdateOrderDeatil", req -> {
            Json o = order(req);
            Json view = o.pick("goodsAmount", "goodsAmountBak", "shippingFee", "shippingFeeBak", "orderAmount");
            view.put("orderGoods", o.list("goods").stream().map(l -> l.pick("goodsId", "goodsImage", "goodsName", "goodsStorePrice", "goodsNum")).collect(Collectors.toList()));
            return view;
        });
        routes.put("api/storeSaveOrder", req -> {
            JsonObject body = GSON.fromJson(req.body, JsonObject.class);
            // The body is JSON rather than a form, so the order id is copied into the form for
            // order to read.
            req.form.put("orderId", body.get("orderId").getAsString());
            Json o = order(req);
            require(o.integer("orderStatus") == 10, "订单已付款，不能改价");
            Map<String, String> prices = new HashMap<>();
            for (String pair : body.has("goodsIdAmts") ? body.get("goodsIdAmts").getAsString().split(";") : new String[0]) {
                String[] kv = pair.split(":");
                if (kv.length == 2) {
                    prices.put(kv[0], money(new BigDecimal(kv[1])));
                }
            }
            for (Json line : o.list("goods")) {
                line.put("goodsStorePrice", prices.getOrDefault(line.text("goodsId"), line.text("goodsStorePrice")));
            }
            if (body.has("shippingFee")) {
                o.put("shippingFee", money(new BigDecimal(body.get("shippingFee").getAsString())));
            }
            // Only status 10 orders get this far; the goods total and order amount are recomputed
            // from the new prices and fee.
            total(o);
            return null;
        });
        // The receiver details come from the buyer record tied to the order's memberHxaccount.
        Route shipment = req -> {
            Json o = order(req);
            Json b = buyers.get(o.text("memberHxaccount"));
            return new Json().with("buyerName", b.text("memberName")).with("mobPhone", b.text("mobPhone")).with("address", b.text("address"));
        };
        routes.put("api/shopStore/api/shipmentDetail", shipment);
        routes.put("api/shopStore/api/storeDeliveryOrder", req -> {
            Json o = order(req);
            // Shipping needs status 20 and a proof image; it moves the order to 30 and adds a
            // track entry stamped now.
            require(o.integer("orderStatus") == 20, "订单不是待发货状态");
            require(!req.get("deliveGoodsImage").isEmpty(), "请上传发货凭证");
            o.with("orderStatus", 30).with("deliverExplain", req.get("deliverExplain")).with("deliveGoodsImage", req.get("deliveGoodsImage"));
            o.list("tracks").add(new Json().with("logisticsRemarks", "商家已发货").with("logisticsImage", req.get("deliveGoodsImage"))
                    .with("deliverTime", now()));
            return null;
        });
        routes.put("api/good_logistics/orderLogistics", req -> {
            Json o = order(req);
            Json b = buyers.get(o.text("memberHxaccount"));
            Json address = b.pick("mobPhone", "country", "address", "countryCode").with("trueName", b.text("memberName"));
            // The stored list is copied so sorting newest first does not reorder the order's own
            // tracks.
            List<Json> tracks = new ArrayList<>(o.list("tracks"));
            tracks.sort((x, y) -> y.text("deliverTime").compareTo(x.text("deliverTime")));
            return new Json().with("orderAddress", address).with("orderLogistics", tracks.stream()
                    .map(t -> t.pick("logisticsRemarks", "logisticsImage", "deliverTime")).collect(Collectors.toList()));
        });
        routes.put("api/evaluate/orderEvaluateDetail", req -> {
            Json o = order(req);
            Json e = o.obj("evaluation");
            // Fails until the order has an evaluation record.
            require(e != null, "买家还未评价");
            return e.pick("content", "gevalScores", "gevalImage").with("orderSn", o.text("orderSn")).with("createTime", o.text("createTime"))
                    .with("orderGoods", o.list("goods").stream().map(l -> l.pick("goodsImage", "goodsName")).collect(Collectors.toList()));
        });

        // News and Q&A.
        routes.put("api/shop_document/docSearch", req -> docList(req.get("type").equals("6") ? "6" : "5", req,
                d -> d.text("docTitle").contains(req.get("docKey")) || d.text("docContent").contains(req.get("docKey"))));
        // Lists only the caller's own questions, matched on the owner mobile.
        routes.put("api/shop_document/myDocs", req -> docList("6", req, d -> req.account.text("mobile").equals(d.text("owner"))));
        routes.put("api/shop_document/newsView", req -> {
            Json d = docs.get(req.get("id"));
            require(d != null && d.text("type").equals("5"), "文章不存在");
            return d.pick("docTitle", "author", "createTime", "docContent", "images").with("evalCount", d.list("evals").size())
                    .with("praiseTatol", praiseCount("4", d.text("id"))).with("isPraise", praised("4", d.text("id"), req) ? "1" : "0").with("evals", d.list("evals"));
        });
        routes.put("api/shop_document/questionView", req -> {
            Json d = docs.get(req.get("id"));
            require(d != null && d.text("type").equals("6"), "问题不存在");
            // Without a reply, an empty reply record is shown; note that the comment list goes out
            // under the key evls.
            return d.pick("docTitle", "author", "createTime", "docContent", "images")
                    .with("reply", d.get("reply") == null ? new Json().with("docContent", "").with("images", "") : d.get("reply"))
                    .with("evalCount", d.list("evals").size()).with("praiseFlagCount", praiseCount("4", d.text("id")))
                    .with("praiseFlag", praised("4", d.text("id"), req) ? 1 : 0).with("evls", d.list("evals"));
        });
        routes.put("api/shop_document/saveEval", req -> {
            // The document id arrives as newIds, and articles and questions are both accepted.
            Json d = docs.get(req.get("newIds"));
            require(d != null, "内容不存在");
            require(!req.get("content").trim().isEmpty(), "请输入评论内容");
            d.list("evals").add(comment(req, req.get("content")));
            return null;
        });
        routes.put("api/shop_document/updateQuestion", req -> {
            require(!req.get("docTitle").trim().isEmpty(), "请输入问题标题");
            // comment gives the author name and timestamp; its empty content is not used.
            Json author = comment(req, "");
            String id = String.valueOf(ids.incrementAndGet());
            docs.put(id, new Json().with("id", id).with("type", "6").with("owner", req.account.text("mobile")).with("author", author.text("memberName"))
                    .with("docTitle", req.get("docTitle")).with("docContent", req.get("docContent")).with("images", req.get("images"))
                    .with("createTime", author.text("createTime")));
            return null;
        });
        routes.put("api/shop_document/delete", req -> {
            for (String id : req.get("ids").split(",")) {
                // Only documents the caller owns are removed; seed documents have no owner and are
                // kept.
                docs.computeIfPresent(id, (k, d) -> req.account.text("mobile").equals(d.text("owner")) ? null : d);
            }
            return null;
        });
        routes.put("api/shopGoods/praise/save", req -> {
            // The target is not checked, so any id can be praised.
            praises.add(req.get("praiseType") + ":" + req.get("targetId") + ":" + req.account.text("mobile"));
            return null;
        });
        routes.put("api/shopGoods/praise/deletePraiseGoods", req -> {
            praises.remove(req.get("praiseType") + ":" + req.get("targetId") + ":" + req.account.text("mobile"));
            return null;
        });
    }

    private Json needView(Json n, Req req) {
        // The id goes out as a number, so an id that is not numeric makes Long.parseLong throw;
        // image paths become absolute links.
        Json view = n.pick("id", "imgs", "explains", "pcName", "gcName", "memberName", "memberPortrait").with("id", Long.parseLong(n.text("id")))
                .with("browseNum", n.integer("browseNum")).with("praiseNum", String.valueOf(praiseCount("5", n.text("id"))))
                .with("evalNum", String.valueOf(n.list("evaluates").size()));
        view.put("imgs", Arrays.stream(n.text("imgs").split(",")).filter(s -> !s.isEmpty()).map(s -> url(req, s)).collect(Collectors.joining(",")));
        return view;
    }

    // ---------------------------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        // Leading slashes are dropped so paths match the route keys; files/ paths are served
        // before any session check.
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
        if (path.startsWith("files/")) {
            Path file = files.resolve(path.substring(6)).normalize();
            // The normalized path must stay inside the upload folder and be a regular file,
            // otherwise the answer is 404 with no body.
            byte[] bytes = file.startsWith(files) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            if (bytes != null) {
                ex.getResponseBody().write(bytes);
            }
            ex.close();
            return;
        }
        Json result = new Json();
        try {
            // The request is read and parsed before the route lookup, so the body is consumed even
            // for unknown paths.
            Req req = request(ex);
            Route route = open.get(path);
            if (route == null) {
                route = routes.get(path);
                if (route == null) {
                    throw new Fail("404", "接口不存在: " + path);
                }
                // The session id travels in a sessionId header, and a session whose phone no
                // longer has an account is treated as expired.
                String mobile = sessions.get(ex.getRequestHeaders().getFirst("sessionId"));
                if (mobile == null || !accounts.containsKey(mobile)) {
                    throw new Fail("40001", "登录已失效，请重新登录");
                }
                req.account = accounts.get(mobile);
            }
            Object data;
            // Handlers share plain maps, so they run one at a time on this lock while reading and
            // parsing still happen in parallel.
            synchronized (this) {
                data = route.handle(req);
            }
            result.with("code", "1").with("message", "成功").with("data", data);
        } catch (Fail fail) {
            result.with("code", fail.code).with("message", fail.getMessage()).with("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Other runtime errors are printed and returned as code 500 with the exception text.
            result.with("code", "500").with("message", "服务器错误: " + e).with("data", null);
        }
        byte[] bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Both successes and failures go out with HTTP status 200; the outcome is in the
        // envelope's code.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Req request(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.host = ex.getRequestHeaders().getFirst("Host");
        byte[] body = ex.getRequestBody().readAllBytes();
        // A missing Content-Type becomes the text "null" and so falls through to the query-string
        // branch.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            req.body = new String(body, StandardCharsets.UTF_8);
            // A urlencoded body replaces the query string as the source of parameters; for other
            // types the body is kept raw for routes such as storeSaveOrder.
            String query = type.startsWith("application/x-www-form-urlencoded") ? req.body : ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // Pairs without "=" or with an empty name are skipped, and URLDecoder turns
                    // "+" into a space.
                    req.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return req;
    }

    private void multipart(byte[] body, String boundary, Req req) throws IOException {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            // Part headers start two bytes after the boundary, past its CRLF; the closing boundary
            // has no boundary after it, so the loop stops there.
            int headerStart = start + mark.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, mark, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            // The part's content ends two bytes before the next boundary, dropping the CRLF that
            // precedes it.
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                // Stored names get a counter prefix, and every character other than letters,
                // digits, underscore, dot or dash becomes "_": "my photo.jpg" becomes something
                // like 10023-my_photo.jpg.
                String stored = ids.incrementAndGet() + "-" + filename.replaceAll("[^\\w.-]", "_");
                Files.write(files.resolve(stored), content);
                req.uploads.add(stored);
            } else if (name != null) {
                req.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        // The key must follow ";" or a space, so looking up name does not match inside filename.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        // A plain byte-by-byte search; -1 when the pattern is absent or longer than what remains.
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
