/*
 * Binds a SearchFilterViewModel to a search panel made of seven RecyclerViews, three tab labels, a
 * loading layout, a close view and an included bottom-buttons binding. Each change source sets
 * bits in mDirtyFlags: LiveData observers through onFieldChange (0x1 to 0x200), setViewModel
 * (0x400) and invalidateAll (0x800). executeBindings takes and clears that mask under the lock,
 * re-reads and re-observes only the LiveData whose bits are set, then writes to the views under
 * the same masks. Tab and close clicks come back through onItemClick, which sets a search unit or
 * posts an event on the view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaModeItemObject;

import java.util.List;

public class SearchConditionAreaBindingImpl extends SearchConditionAreaBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * The root, at index 0, includes one layout whose binding lands in slot 13; 18 is the total
     * number of slots mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; they land in slots 14 to 17 so the
     * constructor can hand them to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. The all-ones start value is replaced by 0x800 when the constructor
     * calls invalidateAll, and after that every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final View closeView;
    /**
     * Each of these four listeners carries the position number that onItemClick switches on.
     */
    @Nullable
    public final View.OnClickListener mrtTabClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    @Nullable
    public final View.OnClickListener schoolTabClickListener;
    @Nullable
    public final View.OnClickListener cityTabClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"fragment_search_condition_base"}, new int[] {13},
                new int[] {R.layout.fragment_search_condition_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_area_button, 14);
        sViewsWithIds.put(R.id.layout_district_options, 15);
        sViewsWithIds.put(R.id.dividing_line, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }

    /**
     * mapBindings walks the root view into an 18-slot array: index 0 is the root, 1 to 12 the
     * views with expressions, 13 the include and 14 to 17 the id-only views.
     */
    public SearchConditionAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public SearchConditionAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange. The
        // view arguments must stay in the order the superclass constructor declares.
        super(bindingComponent, root, 10
            , (View) bindings[16]
            , (RelativeLayout) bindings[14]
            , (FragmentSearchConditionBaseBinding) bindings[13]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[12]
            , (ProgressBar) bindings[17]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Ties the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.bottomButtons);
        // Clears the tags that mapBindings used to find each bound view.
        this.touchInterceptor.setTag(null);
        this.loadingLayout.setTag(null);
        this.closeView = (View) bindings[11];
        this.closeView.setTag(null);
        this.areaPrimaryList.setTag(null);
        this.areaSecondaryList.setTag(null);
        this.mrtAreaPanel.setTag(null);
        this.mrtPrimaryList.setTag(null);
        this.mrtSecondaryList.setTag(null);
        this.schoolPrimaryList.setTag(null);
        this.schoolSecondaryList.setTag(null);
        this.areaTabText.setTag(null);
        this.mrtTabText.setTag(null);
        this.schoolTabText.setTag(null);
        setRootTag(root);
        // listeners
        mrtTabClickListener = new PositionClickListener(this, 2);
        closeClickListener = new PositionClickListener(this, 4);
        schoolTabClickListener = new PositionClickListener(this, 3);
        cityTabClickListener = new PositionClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: 0x800 is in every mask that
                // executeBindings tests, so this bit alone forces every branch, listener wiring
                // included.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the bottom
        // buttons.
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either a nonzero local mask or pending work in the included binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id of the view model variable, the same one passed to notifyPropertyChanged.
        // Any other id returns false, so the caller can tell the variable was not handled.
        if (18 == variableId) {
            setViewModel((SearchFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x400 is in every mask except the listener-only 0x800 check, so a new model
            // makes executeBindings re-fetch and re-observe every LiveData. A null model
            // unregisters all observed slots.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int position, View v) {
        // Positions come from the listeners built in the constructor: 1, the area tab, sets unit
        // 1; 2, the MRT tab, sets 4; 3, the school tab, sets 3; 4, the close view, posts event
        // 10041. A click that arrives while no view model is set does nothing.
        switch(position) {
            case 1: {
                // are listeners attached?
                SearchFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setSearchUnit(1);
                }
                break;
            }
            case 2: {
                // are listeners attached?
                SearchFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setSearchUnit(4);
                }
                break;
            }
            case 3: {
                // are listeners attached?
                SearchFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setSearchUnit(3);
                }
                break;
            }
            case 4: {
                // are listeners attached?
                BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.postEvent(10041, null);
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included binding's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passes to
        // updateLiveDataRegistration, and slot 7 is the included binding. Each handler ORs in bit
        // 1<<slot. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAreaData((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeCityList((MutableLiveData<List<SearchCriteriaModeItemObject>>) object, fieldId);
            case 2 :
                return onChangeFilterList((MutableLiveData<List<SearchCriteriaModeItemObject>>) object, fieldId);
            case 3 :
                return onChangeDistrictList((MutableLiveData<List<SearchCriteriaModeItemObject>>) object, fieldId);
            case 4 :
                return onChangeRegionList((MutableLiveData<List<SearchCriteriaModeItemObject>>) object, fieldId);
            case 5 :
                return onChangeSelectedFlag((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeTagList((MutableLiveData<List<SearchCriteriaModeItemObject>>) object, fieldId);
            case 7 :
                return onChangeLayoutIncluded((FragmentSearchConditionBaseBinding) object, fieldId);
            case 8 :
                return onChangeDistrictOptions((MutableLiveData<List<SearchCriteriaModeItemObject>>) object, fieldId);
            case 9 :
                return onChangeSubAreaList((MutableLiveData<List<SearchCriteriaModeItemObject>>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 observes getSearchUnit. Bit 0x1 drives the tab colours and the visibility of all list
     * groups.
     */
    public final boolean onChangeAreaData(MutableLiveData<Integer> AreaData, int fieldId) {
        // Only fieldId 0, which a LiveData observer reports for any value change, marks the bit.
        // Returning true makes the base class schedule a rebind; any other id leaves the flags
        // untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 observes getSchoolTypeData, so bit 0x2 reaches only the schoolPrimaryList binding.
     */
    public final boolean onChangeCityList(MutableLiveData<List<SearchCriteriaModeItemObject>> CityList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 observes getStationItemsData; bit 0x4 refreshes mrtSecondaryList.
     */
    public final boolean onChangeFilterList(MutableLiveData<List<SearchCriteriaModeItemObject>> FilterList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 observes getMrtLineItemsData; bit 0x8 refreshes mrtPrimaryList.
     */
    public final boolean onChangeDistrictList(MutableLiveData<List<SearchCriteriaModeItemObject>> DistrictList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 observes getMrtAreaItemsData; bit 0x10 refreshes mrtAreaPanel.
     */
    public final boolean onChangeRegionList(MutableLiveData<List<SearchCriteriaModeItemObject>> RegionList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 observes getLoading; bit 0x20 refreshes the loading layout's visibility.
     */
    public final boolean onChangeSelectedFlag(MutableLiveData<Boolean> SelectedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 observes getSchoolItemsData; bit 0x40 refreshes schoolSecondaryList.
     */
    public final boolean onChangeTagList(MutableLiveData<List<SearchCriteriaModeItemObject>> TagList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 is the included binding. Bit 0x80 is left out of the 0xf7f mask, so when it is the
     * only bit set, all LiveData reads are skipped and only the final executeBindingsOn call does
     * work.
     */
    public final boolean onChangeLayoutIncluded(FragmentSearchConditionBaseBinding LayoutIncluded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 observes getCityItemsData; bit 0x100 refreshes areaPrimaryList.
     */
    public final boolean onChangeDistrictOptions(MutableLiveData<List<SearchCriteriaModeItemObject>> DistrictOptions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 observes getDistrictItemsData; bit 0x200 refreshes areaSecondaryList.
     */
    public final boolean onChangeSubAreaList(MutableLiveData<List<SearchCriteriaModeItemObject>> SubAreaList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once for the whole pass. With a null model every value below keeps its
        // default: lists null, visibility 0, colours 0.
        SearchFilterViewModel viewModel = mViewModel;
        List<SearchCriteriaModeItemObject> androidxLifecycleMutableLiveDataGetValueStationItem = null;
        List<SearchCriteriaModeItemObject> androidxLifecycleMutableLiveDataGetValueMrtAreaItem = null;
        List<SearchCriteriaModeItemObject> androidxLifecycleMutableLiveDataGetValueDistrictItem = null;
        List<SearchCriteriaModeItemObject> androidxLifecycleMutableLiveDataGetValueSchoolItem = null;
        List<SearchCriteriaModeItemObject> androidxLifecycleMutableLiveDataGetValueMrtLineItem = null;
        List<SearchCriteriaModeItemObject> androidxLifecycleMutableLiveDataGetValueCityItem = null;
        List<SearchCriteriaModeItemObject> androidxLifecycleMutableLiveDataGetValueSchoolType = null;
        int tabTextMrtStationColor = 0;
        int tabTextCityColor = 0;
        int tabTextTrafficSchoolColor = 0;
        int mrtListVisibility = 0;
        int cityListVisibility = 0;
        int schoolListVisibility = 0;
        int loadingLayoutVisibility = 0;


        // 0xf7f is every bit up to 0x800 except 0x80, so this block is skipped only when the
        // included binding alone has changed.
        if ((dirtyFlags & 0xf7fL) != 0) {


                // 0xc01 is the search-unit bit 0x1 together with new-model 0x400 and
                // full-invalidation 0x800. Each LiveData block below pairs its own bit with 0xc00
                // the same way.
                if ((dirtyFlags & 0xc01L) != 0) {
                        LiveData<Integer> viewModelSearchUnit = null;
                        Integer androidxLifecycleMutableLiveDataGetValueSearchUnit = null;

                        if (viewModel != null) {
                            // read viewModel.searchUnit
                            viewModelSearchUnit = viewModel.getSearchUnit();
                        }
                        // Moves the slot-0 observer to the current LiveData; passing null, when
                        // there is no model, drops the observer.
                        updateLiveDataRegistration(0, viewModelSearchUnit);


                        if (viewModelSearchUnit != null) {
                            // read viewModel.searchUnit.getValue()
                            androidxLifecycleMutableLiveDataGetValueSearchUnit = viewModelSearchUnit.getValue();
                        }
                        // safeUnbox turns null into 0, which matches no tab unit, so all three
                        // list groups go GONE and every tab gets the unchecked colour. Example:
                        // unit 4 shows mrtAreaPanel, mrtPrimaryList and mrtSecondaryList, hides
                        // the area and school lists, and colours only mrtTabText as checked.
                        int searchUnit = ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataGetValueSearchUnit);

                        // These unit values are the ones onItemClick writes: 4 for the MRT tab, 1
                        // for the area tab and 3 for the school tab.
                        boolean mrtStationSelected = searchUnit == 4;
                        boolean citySelected = searchUnit == 1;
                        boolean trafficSchoolSelected = searchUnit == 3;
                if((dirtyFlags & 0xc01L) != 0) {
                    if(mrtStationSelected) {
                            dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(citySelected) {
                            dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(trafficSchoolSelected) {
                            dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x1000000L;
                    }
                }
                        // Each colour is resolved from resources through the context of its own
                        // tab view.
                        tabTextMrtStationColor = (mrtStationSelected) ? (ViewDataBinding.getColorFromResource(mrtTabText, R.color.search_condition_area_tab_button_checked))
                            : (ViewDataBinding.getColorFromResource(mrtTabText, R.color.search_condition_area_tab_button_unchecked));
                        mrtListVisibility = (mrtStationSelected) ? (View.VISIBLE) : (View.GONE);
                        tabTextCityColor = (citySelected) ? (ViewDataBinding.getColorFromResource(areaTabText, R.color.search_condition_area_tab_button_checked))
                            : (ViewDataBinding.getColorFromResource(areaTabText, R.color.search_condition_area_tab_button_unchecked));
                        cityListVisibility = (citySelected) ? (View.VISIBLE) : (View.GONE);
                        tabTextTrafficSchoolColor = (trafficSchoolSelected) ? (ViewDataBinding.getColorFromResource(schoolTabText, R.color.search_condition_area_tab_button_checked))
                            : (ViewDataBinding.getColorFromResource(schoolTabText, R.color.search_condition_area_tab_button_unchecked));
                        schoolListVisibility = (trafficSchoolSelected) ? (View.VISIBLE) : (View.GONE);
            }


                // Every list block follows the same steps: fetch the LiveData from the model,
                // point that observer slot at it, then take its current value. The value stays
                // null if either the model or the LiveData is missing.
                if ((dirtyFlags & 0xc02L) != 0) {
                        LiveData<List<SearchCriteriaModeItemObject>> viewModelSchoolTypeItems = null;

                        if (viewModel != null) {
                            // read viewModel.schoolTypeList
                            viewModelSchoolTypeItems = viewModel.getSchoolTypeData();
                        }
                        updateLiveDataRegistration(1, viewModelSchoolTypeItems);


                        if (viewModelSchoolTypeItems != null) {
                            // read viewModel.schoolTypeList.getValue()
                            androidxLifecycleMutableLiveDataGetValueSchoolType = viewModelSchoolTypeItems.getValue();
                        }
                }


                if ((dirtyFlags & 0xc04L) != 0) {
                        LiveData<List<SearchCriteriaModeItemObject>> viewModelStationItems = null;

                        if (viewModel != null) {
                            // read viewModel.stationItems
                            viewModelStationItems = viewModel.getStationItemsData();
                        }
                        updateLiveDataRegistration(2, viewModelStationItems);


                        if (viewModelStationItems != null) {
                            // read viewModel.stationItems.getValue()
                            androidxLifecycleMutableLiveDataGetValueStationItem = viewModelStationItems.getValue();
                        }
                }


                if ((dirtyFlags & 0xc08L) != 0) {
                        LiveData<List<SearchCriteriaModeItemObject>> viewModelMrtLineItems = null;

                        if (viewModel != null) {
                            // read viewModel.mrtLineItems
                            viewModelMrtLineItems = viewModel.getMrtLineItemsData();
                        }
                        updateLiveDataRegistration(3, viewModelMrtLineItems);


                        if (viewModelMrtLineItems != null) {
                            // read viewModel.mrtLineItems.getValue()
                            androidxLifecycleMutableLiveDataGetValueMrtLineItem = viewModelMrtLineItems.getValue();
                        }
                }


                if ((dirtyFlags & 0xc10L) != 0) {
                        LiveData<List<SearchCriteriaModeItemObject>> viewModelMrtAreaItems = null;

                        if (viewModel != null) {
                            // read viewModel.mrtAreaItems
                            viewModelMrtAreaItems = viewModel.getMrtAreaItemsData();
                        }
                        updateLiveDataRegistration(4, viewModelMrtAreaItems);


                        if (viewModelMrtAreaItems != null) {
                            // read viewModel.mrtAreaItems.getValue()
                            androidxLifecycleMutableLiveDataGetValueMrtAreaItem = viewModelMrtAreaItems.getValue();
                        }
                }


                if ((dirtyFlags & 0xc20L) != 0) {
                        LiveData<Boolean> viewModelLoading = null;
                        Boolean androidxLifecycleMutableLiveDataGetValueLoading = null;

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(5, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            androidxLifecycleMutableLiveDataGetValueLoading = viewModelLoading.getValue();
                        }
                        // A null loading value unboxes to false, so the loading layout stays GONE
                        // until the LiveData holds true.
                        boolean loading = ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataGetValueLoading);


                        if((dirtyFlags & 0xc20L) != 0) {
                            if(loading) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        loadingLayoutVisibility = ((loading) ? (View.VISIBLE) : (View.GONE));
                }


                if ((dirtyFlags & 0xc40L) != 0) {
                        LiveData<List<SearchCriteriaModeItemObject>> viewModelSchoolItems = null;

                        if (viewModel != null) {
                            // read viewModel.schoolItems
                            viewModelSchoolItems = viewModel.getSchoolItemsData();
                        }
                        updateLiveDataRegistration(6, viewModelSchoolItems);


                        if (viewModelSchoolItems != null) {
                            // read viewModel.schoolItems.getValue()
                            androidxLifecycleMutableLiveDataGetValueSchoolItem = viewModelSchoolItems.getValue();
                        }
                }


                if ((dirtyFlags & 0xd00L) != 0) {
                        LiveData<List<SearchCriteriaModeItemObject>> viewModelCityItems = null;

                        if (viewModel != null) {
                            // read viewModel.cityItems
                            viewModelCityItems = viewModel.getCityItemsData();
                        }
                        updateLiveDataRegistration(8, viewModelCityItems);


                        if (viewModelCityItems != null) {
                            // read viewModel.cityItems.getValue()
                            androidxLifecycleMutableLiveDataGetValueCityItem = viewModelCityItems.getValue();
                        }
                }


                if ((dirtyFlags & 0xe00L) != 0) {
                        LiveData<List<SearchCriteriaModeItemObject>> viewModelDistrictItems = null;

                        if (viewModel != null) {
                            // read viewModel.districtItems
                            viewModelDistrictItems = viewModel.getDistrictItemsData();
                        }
                        updateLiveDataRegistration(9, viewModelDistrictItems);


                        if (viewModelDistrictItems != null) {
                            // read viewModel.districtItems.getValue()
                            androidxLifecycleMutableLiveDataGetValueDistrictItem = viewModelDistrictItems.getValue();
                        }
                }
        }
        // All view writes come after all reads, and each write is guarded by the same mask that
        // computed its value, so a view is touched only when its inputs changed.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.loadingLayout.setVisibility(loadingLayoutVisibility);
        }
        // The listeners are final and never change, so they are attached only on full invalidation
        // (0x800), which the constructor triggers.
        if ((dirtyFlags & 0x800L) != 0) {

            this.closeView.setOnClickListener(closeClickListener);
            this.areaTabText.setOnClickListener(cityTabClickListener);
            this.mrtTabText.setOnClickListener(mrtTabClickListener);
            this.schoolTabText.setOnClickListener(schoolTabClickListener);
        }
        // Visibility and text colour for all three tab groups share one mask, so switching the
        // unit updates them together in one pass.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.areaPrimaryList.setVisibility(cityListVisibility);
            this.areaSecondaryList.setVisibility(cityListVisibility);
            this.mrtAreaPanel.setVisibility(mrtListVisibility);
            this.mrtPrimaryList.setVisibility(mrtListVisibility);
            this.mrtSecondaryList.setVisibility(mrtListVisibility);
            this.schoolPrimaryList.setVisibility(schoolListVisibility);
            this.schoolSecondaryList.setVisibility(schoolListVisibility);
            this.areaTabText.setTextColor(tabTextCityColor);
            this.mrtTabText.setTextColor(tabTextMrtStationColor);
            this.schoolTabText.setTextColor(tabTextTrafficSchoolColor);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Each RecyclerView receives its list, which may be null, together with the view
            // model. The trailing arguments are the same for all seven lists.
            ViewBindingAdapters.bindRecyclerItems(this.areaPrimaryList, androidxLifecycleMutableLiveDataGetValueCityItem, viewModel, 0, 1, true);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            ViewBindingAdapters.bindRecyclerItems(this.areaSecondaryList, androidxLifecycleMutableLiveDataGetValueDistrictItem, viewModel, 0, 1, true);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            ViewBindingAdapters.bindRecyclerItems(this.mrtAreaPanel, androidxLifecycleMutableLiveDataGetValueMrtAreaItem, viewModel, 0, 1, true);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            ViewBindingAdapters.bindRecyclerItems(this.mrtPrimaryList, androidxLifecycleMutableLiveDataGetValueMrtLineItem, viewModel, 0, 1, true);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            ViewBindingAdapters.bindRecyclerItems(this.mrtSecondaryList, androidxLifecycleMutableLiveDataGetValueStationItem, viewModel, 0, 1, true);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            ViewBindingAdapters.bindRecyclerItems(this.schoolPrimaryList, androidxLifecycleMutableLiveDataGetValueSchoolType, viewModel, 0, 1, true);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            ViewBindingAdapters.bindRecyclerItems(this.schoolSecondaryList, androidxLifecycleMutableLiveDataGetValueSchoolItem, viewModel, 0, 1, true);
        }
        // Runs the included binding's pending work in this same pass, whatever bits were set here.
        executeBindingsOn(bottomButtons);
    }
}
