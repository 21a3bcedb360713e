/*
 * Abstract data binding for a search-result row: it keeps 22 views of the row in final fields and
 * two nullable variables, a SearchCommonObject row and a BindingViewModel, which the subclass
 * receives through its setters. The views are fixed once by the constructor, while the variables
 * can be set again whenever the binding is given other data.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

/** Abstract binding of the layout built by BuyHouseItemBinding: its views and variables. */
public abstract class BuyHouseItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView videoGuideIcon;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView imageViewDiscount;
    @NonNull
    public final android.widget.ImageView imageViewDiscountIcon;
    @NonNull
    public final android.widget.ImageView favoriteIcon;
    @NonNull
    public final android.widget.ImageView stagingIcon;
    @NonNull
    public final android.widget.RelativeLayout discountLayout;
    @NonNull
    public final android.widget.RelativeLayout cheapBadge;
    @NonNull
    public final android.widget.RelativeLayout layoutInformation;
    @NonNull
    public final android.widget.RelativeLayout houseLayout;
    @NonNull
    public final android.widget.FrameLayout favoriteLayout;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView caseNameText;
    @NonNull
    public final android.widget.TextView discountPriceText;
    @NonNull
    public final android.widget.TextView priceWithUnitText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView priceReductionText;
    @NonNull
    public final android.widget.TextView squareFeetText;
    @NonNull
    public final android.widget.TextView patternText;
    @NonNull
    public final android.view.View viewDivisionLineStructure;
    @NonNull
    public final android.widget.TextView adOneBadge;
    @NonNull
    public final android.widget.TextView adTwoBadge;
    /**
     * The row whose data the layout shows; it starts null, so the layout's expressions must handle
     * a binding that has no row yet.
     */
    @Bindable
    @Nullable
    public SearchCommonObject searchCommonObject;
    /**
     * Typed as BindingViewModel, giving the row's expressions access to that view model's public
     * members alongside the row itself.
     */
    @Bindable
    @Nullable
    public BindingViewModel viewModel;

    /**
     * The 22 views arrive in a fixed order: six ImageViews, four RelativeLayouts, a FrameLayout,
     * eight TextViews, a plain View and two more TextViews. Neighbours of one type, such as the
     * six icons or the eight texts, can be swapped without a compile error, so the subclass's
     * argument order must match this list exactly.
     */
    public BuyHouseItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView videoGuideIcon, android.widget.ImageView coverImage, android.widget.ImageView imageViewDiscount, android.widget.ImageView imageViewDiscountIcon, android.widget.ImageView favoriteIcon, android.widget.ImageView stagingIcon, android.widget.RelativeLayout discountLayout, android.widget.RelativeLayout cheapBadge, android.widget.RelativeLayout layoutInformation, android.widget.RelativeLayout houseLayout, android.widget.FrameLayout favoriteLayout, android.widget.TextView addressText, android.widget.TextView caseNameText, android.widget.TextView discountPriceText, android.widget.TextView priceWithUnitText, android.widget.TextView priceText, android.widget.TextView priceReductionText, android.widget.TextView squareFeetText, android.widget.TextView patternText, android.view.View viewDivisionLineStructure, android.widget.TextView adOneBadge, android.widget.TextView adTwoBadge) {
        // ViewDataBinding must be constructed before any view field is assigned, which Java
        // enforces by making this call first; the local field count tells it how many observable
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoGuideIcon = videoGuideIcon;
        this.coverImage = coverImage;
        this.imageViewDiscount = imageViewDiscount;
        this.imageViewDiscountIcon = imageViewDiscountIcon;
        this.favoriteIcon = favoriteIcon;
        this.stagingIcon = stagingIcon;
        this.discountLayout = discountLayout;
        this.cheapBadge = cheapBadge;
        this.layoutInformation = layoutInformation;
        this.houseLayout = houseLayout;
        this.favoriteLayout = favoriteLayout;
        this.addressText = addressText;
        this.caseNameText = caseNameText;
        this.discountPriceText = discountPriceText;
        this.priceWithUnitText = priceWithUnitText;
        this.priceText = priceText;
        this.priceReductionText = priceReductionText;
        this.squareFeetText = squareFeetText;
        this.patternText = patternText;
        this.viewDivisionLineStructure = viewDivisionLineStructure;
        this.adOneBadge = adOneBadge;
        this.adTwoBadge = adTwoBadge;
    }

    /**
     * Implemented by the subclass, which takes care of storing the row and refreshing the views;
     * null is allowed.
     */
    public abstract void setSearchCommonObject(@Nullable SearchCommonObject searchCommonObject);

    public abstract void setViewModel(@Nullable BindingViewModel viewModel);
}
