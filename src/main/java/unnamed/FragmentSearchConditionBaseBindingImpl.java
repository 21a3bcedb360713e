/*
 * Maps three view slots from the inflated root and hands slots 2 and 1 to the parent as the
 * confirm and reset buttons. It then clears the views' tags. With no variables and no observed
 * fields, every binding method does nothing or returns false.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The button bar has no variables; its views are the reset (slot 1) and confirm (slot 2) buttons. */
public class FragmentSearchConditionBaseBindingImpl extends FragmentSearchConditionBaseBinding {

    public FragmentSearchConditionBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public FragmentSearchConditionBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves no slot to register a LiveData or observable in, which
        // matches onFieldChange only returning false.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.okButton.setTag(null);
        this.resetButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so a parent binding that asks this gets no pending work from the
        // bar.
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
