/*
 * Wraps one SearchParams, the inherited searchParams LiveData, and edits that object in place on
 * each tap, then sets it again so observers see the change. The constructor seeds it from the
 * caller or from SearchConditionStore. On page 102 it also watches the cached city list for as
 * long as it lives, rebuilding the two area lists on every emission, and onCleared removes that
 * watcher. Condition panels are built lazily by onConditionClicked and report back through
 * onButtonClicked and onPickerValueChanged. Subscribing checks the login first, parks the request
 * in subscribePending until onLoginSuccess, and ends in event 7 or in errors.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaButtonObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.RemoveOrSubscribedNotificationResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedConditionObject;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.mvvm.view.SearchCriteriaConditionView;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * View model of the criteria editor (page 101, SearchCriteriaActivity) and of its search-mode page
 * (page 102, SearchModeActivity). It holds the edited params; the price part comes from
 * PriceConditionViewModel. Actions go to the screen as (code, payload) events: 0 open mode page, 1 show
 * price dialog, 2 select a condition button, 3 dismiss price dialog, 4 reset, 5 search, 6 open
 * keyword page, 7 subscription result, 8 ask to log in, 9 params confirmed on the mode page.
 */
public class SearchCriteriaViewModel extends PriceConditionViewModel {

    /**
     * Passed to SearchConditionStore.loadSearchParams when no params are given.
     */
    public final int searchMode;
    /**
     * 102 turns on the city query and the area lists; other values skip both.
     */
    public final int page;

    /**
     * Last container that onConditionClicked opened or reopened; resetSearchParams refreshes only
     * the panels inside it.
     */
    public MutableLiveData<ViewGroup> conditionContainer = new MutableLiveData<>();
    public MutableLiveData<ServerError> errors = new MutableLiveData<>();
    /**
     * Set only when a chosen row is found, so a stale position stays until the next match.
     */
    public MutableLiveData<Integer> firstScrollPosition = new MutableLiveData<>();
    public MutableLiveData<Integer> secondScrollPosition = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedButton = new MutableLiveData<>();
    public MutableLiveData<Boolean> showSubscribedPrompt = new MutableLiveData<>(false);
    public MutableLiveData<String> keywordText = new MutableLiveData<>("");

    /**
     * Mode page, area search: the cities (first list) and the districts of the chosen city
     * (second list), as option buttons.
     */
    public MutableLiveData<List<SearchCriteriaButtonObject>> firstItems = new MutableLiveData<>();
    public MutableLiveData<List<SearchCriteriaButtonObject>> secondItems = new MutableLiveData<>();
    public LiveData<List<City>> cities;
    /**
     * Kept in a field so onCleared can remove this same instance: an observer added with
     * observeForever is never dropped on its own.
     */
    public final Observer<List<City>> citiesObserver = list -> updateAreaLists();

    /**
     * True while a subscription waits for the login page; a successful login sends it then.
     */
    public boolean subscribePending;

    public SearchCriteriaViewModel(@NonNull Application application, int searchMode, SearchParams params, int page) {
        super(application);
        this.searchMode = searchMode;
        this.page = page;
        // Params passed in take precedence; null falls back to the stored params for this search
        // mode.
        applySearchParams(params != null ? params : SearchConditionStore.loadSearchParams(application, searchMode));
        if (page == 102) {
            // Only the mode page needs cities. Elsewhere cities stays null, which keeps both area
            // lists empty.
            cities = new SearchListRepository(SearchDatabase.getInstance(application)).getCities();
            cities.observeForever(citiesObserver);
        }
    }

    @Override
    protected void onCleared() {
        if (cities != null) {
            cities.removeObserver(citiesObserver);
        }
        super.onCleared();
    }

    public MutableLiveData<List<SearchCriteriaButtonObject>> getFirstItems() {
        return firstItems;
    }

    public MutableLiveData<List<SearchCriteriaButtonObject>> getSecondItems() {
        return secondItems;
    }

    /**
     * Rebuilds both lists from the params and scrolls each to its first chosen row. Outside area
     * search both lists are empty.
     */
    public void updateAreaLists() {
        SearchParams params = searchParams.getValue();
        List<SearchCriteriaButtonObject> first = new ArrayList<>();
        List<SearchCriteriaButtonObject> second = new ArrayList<>();
        List<City> cityList = cities != null ? cities.getValue() : null;
        // Needs params, data unit 1 (area search) and a loaded city list. If any of them is
        // missing, both lists come out empty.
        if (params != null && params.getSearchDataUnit() == 1 && cityList != null) {
            int firstPosition = -1;
            int secondPosition = -1;
            for (City city : cityList) {
                boolean chosen = city.getID() != null && city.getID().equals(params.getCityID());
                if (chosen) {
                    // Taken before this city's own row is appended below, so it is that row's
                    // index. Example: cities [A, B, C] with B chosen, and B's districts [x, y, z]
                    // with z picked, give firstPosition 1 and secondPosition 2.
                    firstPosition = first.size();
                    if (city.getDistricts() != null) {
                        for (District district : city.getDistricts()) {
                            boolean picked = params.getAreaIDs() != null && params.getAreaIDs().contains(district.getID());
                            // Only the first picked district becomes the scroll target.
                            if (picked && secondPosition < 0) {
                                secondPosition = second.size();
                            }
                            second.add(listButton(R.id.recyclerview_search_mode_second, district.getName(), 1, picked));
                        }
                    }
                }
                first.add(listButton(R.id.recyclerview_search_mode_first, city.getName(), 0, chosen));
            }
            if (firstPosition >= 0) {
                firstScrollPosition.setValue(firstPosition);
            }
            if (secondPosition >= 0) {
                secondScrollPosition.setValue(secondPosition);
            }
        }
        // Both lists are replaced on every call, even when empty, so old rows disappear when the
        // search leaves area mode.
        firstItems.setValue(first);
        secondItems.setValue(second);
    }

    public static SearchCriteriaButtonObject listButton(int listId, String label, int mode, boolean selected) {
        SearchCriteriaButtonObject button = new SearchCriteriaButtonObject();
        // The list id goes into the button id; onButtonClicked uses it to route these rows to
        // onAreaRowClicked instead of the condition handling.
        button.setId(listId);
        button.setLabel(label);
        button.setButtonMode(mode);
        button.setSelected(selected);
        return button;
    }

    /**
     * A city row replaces the city and clears the districts; a district row adds or removes its
     * district.
     */
    public void onAreaRowClicked(SearchCriteriaButtonObject row) {
        SearchParams params = searchParams.getValue();
        List<City> cityList = cities != null ? cities.getValue() : null;
        // Without params or cities the tap is ignored and nothing is set again.
        if (params == null || cityList == null) {
            return;
        }
        for (City city : cityList) {
            // Rows carry only a label, so the city is found by its name.
            if (row.getId() == R.id.recyclerview_search_mode_first && city.getName().equals(row.getLabel())) {
                params.setCityID(city.getID());
                params.setCityName(city.getName());
                // Fresh empty lists, so the previous city's districts do not survive a change of
                // city.
                params.setAreaIDs(new ArrayList<>());
                params.setAreaNames(new ArrayList<>());
            } else if (row.getId() == R.id.recyclerview_search_mode_second
                    && city.getID() != null && city.getID().equals(params.getCityID()) && city.getDistricts() != null) {
                // District rows only count inside the city currently chosen in the params.
                for (District district : city.getDistricts()) {
                    if (district.getName().equals(row.getLabel())) {
                        // Copies the lists so the ones held by the params are not edited in place.
                        List<Integer> ids = new ArrayList<>(params.getAreaIDs() != null ? params.getAreaIDs() : new ArrayList<>());
                        ArrayList<String> names = new ArrayList<>(params.getAreaNames() != null ? params.getAreaNames() : new ArrayList<>());
                        // Toggle: a district already chosen is removed along with its name;
                        // otherwise both are appended, keeping the ids and names in step.
                        if (ids.remove(district.getID())) {
                            names.remove(district.getName());
                        } else {
                            ids.add(district.getID());
                            names.add(district.getName());
                        }
                        params.setAreaIDs(ids);
                        params.setAreaNames(names);
                    }
                }
            }
        }
        // Setting the same object again notifies observers; the lists are then rebuilt so the
        // tapped row shows its new state.
        searchParams.setValue(params);
        updateAreaLists();
    }

    public SingleLiveEvent<android.util.Pair<Integer, Object>> getActions() {
        return getEvents();
    }

    public MutableLiveData<ViewGroup> getConditionContainer() {
        return conditionContainer;
    }

    public MutableLiveData<ServerError> getErrors() {
        return errors;
    }

    public MutableLiveData<Integer> getFirstScrollPosition() {
        return firstScrollPosition;
    }

    public MutableLiveData<Integer> getSecondScrollPosition() {
        return secondScrollPosition;
    }

    public MutableLiveData<Integer> getSelectedButton() {
        return selectedButton;
    }

    public MutableLiveData<Boolean> getShowSubscribedPrompt() {
        return showSubscribedPrompt;
    }

    public MutableLiveData<String> getKeywordText() {
        return keywordText;
    }

    public void setShowSubscribedPrompt(boolean show) {
        showSubscribedPrompt.setValue(show);
    }

    /**
     * Takes over params chosen elsewhere (the mode page, or the stored ones) and shows their
     * keyword, data unit and price.
     */
    public void applySearchParams(SearchParams params) {
        setSearchParams(params);
        // A null keyword shows as empty text.
        keywordText.setValue(params.getKeyword() != null ? params.getKeyword() : "");
        // Price bounds are narrowed from long to int here.
        minPrice = (int) params.getPriceL();
        maxPrice = (int) params.getPriceH();
        // Data units 2 and 4 share the MRT button; any other unit leaves selectedButton as it was.
        switch (params.getSearchDataUnit()) {
            case 1:
                selectedButton.setValue(R.id.button_area);
                break;
            case 2:
            case 4:
                selectedButton.setValue(R.id.button_mrt);
                break;
            case 3:
                selectedButton.setValue(R.id.button_school);
                break;
        }
    }

    /**
     * A null or empty object clears the keyword.
     */
    public void setKeyword(SearchCriteriaAutoCompleteObject keyword) {
        SearchParams params = searchParams.getValue();
        // A null object, or one without a keyword, clears it. searchParams has to hold params
        // here.
        String text = keyword != null && keyword.getKeyword() != null ? keyword.getKeyword() : "";
        params.setKeyword(text);
        keywordText.setValue(text);
        searchParams.setValue(params);
    }

    public void resetSearchParams() {
        // The current params go to resetToDefaults, and its result, with the keyword blanked,
        // becomes the new value.
        SearchParams params = SearchConditionStore.resetToDefaults(searchParams.getValue());
        params.setKeyword("");
        keywordText.setValue("");
        // Price items, typed inputs and the price range are cleared as well, so the price dialog
        // does not reopen with old values.
        clearPriceItems();
        clearPriceInputs();
        resetPriceRange();
        searchParams.setValue(params);
        // Open panels show the reset values.
        ViewGroup container = conditionContainer.getValue();
        if (container != null) {
            // expand redraws a panel from the params, which is why this loop runs after setValue.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof SearchCriteriaConditionView) {
                    ((SearchCriteriaConditionView) container.getChildAt(i)).expand(container.getId());
                }
            }
        }
    }

    public void onSearchModeClicked() {
        postEvent(0, null);
    }

    public void onKeywordClicked() {
        postEvent(6, null);
    }

    public void onPriceClicked() {
        SearchParams params = searchParams.getValue();
        // A zero or negative bound, -1 included, shows as an empty input rather than a number.
        minPriceInput.setValue(params.getPriceL() > 0 ? String.valueOf(params.getPriceL()) : "");
        maxPriceInput.setValue(params.getPriceH() > 0 ? String.valueOf(params.getPriceH()) : "");
        postEvent(1, null);
    }

    public void onPriceConfirmed() {
        // An emptied input means no bound on its side.
        if (minPriceInput.getValue().isEmpty()) {
            // When an input is not empty, minPrice and maxPrice keep the values they already hold
            // when applySearchCriteria runs.
            minPrice = -1;
        }
        if (maxPriceInput.getValue().isEmpty()) {
            maxPrice = -1;
        }
        // The criteria are applied before event 3 is posted, so the dialog closes only after the
        // params have changed.
        applySearchCriteria();
        postEvent(3, null);
    }

    public void onPriceDialogClosed() {
        postEvent(3, null);
    }

    public void onResetClicked() {
        postEvent(4, null);
    }

    public void onSearchClicked() {
        postEvent(5, null);
    }

    /**
     * Opens the panel of a condition the first time, folds it on the next tap and opens it again
     * with the current params on the one after. Wheel-picker conditions get a picker, the others
     * buttons.
     */
    public void onConditionClicked(ViewGroup container) {
        // Three states, told apart by child count and visibility: an empty container builds its
        // panel, a visible one folds, and a hidden one is refreshed and shown.
        if (container.getChildCount() == 0) {
            int id = container.getId();
            // These four conditions pick a low/high range that reaches onPickerValueChanged; every
            // other id gets buttons that go through onButtonClicked.
            SearchCriteriaConditionView.ViewKind kind = id == R.id.layout_search_footage_expand
                    || id == R.id.layout_search_structure_expand
                    || id == R.id.layout_search_age_expand
                    || id == R.id.layout_search_unit_price_expand
                    ? SearchCriteriaConditionView.ViewKind.PICKER : SearchCriteriaConditionView.ViewKind.BUTTON_VIEW;
            container.addView(new SearchCriteriaConditionView(container.getContext(), container, kind));
            container.setVisibility(View.VISIBLE);
        } else if (container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.GONE);
            // Returns early, so folding a panel does not make its container the one
            // resetSearchParams refreshes.
            return;
        } else {
            // Reopening redraws the panel from the current params, which may have changed while it
            // was hidden, for example through a reset.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof SearchCriteriaConditionView) {
                    ((SearchCriteriaConditionView) container.getChildAt(i)).expand(container.getId());
                }
            }
            container.setVisibility(View.VISIBLE);
        }
        conditionContainer.setValue(container);
    }

    /**
     * The screen first marks the button (event 2); its new state then goes into the params.
     */
    public void onButtonClicked(SearchCriteriaButtonObject button) {
        // Mode-page rows carry a list id (see listButton) and are handled as area rows, without
        // posting an event.
        if (button.getId() == R.id.recyclerview_search_mode_first || button.getId() == R.id.recyclerview_search_mode_second) {
            onAreaRowClicked(button);
            return;
        }
        postEvent(2, button);
        SearchParams params = searchParams.getValue();
        int id = button.getId();
        if (id == R.id.layout_search_building_type_expand) {
            params.setBuildingTypes(toggle(params.getBuildingTypes(), SearchCriteriaOptions.buildingTypeValues, button));
        } else if (id == R.id.layout_search_community_building_type_expand) {
            params.setCommunityBuildingTypes(toggle(params.getCommunityBuildingTypes(), SearchCriteriaOptions.communityBuildingTypeValues, button));
        } else if (id == R.id.layout_search_feature_expand) {
            params.setFeatureTypes(toggle(params.getFeatureTypes(), SearchCriteriaOptions.featureTypeValues, button));
        } else if (id == R.id.layout_search_usage_expand) {
            Integer value = SearchCriteriaOptions.usageTypeValues.get(button.getLabel());
            // Copied directly, so getUsageTypes must not return null here, unlike the list handed
            // to toggle.
            ArrayList<Integer> usages = new ArrayList<>(params.getUsageTypes());
            // Usage is multi-select with value 0 as a separate entry: selecting 0 drops the rest,
            // so [2, 3] becomes [0].
            if (value != null && value == 0) {
                // 「不限」 stands alone.
                usages.clear();
                usages.add(0);
            } else {
                // Example: [0] plus a selected usage 3 removes 0, and toggle adds 3, giving [3].
                // Deselecting 3 later leaves an empty list, and the check below puts 0 back.
                usages.remove(Integer.valueOf(0));
                usages = toggle(usages, SearchCriteriaOptions.usageTypeValues, button);
                if (usages.isEmpty()) {
                    usages.add(0);
                }
            }
            params.setUsageTypes(usages);
        } else if (id == R.id.layout_search_parking_space_expand) {
            // Single choice: the label's value replaces the old one, and the button's selected
            // state is not read.
            params.setParkingSpace(SearchCriteriaOptions.parkingSpaceValues.get(button.getLabel()));
        } else if (id == R.id.layout_search_lower_actual_price_expand) {
            params.setLevel(SearchCriteriaOptions.levelValues.get(button.getLabel()));
        }
        // Every branch ends here, so even an unknown id sets the params again and notifies
        // observers.
        searchParams.setValue(params);
    }

    public static ArrayList<Integer> toggle(List<Integer> current, HashMap<String, Integer> values, SearchCriteriaButtonObject button) {
        // Works on a copy; a null list counts as empty.
        ArrayList<Integer> result = current != null ? new ArrayList<>(current) : new ArrayList<>();
        Integer value = values.get(button.getLabel());
        // A label missing from the table leaves the list unchanged.
        if (value == null) {
            return result;
        }
        // Removing first keeps each value at most once, and a reselected value moves to the end:
        // [1, 2] with 1 selected gives [2, 1].
        result.remove(value);
        if (button.isSelected()) {
            result.add(value);
        }
        return result;
    }

    /**
     * A wheel picker of a condition moved: its low/high pair goes into the params.
     */
    public void onPickerValueChanged(int typeId, int low, int high) {
        SearchParams params = searchParams.getValue();
        // Values go in as the picker reports them; the option tables use -1 for an open end.
        if (typeId == R.id.layout_search_footage_expand) {
            params.setFootageL(low);
            params.setFootageH(high);
        } else if (typeId == R.id.layout_search_structure_expand) {
            params.setStructureL(low);
            params.setStructureH(high);
        } else if (typeId == R.id.layout_search_age_expand) {
            params.setAgeL(low);
            params.setAgeH(high);
        } else if (typeId == R.id.layout_search_unit_price_expand) {
            params.setUnitPriceL(low);
            params.setUnitPriceH(high);
        }
        // An unknown typeId changes nothing but still sets the params again.
        searchParams.setValue(params);
    }

    /**
     * Mode page: area (1), mrt (2) or school district (3) search.
     */
    public void onModeButtonClicked(int buttonId) {
        SearchParams params = searchParams.getValue();
        // Button ids map to data units 1 to 3; unit 4 is never set here.
        if (buttonId == R.id.button_area) {
            params.setSearchDataUnit(1);
        } else if (buttonId == R.id.button_mrt) {
            params.setSearchDataUnit(2);
        } else if (buttonId == R.id.button_school) {
            params.setSearchDataUnit(3);
        }
        searchParams.setValue(params);
        // selectedButton takes the id even when it changed no unit.
        selectedButton.setValue(buttonId);
        // Only area search has rows, so a mode change rebuilds or empties both lists.
        updateAreaLists();
    }

    public void onModeConfirmed() {
        // The payload is the live params object itself.
        postEvent(9, searchParams.getValue());
    }

    public void onSubscribeClicked() {
        if (!AccountProvider.getInstance().isLogin()) {
            // Remembers the request so onLoginSuccess can send it.
            subscribePending = true;
            postEvent(8, null);
            return;
        }
        subscribe();
    }

    public void onLoginSuccess() {
        if (subscribePending) {
            // The flag is cleared first, so a second login does not subscribe twice.
            subscribePending = false;
            subscribe();
        }
    }

    /**
     * Subscribes the edited conditions, with the same fields the result list subscribes.
     */
    public void subscribe() {
        SearchParams params = searchParams.getValue();
        SubscribedConditionObject object = new SubscribedConditionObject();
        // List.toString gives "[1, 2]", and the substring below strips the brackets to "1, 2"; an
        // empty list "[]" gives "". The area IDs must not be null.
        String areaIds = params.getAreaIDs().toString();
        // A non-blank keyword is sent as data unit 8 in place of the params' own unit.
        object.SearchDataUnit = StringUtils.isNotBlank(params.getKeyword()) ? 8 : params.getSearchDataUnit();
        // Unit 4 sends no city or area, unit 3 sends the school's city and area, and every other
        // unit sends the city and the chosen districts.
        object.Addr_CityID = params.getSearchDataUnit() == 4 ? ""
                : params.getSearchDataUnit() == 3 ? params.getSchoolCityId() : params.getCityID();
        object.Addr_AreaID = params.getSearchDataUnit() == 4 ? ""
                : params.getSearchDataUnit() == 3 ? String.valueOf(params.getSchoolAreaId())
                : areaIds.substring(1, areaIds.length() - 1);
        object.MRTLineID = params.getMRTLineID();
        // Long fields are cast to int for the request object.
        object.MRTStationID = (int) params.getMRTStationID();
        object.SchoolType = (int) params.getSchoolTypeID();
        object.SchoolID = params.getSchoolID();
        object.Keyword = params.getKeyword();
        object.Level = (int) params.getLevel();
        object.CaseNo = params.getCaseNo();
        object.PurposeIDs = params.getUsageTypes().toArray();
        object.PriceL = params.getPriceL();
        object.PriceH = params.getPriceH();
        object.CaseTypes = params.getBuildingTypes().toArray();
        object.RoomL = (int) params.getStructureL();
        object.RoomH = (int) params.getStructureH();
        object.PinL = (int) params.getFootageL();
        object.PinH = (int) params.getFootageH();
        object.UnitPriceL = (int) params.getUnitPriceL();
        object.UnitPriceH = (int) params.getUnitPriceH();
        object.Flags = params.getFeatureTypes().toArray();
        object.ParkingSpace = (int) params.getParkingSpace();
        object.BuildAgeL = (int) params.getAgeL();
        object.BuildAgeH = (int) params.getAgeH();

        // Both callbacks turn loading off again.
        loading.setValue(true);
        DataProvider.getInstance().getServerAPI().subscribedCondition(object)
                .enqueue(new APIResponseHandler<RemoveOrSubscribedNotificationResult>(getApplication()) {
                    @Override
                    public void success(RemoveOrSubscribedNotificationResult result) {
                        loading.setValue(false);
                        // Event 7 carries the server's result for the screen to show.
                        postEvent(7, result);
                    }

                    @Override
                    public void failure(ServerError error) {
                        loading.setValue(false);
                        // Failures go to their own LiveData rather than to an event.
                        errors.setValue(error);
                    }
                });
    }
}
