/*
 * Binds the age option panel. It adds nothing to OptionPanelBinding and passes the component and
 * root straight to it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_search_condition_age (an option panel). */
public class FragmentSearchConditionAgeBinding extends OptionPanelBinding {

    public FragmentSearchConditionAgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
