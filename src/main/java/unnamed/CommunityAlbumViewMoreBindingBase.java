/*
 * Holds the views of one album cell: the photo plus a view-more overlay made of a blur layer, an
 * icon and a text. The views are fixed by the constructor. The album object and view model are
 * plain nullable fields with no setters in this class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.community.AlbumObject;

/**
 * Abstract binding of recyclerview_community_covers_item: one album photo, blurred with a view-more cover when it is the last shown.
 */
public abstract class CommunityAlbumViewMoreBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewViewMore;

    @NonNull
    public final RelativeLayout layoutViewMore;

    @NonNull
    public final RelativeLayout blurLayout;

    @NonNull
    public final TextView textViewViewMore;

    /**
     * Not marked bindable, so assigning it directly does not itself notify the binding; it is null
     * until something sets it.
     */
    @Nullable
    public AlbumObject mAlbumObject;

    /**
     * Plain nullable field like mAlbumObject; this class never sets it.
     */
    @Nullable
    public BindingViewModel mViewModel;

    public CommunityAlbumViewMoreBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , ImageView imageViewViewMore
            , RelativeLayout layoutViewMore
            , RelativeLayout blurLayout
            , TextView textViewViewMore) {
        // localFieldCount is handed to ViewDataBinding unchanged and has to match the count the
        // concrete subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.imageViewViewMore = imageViewViewMore;
        this.layoutViewMore = layoutViewMore;
        this.blurLayout = blurLayout;
        this.textViewViewMore = textViewViewMore;
    }
}
