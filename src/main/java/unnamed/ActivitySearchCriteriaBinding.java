/*
 * Binds the search criteria screen to a SearchCriteriaViewModel and an integer search mode. The
 * constructor finds every view, wires each tap to the matching view-model handler and asks for a
 * full rebind. setViewModel, setSearchMode and observed LiveData changes each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then clears the flags, re-registers the
 * keyword and prompt LiveData and copies their values into the views. It also shows or hides each
 * condition header by mode, reading the HEADER_IDS, PANEL_IDS and CONDITION_MODES tables by the
 * same index.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvatix.buyapp.R;

/**
 * Binding of activity_search_criteria: the keyword, the price and mode entries, one header with
 * its fold-out panel per condition (which conditions show depends on the search mode), and the
 * reset, subscribe and search buttons.
 */
public class ActivitySearchCriteriaBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputLayout keywordLayout;
    @NonNull
    public final TextInputEditText keywordEditText;
    @NonNull
    public final TextView modeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final Button subscribeButton;
    @NonNull
    public final Button searchButton;

    /**
     * Condition headers and their panels, in the same order; see CONDITION_MODES.
     */
    @NonNull
    public final View[] conditionHeaders;
    @NonNull
    public final View[] conditionPanels;

    /**
     * Index i of HEADER_IDS, PANEL_IDS and CONDITION_MODES describes the same condition, so the
     * three tables must keep the same length and order; the constructor loops over
     * HEADER_IDS.length and indexes PANEL_IDS with that same index.
     */
    public static final int[] HEADER_IDS = {
            R.id.text_search_building_type, R.id.text_search_community_building_type,
            R.id.text_search_usage, R.id.text_search_feature, R.id.text_search_footage,
            R.id.text_search_structure, R.id.text_search_age, R.id.text_search_parking_space,
            R.id.text_search_unit_price, R.id.text_search_lower_actual_price};
    /**
     * The fold-out panel under each header, at the header's index; each id must name a ViewGroup
     * because the constructor casts it.
     */
    public static final int[] PANEL_IDS = {
            R.id.layout_search_building_type_expand, R.id.layout_search_community_building_type_expand,
            R.id.layout_search_usage_expand, R.id.layout_search_feature_expand, R.id.layout_search_footage_expand,
            R.id.layout_search_structure_expand, R.id.layout_search_age_expand, R.id.layout_search_parking_space_expand,
            R.id.layout_search_unit_price_expand, R.id.layout_search_lower_actual_price_expand};
    /**
     * Per condition, whether it shows in search mode 0 (houses), 1 (below actual price) and 2
     * (communities).
     */
    public static final boolean[][] CONDITION_MODES = {
            {true, true, false}, {false, false, true},
            {true, false, false}, {true, false, false}, {true, true, false},
            {true, true, false}, {true, true, true}, {true, false, false},
            {false, false, true}, {false, true, false}};

    @Nullable
    public SearchCriteriaViewModel viewModel;
    /**
     * Read only in executeBindings, where any value outside 0 to 2 is bound as 0.
     */
    public int searchMode;
    /** Bits: 1 keyword, 2 subscribe prompt, 4 view model, 8 search mode, 16 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivitySearchCriteriaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: local id 0 is the keyword LiveData and 1 the subscribe prompt,
        // matching the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        toolbar = root.findViewById(R.id.toolbar);
        keywordLayout = root.findViewById(R.id.keyword_layout);
        keywordEditText = root.findViewById(R.id.keyword_edit_text);
        modeText = root.findViewById(R.id.text_search_criteria_mode);
        priceText = root.findViewById(R.id.text_search_criteria_price);
        resetButton = root.findViewById(R.id.button_search_criteria_reset);
        subscribeButton = root.findViewById(R.id.button_search_criteria_subscribe);
        searchButton = root.findViewById(R.id.button_search_criteria_go);
        conditionHeaders = new View[HEADER_IDS.length];
        conditionPanels = new View[PANEL_IDS.length];
        for (int i = 0; i < HEADER_IDS.length; i++) {
            conditionHeaders[i] = root.findViewById(HEADER_IDS[i]);
            conditionPanels[i] = root.findViewById(PANEL_IDS[i]);
            // Captured per iteration so each header's listener hands its own panel to
            // onConditionClicked.
            final android.view.ViewGroup panel = (android.view.ViewGroup) conditionPanels[i];
            // The viewModel field is read at tap time, not when the listener is attached, so a
            // view model set later still receives taps; until then taps do nothing.
            conditionHeaders[i].setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.onConditionClicked(panel);
                }
            });
        }
        modeText.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onSearchModeClicked();
            }
        });
        keywordEditText.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onKeywordClicked();
            }
        });
        priceText.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onPriceClicked();
            }
        });
        resetButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onResetClicked();
            }
        });
        subscribeButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onSubscribeClicked();
            }
        });
        searchButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onSearchClicked();
            }
        });
        setRootTag(root);
        // Sets flag 16 so the first executeBindings binds everything.
        invalidateAll();
    }

    public void setViewModel(@Nullable SearchCriteriaViewModel viewModel) {
        // The field is written before the flag so the rebind it requests sees the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of adding to them; executeBindings redraws everything
            // whatever bits are set, so no work is lost.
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
        // The target is chosen by the value's type, not by variableId: a SearchCriteriaViewModel
        // becomes the view model, an Integer the search mode; anything else, null included,
        // returns false and changes nothing.
        if (variable instanceof SearchCriteriaViewModel) {
            setViewModel((SearchCriteriaViewModel) variable);
            return true;
        }
        if (variable instanceof Integer) {
            setSearchMode((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Local id 0 sets bit 1 and id 1 sets bit 2, matching the keyword and prompt bits;
            // returning true lets the base class schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change that arrives during this pass sets a
            // new bit and causes another pass.
            mDirtyFlags = 0;
        }
        SearchCriteriaViewModel vm = viewModel;
        MutableLiveData<String> keyword = vm != null ? vm.getKeywordText() : null;
        MutableLiveData<Boolean> prompt = vm != null ? vm.getShowSubscribedPrompt() : null;
        // Registering on every pass moves the observers to the current view model's LiveData; with
        // no view model, null drops the old registrations.
        updateLiveDataRegistration(0, keyword);
        updateLiveDataRegistration(1, prompt);

        String keywordValue = keyword != null ? keyword.getValue() : null;
        // The text is written only when it differs from the field, so a rebind does not reset the
        // text and cursor the user is editing; a null keyword leaves the field as is. Example:
        // keyword "" with field "abc" clears the field.
        if (keywordValue != null && !keywordValue.contentEquals(keywordEditText.getText() != null ? keywordEditText.getText() : "")) {
            keywordEditText.setText(keywordValue);
        }
        // safeUnbox turns a missing or null prompt into false, so the subscribe button stays
        // hidden until the prompt holds true.
        subscribeButton.setVisibility(safeUnbox(prompt != null ? prompt.getValue() : null) ? View.VISIBLE : View.GONE);

        // Example: a search mode of 5 or -1 binds as mode 0, keeping the CONDITION_MODES lookup
        // within its three columns.
        int mode = searchMode >= 0 && searchMode <= 2 ? searchMode : 0;
        // Community search has no total price (it filters by unit price).
        priceText.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < conditionHeaders.length; i++) {
            // Example for mode 2: only rows 1, 6 and 8 are true, so the community building type,
            // age and unit price headers show and the other seven are hidden.
            boolean shown = CONDITION_MODES[i][mode];
            conditionHeaders[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                // A hidden condition's panel is closed too, while a shown condition's panel keeps
                // whatever visibility the view model gave it.
                conditionPanels[i].setVisibility(View.GONE);
            }
        }
    }
}
