/*
 * Binds one house reservation recommendation to a list row's views and sends the row's two clicks
 * back to the view model. Setters and the observed page mode record what changed as bits in
 * mDirtyFlags: 1 for the page mode, 2 for the recommendation, 4 for the view model and 8 for a
 * full refresh. executeBindings takes and clears those bits, works out strings, drawables and
 * visibilities, and then writes only the view groups whose bits are set. Clicks come back through
 * the two PositionClickListener instances into onItemClick, which reads the current fields at
 * click time.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommendObject;

public class HouseReservationItemBinding extends HouseReservationItemBindingBase
        implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // the cover layout at 12 and the divider at 13, which match the casts in the constructor.
        viewsWithIds.put(R.id.layout_cover, 12);
        viewsWithIds.put(R.id.view_divider, 13);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 8 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView reserveStatusText;
    @Nullable
    public final View.OnClickListener rootClickListener;
    @Nullable
    public final View.OnClickListener buttonClickListener;

    public HouseReservationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds)
        );
    }

    public HouseReservationItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; only slot 0, the view
        // model's page mode, is used.
        super(bindingComponent, root, 1,
                (ImageView) bindings[11],
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (View) bindings[13]);
        // Clears the tag each bound view carried so that mapBindings could find it; the root view
        // gets its own tag from setRootTag.
        this.selectImage.setTag(null);
        this.reserveStatusImage.setTag(null);
        this.coverImage.setTag(null);
        this.statusLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reserveStatusText = (TextView) bindings[4];
        this.reserveStatusText.setTag(null);
        this.addressText.setTag(null);
        this.caseNameText.setTag(null);
        this.lastPriceText.setTag(null);
        this.priceText.setTag(null);
        this.patternText.setTag(null);
        this.areaText.setTag(null);
        setRootTag(root);
        // Positions 1 and 2 are the values onItemClick switches on: 1 for a tap on the whole row
        // and 2 for a tap on the select image.
        rootClickListener = new PositionClickListener(this, 1);
        buttonClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the value instead of OR-ing it is enough, because 8 falls inside both
            // recompute masks, 0xa and 0xd, and on its own it turns on the listener and
            // strike-through setup.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including one set by the page mode observer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6 and 18 are the recommendation and view model variables; any other id is ignored
        // and reported with false.
        boolean variableSet = true;
        if (6 == variableId) {
            setRecommendObject((HouseReservationRecommendObject) variable);
        }
        else if (18 == variableId) {
            setViewModel((HouseReserveRecommendationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommendObject(@Nullable
                                   HouseReservationRecommendObject recommendObject) {
        // The field is stored before the bit is set, so the pass triggered by requestRebind sees
        // the new object; bit 2 recomputes every text and drawable but not the visibilities.
        this.recommendObject = recommendObject;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable
                             HouseReserveRecommendationViewModel viewModel) {
        // Bit 4 only drives the 0xd group: it re-registers the page mode observer for the new view
        // model and recomputes the two visibilities.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the page mode registered in executeBindings; for any other id the
        // method returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged(((ObservableField<Integer>) object), fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(ObservableField<Integer> viewModelMode, int fieldId) {
        // Only field id 0 marks the page mode dirty; notifications with other ids return false and
        // leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep one pass consistent even if a setter replaces a field partway through.
        HouseReservationRecommendObject recommendObject = this.recommendObject;
        HouseReserveRecommendationViewModel viewModel = this.viewModel;
        String caseName;
        String patternShow;
        String address;
        String coverPicture;
        double regArea;
        boolean regAreaIsNothing;
        String reserveStatus;
        Drawable reserveStatusBackground;
        Drawable selectBackground;
        String lastPriceString;
        int lastPriceVisibility;
        String priceString;

        if ((dirtyFlags & 0xaL) != 0L) {
            boolean reserveSuccess;
            double lastPrice;
            boolean selected;
            double price;
            // With no recommendation, every value falls back to null, false or 0.0. The texts
            // clear, and the failure status and unselected drawables show. Because 0.0 is not -1,
            // both the area and the last price are still shown, formatted from 0.0.
            if (recommendObject != null) {
                caseName = recommendObject.getCaseName();
                patternShow = recommendObject.getPatternShow();
                reserveSuccess = recommendObject.isReserveSuccess();
                address = recommendObject.getAddress();
                coverPicture = recommendObject.getCoverPicture();
                regArea = recommendObject.getRegArea();
                lastPrice = recommendObject.getLastPrice();
                selected = recommendObject.isSelected();
                price = recommendObject.getPrice();
            } else {
                caseName = null;
                patternShow = null;
                address = null;
                coverPicture = null;
                reserveSuccess = false;
                regArea = 0.0;
                lastPrice = 0.0;
                selected = false;
                price = 0.0;
            }
            // Bits set here go only into the local copy of the flags, so they shape this pass and
            // never reach mDirtyFlags.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (reserveSuccess) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // The status text and the status icon both follow reserveSuccess: true picks the
            // success string and appointment icon, false picks the failure string and fail icon.
            reserveStatus = reserveSuccess
                    ? reserveStatusText.getResources().getString(R.string.house_reserve_successful)
                    : reserveStatusText.getResources().getString(R.string.house_reserve_failure);
            reserveStatusBackground = reserveSuccess
                    ? AppCompatResources.getDrawable(reserveStatusImage.getContext(), R.drawable.appointment)
                    : AppCompatResources.getDrawable(reserveStatusImage.getContext(), R.drawable.appointment_fail);
            // -1 marks a missing value
            regAreaIsNothing = regArea == -1.0;
            // Formatting happens before the -1 check, so a missing last price is still formatted
            // and set as text even though the view is then hidden.
            lastPriceString = PriceFormatter.format(lastPrice);
            boolean hasLastPrice = lastPrice != -1.0;
            selectBackground = selected
                    ? AppCompatResources.getDrawable(selectImage.getContext(), R.drawable.select_on)
                    : AppCompatResources.getDrawable(selectImage.getContext(), R.drawable.select_off);
            priceString = PriceFormatter.format(price);
            if ((dirtyFlags & 0xaL) != 0L) {
                // A present area sets 0x4000, which later lets the square-feet string be built; an
                // area of -1 sets 0x8000 instead.
                if (regAreaIsNothing) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (hasLastPrice) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Both prices go through the same million-unit string resource, with the formatted
            // number as its argument.
            lastPriceString = lastPriceText.getResources().getString(R.string.house_detail_string_price_million_unit, lastPriceString);
            // Example: a lastPrice of -1.0 makes hasLastPrice false, so the last price is hidden
            // with GONE; any other value, including 0.0, shows it.
            lastPriceVisibility = hasLastPrice ? View.VISIBLE : View.GONE;
            priceString = priceText.getResources().getString(R.string.house_detail_string_price_million_unit, priceString);
        } else {
            // When neither bit 2 nor bit 8 is set, these defaults never reach the views, because
            // every write below that uses them is gated by the same 0xa mask.
            caseName = null;
            patternShow = null;
            address = null;
            coverPicture = null;
            regArea = 0.0;
            regAreaIsNothing = false;
            reserveStatus = null;
            reserveStatusBackground = null;
            selectBackground = null;
            lastPriceString = null;
            lastPriceVisibility = 0;
            priceString = null;
        }

        int selectVisibility;
        int statusVisibility;
        // The 0xd mask covers bits 1, 4 and 8: a page mode change, a new view model or a full
        // refresh.
        if ((dirtyFlags & 0xdL) != 0L) {
            ObservableField<Integer> mode = (viewModel != null) ? viewModel.pageMode : null;
            // Registering on every pass moves the observer to the current view model's page mode,
            // so a replaced view model stops driving this row; a null mode leaves slot 0 with
            // nothing to observe.
            updateRegistration(0, mode);
            // safeUnbox turns a missing view model, mode field or value into 0, so such rows fall
            // into select mode.
            int modeValue = ViewDataBinding.safeUnbox(mode != null ? mode.get() : null);
            // mode 0 shows the select image, mode 1 shows the status layout
            boolean isSelectMode = modeValue == 0;
            boolean isStatusMode = modeValue == 1;
            if ((dirtyFlags & 0xdL) != 0L) {
                if (isSelectMode) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (isStatusMode) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: mode 1 hides the select image and shows the status layout, while a mode of
            // 2 hides both.
            selectVisibility = isSelectMode ? View.VISIBLE : View.GONE;
            statusVisibility = isStatusMode ? View.VISIBLE : View.GONE;
        } else {
            selectVisibility = 0;
            statusVisibility = 0;
        }

        String regAreaStringSquare = null;
        // Example: a regArea of 35.5 becomes "35.5" through String.valueOf and is placed into the
        // square-feet resource with String.format.
        if ((dirtyFlags & 0x4000L) != 0L) {
            String regAreaString = String.valueOf(regArea);
            regAreaStringSquare = String.format(areaText.getResources().getString(R.string.house_detail_square_feet), regAreaString);
        }
        // An area of -1 shows the no-square resource text instead; outside the 0xa group the text
        // is left unchanged.
        String areaString = (dirtyFlags & 0xaL) != 0L
                ? (regAreaIsNothing ? areaText.getResources().getString(R.string.community_no_house_square) : regAreaStringSquare)
                : null;

        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindingAdapter.setBackground(this.selectImage, selectBackground);
            ViewBindingAdapter.setBackground(this.reserveStatusImage, reserveStatusBackground);
            // The cover is loaded from the cover picture value, with the default list image passed
            // as the fallback drawable.
            ViewBindingAdapters.loadImageOrDefault(this.coverImage, coverPicture, AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.list_default_img));
            TextViewBindingAdapter.setText(this.reserveStatusText, reserveStatus);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.caseNameText, caseName);
            TextViewBindingAdapter.setText(this.lastPriceText, lastPriceString);
            this.lastPriceText.setVisibility(lastPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.patternText, patternShow);
            TextViewBindingAdapter.setText(this.areaText, areaString);
        }
        // Only a full refresh (bit 8) sets the click listeners and the strike-through, so ordinary
        // data changes do not install them again.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.selectImage.setOnClickListener(buttonClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
            ViewBindingAdapters.applyStrikeThrough(this.lastPriceText, true);
        }
        // Visibilities come from the 0xd group, so an update to the recommendation alone does not
        // touch them.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.selectImage.setVisibility(selectVisibility);
            this.statusLayout.setVisibility(statusVisibility);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // The fields are read at click time, so a click reports whatever recommendation and view
        // model are bound now, and the recommendation passed on can be null.
        HouseReservationRecommendObject recommendObject = this.recommendObject;
        HouseReserveRecommendationViewModel viewModel = this.viewModel;

        // With no view model a click does nothing; positions other than 1 and 2 are ignored.
        switch(position) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onItemClicked(recommendObject);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onSelectClicked(recommendObject);
                }
                break;
            }
        }
    }
}
