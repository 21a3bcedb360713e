/*
 * Abstract base for a zone row binding. It holds two text views plus the bindable zone data and
 * DealHistoryPresenter that a subclass renders. The parent keeps the observed-field table, sized
 * by localFieldCount.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateBuildPartZones;

/**
 * Abstract binding of recyclerview_neighbourhood_building_info: one purpose zone with its area and share.
 */
public abstract class ZoneItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView mPinText;

    @NonNull
    public final TextView mPurposeText;

    @Nullable
    public CommunityDoorplateBuildPartZones zones;

    @Nullable
    public DealHistoryPresenter viewModel;

    /**
     * mPinText and mPurposeText come from the subclass's mapped views, and the zone data and
     * presenter start as null until assigned.
     */
    public ZoneItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView mPinText
            , TextView mPurposeText) {
        super(bindingComponent, root, localFieldCount);
        this.mPinText = mPinText;
        this.mPurposeText = mPurposeText;
    }
}
