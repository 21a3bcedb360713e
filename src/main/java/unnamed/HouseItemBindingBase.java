/*
 * Stores the views of a house row and the two variables its layout binds. The constructor receives
 * all ten views and fixes them in final fields, and the nullable @Bindable fields mHouse and
 * mListener hold the variables, whose setters are abstract.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

/** Abstract binding of the layout built by HouseItemBinding: its views and variables. */
public abstract class HouseItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView mCoverImage;
    @NonNull
    public final RelativeLayout layoutInformation;
    @NonNull
    public final ConstraintLayout mItemLayout;
    @NonNull
    public final TextView mDistrictText;
    @NonNull
    public final TextView mCaseNameText;
    @NonNull
    public final TextView mPriceText;
    @NonNull
    public final TextView mSquareFeetText;
    @NonNull
    public final TextView mPatternText;
    @NonNull
    public final View viewDivisionLineStructure1;
    @NonNull
    public final View viewDivisionLineStructure2;
    @Bindable
    @Nullable
    public SearchCommonObject mHouse;
    @Bindable
    @Nullable
    public BindingViewModel mListener;

    /**
     * The parameters with a leading underscore go straight to ViewDataBinding; the rest are stored
     * in order, one per field, so their order must match the views as the caller passes them.
     */
    public HouseItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView mCoverImage, RelativeLayout layoutInformation, ConstraintLayout mItemLayout, TextView mDistrictText, TextView mCaseNameText, TextView mPriceText, TextView mSquareFeetText, TextView mPatternText, View viewDivisionLineStructure1, View viewDivisionLineStructure2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCoverImage = mCoverImage;
        this.layoutInformation = layoutInformation;
        this.mItemLayout = mItemLayout;
        this.mDistrictText = mDistrictText;
        this.mCaseNameText = mCaseNameText;
        this.mPriceText = mPriceText;
        this.mSquareFeetText = mSquareFeetText;
        this.mPatternText = mPatternText;
        this.viewDivisionLineStructure1 = viewDivisionLineStructure1;
        this.viewDivisionLineStructure2 = viewDivisionLineStructure2;
    }

    /**
     * The setters drop the m prefix of the fields they stand for: setHouse for mHouse, setListener
     * for mListener.
     */
    public abstract void setHouse(@Nullable SearchCommonObject mHouse);

    public abstract void setListener(@Nullable BindingViewModel mListener);
}
