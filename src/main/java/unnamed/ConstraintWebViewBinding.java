/*
 * Data-binding class for a constraint layout holding a toolbar, a title text view and a web view.
 * It binds no variables, so its work is finding those views and tracking a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.syvatix.buyapp.R;

public class ConstraintWebViewBinding extends WebViewBindingBase {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each view id maps to its slot in the bindings array; slot 0 holds the root layout, which
        // gives four slots in all.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.textView_title, 2);
        VIEW_IDS.put(R.id.webView, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; invalidateAll sets it to 1, executeBindings sets it to 0, and
     * hasPendingBindings reports whether it is non-zero.
     */
    public long dirtyFlags = -1L;

    public ConstraintWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public ConstraintWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 3 are passed as title, toolbar and web view, in the order the superclass
        // constructor takes them.
        super(bindingComponent, root, 0, ((TextView) bindings[2]), ((Toolbar) bindings[1]), ((WebView) bindings[3]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // The root's tag is cleared before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
