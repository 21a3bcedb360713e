/*
 * Abstract binding holding twelve views of one history row as final fields, plus two bindable
 * variables: the row's item and its presenter. The constructor only stores views that a concrete
 * subclass has already found, and passes the observable-slot count on to ViewDataBinding. Writing
 * values into the views is left to that subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.HouseAndCommunityCommonObject;

/**
 * Abstract binding of recyclerview_community_history_item, one recently viewed community.
 * HistoryCommunityItemBinding does the binding.
 */
public abstract class HistoryItemBindingBase extends ViewDataBinding {

    @NonNull
    public final View dividerCount;
    @NonNull
    public final View dividerTotalCount;
    @NonNull
    public final ImageView imageViewCover;
    @NonNull
    public final ImageView imageViewDateIcon;
    @NonNull
    public final RelativeLayout layoutInfo;
    @NonNull
    public final RelativeLayout layoutPrice;
    @NonNull
    public final TextView textViewAddress;
    @NonNull
    public final TextView textViewCaption;
    @NonNull
    public final TextView textViewHouseCount;
    @NonNull
    public final TextView textViewOnSaleCount;
    @NonNull
    public final TextView textViewPriceLabel;
    @NonNull
    public final TextView textViewUnitPrice;

    /**
     * Marked Nullable, so a concrete binding has to draw a row that has no item.
     */
    @Bindable
    @Nullable
    public HouseAndCommunityCommonObject historyItem;
    /**
     * Also nullable, so a row may be bound without a presenter.
     */
    @Bindable
    @Nullable
    public HistoryItemPresenter presenter;

    /**
     * The parameters follow the field order. Several are TextViews or RelativeLayouts, so swapping
     * two of the same type still compiles but binds the wrong views.
     */
    public HistoryItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  View dividerCount, View dividerTotalCount, ImageView imageViewCover,
                                  ImageView imageViewDateIcon, RelativeLayout layoutInfo, RelativeLayout layoutPrice,
                                  TextView textViewAddress, TextView textViewCaption, TextView textViewHouseCount,
                                  TextView textViewOnSaleCount, TextView textViewPriceLabel, TextView textViewUnitPrice) {
        // The superclass must be called first; the views are stored only after it has set up the
        // root and the slot count.
        super(bindingComponent, root, localFieldCount);
        this.dividerCount = dividerCount;
        this.dividerTotalCount = dividerTotalCount;
        this.imageViewCover = imageViewCover;
        this.imageViewDateIcon = imageViewDateIcon;
        this.layoutInfo = layoutInfo;
        this.layoutPrice = layoutPrice;
        this.textViewAddress = textViewAddress;
        this.textViewCaption = textViewCaption;
        this.textViewHouseCount = textViewHouseCount;
        this.textViewOnSaleCount = textViewOnSaleCount;
        this.textViewPriceLabel = textViewPriceLabel;
        this.textViewUnitPrice = textViewUnitPrice;
    }
}
