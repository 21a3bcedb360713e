/*
 * Binds the lower-real-price option panel. It adds nothing to OptionPanelBinding and passes the
 * component and root straight through.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_search_condition_lower_real_price (an option panel). */
public class FragmentSearchConditionLowerRealPriceBinding extends OptionPanelBinding {

    public FragmentSearchConditionLowerRealPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
