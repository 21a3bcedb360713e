/*
 * Declares the price condition panel's views as final fields, along with the
 * PriceConditionViewModel the panel binds to. Subclasses fill the fields through the constructor
 * and implement setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Abstract binding of fragment_search_condition_price: six price presets and a typed min/max range. */
public abstract class FragmentSearchConditionPriceBinding extends ViewDataBinding {
    @NonNull
    public final View dividingLine;
    /**
     * The min and max price inputs, which the implementation's inverse listeners write back to
     * minPriceInput and maxPriceInput.
     */
    @NonNull
    public final EditText lowestEditText;
    @NonNull
    public final EditText maxEditText;
    @NonNull
    public final ConstraintLayout layoutButtonGroup;
    /**
     * The included button bar's binding, through which its reset and confirm buttons are reached.
     */
    @NonNull
    public final FragmentSearchConditionBaseBinding includedSearchConditionBase;
    /**
     * The panel root, binding slot 0 in the implementation.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout relativeLayoutLowest;
    @NonNull
    public final RelativeLayout relativeLayoutMax;
    @NonNull
    public final TextView searchConditionTitle;
    @NonNull
    public final TextView txtLowest;
    @NonNull
    public final TextView txtMax;
    @NonNull
    public final TextView txtPriceUnit;
    @NonNull
    public final TextView txtPriceUnit1;
    /**
     * The six preset boxes in screen order. The implementation maps them to priceItem0Selected
     * through priceItem5Selected, in that order.
     */
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final CheckBox thirdCheckBox;
    @NonNull
    public final CheckBox fourthCheckBox;
    @NonNull
    public final CheckBox fifthCheckBox;
    @NonNull
    public final CheckBox sixthCheckBox;

    /**
     * Bindable, so setViewModel can notify its change under id 18. The implementation's listeners
     * and passes re-read this field each time and treat null as no model.
     */
    @Bindable
    @Nullable
    public PriceConditionViewModel viewModel;

    /**
     * Views are stored exactly as passed. Argument order must match the implementation's casts of
     * its slot array, for example slot 19 to dividingLine and slots 1 and 2 to the two edit texts.
     */
    public FragmentSearchConditionPriceBinding(Object bindingComponent, View root, int localFieldCount,
            View dividingLine, EditText lowestEditText, EditText maxEditText, ConstraintLayout layoutButtonGroup,
            FragmentSearchConditionBaseBinding includedSearchConditionBase, ConstraintLayout rootLayout,
            RelativeLayout relativeLayoutLowest, RelativeLayout relativeLayoutMax, TextView searchConditionTitle,
            TextView txtLowest, TextView txtMax, TextView txtPriceUnit, TextView txtPriceUnit1,
            CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox,
            CheckBox fifthCheckBox, CheckBox sixthCheckBox) {
        // localFieldCount sizes the observed-field slots, and the implementation passes 9.
        super(bindingComponent, root, localFieldCount);
        this.dividingLine = dividingLine;
        this.lowestEditText = lowestEditText;
        this.maxEditText = maxEditText;
        this.layoutButtonGroup = layoutButtonGroup;
        this.includedSearchConditionBase = includedSearchConditionBase;
        this.rootLayout = rootLayout;
        this.relativeLayoutLowest = relativeLayoutLowest;
        this.relativeLayoutMax = relativeLayoutMax;
        this.searchConditionTitle = searchConditionTitle;
        this.txtLowest = txtLowest;
        this.txtMax = txtMax;
        this.txtPriceUnit = txtPriceUnit;
        this.txtPriceUnit1 = txtPriceUnit1;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
    }

    /**
     * The implementation stores the model, sets its view-model dirty bit, notifies id 18 and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable PriceConditionViewModel viewModel);
}
