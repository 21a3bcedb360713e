/*
 * Declares the views and the two variables of the neighbourhood filter dialog binding. Concrete
 * subclasses implement the setters, which hold the view model and the filter type for the layout's
 * binding expressions.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding of view_neighbourhood_filter_dialog: the address (10013) or doorplate (10014)
 * filter list of the neighbourhood price screen, bound to a CommunityDoorplateViewModel.
 */
public abstract class NeighbourhoodFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public CommunityDoorplateViewModel mViewModel;

    public int mDoorplateType;

    protected NeighbourhoodFilterBinding(Object bindingComponent, View root, int localFieldCount,
                                         TextView titleText, RecyclerView recyclerView) {
        // localFieldCount tells the base binding how many observable fields the layout watches, so
        // it can size its observer slots.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CommunityDoorplateViewModel viewModel);

    public abstract void setDoorplateType(int doorplateType);
}
