/*
 * Shows one search condition as a popup panel: either a wrapping grid of choice buttons or a pair
 * of low/high wheel pickers, chosen by a condition type id. showCondition first calls
 * loadSearchParams to copy the current SearchParams into this object's fields. It then either
 * builds buttons from those fields through createButtons and setupAdapter, or fills both pickers
 * through setupWheelPicker. selectButton edits the button list cached in buttonsByType and redraws
 * it, while picker moves update firstValue and secondValue and report both to the
 * SearchCriteriaViewModel.
 */
package com.syvatix.buyapp.mvvm.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaButtonObject;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.BindingRecyclerAdapter;
import unnamed.SearchCriteriaOptions;
import unnamed.SearchConditionStore;
import unnamed.SearchCriteriaViewModel;
import unnamed.ViewSearchConditionBinding;
import unnamed.ViewSearchCycleWheelBinding;

/**
 * 用來處理搜尋條件要pop出來的view
 */
public class SearchCriteriaConditionView extends RelativeLayout {

    // 控制button的view
    public ViewSearchConditionBinding buttonBinding;

    // 用來存所有的button
    public HashMap<Integer, List<SearchCriteriaButtonObject>> buttonsByType;

    /**
     * Built anew by each setupAdapter call and used by selectButton to redraw. It stays null until
     * a button-type condition has been shown, which selectButton checks before using it.
     */
    public BindingRecyclerAdapter<SearchCriteriaButtonObject, SearchCriteriaViewModel> buttonAdapter;

    // 控制wheel picker的view
    public ViewSearchCycleWheelBinding pickerBinding;

    /**
     * Obtained from the context's ViewModelProvider, so every view built with the same owner
     * shares one SearchCriteriaViewModel.
     */
    public SearchCriteriaViewModel viewModel;

    /**
     * Range bounds filled by loadSearchParams and passed by showCondition as the starting picker
     * positions. Each pair is the low and high bound for one picker type.
     */
    public int footageLow;
    public int footageHigh;

    public int structureLow;
    public int structureHigh;

    public int ageLow;
    public int ageHigh;

    /**
     * parkingSpace and level each hold one selected value. createButtons marks every button whose
     * mapped value equals it.
     */
    public int parkingSpace;

    public int level;

    public int unitPriceLow;

    public int unitPriceHigh;

    /**
     * Selected values for the multi-choice button types. loadSearchParams replaces them with the
     * lists returned by SearchParams, so the empty lists made by the constructors only last until
     * then.
     */
    public List<Integer> buildingTypes;
    public List<Integer> communityBuildingTypes;

    public List<Integer> usageTypes;

    public List<Integer> featureTypes;

    // Wheel picker第一個的value
    public int firstValue;

    // Wheel picker第二個的value
    public int secondValue;

    /**
     * Source of the field values above. While it is non-null, loadSearchParams replaces it with
     * the view model's current params instead of reading the store.
     */
    public SearchParams searchParams;

    /**
     * Chooses which layout the three-argument constructor inflates. The kind must match the
     * container's type id, because showCondition uses only pickerBinding for the four picker types
     * and only buttonBinding for every other id.
     */
    public enum ViewKind {
        BUTTON_VIEW,
        PICKER
    }

    /**
     * 設置view和adapter，用於button種類的搜尋條件，
     * 如型態、用途、特徵、車位等
     *
     * @param buttonList 一顆顆button的資料
     */
    public final void setupAdapter(List<SearchCriteriaButtonObject> buttonList) {

        // Every row uses the same layout regardless of view type.
        buttonAdapter = new BindingRecyclerAdapter<SearchCriteriaButtonObject, SearchCriteriaViewModel>(viewModel) {
            @Override
            public int getLayoutId(int viewType, SearchCriteriaButtonObject model) {
                return R.layout.recyclerview_search;
            }

            // Both diff callbacks return false, so every item counts as changed whenever lists are
            // compared and every row is rebound.
            @Override
            public boolean areItemsTheSame(SearchCriteriaButtonObject oldObject, SearchCriteriaButtonObject newObject) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(SearchCriteriaButtonObject oldObject, SearchCriteriaButtonObject newObject) {
                return false;
            }

        };
        buttonBinding.recyclerView.setHasFixedSize(true);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // Row direction with wrapping lets buttons flow left to right and break onto a new line
        // when the width runs out.
        layoutManager.setFlexDirection(com.google.android.flexbox.FlexDirection.ROW);
        layoutManager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        buttonBinding.recyclerView.setLayoutManager(layoutManager);
        buttonBinding.recyclerView.setAdapter(buttonAdapter);
        // showCondition passes in the list it just stored in buttonsByType. selectButton later
        // changes the selected flags of the buttons in that stored list and then calls
        // notifyDataSetChanged on this adapter.
        buttonAdapter.setItems(buttonList);
    }

    /**
     * Builds one button per label of the condition type, each tagged with typeId as its id so
     * selectButton can find the list again. Multi-choice types use button mode 1 and start
     * selected when their values list contains the label's mapped value. Parking space and level
     * use mode 0 and start selected when the single stored value equals it. An unrecognised typeId
     * yields an empty list.
     */
    public final List<SearchCriteriaButtonObject> createButtons(int typeId) {
        List<SearchCriteriaButtonObject> buttonList = new ArrayList<>();
        List<Integer> values;

        String[] keywords;
        SearchCriteriaButtonObject button;
        switch (typeId) {
            case R.id.layout_search_building_type_expand:
                values = buildingTypes;
                keywords = SearchCriteriaOptions.buildingTypeLabels;
                for (String title : keywords) {
                    button = new SearchCriteriaButtonObject();
                    button.setId(typeId);
                    button.setLabel(title);
                    button.setButtonMode(1);
                    // Example: if buildingTypes holds [3] and a label maps to 3, that button
                    // starts selected. A label missing from the value map gives contains(null),
                    // which is false unless the list holds null.
                    button.setSelected(values.contains(SearchCriteriaOptions.buildingTypeValues.get(title)));
                    buttonList.add(button);
                }
                break;

            case R.id.layout_search_community_building_type_expand:
                values = communityBuildingTypes;
                keywords = SearchCriteriaOptions.communityBuildingTypeLabels;
                for (String title : keywords) {
                    button = new SearchCriteriaButtonObject();
                    button.setId(typeId);
                    button.setLabel(title);
                    button.setButtonMode(1);
                    button.setSelected(values.contains(SearchCriteriaOptions.communityBuildingTypeValues.get(title)));
                    buttonList.add(button);
                }
                break;

            case R.id.layout_search_usage_expand:
                values = usageTypes;
                keywords = SearchCriteriaOptions.usageTypeLabels;
                for (String title : keywords) {
                    button = new SearchCriteriaButtonObject();
                    button.setId(typeId);
                    button.setLabel(title);
                    button.setButtonMode(1);
                    button.setSelected(values.contains(SearchCriteriaOptions.usageTypeValues.get(title)));
                    buttonList.add(button);
                }
                break;

            case R.id.layout_search_feature_expand:
                values = featureTypes;
                keywords = SearchCriteriaOptions.featureTypeLabels;
                for (String title : keywords) {
                    button = new SearchCriteriaButtonObject();
                    button.setId(typeId);
                    button.setLabel(title);
                    button.setButtonMode(1);
                    button.setSelected(values.contains(SearchCriteriaOptions.featureTypeValues.get(title)));
                    buttonList.add(button);
                }
                break;

            case R.id.layout_search_parking_space_expand:
                for (String title : SearchCriteriaOptions.parkingSpaceLabels) {
                    button = new SearchCriteriaButtonObject();
                    button.setId(typeId);
                    button.setLabel(title);
                    button.setButtonMode(0);
                    // The map value is unboxed for ==, so every label here must have an entry in
                    // its value map or this throws NullPointerException; the level case below
                    // works the same way.
                    button.setSelected(parkingSpace == SearchCriteriaOptions.parkingSpaceValues.get(title));
                    buttonList.add(button);
                }
                break;

            case R.id.layout_search_lower_actual_price_expand:
                for (String title : SearchCriteriaOptions.levelLabels) {
                    button = new SearchCriteriaButtonObject();
                    button.setId(typeId);
                    button.setLabel(title);
                    button.setButtonMode(0);
                    button.setSelected(level == SearchCriteriaOptions.levelValues.get(title));
                    buttonList.add(button);
                }
                break;
        }

        return buttonList;
    }

    /**
     * 設置wheel picker和相關的view，用於可滾動選單式的搜尋條件，如坪數、屋齡、格局空間、單價
     *
     * @param typeId           每一種可選的搜尋條件有自己的類別id來做辨識
     * @param unitAndLabel     wheel picker項目的單位
     * @param leftList         左邊wheel picker的項目
     * @param rightList        右邊wheel picker的項目
     * @param leftDefaultValue 在leftList的中的其中一個，為左wheel picker初始的項目
     * @param rightDefaultValue 在rightList的中的其中一個，為右wheel picker初始的項目
     */
    public final void setupWheelPicker(int typeId, String unitAndLabel, HashMap<Integer, Integer> leftList, HashMap<Integer, Integer> rightList,
                                  int leftDefaultValue, int rightDefaultValue) {
        String[] list;
        int defaultIndex;

        // Wheel picker 左邊
        firstValue = leftDefaultValue;
        // defaultIndex stays 0, the first entry, when no entry equals the default value.
        defaultIndex = 0;
        list = new String[leftList.size()];
        // Map keys are used directly as array indexes, so each map must have keys 0 to size-1. For
        // example, {0:-1, 1:10, 2:20} gives a three-item list.
        for (Integer i : leftList.keySet()) {
            if (leftList.get(i) == leftDefaultValue) {
                defaultIndex = i;
            }

            // A value of -1 is shown with a type-specific word label instead of a number. The
            // switch covers the four picker types that showCondition sends here.
            if (leftList.get(i) == -1) {
                switch (typeId) {
                    case R.id.layout_search_footage_expand:
                        list[i] = getContext().getString(R.string.search_by_wheel_picker_value_footage_small);
                        break;

                    case R.id.layout_search_structure_expand:
                        list[i] = getContext().getString(R.string.search_by_wheel_picker_value_structure_less);
                        break;

                    case R.id.layout_search_age_expand:
                        list[i] = getContext().getString(R.string.search_by_wheel_picker_value_age_newest);
                        break;

                    case R.id.layout_search_unit_price_expand:
                        list[i] = getContext().getString(R.string.search_by_wheel_picker_value_price_low);
                        break;
                }
            } else {
                // Any other value is formatted as the number followed by the unit label.
                list[i] = String.format(getContext().getString(R.string.label_buy_search_with_two_strings), String.valueOf(leftList.get(i)), unitAndLabel);
            }
        }
        pickerBinding.leftPicker.setDisplayedValues(list);
        // Picker values are 1-based here, so picker value v shows list[v-1]. With the example map
        // and a default of 20, defaultIndex is 2 and the picker starts at 3.
        pickerBinding.leftPicker.setMinValue(1);
        pickerBinding.leftPicker.setMaxValue(list.length);
        pickerBinding.leftPicker.setValue(1 + defaultIndex);
        // Wrapping is off so the list has fixed ends. Blocking descendant focus keeps the picker's
        // inner text field from taking focus and input.
        pickerBinding.leftPicker.setWrapSelectorWheel(false);
        pickerBinding.leftPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Moving to value 2 in the example sets firstValue to the entry at key 1, which is 10. The
        // listener then sends the current pair to the view model, with secondValue holding
        // whatever the right picker last set.
        pickerBinding.leftPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            firstValue = leftList.get(picker.getValue() - 1);
            viewModel.onPickerValueChanged(typeId, firstValue, secondValue);
        });

        // Wheel picker 右邊
        secondValue = rightDefaultValue;
        // The right picker repeats the left one's steps with its own map, end labels and default,
        // and it feeds secondValue.
        defaultIndex = 0;
        list = new String[rightList.size()];
        for (Integer i : rightList.keySet()) {
            if (rightList.get(i) == rightDefaultValue) {
                defaultIndex = i;
            }

            if (rightList.get(i) == -1) {
                switch (typeId) {
                    case R.id.layout_search_footage_expand:
                        list[i] = getContext().getString(R.string.search_by_wheel_picker_value_footage_large);
                        break;

                    case R.id.layout_search_structure_expand:
                        list[i] = getContext().getString(R.string.search_by_wheel_picker_value_structure_most);
                        break;

                    case R.id.layout_search_age_expand:
                        list[i] = getContext().getString(R.string.search_by_wheel_picker_value_age_oldest);
                        break;

                    case R.id.layout_search_unit_price_expand:
                        list[i] = getContext().getString(R.string.search_by_wheel_picker_value_price_high);
                        break;
                }
            } else {
                list[i] = String.format(getContext().getString(R.string.label_buy_search_with_two_strings), String.valueOf(rightList.get(i)), unitAndLabel);
            }
        }
        pickerBinding.rightPicker.setDisplayedValues(list);
        pickerBinding.rightPicker.setMinValue(1);
        pickerBinding.rightPicker.setMaxValue(list.length);
        pickerBinding.rightPicker.setValue(1 + defaultIndex);
        pickerBinding.rightPicker.setWrapSelectorWheel(false);
        pickerBinding.rightPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        pickerBinding.rightPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            secondValue = rightList.get(picker.getValue() - 1);
            viewModel.onPickerValueChanged(typeId, firstValue, secondValue);
        });
    }

    /**
     * Reloads the stored bounds and selections, then builds the UI for typeId. Unit price passes
     * force=true to loadSearchParams, which only matters when searchParams is null. Picker types
     * need pickerBinding, and any other id falls to the button branch and needs buttonBinding.
     */
    public final void showCondition(int typeId) {
        loadSearchParams(typeId == R.id.layout_search_unit_price_expand);
        switch (typeId) {
            case R.id.layout_search_footage_expand:
                String footageUnit = getResources().getString(R.string.search_by_wheel_picker_footage_with_unit);
                setupWheelPicker(typeId, footageUnit, SearchCriteriaOptions.footageLowOptions, SearchCriteriaOptions.footageHighOptions, this.footageLow, this.footageHigh);
                break;

            case R.id.layout_search_structure_expand:
                String structureUnit = getResources().getString(R.string.search_by_wheel_picker_structure_with_unit);
                setupWheelPicker(typeId, structureUnit, SearchCriteriaOptions.structureLowOptions, SearchCriteriaOptions.structureHighOptions, this.structureLow, this.structureHigh);
                break;

            case R.id.layout_search_age_expand:
                String ageUnit = getResources().getString(R.string.search_by_wheel_picker_age_with_unit);
                setupWheelPicker(typeId, ageUnit, SearchCriteriaOptions.ageLowOptions, SearchCriteriaOptions.ageHighOptions, this.ageLow, this.ageHigh);
                break;

            case R.id.layout_search_unit_price_expand:
                String priceUnit = getResources().getString(R.string.search_by_wheel_picker_price_with_unit);
                setupWheelPicker(typeId, priceUnit, SearchCriteriaOptions.unitPriceLowOptions, SearchCriteriaOptions.unitPriceHighOptions, this.unitPriceLow, this.unitPriceHigh);
                break;

            default:
                // Rebuilding replaces the earlier list for this type, so selections made through
                // selectButton are reset to what loadSearchParams loaded.
                buttonsByType.put(typeId, createButtons(typeId));
                setupAdapter(buttonsByType.get(typeId));
                break;
        }
    }

    /**
     * Sets up only the collections and an empty SearchParams. viewModel and both bindings stay
     * null, so they must be assigned before showCondition or expand is called.
     */
    public SearchCriteriaConditionView(Context context) {
        super(context);

        searchParams = new SearchParams();
        buttonsByType = new HashMap<>();

        buildingTypes = new ArrayList<>();
        communityBuildingTypes = new ArrayList<>();
        usageTypes = new ArrayList<>();
        featureTypes = new ArrayList<>();
    }

    /**
     * The context must be both a ViewModelStoreOwner and a LifecycleOwner, such as an activity, or
     * the casts throw ClassCastException.
     */
    public SearchCriteriaConditionView(Context context, ViewGroup parent, ViewKind kind) {
        super(context);

        searchParams = new SearchParams();
        buttonsByType = new HashMap<>();

        buildingTypes = new ArrayList<>();
        communityBuildingTypes = new ArrayList<>();
        usageTypes = new ArrayList<>();
        featureTypes = new ArrayList<>();

        viewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(SearchCriteriaViewModel.class);
        switch(kind) {
            case BUTTON_VIEW:
                // Inflated without a parent and then added to parent, not to this RelativeLayout,
                // so the visible panel lives inside parent.
                buttonBinding = DataBindingUtil.inflate((LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)),
                        R.layout.view_search_condition, null, false);
                buttonBinding.setViewModel(viewModel);
                buttonBinding.setLifecycleOwner((LifecycleOwner)context);
                parent.addView(buttonBinding.getRoot());
                break;

            case PICKER:
                pickerBinding = DataBindingUtil.inflate((LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)),
                        R.layout.view_search_cycle_wheel, null, false);
                pickerBinding.setViewModel(viewModel);
                pickerBinding.setLifecycleOwner((LifecycleOwner)context);
                parent.addView(pickerBinding.getRoot());
                break;

            default:
                break;
        }
        // Must run after inflation because the setup methods use the binding. The parent's id
        // serves as the condition type id.
        showCondition(parent.getId());
    }

    /**
     * Mode 0 buttons, and the usage type's unlimited button, act as a single choice: a button ends
     * up selected only if its label equals the tapped label. Other buttons toggle on and off
     * independently. Example with usage buttons [unlimited on, A off]: tapping A turns unlimited
     * off and A on, and tapping unlimited afterwards leaves only unlimited on.
     */
    public void selectButton(SearchCriteriaButtonObject selectedButton) {
        List<SearchCriteriaButtonObject> list = buttonsByType.get(selectedButton.getId());

        // The list exists only after showCondition has built buttons for this id.
        if (list == null) {
            return;
        }

        if (selectedButton.getButtonMode() == 0
                || (selectedButton.getId() == R.id.layout_search_usage_expand
                && selectedButton.getLabel().equals(getContext().getString(R.string.search_un_limited)))) {
            for (SearchCriteriaButtonObject button : list) {
                button.setSelected(button.getLabel().equals(selectedButton.getLabel()));
            }
        } else {
            if (selectedButton.getId() == R.id.layout_search_usage_expand) {
                // 點了「不限」以外的用途時，取消勾選第一顆「不限」按鈕
                list.get(0).setSelected(false);
            }
            // Toggles the passed object itself, so it must be an element of the stored list for
            // the change to be drawn.
            selectedButton.setSelected(!selectedButton.isSelected());
        }

        // A full redraw is used because the buttons were changed in place, not through setItems.
        RecyclerView.Adapter adapter = buttonAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both constructors assign a new SearchParams, so the store is read only after the field has
     * been set to null; force then picks type 2 instead of 0. Otherwise the values come from the
     * view model's LiveData, which must already hold a value.
     */
    public final void loadSearchParams(boolean force) {
        if (searchParams == null) {
            int type = force ? 2 : 0;
            searchParams = SearchConditionStore.loadSearchParams(getContext(), type);
        } else {
            searchParams = viewModel.getSearchParams().getValue();
        }

        // Each getter result is cast to int before being stored for the pickers and buttons.
        footageLow = (int) searchParams.getFootageL();
        footageHigh = (int) searchParams.getFootageH();
        structureLow = (int) searchParams.getStructureL();
        structureHigh = (int) searchParams.getStructureH();
        ageLow = (int) searchParams.getAgeL();
        ageHigh = (int) searchParams.getAgeH();
        buildingTypes = searchParams.getBuildingTypes();
        communityBuildingTypes = searchParams.getCommunityBuildingTypes();
        usageTypes = searchParams.getUsageTypes();
        featureTypes = searchParams.getFeatureTypes();
        parkingSpace = (int) searchParams.getParkingSpace();
        level = (int) searchParams.getLevel();
        unitPriceLow = (int) searchParams.getUnitPriceL();
        unitPriceHigh = (int) searchParams.getUnitPriceH();
    }

    /**
     * Same as showCondition: reloads the params and rebuilds the panel for the given id.
     */
    public void expand(int id) {
        showCondition(id);
    }
}
