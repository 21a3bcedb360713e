/*
 * Declares the views and the two bindable variables of a recommended-house row. Setters and
 * binding are left to RecyclerviewHouseRecommendItemBindingImpl, which maps the views, fills the
 * price and image fields, and posts event 10010 with houseForSell when clickView is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

/**
 * Binding of recyclerview_house_recommend_item: one recommended house on the detail screen.
 * RecyclerviewHouseRecommendItemBindingImpl is its implementation.
 */
public abstract class RecyclerviewHouseRecommendItemBinding extends ViewDataBinding {
    /**
     * Read by the subclass both when redrawing and when a click is posted.
     */
    @Bindable
    public HouseForSell houseForSell;

    /**
     * Used only on click, so a change to it alone redraws nothing in the subclass.
     */
    @Bindable
    public CommunityDetailViewModel viewModel;

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    public final LinearLayout layoutImageViewCover;
    @NonNull
    public final RelativeLayout layoutPrice;
    @NonNull
    public final RelativeLayout clickView;
    @NonNull
    public final TextView caseNameText;
    @NonNull
    public final TextView lastPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView patternText;

    /**
     * Only stores references. The subclass decides which mapped slot feeds each field: for
     * example, slot 0 becomes clickView, and slots 7 and 8 become the two layouts found by id.
     */
    public RecyclerviewHouseRecommendItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage,
                               ImageView pictureImage, LinearLayout layoutImageViewCover, RelativeLayout layoutPrice,
                               RelativeLayout clickView, TextView caseNameText, TextView lastPriceText,
                               TextView priceText, TextView patternText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.pictureImage = pictureImage;
        this.layoutImageViewCover = layoutImageViewCover;
        this.layoutPrice = layoutPrice;
        this.clickView = clickView;
        this.caseNameText = caseNameText;
        this.lastPriceText = lastPriceText;
        this.priceText = priceText;
        this.patternText = patternText;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind.
     */
    public abstract void setHouseForSell(@Nullable HouseForSell houseForSell);

    public abstract void setViewModel(@Nullable CommunityDetailViewModel viewModel);
}
