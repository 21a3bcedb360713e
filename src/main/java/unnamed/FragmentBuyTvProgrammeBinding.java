/*
 * Feeds the TV view model's programme list into the inherited recycler. The view-model setter and
 * changes to the observed programme LiveData set dirty bits and request a rebind. executeBindings
 * then re-registers the LiveData and rebinds the rows.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.model.gson.tv.TVProgramme;

import java.util.List;

/**
 * Binding of fragment_buy_tv_programme. Slot 0 is the root, 1 the list. It observes the view
 * model's programmes (local field 0).
 */
public class FragmentBuyTvProgrammeBinding extends TvProgrammeBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // bit 0: programmes, bit 1: view model, bit 2: invalidate all
    public long dirtyFlags = -1L;

    public FragmentBuyTvProgrammeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root, 1 the programme list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentBuyTvProgrammeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the programme LiveData.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // programmeRecyclerView and viewModel are inherited fields of TvProgrammeBinding.
        this.programmeRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 is the view-model id, the same one setViewModel announces through
        // notifyPropertyChanged.
        if (18 == variableId) {
            setViewModel((TvListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TvListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the programmes LiveData, is observed; any other slot reports no change.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Clearing under the lock keeps a bit set during the pass for the next one.
            dirtyFlags = 0;
        }
        TvListViewModel viewModel = this.viewModel;

        // 0x7 covers every bit, so any dirty state rebinds the list. With no view model the
        // LiveData is unregistered and the rows are bound with a null list.
        if ((dirty & 0x7L) != 0) {
            MutableLiveData<List<TVProgramme>> programmes = viewModel != null ? viewModel.getProgrammes() : null;
            updateLiveDataRegistration(0, programmes);
            List<TVProgramme> items = programmes != null ? programmes.getValue() : null;
            ViewBindingAdapters.bindRecyclerItems(programmeRecyclerView, items, viewModel, 0, RecyclerView.VERTICAL, false);
        }
    }
}
