/*
 * Shows the history presenter's row list and empty flag, both LiveData, and picks the empty text
 * from the history mode. Setters and LiveData changes set dirty bits and ask for a rebind.
 * executeBindings re-registers the two LiveData on every pass, then updates only the views whose
 * bits are set.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.HouseAndCommunityCommonObject;

import java.util.List;

/**
 * Binds fragment_buy_history_list: the presenter's rows, and an empty text naming houses (mode 3)
 * or communities while there are none.
 * Dirty bits: 0x1 rows, 0x2 empty, 0x4 view model, 0x8 mode, 0x10 full rebind.
 */
public class FragmentBuyHistoryListBindingImpl extends FragmentBuyHistoryListBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public FragmentBuyHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the list, 2 the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public FragmentBuyHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 rows, 1 empty flag.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1], (TextView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        historyList.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HistoryItemPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 18 is the view-model id that setVariable also dispatches on, as 11 is for the mode, so
        // the setters and setVariable must agree.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setHistoryMode(int historyMode) {
        this.historyMode = historyMode;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change marked while binding
            // runs is kept for the next pass rather than lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        HistoryItemPresenter viewModel = this.viewModel;
        LiveData<List<HouseAndCommunityCommonObject>> itemsLive = viewModel != null ? viewModel.getItems() : null;
        LiveData<Boolean> emptyLive = viewModel != null ? viewModel.getEmpty() : null;
        // Registering on every pass moves observation to a new presenter's LiveData, or drops it
        // when the presenter is null.
        updateLiveDataRegistration(0, itemsLive);
        updateLiveDataRegistration(1, emptyLive);

        // 0x15 is rows, view model and full rebind; a changed empty flag alone (0x2) does not
        // rebind the rows.
        if ((flags & 0x15L) != 0) {
            ViewBindingAdapters.bindRecyclerItems(historyList, itemsLive != null ? itemsLive.getValue() : null, viewModel, 0, 1, true);
        }
        if ((flags & 0x16L) != 0) {
            // safeUnbox turns a missing value into false, so with no presenter the list shows and
            // the empty text hides.
            boolean empty = safeUnbox(emptyLive != null ? emptyLive.getValue() : null);
            emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
            historyList.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if ((flags & 0x18L) != 0) {
            // Mode 3 picks the house text; any other value, including 0 from a null setVariable
            // argument, picks the community text.
            emptyText.setText(historyMode == 3 ? R.string.history_empty_house : R.string.history_empty_community);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (field id 0) of slot 0 or 1 count; for slot 1 the shift gives
        // 0x2, the empty bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= (1L << localFieldId);
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setViewModel((HistoryItemPresenter) variable);
        } else if (11 == variableId) {
            setHistoryMode(variable == null ? 0 : (Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
