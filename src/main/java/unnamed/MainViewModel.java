/*
 * Holds the search screens' state as LiveData fields that the screens observe, and that they write
 * through the getters and setters. The constructor fills every field with a holder, so no field
 * itself is null. copyBaseParams builds a fresh SearchParams that keeps the location held in
 * baseParams and resets every other filter. The getters hand out the LiveData objects themselves,
 * so callers may also set or post values on them directly, bypassing the setters.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Search state shared through the activity-scoped view model by the search screens and dialogs.
 */
public class MainViewModel extends BaseViewModel {

    /**
     * mode, count and progress are plain MutableLiveData, so a new observer receives their latest
     * value as soon as it subscribes.
     */
    public MutableLiveData<Integer> mode;
    public MutableLiveData<Integer> count;
    public MutableLiveData<Integer> progress;

    /**
     * Unlike the fields around them, these three are SingleLiveEvent holders, and each is written
     * through its own setter below.
     */
    public SingleLiveEvent<Integer> selectedIndex;
    public SingleLiveEvent<Boolean> updateEnabled;
    public SingleLiveEvent<String> message;

    public MutableLiveData<String> caption;
    public MutableLiveData<List<InformationEventResultObject>> informationEvents;
    /**
     * Of the four SearchParams holders, only baseParams is read in this class, by copyBaseParams;
     * draftParams, params and pendingParams are only stored and handed out.
     */
    public MutableLiveData<SearchParams> baseParams;
    public MutableLiveData<SearchParams> draftParams;
    public MutableLiveData<SearchParams> params;
    public MutableLiveData<Boolean> showPriceFilter;
    public MutableLiveData<Boolean> showStructureFilter;
    public MutableLiveData<Boolean> searchTriggered;
    public MutableLiveData<Boolean> dialogVisible;
    public MutableLiveData<Integer> selectedTab;
    public MutableLiveData<Boolean> unitPriceVisible;
    public MutableLiveData<SearchParams> pendingParams;
    public MutableLiveData<Boolean> saveEnabled;


    /**
     * Both comparisons always return false, so every item is treated as different from every
     * other.
     */
    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        return false;
    }

    /**
     * Fields given initial values start at 0 or false. The rest hold null until something sets
     * them.
     */
    public MainViewModel(@NonNull Application application) {
        super(application);
        mode               = new MutableLiveData<>(0);
        count              = new MutableLiveData<>();
        progress           = new MutableLiveData<>();
        selectedIndex      = new SingleLiveEvent<Integer>();
        updateEnabled      = new SingleLiveEvent<Boolean>();
        message            = new SingleLiveEvent<String>();
        caption            = new MutableLiveData<>();
        informationEvents  = new MutableLiveData<>();
        baseParams         = new MutableLiveData<>();
        draftParams        = new MutableLiveData<>();
        params             = new MutableLiveData<>();
        showPriceFilter    = new MutableLiveData<>(false);
        showStructureFilter= new MutableLiveData<>(false);
        searchTriggered    = new MutableLiveData<>(false);
        dialogVisible      = new MutableLiveData<>(false);
        selectedTab        = new MutableLiveData<>(0);
        unitPriceVisible   = new MutableLiveData<>(false);
        pendingParams      = new MutableLiveData<>();
        saveEnabled        = new MutableLiveData<>(false);
    }

    public MutableLiveData<List<InformationEventResultObject>> getInformationEvents() {
        return informationEvents;
    }

    public MutableLiveData<Boolean> getShowPriceFilter() {
        return showPriceFilter;
    }

    public MutableLiveData<SearchParams> getBaseParams() { return baseParams; }

    public MutableLiveData<Boolean> getSearchTriggered() {
        return searchTriggered;
    }

    public MutableLiveData<SearchParams> getParams() {
        return params;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public MutableLiveData<Boolean> getShowStructureFilter() {
        return showStructureFilter;
    }

    public MutableLiveData<SearchParams> getDraftParams() {
        return draftParams;
    }

    public MutableLiveData<Boolean> getUnitPriceVisible() {
        return unitPriceVisible;
    }

    public MutableLiveData<Boolean> getDialogVisible() {
        return dialogVisible;
    }

    public MutableLiveData<Boolean> getSaveEnabled() {
        return saveEnabled;
    }

    public SingleLiveEvent<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<Integer> getSelectedTab() {
         return selectedTab;
    }

    /**
     * Requires baseParams to hold a value. Location fields are carried over from it, and every
     * other filter is reset.
     */
    public SearchParams copyBaseParams(){
        // A new object on each call. The scalar fields are copied by value, while the area lists
        // are passed on exactly as the base getters return them.
        SearchParams newParam = new SearchParams();
        // getValue returns null when nothing was ever set, so this first read would throw a
        // NullPointerException.
        newParam.setCityID(baseParams.getValue().getCityID());
        newParam.setCityName(baseParams.getValue().getCityName());
        newParam.setAreaIDs(baseParams.getValue().getAreaIDs());
        newParam.setAreaNames(baseParams.getValue().getAreaNames());
        newParam.setAreaName(baseParams.getValue().getAreaName());
        // Most bounds use -1 for no limit. Usage types are set to [0], parking to 0 and floors to
        // 0..0 instead.
        newParam.setSearchDataUnit(1);
        // A fresh usage-type list is built on every call rather than one list being shared between
        // results.
        ArrayList<Integer> types = new ArrayList<Integer>();
        types.add(0);
        newParam.setUsageTypes(types);
        newParam.setPriceL(-1);
        // Unlike SearchConditionStore.resetToDefaults, the upper price bound here starts at 1000
        // rather than -1.
        newParam.setPriceH(1000);
        newParam.setStructureL(-1);
        newParam.setStructureH(-1);
        newParam.setFootageL(-1);
        newParam.setFootageH(-1);
        newParam.setParkingSpace(0);
        newParam.setAgeL(-1);
        newParam.setAgeH(-1);
        newParam.setUnitPriceL(-1);
        newParam.setUnitPriceH(-1);
        newParam.setFloorL(0);
        newParam.setFloorH(0);
        // Feature and building types start as new empty lists rather than null.
        newParam.setFeatureTypes(new ArrayList<Integer>());
        newParam.setBuildingTypes(new ArrayList<Integer>());
        return newParam;
    }

    public MutableLiveData<Integer> getMode() {
        return mode;
    }

    public SingleLiveEvent<Boolean> getUpdateEnabled() {
        return updateEnabled;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public SingleLiveEvent<String> getMessage() {
        return message;
    }

    public MutableLiveData<SearchParams> getPendingParams() {
        return pendingParams;
    }

    /**
     * These setters use setValue, so they must be called on the main thread.
     */
    public void setSaveEnabled(Boolean enabled){
        // Takes a Boolean, so null can be stored, and observers of saveEnabled must allow for it.
        saveEnabled.setValue(enabled);
    }

    public void setSelectedIndex(int index) {
        selectedIndex.setValue(index);
    }

    public void setMode(int mode) {
        // The parameter hides the field, so this.mode is needed to reach the LiveData.
        this.mode.setValue(mode);
    }

    public void setUpdateEnabled(boolean enabled){
        updateEnabled.setValue(enabled);
    }

    public void setShowPriceFilter(boolean status) {
        loading.setValue(status);
    }

    public void setMessage(String message) {
        // As in setMode, the parameter hides the field, so the holder is reached through this.
        this.message.setValue(message);
    }

    public void setPendingParams(SearchParams params){
        // Stores the given object itself, so later edits to that SearchParams are seen by whoever
        // reads pendingParams.
        pendingParams.setValue(params);
    }
}
