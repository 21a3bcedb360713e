/*
 * Shows one badge chip: the badge name over a background tinted with its colour, plus a click
 * listener that forwards the current badge to a CommunityDetailViewModel. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings consumes those bits in a single pass and
 * redraws the name only for item or full-rebind changes.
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
 * Binding of recyclerview_house_detail_badge: one badge chip on the house detail. A tap posts 10005
 * with the badge, which opens the badge screen.
 */
public class RecyclerviewHouseDetailBadgeBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Bindable
    public Badges item;

    @Bindable
    public CommunityDetailViewModel viewModel;

    @NonNull
    public final View itemLayout;
    @NonNull
    public final TextView nameText;

    /** Bits: 1 item, 2 view model, 4 full rebind. */
    public long mDirtyFlags = -1L;

    public RecyclerviewHouseDetailBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped, filling slots 0 and 1, which the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    public RecyclerviewHouseDetailBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (View) bindings[0];
        this.nameText = (TextView) bindings[1];
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds the name and attaches the listener.
        invalidateAll();
    }

    public void setItem(@Nullable Badges item) {
        this.item = item;
        synchronized (this) {
            // Bits are ORed in, so an item change and a view-model change made before one pass are
            // both kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CommunityDetailViewModel viewModel) {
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
            setViewModel((CommunityDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x4 is enough to redraw everything, since both masks in
            // executeBindings include that bit.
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
            dirtyFlags = mDirtyFlags;
            // Clearing here, inside the lock, lets a setter that runs while bindings execute
            // request a later pass with its own bit.
            mDirtyFlags = 0;
        }
        Badges item = this.item;
        // With a null item nothing in this block runs, so the chip keeps its old name and tint.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            TextViewBindingAdapter.setText(nameText, item.getName());
            // Zero counts as no colour and removes any tint left from a previously bound badge.
            if (item.getColor() != 0) {
                nameText.setBackgroundTintList(ColorStateList.valueOf(item.getColor()));
            } else {
                nameText.setBackgroundTintList(null);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CommunityDetailViewModel viewModel = this.viewModel;
            // The listener is rebuilt on every pass. It holds the view model from this pass but
            // reads this.item when tapped.
            itemLayout.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.postEvent(10005, this.item);
                }
            });
        }
    }
}
