/*
 * Holds the four text views of one doorplate deal row, plus the deal and presenter that the
 * concrete binding reads when it binds.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDeals;

/**
 * Abstract binding of recyclerview_neighbourhood_price_item: one deal of a doorplate in the price list.
 */
public abstract class CommunityDoorplateDealsBindingBase extends ViewDataBinding {

    /**
     * All four text views are final and are assigned once by the constructor, in the order the
     * subclass passes them.
     */
    @NonNull
    public final TextView floorText;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final TextView pinPriceValueText;

    @NonNull
    public final TextView percentText;

    /**
     * Not bindable and without a setter here, so it stays null until it is assigned directly.
     */
    @Nullable
    public CommunityDoorplateDeals doorplateDeals;

    /**
     * The presenter shared by the rows; it is nullable like doorplateDeals.
     */
    @Nullable
    public CommunityDoorplateViewModel presenter;

    public CommunityDoorplateDealsBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView floorText
            , TextView totalPriceText
            , TextView pinPriceValueText
            , TextView percentText) {
        // localFieldCount is passed on to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.floorText = floorText;
        this.totalPriceText = totalPriceText;
        this.pinPriceValueText = pinPriceValueText;
        this.percentText = percentText;
    }
}
