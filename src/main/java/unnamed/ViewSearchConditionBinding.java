/*
 * Holds the option list of one search condition panel and a SearchCriteriaViewModel, but binds
 * nothing itself: executeBindings only clears the dirty bits. The recycler view is found by id
 * instead of through mapBindings. With no observed fields, onFieldChange always returns false.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;

/** Binding of view_search_condition: the option buttons of one condition panel. */
public class ViewSearchConditionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public SearchCriteriaViewModel viewModel;
    public long mDirtyFlags = -1L;

    public ViewSearchConditionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields.
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerview_search_condition);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SearchCriteriaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a model change and 2 a full rebind; both only keep hasPendingBindings
            // true until the next pass.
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
        // Matched by type, not by variable id, so any id carrying a SearchCriteriaViewModel is
        // accepted. A null variable fails instanceof and returns false.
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
            // Clearing the bits makes hasPendingBindings false until the next setter or
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // The rows are set up by SearchCriteriaConditionView.setupAdapter.
    }
}
