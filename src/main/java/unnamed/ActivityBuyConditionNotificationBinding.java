/*
 * Declares the four views and the two bindable variables of a condition notification screen. It
 * leaves storing the variables and triggering a rebind to subclasses, which must implement both
 * setters.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding of activity_buy_condition_notification: the houses of one subscribed condition
 * or community, with their paging listener and view model. HouseForSellBinding does the binding.
 */
public abstract class ActivityBuyConditionNotificationBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView houseList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public PagedListener pagedListener;
    @Bindable
    public SubscribedNotificationViewModel viewModel;

    /**
     * The views are passed in already looked up, and localFieldCount is handed to ViewDataBinding
     * as the number of observed fields.
     */
    public ActivityBuyConditionNotificationBinding(Object bindingComponent, View root, int localFieldCount,
                                                   ProgressBar progressBar, RecyclerView houseList,
                                                   TextView emptyText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.houseList = houseList;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    /**
     * Either setter accepts null.
     */
    public abstract void setPagedListener(@Nullable PagedListener pagedListener);

    public abstract void setViewModel(@Nullable SubscribedNotificationViewModel viewModel);
}
