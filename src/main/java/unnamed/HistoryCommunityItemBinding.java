/*
 * Binds one community entry of a history list to its row views and passes row clicks to a
 * presenter. Setting the community or the presenter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, then refreshes
 * only the views they cover. The community's detail fields become text, visibility and colour,
 * with fixed fallback strings when a count is zero, the areas string is blank or the unit price
 * equals -1. The presenter is read only when the row is clicked, through a PositionClickListener
 * that calls back onItemClick.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.HouseAndCommunityCommonObject;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

import org.apache.commons.lang3.StringUtils;

public class HistoryCommunityItemBinding extends HistoryItemBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id alone; each id maps to a slot from 10
        // to 15 in the bindings array, so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_price, 10);
        sViewsWithIds.put(R.id.textView_price_label, 11);
        sViewsWithIds.put(R.id.layout_info, 12);
        sViewsWithIds.put(R.id.divider_count, 13);
        sViewsWithIds.put(R.id.divider_total_count, 14);
        sViewsWithIds.put(R.id.imageView_date_icon, 15);
    }
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView unitPriceContainer;
    @NonNull
    public final TextView textViewLandPin;
    @NonNull
    public final TextView textViewDate;
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a changed community, 0x2 a changed presenter and 0x4 a full invalidation;
     * executeBindings also sets higher bits in a local copy to choose which text branches to
     * compute.
     */
    public long mDirtyFlags = -1L;

    public HistoryCommunityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and fills a 16-slot array, one slot for each view
        // index read in the next constructor.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                16,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    public HistoryCommunityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (View) bindings[13],
            (View) bindings[14],
            (ImageView) bindings[1],
            (ImageView) bindings[15],
 (RelativeLayout) bindings[12],
 (RelativeLayout) bindings[10],
 (TextView) bindings[5],
 (TextView) bindings[2],
 (TextView) bindings[6],
 (TextView) bindings[3],
 (TextView) bindings[11],
 (TextView) bindings[7]
        );
        // Each bound view's tag is cleared once the view has been located, and setRootTag then
        // ties the root view back to this binding.
        imageViewCover.setTag(null);
        layoutRoot = (RelativeLayout) bindings[0];
        layoutRoot.setTag(null);
        unitPriceContainer = (TextView) bindings[4];
        unitPriceContainer.setTag(null);
        textViewLandPin = (TextView) bindings[8];
        textViewLandPin.setTag(null);
        textViewDate = (TextView) bindings[9];
        textViewDate.setTag(null);
        textViewAddress.setTag(null);
        textViewCaption.setTag(null);
        textViewOnSaleCount.setTag(null);
        textViewUnitPrice.setTag(null);
        textViewHouseCount.setTag(null);
        setRootTag(root);

        // The listener carries id 1 and calls onItemClick on this binding; it is created once and
        // attached to the root during the 0x4 pass of executeBindings.
        clickListener = new PositionClickListener(this, 1);
        // invalidateAll sets bit 0x4, so the first executeBindings both fills every view and
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The item and presenter are read at click time, so whatever was set last is used; with no
        // presenter the click is dropped, while a null item is still passed on.
        HouseAndCommunityCommonObject historyItem = this.historyItem;
        HistoryItemPresenter presenter = this.presenter;

        boolean hasPresenter = (presenter != null);
        if (hasPresenter) {
            presenter.onHistoryItemClick(historyItem);
        }
    }

    /**
     * Sets bit 0x1, announces property 6 and schedules a rebind; the views change only when
     * executeBindings runs.
     */
    public void setCommunity(@Nullable HouseAndCommunityCommonObject community) {
        this.historyItem = community;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is outside both the 0x5 and 0x4 masks in executeBindings, so a presenter change
     * alters no view and only takes effect on the next click.
     */
    public void setPresenter(@Nullable HistoryItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a setter that runs meanwhile sets its
        // bit on the fresh zero value and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int houseTotal = 0;
        String areas = null;
        String address = null;
        double unitPrice = 0;
        String caption = null;
        String cover = null;
        int houseOnSaleCount = 0;
        String updateTime = null;
        boolean noHousehold = false;
        boolean hasLandPin = false;
        boolean isStaticPrice = false;
        boolean noOnSale = false;
        int onSaleCountBg = 0;
        int priceContainerVisibility = 0;
        String valueText = null;
        String householdTotalText = null;
        String landPinText = null;
        String onSaleCountText = null;
        String unitPriceText = null;

        HouseAndCommunityCommonObject community = this.historyItem;

        // Mask 0x5 covers a new community or a full invalidation; with a null community or null
        // detail object every field keeps its default, so the row shows the zero and empty
        // fallbacks.
        if ((dirtyFlags & 0x5L) != 0) {

            CommunityDetailResult communityObject = null;
            if (community != null) {
                communityObject = community.getCommunity();
            }
            if (communityObject != null) {
                houseTotal = communityObject.getTotalHouse();
                areas = communityObject.getAreas();
                address = communityObject.getAddress();
                unitPrice = communityObject.getUnitPrice();
                caption = communityObject.getCaption();
                cover = communityObject.getCover();
                houseOnSaleCount = communityObject.getHouseOnSaleCount();
                updateTime = communityObject.getVisitDate();
            }

            noHousehold = (houseTotal == 0);
            hasLandPin = StringUtils.isNotBlank(areas);
            // A unit price of -1 means no price is available
            isStaticPrice = (unitPrice == -1);
            noOnSale = (houseOnSaleCount == 0);

            if ((dirtyFlags & 0x5L) != 0) {
                // Each condition sets one bit of a pair in the local flags, and those bits gate
                // the formatting blocks below; for example 12 houses sets 0x200 and formats the
                // count, while 0 houses sets 0x400 instead.
                dirtyFlags = noHousehold ? (dirtyFlags | 0x400L) : (dirtyFlags | 0x200L);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags = (hasLandPin) ? (dirtyFlags | 0x100L) : (dirtyFlags | 0x80L);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags = isStaticPrice ? (dirtyFlags | 0x10L | 0x40L) : (dirtyFlags | 0x8L | 0x20L);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags = noOnSale ? (dirtyFlags | 0x1000L | 0x4000L) : (dirtyFlags | 0x800L | 0x2000L);
            }

            // A price of -1 hides the unit price container and later shows the fixed zero-price
            // string; any other value leaves the container visible.
            priceContainerVisibility = isStaticPrice ? View.GONE : View.VISIBLE;
            // The on-sale count uses the gray info colour when nothing is on sale and the
            // price-text colour otherwise.
            onSaleCountBg = noOnSale ? getColorFromResource(textViewOnSaleCount, R.color.history_list_info_gray) : getColorFromResource(textViewOnSaleCount, R.color.history_list_community_price_text);
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // String.format fills the land pin pattern with the areas value; this branch runs only
            // when areas is not blank.
            landPinText = String.format(textViewLandPin.getResources().getString(R.string.community_search_house_land_pin), areas);
        }

        if ((dirtyFlags & 0x200L) != 0) {
            householdTotalText = String.format(textViewHouseCount.getResources().getString(R.string.community_search_case_count), houseTotal);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The double unit price is formatted with the one-decimal pattern; this branch runs
            // only when the price is not -1.
            unitPriceText = String.format(textViewUnitPrice.getResources().getString(R.string.unit_one_decimal_place), unitPrice);
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            // For example 3 houses on sale sets 0x2000, so the on-sale pattern is filled with 3.
            onSaleCountText = String.format(textViewOnSaleCount.getResources().getString(R.string.community_search_on_sale_count), houseOnSaleCount);
        }



        if ((dirtyFlags & 0x5L) != 0) {
            // Each text falls back to a fixed resource string when its condition holds;
            // houseOnSaleCount 0, for instance, shows the no-sale string rather than a formatted
            // count of 0.
            valueText = isStaticPrice ? textViewUnitPrice.getResources().getString(R.string.community_search_house_unit_price_zero) : unitPriceText;
            landPinText = hasLandPin ? landPinText : textViewLandPin.getResources().getString(R.string.community_search_house_land_pin_zero);
            householdTotalText = noHousehold ? textViewHouseCount.getResources().getString(R.string.community_search_house_holds_count_zero) : householdTotalText;
            onSaleCountText = noOnSale ? textViewOnSaleCount.getResources().getString(R.string.community_search_no_sell_case) : onSaleCountText;
        }


        if ((dirtyFlags & 0x5L) != 0) {

            ImageView imageViewCover = this.imageViewCover;
            // The cover string and the default list drawable both go to loadImageOrDefault, which
            // decides what is shown.
            ViewBindingAdapters.loadImageOrDefault(imageViewCover, cover, AppCompatResources.getDrawable(imageViewCover.getContext(), R.drawable.list_default_img));

            this.unitPriceContainer.setVisibility(priceContainerVisibility);
            TextViewBindingAdapter.setText(this.textViewLandPin, landPinText);
            // The visit date string is set exactly as the detail object returns it.
            TextViewBindingAdapter.setText(this.textViewDate, updateTime);
            TextViewBindingAdapter.setText(this.textViewAddress, address);
            TextViewBindingAdapter.setText(this.textViewCaption, caption);
            TextViewBindingAdapter.setText(this.textViewOnSaleCount, onSaleCountText);
            ViewBindingAdapters.setCountColor(this.textViewOnSaleCount, onSaleCountBg);
            TextViewBindingAdapter.setText(this.textViewUnitPrice, valueText);
            TextViewBindingAdapter.setText(this.textViewHouseCount, householdTotalText);
        }
        // The listener is attached only on a full invalidation, since it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutRoot.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining dirty bit, including a presenter-only change, reports pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces other pending bits; 0x4 alone already matches
            // both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 6 and 18 go to the community and presenter setters, and any other id
        // returns false; a value of the wrong type fails its cast with ClassCastException.
        if (6 == variableId) {
            setCommunity((HouseAndCommunityCommonObject) variable);
        }   else if (18 == variableId) {
            setPresenter((HistoryItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
