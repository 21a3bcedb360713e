/*
 * Binds the community doorplate screen to a CommunityDoorplateViewModel. Five LiveData values are
 * observed under local ids 0 to 4, and each change sets its own bit in mDirtyFlags.
 * executeBindings then redraws only the views whose bit is set, or all of them when the view model
 * or full refresh bit is set. Clicks on the two filter buttons go back to the view model as
 * events, and the flags are read and written under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvatix.buyapp.R;

import java.util.List;

/**
 * Binding of activity_community_neighbourhood_price. The address button shows the chosen address
 * when the community has several and opens the address filter (event 10013); the doorplate button
 * opens the doorplate filter (event 10014). The tabs are the chosen doorplates, the list holds the
 * deals of the selected one, and the empty text shows when there are none.
 * mDirtyFlags bits are 0x1 selected address, 0x2 multiple addresses, 0x4 doorplates, 0x8 deals,
 * 0x10 empty, 0x20 view model and 0x40 full refresh.
 */
public class DoorplateDealsBinding extends BaseBinding {
    /**
     * Only the toolbar is looked up by id, into slot 6 of the seven slots mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    @NonNull
    public final TextView addressButton;
    @NonNull
    public final TextView doorplateButton;
    @NonNull
    public final RecyclerView recyclerViewDeals;
    @NonNull
    public final TextView emptyText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with the full
     * refresh bit 0x40.
     */
    public long mDirtyFlags = -1L;

    public DoorplateDealsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DoorplateDealsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five observed ids 0 to 4.
        super(bindingComponent, root, 5, (TabLayout) bindings[3], (Toolbar) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.addressButton = (TextView) bindings[1];
        this.addressButton.setTag(null);
        this.doorplateButton = (TextView) bindings[2];
        this.doorplateButton.setTag(null);
        this.tabLayout.setTag(null);
        this.recyclerViewDeals = (RecyclerView) bindings[4];
        this.recyclerViewDeals.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        setRootTag(root);
        // The click listeners read mViewModel when the click happens, so a view model set after
        // construction is the one that gets the event.
        this.addressButton.setOnClickListener(v -> postFilterEvent(10013));
        this.doorplateButton.setOnClickListener(v -> postFilterEvent(10014));
        invalidateAll();
    }

    private void postFilterEvent(int type) {
        CommunityDoorplateViewModel viewModel = mViewModel;
        // A click that comes before any view model is set is ignored.
        if (viewModel != null) {
            viewModel.postEvent(type, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 18 is handled, the same id that setViewModel announces. Any other id is left
        // unset and returns false.
        if (18 == variableId) {
            setViewModel((CommunityDoorplateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CommunityDoorplateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask that executeBindings checks, so a new view model makes all
            // five sources be read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 map to bits 0x1 to 0x10. For example, a change on id 3 (the deals) sets 1L <<
        // 3 = 0x8, which only the deals check with mask 0x68 picks up.
        if (localFieldId >= 0 && localFieldId < 5) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the live data under the local id and returns its value, or null.
     */
    private Object observe(int localFieldId, LiveData<?> liveData) {
        // Registering under the same id replaces whatever was observed there before, so a new view
        // model's LiveData takes over that id.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // binding sets a fresh bit and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommunityDoorplateViewModel viewModel = mViewModel;
        // Mask 0x61 is the address bit plus the view model and full refresh bits. With no view
        // model the address is null, and the button text is set to null.
        if ((dirtyFlags & 0x61L) != 0L) {
            String address = (String) observe(0, viewModel != null ? viewModel.getSelectedAddressLiveData() : null);
            TextViewBindingAdapter.setText(this.addressButton, address);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            Boolean multiple = (Boolean) observe(1, viewModel != null ? viewModel.getMultipleAddressLiveData() : null);
            this.addressButton.setVisibility(Boolean.TRUE.equals(multiple) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            List<String> doorplates = (List<String>) observe(2, viewModel != null ? viewModel.getDoorplateNosLiveData() : null);
            ViewBindingAdapters.bindTabs(this.tabLayout, doorplates);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            List deals = (List) observe(3, viewModel != null ? viewModel.getDealsLiveData() : null);
            ViewBindingAdapters.bindRecyclerItems(this.recyclerViewDeals, deals, viewModel, 0,
                    RecyclerView.VERTICAL, false);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            Boolean empty = (Boolean) observe(4, viewModel != null ? viewModel.getEmptyLiveData() : null);
            // Only an explicit true shows the view. Null counts as false, so the empty text stays
            // hidden until the view model reports true.
            this.emptyText.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE);
        }
    }
}
