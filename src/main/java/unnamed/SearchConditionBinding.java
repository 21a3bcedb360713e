/*
 * Holds the views of the search condition layout and the SearchConditionBarViewModel they show.
 * These are the keyword text and the condition check boxes, kept as final fields that the
 * constructor sets once. The class is abstract: a subclass supplies setViewModel, the one way
 * callers hand it a model. Callers reach each view through these fields instead of looking it up
 * by id.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_search_condition: the keyword field and the condition buttons of each mode. */
public abstract class SearchConditionBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchKeywordText;
    @NonNull
    public final CheckBox buttonSearchConditionArea;
    @NonNull
    public final CheckBox buttonSearchConditionPrice;
    @NonNull
    public final CheckBox buttonSearchConditionPattern;
    @NonNull
    public final CheckBox buttonSearchConditionMore;
    @NonNull
    public final CheckBox buttonSearchConditionDiscountArea;
    @NonNull
    public final CheckBox buttonSearchConditionDiscountPrice;
    @NonNull
    public final CheckBox buttonSearchConditionLowerRealPrice;
    @NonNull
    public final CheckBox buttonSearchConditionCommunityArea;
    @NonNull
    public final CheckBox buttonSearchConditionType;
    @NonNull
    public final CheckBox buttonSearchConditionAge;
    @NonNull
    public final CheckBox buttonSearchConditionUnitPrice;

    /**
     * Nullable: it holds nothing until setViewModel runs, so binding expressions cannot assume a
     * model is present.
     */
    @Bindable
    @Nullable
    public SearchConditionBarViewModel viewModel;

    public SearchConditionBinding(Object bindingComponent, View root, int localFieldCount, TextView searchKeywordText,
            CheckBox buttonSearchConditionArea, CheckBox buttonSearchConditionPrice,
            CheckBox buttonSearchConditionPattern, CheckBox buttonSearchConditionMore,
            CheckBox buttonSearchConditionDiscountArea, CheckBox buttonSearchConditionDiscountPrice,
            CheckBox buttonSearchConditionLowerRealPrice, CheckBox buttonSearchConditionCommunityArea,
            CheckBox buttonSearchConditionType, CheckBox buttonSearchConditionAge,
            CheckBox buttonSearchConditionUnitPrice) {
        // Hands the binding component, the root view and the count of observed local fields to
        // ViewDataBinding before the view fields are filled. The fields are final, so this
        // constructor is the only place they are set.
        super(bindingComponent, root, localFieldCount);
        this.searchKeywordText = searchKeywordText;
        this.buttonSearchConditionArea = buttonSearchConditionArea;
        this.buttonSearchConditionPrice = buttonSearchConditionPrice;
        this.buttonSearchConditionPattern = buttonSearchConditionPattern;
        this.buttonSearchConditionMore = buttonSearchConditionMore;
        this.buttonSearchConditionDiscountArea = buttonSearchConditionDiscountArea;
        this.buttonSearchConditionDiscountPrice = buttonSearchConditionDiscountPrice;
        this.buttonSearchConditionLowerRealPrice = buttonSearchConditionLowerRealPrice;
        this.buttonSearchConditionCommunityArea = buttonSearchConditionCommunityArea;
        this.buttonSearchConditionType = buttonSearchConditionType;
        this.buttonSearchConditionAge = buttonSearchConditionAge;
        this.buttonSearchConditionUnitPrice = buttonSearchConditionUnitPrice;
    }

    /**
     * Accepts null; how the views react to a new model is decided by the implementing subclass.
     */
    public abstract void setViewModel(@Nullable SearchConditionBarViewModel viewModel);
}
