/*
 * A stand-in for the app's backend REST API, which can't be had here. It serves, on 127.0.0.1, the
 * endpoints of NetworkApi, CommentApi and the other Retrofit services that the app's main jobs call,
 * with the paths, methods and parameter names that those interfaces declare. Its state is kept in
 * memory, seeded from its own data file, stubs/backend/seed.json, and every reply is worked out from
 * the request and that state. Replies are the bare models that the app's Moshi adapters read (no
 * envelope); an error is an HTTP 4xx whose body is the app's ErrorModel, {"code":..,"desc":..}, with
 * the codes of ResolvedErrorException where it has one.
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** The backend stand-in: [start], point NetworkConfig.baseUrl at [url], [stop]. */
public final class BackendStandIn {

    /** The seed file, relative to the project directory. */
    public static final String SEED = "stubs/backend/seed.json";

    /** Codes of ResolvedErrorException, and the stand-in's own for what the app has none. */
    public static final int ERROR_LOGIN_EXPIRED = 1;
    public static final int ERROR_LOGIN_REQUIRE = 5002;
    public static final int ERROR_BOOK_NONEXISTS = 6001;
    public static final int ERROR_CHAPTER_NONEXISTS = 6003;
    public static final int ERROR_NO_COIN = 9006;
    public static final int ERROR_NOT_SUBSCRIBE = 9008;
    public static final int ERROR_BAD_REQUEST = 4000;
    public static final int ERROR_NO_ENDPOINT = 4004;

    private static final Pattern CHAPTER = Pattern.compile("/v1/chapter2/(\\d+)/(\\d+)");
    private static final Pattern SIMPLE_CHAPTERS = Pattern.compile("/v1/book/(\\d+)/simple_chapters");

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final HttpServer server;

    private final Map<Integer, Map<String, Object>> books = new LinkedHashMap<>();
    private final List<Map<String, Object>> recommend;
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    private final List<Map<String, Object>> channels;
    private final List<Map<String, Object>> comments;
    private final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> accounts = new HashMap<>();
    /** The name that each linked account showed when it was linked. */
    private final Map<String, String> accountNames = new HashMap<>();
    private final Map<Integer, Map<Integer, Map<String, Object>>> shelves = new HashMap<>();
    private final Map<Integer, Set<Integer>> unlocked = new HashMap<>();
    private final Map<Integer, Set<Integer>> votes = new HashMap<>();
    private final Map<Integer, Set<Integer>> complaints = new HashMap<>();
    private final Map<Integer, Set<Integer>> blocked = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** The purchases that Play took payment for, by purchase token: the order each one pays. */
    private final Map<String, String> playPurchases = new HashMap<>();
    private final List<Map<String, Object>> popups;
    private final List<Map<String, Object>> rewards;
    private final List<Map<String, Object>> premiumLog;
    private final List<Map<String, Object>> motionMenu;
    private final List<Map<String, Object>> rankings;
    private final List<Map<String, Object>> discoverChannels;
    private final List<Map<String, Object>> events;
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** The PIN codes sent by e-mail, by send type and address: the mailbox that tests read. */
    private final Map<String, String> mailbox = new HashMap<>();
    private final java.util.Random pins = new java.util.Random();
    /** The passwords that accounts set with their e-mail, by user id. */
    private final Map<Integer, String> passwords = new HashMap<>();
    private final List<Map<String, Object>> messages;
    private final List<Map<String, Object>> popupActs;
    private final List<Map<String, Object>> costs = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, Object>> readingTasks;
    /** Each user's seconds of reading reported. */
    private final Map<Integer, Integer> readSeconds = new HashMap<>();
    /** Each user's reading tasks whose rewards were claimed. */
    private final Map<Integer, Set<Integer>> claimedTasks = new HashMap<>();
    private final Map<String, Integer> searched = new HashMap<>();
    /** The per-page ad configs, when they last changed (seconds), each user's watched ads (ad id to times, ms) and the ad reports. */
    private final List<Map<String, Object>> ads;
    private final long adsUpdateTime;
    private final Map<Integer, Map<String, List<Long>>> adViews = new HashMap<>();
    private final List<Map<String, Object>> adReports = new ArrayList<>();
    private final int seededUser;
    private int nextId = 1;

    /** On a free port, seeded from [SEED] under the working directory. */
    public BackendStandIn() throws IOException {
        this(0, Paths.get(SEED));
    }

    /** On the port of baseUrl (the app's setting norvivan.api.url), seeded from [SEED]. */
    public static BackendStandIn at(String baseUrl) throws IOException {
        return new BackendStandIn(java.net.URI.create(baseUrl).getPort(), Paths.get(SEED));
    }

    @SuppressWarnings("unchecked")
    public BackendStandIn(int port, Path seedFile) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) whole(json.fromJson(
                new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)));
        for (Object b : (List<Object>) seed.get("books")) {
            books.put(num(((Map<String, Object>) b).get("book_id")), (Map<String, Object>) b);
        }
        recommend = (List<Map<String, Object>>) seed.get("recommend");
        for (Object p : (List<Object>) seed.get("products")) {
            products.put((String) ((Map<String, Object>) p).get("product_id"), (Map<String, Object>) p);
        }
        channels = (List<Map<String, Object>>) seed.get("channels");
        comments = new ArrayList<>((List<Map<String, Object>>) seed.get("comments"));
        rewards = (List<Map<String, Object>>) seed.get("rewards");
        popups = (List<Map<String, Object>>) seed.get("popups");
        premiumLog = new ArrayList<>((List<Map<String, Object>>) seed.get("premium_log"));
        motionMenu = (List<Map<String, Object>>) seed.get("motion_menu");
        rankings = (List<Map<String, Object>>) seed.get("rankings");
        discoverChannels = (List<Map<String, Object>>) seed.get("discover_channels");
        events = (List<Map<String, Object>>) seed.get("events");
        for (Object f : (List<Object>) seed.get("feedback")) feedback.add(new LinkedHashMap<>((Map<String, Object>) f));
        for (Map<String, Object> f : feedback) nextId = Math.max(nextId, num(f.get("feed_id")) + 1);
        messages = new ArrayList<>((List<Map<String, Object>>) seed.get("messages"));
        popupActs = (List<Map<String, Object>>) seed.get("popup_acts");
        readingTasks = (List<Map<String, Object>>) seed.get("reading_tasks");
        ads = (List<Map<String, Object>>) seed.get("ads");
        adsUpdateTime = ((Number) seed.get("ads_update_time")).longValue();
        authors = (Map<String, Object>) seed.get("authors");
        endPrizes = (List<Map<String, Object>>) seed.get("end_prizes");
        signIn = (Map<String, Object>) seed.get("sign_in");
        Map<String, Object> user = new LinkedHashMap<>((Map<String, Object>) seed.get("user"));
        seededUser = num(user.get("user_id"));
        users.put(seededUser, user);
        // The seeded user is an account of its sns_type and sns_id: a sign-in (user.sns) with them is that user.
        accounts.put(user.remove("sns_type") + ":" + user.remove("sns_id"), seededUser);
        for (Map<String, Object> c : comments) nextId = Math.max(nextId, num(c.get("comment_id")) + 1);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, "http://127.0.0.1:PORT/", that the endpoint paths resolve against. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs it on its own: `java backend.BackendStandIn [port] [seed file]`. */
    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Paths.get(args.length > 1 ? args[1] : SEED));
        standIn.start();
        System.out.println("Backend stand-in at " + standIn.url());
    }

    // ---- HTTP ----

    /** An error reply: the HTTP status and the app's ErrorModel. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String desc) {
            super(desc);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: its path, its query and form parameters with a JSON body's top-level values, the body and the token. */
    private static final class Req {
        String path;
        final Map<String, String> params = new HashMap<>();
        Object body;
        String token;
        /** The body as text, for a multipart upload. */
        String raw = "";
        /** The body's bytes, for an uploaded file. */
        byte[] bytes = new byte[0];

        String str(String name) {
            return params.getOrDefault(name, "");
        }

        int num(String name, int orElse) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? orElse : (int) Double.parseDouble(value);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            Req req = read(exchange);
            synchronized (this) {
                reply = route(req);
            }
            if (reply == null) throw new ApiError(404, ERROR_NO_ENDPOINT, "No endpoint " + req.path);
        } catch (ApiError e) {
            status = e.status;
            reply = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = error(-2, String.valueOf(e));
        }
        boolean image = reply instanceof byte[];
        byte[] out = image ? (byte[]) reply : json.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=utf-8");
        // Each answer closes its connection: a client kept alive past a test would reach a stopped stand-in.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.path = exchange.getRequestURI().getPath();
        req.token = exchange.getRequestHeaders().getFirst("token");
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        req.bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(req.bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        req.raw = text;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, req.params);
        } else if (!text.isBlank() && !type.startsWith("multipart/")) {
            try {
                req.body = whole(json.fromJson(text));
            } catch (IOException | RuntimeException e) {
                throw new ApiError(400, ERROR_BAD_REQUEST, "Body is not JSON");
            }
            if (req.body instanceof Map) {
                ((Map<?, ?>) req.body).forEach((k, v) -> {
                    if (!(v instanceof Map || v instanceof List || v == null)) req.params.put((String) k, String.valueOf(v));
                });
            }
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Object route(Req r) {
        Matcher m = CHAPTER.matcher(r.path);
        if (m.matches()) return chapter(r, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        m = SIMPLE_CHAPTERS.matcher(r.path);
        if (m.matches()) return simpleChapters(r, Integer.parseInt(m.group(1)));
        if (r.path.startsWith("/covers/")) return cover(r.path);
        if (r.path.startsWith("/avatars/") || r.path.startsWith("/feedback/")) return uploads.get(r.path.substring(1));
        switch (r.path) {
            case "/v1/user.sns": return login(r);
            case "/v1/user.info": return user(r);
            case "/v1/user.nick": return setNick(r);
            case "/v1/user.upload_avatar": return uploadAvatar(r);
            case "/v1/user.snsdetail": return linkedAccounts(r);
            case "/v1/user.bindsns": return bindSns(r);
            case "/v1/user.snscancel": return cancelSns(r);
            case "/v1/user.send_email": return sendEmailCode(r);
            case "/v1/user.email_set_pass": return setEmailPassword(r);
            case "/v1/user.surplus": return balance(user(r));
            case "/v1/user.userCenterMotionMenu": return motionMenu(r);
            case "/v1/user.premium": return premiumLog(r);
            case "/v1/user.cost_list": return costList(r);
            case "/v1/report.book_content": return reportBook(r);
            case "/v1/feedback.add_chapter_error": return reportChapterError(r);
            case "/v1/report.reading": return reportReading(r);
            case "/v1/task.finish": return finishTask(r);
            case "/v1/book.show": return bookModel(book(r.num("book_id", 0)));
            case "/v1/book.user_score": return userScore(r);
            case "/v1/reward.reward_rank": return rewardTopThree(r);
            case "/v1/reward.ranking": return fanRanks(r);
            case "/v1/chapter.download_batch_list": return downloadList(r);
            case "/v1/chapter.ordered": return ordered(r);
            case "/v1/recommend.index2": return storeBlocks();
            case "/v1/recommend.get": return recommendModel(r);
            case "/v1/recommend.get_more": return storeBlock(section(r.num("tj_id", 0)));
            case "/v1/recommend.get_with_content": return endPageBook(r);
            case "/v1/index.guessyoulike": return page(channelBooks(r.str("channel_id")).stream().map(this::bookModel)
                    .collect(Collectors.toList()), r.num("offset", 0), r.num("limit", 10)).get("data");
            case "/v1/popup.list": return popupActs();
            case "/v1/messagecenter.listByType": return listMessages(r);
            case "/v1/messagecenter.batchDelete": return deleteMessages(r);
            case "/v1/index.channelList": return channelList();
            case "/v1/channel.index": return channelIndex(r);
            case "/v1/bookRank.list": return rankingTabs();
            case "/v1/bookRank.book_list": return rankingBooks(r);
            case "/v1/search.book":
            case "/v1/search.filter": return search(r);
            case "/v1/search.book_name": return searchByName(r);
            case "/v1/search.hot": return hot();
            case "/v1/popup.report": return popups(r);
            case "/v1/comment.list":
            case "/v1/comment.list_new": return listComments(r);
            case "/v1/comment.save": return postComment(r);
            case "/v1/comment.whatParagraph": return paragraphCounts(r);
            case "/v1/comment.delete": return deleteComment(r);
            case "/v1/comment.vote": return vote(r);
            case "/v1/comment.complaint_save": return complainComment(r);
            case "/v1/user.block": return blockUser(r);
            case "/v1/bookshelf.sync": return syncShelf(r);
            case "/v1/bookshelf.pull": return pullShelf(r);
            case "/v1/bookshelf.save": return saveShelfEntry(r);
            case "/v1/order.create": return createOrder(r);
            case "/v1/charge.task_list": return events(r);
            case "/v1/feedback.add": return addFeedback(r);
            case "/v1/feedback.my_feedback_list": return myFeedback(r);
            case "/v1/feedback.detail": return feedbackThread(r);
            case "/v1/charge.list": return obj("products", productList(r), "banner", null);
            case "/v1/charge.channel_pay_list": return channelPayList(r);
            case "/v1/charge.google": return verifyGoogle(r);
            case "/v1/ads.config": return adsConfig(r);
            case "/v1/ads.finish_new": return finishAd(r);
            case "/v1/report.ad_convert": return reportAdConvert(r);
            case "/v1/book.extention": return bookExtension(r);
            case "/v1/book.free_info": return bookFreeInfo(r);
            case "/v1/book.getBookInfoByBookLastPage": return lastPageBookInfo(r);
            case "/v1/user.follow_author": return followAuthor(r);
            case "/v1/event.bookLastPageGetPremiumActivity": return lastPagePremiumActivity(r);
            case "/v1/event.getBookLastPageGetPremiumPrize": return lastPagePremiumPrize(r);
            case "/v1/share.info": return shareInfo(r);
            case "/v1/sign.continued_list": return signWeek(r);
            case "/v1/sign.continued2": return signToday(r);
            case "/v1/firebase.upload_id": return uploadPushId(r);
            default: return null;
        }
    }

    // ---- users ----

    /** The token's user, for an endpoint that needs one: no token is nobody, who must sign in first. */
    private Map<String, Object> user(Req r) {
        Map<String, Object> user = viewer(r);
        if (user == null) throw new ApiError(401, ERROR_LOGIN_REQUIRE, "Please sign in first");
        return user;
    }

    /** The token's user, or null (nobody) when the request has no token; an unknown token has expired. */
    private Map<String, Object> viewer(Req r) {
        if (r.token == null || r.token.isEmpty()) return null;
        Integer id = tokens.get(r.token);
        if (id == null) throw new ApiError(401, ERROR_LOGIN_EXPIRED, "Login expired");
        return users.get(id);
    }

    /** The viewer's user id, 0 for nobody. */
    private int viewerId(Req r) {
        Map<String, Object> user = viewer(r);
        return user == null ? 0 : num(user.get("user_id"));
    }

    /** user.sns: signs in the account of sns_type and sns_id (a guest by its uuid or device_id), made on first use with the nickname sent, which names the account where it has no name. */
    private Object login(Req r) {
        String type = r.params.getOrDefault("sns_type", "guest");
        String id = r.params.getOrDefault("sns_id", r.params.getOrDefault("uuid", r.str("device_id")));
        if (id.isEmpty()) throw new ApiError(400, ERROR_BAD_REQUEST, "sns_id or uuid is required");
        Integer userId = accounts.get(type + ":" + id);
        boolean first = userId == null;
        if (first) {
            userId = seededUser + users.size();
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("user_id", userId);
            user.put("user_nick", !r.str("nickname").isBlank() ? r.str("nickname").trim() : (type.equals("guest") ? "Guest " : "Reader ") + userId);
            user.put("user_coin", 0);
            user.put("user_premium", 0);
            user.put("user_reg_time", System.currentTimeMillis() / 1000);
            users.put(userId, user);
            accounts.put(type + ":" + id, userId);
        }
        if (!r.str("nickname").isBlank()) accountNames.putIfAbsent(type + ":" + id, r.str("nickname").trim());
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        Map<String, Object> user = new LinkedHashMap<>(users.get(userId));
        user.put("first_login", first);
        return obj("user", user, "token", token);
    }

    private Object setNick(Req r) {
        String nick = r.str("nickname").trim();
        if (nick.isEmpty() || nick.length() > 30) throw new ApiError(400, ERROR_BAD_REQUEST, "Nickname must be 1 to 30 characters");
        user(r).put("user_nick", nick);
        return message("Nickname saved");
    }

    /** The uploaded files, by path (avatars/USER-N-NAME, feedback/ID-N-NAME): what /avatars/ and /feedback/ serve. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    /** A multipart body's file: its name and bytes (ISO-8859-1 keeps one char a byte, so they are cut from the body). */
    private static final Pattern FILE_PART = Pattern.compile("filename=\"([^\"]+)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL);

    /** user.upload_avatar: the uploaded file becomes the user's avatar, served at the URL that it answers. */
    private Object uploadAvatar(Req r) {
        Map<String, Object> user = user(r);
        Matcher file = FILE_PART.matcher(new String(r.bytes, StandardCharsets.ISO_8859_1));
        if (!file.find()) throw new ApiError(400, ERROR_BAD_REQUEST, "No avatar file");
        String avatar = "avatars/" + user.get("user_id") + "-" + (uploads.size() + 1) + "-" + file.group(1);
        uploads.put(avatar, file.group(2).getBytes(StandardCharsets.ISO_8859_1));
        user.put("user_avatar", url() + avatar);
        return obj("avatar", url() + avatar);
    }

    /** user.snsdetail: the accounts linked to the user, each by its site and name. */
    private Object linkedAccounts(Req r) {
        int id = num(user(r).get("user_id"));
        List<Object> list = new ArrayList<>();
        accounts.entrySet().stream().filter(e -> e.getValue() == id).map(Map.Entry::getKey).sorted().forEach(key ->
                list.add(obj("other_site", key.substring(0, key.indexOf(':')),
                        "other_user_nick", accountNames.getOrDefault(key, key.substring(key.indexOf(':') + 1)))));
        return obj("accounts", list);
    }

    /** user.bindsns: links the account of sns_type and sns_id to the user, in place of one of that site. */
    private Object bindSns(Req r) {
        int id = num(user(r).get("user_id"));
        String site = r.str("sns_type");
        String key = site + ":" + r.str("sns_id");
        if (site.isEmpty() || key.endsWith(":")) throw new ApiError(400, ERROR_BAD_REQUEST, "sns_type and sns_id are required");
        Integer owner = accounts.get(key);
        if (owner != null && owner != id) throw new ApiError(400, ERROR_BAD_REQUEST, "This account is linked to another user");
        accounts.entrySet().removeIf(e -> e.getValue() == id && e.getKey().startsWith(site + ":"));
        accounts.put(key, id);
        if (!r.str("nickname").isEmpty()) accountNames.put(key, r.str("nickname"));
        return message("Account linked");
    }

    /** user.snscancel: unlinks the user's account of sns_type; the last account that signs the user in stays. */
    private Object cancelSns(Req r) {
        int id = num(user(r).get("user_id"));
        String site = r.str("sns_type");
        long linked = accounts.values().stream().filter(owner -> owner == id).count();
        if (accounts.entrySet().stream().noneMatch(e -> e.getValue() == id && e.getKey().startsWith(site + ":"))) {
            throw new ApiError(400, ERROR_BAD_REQUEST, "No " + site + " account is linked");
        }
        if (linked == 1) throw new ApiError(400, ERROR_BAD_REQUEST, "The only account that signs you in cannot be unlinked");
        accounts.entrySet().removeIf(e -> e.getValue() == id && e.getKey().startsWith(site + ":"));
        return message("Account unlinked");
    }

    private static Object balance(Map<String, Object> user) {
        return obj("coins", num(user.get("user_coin")), "premium", num(user.get("user_premium")),
                "vouchers", num(user.get("vouchers")));
    }

    /**
     * user.userCenterMotionMenu: the user centre's entries; an entry that shows one of the user's
     * counts (its "show" key: user_coin, user_premium, vouchers) carries the viewer's, none for nobody.
     */
    private Object motionMenu(Req r) {
        Map<String, Object> viewer = viewer(r);
        List<Object> menu = new ArrayList<>();
        for (Map<String, Object> entry : motionMenu) {
            Object show = entry.get("show");
            boolean counted = show != null && viewer != null;
            menu.add(obj("id", entry.get("id"), "title", entry.get("title"), "deep_link", entry.get("deep_link"),
                    "position", String.valueOf(entry.get("id")), "show_type", counted ? 1 : 0,
                    "show_value", counted ? String.valueOf(num(viewer.get(show))) : "", "show_color", counted ? entry.getOrDefault("show_color", "") : ""));
        }
        return menu;
    }

    // ---- e-mail ----

    /** The last PIN code sent to email for send type ("bind" or a password reset), or null. */
    public synchronized String sentCode(String type, String email) {
        return mailbox.get(type + ":" + email.toLowerCase(Locale.ROOT));
    }

    private Map<String, Object> userByEmail(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(String.valueOf(u.getOrDefault("user_email", ""))))
                .findFirst().orElse(null);
    }

    /**
     * user.send_email: a six-digit PIN code to email, kept in the mailbox; "bind" needs a user and
     * an address no other user holds, any other send type an address that an account holds. A
     * malformed address is refused.
     */
    private Object sendEmailCode(Req r) {
        String email = r.str("email").trim();
        String type = r.str("send_type");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, ERROR_BAD_REQUEST, "Malformed e-mail address");
        Map<String, Object> holder = userByEmail(email);
        if (type.equals("bind")) {
            Map<String, Object> user = user(r);
            if (holder != null && holder != user) throw new ApiError(400, ERROR_BAD_REQUEST, "This e-mail belongs to another account");
        } else if (holder == null) {
            throw new ApiError(400, ERROR_BAD_REQUEST, "No account has this e-mail");
        }
        String code = String.format(Locale.ROOT, "%06d", pins.nextInt(1_000_000));
        mailbox.put(type + ":" + email.toLowerCase(Locale.ROOT), code);
        return message("A code was sent to " + email);
    }

    /**
     * user.email_set_pass: with the code sent to email, "bind" gives the user that e-mail and the
     * password, any other send type sets the password of the account that holds it; answers a new
     * session of that account. A wrong code or a password under 6 characters is refused.
     */
    private Object setEmailPassword(Req r) {
        String email = r.str("email").trim();
        String type = r.str("send_type");
        String key = type + ":" + email.toLowerCase(Locale.ROOT);
        if (!r.str("email_code").equals(mailbox.get(key))) throw new ApiError(400, ERROR_BAD_REQUEST, "The code is wrong");
        String password = r.str("password");
        if (password.length() < 6) throw new ApiError(400, ERROR_BAD_REQUEST, "The password needs at least 6 characters");
        Map<String, Object> user = type.equals("bind") ? user(r) : userByEmail(email);
        if (user == null) throw new ApiError(400, ERROR_BAD_REQUEST, "No account has this e-mail");
        mailbox.remove(key);
        user.put("user_email", email);
        user.put("user_email_verify", 1);
        passwords.put(num(user.get("user_id")), password);
        String token = UUID.randomUUID().toString();
        tokens.put(token, num(user.get("user_id")));
        Map<String, Object> shown = new LinkedHashMap<>(user);
        shown.put("first_login", false);
        return obj("user", shown, "token", token);
    }

    // ---- activity centre ----

    /**
     * charge.task_list: the events, newest first, limit of them after next_id (an index); an event
     * past its expiry time has event_status 2 (ended), one not yet begun 0, a running one 1.
     */
    private Object events(Req r) {
        long now = System.currentTimeMillis() / 1000;
        int from = Math.max(0, r.num("next_id", 0));
        int limit = Math.max(1, r.num("limit", 20));
        List<Map<String, Object>> sorted = new ArrayList<>(events);
        sorted.sort((a, b) -> Long.compare(((Number) b.get("active_time")).longValue(), ((Number) a.get("active_time")).longValue()));
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(sorted.size(), from + limit); i++) {
            Map<String, Object> event = new LinkedHashMap<>(sorted.get(i));
            long active = ((Number) event.get("active_time")).longValue();
            long expiry = ((Number) event.get("expiry_time")).longValue();
            event.put("event_status", now > expiry ? 2 : now < active ? 0 : 1);
            page.add(event);
        }
        int next = from + page.size();
        return obj("data", page, "next_id", next < sorted.size() ? next : 0);
    }

    // ---- feedback ----

    /** A multipart form's text field, without the quotes that a JSON-converted part carries. */
    private static String part(Req r, String name) {
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL).matcher(r.raw);
        if (!m.find()) return "";
        String value = m.group(1);
        return value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
    }

    /**
     * feedback.add: the user's feedback (feed_content, feed_class) with its pictures, a new thread
     * or, with parent_id, an answer in one of the user's threads; empty feedback is refused.
     */
    private Object addFeedback(Req r) {
        int userId = num(user(r).get("user_id"));
        String content = part(r, "feed_content").trim();
        if (content.isEmpty()) throw new ApiError(400, ERROR_BAD_REQUEST, "Feedback is empty");
        int parent = (int) Double.parseDouble(part(r, "parent_id").isEmpty() ? "0" : part(r, "parent_id"));
        if (parent != 0 && feedback.stream().noneMatch(f -> num(f.get("feed_id")) == parent && num(f.get("user_id")) == userId)) {
            throw new ApiError(400, ERROR_BAD_REQUEST, "No feedback " + parent);
        }
        int id = nextId++;
        List<Object> images = new ArrayList<>();
        Matcher file = FILE_PART.matcher(new String(r.bytes, StandardCharsets.ISO_8859_1));
        while (file.find()) {
            String image = "feedback/" + id + "-" + images.size() + "-" + file.group(1);
            uploads.put(image, file.group(2).getBytes(StandardCharsets.ISO_8859_1));
            images.add(url() + image);
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("feed_id", id);
        entry.put("user_id", userId);
        entry.put("parent_id", parent);
        entry.put("feed_content", content);
        entry.put("feed_type", (int) Double.parseDouble(part(r, "feed_class").isEmpty() ? "1" : part(r, "feed_class")));
        entry.put("feed_images", images);
        entry.put("feed_timeseconds", System.currentTimeMillis() / 1000);
        entry.put("system", part(r, "system"));
        feedback.add(entry);
        return obj("code", 0, "desc", "", "message", "Feedback " + id + " received");
    }

    /** The reply_num of a thread: its messages that the staff have answered. */
    private long replies(int thread) {
        return feedback.stream().filter(f -> (num(f.get("feed_id")) == thread || num(f.get("parent_id")) == thread)
                && !String.valueOf(f.getOrDefault("adm_content", "")).isEmpty()).count();
    }

    private Map<String, Object> feedModel(Map<String, Object> f, Map<String, Object> user) {
        int thread = num(f.get("parent_id")) == 0 ? num(f.get("feed_id")) : num(f.get("parent_id"));
        return obj("feed_id", f.get("feed_id"), "user_id", f.get("user_id"), "user_nick", user.get("user_nick"),
                "user_avatar", user.getOrDefault("user_avatar", ""), "feed_content", f.get("feed_content"),
                "feed_pubtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(((Number) f.get("feed_timeseconds")).longValue() * 1000)),
                "feed_timeseconds", f.get("feed_timeseconds"), "feed_type", f.get("feed_type"), "feed_type_content", "",
                "feed_images", f.get("feed_images"), "reply_num", replies(thread), "has_new_reply", false);
    }

    /** feedback.my_feedback_list: the user's threads, newest first, limit of them from offset. */
    private Object myFeedback(Req r) {
        Map<String, Object> user = user(r);
        int userId = num(user.get("user_id"));
        List<Map<String, Object>> mine = feedback.stream()
                .filter(f -> num(f.get("user_id")) == userId && num(f.get("parent_id")) == 0)
                .sorted((a, b) -> Integer.compare(num(b.get("feed_id")), num(a.get("feed_id"))))
                .collect(Collectors.toList());
        int from = Math.max(0, r.num("offset", 0));
        int limit = Math.max(1, r.num("limit", 20));
        return mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + limit)).stream()
                .map(f -> feedModel(f, user)).collect(Collectors.toList());
    }

    /** feedback.detail: one of the user's threads, oldest first, each message with the staff's reply to it. */
    private Object feedbackThread(Req r) {
        Map<String, Object> user = user(r);
        int userId = num(user.get("user_id"));
        int thread = r.num("feed_id", 0);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : feedback) {
            if (num(f.get("user_id")) != userId || (num(f.get("feed_id")) != thread && num(f.get("parent_id")) != thread)) continue;
            list.add(obj("adm_name", f.getOrDefault("adm_name", ""), "adm_content", f.getOrDefault("adm_content", ""),
                    "adm_ctime", f.getOrDefault("adm_ctime", ""), "comment_time", f.getOrDefault("comment_time", 0),
                    "reply_images", new ArrayList<>(), "feed", feedModel(f, user)));
        }
        if (list.isEmpty()) throw new ApiError(400, ERROR_BAD_REQUEST, "No feedback " + thread);
        return list;
    }

    // ---- books and chapters ----

    private Map<String, Object> book(int id) {
        Map<String, Object> book = books.get(id);
        if (book == null) throw new ApiError(400, ERROR_BOOK_NONEXISTS, "Book " + id + " does not exist");
        return book;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> chapters(Map<String, Object> book) {
        return (List<Map<String, Object>>) book.get("chapters");
    }

    private Object cover(Map<String, Object> book) {
        String cover = (String) book.get("cover");
        return obj("vert", cover.contains("://") ? cover : url() + cover);
    }

    private Map<String, Object> bookModel(Map<String, Object> book) {
        List<Map<String, Object>> chapters = chapters(book);
        Map<String, Object> last = chapters.get(chapters.size() - 1);
        Map<String, Object> model = new LinkedHashMap<>();
        for (String key : new String[] {"book_id", "book_name", "author_name", "class_name", "book_intro", "book_status", "read_num"}) {
            model.put(key, book.get(key));
        }
        model.put("book_short_intro", book.get("book_intro"));
        model.put("book_tags", book.getOrDefault("tags", ""));
        model.put("book_chapters", chapters.size());
        model.put("last_chapter_id", last.get("chapter_id"));
        model.put("last_chapter_title", last.get("title"));
        model.put("book_words", chapters.stream().mapToInt(c -> ((String) c.get("content")).length()).sum());
        model.put("book_cover", cover(book));
        model.put("book_score", score(num(book.get("book_id"))));
        return model;
    }

    /** A book's score, 0 to 10: twice the mean of the stars (1 to 5) that its reviews gave, 0 with none. */
    private double score(int bookId) {
        return comments.stream().filter(c -> num(c.get("book_id")) == bookId && num(c.get("stars")) > 0)
                .mapToInt(c -> num(c.get("stars"))).average().orElse(0) * 2;
    }

    /** book.user_score: the user's score of book_id, the stars of their latest review of it that gave some. */
    private Object userScore(Req r) {
        int bookId = num(book(r.num("book_id", 0)).get("book_id"));
        Object userId = user(r).get("user_id");
        Map<String, Object> scored = null;
        for (Map<String, Object> c : comments) {
            if (num(c.get("book_id")) == bookId && num(c.get("user_id")) == num(userId) && num(c.get("stars")) > 0) scored = c;
        }
        int stars = scored == null ? 0 : num(scored.get("stars"));
        return obj("is_score", scored != null, "target", bookId, "time", scored == null ? 0 : num(scored.get("time")),
                "score_info", obj("translation_quality", stars, "story_development", stars, "story_theme", stars));
    }

    /** The fans of a book, each with what they gave it in all and when they last did, most first. */
    private List<Map<String, Object>> fans(int bookId) {
        Map<Integer, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Map<String, Object> g : rewards) {
            if (num(g.get("book_id")) != bookId) continue;
            Map<String, Object> fan = byUser.computeIfAbsent(num(g.get("user_id")), id -> obj("user_id", id,
                    "name", g.get("user_nick"), "avatar_url", g.get("avatar_url"), "num", 0, "cost_time", 0));
            fan.put("num", num(fan.get("num")) + num(g.get("num")));
            fan.put("cost_time", Math.max(num(fan.get("cost_time")), num(g.get("time"))));
        }
        List<Map<String, Object>> fans = new ArrayList<>(byUser.values());
        fans.sort((a, b) -> num(b.get("num")) - num(a.get("num")));
        return fans;
    }

    /** "1.2k" from 1,200 and up, else the number itself. */
    private static String fuzzy(int n) {
        return n >= 1000 ? String.format(java.util.Locale.US, "%.1fk", n / 1000.0) : String.valueOf(n);
    }

    /** reward.reward_rank: the first three fans of book_id and what the book was given in all. */
    private Object rewardTopThree(Req r) {
        List<Map<String, Object>> fans = fans(num(book(r.num("book_id", 0)).get("book_id")));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : fans.subList(0, Math.min(3, fans.size()))) {
            list.add(obj("num", f.get("num"), "user_id", f.get("user_id"), "avatar_url", f.get("avatar_url"), "name", f.get("name")));
        }
        int total = fans.stream().mapToInt(f -> num(f.get("num"))).sum();
        return obj("list", list, "reward_num", total, "fuzzy_reward_num", fuzzy(total));
    }

    /** reward.ranking: the fans of book_id ranked by what they gave, at most limit of them. */
    private Object fanRanks(Req r) {
        List<Map<String, Object>> fans = fans(num(book(r.num("book_id", 0)).get("book_id")));
        int limit = r.num("limit", 20);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Math.min(limit, fans.size()); i++) {
            Map<String, Object> f = fans.get(i);
            list.add(obj("user_id", f.get("user_id"), "num", f.get("num"), "cost_time", f.get("cost_time"),
                    "avatar_url", f.get("avatar_url"), "prize_desc", f.get("num") + " coins", "name", f.get("name"),
                    "ranking", i + 1, "user_vip_level", 0, "user_vip_type", 0));
        }
        int total = fans.stream().mapToInt(f -> num(f.get("num"))).sum();
        return obj("list", list, "reward_num", total, "fuzzy_reward_num", fuzzy(total));
    }

    /** chapter2/{book_id}/{chapter_id}: a free or bought chapter; a paid one is bought from the coins when auto_subscribe is 1. */
    private Object chapter(Req r, int bookId, int chapterId) {
        List<Map<String, Object>> chapters = chapters(book(bookId));
        int index = 0;
        while (index < chapters.size() && num(chapters.get(index).get("chapter_id")) != chapterId) index++;
        if (index == chapters.size()) throw new ApiError(400, ERROR_CHAPTER_NONEXISTS, "Chapter " + chapterId + " does not exist");
        Map<String, Object> chapter = chapters.get(index);
        Map<String, Object> user = viewer(r);
        Set<Integer> bought = user == null ? new HashSet<>() : unlocked.computeIfAbsent(num(user.get("user_id")), k -> new HashSet<>());
        int price = num(chapter.get("price"));
        boolean locked = num(chapter.get("vip")) == 1 && !bought.contains(chapterId);
        boolean unlockNow = locked && user != null && r.num("auto_subscribe", 0) == 1 && num(user.get("user_coin")) >= price;
        if (unlockNow) {
            user.put("user_coin", num(user.get("user_coin")) - price);
            bought.add(chapterId);
            costs.add(obj("user_id", user.get("user_id"), "book_id", bookId, "coin", price, "time", System.currentTimeMillis() / 1000));
            locked = false;
        }
        int code = !locked ? 0 : user == null ? ERROR_LOGIN_REQUIRE : r.num("auto_subscribe", 0) == 1 ? ERROR_NO_COIN : ERROR_NOT_SUBSCRIBE;
        String text = (String) chapter.get("content");
        Map<String, Object> content = chapterRef(chapter);
        content.put("vip", num(chapter.get("vip")));
        content.put("content", !locked ? text : r.num("is_preview_content", 0) == 1 ? text.substring(0, Math.min(40, text.length())) : "");
        content.put("hash", text.hashCode());
        content.put("chapter_code", code);
        content.put("prev_chapter", index > 0 ? chapterRef(chapters.get(index - 1)) : null);
        content.put("next_chapter", index + 1 < chapters.size() ? chapterRef(chapters.get(index + 1)) : null);
        return obj("success", !locked, "code", code, "desc", !locked ? "" : code == ERROR_LOGIN_REQUIRE ? "Please sign in first"
                        : code == ERROR_NO_COIN ? "Not enough coins" : "Chapter not bought",
                "content", content, "actual_unlock", unlockNow, "unlock_price", price, "balance", balance(user == null ? Map.of() : user));
    }

    private static Map<String, Object> chapterRef(Map<String, Object> chapter) {
        return obj("id", chapter.get("chapter_id"), "name", chapter.get("title"));
    }

    /** book/{book_id}/simple_chapters: the catalogue, oldest first, newest first when sort is 1. */
    private Object simpleChapters(Req r, int bookId) {
        Set<Integer> bought = unlocked.getOrDefault(viewerId(r), Set.of());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : chapters(book(bookId))) {
            list.add(r.num("sort", 0) == 1 ? 0 : list.size(), obj("chapter_id", c.get("chapter_id"), "chapter_title", c.get("title"),
                    "vip", num(c.get("vip")), "unlock_price", num(c.get("price")), "is_unlocked", bought.contains(num(c.get("chapter_id")))));
        }
        return obj("book_id", bookId, "total", list.size(), "data", list);
    }

    /** chapter.download_batch_list: the chapters from begin_chapter_id on, with what each still costs. */
    private Object downloadList(Req r) {
        Map<String, Object> user = user(r);
        Set<Integer> bought = unlocked.getOrDefault(num(user.get("user_id")), Set.of());
        List<Object> items = new ArrayList<>();
        int begin = r.num("begin_chapter_id", 0);
        List<Map<String, Object>> chapters = chapters(book(r.num("book_id", 0)));
        for (int i = 0; i < chapters.size(); i++) {
            Map<String, Object> c = chapters.get(i);
            int id = num(c.get("chapter_id"));
            if (begin != 0 && items.isEmpty() && id != begin) continue;
            int price = bought.contains(id) ? 0 : num(c.get("price"));
            items.add(obj("chapter_id", id, "chapter_num", i + 1, "chapter_title", c.get("title"), "count", 1,
                    "origin_price", num(c.get("price")), "real_price", price));
        }
        return obj("data", items, "dedicated_premium", num(user.get("user_premium")));
    }

    /** chapter.ordered: the ids of the book's chapters that the user has bought. */
    private Object ordered(Req r) {
        Set<Integer> bought = unlocked.getOrDefault(viewerId(r), Set.of());
        return obj("chapter_ids", chapters(book(r.num("book_id", 0))).stream().map(c -> num(c.get("chapter_id")))
                .filter(bought::contains).collect(Collectors.toList()));
    }

    // ---- recommendations and search ----

    private List<Map<String, Object>> booksOf(Map<String, Object> section) {
        return ((List<?>) section.get("books")).stream().map(id -> bookModel(book(num(id)))).collect(Collectors.toList());
    }

    private Map<String, Object> section(int id) {
        return recommend.stream().filter(s -> num(s.get("id")) == id).findFirst()
                .orElseThrow(() -> new ApiError(400, ERROR_BAD_REQUEST, "No recommendation " + id));
    }

    private Object storeBlock(Map<String, Object> section) {
        List<Map<String, Object>> list = booksOf(section);
        return obj("name", section.get("name"), "pos_id", section.get("id"), "type", section.get("type"),
                "books", list, "show_num", list.size(), "total_num", list.size(),
                "action", "norvivan://navigator/more/" + section.get("id"), "action_name", "More");
    }

    private Object storeBlocks() {
        return recommend.stream().map(this::storeBlock).collect(Collectors.toList());
    }

    /** popup.list: the popup acts whose time window holds now, their images on this server. */
    private Object popupActs() {
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> act : popupActs) {
            if (num(act.get("start_time")) > now || ((Number) act.get("end_time")).longValue() < now) continue;
            Map<String, Object> model = new LinkedHashMap<>(act);
            model.put("image", url() + act.get("image"));
            list.add(model);
        }
        return obj("list", list);
    }

    /** messagecenter.listByType: the user's messages of type (0 for all), newest first, from offset, at most limit. */
    private Object listMessages(Req r) {
        int userId = num(user(r).get("user_id"));
        int type = r.num("type", 0);
        List<Map<String, Object>> mine = messages.stream()
                .filter(m -> num(m.get("user_id")) == userId && (type == 0 || num(m.get("type")) == type))
                .sorted((a, b) -> Long.compare(((Number) b.get("add_time")).longValue(), ((Number) a.get("add_time")).longValue()))
                .map(m -> obj("id", m.get("id"), "title", m.get("title"), "content", m.get("content"), "add_time", m.get("add_time"),
                        "type", m.get("type"), "status", 1))
                .collect(Collectors.toList());
        return obj("type_list", List.of(), "list", page(mine, r.num("offset", 0), r.num("limit", 20)).get("data"));
    }

    /** messagecenter.batchDelete: deletes the user's messages of the body's ids. */
    private Object deleteMessages(Req r) {
        int userId = num(user(r).get("user_id"));
        Object ids = r.body instanceof Map ? ((Map<?, ?>) r.body).get("ids") : null;
        if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) throw new ApiError(400, ERROR_BAD_REQUEST, "ids are required");
        Set<Integer> wanted = ((List<?>) ids).stream().map(BackendStandIn::num).collect(Collectors.toSet());
        messages.removeIf(m -> num(m.get("user_id")) == userId && wanted.contains(num(m.get("id"))));
        return message("Messages deleted");
    }

    /** The books of the discover channel channelId (those of its class), most read first; all books for none. */
    private List<Map<String, Object>> channelBooks(String channelId) {
        if (channelId.isEmpty()) return new ArrayList<>(books.values());
        Map<String, Object> channel = discoverChannel(channelId);
        return books.values().stream().filter(b -> b.get("class_name").equals(channel.get("class_name")))
                .sorted((a, b) -> num(b.get("read_num")) - num(a.get("read_num"))).collect(Collectors.toList());
    }

    private Map<String, Object> discoverChannel(String channelId) {
        return discoverChannels.stream().filter(c -> c.get("channel_id").equals(channelId)).findFirst()
                .orElseThrow(() -> new ApiError(400, ERROR_BAD_REQUEST, "No channel " + channelId));
    }

    /** index.channelList: the discover channels, by id and name. */
    private Object channelList() {
        return obj("list", discoverChannels.stream().map(c -> obj("channel_id", c.get("channel_id"), "name", c.get("name")))
                .collect(Collectors.toList()));
    }

    /** channel.index: the channel's page, one block of the books of its class, of the channel's block type. */
    private Object channelIndex(Req r) {
        Map<String, Object> channel = discoverChannel(r.str("channel_id"));
        List<Map<String, Object>> list = channelBooks(r.str("channel_id")).stream().map(this::bookModel).collect(Collectors.toList());
        return obj("title", channel.get("name"), "recommends", List.of(obj("name", channel.get("name"), "pos_id", channel.get("pos_id"),
                "type", channel.get("type"), "books", list, "show_num", list.size(), "total_num", list.size())));
    }

    /** bookRank.list: the ranking tabs, each with its rankings. */
    @SuppressWarnings("unchecked")
    private Object rankingTabs() {
        List<Object> tabs = new ArrayList<>();
        for (Map<String, Object> tab : rankings) {
            List<Object> filter = ((List<Map<String, Object>>) tab.get("filter")).stream()
                    .map(f -> obj("id", f.get("id"), "name", f.get("name"))).collect(Collectors.toList());
            tabs.add(obj("tab_id", tab.get("tab_id"), "name", tab.get("name"), "zone", tab.get("zone"), "filter", filter,
                    "is_selected", tabs.isEmpty()));
        }
        return obj("list", tabs);
    }

    /**
     * bookRank.book_list: page (from 1) of limit books of the ranking rank_id: the books of its tab's
     * class (all for none), by its sort key, highest first, each with its place and value.
     */
    @SuppressWarnings("unchecked")
    private Object rankingBooks(Req r) {
        int rankId = r.num("rank_id", 0);
        for (Map<String, Object> tab : rankings) {
            for (Map<String, Object> rank : (List<Map<String, Object>>) tab.get("filter")) {
                if (num(rank.get("id")) != rankId) continue;
                String sort = (String) rank.get("sort");
                List<Map<String, Object>> ranked = books.values().stream()
                        .filter(b -> tab.get("class_name") == null || tab.get("class_name").equals(b.get("class_name")))
                        .sorted((a, b) -> num(b.get(sort)) - num(a.get(sort))).collect(Collectors.toList());
                int limit = Math.max(r.num("limit", 10), 1);
                int from = Math.min((Math.max(r.num("page", 1), 1) - 1) * limit, ranked.size());
                List<Object> list = new ArrayList<>();
                for (int i = from; i < Math.min(from + limit, ranked.size()); i++) {
                    Map<String, Object> model = bookModel(ranked.get(i));
                    model.put("ranking", i + 1);
                    model.put("ranking_value", String.valueOf(num(ranked.get(i).get(sort))));
                    list.add(model);
                }
                return obj("list", list, "title", rank.get("name"));
            }
        }
        throw new ApiError(400, ERROR_BAD_REQUEST, "No ranking " + r.str("rank_id"));
    }

    /** recommend.get: the first block, without the books on the user's shelf, at most num of them. */
    private Object recommendModel(Req r) {
        Map<String, Object> section = recommend.get(0);
        Set<Integer> shelf = viewer(r) == null ? Set.of() : shelf(viewerId(r)).keySet();
        List<Map<String, Object>> list = booksOf(section).stream().filter(b -> !shelf.contains(num(b.get("book_id"))))
                .limit(r.num("num", Integer.MAX_VALUE)).collect(Collectors.toList());
        return obj("name", section.get("name"), "id", section.get("id"), "type", section.get("type"), "data", list);
    }

    /**
     * recommend.get_with_content: the offset-th of the books recommended after book_id (the other books of the
     * recommend blocks, at most limit), with the content of its first chapter_limit free chapters and the chapter
     * to read on from.
     */
    private Object endPageBook(Req r) {
        int bookId = num(book(r.num("book_id", 0)).get("book_id"));
        List<Map<String, Object>> list = recommend.stream().flatMap(s -> ((List<?>) s.get("books")).stream())
                .map(BackendStandIn::num).distinct().filter(id -> id != bookId).map(this::book)
                .limit(r.num("limit", 5)).collect(Collectors.toList());
        int offset = r.num("offset", 0);
        if (offset < 0 || offset >= list.size()) throw new ApiError(400, ERROR_BAD_REQUEST, "No recommendation at " + offset);
        Map<String, Object> book = list.get(offset);
        List<Map<String, Object>> sent = chapters(book).stream().filter(c -> num(c.get("vip")) == 0).limit(r.num("chapter_limit", 1))
                .collect(Collectors.toList());
        List<Object> chapters = sent.stream()
                .map(c -> obj("id", c.get("chapter_id"), "title", c.get("title"), "content", c.get("content")))
                .collect(Collectors.toList());
        // Reading on goes to the chapter after the last one sent, or stays on it when it is the book's last.
        List<Map<String, Object>> all = chapters(book);
        Object continueId = sent.isEmpty() ? all.get(0).get("chapter_id")
                : all.get(Math.min(all.indexOf(sent.get(sent.size() - 1)) + 1, all.size() - 1)).get("chapter_id");
        return obj("book_id", book.get("book_id"), "name", book.get("book_name"), "author_name", book.get("author_name"),
                "intro", book.get("book_intro"), "short_intro", book.get("book_intro"), "subclass_name", book.get("class_name"),
                "status", book.get("book_status"), "read_number", book.get("read_num"), "cover", cover(book),
                "chapters", chapters, "total_rows", list.size(), "continue_chapter_id", continueId);
    }

    /**
     * search.book and search.filter (SearchApi's paths, in the v1/<module>.<action> form): the books
     * whose name, author or class holds keyword, by page (from 0, as SearchApi counts) and size;
     * search.book counts the keyword for search.hot.
     */
    private Object search(Req r) {
        String keyword = r.str("keyword").trim().toLowerCase(Locale.ROOT);
        if (r.path.endsWith(".book") && !keyword.isEmpty()) searched.merge(keyword, 1, Integer::sum);
        List<Map<String, Object>> found = books.values().stream()
                .filter(b -> (b.get("book_name") + "\n" + b.get("author_name") + "\n" + b.get("class_name") + "\n" + b.getOrDefault("tags", ""))
                        .toLowerCase(Locale.ROOT).contains(keyword))
                .map(this::bookModel).collect(Collectors.toList());
        int size = r.num("size", r.num("limit", 20));
        return page(found, r.num("page", 0) * size, size);
    }

    /** search.book_name: the books whose name holds book_name, by page from 0. */
    private Object searchByName(Req r) {
        String name = r.str("book_name").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = books.values().stream()
                .filter(b -> ((String) b.get("book_name")).toLowerCase(Locale.ROOT).contains(name))
                .map(this::bookModel).collect(Collectors.toList());
        return page(found, r.num("page", 0) * 20, 20);
    }

    /** search.hot: the ten keywords searched most, and the books read most. */
    private Object hot() {
        List<Map<String, Object>> words = searched.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10)
                .map(e -> obj("query_word", e.getKey())).collect(Collectors.toList());
        List<Map<String, Object>> read = books.values().stream().sorted((a, b) -> num(b.get("read_num")) - num(a.get("read_num")))
                .map(this::bookModel).collect(Collectors.toList());
        return obj("hot_words", words, "books", read);
    }

    // ---- user-action dialogs ----

    /** popup.report: the dialogs of pop_position that run now, by action name, with their books. */
    private Object popups(Req r) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> found = new LinkedHashMap<>();
        for (Map<String, Object> p : popups) {
            if (!r.str("pop_position").equals(p.get("position")) || ((Number) p.get("start_time")).longValue() > now
                    || ((Number) p.get("end_time")).longValue() < now) continue;
            Map<String, Object> action = new LinkedHashMap<>(p);
            if (p.containsKey("image_url")) action.put("image_url", url() + p.get("image_url"));
            action.put("books", ((List<?>) p.get("books")).stream().map(id -> bookModel(book(num(id)))).collect(Collectors.toList()));
            found.put((String) p.get("action_name"), action);
        }
        return found;
    }

    // ---- comments ----

    /** comment.list and comment.list_new: a book's comments, newest first, of one chapter when chapter_id is given, without those of users the viewer blocked. */
    private Object listComments(Req r) {
        int book = r.num("comment_target", 0), chapter = r.num("chapter_id", 0);
        int maxId = r.num("max_id", 0), sinceId = r.num("since_id", 0), paragraph = r.num("paragraph_id", 0);
        Set<Integer> voted = votes.getOrDefault(viewerId(r), Set.of());
        Set<Integer> hidden = blocked.getOrDefault(viewerId(r), Set.of());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Map<String, Object> c = comments.get(i);
            int id = num(c.get("comment_id"));
            if (num(c.get("book_id")) != book || (chapter != 0 && num(c.get("chapter_id")) != chapter)
                    || (maxId > 0 && id >= maxId) || id <= sinceId) continue;
            if (paragraph != 0 && num(c.get("paragraph")) != paragraph) continue;
            if (hidden.contains(num(c.get("user_id")))) continue;
            list.add(commentModel(c, voted.contains(id)));
        }
        return page(list, r.num("offset", 0), r.num("limit", 20));
    }

    private Map<String, Object> commentModel(Map<String, Object> c, boolean voted) {
        Map<String, Object> author = users.get(num(c.get("user_id")));
        Map<String, Object> book = books.get(num(c.get("book_id")));
        int chapterId = num(c.get("chapter_id"));
        long time = num(c.get("time"));
        Map<String, Object> model = obj("comment_id", c.get("comment_id"), "comment_type", chapterId == 0 ? 1 : 2,
                "comment_target", c.get("book_id"), "user_id", c.get("user_id"),
                "user_nick", author != null ? author.get("user_nick") : c.get("user_nick"),
                "comment_content", c.get("content"), "comment_timeseconds", time,
                "comment_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time * 1000)),
                "vote_num", num(c.get("votes")), "is_vote", voted ? 1 : 0,
                "books", obj("book_id", book.get("book_id"), "book_name", book.get("book_name"), "cover", cover(book)));
        if (chapterId != 0) {
            Object title = chapters(book).stream().filter(ch -> num(ch.get("chapter_id")) == chapterId).findFirst()
                    .map(ch -> ch.get("title")).orElse("");
            model.put("chapter", obj("chapter_id", chapterId, "book_id", book.get("book_id"), "chapter_title", title));
        }
        return model;
    }

    /** comment.whatParagraph: how many comments each paragraph (numbered from 1) of chapter_id in comment_target has. */
    private Object paragraphCounts(Req r) {
        int book = r.num("comment_target", 0), chapter = r.num("chapter_id", 0);
        Map<String, Object> counts = new LinkedHashMap<>();
        for (Map<String, Object> c : comments) {
            int paragraph = num(c.get("paragraph"));
            if (paragraph == 0 || num(c.get("book_id")) != book || num(c.get("chapter_id")) != chapter) continue;
            counts.merge(String.valueOf(paragraph), 1, (a, b) -> (Integer) a + (Integer) b);
        }
        return counts;
    }

    /** comment.save: posts CommentPostModel's content on book_id (and chapter_id when not 0) as the user. */
    private Object postComment(Req r) {
        book(r.num("book_id", 0));
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new ApiError(400, ERROR_BAD_REQUEST, "The comment is empty");
        int id = nextId++;
        Map<String, Object> user = user(r);
        comments.add(obj("comment_id", id, "book_id", r.num("book_id", 0), "chapter_id", r.num("chapter_id", 0),
                "user_id", user.get("user_id"), "user_nick", user.get("user_nick"), "content", content,
                "time", System.currentTimeMillis() / 1000, "stars", r.num("star_count", 0)));
        return obj("code", 0, "desc", "", "data", obj("comment_id", String.valueOf(id)));
    }

    private Map<String, Object> comment(Req r) {
        int id = r.num("comment_id", 0);
        return comments.stream().filter(c -> num(c.get("comment_id")) == id).findFirst()
                .orElseThrow(() -> new ApiError(400, ERROR_BAD_REQUEST, "Comment " + id + " does not exist"));
    }

    private Object deleteComment(Req r) {
        Map<String, Object> c = comment(r);
        if (num(c.get("user_id")) != num(user(r).get("user_id"))) throw new ApiError(403, ERROR_BAD_REQUEST, "Not your comment");
        comments.remove(c);
        return message("Comment deleted");
    }

    /** comment.vote: action "give" likes the comment once, "cancel" takes the like back. */
    private Object vote(Req r) {
        Map<String, Object> c = comment(r);
        Set<Integer> voted = votes.computeIfAbsent(num(user(r).get("user_id")), k -> new HashSet<>());
        int id = num(c.get("comment_id"));
        boolean changed = r.str("action").equals("cancel") ? voted.remove(id) : voted.add(id);
        if (changed) c.put("votes", num(c.get("votes")) + (voted.contains(id) ? 1 : -1));
        return message("Votes: " + num(c.get("votes")));
    }

    /** comment.complaint_save: the user reports the comment once; number counts its reporters; a reported comment stays listed (is_shield 0). */
    private Object complainComment(Req r) {
        int id = num(comment(r).get("comment_id"));
        if (r.num("complaint_type", 0) <= 0) throw new ApiError(400, ERROR_BAD_REQUEST, "complaint_type is required");
        Set<Integer> by = complaints.computeIfAbsent(id, k -> new HashSet<>());
        boolean added = by.add(num(user(r).get("user_id")));
        return obj("code", 0, "desc", added ? "Thanks, your report was sent" : "You have already reported this comment",
                "data", obj("number", by.size(), "is_shield", 0, "status", added));
    }

    /** user.block: the user no longer sees block_user_id's comments. */
    private Object blockUser(Req r) {
        int target = r.num("block_user_id", 0);
        int me = num(user(r).get("user_id"));
        if (target == 0 || target == me) throw new ApiError(400, ERROR_BAD_REQUEST, "block_user_id must be another user");
        blocked.computeIfAbsent(me, k -> new HashSet<>()).add(target);
        return message("User blocked");
    }

    // ---- bookshelf ----

    private Map<Integer, Map<String, Object>> shelf(int userId) {
        return shelves.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** The books on user userId's cloud shelf, highest order_file first: what a test reads after the app pushed it. */
    public synchronized List<Integer> shelfBooks(int userId) {
        return shelf(userId).entrySet().stream()
                .sorted((a, b) -> Double.compare(orderFile(b.getValue()), orderFile(a.getValue())))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private static double orderFile(Map<String, Object> entry) {
        return Double.parseDouble(String.valueOf(entry.getOrDefault("order_file", 0)));
    }

    /** bookshelf.sync: the entries (each with its book_id) under books in the JSON body become the cloud shelf. */
    @SuppressWarnings("unchecked")
    private Object syncShelf(Req r) {
        Object body = r.body instanceof Map ? ((Map<String, Object>) r.body).get("books") : null;
        if (!(body instanceof List)) throw new ApiError(400, ERROR_BAD_REQUEST, "A list of shelf entries under books is expected");
        Map<Integer, Map<String, Object>> shelf = shelf(num(user(r).get("user_id")));
        shelf.clear();
        for (Object entry : (List<Object>) body) {
            Map<String, Object> sent = new LinkedHashMap<>((Map<String, Object>) entry);
            int id = num(sent.get("book_id"));
            sent.putIfAbsent("fav_time", System.currentTimeMillis() / 1000);
            shelf.put(id, sent);
        }
        return pullShelf(r);
    }

    /** bookshelf.pull: the cloud shelf, each entry as it was sent with the book's current CloudShelfModel fields. */
    private Object pullShelf(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : shelf(num(user(r).get("user_id"))).entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>(e.getValue());
            entry.put("book_id", e.getKey());
            Map<String, Object> book = books.get(e.getKey());
            if (book != null) {
                Map<String, Object> model = bookModel(book);
                for (String key : new String[] {"book_name", "last_chapter_id", "last_chapter_title", "book_cover", "book_chapters", "book_status"}) {
                    entry.put(key, model.get(key));
                }
            }
            entry.putIfAbsent("badge_text", "");
            entry.putIfAbsent("badge_color", "");
            list.add(entry);
        }
        return obj("total", list.size(), "data", list);
    }

    /** bookshelf.save: keeps one entry (tid) with its status, top, order and folder; status 0 takes it off. */
    private Object saveShelfEntry(Req r) {
        Map<Integer, Map<String, Object>> shelf = shelf(num(user(r).get("user_id")));
        int tid = r.num("tid", 0);
        if (r.num("status", 1) == 0) {
            shelf.remove(tid);
            return message("Removed from the shelf");
        }
        Map<String, Object> entry = shelf.computeIfAbsent(tid, k -> obj("book_id", tid, "fav_time", System.currentTimeMillis() / 1000));
        for (String key : new String[] {"status", "top", "order", "order_file", "parent_tid"}) {
            if (r.params.containsKey(key)) entry.put(key, r.params.get(key));
        }
        return message("Saved to the shelf");
    }

    // ---- account logs and reports ----

    /** Premium that lasts (the seed's log uses it too). */
    private static final long NO_EXPIRY = 4102444800L;

    /** Adds premium to the user's, with its row in the premium log: its kind, what it was for, its expiry and the book it is for. */
    private void grantPremium(Map<String, Object> user, int premium, String type, String desc, long endTime, Map<String, Object> book) {
        user.put("user_premium", num(user.get("user_premium")) + premium);
        premiumLog.add(obj("id", premiumLog.size() + 1, "user_id", user.get("user_id"), "coin", premium, "remain", premium,
                "create_time", System.currentTimeMillis() / 1000, "end_time", endTime, "type", type, "status", 1, "desc", desc,
                "button_text", book == null ? "" : "Read", "action", book == null ? "" : "norvivan://navigator/novel/detail/" + book.get("book_id"),
                "book_name", book == null ? "" : book.get("book_name")));
    }

    /** user.premium: the user's premium grants, newest first, from offset, at most limit. */
    private Object premiumLog(Req r) {
        Object userId = user(r).get("user_id");
        List<Map<String, Object>> list = premiumLog.stream().filter(p -> num(p.get("user_id")) == num(userId))
                .sorted((a, b) -> num(b.get("create_time")) - num(a.get("create_time"))).collect(Collectors.toList());
        return page(list, r.num("offset", 0), r.num("limit", 15)).get("data");
    }

    /** user.cost_list: what the user spent on chapters, one entry a book, latest purchase first; section_id buckets its age. */
    private Object costList(Req r) {
        int userId = num(user(r).get("user_id"));
        long now = System.currentTimeMillis() / 1000;
        Map<Integer, Map<String, Object>> byBook = new LinkedHashMap<>();
        for (int i = costs.size() - 1; i >= 0; i--) {
            Map<String, Object> c = costs.get(i);
            if (num(c.get("user_id")) != userId) continue;
            Map<String, Object> book = book(num(c.get("book_id")));
            long age = (now - num(c.get("time"))) / 86400;
            Map<String, Object> entry = byBook.computeIfAbsent(num(c.get("book_id")), id -> obj("coin", 0, "premium", 0, "cost_num", 0,
                    "book_id", id, "book_name", book.get("book_name"), "author_name", book.get("author_name"), "is_discount", false,
                    "book_cover", cover(book), "whole_subscribe", false, "cost_time", c.get("time"),
                    "section_id", age < 30 ? 1 : age < 90 ? 2 : age < 180 ? 3 : 4));
            entry.put("coin", num(entry.get("coin")) + num(c.get("coin")));
            entry.put("cost_num", num(entry.get("cost_num")) + 1);
        }
        return page(new ArrayList<>(byBook.values()), r.num("offset", 0), r.num("limit", 16)).get("data");
    }

    /** report.book_content: keeps the user's report of a book (and chapter_id when not 0) for a reason type. */
    private Object reportBook(Req r) {
        book(r.num("book_id", 0));
        if (r.str("type").isBlank()) throw new ApiError(400, ERROR_BAD_REQUEST, "A report type is required");
        reports.add(obj("user_id", viewerId(r), "book_id", r.num("book_id", 0), "chapter_id", r.num("chapter_id", 0),
                "type", r.str("type"), "time", System.currentTimeMillis() / 1000));
        return message("Thanks, your report was sent");
    }

    /** feedback.add_chapter_error: a problem of kind type in chapter_id of book_id, kept with its text. */
    private Object reportChapterError(Req r) {
        int chapterId = r.num("chapter_id", 0);
        if (chapters(book(r.num("book_id", 0))).stream().noneMatch(c -> num(c.get("chapter_id")) == chapterId)) {
            throw new ApiError(400, ERROR_BAD_REQUEST, "Chapter " + chapterId + " does not exist");
        }
        if (r.num("type", 0) <= 0) throw new ApiError(400, ERROR_BAD_REQUEST, "A problem type is required");
        reports.add(obj("user_id", viewerId(r), "book_id", r.num("book_id", 0), "chapter_id", chapterId,
                "type", r.str("type"), "content", r.str("content"), "time", System.currentTimeMillis() / 1000));
        return message("Thanks, the problem was reported");
    }

    /** The user's reading tasks that the reading time reported so far completed and whose rewards wait. */
    private List<Integer> waitingTasks(int userId) {
        int seconds = readSeconds.getOrDefault(userId, 0);
        Set<Integer> claimed = claimedTasks.getOrDefault(userId, Set.of());
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> task : readingTasks) {
            int id = num(task.get("id"));
            if (num(task.get("minutes")) * 60 <= seconds && !claimed.contains(id)) ids.add(id);
        }
        return ids;
    }

    /** report.reading: adds during seconds to the user's reading time; tells of the tasks it completed. */
    private Object reportReading(Req r) {
        int userId = num(user(r).get("user_id"));
        int during = r.num("during", 0);
        if (during <= 0) throw new ApiError(400, ERROR_BAD_REQUEST, "during must be positive");
        int seconds = readSeconds.merge(userId, during, Integer::sum);
        List<Integer> waiting = waitingTasks(userId);
        String text = waiting.isEmpty() ? "You have read " + seconds / 60 + " minutes"
                : "You have read " + seconds / 60 + " minutes: " + waiting.size() + " reward(s) to claim";
        return obj("timestamp", System.currentTimeMillis() / 1000, "message", text, "completed", !waiting.isEmpty(),
                "finish_ids", waiting);
    }

    /** task.finish: claims the reward of a completed reading task, whose coins go to the user. */
    private Object finishTask(Req r) {
        Map<String, Object> user = user(r);
        int userId = num(user.get("user_id"));
        int id = r.num("id", 0);
        if (!waitingTasks(userId).contains(id)) throw new ApiError(400, ERROR_BAD_REQUEST, "Task " + id + " has no reward to claim");
        Map<String, Object> task = readingTasks.stream().filter(t -> num(t.get("id")) == id).findFirst().orElseThrow();
        claimedTasks.computeIfAbsent(userId, k -> new HashSet<>()).add(id);
        user.put("user_coin", num(user.get("user_coin")) + num(task.get("coin")));
        return message("You got " + num(task.get("coin")) + " coins for \"" + task.get("title") + "\"");
    }

    // ---- orders ----

    /** order.create: an order for product_id, unpaid until a payment (which can't be had here) settles it. */
    private Object createOrder(Req r) {
        Map<String, Object> product = products.get(r.str("product_id"));
        if (product == null) throw new ApiError(400, ERROR_BAD_REQUEST, "Product " + r.str("product_id") + " does not exist");
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> order = obj("id", "ORD" + (orders.size() + 1), "sku_id", product.get("product_id"),
                "coin", product.get("coin"), "premium", product.get("premium"), "price", product.get("price"),
                "create_time", now, "status", 0, "status_desc", "unpaid", "expiry_time", now + 1800,
                "channel", r.str("channel_code"), "paypal_url", "");
        Map<String, Object> kept = new LinkedHashMap<>(order);
        kept.put("user_id", user(r).get("user_id"));
        kept.put("book_id", r.str("book_id"));
        orders.add(kept);
        return order;
    }

    /**
     * Play's side of a purchase: Play took the payment for the order orderId, and the purchase token
     * that it returns is what charge.google accepts for it, once. Only a test calls this: no payment
     * can be made here otherwise.
     */
    public synchronized String payOnPlay(String orderId) {
        String token = "play-" + orderId + "-" + (playPurchases.size() + 1);
        playPurchases.put(token, orderId);
        return token;
    }

    /**
     * charge.google: settles the user's unpaid order of product_id that Play's purchase_token paid:
     * the order is paid and the product's coins and premium are added to the user's balance. A
     * token that Play did not issue for such an order, or that was used, settles nothing.
     */
    private Object verifyGoogle(Req r) {
        Map<String, Object> user = user(r);
        String orderId = playPurchases.remove(r.str("purchase_token"));
        Map<String, Object> order = orders.stream()
                .filter(o -> o.get("id").equals(orderId) && o.get("user_id").equals(user.get("user_id"))
                        && String.valueOf(o.get("sku_id")).equals(r.str("product_id")) && num(o.get("status")) == 0)
                .findFirst().orElse(null);
        if (order == null) throw new ApiError(400, ERROR_BAD_REQUEST, "The purchase could not be verified");
        order.put("status", 1);
        order.put("status_desc", "paid");
        user.put("user_coin", num(user.get("user_coin")) + num(order.get("coin")));
        grantPremium(user, num(order.get("premium")), "top_up", "Bonus with " + products.get(order.get("sku_id")).get("product_name"), NO_EXPIRY, null);
        return obj("code", 0, "message", "Top-up succeeded", "sku_id", order.get("sku_id"),
                "purchase_token", r.str("purchase_token"), "data", obj("payment_message", obj("code", 0, "desc", "",
                        "message", "Top-up succeeded", "coin", num(order.get("coin")), "premium", num(order.get("premium")),
                        "order_type", 1, "order_price", String.valueOf(order.get("price")))));
    }

    /** The products on sale through the channel_code of the request, as PurchaseProductModel reads them. */
    private List<Object> productList(Req r) {
        String code = r.str("channel_code");
        if (!code.isEmpty() && channels.stream().noneMatch(c -> code.equals(c.get("channel_code")))) {
            throw new ApiError(400, ERROR_BAD_REQUEST, "Channel " + code + " does not exist");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : products.values()) {
            list.add(obj("id", list.size() + 1, "product_id", p.get("product_id"), "product_name", p.get("product_name"),
                    "purchase", String.valueOf(p.get("price")), "product_base_price", String.valueOf(p.get("price")),
                    "product_currency", p.get("currency"),
                    "product_details", p.get("coin") + " coins + " + p.get("premium") + " premium",
                    "point_cash", String.valueOf(p.get("coin")), "point_present", String.valueOf(p.get("premium")),
                    "price", Math.round(((Number) p.get("price")).doubleValue() * 100)));
        }
        return list;
    }

    /** charge.channel_pay_list: the payment channels but the one whose id is not_in_channel, with the products. */
    private Object channelPayList(Req r) {
        int notIn = r.num("not_in_channel", 0);
        return obj("channels", channels.stream().filter(c -> num(c.get("channel_id")) != notIn).collect(Collectors.toList()),
                "products", productList(r));
    }

    // ---- helpers ----

    /** A cover image for /covers/NAME, coloured from NAME so that each book has its own. */
    private static byte[] cover(String path) {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The page from offset of size items, as PaginationModel reads it. */
    private static Map<String, Object> page(List<?> all, int offset, int size) {
        int from = Math.min(Math.max(offset, 0), all.size()), to = Math.min(from + Math.max(size, 0), all.size());
        return obj("data", new ArrayList<>(all.subList(from, to)), "total", all.size(), "next_offset", to < all.size() ? to : null);
    }

    // ---- ads ----

    /** The times (ms) that the user watched the ad within its loop (loop_num days), oldest first. */
    private List<Long> adViewsInLoop(int userId, Map<String, Object> ad) {
        long since = System.currentTimeMillis() - Math.max(1, num(ad.get("loop_num"))) * 86_400_000L;
        return adViews.getOrDefault(userId, Map.of()).getOrDefault((String) ad.get("id"), List.of()).stream()
                .filter(t -> t > since).collect(Collectors.toList());
    }

    /** ads.config: each page's ad config, with the shows the user has left in its loop and when they last watched it. */
    private Object adsConfig(Req r) {
        int userId = num(user(r).get("user_id"));
        long updateTime = adsUpdateTime;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> ad : ads) {
            List<Long> views = adViewsInLoop(userId, ad);
            long last = views.isEmpty() ? 0 : views.get(views.size() - 1);
            updateTime = Math.max(updateTime, last / 1000);
            Map<String, Object> config = new LinkedHashMap<>(ad);
            config.put("show_num", Math.max(0, num(ad.get("total_num")) - views.size()));
            config.put("last_show_time", last);
            list.add(config);
        }
        return obj("update_time", updateTime, "ads", list);
    }

    /** ads.finish_new: the user watched ad id to its end; its reward goes to their coins, within its shows and interval. */
    private Object finishAd(Req r) {
        Map<String, Object> user = user(r);
        int userId = num(user.get("user_id"));
        String id = r.str("id");
        Map<String, Object> ad = ads.stream().filter(a -> id.equals(a.get("id"))).findFirst()
                .orElseThrow(() -> new ApiError(400, ERROR_BAD_REQUEST, "Ad " + id + " does not exist"));
        if (r.num("version_id", 0) != num(ad.get("version_id"))) throw new ApiError(400, ERROR_BAD_REQUEST, "The ad config has changed");
        List<Long> views = adViewsInLoop(userId, ad);
        if (views.size() >= num(ad.get("total_num"))) throw new ApiError(400, ERROR_BAD_REQUEST, "No more ads to watch today");
        long now = System.currentTimeMillis();
        if (!views.isEmpty() && now - views.get(views.size() - 1) < num(ad.get("interval")) * 1000L) {
            throw new ApiError(400, ERROR_BAD_REQUEST, "The next ad is not ready yet");
        }
        adViews.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(id, k -> new ArrayList<>()).add(now);
        user.put("user_coin", num(user.get("user_coin")) + num(ad.get("reward")));
        return obj("reward", ad.get("reward"));
    }

    /** report.ad_convert: an ad event that the app reports, kept with the viewer (0 for nobody). */
    @SuppressWarnings("unchecked")
    private Object reportAdConvert(Req r) {
        if (!(r.body instanceof Map)) throw new ApiError(400, ERROR_BAD_REQUEST, "The report is not a JSON object");
        Map<String, Object> report = new LinkedHashMap<>((Map<String, Object>) r.body);
        report.put("user_id", viewerId(r));
        adReports.add(report);
        return obj();
    }

    // ---- the end-of-book page ----

    /** The user id of each author who is on the platform, by name. */
    private final Map<String, Object> authors;
    /** The premium prize that the end of a book offers: a book to read on it, its event and prize. */
    private final List<Map<String, Object>> endPrizes;
    /** The authors that each user follows. */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** The end-page prizes that each user claimed. */
    private final Map<Integer, Set<Integer>> claimedPrizes = new HashMap<>();

    /**
     * book.getBookInfoByBookLastPage: the author's user id (0 when the author is not on the platform, whose book
     * is then no original), whether the viewer follows them, under data.
     */
    private Object lastPageBookInfo(Req r) {
        Map<String, Object> book = book(r.num("book_id", 0));
        int author = num(authors.get(book.get("author_name")));
        boolean following = follows.getOrDefault(viewerId(r), Set.of()).contains(author);
        return obj("data", obj("user_id", author, "follow_status", following && author != 0 ? 1 : 0,
                "book_id", book.get("book_id"), "is_original_book", author != 0 ? 1 : 0));
    }

    /** user.follow_author: status 1 follows author_user_id, 0 stops following; the user must be signed in. */
    private Object followAuthor(Req r) {
        int author = r.num("author_user_id", 0);
        if (!authors.containsValue((long) author)) throw new ApiError(400, ERROR_BAD_REQUEST, "No author " + author);
        Set<Integer> followed = follows.computeIfAbsent(num(user(r).get("user_id")), k -> new HashSet<>());
        if (r.num("status", 1) == 1) followed.add(author); else followed.remove(author);
        return message(followed.contains(author) ? "Following" : "Unfollowed");
    }

    /** event.bookLastPageGetPremiumActivity: the prize that the end of book_id offers, with its book; none is {}. */
    private Object lastPagePremiumActivity(Req r) {
        int bookId = num(book(r.num("book_id", 0)).get("book_id"));
        for (Map<String, Object> prize : endPrizes) {
            if (num(prize.get("book_id")) != bookId) continue;
            Map<String, Object> book = book(num(prize.get("prize_book_id")));
            return obj("book", obj("book_cover", ((Map<?, ?>) cover(book)).get("vert"), "book_id", book.get("book_id"),
                    "book_name", book.get("book_name"), "subclass_name", book.get("class_name"), "book_score", score(num(book.get("book_id")))),
                    "event", obj("event_id", prize.get("event_id"), "prize_id", prize.get("prize_id"), "prize_value", prize.get("prize_value")));
        }
        return obj();
    }

    /** event.getBookLastPageGetPremiumPrize: the signed-in user claims the prize once; its value joins their premium. */
    private Object lastPagePremiumPrize(Req r) {
        Map<String, Object> prize = endPrizes.stream().filter(p -> num(p.get("event_id")) == r.num("event_id", 0)
                && num(p.get("prize_id")) == r.num("prize_id", 0)).findFirst()
                .orElseThrow(() -> new ApiError(400, ERROR_BAD_REQUEST, "No such prize"));
        Map<String, Object> user = user(r);
        if (!claimedPrizes.computeIfAbsent(num(user.get("user_id")), k -> new HashSet<>()).add(num(prize.get("prize_id")))) {
            throw new ApiError(400, ERROR_BAD_REQUEST, "You have already claimed this prize");
        }
        grantPremium(user, num(prize.get("prize_value")), "reward", "End-of-book prize", NO_EXPIRY, book(num(prize.get("prize_book_id"))));
        return message(num(prize.get("prize_value")) + " premium added");
    }

    /** share.info: what a share of target_id says; share_type 1 is a book. */
    private Object shareInfo(Req r) {
        if (r.num("share_type", 1) != 1) throw new ApiError(400, ERROR_BAD_REQUEST, "Unknown share type");
        Map<String, Object> book = book(r.num("target_id", 0));
        return obj("title", book.get("book_name"), "content", book.get("book_intro"), "img", ((Map<?, ?>) cover(book)).get("vert"),
                "link", url() + "share/book/" + book.get("book_id"));
    }

    // ---- push ----

    /** The push token that each user (0 for nobody) last sent. */
    private final Map<Integer, String> pushIds = new HashMap<>();

    /** The push token that the user sent last, or null: what the push test reads. */
    public synchronized String pushId(int userId) {
        return pushIds.get(userId);
    }

    /** firebase.upload_id: keeps push_id, the device's push token, as the viewer's. */
    private Object uploadPushId(Req r) {
        if (r.str("push_id").isEmpty()) throw new ApiError(400, ERROR_BAD_REQUEST, "push_id is required");
        pushIds.put(viewerId(r), r.str("push_id"));
        return message("ok");
    }

    // ---- daily check-in ----

    /** The check-in week: each day's premium (days), how many days it lasts, the recommendation block shown after a check-in. */
    private final Map<String, Object> signIn;
    /** The days (yyyy-MM-dd) that each user checked in. */
    private final Map<Integer, Set<String>> signedDays = new HashMap<>();

    /** The days that the user checked in, oldest first: what the check-in tests read. */
    public synchronized List<String> signedDays(int userId) {
        return signedDays.getOrDefault(userId, Set.of()).stream().sorted().collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> signDays() {
        return (List<Map<String, Object>>) signIn.get("days");
    }

    /**
     * The user's week of check-ins: the run of days signed without a break up to today (or up to
     * yesterday while today is not signed) fills the week from its first day; a full week starts
     * a new one. Each day is signed, today or unsigned (a day to come).
     */
    private List<Map<String, Object>> signWeekOf(int userId) {
        Set<String> signed = signedDays.getOrDefault(userId, Set.of());
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean signedToday = signed.contains(today.toString());
        int run = 0;
        for (java.time.LocalDate d = signedToday ? today : today.minusDays(1); signed.contains(d.toString()); d = d.minusDays(1)) run++;
        int size = signDays().size();
        int done = signedToday ? (run - 1) % size + 1 : run % size;
        java.time.LocalDate first = today.minusDays(signedToday ? done - 1 : done);
        List<Map<String, Object>> week = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            java.time.LocalDate date = first.plusDays(i);
            int premium = num(signDays().get(i).get("premium"));
            week.add(obj("signed_day", i + 1, "premium", premium, "final_premium", premium,
                    "status", i < done ? "signed" : date.equals(today) ? "today" : "unsigned",
                    "icon_url", "", "in_activity", false, "date", date.toString()));
        }
        return week;
    }

    /** sign.continued_list: the signed-in user's check-in week, with today's and tomorrow's premium. */
    private Object signWeek(Req r) {
        List<Map<String, Object>> week = signWeekOf(num(user(r).get("user_id")));
        String today = java.time.LocalDate.now().toString();
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        Object todayPremium = week.stream().filter(d -> today.equals(d.get("date"))).findFirst().map(d -> d.get("premium")).orElse(0);
        Object tomorrowPremium = week.stream().filter(d -> tomorrow.equals(d.get("date"))).findFirst()
                .map(d -> d.get("premium")).orElse(signDays().get(0).get("premium"));
        return obj("welfare_list", week, "bg_cover", "", "today_premium", String.valueOf(todayPremium),
                "tomorrow_premium", String.valueOf(tomorrowPremium), "today_date", today);
    }

    /**
     * sign.continued2: checks the signed-in user in today, once a day; today's premium joins theirs.
     * The reply is the dialog: the week's prizes and the books that the seed's block recommends.
     */
    private Object signToday(Req r) {
        Map<String, Object> user = user(r);
        int userId = num(user.get("user_id"));
        String today = java.time.LocalDate.now().toString();
        if (!signedDays.computeIfAbsent(userId, k -> new HashSet<>()).add(today)) {
            throw new ApiError(400, ERROR_BAD_REQUEST, "You have already checked in today");
        }
        Map<String, Object> day = signWeekOf(userId).stream().filter(d -> today.equals(d.get("date"))).findFirst().orElseThrow();
        int premium = num(day.get("premium"));
        grantPremium(user, premium, "sign", "Check-in day " + day.get("signed_day"), System.currentTimeMillis() / 1000 + num(signIn.get("valid_days")) * 86400L, null);
        List<Object> prizes = signDays().stream()
                .map(d -> obj("number", d.get("premium"), "type", "premium", "valid_day", signIn.get("valid_days")))
                .collect(Collectors.toList());
        return obj("title", "Checked in", "dialog_title", "Day " + day.get("signed_day") + ": +" + premium + " premium",
                "prize_list", prizes, "store_recommend", storeBlock(section(num(signIn.get("recommend")))));
    }

    private static Object message(String text) {
        return obj("code", 0, "desc", "", "message", text);
    }

    private static Object error(int code, String desc) {
        return obj("code", code, "desc", desc);
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static int num(Object value) {
        return value == null ? 0 : value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(value.toString());
    }

    /** Moshi reads every JSON number as a Double: whole ones become Longs, so that they are written back without ".0". */
    @SuppressWarnings("unchecked")
    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && Math.abs((Double) value) < 1e15) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> whole(v));
        if (value instanceof List) ((List<Object>) value).replaceAll(BackendStandIn::whole);
        return value;
    }

    /**
     * book.extention: the books recommended with book_id, the other books of the recommend blocks
     * that hold it, in the blocks' order, without the books on the user's shelf, under the first
     * such block's id as pos_id.
     */
    private Object bookExtension(Req r) {
        int bookId = num(book(r.num("book_id", 0)).get("book_id"));
        Set<Integer> shelf = viewer(r) == null ? Set.of() : shelf(viewerId(r)).keySet();
        List<Map<String, Object>> holding = recommend.stream()
                .filter(s -> ((List<?>) s.get("books")).stream().anyMatch(id -> num(id) == bookId)).collect(Collectors.toList());
        List<Object> list = holding.stream().flatMap(s -> ((List<?>) s.get("books")).stream()).map(BackendStandIn::num)
                .distinct().filter(id -> id != bookId && !shelf.contains(id)).map(this::book)
                .map(b -> obj("book_id", b.get("book_id"), "book_name", b.get("book_name"), "book_tags", b.getOrDefault("tags", ""),
                        "book_status", b.get("book_status"), "class_name", b.get("class_name"), "book_cover", cover(b),
                        "total_pv", String.valueOf(b.get("read_num"))))
                .collect(Collectors.toList());
        return obj("recommend", obj("list", list, "pos_id", holding.isEmpty() ? 0 : holding.get(0).get("id")));
    }

    /** book.free_info: how many of book_id's first chapters are free, and whether all of them are. */
    private Object bookFreeInfo(Req r) {
        List<Map<String, Object>> chapters = chapters(book(r.num("book_id", 0)));
        int free = 0;
        while (free < chapters.size() && num(chapters.get(free).get("vip")) == 0) free++;
        return obj("is_free", free == chapters.size(), "free_chapters", free);
    }
}
