/*
 * Binds one recommended community row. The item and the view model arrive through setItem,
 * setViewModel or setVariable; each ORs a dirty bit and requests a rebind, and executeBindings
 * consumes the bits under the lock. The item drives the cover, caption, formatted unit price and
 * address. The view model is read only when the row is tapped, so setting it alone redraws
 * nothing. The click listener is attached on the first full rebind, not in the constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;

/**
 * Binding of recyclerview_neighbourhood_community_recommend: one nearby community of a community
 * detail. A tap posts event 10011 with the community to the view model.
 */
public class RecyclerviewNeighbourhoodCommunityRecommendBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView addressText;
    @Nullable
    public CommunitySearchResult mItem;
    @Nullable
    public BaseViewModel mViewModel;
    /**
     * Bits: 0x1 item, 0x2 view model, 0x4 full rebind. The value starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public RecyclerviewNeighbourhoodCommunityRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array in the order the next
        // constructor unpacks them; no include or id map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RecyclerviewNeighbourhoodCommunityRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.captionText = (TextView) bindings[2];
        this.captionText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any pending item or view-model bits; the 0x4 bit
            // covers them, because every mask tested in executeBindings includes it.
            mDirtyFlags = 0x4L;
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
        if (6 == variableId) {
            setItem((CommunitySearchResult) variable);
        } else if (18 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable CommunitySearchResult item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter that runs during the
            // rebind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunitySearchResult item = mItem;
        // Only a full rebind attaches the listener. The method reference reads mViewModel and
        // mItem when tapped, so later setter calls need not attach it again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(this::onItemClick);
        }
        // Mask 0x5 means an item change or a full rebind. A view-model-only change (0x2) skips the
        // views, since none of them depend on the view model.
        if ((dirtyFlags & 0x5L) != 0) {
            String cover = null;
            String caption = null;
            String price = null;
            String address = null;
            if (item != null) {
                cover = item.getCoverPicture();
                caption = item.getCaption();
                // The resource is a format pattern filled with the unit price as PriceFormatter
                // renders it; a null item leaves price null, which clears the text.
                price = String.format(priceText.getResources().getString(R.string.community_recommend_unit_price), PriceFormatter.format(item.getUnitPrice()));
                address = item.getAddress();
            }
            ViewBindingAdapters.bindGlideImage(this.coverImage, cover);
            TextViewBindingAdapter.setText(this.captionText, caption);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.addressText, address);
        }
    }

    public final void onItemClick(View view) {
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Nothing is posted while no view model is bound; mItem is passed as it stands, even
            // when it is null.
            viewModel.postEvent(10011, mItem);
        }
    }
}
