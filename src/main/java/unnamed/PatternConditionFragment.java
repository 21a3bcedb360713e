/*
 * Drives the room-count panel of the house search through the activity-scoped
 * SearchConditionViewModel. Each time the shared dialog flag turns true, the view model reloads
 * from the current params. On confirm it writes the values back, then the panel closes and a
 * reload flag is raised. Which params are used depends on the mode read once in onCreate: mode 1
 * uses the draft params and every other mode uses the base params.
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
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

/**
 * House search: the room-count (pattern) panel. It shows the params' room range each time it
 * opens; confirm writes it into the mode's params and reloads the results; event 10041 (the
 * divider tapped) closes the panel.
 */
public class PatternConditionFragment extends BaseFragment {

    public BaseSearchConditionBinding binding;
    public SearchConditionViewModel viewModel;
    public MainViewModel sharedViewModel;
    public int searchMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(SearchConditionViewModel.class);
        // A null mode keeps the default 0, which selects the base params.
        if (sharedViewModel.getMode().getValue() != null) {
            searchMode = sharedViewModel.getMode().getValue();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_condition_pattern, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.includedBinding.okButton.setOnClickListener(v -> confirm());
        binding.includedBinding.resetButton.setOnClickListener(v -> viewModel.reset());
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
        // Only this event id is acted on; the view model's other events are ignored here.
        if (event != null && event.first != null && event.first == 10041) {
            sharedViewModel.getDialogVisible().setValue(false);
        }
    }

    @Nullable
    public SearchParams getCurrentParams() {
        // Unlike the option panels, mode 2 has no params of its own here and falls through to the
        // base params.
        return searchMode == 1 ? sharedViewModel.getDraftParams().getValue()
                : sharedViewModel.getBaseParams().getValue();
    }

    public void loadSearchParams() {
        SearchParams params = getCurrentParams();
        if (params != null) {
            viewModel.load(params);
        }
    }

    public void confirm() {
        SearchParams params = getCurrentParams();
        if (params == null) {
            return;
        }
        // A NumberFormatException from apply marks the lowest field and returns before the dialog
        // closes, so the panel stays open and no reload is flagged.
        try {
            viewModel.apply(params);
        } catch (NumberFormatException e) {
            binding.lowestEditText.setError(getString(R.string.search_condition_number_error));
            return;
        }
        // The dialog is hidden first. The params are stored before the reload flag is set, so
        // observers of the flag read the updated values.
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
