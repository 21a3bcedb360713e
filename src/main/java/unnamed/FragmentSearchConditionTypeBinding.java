/*
 * Wraps an option panel's root view in an option panel binding; the constructor passes the
 * component and root straight up, and the class adds no members of its own.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_search_condition_type (an option panel). */
public class FragmentSearchConditionTypeBinding extends OptionPanelBinding {

    public FragmentSearchConditionTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
