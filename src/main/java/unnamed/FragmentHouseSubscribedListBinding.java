/*
 * Binds the subscribed-house page, choosing by mode between the view model's sell list and its
 * notification history list, each with its own loading and empty LiveData. Setters and LiveData
 * changes set dirty bits and request a rebind. Each pass re-registers the three LiveData of the
 * current mode, then updates the empty text, visibility, paging and rows only when the bits each
 * one depends on are set.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.util.List;

/**
 * Binds fragment_house_subscribed_list. Mode 7 shows the view model's sell list with its loading
 * and empty flags, any other mode the notification history list with its own flags.
 * Dirty bits: 0x1 list, 0x2 loading, 0x4 empty, 0x8 listener, 0x10 mode, 0x20 view model,
 * 0x40 full rebind.
 */
public class FragmentHouseSubscribedListBinding extends FragmentSubscribedListBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public FragmentHouseSubscribedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 list, 2 empty layout, 3 empty text, 4 search button, 5 loading
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    public FragmentHouseSubscribedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots: 0 list, 1 loading, 2 empty.
        super(bindingComponent, root, 3, (RecyclerView) bindings[1], (LinearLayout) bindings[2],
                (TextView) bindings[3], (Button) bindings[4], (FrameLayout) bindings[5]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        houseList.setTag(null);
        emptyLayout.setTag(null);
        emptyText.setTag(null);
        searchButton.setTag(null);
        loadingLayout.setTag(null);
        setRootTag(root);
        // The empty state's button goes back to the search channel (event 4).
        searchButton.setOnClickListener(v -> {
            // The view model is read at click time, so this one listener follows later
            // setViewModel calls; with none set, the click does nothing.
            SubscribedNotificationViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.openNotificationList();
            }
        });
        // Runs after the listener is set; the first pass (0x40) sets the text, visibility, paging
        // and rows.
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable PagedListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 9, 11 and 18 are the ids setVariable dispatches on for the listener, mode and view
        // model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SubscribedNotificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Clearing under the lock keeps a bit set while binding runs for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SubscribedNotificationViewModel viewModel = this.viewModel;
        // Mode 7 selects the sell list; any other value, including 0 from a null setVariable
        // argument, selects the history list.
        boolean sellMode = mode == 7;

        // A new mode or view model changes which LiveData the views follow.
        LiveData<List<HouseForSell>> itemsLive = null;
        LiveData<Boolean> loadingLive = null;
        LiveData<Boolean> emptyLive = null;
        if (viewModel != null) {
            itemsLive = sellMode ? viewModel.getSellHouseList() : viewModel.getHistoryHouseList();
            loadingLive = sellMode ? viewModel.getLoadingSellList() : viewModel.getLoadingHistory();
            emptyLive = sellMode ? viewModel.getSellEmpty() : viewModel.getHistoryEmpty();
        }
        // Registering on every pass moves observation when the mode or view model switches; a null
        // LiveData drops the old observer.
        updateLiveDataRegistration(0, itemsLive);
        updateLiveDataRegistration(1, loadingLive);
        updateLiveDataRegistration(2, emptyLive);

        // safeUnbox makes a missing value false, so without data the list shows.
        boolean loading = safeUnbox(loadingLive != null ? loadingLive.getValue() : null);
        boolean empty = safeUnbox(emptyLive != null ? emptyLive.getValue() : null);

        // 0x70 is mode, view model and full rebind, the inputs of the text choice.
        if ((flags & 0x70L) != 0) {
            emptyText.setText(sellMode ? R.string.subscribed_house_list_empty_favourite
                    : R.string.subscribed_house_list_empty_notification);
        }
        // Loading wins over empty: with loading true only the loading layout shows, whatever empty
        // says; with loading false and empty true only the empty layout shows.
        if ((flags & 0x76L) != 0) {
            loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
            emptyLayout.setVisibility(!loading && empty ? View.VISIBLE : View.GONE);
            houseList.setVisibility(loading || empty ? View.GONE : View.VISIBLE);
        }
        // 0x48 is the listener bit plus full rebind, so a mode or view-model change does not
        // attach paging again.
        if ((flags & 0x48L) != 0) {
            // Paging is attached once per listener, as each call adds a scroll listener.
            ViewBindingAdapters.bindLoadMore(houseList, listener);
        }
        // 0x71 adds the list bit to mode, view model and full rebind; a loading or empty change
        // alone leaves the rows as they are.
        if ((flags & 0x71L) != 0) {
            ViewBindingAdapters.bindRecyclerItems(houseList, itemsLive != null ? itemsLive.getValue() : null, viewModel, 0, 1, true);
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
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list, 1 the loading flag and 2 the empty flag.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // For slot 2 the shift gives 0x4, the empty bit; field ids other than 0 are ignored
            // above.
            dirtyFlags |= (1L << localFieldId);
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 == variableId) {
            setListener((PagedListener) variable);
        } else if (11 == variableId) {
            setMode(variable == null ? 0 : (Integer) variable);
        } else if (18 == variableId) {
            setViewModel((SubscribedNotificationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
