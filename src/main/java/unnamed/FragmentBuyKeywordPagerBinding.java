/*
 * Shows the keyword view model's current result list in a vertical recycler. Setting the view
 * model, or a change to the observed result LiveData, marks a bit and requests a rebind.
 * executeBindings then re-observes the results and rebinds the rows whichever bits were set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;

import java.util.List;

/** Binding of fragment_buy_keyword_pager: the keyword rows of the view model's current list. */
public class FragmentBuyKeywordPagerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView keywordList;
    @Nullable
    public KeywordSearchViewModel viewModel;
    /** Bits: 1 rows, 2 view model, 4 full rebind. */
    public long mDirtyFlags = -1L;

    public FragmentBuyKeywordPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot, used for the result LiveData.
        super(bindingComponent, root, 1);
        // The list is found by its view id rather than through mapBindings.
        keywordList = root.findViewById(R.id.recyclerView_keyword_list);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable KeywordSearchViewModel viewModel) {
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
        // The variable is matched by type, so any id carrying a view model of this class is
        // accepted.
        if (variable instanceof KeywordSearchViewModel) {
            setViewModel((KeywordSearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed change sets bit 1, whatever the slot or field id.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so every pass does the full binding below.
            mDirtyFlags = 0;
        }
        KeywordSearchViewModel vm = viewModel;
        MutableLiveData<List<SearchCriteriaAutoCompleteObject>> results = vm != null ? vm.getResults2() : null;
        updateLiveDataRegistration(0, results);
        List<SearchCriteriaAutoCompleteObject> rows = results != null ? results.getValue() : null;
        // With no list value yet or no view model, the recycler keeps whatever rows it had.
        if (rows != null && vm != null) {
            ViewBindingAdapters.bindRecyclerItems(keywordList, rows, vm, 0, RecyclerView.VERTICAL, false);
        }
    }
}
