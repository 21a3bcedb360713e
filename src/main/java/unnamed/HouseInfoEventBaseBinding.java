/*
 * Keeps the views of the subscription centre and the two variables its layout reads. Every view
 * reference comes through the constructor and is stored once in a final field. The variables are
 * public @Bindable fields whose setters are abstract, so assigning them is left to the
 * implementing binding.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding of fragment_buy_subscribed_notification, the subscription centre: the event
 * banner, the row that opens the house notifications, and the lists of subscribed conditions and
 * communities. HouseInfoEventBinding does the binding.
 */
public abstract class HouseInfoEventBaseBinding extends ViewDataBinding {

    @NonNull
    public final View conditionDivider;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView houseArrowImage;
    @NonNull
    public final TextView communityLabel;
    @NonNull
    public final TextView conditionLabel;
    @NonNull
    public final TextView houseLabel;
    @NonNull
    public final RelativeLayout actionLayout;
    /**
     * Both lists are RecyclerViews; this class sets no adapter on either, so their rows come from
     * outside it.
     */
    @NonNull
    public final RecyclerView communityRecyclerView;
    @NonNull
    public final RecyclerView conditionRecyclerView;

    @Bindable
    public ViewHandler viewHandler;
    @Bindable
    public SubscribedNotificationViewModel viewModel;

    public HouseInfoEventBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     View conditionDivider, ImageView bannerImage, ImageView houseArrowImage,
                                     TextView communityLabel, TextView conditionLabel, TextView houseLabel,
                                     RelativeLayout actionLayout, RecyclerView communityRecyclerView,
                                     RecyclerView conditionRecyclerView) {
        // localFieldCount goes to ViewDataBinding unchanged; it is the number of observable local
        // fields the base class tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.conditionDivider = conditionDivider;
        this.bannerImage = bannerImage;
        this.houseArrowImage = houseArrowImage;
        this.communityLabel = communityLabel;
        this.conditionLabel = conditionLabel;
        this.houseLabel = houseLabel;
        this.actionLayout = actionLayout;
        this.communityRecyclerView = communityRecyclerView;
        this.conditionRecyclerView = conditionRecyclerView;
    }

    public abstract void setViewHandler(@Nullable ViewHandler viewHandler);

    public abstract void setViewModel(@Nullable SubscribedNotificationViewModel viewModel);
}
