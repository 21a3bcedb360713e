/*
 * Binds one house listing row. A SearchCommonObject supplies the house whose picture, name,
 * address, layout text, area, prices, discounts and badges fill the row, while a BindingViewModel
 * supplies a LiveData list of favorite ids and receives click events. Setters and the LiveData
 * observer record changes as bits in mDirtyFlags and request a rebind; executeBindings then takes
 * and clears those bits under the object lock and updates only the views whose inputs changed. Bit
 * 0x1 marks the favorite-id list, 0x2 the listing object, 0x4 the view model and 0x8 a full
 * invalidation, which also installs the click listeners. Clicks go through ClickCallbackHelper
 * with source ids 1 and 2 back into onClick, which posts events to the view model.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BuyHouseItemBinding extends BuyHouseItemBindingBase implements ClickCallbackHelper.ClickCallback {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no bound expression to their slots in the bindings array (18 to
     * 21), so mapBindings still finds the discount icon, information layout, discount image and
     * divider line.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView_discount_icon, 18);
        sViewsWithIds.put(R.id.layout_information, 19);
        sViewsWithIds.put(R.id.imageView_discount, 20);
        sViewsWithIds.put(R.id.view_division_line_structure, 21);
    }

    /**
     * Pending-change bits, guarded by synchronizing on this; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x8. Bits above 0x8 are only ever set on the
     * local copy inside executeBindings, to remember which branch each condition took in that
     * pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Both listeners are created once in the constructor and attached only on a full binding pass.
     */
    @Nullable
    public final android.view.View.OnClickListener houseClickListener;
    @Nullable
    public final android.view.View.OnClickListener favoriteClickListener;

    public BuyHouseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 22 views of the row layout, both tagged views and those listed in
        // sViewsWithIds, and hands them to the main constructor by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public BuyHouseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single favorite-id LiveData
        // registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
        );
        // Clears the tags left on the views once they are captured; setRootTag then stores this
        // binding on the root view.
        this.videoGuideIcon.setTag(null);
        this.coverImage.setTag(null);
        this.favoriteIcon.setTag(null);
        this.stagingIcon.setTag(null);
        this.discountLayout.setTag(null);
        this.cheapBadge.setTag(null);
        this.houseLayout.setTag(null);
        this.favoriteLayout.setTag(null);
        this.addressText.setTag(null);
        this.caseNameText.setTag(null);
        this.discountPriceText.setTag(null);
        this.priceWithUnitText.setTag(null);
        this.priceText.setTag(null);
        this.priceReductionText.setTag(null);
        this.squareFeetText.setTag(null);
        this.patternText.setTag(null);
        this.adOneBadge.setTag(null);
        this.adTwoBadge.setTag(null);
        setRootTag(root);
        // listeners
        houseClickListener = new ClickCallbackHelper(this, 1);
        favoriteClickListener = new ClickCallbackHelper(this, 2);
        // Sets only 0x8 and schedules the first pass, which binds every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // A row click needs both the view model and the listing object, and posts event 10003 with
        // the listing's house.
        if (sourceId == 1) {
            SearchCommonObject searchCommonObject = this.searchCommonObject;
            BindingViewModel viewModel = this.viewModel;
            if (viewModel != null && searchCommonObject != null) {
                viewModel.postEvent(10003, searchCommonObject.getHouse());
            }
        } else if (sourceId == 2) {
            SearchCommonObject searchCommonObject = this.searchCommonObject;
            BindingViewModel viewModel = this.viewModel;
            // A favorite click only checks the view model and posts the whole listing object with
            // event 10027.
            if (viewModel != null) {
                viewModel.postEvent(10027, searchCommonObject);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone passes every mask tested in
            // executeBindings: 0xf, 0xa and the 0x8 setup check.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than 6 and 18 so the caller knows the variable was not
        // taken.
        boolean variableSet = true;
        if (6 == variableId) {
            setSearchCommonObject((SearchCommonObject) variable);
        } else if (18 == variableId) {
            setViewModel((BindingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x2, which executeBindings tests through the 0xa mask, so a new listing redoes
     * every house-derived view; property 6 is notified before the pass is scheduled.
     */
    public void setSearchCommonObject(@Nullable SearchCommonObject SearchCommonObject) {
        this.searchCommonObject = SearchCommonObject;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, which only the 0xf mask covers: a new view model re-registers the favorite
     * list and refreshes favoriteLayout, but house text and images are not rebound.
     */
    public void setViewModel(@Nullable BindingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the favorite-id LiveData registered in executeBindings; no other local
        // field is observed, so anything else returns false.
        switch (localFieldId) {
            case 0:
                return onFavoriteIdsChanged((MutableLiveData<List<Long>>) object, fieldId);
        }
        return false;
    }

    /**
     * A change to the favorite list only sets 0x1, so the next pass recomputes favoriteLayout
     * visibility and leaves the house views as they are; returning true asks for that rebind.
     */
    public final boolean onFavoriteIdsChanged(MutableLiveData<List<Long>> ObjectFavoriteIdsList, int fieldId) {
        // 0 is the id for "all fields" of the observed object
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchCommonObject searchCommonObject = this.searchCommonObject;
        BindingViewModel viewModel = this.viewModel;
        // These start at defaults because Java's definite-assignment rules need a value on every
        // path that later reads them.
        double lastPrice = 0.0;
        double rdPrice = 0.0;
        int subscribed = 0;
        HouseForSell house;
        String coverPicture;
        double regArea;
        double price;
        double priceReductionPercentage;
        boolean hasRegArea;
        boolean hasPrice;
        boolean hasLastPrice;
        boolean hasPriceReduction;
        boolean hasRdPrice;
        boolean rdPriceNotZero;
        Drawable favoriteDrawable;
        int adOneVisibility;
        int adTwoVisibility;
        int discountVisibility;
        int stagingVisibility;
        int videoGuideVisibility;
        int favoriteVisibility;
        String caseName;
        String address;
        String patternShow;

        // 0xf means some input changed, so the listing's house and the favorite list are read
        // again.
        if ((dirtyFlags & 0xfL) != 0L) {
            if (searchCommonObject != null) {
                house = searchCommonObject.getHouse();
            } else {
                house = null;
            }
            LiveData<List<Long>> favoriteIds;
            if (viewModel != null) {
                favoriteIds = viewModel.getFavoriteIds();
            } else {
                favoriteIds = null;
            }
            // Observes the current view model's favorite list as local field 0, so a change of
            // view model moves the observation to the new list.
            updateLiveDataRegistration(0, favoriteIds);

            // 0xa means the listing changed or a full pass is running; only then are the house
            // fields read and the display conditions computed.
            if ((dirtyFlags & 0xaL) != 0L) {
                int ads;
                boolean videoGuideDisplay;
                String iStagingUrl;
                if (house != null) {
                    coverPicture = house.getCoverPicture();
                    regArea = house.getRegArea();
                    ads = house.getAds();
                    caseName = house.getCaseName();
                    price = house.getPrice();
                    lastPrice = house.getLastPrice();
                    videoGuideDisplay = house.isVideoGuideDisplay();
                    priceReductionPercentage = house.getPriceReductionPercentage();
                    subscribed = house.getSubscribed();
                    rdPrice = house.getRDPrice();
                    iStagingUrl = house.getIStagingUrl();
                    address = house.getAddress();
                    patternShow = house.getPatternShow();
                } else {
                    // Without a house every field falls back to zero or null; zero passes the > -1
                    // tests below, so area and prices format as 0 and both ad badges are hidden.
                    coverPicture = null;
                    regArea = 0.0;
                    ads = 0;
                    caseName = null;
                    price = 0.0;
                    lastPrice = 0.0;
                    videoGuideDisplay = false;
                    priceReductionPercentage = 0.0;
                    rdPrice = 0.0;
                    iStagingUrl = null;
                    address = null;
                    patternShow = null;
                }
                // From here each condition ORs one of two marker bits into the local copy, and the
                // blocks below test those bits to decide which strings to build.
                dirtyFlags |= videoGuideDisplay ? 0x80L : 0x40L;

                // a value of -1 means "not available"
                hasRegArea = regArea > -1.0;
                // ads picks at most one badge: 1 shows adOneBadge, 2 shows adTwoBadge, and any
                // other value hides both.
                boolean isAdOne = ads == 1;
                boolean isAdTwo = ads == 2;
                hasPrice = price > -1.0;
                hasLastPrice = lastPrice > -1.0;
                videoGuideVisibility = videoGuideDisplay ? View.VISIBLE : View.GONE;
                // Two thresholds on the same value: above -1 shows the reduction text (0 gives a 0
                // percent label), while only a value above 0 makes discountLayout visible.
                hasPriceReduction = priceReductionPercentage > -1.0;
                boolean isPriceReduced = priceReductionPercentage > 0.0;
                boolean isSubscribed = subscribed == 1;
                // rdPrice > 0 shows the formatted discount price; rdPrice != 0 forces the cheap
                // badge visible later, so a negative rdPrice does too.
                hasRdPrice = rdPrice > 0.0;
                rdPriceNotZero = rdPrice != 0.0;
                // A null or blank staging URL hides stagingIcon.
                boolean hasIStagingUrl = StringUtils.isNotBlank(iStagingUrl);

                dirtyFlags |= hasRegArea ? 0x8000L : 0x4000L;
                dirtyFlags |= isAdOne ? 0x800000L : 0x400000L;
                dirtyFlags |= isAdTwo ? 0x200L : 0x100L;
                dirtyFlags |= hasPrice ? 0x8000000L : 0x4000000L;
                dirtyFlags |= hasLastPrice ? 0x2000L : 0x1000L;
                dirtyFlags |= hasPriceReduction ? 0x200000000L : 0x100000000L;
                dirtyFlags |= isPriceReduced ? 0x2000000L : 0x1000000L;
                dirtyFlags |= isSubscribed ? 0x20000L : 0x10000L;
                dirtyFlags |= hasRdPrice ? 0x200000L : 0x100000L;
                dirtyFlags |= rdPriceNotZero ? 0x20000000L : 0x10000000L;
                dirtyFlags |= hasIStagingUrl ? 0x80000000L : 0x40000000L;

                adOneVisibility = isAdOne ? View.VISIBLE : View.GONE;
                adTwoVisibility = isAdTwo ? View.VISIBLE : View.GONE;
                discountVisibility = isPriceReduced ? View.VISIBLE : View.GONE;
                Context context;
                int drawableId;
                // The heart icon follows the house's subscribed field, not the favorite-id list,
                // which drives favoriteLayout visibility instead.
                if (isSubscribed) {
                    context = favoriteIcon.getContext();
                    drawableId = R.drawable.icon_24_heart_on;
                } else {
                    context = favoriteIcon.getContext();
                    drawableId = R.drawable.icon_24_heart_off;
                }
                favoriteDrawable = AppCompatResources.getDrawable(context, drawableId);
                stagingVisibility = hasIStagingUrl ? View.VISIBLE : View.GONE;
            } else {
                // A pass that only touched the view model or the favorite list keeps these
                // defaults; they are never applied, because the 0xa view block below is skipped.
                coverPicture = null;
                regArea = 0.0;
                price = 0.0;
                priceReductionPercentage = 0.0;
                rdPrice = 0.0;
                favoriteDrawable = null;
                hasRegArea = false;
                hasPrice = false;
                hasLastPrice = false;
                hasPriceReduction = false;
                hasRdPrice = false;
                rdPriceNotZero = false;
                caseName = null;
                address = null;
                patternShow = null;
                adOneVisibility = View.VISIBLE;
                adTwoVisibility = View.VISIBLE;
                discountVisibility = View.VISIBLE;
                stagingVisibility = View.VISIBLE;
                videoGuideVisibility = View.VISIBLE;
            }

            // Without a house, id 0 is looked up instead.
            long houseId = house != null ? house.getHFID() : 0L;
            List<Long> favoriteIdList;
            if (favoriteIds != null) {
                favoriteIdList = favoriteIds.getValue();
            } else {
                favoriteIdList = null;
            }
            boolean isFavorite;
            if (favoriteIdList != null) {
                // contains boxes houseId to a Long and compares by value; for example id 42 in the
                // list [7, 42] makes favoriteLayout visible.
                isFavorite = favoriteIdList.contains(houseId);
            } else {
                isFavorite = false;
            }
            dirtyFlags |= isFavorite ? 0x20L : 0x10L;
            favoriteVisibility = isFavorite ? View.VISIBLE : View.GONE;
        } else {
            // Nothing in 0xf is dirty, so no marker bits are set and every view block below is
            // skipped; these defaults only satisfy definite assignment.
            house = null;
            coverPicture = null;
            regArea = 0.0;
            price = 0.0;
            priceReductionPercentage = 0.0;
            favoriteDrawable = null;
            hasRegArea = false;
            hasPrice = false;
            hasLastPrice = false;
            hasPriceReduction = false;
            hasRdPrice = false;
            rdPriceNotZero = false;
            caseName = null;
            address = null;
            patternShow = null;
            adOneVisibility = View.VISIBLE;
            adTwoVisibility = View.VISIBLE;
            discountVisibility = View.VISIBLE;
            stagingVisibility = View.VISIBLE;
            videoGuideVisibility = View.VISIBLE;
            favoriteVisibility = View.VISIBLE;
        }

        String discountPriceString;
        // Each string is formatted only when its availability bit is set; 0x200000 means rdPrice >
        // 0, so for example 1200 is passed to the discount-price format string.
        if ((dirtyFlags & 0x200000L) != 0L) {
            discountPriceString = String.format(discountPriceText.getResources().getString(R.string.house_list_item_discount_price), Double.valueOf(rdPrice));
        } else {
            discountPriceString = null;
        }
        String regAreaString;
        if ((dirtyFlags & 0x8000L) != 0L) {
            regAreaString = String.format(squareFeetText.getResources().getString(R.string.house_detail_square_feet), Double.valueOf(regArea));
        } else {
            regAreaString = null;
        }
        String lastPriceString;
        if ((dirtyFlags & 0x2000L) != 0L) {
            // lastPrice goes through PriceFormatter before the unit format; priceWithUnitText,
            // which shows it, gets a strike-through during the full-pass setup below.
            String formattedLastPrice = PriceFormatter.format(lastPrice);
            lastPriceString = String.format(priceWithUnitText.getResources().getString(R.string.label_buy_search_price_with_unit), formattedLastPrice);
        } else {
            lastPriceString = null;
        }
        String priceReductionString;
        if ((dirtyFlags & 0x200000000L) != 0L) {
            priceReductionString = String.format(priceReductionText.getResources().getString(R.string.price_reduction), Double.valueOf(priceReductionPercentage));
        } else {
            priceReductionString = null;
        }

        boolean rdCheap;
        String cheapText;
        // 0x100000 marks rdPrice <= 0 and 0x10000000 marks rdPrice == 0; either case needs the
        // house's getRDCheap value, for the fallback text or for the badge.
        if ((dirtyFlags & 0x10100000L) != 0L) {
            if (house != null) {
                rdCheap = house.getRDCheap();
            } else {
                rdCheap = false;
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                dirtyFlags |= rdCheap ? 0x80000L : 0x40000L;
            }
            // The cheap label is built only when rdPrice is not positive, because only then does
            // it replace the discount price.
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (rdCheap) {
                    cheapText = discountPriceText.getResources().getString(R.string.house_list_item_discount_cheap);
                } else {
                    cheapText = "";
                }
            } else {
                cheapText = null;
            }
        } else {
            cheapText = null;
            rdCheap = false;
        }

        // Stays VISIBLE unless the 0xa block below recomputes it.
        int cheapBadgeVisibility = View.VISIBLE;
        String priceString;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            String formattedPrice = PriceFormatter.format(price);
            priceString = String.format(priceText.getResources().getString(R.string.label_buy_search_price_with_unit), formattedPrice);
        } else {
            priceString = null;
        }

        String squareFeetString;
        // Puts empty text in place of each value marked unavailable, so those views are cleared
        // rather than left with earlier text.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (!hasLastPrice) {
                lastPriceString = "";
            }
            squareFeetString = hasRegArea ? regAreaString : "";
            if (!hasRdPrice) {
                // Example: with rdPrice 0 and getRDCheap true, discountPriceText shows the cheap
                // label; with getRDCheap false it shows empty text.
                discountPriceString = cheapText;
            }
            if (!hasPrice) {
                priceString = "";
            }
            // Any non-zero rdPrice shows cheapBadge; with rdPrice 0 the badge follows getRDCheap.
            if (rdPriceNotZero) {
                rdCheap = true;
            }
            if (!hasPriceReduction) {
                priceReductionString = "";
            }
            dirtyFlags |= rdCheap ? 0x800L : 0x400L;
            cheapBadgeVisibility = rdCheap ? View.VISIBLE : View.GONE;
        } else {
            discountPriceString = null;
            lastPriceString = null;
            priceString = null;
            priceReductionString = null;
            squareFeetString = null;
        }

        // Applies every house-derived view only when the listing changed or a full pass is
        // running.
        if ((dirtyFlags & 0xaL) != 0L) {
            videoGuideIcon.setVisibility(videoGuideVisibility);
            ImageView coverImageView = this.coverImage;
            // The default list image is passed along with the cover picture as the fallback
            // drawable.
            ViewBindingAdapters.loadImageOrDefault(coverImageView, coverPicture, AppCompatResources.getDrawable(coverImageView.getContext(), R.drawable.list_default_img));
            ImageViewBindingAdapter.setImageDrawable(favoriteIcon, favoriteDrawable);
            stagingIcon.setVisibility(stagingVisibility);
            discountLayout.setVisibility(discountVisibility);
            cheapBadge.setVisibility(cheapBadgeVisibility);
            TextViewBindingAdapter.setText(addressText, address);
            TextViewBindingAdapter.setText(caseNameText, caseName);
            TextViewBindingAdapter.setText(discountPriceText, discountPriceString);
            TextViewBindingAdapter.setText(priceWithUnitText, lastPriceString);
            TextViewBindingAdapter.setText(priceText, priceString);
            TextViewBindingAdapter.setText(priceReductionText, priceReductionString);
            TextViewBindingAdapter.setText(squareFeetText, squareFeetString);
            TextViewBindingAdapter.setText(patternText, patternShow);
            adOneBadge.setVisibility(adOneVisibility);
            adTwoBadge.setVisibility(adTwoVisibility);
        }
        // one-time setup on the first binding pass
        if ((dirtyFlags & 0x8L) != 0L) {
            // Listeners and the strike-through are set only when 0x8 is present, and among the
            // setters shown only invalidateAll sets it.
            favoriteIcon.setOnClickListener(favoriteClickListener);
            houseLayout.setOnClickListener(houseClickListener);
            ViewBindingAdapters.applyStrikeThrough(priceWithUnitText, true);
        }
        // favoriteLayout depends on the favorite list, the view model and the listing, so any
        // input bit refreshes it.
        if ((dirtyFlags & 0xfL) != 0L) {
            favoriteLayout.setVisibility(favoriteVisibility);
        }
    }

}
