/*
 * Binds a search result list. The house view model supplies LiveData for the rows and for the
 * loading state; executeBindings observes them in slots 0 and 1, sends the rows to the
 * RecyclerView and shows or hides the progress bar. Each setter and each field change ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes those bits and runs only the
 * blocks they select. The banner and subscription listeners are attached to the list at most once
 * each, and this is tracked by the two bound fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

import java.util.List;

/**
 * Binding of fragment_search_list: the result rows of the house view model fill the list, the
 * list asks the banner listener for the next page at its end and reports scrolling to the
 * subscription listener, and the progress bar follows the view model's loading state.
 */
public class FragmentSearchListBinding extends SubscriptionListBinding {

    /** Bits: 1 search items, 2 loading, 4 house view model, 8 listeners, 16 full rebind. */
    public long mDirtyFlags = -1L;
    /**
     * The subscription listener last given to bindSearchHandler. It is compared by identity, so
     * the same listener is not attached twice.
     */
    public ListEventListener boundScrollListener;
    /**
     * The banner listener last given to bindLoadMore, kept for the same identity check.
     */
    public PagedListener boundPageListener;

    public FragmentSearchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two observable slots are 0 for the search items and 1 for the loading flag.
        super(bindingComponent, root, 2,
                (LinearLayout) root.findViewById(R.id.layout_top_container),
                (LinearLayout) root.findViewById(R.id.layout_bottom_container),
                (ImageView) root.findViewById(R.id.imageView_arrow),
                (RelativeLayout) root.findViewById(R.id.layout_header),
                (RelativeLayout) root.findViewById(R.id.layout_body),
                (ProgressBar) root.findViewById(R.id.progress_loading),
                (RecyclerView) root.findViewById(R.id.recyclerView_search_list),
                (TextView) root.findViewById(R.id.textView_title),
                (TextView) root.findViewById(R.id.textView_message));
        setRootTag(root);
        // Sets 16, the full-rebind bit, which every block in executeBindings tests.
        invalidateAll();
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
        // The variableId is ignored and only the house view model can be set this way; the two
        // listeners come in through their own setters.
        if (variable instanceof BindingViewModel) {
            setHouseViewModel((BindingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSubscriptionViewModel(@Nullable ListEventListener subscriptionViewModel) {
        this.subscriptionViewModel = subscriptionViewModel;
        // Both listeners share bit 8, so setting either one re-checks both. The identity checks in
        // executeBindings keep the unchanged listener from being added again.
        markDirty(8L);
    }

    @Override
    public void setBannerViewModel(@Nullable PagedListener bannerViewModel) {
        this.bannerViewModel = bannerViewModel;
        markDirty(8L);
    }

    @Override
    public void setHouseViewModel(@Nullable BindingViewModel houseViewModel) {
        this.houseViewModel = houseViewModel;
        markDirty(4L);
    }

    /**
     * ORs the bits under the lock so that concurrent setters do not lose each other's bits, then
     * schedules executeBindings.
     */
    private void markDirty(long bits) {
        synchronized (this) {
            mDirtyFlags |= bits;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (items) maps to bit 1, and any other slot (loading) maps to bit 2.
        markDirty(localFieldId == 0 ? 1L : 2L);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingViewModel viewModel = houseViewModel;
        // Both LiveData objects are looked up on every pass, even when the block that uses them is
        // skipped.
        LiveData<List<SearchCommonObject>> items = viewModel != null ? viewModel.getSearchItems() : null;
        LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
        if ((dirtyFlags & (1L | 4L | 16L)) != 0) {
            updateLiveDataRegistration(0, items);
            List<SearchCommonObject> rows = items != null ? items.getValue() : null;
            // When there are no rows or no model, nothing is sent and the list keeps what it
            // already shows.
            if (rows != null && viewModel != null) {
                ViewBindingAdapters.bindRecyclerItems(photoList, rows, viewModel, 0,
                        RecyclerView.VERTICAL, false);
            }
        }
        if ((dirtyFlags & (2L | 4L | 16L)) != 0) {
            updateLiveDataRegistration(1, loading);
            Boolean isLoading = loading != null ? loading.getValue() : null;
            // safeUnbox turns null into false, so a missing model or a missing value hides the bar
            // with GONE.
            loadingProgress.setVisibility(safeUnbox(isLoading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & (8L | 16L)) != 0) {
            // The scroll handlers are added once per listener, since each call adds one more.
            if (bannerViewModel != null && bannerViewModel != boundPageListener) {
                ViewBindingAdapters.bindLoadMore(photoList, bannerViewModel);
                // Records the listener so a later pass with the same one skips attaching it.
                boundPageListener = bannerViewModel;
            }
            if (subscriptionViewModel != null && subscriptionViewModel != boundScrollListener) {
                ViewBindingAdapters.bindSearchHandler(photoList, subscriptionViewModel);
                boundScrollListener = subscriptionViewModel;
            }
        }
    }
}
