/*
 * Keeps the page's three views in final fields set once by the constructor, and the page's view
 * model in a @Bindable field whose setter is abstract.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_house_reserve_remmondation: the recommended houses and the button that
 * reserves the checked ones. ActivityHouseReserveRemmondationBinding is its implementation.
 */
public abstract class HouseReserveRecommendationBinding extends ViewDataBinding {
    /**
     * The same view model type the row bindings hold; its send method posts one request for all
     * checked rows and does nothing when none is checked.
     */
    @Bindable
    public HouseReserveRecommendationViewModel viewModel;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sendButton;

    public HouseReserveRecommendationBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
                                             RecyclerView recyclerView, TextView sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
    }

    public abstract void setViewModel(@Nullable HouseReserveRecommendationViewModel viewModel);
}
