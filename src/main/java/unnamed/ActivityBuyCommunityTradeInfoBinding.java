/*
 * Binds a RecyclerView to the view model's trade list LiveData and to the activity that serves as
 * its load-more target. Each change source sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits atomically, then rebuilds the list when trades, view
 * model or full refresh changed, and rewires load-more when the activity or full refresh changed.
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
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityTradeInfoActivity;

import java.util.List;

/**
 * Binding of activity_buy_community_trade_info: the toolbar and the list of a community's trades,
 * ending with a loading row while more remain; the list asks the activity for the next page when
 * scrolled to its end.
 * mDirtyFlags bits are 0x1 trades, 0x2 view model, 0x4 activity and 0x8 full refresh.
 */
public class ActivityBuyCommunityTradeInfoBinding extends ViewDataBinding {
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
    public CommunityDetailViewModel mViewModel;
    @Nullable
    public BuyCommunityTradeInfoActivity mActivity;
    /**
     * Holds -1 until the constructor body runs invalidateAll, which replaces it with 0x8 so the
     * first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public ActivityBuyCommunityTradeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root at 0, the list at 1, and the toolbar at 2 located by its
        // id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBuyCommunityTradeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, the trade LiveData kept at slot 0.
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
        // Any id other than 18 returns false, which tells the caller this binding did not take the
        // variable.
        if (18 == variableId) {
            setViewModel((CommunityDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CommunityDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // setActivity has no matching notify call; only the view model change is announced to
        // property observers.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setActivity(@Nullable BuyCommunityTradeInfoActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id is rejected and leaves the flags unchanged.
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
            // Reading and zeroing together under the lock keeps bits set by concurrent setters
            // from being lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommunityDetailViewModel viewModel = mViewModel;
        List trades = null;
        // Mask 0xb is 0x8 | 0x2 | 0x1. A trade update alone gives 0x1, which passes this check but
        // not the 0xc check below.
        if ((dirtyFlags & 0xbL) != 0L) {
            LiveData tradesLive = viewModel != null ? viewModel.getTradeInfoList() : null;
            // Swaps the slot-0 observation to the current LiveData, or to null when there is no
            // view model, so the list tracks only the view model now set.
            updateLiveDataRegistration(0, tradesLive);
            if (tradesLive != null) {
                trades = (List) tradesLive.getValue();
            }
            ViewBindingAdapters.bindRecyclerItems(this.recyclerView, trades, viewModel, 0,
                    RecyclerView.VERTICAL, false);
        }
        // Mask 0xc is 0x8 | 0x4, so only a new activity or a full refresh rebinds load-more.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdapters.bindLoadMore(this.recyclerView, mActivity);
        }
    }
}
