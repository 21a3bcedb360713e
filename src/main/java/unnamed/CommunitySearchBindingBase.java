/*
 * Holds the views of one community search result: cover and badge images, a favorite button in its
 * container, a nested RecyclerView, and text views for address, caption, pin, on-sale count, case
 * count and unit price, with two divider views. The concrete binding receives the search object
 * through setCommunity and the view model through setViewModel. Both stay null until those setters
 * run. Every view is final and is assigned once by the constructor, so the parameter order has to
 * match the subclass's call.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

/** Abstract binding of the layout built by ItemCommunitySearchBinding: its views and variables. */
public abstract class CommunitySearchBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.RelativeLayout favoriteButton;
    @NonNull
    public final android.widget.RelativeLayout layoutCover;
    @NonNull
    public final android.widget.FrameLayout favoriteContainer;
    /**
     * A RecyclerView placed inside the item layout itself, so each search row carries its own
     * nested list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView communityList;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.TextView pinText;
    @NonNull
    public final android.widget.TextView onSaleText;
    @NonNull
    public final android.widget.TextView caseCountText;
    /**
     * A fixed caption next to unitPriceText, which holds the value.
     */
    @NonNull
    public final android.widget.TextView textViewPriceLabel;
    @NonNull
    public final android.widget.TextView unitPriceText;
    /**
     * The two dividers are plain Views typed as View, since only their visibility or position
     * matters to the layout.
     */
    @NonNull
    public final android.view.View viewCommunityForSaleDivision;
    @NonNull
    public final android.view.View viewCommunityItemCountDivision;
    /**
     * Marked bindable so the binding can report changes; it is null until setCommunity is called.
     */
    @Bindable
    @Nullable
    public com.syvatix.buyapp.model.gson.buy.SearchCommonObject mTransactionObject;
    /**
     * Nullable until setViewModel is called; the same kind of view model can be shared by many
     * rows.
     */
    @Bindable
    @Nullable
    public BindingViewModel mViewModel;

    public CommunitySearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage, android.widget.ImageView badgeImage, android.widget.RelativeLayout favoriteButton, android.widget.RelativeLayout layoutCover, android.widget.FrameLayout favoriteContainer, androidx.recyclerview.widget.RecyclerView communityList, android.widget.TextView addressText, android.widget.TextView captionText, android.widget.TextView pinText, android.widget.TextView onSaleText, android.widget.TextView caseCountText, android.widget.TextView textViewPriceLabel, android.widget.TextView unitPriceText, android.view.View viewCommunityForSaleDivision, android.view.View viewCommunityItemCountDivision) {
        // The binding component, root view and local field count are passed to ViewDataBinding
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.favoriteButton = favoriteButton;
        this.layoutCover = layoutCover;
        this.favoriteContainer = favoriteContainer;
        this.communityList = communityList;
        this.addressText = addressText;
        this.captionText = captionText;
        this.pinText = pinText;
        this.onSaleText = onSaleText;
        this.caseCountText = caseCountText;
        this.textViewPriceLabel = textViewPriceLabel;
        this.unitPriceText = unitPriceText;
        this.viewCommunityForSaleDivision = viewCommunityForSaleDivision;
        this.viewCommunityItemCountDivision = viewCommunityItemCountDivision;
    }

    /**
     * Abstract; the concrete binding stores the object and schedules a rebind.
     */
    public abstract void setCommunity(@Nullable com.syvatix.buyapp.model.gson.buy.SearchCommonObject mTransactionObject);

    /**
     * Abstract like setCommunity; a null view model is accepted.
     */
    public abstract void setViewModel(@Nullable BindingViewModel mViewModel);
}
