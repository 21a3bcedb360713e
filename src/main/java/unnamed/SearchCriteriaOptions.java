/*
 * Turns the label-to-value maps of SearchFilterOptions into the arrays and maps the criteria
 * editor indexes. All of them are computed once, when the class is first loaded. labels and
 * positions walk the same map in its iteration order, so label i and picker position i refer to
 * the same entry. The value maps are the same objects as in SearchFilterOptions, not copies.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Option tables of the criteria editor, built from the filter tables in SearchFilterOptions:
 * button criteria get their labels in display order plus the label-to-value map; wheel-picker
 * criteria get maps from the 0-based picker position to the value (-1 = open end).
 */
public class SearchCriteriaOptions {

    public static final String[] buildingTypeLabels = labels(SearchFilterOptions.houseTypeOptions);
    /**
     * Same HashMap instance as the source: a put through either name changes both, while the label
     * array built above does not follow.
     */
    public static final HashMap<String, Integer> buildingTypeValues = SearchFilterOptions.houseTypeOptions;

    public static final String[] communityBuildingTypeLabels = labels(SearchFilterOptions.buildingTypeOptions);
    public static final HashMap<String, Integer> communityBuildingTypeValues = SearchFilterOptions.buildingTypeOptions;

    // "不限" comes first, which SearchCriteriaConditionView.selectButton relies on.
    public static final String[] usageTypeLabels = labels(SearchFilterOptions.usageOptions);
    public static final HashMap<String, Integer> usageTypeValues = SearchFilterOptions.usageOptions;

    public static final String[] featureTypeLabels = labels(SearchFilterOptions.listingTypeOptions);
    public static final HashMap<String, Integer> featureTypeValues = SearchFilterOptions.listingTypeOptions;

    public static final String[] parkingSpaceLabels = labels(SearchFilterOptions.parkingOptions);
    public static final HashMap<String, Integer> parkingSpaceValues = SearchFilterOptions.parkingOptions;

    public static final String[] levelLabels = labels(SearchFilterOptions.priceRangeOptions);
    public static final HashMap<String, Integer> levelValues = SearchFilterOptions.priceRangeOptions;

    /**
     * Low and high pickers have separate tables, so position n of the low picker and position n of
     * the high picker may stand for different values.
     */
    public static final HashMap<Integer, Integer> footageLowOptions = positions(SearchFilterOptions.areaMinOptions);
    public static final HashMap<Integer, Integer> footageHighOptions = positions(SearchFilterOptions.areaMaxOptions);

    public static final HashMap<Integer, Integer> structureLowOptions = positions(SearchFilterOptions.roomCounts);
    public static final HashMap<Integer, Integer> structureHighOptions = positions(SearchFilterOptions.maxRoomCounts);

    public static final HashMap<Integer, Integer> ageLowOptions = positions(SearchFilterOptions.ageMinOptions);
    public static final HashMap<Integer, Integer> ageHighOptions = positions(SearchFilterOptions.ageMaxOptions);

    public static final HashMap<Integer, Integer> unitPriceLowOptions = positions(SearchFilterOptions.priceMinOptions);
    public static final HashMap<Integer, Integer> unitPriceHighOptions = positions(SearchFilterOptions.priceMaxOptions);

    public static String[] labels(HashMap<String, Integer> options) {
        // Keys come out in the map's iteration order; an empty map gives an empty array.
        return options.keySet().toArray(new String[0]);
    }

    public static HashMap<Integer, Integer> positions(HashMap<String, Integer> options) {
        HashMap<Integer, Integer> result = new HashMap<>();
        int position = 0;
        for (Map.Entry<String, Integer> entry : options.entrySet()) {
            // Example: a map iterating A→10, B→20, C→-1 gives {0→10, 1→20, 2→-1}, and labels on
            // the same map gives [A, B, C]. Positions and labels therefore line up as long as the
            // map is not changed between the two walks.
            result.put(position++, entry.getValue());
        }
        return result;
    }
}
