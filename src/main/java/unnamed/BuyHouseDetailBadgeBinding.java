/*
 * Abstract data binding that keeps a badge screen's list and toolbar in final fields and exposes a
 * BadgeViewModel variable for the subclass to bind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_buy_house_detail_badge: the explanations of a house's badges.
 * ActivityBuyHouseDetailBadgeBinding is its implementation.
 */
public abstract class BuyHouseDetailBadgeBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs, whereas the list and toolbar are fixed when the constructor
     * runs.
     */
    @Bindable
    public BadgeViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public BuyHouseDetailBadgeBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
                                      Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The subclass implements this and decides how the new value reaches the viewModel field and
     * the views.
     */
    public abstract void setViewModel(@Nullable BadgeViewModel viewModel);
}
