/*
 * Serves the app's requests from in-memory maps and lists, with every public entry point
 * synchronized on this object so that they share one lock. call() routes by path in three stages:
 * open paths first, then the bearer token is resolved to a User for the per-user paths, and
 * anything still unmatched goes on to CloudShares and then CloudBikes. A path with a known prefix
 * and no valid token gets TOKEN_INVALID; a known path that nothing serves gets NOT_FOUND; any
 * other path gives null. Verification codes written by sendEmail are removed by takeCode on their
 * first correct use, so each code passes one check only. The package-private wrappers at the end
 * give CloudBikes the same ids, replies, paging and times.
 */
package com.pelmenix.ebike.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelmenix.ebike.stubs.cloud.CloudServer.Reply;
import com.pelmenix.ebike.stubs.cloud.CloudServer.Request;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The cloud stand-in's data, kept while it runs, and its rules: accounts with checked passwords
 * and tokens, e-mailed verification codes (kept in {@link #mailbox} instead of sent), user info and
 * settings, feedback threads, messages, SOS contacts, bikes, routes, news, dealers, geofences and
 * firmware versions.
 */
public class CloudState {
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    public static final int TOKEN_INVALID = 10401;
    public static final int WRONG_PASSWORD = 10001;
    public static final int NO_ACCOUNT = 10002;
    public static final int NAME_TAKEN = 10003;
    public static final int EMAIL_TAKEN = 10004;
    public static final int WRONG_CODE = 10005;

    /** E-mail types of /email/send, as the app sends them. */
    public static final int MAIL_REGISTER = 1, MAIL_FORGOT = 2, MAIL_BIND = 3, MAIL_DELETE = 5, MAIL_PASSWORD = 6;

    private static final int PAGE_SIZE = 10;

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);

    public static class User {
        public String id, userName = "", email = "", password = "", nickname = "", headImg = "", age = "";
        public int gender, height, weight, visitorFlag, passwordFlag;
        public String thirdKey;
        public boolean firstThirdLogin;
        public final JsonObject settings = new JsonObject();
        public final List<JsonObject> contacts = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        public final Map<String, List<JsonObject>> comments = new HashMap<>();
        public final List<JsonObject> messages = new ArrayList<>();
        public final List<JsonObject> bikes = new ArrayList<>();
        public final List<JsonObject> routes = new ArrayList<>();
        public final List<JsonObject> geofences = new ArrayList<>();
        public final List<String> favoriteDealers = new ArrayList<>();
        public String currentRide;
        /** the data points the app reported for each ride (ride id -> points) */
        public final Map<String, JsonArray> ridePoints = new HashMap<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** access token -> user id */
    private final Map<String, String> accessTokens = new HashMap<>();
    /** refresh token -> user id */
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** e-mail + "/" + type -> the last code sent */
    public final Map<String, String> mailbox = new LinkedHashMap<>();
    /** uploaded files by id */
    public final Map<String, byte[]> files = new HashMap<>();
    /** pending bike commands: message id -> result */
    private final Map<Long, JsonObject> commands = new HashMap<>();
    public final List<JsonObject> news = new ArrayList<>();
    public final List<JsonObject> dealers = new ArrayList<>();
    public final List<JsonObject> bikeModels = new ArrayList<>();
    public final List<JsonObject> firmware = new ArrayList<>();
    /** the firmware files by packageVersionId, served at /api/firmware/{id} */
    public final Map<String, byte[]> firmwareFiles = new HashMap<>();
    /** what each 4G box (by IMEI) last reported over its own link: status, model, ICCID, versions... */
    public final Map<String, JsonObject> boxes = new HashMap<>();
    /** the splash screen's pictures (their addresses) and its duration in seconds */
    public final List<String> splashPictures = new ArrayList<>();
    public int splashDuration = 0;
    /** the newest app release: version name, force flag and notes; offered to apps that run an older one */
    public String appVersion = "1.0.0";
    public int appForce = 0;
    public String appNotes = "";
    /** the weather kept for each place (lat, lon and the fields of the app's WeatherData); {@link #weather} is Berlin's */
    public final List<JsonObject> weathers = new ArrayList<>();
    public final JsonObject weather = new JsonObject();

    public CloudState() {
        weather.addProperty("temp", 18.5);
        weather.addProperty("humidity", 64);
        weather.addProperty("pressure", 1005);
        weather.addProperty("visibility", 10);
        weather.addProperty("windDeg", 90);
        weather.addProperty("windSpeed", 10.5);
        weather.addProperty("icon", "");
        weather.addProperty("lat", 52.52);
        weather.addProperty("lon", 13.405);
        weathers.add(weather);
        JsonObject paris = weather.deepCopy();
        paris.addProperty("temp", 12.5);
        paris.addProperty("humidity", 81);
        paris.addProperty("pressure", 1012);
        paris.addProperty("lat", 48.8566);
        paris.addProperty("lon", 2.3522);
        weathers.add(paris);
        // each bike model with the models of its display and motor, which the Bluetooth firmware list reports
        String[][] parts = {{"DC24", "C21"}, {"DC35_AT", "S20_TI"}, {"DS25", "C23"}};
        for (int i = 1; i <= 3; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("modelId", "M" + i);
            m.addProperty("modelName", "E-Bike " + i);
            m.addProperty("displayModel", parts[i - 1][0]);
            m.addProperty("motorModel", parts[i - 1][1]);
            bikeModels.add(m);
        }
        // name, latitude, longitude, address, phone, type (1 store, 2 agent, 3 franchise)
        String[][] sites = {{"City Cycles", "52.5200", "13.4050", "Alexanderplatz 1, Berlin", "+49 30 1234567", "1"},
                {"Spree Wheels", "52.5163", "13.3777", "Pariser Platz 2, Berlin", "+49 30 7654321", "3"},
                {"River Bikes", "48.8566", "2.3522", "1 Rue de Rivoli, Paris", "+33 1 23456789", "2"},
                {"Hill Wheels", "51.5072", "-0.1276", "1 Strand, London", "+44 20 12345678", "1"}};
        for (String[] s : sites) {
            JsonObject d = new JsonObject();
            d.addProperty("dealersId", "D" + ids.incrementAndGet());
            d.addProperty("dealersName", s[0]);
            d.addProperty("gpsLatitude", Double.parseDouble(s[1]));
            d.addProperty("gpsLongitude", Double.parseDouble(s[2]));
            d.addProperty("address", s[3]);
            d.addProperty("contactNumber", s[4]);
            d.addProperty("picture", "");
            d.addProperty("type", Integer.parseInt(s[5]));
            dealers.add(d);
        }
        for (int i = 1; i <= 12; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("title", "News " + i);
            n.addProperty("date", "2026-12-" + String.format(Locale.ROOT, "%02d", i));
            n.addProperty("newsCover", "");
            n.addProperty("newsLink", "https://backend.example/news/" + i);
            news.add(0, n);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Reply ok(JsonElement data) {
        return new Reply(OK, "success", data);
    }

    private static Reply ok() {
        return ok(null);
    }

    private static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    private String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : accessTokens.get(token);
        return id == null ? null : users.get(id);
    }

    private User findByNameOrEmail(String name) {
        for (User u : users.values()) {
            if (!name.isEmpty() && (name.equalsIgnoreCase(u.userName) || name.equalsIgnoreCase(u.email))) return u;
        }
        return null;
    }

    private User findByEmail(String email) {
        for (User u : users.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    /** The code last sent to this address for this purpose; it can be used once. */
    private boolean takeCode(String email, int type, String code) {
        String key = email.toLowerCase(Locale.ROOT) + "/" + type;
        String sent = mailbox.get(key);
        if (sent == null || code.isEmpty() || !sent.equals(code.trim())) return false;
        mailbox.remove(key);
        return true;
    }

    /** The code waiting in the mailbox for this address and purpose, or null. */
    public synchronized String lastCode(String email, int type) {
        return mailbox.get(email.toLowerCase(Locale.ROOT) + "/" + type);
    }

    private User newUser(String userName) {
        User u = new User();
        u.id = newId();
        u.userName = userName;
        u.nickname = userName;
        u.settings.addProperty("autoLockFlag", 0);
        u.settings.addProperty("autoUnlockFlag", 0);
        u.settings.addProperty("bikeNotiFlag", 1);
        u.settings.addProperty("newsNotiFlag", 1);
        u.settings.addProperty("activityTrackingFlag", 1);
        u.settings.addProperty("language", "");
        users.put(u.id, u);
        return u;
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.userName);
        o.addProperty("nickname", u.nickname);
        o.addProperty("email", u.email);
        o.addProperty("gender", u.gender);
        o.addProperty("age", u.age);
        o.addProperty("height", u.height);
        o.addProperty("weight", u.weight);
        o.addProperty("headImg", u.headImg);
        o.addProperty("qrCode", "ebike-user:" + u.id);
        o.addProperty("passwordFlag", u.passwordFlag);
        o.addProperty("visitorFlag", u.visitorFlag);
        boolean unread = false;
        for (JsonObject m : u.messages) unread |= m.get("readFlag").getAsInt() == 0;
        o.addProperty("notificationNotReadFlag", unread ? 1 : 0);
        JsonObject settings = u.settings.deepCopy();
        settings.addProperty("userId", u.id);
        o.add("userSettings", settings);
        JsonObject privileges = new JsonObject();
        privileges.addProperty("userId", u.id);
        privileges.addProperty("navigation", u.visitorFlag == 1 ? 0 : 1);
        privileges.addProperty("heartRate", u.visitorFlag == 1 ? 0 : 1);
        o.add("userPrivileges", privileges);
        return o;
    }

    /** A fresh token pair (the old ones of this user stay valid until log-out) and the user's info. */
    private JsonObject loginData(User u) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", access);
        token.addProperty("refreshToken", refresh);
        JsonObject info = userInfo(u);
        info.addProperty("firstLoginFlag", u.firstThirdLogin ? 1 : 0);
        JsonObject o = new JsonObject();
        o.add("token", token);
        o.add("userInfo", info);
        o.addProperty("email", u.email);
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }

    private static JsonObject page(List<? extends JsonElement> all, int pageNumber) {
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int current = Math.max(1, pageNumber);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(all.size(), current * PAGE_SIZE); i++) records.add(all.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("current", current);
        o.addProperty("pages", pages);
        o.addProperty("total", all.size());
        return o;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    // ---------------------------------------------------------------- dispatch

    /** Serves one request; null when no path matches. */
    public synchronized Reply call(Request r) {
        String p = r.path;
        switch (p) {
            // sign-in, no token needed
            case "/user/register": return register(r);
            case "/user/login": return login(r);
            case "/user/login/visitor": return visitor();
            case "/third/user/login/google": return third("google", r.str("idToken"));
            case "/third/user/login/facebook": return third("facebook", r.str("accessToken"));
            case "/user/login/refresh-token": return refresh(r);
            case "/user/password": return resetPassword(r);
            case "/user/email": return userEmail(r);
            case "/email/send": return sendEmail(r);
            case "/app": return ok();
            case "/app/new-version": return appVersion(r);
            case "/app/splash-screen/v2": return splash();
            case "/user/common-config": return commonConfig();
            case "/dictionary/h5": return h5(r);
            case "/dictionary/by-item": return byItem(r);
            case "/dictionary/user-about": return userAbout();
            case "/dictionary/heart-rate-devices": return heartRateDevices();
            case "/contact/countries": return countries();
            case "/bike/models": return ok(array(bikeModels));
            case "/test": case "/index": return ok(new JsonPrimitive(r.str("tikit")));
            default: break;
        }
        if (p.startsWith("/file/") && !p.equals("/file/upload")) return fail(NOT_FOUND, "no such file");
        User u = userByToken(r.token);
        if (u == null) {
            if (isKnownPath(p)) return fail(TOKEN_INVALID, "Please sign in");
            return null;
        }
        switch (p) {
            case "/user/login/log-out": return logout(r);
            case "/user/set-password": return setPassword(u, r);
            case "/user/bind-email": return bindEmail(u, r);
            case "/user/del-account": return deleteAccount(u, r);
            case "/user/info": return ok(userInfo(u));
            case "/user/modify-info": return modifyInfo(u, r);
            case "/user/modify-settings": return modifySettings(u, r);
            case "/user/feedback/items": return feedbackItems();
            case "/user/feedback": return feedback(u, r);
            case "/user/feedback/history": return ok(array(u.feedback));
            case "/user/feedback/comments":
                return "GET".equals(r.method) ? feedbackComments(u, r) : feedbackReply(u, r);
            case "/contact": return "GET".equals(r.method) ? ok(array(u.contacts)) : contactSave(u, r);
            case "/contact/del": return contactDelete(u, r);
            case "/app/notification/page": return messages(u, r);
            case "/file/upload": return upload(r);
            case "/riding/clear": u.routes.clear(); return ok();
            default: break;
        }
        if (p.startsWith("/app/notification/del/")) return messageDelete(u, p.substring("/app/notification/del/".length()));
        Reply share = CloudShares.call(this, u, r);
        if (share != null) return share;
        Reply reply = CloudBikes.call(this, u, r);

        if (reply != null) return reply;
        return isKnownPath(p) ? fail(NOT_FOUND, "unknown") : null;
    }

    private static boolean isKnownPath(String p) {
        return p.startsWith("/user/") || p.startsWith("/contact") || p.startsWith("/app/") || p.startsWith("/bike")
                || p.startsWith("/riding/") || p.startsWith("/geofence") || p.startsWith("/dealers") || p.startsWith("/news/")
                || p.startsWith("/component/") || p.startsWith("/ota/") || p.startsWith("/diagnose/") || p.startsWith("/data/")
                || p.startsWith("/cmd") || p.startsWith("/scene") || p.startsWith("/file/");
    }

    // ---------------------------------------------------------------- accounts

    private Reply register(Request r) {
        String name = r.str("userName").trim(), email = r.str("email").trim(), password = r.str("password");
        if (name.length() < 2 || name.length() > 40) return fail(BAD_REQUEST, "User name must have 2 to 40 characters");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(BAD_REQUEST, "Invalid e-mail address");
        if (password.isEmpty()) return fail(BAD_REQUEST, "Password missing");
        if (findByNameOrEmail(name) != null) return fail(NAME_TAKEN, "User name already taken");
        if (findByEmail(email) != null) return fail(EMAIL_TAKEN, "E-mail already registered");
        if (!takeCode(email, MAIL_REGISTER, r.str("verifyCode"))) return fail(WRONG_CODE, "Wrong verification code");
        User u = newUser(name);
        u.email = email;
        u.password = password;
        u.passwordFlag = 1;
        return ok(loginData(u));
    }

    private Reply login(Request r) {
        User u = findByNameOrEmail(r.str("userName").trim());
        if (u == null || u.visitorFlag == 1) return fail(NO_ACCOUNT, "No such account");
        if (u.passwordFlag == 0 || !u.password.equals(r.str("password"))) return fail(WRONG_PASSWORD, "Wrong user name or password");
        return ok(loginData(u));
    }

    private Reply visitor() {
        User u = newUser("visitor" + ids.get());
        u.visitorFlag = 1;
        return ok(loginData(u));
    }

    /** The sign-in SDK's token names the account; the first sign-in makes it and asks for an e-mail. */
    private Reply third(String provider, String token) {
        if (token.trim().isEmpty()) return fail(BAD_REQUEST, "Sign-in token missing");
        String key = provider + ":" + token.trim();
        User u = null;
        for (User x : users.values()) if (key.equals(x.thirdKey)) u = x;
        if (u == null) {
            u = newUser(provider + ids.get());
            u.thirdKey = key;
            u.firstThirdLogin = true;
        } else {
            u.firstThirdLogin = u.email.isEmpty();
        }
        return ok(loginData(u));
    }

    private Reply refresh(Request r) {
        String id = refreshTokens.remove(r.str("refreshToken"));
        if (id == null || !users.containsKey(id)) return fail(TOKEN_INVALID, "Please sign in");
        JsonObject data = loginData(users.get(id));
        return ok(data.get("token"));
    }

    private Reply logout(Request r) {
        String id = accessTokens.remove(r.token);
        refreshTokens.values().removeIf(v -> v.equals(id));
        accessTokens.values().removeIf(v -> v.equals(id));
        return ok();
    }

    private Reply sendEmail(Request r) {
        String email = r.str("email").trim();
        int type = r.integer("emailType", 0);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(BAD_REQUEST, "Invalid e-mail address");
        boolean known = findByEmail(email) != null;
        if ((type == MAIL_REGISTER || type == MAIL_BIND) && known) return fail(EMAIL_TAKEN, "E-mail already registered");
        if ((type == MAIL_FORGOT || type == MAIL_DELETE || type == MAIL_PASSWORD) && !known) return fail(NO_ACCOUNT, "No account with this e-mail");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        mailbox.put(email.toLowerCase(Locale.ROOT) + "/" + type, code);
        return ok();
    }

    private Reply resetPassword(Request r) {
        String email = r.str("email").trim();
        User u = findByEmail(email);
        if (u == null) return fail(NO_ACCOUNT, "No account with this e-mail");
        if (r.str("newPassword").isEmpty()) return fail(BAD_REQUEST, "Password missing");
        if (!takeCode(email, MAIL_FORGOT, r.str("verifyCode"))) return fail(WRONG_CODE, "Wrong verification code");
        u.password = r.str("newPassword");
        u.passwordFlag = 1;
        return ok(loginData(u));
    }

    /** A set password is changed with the old one; a first password (third-party account) with a mailed code. */
    private Reply setPassword(User u, Request r) {
        if (r.str("newPassword").isEmpty()) return fail(BAD_REQUEST, "Password missing");
        if (u.passwordFlag == 1) {
            if (!u.password.equals(r.str("oldPassword"))) return fail(WRONG_PASSWORD, "Wrong old password");
        } else if (!u.email.equalsIgnoreCase(r.str("email").trim()) || !takeCode(u.email, MAIL_PASSWORD, r.str("verifyCode"))) {
            return fail(WRONG_CODE, "Wrong verification code");
        }
        u.password = r.str("newPassword");
        u.passwordFlag = 1;
        return ok(loginData(u));
    }

    private Reply userEmail(Request r) {
        User u = findByNameOrEmail(r.str("userName").trim());
        return u == null ? fail(NO_ACCOUNT, "No such account") : ok(new JsonPrimitive(u.email));
    }

    private Reply bindEmail(User u, Request r) {
        String email = r.str("email").trim();
        User other = findByEmail(email);
        if (other != null && other != u) return fail(EMAIL_TAKEN, "E-mail already registered");
        if (!takeCode(email, MAIL_BIND, r.str("verifyCode"))) return fail(WRONG_CODE, "Wrong verification code");
        u.email = email;
        u.firstThirdLogin = false;
        return ok(loginData(u));
    }

    private Reply deleteAccount(User u, Request r) {
        if (!takeCode(u.email, MAIL_DELETE, r.str("verifyCode"))) return fail(WRONG_CODE, "Wrong verification code");
        users.remove(u.id);
        accessTokens.values().removeIf(v -> v.equals(u.id));
        refreshTokens.values().removeIf(v -> v.equals(u.id));
        return ok();
    }

    // ---------------------------------------------------------------- user

    private Reply modifyInfo(User u, Request r) {
        if (r.fields.has("nickname")) {
            String nick = r.str("nickname").trim();
            if (nick.isEmpty() || nick.length() > 40) return fail(BAD_REQUEST, "Nickname must have 1 to 40 characters");
            u.nickname = nick;
        }
        if (r.fields.has("gender")) u.gender = r.integer("gender", u.gender);
        if (r.fields.has("age")) u.age = r.str("age");
        if (r.fields.has("height")) u.height = r.integer("height", u.height);
        if (r.fields.has("weight")) u.weight = r.integer("weight", u.weight);
        if (r.fields.has("headImg")) u.headImg = r.str("headImg");
        return ok();
    }

    private Reply modifySettings(User u, Request r) {
        for (String flag : new String[]{"autoLockFlag", "autoUnlockFlag", "bikeNotiFlag", "newsNotiFlag", "activityTrackingFlag"}) {
            if (r.has(flag)) {
                int v = r.integer(flag, -1);
                if (v != 0 && v != 1) return fail(BAD_REQUEST, flag + " must be 0 or 1");
                u.settings.addProperty(flag, v);
            }
        }
        if (r.has("language")) u.settings.addProperty("language", r.str("language"));
        return ok(userInfo(u));
    }

    private static final String[][] FEEDBACK_ITEMS = {{"1", "App"}, {"2", "Bike"}, {"3", "Battery"}, {"4", "Other"}};

    private Reply feedbackItems() {
        JsonArray a = new JsonArray();
        for (String[] item : FEEDBACK_ITEMS) {
            JsonObject o = new JsonObject();
            o.addProperty("itemId", item[0]);
            o.addProperty("itemName", item[1]);
            a.add(o);
        }
        return ok(a);
    }

    /** The pictures sent with a feedback entry: each file kept, its address listed. */
    private JsonArray pictures(Request r, String key) {
        JsonArray pics = new JsonArray();
        JsonElement e = r.fields.get(key);
        JsonArray names = e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e != null && e.isJsonPrimitive()) names.add(e);
        for (JsonElement x : names) {
            byte[] bytes = r.files.get(x.getAsString());
            if (bytes != null) pics.add(keepFile(x.getAsString(), bytes));
        }
        return pics;
    }

    /** A new thread: its first entry is the user's text (type 1); support answers later (type 2). */
    private Reply feedback(User u, Request r) {
        String description = r.str("description").trim();
        if (description.isEmpty()) return fail(BAD_REQUEST, "Description missing");
        String type = r.str("type");
        String itemName = null;
        for (String[] item : FEEDBACK_ITEMS) if (item[0].equals(type)) itemName = item[1];
        if (itemName == null) return fail(BAD_REQUEST, "Unknown feedback item");
        JsonObject thread = new JsonObject();
        thread.addProperty("id", newId());
        thread.addProperty("content", description);
        thread.addProperty("name", itemName);
        thread.add("pictures", pictures(r, "files"));
        thread.addProperty("readFlag", 1);
        thread.addProperty("replyFlag", 0);
        thread.addProperty("status", 0);
        thread.addProperty("type", 1);
        thread.addProperty("time", now());
        thread.addProperty("statusDesc", "Submitted");
        u.feedback.add(0, thread);
        List<JsonObject> comments = new ArrayList<>();
        JsonObject first = thread.deepCopy();
        comments.add(first);
        u.comments.put(thread.get("id").getAsString(), comments);
        return ok();
    }

    /** Support's answer to a thread, as the stand-in for the service desk. */
    public synchronized void supportReply(String userId, String feedbackId, String text) {
        User u = users.get(userId);
        List<JsonObject> comments = u.comments.get(feedbackId);
        JsonObject c = new JsonObject();
        c.addProperty("id", newId());
        c.addProperty("content", text);
        c.add("pictures", new JsonArray());
        c.addProperty("type", 2);
        c.addProperty("time", now());
        comments.add(c);
        JsonObject thread = find(u.feedback, "id", feedbackId);
        thread.addProperty("replyFlag", 1);
        thread.addProperty("readFlag", 0);
        thread.addProperty("status", 1);
        thread.addProperty("statusDesc", "Answered");
    }

    private Reply feedbackComments(User u, Request r) {
        String id = r.str("feedbackId");
        List<JsonObject> comments = u.comments.get(id);
        if (comments == null) return fail(NOT_FOUND, "No such feedback");
        find(u.feedback, "id", id).addProperty("readFlag", 1);
        return ok(array(comments));
    }

    private Reply feedbackReply(User u, Request r) {
        String id = r.str("feedbackId");
        List<JsonObject> comments = u.comments.get(id);
        if (comments == null) return fail(NOT_FOUND, "No such feedback");
        if (r.str("content").trim().isEmpty()) return fail(BAD_REQUEST, "Text missing");
        JsonObject c = new JsonObject();
        c.addProperty("id", newId());
        c.addProperty("content", r.str("content").trim());
        c.add("pictures", pictures(r, "files"));
        c.addProperty("type", 3);
        c.addProperty("time", now());
        comments.add(c);
        return ok(c.deepCopy());
    }

    private Reply contactSave(User u, Request r) {
        String name = r.str("contactName").trim(), phone = r.str("phoneNumber").trim(), code = r.str("countryCode").trim();
        if (name.isEmpty()) return fail(BAD_REQUEST, "Contact name missing");
        if (!phone.matches("[0-9 ]{3,20}")) return fail(BAD_REQUEST, "Invalid phone number");
        if (!code.matches("[0-9]{1,4}")) return fail(BAD_REQUEST, "Choose a country code");
        JsonObject c = r.has("id") ? find(u.contacts, "id", r.str("id")) : null;
        if (c == null) {
            if (u.contacts.size() >= 5) return fail(BAD_REQUEST, "At most 5 emergency contacts");
            c = new JsonObject();
            c.addProperty("id", newId());
            u.contacts.add(c);
        }
        c.addProperty("contactName", name);
        c.addProperty("phoneNumber", phone);
        c.addProperty("countryCode", code);
        c.addProperty("countryName", countryName(code));
        return ok();
    }

    private Reply contactDelete(User u, Request r) {
        JsonObject c = find(u.contacts, "id", r.str("id"));
        if (c == null) return fail(NOT_FOUND, "No such contact");
        u.contacts.remove(c);
        return ok(array(u.contacts));
    }

    private static final String[][] COUNTRIES = {{"1", "United States"}, {"33", "France"}, {"44", "United Kingdom"},
            {"49", "Germany"}, {"86", "China"}, {"39", "Italy"}, {"34", "Spain"}, {"31", "Netherlands"}};

    private static String countryName(String code) {
        for (String[] c : COUNTRIES) if (c[0].equals(code)) return c[1];
        return "";
    }

    private Reply countries() {
        JsonArray a = new JsonArray();
        for (String[] c : COUNTRIES) {
            JsonObject o = new JsonObject();
            o.addProperty("countryCode", c[0]);
            o.addProperty("countryName", c[1]);
            a.add(o);
        }
        return ok(a);
    }

    /** A message for the user's message centre (bike alarms, news...): level 1 ok, 2 warning, 3 error. */
    public synchronized JsonObject addMessage(String userId, String title, String content, int level, int type) {
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("level", level);
        m.addProperty("type", type);
        m.addProperty("date", today());
        m.addProperty("time", now().substring(11));
        m.addProperty("readFlag", 0);
        users.get(userId).messages.add(0, m);
        return m;
    }

    /** Messages by day, newest first, PAGE_SIZE messages a page; reading a page marks it read. */
    private Reply messages(User u, Request r) {
        int pageNumber = Math.max(1, r.integer("pageNumber", 1));
        JsonObject page = page(u.messages, pageNumber);
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonElement e : page.getAsJsonArray("records")) {
            JsonObject m = e.getAsJsonObject();
            String date = m.get("date").getAsString();
            if (day == null || !day.get("date").getAsString().equals(date)) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.add("notifications", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("notifications").add(m);
            JsonObject stored = find(u.messages, "id", m.get("id").getAsString());
            if (stored != null) stored.addProperty("readFlag", 1);
        }
        page.add("records", days);
        return ok(page);
    }

    private Reply messageDelete(User u, String id) {
        JsonObject m = find(u.messages, "id", id);
        if (m == null) return fail(NOT_FOUND, "No such message");
        u.messages.remove(m);
        return ok(page(new ArrayList<JsonObject>(), 1));
    }

    private Reply upload(Request r) {
        if (r.files.isEmpty()) return fail(BAD_REQUEST, "No file");
        String url = null;
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) url = keepFile(f.getKey(), f.getValue());
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return ok(o);
    }

    /** Keeps a file's bytes; the address it is served at ({@code GET /api/file/{id}}). */
    public synchronized String keepFile(String name, byte[] bytes) {
        String id = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(id, bytes);
        return System.getProperty(CloudServer.HOST_PROPERTY, "") + "/api/file/" + id;
    }

    /** A kept file's bytes, or null. */
    public synchronized byte[] file(String id) {
        return files.get(id);
    }

    // ---------------------------------------------------------------- app and dictionaries

    /** The release, with its package only for an app older than it (the version its requests carry). */
    private Reply appVersion(Request r) {
        String running = r.str("appVersion");
        boolean newer = compareVersions(appVersion, running) > 0;
        JsonObject o = new JsonObject();
        o.addProperty("targetVersion", appVersion);
        o.addProperty("currentVersion", running);
        o.addProperty("forceFlag", appForce);
        o.addProperty("packageUrl", newer ? "https://backend.example/app/" + appVersion : "");
        o.addProperty("isGooglePlay", false);
        o.addProperty("releaseNote", appNotes);
        o.addProperty("time", today());
        return ok(o);
    }

    /** Compares dotted version names number by number: "1.0" equals "1.0.0", and an empty one is "0". */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Reply splash() {
        JsonObject o = new JsonObject();
        o.addProperty("duration", splashDuration);
        JsonArray pictures = new JsonArray();
        for (String url : splashPictures) {
            JsonObject picture = new JsonObject();
            picture.addProperty("picture", url);
            pictures.add(picture);
        }
        o.add("pictures", pictures);
        return ok(o);
    }

    private Reply commonConfig() {
        JsonObject o = new JsonObject();
        o.addProperty("speedLimit", 25);
        return ok(o);
    }

    private Reply h5(Request r) {
        JsonObject o = new JsonObject();
        String base = System.getProperty(CloudServer.HOST_PROPERTY, "https://backend.example");
        if ("1".equals(r.str("type"))) {
            o.addProperty("terms_of_service", base + "/h5/terms");
            o.addProperty("privacy_notice", base + "/h5/privacy");
        } else {
            o.addProperty("value", base + "/h5/" + r.str("type"));
        }
        return ok(o);
    }

    private Reply byItem(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("item", r.str("item"));
        o.addProperty("value", "");
        return ok(o);
    }

    /** The maker's web site and social pages: title, web address and the link their apps open. */
    private Reply userAbout() {
        String[][] links = {{"website", "Pelmenix", "https://backend.example/about", ""},
                {"youtube", "Pelmenix", "https://www.youtube.com/@pelmenix", "vnd.youtube://www.youtube.com/@pelmenix"},
                {"facebook", "Pelmenix", "https://www.facebook.com/pelmenix", "fb://page/pelmenix"},
                {"twitter", "Pelmenix", "https://x.com/pelmenix", "twitter://user?screen_name=pelmenix"},
                {"instagram", "Pelmenix", "https://www.instagram.com/pelmenix", "instagram://user?username=pelmenix"},
                {"linkedin", "Pelmenix", "https://www.linkedin.com/company/pelmenix", "linkedin://company/pelmenix"}};
        JsonObject o = new JsonObject();
        for (String[] l : links) {
            JsonObject link = new JsonObject();
            link.addProperty("title", l[1]);
            link.addProperty("url", l[2]);
            link.addProperty("appUrl", l[3]);
            o.add(l[0], link);
        }
        return ok(o);
    }

    private Reply heartRateDevices() {
        JsonArray a = new JsonArray();
        for (String n : new String[]{"HRM", "Polar", "Garmin"}) {
            JsonObject o = new JsonObject();
            // A pattern for the whole Bluetooth name, as the connect screen matches it ("Polar H10 8A1B").
            o.addProperty("keywords", n + ".*");
            o.addProperty("name", n + " heart-rate strap");
            o.addProperty("picture", "");
            a.add(o);
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- shared with CloudBikes

    String id() {
        return newId();
    }

    long nextLong() {
        return ids.incrementAndGet();
    }

    /** The bike commands and scenes asked for, by message id: name, action and result. */
    public Map<Long, JsonObject> commands() {
        return commands;
    }

    static Reply okReply(JsonElement data) {
        return ok(data);
    }

    static Reply failReply(int code, String message) {
        return fail(code, message);
    }

    static JsonArray arrayOf(List<JsonObject> items) {
        return array(items);
    }

    static JsonObject pageOf(List<? extends JsonElement> all, int pageNumber) {
        return page(all, pageNumber);
    }

    static JsonObject findIn(List<JsonObject> items, String key, String value) {
        return find(items, key, value);
    }

    static String nowText() {
        return now();
    }
}
