/*
 * Shows a bar of search-condition buttons and a keyword field for three modes (0 buy, 1 discount,
 * 2 community), and hosts a list or map child below them. Search parameters live in an
 * activity-scoped shared view model, one LiveData per mode; observers of those stores call
 * updateLabels, which formats each button's text and color, and asynchronous repository lookups
 * fill in school, MRT, district or city names afterwards. Toggling a button runs
 * onConditionToggled, which keeps at most one condition panel visible in the child fragment
 * manager, flips the shared panel-visible and update-enabled flags, and sends an analytics event.
 * The keyword field opens a keyword activity whose JSON result is merged into the current params,
 * resolved to city and district IDs through the database, and posted back to the mode's store,
 * which redraws the labels. onCreate must run before onCreateView, because inflation binds
 * viewModel and the panels depend on searchMode.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTStation;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.mvvm.view.activity.BuyKeywordActivity;
import com.syvatix.buyapp.mvvm.view.fragment.BuySearchMapFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchConditionFragment extends MainScreenFragment {
    /**
     * Text color for a label or keyword that holds a chosen value; updateTextColors picks it
     * whenever a button's text differs from its title resource, and updateLabels applies it to a
     * non-blank keyword.
     */
    public static final int highlightColor = Color.parseColor("#2fec8a");
    /**
     * Text color for a button that still shows its default title.
     */
    public static final int plainColor = Color.parseColor("#FFFFFF");
    
    /**
     * Activity-scoped bar state: one checked LiveData per button, the keyword text and the id of
     * the open panel. Assigned in onCreate only when an activity is attached.
     */
    public SearchConditionBarViewModel viewModel;
    /**
     * Activity-scoped view model shared with other screens; it holds the per-mode parameter stores
     * and flags such as panel visibility, update enabling and unit price visibility.
     */
    public MainViewModel sharedViewModel;
    /**
     * Built over the database in onCreate; serves the school, MRT line, district and city lookups
     * that fill the top label.
     */
    public SearchListRepository repository;
    public SearchDatabase database;
    
    /**
     * 0 buy, 1 discount, 2 community, as the mode comments in updateLabels label them. Read once
     * in onCreate and left at 0 when the shared mode LiveData has no value; it decides which
     * panels exist, which store is read and written, and the analytics category.
     */
    public int searchMode;
    /**
     * Handed to the list or map child in showInitialFragment; filled in onCreateView from this
     * fragment's own arguments plus the search mode.
     */
    public final Bundle arguments = new Bundle();
    
    public String fcmData;
    /**
     * Set once a keyword-screen result arrives; from then on showInitialFragment stops replacing
     * the list or map child, so coming back from the keyword screen does not rebuild it.
     */
    public boolean keywordReturned = false;
    /**
     * Panel shown now, or null when none is open; onConditionToggled hides it before showing
     * another, so at most one is visible.
     */
    public Fragment currentFragment;
    public String searchParamJson;
    
    // Condition panel fragments per search mode
    public Fragment areaFragment;
    /**
     * Only the panels of the active mode are created in initConditionViews; the others stay null,
     * and onConditionToggled then skips showing or hiding for their buttons.
     */
    public Fragment priceFragment;
    public Fragment patternFragment;
    public Fragment moreFragment;
    
    /**
     * Panels for mode 1.
     */
    public Fragment discountAreaFragment;
    public Fragment discountPriceFragment;
    public Fragment lowerRealPriceFragment;
    
    /**
     * Panels for mode 2.
     */
    public Fragment communityAreaFragment;
    public Fragment typeFragment;
    public Fragment ageFragment;
    public Fragment unitPriceFragment;
    
    /**
     * Count shown on the More button in mode 0, replaced by each value of the shared selected-tab
     * LiveData; at 0 the button shows its plain title.
     */
    public int moreSelectedCount = 0;
    /**
     * Forwarded to the child bundle only when not blank.
     */
    public String messageLtmContent = "";
    
    /**
     * Check boxes grouped by mode, filled once in initConditionViews.
     */
    public List<CheckBox> mode0CheckBoxes = new ArrayList<>();
    public List<CheckBox> mode1CheckBoxes = new ArrayList<>();
    public List<CheckBox> mode2CheckBoxes = new ArrayList<>();
    
    /**
     * Set in onCreateView; every label and check box method reads it, so none of them may run
     * before the view is inflated.
     */
    public SearchConditionBinding binding;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The mode must be known before onCreateView, because initConditionViews uses it to create
        // only that mode's panels.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        if (sharedViewModel.getMode().getValue() != null) {
            searchMode = sharedViewModel.getMode().getValue();
        }
        if (getActivity() != null) {
            // Both view models are scoped to the activity, so other fragments of the same activity
            // get the same instances.
            viewModel = new ViewModelProvider(getActivity()).get(SearchConditionBarViewModel.class);
            database = SearchDatabase.getInstance(getActivity().getApplicationContext());
        }
        // viewModel is only assigned when an activity is attached, and both this call and the
        // binding in onCreateView depend on it.
        viewModel.setSearchMode(searchMode);
        
        repository = new SearchListRepository(database);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_condition, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // initConditionViews needs both the binding and searchMode, so it runs right after
        // inflation.
        initConditionViews();
        
        // Missing arguments leave null values, which are still put into the child bundle; only the
        // message content is skipped when blank.
        if (getArguments() != null) {
            messageLtmContent = getArguments().getString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT");
            fcmData = getArguments().getString("BUNDLE_PARAMETER_FCM_DATA");
            searchParamJson = getArguments().getString("BUNDLE_PARAMETER_SEARCH_PARAM");
        }
        arguments.putString("BUNDLE_PARAMETER_FCM_DATA", fcmData);
        arguments.putString("BUNDLE_PARAMETER_SEARCH_PARAM", searchParamJson);
        arguments.putInt("SEARCH_MODE", searchMode);
        if (StringUtils.isNotBlank(messageLtmContent)) {
            arguments.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", messageLtmContent);
        }
        
        // A progress value that is already present is applied at once, then later changes keep
        // replacing the child.
        if (sharedViewModel.getProgress().getValue() != null) {
            showInitialFragment(sharedViewModel.getProgress().getValue());
        }
        sharedViewModel.getProgress().observe(getViewLifecycleOwner(), this::showInitialFragment);
        // Pending params redraw labels in any mode, while each of the next three stores redraws
        // only for its own mode, the same mapping getCurrentParams and postSearchParams use.
        sharedViewModel.getPendingParams().observe(getViewLifecycleOwner(), params -> refreshLabels(params));
        sharedViewModel.getBaseParams().observe(getViewLifecycleOwner(), params -> refreshLabelsIfMode0(params));
        sharedViewModel.getDraftParams().observe(getViewLifecycleOwner(), params -> refreshLabelsIfMode1(params));
        sharedViewModel.getParams().observe(getViewLifecycleOwner(), params -> refreshLabelsIfMode2(params));
        // Panel visibility drives hiding and the update-enabled flag; the selected-tab value only
        // updates the More count.
        sharedViewModel.getDialogVisible().observe(getViewLifecycleOwner(), this::onPanelToggled);
        sharedViewModel.getSelectedTab().observe(getViewLifecycleOwner(), this::onMoreCountChanged);
        
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the binding and the view lifecycle owner used by
        // bindObservers already exist.
        bindObservers();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Redraws labels from the active mode's store each time the screen comes back, including
        // after the keyword activity closes.
        updateLabels(getCurrentParams());
    }
    
    @Override
    public boolean showsToolbar() {
        return false;
    }
    
    @Override
    public boolean showsBottomNavigation() {
        return false;
    }
    
    /**
     * Null values are ignored; a non-null value redraws labels whatever the mode.
     */
    private void refreshLabels(SearchParams params) {
        if (params != null) {
            updateLabels(params);
        }
    }
    
    /**
     * Ignores null values and values arriving while another mode is active.
     */
    private void refreshLabelsIfMode0(SearchParams params) {
        if (params != null && searchMode == 0) {
            updateLabels(params);
        }
    }
    
    private void refreshLabelsIfMode1(SearchParams params) {
        if (params != null && searchMode == 1) {
            updateLabels(params);
        }
    }
    
    private void refreshLabelsIfMode2(SearchParams params) {
        if (params != null && searchMode == 2) {
            updateLabels(params);
        }
    }
    
    /**
     * Closing the panel hides it, unchecks the mode's buttons and enables updates again; opening
     * one disables updates until it closes. Expects a non-null value, since it is unboxed.
     */
    private void onPanelToggled(Boolean visible) {
        if (!visible) {
            hideCurrentFragment();
            sharedViewModel.getUpdateEnabled().setValue(true);
        } else {
            sharedViewModel.getUpdateEnabled().setValue(false);
        }
    }
    
    /**
     * The new count shows up the next time updateLabels draws the mode 0 buttons; this call alone
     * does not redraw them.
     */
    private void onMoreCountChanged(Integer count) {
        moreSelectedCount = count;
    }
    
    public final void bindObservers() {
        // Each checked LiveData feeds its own handler, and each handler passes its button id and
        // panel to onConditionToggled.
        viewModel.getAreaChecked().observe(getViewLifecycleOwner(), this::onAreaChecked);
        viewModel.getPriceChecked().observe(getViewLifecycleOwner(), this::onPriceChecked);
        viewModel.getPatternChecked().observe(getViewLifecycleOwner(), this::onPatternChecked);
        viewModel.getMoreChecked().observe(getViewLifecycleOwner(), this::onMoreChecked);
        
        viewModel.getDiscountAreaChecked().observe(getViewLifecycleOwner(), this::onDiscountAreaChecked);
        viewModel.getDiscountPriceChecked().observe(getViewLifecycleOwner(), this::onDiscountPriceChecked);
        viewModel.getLowerRealPriceChecked().observe(getViewLifecycleOwner(), this::onLowerRealPriceChecked);
        
        viewModel.getCommunityAreaChecked().observe(getViewLifecycleOwner(), this::onCommunityAreaChecked);
        viewModel.getTypeChecked().observe(getViewLifecycleOwner(), this::onTypeChecked);
        viewModel.getAgeChecked().observe(getViewLifecycleOwner(), this::onAgeChecked);
        viewModel.getUnitPriceChecked().observe(getViewLifecycleOwner(), this::onUnitPriceChecked);
        
        // Tapping the keyword text goes through onEditSearchConditions, which logs the tap and
        // opens the keyword screen.
        binding.searchKeywordText.setOnClickListener(this::onSearchClicked);
    }
    
    /**
     * Fills the per-mode check box lists, then creates the active mode's panels; a mode other than
     * 0, 1 or 2 creates none.
     */
    public final void initConditionViews() {
        mode0CheckBoxes.add(binding.buttonSearchConditionAge);
        mode0CheckBoxes.add(binding.buttonSearchConditionPrice);
        mode0CheckBoxes.add(binding.buttonSearchConditionPattern);
        mode0CheckBoxes.add(binding.buttonSearchConditionMore);
        
        mode1CheckBoxes.add(binding.buttonSearchConditionDiscountArea);
        mode1CheckBoxes.add(binding.buttonSearchConditionDiscountPrice);
        mode1CheckBoxes.add(binding.buttonSearchConditionLowerRealPrice);
        
        mode2CheckBoxes.add(binding.buttonSearchConditionCommunityArea);
        mode2CheckBoxes.add(binding.buttonSearchConditionType);
        mode2CheckBoxes.add(binding.buttonSearchConditionAge);
        mode2CheckBoxes.add(binding.buttonSearchConditionUnitPrice);
        
        switch (searchMode) {
            case 2:
                communityAreaFragment = new SearchConditionAreaFragment();
                typeFragment = new TypeConditionFragment();
                ageFragment = new AgeConditionFragment();
                unitPriceFragment = new SearchUnitPriceFragment();
                break;
            
            case 1:
                discountAreaFragment = new SearchConditionAreaFragment();
                discountPriceFragment = new PriceConditionFragment();
                lowerRealPriceFragment = new LowerRealPriceFragment();
                break;
            
            case 0:
                areaFragment = new SearchConditionAreaFragment();
                priceFragment = new PriceConditionFragment();
                patternFragment = new PatternConditionFragment();
                moreFragment = new SearchConditionMoreFragment();
                break;
        }
    }
    
    /**
     * Each of these handlers forwards the new checked state together with its button id, which
     * picks the analytics label, and its panel, which is null for inactive modes.
     */
    private void onAreaChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_area, areaFragment);
    }
    
    private void onPriceChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_price, priceFragment);
    }
    
    private void onPatternChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_pattern, patternFragment);
    }
    
    private void onMoreChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_more, moreFragment);
    }
    
    private void onDiscountAreaChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_discount_area, discountAreaFragment);
    }
    
    private void onDiscountPriceChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_discount_price, discountPriceFragment);
    }
    
    private void onLowerRealPriceChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_lower_real_price, lowerRealPriceFragment);
    }
    
    private void onCommunityAreaChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_community_area, communityAreaFragment);
    }
    
    private void onTypeChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_type, typeFragment);
    }
    
    private void onAgeChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_age, ageFragment);
    }
    
    private void onUnitPriceChecked(Boolean checked) {
        onConditionToggled(checked, R.id.button_search_condition_unit_price, unitPriceFragment);
    }
    
    private void onSearchClicked(View v) {
        onEditSearchConditions();
    }
    
    public final void showFragment(Fragment fragment, int viewId) {
        // Adds the panel fragment if needed and shows it as the current one.
        if (!fragment.isAdded()) {
            // Added only on the first call; later calls just show the fragment that is already
            // attached.
            FragmentSwitcher.addFragment(R.id.container, getChildFragmentManager(), fragment, viewId);
        }
        getChildFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;
        // Records which panel is open in the shared bar state.
        viewModel.setCurrentFragmentId(fragment.getId());
        // The observer passes this to onPanelToggled, which disables updates while the panel is
        // shown.
        sharedViewModel.getDialogVisible().setValue(true);
    }
    
    public boolean isKeywordReturned() {
        return keywordReturned;
    }
    
    /**
     * Merges a keyword-screen choice into the active mode's params. With both county and district
     * it drops the old city ID and area IDs, keeps the names, and lets two database lookups fill
     * the IDs; each lookup posts on its own, so the store can be written twice. Otherwise the
     * params are posted at once with only the keyword changed.
     */
    public final void applyAutoCompleteResult(SearchCriteriaAutoCompleteObject searchCriteriaAutoCompleteObject) {
        viewModel.getKeywordApplied().setValue(true);
        
        // Get current search parameters and update them.
        SearchParams searchParams = getCurrentParams();
        // getCurrentParams hands back the object held by the mode's LiveData, so these setters
        // change that object before anything is posted.
        searchParams.setKeyword(searchCriteriaAutoCompleteObject.getKeyword());
        
        if (StringUtils.isNotBlank(searchCriteriaAutoCompleteObject.getCounty()) && StringUtils.isNotBlank(searchCriteriaAutoCompleteObject.getDistrict())) {
            searchParams.setCityName(searchCriteriaAutoCompleteObject.getCounty());
            // Cleared so an ID from an earlier choice does not remain; applyCity sets the matching
            // one if the city is found.
            searchParams.setCityID("");
            searchParams.setAreaIDs(new ArrayList<>());
            ArrayList<String> areaNames = new ArrayList<>();
            areaNames.add(searchCriteriaAutoCompleteObject.getDistrict());
            searchParams.setAreaNames(areaNames);
            // Observed with the fragment itself as owner, not the view owner; a lookup that finds
            // nothing posts nothing.
            database.getCountyDao().getCityByName(searchCriteriaAutoCompleteObject.getCounty()).observe(this, city -> {
                applyCity(searchParams, city);
            });
            database.getCountyDao().getDistrictByName(searchCriteriaAutoCompleteObject.getDistrict()).observe(this, district -> {
                applyDistrict(searchParams, district);
            });
        } else {
            postSearchParams(searchParams);
        }
    }
    
    /**
     * Formats each button of the active mode from params, where -1 marks an unset bound. For
     * price, priceL 500 with priceH -1 gives the up-from format with 500 and the price unit,
     * priceH alone gives the up-to format, both set give the range format, and both -1 give the
     * default price title.
     */
    public final void updateLabels(SearchParams searchParams) {
        String cityAndArea = "";
        switch (searchMode) {
            case 1: // Discount
                cityAndArea = buildSummaryText(searchParams);
                binding.buttonSearchConditionArea.setText(cityAndArea);
                // Modes 1 and 0 write the same area and price text to both the regular and the
                // discount buttons.
                binding.buttonSearchConditionDiscountArea.setText(cityAndArea);
                
                String priceString;
                if ((searchParams.getPriceH() != -1) && (searchParams.getPriceL() != -1)) {
                    priceString = String.format(getResources().getString(R.string.search_condition_range), searchParams.getPriceL(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit), searchParams.getPriceH(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit));
                } else if ((searchParams.getPriceH() != -1) && (searchParams.getPriceL() == -1)) {
                    priceString = String.format(getResources().getString(R.string.search_condition_unit_down), searchParams.getPriceH(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit));
                } else if ((searchParams.getPriceH() == -1) && (searchParams.getPriceL() != -1)) {
                    priceString = String.format(getResources().getString(R.string.search_condition_unit_up), searchParams.getPriceL(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit));
                } else {
                    priceString = getString(R.string.search_condition_price);
                }
                
                binding.buttonSearchConditionPrice.setText(priceString);
                binding.buttonSearchConditionDiscountPrice.setText(priceString);
                
                // Level -1 means no choice; any other level is cast to int, used as a key into the
                // shared label map, and the found label is appended to the prefix.
                if (searchParams.getLevel() == -1) {
                    binding.buttonSearchConditionLowerRealPrice.setText(R.string.search_condition_title_lower_real_price);
                } else {
                    binding.buttonSearchConditionLowerRealPrice.setText((getString(R.string.search_by_low_actual_price) + SearchFilterOptions.priceRangeLabelsById.get((int) searchParams.getLevel())).trim());
                }
                
                break;
            
            case 2: // Community
                cityAndArea = buildSummaryText(searchParams);
                binding.buttonSearchConditionCommunityArea.setText(cityAndArea);
                
                String typeString;
                ArrayList<Integer> buildingTypes = searchParams.getCommunityBuildingTypes();
                // An empty list or one holding 0 shows the generic title; otherwise only the count
                // is shown, so types [1, 3] give the number format with 2.
                if (buildingTypes.isEmpty() || buildingTypes.contains(0)) {
                    typeString = getString(R.string.label_buy_search_building_type);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(String.format(getString(R.string.label_buy_search_building_type_number), searchParams.getCommunityBuildingTypes().size()));
                    typeString = builder.toString().trim();
                }
                binding.buttonSearchConditionType.setText(typeString);
                
                StringBuilder ageString = new StringBuilder();
                if ((searchParams.getAgeL() != -1) && (searchParams.getAgeH() == -1)) {
                    ageString.append(String.format(getResources().getString(R.string.search_condition_unit_up), searchParams.getAgeL(), getResources().getString(R.string.search_by_wheel_picker_age_with_unit)));
                } else if ((searchParams.getAgeL() == -1) && (searchParams.getAgeH() != -1)) {
                    ageString.append(String.format(getResources().getString(R.string.search_condition_unit_down), searchParams.getAgeH(), getResources().getString(R.string.search_by_wheel_picker_age_with_unit)));
                } else if ((searchParams.getAgeL() != -1) && (searchParams.getAgeH() != -1)) {
                    // Equal bounds collapse to one value: ageL 5 and ageH 5 use the single-unit
                    // format with 5 rather than a 5 to 5 range.
                    if (searchParams.getAgeL() == searchParams.getAgeH()) {
                        ageString.append(String.format(getResources().getString(R.string.search_condition_unit), searchParams.getAgeH(), getResources().getString(R.string.search_by_wheel_picker_age_with_unit)));
                    } else {
                        ageString.append(String.format(getResources().getString(R.string.search_condition_range), searchParams.getAgeL(), getResources().getString(R.string.search_by_wheel_picker_age_with_unit), searchParams.getAgeH(), getResources().getString(R.string.search_by_wheel_picker_age_with_unit)));
                    }
                } else {
                    ageString.append(getString(R.string.label_house_detail_age));
                }
                binding.buttonSearchConditionAge.setText(ageString.toString().trim());
                
                StringBuilder unitPriceString = new StringBuilder();
                if ((searchParams.getUnitPriceL() != -1) && (searchParams.getUnitPriceH() == -1)) {
                    unitPriceString.append(String.format(getResources().getString(R.string.search_condition_unit_up), searchParams.getUnitPriceL(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit)));
                } else if ((searchParams.getUnitPriceL() == -1) && (searchParams.getUnitPriceH() != -1)) {
                    unitPriceString.append(String.format(getResources().getString(R.string.search_condition_unit_down), searchParams.getUnitPriceH(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit)));
                } else if ((searchParams.getUnitPriceL() != -1) && (searchParams.getUnitPriceH() != -1)) {
                    // Same rule as for age: equal unit price bounds use the single-unit format.
                    if (searchParams.getUnitPriceL() == searchParams.getUnitPriceH()) {
                        unitPriceString.append(String.format(getResources().getString(R.string.search_condition_unit), searchParams.getUnitPriceH(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit)));
                    } else {
                        unitPriceString.append(String.format(getResources().getString(R.string.search_condition_range), searchParams.getUnitPriceL(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit), searchParams.getUnitPriceH(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit)));
                    }
                } else {
                    unitPriceString.append(getString(R.string.label_buy_search_unit_price));
                }
                
                binding.buttonSearchConditionUnitPrice.setText(unitPriceString.toString().trim());
                
                break;
            
            case 0: // Buy
                cityAndArea = buildSummaryText(searchParams);
                binding.buttonSearchConditionArea.setText(cityAndArea);
                binding.buttonSearchConditionDiscountArea.setText(cityAndArea);
                
                String buyPriceString;
                if ((searchParams.getPriceH() != -1) && (searchParams.getPriceL() != -1)) {
                    buyPriceString = String.format(getResources().getString(R.string.search_condition_range), searchParams.getPriceL(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit), searchParams.getPriceH(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit));
                } else if ((searchParams.getPriceH() != -1) && (searchParams.getPriceL() == -1)) {
                    buyPriceString = String.format(getResources().getString(R.string.search_condition_unit_down), searchParams.getPriceH(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit));
                } else if ((searchParams.getPriceH() == -1) && (searchParams.getPriceL() != -1)) {
                    buyPriceString = String.format(getResources().getString(R.string.search_condition_unit_up), searchParams.getPriceL(), getResources().getString(R.string.search_by_wheel_picker_price_with_unit));
                } else {
                    buyPriceString = getString(R.string.search_condition_price);
                }
                
                binding.buttonSearchConditionPrice.setText(buyPriceString);
                binding.buttonSearchConditionDiscountPrice.setText(buyPriceString);
                
                String buyPatternString;
                if ((searchParams.getStructureL() != -1) && (searchParams.getStructureH() == -1)) {
                    buyPatternString = String.format(getResources().getString(R.string.search_condition_unit_up), searchParams.getStructureL(), getResources().getString(R.string.search_by_wheel_picker_structure_with_unit));
                } else if ((searchParams.getStructureL() == -1) && (searchParams.getStructureH() != -1)) {
                    buyPatternString = String.format(getResources().getString(R.string.search_condition_unit_down), searchParams.getStructureH(), getResources().getString(R.string.search_by_wheel_picker_structure_with_unit));
                } else if ((searchParams.getStructureL() != -1) && (searchParams.getStructureH() != -1)) {
                    // Same rule for room count: equal bounds show one value, and both -1 show the
                    // structure title.
                    if (searchParams.getStructureL() == searchParams.getStructureH()) {
                        buyPatternString = String.format(getResources().getString(R.string.search_condition_unit), searchParams.getStructureH(), getResources().getString(R.string.search_by_wheel_picker_structure_with_unit));
                    } else {
                        buyPatternString = String.format(getResources().getString(R.string.search_condition_range), searchParams.getStructureL(), getResources().getString(R.string.search_by_wheel_picker_structure_with_unit), searchParams.getStructureH(), getResources().getString(R.string.search_by_wheel_picker_structure_with_unit));
                    }
                } else {
                    buyPatternString = getString(R.string.label_buy_search_structure);
                }
                
                binding.buttonSearchConditionPattern.setText(buyPatternString);
                
                // The count comes from moreSelectedCount, not from params.
                if (moreSelectedCount == 0) {
                    binding.buttonSearchConditionMore.setText(getString(R.string.search_condition_more));
                } else {
                    binding.buttonSearchConditionMore.setText(getString(R.string.search_condition_more_selected, moreSelectedCount));
                }
                
                break;
            
            // Any other mode sets no button text and leaves cityAndArea empty.
            default:
                break;
        }
        
        // A school ID takes precedence over an MRT line; the lookup result replaces the area text
        // later, after this method has returned.
        if (searchParams.getSchoolID() != null && !searchParams.getSchoolID().isEmpty()) {
            repository.getSchool(searchParams.getSchoolID()).observe(getViewLifecycleOwner(), this::applySchoolNameResult);
        } else if (searchParams.getMRTLineID() != null && !searchParams.getMRTLineID().isEmpty()) {
            repository.getMrtLine(searchParams.getMRTLineID()).observe(getViewLifecycleOwner(), mrtLine -> applyMrtStationNameResult(searchParams, mrtLine));
        }
        
        // When no summary could be built, such as when names are missing, names are resolved from
        // the stored IDs instead.
        if (!StringUtils.isNotBlank(cityAndArea)) {
            loadLabelsFromIds(searchParams);
        }
        
        // A blank keyword stores an empty string in the bar state.
        if (StringUtils.isNotBlank(searchParams.getKeyword())) {
            viewModel.getKeyword().setValue(searchParams.getKeyword());
            binding.searchKeywordText.setTextColor(highlightColor);
        } else {
            viewModel.getKeyword().setValue("");
        }
        
        // Runs last so the colors match the text set above.
        updateTextColors();
    }

    /**
     * Picks the area label by priority: school name, then MRT station name, then city and areas.
     */
    public final String buildSummaryText(SearchParams searchParams) {
        if (searchParams.getSchoolName() != null && !searchParams.getSchoolName().isEmpty()) {
            return searchParams.getSchoolName();
        } else if (searchParams.getMRTStationName() != null && !searchParams.getMRTStationName().isEmpty()) {
            return searchParams.getMRTStationName();
        }

        List<Integer> areaIDs = searchParams.getAreaIDs();
        ArrayList<String> areaNames = searchParams.getAreaNames();

        String cityName = searchParams.getCityName();
        // With city name C: IDs [0] give C, IDs [4, 7] give C(2), IDs [4] with names [D] give D,
        // and a null city or empty IDs give an empty string, which makes updateLabels fall back to
        // loadLabelsFromIds.
        if (cityName == null || areaIDs == null || areaIDs.isEmpty()) {
            return "";
        } else if (areaIDs.contains(0)) {
            return cityName;
        } else if (areaIDs.size() > 1) {
            return cityName + "(" + areaIDs.size() + ")";
        } else if (areaNames != null && !areaNames.isEmpty()) {
            String value = areaNames.get(0);
            return value != null ? value : "";
        }

        return "";
    }
    
    /**
     * Unchecks the active mode's buttons only; buttons of other modes keep their state.
     */
    public final void resetCheckStates() {
        switch (searchMode) {
            case 1:
                binding.buttonSearchConditionDiscountArea.setChecked(false);
                binding.buttonSearchConditionDiscountPrice.setChecked(false);
                binding.buttonSearchConditionLowerRealPrice.setChecked(false);
                break;
            
            case 2:
                binding.buttonSearchConditionCommunityArea.setChecked(false);
                binding.buttonSearchConditionType.setChecked(false);
                binding.buttonSearchConditionAge.setChecked(false);
                binding.buttonSearchConditionUnitPrice.setChecked(false);
                break;
            
            case 0:
                binding.buttonSearchConditionArea.setChecked(false);
                binding.buttonSearchConditionPrice.setChecked(false);
                binding.buttonSearchConditionPattern.setChecked(false);
                binding.buttonSearchConditionMore.setChecked(false);
                break;
        }
    }
    
    /**
     * Buttons are unchecked even when no panel is open, so every close path leaves the bar
     * unchecked.
     */
    public final void hideCurrentFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment).commit();
            currentFragment = null;
        }
        resetCheckStates();
    }
    
    /**
     * Central handler for a button's checked state: shows or hides its panel, recolors the labels,
     * re-enables updates when no panel remains, and logs a tap for checks only.
     */
    public final void onConditionToggled(boolean checked, int viewId, Fragment newFragment) {
        if (newFragment != null) {
            if (checked) {
                // Checking the button of the panel that is already open leaves it as it is.
                if (newFragment != currentFragment) {
                    hideCurrentFragment();
                    showFragment(newFragment, viewId);
                }
            } else {
                // An unchecked event only closes the panel when that panel is the open one, so one
                // button turning off does not close another button's panel.
                if (newFragment == currentFragment) {
                    hideCurrentFragment();
                }
            }
        }
        
        updateTextColors();
        
        // Any path that ends with no panel open turns updates back on.
        if (currentFragment == null) {
            sharedViewModel.getUpdateEnabled().setValue(true);
        }
        
        // For example, checking the discount price button in mode 1 sends category rdprice with
        // label rdprice_search_new_price; an id missing from the switch sends an empty label.
        if (checked) {
            String label = "";
            switch (viewId) {
                case R.id.button_search_condition_area:
                case R.id.button_search_condition_community_area:
                    label = "search_search_new_location";
                    break;
                
                case R.id.button_search_condition_price:
                    label = "search_search_new_price";
                    break;
                
                case R.id.button_search_condition_type:
                    label = "search_search_new_type";
                    break;
                
                case R.id.button_search_condition_age:
                    label = "search_search_new_age";
                    break;
                
                case R.id.button_search_condition_pattern:
                    label = "search_search_new_room";
                    break;
                
                case R.id.button_search_condition_more:
                    label = "search_search_new_more";
                    break;
                
                case R.id.button_search_condition_unit_price:
                    label = "search_search_new_unit_price";
                    break;
                
                case R.id.button_search_condition_discount_area:
                    label = "rdprice_search_new_location";
                    break;
                
                case R.id.button_search_condition_discount_price:
                    label = "rdprice_search_new_price";
                    break;
                
                case R.id.button_search_condition_lower_real_price:
                    label = "rdprice_search_new_low_actualprice";
                    break;
            }
            
            // Sent only while attached to an activity; a screen-view hit goes first, then the tap
            // event, categorized as community for mode 2, rdprice for mode 1 and search otherwise.
            if (getActivity() != null) {
                Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(searchMode == 2 ? "community" : (searchMode == 1 ? "rdprice" : "search"))
                        .setLabel(label)
                        .setAction("tap")
                        .build());
            }
        }
    }
    
    /**
     * Logs the tap, sends a screen view for modes 0 and 2 only, and starts the keyword activity
     * with the mode and the current params; its result comes back through onActivityResult under
     * the same request code.
     */
    public final void openKeywordSearch() {
        if (getActivity() != null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(searchMode == 2 ? "community" : (searchMode == 1 ? "rdprice" : "search"))
                    .setAction("tap")
                    .setLabel(searchMode == 1 ? "rdprice_search_new_keyword" : "search_search_new_keyword")
                    .build());
        }
        
        switch (searchMode) {
            case 0: // Buy
                ScreenTracker.sendScreenView(getContext(), "/buy/search/keyword_auto");
                break;
            
            case 2: // Community
                ScreenTracker.sendScreenView(getContext(), "/community/search/keyword_auto");
                break;
            
            default:
                break;
        }
        
        SearchParams searchParams = getCurrentParams();
        
        Intent intent = new Intent(getActivity(), BuyKeywordActivity.class);
        intent.putExtra("SEARCH_MODE", searchMode);
        intent.putExtra("SEARCH_PARAMS", searchParams);
        startActivityForResult(intent, 211);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not consulted: the flag is set for any result under this request
        // code, even one without data, and only a returned intent is parsed and merged.
        if (requestCode == 211) {
            keywordReturned = true;
            
            SearchCriteriaAutoCompleteObject searchCriteriaAutoCompleteObject = new SearchCriteriaAutoCompleteObject();
            
            if (data != null) {
                String jsonString = data.getStringExtra("BUNDLE_PARAMETER_KEYWORD");
                // The keyword screen returns its choice as JSON under this extra, which Gson turns
                // back into the auto-complete object.
                searchCriteriaAutoCompleteObject = new Gson().fromJson(jsonString, SearchCriteriaAutoCompleteObject.class);
                applyAutoCompleteResult(searchCriteriaAutoCompleteObject);
            }
        }
    }
    
    /**
     * The argument is the shared progress value, not searchMode: 0 hosts the list, 1 the map, and
     * any other value passes a null fragment to the switcher. Nothing is replaced once a keyword
     * result has come back.
     */
    public void showInitialFragment(int mode) {
        MainScreenFragment fragment = null;
        if (!keywordReturned) {
            switch (mode) {
                case 0:
                    fragment = new SearchListFragment();
                    break;
                
                case 1:
                    fragment = new BuySearchMapFragment();
                    break;
                
                default:
                    break;
            }
            FragmentSwitcher.replaceFragment(R.id.container, getChildFragmentManager(), fragment, arguments);
        }
    }
    
    /**
     * Mode 1 reads the draft store, mode 2 the params store, and 0 or any other mode the base
     * store, the same mapping postSearchParams writes; the result is null when that LiveData has
     * no value yet.
     */
    public final SearchParams getCurrentParams() {
        SearchParams params = null;
        switch (searchMode) {
            default:
                params = sharedViewModel.getBaseParams().getValue();
                break;
            
            case 1:
                params = sharedViewModel.getDraftParams().getValue();
                break;
            
            case 2:
                params = sharedViewModel.getParams().getValue();
                break;
        }
        
        return params;
    }
    
    /**
     * Sets both the search and the map city ID, then posts; a city that is not found leaves this
     * path without a post.
     */
    private void applyCity(SearchParams searchParams, City city) {
        if (city != null) {
            searchParams.setCityID(city.getID());
            searchParams.setMapCityId(city.getID());
            postSearchParams(searchParams);
        }
    }
    
    /**
     * The district becomes the only area ID, and LatLngBoundsHelper builds a box around its center
     * from four fixed offsets whose corners become the search bounds; then the params are posted.
     */
    private void applyDistrict(SearchParams searchParams, District district) {
        if (district != null) {
            ArrayList<Integer> areaIDs = new ArrayList<>();
            areaIDs.add(district.getID());
            searchParams.setAreaIDs(areaIDs);
            searchParams.setMapAreaId(district.getID());

            LatLng center = new LatLng(district.getLatitude(), district.getLongitude());
            LatLngBounds bound = LatLngBoundsHelper.fromCenter(center, 0.0055082004, 0.00386292728, -0.0055159853, -0.00386216995);
            
            searchParams.setNELatitude(bound.northeast.latitude);
            searchParams.setNELongitude(bound.northeast.longitude);
            searchParams.setSWLatitude(bound.southwest.latitude);
            searchParams.setSWLongitude(bound.southwest.longitude);
            postSearchParams(searchParams);
        }
    }
    
    /**
     * Writing the mode's store fires its observer from onCreateView, which redraws the labels; the
     * unit price flag is set to true on every post.
     */
    public final void postSearchParams(SearchParams searchParams) {
        switch (searchMode) {
            default:
                sharedViewModel.getBaseParams().setValue(searchParams);
                break;
            
            case 1:
                sharedViewModel.getDraftParams().setValue(searchParams);
                break;
            
            case 2:
                sharedViewModel.getParams().setValue(searchParams);
                break;
        }
        
        sharedViewModel.getUnitPriceVisible().setValue(true);
    }
    
    /**
     * No school result leaves the label unchanged.
     */
    private void applySchoolName(School school) {
        if (school == null) return;
        setTopLabelText(school.getSchoolName());
    }
    
    /**
     * Every station of the line is compared with the params' station ID; each match sets the
     * label, so with several matches the last one wins and with none the label stays.
     */
    private void applyMrtStationName(SearchParams searchParams, MRTLine mrtLine) {
        if (mrtLine == null) return;
        List<MRTStation> mrtStations = mrtLine.getMRTStations();
        for (MRTStation mrtStation : mrtStations) {
            if (mrtStation.getID() == searchParams.getMRTStationID()) {
                setTopLabelText(mrtStation.getName());
            }
        }
    }
    
    /**
     * Pass-through used by the school lookup in updateLabels.
     */
    private void applySchoolNameResult(School school) {
        applySchoolName(school);
    }
    
    /**
     * Pass-through used by the MRT lookup in updateLabels.
     */
    private void applyMrtStationNameResult(SearchParams searchParams, MRTLine mrtLine) {
        applyMrtStationName(searchParams, mrtLine);
    }
    
    private void applyDistrictName(District district) {
        if (district == null) return;
        setTopLabelText(district.getName());
    }

    /**
     * Matches the city by ID with equals; no match leaves the label unchanged.
     */
    private void applyCityName(SearchParams searchParams, List<City> cityList) {
        for (City city : cityList) {
            if (city.getID().equals(searchParams.getCityID())) {
                setTopLabelText(city.getName());
            }
        }
    }
    
    /**
     * Tries one source in order and stops at the first that applies: a school ID without its name,
     * an MRT line without its station name, several area IDs, exactly one non-zero area ID, then a
     * city ID without a city name. The area steps read getAreaIDs directly, so that list must not
     * be null by then.
     */
    public final void loadLabelsFromIds(SearchParams searchParams) {
        if (searchParams.getSchoolID() != null && searchParams.getSchoolName() != null) {
            if (!searchParams.getSchoolID().isEmpty() && searchParams.getSchoolName().isEmpty()) {
                repository.getSchool(searchParams.getSchoolID()).observe(getViewLifecycleOwner(), this::applySchoolName);
                return;
            }
        }

        if (searchParams.getMRTLineID() != null && searchParams.getMRTLineID() != null && searchParams.getMRTStationName() != null) {
            if (!searchParams.getMRTLineID().isEmpty() && searchParams.getMRTStationName().isEmpty()) {
                repository.getMrtLine(searchParams.getMRTLineID()).observe(getViewLifecycleOwner(), mrtLine -> applyMrtStationName(searchParams, mrtLine));
                return;
            }
        }

        if (!searchParams.getAreaIDs().isEmpty() && searchParams.getAreaIDs().size() > 1) {
            // Area IDs [3, 5] show the area-number format with 2 without any lookup.
            setTopLabelText(String.format(getString(R.string.search_condition_title_area_number), searchParams.getAreaIDs().size()));
            return;
        } else if (searchParams.getAreaIDs().size() == 1 && !searchParams.getAreaIDs().contains(0)) {
            // The district lookup takes the single ID as a string; its name arrives later through
            // applyDistrictName.
            repository.getDistrict(searchParams.getAreaIDs().get(0).toString()).observe(getViewLifecycleOwner(), this::applyDistrictName);
            return;
        }

        // Only a missing city name triggers the full city list lookup, matched by ID in
        // applyCityName.
        if (searchParams.getCityID() != null && !searchParams.getCityID().isEmpty() && searchParams.getCityName() == null) {
            repository.getCities().observe(getViewLifecycleOwner(), cityList -> applyCityName(searchParams, cityList));
            return;
        }
    }
    
    /**
     * Mode 2 has its own area button; other modes write both the regular and the discount area
     * button, as updateLabels does.
     */
    public final void setTopLabelText(String text) {
        if (searchMode == 2) {
            binding.buttonSearchConditionCommunityArea.setText(text);
        } else {
            binding.buttonSearchConditionArea.setText(text);
            binding.buttonSearchConditionDiscountArea.setText(text);
        }
    }
    
    /**
     * A button counts as unset when its text equals its title resource, and any other text is
     * highlighted; only the active mode's buttons are recolored.
     */
    public final void updateTextColors() {
        switch (searchMode) {
            case 1:
                binding.buttonSearchConditionDiscountArea.setTextColor((binding.buttonSearchConditionDiscountArea.getText().equals(getString(R.string.search_condition_title_area)) ? plainColor : highlightColor));
                binding.buttonSearchConditionDiscountPrice.setTextColor((binding.buttonSearchConditionDiscountPrice.getText().equals(getString(R.string.search_condition_title_price)) ? plainColor : highlightColor));
                binding.buttonSearchConditionLowerRealPrice.setTextColor((binding.buttonSearchConditionLowerRealPrice.getText().equals(getString(R.string.search_condition_title_lower_real_price)) ? plainColor : highlightColor));
                break;
            
            case 2:
                binding.buttonSearchConditionCommunityArea.setTextColor((binding.buttonSearchConditionCommunityArea.getText().equals(getString(R.string.search_condition_title_area)) ? plainColor : highlightColor));
                binding.buttonSearchConditionType.setTextColor((binding.buttonSearchConditionType.getText().equals(getString(R.string.search_condition_title_type)) ? plainColor : highlightColor));
                binding.buttonSearchConditionAge.setTextColor((binding.buttonSearchConditionAge.getText().equals(getString(R.string.search_condition_title_age)) ? plainColor : highlightColor));
                binding.buttonSearchConditionUnitPrice.setTextColor((binding.buttonSearchConditionUnitPrice.getText().equals(getString(R.string.search_condition_title_unit_price)) ? plainColor : highlightColor));
                break;
            
            case 0: // Mode 0
                binding.buttonSearchConditionArea.setTextColor((binding.buttonSearchConditionArea.getText().equals(getString(R.string.search_condition_title_area)) ? plainColor : highlightColor));
                binding.buttonSearchConditionPrice.setTextColor((binding.buttonSearchConditionPrice.getText().equals(getString(R.string.search_condition_title_price)) ? plainColor : highlightColor));
                binding.buttonSearchConditionPattern.setTextColor((binding.buttonSearchConditionPattern.getText().equals(getString(R.string.search_condition_title_pattern)) ? plainColor : highlightColor));
                binding.buttonSearchConditionMore.setTextColor((binding.buttonSearchConditionMore.getText().equals(getString(R.string.search_condition_title_more)) ? plainColor : highlightColor));
                break;
        }
    }
    
    /**
     * Logs the tap and opens the keyword screen; does nothing when no activity is attached.
     */
    public void onEditSearchConditions() {
        if (getActivity() != null) {
            // Opens the keyword search screen
            MainActivity mainActivity = (MainActivity) getActivity();
            if (getActivity() != null) {
                Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                // Filed as community_search only when the main activity reports mode 1 and this
                // bar is in mode 2; otherwise as search.
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(mainActivity.getCurrentMode() == 1 && searchMode == 2 ? "community_search" : "search")
                        .setAction("tap")
                        .setLabel(mainActivity.getCurrentMode() == 1 && searchMode == 2 ? "community_search_modification" : "search_search_modification")
                        .build());
            }
            
            openKeywordSearch();
            
            // Called right after the keyword activity is started, so the custom enter and exit
            // animations apply to that transition.
            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        }
    }
}
