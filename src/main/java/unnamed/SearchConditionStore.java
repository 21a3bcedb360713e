/*
 * Builds, normalizes, saves and loads search parameters. They are stored as Gson JSON in private
 * SharedPreferences under one of two keys: mode or type 2 selects the community key, and any other
 * value selects the general key. loadSearchParams falls back to createDefaultParams when nothing
 * parses, then fills map and school fields from the base city and area fields according to
 * searchDataUnit. The default and reset helpers change the given object and return it, with -1
 * marking an unset bound. A static list also holds the last events passed to setCachedEvents.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchConditionStore {

    /**
     * Shared across the process and null until setCachedEvents is called; the getter hands out the
     * live list itself.
     */
    public static List<InformationEventResultObject> cachedEvents;

    public static List<InformationEventResultObject> getCachedEvents() {
        return cachedEvents;
    }

    public static SearchParams createDefaultParams() {
        SearchParams params = new SearchParams();
        params.setSearchDataUnit(1);
        // Defaults fill the base location and its map counterpart, then resetToDefaults clears
        // every range filter.
        params.setCityID("0000");
        List<Integer> areaIDs = new ArrayList<>();
        areaIDs.add(0);
        params.setAreaIDs(areaIDs);
        params.setCityName("台北市");
        ArrayList<String> areaNames = new ArrayList<>();
        areaNames.add("全區");
        params.setAreaNames(areaNames);
        params.setMapCityId("0000");
        params.setMapAreaId(1);
        params.setMapCityName("台北市");
        params.setMapAreaName("中正區");
        resetToDefaults(params);
        return params;
    }

    public static SearchParams clearPriceFilter(SearchParams params) {
        // Clears only the price bounds and level; resetToDefaults does not touch level.
        params.setPriceL(-1);
        params.setPriceH(-1);
        params.setLevel(-1);
        return params;
    }

    public static SearchParams resetToDefaults(SearchParams params) {
        ArrayList<Integer> types = new ArrayList<Integer>();
        // Usage types reset to a single 0, feature and building types to empty lists, and floor
        // bounds and parking to 0 rather than -1.
        types.add(0);
        params.setUsageTypes(types);
        params.setPriceL(-1);
        params.setPriceH(-1);
        params.setStructureL(-1);
        params.setStructureH(-1);
        params.setFootageL(-1);
        params.setFootageH(-1);
        params.setParkingSpace(0);
        params.setAgeL(-1);
        params.setAgeH(-1);
        params.setUnitPriceL(-1);
        params.setUnitPriceH(-1);
        params.setFloorL(0);
        params.setFloorH(0);
        params.setFeatureTypes(new ArrayList<Integer>());
        params.setBuildingTypes(new ArrayList<Integer>());
        return params;
    }

    public static SearchParams loadSearchParams(
            @NonNull Context context,
            int mode
    ) {
        SharedPreferences preferences = context.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
        String firstCheckString = mode == 2
                ? preferences.getString("PREFERENCE_KEY_SEARCH_COMMUNITY_CONDITION", "")
                : preferences.getString("PREFERENCE_KEY__SEARCH_CONDITION", "");
        // Gson returns null for an empty string, so a missing preference leads to the defaults.
        SearchParams checkParam = new Gson().fromJson(firstCheckString, SearchParams.class);
        if(checkParam == null){
            return createDefaultParams();
        }
        String searchConditionString = mode == 2
                ? preferences.getString("PREFERENCE_KEY_SEARCH_COMMUNITY_CONDITION", "")
                : preferences.getString("PREFERENCE_KEY__SEARCH_CONDITION", "");
        // params is a second, separate parse of the same stored string.
        SearchParams params = new Gson().fromJson(searchConditionString, SearchParams.class);
        // Since && binds tighter than ||, unit 0 always overwrites the map city name, while unit 1
        // does so only when it is blank. Example: unit 0 with mapCityName "X" gets cityName.
        if (StringUtils.isBlank(params.getMapCityName()) && params.getSearchDataUnit() == 1 || params.getSearchDataUnit() == 0)
            params.setMapCityName(params.getCityName());
        // This tests mapCityId, which still holds its stored value because it is assigned only in
        // the next step; an empty areaIDs list skips the copy.
        if ((StringUtils.isBlank(params.getMapCityId()) && params.getSearchDataUnit() == 1 || params.getSearchDataUnit() == 0) && params.getAreaIDs().size() > 0)
            params.setMapAreaId(params.getAreaIDs().get(0));
        if (StringUtils.isBlank(params.getMapCityId()) && params.getSearchDataUnit() == 1 || params.getSearchDataUnit() == 0)
            params.setMapCityId(params.getCityID());
        // For units 0 and 1, empty area names become one entry: the stored areaName or the
        // all-districts resource string. The map area name copies areaName even when it is blank.
        if (params.getAreaNames().isEmpty() && (params.getSearchDataUnit() == 1 || params.getSearchDataUnit() == 0)) {
            ArrayList<String> areas = new ArrayList<>();
            areas.add(StringUtils.isNotBlank(params.getAreaName())
                    ? params.getAreaName()
                    : context.getString(R.string.search_by_all_district));
            params.setAreaNames(areas);
            params.setMapAreaName(params.getAreaName());
        }
        // An empty ID list becomes [0], matching the default params.
        if (params.getAreaIDs().isEmpty() && (params.getSearchDataUnit() == 1 || params.getSearchDataUnit() == 0)) {
            List<Integer> areaIDs = new ArrayList<>();
            areaIDs.add(0);
            params.setAreaIDs(areaIDs);
        }
        // Unit 3 fills any blank school fields from the base city and area.
        if (StringUtils.isBlank(params.getSchoolCityName()) && params.getSearchDataUnit() == 3)
            params.setSchoolCityName(params.getCityName());
        if (StringUtils.isBlank(params.getSchoolAreaName()) && params.getSearchDataUnit() == 3)
            params.setSchoolAreaName(params.getAreaName());
        if (StringUtils.isBlank(params.getSchoolCityId()) && params.getSearchDataUnit() == 3)
            params.setSchoolCityId(params.getCityID());
        return params;
    }

    public static void saveSearchParams(@NonNull Context context, SearchParams params) {
        // Always writes under the general key, because type 0 is not 2.
        saveSearchParamsForType(context, params, 0);
    }

    public static void saveSearchParamsForType(Context context, SearchParams params, int type) {
        // apply() writes to disk in the background, but later reads through the same preferences
        // see the new value at once.
        context.getSharedPreferences(
                "PREFERENCE_NAME_SYVATIX",
                Context.MODE_PRIVATE
        ).edit()
                .putString(type == 2
                        ? "PREFERENCE_KEY_SEARCH_COMMUNITY_CONDITION"
                        : "PREFERENCE_KEY__SEARCH_CONDITION",
                        new Gson().toJson(params))
                .apply();
    }

    public static void setCachedEvents(List<InformationEventResultObject> events) {
        // Copies into a new list, so later changes to the caller's list do not reach the cache.
        cachedEvents = new ArrayList<>();
        cachedEvents.addAll(events);
    }
}
