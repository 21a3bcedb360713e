package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of recyclerview_neighbourhood_doorplate_filter: one doorplate choice of the filter
 * dialog. The layout holds the same views as the address choice, so it is bound the same way; the
 * view model tells the two apart by the item's recycler type.
 */
public class RecyclerviewNeighbourhoodDoorplateFilterBinding extends NeighbourhoodFilterItemBinding {

    public RecyclerviewNeighbourhoodDoorplateFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
