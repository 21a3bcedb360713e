/*
 * Binds one SaleHighlight to a single text view. setItem, or setVariable with id 6, stores the
 * item, sets dirty bit 0x1 and requests a rebind. executeBindings then copies the item's content
 * into the text, or clears the text when the item is null. No view model is bound and no field
 * changes are observed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.model.gson.buy.houses.SaleHighlight;

/**
 * Binding of recyclerview_sale_highlight_item: one selling point of a house, as a bulleted line.
 */
public class RecyclerviewSaleHighlightItemBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Bindable
    public SaleHighlight item;

    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView contentText;

    /** Bits: 1 item, 2 full rebind. */
    public long mDirtyFlags = -1L;

    public RecyclerviewSaleHighlightItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's two views, the root and the content text, into the
        // array that the next constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    public RecyclerviewSaleHighlightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.contentText = (TextView) bindings[1];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass clears or fills the text even before any item is
        // set.
        invalidateAll();
    }

    public void setItem(@Nullable SaleHighlight item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            // Only id 6 is accepted; any other id, 18 included, returns false to tell the caller
            // the variable was not used here.
            setItem((SaleHighlight) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit 0x2 already makes
            // executeBindings redraw the one view, whatever item bit was pending.
            mDirtyFlags = 0x2L;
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
            mDirtyFlags = 0;
        }
        SaleHighlight item = this.item;
        // Mask 0x3 covers both bits, so an item change or a full rebind each redraws the text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(contentText, item != null ? item.getContent() : null);
        }
    }
}
