package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.syvatix.buyapp.model.gson.buy.houses.HouseInformation;
import java.util.List;

/**
 * Implementation of ViewMoreInformationBinding: lists the view model's house information rows (local
 * field 0) in the recycler.
 */
public class ViewMoreHouseInformationBinding extends ViewMoreInformationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** Bits: 1 observed field, 2 view model, 4 full rebind. */
    public long mDirtyFlags = -1L;

    public ViewMoreHouseInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    public ViewMoreHouseInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DetailViewMoreViewModel viewModel) {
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
            setViewModel((DetailViewMoreViewModel) variable);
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
            mDirtyFlags = 0;
        }
        DetailViewMoreViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<List<HouseInformation>> rows = viewModel != null ? viewModel.getHouseInformationList() : null;
            updateLiveDataRegistration(0, rows);
            if (viewModel != null) {
                ViewBindingAdapters.bindRecyclerItems(recyclerView, rows != null ? rows.getValue() : null, viewModel, 0,
                        RecyclerView.VERTICAL, false);
            }
        }
    }
}
