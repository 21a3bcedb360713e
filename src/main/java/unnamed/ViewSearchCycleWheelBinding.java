/*
 * Holds the left and right NumberPicker of one condition panel and a SearchCriteriaViewModel, but
 * binds no values itself: executeBindings only clears the dirty bits. Both pickers are found by
 * id. There are no observed fields, so onFieldChange always returns false.
 */
package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;

/** Binding of view_search_cycle_wheel: the low and high wheel pickers of one condition panel. */
public class ViewSearchCycleWheelBinding extends ViewDataBinding {

    @NonNull
    public final NumberPicker leftPicker;
    @NonNull
    public final NumberPicker rightPicker;
    @Nullable
    public SearchCriteriaViewModel viewModel;
    public long mDirtyFlags = -1L;

    public ViewSearchCycleWheelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields.
        super(bindingComponent, root, 0);
        leftPicker = root.findViewById(R.id.picker_search_left);
        rightPicker = root.findViewById(R.id.picker_search_right);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SearchCriteriaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a model change and 2 a full rebind; both only mark work pending for
            // hasPendingBindings.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Matched by type rather than by variable id, so any id with a SearchCriteriaViewModel is
        // taken. A null variable returns false.
        if (variable instanceof SearchCriteriaViewModel) {
            setViewModel((SearchCriteriaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The pickers are set up by SearchCriteriaConditionView.setupWheelPicker.
    }
}
