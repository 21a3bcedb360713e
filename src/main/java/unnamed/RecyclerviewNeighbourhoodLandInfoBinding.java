package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of recyclerview_neighbourhood_land_info: one land purpose zone. The layout holds the same
 * views as the building zone item, so it is bound the same way.
 */
public class RecyclerviewNeighbourhoodLandInfoBinding extends CommunityDoorplateZoneBinding {

    public RecyclerviewNeighbourhoodLandInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
