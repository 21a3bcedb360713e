/*
 * Binds a photo list item by loading the item's URL into the image view and sending root-view
 * clicks to the view model as event 10042. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings then applies only the parts whose bits are set. Bit 0x1 is the item, 0x2 the
 * view model and 0x4 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.PhotoOverViewItem;

public class PhotoOverviewItemBindingImpl extends PhotoOverviewItemBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;

    public PhotoOverviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views from the layout: the root at index 0 and the photo image at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PhotoOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.photoImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first binding pass both loads the image and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone matches both masks in executeBindings and
            // so already covers every pending change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 6 (item) and 18 (view model) are accepted. Any other id returns false
        // so the caller knows it was not handled.
        if (6 == variableId) {
            setItem((PhotoOverViewItem) variable);
        }
        else if (18 == variableId) {
            setViewModel((PhotoOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so a field change never
        // triggers a rebind.
        return false;
    }

    public void setItem(@Nullable PhotoOverViewItem Item) {
        this.photoItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PhotoOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter called during binding then
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoOverViewItem itemString = photoItem;
        String imageUrl = null;

        // Mask 0x5 is the item bit or a full invalidation. For example, setItem leaves 0x1, so the
        // image reloads but the listener is not reattached. A view-model-only change (0x2) matches
        // no branch.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemString != null) {
                imageUrl = itemString.getUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item gives a null URL, which is passed through together with the default
            // drawable.
            ViewBindingAdapters.loadImageOrDefault(this.photoImage, imageUrl, AppCompatResources.getDrawable(photoImage.getContext(), R.drawable.photo_default));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is a final callback, so it is attached only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields at click time, so the latest item and view model are used. If there is
        // no view model, the click does nothing.
        PhotoOverViewItem item = photoItem;
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The item is passed as is and may be null.
            viewModel.postEvent(10042, (item));
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
