/*
 * Holds only the root view of a row layout that has no variables or observed fields. Every binding
 * call is therefore a no-op, and nothing is ever pending.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list rows whose layouts have no variables (view_banner_with_binding,
 * view_loading_with_binding, view_bottom_with_databinding): it only holds the root.
 */
public class PlainRowBinding extends ViewDataBinding {

    public PlainRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // setRootTag then attaches this binding to the root view through the view's tag.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
