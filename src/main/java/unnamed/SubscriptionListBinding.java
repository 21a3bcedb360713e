/*
 * Abstract data-binding base that holds typed references to a layout's views and three @Bindable
 * variables. A subclass supplies the views through the constructor and implements the setters that
 * store the variables and trigger rebinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubscriptionListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout bodyLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    @Bindable
    public ListEventListener subscriptionViewModel;
    @Bindable
    public PagedListener bannerViewModel;
    @Bindable
    public BindingViewModel houseViewModel;


    public SubscriptionListBinding(
            Object object, View view, int visualState, LinearLayout leftUpperContainer,
            LinearLayout leftLowerContainer, ImageView iconImage, RelativeLayout upperLayout,
            RelativeLayout lowerLayout, ProgressBar progressBar, RecyclerView cartRecyclerView,
            TextView subscriptionTitle, TextView userNotes
    ) {
        // The int goes to ViewDataBinding as its third constructor argument, which that class
        // takes as the number of observable fields a subclass may register.
        super(object, view, visualState);

        // Each view argument is stored as given, in the order the fields are declared; the
        // parameter names do not match the field names.
        this.topContainer = leftUpperContainer;
        this.bottomContainer = leftLowerContainer;
        this.arrowImage = iconImage;
        this.headerLayout = upperLayout;
        this.bodyLayout = lowerLayout;

        this.loadingProgress = progressBar;
        this.photoList = cartRecyclerView;
        this.titleText = subscriptionTitle;
        this.messageText = userNotes;
    }

    public abstract void setSubscriptionViewModel(@Nullable ListEventListener subscriptionViewModel);
    public abstract void setBannerViewModel(@Nullable PagedListener bannerViewModel);
    public abstract void setHouseViewModel(@Nullable BindingViewModel houseViewModel);

}
