/*
 * Binds one recommended-house row. From a HouseForSell it fills the case name, pattern, current
 * price and previous price texts, and it chooses which of two images to show. On click it forwards
 * the row's house to a view model as an event. Setters record which input changed as bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views those bits gate. The view model is never drawn; it is read only
 * when the row is clicked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

public class RecyclerviewHouseRecommendItemBindingImpl extends RecyclerviewHouseRecommendItemBinding implements ClickCallbackHelper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layout_imageView_cover, 7);
        VIEWS_WITH_IDS.put(R.id.layout_price, 8);
    }

    @Nullable
    public final View.OnClickListener callback;

    /**
     * Bit 0x1 marks a house change, 0x2 a view model change and 0x4 a full invalidation. Higher
     * bits are set only on executeBindings' local copy. The starting value of -1 is replaced by
     * 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public RecyclerviewHouseRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for nine slots, matching the highest slot index of 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    public RecyclerviewHouseRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (ImageView) bindings[1],
                (LinearLayout) bindings[7], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4]);
        this.coverImage.setTag(null);
        this.pictureImage.setTag(null);
        this.clickView.setTag(null);
        this.caseNameText.setTag(null);
        this.lastPriceText.setTag(null);
        this.priceText.setTag(null);
        this.patternText.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickCallbackHelper(this, 1);
        // Sets 0x4, so the first binding pass fills the house views and also installs the click
        // listener and the strike-through, which only that bit applies.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one from a setter whose rebind has not run yet.
        // The read is locked because setters change the bits under the same monitor.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the house and 18 is the view model. Any other id returns false to
        // report it was not handled. Each cast throws if an object of another type is passed under
        // that id.
        if (6 == variableId) {
            setHouseForSell((HouseForSell) variable);
        }
        else if (18 == variableId) {
            setViewModel((CommunityDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHouseForSell(@Nullable HouseForSell houseForSell) {
        this.houseForSell = houseForSell;
        synchronized (this) {
            // Only the house bit is set, yet every row view is redrawn, because all of them are
            // gated by the 0x5 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CommunityDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The view model bit gates no view update in executeBindings. The new model takes
            // effect at the next click, which reads the field directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending house or view model bits. The house views
            // still rebind because 0x4 lies inside the 0x5 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HouseForSell houseForSell = this.houseForSell;

        String coverPicture = null;
        int coverImageVisibility = View.VISIBLE;
        // 0x5 covers either a house change or a full invalidation, and either one recomputes and
        // rebinds every row view.
        long houseDirty = dirtyFlags & 0x5L;
        boolean hasCover;
        int pictureImageVisibility;
        String lastPriceString;
        int lastPriceVisibility;
        String priceString;
        int priceVisibility;
        String cover;
        String caseName;
        String patternShow;

        if (houseDirty != 0) {
            double lastPrice;
            double price;
            // A null house yields prices of 0 and null texts, so both price views become GONE and
            // both images are handed null sources with the default drawable.
            if (houseForSell != null) {
                caseName = houseForSell.getCaseName();
                coverPicture = houseForSell.getCoverPicture();
                cover = houseForSell.getCover();
                lastPrice = houseForSell.getLastPrice();
                patternShow = houseForSell.getPatternShow();
                price = houseForSell.getPrice();
            } else {
                lastPrice = 0.0;
                price = 0.0;
                caseName = null;
                cover = null;
                patternShow = null;
            }

            boolean hasCoverPicture = coverPicture != null;
            hasCover = cover != null;
            // formatPrice runs even for zero, and its result is inserted into
            // house_detail_string_price_million_unit. The view is hidden unless the price is above
            // zero. Example: lastPrice 0 with price 880 leaves the previous-price text GONE and
            // shows the current price.
            String lastPriceValue = PriceFormatter.formatPrice(lastPrice);
            boolean hasLastPrice = lastPrice > 0;
            String priceValue = PriceFormatter.formatPrice(price);
            boolean hasPrice = price > 0;

            if (houseDirty != 0) {
                if (hasCoverPicture) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasCover) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasLastPrice) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            pictureImageVisibility = hasCoverPicture ? View.VISIBLE : View.GONE;
            lastPriceString = lastPriceText.getResources().getString(R.string.house_detail_string_price_million_unit, lastPriceValue);
            lastPriceVisibility = hasLastPrice ? View.VISIBLE : View.GONE;
            priceString = priceText.getResources().getString(R.string.house_detail_string_price_million_unit, priceValue);
            priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
        } else {
            // These defaults never reach a view, because the same 0x5 mask gates every view setter
            // below.
            patternShow = null;
            caseName = null;
            lastPriceString = null;
            priceString = null;
            cover = null;
            priceVisibility = 0;
            pictureImageVisibility = 0;
            lastPriceVisibility = 0;
            hasCover = false;
        }

        // The cover image is shown only when there is a cover but no cover picture.
        boolean showCoverImage = (dirtyFlags & 0x10L) != 0 && coverPicture == null;
        long coverDirty = dirtyFlags & 0x5L;
        // Example: a cover with no cover picture shows the cover image and hides the picture
        // image. When both are set, only the picture image shows. When neither is set, both are
        // GONE.
        if (coverDirty != 0) {
            if (!hasCover) {
                showCoverImage = false;
            }
            if (coverDirty != 0) {
                if (showCoverImage) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (!showCoverImage) {
                coverImageVisibility = View.GONE;
            }
        }

        if ((0x5L & dirtyFlags) != 0) {
            this.coverImage.setVisibility(coverImageVisibility);
            ImageView coverImage = this.coverImage;
            ViewBindingAdapters.loadImageOrDefault(coverImage, cover,
                    AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.list_default_img));

            this.pictureImage.setVisibility(pictureImageVisibility);
            ImageView pictureImage = this.pictureImage;
            ViewBindingAdapters.loadImageOrDefault(pictureImage, coverPicture,
                    AppCompatResources.getDrawable(pictureImage.getContext(), R.drawable.list_default_img));

            TextViewBindingAdapter.setText(this.caseNameText, caseName);
            TextViewBindingAdapter.setText(this.lastPriceText, lastPriceString);
            this.lastPriceText.setVisibility(lastPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            this.priceText.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.patternText, patternShow);
        }
        // Applied only on a full invalidation, because the listener and the strike-through on the
        // previous price do not depend on the bound data.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickView.setOnClickListener(callback);
            ViewBindingAdapters.applyStrikeThrough(this.lastPriceText, true);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // The fields are read at click time, so the event carries the last bound house, which may
        // be null. Without a view model the click does nothing.
        HouseForSell houseForSellCast0 = houseForSell;
        BaseViewModel viewModelCast1 = viewModel;
        boolean viewModelNonNull = (viewModelCast1 != null);
        if (viewModelNonNull) {
            viewModelCast1.postEvent(10010, houseForSellCast0);
        }
    }
}
