/*
 * Holds the views of one recommended-house row and the variables its layout binds: the row object
 * and the shared view model of the recommendation page. All twelve view references are fixed in
 * final fields by the constructor; the variables are public @Bindable fields with abstract
 * setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommendObject;

/**
 * Binding of recyclerview_reservation_recommend_item: one house recommended after a reservation,
 * with its check (list mode) or its reservation result (sent mode).
 * HouseReservationItemBinding is its implementation.
 */
public abstract class HouseReservationItemBindingBase extends ViewDataBinding {
    /**
     * HouseReserveRecommendationViewModel replaces a row object with a copy whenever its check or
     * result changes, instead of changing it in place.
     */
    @Bindable
    public HouseReservationRecommendObject recommendObject;

    /**
     * One view model serves every row; its onSelectClicked and onItemClicked both take the row
     * object, and onSelectClicked finds the row by identity, so the object passed back must be the
     * one in its current list.
     */
    @Bindable
    public HouseReserveRecommendationViewModel viewModel;

    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final ImageView reserveStatusImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ConstraintLayout layoutCover;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView caseNameText;
    @NonNull
    public final TextView lastPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView patternText;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final View viewDivider;

    /**
     * Three ImageViews, two ConstraintLayouts and six TextViews come in together; the assignments
     * follow parameter order, so swapping two parameters of the same type would compile and bind
     * the wrong view.
     */
    public HouseReservationItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                           ImageView selectImage, ImageView reserveStatusImage, ImageView coverImage,
                                           ConstraintLayout layoutCover, ConstraintLayout statusLayout,
                                           TextView addressText, TextView caseNameText, TextView lastPriceText,
                                           TextView priceText, TextView patternText, TextView areaText,
                                           View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.selectImage = selectImage;
        this.reserveStatusImage = reserveStatusImage;
        this.coverImage = coverImage;
        this.layoutCover = layoutCover;
        this.statusLayout = statusLayout;
        this.addressText = addressText;
        this.caseNameText = caseNameText;
        this.lastPriceText = lastPriceText;
        this.priceText = priceText;
        this.patternText = patternText;
        this.areaText = areaText;
        this.viewDivider = viewDivider;
    }

    public abstract void setRecommendObject(@Nullable HouseReservationRecommendObject recommendObject);

    public abstract void setViewModel(@Nullable HouseReserveRecommendationViewModel viewModel);
}
