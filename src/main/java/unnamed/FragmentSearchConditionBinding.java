/*
 * Keeps eleven condition check boxes and a keyword field in step with SearchConditionBarViewModel.
 * Each box's checked-change listener writes to the LiveData that checkedData returns for its list
 * index. executeBindings reads those same LiveData back and registers each one in the local field
 * slot equal to that index. Dirty bits in mDirtyFlags, set by onFieldChange, setViewModel and
 * invalidateAll, choose what a pass re-reads, and the search mode decides which boxes are visible.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding of fragment_search_condition. Each condition button's checked state is bound both ways
 * to its LiveData in SearchConditionBarViewModel; only the buttons of the view model's search mode
 * are shown (0: area, price, pattern, more; 1: area, price, below real price; 2: area, type, age,
 * unit price); the keyword field shows the keyword, or its hint when there is none.
 */
public class FragmentSearchConditionBinding extends SearchConditionBinding {

    /** Bits 0-10 the checks, 11 the keyword, 12 the mode, 13 the view model, 14 full rebind. */
    public long mDirtyFlags = -1L;
    /**
     * List order fixes each box's index, which is also its LiveData slot, its dirty bit and its
     * case in checkedData. Indices 0-3, 4-6 and 7-10 form the three mode groups.
     */
    public final List<CheckBox> checkBoxes = new ArrayList<>();

    public FragmentSearchConditionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 local field slots are 0-10 for the boxes, 11 for the keyword and 12 for the mode.
        super(bindingComponent, root, 13,
                (TextView) root.findViewById(R.id.search_keyword_text),
                (CheckBox) root.findViewById(R.id.button_search_condition_area),
                (CheckBox) root.findViewById(R.id.button_search_condition_price),
                (CheckBox) root.findViewById(R.id.button_search_condition_pattern),
                (CheckBox) root.findViewById(R.id.button_search_condition_more),
                (CheckBox) root.findViewById(R.id.button_search_condition_discount_area),
                (CheckBox) root.findViewById(R.id.button_search_condition_discount_price),
                (CheckBox) root.findViewById(R.id.button_search_condition_lower_real_price),
                (CheckBox) root.findViewById(R.id.button_search_condition_community_area),
                (CheckBox) root.findViewById(R.id.button_search_condition_type),
                (CheckBox) root.findViewById(R.id.button_search_condition_age),
                (CheckBox) root.findViewById(R.id.button_search_condition_unit_price));
        checkBoxes.add(buttonSearchConditionArea);
        checkBoxes.add(buttonSearchConditionPrice);
        checkBoxes.add(buttonSearchConditionPattern);
        checkBoxes.add(buttonSearchConditionMore);
        checkBoxes.add(buttonSearchConditionDiscountArea);
        checkBoxes.add(buttonSearchConditionDiscountPrice);
        checkBoxes.add(buttonSearchConditionLowerRealPrice);
        checkBoxes.add(buttonSearchConditionCommunityArea);
        checkBoxes.add(buttonSearchConditionType);
        checkBoxes.add(buttonSearchConditionAge);
        checkBoxes.add(buttonSearchConditionUnitPrice);
        for (int i = 0; i < checkBoxes.size(); i++) {
            final int index = i;
            // The listener writes only when the box state differs from the LiveData value, so a
            // setChecked from executeBindings, which already matches, is not stored again. A null
            // LiveData value never equals the state and gets replaced. Without a view model the
            // toggle is dropped.
            checkBoxes.get(i).setOnCheckedChangeListener((button, isChecked) -> {
                MutableLiveData<Boolean> checked = checkedData(index);
                if (checked != null && !Boolean.valueOf(isChecked).equals(checked.getValue())) {
                    checked.setValue(isChecked);
                }
            });
        }
        setRootTag(root);
        // Only the full-rebind bit is set, so the first pass reads every value and registers every
        // slot.
        invalidateAll();
    }

    /**
     * Maps a list index to its view model LiveData, or returns null when there is no view model.
     * Any index outside 0-9, including a negative one, returns the unit price LiveData.
     */
    @Nullable
    public MutableLiveData<Boolean> checkedData(int index) {
        // The view model is read once into a local, so the null check and the getter use the same
        // instance.
        SearchConditionBarViewModel vm = viewModel;
        if (vm == null) {
            return null;
        }
        switch (index) {
            case 0: return vm.getAreaChecked();
            case 1: return vm.getPriceChecked();
            case 2: return vm.getPatternChecked();
            case 3: return vm.getMoreChecked();
            case 4: return vm.getDiscountAreaChecked();
            case 5: return vm.getDiscountPriceChecked();
            case 6: return vm.getLowerRealPriceChecked();
            case 7: return vm.getCommunityAreaChecked();
            case 8: return vm.getTypeChecked();
            case 9: return vm.getAgeChecked();
            default: return vm.getUnitPriceChecked();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 14 alone already makes executeBindings treat
            // every value as dirty.
            mDirtyFlags = 1L << 14;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this is true until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the value's type is checked, never variableId, so a view model is accepted under
        // any id. Null fails instanceof, so passing null returns false and keeps the current view
        // model.
        if (variable instanceof SearchConditionBarViewModel) {
            setViewModel((SearchConditionBarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchConditionBarViewModel viewModel) {
        // The field is written before the bit is set, so the pass that follows sees the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 13 makes the next pass re-read every LiveData from the new view model and
            // re-register it.
            mDirtyFlags |= 1L << 13;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the slot given to updateLiveDataRegistration (a box index, 11 or
            // 12), so the matching bit is set. Any fieldId counts as a change.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells ViewDataBinding to request a rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any bit set during the pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchConditionBarViewModel vm = viewModel;
        // Bits 13 and 14 force every section. For example, flags 0x4 alone re-read only box 2
        // (pattern), while 0x2000 re-reads everything.
        boolean all = (dirtyFlags & ((1L << 13) | (1L << 14))) != 0;
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (all || (dirtyFlags & (1L << i)) != 0) {
                MutableLiveData<Boolean> checked = checkedData(i);
                // Observes this LiveData under slot i in place of whatever slot i observed before.
                updateLiveDataRegistration(i, checked);
                // A missing view model, LiveData or value shows as unchecked.
                boolean value = checked != null && safeUnbox(checked.getValue());
                // setChecked runs only on a real difference, so the checked-change listener is not
                // fired for nothing.
                if (checkBoxes.get(i).isChecked() != value) {
                    checkBoxes.get(i).setChecked(value);
                }
            }
        }
        if (all || (dirtyFlags & (1L << 11)) != 0) {
            MutableLiveData<String> keyword = vm != null ? vm.getKeyword() : null;
            updateLiveDataRegistration(11, keyword);
            String text = keyword != null ? keyword.getValue() : null;
            // A null, empty or whitespace-only keyword is shown as empty text, which lets the
            // field's hint appear.
            searchKeywordText.setText(StringUtils.isNotBlank(text) ? text : "");
        }
        if (all || (dirtyFlags & (1L << 12)) != 0) {
            MutableLiveData<Integer> mode = vm != null ? vm.getSearchMode() : null;
            updateLiveDataRegistration(12, mode);
            // A missing view model, LiveData or value counts as mode 0.
            int searchMode = mode != null && mode.getValue() != null ? mode.getValue() : 0;
            for (int i = 0; i < checkBoxes.size(); i++) {
                // For example, mode 1 shows indices 4-6 (discount area, discount price, below real
                // price) and mode 2 shows 7-10. Mode 0, or any other value, shows 0-3.
                boolean shown = searchMode == 1 ? (i >= 4 && i <= 6)
                        : searchMode == 2 ? i >= 7
                        : i <= 3;
                // Hidden boxes use GONE, so they take no layout space.
                checkBoxes.get(i).setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
