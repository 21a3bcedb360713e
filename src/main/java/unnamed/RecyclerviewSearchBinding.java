/*
 * Binds one condition button. Its setters store the item or the view model, each ORing a dirty bit
 * and requesting a rebind. The constructor attaches the click listener once; it reads both fields
 * when tapped, so it acts on whatever item was bound last. executeBindings redraws the label and
 * the selected state on every pass, whatever bits are set, and only clears the bits.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaButtonObject;

/**
 * Binding of recyclerview_search: one option button of a condition panel, shown selected or not;
 * a tap goes to the view model.
 */
public class RecyclerviewSearchBinding extends ViewDataBinding {

    @NonNull
    public final TextView button;
    @Nullable
    public SearchCriteriaButtonObject item;
    @Nullable
    public SearchCriteriaViewModel viewModel;
    /**
     * Bits: 1 item, 2 view model, 4 full rebind. hasPendingBindings only checks that some bit is
     * set.
     */
    public long mDirtyFlags = -1L;

    public RecyclerviewSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        button = root.findViewById(R.id.text_search_condition_button);
        button.setOnClickListener(v -> {
            if (viewModel != null && item != null) {
                viewModel.onButtonClicked(item);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable SearchCriteriaButtonObject item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable SearchCriteriaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // The variable is matched by its type, not by variableId, so any id is accepted. A null
        // variable matches neither type and returns false.
        if (variable instanceof SearchCriteriaButtonObject) {
            setItem((SearchCriteriaButtonObject) variable);
            return true;
        }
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
        SearchCriteriaButtonObject row = item;
        button.setText(row != null ? row.getLabel() : null);
        // A null item leaves the button unselected and without a label.
        button.setSelected(row != null && row.isSelected());
    }
}
