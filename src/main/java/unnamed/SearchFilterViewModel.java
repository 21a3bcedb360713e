/*
 * Drives a multi-mode property search filter (location, name, school, MRT) by turning id
 * selections into lists of SearchCriteriaModeItemObject rows that views observe. Each selected id
 * sits in a MutableLiveData that the constructor chains through Transformations.switchMap to a
 * repository lookup. The matching on*Loaded handler builds the rows, publishes them, and often
 * sets the next level's id, so one click can cascade down, for example from area to line to
 * station. onItemClicked routes clicks by the row's id constant. applySearchParams copies the
 * current mode's choices into the shared SearchParams, blanks the other modes' fields and sets a
 * bounding box. Most handlers read searchParams.getValue() and dereference it, so a SearchParams
 * must be set before selections start.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaModeItemObject;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.status.MRTArea;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTStation;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.gson.status.SchoolArea;
import com.syvatix.buyapp.model.gson.status.SchoolCity;
import com.syvatix.buyapp.model.gson.status.SchoolType;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps each pair of a published list and a plain list in step: the LiveData is what views see,
 * and the plain list is the source that later clicks clone from.
 */
public class SearchFilterViewModel extends BaseViewModel {

  /**
   * These are the values of searchUnit. They choose which lists are published and which branch of
   * applySearchParams, setSearchUnit and updateSearchEnabled runs. STATE_BY_NAME shares the MRT
   * branch in applySearchParams and falls to the default branches elsewhere.
   */
  public static final int STATE_BY_LOCATION = 1;
  public static final int STATE_BY_NAME = 2;
  public static final int STATE_BY_SCHOOL = 3;
  public static final int STATE_BY_MRT = 4;
  /**
   * Each row stores one of these in setId, and onItemClicked switches on it. No builder in this
   * class assigns ITEM_CITY or ITEM_SCHOOL_CITY; rows with those ids come in through setCityItems
   * and setSchoolCityItems.
   */
  private static final int ITEM_CITY = 200;
  private static final int ITEM_DISTRICT = 201;
  private static final int ITEM_MRT_AREA = 202;
  private static final int ITEM_MRT_LINE = 203;
  private static final int ITEM_MRT_STATION = 204;
  private static final int ITEM_SCHOOL_CITY = 205;
  private static final int ITEM_SCHOOL_AREAS = 206;
  private static final int ITEM_SCHOOL_TYPE = 207;
  private static final int ITEM_SCHOOL = 208;
  private static final int ITEM_SCHOOL_BACK = 209;
  /**
   * Each on*Loaded handler sets this true at its start and false at its end. getLoading4 exposes
   * it.
   */
  public MutableLiveData<Boolean> loading5 = new MutableLiveData<>(false);
  /**
   * districtItemsData is only updated while searchUnit is STATE_BY_LOCATION (or by clicks).
   * districtItems is always refreshed, so switching modes can republish it.
   */
  public MutableLiveData<List<SearchCriteriaModeItemObject>> districtItemsData = new MutableLiveData();
  public MutableLiveData<List<SearchCriteriaModeItemObject>> cityItemsData = new MutableLiveData();
  public MutableLiveData<List<SearchCriteriaModeItemObject>> stationItemsData = new MutableLiveData();
  public MutableLiveData<List<SearchCriteriaModeItemObject>> mrtLineItemsData = new MutableLiveData();
  /**
   * Depending on drill level, this holds school areas (the area level and the back action) or
   * schools of one type (after a type is chosen).
   */
  public MutableLiveData<List<SearchCriteriaModeItemObject>> schoolItemsData = new MutableLiveData();
  /**
   * Carries school cities at the top level and school types (led by a back row) after an area is
   * chosen.
   */
  public MutableLiveData<List<SearchCriteriaModeItemObject>> schoolTypeData = new MutableLiveData();
  public MutableLiveData<List<SearchCriteriaModeItemObject>> mrtAreaItemsData = new MutableLiveData();
  public MutableLiveData<String> searchText = new MutableLiveData();
  /**
   * Holds the last applied criteria. Handlers read stored ids from it to preselect rows, and
   * updateBounds writes the box corners into the same object.
   */
  public MutableLiveData<SearchParams> searchParams = new MutableLiveData();
  public List<SearchCriteriaModeItemObject> cityItems = new ArrayList<>();
  public List<SearchCriteriaModeItemObject> districtItems = new ArrayList<>();
  public List<SearchCriteriaModeItemObject> mrtAreaItems = new ArrayList<>();
  public List<SearchCriteriaModeItemObject> mrtLineItems = new ArrayList<>();
  public List<SearchCriteriaModeItemObject> mrtStationItems = new ArrayList<>();
  public List<SearchCriteriaModeItemObject> schoolCityItems = new ArrayList<>();
  public List<SearchCriteriaModeItemObject> schoolAreaItems = new ArrayList<>();
  public List<SearchCriteriaModeItemObject> schoolTypeItems = new ArrayList<>();
  public List<SearchCriteriaModeItemObject> schoolItems = new ArrayList<>();
  /**
   * District id 0 is treated as an exclusive entry in onItemClicked. Choosing it clears every
   * other district, and the code assumes that row is at index 0 of districtItems.
   */
  public List<Integer> selectedDistrictIds = new ArrayList<>();
  public List<District> districts = new ArrayList<>();
  public SearchListRepository repository;
  /**
   * Each id LiveData below feeds one switchMap in the constructor. Setting a value starts a
   * repository lookup whose result reaches the matching handler.
   */
  public MutableLiveData<String> selectedCityId = new MutableLiveData();
  public MutableLiveData<String> mrtAreaIdData = new MutableLiveData();
  public MutableLiveData<String> mrtLineIdData = new MutableLiveData();
  public MutableLiveData<String> mrtStationIdData = new MutableLiveData();
  public MutableLiveData<String> schoolCityIdData = new MutableLiveData();
  public MutableLiveData<String> schoolAreaIdData = new MutableLiveData();
  public MutableLiveData<String> schoolIdData = new MutableLiveData();
  public MutableLiveData<Boolean> filterActive = new MutableLiveData();
  public MutableLiveData<Boolean> pendingSearch = new MutableLiveData();
  public MutableLiveData<String> placeholderText = new MutableLiveData();
  public MutableLiveData<Boolean> searchEnabled = new MutableLiveData();
  /**
   * onItemClicked sets this true for the length of a click. A handler reached while it is true
   * leaves selectedIndex alone in onCityLoaded and onStationLoaded.
   */
  public boolean updating;
  public String cityName;
  public String mrtLineName;
  public String mrtAreaName;
  public String mrtStationName;
  public String schoolCityName;
  public String schoolAreaName;
  public String schoolTypeName;
  public String schoolName;
  public String mrtLineId;
  public String mrtStationId;
  public String schoolCityId;
  public Long schoolTypeId;
  /**
   * When this is 2, district selection stops adding once three names are held, because the size
   * check runs before each add. Any other value allows any number of districts.
   */
  public int selectionLimit;
  /**
   * Gson copy of schoolItems made by onSchoolLoaded, with the chosen school flagged.
   */
  public List<SearchCriteriaModeItemObject> schoolSelectionItems;
  /**
   * Read by applySearchParams for the box centre in school mode. It starts as an empty School so
   * that read has an object before any school loads.
   */
  public School selectedSchool;
  public int unitIndex = 0;
  public List<SearchCriteriaModeItemObject> schoolAreaBuiltItems;
  /**
   * Filled by onSchoolTypesLoaded with types that have schools, keyed by type code, and read by
   * loadSchoolsForType. A later load with the same code replaces the entry.
   */
  public HashMap<String, SchoolType> schoolTypesByCode;
  /**
   * Read by applySearchParams for the box centre in MRT and name modes. Replaced by
   * onStationLoaded.
   */
  public MRTStation selectedStation;
  public ArrayList<String> selectedAreaNames;
  public MutableLiveData<Integer> searchUnit = new MutableLiveData<>(STATE_BY_LOCATION);
  /**
   * Index of the first selected row in the primary column (cities, school cities or types). It is
   * set by updatePrimaryIndex.
   */
  public MutableLiveData<Integer> primarySelectedIndex = new MutableLiveData<>();
  /**
   * Index of the selected row in the secondary column. Set by the handlers and by
   * updateSelectedIndex.
   */
  public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
  /**
   * While true, onCityLoaded and onMrtLinesLoaded match rows against the stored SearchParams
   * instead of picking the first row, and onMrtStationsLoaded preselects the stored station. The
   * flag is shared, so whichever of onCityLoaded or onMrtStationsLoaded finishes first clears it
   * for the other.
   */
  public boolean initialSelection = false;

  /**
   * Wires each id LiveData to its loader with switchMap. That mapping drops the previous
   * repository source when the id changes, so only the latest id's result reaches the handler.
   * observeForever keeps these chains live without a lifecycle owner.
   */
  public SearchFilterViewModel(
      @NonNull Application application) {
    super(application);
    updating = false;
    selectedSchool = new School();
    selectedStation = new MRTStation();
    schoolTypesByCode = new HashMap<>();
    selectedAreaNames = new ArrayList<>();
    // The repository is built over the singleton database obtained from the application context.
    SearchDatabase db = SearchDatabase.getInstance(application.getApplicationContext());
    repository = new SearchListRepository(db);
    filterActive.setValue(false);
    // City -> Districts
    Transformations.switchMap(selectedCityId, id -> loadDistricts(id))
            .observeForever(city -> onCityLoaded(city));

    // MRT Area -> Lines
    Transformations.switchMap(mrtAreaIdData, id -> loadMrtLines(id))
            .observeForever(area -> onMrtLinesLoaded(area));

    // MRT Line -> Stations
    Transformations.switchMap(mrtLineIdData, id -> loadMrtStations(id))
            .observeForever(line -> onMrtStationsLoaded(line));

    // Station detail
    Transformations.switchMap(mrtStationIdData, id -> loadStationDetail(id))
            .observeForever(station -> onStationLoaded(station));

    // School City -> Areas
    Transformations.switchMap(schoolCityIdData, id -> loadSchoolAreas(id))
            .observeForever(city -> onSchoolAreasLoaded(city));

    // School Area -> Types
    Transformations.switchMap(schoolAreaIdData, id -> loadSchoolTypes(id))
            .observeForever(area -> onSchoolTypesLoaded(area));

    // School -> School detail
    Transformations.switchMap(schoolIdData, id -> loadSchools(id))
            .observeForever(school -> onSchoolLoaded(school));
  }

  public MutableLiveData<Boolean> getLoading4() {
    return loading5;
  }

  /**
   * switchMap function for selectedCityId. Its City result feeds onCityLoaded.
   */
  private LiveData<City> loadDistricts(String id) {
    return repository.getCity(id);
  }

  public MutableLiveData<List<SearchCriteriaModeItemObject>> getMrtLineItemsData() {
    return mrtLineItemsData;
  }

  public MutableLiveData<List<SearchCriteriaModeItemObject>> getSchoolTypeData() {
    return schoolTypeData;
  }

  public MutableLiveData<Integer> getPrimarySelectedIndex() {
    return primarySelectedIndex;
  }

  public MutableLiveData<List<SearchCriteriaModeItemObject>> getMrtAreaItemsData() {
    return mrtAreaItemsData;
  }

  public MutableLiveData<List<SearchCriteriaModeItemObject>> getDistrictItemsData() {
    return districtItemsData;
  }

  public MutableLiveData<List<SearchCriteriaModeItemObject>> getStationItemsData() {
    return stationItemsData;
  }

  public MutableLiveData<List<SearchCriteriaModeItemObject>> getSchoolItemsData() {
    return schoolItemsData;
  }

  public MutableLiveData<Integer> getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Rebuilds the district rows for a city and resets the selected district ids and names. When
   * stored area names exist and initialSelection is set, a row is selected when its label is among
   * those names. Otherwise only the first row is. Example: districts [A, B, C] with stored names
   * [C] on the first load select only C. A later reload selects only A. The box is centred on the
   * first selected district.
   */
  private void onCityLoaded(City city) {
    if (city == null) return;
    loading5.setValue(true);
    List<SearchCriteriaModeItemObject> items = new ArrayList<>();
    selectedDistrictIds = new ArrayList<>();
    selectedAreaNames = new ArrayList<>();
    districts = new ArrayList<>();
    districts.addAll(city.getDistricts());
    // searchParams must already hold a value, because it is dereferenced below for every district.
    SearchParams box = searchParams.getValue();

    for (int i = 0; i < city.getDistricts().size(); i++) {
      SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
      item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
      item.setId(ITEM_DISTRICT);
      item.setValueId(String.valueOf(city.getDistricts().get(i).getID()));
      item.setLabel(city.getDistricts().get(i).getName());
      boolean selected;
      if (!box.getAreaNames().isEmpty() && initialSelection) {
        selected = box.getAreaNames().contains(item.getLabel());
      } else {
        selected = (i == 0);
      }
      item.setSelected(selected);
      items.add(item);
      if (item.isSelected()) {
        // Assigned each time a selected row is met. The value is always this city's name.
        cityName = city.getName();
        selectedAreaNames.add(item.getLabel());
        selectedDistrictIds.add(Integer.parseInt(item.getValueId()));

        // Marks the row of the first stored area id as the selected index, but only outside a
        // click in progress.
        if (!updating && !box.getAreaIDs().isEmpty()) {
          // The stored id is a boxed Integer from the list, so == here unboxes it and compares
          // values.
          if (box.getAreaIDs().get(0) == Integer.parseInt(item.getValueId())) {
            selectedIndex.setValue(i);
          }
        }
      }
    }
    // Centres the search box on the first selected district. The loop stops at the first district
    // whose id matches.
    if (selectedDistrictIds.size() > 0) {
      for (District district : districts) {
        if (district.getID().equals(selectedDistrictIds.get(0))) {
          updateBounds(district.getLatitude(), district.getLongitude());
          break;
        }
      }
    }
    // Rows are published only in location mode. districtItems below is refreshed in every mode so
    // setSearchUnit can show them later.
    if (searchUnit.getValue() == STATE_BY_LOCATION) {
      districtItemsData.setValue(items);
    }
    districtItems.clear();
    districtItems.addAll(items);
    // Clearing the flag makes later reloads of this city default to the first row.
    if (initialSelection) {
      initialSelection = false;
    }
    loading5.setValue(false);
  }

  /**
   * switchMap function for schoolAreaIdData. The SchoolArea it returns carries the school types
   * that onSchoolTypesLoaded lists.
   */
  private LiveData<SchoolArea> loadSchoolTypes(String id) {
    return repository.getSchoolArea(id);
  }

  /**
   * Builds the type column: a back row first, then one row per type with a positive amount. With
   * no stored type id, the row whose index in the full type list is 0 is selected, so if that type
   * has no schools no default is chosen. Type codes must parse as long values.
   */
  private void onSchoolTypesLoaded(SchoolArea area) {
    loading5.setValue(true);
    if (area == null) return;

    List<SearchCriteriaModeItemObject> items = new ArrayList<>();

    // Add back to previous item at the top
    SearchCriteriaModeItemObject backItem = new SearchCriteriaModeItemObject();
    backItem.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
    // The back row has valueId "-1" and ITEM_SCHOOL_BACK. onItemClicked uses that id to return the
    // columns to school cities and areas.
    backItem.setLabel(getApplication().getString(R.string.search_by_school_back_to_previous));
    backItem.setValueId("-1");
    backItem.setId(ITEM_SCHOOL_BACK);
    items.add(backItem);

    SearchParams box = searchParams.getValue();
    for (int i = 0; i < area.getSchoolTypes().size(); i++) {
      if (area.getSchoolTypes().get(i).getAmount() > 0) {
        // The map entry is stored before loadSchoolsForType runs below, because that method only
        // builds schools for codes found in the map.
        schoolTypesByCode.put(area.getSchoolTypes().get(i).getSchoolType(), area.getSchoolTypes().get(i));
        SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
        item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
        item.setLabel(area.getSchoolTypes().get(i).getSchoolTypeName());
        item.setValueId(area.getSchoolTypes().get(i).getSchoolType());
        item.setId(ITEM_SCHOOL_TYPE);
        if (box.getSchoolTypeID() == 0) {
          item.setSelected((i == 0));
        }
        else {
          item.setSelected(box.getSchoolTypeID() == Long.parseLong(area.getSchoolTypes().get(i).getSchoolType()));
        }

        items.add(item);
        if (item.isSelected()) {
          schoolTypeId = Long.parseLong(area.getSchoolTypes().get(i).getSchoolType());
          schoolTypeName = area.getSchoolTypes().get(i).getSchoolTypeName();
          // Builds the school rows for the chosen type right away, so the school column follows
          // the type selection without a click.
          loadSchoolsForType(area.getSchoolTypes().get(i).getSchoolType());
        }
      }
    }
    // Published in every mode, unlike the location and MRT lists.
    schoolTypeData.setValue(items);
    schoolTypeItems.clear();
    schoolTypeItems.addAll(items);
    loading5.setValue(false);
  }

  /**
   * switchMap function for schoolIdData. The School it returns is handled by onSchoolLoaded.
   */
  private LiveData<School> loadSchools(String id) {
    return repository.getSchool(id);
  }

  /**
   * Flags the loaded school in a Gson deep copy of schoolItems rather than in the rows already
   * published. compareItems compares selection flags, so editing the shared objects would make old
   * and new lists look the same. It then records the school's city, type (parsed as long), name
   * and object for applySearchParams.
   */
  private void onSchoolLoaded(School school) {
    if (school == null) return;
    loading5.setValue(true);
    String source = new Gson().toJson(schoolItems);
    schoolSelectionItems =
            new Gson()
                    .fromJson(
                            source,
                            new TypeToken<List<SearchCriteriaModeItemObject>>() {}.getType());
    for (int i = 0; i < schoolSelectionItems.size(); i++) {
      schoolSelectionItems
              .get(i)
              .setSelected(schoolSelectionItems.get(i).getValueId().equals(school.getSchoolID()));
      if (schoolSelectionItems.get(i).isSelected()) {
        selectedIndex.setValue(i);
      }
    }
    schoolCityId = school.getCityID();
    schoolTypeId = Long.parseLong(school.getSchoolType());
    schoolName = school.getSchoolName();
    selectedSchool = school;
    schoolItemsData.setValue(schoolSelectionItems);
    schoolItems.clear();
    schoolItems.addAll(schoolSelectionItems);
    loading5.setValue(false);
  }

  /**
   * switchMap function for mrtAreaIdData. The MRTArea it returns holds the lines that
   * onMrtLinesLoaded turns into rows.
   */
  private LiveData<MRTArea> loadMrtLines(String id) {
    return repository.getMrtArea(id);
  }

  /**
   * Builds the line rows. The stored line is matched only on the initial selection; otherwise the
   * first line is chosen. Each selected line sets mrtLineIdData, which starts the station load for
   * it. The area must have at least one line, because the fallback reads row 0.
   */
  private void onMrtLinesLoaded(MRTArea area) {
    loading5.setValue(true);
    if (area == null) return;

    List<SearchCriteriaModeItemObject> items = new ArrayList<>();
    SearchParams box = searchParams.getValue();
    SearchCriteriaModeItemObject selectedLine = null;
    for (int i = 0; i < area.getMRTLines().size(); i++) {
      SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
      item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
      item.setLabel(area.getMRTLines().get(i).getName());
      boolean selected;
      if (StringUtils.isNotBlank(box.getMRTLineID()) && initialSelection) {
        selected = area.getMRTLines().get(i).getID().equals(box.getMRTLineID());
      } else {
        selected = (i == 0);
      }
      item.setSelected(selected);
      item.setId(ITEM_MRT_LINE);
      item.setValueId(area.getMRTLines().get(i).getID());
      items.add(item);
      if (item.isSelected()) {
        mrtLineIdData.setValue(item.getValueId());
        selectedLine = item;
      }
    }
    // Rows are published only in MRT mode. mrtLineItems is refreshed regardless.
    if (searchUnit.getValue() == STATE_BY_MRT) {
      mrtLineItemsData.setValue(items);
    }
    // When no row matched the stored line, the first line is forced. This edits a row in the list
    // that may already have been published.
    if (selectedLine == null) {
      mrtLineIdData.setValue(items.get(0).getValueId());
      items.get(0).setSelected(true);
    }
    mrtLineItems.clear();
    mrtLineItems.addAll(items);
    loading5.setValue(false);
  }

  /**
   * switchMap function for mrtLineIdData. The MRTLine it returns holds the stations that
   * onMrtStationsLoaded lists.
   */
  private LiveData<MRTLine> loadMrtStations(String id) {
    return repository.getMrtLine(id);
  }

  /**
   * Builds the station rows for a line and remembers its id in mrtLineId for applySearchParams. A
   * station is preselected only during the initial selection and only when it matches the stored
   * station id. That station's id then starts the detail load.
   */
  private void onMrtStationsLoaded(MRTLine line) {
    loading5.setValue(true);
    if (line == null) return;

    List<SearchCriteriaModeItemObject> items = new ArrayList<>();
    SearchParams box = searchParams.getValue();
    mrtLineId = line.getID();
    for (int i = 0; i < line.getMRTStations().size(); i++) {
      SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
      item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
      item.setLabel(line.getMRTStations().get(i).getName());
      item.setSelected(box.getMRTStationID() == line.getMRTStations().get(i).getID() && initialSelection);
      item.setId(ITEM_MRT_STATION);
      item.setValueId(String.valueOf(line.getMRTStations().get(i).getID()));
      items.add(item);
      if (item.isSelected()) {
        mrtStationIdData.setValue(item.getValueId());
      }
    }
    if (searchUnit.getValue() == STATE_BY_MRT) {
      stationItemsData.setValue(items);
    }
    mrtStationItems.clear();
    mrtStationItems.addAll(items);
    // Clearing the flag means that choosing another line later leaves every station unselected
    // until the user picks one.
    if (initialSelection) {
      initialSelection = false;
    }
    updateSearchEnabled();
    loading5.setValue(false);
  }

  /**
   * switchMap function for mrtStationIdData. The MRTStation it returns is handled by
   * onStationLoaded.
   */
  private LiveData<MRTStation> loadStationDetail(String id) {
    return repository.getMrtStation(id);
  }

  /**
   * Flags the loaded station in a Gson deep copy of mrtStationItems, so the published rows keep
   * their old flags. It then stores the station for the bounding box in applySearchParams.
   */
  private void onStationLoaded(MRTStation station) {
    if (station == null) return;
    loading5.setValue(true);

    String source = new Gson().toJson(mrtStationItems);
    List<SearchCriteriaModeItemObject> items =
            new Gson()
                    .fromJson(
                            source,
                            new TypeToken<List<SearchCriteriaModeItemObject>>() {}.getType());
    for (int i = 0; i < items.size(); i++) {
      items.get(i).setSelected(items.get(i).getValueId().equals(String.valueOf(station.getID())));
      if (items.get(i).isSelected() && !updating) {
        selectedIndex.setValue(i);
      }
    }
    selectedStation = station;
    stationItemsData.setValue(items);
    mrtStationItems.clear();
    mrtStationItems.addAll(items);
    loading5.setValue(false);
  }

  /**
   * switchMap function for schoolCityIdData. The SchoolCity it returns holds the areas that
   * onSchoolAreasLoaded lists.
   */
  private LiveData<SchoolCity> loadSchoolAreas(String id) {
    return repository.getSchoolCity(id);
  }

  /**
   * Builds the area rows for a school city. Only the area equal to the stored school area id is
   * selected, and area ids must parse as ints. The selected area sets schoolAreaIdData, which
   * loads its types. Its area and city names are copied from SearchParams, not from the loaded
   * city.
   */
  private void onSchoolAreasLoaded(SchoolCity city) {
    loading5.setValue(true);
    if (city == null) return;
    schoolAreaBuiltItems = new ArrayList<>();
    SearchParams box = searchParams.getValue();
    for (int i = 0; i < city.getAreas().size(); i++) {
      SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
      item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
      item.setLabel(city.getAreas().get(i).getAreaName());
      item.setValueId(city.getAreas().get(i).getAreaID());
      item.setId(ITEM_SCHOOL_AREAS);
      item.setSelected(box.getSchoolAreaId() == Integer.parseInt(city.getAreas().get(i).getAreaID()));
      schoolAreaBuiltItems.add(item);
      if (item.isSelected()) {
        schoolAreaIdData.setValue(city.getAreas().get(i).getAreaID());
        schoolAreaName = box.getSchoolAreaName();
        schoolCityName = box.getSchoolCityName();
        schoolCityId = city.getCityID();
      }
    }
    // Areas go into schoolItemsData, the same LiveData used for schools, and only in school mode.
    if (searchUnit.getValue() == STATE_BY_SCHOOL) {
      schoolItemsData.setValue(schoolAreaBuiltItems);
    }
    schoolAreaItems.clear();
    schoolAreaItems.addAll(schoolAreaBuiltItems);
    loading5.setValue(false);

  }

  public MutableLiveData<SearchParams> getSearchParams() {
    return searchParams;
  }

  public MutableLiveData<String> getMrtAreaId() {
    return mrtAreaIdData;
  }

  public MutableLiveData<String> getSchoolCityId() {
    return schoolCityIdData;
  }

  /**
   * Publishes the index of the first selected row. When no row is selected, the previous value
   * stays.
   */
  public final void updatePrimaryIndex(List<SearchCriteriaModeItemObject> items) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isSelected()) {
        primarySelectedIndex.setValue(i);
        break;
      }
    }
  }

  /**
   * Copies the active mode's choices into the stored SearchParams and blanks the fields of the
   * other modes, so only one mode's criteria remain. updateBounds writes into the same object
   * before setValue, so observers get the box with the rest.
   */
  public void applySearchParams() {
    SearchParams searchParameters = null;
    // Stays -1 when either LiveData is empty, which takes the default branch.
    int unit = -1;
    if (searchParams.getValue() != null && searchUnit.getValue() != null) {
      searchParameters = searchParams.getValue();
      unit = searchUnit.getValue();
      searchParameters.setSearchDataUnit(unit);
    }
    switch (unit) {
      case STATE_BY_LOCATION:
        searchParameters.setCityID(selectedCityId.getValue());
        searchParameters.setCityName(cityName);
        searchParameters.setAreaIDs(selectedDistrictIds);
        searchParameters.setAreaNames(selectedAreaNames);
        searchParameters.setMRTAreaName("");
        searchParameters.setMRTLineName("");
        searchParameters.setMRTLineID("");
        searchParameters.setMRTStationName("");
        searchParameters.setMRTStationID(0L);
        searchParameters.setSchoolCityName("");
        searchParameters.setSchoolCityId("");
        searchParameters.setSchoolAreaName("");
        searchParameters.setSchoolAreaId(0);
        searchParameters.setSchoolTypeID(0L);
        searchParameters.setSchoolTypeName("");
        searchParameters.setSchoolID("");
        searchParameters.setSchoolName("");
        // Centres the box on the first selected district, the same rule onCityLoaded uses.
        if (!selectedDistrictIds.isEmpty()) {
          for (District district : districts) {
            if (selectedDistrictIds.size() > 0
                    && district.getID().equals(selectedDistrictIds.get(0))) {
              updateBounds(district.getLatitude(), district.getLongitude());
            }
          }
        }
        break;
      case STATE_BY_SCHOOL:
        searchParameters.setCityID("");
        searchParameters.setCityName("");
        searchParameters.setAreaNames(new ArrayList<>());
        searchParameters.setAreaIDs(new ArrayList<>());
        searchParameters.setSchoolCityName(schoolCityName);
        searchParameters.setSchoolCityId(schoolCityId);
        searchParameters.setSchoolAreaName(schoolAreaName);
        // The stored area id is only replaced when an area has been chosen.
        if (schoolAreaIdData.getValue() != null) {
          searchParameters.setSchoolAreaId(Integer.parseInt(schoolAreaIdData.getValue()));
        }
        searchParameters.setSchoolTypeID(schoolTypeId);
        searchParameters.setSchoolTypeName(schoolTypeName);
        searchParameters.setSchoolID(schoolIdData.getValue());
        searchParameters.setSchoolName(schoolName);
        searchParameters.setMRTAreaName("");
        searchParameters.setMRTLineName("");
        searchParameters.setMRTLineID("");
        searchParameters.setMRTStationName("");
        searchParameters.setMRTStationID(0L);
        updateBounds(selectedSchool.getLatitude(), selectedSchool.getLongitude());
        break;
      case STATE_BY_NAME:
      case STATE_BY_MRT:{
        searchParameters.setCityID("");
        searchParameters.setCityName("");
        searchParameters.setAreaNames(new ArrayList<>());
        searchParameters.setAreaIDs(new ArrayList<>());
        searchParameters.setMRTAreaName(mrtAreaIdData.getValue());
        searchParameters.setMRTLineName(mrtLineIdData.getValue());
        searchParameters.setMRTLineID(mrtLineId);
        searchParameters.setMRTStationName(mrtStationName);
        // Without a clicked station, the station id already in SearchParams is left as it was.
        if (mrtStationId != null) {
          searchParameters.setMRTStationID(Long.parseLong(mrtStationId));
        }
        searchParameters.setSchoolCityName("");
        searchParameters.setSchoolCityId("");
        searchParameters.setSchoolAreaName("");
        searchParameters.setSchoolAreaId(0);
        searchParameters.setSchoolTypeID(0L);
        searchParameters.setSchoolTypeName("");
        searchParameters.setSchoolID("");
        searchParameters.setSchoolName("");
        updateBounds(selectedStation.getLatitude(), selectedStation.getLongitude());
        break;
      }
      default:
        break;
    }
    searchParams.setValue(searchParameters);
  }

  /**
   * Handles a click on any row by its id constant. Most cases clone the matching plain list
   * through Gson, flag only the clicked value, publish the copy, store it back, and set the next
   * level's id to start the next load. updating is true for the whole click, and search enablement
   * is recomputed at the end.
   */
  public void onItemClicked(SearchCriteriaModeItemObject item) {
    updating = true;
    SearchParams box = searchParams.getValue();
    switch (item.getId()) {
      case ITEM_CITY: {
        String source = new Gson().toJson(cityItems);
        // The Gson round trip yields new row objects, so the list already published keeps its old
        // flags for diffing.
        List<SearchCriteriaModeItemObject> clones = new Gson().fromJson(source, new TypeToken<List<SearchCriteriaModeItemObject>>() {}.getType());
        for (SearchCriteriaModeItemObject clone : clones) {
          clone.setSelected(clone.getValueId().equals(item.getValueId()));
          if (clone.isSelected()) {
            // Setting the city id starts the district load through its switchMap.
            selectedCityId.setValue(clone.getValueId());
          }
        }
        cityItemsData.setValue(clones);
        cityItems.clear();
        cityItems.addAll(clones);
        break;
      }
      // Multi-select for districts. Example with rows [All(0), A(5), B(7)] and ids [0]: clicking A
      // clears the 0 entry and gives ids [5]. Clicking B gives [5, 7], which equals every row but
      // the first, so the 0 row is clicked recursively and the ids become [0]. Deselecting the
      // last district also falls back to the 0 row.
      case ITEM_DISTRICT: {
        // Clicking the 0 row while it is already selected changes nothing.
        if (item.getValueId().equals("0") && item.isSelected()) {
          break;
        }
        String source2 = new Gson().toJson(districtItems);
        List<SearchCriteriaModeItemObject> clone2 =
                new Gson()
                        .fromJson(
                                source2,
                                new TypeToken<List<SearchCriteriaModeItemObject>>() {}
                                        .getType());
        for (SearchCriteriaModeItemObject itemx : clone2) {
          // The 0 entry selects only itself. Rebuilding the lists on every pass still ends with
          // ids [0] and that row's label.
          if (Integer.parseInt(item.getValueId()) == 0) {
            itemx.setSelected(Integer.parseInt(itemx.getValueId()) == 0);
            selectedDistrictIds = new ArrayList<>();
            selectedAreaNames = new ArrayList<>();
            selectedAreaNames.add(item.getLabel());
            selectedDistrictIds.add(0);
          } else {
            // Leaving the 0 entry clears it before the clicked district is added.
            if (selectedDistrictIds.contains(0)) {
              selectedDistrictIds = new ArrayList<>();
              selectedAreaNames = new ArrayList<>();
              clone2.get(0).setSelected(false);
            }
            if (item.getValueId().equals(itemx.getValueId())) {
              if (item.isSelected()) {
                itemx.setSelected(false);
                selectedAreaNames.remove(item.getLabel());
                // Removes every occurrence of the clicked id, not just the first.
                Iterator itx = selectedDistrictIds.iterator();
                while (itx.hasNext()) {
                  int id = (int) itx.next();
                  if (id == Integer.parseInt(item.getValueId())) {
                    itx.remove();
                  }
                }
                if (selectedAreaNames.isEmpty()) {
                  clone2.get(0).setSelected(true);
                  selectedDistrictIds.add(0);
                  selectedAreaNames.add(clone2.get(0).getLabel());
                }
              } else {
                if (!item.isSelected() && !selectedAreaNames.contains(itemx.getLabel())) {
                  if (selectionLimit == 2) {
                    if (selectedAreaNames.size() < 3) {
                      itemx.setSelected(true);
                      selectedAreaNames.add(itemx.getLabel());
                      selectedDistrictIds.add(Integer.parseInt(itemx.getValueId()));
                    }
                  } else {
                    itemx.setSelected(true);
                    selectedAreaNames.add(itemx.getLabel());
                    selectedDistrictIds.add(Integer.parseInt(itemx.getValueId()));
                  }
                }
              }
              // Stops at the clicked row, because its toggle is the only change needed.
              break;
            }
          }
        }
        districtItemsData.setValue(clone2);
        districtItems.clear();
        districtItems.addAll(clone2);
        // Selecting every individual district collapses back to the 0 entry through a recursive
        // click.
        if (selectedDistrictIds.size() == clone2.size() - 1) {
          onItemClicked(clone2.get(0));
        }
        break;
      }
      case ITEM_MRT_AREA: {
        String source3 = new Gson().toJson(mrtAreaItems);
        List<SearchCriteriaModeItemObject> clone3 = new Gson().fromJson(source3, new TypeToken<List<SearchCriteriaModeItemObject>>() {}.getType());
        for (SearchCriteriaModeItemObject clone : clone3) {
          clone.setSelected(clone.getValueId().equals(item.getValueId()));
        }
        mrtAreaIdData.setValue(item.getValueId());
        mrtAreaItemsData.setValue(clone3);
        mrtAreaItems.clear();
        mrtAreaItems.addAll(clone3);
        // Clearing the station id disables search in MRT mode until a station of the new area is
        // chosen.
        mrtStationIdData.setValue(null);
        break;
      }
      case ITEM_MRT_LINE: {
        String source = new Gson().toJson(mrtLineItems);
        List<SearchCriteriaModeItemObject> clones = new Gson().fromJson(source, new TypeToken<List<SearchCriteriaModeItemObject>>() {}.getType());
        for (SearchCriteriaModeItemObject clone : clones) {
          clone.setSelected(clone.getValueId().equals(item.getValueId()));
        }
        mrtLineIdData.setValue(item.getValueId());
        mrtLineItemsData.setValue(clones);
        mrtLineItems.clear();
        mrtLineItems.addAll(clones);
        break;
      }
      case ITEM_MRT_STATION:
        // Clicks are ignored without stored params, or when the station equals the one already
        // applied in SearchParams. That check compares the string form of the stored id.
        if (box != null) {
          String newValueId = item.getValueId();
          String currentValueId = String.valueOf(box.getMRTStationID());
          if (newValueId != null && !newValueId.equals(currentValueId)) {
            mrtStationIdData.setValue(item.getValueId());
            mrtStationName = item.getLabel();
            mrtStationId = newValueId;
          }
        }
        break;
      case ITEM_SCHOOL_CITY: {
        String source = new Gson().toJson(schoolCityItems);
        List<SearchCriteriaModeItemObject> clones = new Gson().fromJson(source, new TypeToken<List<SearchCriteriaModeItemObject>>() {}.getType());
        for (SearchCriteriaModeItemObject clone : clones) {
          clone.setSelected(clone.getValueId().equals(item.getValueId()));
        }
        schoolCityIdData.setValue(item.getValueId());
        // School cities are published through schoolTypeData, the column that later shows types.
        schoolTypeData.setValue(clones);
        schoolCityItems.clear();
        schoolCityItems.addAll(clones);
        break;
      }
      case ITEM_SCHOOL_AREAS: {
        String source2 = new Gson().toJson(schoolAreaItems);
        List<SearchCriteriaModeItemObject> clones = new Gson().fromJson(source2, new TypeToken<List<SearchCriteriaModeItemObject>>() {}.getType());
        for (SearchCriteriaModeItemObject clone : clones) {
          clone.setSelected(clone.getValueId().equals(item.getValueId()));
        }
        // Choosing an area clears the school and resets the type, its default name and the school
        // name before its types load.
        schoolAreaIdData.setValue(item.getValueId());
        schoolIdData.setValue("");
        schoolTypeId = 1L;
        schoolTypeName = getApplication().getString(R.string.search_by_school_default);
        schoolName = "";
        schoolItemsData.setValue(clones);
        schoolAreaItems.clear();
        schoolAreaItems.addAll(clones);
        break;
      }
      case ITEM_SCHOOL_TYPE: {
        String source = new Gson().toJson(schoolTypeItems);
        List<SearchCriteriaModeItemObject> clones = new Gson().fromJson(source, new TypeToken<List<SearchCriteriaModeItemObject>>() {}.getType());
        for (SearchCriteriaModeItemObject clone : clones) {
          clone.setSelected(clone.getValueId().equals(item.getValueId()));
        }
        // Builds the school rows for the clicked type from schoolTypesByCode, before the type
        // column is republished.
        loadSchoolsForType(item.getValueId());
        schoolTypeData.setValue(clones);
        schoolTypeItems.clear();
        schoolTypeItems.addAll(clones);
        schoolIdData.setValue("");
        break;
      }
      case ITEM_SCHOOL:
        // searchParams must hold a value here. Re-clicking the already applied school does
        // nothing.
        if (item.getValueId().equals(box.getSchoolID())) {
          break;
        }
        schoolIdData.setValue(item.getValueId());
        break;
      // Returns the school columns to areas and cities and clears the school, which disables
      // search in school mode.
      case ITEM_SCHOOL_BACK: {
        // Swap display back to school areas
        schoolItemsData.setValue(schoolAreaItems);
        // Swap secondary column back to school cities
        schoolTypeData.setValue(schoolCityItems);
        schoolIdData.setValue("");
        break;
      }
    }
    updating = false;
    updateSearchEnabled();
  }

  public void onSearchCleared() {
  }

  /**
   * Sends the first district row through onItemClicked with its current flag, so it acts as a
   * toggle. An already selected 0 row is left unchanged.
   */
  public void selectFirstDistrict() {
    if (districtItems.size() > 0) {
      onItemClicked(districtItems.get(0));
    }
  }

  @Override
  public boolean compareItems(Object old, Object cur) {
    if (old instanceof SearchCriteriaModeItemObject
            && cur instanceof SearchCriteriaModeItemObject) {
      SearchCriteriaModeItemObject oldx = (SearchCriteriaModeItemObject) old;
      SearchCriteriaModeItemObject curx = (SearchCriteriaModeItemObject) cur;
      return oldx.getLabel().equals(curx.getLabel()) && oldx.isSelected() == curx.isSelected();
    }
    return false;
  }

  /**
   * Needs at least one MRT area row.
   */
  public void selectFirstMrtArea() {
    onItemClicked(mrtAreaItems.get(0));
  }

  @Override
  public boolean compareContents(Object item, Object cur) {
    if (item instanceof SearchCriteriaModeItemObject && cur instanceof SearchCriteriaModeItemObject) {
      SearchCriteriaModeItemObject curx = (SearchCriteriaModeItemObject) item;
      SearchCriteriaModeItemObject obj = (SearchCriteriaModeItemObject) cur;
      return curx.getLabel().equals(obj.getLabel()) && curx.getId() == obj.getId();
    }
    return false;
  }

  /**
   * Unflags the area rows in place, without cloning, then shows areas and cities again and clears
   * the school.
   */
  public void clearSchoolSelection() {
    for (SearchCriteriaModeItemObject item : schoolAreaItems) {
      item.setSelected(false);
    }
    schoolItemsData.setValue(schoolAreaItems);
    schoolTypeData.setValue(schoolCityItems);
    schoolIdData.setValue("");
  }

  /**
   * Publishes the index of the first selected row in the secondary column. When no row is
   * selected, the previous value stays.
   */
  public final void updateSelectedIndex(List<SearchCriteriaModeItemObject> items) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isSelected()) {
        selectedIndex.setValue(i);
        break;
      }
    }
  }

  public void setCityItems(List<SearchCriteriaModeItemObject> items) {
    // Keeps the caller's list itself. Later city clicks clone from it and then refill it in place.
    cityItems = items;
  }

  /**
   * Sets the mode first so later steps read it, then republishes that mode's stored rows and
   * indices. When the last applied mode differs, it picks defaults: the first district, the first
   * school city, or the first MRT area. Without stored params, only the mode and search enablement
   * change.
   */
  public void setSearchUnit(int unit) {
    searchUnit.setValue(unit);
    SearchParams box = searchParams.getValue();
    if (searchParams.getValue() != null) {
      switch (unit) {
        case STATE_BY_LOCATION: { // Location
          cityItemsData.setValue(cityItems);
          districtItemsData.setValue(districtItems);
          updatePrimaryIndex(cityItems);
          updateSelectedIndex(districtItems);
          if (box.getSearchDataUnit() != STATE_BY_LOCATION) {
            selectFirstDistrict();
          }
          break;
        }
        case STATE_BY_SCHOOL: { // School
          // After drilling down, types and schools are shown; before that, cities and areas are.
          schoolTypeData.setValue(schoolTypeItems.isEmpty() ? schoolCityItems : schoolTypeItems);
          schoolItemsData.setValue(schoolItems.isEmpty() ? schoolAreaItems : schoolItems);
          updatePrimaryIndex(schoolTypeItems.isEmpty() ? schoolCityItems : schoolTypeItems);
          updateSelectedIndex(schoolItems.isEmpty() ? schoolAreaItems : schoolItems);
          // Only when switching into school mode with no areas built yet is the first school city
          // clicked to start loading.
          if (box.getSearchDataUnit() != STATE_BY_SCHOOL && schoolAreaItems.isEmpty() && schoolCityItems.size() > 0) {
            onItemClicked(schoolCityItems.get(0));
          }
          else {
            schoolIdData.setValue(box.getSchoolID());
          }
          if (box.getSearchDataUnit() != STATE_BY_SCHOOL) {
            clearSchoolSelection();
          }
          break;
        }
        case STATE_BY_MRT:  // MRT
          mrtAreaItemsData.setValue(mrtAreaItems);
          mrtLineItemsData.setValue(mrtLineItems);
          stationItemsData.setValue(mrtStationItems);
          updateSelectedIndex(mrtStationItems);

          // Seeds the area id from the stored params, or from the first area row, only when none
          // is set. That fallback needs at least one area row.
          if (mrtAreaIdData.getValue() == null) {
            mrtAreaIdData.setValue(box.getMRTAreaID() != null ? box.getMRTAreaID() : mrtAreaItems.get(0).getValueId());
          }

          if (box.getSearchDataUnit() != STATE_BY_MRT) {
            selectFirstMrtArea();
          }
          break;
        default:
          break;
      }
    }
    updateSearchEnabled();
  }

  public void setInitialSelection(boolean value) {
    this.initialSelection = value;
  }

  // Builds a small bounding box around the given point and stores it in the search params
  public final void updateBounds(double lat, double lng) {
    // searchParams must hold a value. The corners are written into that object without setValue,
    // so observers only learn of them at the next setValue, such as the one in applySearchParams.
    SearchParams params = searchParams.getValue();
    // The helper receives the centre point and four fixed offsets, and its corners are copied
    // field by field below.
    LatLngBounds b = LatLngBoundsHelper.fromCenter(new LatLng(lat, lng), 0.0055082004, 0.00386292728, -0.0055159853, -0.00386216995);
    params.setNELatitude(b.northeast.latitude);
    params.setNELongitude(b.northeast.longitude);
    params.setSWLatitude(b.southwest.latitude);
    params.setSWLongitude(b.southwest.longitude);
  }

  public void setMrtAreaItems(List<SearchCriteriaModeItemObject> items) {
    // Keeps the caller's list itself. MRT area clicks clone from it and then refill it.
    mrtAreaItems = items;
  }

  public void setSchoolCityItems(List<SearchCriteriaModeItemObject> items) {
    // Keeps the caller's list itself. School city clicks and setSearchUnit read from it.
    schoolCityItems = items;
  }

  public MutableLiveData<Integer> getSearchUnit() {
    return searchUnit;
  }

  public MutableLiveData<Boolean> getSearchEnabled() {
    return searchEnabled;
  }

  public MutableLiveData<List<SearchCriteriaModeItemObject>> getCityItemsData() {
    return cityItemsData;
  }

  /**
   * Search needs a district (the 0 entry counts) in location mode, a non-empty school id in school
   * mode, and a non-empty station id in MRT mode. Name mode, any other mode and a missing mode
   * always allow search.
   */
  public void updateSearchEnabled() {
    if (searchUnit.getValue() != null) {
      switch (searchUnit.getValue()) {
        case STATE_BY_LOCATION:
          searchEnabled.setValue(!selectedDistrictIds.isEmpty());
          break;
        case STATE_BY_SCHOOL:
          searchEnabled.setValue(schoolIdData.getValue() != null && !schoolIdData.getValue().isEmpty());
          break;
        case STATE_BY_MRT:
          searchEnabled.setValue(mrtStationIdData.getValue() != null && !mrtStationIdData.getValue().isEmpty());
          break;
        default:
          searchEnabled.setValue(true);
          break;
      }
    }
    else {
      searchEnabled.setValue(true);
    }
  }

  /**
   * Builds school rows for a type code found in schoolTypesByCode and does nothing for an unknown
   * code. A school is selected when it matches the stored school id, or when the type has exactly
   * one school. A selected school sets schoolIdData, which loads its details. searchParams must
   * hold a value.
   */
  public final void loadSchoolsForType(String type) {
    SearchParams box = searchParams.getValue();
    if (schoolTypesByCode.containsKey(type)) {
      SchoolType schoolType = schoolTypesByCode.get(type);
      if (schoolType == null) return;
      List<SearchCriteriaModeItemObject> items = new ArrayList<>();
      for (int i = 0; i < schoolType.getSchools().size(); i++) {
        SearchCriteriaModeItemObject item = new SearchCriteriaModeItemObject();
        item.setRecyclerItemType(R.layout.recyclerview_search_mode_item);
        item.setLabel(schoolType.getSchools().get(i).getSchoolName());
        item.setValueId(schoolType.getSchools().get(i).getSchoolID());
        item.setId(ITEM_SCHOOL);
        boolean selected;
        if (StringUtils.isNotBlank(box.getSchoolID()) && schoolType.getSchools().get(i).getSchoolID().equals(box.getSchoolID())) {
          selected = true;
        } else {
          selected = schoolType.getSchools().size() == 1;
        }
        item.setSelected(selected);
        items.add(item);
        if (item.isSelected()) {
          schoolIdData.setValue(schoolType.getSchools().get(i).getSchoolID());
        }
      }
      // Published in every mode, replacing whatever the school column showed before.
      schoolItemsData.setValue(items);
      schoolItems.clear();
      schoolItems.addAll(items);
    }

  }

}
