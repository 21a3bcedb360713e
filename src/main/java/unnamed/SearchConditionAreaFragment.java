/*
 * Lets the user pick a search location by one of three units (location, MRT area or school city)
 * and publishes the choice back to the shared activity model. onCreate copies the shared mode into
 * searchType and creates a fragment-scoped SearchFilterViewModel. onCreateView binds the layout
 * and registers the observers, and onActivityCreated then runs initSearchParams. initSearchParams
 * picks the params object for the flow, hands it to the filter model, loads the three lists and
 * chooses the starting unit. Confirming writes the filter result into the flow's params slot and,
 * for the main and real-deal flows, copies the location fields into the other flow's slot. Reset
 * restores the defaults of the active unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaModeItemObject;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.SchoolCity;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * One screen for choosing a search location by area, MRT or school. The flow (main, community or
 * real-deal price) comes from the activity-scoped MainViewModel and decides which params are
 * read and written.
 */
public class SearchConditionAreaFragment extends BaseFragment {

   /**
    * Null until onCreateView runs. The methods that touch views run as observers registered there.
    */
   public SearchConditionAreaBinding binding;

   /**
    * Fragment-scoped model that holds the lists, the active unit and the working params edited on
    * this screen.
    */
   public SearchFilterViewModel searchAreaViewModel;
   /**
    * Shared with other screens: it holds the mode, dialog visibility and a separate params slot
    * per flow (base, draft, params, pending).
    */
   public MainViewModel searchParamsViewModel;
   /**
    * Built in onCreate on the SearchDatabase instance. It supplies the city and school-city lists
    * as observable data.
    */
   public SearchListRepository searchListRepository;
   /**
    * One of the SEARCH_TYPE_* values, copied from the shared mode in onCreate. It stays 0 (main)
    * when the mode has no value.
    */
   public int searchType;
   /**
    * Set by initSearchParams from the flow's slot and replaced in confirmSearch by the filter
    * model's result. copyLocationParams reads from it, so it must be non-null by then.
    */
   public SearchParams searchParams;

   /**
    * Tab text colours applied by updateAreaTabColors to the chosen and the other two tabs.
    */
   public static final int colorSelected = Color.parseColor("#2fec8a");
   public static final int colorUnselected = Color.parseColor("#616161");

   /**
    * Builds one item per city, marks the one whose ID equals the params city ID, publishes the
    * list and then simulates a click so the dependent list loads. Example: cities A and B, params
    * city B, searchDataUnit 1 clicks B. The same input with searchDataUnit 3 or 4, or with no
    * matching city, clicks A.
    */
   private void populateCityItems(SearchParams params, List<SearchCriteriaModeItemObject> items, List<City> cities) {
      SearchCriteriaModeItemObject selectedItem = null;
      for (int i = 0; i < cities.size(); i++) {
         SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
         item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
         item.setId(200);
         item.setValueId(cities.get(i).getID());
         item.setLabel(cities.get(i).getName());
         item.setSelected(params.getCityID() != null && cities.get(i).getID().equals(params.getCityID()));
         if (params.getCityID() != null && params.getCityID().equals(cities.get(i).getID())) {
            selectedItem = item;
         }
         items.add(item);
      }
      searchAreaViewModel.setCityItems(items);

      if (!items.isEmpty()) {
         // With searchDataUnit 3 or 4 the saved city is ignored and the first city is clicked.
         if (params.getSearchDataUnit() == 3 || params.getSearchDataUnit() == 4 || selectedItem == null) {
            searchAreaViewModel.onItemClicked(items.get(0));
         } else {
            searchAreaViewModel.onItemClicked(selectedItem);
         }
      } else {
         // With no cities there is nothing to click, so the filter model's search is cleared
         // instead.
         searchAreaViewModel.onSearchCleared();
      }
   }

   public void loadCityList(SearchParams params) {
      // The observer fires again whenever the repository data changes. Each run starts from a new
      // empty list, so items do not pile up across updates. It is bound to the view lifecycle and
      // stops when the view is destroyed.
      searchListRepository.getCities().observe(getViewLifecycleOwner(), cities -> populateCityItems(params, new ArrayList<>(), cities));
   }

   /**
    * Builds one item per SearchFilterOptions.cityNames entry, taking value IDs from shared
    * preferences with a fixed default per index. The selected item's ID and label are written back
    * into params. Without an activity, nothing is built and an empty list is published.
    */
   public void loadMrtAreaList(SearchParams params) {
      final List<SearchCriteriaModeItemObject> items = new ArrayList<>();
      if (getActivity() != null) {
         SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
         for (int i = 0; i < SearchFilterOptions.cityNames.length; i++) {
            SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
            item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
            // An item is selected when the saved MRT area name contains its label. With a blank
            // name, only index 0 is selected. Example: a blank name selects the first entry, and a
            // name containing the second label selects index 1.
            item.setSelected(StringUtils.isNotBlank(params.getMRTAreaName()) ? params.getMRTAreaName().contains(SearchFilterOptions.cityNames[i]) : i == 0);
            String valueId = "";
            // Only indices 0 to 3 have a preference key. Any later index keeps an empty value ID.
            switch (i) {
               case 0: // 台北捷運
                  valueId = sharedPreferences.getString("PREFERENCE_KEY_MRT_AREA_TAIPEI", "台北捷運");
                  break;
               case 1: // 桃園捷運
                  valueId = sharedPreferences.getString("PREFERENCE_KEY_MRT_AREA_TAOYUAN", "桃園捷運");
                  break;
               case 2: // 台中捷運
                  valueId = sharedPreferences.getString("PREFERENCE_KEY_MRT_AREA_TAICHUNG", "台中捷運");
                  break;
               case 3: // 高雄捷運
                  valueId = sharedPreferences.getString("PREFERENCE_KEY_MRT_AREA_KAOHSIUNG", "高雄捷運");
                  break;
            }
            item.setLabel(SearchFilterOptions.cityNames[i]);
            item.setValueId(valueId);
            item.setId(202);
            items.add(item);

            // The write-back also covers the index-0 default, so params hold an MRT area even when
            // none was saved.
            if (item.isSelected()) {
               params.setMRTAreaID(item.getValueId());
               params.setMRTAreaName(item.getLabel());
            }
            // Only when searchDataUnit is 4 does the filter model's MRT area ID follow the params,
            // and only for the item whose value ID matches.
            if (params.getSearchDataUnit() == 4 && params.getMRTAreaID().equals(item.getValueId())) {
               searchAreaViewModel.getMrtAreaId().setValue(params.getMRTAreaID());
            }
         }
      }
      searchAreaViewModel.setMrtAreaItems(items);
      // 第一時間更新資料
      if (searchAreaViewModel.getSearchUnit().getValue() != null &&
              searchAreaViewModel.getSearchUnit().getValue() == SearchFilterViewModel.STATE_BY_MRT) {
         searchAreaViewModel.getMrtAreaItemsData().setValue(items);
      }
   }

   /**
    * Same pattern as the MRT list. A school city is selected when its ID equals the saved school
    * city ID, or, with a blank ID, when it is the first. The selected city's name and ID are
    * written back into params.
    */
   private void populateSchoolCityItems(SearchParams params, List<SearchCriteriaModeItemObject> items, List<SchoolCity> schoolCities) {
      for (int i = 0; i < schoolCities.size(); i++) {
         SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
         item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
         item.setSelected(StringUtils.isNotBlank(params.getSchoolCityId()) ? schoolCities.get(i).getCityID().equals(params.getSchoolCityId()) : i == 0);
         item.setValueId(schoolCities.get(i).getCityID());
         item.setId(205);
         item.setLabel(schoolCities.get(i).getCityName());
         items.add(item);

         if (item.isSelected()) {
            params.setSchoolCityName(schoolCities.get(i).getCityName());
            params.setSchoolCityId(schoolCities.get(i).getCityID());
         }
         // With searchDataUnit 3, the filter model's school city ID is set to the matching city.
         if (params.getSearchDataUnit() == 3 &&
                 params.getSchoolCityId().equals(schoolCities.get(i).getCityID())) {
            searchAreaViewModel.getSchoolCityId().setValue(schoolCities.get(i).getCityID());
         }
      }
      searchAreaViewModel.setSchoolCityItems(items);
      // 第一時間更新 school list
      if (searchAreaViewModel.getSearchUnit().getValue() != null &&
              searchAreaViewModel.getSearchUnit().getValue() == SearchFilterViewModel.STATE_BY_SCHOOL) {
         searchAreaViewModel.getSchoolTypeData().setValue(items);
      }
   }

   public void loadSchoolCityList(SearchParams params) {
      // Each repository update rebuilds the school-city list from an empty list, bound to the view
      // lifecycle.
      searchListRepository.getSchoolCities().observe(getViewLifecycleOwner(), schoolCities -> populateSchoolCityItems(params, new ArrayList<>(), schoolCities));
   }

   private void onConfirmClicked(View v) {
      confirmSearch();
   }

   private void onResetClicked(View v) {
      resetSearch();
   }

   /**
    * Registered on the touch interceptor view. Returning true stops each touch at that view
    * instead of letting it pass on.
    */
   public static boolean consumeTouchEvent(View v, MotionEvent event) {
      // Consumes all touch events.
      return true;
   }

   /**
    * The cases are the three tab button IDs, so a unit value that matches none of them leaves the
    * colours and panel unchanged. Only the MRT tab shows the MRT area panel.
    */
   private void updateAreaTabColors(Integer mode) {
      switch (mode) {
         case R.id.search_area_button_area:
            binding.areaTabText.setTextColor(colorSelected);
            binding.mrtTabText.setTextColor(colorUnselected);
            binding.schoolTabText.setTextColor(colorUnselected);
            binding.mrtAreaPanel.setVisibility(View.GONE);
            break;
         case R.id.search_area_button_mrt:
            binding.areaTabText.setTextColor(colorUnselected);
            binding.mrtTabText.setTextColor(colorSelected);
            binding.schoolTabText.setTextColor(colorUnselected);
            binding.mrtAreaPanel.setVisibility(View.VISIBLE);
            break;
         case R.id.search_area_button_school:
            binding.areaTabText.setTextColor(colorUnselected);
            binding.mrtTabText.setTextColor(colorUnselected);
            binding.schoolTabText.setTextColor(colorSelected);
            binding.mrtAreaPanel.setVisibility(View.GONE);
            break;
      }
   }

   /**
    * Driven by the primary selected index. It scrolls the primary list of whichever unit is
    * active, not only the city list, so the chosen item is visible.
    */
   private void scrollCityListTo(Integer index) {
      if (searchAreaViewModel.getSearchUnit().getValue() != null) {
         switch (searchAreaViewModel.getSearchUnit().getValue()) {
            case SearchFilterViewModel.STATE_BY_LOCATION:
               binding.areaPrimaryList.scrollToPosition(index);
               break;
            case SearchFilterViewModel.STATE_BY_SCHOOL:
               binding.schoolPrimaryList.scrollToPosition(index);
               break;
            case SearchFilterViewModel.STATE_BY_MRT:
               binding.mrtPrimaryList.scrollToPosition(index);
               break;
         }
      }
   }

   /**
    * Same as scrollCityListTo, but for the secondary list of the active unit, driven by the
    * selected index.
    */
   private void scrollMrtListTo(Integer index) {
      if (searchAreaViewModel.getSearchUnit().getValue() != null) {
         switch (searchAreaViewModel.getSearchUnit().getValue()) {
            case SearchFilterViewModel.STATE_BY_LOCATION:
               binding.areaSecondaryList.scrollToPosition(index);
               break;
            case SearchFilterViewModel.STATE_BY_SCHOOL:
               binding.schoolSecondaryList.scrollToPosition(index);
               break;
            case SearchFilterViewModel.STATE_BY_MRT:
               binding.mrtSecondaryList.scrollToPosition(index);
               break;
         }
      }
   }

   /**
    * Only the event with code 10041 is acted on; it hides the dialog. Every other event is
    * ignored.
    */
   private void handleAlertResult(Pair<Integer, Object> event) {
      if (event.first != null && event.first == 10041) {
         searchParamsViewModel.getDialogVisible().setValue(false);
      }
   }

   /**
    * Observes dialog visibility. Each time it turns true, initSearchParams rebuilds the params,
    * lists and unit, and the filter is flagged as an initial selection. A false value, such as the
    * one confirmSearch sets, does nothing.
    */
   private void onRefreshRequested(Boolean refresh) {
      if (refresh) {
         initSearchParams();
         searchAreaViewModel.setInitialSelection(true);
      }
   }

   /**
    * Follows the filter model's search-enabled flag, which resetSearch recomputes.
    */
   private void setConfirmButtonEnabled(Boolean enabled) {
      binding.bottomButtons.okButton.setEnabled(enabled);
   }

   /**
    * Applies the selected location and publishes the resulting {@link SearchParams}
    * for the current search type.
    */
   public void confirmSearch() {
      // The event category is "community" or "rdprice" for those flows and "search" otherwise.
      // Only the real-deal flow gets its own label.
      if (getActivity() != null) {
         Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
         tracker.send(new HitBuilders.ScreenViewBuilder().build());
         tracker.send(new HitBuilders.EventBuilder()
                 .setCategory(searchType == SEARCH_TYPE_COMMUNITY ? "community" : (searchType == SEARCH_TYPE_RDPRICE ? "rdprice" : "search"))
                 .setLabel(searchType == SEARCH_TYPE_RDPRICE ? "rdprice_search_new_location_ok" : "search_search_new_location_ok")
                 .setAction("tap")
                 .build());
      }

      // Runs before getSearchParams is read below, so the value read reflects what this call
      // applies.
      searchAreaViewModel.applySearchParams();

      searchParamsViewModel.getUnitPriceVisible().setValue(true);
      // Hiding the dialog notifies onRefreshRequested with false, which leaves the state alone.
      searchParamsViewModel.getDialogVisible().setValue(false);

      // Must be assigned before syncLocationParams, because copyLocationParams reads this field.
      searchParams = searchAreaViewModel.getSearchParams().getValue();
      // The main flow writes the base slot and then copies the location into the draft slot. The
      // real-deal flow does the reverse. The community flow writes only its own slot.
      switch (searchType) {
         case SearchConditionAreaFragment.SEARCH_TYPE_MAIN:
            searchParamsViewModel.getBaseParams().setValue(searchParams);
            syncLocationParams();
            break;
         case SearchConditionAreaFragment.SEARCH_TYPE_RDPRICE:
            searchParamsViewModel.getDraftParams().setValue(searchParams);
            syncLocationParams();
            break;
         case SearchConditionAreaFragment.SEARCH_TYPE_COMMUNITY:
            searchParamsViewModel.getParams().setValue(searchParams);
            break;
      }
   }

   /**
    * When the active unit is null, nothing is reset and the enabled state is not recomputed.
    */
   public void resetSearch() {
      if (getActivity() != null) {
         Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
         tracker.send(new HitBuilders.ScreenViewBuilder().build());
         tracker.send(new HitBuilders.EventBuilder()
                 .setCategory(searchType == SEARCH_TYPE_COMMUNITY ? "community" : (searchType == SEARCH_TYPE_RDPRICE ? "rdprice" : "search"))
                 .setLabel(searchType == SEARCH_TYPE_RDPRICE ? "rdprice_search_new_location_reset" : "search_search_new_location_reset")
                 .setAction("tap")
                 .build());
      }

      if (searchAreaViewModel.getSearchUnit().getValue() != null) {
         switch (searchAreaViewModel.getSearchUnit().getValue()) {
            case SearchFilterViewModel.STATE_BY_LOCATION:
               searchAreaViewModel.selectFirstDistrict();
               break;
            case SearchFilterViewModel.STATE_BY_SCHOOL:
               searchAreaViewModel.clearSchoolSelection();
               break;
            case SearchFilterViewModel.STATE_BY_MRT:
               searchAreaViewModel.selectFirstMrtArea();
               break;
         }
         // Recomputes the search-enabled flag after the defaults change. The
         // setConfirmButtonEnabled observer then updates the OK button.
         searchAreaViewModel.updateSearchEnabled();
      }
   }

   /**
    * Copies this screen's location fields into the other flow's slot: main into draft, real-deal
    * into base. An empty slot, and the community flow, are skipped. Setting the value again
    * notifies that slot's observers.
    */
   public void syncLocationParams() {
      SearchParams params;
      switch (searchType) {
         case SearchConditionAreaFragment.SEARCH_TYPE_MAIN:
            params = searchParamsViewModel.getDraftParams().getValue();
            if (params != null) {
               searchParamsViewModel.getDraftParams().setValue(copyLocationParams(params));
            }
            break;
         case SearchConditionAreaFragment.SEARCH_TYPE_RDPRICE:
            params = searchParamsViewModel.getBaseParams().getValue();
            if (params != null) {
               searchParamsViewModel.getBaseParams().setValue(copyLocationParams(params));
            }
            break;
      }
   }

   /**
    * Overwrites only the area, city, map, school and MRT fields of target, in place, and returns
    * the same object. Other fields, such as the keyword, keep target's values.
    */
   public final SearchParams copyLocationParams(@NonNull SearchParams target) {
      target.setAreaName(searchParams.getAreaName());
      target.setAreaNames(searchParams.getAreaNames());
      target.setAreaIDs(searchParams.getAreaIDs());
      target.setCityName(searchParams.getCityName());
      target.setCityID(searchParams.getCityID());
      target.setMapCityName(searchParams.getMapCityName());
      target.setMapAreaName(searchParams.getMapAreaName());
      target.setMapCityId(searchParams.getMapCityId());
      target.setMapAreaId(searchParams.getMapAreaId());
      target.setSchoolAreaName(searchParams.getSchoolAreaName());
      target.setSchoolAreaId(searchParams.getSchoolAreaId());
      target.setSchoolCityName(searchParams.getSchoolCityName());
      target.setSchoolCityId(searchParams.getSchoolCityId());
      target.setSchoolName(searchParams.getSchoolName());
      target.setSchoolTypeName(searchParams.getSchoolTypeName());
      target.setSchoolTypeID(searchParams.getSchoolTypeID());
      target.setSchoolID(searchParams.getSchoolID());
      target.setMRTAreaName(searchParams.getMRTAreaName());
      target.setMRTLineName(searchParams.getMRTLineName());
      target.setMRTStationName(searchParams.getMRTStationName());
      target.setMRTAreaID(searchParams.getMRTAreaID());
      target.setMRTLineID(searchParams.getMRTLineID());
      target.setMRTStationID(searchParams.getMRTStationID());

      return target;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      // Runs after onCreateView, so the view lifecycle owner used by the list observers in
      // initSearchParams already exists.
      super.onActivityCreated(savedInstanceState);

      initSearchParams();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Opts this fragment into the options menu callbacks.
      setHasOptionsMenu(true);

      if (getActivity() != null) {
         // The shared model must be read before the filter model is created, because searchType
         // feeds selectionLimit below.
         searchParamsViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
      }
      if (searchParamsViewModel.getMode().getValue() != null) {
         searchType = searchParamsViewModel.getMode().getValue();
      }

      SearchDatabase searchDatabase = SearchDatabase.getInstance(getActivity());
      // The repository is built on the SearchDatabase instance for this activity.
      searchListRepository = new SearchListRepository(searchDatabase);

      searchAreaViewModel = new ViewModelProvider(this).get(SearchFilterViewModel.class);
      // The filter model receives the flow type as its selection limit.
      searchAreaViewModel.selectionLimit = searchType;
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_condition_area, container, false);
      binding.setViewModel(searchAreaViewModel);
      // Lets the bound layout observe the view model's observable data using this fragment's
      // lifecycle.
      binding.setLifecycleOwner(this);

      // These listeners route touches on the interceptor and taps on OK and reset to the handlers
      // above.
      binding.touchInterceptor.setOnTouchListener((v, event) -> consumeTouchEvent(v, event));
      binding.bottomButtons.okButton.setOnClickListener(v -> onConfirmClicked(v));
      binding.bottomButtons.resetButton.setOnClickListener(v -> onResetClicked(v));

      // The active unit has two observers: this one for tab colours and another, below, for
      // analytics.
      searchAreaViewModel.getSearchUnit().observe(getViewLifecycleOwner(), this::updateAreaTabColors);
      searchAreaViewModel.getPrimarySelectedIndex().observe(getViewLifecycleOwner(), this::scrollCityListTo);
      searchAreaViewModel.getSelectedIndex().observe(getViewLifecycleOwner(), this::scrollMrtListTo);

      //tracker
      searchAreaViewModel.getSearchUnit().observe(getViewLifecycleOwner(), this::trackTabSelected);

      searchAreaViewModel.getEvents().observe(getViewLifecycleOwner(), this::handleAlertResult);

      // Dialog visibility drives onRefreshRequested, so each time the dialog shows, the state is
      // rebuilt.
      searchParamsViewModel.getDialogVisible().observe(getViewLifecycleOwner(), this::onRefreshRequested);

      searchAreaViewModel.getSearchEnabled().observe(getViewLifecycleOwner(), this::setConfirmButtonEnabled);

      return binding.getRoot();
   }

   /**
    * Chooses the params slot by flow. When saving is enabled, the pending params override it. The
    * params are then published and the starting unit is derived.
    */
   public final void initSearchParams() {
      switch (searchType) {
         case SearchConditionAreaFragment.SEARCH_TYPE_MAIN:
            searchParams = searchParamsViewModel.getBaseParams().getValue();
            break;
         case SearchConditionAreaFragment.SEARCH_TYPE_RDPRICE:
            searchParams = searchParamsViewModel.getDraftParams().getValue();
            break;
         case SearchConditionAreaFragment.SEARCH_TYPE_COMMUNITY:
            searchParams = searchParamsViewModel.getParams().getValue();
            break;
      }

      if (searchParamsViewModel.getSaveEnabled().getValue() != null &&
              searchParamsViewModel.getSaveEnabled().getValue()) {
         searchParams = searchParamsViewModel.getPendingParams().getValue();
      }

      // Published before the lists load, so the filter model holds the params the lists are built
      // from.
      searchAreaViewModel.getSearchParams().setValue(searchParams);

      // Main flow: a school ID gives 3, a nonzero MRT station gives 4, otherwise 1, or 8 with a
      // keyword. Community flow: school gives 3, station gives 2, otherwise 1, or 5 with a
      // keyword. Real-deal gives 9. Example: community with a keyword and no school or station
      // gives 5.
      int areaType = 0;
      switch (searchType) {
         case SEARCH_TYPE_MAIN:
            if (searchParams.getSchoolID() == null || searchParams.getSchoolID().isEmpty()) {
               if (searchParams.getMRTStationID() == 0) {
                  // search with area (cityID)
                  areaType = 1;
                  if (searchParams.getKeyword() != null && !searchParams.getKeyword().isEmpty()) {
                     areaType = 8;
                  }
               } else {
                  // search with metro area
                  areaType = 4;
               }
            } else {
               // search with school type
               areaType = 3;
            }
            break;
         case SEARCH_TYPE_COMMUNITY:
            if (searchParams.getSchoolID() == null || searchParams.getSchoolID().isEmpty()) {
               if (searchParams.getMRTStationID() != 0) {
                  // search with metro area
                  areaType = 2;
               } else {
                  areaType = 1;
                  if (searchParams.getKeyword() != null && !searchParams.getKeyword().isEmpty()) {
                     areaType = 5;
                  }
               }
            } else {
               // search with school type
               areaType = 3;
            }
            break;
         case SEARCH_TYPE_RDPRICE:
            areaType = 9;
            break;
         default:
            areaType = 1;
            break;
      }

      // 設定 school list, mrt list
      loadCityList(searchParams);
      // This runs before setSearchUnit below, so its unit check sees the previous unit. The city
      // and school lists fill through observers and may arrive after the unit is set.
      loadMrtAreaList(searchParams);
      loadSchoolCityList(searchParams);

      // Values 1 and 8 map to location, 3 to school, and 2 and 4 to MRT. Values 5, 9 and any other
      // fall to location, so the real-deal flow starts on location whatever its params hold.
      switch (areaType) {
         case 1:
         case 8:
            searchAreaViewModel.setSearchUnit(SearchFilterViewModel.STATE_BY_LOCATION);
            break;
         case 3:
            searchAreaViewModel.setSearchUnit(SearchFilterViewModel.STATE_BY_SCHOOL);
            break;
         case 2:
         case 4:
            // If mrtStationId has value, it will pre select metro area
            searchAreaViewModel.setSearchUnit(SearchFilterViewModel.STATE_BY_MRT);
            break;
         default:
            searchAreaViewModel.setSearchUnit(SearchFilterViewModel.STATE_BY_LOCATION);
            break;
      }
   }

   /**
    * Sets the screen name and event label for the selected unit. Community screens get a
    * "community" path prefix. Community and main share the same labels, and only real-deal gets
    * its own. An unknown unit still sends both hits, with an empty label.
    */
   private void trackTabSelected(final Integer mode) {
      if (getActivity() != null) {
         Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
         String actionLabel = "";
         switch (mode) {
            case SearchFilterViewModel.STATE_BY_LOCATION:
               tracker.setScreenName(searchType == SEARCH_TYPE_COMMUNITY ? "community/search/area" : "/search/area");
               actionLabel = searchType == SEARCH_TYPE_COMMUNITY ? "search_search_new_location_area" :
                       (searchType == SEARCH_TYPE_RDPRICE ? "rdprice_search_new_location_area" : "search_search_new_location_area");
               break;
            case SearchFilterViewModel.STATE_BY_MRT:
               tracker.setScreenName(searchType == SEARCH_TYPE_COMMUNITY ? "community/search/mrt" : "/search/mrt");
               actionLabel = searchType == SEARCH_TYPE_COMMUNITY ? "search_search_new_location_mrt" :
                       (searchType == SEARCH_TYPE_RDPRICE ? "rdprice_search_new_location_mrt" : "search_search_new_location_mrt");
               break;
            case SearchFilterViewModel.STATE_BY_SCHOOL:
               tracker.setScreenName(searchType == SEARCH_TYPE_COMMUNITY ? "community/search/school" : "/search/school");
               actionLabel = searchType == SEARCH_TYPE_COMMUNITY ? "search_search_new_location_school" :
                       (searchType == SEARCH_TYPE_RDPRICE ? "rdprice_search_new_location_school" : "search_search_new_location_school");
               break;
         }
         tracker.send(new HitBuilders.ScreenViewBuilder().build());
         tracker.send(new HitBuilders.EventBuilder()
                 .setCategory(searchType == SEARCH_TYPE_COMMUNITY ? "community" : (searchType == SEARCH_TYPE_RDPRICE ? "rdprice" : "search"))
                 .setLabel(actionLabel)
                 .setAction("tap")
                 .build());
      }
   }

   /**
    * Constant "mode" for reusing the same fragment class with different user flows:
    * <ul>
    * <li>{@link SearchConditionAreaFragment#SEARCH_TYPE_MAIN}: housing search</li>
    * <li>{@link SearchConditionAreaFragment#SEARCH_TYPE_COMMUNITY}: community search</li>
    * <li>{@link SearchConditionAreaFragment#SEARCH_TYPE_RDPRICE}: house real deal search</li>
    * </ul>
    */
   private static final int SEARCH_TYPE_MAIN = 0;
   /**
    * searchType is copied from the MainViewModel mode, so these values must match what that
    * mode holds.
    */
   private static final int SEARCH_TYPE_COMMUNITY = 2;
   /**
    * The community and real-deal values are not in declaration order, so compare only by name.
    */
   private static final int SEARCH_TYPE_RDPRICE = 1;

   @Override
   public void onResume() {
      super.onResume();
      // Only the main flow reports the buy path. The community and real-deal flows both report the
      // community path.
      ScreenTracker.trackScreen(this.getContext(),
              searchType == SEARCH_TYPE_MAIN ? "/buy/search/area" : "/community/search/area");
}
}
