/*
 * Wraps the agreement screen's layout for data binding. It maps the root, toolbar and web view
 * into a three-slot array and hands the toolbar and web view to the base class. Because the layout
 * binds no values, its one dirty flag only records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;

/**
 * Implementation of BuyHouseAgreementBinding. The layout has no variables: the views are only
 * looked up by id.
 */
public class ActivityBuyHouseAgreementBinding extends BuyHouseAgreementBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are indexes into the array built by mapBindings. The second constructor
        // casts slot 1 to Toolbar and slot 2 to WebView, so both places must stay in step.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityBuyHouseAgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityBuyHouseAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (WebView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flag. hasPendingBindings then returns false
        // until invalidateAll sets the flag again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
