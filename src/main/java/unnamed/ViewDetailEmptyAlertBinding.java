package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.model.RecyclerViewBase;

/**
 * Binding of view_detail_empty_alert: the row shown in place of an empty list, with the item's
 * label as its message when one is set (the layout's default text otherwise).
 */
public class ViewDetailEmptyAlertBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Bindable
    public RecyclerViewBase item;

    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView labelText;

    private final CharSequence defaultLabel;

    /** Bits: 1 item, 2 full rebind. */
    public long mDirtyFlags = -1L;

    public ViewDetailEmptyAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    public ViewDetailEmptyAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.labelText = (TextView) bindings[1];
        this.defaultLabel = this.labelText.getText();
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable RecyclerViewBase item) {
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
            setItem((RecyclerViewBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        RecyclerViewBase item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null && item.getBottomLabel() != null) {
                TextViewBindingAdapter.setText(labelText, item.getBottomLabel());
            } else {
                TextViewBindingAdapter.setText(labelText, defaultLabel);
            }
        }
    }
}
