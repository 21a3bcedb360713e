/*
 * Gives one address-choice row of the neighbourhood filter list its radio image view and two
 * variables: the item the row shows and the view model that handles it. The class is abstract, so
 * a subclass does the actual binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.NeighbourhoodFilterItem;

/**
 * Abstract binding of recyclerview_neighbourhood_address_filter: one address choice of the filter dialog.
 */
public abstract class FilterItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView radioButton;

    @Nullable
    public NeighbourhoodFilterItem filterItem;

    @Nullable
    public CommunityDoorplateViewModel handler;

    public FilterItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }
}
