/*
 * Drives a neighbourhood filter dialog: a list of filter items from a CommunityDoorplateViewModel,
 * plus a title and button row whose text and visibility depend on the doorplate type. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings takes the bits
 * and clears them under the lock, then updates only the parts those bits touch. The cancel and
 * confirm listeners read mViewModel at click time, so they act on the model set last and do
 * nothing before one is set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;

import java.util.List;

/**
 * Binding of view_neighbourhood_filter_dialog. Type 10013 lists the addresses, where a tap picks
 * one and closes the dialog; type 10014 lists the doorplates to toggle, with a cancel button that
 * restores the last confirmed choice and a confirm button that applies the new one.
 * mDirtyFlags bits are 0x1 filter items, 0x2 view model, 0x4 doorplate type and 0x8 full refresh.
 */
public class ViewNeighbourhoodFilterDialogBinding extends NeighbourhoodFilterBinding {
    @NonNull
    public final View buttonLayout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    public long mDirtyFlags = -1L;

    public ViewNeighbourhoodFilterDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views, at indexes 0 to 5: root, title, list, button row, cancel and confirm.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ViewNeighbourhoodFilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, holds the filter-item LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.buttonLayout = (View) bindings[3];
        this.buttonLayout.setTag(null);
        this.cancelButton = (TextView) bindings[4];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[5];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Cancel calls applyFilters on the view model, and confirm calls confirmDoorplates.
        this.cancelButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.applyFilters();
            }
        });
        this.confirmButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.confirmDoorplates();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-refresh bit alone. 0x8 is in both masks of executeBindings, so
            // both the list and the title part are redrawn.
            mDirtyFlags = 0x8L;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setDoorplateType(int doorplateType) {
        // Changing the type only sets 0x4, which redraws the title and button row but not the
        // list.
        this.mDoorplateType = doorplateType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommunityDoorplateViewModel viewModel = mViewModel;
        // 0xb covers items, view model or full refresh. For example, flags of 0x4 alone skip this
        // block.
        if ((dirtyFlags & 0xbL) != 0L) {
            LiveData<List<com.syvatix.buyapp.model.NeighbourhoodFilterItem>> itemsLive =
                    viewModel != null ? viewModel.getFilterItemsLiveData() : null;
            updateLiveDataRegistration(0, itemsLive);
            // The list is null when there is no model or the LiveData holds no value yet.
            List items = itemsLive != null ? itemsLive.getValue() : null;
            // The view model is passed along with the items, and the list is laid out with
            // RecyclerView.VERTICAL.
            ViewBindingAdapters.bindRecyclerItems(this.recyclerView, items, viewModel, 0,
                    RecyclerView.VERTICAL, false);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Only 10014 takes the doorplate branch. 10014 gives the doorplate title and shows the
            // buttons. 10013 or any other value gives the address title and hides the button row
            // with GONE, so it takes no space.
            boolean doorplates = mDoorplateType == 10014;
            this.titleText.setText(doorplates ? R.string.neighbourhood_filter_title_doorplate
                    : R.string.neighbourhood_filter_title_address);
            this.buttonLayout.setVisibility(doorplates ? View.VISIBLE : View.GONE);
        }
    }
}
