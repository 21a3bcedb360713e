/*
 * Binds a Badges value into a badge row: the name over a background tinted with the badge colour,
 * the description, and a click listener that hands the current badge to a BadgeViewModel. Each
 * setter records a dirty bit under the object lock and requests a rebind. executeBindings takes
 * and clears all bits at once and redraws only what they cover.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.model.gson.buy.houses.Badges;

/**
 * Binding of recyclerview_detail_badge_item: one badge with its coloured name and its description
 * (value coloured). A tap posts 10001, which opens the badge explanation page.
 */
public class RecyclerviewDetailBadgeItemBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Bindable
    public Badges item;

    @Bindable
    public BadgeViewModel viewModel;

    @NonNull
    public final View itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;

    /** Bits: 1 item, 2 view model, 4 full rebind. */
    public long mDirtyFlags = -1L;

    public RecyclerviewDetailBadgeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match slots 0 to 2, which the other constructor casts into itemLayout,
        // nameText and descriptionText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    public RecyclerviewDetailBadgeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (View) bindings[0];
        this.nameText = (TextView) bindings[1];
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with the full-rebind bit and asks for a pass, so the first pass
        // sets the texts and the click listener.
        invalidateAll();
    }

    public void setItem(@Nullable Badges item) {
        this.item = item;
        synchronized (this) {
            // OR keeps bits already pending, so setting the view model and then the item leaves
            // 0x3 and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BadgeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setItem((Badges) variable);
        } else if (18 == variableId) {
            setViewModel((BadgeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending item and view-model bits, but 0x4 falls inside both masks
            // that executeBindings tests, so everything is still redrawn.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass adds fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Badges item = this.item;
        // A view-model-only change (0x2) leaves the texts alone. A null item skips this block, so
        // the previous name, tint and description stay.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            TextViewBindingAdapter.setText(nameText, item.getName());
            // A colour of 0 clears the tint instead of tinting with a fully transparent colour.
            if (item.getColor() != 0) {
                nameText.setBackgroundTintList(ColorStateList.valueOf(item.getColor()));
            } else {
                nameText.setBackgroundTintList(null);
            }
            // The styled path needs both a description and an id. Otherwise the raw description is
            // set, and a null one empties the text.
            if (item.getDescription() != null && item.getId() != null) {
                ViewBindingAdapters.applyTypeBadge(descriptionText, item);
            } else {
                TextViewBindingAdapter.setText(descriptionText, item.getDescription());
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BadgeViewModel viewModel = this.viewModel;
            // The view model is captured at bind time, but this.item is read at tap time, so the
            // posted badge is whatever the field holds then, possibly null.
            itemLayout.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.postEvent(10001, this.item);
                }
            });
        }
    }
}
