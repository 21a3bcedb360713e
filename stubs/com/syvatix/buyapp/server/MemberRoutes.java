/*
 * Maps HTTP routes on a ListingServer to handlers that read the request, change maps held in the
 * shared ListingStore, and answer with Gson objects, or throw ApiError with an HTTP status and a
 * code string. Handlers that need a caller resolve the X-HF-Token header through session().
 * Per-caller data such as settings, push tokens, event reads and chat nicknames is keyed by
 * owner(), so it belongs to a member, a device or a bare token. Account verification takes two
 * calls in order: registerMember or sendCode stores a pending code under a fresh token, and
 * checkCode must then be sent with that same token and code before it marks the member verified
 * and issues a member token.
 */
package com.syvatix.buyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvatix.buyapp.server.ListingServer.ApiError;
import com.syvatix.buyapp.server.ListingServer.Req;
import com.syvatix.buyapp.server.ListingStore.Member;
import com.syvatix.buyapp.server.ListingStore.Notice;
import com.syvatix.buyapp.server.ListingStore.PendingCode;
import com.syvatix.buyapp.server.ListingStore.Session;

import static com.syvatix.buyapp.server.ListingStore.obj;
import static com.syvatix.buyapp.server.ListingStore.str;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Listings server stand-in (ListingServer): tokens, members, verification codes, subscriptions,
 * notifications, price-cut follows, settings, messages and logs, stored per member while it runs.
 */
final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(ListingServer server) {
        ListingStore s = server.store;
        server.route("POST", "/buy/v1/anonymous_login", r -> anonymousLogin(s, r));
        server.route("POST", "/buy/v1/hold_login", r -> holdLogin(s, r));
        server.route("POST", "/buy/v1/member/register", r -> registerMember(s, r));
        server.route("POST", "/buy/v1/member/send_certification", r -> sendCode(s, r));
        server.route("POST", "/buy/v1/member/certification", r -> checkCode(s, r));
        server.route("POST", "/buy/v1/login", r -> login(s, r));
        server.route("POST", "/buy/v1/logout", r -> logout(s, r));
        server.route("POST", "/buy/v1/change_password", r -> changePassword(s, r));
        server.route("PUT", "/buy/v1/member", r -> updateMember(s, r));
        server.route("POST", "/buy/v1/save_version", r -> saveVersion(s, r));
        server.route("POST", "/buy/v1/push_token", r -> pushToken(s, r));
        server.route("GET", "/buy/v2/setting", r -> settings(s, r));
        server.route("PUT", "/buy/v2/setting", r -> updateSettings(s, r));
        server.route("GET", "/buy/v1/information", r -> information(s, r));
        server.route("PUT", "/buy/v1/information", r -> updateInformation(s, r));
        server.route("GET", "/buy/v1/unread", r -> unread(s, r));

        server.route("POST", "/buy/v1/subscription/condition", r -> subscribeCondition(s, r));
        server.route("GET", "/buy/v1/subscription/condition", r -> condition(s, r));
        server.route("DELETE", "/buy/v1/subscription/condition", r -> removeCondition(s, r));
        server.route("GET", "/buy/v1/subscription/condition/notification", r -> noticePage(s, r, "condition"));
        server.route("DELETE", "/buy/v1/subscription/condition/notification", r -> removeNotices(s, r, "condition"));
        server.route("GET", "/buy/v1/subscription/community/notification", r -> noticePage(s, r, "community"));
        server.route("DELETE", "/buy/v1/subscription/community/notification", r -> removeNotices(s, r, "community"));
        server.route("GET", "/buy/v1/subscription/house/notification", r -> noticePage(s, r, "house"));
        server.route("DELETE", "/buy/v1/subscription/house/notification/downCase", r -> removeHouseNotices(s, r, true));
        server.route("DELETE", "/buy/v1/subscription/house/notification/all", r -> removeHouseNotices(s, r, false));
        server.route("GET", "/buy/v1/subscription/menu", r -> menu(s, r));
        server.route("POST", "/buy/v1/community_subscribe", r -> subscribeCommunity(s, r, true));
        server.route("DELETE", "/buy/v1/community_subscribe", r -> subscribeCommunity(s, r, false));
        server.route("POST", "/buy/v1/member_pricecuts", r -> followPriceCut(s, r));
        server.route("DELETE", "/buy/v1/member_pricecuts_remove", r -> unfollowPriceCuts(s, r));
        server.route("GET", "/buy/v2/member_pricecuts_list", r -> priceCutList(s, r));
        server.route("POST", "/buy/v1/member_hfnewstv", r -> subscribeTv(s, r, true));
        server.route("DELETE", "/buy/v1/member_hfnewstv_remove", r -> subscribeTv(s, r, false));

        server.route("POST", "/buy/v2/messages", r -> leaveMessage(s, r));
        server.route("POST", "/buy/v2/multipleMessages", r -> leaveMessage(s, r));
        server.route("POST", "/buy/v1/community_messages", r -> communityMessage(s, r));
        server.route("POST", "/buy/v1/calllogs", r -> log(s, r, "call"));
        server.route("POST", "/buy/v1/page_calllogs", r -> log(s, r, "page_call"));
        server.route("POST", "/buy/v1/loanlogs", r -> log(s, r, "loan"));
        server.route("POST", "/buy/v1/PatternShow", r -> log(s, r, "pattern"));
        server.route("POST", "/buy/v1/community_calllogs", r -> log(s, r, "community_call"));
        server.route("POST", "/buy/v1/tvchat_nickname", r -> chatNickName(s, r));
        server.route("POST", "/buy/v1/tvchat_message", r -> chatMessage(s, r));
    }

    // ---- tokens ----

    /**
     * Checks the X-HF-Token header: none answers 004 (the app fetches an anonymous token), an
     * unknown or expired one 006 (the app renews it and retries), and an anonymous token where a
     * member is needed 010.
     */
    static Session session(ListingStore s, Req r, boolean memberOnly) {
        String token = r.header("X-HF-Token");
        if (token == null || token.isBlank()) {
            throw new ApiError(401, "004", "請先登入");
        }
        Session session = s.sessions.get(token);
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(401, "006", "登入已逾時");
        }
        if (memberOnly && session.memberId == null) {
            throw new ApiError(401, "010", "請先登入");
        }
        return session;
    }

    /** The member behind a valid token, for marking what they follow; null for anyone else. */
    static Long viewer(ListingStore s, Req r) {
        Session session = s.sessions.get(r.header("X-HF-Token") == null ? "" : r.header("X-HF-Token"));
        return session == null || session.expiresAt < System.currentTimeMillis() ? null : session.memberId;
    }

    static String owner(Session session) {
        return session.memberId != null ? "m" + session.memberId
                : session.deviceId.isEmpty() ? "t" + session.token : "d" + session.deviceId;
    }

    static JsonObject result(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return o;
    }

    static String required(Req r, String... names) {
        String v = r.bs(names);
        if (v == null) {
            throw new ApiError(400, "001", names[0] + " is missing");
        }
        if (v.trim().isEmpty()) {
            throw new ApiError(400, "002", names[0] + " is empty");
        }
        return v.trim();
    }

    static long requiredLong(Req r, String... names) {
        try {
            return (long) Double.parseDouble(required(r, names));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "008", names[0] + " 不是數字");
        }
    }

    static List<Long> longs(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e == null) {
            return out;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsLong()));
        } else {
            for (String part : e.getAsString().replace("[", "").replace("]", "").split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add((long) Double.parseDouble(part.trim()));
                }
            }
        }
        return out;
    }

    static JsonObject anonymousLogin(ListingStore s, Req r) {
        Session session = s.issue(null, r.header("X-HF-Device-Id"));
        return obj("Message", "", "AnonymousToken", session.token);
    }

    /** Renews a member's token: the member is found from the old token sent, or from this device. */
    static JsonObject holdLogin(ListingStore s, Req r) {
        String token = r.header("X-HF-Token");
        Session old = token == null ? null : s.sessions.get(token);
        Long memberId = old != null && old.memberId != null ? old.memberId
                : s.deviceMember.get(r.header("X-HF-Device-Id") == null ? "" : r.header("X-HF-Device-Id"));
        if (memberId == null || !s.members.containsKey(memberId)) {
            throw new ApiError(401, "010", "請重新登入");
        }
        if (old != null) {
            s.sessions.remove(old.token);
        }
        return loginResult(s, s.members.get(memberId), s.issue(memberId, r.header("X-HF-Device-Id")));
    }

    static JsonObject loginResult(ListingStore s, Member m, Session session) {
        return obj("Message", "", "MemberToken", session.token, "EMail", m.eMail, "FirstName", m.firstName,
                "LastName", m.lastName, "Gender", m.gender, "MobilePhone", isPhone(m.account) ? m.account : "",
                "Photo", s.url("/photos/member/" + m.id + ".png"), "WebMaxUid", m.webMaxUid);
    }

    // ---- members ----

    static boolean isPhone(String account) {
        return account.matches("09\\d{8}");
    }

    static boolean isEmail(String account) {
        return account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static JsonObject registerMember(ListingStore s, Req r) {
        String account = required(r, "Account");
        String password = required(r, "Password");
        if (!isPhone(account) && !isEmail(account)) {
            throw new ApiError(400, account.matches("[0-9+\\-]+") ? "72102" : "72101", "帳號格式錯誤");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError(400, "75008", "密碼須為 6 到 20 個字元");
        }
        Member m = s.memberByAccount(account);
        if (m != null && m.verified) {
            throw new ApiError(400, "72308", "此帳號已註冊");
        }
        if (m == null) {
            m = new Member();
            m.id = s.newId();
            m.account = account;
            m.webMaxUid = (int) m.id;
            if (isEmail(account)) {
                m.eMail = account;
            }
            s.members.put(m.id, m);
        }
        m.password = password;
        return codeSent(s, r, m, 1);
    }

    static JsonObject sendCode(ListingStore s, Req r) {
        String account = required(r, "Account");
        int type = (int) requiredLong(r, "AuthType");
        Member m = s.memberByAccount(account);
        if (type == 2) {
            if (m == null) {
                throw new ApiError(400, "73303", "查無此帳號的會員");
            }
            if (!m.verified) {
                throw new ApiError(400, "73307", "請先完成驗證再重設密碼");
            }
        } else {
            if (m == null) {
                throw new ApiError(400, "73109", "請先註冊");
            }
            if (m.verified) {
                throw new ApiError(400, "73308", "您已經是會員");
            }
        }
        return codeSent(s, r, m, type == 2 ? 2 : 1);
    }

    /** Makes a code for the member, keyed by a new token that the app then sends with the code. */
    static JsonObject codeSent(ListingStore s, Req r, Member m, int type) {
        if (!s.countCode(m.account)) {
            throw new ApiError(400, "73108", "今日驗證碼次數已達上限",
                    s.server().get("CustomerServicePhone").getAsString());
        }
        Session session = s.issue(null, r.header("X-HF-Device-Id"));
        PendingCode pending = new PendingCode();
        pending.account = m.account;
        pending.code = s.code();
        pending.authType = type;
        pending.memberId = m.id;
        s.pendingCodes.put(session.token, pending);
        s.lastCodes.put(m.account, pending.code);
        System.out.println("[listing-server] verification code for " + m.account + ": " + pending.code);
        return obj("Message", "驗證碼已送出", "MemberToken", session.token);
    }

    static JsonObject checkCode(ListingStore s, Req r) {
        Session session = session(s, r, false);
        String code = r.bs("AuthCode");
        PendingCode pending = s.pendingCodes.get(session.token);
        if (code == null || !code.trim().matches("\\d{4,8}") || pending == null) {
            throw new ApiError(400, "74304", "驗證碼格式錯誤");
        }
        if (!pending.code.equals(code.trim())) {
            throw new ApiError(400, "74305", "驗證碼錯誤");
        }
        s.pendingCodes.remove(session.token);
        s.sessions.remove(session.token);
        Member m = s.members.get(pending.memberId);
        m.verified = true;
        return loginResult(s, m, s.issue(m.id, session.deviceId));
    }

    static JsonObject login(ListingStore s, Req r) {
        JsonElement type = r.b("LoginType");
        if (type != null && type.getAsLong() == 2) {
            // No Facebook host stands behind this server, so no access token can be confirmed.
            throw new ApiError(400, "70106", "Facebook 帳號尚未驗證");
        }
        String account = required(r, "Account");
        String password = required(r, "Password");
        Member m = s.memberByAccount(account);
        if (m == null || !m.password.equals(password)) {
            throw new ApiError(400, "70103", "帳號或密碼錯誤");
        }
        if (!m.verified) {
            throw new ApiError(400, isEmail(m.account) ? "70104" : "70105", "帳號尚未完成驗證");
        }
        return loginResult(s, m, s.issue(m.id, r.header("X-HF-Device-Id")));
    }

    static JsonObject logout(ListingStore s, Req r) {
        Session session = session(s, r, true);
        s.sessions.remove(session.token);
        return obj("Message", "", "AnonymousToken", s.issue(null, session.deviceId).token);
    }

    static JsonObject changePassword(ListingStore s, Req r) {
        Session session = session(s, r, true);
        String password = required(r, "NewPassword");
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError(400, "75008", "密碼須為 6 到 20 個字元");
        }
        s.members.get(session.memberId).password = password;
        // Every token of the member ends; the member logs in again with the new password.
        s.sessions.values().removeIf(x -> session.memberId.equals(x.memberId));
        return obj("Message", "密碼已變更", "MemberToken", s.issue(null, session.deviceId).token);
    }

    static JsonObject updateMember(ListingStore s, Req r) {
        Session session = session(s, r, true);
        String name = required(r, "RealName");
        String email = required(r, "ContactEmail");
        if (!isEmail(email)) {
            throw new ApiError(400, "75309", "電子郵件格式錯誤");
        }
        Member m = s.members.get(session.memberId);
        m.realName = name;
        m.firstName = name.length() > 1 ? name.substring(1) : name;
        m.lastName = name.length() > 1 ? name.substring(0, 1) : "";
        m.eMail = email;
        return loginResult(s, m, session);
    }

    static JsonObject saveVersion(ListingStore s, Req r) {
        String device = r.header("X-HF-Device-Id");
        String version = r.header("X-HF-Version");
        if (device == null || version == null) {
            throw new ApiError(400, "001", "缺少 X-HF-Device-Id 或 X-HF-Version");
        }
        s.savedVersions.put(device, version);
        return obj("Message", "", "LogginId", "L" + s.newId(), "Result", 1);
    }

    static JsonObject pushToken(ListingStore s, Req r) {
        Session session = session(s, r, false);
        s.pushTokens.put(owner(session), required(r, "PushToken"));
        return result("");
    }

    static JsonObject settingsOf(ListingStore s, Session session) {
        return s.settings.computeIfAbsent(owner(session), k -> s.seed.getAsJsonObject("DefaultSettings").deepCopy());
    }

    static JsonObject settings(ListingStore s, Req r) {
        JsonObject o = settingsOf(s, session(s, r, false)).deepCopy();
        o.addProperty("Message", "");
        return o;
    }

    static JsonObject updateSettings(ListingStore s, Req r) {
        JsonObject stored = settingsOf(s, session(s, r, false));
        for (String key : new String[]{"InstantNotification", "PeriodicNotification", "MassNotification", "Activity", "News"}) {
            JsonElement v = r.b(key);
            // The app sends -1 for the settings it leaves as they are.
            if (v != null && (v.getAsJsonPrimitive().isBoolean() || v.getAsInt() >= 0)) {
                stored.addProperty(key, v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : v.getAsInt() != 0);
            }
        }
        return result("設定已儲存");
    }

    static List<JsonObject> activeEvents(ListingStore s) {
        String now = LocalDateTime.now().toString().replace('T', ' ');
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("Events")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.get("StartDateTime").getAsString().compareTo(now) <= 0 && ev.get("EndDateTime").getAsString().compareTo(now) >= 0) {
                out.add(ev);
            }
        }
        return out;
    }

    static JsonObject information(ListingStore s, Req r) {
        Session session = session(s, r, false);
        JsonObject settings = settingsOf(s, session);
        List<JsonObject> events = activeEvents(s);
        boolean eventUnread = !events.isEmpty() && !s.eventRead.contains(owner(session));
        JsonObject o = result("");
        o.addProperty("Theme", false);
        o.addProperty("Activity", settings.get("Activity").getAsBoolean());
        o.addProperty("News", settings.get("News").getAsBoolean());
        o.addProperty("DealNotice", settings.get("InstantNotification").getAsBoolean());
        long priceCut = 0;
        long arrival = 0;
        if (session.memberId != null) {
            priceCut = s.unread(session.memberId, "house", null);
            arrival = s.unread(session.memberId, "condition", null) + s.unread(session.memberId, "community", null);
        }
        o.addProperty("PriceCut", priceCut);
        o.addProperty("NewArrival", arrival);
        o.addProperty("EventType", eventUnread ? events.get(0).get("Type").getAsLong() : 0);
        o.addProperty("BadgeNumber", priceCut + arrival + (eventUnread ? 1 : 0));
        o.addProperty("Uid", owner(session));
        o.addProperty("WebMaxUid", session.memberId == null ? 0 : s.members.get(session.memberId).webMaxUid);
        o.addProperty("SearchPairing", session.memberId != null && !s.conditions.getOrDefault(session.memberId, Map.of()).isEmpty());
        String sent = r.header("X-HF-Version");
        o.addProperty("NewVersion", sent != null && ContentRoutes.compareVersions(sent,
                s.server().get("LatestVersion").getAsString()) < 0);
        o.addProperty("EventBannerURL", events.isEmpty() ? "" : s.url(events.get(0).get("Banner").getAsString()));
        o.addProperty("EventURL", events.isEmpty() ? "" : s.url(events.get(0).get("Url").getAsString()));
        return o;
    }

    static JsonObject updateInformation(ListingStore s, Req r) {
        Session session = session(s, r, false);
        JsonElement read = r.b("Event");
        if (read == null) {
            throw new ApiError(400, "001", "缺少 Event 參數");
        }
        if (read.getAsBoolean()) {
            s.eventRead.add(owner(session));
        } else {
            s.eventRead.remove(owner(session));
        }
        return result("");
    }

    static JsonObject unread(ListingStore s, Req r) {
        Session session = session(s, r, false);
        int notices = session.memberId == null ? 0 : s.unread(session.memberId, null, null);
        int events = !activeEvents(s).isEmpty() && !s.eventRead.contains(owner(session)) ? 1 : 0;
        return obj("Message", "", "News", 0, "Video", 0, "Email", 0, "Setting", events, "SubscribedNotification", notices,
                "Total", notices + events);
    }

    // ---- subscriptions and notifications ----

    /** A search request built from a stored condition, to find the houses it matches. */
    static Req conditionQuery(JsonObject condition) {
        Req q = new Req();
        for (Map.Entry<String, JsonElement> e : condition.entrySet()) {
            List<String> values = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                e.getValue().getAsJsonArray().forEach(x -> values.add(x.getAsString()));
            } else if (e.getValue().isJsonPrimitive()) {
                values.add(e.getValue().getAsString());
            }
            q.query.put(e.getKey().toLowerCase(Locale.ROOT), values);
        }
        return q;
    }

    static String describe(ListingStore s, JsonObject condition) {
        List<String> parts = new ArrayList<>();
        String city = condition.has("Addr_CityID") && !condition.get("Addr_CityID").isJsonNull() ? condition.get("Addr_CityID").getAsString() : "";
        parts.add(s.cityName(city));
        for (String area : (condition.has("Addr_AreaID") && !condition.get("Addr_AreaID").isJsonNull()
                ? condition.get("Addr_AreaID").getAsString() : "").split(",")) {
            if (area.trim().matches("\\d+")) {
                parts.add(s.districtName(Long.parseLong(area.trim())));
            }
        }
        if (condition.has("Keyword") && !condition.get("Keyword").isJsonNull()) {
            parts.add(condition.get("Keyword").getAsString());
        }
        String text = String.join(" ", parts).trim();
        return text.isEmpty() ? "全部" : text;
    }

    static JsonObject processed(ListingStore s, String id, long results, String message) {
        return obj("Message", message, "LoggingId", "L" + s.newId(), "ProcessId", id, "Results", results);
    }

    static JsonObject subscribeCondition(ListingStore s, Req r) {
        Session session = session(s, r, true);
        long sid = s.newId();
        JsonObject condition = r.body.deepCopy();
        condition.addProperty("SID", sid);
        Req query = conditionQuery(condition);
        // Keeps the area ids it reads from the list's text ("101, 102") and sends them back joined by ",".
        condition.addProperty("Addr_AreaID", String.join(",", query.qlist("Addr_AreaID")));
        condition.addProperty("Description", describe(s, condition));
        s.conditions.computeIfAbsent(session.memberId, k -> new LinkedHashMap<>()).put(sid, condition);
        List<JsonObject> matched = new ArrayList<>(SearchRoutes.searchHouses(s, query));
        matched.forEach(h -> s.notice(session.memberId, "condition", sid, h.get("HFID").getAsLong()));
        return processed(s, String.valueOf(sid), sid, "已訂閱此條件");
    }

    static JsonObject storedCondition(ListingStore s, long memberId, long sid) {
        JsonObject condition = s.conditions.getOrDefault(memberId, Map.of()).get(sid);
        if (condition == null) {
            throw new ApiError(404, "007", "查無此訂閱：" + sid);
        }
        return condition;
    }

    static JsonObject condition(ListingStore s, Req r) {
        Session session = session(s, r, true);
        return obj("Message", "", "LoggingId", "L" + s.newId(),
                "Results", storedCondition(s, session.memberId, r.ql("SID", 0)).deepCopy());
    }

    static JsonObject removeCondition(ListingStore s, Req r) {
        Session session = session(s, r, true);
        long sid = requiredLong(r, "SID", "Id", "SIDs");
        storedCondition(s, session.memberId, sid);
        s.conditions.get(session.memberId).remove(sid);
        s.noticesOf(session.memberId).removeIf(n -> n.kind.equals("condition") && n.ref == sid);
        return processed(s, String.valueOf(sid), sid, "已取消訂閱");
    }

    static JsonObject noticePage(ListingStore s, Req r, String kind) {
        Session session = session(s, r, true);
        long ref = r.ql("SID", 0);
        String caption;
        String description;
        if (kind.equals("condition")) {
            JsonObject condition = storedCondition(s, session.memberId, ref);
            caption = "訂閱條件";
            description = condition.get("Description").getAsString();
        } else if (kind.equals("community")) {
            JsonObject c = SearchRoutes.community(s, ref);
            caption = c.get("Caption").getAsString();
            description = c.get("Address").getAsString();
        } else {
            caption = "降價通知";
            description = "";
        }
        List<Notice> list = new ArrayList<>();
        for (Notice n : s.noticesOf(session.memberId)) {
            if (n.kind.equals(kind) && (kind.equals("house") || n.ref == ref)) {
                list.add(n);
            }
        }
        List<JsonObject> houses = new ArrayList<>();
        for (Notice n : SearchRoutes.page(list, r.ql("start", 0), r.ql("count", 25))) {
            n.read = true;
            houses.add(s.houseById.get(n.hfid));
        }
        return obj("Message", "", "Caption", caption, "Description", description,
                "Results", s.houseItems(houses, session.memberId), "Total", list.size());
    }

    static JsonObject removeNotices(ListingStore s, Req r, String kind) {
        Session session = session(s, r, true);
        long ref = requiredLong(r, "SID", "Id");
        List<Long> hfids = longs(r.b("HFIDs", "HFID"));
        int before = s.noticesOf(session.memberId).size();
        s.noticesOf(session.memberId).removeIf(n -> n.kind.equals(kind) && n.ref == ref
                && (hfids.isEmpty() || hfids.contains(n.hfid)));
        return processed(s, String.valueOf(ref), before - s.noticesOf(session.memberId).size(), "");
    }

    static JsonObject removeHouseNotices(ListingStore s, Req r, boolean offShelfOnly) {
        Session session = session(s, r, true);
        int before = s.noticesOf(session.memberId).size();
        s.noticesOf(session.memberId).removeIf(n -> n.kind.equals("house")
                && (!offShelfOnly || !ListingStore.onShelf(s.houseById.get(n.hfid))));
        return processed(s, "", before - s.noticesOf(session.memberId).size(), "");
    }

    static JsonObject menu(ListingStore s, Req r) {
        long member = session(s, r, true).memberId;
        JsonArray communities = new JsonArray();
        for (long id : s.communitySubs.getOrDefault(member, Set.of())) {
            JsonObject c = s.communityById.get(id);
            communities.add(obj("BuildingID", id, "SID", id, "Caption", str(c, "Caption"),
                    "Description", str(c, "Address"), "UnreadCount", s.unread(member, "community", id)));
        }
        JsonArray conditions = new JsonArray();
        for (JsonObject condition : s.conditions.getOrDefault(member, Map.of()).values()) {
            long sid = condition.get("SID").getAsLong();
            conditions.add(obj("SID", sid, "BuildingID", 0, "Caption", "訂閱條件",
                    "Description", str(condition, "Description"), "UnreadCount", s.unread(member, "condition", sid)));
        }
        return obj("Message", "", "LoggingId", "L" + s.newId(),
                "House", obj("SubscriptionCount", s.favourites.getOrDefault(member, Set.of()).size(),
                        "UnreadCount", s.unread(member, "house", null)),
                "Community", obj("SubscriptionCount", communities.size(), "Subscriptions", communities),
                "Condition", conditions);
    }

    static JsonObject subscribeCommunity(ListingStore s, Req r, boolean on) {
        Session session = session(s, r, true);
        long id = requiredLong(r, "Id");
        SearchRoutes.community(s, id);
        Set<Long> subs = s.communitySubs.computeIfAbsent(session.memberId, k -> new LinkedHashSet<>());
        if (on) {
            subs.add(id);
            s.housesOfCommunity(id).forEach(h -> s.notice(session.memberId, "community", id, h.get("HFID").getAsLong()));
        } else {
            subs.remove(id);
            s.noticesOf(session.memberId).removeIf(n -> n.kind.equals("community") && n.ref == id);
        }
        return obj("Message", on ? "已訂閱此社區" : "已取消訂閱",
                "ProcessId", String.valueOf(id), "subscribed", on);
    }

    static JsonObject followPriceCut(ListingStore s, Req r) {
        Session session = session(s, r, true);
        long hfid = requiredLong(r, "HFID");
        JsonObject h = SearchRoutes.house(s, String.valueOf(hfid));
        s.favourites.computeIfAbsent(session.memberId, k -> new LinkedHashSet<>()).add(hfid);
        s.favouritePrice.computeIfAbsent(session.memberId, k -> new HashMap<>()).put(hfid, h.get("Price").getAsDouble());
        if (ListingStore.reduction(h) > 0) {
            s.notice(session.memberId, "house", 0, hfid);
        }
        return obj("Message", "已追蹤此物件", "hasSubscribed", true, "ProcessId", String.valueOf(hfid));
    }

    static JsonObject unfollowPriceCuts(ListingStore s, Req r) {
        Session session = session(s, r, true);
        List<Long> hfids = longs(r.b("HFIDs", "HFID"));
        if (hfids.isEmpty()) {
            throw new ApiError(400, "002", "HFIDs is empty");
        }
        s.favourites.getOrDefault(session.memberId, new LinkedHashSet<>()).removeAll(hfids);
        s.noticesOf(session.memberId).removeIf(n -> n.kind.equals("house") && hfids.contains(n.hfid));
        return obj("Message", "已取消追蹤物件", "hasSubscribed", false,
                "ProcessId", hfids.toString().replaceAll("[\\[\\] ]", ""));
    }

    static JsonObject priceCutList(ListingStore s, Req r) {
        Session session = session(s, r, true);
        List<JsonObject> list = new ArrayList<>();
        s.favourites.getOrDefault(session.memberId, Set.of()).forEach(id -> list.add(s.houseById.get(id)));
        return obj("Message", "", "LoggingId", "L" + s.newId(),
                "Results", s.houseItems(SearchRoutes.page(list, r.ql("Start", 0), r.ql("Count", 25)), session.memberId),
                "Total", list.size());
    }

    static JsonObject subscribeTv(ListingStore s, Req r, boolean on) {
        Session session = session(s, r, true);
        String programme = required(r, "Programme");
        ContentRoutes.programme(s, programme);
        Set<String> subs = s.tvSubs.computeIfAbsent(session.memberId, k -> new LinkedHashSet<>());
        if (on) {
            subs.add(programme);
        } else {
            subs.remove(programme);
        }
        JsonObject o = result("");
        o.addProperty("LoggingId", "L" + s.newId());
        o.addProperty("Result", true);
        o.addProperty("Total", subs.size());
        JsonArray list = new JsonArray();
        subs.forEach(list::add);
        o.add("Subscriptions", list);
        o.add("Results", new JsonArray());
        o.addProperty("programme", programme);
        o.addProperty("subscribed", on);
        return o;
    }

    // ---- messages, logs and chat ----

    static String checkedPhone(Req r) {
        String phone = required(r, "Phone");
        if (!phone.matches("0\\d{8,9}")) {
            throw new ApiError(400, "007", "手機號碼格式錯誤");
        }
        return phone;
    }

    static JsonObject leaveMessage(ListingStore s, Req r) {
        String name = required(r, "FullName", "Name");
        String phone = checkedPhone(r);
        List<Long> hfids = longs(r.b("HFID", "HFIDs"));
        if (hfids.isEmpty()) {
            throw new ApiError(400, "002", "HFID is empty");
        }
        JsonArray ids = new JsonArray();
        for (long id : hfids) {
            SearchRoutes.house(s, String.valueOf(id));
            ids.add(id);
        }
        long messageId = s.newId();
        JsonObject stored = new JsonObject();
        stored.addProperty("MessageID", messageId);
        stored.add("HFIDs", ids);
        stored.addProperty("FullName", name);
        stored.addProperty("Phone", phone);
        stored.addProperty("LtmContent", r.bs("LtmContent"));
        s.messages.add(stored);
        return obj("Message", "訊息已送出", "MessageID", String.valueOf(messageId));
    }

    static JsonObject communityMessage(ListingStore s, Req r) {
        long id = requiredLong(r, "Id");
        SearchRoutes.community(s, id);
        String name = required(r, "FullName", "Name");
        String phone = checkedPhone(r);
        long messageId = s.newId();
        JsonObject stored = new JsonObject();
        stored.addProperty("MessageID", messageId);
        stored.addProperty("CommunityID", id);
        stored.addProperty("Type", r.bs("Type"));
        stored.addProperty("FullName", name);
        stored.addProperty("Phone", phone);
        s.logs.add(stored);
        return obj("Message", "訊息已送出", "MessageID", String.valueOf(messageId));
    }

    static JsonObject log(ListingStore s, Req r, String kind) {
        long id = s.newId();
        JsonObject stored = r.body.deepCopy();
        stored.addProperty("_kind", kind);
        stored.addProperty("_id", id);
        if (kind.equals("community_call")) {
            SearchRoutes.community(s, requiredLong(r, "Id"));
        } else {
            long hfid = requiredLong(r, "HFID");
            SearchRoutes.house(s, String.valueOf(hfid));
            if (kind.equals("pattern")) {
                s.hits.merge(hfid, 1, Integer::sum);
            }
        }
        s.logs.add(stored);
        JsonObject o = result("");
        switch (kind) {
            case "loan":
                o.addProperty("LoanLogID", String.valueOf(id));
                break;
            case "page_call":
                o.addProperty("HitID", id);
                break;
            case "community_call":
                o.addProperty("ProcessId", r.bs("Id"));
                o.addProperty("subscribed", false);
                break;
            default:
                break;
        }
        return o;
    }

    static JsonObject chatResult(String mid, String nick, String programme, String message, String userType) {
        return obj("MID", mid, "NickName", nick, "Programme", programme, "Message", message, "UserType", userType);
    }

    static JsonObject chatNickName(ListingStore s, Req r) {
        Session session = session(s, r, false);
        String nick = required(r, "NickName");
        for (Map.Entry<String, String> e : s.nickNames.entrySet()) {
            if (e.getValue().equals(nick) && !e.getKey().equals(owner(session))) {
                throw new ApiError(400, "007", "此暱稱已有人使用");
            }
        }
        s.nickNames.put(owner(session), nick);
        return chatResult(r.bs("MID"), nick, r.bs("Programme"), "", session.memberId == null ? "0" : "1");
    }

    static JsonObject chatMessage(ListingStore s, Req r) {
        Session session = session(s, r, false);
        String nick = s.nickNames.get(owner(session));
        if (nick == null) {
            throw new ApiError(400, "007", "請先設定暱稱");
        }
        String programme = required(r, "Programme");
        ContentRoutes.programme(s, programme);
        String message = required(r, "Message");
        String userType = session.memberId == null ? "0" : "1";
        JsonObject stored = chatResult(required(r, "MID"), nick, programme, message, userType);
        stored.addProperty("MessageID", r.bs("MessageID"));
        s.chatMessages.add(stored);
        ListingServer.publishChat(ContentRoutes.chatTree(s));
        return stored;
    }
}
