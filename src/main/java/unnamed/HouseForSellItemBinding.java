/*
 * Binds one HouseForSell and one HouseItemPresenter to the views of a list item. setHouse and
 * setPresenter set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object lock. When the house bit or the full-invalidate bit is set, it reads
 * the house's fields and writes the name, formatted prices, area and icon visibility to the views.
 * A click on itemLayout reaches onItemClick, which hands the current house to the presenter.
 * Variable ids 6 and 18 connect setVariable, the setters and notifyPropertyChanged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import org.apache.commons.lang3.StringUtils;

public class HouseForSellItemBinding extends HouseForSellItemBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have no binding expressions but are still needed by the base class. They map
        // to slots 9 and 10 of the bindings array.
        sViewsWithIds.put(R.id.layout_cover_picture, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    /**
     * Bit 1 marks the house, bit 2 the presenter and bit 4 a full invalidate. The initial -1 sets
     * every bit until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener mClickListener;

    public HouseForSellItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, which covers slots 0 through 10 as read by the
        // second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    public HouseForSellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[10], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[9], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8]
        );
        // Clears the tag on each view bound by index; setRootTag then attaches this binding to the
        // root.
        this.videoGuideIcon.setTag(null);
        this.coverImage.setTag(null);
        this.iStagingIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.caseNameText.setTag(null);
        this.lastPriceText.setTag(null);
        this.priceText.setTag(null);
        this.regAreaText.setTag(null);
        this.patternText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at click time, not bind time. Without a presenter the click does
        // nothing, while a null house is still passed on.
        HouseForSell house = this.house;
        HouseItemPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onHouseClick(house);
        }
    }

    public void setHouse(@Nullable HouseForSell house) {
        this.house = house;
        synchronized (this) {
            // This is synchronized because executeBindings reads and clears mDirtyFlags under the
            // same lock.
            mDirtyFlags |= 1L;
        }
        // 6 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setPresenter(@Nullable HouseItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so bits set while bindings run are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseForSell house = this.house;
        String houseCover = null;
        String houseCaseName = null;
        String housePatternShow = null;
        String houseRegAreaText = null;
        String houseLastPriceText = null;
        String housePriceText = null;
        int houseVideoGuideDisplayVisibility = 0;
        int houseRegAreaVisibility = 0;
        int houseLastPriceVisibility = 0;
        int houseIStagingUrlVisibility = 0;
        int housePriceVisibility = 0;

        // Mask 0x5 runs this block when the house bit 1 or the invalidate bit 4 is set. The
        // presenter bit 2 alone changes no view.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean houseVideoGuideDisplay = false;
            double houseRegArea = 0.0;
            double houseLastPrice = 0.0;
            double housePrice = 0.0;
            String houseIStagingUrl = null;

            // A null house leaves strings null, numbers 0.0 and flags false. Every conditional
            // view below is then GONE, and the name and pattern texts are cleared.
            if (house != null) {
                // read house.caseName
                houseCaseName = house.getCaseName();
                // read house.cover
                houseCover = house.getCover();
                // read house.patternShow
                housePatternShow = house.getPatternShow();
                // read house.videoGuideDisplay
                houseVideoGuideDisplay = house.isVideoGuideDisplay();
                // read house.regArea
                houseRegArea = house.getRegArea();
                // read house.lastPrice
                houseLastPrice = house.getLastPrice();
                // read house.iStagingUrl
                houseIStagingUrl = house.getIStagingUrl();
                // read house.price
                housePrice = house.getPrice();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (houseVideoGuideDisplay) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            houseVideoGuideDisplayVisibility = houseVideoGuideDisplay ? View.VISIBLE : View.GONE;

            // Formats with the view's string resource in the default locale. The text is set even
            // when houseRegArea is 0, but the view is then GONE.
            houseRegAreaText = String.format(this.regAreaText.getResources().getString(R.string.community_search_house_land_pin_double),
                    houseRegArea);
            // Only strictly positive values show the area, last price and price. Zero or negative
            // values hide them.
            boolean houseRegAreaGt0 = houseRegArea > 0.0D;
            String houseLastPriceFormat = PriceFormatter.format(houseLastPrice);
            boolean houseLastPriceGt0 = houseLastPrice > 0.0D;
            // isNotBlank treats null, empty and whitespace-only URLs the same way, so the icon
            // only shows for a URL with a visible character.
            boolean houseIStagingUrlNotBlank = StringUtils.isNotBlank(houseIStagingUrl);
            boolean housePriceGt0 = housePrice > 0.0D;
            String housePriceFormat = PriceFormatter.format(housePrice);

            if ((dirtyFlags & 0x5L) != 0) {
                if (houseRegAreaGt0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (houseLastPriceGt0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (houseIStagingUrlNotBlank) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (housePriceGt0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            houseRegAreaVisibility = houseRegAreaGt0 ? View.VISIBLE : View.GONE;
            houseLastPriceText = String.format(this.lastPriceText.getResources().getString(R.string.label_buy_search_price_with_unit),
                    houseLastPriceFormat);
            houseLastPriceVisibility = houseLastPriceGt0 ? View.VISIBLE : View.GONE;
            houseIStagingUrlVisibility = houseIStagingUrlNotBlank ? View.VISIBLE : View.GONE;
            housePriceVisibility = housePriceGt0 ? View.VISIBLE : View.GONE;
            housePriceText = String.format(this.priceText.getResources().getString(R.string.label_buy_search_price_with_unit),
                    housePriceFormat);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.videoGuideIcon.setVisibility(houseVideoGuideDisplayVisibility);
            ImageView coverImage = this.coverImage;
            ViewBindingAdapters.loadImageOrDefault(coverImage, houseCover,
                    AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.img_default_w96));
            this.iStagingIcon.setVisibility(houseIStagingUrlVisibility);
            TextViewBindingAdapter.setText(this.caseNameText, houseCaseName);
            TextViewBindingAdapter.setText(this.lastPriceText, houseLastPriceText);
            this.lastPriceText.setVisibility(houseLastPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, housePriceText);
            this.priceText.setVisibility(housePriceVisibility);
            TextViewBindingAdapter.setText(this.regAreaText, houseRegAreaText);
            this.regAreaText.setVisibility(houseRegAreaVisibility);
            TextViewBindingAdapter.setText(this.patternText, housePatternShow);
        }
        // Runs on bit 4 alone. The click listener and the strike-through on lastPriceText are
        // applied on invalidateAll, not again when only the house changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mClickListener);
            ViewBindingAdapters.applyStrikeThrough(this.lastPriceText, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops pending house and presenter bits. Bit 4 is
            // enough because both masks in executeBindings include it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setHouse((HouseForSell) variable);
        } else if (18 == variableId) {
            setPresenter((HouseItemPresenter) variable);
        } else {
            // Unknown ids return false and leave both variables unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
