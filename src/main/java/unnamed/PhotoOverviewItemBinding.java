/*
 * Data binding base for one photo overview list item: it declares the bindable photoItem and
 * viewModel variables and keeps the item's image view, which the constructor takes along with the
 * root passed to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.PhotoOverViewItem;

public abstract class PhotoOverviewItemBinding extends ViewDataBinding {
    @Bindable
    public PhotoOverViewItem photoItem;
    @Bindable
    public PhotoOverviewViewModel viewModel;
    @NonNull
    public final ImageView photoImage;
    public PhotoOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImage = photoImage;
    }
 }
