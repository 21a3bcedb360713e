/*
 * Binds one neighbourhood filter option to a row holding a radio-style image and a label, and
 * sends row taps to a CommunityDoorplateViewModel. The setters store the item or the handler, set
 * a dirty bit and request a rebind. executeBindings then takes and clears the bits under the lock.
 * A changed item or a full invalidation redraws the label and swaps the radio background between
 * the on and off drawables by the item's selected flag. The handler is read only at click time,
 * when onItemClick passes it the current item.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.NeighbourhoodFilterItem;

public class NeighbourhoodFilterItemBinding extends FilterItemBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No view is found by id alone; every bound view has its own slot in the 3-entry bindings
        // array.
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView labelText;
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a changed item, 0x2 a changed handler and 0x4 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public NeighbourhoodFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                3,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    public NeighbourhoodFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (ImageView) bindings[1]
        );
        radioButton.setTag(null);
        layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        labelText = (TextView) bindings[2];
        labelText.setTag(null);
        setRootTag(root);

        // Created once with id 1 and attached to the root on the first pass, which invalidateAll
        // schedules.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no handler the tap is ignored; a null item is still passed to the handler.
        NeighbourhoodFilterItem item = this.filterItem;
        CommunityDoorplateViewModel handler = this.handler;

        boolean hasHandler = (handler != null);
        if (hasHandler) {
            handler.onFilterClick(item);
        }
    }

    public void setFilterItem(@Nullable NeighbourhoodFilterItem item) {
        this.filterItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * A handler change sets bit 0x2, which no branch in executeBindings tests, so it affects only
     * later taps.
     */
    public void setHandler(@Nullable CommunityDoorplateViewModel handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting the flags under the lock keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = null;
        boolean isSelected = false;
        Drawable drawable = null;
        NeighbourhoodFilterItem item = this.filterItem;

        // With a null item the label is null and isSelected stays false, so the off drawable is
        // shown.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                text = item.getLabel();
                isSelected = item.isSelected();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags = isSelected ? (dirtyFlags | 0x10L) : (dirtyFlags | 0x8L);
            }

            Context radioButtonContext = radioButton.getContext();
            // A selected item picks radio_button_on and any other picks radio_button_off, resolved
            // through the radio image's own context.
            int radioButtonId = isSelected ? R.drawable.radio_button_on : R.drawable.radio_button_off;
            drawable = AppCompatResources.getDrawable(radioButtonContext, radioButtonId);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            {
                ViewBindingAdapter.setBackground(radioButton, drawable);
                TextViewBindingAdapter.setText(labelText, text);
            }
        }

        // Only a full invalidation attaches the listener, since it is fixed after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            layoutRoot.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces other pending bits; 0x4 alone matches both masks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 goes to the item setter and 18 to the handler setter; other ids return false.
        if (6 == variableId) {
            setFilterItem((NeighbourhoodFilterItem) variable);
        }  else if (18 == variableId) {
            setHandler((CommunityDoorplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
