/*
 * Binds the recommended-houses list to a PriceCutViewModel through two LiveData: the search
 * results as local field 0 and a loading flag as field 1. onFieldChange sets bit 1L << n for
 * either one. executeBindings then runs two masked blocks, 0xd for results and 0xe for loading,
 * and both are also hit by the view-model bit 4 and the full-rebind bit 8. A results change
 * therefore redoes only the recycler, and a loading change only the progress bar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

import java.util.List;

/**
 * Binding of activity_recommend_view_more: the full list of recommended houses. Observes the
 * view model's results (local field 0), which feed the recycler, and its loading flag (1).
 */
public class ActivityRecommendViewMoreBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Toolbar and custom toast are found by id, in slots 3 and 4; the toast slot is never read
        // into a field.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.layout_custom_toast, 4);
    }

    @Bindable
    public PriceCutViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;

    /** Bits: 1 results, 2 loading, 4 view model, 8 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivityRecommendViewMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4: the root, the two bound views and the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityRecommendViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, ids 0 and 1.
        super(bindingComponent, root, 2);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PriceCutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so both LiveData are fetched again from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setViewModel((PriceCutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any fieldId counts. Example: a loading change (field 1) sets bit 2, which only the 0xe
        // mask contains.
        if (localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceCutViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<List<SearchCommonObject>> results = viewModel != null ? viewModel.getSearchResults() : null;
            updateLiveDataRegistration(0, results);
            // Without a view model the recycler keeps its old items, though the registration above
            // is cleared.
            if (viewModel != null) {
                ViewBindingAdapters.bindRecyclerItems(recyclerView, results != null ? results.getValue() : null,
                        viewModel, 0, RecyclerView.VERTICAL, false);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading3() : null;
            // Passing null here drops the loading observer of a replaced view model.
            updateLiveDataRegistration(1, loading);
            // Example: no LiveData or a null value unboxes to false, which hides the progress bar.
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
}
