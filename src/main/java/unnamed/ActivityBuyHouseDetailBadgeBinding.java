/*
 * Binds the badge list screen. Setting a badge view model through setViewModel or setVariable (id
 * 18) sets bit 2. A change in that model's badges LiveData reaches onFieldChange as local field 0
 * and sets bit 1. executeBindings then re-registers the LiveData and fills the vertical
 * RecyclerView with its current list.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.Badges;

import java.util.List;

/**
 * Implementation of BuyHouseDetailBadgeBinding: lists the view model's badges (local field 0).
 */
public class ActivityBuyHouseDetailBadgeBinding extends BuyHouseDetailBadgeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar takes slot 2 of the mapped array. Slot 1, cast to RecyclerView in the
        // constructor, has no id entry in this table.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    /** Bits: 1 badges, 2 view model, 4 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivityBuyHouseDetailBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityBuyHouseDetailBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the badges LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (Toolbar) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BadgeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setViewModel((BadgeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the 0x7 mask in executeBindings, so the next pass rebinds the
            // list even when neither the model nor the badges changed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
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
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change arriving while the views
            // are bound then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BadgeViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<List<Badges>> badges = viewModel != null ? viewModel.getBadges() : null;
            // Registering on every pass keeps field 0 tied to the current model's LiveData. With a
            // null model the slot gets null, and the RecyclerView keeps whatever items it last
            // had.
            updateLiveDataRegistration(0, badges);
            if (viewModel != null) {
                ViewBindingAdapters.bindRecyclerItems(recyclerView, badges != null ? badges.getValue() : null, viewModel,
                        0, RecyclerView.VERTICAL, false);
            }
        }
    }
}
