/*
 * Keeps the seed JSON and everything clients create while the server runs in plain in-memory maps
 * and lists. The constructor indexes seeded houses by HFID, communities by ID, agents by AgentID
 * and members by Id, and starts nextId at 1000 or one past the highest seeded member id, whichever
 * is larger. Helpers look up geography in the seed, issue random tokens and six-digit codes, and
 * build the JSON items that answers carry. Those items include values derived from the seed, such
 * as the price-cut percentage, the unit price and the feature bit flags.
 */
package com.syvatix.buyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Data of the listings server stand-in (ListingServer): the seed read from seed.json, and what
 * clients store while it runs (members, tokens, subscriptions, notifications, messages, logs).
 * All access happens under the store's own lock, taken by ListingServer for each request.
 */
class ListingStore {

    static final String[] BUILDING_TYPES = {"", "豪宅", "華廈", "別墅", "透天", "公寓"};
    static final String[] USAGES = {"", "住宅", "店面", "辦公", "廠房", "車位", "土地", "農舍", "倉庫", "其他"};
    static final String[] COMMUNITY_TYPES = {"", "大樓", "華廈", "公寓", "別墅"};

    static class Member {
        long id;
        String account;
        String password;
        String firstName = "";
        String lastName = "";
        String eMail = "";
        String realName = "";
        long gender;
        int webMaxUid;
        boolean verified;
    }

    static class Session {
        String token;
        Long memberId;
        String deviceId;
        long expiresAt;
    }

    /** A notification: a house that arrived for a condition, a community or a followed price cut. */
    static class Notice {
        String kind;    // "condition", "community" or "house"
        long ref;       // SID of the condition, id of the community, 0 for houses
        long hfid;
        boolean read;
    }

    static class PendingCode {
        String account;
        String code;
        int authType;
        Long memberId;
    }

    final JsonObject seed;
    private final Supplier<String> baseUrl;
    private final SecureRandom random = new SecureRandom();

    final List<JsonObject> houses = new ArrayList<>();
    final List<JsonObject> communities = new ArrayList<>();
    final Map<Long, JsonObject> houseById = new HashMap<>();
    final Map<Long, JsonObject> communityById = new HashMap<>();
    final Map<String, JsonObject> agents = new HashMap<>();
    final Map<Long, Integer> hits = new HashMap<>();

    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Long> deviceMember = new HashMap<>();
    final Map<String, PendingCode> pendingCodes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Integer> codesToday = new HashMap<>();
    private LocalDate codesDay = LocalDate.now();

    final Map<String, JsonObject> settings = new HashMap<>();
    final Set<String> eventRead = new LinkedHashSet<>();
    final Map<String, String> pushTokens = new HashMap<>();
    final Map<String, String> savedVersions = new HashMap<>();
    final Map<Long, Set<Long>> favourites = new HashMap<>();
    final Map<Long, Map<Long, Double>> favouritePrice = new HashMap<>();
    final Map<Long, Set<Long>> communitySubs = new HashMap<>();
    final Map<Long, Map<Long, JsonObject>> conditions = new HashMap<>();
    final Map<Long, List<Notice>> notices = new HashMap<>();
    final Map<Long, Set<String>> tvSubs = new HashMap<>();
    final Map<String, String> nickNames = new LinkedHashMap<>();
    final List<JsonObject> chatMessages = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    final Map<String, Integer> keywordCounts = new LinkedHashMap<>();

    long nextId = 1000;

    ListingStore(JsonObject seed, Supplier<String> baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        for (JsonElement e : seed.getAsJsonArray("Houses")) {
            JsonObject h = e.getAsJsonObject();
            houses.add(h);
            houseById.put(h.get("HFID").getAsLong(), h);
            hits.put(h.get("HFID").getAsLong(), h.get("Hits").getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("Communities")) {
            JsonObject c = e.getAsJsonObject();
            communities.add(c);
            communityById.put(c.get("ID").getAsLong(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("Agents")) {
            agents.put(e.getAsJsonObject().get("AgentID").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("Members")) {
            JsonObject m = e.getAsJsonObject();
            Member member = new Member();
            member.id = m.get("Id").getAsLong();
            member.account = m.get("Account").getAsString();
            member.password = m.get("Password").getAsString();
            member.firstName = m.get("FirstName").getAsString();
            member.lastName = m.get("LastName").getAsString();
            member.eMail = m.get("EMail").getAsString();
            member.gender = m.get("Gender").getAsLong();
            member.verified = m.get("Verified").getAsBoolean();
            member.webMaxUid = m.get("WebMaxUid").getAsInt();
            members.put(member.id, member);
            nextId = Math.max(nextId, member.id + 1);
        }
        seed.getAsJsonObject("ChatNickNames").entrySet()
                .forEach(e -> nickNames.put(e.getKey(), e.getValue().getAsString()));
        for (JsonElement e : seed.getAsJsonArray("ChatMessages")) {
            chatMessages.add(e.getAsJsonObject());
        }
    }

    static JsonObject readSeed(Path path) throws IOException {
        if (Files.isRegularFile(path)) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        // Fallback for a build that copies the seed onto the class path.
        InputStream in = ListingStore.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("Seed file not found: " + path.toAbsolutePath()
                    + " (set -D" + ListingServer.SEED_PROPERTY + "=<path to seed.json>)");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    JsonObject server() {
        return seed.getAsJsonObject("Server");
    }

    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl.get() + path;
    }

    long newId() {
        return ++nextId;
    }

    /** A JSON object from name/value pairs; a value is a JSON element, number, boolean or string. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else {
                o.addProperty(key, v == null ? null : v.toString());
            }
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    // ---- tokens and codes ----

    Session issue(Long memberId, String deviceId) {
        Session s = new Session();
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(memberId == null ? "anon-" : "mem-");
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        s.token = sb.toString();
        s.memberId = memberId;
        s.deviceId = deviceId == null ? "" : deviceId;
        s.expiresAt = System.currentTimeMillis() + server().get("TokenMinutes").getAsLong() * 60_000L;
        sessions.put(s.token, s);
        if (memberId != null && !s.deviceId.isEmpty()) {
            deviceMember.put(s.deviceId, memberId);
        }
        return s;
    }

    void expire(String token) {
        Session s = sessions.get(token);
        if (s != null) {
            s.expiresAt = 0;
        }
    }

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** Counts a code sent to this account today; false when the daily limit is reached. */
    boolean countCode(String account) {
        if (!LocalDate.now().equals(codesDay)) {
            codesDay = LocalDate.now();
            codesToday.clear();
        }
        int sent = codesToday.getOrDefault(account, 0);
        if (sent >= server().get("DailyCodeLimit").getAsInt()) {
            return false;
        }
        codesToday.put(account, sent + 1);
        return true;
    }

    String lastCodeFor(String account) {
        return lastCodes.get(account);
    }

    Member memberByAccount(String account) {
        for (Member m : members.values()) {
            if (m.account.equalsIgnoreCase(account)) {
                return m;
            }
        }
        return null;
    }

    // ---- geography ----

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double metres(JsonObject a, JsonObject b) {
        return metres(a.get("Latitude").getAsDouble(), a.get("Longitude").getAsDouble(),
                b.get("Latitude").getAsDouble(), b.get("Longitude").getAsDouble());
    }

    JsonObject city(String cityId) {
        for (JsonElement e : seed.getAsJsonArray("Counties")) {
            if (e.getAsJsonObject().get("ID").getAsString().equalsIgnoreCase(cityId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject district(long areaId) {
        for (JsonElement c : seed.getAsJsonArray("Counties")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("Districts")) {
                if (d.getAsJsonObject().get("ID").getAsLong() == areaId) {
                    return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    String cityName(String cityId) {
        JsonObject c = city(cityId);
        return c == null ? "" : c.get("Name").getAsString();
    }

    String districtName(long areaId) {
        JsonObject d = district(areaId);
        return d == null ? "" : d.get("Name").getAsString();
    }

    JsonObject station(long id) {
        for (JsonElement area : seed.getAsJsonArray("MRT")) {
            for (JsonElement line : area.getAsJsonObject().getAsJsonArray("MRTLines")) {
                for (JsonElement st : line.getAsJsonObject().getAsJsonArray("MRTStations")) {
                    if (st.getAsJsonObject().get("ID").getAsLong() == id) {
                        return st.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    JsonObject school(String id) {
        for (JsonElement e : seed.getAsJsonArray("Schools")) {
            if (e.getAsJsonObject().get("SchoolID").getAsString().equalsIgnoreCase(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- derived house values ----

    static double reduction(JsonObject h) {
        double last = h.get("LastPrice").getAsDouble();
        double price = h.get("Price").getAsDouble();
        return last > price ? Math.round((last - price) * 1000 / last) / 10.0 : 0;
    }

    static double unitPrice(JsonObject h) {
        double area = h.get("RegArea").getAsDouble();
        return area <= 0 ? 0 : Math.round(h.get("Price").getAsDouble() * 100 / area) / 100.0;
    }

    /** Special features: the seed's, plus 1 (price cut) when the price has come down. */
    static Set<Integer> features(JsonObject h) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonElement e : h.getAsJsonArray("Features")) {
            out.add(e.getAsInt());
        }
        if (reduction(h) > 0) {
            out.add(1);
        }
        return out;
    }

    static boolean onShelf(JsonObject h) {
        return h.get("WebState").getAsInt() == 1;
    }

    static String pattern(JsonObject h) {
        return h.get("Rooms").getAsInt() + "房" + h.get("Halls").getAsInt() + "廳" + h.get("Baths").getAsInt() + "衛";
    }

    List<String> photos(JsonObject h) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= h.get("Photos").getAsInt(); i++) {
            out.add(url("/photos/house/" + h.get("HFID").getAsLong() + "/" + i + ".png"));
        }
        return out;
    }

    JsonObject houseItem(JsonObject h, Long memberId) {
        long hfid = h.get("HFID").getAsLong();
        JsonObject community = communityById.get(h.get("CommunityID").getAsLong());
        List<String> photos = photos(h);
        String cover = photos.isEmpty() ? "" : photos.get(0);
        boolean followed = memberId != null && favourites.getOrDefault(memberId, Set.of()).contains(hfid);
        long flag = 0;
        for (int f : features(h)) {
            flag |= 1L << f;
        }
        return obj("HFID", hfid, "MessageID", 0, "Address", str(h, "Address"),
                "BuildingName", community == null ? "" : str(community, "Caption"),
                "BuildingAge", num(h, "BuildingAge"), "CoverPicture", cover, "Cover", cover,
                "CaseName", str(h, "CaseName"), "PatternShow", pattern(h), "FullPatternShow", pattern(h),
                "Price", num(h, "Price"), "PriceNote", "", "PriceReductionPercentage", reduction(h),
                "LastPrice", num(h, "LastPrice"), "NewPriceDown", reduction(h) > 0 ? "降" + reduction(h) + "%" : "",
                "RegArea", num(h, "RegArea"), "IsNewCase", features(h).contains(2), "Ads", h.get("Ads").getAsInt(),
                "Latitude", num(h, "Latitude"), "Longitude", num(h, "Longitude"),
                "RDCheap", num(h, "Price") < num(h, "RDPrice"), "RDPrice", num(h, "RDPrice"),
                "CreateTime", str(h, "CreateTime"), "UpTime", str(h, "UpTime"), "WebState", h.get("WebState").getAsInt(),
                "HasRead", false, "Subscribed", followed ? 1 : 0,
                "SubscribePrice", followed ? favouritePrice.get(memberId).getOrDefault(hfid, num(h, "Price")) : 0,
                "District", districtName(h.get("AreaID").getAsLong()), "Flag", flag,
                "IStagingUrl", url(str(h, "IStagingUrl")), "IsDisplayVideoGuide", false);
    }

    JsonArray houseItems(List<JsonObject> list, Long memberId) {
        JsonArray out = new JsonArray();
        list.forEach(h -> out.add(houseItem(h, memberId)));
        return out;
    }

    JsonObject agent(String id) {
        JsonObject a = agents.get(id);
        JsonObject o = a == null ? new JsonObject() : a.deepCopy();
        o.addProperty("Photo", url("/photos/agent/" + id + ".png"));
        o.addProperty("HomePage", url("/agents/" + id));
        int count = 0;
        for (JsonObject h : houses) {
            if (h.get("AgentID").getAsString().equals(id) && onShelf(h)) {
                count++;
            }
        }
        o.addProperty("publishCounts", count);
        return o;
    }

    // ---- derived community values ----

    static double tradeUnitPrice(JsonObject t) {
        double area = t.get("RegArea").getAsDouble();
        return area <= 0 ? 0 : Math.round(t.get("Price").getAsDouble() * 100 / area) / 100.0;
    }

    static double averageUnitPrice(JsonObject c) {
        double sum = 0;
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("Trades")) {
            if (!e.getAsJsonObject().get("Special").getAsBoolean()) {
                sum += tradeUnitPrice(e.getAsJsonObject());
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum * 100 / n) / 100.0;
    }

    static double buildAge(JsonObject c) {
        String[] ym = c.get("BuildDate").getAsString().split("-");
        LocalDate built = LocalDate.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]), 1);
        return Math.round((LocalDate.now().toEpochDay() - built.toEpochDay()) / 36.525) / 10.0;
    }

    List<JsonObject> housesOfCommunity(long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : houses) {
            if (h.get("CommunityID").getAsLong() == id && onShelf(h)) {
                out.add(h);
            }
        }
        return out;
    }

    List<String> communityPhotos(JsonObject c) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= c.get("Photos").getAsInt(); i++) {
            out.add(url("/photos/community/" + c.get("ID").getAsLong() + "/" + i + ".png"));
        }
        return out;
    }

    JsonObject communityItem(JsonObject c, Long memberId) {
        long id = c.get("ID").getAsLong();
        List<String> photos = communityPhotos(c);
        double area = 0;
        for (JsonElement t : c.getAsJsonArray("Trades")) {
            area += t.getAsJsonObject().get("RegArea").getAsDouble();
        }
        int trades = c.getAsJsonArray("Trades").size();
        JsonArray album = new JsonArray();
        photos.forEach(album::add);
        return obj("Id", id, "Address", str(c, "Address"), "Caption", str(c, "Caption"),
                "CoverPicture", photos.isEmpty() ? "" : photos.get(0), "HasDealRecord", trades > 0 ? 1 : 0,
                "HouseholdsCount", c.get("TotalHouse").getAsInt(), "Latitude", num(c, "Latitude"),
                "Longitude", num(c, "Longitude"), "Pin", trades == 0 ? "" : String.valueOf(Math.round(area * 10 / trades) / 10.0),
                "PreviewAlbum", album, "SellCases", housesOfCommunity(id).size(),
                "Subscribed", memberId != null && communitySubs.getOrDefault(memberId, Set.of()).contains(id) ? 1 : 0,
                "UnitPrice", averageUnitPrice(c));
    }

    JsonObject tradeItem(JsonObject t, JsonObject c) {
        String[] ym = str(t, "Date").split("-");
        return obj("id", t.get("SID").getAsLong(), "Address", str(t, "Address"), "BuildingAge", num(t, "BuildingAge"),
                "CaseTypeShow", str(c, "ArcType"), "Date", str(t, "Date"), "Year", Integer.parseInt(ym[0]) - 1911,
                "Month", Integer.parseInt(ym[1]), "DealNote", str(t, "DealNote"), "DealType", str(t, "DealType"),
                "Floor", str(t, "Floor"), "TotalFloor", str(t, "TotalFloor"), "Price", num(t, "Price"), "PriceNote", "",
                "RegArea", num(t, "RegArea"), "RegAreaNote", "", "UnitPrice", tradeUnitPrice(t),
                "UnitPriceNote", t.get("Special").getAsBoolean() ? "特殊交易" : "");
    }

    // ---- notifications ----

    List<Notice> noticesOf(long memberId) {
        return notices.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    void notice(long memberId, String kind, long ref, long hfid) {
        for (Notice n : noticesOf(memberId)) {
            if (n.kind.equals(kind) && n.ref == ref && n.hfid == hfid) {
                return;
            }
        }
        Notice n = new Notice();
        n.kind = kind;
        n.ref = ref;
        n.hfid = hfid;
        noticesOf(memberId).add(n);
    }

    int unread(long memberId, String kind, Long ref) {
        int count = 0;
        for (Notice n : noticesOf(memberId)) {
            if (!n.read && (kind == null || n.kind.equals(kind)) && (ref == null || n.ref == ref)) {
                count++;
            }
        }
        return count;
    }
}
