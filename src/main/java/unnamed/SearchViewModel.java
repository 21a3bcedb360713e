/*
 * Holds the state of a search filter screen and turns it into a SearchParams value. The numeric
 * ranges for footage, age and floor arrive as text in LiveData fields and are parsed into int
 * bounds only when buildCriteria runs. The building, usage and feature groups are Integer lists in
 * which a lone 0 stands for every choice, paired with per-option Boolean LiveData for the views.
 * addFilter and removeFilter edit those lists by group number, and the reset methods restore the
 * starting state. buildCriteria then copies everything into the SearchParams held by searchParams,
 * which setSearchParams must have filled first.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SearchViewModel extends BaseViewModel {

    @Override
    public boolean compareItems(@NonNull Object oldItem, @NonNull Object newItem) {
        return false;
    }

    @Override
    public boolean compareContents(@NonNull Object oldItem, @NonNull Object newItem) {
        return false;
    }

    /**
     * Parsed footage bounds; -1 marks a side whose text was empty. Both are rewritten on every
     * buildCriteria call.
     */
    public int footageLow = -1;
    public int footageHigh = -1;
    public MutableLiveData<String> footageHighText;
    public MutableLiveData<String> footageLowText;
    /**
     * Selected building type codes. The list [0] means no narrowing, and addFilter replaces that 0
     * with the first real code added.
     */
    public ArrayList<Integer> buildingTypes = new ArrayList<>();

    /**
     * Check states for the views. Code in this class writes only buildingAll; building1 to
     * building5 are set only in the constructor and are otherwise left to the views through their
     * getters.
     */
    public MutableLiveData<Boolean> buildingAll;
    public MutableLiveData<Boolean> building1;
    public MutableLiveData<Boolean> building2;
    public MutableLiveData<Boolean> building3;
    public MutableLiveData<Boolean> building4;
    public MutableLiveData<Boolean> building5;

    /**
     * Single chosen parking code, replaced by addFilter group 2; resetParkingSpace puts it back to
     * 0.
     */
    public int parkingSpace = 0;

    public MutableLiveData<Boolean> parkingAll;
    public MutableLiveData<Boolean> parking1;
    public MutableLiveData<Boolean> parking2;

    /**
     * Selected usage codes, following the same [0] rule as buildingTypes.
     */
    public ArrayList<Integer> usageTypes = new ArrayList<>();

    public MutableLiveData<Boolean> usageAll;
    public MutableLiveData<Boolean> usage1;
    public MutableLiveData<Boolean> usage2;
    public MutableLiveData<Boolean> usage3;
    public MutableLiveData<Boolean> usage4;
    public MutableLiveData<Boolean> usage5;
    public MutableLiveData<Boolean> usage6;
    public MutableLiveData<Boolean> usage7;
    public MutableLiveData<Boolean> usage8;
    public MutableLiveData<Boolean> usage9;
    /**
     * Parsed age bounds; -1 marks a side whose text was empty.
     */
    public int ageLow = -1;
    public int ageHigh = -1;
    public MutableLiveData<String> ageLowText;
    public MutableLiveData<String> ageHighText;
    /**
     * Floor bounds use 0 rather than -1 for an empty side, both in buildCriteria and in
     * resetFloorRange.
     */
    public int floorLow = 0;
    public int floorHigh = 0;
    public MutableLiveData<String> floorLowText;
    public MutableLiveData<String> floorHighText;


    public MutableLiveData<Boolean> featureAll;
    public MutableLiveData<Boolean> feature1;
    public MutableLiveData<Boolean> feature2;
    public MutableLiveData<Boolean> feature3;
    public MutableLiveData<Boolean> feature4;
    public MutableLiveData<Boolean> feature5;

    /**
     * Selected feature codes, following the same [0] rule as buildingTypes.
     */
    public ArrayList<Integer> featureTypes = new ArrayList<>();

    /**
     * Holds the SearchParams that buildCriteria edits. The constructor leaves it without a value,
     * so setSearchParams must run before buildCriteria.
     */
    public MutableLiveData<SearchParams> searchParams;

    public SearchViewModel(@NonNull Application application) {
        super(application);

        searchParams = new MutableLiveData<>();

        // The text holders start with no value. buildCriteria calls isEmpty on each of them, so
        // every one must be set first, for example by resetAll or by a bound view.
        footageLowText = new MutableLiveData<>();
        footageHighText = new MutableLiveData<>();

        //All in def
        buildingAll = new MutableLiveData<>(true);
        building1 = new MutableLiveData<>(false);
        building2 = new MutableLiveData<>(false);
        building3 = new MutableLiveData<>(false);
        building4 = new MutableLiveData<>(false);
        building5 = new MutableLiveData<>(false);

        //All in def
        parkingAll = new MutableLiveData<>(true);
        parking1 = new MutableLiveData<>(false);
        parking2 = new MutableLiveData<>(false);

        //1st in def
        usageAll = new MutableLiveData<>(false);
        // The usage group starts with usage1 checked and usageAll unchecked, while usageTypes
        // still starts as [0].
        usage1 = new MutableLiveData<>(true);
        usage2 = new MutableLiveData<>(false);
        usage3 = new MutableLiveData<>(false);
        usage4 = new MutableLiveData<>(false);
        usage5 = new MutableLiveData<>(false);
        usage6 = new MutableLiveData<>(false);
        usage7 = new MutableLiveData<>(false);
        usage8 = new MutableLiveData<>(false);
        usage9 = new MutableLiveData<>(false);

        ageLowText = new MutableLiveData<>();
        ageHighText = new MutableLiveData<>();

        floorLowText = new MutableLiveData<>();
        floorHighText = new MutableLiveData<>();

        //All in def
        featureAll = new MutableLiveData<>(true);
        feature1 = new MutableLiveData<>(false);
        feature2 = new MutableLiveData<>(false);
        feature3 = new MutableLiveData<>(false);
        feature4 = new MutableLiveData<>(false);
        feature5 = new MutableLiveData<>(false);

        //Initialize default
        buildingTypes.add(0);
        // Each type list starts as [0], the all-choices marker that addFilter and the reset
        // methods work with.
        usageTypes.add(0);
        featureTypes.add(0);
    }

    /**
     * Parses each text range into its int fields, then writes those bounds, the three lists and
     * the parking code into the held SearchParams and sets it back. A non-empty text must be
     * numeric, or Integer.parseInt throws NumberFormatException. Example: footage texts "" and
     * "120" give footageLow -1 and footageHigh 120.
     */
    public void buildCriteria() {

        SearchParams sp = searchParams.getValue();

        // When both sides are filled, parseFootageRange also orders the pair, so "200" and "50"
        // become low 50 and high 200. When only one side is filled, that side is parsed and the
        // other gets -1.
        if (!footageLowText.getValue().isEmpty() && !footageHighText.getValue().isEmpty()) {
            parseFootageRange();
        } else if (!footageLowText.getValue().isEmpty() && footageHighText.getValue().isEmpty()) {
            footageLow = Integer.parseInt(footageLowText.getValue());
            footageHigh = -1;
        } else if (footageLowText.getValue().isEmpty() && !footageHighText.getValue().isEmpty()) {
            footageLow = -1;
            footageHigh = Integer.parseInt(footageHighText.getValue());
        } else if (footageLowText.getValue().isEmpty() && footageHighText.getValue().isEmpty()) {
            footageLow = -1;
            footageHigh = -1;
        }

        sp.setFootageL(footageLow);
        sp.setFootageH(footageHigh);

        sp.setBuildingTypes(buildingTypes);

        sp.setParkingSpace(parkingSpace);

        sp.setUsageTypes(usageTypes);

        if (!ageLowText.getValue().isEmpty() && !ageHighText.getValue().isEmpty()) {
            parseAgeRange();
        } else if (!ageLowText.getValue().isEmpty() && ageHighText.getValue().isEmpty()) {
            ageLow = Integer.parseInt(ageLowText.getValue());
            ageHigh = -1;
        } else if (ageLowText.getValue().isEmpty() && !ageHighText.getValue().isEmpty()) {
            ageLow = -1;
            ageHigh = Integer.parseInt(ageHighText.getValue());
        } else if (ageLowText.getValue().isEmpty() && ageHighText.getValue().isEmpty()) {
            ageLow = -1;
            ageHigh = -1;
        }

        sp.setAgeL(ageLow);
        sp.setAgeH(ageHigh);

        // Floor follows the same four cases, but an empty side gets 0.
        if (!floorLowText.getValue().isEmpty() && !floorHighText.getValue().isEmpty()) {
            parseFloorRange();
        } else if (!floorLowText.getValue().isEmpty() && floorHighText.getValue().isEmpty()) {
            floorLow = Integer.parseInt(floorLowText.getValue());
            floorHigh = 0;
        } else if (floorLowText.getValue().isEmpty() && !floorHighText.getValue().isEmpty()) {
            floorLow = 0;
            floorHigh = Integer.parseInt(floorHighText.getValue());
        } else if (floorLowText.getValue().isEmpty() && floorHighText.getValue().isEmpty()) {
            floorLow = 0;
            floorHigh = 0;
        }

        sp.setFloorL(floorLow);
        sp.setFloorH(floorHigh);

        sp.setFeatureTypes(featureTypes);

        // sp is the object already held. setValue still dispatches it to active observers and, as
        // with any LiveData setValue, must be called on the main thread.
        searchParams.setValue(sp);

    }

    /**
     * Groups 1, 3 and 6 drop every occurrence of filterType from the building, usage or feature
     * list and set that group's all flag when the list ends up empty. Group 2 sets parkingAll only
     * when filterType equals the current parkingSpace, and it leaves parkingSpace itself
     * unchanged. Any other group number does nothing.
     */
    public void removeFilter(int groupType, int filterType) {

        switch(groupType) {

            case 1: // building types

                // An explicit Iterator is used because removing from an ArrayList inside a
                // for-each loop throws ConcurrentModificationException.
                Iterator<Integer> iter1 = buildingTypes.iterator();

                while (iter1.hasNext()) {
                    int curr = iter1.next();
                    if (curr == filterType) {
                        iter1.remove();
                    }
                }

                if (buildingTypes.isEmpty()) {
                    buildingAll.setValue(true);
                }

                break;

            case 2: // parking space


                if (parkingSpace == filterType) {
                    parkingAll.setValue(true);
                }

                break;

            case 3: // usage types

                Iterator<Integer> iter2 = usageTypes.iterator();

                while (iter2.hasNext()) {
                    int curr = iter2.next();
                    if (curr == filterType) {
                        iter2.remove();
                    }
                }

                if (usageTypes.isEmpty()) {
                    usageAll.setValue(true);
                }

                break;

            case 6: // feature types

                Iterator<Integer> iter3 = featureTypes.iterator();

                while (iter3.hasNext()) {
                    int curr = iter3.next();
                    if (curr == filterType) {
                        iter3.remove();
                    }
                }

                if (featureTypes.isEmpty()) {
                    featureAll.setValue(true);
                }
                break;

        }
    }

    /**
     * Runs every per-group reset. Text fields become empty strings, the bounds return to their
     * empty-side values, the lists return to [0] and every all flag is set. The numbered option
     * flags and searchParams are not touched.
     */
    public void resetAll() {
        resetFootageRange();
        resetBuildingTypes();
        resetParkingSpace();
        resetUsageTypes();
        resetAgeRange();
        resetFloorRange();
        resetFeatureTypes();
    }

    /**
     * Clearing and then adding 0 leaves [0] rather than an empty list, which is the state
     * addFilter checks with get(0).
     */
    public void resetBuildingTypes() {
        buildingAll.setValue(true);
        buildingTypes.clear();
        buildingTypes.add(0);
    }

    /**
     * Empty strings rather than no value, so a later buildCriteria can call isEmpty on them.
     */
    public void resetAgeRange() {
        ageLowText.setValue("");
        ageHighText.setValue("");
        ageLow = -1;
        ageHigh = -1;
    }

    /**
     * Floor resets to 0, matching the empty-side value that buildCriteria uses for floors.
     */
    public void resetFloorRange() {
        floorLowText.setValue("");
        floorHighText.setValue("");
        floorLow = 0;
        floorHigh = 0;
    }

    public void resetFootageRange() {
        footageLowText.setValue("");
        footageHighText.setValue("");
        footageLow = -1;
        footageHigh = -1;
    }

    public void resetFeatureTypes() {
        featureAll.setValue(true);
        featureTypes.clear();
        featureTypes.add(0);
    }

    public void resetParkingSpace() {
        parkingAll.setValue(true);
        parkingSpace = 0;
    }

    public void resetUsageTypes() {
        usageAll.setValue(true);
        usageTypes.clear();
        usageTypes.add(0);
    }

    /**
     * Parses both age texts and stores them in ascending order, so "30" and "10" give ageLow 10
     * and ageHigh 30. buildCriteria calls it only when both texts are non-empty, because both are
     * parsed first and Integer.parseInt throws NumberFormatException on an empty string.
     */
    public final void parseAgeRange() {
        String lowText = ageLowText.getValue();
        String highText = ageHighText.getValue();

        int low = Integer.parseInt(lowText);
        int high = Integer.parseInt(highText);

        if (!lowText.isEmpty() && !highText.isEmpty()) {
            // Swap so the lower bound always holds the smaller number; equal values pass through
            // unchanged.
            if (low > high) {
                ageLow = high;
                ageHigh = low;
            } else {
                ageLow = low;
                ageHigh = high;
            }
        } else {
            ageLow = (lowText.isEmpty()) ? -1 : low;
            ageHigh = (highText.isEmpty()) ? -1 : high;
        }
    }

    /**
     * Same ordering rule as parseAgeRange, applied to floors, so "5" and "2" give floorLow 2 and
     * floorHigh 5.
     */
    public final void parseFloorRange() {
        String lowText = floorLowText.getValue();
        String highText = floorHighText.getValue();

        int low = Integer.parseInt(lowText);
        int high = Integer.parseInt(highText);

        if (!lowText.isEmpty() && !highText.isEmpty()) {
            if (low > high) {
                floorLow = high;
                floorHigh = low;
            } else {
                floorHigh = high;
                floorLow = low;
            }
        } else {
            floorLow = (lowText.isEmpty()) ? 0 : low;
            floorHigh = (highText.isEmpty()) ? 0 : high;
        }
    }

    /**
     * Same ordering rule applied to footage, so "200" and "50" give footageLow 50 and footageHigh
     * 200.
     */
    public final void parseFootageRange() {
        String lowText = footageLowText.getValue();
        String highText = footageHighText.getValue();

        int low = Integer.parseInt(lowText);
        int high = Integer.parseInt(highText);

        if (!lowText.isEmpty() && !highText.isEmpty()) {
            if (low > high) {
                footageLow = high;
                footageHigh = low;
            } else {
                footageHigh = high;
                footageLow = low;
            }
        } else {
            footageLow = (lowText.isEmpty()) ? -1 : low;
            footageHigh = (highText.isEmpty()) ? -1 : high;
        }
    }

    /**
     * Supplies the SearchParams that buildCriteria later edits in place, so it must be called with
     * a real object first.
     */
    public void setSearchParams(SearchParams sp) {
        this.searchParams.setValue(sp);
    }

    /**
     * These getters return the LiveData holders themselves, so views can both observe them and
     * write into them.
     */
    public MutableLiveData<String> getAgeHighText() {
        return ageHighText;
    }

    public MutableLiveData<String> getAgeLowText() {
        return ageLowText;
    }

    public MutableLiveData<String> getFloorHighText() {
        return floorHighText;
    }

    public MutableLiveData<String> getFloorLowText() {
        return floorLowText;
    }

    public MutableLiveData<String> getFootageHighText() {
        return footageHighText;
    }

    public MutableLiveData<String> getFootageLowText() {
        return footageLowText;
    }

    public MutableLiveData<Boolean> getFeatureAll() {
        return featureAll;
    }

    public MutableLiveData<Boolean> getFeature1() {
        return feature1;
    }

    public MutableLiveData<Boolean> getFeature2() {
        return feature2;
    }

    public MutableLiveData<Boolean> getFeature3() {
        return feature3;
    }

    public MutableLiveData<Boolean> getFeature4() {
        return feature4;
    }

    public MutableLiveData<Boolean> getFeature5() {
        return feature5;
    }

    public MutableLiveData<Boolean> getParkingAll() {
        return parkingAll;
    }

    public MutableLiveData<Boolean> getParking1() {
        return parking1;
    }

    public MutableLiveData<Boolean> getParking2() {
        return parking2;
    }

    public MutableLiveData<Boolean> getUsageAll() {
        return usageAll;
    }

    public MutableLiveData<Boolean> getUsage1() {
        return usage1;
    }

    public MutableLiveData<Boolean> getUsage2() {
        return usage2;
    }

    public MutableLiveData<Boolean> getUsage3() {
        return usage3;
    }

    public MutableLiveData<Boolean> getUsage4() {
        return usage4;
    }

    public MutableLiveData<Boolean> getUsage5() {
        return usage5;
    }

    public MutableLiveData<Boolean> getUsage6() {
        return usage6;
    }

    public MutableLiveData<Boolean> getUsage7() {
        return usage7;
    }

    public MutableLiveData<Boolean> getUsage8() {
        return usage8;
    }

    public MutableLiveData<Boolean> getUsage9() {
        return usage9;
    }


    public MutableLiveData<SearchParams> getSearchParams() {
        return searchParams;
    }

    public MutableLiveData<Boolean> getBuildingAll() {
        return buildingAll;
    }

    public MutableLiveData<Boolean> getBuilding1() {
        return building1;
    }

    public MutableLiveData<Boolean> getBuilding2() {
        return building2;
    }

    public MutableLiveData<Boolean> getBuilding3() {
        return building3;
    }

    public MutableLiveData<Boolean> getBuilding4() {
        return building4;
    }

    public MutableLiveData<Boolean> getBuilding5() {
        return building5;
    }

    /**
     * Groups 1, 3 and 6 add filterType to their list unless it is already present. A non-zero code
     * added to a list that starts with 0 clears the list first, so [0] plus 3 becomes [3]. When
     * the list then holds every code in the group's checklist, it collapses back to [0] and the
     * group's all flag is set. Group 2 just replaces parkingSpace. Other group numbers do nothing.
     */
    public void addFilter(int groupType, int filterType) {
        switch(groupType) {

            case 1: // building types
                if (!buildingTypes.contains(filterType)) {
                    if (filterType != 0 && buildingTypes.get(0) == 0) {
                        buildingTypes.clear();
                    }
                    buildingTypes.add(filterType);

                    // Example: with [1, 2, 3, 4], adding 5 completes this checklist, so the list
                    // becomes [0] and buildingAll turns true.
                    List<Integer> checklist = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5));
                    if (buildingTypes.containsAll(checklist)) {
                        buildingTypes.clear();
                        buildingTypes.add(0);
                        buildingAll.setValue(true);
                    }
                }

                break;

            case 2: // parking space

                parkingSpace = filterType;

                break;

            case 3: // usage types
                if (!usageTypes.contains(filterType)) {
                    if (filterType != 0 && usageTypes.get(0) == 0) {
                        usageTypes.clear();
                    }
                    usageTypes.add(filterType);

                    // Usage is complete only when all nine codes 1 to 9 are present.
                    List<Integer> checklist = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
                    if (usageTypes.containsAll(checklist)) {
                        usageTypes.clear();
                        usageTypes.add(0);
                        usageAll.setValue(true);
                    }
                }

                break;

            case 6: // feature types
                if (!featureTypes.contains(filterType)) {
                    if (filterType != 0 && featureTypes.get(0) == 0) {
                        featureTypes.clear();
                    }
                    featureTypes.add(filterType);

                    // The feature checklist is not a run of consecutive numbers; the list
                    // collapses to [0] only when these five codes are all present.
                    List<Integer> checklist = new ArrayList<>(Arrays.asList(1, 2, 5, 7, 8));
                    if (featureTypes.containsAll(checklist)) {
                        featureTypes.clear();
                        featureTypes.add(0);
                        featureAll.setValue(true);
                    }
                }

        }
    }

}
