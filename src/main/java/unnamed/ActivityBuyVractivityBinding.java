/*
 * Binds the house-detail screen to a HouseDetailViewModel. The setters record dirty bits and
 * request a rebind. executeBindings then takes and clears the bits under the instance lock and
 * runs only the blocks whose masks they hit. The house-detail LiveData is registered as local
 * field 0, so its changes come back through onFieldChange and redo only the button enabling.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;

/**
 * Implementation of BuyVrBinding. The buttons post 10007 (call the agent) and 10006 (reserve);
 * they are enabled once the house detail (local field 0) is there, since both need it.
 */
public class ActivityBuyVractivityBinding extends BuyVrBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Toolbar and web view are found by id rather than bound; 6 and 7 are their slots in the
        // array that the second constructor casts.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }

    /** Bits: 1 house detail, 2 view model, 4 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivityBuyVractivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityBuyVractivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration with id 0
        // in executeBindings.
        super(bindingComponent, root, 1, (Toolbar) bindings[6], (WebView) bindings[7], (LinearLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.infoLayout.setTag(null);
        this.caseInfoText.setTag(null);
        this.callButton.setTag(null);
        this.reserveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HouseDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 hits both masks, so the detail is looked up again and both listeners are
            // rebound to the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setViewModel((HouseDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Bit 1 is in the 0x7 mask but not in 0x6, so a new detail value only re-evaluates the
        // buttons' enabled state and keeps the listeners.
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
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // update sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseDetailViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<HouseForSellDetail> detail = viewModel != null ? viewModel.getHouseDetail() : null;
            updateLiveDataRegistration(0, detail);
            // Example: the LiveData exists but still holds null, so ready is false and both
            // buttons stay disabled until a value arrives and bit 1 reruns this block.
            boolean ready = detail != null && detail.getValue() != null;
            callButton.setEnabled(ready);
            reserveButton.setEnabled(ready);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The lambda captures the local viewModel, so a tap posts to the view model bound in
            // this pass; a null one makes the tap do nothing.
            callButton.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.postEvent(10007, null);
                }
            });
            reserveButton.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.postEvent(10006, null);
                }
            });
        }
    }
}
