/*
 * Fills a community trade info card from a trade results object and wires its deal-note click to
 * the detail view model. The setters store the results or the view model, set a dirty bit and
 * request a rebind. executeBindings later reads those bits, derives strings, colors, drawables and
 * visibilities, and writes only the views tied to the inputs that changed. Bit 0x1 tracks the
 * results, 0x2 the view model and 0x4 a full refresh. Higher bits record which branch each
 * condition took, so only the strings that are needed get formatted. Zero or blank values are
 * replaced by placeholder strings rather than left empty.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResults;

import org.apache.commons.lang3.StringUtils;

public class CommunityTradeInfoBindingImpl extends CommunityTradeInfoBinding implements ClickCallbackHelper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are found by id rather than by binding tag to their slots in
        // the 25-entry bindings array. Slots 17 to 24 hold the label and level views, which are
        // passed to the base class but never written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_upper_level, 17);
        sViewsWithIds.put(R.id.textView_price_label, 18);
        sViewsWithIds.put(R.id.textView_unit_price_label, 19);
        sViewsWithIds.put(R.id.textView_reg_area_label, 20);
        sViewsWithIds.put(R.id.view_under_level, 21);
        sViewsWithIds.put(R.id.textView_building_type_label, 22);
        sViewsWithIds.put(R.id.textView_floor_label, 23);
        sViewsWithIds.put(R.id.textView_building_age_label, 24);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * 0x4. The first pass therefore binds everything derived from the results and the view model,
     * and also attaches the click listener.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single listener with source id 1. It is attached to dealNoteLayout only when bit 0x4 is
     * set, and it routes taps back to _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings collects the 25 views of the inflated layout into an array indexed the way the
     * second constructor expects.
     */
    public CommunityTradeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public CommunityTradeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the base class in the order its constructor declares. Each cast
        // throws ClassCastException if the view in a slot has a different type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[17]
            );
        // Clears the tags that were used to locate each bound view.
        this.dealTypeIcon.setTag(null);
        this.dealNoteIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.tradeInfoLayout.setTag(null);
        this.dealNoteLayout.setTag(null);
        this.addressText.setTag(null);
        this.buildingAgeText.setTag(null);
        this.buildingTypeText.setTag(null);
        this.dateText.setTag(null);
        this.tradeTypeText.setTag(null);
        this.floorText.setTag(null);
        this.priceText.setTag(null);
        this.priceNoteText.setTag(null);
        this.regAreaText.setTag(null);
        this.regAreaNoteText.setTag(null);
        this.unitPriceText.setTag(null);
        this.unitPriceNoteText.setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        mCallback1 = new ClickCallbackHelper(this, 1);
        // Schedules the first full bind. This must come after mCallback1 is created, because the
        // 0x4 pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them, so pending 0x1 or 0x2 bits are dropped.
        // 0x4 alone still matches both the 0x5 and 0x6 masks used in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use.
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
        // Id 6 is the id that setResults passes to notifyPropertyChanged, and 18 is the one
        // setViewModel passes. Any other id returns false so the caller knows this layout has no
        // such variable.
        if (6 == variableId) {
            setResults((CommunityTradeInfoResults) variable);
        }
        else if (18 == variableId) {
            setViewModel((CommunityDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any call, even with null or the same object, sets 0x1 and schedules a rewrite of every
     * results-driven view.
     */
    public void setResults(@Nullable CommunityTradeInfoResults Results) {
        this.mResults = Results;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * A view model change (bit 0x2) only re-runs observeWidth. The click handler reads mViewModel
     * at tap time, so it needs no rebind.
     */
    public void setViewModel(@Nullable CommunityDetailViewModel ViewModel) {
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
        // Takes the flags and clears them under the lock. A setter called during this pass then
        // sets fresh bits and schedules another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the fields into locals so the whole pass works with one consistent pair, even if
        // a setter runs meanwhile.
        CommunityTradeInfoResults results = mResults;
        CommunityDetailViewModel viewModel = mViewModel;
        double resultsUnitPrice = 0.0;
        long resultsDirtyFlags = dirtyFlags & 0x5L;
        int resultsYear;
        double resultsPrice;
        double resultsBuildingAge;
        String resultsCaseTypeShow;
        double resultsRegArea;
        boolean yearGreaterThanZero;
        boolean priceGreaterThanZero;
        boolean buildingAgeGreaterThanZero;
        boolean caseTypeShowNotBlank;
        boolean regAreaGreaterThanZero;
        int dealNoteVisibility;
        int dealTypeVisibility;
        Drawable dealTypeDrawable;
        String tradeTypeString;
        int tradeTypeColor;
        boolean unitPriceGreaterThanZero;
        String resultsPriceNote;
        String resultsRegAreaNote;
        String resultsAddress;
        String resultsUnitPriceNote;

        if (resultsDirtyFlags != 0L) {
            String resultsDealNote;
            String resultsDealType;
            // A null results object is treated like an empty record: all zeros and nulls. These
            // later become placeholder strings, a hidden date and hidden deal-type views.
            if (results != null) {
                resultsUnitPriceNote = results.getUnitPriceNote();
                resultsYear = results.getYear();
                resultsPriceNote = results.getPriceNote();
                resultsDealNote = results.getDealNote();
                resultsRegAreaNote = results.getRegAreaNote();
                resultsDealType = results.getDealType();
                resultsPrice = results.getPrice();
                resultsBuildingAge = results.getBuildingAge();
                resultsCaseTypeShow = results.getCaseTypeShow();
                resultsAddress = results.getAddress();
                resultsRegArea = results.getRegArea();
                resultsUnitPrice = results.getUnitPrice();
            }
            else {
                resultsPrice = 0.0;
                resultsBuildingAge = 0.0;
                resultsRegArea = 0.0;
                resultsUnitPrice = 0.0;
                resultsUnitPriceNote = null;
                resultsYear = 0;
                resultsPriceNote = null;
                resultsDealNote = null;
                resultsRegAreaNote = null;
                resultsDealType = null;
                resultsCaseTypeShow = null;
                resultsAddress = null;
            }

            // Each test is kept because later steps use it to choose between a formatted value and
            // a placeholder.
            yearGreaterThanZero = resultsYear > 0;
            boolean dealNoteNotBlank = StringUtils.isNotBlank(resultsDealNote);
            boolean dealTypeNotBlank = StringUtils.isNotBlank(resultsDealType);
            priceGreaterThanZero = resultsPrice > 0.0;
            buildingAgeGreaterThanZero = resultsBuildingAge > 0.0;
            caseTypeShowNotBlank = StringUtils.isNotBlank(resultsCaseTypeShow);
            regAreaGreaterThanZero = resultsRegArea > 0.0;
            unitPriceGreaterThanZero = resultsUnitPrice > 0.0;

            // remember which branch each condition took so the dependent values below are computed
            if (resultsDirtyFlags != 0L) {
                if (yearGreaterThanZero) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (dealNoteNotBlank) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (dealTypeNotBlank) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (priceGreaterThanZero) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (buildingAgeGreaterThanZero) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (caseTypeShowNotBlank) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (regAreaGreaterThanZero) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (unitPriceGreaterThanZero) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // deal type "1" is a SyvaTix trade, anything else a government record
            boolean isSyvaTixDeal = resultsDealType != null && resultsDealType.equals("1");
            // The trade type chooses three values together: the icon, the label text and the text
            // color.
            if ((dirtyFlags & 0x5L) != 0L) {
                if (isSyvaTixDeal) {
                    dirtyFlags |= 0x40L | 0x100L | 0x100000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x80L | 0x80000L;
                }
            }
            // A deal note that is null, "" or "  " is blank, so the deal-note icon is GONE. Deal
            // type "2" shows the government icon, label and color. A null deal type hides both the
            // icon and the label.
            dealNoteVisibility = dealNoteNotBlank ? View.VISIBLE : View.GONE;
            dealTypeVisibility = dealTypeNotBlank ? View.VISIBLE : View.GONE;
            // Resolves each resource with the context of the view it ends up on.
            dealTypeDrawable = AppCompatResources.getDrawable(dealTypeIcon.getContext(),
                    isSyvaTixDeal ? R.drawable.ic_trade_hf : R.drawable.ic_trade_gov);
            tradeTypeString = tradeTypeText.getResources()
                    .getString(isSyvaTixDeal ? R.string.community_trade_house_fun : R.string.community_trade_government);
            tradeTypeColor = ViewDataBinding.getColorFromResource(tradeTypeText,
                    isSyvaTixDeal ? R.color.community_trade_house_fun_buy_text : R.color.community_trade_government_text);
        }
        else {
            // Without the results bit none of the results-driven views are written below, so these
            // defaults never reach the screen.
            resultsPrice = 0.0;
            resultsBuildingAge = 0.0;
            resultsRegArea = 0.0;
            dealTypeDrawable = null;
            tradeTypeString = null;
            resultsUnitPriceNote = null;
            resultsYear = 0;
            tradeTypeColor = 0;
            dealNoteVisibility = 0;
            dealTypeVisibility = 0;
            unitPriceGreaterThanZero = false;
            resultsCaseTypeShow = null;
            yearGreaterThanZero = false;
            priceGreaterThanZero = false;
            buildingAgeGreaterThanZero = false;
            caseTypeShowNotBlank = false;
            regAreaGreaterThanZero = false;
            resultsPriceNote = null;
            resultsRegAreaNote = null;
            resultsAddress = null;
        }

        String unitPriceString;
        // The unit price is formatted only when it is above zero (0x10000 set). A unit price of 0
        // leaves null here, and the no-price placeholder replaces it further down.
        if ((dirtyFlags & 0x10000L) != 0L) {
            unitPriceString = String.format(unitPriceText.getResources().getString(R.string.community_trade_unit_price), resultsUnitPrice);
        }
        else {
            unitPriceString = null;
        }

        boolean dateVisible;
        int resultsMonth;
        // The month is read only when the year is positive, so with year 0 the date stays hidden
        // whatever the month is.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (results != null) {
                resultsMonth = results.getMonth();
            }
            else {
                resultsMonth = 0;
            }
            dateVisible = resultsMonth > 0;
        }
        else {
            resultsMonth = 0;
            dateVisible = false;
        }

        // String.valueOf on a double, so an age of 15.0 gives "15.0". Zero or negative ages get
        // the no-value placeholder further down.
        String buildingAgeString = (dirtyFlags & 0x40000L) != 0L ? String.valueOf(resultsBuildingAge) : null;

        String regAreaString;
        if ((dirtyFlags & 0x1000L) != 0L) {
            regAreaString = String.format(regAreaText.getResources()
                    .getString(R.string.area_text_house_detail_layout_and_ground_total_ground), resultsRegArea);
        }
        else {
            regAreaString = null;
        }

        long bindingDirtyFlags = dirtyFlags & 0x5L;
        // A case type that is null or "  " shows the no-value text; otherwise the case type is
        // shown as given.
        String buildingTypeString = bindingDirtyFlags != 0L
                ? (!caseTypeShowNotBlank ? buildingTypeText.getResources().getString(R.string.community_trade_no_value) : resultsCaseTypeShow)
                : null;

        String priceString;
        // The price is passed through PriceFormatter.formatPrice, and that text is placed into the
        // million-unit template. Zero or negative prices get the no-price text below instead.
        if ((dirtyFlags & 0x4000L) != 0L) {
            String formattedPrice = PriceFormatter.formatPrice(resultsPrice);
            priceString = String.format(priceText.getResources().getString(R.string.house_detail_string_price_million_unit), formattedPrice);
        }
        else {
            priceString = null;
        }

        int dateVisibility;
        // Placeholders are chosen here, and only when the results changed. They override the nulls
        // left by the formatting steps that were skipped above.
        if (bindingDirtyFlags != 0L) {
            if (!regAreaGreaterThanZero) {
                regAreaString = regAreaText.getResources().getString(R.string.community_trade_no_reg_area_value);
            }
            if (!priceGreaterThanZero) {
                priceString = priceText.getResources().getString(R.string.community_trade_no_price_value);
            }
            if (!unitPriceGreaterThanZero) {
                unitPriceString = unitPriceText.getResources().getString(R.string.community_trade_no_price_value);
            }
            if (!buildingAgeGreaterThanZero) {
                buildingAgeString = buildingAgeText.getResources().getString(R.string.community_trade_no_value);
            }
            // the date is only shown when both year and month are known
            if (!yearGreaterThanZero) {
                dateVisible = false;
            }
            if (bindingDirtyFlags != 0L) {
                if (dateVisible) {
                    dirtyFlags |= 0x10L | 0x400L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x200L;
                }
            }
            dateVisibility = dateVisible ? View.VISIBLE : View.GONE;
        }
        else {
            priceString = null;
            regAreaString = null;
            buildingAgeString = null;
            dateVisibility = 0;
            unitPriceString = null;
            dateVisible = false;
        }

        String dateString;
        // Bit 0x400 implies that both year and month are positive. The date template receives the
        // year and then the month as integers.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (results != null) {
                resultsMonth = results.getMonth();
            }
            dateString = String.format(dateText.getResources().getString(R.string.community_detail_date), resultsYear, resultsMonth);
        }
        else {
            dateString = null;
        }
        long resultsBindingFlags = dirtyFlags & 0x5L;
        if (resultsBindingFlags != 0L) {
            // A hidden date still gets an empty string, so text from an earlier bind does not
            // remain in dateText.
            if (!dateVisible) {
                dateString = "";
            }
        }
        else {
            dateString = null;
        }

        if (resultsBindingFlags != 0L) {
            // All results-driven views are written together. tradeTypeText shares the deal-type
            // visibility, so the icon and the label hide together when the deal type is blank.
            ImageViewBindingAdapter.setImageDrawable(this.dealTypeIcon, dealTypeDrawable);
            this.dealTypeIcon.setVisibility(dealTypeVisibility);
            this.dealNoteIcon.setVisibility(dealNoteVisibility);
            TextViewBindingAdapter.setText(this.addressText, resultsAddress);
            TextViewBindingAdapter.setText(this.buildingAgeText, buildingAgeString);
            TextViewBindingAdapter.setText(this.buildingTypeText, buildingTypeString);
            TextViewBindingAdapter.setText(this.dateText, dateString);
            this.dateText.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.tradeTypeText, tradeTypeString);
            this.tradeTypeText.setTextColor(tradeTypeColor);
            this.tradeTypeText.setVisibility(dealTypeVisibility);
            // The floor text is delegated to bindTradeFloor with the whole results object, which
            // may be null.
            ViewBindingAdapters.bindTradeFloor(this.floorText, results);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.priceNoteText, resultsPriceNote);
            TextViewBindingAdapter.setText(this.regAreaText, regAreaString);
            TextViewBindingAdapter.setText(this.regAreaNoteText, resultsRegAreaNote);
            TextViewBindingAdapter.setText(this.unitPriceText, unitPriceString);
            TextViewBindingAdapter.setText(this.unitPriceNoteText, resultsUnitPriceNote);
        }
        // Mask 0x6 re-runs observeWidth on a view model change or a full refresh, but not on a
        // results change.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindingAdapters.observeWidth(this.tradeInfoLayout, viewModel);
        }
        // The listener is attached only on a full refresh; later changes to the results or the
        // view model leave it in place.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.dealNoteLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        CommunityTradeInfoResults results = mResults;
        CommunityDetailViewModel viewModel = mViewModel;
        if (viewModel != null && results != null) {
            viewModel.showNotePopup(results.getDealNote(), unitPriceText);
        }
    }
}
