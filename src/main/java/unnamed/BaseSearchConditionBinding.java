/*
 * Holds typed references to the views of a search-condition layout and a nullable
 * SearchConditionViewModel variable, for a concrete subclass to fill and bind. The subclass passes
 * every view to the constructor once, the final fields keep them for the binding's life, and the
 * view model arrives later through setViewModel.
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

/** Abstract binding of the layout built by SearchConditionFragmentBinding: its views and variables. */
public abstract class BaseSearchConditionBinding extends ViewDataBinding {
    @NonNull
    public final View dividingLineView;
    @NonNull
    public final EditText lowestEditText;
    @NonNull
    public final EditText maxEditText;
    /**
     * The binding of an included layout, kept as its own ViewDataBinding, so that layout's views
     * are reached through it rather than through this class.
     */
    @NonNull
    public final FragmentSearchConditionBaseBinding includedBinding;
    @NonNull
    public final ConstraintLayout layoutSearchConditionPattern;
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
    public final TextView txtPatternUnit;
    @NonNull
    public final TextView txtPatternUnit1;
    /**
     * The six check boxes share one type and sit next to each other in the constructor's parameter
     * list, so the order the subclass passes them in decides which field holds which box.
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
     * Starts null until setViewModel is called, so the layout's expressions must tolerate a
     * missing view model.
     */
    @Bindable
    @Nullable
    public SearchConditionViewModel mViewModel;

    /**
     * Parameters are positional: the two EditTexts, the five TextViews and the six CheckBoxes each
     * appear side by side, and swapping two of one type still compiles but wires the wrong view to
     * a field.
     */
    public BaseSearchConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividingLineView, EditText lowestEditText, EditText maxEditText, FragmentSearchConditionBaseBinding includedBinding, ConstraintLayout layoutSearchConditionPattern, RelativeLayout relativeLayoutLowest, RelativeLayout relativeLayoutMax, TextView searchConditionTitle, TextView txtLowest, TextView txtMax, TextView txtPatternUnit, TextView txtPatternUnit1, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, CheckBox fifthCheckBox, CheckBox sixthCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividingLineView = dividingLineView;
        this.lowestEditText = lowestEditText;
        this.maxEditText = maxEditText;
        this.includedBinding = includedBinding;
        this.layoutSearchConditionPattern = layoutSearchConditionPattern;
        this.relativeLayoutLowest = relativeLayoutLowest;
        this.relativeLayoutMax = relativeLayoutMax;
        this.searchConditionTitle = searchConditionTitle;
        this.txtLowest = txtLowest;
        this.txtMax = txtMax;
        this.txtPatternUnit = txtPatternUnit;
        this.txtPatternUnit1 = txtPatternUnit1;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
    }

    /**
     * Implemented by the subclass, which decides how the new value reaches mViewModel and the
     * bound views.
     */
    public abstract void setViewModel(@Nullable SearchConditionViewModel mViewModel);
}
