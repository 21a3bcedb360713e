/*
 * Fills one row of a doorplate deal history list from a history record, and turns taps on its
 * deal-note area into a view model event. The setters store their input, set bit 0x1 (history) or
 * 0x2 (view model), and request a rebind; a full refresh uses 0x4. executeBindings reads the
 * record, formats the numbers, and picks a rising or falling chip and color from the price rate.
 * It hides the note and parking views when their text is blank, then writes every view under mask
 * 0x5. Zero values are shown as formatted numbers, not as placeholders.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealHistory;

import org.apache.commons.lang3.StringUtils;

public class DoorplateDealHistoryBindingImpl extends DoorplateDealHistoryBinding implements ClickCallbackHelper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for views that are looked up by id. They occupy slots 13 to 22 of the 23-entry
        // bindings array.
        sViewsWithIds.put(R.id.layout_history, 13);
        sViewsWithIds.put(R.id.layout_header, 14);
        sViewsWithIds.put(R.id.view_divider, 15);
        sViewsWithIds.put(R.id.layout_first_row, 16);
        sViewsWithIds.put(R.id.textView_unit_price_label, 17);
        sViewsWithIds.put(R.id.textView_price_label, 18);
        sViewsWithIds.put(R.id.textView_pin_label, 19);
        sViewsWithIds.put(R.id.textView_age_label, 20);
        sViewsWithIds.put(R.id.textView_record_label, 21);
        sViewsWithIds.put(R.id.textView_special_trade_label, 22);
    }

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces this with
     * 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView chipIcon;
    @NonNull
    public final TextView unitPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView parkingText;
    /**
     * A single listener with source id 1. It is attached to dealNoteLayout only on a full refresh.
     */
    @Nullable
    public final View.OnClickListener mCallback4;

    public DoorplateDealHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public DoorplateDealHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (View) bindings[15]
            );
        // Clears the tags that were used to locate the views; setRootTag below then stores this
        // binding on the root.
        this.dealNoteLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chipIcon = (ImageView) bindings[3];
        this.chipIcon.setTag(null);
        this.unitPriceText = (TextView) bindings[5];
        this.unitPriceText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.parkingText = (TextView) bindings[9];
        this.parkingText.setTag(null);
        this.buildingAgeText.setTag(null);
        this.dateText.setTag(null);
        this.regAreaText.setTag(null);
        this.priceValueText.setTag(null);
        this.percentageText.setTag(null);
        this.contractRecordText.setTag(null);
        this.unitPriceValueText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass has a listener to attach.
        mCallback4 = new ClickCallbackHelper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x4, which still matches both the 0x4 and 0x5 masks
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setHistory((CommunityDoorplateDealHistory) variable);
        }
        else if (18 == variableId) {
            // The value is cast to DealHistoryPresenter here, but the click handler calls
            // postEvent on it through the BaseViewModel type.
            setViewModel((DealHistoryPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any call, even with null, sets 0x1 and rewrites every value view in the row.
     */
    public void setHistory(@Nullable CommunityDoorplateDealHistory History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Sets only 0x2, which no write in executeBindings tests for. The click handler reads
     * mViewModel when the row is tapped.
     */
    public void setViewModel(@Nullable DealHistoryPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Takes a snapshot of the flags and clears them under the lock. Setters called during the
        // pass set bits for a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommunityDoorplateDealHistory history = mHistory;
        String historyUnitPriceNote = null;
        long historyDirtyFlags = dirtyFlags & 0x5L;
        String buildingAgeString;
        boolean priceRateGreaterThanZero;
        int unitPriceNoteVisibility;
        Drawable chipDrawable;
        int priceNoteVisibility;
        int parkingTextVisibility;
        String historyDate;
        String historyContractRecord;
        int percentageColor;
        int dealNoteVisibility;
        String unitPriceString;
        String historyPriceNote;
        double historyPriceRate;
        String percentageString;
        String priceString;
        String historyParkingText;
        String regAreaString;

        if (historyDirtyFlags != 0L) {
            double historyBuildingAge;
            String historyDealNote;
            double historyRegArea;
            double historyUnitPrice;
            double historyPrice;
            // A null history leaves the numbers at zero and the texts at null. The row then shows
            // zero values, with the notes, the parking text and the rate chip hidden.
            if (history != null) {
                historyBuildingAge = history.getBuildingAge();
                historyUnitPriceNote = history.getUnitPriceNote();
                historyDate = history.getDate();
                historyPriceRate = history.getPriceRate();
                historyPriceNote = history.getPriceNote();
                historyDealNote = history.getDealNote();
                historyRegArea = history.getRegArea();
                historyUnitPrice = history.getUnitPrice();
                historyContractRecord = history.getContractRecord();
                historyPrice = history.getPrice();
                historyParkingText = history.getParkingText();
            }
            else {
                historyBuildingAge = 0.0;
                historyPriceRate = 0.0;
                historyRegArea = 0.0;
                historyUnitPrice = 0.0;
                historyPrice = 0.0;
                historyParkingText = null;
                historyDate = null;
                historyPriceNote = null;
                historyDealNote = null;
                historyContractRecord = null;
            }

            // String.valueOf on a double, so 8.0 becomes "8.0"; no placeholder is used for zero.
            buildingAgeString = String.valueOf(historyBuildingAge);
            boolean unitPriceNoteNotBlank = StringUtils.isNotBlank(historyUnitPriceNote);
            priceRateGreaterThanZero = historyPriceRate > 0.0;
            // The sign is dropped from the text because the chip and the color show the direction.
            // A rate of -3.5 gives 3.5 in the percentage template with the lower chip. A rate of
            // 2.0 gives 2.0 with the higher chip and the label-red color.
            double priceRateAbs = Math.abs(historyPriceRate);
            boolean priceNoteNotBlank = StringUtils.isNotBlank(historyPriceNote);
            boolean dealNoteNotBlank = StringUtils.isNotBlank(historyDealNote);
            regAreaString = String.valueOf(historyRegArea);
            // The unit price goes through the one-decimal template resource, and the price through
            // PriceFormatter.formatPrice.
            unitPriceString = String.format(unitPriceValueText.getResources().getString(R.string.unit_one_decimal_place), historyUnitPrice);
            priceString = PriceFormatter.formatPrice(historyPrice);
            boolean parkingTextNotBlank = StringUtils.isNotBlank(historyParkingText);

            // remember which branch each condition took so the dependent values below are computed
            if (historyDirtyFlags != 0L) {
                if (unitPriceNoteNotBlank) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (priceRateGreaterThanZero) {
                    dirtyFlags |= 0x100L | 0x1000L | 0x40000L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x800L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (priceNoteNotBlank) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (dealNoteNotBlank) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (parkingTextNotBlank) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Each note and the parking text is hidden when it is blank, for example null, "" or "
            // ".
            unitPriceNoteVisibility = unitPriceNoteNotBlank ? View.VISIBLE : View.GONE;
            percentageColor = ViewDataBinding.getColorFromResource(this.percentageText,
                    priceRateGreaterThanZero ? R.color.neighbourhood_deal_label_red : R.color.neighbourhood_deal_floor_text);
            // A zero rate also takes the lower chip and the floor text color, but in that case the
            // chip and the percentage are hidden below.
            chipDrawable = priceRateGreaterThanZero
                    ? AppCompatResources.getDrawable(chipIcon.getContext(), R.drawable.ic_chip_higher)
                    : AppCompatResources.getDrawable(chipIcon.getContext(), R.drawable.ic_chip_lower);
            percentageString = String.format(this.percentageText.getResources().getString(R.string.neighbourhood_detail_percentage),
                    priceRateAbs);
            priceNoteVisibility = priceNoteNotBlank ? View.VISIBLE : View.GONE;
            parkingTextVisibility = parkingTextNotBlank ? View.VISIBLE : View.GONE;
            dealNoteVisibility = dealNoteNotBlank ? View.VISIBLE : View.GONE;
        }
        else {
            regAreaString = null;
            chipDrawable = null;
            historyParkingText = null;
            buildingAgeString = null;
            historyPriceNote = null;
            historyDate = null;
            historyUnitPriceNote = null;
            unitPriceString = null;
            percentageString = null;
            priceString = null;
            historyContractRecord = null;
            dealNoteVisibility = 0;
            priceNoteVisibility = 0;
            unitPriceNoteVisibility = 0;
            parkingTextVisibility = 0;
            percentageColor = 0;
            historyPriceRate = 0.0;
            priceRateGreaterThanZero = false;
        }

        // the rate chip and percentage are shown for any non-zero price rate
        boolean priceRateNonZero = (dirtyFlags & 0x800L) != 0L && historyPriceRate < 0.0;
        long bindingDirtyFlags = dirtyFlags & 0x5L;
        int priceRateVisibility;
        // A rate of 0.0 sets 0x800 but fails both the < 0 and > 0 tests, so the chip and the
        // percentage are GONE. A rate of -1.2 passes the first test and 1.2 passes the second.
        if (bindingDirtyFlags != 0L) {
            if (priceRateGreaterThanZero) {
                priceRateNonZero = true;
            }
            if (bindingDirtyFlags != 0L) {
                if (priceRateNonZero) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            priceRateVisibility = priceRateNonZero ? View.VISIBLE : View.GONE;
        }
        else {
            priceRateVisibility = 0;
        }

        // The listener is attached only on a full refresh and stays in place across later rebinds.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.dealNoteLayout.setOnClickListener(mCallback4);
        }
        // unitPriceText and priceText show the notes here, while unitPriceValueText and
        // priceValueText carry the numbers.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.dealNoteLayout.setVisibility(dealNoteVisibility);
            ViewBindingAdapter.setBackground(this.chipIcon, chipDrawable);
            this.chipIcon.setVisibility(priceRateVisibility);
            TextViewBindingAdapter.setText(this.unitPriceText, historyUnitPriceNote);
            this.unitPriceText.setVisibility(unitPriceNoteVisibility);
            TextViewBindingAdapter.setText(this.priceText, historyPriceNote);
            this.priceText.setVisibility(priceNoteVisibility);
            TextViewBindingAdapter.setText(this.parkingText, historyParkingText);
            this.parkingText.setVisibility(parkingTextVisibility);
            TextViewBindingAdapter.setText(this.buildingAgeText, buildingAgeString);
            TextViewBindingAdapter.setText(this.dateText, historyDate);
            TextViewBindingAdapter.setText(this.regAreaText, regAreaString);
            TextViewBindingAdapter.setText(this.priceValueText, priceString);
            TextViewBindingAdapter.setText(this.percentageText, percentageString);
            this.percentageText.setTextColor(percentageColor);
            this.percentageText.setVisibility(priceRateVisibility);
            TextViewBindingAdapter.setText(this.contractRecordText, historyContractRecord);
            TextViewBindingAdapter.setText(this.unitPriceValueText, unitPriceString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        CommunityDoorplateDealHistory history = mHistory;
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.postEvent(10017, history);
        }
    }
}
