/*
 * Builds the JSON replies of the listing server's reference-data, version, news, TV, event,
 * keyword and geocoding endpoints from the store's seed data and its server settings. register
 * binds each handler to a GET path, and the handlers read query values through Req. They throw
 * ApiError for a missing parameter, missing coordinates or an unknown programme or video. status
 * hands clients the three sync paths, so its entries must stay in step with the routes bound here.
 * chatTree is not bound to a path here; it builds the broadcaster's chat tree from the seed and
 * the messages the store holds.
 */
package com.syvatix.buyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvatix.buyapp.server.ListingServer.ApiError;
import com.syvatix.buyapp.server.ListingServer.Req;

import static com.syvatix.buyapp.server.ListingStore.obj;
import static com.syvatix.buyapp.server.ListingStore.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Listings server stand-in (ListingServer): reference-data status and sync sets, version check,
 * news, TV programmes and videos (and the TV chat's broadcaster part), events, keyword suggestions
 * and reverse geocoding.
 */
final class ContentRoutes {

    /**
     * The sync paths have no leading slash: register prefixes "/" for routing, while status sends
     * them as they are in the Path field beside the Host.
     */
    static final String COUNTIES_PATH = "buy/v1/sync/counties";
    static final String MRT_PATH = "buy/v1/sync/mrt";
    static final String SCHOOLS_PATH = "buy/v1/sync/schools";

    private ContentRoutes() {
    }

    /**
     * Each route lambda captures the same store; the schools route passes an empty CityID when the
     * query lacks one, which schools treats as every city.
     */
    static void register(ListingServer server) {
        ListingStore s = server.store;
        // dataHost() is called on each request, so the Host in the status entries follows the
        // server's value at that moment.
        server.route("GET", "/buy/v1/status", r -> status(s, server.dataHost()));
        server.route("GET", "/" + COUNTIES_PATH, r -> counties(s));
        server.route("GET", "/" + MRT_PATH, r -> mrt(s));
        server.route("GET", "/" + SCHOOLS_PATH, r -> schools(s, r.qs("CityID", "")));
        server.route("GET", "/buy/v1/check_version", r -> checkVersion(s, r));
        server.route("GET", "/buy/v1/news", r -> news(s, r));
        server.route("GET", "/buy/v1/tv_programmes", r -> programmes(s, r));
        server.route("GET", "/buy/v1/video", r -> videos(s, r));
        server.route("GET", "/buy/v1/video_detail", r -> videoDetail(s, r));
        server.route("GET", "/buy/v1/event", r -> events(s));
        server.route("GET", "/buy/v1/autocomplete_keyword", r -> autocomplete(s, r));
        server.route("GET", "/buy/v1/keyword_for_trend", r -> trend(s));
        server.route("GET", "/buy/v1/geo_location", r -> geoLocation(s, r));
    }

    // ---- status and sync ----

    static JsonObject syncEntry(String host, String path, String updateTime) {
        // The same shape serves the county, MRT and school entries; only Path and UpdateTime
        // differ between them.
        return obj("Protocol", "http", "Host", host, "Path", path, "UpdateTime", updateTime);
    }

    /**
     * Besides the all-schools path, the Schools entry carries one entry per county whose path adds
     * ?CityID=<the county's ID>, all with the Schools update time, so a client can sync one city
     * at a time.
     */
    static JsonObject status(ListingStore s, String host) {
        // UpdateTimes must hold Counties, MRT and Schools; a missing one makes get return null and
        // getAsString throw NullPointerException.
        JsonObject times = s.server().getAsJsonObject("UpdateTimes");
        JsonObject schools = syncEntry(host, SCHOOLS_PATH, times.get("Schools").getAsString());
        JsonArray byCity = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("Counties")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject entry = syncEntry(host, SCHOOLS_PATH + "?CityID=" + c.get("ID").getAsString(), times.get("Schools").getAsString());
            entry.addProperty("CityID", c.get("ID").getAsString());
            entry.addProperty("CityName", c.get("Name").getAsString());
            byCity.add(entry);
        }
        schools.add("Counties", byCity);
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Counties", syncEntry(host, COUNTIES_PATH, times.get("Counties").getAsString()));
        o.add("MRT", syncEntry(host, MRT_PATH, times.get("MRT").getAsString()));
        o.add("Schools", schools);
        return o;
    }

    static JsonObject counties(ListingStore s) {
        JsonObject o = new JsonObject();
        o.addProperty("UpdateTime", s.server().getAsJsonObject("UpdateTimes").get("Counties").getAsString());
        // deepCopy keeps later changes to the reply from reaching the seed's array.
        o.add("Results", s.seed.getAsJsonArray("Counties").deepCopy());
        return o;
    }

    static JsonObject mrt(ListingStore s) {
        JsonObject o = new JsonObject();
        o.addProperty("UpdateTime", s.server().getAsJsonObject("UpdateTimes").get("MRT").getAsString());
        o.add("Results", s.seed.getAsJsonArray("MRT").deepCopy());
        return o;
    }

    /** Schools nested as city, district, school type, school; counted at each level. */
    static JsonObject schools(ListingStore s, String cityId) {
        String updateTime = s.server().getAsJsonObject("UpdateTimes").get("Schools").getAsString();
        JsonObject typeNames = s.seed.getAsJsonObject("SchoolTypes");
        JsonArray cities = new JsonArray();
        int total = 0;
        for (JsonElement ce : s.seed.getAsJsonArray("Counties")) {
            JsonObject c = ce.getAsJsonObject();
            String id = c.get("ID").getAsString();
            // The city filter ignores case; an empty cityId keeps every county.
            if (!cityId.isEmpty() && !cityId.equalsIgnoreCase(id)) {
                continue;
            }
            JsonArray areas = new JsonArray();
            int cityCount = 0;
            for (JsonElement de : c.getAsJsonArray("Districts")) {
                JsonObject d = de.getAsJsonObject();
                // LinkedHashMap keeps the school types in the order they first appear in the
                // seed's Schools for this district.
                Map<String, JsonArray> byType = new LinkedHashMap<>();
                for (JsonElement se : s.seed.getAsJsonArray("Schools")) {
                    JsonObject school = se.getAsJsonObject();
                    if (school.get("AreaID").getAsString().equals(d.get("ID").getAsString())) {
                        byType.computeIfAbsent(school.get("SchoolType").getAsString(), k -> new JsonArray()).add(school.deepCopy());
                    }
                }
                // A district without schools is left out, but a county with none still appears
                // with Amount 0 and empty Areas.
                if (byType.isEmpty()) {
                    continue;
                }
                JsonArray types = new JsonArray();
                int areaCount = 0;
                for (Map.Entry<String, JsonArray> t : byType.entrySet()) {
                    JsonObject type = new JsonObject();
                    type.addProperty("SchoolType", t.getKey());
                    // SchoolTypes must name every type used by a school; a missing name throws
                    // NullPointerException here.
                    type.addProperty("SchoolTypeName", typeNames.get(t.getKey()).getAsString());
                    type.addProperty("Amount", t.getValue().size());
                    type.add("Schools", t.getValue());
                    types.add(type);
                    // Counts roll up: two schools of one type and one of another give type Amounts
                    // 2 and 1 and an area Amount of 3, which then adds to the city's Amount and
                    // the Total.
                    areaCount += t.getValue().size();
                }
                JsonObject area = new JsonObject();
                area.addProperty("AreaID", d.get("ID").getAsString());
                area.addProperty("AreaName", d.get("Name").getAsString());
                area.addProperty("Amount", areaCount);
                area.add("SchoolTypes", types);
                areas.add(area);
                cityCount += areaCount;
            }
            JsonObject city = new JsonObject();
            city.addProperty("CityID", id);
            city.addProperty("CityName", c.get("Name").getAsString());
            city.addProperty("UpdateTime", updateTime);
            city.addProperty("Sort", c.get("Sort").getAsInt());
            city.addProperty("Amount", cityCount);
            city.add("Areas", areas);
            cities.add(city);
            total += cityCount;
        }
        JsonObject o = new JsonObject();
        o.addProperty("UpdateTime", updateTime);
        o.addProperty("Message", "");
        o.addProperty("Total", total);
        o.add("Results", cities);
        return o;
    }

    // ---- version ----

    static int compareVersions(String a, String b) {
        // Parts are compared as numbers, left to right, and a missing part counts as 0. So "1.2"
        // equals "1.2.0" and "1.10" is above "1.9". The result's sign follows Integer.compare.
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        // Only a part's leading digits count: "3beta" gives 3, and "rc1" leaves no digits and
        // gives 0. A digit run beyond int range makes parseInt throw NumberFormatException.
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Result 0: up to date; 1: a newer version may be installed; 2: below the minimum, must update. */
    static JsonObject checkVersion(ListingStore s, Req r) {
        String version = r.qs("version", "").trim();
        if (version.isEmpty()) {
            throw new ApiError(400, "001", "缺少 version 參數");
        }
        String latest = s.server().get("LatestVersion").getAsString();
        // Being at or above the latest version wins before the minimum is checked. With latest
        // "2.0" and minimum "1.5", "1.4" gives 2, "1.8" gives 1 and "2.0.0" gives 0.
        int result = compareVersions(version, latest) >= 0 ? 0
                : compareVersions(version, s.server().get("MinimumVersion").getAsString()) < 0 ? 2 : 1;
        JsonObject o = new JsonObject();
        o.addProperty("LatestVersion", latest);
        o.addProperty("Result", result);
        // The update message is sent only when an update is offered or required.
        o.addProperty("Message", result == 0 ? "" : s.server().get("UpdateMessage").getAsString());
        return o;
    }

    // ---- news, TV and events ----

    static List<JsonObject> sortedNews(ListingStore s) {
        List<JsonObject> list = new ArrayList<>();
        s.seed.getAsJsonArray("News").forEach(e -> list.add(e.getAsJsonObject()));
        // PublicDate is compared as text, so newest-first holds only while dates share one
        // fixed-width format; the sort is stable, so equal dates keep the seed's order.
        list.sort(Comparator.comparing((JsonObject n) -> n.get("PublicDate").getAsString()).reversed());
        return list;
    }

    static JsonObject newsItem(ListingStore s, JsonObject n) {
        // The picture path comes from the Id alone, so Id "12" gives the url of
        // "/photos/news/12.png".
        return obj("Id", str(n, "Id"), "Title", str(n, "Title"), "Author", str(n, "Author"),
                "PublicDate", str(n, "PublicDate"), "Link", s.url(str(n, "Link")),
                "CutPic", s.url("/photos/news/" + str(n, "Id") + ".png"));
    }

    static JsonObject news(ListingStore s, Req r) {
        List<JsonObject> list = sortedNews(s);
        JsonArray results = new JsonArray();
        // Start and Count default to 0 and 25; Total is the size of the whole list before paging.
        SearchRoutes.page(list, r.ql("Start", 0), r.ql("Count", 25)).forEach(n -> results.add(newsItem(s, n)));
        JsonObject o = new JsonObject();
        // Each call takes a fresh id from the store, so two replies never share a LoggingId.
        o.addProperty("LoggingId", "L" + s.newId());
        o.addProperty("Message", "");
        o.add("Results", results);
        o.addProperty("Total", list.size());
        return o;
    }

    /**
     * Returns the seed's own object, matched ignoring case; an unknown key throws ApiError 404
     * with code "007".
     */
    static JsonObject programme(ListingStore s, String key) {
        for (JsonElement e : s.seed.getAsJsonArray("Programmes")) {
            if (e.getAsJsonObject().get("Programme").getAsString().equalsIgnoreCase(key)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "007", "查無此節目：" + key);
    }

    static Set<String> tvSubscriptions(ListingStore s, Req r) {
        Long viewer = MemberRoutes.viewer(s, r);
        // Without a viewer the set is empty, so every Subscribed flag is false and Subscriptions
        // is an empty array.
        return viewer == null ? Set.of() : s.tvSubs.getOrDefault(viewer, Set.of());
    }

    static JsonArray subscriptionList(Set<String> subs) {
        JsonArray list = new JsonArray();
        subs.forEach(list::add);
        return list;
    }

    static JsonObject programmeItem(ListingStore s, JsonObject p, Set<String> subs) {
        String key = str(p, "Programme");
        return obj("Programme", key, "ProgrammeName", str(p, "ProgrammeName"), "TimePeriod", str(p, "TimePeriod"),
                "OnAir", p.get("OnAir").getAsBoolean(), "ProgrammeState", p.get("ProgrammeState").getAsInt(),
                "Subscribed", subs.contains(key), "Image", s.url("/photos/tv/" + key + ".png"),
                "ProfilePhoto", s.url("/photos/tv/" + key + "-host.png"));
    }

    static JsonObject programmes(ListingStore s, Req r) {
        Set<String> subs = tvSubscriptions(s, r);
        JsonArray results = new JsonArray();
        s.seed.getAsJsonArray("Programmes").forEach(e -> results.add(programmeItem(s, e.getAsJsonObject(), subs)));
        JsonObject o = new JsonObject();
        o.addProperty("LoggingId", "L" + s.newId());
        o.addProperty("Message", "");
        o.addProperty("Result", true);
        o.addProperty("Total", results.size());
        o.add("Results", results);
        o.add("Subscriptions", subscriptionList(subs));
        return o;
    }

    static List<JsonObject> videosOf(ListingStore s, String programme) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("Videos")) {
            // An empty programme keeps every video; the list then uses the same newest-first order
            // as the news.
            if (programme.isEmpty() || e.getAsJsonObject().get("Programme").getAsString().equalsIgnoreCase(programme)) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject v) -> v.get("PublicDate").getAsString()).reversed());
        return list;
    }

    static JsonObject videoItem(ListingStore s, JsonObject v, Set<String> subs) {
        // The programme is looked up per video, so a video whose Programme is missing from the
        // seed fails the whole reply with 404.
        JsonObject p = programme(s, str(v, "Programme"));
        return obj("MID", str(v, "MID"), "Title", str(v, "Title"), "Brief", str(v, "Brief"),
                "PublicDate", str(v, "PublicDate"), "Link", s.url(str(v, "Link")),
                "CutPic", s.url("/photos/video/" + str(v, "MID") + ".png"), "Programme", str(p, "Programme"),
                "ProgrammeName", str(p, "ProgrammeName"), "ProgrammeTimePeriod", str(p, "TimePeriod"),
                "OnAir", p.get("OnAir").getAsBoolean(), "Subscribed", subs.contains(str(p, "Programme")));
    }

    static JsonObject videos(ListingStore s, Req r) {
        String key = r.qs("Programme", "").trim();
        // Checking first turns an unknown programme into 404 rather than an empty list; only the
        // check is wanted, so the result is dropped.
        if (!key.isEmpty()) {
            programme(s, key);
        }
        Set<String> subs = tvSubscriptions(s, r);
        List<JsonObject> list = videosOf(s, key);
        JsonArray results = new JsonArray();
        SearchRoutes.page(list, r.ql("Start", 0), r.ql("Count", 25)).forEach(v -> results.add(videoItem(s, v, subs)));
        JsonObject o = new JsonObject();
        o.addProperty("LoggingId", "L" + s.newId());
        o.addProperty("Message", "");
        o.addProperty("Result", true);
        o.addProperty("Total", list.size());
        o.add("Results", results);
        o.add("Subscriptions", subscriptionList(subs));
        // These two fields use the key as typed, so "subscribed" is true only for a subscription
        // stored in the same casing.
        o.addProperty("programme", key);
        o.addProperty("subscribed", subs.contains(key));
        return o;
    }

    static JsonObject videoDetail(ListingStore s, Req r) {
        // Programme is required here: an empty or unknown one throws 404. The key then takes the
        // seed's casing.
        JsonObject p = programme(s, r.qs("Programme", "").trim());
        String key = p.get("Programme").getAsString();
        String mid = r.qs("Mid", "").trim();
        List<JsonObject> list = videosOf(s, key);
        JsonObject video = null;
        for (JsonObject v : list) {
            // A matching MID later in the list replaces an earlier pick. With an empty Mid the
            // newest video is taken, unless a later video has an empty MID.
            if (v.get("MID").getAsString().equalsIgnoreCase(mid) || (mid.isEmpty() && video == null)) {
                video = v;
            }
        }
        if (video == null) {
            throw new ApiError(404, "007", "查無此影片：" + mid);
        }
        Set<String> subs = tvSubscriptions(s, r);
        JsonObject d = programmeItem(s, p, subs);
        // The video's fields are added to the programme item, so the detail holds both. VideoLink
        // and YoutubeLink are the same url made from the video's Link.
        for (Map.Entry<String, JsonElement> e : obj("MID", str(video, "MID"), "Title", str(video, "Title"),
                "Brief", str(video, "Brief"), "PublicDate", str(video, "PublicDate"), "Speaker", str(p, "Speaker"),
                "VideoLink", s.url(str(video, "Link")), "YoutubeLink", s.url(str(video, "Link")), "FbLink", "", "NewsLink", "",
                "WatchLimit", "", "needLogin", false).entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        // The first page (10) of the other episodes; the player asks /video for the rest.
        JsonArray others = new JsonArray();
        for (JsonObject v : list) {
            // The identity check works because the list holds the seed's objects; it skips the
            // chosen video, and at most 10 others are kept.
            if (v != video && others.size() < 10) {
                others.add(videoItem(s, v, subs));
            }
        }
        d.add("Videos", others);
        JsonArray related = new JsonArray();
        // Related news follow the order of NewsIds. An id with no news is skipped and a repeated
        // id is listed twice. Every chosen video needs a NewsIds array, or the loop throws
        // NullPointerException.
        for (JsonElement id : video.getAsJsonArray("NewsIds")) {
            for (JsonObject n : sortedNews(s)) {
                if (n.get("Id").getAsString().equals(id.getAsString())) {
                    related.add(newsItem(s, n));
                }
            }
        }
        d.add("News", related);
        JsonObject o = new JsonObject();
        o.addProperty("LoggingId", "L" + s.newId());
        o.addProperty("Message", "");
        // Total counts the other episodes in this reply, at most 10, not all of the programme's
        // episodes.
        o.addProperty("Total", others.size());
        o.add("Result", d);
        o.add("Subscriptions", subscriptionList(subs));
        return o;
    }

    /**
     * The broadcaster's part of the TV chat, as the realtime database holds it: the newest episode
     * of each programme on air is live; episodes have the seed's notices and the chat messages (the
     * seed's, then those posted, each under the key it was sent with).
     */
    static JsonObject chatTree(ListingStore s) {
        JsonObject tree = new JsonObject();
        for (JsonElement e : s.seed.getAsJsonArray("Programmes")) {
            List<JsonObject> list = videosOf(s, str(e.getAsJsonObject(), "Programme"));
            // list.get(0) is the newest episode, since videosOf sorts newest first; a programme on
            // air without videos gets no live node.
            if (e.getAsJsonObject().get("OnAir").getAsBoolean() && !list.isEmpty()) {
                episode(tree, list.get(0)).add("status", obj("status", true));
            }
        }
        int n = 0;
        for (JsonElement e : s.seed.getAsJsonArray("ChatNotices")) {
            JsonObject m = e.getAsJsonObject();
            // Keys are zero-padded so their text order is their sending order: with n at 0 the key
            // is "-000000000", and with n at 7 it is "-000000007".
            child(episode(tree, m), "notice").add(String.format("-%09d", n++),
                    obj("message", str(m, "Message"), "url", s.url(str(m, "Url"))));
        }
        for (JsonObject m : s.chatMessages) {
            // Messages without a MessageID continue the notices' counter, so after three notices
            // the first such message gets "-000000003". A repeated key in one episode replaces the
            // earlier message, because JsonObject.add overwrites a member.
            String key = m.has("MessageID") && !m.get("MessageID").isJsonNull() ? str(m, "MessageID") : String.format("-%09d", n++);
            child(episode(tree, m), "messages").add(key, obj("message", str(m, "Message"), "userName", str(m, "NickName"),
                    "userType", str(m, "UserType"), "visibility", true));
        }
        return tree;
    }

    /** The node of the item's episode (its Programme and MID), made when missing. */
    private static JsonObject episode(JsonObject tree, JsonObject item) {
        // Notices and messages make their episode's nodes when these are missing, so an episode
        // that is not live can appear without a status.
        return child(child(tree, str(item, "Programme")), str(item, "MID"));
    }

    /**
     * The node is reused when present, so all items of one episode gather under a single object.
     */
    private static JsonObject child(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    static JsonObject events(ListingStore s) {
        JsonArray results = new JsonArray();
        // MemberRoutes.activeEvents decides which events are listed; each event's Banner is sent
        // as the BannerUrls field.
        for (JsonObject ev : MemberRoutes.activeEvents(s)) {
            results.add(obj("ActivityId", ev.get("ActivityId").getAsInt(), "CampaignName", str(ev, "CampaignName"),
                    "StartDateTime", str(ev, "StartDateTime"), "EndDateTime", str(ev, "EndDateTime"),
                    "Type", ev.get("Type").getAsInt(), "Url", s.url(str(ev, "Url")), "BannerUrls", s.url(str(ev, "Banner"))));
        }
        return obj("LoggingId", "L" + s.newId(), "Message", "", "Results", results);
    }

    // ---- keywords and places ----

    static JsonObject keywordItem(ListingStore s, String keyword, String type, String cityId, long areaId) {
        // trend passes an empty city and area 0, and the County and District come from the store's
        // cityName and districtName for those values.
        return obj("Keyword", keyword, "KeywordType", type, "Coditions", "", "County", s.cityName(cityId),
                "District", s.districtName(areaId));
    }

    /** Case names, community names and district names that contain the typed text. */
    static JsonObject autocomplete(ListingStore s, Req r) {
        // The text and the names are both lower-cased with Locale.ROOT, so the match is a
        // case-insensitive substring. An empty text gives empty Results.
        String typed = r.qs("Keyword", "").trim().toLowerCase(Locale.ROOT);
        String city = r.qs("Addr_CityID", "").trim();
        long area = r.ql("Addr_AreaID", 0);
        JsonArray results = new JsonArray();
        // seen keeps the first suggestion for each name, with communities checked first, then
        // houses on shelf, then districts. A house named like a community is therefore listed as a
        // community.
        Map<String, Boolean> seen = new LinkedHashMap<>();
        if (!typed.isEmpty()) {
            for (JsonObject c : s.communities) {
                addSuggestion(s, results, seen, c.get("Caption").getAsString(), "community", c, typed, city, area);
            }
            for (JsonObject h : s.houses) {
                if (ListingStore.onShelf(h)) {
                    addSuggestion(s, results, seen, h.get("CaseName").getAsString(), "house", h, typed, city, area);
                }
            }
            for (JsonElement ce : s.seed.getAsJsonArray("Counties")) {
                for (JsonElement de : ce.getAsJsonObject().getAsJsonArray("Districts")) {
                    // A district gets a small item with its county's CityID and its own AreaID, so
                    // the same city and area filter applies to it.
                    JsonObject place = new JsonObject();
                    place.addProperty("CityID", ce.getAsJsonObject().get("ID").getAsString());
                    place.addProperty("AreaID", de.getAsJsonObject().get("ID").getAsLong());
                    addSuggestion(s, results, seen, de.getAsJsonObject().get("Name").getAsString(), "district", place, typed, city, area);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Results", results);
        return o;
    }

    private static void addSuggestion(ListingStore s, JsonArray results, Map<String, Boolean> seen, String name,
                                      String type, JsonObject item, String typed, String city, long area) {
        String itemCity = item.get("CityID").getAsString();
        long itemArea = item.get("AreaID").getAsLong();
        // The app's default city "0000" is every city, as in the search.
        if (name.toLowerCase(Locale.ROOT).contains(typed)
                && (city.isEmpty() || city.matches("0+") || city.equalsIgnoreCase(itemCity))
                && (area <= 0 || area == itemArea) && seen.put(name, true) == null) {
            results.add(keywordItem(s, name, type, itemCity, itemArea));
        }
    }

    /** Most searched keywords first; the seed's hot keywords fill the list up. */
    static JsonObject trend(ListingStore s) {
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(s.keywordCounts.entrySet());
        // Counted keywords come first, highest count first; the stable sort keeps equal counts in
        // the map's iteration order.
        counted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        Map<String, Boolean> keywords = new LinkedHashMap<>();
        counted.forEach(e -> keywords.put(e.getKey(), true));
        s.seed.getAsJsonArray("HotKeywords").forEach(e -> keywords.putIfAbsent(e.getAsString(), true));
        JsonArray results = new JsonArray();
        // Hot keywords already counted are not repeated, and only the first 10 are kept: three
        // counted keywords and twelve new hot ones give the three, then the first seven hot ones.
        keywords.keySet().stream().limit(10).forEach(k -> results.add(keywordItem(s, k, "hot", "", 0)));
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.addProperty("Total", results.size());
        o.add("Results", results);
        return o;
    }

    /** The district whose centre is nearest to the point. */
    static JsonObject geoLocation(ListingStore s, Req r) {
        double lat = r.qd("Latitude");
        double lon = r.qd("Longitude");
        // The exact point (0, 0) is taken as missing coordinates and rejected with 400.
        if (lat == 0 && lon == 0) {
            throw new ApiError(400, "009", "缺少座標");
        }
        JsonObject bestCity = null;
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement ce : s.seed.getAsJsonArray("Counties")) {
            for (JsonElement de : ce.getAsJsonObject().getAsJsonArray("Districts")) {
                JsonObject d = de.getAsJsonObject();
                double distance = ListingStore.metres(lat, lon, d.get("Latitude").getAsDouble(), d.get("Longitude").getAsDouble());
                // Every district of every county is measured; the strict comparison keeps the
                // first of two equally near districts.
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = d;
                    bestCity = ce.getAsJsonObject();
                }
            }
        }
        // The reply echoes the given coordinates and names the nearest district and its county.
        return obj("Latitude", lat, "Longitude", lon, "CityID", str(bestCity, "ID"), "City", str(bestCity, "Name"),
                "AreaID", str(best, "ID"), "Area", str(best, "Name"), "Message", "");
    }
}
