/*
 * Binds one zone row to its views: pin, purpose name, a percentage text and a card around that
 * percentage. setZones stores the object, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock and refreshes
 * all four views when either bit is present. The card is shown only when the percentage is above
 * zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateBuildPartZones;

public class CommunityDoorplateZoneBinding extends ZoneItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds =
            null;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final CardView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public CommunityDoorplateZoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are collected; with no id map, only the views that carry bindings fill
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public CommunityDoorplateZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 go to the base class, and slots 0, 3 and 4 are kept here.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mPinText.setTag(null);
        this.mPurposeText.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means "rebind everything"; executeBindings checks it together with 0x1
                // through the mask 0x5.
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
        // Id 6 sets the zones and id 18 the view model; any other id returns false so the caller
        // sees it is not handled here.
        if (6 == variableId) {
            setZones((CommunityDoorplateBuildPartZones) variable);
        }
        else if (18 == variableId) {
            setViewModel((DealHistoryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setZones(@Nullable CommunityDoorplateBuildPartZones Zones) {
        this.zones = Zones;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable DealHistoryPresenter ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means bits set by a setter during this pass
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double pin = 0;
        double percentage = 0;
        String zonesPurposeName = null;
        int percentageVisibleMBoundView3 = 0;
        String percentageText = null;
        String pinText = null;
        CommunityDoorplateBuildPartZones zones = this.zones;

        if ((dirtyFlags & 0x5L) != 0) {

                // With null zones the defaults stay: pin 0 gives "0.0", the percentage text is
                // formatted from 0.0, the purpose text is null and the card is hidden.
                if (zones != null) {
                    // read zones.pin
                    pin = zones.getPin();
                    // read zones.percentage
                    percentage = zones.getPercentage();
                    // read zones.purposeName
                    zonesPurposeName = zones.getPurposeName();
                }

                pinText = String.valueOf(pin);
                // The percentage goes through the localized format string as a Double, for example
                // 12.5 fills its placeholder with 12.5.
                percentageText = String.format(mboundView4.getResources().getString(R.string.neighbourhood_detail_percentage), Double.valueOf(percentage));

                // read percentage > 0.0
                boolean percentagePositive = percentage > 0.0;
            if((dirtyFlags & 0x5L) != 0) {
                if(percentagePositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the percentage card is only shown for a positive percentage
                percentageVisibleMBoundView3 = ((percentagePositive) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A percentage of exactly 0.0 gives GONE, so the card takes no layout space.
            this.mboundView3.setVisibility(percentageVisibleMBoundView3);
            TextViewBindingAdapter.setText(this.mboundView4, percentageText);
            TextViewBindingAdapter.setText(this.mPinText, pinText);
            TextViewBindingAdapter.setText(this.mPurposeText, zonesPurposeName);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
