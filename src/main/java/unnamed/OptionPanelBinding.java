/*
 * Binds the shared option panel layout. The constructor finds the title and the option container
 * by id and binds the included button bar as a child binding. Because the panel has no variables
 * of its own, each binding method forwards to that child.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;

/**
 * Shared binding of the option panels (type, age, below real price): a title, a container the
 * panel fills with its option check boxes, and the included reset / confirm bar. No variables.
 */
public abstract class OptionPanelBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout optionContainer;
    @NonNull
    public final FragmentSearchConditionBaseBinding bottomButtons;

    public OptionPanelBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.textView_option_title);
        optionContainer = root.findViewById(R.id.layout_option_container);
        // DataBindingUtil.bind takes the included layout's root view. setContainedBinding links
        // the button bar to this binding as its parent, and setRootTag tags the root so that
        // DataBindingUtil can find this binding from the view.
        bottomButtons = DataBindingUtil.bind(root.findViewById(R.id.layout_option_buttons));
        setContainedBinding(bottomButtons);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        bottomButtons.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return bottomButtons.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists to set, so every id is reported as unknown.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        executeBindingsOn(bottomButtons);
    }
}
