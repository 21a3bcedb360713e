/*
 * Binds one house-for-sale list row: it takes a SearchCommonObject and a PriceCutViewModel,
 * records which of them changed in a bit mask, and executeBindings later copies the house's
 * picture, names, prices, area, heart state and ad badges into the row's views. Setters and
 * invalidateAll only set bits and request a rebind. executeBindings snapshots and clears the mask
 * under the lock, then updates only the views whose bits were set. Three click listeners built in
 * the constructor route through onItemClick, which reads the current object and view model at
 * click time and posts an event to the view model.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

/**
 * Also acts as the callback target for three PositionClickListener instances, each built with its
 * own source id so that one onItemClick method can tell the clicked views apart.
 */
public class HouseSellItemBinding extends HouseSellItemBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that carry no binding tag to their slots in the bindings array: 12, 13 and 14,
     * the three highest of the 15 slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Source id 2, attached to the heart icon mRedHeart.
     */
    @Nullable
    public final View.OnClickListener mCallback15;

    /**
     * Source id 3, attached to mboundView1.
     */
    @Nullable
    public final View.OnClickListener mCallback16;

    /**
     * Source id 1, attached to mVisited.
     */
    @Nullable
    public final View.OnClickListener mCallback17;

    /**
     * Slot 11 of the bindings array is not passed to the superclass, so this class keeps it itself
     * in order to attach a click listener to it.
     */
    @NonNull
    public final LinearLayout mboundView1;
    // bit 0x1: searchCommonObject, bit 0x2: viewModel, bit 0x4: invalidate all
    public long mDirtyFlags = -1L;
    static {
        viewIds.put(R.id.layout_information, 12);
        viewIds.put(R.id.view_division_line_structure, 13);
        viewIds.put(R.id.layout_visited_background, 14);
    }


    public HouseSellItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated root into a 15-slot array using the tagged views plus the viewIds
        // table, then hands the array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    public HouseSellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable fields, so onFieldChange never receives anything to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on each bound view once it has been mapped into a field.
        this.mImage.setTag(null);
        this.mRedHeart.setTag(null);
        this.mVisited.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[11];
        this.mboundView1.setTag(null);
        this.mTextAddress.setTag(null);
        this.mTextCaseName.setTag(null);
        this.mTextMainPrice.setTag(null);
        this.mTextMainPriceUnit.setTag(null);
        this.mTextSquareFeet.setTag(null);
        this.mTextTopLabel.setTag(null);
        this.pricecutText.setTag(null);
        this.priceduringText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback15 = new PositionClickListener(this, 2);
        mCallback16 = new PositionClickListener(this, 3);
        mCallback17 = new PositionClickListener(this, 1);
        // Must come after the listeners are assigned, because the full-invalidate bit is what
        // makes the first executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. 0x4 alone still
                // passes both the 0x5 mask and the 0x4 mask in executeBindings, so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left only by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 6 and 18 are the same values the two setters pass to notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setSearchCommonObject((com.syvatix.buyapp.model.gson.buy.SearchCommonObject) variable);
        }
        else if (18 == variableId) {
            setViewModel((PriceCutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchCommonObject(@Nullable com.syvatix.buyapp.model.gson.buy.SearchCommonObject SearchCommonObject) {
        this.mSearchCommonObject = SearchCommonObject;
        synchronized(this) {
            // OR keeps bits already pending from other setters until the next executeBindings
            // clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PriceCutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither the 0x5 mask nor the 0x4 mask in executeBindings, so a new
            // view model alone changes no view. It is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during the binding pass sets fresh
        // bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchCommonObject searchCommonObject = mSearchCommonObject;
        String coverPicture = null;
        String address = null;
        String caseName = null;
        String patternShow = null;
        String lastPriceText = null;
        Drawable heartDrawable = null;
        double regArea = 0.0;
        double price = 0.0;
        boolean hasRegArea = false;
        boolean hasPrice = false;
        int lastPriceVisibility = 0;
        int priceCutVisibility = 0;
        int priceDuringVisibility = 0;

        // 0x5 covers a changed searchCommonObject (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            HouseForSell house = null;
            if (searchCommonObject != null) {
                // read searchCommonObject.house
                house = searchCommonObject.getHouse();
            }
            int subscribed = 0;
            int ads = 0;
            double lastPrice = 0.0;
            // With no house, every local keeps its default of null or 0. For example, regArea 0.0
            // and price 0.0 then pass the > -1.0 tests, so the row shows formatted zeros rather
            // than blanks.
            if (house != null) {
                // read searchCommonObject.house.coverPicture
                coverPicture = house.getCoverPicture();
                // read searchCommonObject.house.regArea
                regArea = house.getRegArea();
                // read searchCommonObject.house.subscribed
                subscribed = house.getSubscribed();
                // read searchCommonObject.house.ads
                ads = house.getAds();
                // read searchCommonObject.house.caseName
                caseName = house.getCaseName();
                // read searchCommonObject.house.price
                price = house.getPrice();
                // read searchCommonObject.house.lastPrice
                lastPrice = house.getLastPrice();
                // read searchCommonObject.house.address
                address = house.getAddress();
                // read searchCommonObject.house.patternShow
                patternShow = house.getPatternShow();
            }
            // -1.0 marks a missing value here. regArea -1.0 gives false and later an empty text,
            // while 0.0 or more gives true.
            hasRegArea = regArea > -1.0;
            boolean isSubscribed = subscribed == 1;
            boolean isAdsTwo = ads == 2;
            boolean isAdsOne = ads == 1;
            hasPrice = price > -1.0;
            // Formatted even when lastPrice is -1.0. The text is then built, but the view holding
            // it is hidden.
            String formattedLastPrice = PriceFormatter.format(lastPrice);
            // Only exactly -1.0 hides mTextMainPrice. Any other value, including 0.0, shows it.
            boolean hasLastPrice = lastPrice != -1.0;

            // Each branch result is recorded as an extra bit in the local copy. Of these bits,
            // only 0x1000 (area present) and 0x40 (price present) are read later, to decide
            // whether those two strings get formatted.
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasRegArea) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isSubscribed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isAdsTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isAdsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasPrice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasLastPrice) {
                        dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            // subscribed equal to 1 shows the filled heart. Any other value, including 0 when
            // there is no house, shows the empty one.
            heartDrawable = isSubscribed
                    ? AppCompatResources.getDrawable(mRedHeart.getContext(), R.drawable.icon_24_heart_on)
                    : AppCompatResources.getDrawable(mRedHeart.getContext(), R.drawable.icon_24_heart_off);
            // ads selects at most one badge: 1 shows pricecutText, 2 shows priceduringText, and
            // any other value hides both.
            priceDuringVisibility = isAdsTwo ? View.VISIBLE : View.GONE;
            priceCutVisibility = isAdsOne ? View.VISIBLE : View.GONE;
            // This call fills the resource's placeholders through getString, whereas the
            // square-feet and price strings below use String.format on the raw resource.
            lastPriceText = mTextMainPrice.getResources().getString(R.string.house_detail_string_price_million_unit, formattedLastPrice);
            lastPriceVisibility = hasLastPrice ? View.VISIBLE : View.GONE;
        }

        // 0x1000 is set only when hasRegArea is true, so the resource is formatted only for a
        // present area. For example, regArea 32.5 is passed boxed as the single format argument.
        String squareFeetText = (dirtyFlags & 0x1000L) != 0
                ? String.format(mTextSquareFeet.getResources().getString(R.string.house_detail_square_feet), Double.valueOf(regArea))
                : null;
        String priceText = null;
        // Skipped when price is -1.0 or below, because 0x40 is then not set and priceText stays
        // null.
        if ((dirtyFlags & 0x40L) != 0) {
            String formattedPrice = PriceFormatter.format(price);
            priceText = String.format(mTextMainPriceUnit.getResources().getString(R.string.label_buy_search_price_with_unit), formattedPrice);
        }

        String regAreaText = null;
        String priceWithUnitText = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // Missing values become "" rather than null, so the text views are explicitly cleared.
            regAreaText = hasRegArea ? squareFeetText : "";
            priceWithUnitText = hasPrice ? priceText : "";
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Supplies list_default_img alongside coverPicture. What appears when coverPicture is
            // null is decided inside loadImageOrDefault.
            ViewBindingAdapters.loadImageOrDefault(mImage, coverPicture, AppCompatResources.getDrawable(mImage.getContext(), R.drawable.list_default_img));
            ImageViewBindingAdapter.setImageDrawable(mRedHeart, heartDrawable);
            TextViewBindingAdapter.setText(mTextAddress, address);
            TextViewBindingAdapter.setText(mTextCaseName, caseName);
            TextViewBindingAdapter.setText(mTextMainPrice, lastPriceText);
            mTextMainPrice.setVisibility(lastPriceVisibility);
            TextViewBindingAdapter.setText(mTextMainPriceUnit, priceWithUnitText);
            TextViewBindingAdapter.setText(mTextSquareFeet, regAreaText);
            TextViewBindingAdapter.setText(mTextTopLabel, patternShow);
            pricecutText.setVisibility(priceCutVisibility);
            priceduringText.setVisibility(priceDuringVisibility);
        }
        // The listeners and the strike-through depend on no variable, so they are applied only on
        // a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            mRedHeart.setOnClickListener(mCallback15);
            mVisited.setOnClickListener(mCallback17);
            mboundView1.setOnClickListener(mCallback16);
            // mTextMainPrice, which shows lastPrice, gets the strike-through flag.
            ViewBindingAdapters.applyStrikeThrough(mTextMainPrice, true);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // The ids match the constructor: 1 is mVisited, 2 is the heart, and 3 is mboundView1.
        switch (sourceId) {
            case 1: {
                SearchCommonObject searchCommonObject = mSearchCommonObject;
                BaseViewModel viewModel = mViewModel;
                // Needs both the view model and the object, and posts the house rather than the
                // wrapper.
                if (viewModel != null && searchCommonObject != null) {
                    viewModel.postEvent(10003, searchCommonObject.getHouse());
                }
                break;
            }
            case 2: {
                SearchCommonObject searchCommonObject = mSearchCommonObject;
                BaseViewModel viewModel = mViewModel;
                // Only the view model is checked here, and the whole SearchCommonObject is posted
                // rather than its house.
                if (viewModel != null) {
                    viewModel.postEvent(10027, searchCommonObject);
                }
                break;
            }
            case 3: {
                SearchCommonObject searchCommonObject = mSearchCommonObject;
                BaseViewModel viewModel = mViewModel;
                // Same checks as case 1, but with a different event code, for clicks on
                // mboundView1.
                if (viewModel != null && searchCommonObject != null) {
                    viewModel.postEvent(10006, searchCommonObject.getHouse());
                }
                break;
            }
        }
    }
}
