/*
 * Keeps the two unit-price inputs and the view model's low and high LiveData strings in step in
 * both directions. Text watchers push typed text into the LiveData, while executeBindings
 * registers that LiveData in slots 0 and 1 and writes its values back into the inputs. Each
 * direction skips equal values, so a write in one direction does not bounce back from the other.
 * The included button bar is invalidated, checked for pending work and executed together with this
 * binding.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.syvatix.buyapp.R;

/** The two unit-price fields are bound both ways to the view model's low and high texts. */
public class FragmentSearchConditionUnitPriceBinding extends UnitPriceConditionBinding {

    /** Bits: 1 low text, 2 high text, 4 view model, 8 full rebind. */
    public long mDirtyFlags = -1L;

    public FragmentSearchConditionUnitPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 gives two observable slots: slot 0 holds the low LiveData and slot 1 the
        // high LiveData, the same indexes used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2,
                root.findViewById(R.id.layout_search_unit_price_content),
                (FragmentSearchConditionBaseBinding) DataBindingUtil.bind(root.findViewById(R.id.layout_unit_price_buttons)),
                (TextInputLayout) root.findViewById(R.id.layout_unit_price_low),
                (EditText) root.findViewById(R.id.input_unit_price_low),
                (TextInputLayout) root.findViewById(R.id.layout_unit_price_high),
                (EditText) root.findViewById(R.id.input_unit_price_high));
        // Registers the included button bar as a child binding of this one, so both are handled as
        // one layout.
        setContainedBinding(buttonBar);
        watch(unitPriceLowInput, true);
        watch(unitPriceHighInput, false);
        setRootTag(root);
        // Sets the dirty flags to 8, which is inside both masks 13 and 14, so the first pass fills
        // both inputs.
        invalidateAll();
    }

    private void watch(EditText input, final boolean low) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read once, so the null check and the lookup below use the same
                // model.
                UnitPriceViewModel vm = viewModel;
                if (vm != null) {
                    MutableLiveData<String> text = low ? vm.getUnitPriceLow() : vm.getUnitPriceHigh();
                    // Equal text is not posted again; without this check the setText done in
                    // executeBindings would come straight back and notify the LiveData observers a
                    // second time.
                    if (!s.toString().equals(text.getValue())) {
                        text.setValue(s.toString());
                    }
                }
            }
        });
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 8L;
        }
        buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the button bar has dirty flags.
        return buttonBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variableId is ignored: any UnitPriceViewModel is taken, and any other object is
        // refused with false.
        if (variable instanceof UnitPriceViewModel) {
            setViewModel((UnitPriceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UnitPriceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 (low) sets bit 1, and any other slot (high) sets bit 2.
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so changes that arrive during this pass
        // set new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnitPriceViewModel vm = viewModel;
        // 13 is 1|4|8 (low text, view model, full rebind). For example, a change only to high sets
        // 2: 2&13 is 0, so this block is skipped, while 2&14 is 2, so the high block runs.
        if ((dirtyFlags & 13L) != 0) {
            MutableLiveData<String> low = vm != null ? vm.getUnitPriceLow() : null;
            // Moves observation in slot 0 to the current model's low LiveData, or to null when
            // there is no model.
            updateLiveDataRegistration(0, low);
            setTextIfChanged(unitPriceLowInput, low != null ? low.getValue() : null);
        }
        if ((dirtyFlags & 14L) != 0) {
            MutableLiveData<String> high = vm != null ? vm.getUnitPriceHigh() : null;
            updateLiveDataRegistration(1, high);
            setTextIfChanged(unitPriceHighInput, high != null ? high.getValue() : null);
        }
        // The button bar's bindings run after this binding's own bindings.
        executeBindingsOn(buttonBar);
    }

    private static void setTextIfChanged(EditText input, String text) {
        // Null is shown as empty text. Calling setText only on a real difference stops the text
        // watcher from firing on an unchanged value.
        String value = text == null ? "" : text;
        if (!value.equals(input.getText().toString())) {
            input.setText(value);
        }
    }
}
