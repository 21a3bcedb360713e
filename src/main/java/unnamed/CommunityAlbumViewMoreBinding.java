/*
 * Binds one album entry in a "view more" layout. An AlbumObject's URL and blur flag feed an image,
 * and a tap on that image posts the album's community item through the view model. Setters record
 * which inputs changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock, then updates only the views the bits affect. The
 * click listener is a PositionClickListener given this object as its callback, and onItemClick
 * reads the current fields at the time of the tap.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.AlbumObject;

public class CommunityAlbumViewMoreBinding extends CommunityAlbumViewMoreBindingBase implements PositionClickListener.OnItemClickCallback {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Views found by id get fixed slots 2 to 4 in the bindings array; slots 0 and 1 are left
        // for the root and the image view.
        sViewsWithIds.put(R.id.layout_view_more, 2);
        sViewsWithIds.put(R.id.imageView_view_more, 3);
        sViewsWithIds.put(R.id.textView_view_more, 4);
    }

    @Nullable
    public final View.OnClickListener mCallback1;

    public CommunityAlbumViewMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    	// Sizes the bindings array at five slots, one for each view the next constructor casts out
    	// of it.
    	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CommunityAlbumViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags on the two views not listed in sViewsWithIds, once their slots are
        // filled.
        this.imageView.setTag(null);
        this.layoutViewMore.setTag(null);
        setRootTag(root);

        // Made once, so the same listener instance is attached on every full rebind; the 1 is its
        // source id, which onItemClick does not read.
        mCallback1 = new PositionClickListener(this, 1);
        // Sets only bit 2 before any variable exists, so the first executeBindings attaches the
        // listener. Because 0x4 also falls in the 0x5 mask, that pass loads the image with a null
        // URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits from earlier setters are dropped. Bit 2 alone
                // still makes executeBindings redo both the listener and the image.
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
        if (6 == variableId) {
            setAlbumObject((AlbumObject) variable);
        }
        else if (18 == variableId) {
            setViewModel((BindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbumObject(@Nullable AlbumObject albumObject) {
        this.mAlbumObject = albumObject;
        synchronized(this) {
            // Bit 0 marks the image for rebinding; the view changes only when executeBindings
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BindingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 is set, but executeBindings tests no mask that includes it; the view model is
            // read only in onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter racing with this call leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String albumObjectUrl = null;
        AlbumObject albumObject = mAlbumObject;
        boolean albumObjectIsBlur = false;

        // 0x5 covers bit 0 and bit 2. For example, after only setAlbumObject the flags are 0x1:
        // the image is rebound, while 0x1 & 0x4 is 0, so the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null album leaves the URL null and blur false, and both still reach the image
                // adapter below.
                if (albumObject != null) {
                    albumObjectUrl = albumObject.getUrl();
                    albumObjectIsBlur = albumObject.isBlur();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.bindImageWithBlur(this.imageView, albumObjectUrl, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.img_community_default_100), albumObjectIsBlur, this.blurLayout);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        AlbumObject albumObject = mAlbumObject;
        EventViewModel viewModel = mViewModel;

        // Both must be set; a tap before either arrives does nothing.
        if (viewModel != null && albumObject != null) {
            viewModel.postEvent(10002, albumObject.getCommunityItem());
        }
    }
    // bit 0: albumObject, bit 1: viewModel, bit 2: click listener
    public long mDirtyFlags = 0xffffffffffffffffL;
}
