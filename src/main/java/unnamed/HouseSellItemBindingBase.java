/*
 * Holds the views of one recommended listing and the two variables its layout binds. The
 * constructor receives fourteen views and fixes each in a final field, so the references never
 * change for the life of the binding; the listing and the view model sit in public @Bindable
 * fields whose setters are abstract.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

/**
 * Binding of recyclerview_recommend_view_item: one recommended listing with its price-cut heart.
 * HouseSellItemBinding is its implementation.
 */
public abstract class HouseSellItemBindingBase extends ViewDataBinding {
    /**
     * The listing shown in the row; its setter accepts null.
     */
    @Bindable
    public SearchCommonObject mSearchCommonObject;

    /**
     * The second variable, of type PriceCutViewModel; like the listing it may be set to null
     * through its setter.
     */
    @Bindable
    public PriceCutViewModel mViewModel;

    @NonNull
    public final ImageView mImage;
    @NonNull
    public final ImageView mRedHeart;
    @NonNull
    public final RelativeLayout layoutInformation;
    @NonNull
    public final ConstraintLayout mVisited;
    @NonNull
    public final FrameLayout layoutVisitedBackground;
    @NonNull
    public final TextView mTextAddress;
    @NonNull
    public final TextView mTextCaseName;
    @NonNull
    public final TextView mTextMainPrice;
    @NonNull
    public final TextView mTextMainPriceUnit;
    @NonNull
    public final TextView mTextSquareFeet;
    @NonNull
    public final TextView mTextTopLabel;
    @NonNull
    public final View viewDivisionLineStructure;
    @NonNull
    public final TextView pricecutText;
    @NonNull
    public final TextView priceduringText;

    /**
     * Fourteen views in parameter order; mTextAddress through mTextTopLabel are six TextViews next
     * to each other, so a swapped argument would compile and show text in the wrong place.
     */
    public HouseSellItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView mImage,
                                    ImageView mRedHeart, RelativeLayout layoutInformation, ConstraintLayout mVisited,
                                    FrameLayout layoutVisitedBackground, TextView mTextAddress, TextView mTextCaseName,
                                    TextView mTextMainPrice, TextView mTextMainPriceUnit, TextView mTextSquareFeet,
                                    TextView mTextTopLabel, View viewDivisionLineStructure, TextView pricecutText,
                                    TextView priceduringText) {
        // The first three arguments go to ViewDataBinding unchanged; localFieldCount is the number
        // of observable local fields it tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.mImage = mImage;
        this.mRedHeart = mRedHeart;
        this.layoutInformation = layoutInformation;
        this.mVisited = mVisited;
        this.layoutVisitedBackground = layoutVisitedBackground;
        this.mTextAddress = mTextAddress;
        this.mTextCaseName = mTextCaseName;
        this.mTextMainPrice = mTextMainPrice;
        this.mTextMainPriceUnit = mTextMainPriceUnit;
        this.mTextSquareFeet = mTextSquareFeet;
        this.mTextTopLabel = mTextTopLabel;
        this.viewDivisionLineStructure = viewDivisionLineStructure;
        this.pricecutText = pricecutText;
        this.priceduringText = priceduringText;
    }

    /**
     * setSearchCommonObject and setViewModel are named after the variables, not the m-prefixed
     * fields.
     */
    public abstract void setSearchCommonObject(@Nullable SearchCommonObject searchCommonObject);

    public abstract void setViewModel(@Nullable PriceCutViewModel viewModel);
}
