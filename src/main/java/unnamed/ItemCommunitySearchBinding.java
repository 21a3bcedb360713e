/*
 * Binds one community search result row: four views from a layout plus the views held by
 * CommunitySearchBindingBase, filled from a SearchCommonObject and a BindingViewModel. The
 * setters, onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes the bits, computes texts, visibilities, a drawable and a colour, and
 * writes only the views whose inputs changed. Clicks on four views reach onItemClick through
 * PositionClickListener and are turned into view model events. Changes to the view model's
 * favoriteIds LiveData come back through onFieldChange after executeBindings registers that
 * LiveData.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ItemCommunitySearchBinding extends CommunitySearchBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound expressions, mapped to slots 13 to 16 of the bindings array that
     * the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_cover, 13);
        sViewsWithIds.put(R.id.textView_price_label, 14);
        sViewsWithIds.put(R.id.view_community_for_sale_division, 15);
        sViewsWithIds.put(R.id.view_community_item_count_division, 16);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialCardView cardView;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;
    /**
     * Bit 0x1 marks a favoriteIds change, 0x2 a new community object, 0x4 a new view model, and
     * 0x8 a full invalidation. Starting at -1 marks everything pending until invalidateAll narrows
     * it.
     */
    public long mDirtyFlags = -1L;

    public ItemCommunitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 slots, indices 0 to 16, which the other constructor
        // casts to the concrete view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemCommunitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                );
        this.coverImage.setTag(null);
        this.badgeImage.setTag(null);
        this.favoriteButton.setTag(null);
        this.favoriteContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[12];
        this.cardView.setTag(null);
        this.communityList.setTag(null);
        this.addressText.setTag(null);
        this.captionText.setTag(null);
        this.pinText.setTag(null);
        this.onSaleText.setTag(null);
        this.caseCountText.setTag(null);
        this.unitPriceText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener4 = new PositionClickListener(this, 4);
        // Sets bit 0x8, so the first executeBindings attaches the click listeners and recomputes
        // every value.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                // localize variables for thread safety
                com.syvatix.buyapp.model.gson.buy.SearchCommonObject transactionObject = mTransactionObject;
                BindingViewModel viewModel = mViewModel;

                if ((viewModel != null) && (transactionObject != null)) {
                    viewModel.postEvent(10002, transactionObject.getCommunity());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvatix.buyapp.model.gson.buy.SearchCommonObject community = mTransactionObject;
                BindingViewModel viewModel = mViewModel;

                if ((viewModel != null)) {
                    viewModel.postEvent(10004, community);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvatix.buyapp.model.gson.buy.SearchCommonObject transactionObject = mTransactionObject;
                BindingViewModel viewModel = mViewModel;

                if ((viewModel != null) && (transactionObject != null)) {
                    viewModel.postEvent(10002, transactionObject.getCommunity());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvatix.buyapp.model.gson.buy.SearchCommonObject transactionObject = mTransactionObject;
                BindingViewModel viewModel = mViewModel;

                if ((viewModel != null) && (transactionObject != null)) {
                    viewModel.postEvent(10012, transactionObject.getCommunity());
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is part of every mask tested in executeBindings, so
                // the other bits are not needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only ids 6 (community) and 18 (view model) are known. Any other id leaves the
            // binding untouched and returns false.
            if (6 == variableId) {
                setCommunity((com.syvatix.buyapp.model.gson.buy.SearchCommonObject) variable);
        }
            else if (18 == variableId) {
                setViewModel((BindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommunity(@Nullable com.syvatix.buyapp.model.gson.buy.SearchCommonObject Community) {
        // mTransactionObject is the field that executeBindings and onItemClick read.
        this.mTransactionObject = Community;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BindingViewModel ViewModel) {
        // executeBindings reads favoriteIds from this view model, so replacing it also moves the
        // LiveData registration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the favoriteIds LiveData registered in executeBindings; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onFavoriteIdsChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Long>>) object, fieldId);
        }
        return false;
    }
    public final boolean onFavoriteIdsChanged(MutableLiveData<List<Long>> FavoriteIds, int fieldId) {
        // Only fieldId 0 marks the favourites dirty and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes that arrive while binding set
        // fresh bits, which trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchCommonObject transactionObjectSnapshot = mTransactionObject;
        BindingViewModel viewModelSnapshot = mViewModel;
        double unitPrice = 0.0;
        int hasDealRecord = 0;
        int houseHoldsCount;
        int sellCases;
        String pin;
        boolean hasHouseHolds;
        boolean hasImages;
        boolean imagesMissing;
        Drawable favoriteDrawable;
        int onSaleTextColor;
        boolean isDealRecord;
        boolean hasUnitPrice;
        String caption;
        String address;
        List<String> images;
        boolean noSellCases;
        boolean pinIsNotBlank;
        long communityId;
        CommunitySearchResult community;
        int favoriteVisibility;

        // The 0xf mask covers any of the four input bits, so community and favoriteIds are read
        // again on every pass that has any work.
        if ((dirtyFlags & 0xfL) != 0) {
            if (transactionObjectSnapshot != null) {
                // read transactionObject.community
                community = transactionObjectSnapshot.getCommunity();
            } else {
                community = null;
            }
            LiveData<List<Long>> favoriteIds;
            if (viewModelSnapshot != null) {
                // read viewModel.favoriteIds
                favoriteIds = viewModelSnapshot.getFavoriteIds();
            } else {
                favoriteIds = null;
            }
            // Registers the current LiveData, or none when the view model is null, in slot 0, so
            // its later changes reach onFavoriteIdsChanged.
            updateLiveDataRegistration(0, favoriteIds);

            // 0xa means a new community object or a full invalidation; only then are the row's own
            // fields read again.
            if ((dirtyFlags & 0xaL) != 0) {
                int subscribed;
                if (community != null) {
                    houseHoldsCount = community.getHouseHoldsCount();
                    hasDealRecord = community.getHasDealRecord();
                    caption = community.getCaption();
                    sellCases = community.getSellCases();
                    address = community.getAddress();
                    pin = community.getPin();
                    images = community.getPreviewAlbum();
                    unitPrice = community.getUnitPrice();
                    subscribed = community.getSubscribed();
                } else {
                    unitPrice = 0.0;
                    subscribed = 0;
                    houseHoldsCount = 0;
                    caption = null;
                    sellCases = 0;
                    address = null;
                    pin = null;
                    images = null;
                }
                hasHouseHolds = houseHoldsCount > 0;
                // Only the value 1 counts for hasDealRecord and, below, for subscribed; 0, 2 or
                // negative values all count as false.
                isDealRecord = hasDealRecord == 1;
                noSellCases = sellCases == 0;
                pinIsNotBlank = StringUtils.isNotBlank(pin);
                hasImages = images != null;
                imagesMissing = images == null;
                hasUnitPrice = unitPrice > 0.0;
                boolean isSubscribed = subscribed == 1;
                // Each condition also sets one of two extra bits recording which branch it took.
                // The string and visibility code below tests these bits instead of the booleans.
                if((dirtyFlags & 0xaL) != 0) {
                    if(hasHouseHolds) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(isDealRecord) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(noSellCases) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(pinIsNotBlank) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(hasImages) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(imagesMissing) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(hasUnitPrice) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isSubscribed ? 134217728L : 67108864L;
                }
                // The on-sale text is gray when there are no sell cases and green otherwise. The
                // badge shows the heart on or off according to subscribed.
                onSaleTextColor = ViewDataBinding.getColorFromResource(onSaleText,
                        noSellCases ? R.color.community_list_description_gray : R.color.community_detail_community_green);
                favoriteDrawable = AppCompatResources.getDrawable(badgeImage.getContext(),
                        isSubscribed ? R.drawable.icon_24_heart_on : R.drawable.icon_24_heart_off);
            } else {
                hasUnitPrice = false;
                isDealRecord = false;
                favoriteDrawable = null;
                onSaleTextColor = 0;
                hasHouseHolds = false;
                houseHoldsCount = 0;
                caption = null;
                sellCases = 0;
                address = null;
                pin = null;
                images = null;
                noSellCases = false;
                pinIsNotBlank = false;
                hasImages = false;
                imagesMissing = false;
            }
            // communityId is 0 without a community. It feeds both the favourite lookup and the
            // card check below.
            if (community != null) {
                // read transactionObject.community.id
                communityId = community.getId();
            } else {
                communityId = 0L;
            }
            List<Long> favoriteIdList;
            if (favoriteIds != null) {
                // read viewModel.favoriteIds.getValue()
                favoriteIdList = favoriteIds.getValue();
            } else {
                favoriteIdList = null;
            }
            boolean isFavorite;
            if (favoriteIdList != null) {
                // communityId is boxed to Long for contains, so it matches list elements equal to
                // that id.
                isFavorite = favoriteIdList.contains(communityId);
            } else {
                isFavorite = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= isFavorite ? 2097152L : 1048576L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE: the favourite container shows only when the
            // community id is in the list.
            favoriteVisibility = isFavorite ? 0 : 8;
        } else {
            communityId = 0L;
            community = null;
            hasUnitPrice = false;
            favoriteVisibility = 0;
            isDealRecord = false;
            favoriteDrawable = null;
            onSaleTextColor = 0;
            caption = null;
            hasHouseHolds = false;
            images = null;
            noSellCases = false;
            houseHoldsCount = 0;
            pinIsNotBlank = false;
            sellCases = 0;
            pin = null;
            hasImages = false;
            imagesMissing = false;
            address = null;
        }

        String unitPriceString;
        // Each formatted string is built only when its branch bit shows the non-empty case.
        // Example: sellCases 3 sets 0x40000000, so the on-sale count is formatted with 3;
        // sellCases 0 sets 0x80000000 instead.
        if ((dirtyFlags & 0x80L) != 0) {
            unitPriceString = String.format(unitPriceText.getResources().getString(R.string.community_search_unit_price_with_unit), unitPrice);
        } else {
            unitPriceString = null;
        }
        String onSaleString;
        if ((dirtyFlags & 0x40000000L) != 0) {
            onSaleString = String.format(onSaleText.getResources().getString(R.string.community_search_on_sale_count), sellCases);
        } else {
            onSaleString = null;
        }
        boolean showCover;
        if ((dirtyFlags & 0x8000L) != 0) {
            // showCover requires a non-null, non-empty image list, so images.get(0) below is never
            // reached on an empty list.
            showCover = !(images != null ? images.isEmpty() : false);
        } else {
            showCover = false;
        }
        // at most two images: a single cover instead of the image list
        boolean useSingleCover = (dirtyFlags & 0x1000L) != 0 && (images != null ? images.size() : 0) <= 2;
        String caseCountString;
        if ((dirtyFlags & 0x20000L) != 0) {
            caseCountString = String.format(caseCountText.getResources().getString(R.string.community_search_case_count), houseHoldsCount);
        } else {
            caseCountString = null;
        }
        String pinString;
        if ((dirtyFlags & 0x20L) != 0) {
            pinString = String.format(pinText.getResources().getString(R.string.community_search_house_land_pin), pin);
        } else {
            pinString = null;
        }
        // The deal-record card needs both hasDealRecord equal to 1 and a positive community id.
        boolean showCard = (dirtyFlags & 0x20000000L) != 0 && communityId > 0L;

        long textFlags = dirtyFlags & 0xaL;
        int coverVisibility;
        int listVisibility;
        int cardVisibility;
        // The zero-case strings replace null results. Example: a blank pin gets
        // community_search_house_land_pin_zero, and unitPrice 0.0 gets the zero unit price string.
        if (textFlags != 0) {
            if (!pinIsNotBlank) {
                pinString = pinText.getResources().getString(R.string.community_search_house_land_pin_zero);
            }
            if(!hasUnitPrice) {
                unitPriceString = unitPriceText.getResources().getString(R.string.community_search_house_unit_price_zero);
            }
            // With no image list the single cover is used. Example: two images give the single
            // cover, three show the image list, and a null list gives the cover with no URL.
            if (imagesMissing) {
                useSingleCover = true;
            }
            if (!hasImages) {
                showCover = false;
            }
            if (!hasHouseHolds) {
                caseCountString = caseCountText.getResources().getString(R.string.community_search_house_holds_count_zero);
            }
            if (!isDealRecord) {
                showCard = false;
            }
            if (noSellCases) {
                onSaleString = onSaleText.getResources().getString(R.string.community_search_no_sell_case);
            }
            if (textFlags != 0) {
                if (useSingleCover) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 33554432L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 16777216L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (showCover) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= showCard ? 8388608L : 4194304L;
            }
            // coverImage and communityList are shown as alternatives: exactly one of them is
            // VISIBLE.
            coverVisibility = useSingleCover ? 0 : 8;
            listVisibility = useSingleCover ? 8 : 0;
            cardVisibility = showCard ? 0 : 8;
        } else {
            listVisibility = 0;
            pinString = null;
            caseCountString = null;
            onSaleString = null;
            unitPriceString = null;
            cardVisibility = 0;
            coverVisibility = 0;
            showCover = false;
        }
        String coverUrl;
        if ((dirtyFlags & 0x80000L) != 0 && images != null) {
            coverUrl = images.get(0);
        } else {
            coverUrl = null;
        }
        long bindFlags = dirtyFlags & 0xaL;
        // When there is nothing to show as a cover, an empty URL is passed to loadImageOrDefault
        // together with the default drawable.
        if (bindFlags != 0) {
            if (!showCover) {
                coverUrl = "";
            }
        } else {
            coverUrl = null;
        }

        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.coverImage.setOnClickListener(clickListener1);
            this.badgeImage.setOnClickListener(clickListener2);
            this.favoriteButton.setOnClickListener(clickListener3);
            this.cardView.setOnClickListener(clickListener4);
        }
        // The text, visibility and image writes all depend only on the community object, so the
        // 0xa mask gates them together.
        if (bindFlags != 0) {
            this.coverImage.setVisibility(coverVisibility);
            ImageView coverImage = this.coverImage;
            ViewBindingAdapters.loadImageOrDefault(coverImage, coverUrl, AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.img_default_h142));
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, favoriteDrawable);
            this.cardView.setVisibility(cardVisibility);
            this.communityList.setVisibility(listVisibility);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.captionText, caption);
            TextViewBindingAdapter.setText(this.pinText, pinString);
            TextViewBindingAdapter.setText(this.onSaleText, onSaleString);
            this.onSaleText.setTextColor(onSaleTextColor);
            TextViewBindingAdapter.setText(this.caseCountText, caseCountString);
            TextViewBindingAdapter.setText(this.unitPriceText, unitPriceString);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Refreshed on any input change, including a favoriteIds update with no new community
            // or view model.
            this.favoriteContainer.setVisibility(favoriteVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The community list is rebound when the view model or community changes, but not on
            // favoriteIds changes alone.
            ViewBindingAdapters.bindCommunityResults(this.communityList, viewModelSnapshot, community);
        }
    }
}
