/*
 * onCreate takes the activity-scoped MainViewModel, which is shared with the rest of the search
 * screen, and a PriceConditionViewModel scoped to this fragment. Mode 1 works on the shared draft
 * params and any other mode on the base params. loadSearchParams copies those params into the
 * panel when the view is built and each time the dialog is shown. confirm reads a checked preset
 * first and falls back to the typed prices. It then hides the dialog and publishes the params back
 * to the shared view model.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

/**
 * House and price-cut search: the total price panel (萬). One of six preset ranges, or a typed
 * lowest / highest price; confirm writes it into the mode's params and reloads the results;
 * event 10041 (the divider tapped) closes the panel.
 */
public class PriceConditionFragment extends BaseFragment {

    /** Low and high bounds (萬) of the preset items 0 to 5; -1 means no bound. */
    public static final long[][] PRESETS = {{-1, 500}, {500, 1000}, {1000, 1500}, {1500, 2000}, {2000, 3000}, {3000, -1}};

    public FragmentSearchConditionPriceBinding binding;
    public PriceConditionViewModel viewModel;
    public MainViewModel sharedViewModel;
    public int searchMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel = new ViewModelProvider(this).get(PriceConditionViewModel.class);
        if (sharedViewModel.getMode().getValue() != null) {
            // The mode is read only once, here. Later changes to the shared mode are not seen by
            // this instance, and an unset mode leaves searchMode at 0, which selects the base
            // params.
            searchMode = sharedViewModel.getMode().getValue();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_condition_price, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        setupPriceInput(binding.lowestEditText);
        setupPriceInput(binding.maxEditText);
        binding.includedSearchConditionBase.okButton.setOnClickListener(v -> confirm());
        binding.includedSearchConditionBase.resetButton.setOnClickListener(v -> reset());
        // Reloading each time the dialog shows makes the panel show the params current at that
        // moment, not the state from when it was last closed.
        sharedViewModel.getDialogVisible().observe(getViewLifecycleOwner(), this::onDialogShown);
        viewModel.getEvents().observe(getViewLifecycleOwner(), this::onEvent);
        loadSearchParams();
        return binding.getRoot();
    }

    private void onDialogShown(Boolean shown) {
        if (shown != null && shown) {
            loadSearchParams();
        }
    }

    private void onEvent(Pair<Integer, Object> event) {
        // event.first is an Integer, so its null check guards the unboxing in the comparison with
        // 10041.
        if (event != null && event.first != null && event.first == 10041) {
            sharedViewModel.getDialogVisible().setValue(false);
        }
    }

    @Nullable
    public SearchParams getCurrentParams() {
        // Null until the shared view model holds params for that mode; loadSearchParams and
        // confirm then return without doing anything.
        return searchMode == 1 ? sharedViewModel.getDraftParams().getValue()
                : sharedViewModel.getBaseParams().getValue();
    }

    public MutableLiveData<Boolean> presetItem(int index) {
        switch (index) {
            case 0: return viewModel.getPriceItem0Selected();
            case 1: return viewModel.getPriceItem1Selected();
            case 2: return viewModel.getPriceItem2Selected();
            case 3: return viewModel.getPriceItem3Selected();
            case 4: return viewModel.getPriceItem4Selected();
            // Any index other than 0 to 4 maps to the last item, matching PRESETS[5].
            default: return viewModel.getPriceItem5Selected();
        }
    }

    /** A preset matching the params is checked; any other range shows in the typed fields. */
    public void loadSearchParams() {
        SearchParams params = getCurrentParams();
        if (params == null) {
            return;
        }
        // All items, inputs and the range are cleared first, so no earlier selection survives. For
        // example, params 500/1000 match PRESETS[1], so only item 1 is checked and the inputs stay
        // empty.
        viewModel.setSearchParams(params);
        viewModel.clearPriceItems();
        viewModel.clearPriceInputs();
        viewModel.resetPriceRange();
        boolean preset = false;
        for (int i = 0; i < PRESETS.length; i++) {
            if (params.getPriceL() == PRESETS[i][0] && params.getPriceH() == PRESETS[i][1]) {
                presetItem(i).setValue(true);
                preset = true;
            }
        }
        if (!preset) {
            // A range with no matching preset goes into the typed fields, with -1 shown as empty.
            // For example, low 800 and high -1 show "800" in lowest and leave highest blank.
            viewModel.getMinPriceInput().setValue(params.getPriceL() == -1 ? "" : String.valueOf(params.getPriceL()));
            viewModel.getMaxPriceInput().setValue(params.getPriceH() == -1 ? "" : String.valueOf(params.getPriceH()));
        }
        viewModel.updateNoFilterActive();
    }

    public void reset() {
        viewModel.clearPriceItems();
        viewModel.clearPriceInputs();
        viewModel.resetPriceRange();
        viewModel.updateNoFilterActive();
    }

    public void confirm() {
        SearchParams params = getCurrentParams();
        if (params == null) {
            return;
        }
        long low = -1;
        long high = -1;
        boolean preset = false;
        for (int i = 0; i < PRESETS.length; i++) {
            // The loop does not break, so if several items were true the last one would decide the
            // range.
            if (Boolean.TRUE.equals(presetItem(i).getValue())) {
                low = PRESETS[i][0];
                high = PRESETS[i][1];
                preset = true;
            }
        }
        if (preset) {
            params.setPriceL(low);
            params.setPriceH(high);
        } else {
            // The range is reset to -1 first, so a bound left empty stays open. The view model
            // writes its result into the params given to it in loadSearchParams, which are read
            // back below.
            viewModel.resetPriceRange();
            try {
                viewModel.applySearchCriteria();
            } catch (NumberFormatException e) {
                // A number that does not parse shows the error on the lowest field, whichever
                // field failed, and leaves the panel open. The parse fails before
                // applySearchCriteria writes to the params.
                binding.lowestEditText.setError(getString(R.string.search_condition_number_error));
                return;
            }
            params = viewModel.getSearchParams().getValue();
        }
        // The dialog is hidden before the params are published, and each mode then raises its own
        // filter flag on the shared view model.
        sharedViewModel.getDialogVisible().setValue(false);
        if (searchMode == 1) {
            sharedViewModel.getDraftParams().setValue(params);
            sharedViewModel.getShowStructureFilter().setValue(true);
        } else {
            sharedViewModel.getBaseParams().setValue(params);
            sharedViewModel.getShowPriceFilter().setValue(true);
        }
    }
}
