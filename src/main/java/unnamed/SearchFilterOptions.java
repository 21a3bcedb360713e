/*
 * Static lookup tables for the search filters. Each option map turns a display label into the
 * numeric code sent with a search, and several also get a reverse map from code to label, built in
 * the same static block. The minimum and maximum lists share values, but the open-ended choice,
 * stored as -1, comes first in minimum lists and last in maximum lists. Most maps are
 * LinkedHashMaps, so iterating them yields the choices in the order they are put. The menu maps
 * translate menu item resource ids into sort codes or analytics event names.
 */
package unnamed;

import com.syvatix.buyapp.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SearchFilterOptions {

    /**
     * Declared as HashMap but built as LinkedHashMap, so callers that iterate it see entries in
     * the order they are put below, with the open minimum -1 first.
     */
    public static final HashMap<String, Integer> roomCounts = new LinkedHashMap<>();
    static {
        // -1 is the code for no lower bound. Each room entry maps to its own count.
        roomCounts.put("最少", -1);
        roomCounts.put("1房", 1);
        roomCounts.put("2房", 2);
        roomCounts.put("3房", 3);
        roomCounts.put("4房", 4);
        roomCounts.put("5房", 5);
    }

    /**
     * Mirrors roomCounts for the upper bound, with the open choice -1 placed last.
     */
    public static final HashMap<String, Integer> maxRoomCounts = new LinkedHashMap<>();
    static {
        maxRoomCounts.put("1房", 1);
        maxRoomCounts.put("2房", 2);
        maxRoomCounts.put("3房", 3);
        maxRoomCounts.put("4房", 4);
        maxRoomCounts.put("5房", 5);
        maxRoomCounts.put("最多", -1);
    }

    /**
     * Each area code is the number in its label, so the 20 label maps to 20.
     */
    public static final HashMap<String, Integer> areaMinOptions = new LinkedHashMap<>();
    static {
        areaMinOptions.put("最小", -1);
        areaMinOptions.put("10坪", 10);
        areaMinOptions.put("20坪", 20);
        areaMinOptions.put("30坪", 30);
        areaMinOptions.put("40坪", 40);
        areaMinOptions.put("50坪", 50);
    }

    public static final HashMap<String, Integer> areaMaxOptions = new LinkedHashMap<>();
    static {
        areaMaxOptions.put("10坪", 10);
        areaMaxOptions.put("20坪", 20);
        areaMaxOptions.put("30坪", 30);
        areaMaxOptions.put("40坪", 40);
        areaMaxOptions.put("50坪", 50);
        areaMaxOptions.put("最大", -1);
    }

    public static final HashMap<String, Integer> ageMinOptions = new LinkedHashMap<>();
    static {
        // The first entry, -1, leaves the lower age bound open.
        ageMinOptions.put("最新", -1);
        ageMinOptions.put("5年", 5);
        ageMinOptions.put("10年", 10);
        ageMinOptions.put("20年", 20);
        ageMinOptions.put("30年", 30);
        ageMinOptions.put("40年", 40);
    }

    public static final HashMap<String, Integer> ageMaxOptions = new LinkedHashMap<>();
    static {
        ageMaxOptions.put("5年", 5);
        ageMaxOptions.put("10年", 10);
        ageMaxOptions.put("20年", 20);
        ageMaxOptions.put("30年", 30);
        ageMaxOptions.put("40年", 40);
        // -1, placed last, leaves the upper age bound open.
        ageMaxOptions.put("最舊", -1);
    }

    /**
     * Each price code is the number in its label, so the 30 label maps to 30.
     */
    public static final HashMap<String, Integer> priceMinOptions = new LinkedHashMap<>();
    static {
        priceMinOptions.put("最低", -1);
        priceMinOptions.put("30萬", 30);
        priceMinOptions.put("40萬", 40);
        priceMinOptions.put("50萬", 50);
        priceMinOptions.put("60萬", 60);
        priceMinOptions.put("70萬", 70);
    }

    public static final HashMap<String, Integer> priceMaxOptions = new LinkedHashMap<>();
    static {
        priceMaxOptions.put("30萬", 30);
        priceMaxOptions.put("40萬", 40);
        priceMaxOptions.put("50萬", 50);
        priceMaxOptions.put("60萬", 60);
        priceMaxOptions.put("70萬", 70);
        priceMaxOptions.put("最高", -1);
    }

    // 型態
    public static final HashMap<String, Integer> houseTypeOptions = new LinkedHashMap<>();
    /**
     * A plain HashMap, unlike the other reverse maps, so iterating it does not follow the order of
     * houseTypeOptions. Lookups by code are unaffected.
     */
    public static final HashMap<Integer, String> houseTypeLabelsById = new HashMap<>();

    static {
        houseTypeOptions.put("電梯大樓", 1);
        houseTypeOptions.put("無電梯公寓", 2);
        houseTypeOptions.put("別墅", 3);
        houseTypeOptions.put("透天厝", 4);
        houseTypeOptions.put("套房", 5);

        // The reverse map is filled from the forward map after all puts. The codes here are
        // unique, so no label is lost. A repeated code would keep only the last label seen.
        for (Map.Entry<String, Integer> entry : houseTypeOptions.entrySet()) {
            houseTypeLabelsById.put(entry.getValue(), entry.getKey());
        }
    }

    // 用途
    public static final HashMap<String, Integer> usageOptions = new LinkedHashMap<>();
    public static final HashMap<Integer, String> usageLabelsById = new LinkedHashMap<>();

    static {
        // For usage, 0 is the unrestricted choice, unlike the -1 used by the range lists.
        usageOptions.put("不限", 0);
        usageOptions.put("住宅", 1);
        usageOptions.put("店面", 2);
        usageOptions.put("辦公室", 3);
        usageOptions.put("廠房", 4);
        usageOptions.put("停車場", 5);
        usageOptions.put("農舍", 7);
        usageOptions.put("倉庫", 8);
        // Put after code 8, so iteration lists this choice second to last instead of in code
        // order. Code 6 still maps back to it in usageLabelsById.
        usageOptions.put("土地", 6);
        usageOptions.put("其他", 9);

        // Filled in forward-map order, so usageLabelsById also iterates in display order, not
        // ascending code order.
        for (Map.Entry<String, Integer> entry : usageOptions.entrySet()) {
            usageLabelsById.put(entry.getValue(), entry.getKey());
        }
    }

    // 物件
    public static final HashMap<String, Integer> listingTypeOptions = new LinkedHashMap<>();
    public static final HashMap<Integer, String> listingTypeLabelsById = new LinkedHashMap<>();

    static {
        // The codes are not consecutive, and the first listed has the highest code. Display order
        // follows insertion, not code.
        listingTypeOptions.put("實境找房", 7);
        listingTypeOptions.put("降價屋", 1);
        listingTypeOptions.put("新上架", 2);
        listingTypeOptions.put("屋主自刊", 5);

        for (Map.Entry<String, Integer> entry : listingTypeOptions.entrySet()) {
            listingTypeLabelsById.put(entry.getValue(), entry.getKey());
        }
    }

    // 車位
    public static final HashMap<String, Integer> parkingOptions = new LinkedHashMap<>();
    public static final HashMap<Integer, String> parkingLabelsById = new LinkedHashMap<>();

    static {
        // 0 means no parking filter, while 1 and 2 select listings with or without parking.
        parkingOptions.put("不限", 0);
        parkingOptions.put("有", 1);
        parkingOptions.put("無", 2);

        for (Map.Entry<String, Integer> entry : parkingOptions.entrySet()) {
            parkingLabelsById.put(entry.getValue(), entry.getKey());
        }
    }

    // 價差
    public static final HashMap<String, Integer> priceRangeOptions = new LinkedHashMap<>();
    public static final HashMap<Integer, String> priceRangeLabelsById = new LinkedHashMap<>();

    static {
        // -1 means any price difference. Each other code is a lower bound equal to the number in
        // its label.
        priceRangeOptions.put("價差不限", -1);
        priceRangeOptions.put("5萬以上", 5);
        priceRangeOptions.put("10萬以上", 10);
        priceRangeOptions.put("15萬以上", 15);
        priceRangeOptions.put("20萬以上", 20);

        for (Map.Entry<String, Integer> entry : priceRangeOptions.entrySet()) {
            priceRangeLabelsById.put(entry.getValue(), entry.getKey());
        }
    }

    // 建物型態
    public static final HashMap<String, Integer> buildingTypeOptions = new LinkedHashMap<>();
    public static final HashMap<Integer, String> buildingTypeLabelsById = new LinkedHashMap<>();

    static {
        buildingTypeOptions.put("大樓", 1);
        buildingTypeOptions.put("華廈", 2);
        buildingTypeOptions.put("公寓", 3);
        // This label also appears in houseTypeOptions but maps to a different code, 4 here versus
        // 3 there, so the two tables are separate code spaces.
        buildingTypeOptions.put("別墅", 4);

        for (Map.Entry<String, Integer> entry : buildingTypeOptions.entrySet()) {
            buildingTypeLabelsById.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Not final, so the map reference can be replaced. Keys are menu resource ids and values are
     * the sort codes for a house search. The codes do not follow menu order: the reduction-rate
     * item maps to 17.
     */
    public static  HashMap<Integer, Integer> houseSortMenuToOption = new HashMap<>();
    static {
        houseSortMenuToOption.put(R.id.menu_house_default, 0);
        houseSortMenuToOption.put(R.id.menu_house_price_asc, 1);
        houseSortMenuToOption.put(R.id.menu_house_price_desc, 2);
        houseSortMenuToOption.put(R.id.menu_house_ground_price_asc, 3);
        houseSortMenuToOption.put(R.id.menu_house_ground_price_desc, 4);
        houseSortMenuToOption.put(R.id.menu_house_reduction_rate_desc, 17);
        houseSortMenuToOption.put(R.id.menu_house_ground_asc, 5);
        houseSortMenuToOption.put(R.id.menu_house_ground_desc, 6);
        houseSortMenuToOption.put(R.id.menu_house_launched_date_desc, 16);
        houseSortMenuToOption.put(R.id.menu_house_refresh_time_desc, 14);
        houseSortMenuToOption.put(R.id.menu_house_refresh_time_asc, 13);
        houseSortMenuToOption.put(R.id.menu_house_popular_desc, 8);
    }

    /**
     * Only some sort items have an event name. The default, reduction-rate, launch-date and
     * refresh-time items are absent, so get returns null for them.
     */
    public static HashMap<Integer, String> houseSortTrackingNames = new HashMap<>();
    static {
        houseSortTrackingNames.put(R.id.menu_house_price_asc, "search_listing_rank_by_price_low_to_high");
        houseSortTrackingNames.put(R.id.menu_house_price_desc, "search_listing_rank_by_price_high_to_low");
        houseSortTrackingNames.put(R.id.menu_house_ground_price_asc, "search_listing_rank_by_unit_price_low_to_high");
        houseSortTrackingNames.put(R.id.menu_house_ground_price_desc, "search_listing_rank_by_unit_price_high_to_low");
        houseSortTrackingNames.put(R.id.menu_house_ground_asc, "search_listing_rank_by_square_small_to_big");
        houseSortTrackingNames.put(R.id.menu_house_ground_desc, "search_listing_rank_by_square_big_to_small");
        houseSortTrackingNames.put(R.id.menu_house_popular_desc, "search_listing_rank_by_view_high_to_low");
    }

    /**
     * For the age pair, the desc item maps to 7 and the asc item to 8, the reverse of the
     * asc-then-desc numbering the other pairs use.
     */
    public static  HashMap<Integer, Integer> communitySortMenuToOption = new HashMap<>();
    static {
        communitySortMenuToOption.put(R.id.menu_community_default, 0);
        communitySortMenuToOption.put(R.id.menu_community_on_sale_count_asc, 1);
        communitySortMenuToOption.put(R.id.menu_community_on_sale_count_desc, 2);
        communitySortMenuToOption.put(R.id.menu_community_house_count_asc, 3);
        communitySortMenuToOption.put(R.id.menu_community_house_count_desc, 4);
        communitySortMenuToOption.put(R.id.menu_community_house_square_asc, 5);
        communitySortMenuToOption.put(R.id.menu_community_house_square_desc, 6);
        communitySortMenuToOption.put(R.id.menu_community_house_age_desc, 7);
        communitySortMenuToOption.put(R.id.menu_community_house_age_asc, 8);
        communitySortMenuToOption.put(R.id.menu_community_average_price_asc, 9);
        communitySortMenuToOption.put(R.id.menu_community_average_price_desc, 10);
    }

    /**
     * Covers every community sort item except the default, which has no entry and yields null from
     * get.
     */
    public static HashMap<Integer, String> communitySortTrackingNames = new HashMap<>();
    static {
        communitySortTrackingNames.put(R.id.menu_community_on_sale_count_asc, "community_list_rank_by_sale_low_to_high");
        communitySortTrackingNames.put(R.id.menu_community_on_sale_count_desc, "community_list_rank_by_sale_high_to_low");
        communitySortTrackingNames.put(R.id.menu_community_house_count_asc, "community_list_rank_by_household_low_to_high");
        communitySortTrackingNames.put(R.id.menu_community_house_count_desc, "community_list_rank_by_household_high_to_low");
        communitySortTrackingNames.put(R.id.menu_community_house_square_asc, "community_list_rank_by_square_low_to_high");
        communitySortTrackingNames.put(R.id.menu_community_house_square_desc, "community_list_rank_by_square_high_to_low");
        communitySortTrackingNames.put(R.id.menu_community_house_age_asc, "community_list_rank_by_age_old_to_new");
        communitySortTrackingNames.put(R.id.menu_community_house_age_desc, "community_list_rank_by_age_new_to_old");
        communitySortTrackingNames.put(R.id.menu_community_average_price_asc, "community_list_rank_by_unit_price_low_to_high");
        communitySortTrackingNames.put(R.id.menu_community_average_price_desc, "community_list_rank_by_unit_price_high_to_low");
    }

    /**
     * Keyed by main-menu button ids. A button not listed here yields null from get.
     */
    public static HashMap<Integer, String> mainMenuTrackingNames = new HashMap<>();
    static {
        mainMenuTrackingNames.put(R.id.button_search, "MAIN_MENU_SEARCH");
        mainMenuTrackingNames.put(R.id.button_discount, "MAIN_MENU_DISCOUNT");
        mainMenuTrackingNames.put(R.id.button_community, "MAIN_MENU_COMMUNITY");
    }

    public static String[] cityNames = {"台北", "桃園", "台中", "高雄"};

    /**
     * Uses the market URI scheme, which Android hands to an installed app store.
     */
    public static String playStoreUrl = "market://details?id=com.example.app";
}
