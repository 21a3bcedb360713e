/*
 * Binds one community deal record to a row of text, icon and layout views, and routes a tap on the
 * row to the presenter. Each setter stores the record or the presenter, marks a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the instance
 * lock. When the record bit or the invalidate-all bit is set, it recomputes every text, color,
 * drawable and visibility from the record. A presenter change alone redraws nothing, because the
 * presenter is read only when a click arrives, and the click listener is attached on a full
 * invalidation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDeals;

public class CommunityDoorplateDealsBinding extends CommunityDoorplateDealsBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: doorplateDeals, bit 1: presenter, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView unitPriceLabel;
    @NonNull
    public final ImageView tradeIcon;
    @NonNull
    public final TextView pinPriceText;
    @NonNull
    public final RelativeLayout priceBlock;
    /**
     * Created with source id 1 as the only listener, so onItemClick does not need to look at
     * sourceId.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Collects the ten views of the row layout into an array indexed by binding slot and hands it
     * to the three-argument constructor.
     */
    public CommunityDoorplateDealsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Four text views at slots 1, 7, 3 and 4 go to the base class, and the remaining slots are
     * held in this class's own final fields.
     */
    public CommunityDoorplateDealsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.container = (LinearLayout) bindings[0];
        // Clears the binding marker tag the layout placed on this view, once the view has been
        // captured.
        this.container.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.unitPriceLabel = (TextView) bindings[5];
        this.unitPriceLabel.setTag(null);
        this.tradeIcon = (ImageView) bindings[6];
        this.tradeIcon.setTag(null);
        this.pinPriceText = (TextView) bindings[8];
        this.pinPriceText.setTag(null);
        this.priceBlock = (RelativeLayout) bindings[9];
        this.priceBlock.setTag(null);
        this.floorText.setTag(null);
        this.totalPriceText.setTag(null);
        this.pinPriceValueText.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the rebind it schedules attaches this listener
        // to the container.
        clickListener = new PositionClickListener(this, 1);
        // Sets only the invalidate-all bit, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: bit 2 alone already triggers
                // every update, because the record mask 0x5 includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed, including the initial -1 before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so outside field changes never mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 6 is the record and 18 is the presenter. Any other id returns false so
            // the caller knows it was not handled, and a value of the wrong type fails the cast
            // with ClassCastException.
            if (6 == variableId) {
                setDoorplateDeals((CommunityDoorplateDeals) variable);
            }
            else if (18 == variableId) {
                setPresenter((CommunityDoorplateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDoorplateDeals(@Nullable CommunityDoorplateDeals DoorplateDeals) {
        // The field is assigned before the flag is set, so the pass triggered by requestRebind
        // reads the new record.
        this.doorplateDeals = DoorplateDeals;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPresenter(@Nullable CommunityDoorplateViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 1 lies outside the 0x5 mask used by executeBindings, so this only notifies
            // property listeners; the new presenter takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View view) {
        // Reads the current fields at tap time, so the latest presenter and record are used even
        // if no rebind has run. Event 10016 carries the record, possibly null, and the tap is
        // dropped when there is no presenter.
        CommunityDoorplateDeals doorplateDeals = this.doorplateDeals;
        EventViewModel presenter = this.presenter;

        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.postEvent(10016, doorplateDeals);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the lock, so a setter that runs during this pass marks bits
            // for a following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityDoorplateDeals doorplateDeals = this.doorplateDeals;

        double doorplateDealsTotalPrice = 0.0;
        double doorplateDealsPinPrice = 0.0;
        String doorplateDealsFloor = null;
        String doorplateDealsDate = null;
        boolean percentagePositive = false;
        boolean percentageNegative = false;
        boolean totalPricePositive = false;
        boolean notSpecialTrade = false;
        boolean pinPricePositive = false;
        String unitPriceLabelText = null;
        Drawable tradeIconDrawable = null;
        int priceBlockVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            double doorplateDealsPercentage = 0.0;
            boolean doorplateDealsSpecialTrade = false;
            long doorplateDealsSid = 0;

                // With a null record every value keeps its default: zero prices, percentage and
                // sid, false special trade, and null date and floor.
                if (doorplateDeals != null) {
                    // read doorplateDeals.percentage
                    doorplateDealsPercentage = doorplateDeals.getPercentage();
                    // read doorplateDeals.totalPrice
                    doorplateDealsTotalPrice = doorplateDeals.getTotalPrice();
                    // read doorplateDeals.date
                    doorplateDealsDate = doorplateDeals.getDate();
                    // read doorplateDeals.specialTrade
                    doorplateDealsSpecialTrade = doorplateDeals.isSpecialTrade();
                    // read doorplateDeals.sid
                    doorplateDealsSid = doorplateDeals.getSid();
                    // read doorplateDeals.pinPrice
                    doorplateDealsPinPrice = doorplateDeals.getPinPrice();
                    // read doorplateDeals.floor
                    doorplateDealsFloor = doorplateDeals.getFloor();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Branch bits set in the local copy mark which way each condition went. Further
                // down, 0x400000 (total price positive) and 0x4000 (pin price positive) decide
                // whether the formatting calls run.
                if(doorplateDealsSpecialTrade) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read doorplateDeals.percentage > 0.0
                percentagePositive = (doorplateDealsPercentage) > (0.0);
                // read doorplateDeals.percentage < 0.0
                percentageNegative = (doorplateDealsPercentage) < (0.0);
                // read doorplateDeals.totalPrice > 0.0
                totalPricePositive = (doorplateDealsTotalPrice) > (0.0);
                // read !doorplateDeals.specialTrade
                notSpecialTrade = !doorplateDealsSpecialTrade;
                // A special trade shows the special-trade unit price label, and any other trade
                // shows the normal unit price label.
                unitPriceLabelText = ((doorplateDealsSpecialTrade) ? (unitPriceLabel.getResources().getString(R.string.neighbourhood_is_special_trade_with_unit_price_label)) : (unitPriceLabel.getResources().getString(R.string.label_house_detail_unit_price)));
                // read doorplateDeals.sid > 0
                boolean sidPositive = (doorplateDealsSid) > (0);
                // read doorplateDeals.pinPrice > 0
                pinPricePositive = (doorplateDealsPinPrice) > (0.0);
            if((dirtyFlags & 0x5L) != 0) {
                if(percentagePositive) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(percentageNegative) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(totalPricePositive) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(notSpecialTrade) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(sidPositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(pinPricePositive) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // Only a negative percentage picks the lower icon; zero or positive picks the
                // higher one, and visibility is decided separately below.
                tradeIconDrawable = ((percentageNegative) ? (AppCompatResources.getDrawable(tradeIcon.getContext(), R.drawable.ic_trade_lower)) : (AppCompatResources.getDrawable(tradeIcon.getContext(), R.drawable.ic_trade_higher)));
                // INVISIBLE rather than GONE keeps the block's space in the row when sid is zero
                // or negative.
                priceBlockVisibility = ((sidPositive) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        int pinPriceValueTextColor = 0;
        int tradeIconVisibility = 0;
        int pinPriceTextColor = 0;
        int totalPriceTextColor = 0;
        int percentTextColor = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // Both highlight flags need a non-special trade and a positive price. For example, a
            // total price of 150.0 on a normal trade gives true, while the same price on a special
            // trade gives false.
            boolean pinPriceHighlighted = notSpecialTrade && pinPricePositive;
            // A percentage of exactly zero, or a null record, makes this false and hides the trade
            // icon with GONE. A value of -2.5 is nonzero and shows the lower icon.
            boolean percentageNonZero = percentagePositive || percentageNegative;
            boolean totalPriceHighlighted = notSpecialTrade && totalPricePositive;
            if((dirtyFlags & 0x5L) != 0) {
                if(pinPriceHighlighted) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(percentageNonZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(totalPriceHighlighted) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // Each color is red when its chosen highlight flag is true and the empty-label
                // color otherwise. The percent and pin price value texts follow the pin price
                // flag, and the pin price and total price texts follow the total price flag.
                percentTextColor = ((pinPriceHighlighted) ? (ViewDataBinding.getColorFromResource(percentText, R.color.neighbourhood_deal_label_red)) : (ViewDataBinding.getColorFromResource(percentText, R.color.neighbourhood_deal_empty_label)));
                pinPriceValueTextColor = ((pinPriceHighlighted) ? (ViewDataBinding.getColorFromResource(pinPriceValueText, R.color.neighbourhood_deal_label_red)) : (ViewDataBinding.getColorFromResource(pinPriceValueText, R.color.neighbourhood_deal_empty_label)));
                tradeIconVisibility = ((percentageNonZero) ? (View.VISIBLE) : (View.GONE));
                pinPriceTextColor = ((totalPriceHighlighted) ? (ViewDataBinding.getColorFromResource(pinPriceText, R.color.neighbourhood_deal_label_red)) : (ViewDataBinding.getColorFromResource(pinPriceText, R.color.neighbourhood_deal_empty_label)));
                totalPriceTextColor = ((totalPriceHighlighted) ? (ViewDataBinding.getColorFromResource(totalPriceText, R.color.neighbourhood_deal_label_red)) : (ViewDataBinding.getColorFromResource(totalPriceText, R.color.neighbourhood_deal_empty_label)));
        }

        String totalPriceFormatted = null;
        // Formats only when the total price is positive; otherwise totalPriceFormatted stays null
        // and the no-value string is shown instead.
        if ((dirtyFlags & 0x400000L) != 0) {
                totalPriceFormatted = PriceFormatter.formatPrice(doorplateDealsTotalPrice);
        }
        String pinPriceFormatted = null;
        if ((dirtyFlags & 0x4000L) != 0) {
                // Formats the pin price through the unit_one_decimal_place resource pattern, boxed
                // as a Double. A zero or negative pin price skips this and shows the no-value
                // string.
                pinPriceFormatted = String.format(pinPriceValueText.getResources().getString(R.string.unit_one_decimal_place), Double.valueOf(doorplateDealsPinPrice));
        }
        String totalPriceTextValue = null;
        String pinPriceValueTextValue = null;
        if ((dirtyFlags & 0x5L) != 0) {
                // read doorplateDeals.pinPrice > 0 ? formatted pin price : @string/house_detail_header_no_value
                pinPriceValueTextValue = ((pinPricePositive) ? (pinPriceFormatted) : (pinPriceValueText.getResources().getString(R.string.house_detail_header_no_value)));
                // read doorplateDeals.totalPrice > 0.0 ? formatted total price : @string/house_detail_header_no_value
                totalPriceTextValue = ((totalPricePositive) ? (totalPriceFormatted) : (totalPriceText.getResources().getString(R.string.house_detail_header_no_value)));
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Set only when the invalidate-all bit is present, since the listener object never
            // changes after construction.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All views update together whenever the record changes, so a null record empties date
            // and floor, shows the no-value strings and hides the icon.
            TextViewBindingAdapter.setText(this.dateText, doorplateDealsDate);
            TextViewBindingAdapter.setText(this.unitPriceLabel, unitPriceLabelText);
            ViewBindingAdapter.setBackground(this.tradeIcon, tradeIconDrawable);
            this.tradeIcon.setVisibility(tradeIconVisibility);
            this.pinPriceText.setTextColor(pinPriceTextColor);
            this.priceBlock.setVisibility(priceBlockVisibility);
            TextViewBindingAdapter.setText(this.floorText, doorplateDealsFloor);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceTextValue);
            this.totalPriceText.setTextColor(totalPriceTextColor);
            TextViewBindingAdapter.setText(this.pinPriceValueText, pinPriceValueTextValue);
            this.pinPriceValueText.setTextColor(pinPriceValueTextColor);
            this.percentText.setTextColor(percentTextColor);
        }
    }
}
