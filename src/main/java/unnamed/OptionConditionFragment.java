package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition panel of check-box options (type, age, below real price). It shows the current
 * params' choice each time the panel opens; confirm writes the choice into the params of the
 * search mode, closes the panel and asks the results to reload; reset clears the choice.
 */
public abstract class OptionConditionFragment extends BaseFragment {

    public MainViewModel sharedViewModel;
    public OptionPanelBinding binding;
    public final List<CheckBox> optionBoxes = new ArrayList<>();
    public int searchMode;

    public abstract int getLayoutId();

    public abstract int getTitleId();

    public abstract List<String> getOptionLabels();

    /** Several options may be checked together, or only one. */
    public abstract boolean isMultiSelect();

    /** Whether option i is part of the params' current choice. */
    public abstract boolean isSelected(SearchParams params, int index);

    /** Writes the checked options (indexes) into the params. */
    public abstract void applySelection(SearchParams params, List<Integer> checked);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        if (sharedViewModel.getMode().getValue() != null) {
            searchMode = sharedViewModel.getMode().getValue();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        binding.titleText.setText(getTitleId());
        optionBoxes.clear();
        for (String label : getOptionLabels()) {
            CheckBox box = new CheckBox(getContext());
            box.setText(label);
            setupCheckBox(box);
            box.setOnClickListener(this::onOptionClicked);
            binding.optionContainer.addView(box);
            optionBoxes.add(box);
        }
        binding.bottomButtons.okButton.setOnClickListener(v -> confirm());
        binding.bottomButtons.resetButton.setOnClickListener(v -> reset());
        sharedViewModel.getDialogVisible().observe(getViewLifecycleOwner(), this::onDialogShown);
        loadSearchParams();
        return binding.getRoot();
    }

    private void onDialogShown(Boolean shown) {
        if (shown != null && shown) {
            loadSearchParams();
        }
    }

    private void onOptionClicked(View view) {
        if (!isMultiSelect() && ((CheckBox) view).isChecked()) {
            for (CheckBox box : optionBoxes) {
                box.setChecked(box == view);
            }
        }
    }

    /** The params of the current search mode, as SearchConditionFragment reads them. */
    @Nullable
    public SearchParams getCurrentParams() {
        switch (searchMode) {
            case 1:
                return sharedViewModel.getDraftParams().getValue();
            case 2:
                return sharedViewModel.getParams().getValue();
            default:
                return sharedViewModel.getBaseParams().getValue();
        }
    }

    public void loadSearchParams() {
        SearchParams params = getCurrentParams();
        for (int i = 0; i < optionBoxes.size(); i++) {
            optionBoxes.get(i).setChecked(params != null && isSelected(params, i));
        }
    }

    public void reset() {
        for (CheckBox box : optionBoxes) {
            box.setChecked(false);
        }
    }

    public void confirm() {
        SearchParams params = getCurrentParams();
        if (params == null) {
            return;
        }
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < optionBoxes.size(); i++) {
            if (optionBoxes.get(i).isChecked()) {
                checked.add(i);
            }
        }
        applySelection(params, checked);
        sharedViewModel.getDialogVisible().setValue(false);
        // The list reloads on these flags: price filter for mode 0, structure filter for mode 1,
        // search triggered for mode 2.
        switch (searchMode) {
            case 1:
                sharedViewModel.getDraftParams().setValue(params);
                sharedViewModel.getShowStructureFilter().setValue(true);
                break;
            case 2:
                sharedViewModel.getParams().setValue(params);
                sharedViewModel.getSearchTriggered().setValue(true);
                break;
            default:
                sharedViewModel.getBaseParams().setValue(params);
                sharedViewModel.getShowPriceFilter().setValue(true);
                break;
        }
    }
}
