/*
 * Fills one subscription-centre row from its item. setItem and setViewModel store their value, OR
 * a dirty bit, notify the property and request a rebind; executeBindings reads and clears the bits
 * under the lock. Only the click listener uses the view model, reading both fields when tapped, so
 * a view-model-only change skips the redraw. The row shows the label, hides an empty description
 * and caps the unread count it displays.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationListObject;

import org.apache.commons.lang3.StringUtils;

/**
 * Binds recyclerview_subscribed_notification_item, one subscribed condition (mode 10) or
 * community (mode 9) in the subscription centre: its label, its description and the unread count.
 * A tap hands the row to the view model, which opens its list.
 * Dirty bits: 0x1 item, 0x2 view model, 0x4 full rebind.
 */
public class RecyclerviewSubscribedNotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView countText;

    @Nullable
    public SubscribedNotificationListObject item;
    @Nullable
    public SubscribedNotificationViewModel viewModel;
    public long dirtyFlags = -1L;

    public RecyclerviewSubscribedNotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four views in order: root, label, message and count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    public RecyclerviewSubscribedNotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        labelText = (TextView) bindings[1];
        labelText.setTag(null);
        messageText = (TextView) bindings[2];
        messageText.setTag(null);
        countText = (TextView) bindings[3];
        countText.setTag(null);
        setRootTag(root);
        // Registered once here; a tap while either field is unset does nothing.
        rootLayout.setOnClickListener(v -> {
            SubscribedNotificationViewModel viewModel = this.viewModel;
            if (viewModel != null && this.item != null) {
                viewModel.openSubscribedItem(this.item);
            }
        });
        // Replaces the all-ones start value with the full-rebind bit, so the first pass draws the
        // row.
        invalidateAll();
    }

    public void setItem(@Nullable SubscribedNotificationListObject item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SubscribedNotificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 0x5 means an item change or a full rebind; 0x2 alone means only the view model changed,
        // and no view depends on it.
        if ((flags & 0x5L) == 0) {
            return;
        }
        SubscribedNotificationListObject item = this.item;
        String label = item != null ? item.getLabel() : null;
        String message = item != null ? item.getMessage() : null;
        // A null item reads as zero unread, which hides the count.
        int count = item != null ? item.getNotificationCount() : 0;

        labelText.setText(label);
        messageText.setText(message);
        // The start-to-subscribe rows carry no description.
        messageText.setVisibility(StringUtils.isNotBlank(message) ? View.VISIBLE : View.GONE);
        // Counts above 99 show as 99+: 150 gives 99+, 99 gives 99 and 5 gives 5.
        countText.setText(count > 99 ? "99+" : String.valueOf(count));
        // GONE rather than INVISIBLE, so a row without unread messages gives up the badge's space.
        countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setItem((SubscribedNotificationListObject) variable);
        } else if (18 == variableId) {
            setViewModel((SubscribedNotificationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
