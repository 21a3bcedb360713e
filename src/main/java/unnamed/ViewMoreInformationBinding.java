/*
 * Abstract base that holds the bindable view model and the recycler view of the house information
 * rows; subclasses supply setViewModel and the dirty-flag handling.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of view_more_house_information: the rows of the house information.
 * ViewMoreHouseInformationBinding is its implementation.
 */
public abstract class ViewMoreInformationBinding extends ViewDataBinding {
    @Bindable
    public DetailViewMoreViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount sizes the parent's table of observed fields, and the recycler view comes
     * from the subclass's mapped views.
     */
    public ViewMoreInformationBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable DetailViewMoreViewModel viewModel);
}
