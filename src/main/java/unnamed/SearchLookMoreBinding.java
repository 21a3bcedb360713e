/*
 * Binds a "look more" row whose root view, when tapped, posts the current search object through
 * the view model. The two setters store their values, mark a bit in mDirtyFlags and request a
 * rebind. executeBindings clears the flags under the object lock and attaches the click listener
 * to the root when bit 2 is set. No view shows the search object; it is read only at tap time in
 * onItemClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

public class SearchLookMoreBinding extends SearchLookMoreBindingBase implements PositionClickListener.OnItemClickCallback {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Only the text view is found by id, at slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.textView_look_more, 1);
    }

    @NonNull
    public final ConstraintLayout mRoot;

    @Nullable
    public final View.OnClickListener mCallback3;

    public SearchLookMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    	// Two slots: the root and the text view.
    	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SearchLookMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The root is kept in this class because the listener is attached to it; its tag is
        // cleared once it is captured.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);

        mCallback3 = new PositionClickListener(this, 1);
        // Sets bit 2, so the first executeBindings attaches mCallback3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 2 only. Since executeBindings tests only bit 2,
                // dropping bits 0 and 1 loses no work.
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
            setSearchObject((SearchCommonObject) variable);
        }
        else if (18 == variableId) {
            setViewModel((BindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchObject(@Nullable SearchCommonObject searchObject) {
        this.mSearchObject = searchObject;
        synchronized(this) {
            // Marks bit 0, which executeBindings never tests, so this call queues a rebind that
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BindingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full invalidate, not on every variable change. For
        // example, flags of 0x3 from both setters leave the listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRoot.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        SearchCommonObject searchObject = mSearchObject;
        EventViewModel viewModel = mViewModel;

        // Only the view model is checked; a null search object is still posted with event code
        // 10029.
        if (viewModel != null) {
            viewModel.postEvent(10029, searchObject);
        }
    }
    // bit 0: searchObject, bit 1: viewModel, bit 2: click listener
    public long mDirtyFlags = 0xffffffffffffffffL;
}
