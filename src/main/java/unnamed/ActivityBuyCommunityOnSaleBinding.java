/*
 * Keeps a RecyclerView in step with the view model's houses LiveData and with the activity used as
 * its load-more target. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the same lock and reapplies only
 * the groups they touch, so a full refresh (0x8) redoes both.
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
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityOnSaleActivity;

import java.util.List;

/**
 * Binding of activity_buy_community_on_sale: the toolbar and the list of a community's houses on
 * sale, which asks the activity for the next page when scrolled to its end.
 * mDirtyFlags bits are 0x1 houses, 0x2 view model, 0x4 activity and 0x8 full refresh.
 */
public class ActivityBuyCommunityOnSaleBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    public CommunityOnSaleViewModel mViewModel;
    @Nullable
    public BuyCommunityOnSaleActivity mActivity;
    /**
     * Starts as all ones, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to the full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityBuyCommunityOnSaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root, 1 is the tagged list and 2 is the toolbar,
        // which is found through its id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBuyCommunityOnSaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 18 is accepted; any other id returns false, so the caller knows it was
        // not set here.
        if (18 == variableId) {
            setViewModel((CommunityOnSaleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CommunityOnSaleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setActivity(@Nullable BuyCommunityOnSaleActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the houses LiveData registered in executeBindings, so its changes mark only
        // the list bit.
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
            // Taking the snapshot and clearing under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommunityOnSaleViewModel viewModel = mViewModel;
        List houses = null;
        // 0xb covers houses, view model and full refresh. For example, setActivity alone leaves
        // 0x4, and 0x4 & 0xb is 0, so the list is not touched.
        if ((dirtyFlags & 0xbL) != 0L) {
            LiveData housesLive = viewModel != null ? viewModel.getHouses() : null;
            // Registers slot 0 against the current view model's LiveData, or against null when
            // there is none, so updates from a replaced view model no longer reach onFieldChange.
            updateLiveDataRegistration(0, housesLive);
            if (housesLive != null) {
                houses = (List) housesLive.getValue();
            }
            ViewBindingAdapters.bindRecyclerItems(this.recyclerView, houses, viewModel, 0,
                    RecyclerView.VERTICAL, false);
        }
        // 0xc covers activity and full refresh. setViewModel alone gives 0x2, which misses this
        // mask.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdapters.bindLoadMore(this.recyclerView, mActivity);
        }
    }
}
