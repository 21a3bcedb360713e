package com.syvatix.buyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvatix.buyapp.server.ListingServer.ApiError;
import com.syvatix.buyapp.server.ListingServer.Req;

import static com.syvatix.buyapp.server.ListingStore.num;
import static com.syvatix.buyapp.server.ListingStore.obj;
import static com.syvatix.buyapp.server.ListingStore.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Listings server stand-in (ListingServer): house and community search, details, recommendations,
 * POIs and trade records, all computed from the seed and the request.
 */
final class SearchRoutes {

    static final double MRT_METRES = 1000;
    static final double SCHOOL_METRES = 1500;
    static final double POI_METRES = 1500;

    private SearchRoutes() {
    }

    static void register(ListingServer server) {
        ListingStore s = server.store;
        server.route("GET", "/buy/v1/houses_for_sell", r -> housePage(s, r, searchHouses(s, r), false));
        server.route("GET", "/buy/v1/houses_for_sell_count", r -> housePage(s, r, searchHouses(s, r), true));
        server.route("GET", "/buy/v1/houses_mapSearch", r -> housePage(s, r, searchHouses(s, r), false));
        server.route("GET", "/buy/v1/houses", r -> housesById(s, r));
        server.route("GET", "/buy/v1/houses_for_sell/*", r -> houseDetail(s, r));
        server.route("GET", "/buy/v1/follow_case_status", r -> caseStatus(s, r));
        server.route("GET", "/buy/v1/houseRecommend/*", r -> houseRecommend(s, r));
        server.route("GET", "/buy/v1/houseReserveRecommend/*", r -> reserveRecommend(s, r));
        server.route("GET", "/buy/v1/GuessedRecommend", r -> areaRecommend(s, r, false));
        server.route("GET", "/buy/v1/LowPriceRecommend", r -> areaRecommend(s, r, true));
        server.route("GET", "/buy/v1/poi_coordinates", r -> pois(s, r, r.qs("PoiType", "")));
        server.route("GET", "/buy/v1/nearestPoi", r -> pois(s, r, null));
        server.route("GET", "/buy/v1/community_search", r -> communityPage(s, r, false));
        server.route("GET", "/buy/v1/community_search_count", r -> communityPage(s, r, true));
        server.route("GET", "/buy/v1/community_detail", r -> communityDetail(s, r));
        server.route("GET", "/buy/v1/community_price_summary", r -> priceSummary(s, r));
        server.route("GET", "/buy/v1/community_price_dealdetail", r -> trades(s, r));
        server.route("GET", "/buy/v1/community_dealaddress", r -> doorplateAddresses(s, r));
        server.route("GET", "/buy/v1/community_dealdoorplate", r -> doorplateDeals(s, r));
        server.route("GET", "/buy/v1/community_doorplate_dealdetail", r -> doorplateDetail(s, r));
        server.route("GET", "/buy/v1/community_recommend", r -> communityRecommend(s, r));
        server.route("GET", "/buy/v1/communityHouseOnSale", r -> communityOnSale(s, r));
    }

    // ---- helpers ----

    static <T> List<T> page(List<T> list, long start, long count) {
        int from = (int) Math.max(0, Math.min(start, list.size()));
        int to = count <= 0 ? list.size() : (int) Math.min(list.size(), from + count);
        return new ArrayList<>(list.subList(from, to));
    }

    static List<Integer> ints(List<String> values) {
        List<Integer> out = new ArrayList<>();
        for (String v : values) {
            try {
                int i = Integer.parseInt(v.replace("[", "").replace("]", "").trim());
                if (i != 0) {
                    out.add(i);
                }
            } catch (NumberFormatException e) {
                throw new ApiError(400, "008", "清單中有非數字：" + v);
            }
        }
        return out;
    }

    static boolean near(JsonObject item, JsonObject place, double metres) {
        return place != null && ListingStore.metres(item, place) <= metres;
    }

    static boolean inBounds(JsonObject item, Req r) {
        double neLat = r.qd("NE_Latitude");
        double neLon = r.qd("NE_Longitude");
        double swLat = r.qd("SW_Latitude");
        double swLon = r.qd("SW_Longitude");
        if (neLat == 0 && neLon == 0 && swLat == 0 && swLon == 0) {
            return true;
        }
        double lat = item.get("Latitude").getAsDouble();
        double lon = item.get("Longitude").getAsDouble();
        return lat <= Math.max(neLat, swLat) && lat >= Math.min(neLat, swLat)
                && lon <= Math.max(neLon, swLon) && lon >= Math.min(neLon, swLon);
    }

    static boolean inRange(double value, long low, long high) {
        return (low <= 0 || value >= low) && (high <= 0 || value <= high);
    }

    /** Where-filters shared by houses and communities: city, districts, MRT, school, bounds. */
    static boolean inPlace(ListingStore s, JsonObject item, Req r) {
        String city = r.qs("Addr_CityID", "").trim();
        // The app's default params name city "0000" with area 0: the whole of it, like no city.
        if (!city.isEmpty() && !city.matches("0+") && !item.get("CityID").getAsString().equalsIgnoreCase(city)) {
            return false;
        }
        List<Integer> areas = ints(r.qlist("Addr_AreaID"));
        if (!areas.isEmpty() && !areas.contains(item.get("AreaID").getAsInt())) {
            return false;
        }
        long station = r.ql("MRTStationID", 0);
        String line = r.qs("MRTLineID", "").trim();
        if (station > 0) {
            if (!near(item, s.station(station), MRT_METRES)) {
                return false;
            }
        } else if (!line.isEmpty() && !line.equalsIgnoreCase("A0") && !nearLine(s, item, line)) {
            return false;
        }
        String school = r.qs("SchoolID", "").trim();
        if (!school.isEmpty() && !near(item, s.school(school), SCHOOL_METRES)) {
            return false;
        }
        return inBounds(item, r);
    }

    static boolean nearLine(ListingStore s, JsonObject item, String lineId) {
        for (JsonElement area : s.seed.getAsJsonArray("MRT")) {
            for (JsonElement line : area.getAsJsonObject().getAsJsonArray("MRTLines")) {
                if (line.getAsJsonObject().get("ID").getAsString().equalsIgnoreCase(lineId)) {
                    for (JsonElement st : line.getAsJsonObject().getAsJsonArray("MRTStations")) {
                        if (near(item, st.getAsJsonObject(), MRT_METRES)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    static String houseText(ListingStore s, JsonObject h) {
        JsonObject c = s.communityById.get(h.get("CommunityID").getAsLong());
        return (h.get("CaseName").getAsString() + " " + h.get("Address").getAsString() + " "
                + h.get("CaseNumber").getAsString() + " " + (c == null ? "" : c.get("Caption").getAsString()) + " "
                + s.districtName(h.get("AreaID").getAsLong()) + " " + s.cityName(h.get("CityID").getAsString()))
                .toLowerCase(Locale.ROOT);
    }

    // ---- houses ----

    static List<JsonObject> searchHouses(ListingStore s, Req r) {
        int unit = (int) r.ql("SearchDataUnit", 0);
        String keyword = r.qs("Keyword", "").trim().toLowerCase(Locale.ROOT);
        if (!keyword.isEmpty()) {
            s.keywordCounts.merge(r.qs("Keyword", "").trim(), 1, Integer::sum);
        }
        String caseNo = r.qs("CaseNo", "").trim();
        List<Integer> hfids = ints(r.qlist("HFIDs"));
        long level = r.ql("Level", -1);
        List<Integer> purposes = ints(r.qlist("PurposeIDs"));
        List<Integer> caseTypes = ints(r.qlist("CaseTypes"));
        List<Integer> flags = ints(r.qlist("Flags"));
        long parking = r.ql("ParkingSpace", 0);
        long roomH = r.ql("RoomH", -1);
        // The discount tab: code 9 on the map; on the list, the repository's discount form, the
        // only search sent without a usage list (an empty choice is otherwise sent as 0).
        boolean discount = unit == 9 || r.qlist("PurposeIDs").isEmpty();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : s.houses) {
            if (!ListingStore.onShelf(h) || !inPlace(s, h, r)) {
                continue;
            }
            if (!keyword.isEmpty() && !houseText(s, h).contains(keyword)) {
                continue;
            }
            if (!caseNo.isEmpty() && !h.get("CaseNumber").getAsString().equalsIgnoreCase(caseNo)) {
                continue;
            }
            if (!hfids.isEmpty() && !hfids.contains(h.get("HFID").getAsInt())) {
                continue;
            }
            // The 低於實價 Level is how many 萬 the price lies under the real-deal price at least.
            if ((level > 0 && h.get("RDPrice").getAsDouble() - h.get("Price").getAsDouble() < level)
                    || (discount && ListingStore.reduction(h) <= 0)) {
                continue;
            }
            if (!purposes.isEmpty() && !purposes.contains(h.get("Usage").getAsInt())) {
                continue;
            }
            if (!caseTypes.isEmpty() && !caseTypes.contains(h.get("CaseType").getAsInt())) {
                continue;
            }
            if (!flags.isEmpty() && flags.stream().noneMatch(ListingStore.features(h)::contains)) {
                continue;
            }
            boolean hasParking = h.get("Parking").getAsBoolean();
            if ((parking == 1 && !hasParking) || (parking == 2 && hasParking)) {
                continue;
            }
            // Six rooms is the top choice and means six or more.
            if (!inRange(h.get("Rooms").getAsInt(), r.ql("RoomL", -1), roomH >= 6 ? -1 : roomH)
                    || !inRange(h.get("Price").getAsDouble(), r.ql("PriceL", -1), r.ql("PriceH", -1))
                    || !inRange(h.get("RegArea").getAsDouble(), r.ql("PinL", -1), r.ql("PinH", -1))
                    || !inRange(ListingStore.unitPrice(h), r.ql("UnitPinL", -1), r.ql("UnitPinH", -1))
                    || !inRange(h.get("BuildingAge").getAsDouble(), r.ql("BuildAgeL", -1), r.ql("BuildAgeH", -1))
                    || !inRange(h.get("Floor").getAsInt(), r.ql("FloorL", 0), r.ql("FloorH", 0))) {
                continue;
            }
            out.add(h);
        }
        out.sort(houseOrder(s, (int) r.ql("Order", 0)));
        return out;
    }

    static Comparator<JsonObject> houseOrder(ListingStore s, int order) {
        Comparator<JsonObject> price = Comparator.comparingDouble(h -> h.get("Price").getAsDouble());
        Comparator<JsonObject> unit = Comparator.comparingDouble(ListingStore::unitPrice);
        Comparator<JsonObject> area = Comparator.comparingDouble(h -> h.get("RegArea").getAsDouble());
        Comparator<JsonObject> hits = Comparator.comparingInt(h -> s.hits.get(h.get("HFID").getAsLong()));
        Comparator<JsonObject> up = Comparator.comparing(h -> h.get("UpTime").getAsString());
        Comparator<JsonObject> created = Comparator.comparing(h -> h.get("CreateTime").getAsString());
        switch (order) {
            case 1: return price;
            case 2: return price.reversed();
            case 3: return unit;
            case 4: return unit.reversed();
            case 5: return area;
            case 6: return area.reversed();
            case 7: return hits;
            case 8: return hits.reversed();
            case 13: return up;
            case 14: return up.reversed();
            case 16: return created.reversed();
            case 17: return Comparator.comparingDouble(ListingStore::reduction);
            default:
                return Comparator.<JsonObject>comparingInt(h -> h.get("Ads").getAsInt()).reversed().thenComparing(up.reversed());
        }
    }

    static JsonObject housePage(ListingStore s, Req r, List<JsonObject> found, boolean countOnly) {
        JsonObject o = new JsonObject();
        o.addProperty("LoggingId", "L" + s.newId());
        o.addProperty("Message", "");
        o.add("Results", countOnly ? new JsonArray()
                : s.houseItems(page(found, r.ql("Start", 0), r.ql("Count", 25)), MemberRoutes.viewer(s, r)));
        o.addProperty("Total", found.size());
        return o;
    }

    static JsonObject housesById(ListingStore s, Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : r.qlist("hfids")) {
            JsonObject h = s.houseById.get(Long.parseLong(id));
            if (h != null) {
                found.add(h);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Results", s.houseItems(found, MemberRoutes.viewer(s, r)));
        o.addProperty("Total", found.size());
        return o;
    }

    static JsonObject house(ListingStore s, String id) {
        JsonObject h;
        try {
            h = s.houseById.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "008", "HFID 不是數字");
        }
        if (h == null) {
            throw new ApiError(404, "11001", "此物件已下架");
        }
        return h;
    }

    static JsonObject houseDetail(ListingStore s, Req r) {
        JsonObject h = house(s, r.rest);
        if (!ListingStore.onShelf(h)) {
            throw new ApiError(404, "11110", "此物件已不在架上");
        }
        long hfid = h.get("HFID").getAsLong();
        s.hits.merge(hfid, 1, Integer::sum);
        JsonArray badges = new JsonArray();
        addBadge(s, h, badges, "4", "近捷運");
        addBadge(s, h, badges, "6", "近學校");
        addBadge(s, h, badges, "2", "近公園");
        JsonObject c = s.communityById.get(h.get("CommunityID").getAsLong());
        JsonObject community = c == null ? obj("BuildingID", 0L, "BuildingName", "") : obj("BuildingID", c.get("ID").getAsLong(),
                "BuildingName", str(c, "Caption"), "ElevatorShow", c.get("BuildingType").getAsInt() <= 2 ? "有" : "無",
                "ManageFee", 0, "ManageType", str(c, "ManageType"), "PublicSquare", "");
        List<String> photos = s.photos(h);
        JsonArray pictures = new JsonArray();
        for (int i = 0; i < photos.size(); i++) {
            pictures.add(obj("Description", str(h, "CaseName") + " " + (i + 1), "Url", photos.get(i)));
        }
        boolean parking = h.get("Parking").getAsBoolean();
        double area = num(h, "RegArea");
        return obj("HFID", hfid, "Message", "", "Address", str(h, "Address"), "Agent", s.agent(str(h, "AgentID")),
                "Badges", badges, "BarrierFree", "", "BuildingAge", num(h, "BuildingAge"),
                "CaseDescription", str(h, "Description"), "CaseName", str(h, "CaseName"), "CaseNumber", str(h, "CaseNumber"),
                "CaseTypeShow", ListingStore.BUILDING_TYPES[h.get("CaseType").getAsInt()], "Community", community,
                "cover", photos.isEmpty() ? "" : photos.get(0), "DirLoca", "", "County", s.cityName(str(h, "CityID")),
                "District", s.districtName(h.get("AreaID").getAsLong()), "ExtraPatternShow", "",
                "FloorPlan", s.url("/photos/plan/" + hfid + ".png"),
                "FloorShow", h.get("Floor").getAsInt() + "/" + h.get("TotalFloor").getAsInt() + "樓",
                "FullPatternShow", ListingStore.pattern(h), "PatternShow", ListingStore.pattern(h), "IStagingUrl", s.url(str(h, "IStagingUrl")),
                "VideoGuide", obj("VideoFormat", "mp4", "VideoLink", s.url("/videos/guide/" + hfid + ".mp4")),
                "LastPrice", num(h, "LastPrice"), "Price", num(h, "Price"), "PriceNote", "",
                "PriceReductionPercentage", ListingStore.reduction(h), "Latitude", num(h, "Latitude"),
                "Longitude", num(h, "Longitude"), "MainMaterial", "鋼筋混凝土", "ParkingExpense", 0,
                "ParkingMode", parking ? "坡道平面" : "", "ParkingType", parking ? "有車位" : "無車位", "Payment", -1,
                "Pictures", pictures, "PurposeShow", ListingStore.USAGES[h.get("Usage").getAsInt()],
                "RDCheap", num(h, "Price") < num(h, "RDPrice"), "RDPrice", num(h, "RDPrice"), "RegArea", area,
                "RegAreaNote", "", "RoadWideShow", "", "SalesHighlights", h.get("Highlights").deepCopy(),
                "ShareLink", s.url("/buy/" + hfid), "SideRoom", "", "StaticMapUrl", s.url("/photos/map/" + hfid + ".png"),
                "TotalRoom", h.get("Rooms").getAsInt(),
                "TranScript", obj("MainArea", String.valueOf(Math.round(area * 7) / 10.0),
                        "PublicArea", String.valueOf(Math.round(area * 3) / 10.0)),
                "UnitPrice", ListingStore.unitPrice(h) + "萬/坪", "Zoning", "");
    }

    /** A badge of the app's kind id (4 MRT, 6 school, 2 park) for the first POI within 800 m the seed gives that badge. */
    static void addBadge(ListingStore s, JsonObject h, JsonArray badges, String id, String name) {
        for (JsonElement e : s.seed.getAsJsonArray("POIs")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("Badge") && str(p, "Badge").equals(id) && near(h, p, 800)) {
                badges.add(obj("Id", id, "Name", name, "Value", String.valueOf(Math.round(ListingStore.metres(h, p))),
                        "ItemPOI", str(p, "Name")));
                return;
            }
        }
    }

    static JsonObject caseStatus(ListingStore s, Req r) {
        JsonObject h = house(s, r.qs("HFID", ""));
        Long member = MemberRoutes.viewer(s, r);
        long hfid = h.get("HFID").getAsLong();
        boolean follows = member != null && s.favourites.getOrDefault(member, Set.of()).contains(hfid);
        return obj("Message", "", "Results", obj("HFID", hfid, "FollowPriceCuts", follows,
                "WebState", h.get("WebState").getAsInt(), "Price", num(h, "Price")));
    }

    /** On-shelf houses of the same district as the given one, nearest price first. */
    static List<JsonObject> sameDistrict(ListingStore s, JsonObject h) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject other : s.houses) {
            if (other != h && ListingStore.onShelf(other) && other.get("AreaID").getAsLong() == h.get("AreaID").getAsLong()) {
                out.add(other);
            }
        }
        double price = h.get("Price").getAsDouble();
        out.sort(Comparator.comparingDouble(o -> Math.abs(o.get("Price").getAsDouble() - price)));
        return out;
    }

    static JsonObject houseRecommend(ListingStore s, Req r) {
        List<JsonObject> found = sameDistrict(s, house(s, r.rest));
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Results", s.houseItems(found, MemberRoutes.viewer(s, r)));
        o.addProperty("Total", found.size());
        return o;
    }

    static JsonObject reserveRecommend(ListingStore s, Req r) {
        JsonObject h = house(s, r.rest);
        String phone = null;
        for (JsonObject m : s.messages) {
            if (m.get("HFIDs").getAsJsonArray().contains(h.get("HFID"))) {
                phone = m.get("Phone").getAsString();
            }
        }
        JsonArray results = new JsonArray();
        for (JsonObject other : sameDistrict(s, h)) {
            JsonObject item = s.houseItem(other, null);
            boolean reserved = false;
            for (JsonObject m : s.messages) {
                reserved |= phone != null && m.get("Phone").getAsString().equals(phone)
                        && m.get("HFIDs").getAsJsonArray().contains(other.get("HFID"));
            }
            item.addProperty("ReserveSuccess", reserved);
            item.addProperty("Selected", false);
            results.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Results", results);
        return o;
    }

    static JsonObject areaRecommend(ListingStore s, Req r, boolean lowPrice) {
        String city = r.qs("Addr_CityID", "").trim();
        List<Integer> areas = ints(r.qlist("Addr_AreaID"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : s.houses) {
            if (ListingStore.onShelf(h) && (city.isEmpty() || h.get("CityID").getAsString().equalsIgnoreCase(city))
                    && (areas.isEmpty() || areas.contains(h.get("AreaID").getAsInt()))
                    && (!lowPrice || h.get("Price").getAsDouble() < h.get("RDPrice").getAsDouble())) {
                found.add(h);
            }
        }
        found.sort(lowPrice ? Comparator.comparingDouble(ListingStore::unitPrice) : houseOrder(s, 8));
        return housePage(s, r, found, false);
    }

    static JsonObject pois(ListingStore s, Req r, String category) {
        double lat = r.qd("Latitude");
        double lon = r.qd("Longitude");
        if (lat == 0 && lon == 0) {
            throw new ApiError(400, "009", "缺少座標");
        }
        Map<String, JsonObject> nearest = new TreeMap<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("POIs")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            int distance = (int) Math.round(ListingStore.metres(lat, lon,
                    p.get("Latitude").getAsDouble(), p.get("Longitude").getAsDouble()));
            p.addProperty("Distance", distance);
            if (category == null) {
                JsonObject best = nearest.get(p.get("Category").getAsString());
                if (distance <= POI_METRES && (best == null || best.get("Distance").getAsInt() > distance)) {
                    nearest.put(p.get("Category").getAsString(), p);
                }
            } else if (p.get("Category").equals(s.seed.getAsJsonObject("PoiTypes").get(category)) && distance <= POI_METRES) {
                found.add(p);
            }
        }
        if (category == null) {
            found.addAll(nearest.values());
        }
        found.sort(Comparator.comparingInt(p -> p.get("Distance").getAsInt()));
        JsonArray results = new JsonArray();
        found.forEach(results::add);
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Results", results);
        return o;
    }

    // ---- communities ----

    static JsonObject community(ListingStore s, long id) {
        JsonObject c = s.communityById.get(id);
        if (c == null) {
            throw new ApiError(404, "007", "查無此社區：" + id);
        }
        return c;
    }

    static JsonObject communityPage(ListingStore s, Req r, boolean countOnly) {
        String keyword = r.qs("Keyword", "").trim().toLowerCase(Locale.ROOT);
        List<Integer> types = ints(r.qlist("CaseTypes"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : s.communities) {
            String text = (c.get("Caption").getAsString() + " " + c.get("Address").getAsString() + " "
                    + s.districtName(c.get("AreaID").getAsLong())).toLowerCase(Locale.ROOT);
            if (inPlace(s, c, r) && (keyword.isEmpty() || text.contains(keyword))
                    && (types.isEmpty() || types.contains(c.get("BuildingType").getAsInt()))
                    && inRange(ListingStore.averageUnitPrice(c), r.ql("UnitPriceL", -1), r.ql("UnitPriceH", -1))
                    && inRange(ListingStore.buildAge(c), r.ql("BuildAgeL", -1), r.ql("BuildAgeH", -1))) {
                found.add(c);
            }
        }
        found.sort(communityOrder(s, (int) r.ql("Order", 0)));
        Long viewer = MemberRoutes.viewer(s, r);
        JsonArray results = new JsonArray();
        if (!countOnly) {
            page(found, r.ql("Start", 0), r.ql("Count", 25)).forEach(c -> results.add(s.communityItem(c, viewer)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Results", results);
        o.addProperty("Total", found.size());
        return o;
    }

    static Comparator<JsonObject> communityOrder(ListingStore s, int order) {
        Comparator<JsonObject> onSale = Comparator.comparing(c -> s.housesOfCommunity(c.get("ID").getAsLong()).stream()
                .map(h -> h.get("UpTime").getAsString()).max(String::compareTo).orElse(""));
        Comparator<JsonObject> count = Comparator.comparingInt(c -> s.housesOfCommunity(c.get("ID").getAsLong()).size());
        Comparator<JsonObject> square = Comparator.comparingDouble(c -> {
            String pin = s.communityItem(c, null).get("Pin").getAsString();
            return pin.isEmpty() ? 0 : Double.parseDouble(pin);
        });
        Comparator<JsonObject> age = Comparator.comparingDouble(ListingStore::buildAge);
        Comparator<JsonObject> unit = Comparator.comparingDouble(ListingStore::averageUnitPrice);
        switch (order) {
            case 1: return onSale;
            case 2: return onSale.reversed();
            case 3: return count;
            case 4: return count.reversed();
            case 5: return square;
            case 6: return square.reversed();
            case 7: return age.reversed();
            case 8: return age;
            case 9: return unit;
            case 10: return unit.reversed();
            default: return Comparator.comparingLong(c -> c.get("ID").getAsLong());
        }
    }

    static JsonObject communityDetail(ListingStore s, Req r) {
        JsonObject c = community(s, r.ql("id", 0));
        long id = c.get("ID").getAsLong();
        Long viewer = MemberRoutes.viewer(s, r);
        List<JsonObject> onSale = s.housesOfCommunity(id);
        JsonArray photos = new JsonArray();
        s.communityPhotos(c).forEach(url -> photos.add(obj("Description", str(c, "Caption"), "Url", url)));
        return obj("ID", id, "Address", str(c, "Address"), "Agent", s.agent(str(c, "AgentID")),
                "ArcType", str(c, "ArcType"), "Areas", s.districtName(c.get("AreaID").getAsLong()), "Artificer", "",
                "Basement", "", "BuildDate", str(c, "BuildDate"), "Builder", str(c, "Builder"), "Caption", str(c, "Caption"),
                "Constructer", str(c, "Builder"), "County", s.cityName(str(c, "CityID")),
                "Description", c.get("Description").deepCopy(), "District", s.districtName(c.get("AreaID").getAsLong()),
                "FloorHouse", str(c, "FloorHouse"), "FloorUp", str(c, "FloorUp"), "HouseOnSaleCount", onSale.size(),
                "HouseOnSale", s.houseItems(onSale, viewer), "Latitude", num(c, "Latitude"), "Longitude", num(c, "Longitude"),
                "ManageType", str(c, "ManageType"), "Photo", photos, "ShareLink", s.url("/community/" + id),
                "StaticMapUrl", s.url("/photos/map/c" + id + ".png"),
                "Subscribed", s.communityItem(c, viewer).get("Subscribed").getAsInt(),
                "TotalHouse", c.get("TotalHouse").getAsInt(), "UnitPrice", ListingStore.averageUnitPrice(c),
                "WallType", str(c, "WallType"));
    }

    /** A "yyyy-MM" date as the app reads dates: the ROC year (3 digits) and the month, "yyyMM". */
    static String roc(String date) {
        String[] ym = date.split("-");
        return String.format(Locale.ROOT, "%03d%s", Integer.parseInt(ym[0]) - 1911, ym[1]);
    }

    /** A "yyyy-MM" date as the app shows it: ROC year and month, "yyy/MM". */
    static String rocShown(String date) {
        String roc = roc(date);
        return roc.substring(0, 3) + "/" + roc.substring(3);
    }

    static JsonObject trendPoint(String date, double price) {
        String[] ym = date.split("-");
        return obj("Date", roc(date), "Year", Integer.parseInt(ym[0]) - 1911, "Month", Integer.parseInt(ym[1]),
                "PinPrice", Math.round(price * 100) / 100.0);
    }

    /** Adds each non-special trade's unit price to its month's [sum, count]. */
    static void addMonths(JsonObject c, Map<String, double[]> months) {
        for (JsonElement e : c.getAsJsonArray("Trades")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("Special").getAsBoolean()) {
                double[] sum = months.computeIfAbsent(t.get("Date").getAsString(), k -> new double[2]);
                sum[0] += ListingStore.tradeUnitPrice(t);
                sum[1]++;
            }
        }
    }

    /**
     * The chart's two lines run one point per month from the district's first to its last trade
     * month (the app pairs the lines by index and reads a price of 0 as a month without deals):
     * the community's monthly average unit price and the district's.
     */
    static JsonObject priceSummary(ListingStore s, Req r) {
        JsonObject c = community(s, r.ql("id", 0));
        List<JsonObject> trades = new ArrayList<>();
        c.getAsJsonArray("Trades").forEach(e -> {
            if (!e.getAsJsonObject().get("Special").getAsBoolean()) {
                trades.add(e.getAsJsonObject());
            }
        });
        trades.sort(Comparator.comparing(t -> t.get("Date").getAsString()));
        Map<String, double[]> own = new TreeMap<>();
        addMonths(c, own);
        // District line: the monthly average unit price of every community's trades in the district.
        Map<String, double[]> months = new TreeMap<>();
        for (JsonObject other : s.communities) {
            if (other.get("AreaID").getAsLong() == c.get("AreaID").getAsLong()) {
                addMonths(other, months);
            }
        }
        JsonArray building = new JsonArray();
        JsonArray district = new JsonArray();
        double low = Double.MAX_VALUE;
        double high = 0;
        if (!months.isEmpty()) {
            String first = ((TreeMap<String, double[]>) months).firstKey();
            String last = ((TreeMap<String, double[]>) months).lastKey();
            int year = Integer.parseInt(first.substring(0, 4));
            int month = Integer.parseInt(first.substring(5, 7));
            for (String date = first; date.compareTo(last) <= 0; ) {
                double[] b = own.get(date);
                double[] d = months.get(date);
                double bp = b == null ? 0 : b[0] / b[1];
                double dp = d == null ? 0 : d[0] / d[1];
                building.add(trendPoint(date, bp));
                district.add(trendPoint(date, dp));
                for (double p : new double[]{bp, dp}) {
                    if (p > 0) {
                        low = Math.min(low, p);
                        high = Math.max(high, p);
                    }
                }
                month = month == 12 ? 1 : month + 1;
                year = month == 1 ? year + 1 : year;
                date = String.format(Locale.ROOT, "%04d-%02d", year, month);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.addProperty("CaseType", c.get("ArcType").getAsString());
        o.add("Building", building);
        o.add("District", district);
        o.addProperty("Month", trades.size());
        if (!trades.isEmpty()) {
            JsonObject max = trades.stream().max(Comparator.comparingDouble(ListingStore::tradeUnitPrice)).get();
            JsonObject min = trades.stream().min(Comparator.comparingDouble(ListingStore::tradeUnitPrice)).get();
            JsonObject latest = trades.get(trades.size() - 1);
            o.addProperty("AverageDate", roc(trades.get(0).get("Date").getAsString()) + "~" + roc(latest.get("Date").getAsString()));
            o.addProperty("AverageUnitPrice", ListingStore.averageUnitPrice(c));
            o.addProperty("MaxDate", roc(max.get("Date").getAsString()));
            o.addProperty("MaxUnitPrice", ListingStore.tradeUnitPrice(max));
            o.addProperty("MinDate", roc(min.get("Date").getAsString()));
            o.addProperty("MinUnitPrice", ListingStore.tradeUnitPrice(min));
            o.addProperty("NewDate", roc(latest.get("Date").getAsString()));
            o.addProperty("NewUnitPrice", ListingStore.tradeUnitPrice(latest));
            o.add("Chart", obj("StartDate", building.get(0).getAsJsonObject().get("Date").getAsString(),
                    "EndDate", building.get(building.size() - 1).getAsJsonObject().get("Date").getAsString(),
                    "MaxUnitPrice", (int) Math.ceil(high), "MinUnitPrice", (int) Math.floor(low)));
        }
        return o;
    }

    static JsonObject trades(ListingStore s, Req r) {
        JsonObject c = community(s, r.ql("Id", 0));
        List<JsonObject> list = new ArrayList<>();
        c.getAsJsonArray("Trades").forEach(e -> list.add(e.getAsJsonObject()));
        Comparator<JsonObject> date = Comparator.comparing(t -> t.get("Date").getAsString());
        Comparator<JsonObject> price = Comparator.comparingDouble(t -> t.get("Price").getAsDouble());
        Comparator<JsonObject> unit = Comparator.comparingDouble(ListingStore::tradeUnitPrice);
        Comparator<JsonObject> age = Comparator.comparingDouble(t -> t.get("BuildingAge").getAsDouble());
        List<Comparator<JsonObject>> orders = List.of(date.reversed(), date.reversed(), date,
                price.reversed(), price, unit.reversed(), unit, age.reversed(), age);
        int order = (int) r.ql("Order", 1);
        list.sort(orders.get(order >= 1 && order <= 8 ? order : 0));
        JsonArray results = new JsonArray();
        page(list, r.ql("Start", 0), r.ql("Count", 25)).forEach(t -> results.add(s.tradeItem(t, c)));
        JsonObject o = new JsonObject();
        o.addProperty("BuildingName", c.get("Caption").getAsString());
        o.addProperty("Message", "");
        o.add("Results", results);
        o.addProperty("Total", list.size());
        return o;
    }

    static JsonObject doorplateAddresses(ListingStore s, Req r) {
        JsonObject c = community(s, r.ql("id", 0));
        Map<String, Boolean> addresses = new LinkedHashMap<>();
        c.getAsJsonArray("Trades").forEach(e -> addresses.put(e.getAsJsonObject().get("Address").getAsString(), true));
        JsonArray results = new JsonArray();
        addresses.keySet().stream().sorted().forEach(a -> {
            JsonObject item = new JsonObject();
            item.addProperty("Address", a);
            results.add(item);
        });
        JsonObject o = new JsonObject();
        o.add("Results", results);
        return o;
    }

    /** Deals at one address of the community, one doorplate entry per floor. */
    static JsonObject doorplateDeals(ListingStore s, Req r) {
        JsonObject c = community(s, r.ql("id", 0));
        String address = r.qs("address", "").trim();
        Map<String, JsonArray> floors = new TreeMap<>(Comparator.comparingInt(Integer::parseInt));
        for (JsonElement e : c.getAsJsonArray("Trades")) {
            JsonObject t = e.getAsJsonObject();
            if (!address.isEmpty() && !t.get("Address").getAsString().equals(address)) {
                continue;
            }
            double average = ListingStore.averageUnitPrice(c);
            JsonObject deal = obj("SID", t.get("SID").getAsLong(), "Date", rocShown(str(t, "Date")), "Floor", str(t, "Floor"),
                    "IsSpecialTrade", t.get("Special").getAsBoolean(), "TotalPrice", num(t, "Price"),
                    "PinPrice", ListingStore.tradeUnitPrice(t), "Percentage", average == 0 ? 0
                            : Math.round((ListingStore.tradeUnitPrice(t) - average) * 1000 / average) / 10.0);
            floors.computeIfAbsent(t.get("Floor").getAsString(), k -> new JsonArray()).add(deal);
        }
        JsonArray results = new JsonArray();
        floors.forEach((floor, deals) -> results.add(obj("No", floor + "樓", "DealCases", deals)));
        return obj("Results", results);
    }

    /** History of one doorplate: the deal with this SID (or the community's latest) and the others at the same address and floor. */
    static JsonObject doorplateDetail(ListingStore s, Req r) {
        long id = r.ql("id", 0);
        JsonObject deal = null;
        JsonObject owner = null;
        for (JsonObject c : s.communities) {
            for (JsonElement e : c.getAsJsonArray("Trades")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("SID").getAsLong() == id || (c.get("ID").getAsLong() == id && deal == null)) {
                    deal = t;
                    owner = c;
                }
            }
        }
        if (deal == null) {
            throw new ApiError(404, "007", "查無此成交：" + id);
        }
        JsonArray history = new JsonArray();
        for (JsonElement e : owner.getAsJsonArray("Trades")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "Address").equals(str(deal, "Address")) && str(t, "Floor").equals(str(deal, "Floor"))) {
                history.add(obj("SID", t.get("SID").getAsLong(), "BuildingAge", num(t, "BuildingAge"),
                        "ContractRecord", str(t, "DealType"), "Date", rocShown(str(t, "Date")), "DealNote", str(t, "DealNote"),
                        "ParkingText", "", "Price", num(t, "Price"), "PriceNote", "", "PriceRate", 0,
                        "RegArea", num(t, "RegArea"), "UnitPrice", ListingStore.tradeUnitPrice(t), "UnitPriceNote", ""));
            }
        }
        JsonArray zones = new JsonArray();
        zones.add(obj("PurposeName", "住家用", "Pin", num(deal, "RegArea"), "Percentage", 100));
        JsonObject part = obj("Count", 1, "Pin", num(deal, "RegArea"), "PurposeZones", zones, "ZoneList", new JsonArray());
        return obj("Address", str(deal, "Address"), "BuildingAge", num(deal, "BuildingAge"),
                "CaseTypeShow", str(owner, "ArcType"), "DealCaseUsePart", obj("BuildPart", part),
                "FloorShow", str(deal, "Floor") + "/" + str(deal, "TotalFloor") + "樓", "LoggingId", "L" + s.newId(),
                "Message", "", "PatternShow", "", "HistoryDeals", history);
    }

    static JsonObject communityRecommend(ListingStore s, Req r) {
        JsonObject c = community(s, r.ql("Id", 0));
        Long viewer = MemberRoutes.viewer(s, r);
        JsonArray buildings = new JsonArray();
        for (JsonObject other : s.communities) {
            if (other != c && other.get("AreaID").getAsLong() == c.get("AreaID").getAsLong()) {
                buildings.add(s.communityItem(other, viewer));
            }
        }
        List<JsonObject> cases = new ArrayList<>();
        for (JsonObject h : s.houses) {
            if (ListingStore.onShelf(h) && h.get("AreaID").getAsLong() == c.get("AreaID").getAsLong()
                    && h.get("CommunityID").getAsLong() != c.get("ID").getAsLong()) {
                cases.add(h);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Buildings", buildings);
        o.add("HouseCases", s.houseItems(cases, viewer));
        return o;
    }

    static JsonObject communityOnSale(ListingStore s, Req r) {
        JsonObject c = community(s, r.ql("ID", 0));
        List<JsonObject> list = s.housesOfCommunity(c.get("ID").getAsLong());
        list.sort(houseOrder(s, 14));
        JsonObject o = new JsonObject();
        o.addProperty("Message", "");
        o.add("Results", s.houseItems(page(list, r.ql("Start", 0), r.ql("Count", 25)), MemberRoutes.viewer(s, r)));
        o.addProperty("Total", list.size());
        return o;
    }
}
