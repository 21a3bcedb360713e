/*
 * Binds the search mode screen to a SearchCriteriaViewModel. The area, MRT and school buttons
 * share one listener that passes the tapped view id to onModeButtonClicked, and executeBindings
 * marks as selected the button whose id equals the selected-button LiveData value. Two LiveData
 * lists feed two RecyclerViews through adapters that are rebuilt only when the view model changes,
 * so later passes just hand new items to the existing adapters. Dirty bits follow the same pattern
 * as the criteria binding: setters and observed changes set bits, and executeBindings clears them
 * and redraws everything.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaButtonObject;

import java.util.List;

/**
 * Binding of activity_search_mode: the area / mrt / school buttons (the chosen one shows
 * selected), the two lists side by side in a horizontal scroll view (rows of recyclerview_search),
 * and confirm.
 */
public class ActivitySearchModeBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final Button areaButton;
    @NonNull
    public final Button mrtButton;
    @NonNull
    public final Button schoolButton;
    @NonNull
    public final Button confirmButton;
    @Nullable
    public SearchCriteriaViewModel viewModel;
    @Nullable
    public BindingRecyclerAdapter<SearchCriteriaButtonObject, SearchCriteriaViewModel> firstAdapter;
    @Nullable
    public BindingRecyclerAdapter<SearchCriteriaButtonObject, SearchCriteriaViewModel> secondAdapter;
    /** Bits: 1 selected button, 2 first rows, 4 second rows, 8 view model, 16 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivitySearchModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields: local ids 0 (selected button), 1 (first list) and 2 (second
        // list).
        super(bindingComponent, root, 3);
        toolbar = root.findViewById(R.id.toolbar);
        scrollView = root.findViewById(R.id.scrollView);
        firstList = root.findViewById(R.id.recyclerview_search_mode_first);
        secondList = root.findViewById(R.id.recyclerview_search_mode_second);
        areaButton = root.findViewById(R.id.button_area);
        mrtButton = root.findViewById(R.id.button_mrt);
        schoolButton = root.findViewById(R.id.button_school);
        confirmButton = root.findViewById(R.id.button_search_mode_confirm);
        // One listener for all three mode buttons; the view model tells them apart by the view id
        // it receives.
        View.OnClickListener modeListener = v -> {
            if (viewModel != null) {
                viewModel.onModeButtonClicked(v.getId());
            }
        };
        areaButton.setOnClickListener(modeListener);
        mrtButton.setOnClickListener(modeListener);
        schoolButton.setOnClickListener(modeListener);
        confirmButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onModeConfirmed();
            }
        });
        setRootTag(root);
        // Flag 16 forces the first full bind.
        invalidateAll();
    }

    public void setViewModel(@Nullable SearchCriteriaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only a SearchCriteriaViewModel is accepted, whatever variableId is; any other value
        // returns false.
        if (variable instanceof SearchCriteriaViewModel) {
            setViewModel((SearchCriteriaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Local ids 0, 1 and 2 set bits 1, 2 and 4, matching the documented bits.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SearchCriteriaViewModel vm = viewModel;
        MutableLiveData<Integer> selected = vm != null ? vm.getSelectedButton() : null;
        updateLiveDataRegistration(0, selected);
        // A missing or null selection unboxes to 0, which is not a resource id, so all three
        // buttons show unselected.
        int id = safeUnbox(selected != null ? selected.getValue() : null);
        areaButton.setSelected(id == R.id.button_area);
        mrtButton.setSelected(id == R.id.button_mrt);
        schoolButton.setSelected(id == R.id.button_school);

        MutableLiveData<List<SearchCriteriaButtonObject>> first = vm != null ? vm.getFirstItems() : null;
        MutableLiveData<List<SearchCriteriaButtonObject>> second = vm != null ? vm.getSecondItems() : null;
        updateLiveDataRegistration(1, first);
        updateLiveDataRegistration(2, second);
        // With no view model the adapters and lists are left as they were.
        if (vm != null) {
            // A new adapter with a fresh LinearLayoutManager is attached only the first time or
            // when the adapter holds a different view model; otherwise the existing adapter is
            // kept so rows update in place.
            if (firstAdapter == null || firstAdapter.viewModel != vm) {
                firstAdapter = rowAdapter(vm);
                firstList.setLayoutManager(new LinearLayoutManager(firstList.getContext()));
                firstList.setAdapter(firstAdapter);
            }
            if (secondAdapter == null || secondAdapter.viewModel != vm) {
                secondAdapter = rowAdapter(vm);
                secondList.setLayoutManager(new LinearLayoutManager(secondList.getContext()));
                secondList.setAdapter(secondAdapter);
            }
            // Every pass replaces each adapter's items with the current list value, which may be
            // null.
            firstAdapter.setItems(first != null ? first.getValue() : null);
            secondAdapter.setItems(second != null ? second.getValue() : null);
        }
    }

    /**
     * A row stays the same row by its label; its content changes with its selection.
     */
    public static BindingRecyclerAdapter<SearchCriteriaButtonObject, SearchCriteriaViewModel> rowAdapter(SearchCriteriaViewModel vm) {
        return new BindingRecyclerAdapter<SearchCriteriaButtonObject, SearchCriteriaViewModel>(vm) {
            @Override
            public int getLayoutId(int viewType, SearchCriteriaButtonObject model) {
                // Every row uses the recyclerview_search layout whatever its view type.
                return R.layout.recyclerview_search;
            }

            @Override
            public boolean areItemsTheSame(SearchCriteriaButtonObject oldItem, SearchCriteriaButtonObject newItem) {
                // Example: labels "A" and "A" are the same row, but an old row with a null label
                // never matches, even against another null label, so it is treated as a new row.
                return oldItem.getLabel() != null && oldItem.getLabel().equals(newItem.getLabel());
            }

            @Override
            public boolean areContentsTheSame(SearchCriteriaButtonObject oldItem, SearchCriteriaButtonObject newItem) {
                // Two rows with the same label count as unchanged content whenever their selection
                // flags are equal.
                return oldItem.isSelected() == newItem.isSelected();
            }
        };
    }
}
