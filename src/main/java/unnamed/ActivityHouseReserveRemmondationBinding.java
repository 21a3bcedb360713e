/*
 * Binds the reservation-recommendation screen to its view model through three observables
 * registered as local fields 0 to 2: the recommendation list, the selected count and the page
 * mode. onFieldChange turns a change of field n into bit 1 << n, while setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings runs four blocks, each masked by its own field bit plus
 * 0x18. A field change therefore redoes only its own block, and a new view model or full rebind
 * redoes all four.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommendObject;

import java.util.List;

/**
 * Implementation of HouseReserveRecommendationBinding. Observes the recommendation list (local
 * field 0), the checked count (1) and the page mode (2): the list feeds the recycler, the count
 * labels and enables the send button, and the button is shown only in page mode 0.
 */
public class ActivityHouseReserveRemmondationBinding extends HouseReserveRecommendationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /** Bits: 1 list, 2 count, 4 page mode, 8 view model, 0x10 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivityHouseReserveRemmondationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityHouseReserveRemmondationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one for each registration id 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3, (Toolbar) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HouseReserveRecommendationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setViewModel((HouseReserveRecommendationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Only fieldId 0 is accepted. Example: localFieldId 2 sets 1L << 2 = 4, which only the
        // 0x1c page-mode mask contains.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseReserveRecommendationViewModel viewModel = this.viewModel;
        // 0x19 is the list bit 1 plus the view-model bit 0x8 and the full-rebind bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<List<HouseReservationRecommendObject>> items = viewModel != null ? viewModel.getRecommendations() : null;
            updateLiveDataRegistration(0, items);
            List<HouseReservationRecommendObject> list = items != null ? items.getValue() : null;
            if (viewModel != null) {
                // Without a view model the recycler keeps its old items, though the list
                // registration above is still cleared.
                ViewBindingAdapters.bindRecyclerItems(recyclerView, list, viewModel, 0, RecyclerView.VERTICAL, false);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Integer> count = viewModel != null ? viewModel.getSelectedCount() : null;
            updateLiveDataRegistration(1, count);
            // safeUnbox turns a missing count into 0, so before the first value the label reads 0
            // and the button is disabled.
            int selected = ViewDataBinding.safeUnbox(count != null ? count.getValue() : null);
            sendButton.setText(sendButton.getResources().getString(R.string.house_reservation_recommend_send, selected));
            sendButton.setEnabled(selected > 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Integer> mode = viewModel != null ? viewModel.pageMode : null;
            updateRegistration(2, mode);
            int pageMode = ViewDataBinding.safeUnbox(mode != null ? mode.get() : null);
            // Example: mode 1 hides the button; a missing mode unboxes to 0 and shows it.
            sendButton.setVisibility(pageMode == 0 ? View.VISIBLE : View.GONE);
        }
        // Only a new view model or a full rebind reaches here, so field changes never replace the
        // listener.
        if ((dirtyFlags & 0x18L) != 0) {
            // Captures the local viewModel, so the tap goes to the view model bound in this pass
            // and does nothing if that was null.
            sendButton.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.send();
                }
            });
        }
    }
}
