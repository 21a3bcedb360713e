package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/** Binding of fragment_search_condition_unit_price: the two unit-price fields and the button bar. */
public abstract class UnitPriceConditionBinding extends ViewDataBinding {
    @NonNull
    public final View contentLayout;
    @NonNull
    public final FragmentSearchConditionBaseBinding buttonBar;
    @NonNull
    public final TextInputLayout unitPriceLowLayout;
    @NonNull
    public final EditText unitPriceLowInput;
    @NonNull
    public final TextInputLayout unitPriceHighLayout;
    @NonNull
    public final EditText unitPriceHighInput;

    @Bindable
    @Nullable
    public UnitPriceViewModel viewModel;

    public UnitPriceConditionBinding(Object bindingComponent, View root, int localFieldCount, View contentLayout,
            FragmentSearchConditionBaseBinding buttonBar, TextInputLayout unitPriceLowLayout,
            EditText unitPriceLowInput, TextInputLayout unitPriceHighLayout, EditText unitPriceHighInput) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.buttonBar = buttonBar;
        this.unitPriceLowLayout = unitPriceLowLayout;
        this.unitPriceLowInput = unitPriceLowInput;
        this.unitPriceHighLayout = unitPriceHighLayout;
        this.unitPriceHighInput = unitPriceHighInput;
    }

    public abstract void setViewModel(@Nullable UnitPriceViewModel viewModel);
}
