/*
 * Holds the views of one house row and the two variables its layout binds. The constructor takes
 * every view already found in the inflated layout and stores it in a final field, so these
 * references are set once per binding and never change. The variables live in public @Bindable
 * fields, while their setters stay abstract for the implementing class to fill in.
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

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

/**
 * Binding of recyclerview_community_on_sale_item: one house for sale in a community, with its
 * cover, name, prices, area and pattern. HouseForSellItemBinding is its implementation.
 */
public abstract class HouseForSellItemBindingBase extends ViewDataBinding {
    /**
     * The house the row shows; its setter accepts null, so anything reading this field must allow
     * for it.
     */
    @Bindable
    public HouseForSell house;

    /**
     * Gets the row's tap through its single method onHouseClick, which takes a HouseForSell.
     */
    @Bindable
    public HouseItemPresenter presenter;

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView videoGuideIcon;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView iStagingIcon;
    @NonNull
    public final ConstraintLayout layoutCoverPicture;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView caseNameText;
    @NonNull
    public final TextView lastPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView regAreaText;
    @NonNull
    public final TextView patternText;

    /**
     * Each view is matched to its field by parameter position, so a view added to the layout needs
     * a new parameter and a new assignment in the same place.
     */
    public HouseForSellItemBindingBase(Object bindingComponent, View root, int localFieldCount, View divider,
                                       ImageView videoGuideIcon, ImageView coverImage, ImageView iStagingIcon,
                                       ConstraintLayout layoutCoverPicture, RelativeLayout itemLayout,
                                       TextView caseNameText, TextView lastPriceText, TextView priceText,
                                       TextView regAreaText, TextView patternText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.videoGuideIcon = videoGuideIcon;
        this.coverImage = coverImage;
        this.iStagingIcon = iStagingIcon;
        this.layoutCoverPicture = layoutCoverPicture;
        this.itemLayout = itemLayout;
        this.caseNameText = caseNameText;
        this.lastPriceText = lastPriceText;
        this.priceText = priceText;
        this.regAreaText = regAreaText;
        this.patternText = patternText;
    }

    public abstract void setHouse(@Nullable HouseForSell house);

    public abstract void setPresenter(@Nullable HouseItemPresenter presenter);
}
