/*
 * Keeps final references to the views of the photo overview layout, each handed in once by the
 * constructor. It also holds a bindable view model field, and the abstract setViewModel is the one
 * member declared for changing it.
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
 * Binding of activity_photo_overview: the album grid with a back button and a banner (case name,
 * price, message and call buttons). ActivityPhotoOverviewBinding is its implementation.
 */
public abstract class DealsLayoutBinding extends ViewDataBinding {
    /**
     * Public and not final, unlike the view fields, so it can stay null until a view model is
     * supplied.
     */
    @Bindable
    public PhotoOverviewViewModel viewModel;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView messageButton;
    @NonNull
    public final TextView callButton;

    /**
     * Only the first three arguments reach ViewDataBinding. Each view argument is stored unchanged
     * in the field of the same name.
     */
    public DealsLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
                              RecyclerView recyclerView, RelativeLayout bannerLayout, TextView descriptionText,
                              TextView footerText, TextView messageButton, TextView callButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.bannerLayout = bannerLayout;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.messageButton = messageButton;
        this.callButton = callButton;
    }

    /**
     * Accepts null, so a caller may clear the view model as well as set one.
     */
    public abstract void setViewModel(@Nullable PhotoOverviewViewModel viewModel);
}
