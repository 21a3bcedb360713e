/*
 * Two-way binds two price EditTexts to the min and max price LiveData of a
 * SearchCriteriaViewModel. Typing flows out through one InputWatcher per field into the LiveData.
 * LiveData changes flow back in through onFieldChange, a rebind and executeBindings, which writes
 * a value into its field only when the text differs. The two equality checks stop the round trip:
 * typing "5" sets the LiveData to "5", and the rebind finds the field already shows "5" and leaves
 * it alone. Cancel and confirm forward to the view model.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;

/**
 * Binding of view_search_criteria_price_dialog: the lowest and highest total price, two-way bound
 * to the view model's price inputs, with cancel and confirm.
 */
public class ViewSearchCriteriaPriceDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText minPriceEdit;
    @NonNull
    public final EditText maxPriceEdit;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @Nullable
    public SearchCriteriaViewModel viewModel;
    /** Bits: 1 min input, 2 max input, 4 view model, 8 full rebind. */
    public long mDirtyFlags = -1L;

    public ViewSearchCriteriaPriceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: slot 0 is the min price and slot 1 is the max price.
        super(bindingComponent, root, 2);
        minPriceEdit = root.findViewById(R.id.edit_search_criteria_min_price);
        maxPriceEdit = root.findViewById(R.id.edit_search_criteria_max_price);
        cancelButton = root.findViewById(R.id.button_search_criteria_price_cancel);
        confirmButton = root.findViewById(R.id.button_search_criteria_price_confirm);
        // true marks the watcher that feeds the min price, and false the one that feeds the max
        // price.
        minPriceEdit.addTextChangedListener(new InputWatcher(true));
        maxPriceEdit.addTextChangedListener(new InputWatcher(false));
        cancelButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onPriceDialogClosed();
            }
        });
        confirmButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onPriceConfirmed();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SearchCriteriaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        if (variable instanceof SearchCriteriaViewModel) {
            setViewModel((SearchCriteriaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 sets bit 1 and slot 1 sets bit 2, matching the field bits; every slot reports
            // a change.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The bits are cleared without being read, so every pass re-registers both LiveData and
        // refreshes both fields.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SearchCriteriaViewModel vm = viewModel;
        MutableLiveData<String> min = vm != null ? vm.getMinPriceInput() : null;
        MutableLiveData<String> max = vm != null ? vm.getMaxPriceInput() : null;
        // Re-registering moves observation to the current model's LiveData. A null model clears
        // both slots and empties both fields.
        updateLiveDataRegistration(0, min);
        updateLiveDataRegistration(1, max);
        setIfChanged(minPriceEdit, min != null ? min.getValue() : null);
        setIfChanged(maxPriceEdit, max != null ? max.getValue() : null);
    }

    /**
     * Skips equal text, so a value typed by the user is not written back over the cursor.
     */
    public static void setIfChanged(EditText editText, String value) {
        // A null value shows as an empty field.
        String text = value != null ? value : "";
        // contentEquals compares the characters of the Editable with the text.
        if (!text.contentEquals(editText.getText())) {
            editText.setText(text);
        }
    }

    public class InputWatcher implements TextWatcher {
        public final boolean min;

        public InputWatcher(boolean min) {
            this.min = min;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing before a view model is set changes only the field.
            SearchCriteriaViewModel vm = viewModel;
            if (vm == null) {
                return;
            }
            MutableLiveData<String> target = min ? vm.getMinPriceInput() : vm.getMaxPriceInput();
            // Comparing first avoids a needless setValue. For example, a null value and an empty
            // field still differ, so clearing the field writes an empty string.
            if (!s.toString().equals(target.getValue())) {
                target.setValue(s.toString());
            }
        }
    }
}
