/*
 * Extended search-filter form that loads saved search parameters into a SearchViewModel, turns
 * each checkbox change into addFilter or removeFilter calls, and commits the result back to the
 * activity-shared MainViewModel. When the view is created, loadSearchParams chooses the base or
 * pending params and populateFormFromParams writes them into the checkbox and range-text LiveData.
 * The observers registered after that pass each checkbox value on as a filter group and item code.
 * In the building, usage and feature groups the "all" item and the individual items clear each
 * other, and in the parking group at most one item stays checked. OK builds the criteria, hides
 * the dialog and publishes the params as the new base; the dialog-visible flag turning true
 * reloads the form.
 */
package unnamed;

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
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;

public class SearchConditionMoreFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; onFormReset scrolls its scrollView, so that handler relies on the
     * view having been created.
     */
    public AbstractSearchConditionSquareBinding binding;

    /**
     * Holds the form's LiveData fields and filter set; this fragment writes to it from
     * populateFormFromParams and from every checkbox handler.
     */
    public SearchViewModel searchViewModel;
    /**
     * Activity-scoped state shared beyond this fragment: base params, pending params, the save
     * flag, dialog visibility and the price-filter flag are all read or written here.
     */
    public MainViewModel sharedViewModel;

    /**
     * Params being edited: set by loadSearchParams from the shared view model and replaced by the
     * value read back in submitSearch.
     */
    public SearchParams searchParams;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set this true; otherwise, onCreateOptionsMenu() will not be called.
        setHasOptionsMenu(true);

        // Both view models are scoped to the activity, so they are shared with its other fragments.
        if (getActivity() != null) {
            // onCreateView dereferences both view models without a null check, so it relies on
            // this branch having run.
            searchViewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
            sharedViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_condition_more, container, false);
        // Lets LiveData used in the layout's binding expressions refresh the views as their values
        // change.
        binding.setLifecycleOwner(this);
        // Bind the view model to the layout.
        binding.setViewModel(searchViewModel);

        // consume touches so they don't pass through
        binding.contentContainer.setOnTouchListener(SearchConditionMoreFragment::onTouchConsume);

        // Runs before the observers below are registered, so the loaded values are already in the
        // LiveData. LiveData then delivers those current values to each new observer once the view
        // lifecycle is started, which pushes the loaded state through the same filter handlers as
        // user taps.
        loadSearchParams();

        // Both buttons only delegate, so the tracking and state changes live in submitSearch and
        // resetSearch.
        binding.bottomButtons.okButton.setOnClickListener(this::onOkClick);
        binding.bottomButtons.resetButton.setOnClickListener(this::onResetClick);

        setupCheckBox(binding.thirdCheckBox);
        setupCheckBox(binding.sixthCheckBox);
        setupCheckBox(binding.firstCheckBox);
        setupCheckBox(binding.fourthCheckBox);
        setupCheckBox(binding.secondCheckBox);
        setupCheckBox(binding.fifthCheckBox);

        bindLabelAndCheckBox(binding.thirdLabel, binding.thirdCheckBox);
        bindLabelAndCheckBox(binding.sixthLabel, binding.sixthCheckBox);
        bindLabelAndCheckBox(binding.firstLabel, binding.firstCheckBox);
        bindLabelAndCheckBox(binding.fourthLabel, binding.fourthCheckBox);
        bindLabelAndCheckBox(binding.secondLabel, binding.secondCheckBox);
        bindLabelAndCheckBox(binding.fifthLabel, binding.fifthCheckBox);

        // Each handler name gives the filter group and item code it forwards. The getter number
        // and the code can differ: getBuilding2 drives item 4, the same code 4 that
        // populateFormFromParams tests for getBuilding2.
        searchViewModel.getBuildingAll().observe(getViewLifecycleOwner(), this::onFilter1Item0Changed);
        searchViewModel.getBuilding1().observe(getViewLifecycleOwner(), this::onFilter1Item1Changed);
        searchViewModel.getBuilding2().observe(getViewLifecycleOwner(), this::onFilter1Item4Changed);
        searchViewModel.getBuilding3().observe(getViewLifecycleOwner(), this::onFilter1Item2Changed);
        searchViewModel.getBuilding4().observe(getViewLifecycleOwner(), this::onFilter1Item3Changed);
        searchViewModel.getBuilding5().observe(getViewLifecycleOwner(), this::onFilter1Item5Changed);

        // The parking handlers make the three parking values mutually exclusive; in the other
        // groups only the all item excludes the rest.
        searchViewModel.getParkingAll().observe(getViewLifecycleOwner(), this::onFilter2Item0Changed);
        searchViewModel.getParking1().observe(getViewLifecycleOwner(), this::onFilter2Item1Changed);
        searchViewModel.getParking2().observe(getViewLifecycleOwner(), this::onFilter2Item2Changed);

        searchViewModel.getUsageAll().observe(getViewLifecycleOwner(), this::onFilter3Item0Changed);
        searchViewModel.getUsage1().observe(getViewLifecycleOwner(), this::onFilter3Item1Changed);
        // getUsage8 and getUsage9 drive items 2 and 3, and getUsage2 through getUsage7 drive items
        // 4, 5, 7, 8, 6 and 9.
        searchViewModel.getUsage8().observe(getViewLifecycleOwner(), this::onFilter3Item2Changed);
        searchViewModel.getUsage9().observe(getViewLifecycleOwner(), this::onFilter3Item3Changed);
        searchViewModel.getUsage2().observe(getViewLifecycleOwner(), this::onFilter3Item4Changed);
        searchViewModel.getUsage3().observe(getViewLifecycleOwner(), this::onFilter3Item5Changed);
        searchViewModel.getUsage4().observe(getViewLifecycleOwner(), this::onFilter3Item7Changed);
        searchViewModel.getUsage5().observe(getViewLifecycleOwner(), this::onFilter3Item8Changed);
        searchViewModel.getUsage6().observe(getViewLifecycleOwner(), this::onFilter3Item6Changed);
        searchViewModel.getUsage7().observe(getViewLifecycleOwner(), this::onFilter3Item9Changed);

        // The feature getters map to codes 7, 1, 2, 5 and 8 in that order, the same codes
        // populateFormFromParams reads from getFeatureTypes.
        searchViewModel.getFeatureAll().observe(getViewLifecycleOwner(), this::onFilter6Item0Changed);
        searchViewModel.getFeature1().observe(getViewLifecycleOwner(), this::onFilter6Item7Changed);
        searchViewModel.getFeature2().observe(getViewLifecycleOwner(), this::onFilter6Item1Changed);
        searchViewModel.getFeature3().observe(getViewLifecycleOwner(), this::onFilter6Item2Changed);
        searchViewModel.getFeature4().observe(getViewLifecycleOwner(), this::onFilter6Item5Changed);
        searchViewModel.getFeature5().observe(getViewLifecycleOwner(), this::onFilter6Item8Changed);

        // Runs on every change of the shared dialog-visible flag; only true reloads the form, so
        // the false written by submitSearch and onResultCode leaves the fields as they are.
        sharedViewModel.getDialogVisible().observe(getViewLifecycleOwner(), this::onFormReset);

        // Events arrive as Pair values, and only the first element is inspected.
        searchViewModel.getEvents().observe(getViewLifecycleOwner(), this::onResultCode);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reported on every resume, not just the first display, so returning to this screen counts
        // as another view.
        ScreenTracker.sendScreenView(getContext(), "/buy/search/more");
    }

    /**
     * Copies the params into the view-model LiveData. A bound of -1, and for floors also 0,
     * becomes an empty string so the field shows blank: footageLow 120 gives "120" and -1 gives
     * "". The four all items are not written here, so they keep whatever value they already held.
     */
    public final void populateFormFromParams() {
        long footageLow = searchParams.getFootageL();
        long footageHigh = searchParams.getFootageH();
        long parking = searchParams.getParkingSpace();
        long ageLow = searchParams.getAgeL();
        long ageHigh = searchParams.getAgeH();
        int floorLow = searchParams.getFloorL();
        int floorHigh = searchParams.getFloorH();
        // The three type lists must be non-null, because contains is called on them directly. Each
        // checkbox is true only when its type code is present in the list.
        ArrayList<Integer> buildings = searchParams.getBuildingTypes();
        ArrayList<Integer> usages = searchParams.getUsageTypes();
        ArrayList<Integer> features = searchParams.getFeatureTypes();

        searchViewModel.getFootageLowText().setValue(footageLow == -1 ? "" : String.valueOf(footageLow));
        searchViewModel.getFootageHighText().setValue(footageHigh == -1 ? "" : String.valueOf(footageHigh));
        // Getter numbers follow display order, not codes: getBuilding2 reads code 4, getBuilding3
        // reads code 2 and getBuilding4 reads code 3.
        searchViewModel.getBuilding1().setValue(buildings.contains(1));
        searchViewModel.getBuilding2().setValue(buildings.contains(4));
        searchViewModel.getBuilding3().setValue(buildings.contains(2));
        searchViewModel.getBuilding4().setValue(buildings.contains(3));
        searchViewModel.getBuilding5().setValue(buildings.contains(5));
        // parkingSpace 1 or 2 checks the matching item; any other value, such as 0, leaves both
        // parking items unchecked.
        searchViewModel.getParking1().setValue(parking == 1);
        searchViewModel.getParking2().setValue(parking == 2);
        searchViewModel.getUsage1().setValue(usages.contains(1));
        searchViewModel.getUsage8().setValue(usages.contains(2));
        searchViewModel.getUsage9().setValue(usages.contains(3));
        searchViewModel.getUsage2().setValue(usages.contains(4));
        searchViewModel.getUsage3().setValue(usages.contains(5));
        searchViewModel.getUsage4().setValue(usages.contains(7));
        searchViewModel.getUsage5().setValue(usages.contains(8));
        searchViewModel.getUsage6().setValue(usages.contains(6));
        searchViewModel.getUsage7().setValue(usages.contains(9));
        searchViewModel.getAgeLowText().setValue(ageLow == -1 ? "" : String.valueOf(ageLow));
        searchViewModel.getAgeHighText().setValue(ageHigh == -1 ? "" : String.valueOf(ageHigh));
        // Floors treat 0 as unset as well as -1, so a floor of 0 shows as blank, while footage and
        // age blank only -1.
        searchViewModel.getFloorLowText().setValue(floorLow == 0 || floorLow == -1 ? "" : String.valueOf(floorLow));
        searchViewModel.getFloorHighText().setValue(floorHigh == 0 || floorHigh == -1 ? "" : String.valueOf(floorHigh));
        searchViewModel.getFeature1().setValue(features.contains(7));
        searchViewModel.getFeature2().setValue(features.contains(1));
        searchViewModel.getFeature3().setValue(features.contains(2));
        searchViewModel.getFeature4().setValue(features.contains(5));
        searchViewModel.getFeature5().setValue(features.contains(8));
    }

    public final void loadSearchParams() {
        // Starts from the committed base params. The Boolean from getSaveEnabled is unboxed in the
        // condition below, so that LiveData must already hold a value.
        searchParams = sharedViewModel.getBaseParams().getValue();

        // If some changes exist, apply pending params.
        if (sharedViewModel.getSaveEnabled().getValue()) {
            searchParams = sharedViewModel.getPendingParams().getValue();
        }

        // The search view model receives the chosen params before populateFormFromParams reads the
        // same searchParams field to fill in the form.
        searchViewModel.setSearchParams(searchParams);
        populateFormFromParams();
    }

    private void onFormReset(Boolean reset) {
        // Only true reloads. The reload runs through loadSearchParams again, so unsubmitted
        // changes to the individual fields are overwritten by the base or pending params.
        if (reset) {
            // If received reset event, restore existing search parameters.
            loadSearchParams();
            // Returns the scroll position to the top, so the reloaded form is shown from its
            // start.
            binding.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * The Pair is raw, so its first element is cast to Integer; a null first element is skipped by
     * the check before the cast.
     */
    private void onResultCode(Pair resultCodePair) {
        // Hide the dialog when result code 10041 arrives.
        if (resultCodePair.first != null && (Integer) resultCodePair.first == 10041) {
            sharedViewModel.getDialogVisible().setValue(false);
        }
    }

    /**
     * Needs the fragment to be attached, because getActivity() is dereferenced for the tracker.
     * The criteria are built before the params are read back. Setting dialog-visible to false
     * reaches onFormReset, which ignores false, so the form is not reloaded before the params are
     * committed.
     */
    public void submitSearch() {
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerType.APP_TRACKER);

        // A screen-view hit is sent along with the tap event, so each OK tap also counts as a
        // screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
        t.send(new HitBuilders.EventBuilder()
                .setCategory("search")
                .setLabel("search_search_new_more_ok")
                .setAction("tap")
                .build());

        // Construct search criteria.
        searchViewModel.buildCriteria();

        // Hide this fragment.
        sharedViewModel.getDialogVisible().setValue(false);

        // Commit changes in Base Filter.
        searchParams = searchViewModel.getSearchParams().getValue();
        // Publishing to the base params makes them the starting point for the next
        // loadSearchParams call.
        sharedViewModel.getBaseParams().setValue(searchParams);
        // Set after the base params, so anything that reacts to getShowPriceFilter already sees
        // the new base value.
        sharedViewModel.getShowPriceFilter().setValue(true);
    }

    /**
     * Only clears filters through resetAll; unlike submitSearch it neither hides the dialog nor
     * writes the shared base params.
     */
    public void resetSearch() {
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerType.APP_TRACKER);
        t.send(new HitBuilders.ScreenViewBuilder().build());
        t.send(new HitBuilders.EventBuilder()
                .setCategory("search")
                .setLabel("search_search_new_more_reset")
                .setAction("tap")
                .build());

        // Reset search filters.
        searchViewModel.resetAll();
    }

    /**
     * Returning true marks every touch as handled, so touches on the content area don't reach
     * views beneath it.
     */
    public static boolean onTouchConsume(View v, MotionEvent event) {
        return true;
    }

    //region Search condition event handle.

    private void onFilter1Item0Changed(Boolean checked) {
        // Checking all adds item 0 and then clears each building item. While the view is started,
        // each setValue(false) runs that item's observer at once, which calls removeFilter even
        // for an item that was already unchecked. For example, with building1 checked, checking
        // all gives addFilter(1, 0) and then removeFilter(1, 1).
        if (checked) {
            searchViewModel.addFilter(1, 0);
            searchViewModel.getBuilding1().setValue(false);
            searchViewModel.getBuilding2().setValue(false);
            searchViewModel.getBuilding3().setValue(false);
            searchViewModel.getBuilding4().setValue(false);
            searchViewModel.getBuilding5().setValue(false);
        } else {
            searchViewModel.removeFilter(1, 0);
        }
    }

    /**
     * Checking one building item sets all to false, and all's handler then calls removeFilter(1,
     * 0); several individual items can stay checked together.
     */
    private void onFilter1Item1Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(1, 1);
            searchViewModel.getBuildingAll().setValue(false);
        } else {
            searchViewModel.removeFilter(1, 1);
        }
    }

    private void onFilter1Item2Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(1, 2);
            searchViewModel.getBuildingAll().setValue(false);
        } else {
            searchViewModel.removeFilter(1, 2);
        }
    }

    private void onFilter1Item3Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(1, 3);
            searchViewModel.getBuildingAll().setValue(false);
        } else {
            searchViewModel.removeFilter(1, 3);
        }
    }

    private void onFilter1Item4Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(1, 4);
            searchViewModel.getBuildingAll().setValue(false);
        } else {
            searchViewModel.removeFilter(1, 4);
        }
    }

    private void onFilter1Item5Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(1, 5);
            searchViewModel.getBuildingAll().setValue(false);
        } else {
            searchViewModel.removeFilter(1, 5);
        }
    }

    /**
     * Parking all clears both parking items, and their handlers then remove codes 1 and 2.
     */
    private void onFilter2Item0Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(2, 0);
            searchViewModel.getParking1().setValue(false);
            searchViewModel.getParking2().setValue(false);
        } else {
            searchViewModel.removeFilter(2, 0);
        }
    }

    /**
     * Parking allows only one choice: checking item 1 clears both all and item 2, and each cleared
     * value's handler removes its own code.
     */
    private void onFilter2Item1Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(2, 1);
            searchViewModel.getParkingAll().setValue(false);
            searchViewModel.getParking2().setValue(false);
        } else {
            searchViewModel.removeFilter(2, 1);
        }
    }

    private void onFilter2Item2Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(2, 2);
            searchViewModel.getParkingAll().setValue(false);
            searchViewModel.getParking1().setValue(false);
        } else {
            searchViewModel.removeFilter(2, 2);
        }
    }

    /**
     * Same pattern as building all, applied to the nine usage items.
     */
    private void onFilter3Item0Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 0);
            searchViewModel.getUsage1().setValue(false);
            searchViewModel.getUsage8().setValue(false);
            searchViewModel.getUsage9().setValue(false);
            searchViewModel.getUsage2().setValue(false);
            searchViewModel.getUsage3().setValue(false);
            searchViewModel.getUsage4().setValue(false);
            searchViewModel.getUsage5().setValue(false);
            searchViewModel.getUsage6().setValue(false);
            searchViewModel.getUsage7().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 0);
        }
    }

    /**
     * Usage codes 2 and 3 are backed by getUsage8 and getUsage9, while getUsage2 and
     * getUsage3 carry codes 4 and 5.
     */
    private void onFilter3Item1Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 1);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 1);
        }
    }

    /**
     * Handlers for usage items 2 through 9 repeat item 1: they add the code, then clear usage all
     * so its handler drops code 0.
     */
    private void onFilter3Item2Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 2);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 2);
        }
    }

    private void onFilter3Item3Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 3);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 3);
        }
    }

    private void onFilter3Item4Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 4);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 4);
        }
    }

    private void onFilter3Item5Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 5);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 5);
        }
    }

    /**
     * Code 6 is driven by getUsage6, while getUsage4 and getUsage5 drive codes 7 and 8.
     */
    private void onFilter3Item6Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 6);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 6);
        }
    }

    private void onFilter3Item7Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 7);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 7);
        }
    }

    private void onFilter3Item8Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 8);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 8);
        }
    }

    private void onFilter3Item9Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(3, 9);
            searchViewModel.getUsageAll().setValue(false);
        } else {
            searchViewModel.removeFilter(3, 9);
        }
    }

    /**
     * Feature all clears the five feature items; group 6 has handlers only for codes 0, 1, 2, 5, 7
     * and 8.
     */
    private void onFilter6Item0Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(6, 0);
            searchViewModel.getFeature1().setValue(false);
            searchViewModel.getFeature2().setValue(false);
            searchViewModel.getFeature3().setValue(false);
            searchViewModel.getFeature4().setValue(false);
            searchViewModel.getFeature5().setValue(false);
        } else {
            searchViewModel.removeFilter(6, 0);
        }
    }

    private void onFilter6Item1Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(6, 1);
            searchViewModel.getFeatureAll().setValue(false);
        } else {
            searchViewModel.removeFilter(6, 1);
        }
    }

    private void onFilter6Item2Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(6, 2);
            searchViewModel.getFeatureAll().setValue(false);
        } else {
            searchViewModel.removeFilter(6, 2);
        }
    }

    private void onFilter6Item5Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(6, 5);
            searchViewModel.getFeatureAll().setValue(false);
        } else {
            searchViewModel.removeFilter(6, 5);
        }
    }

    private void onFilter6Item7Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(6, 7);
            searchViewModel.getFeatureAll().setValue(false);
        } else {
            searchViewModel.removeFilter(6, 7);
        }
    }

    /**
     * As with the other feature items, checking code 8 clears feature all; unchecking removes only
     * code 8 and does not re-check all.
     */
    private void onFilter6Item8Changed(Boolean checked) {
        if (checked) {
            searchViewModel.addFilter(6, 8);
            searchViewModel.getFeatureAll().setValue(false);
        } else {
            searchViewModel.removeFilter(6, 8);
        }
    }

    //endregion

    private void onOkClick(View view) {
        // Runs the full commit path, which includes closing the dialog.
        submitSearch();
    }

    private void onResetClick(View view) {
        resetSearch();
    }
}
