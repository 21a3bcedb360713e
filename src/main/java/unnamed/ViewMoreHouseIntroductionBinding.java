/*
 * Binds the introduction text view to the message LiveData of a DetailViewMoreViewModel. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes the bits and clears them under the lock. If any of the three bits is set, it re-registers
 * the observer on the current message and copies its value into the text. Setting a new view model
 * therefore moves observation from the old model's LiveData to the new one's.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

/**
 * Implementation of ViewMoreIntroductionBinding: shows the view model's message (local field 0).
 */
public class ViewMoreHouseIntroductionBinding extends ViewMoreIntroductionBinding {
    /**
     * No included layouts, so mapBindings has only the tagged views of this layout to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** Bits: 1 observed field, 2 view model, 4 full rebind. */
    public long mDirtyFlags = -1L;

    public ViewMoreHouseIntroductionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two tagged views: index 0 is the root and index 1 is the
        // introduction text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    public ViewMoreHouseIntroductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed message LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.introductionText.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with only the full-rebind bit, so the first executeBindings
        // fills the text.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DetailViewMoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 18 is the variable id of viewModel, the same id that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (18 == variableId) {
            setViewModel((DetailViewMoreViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the message, is observed, and its change sets bit 1.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and resetting under the lock means a change that arrives during
            // binding sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewMoreViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits. For example, flags of 0x2 after setViewModel run this block,
        // while 0 after an idle pass skips it.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, slot 0 is unregistered and the text is set to null.
            LiveData<String> message = viewModel != null ? viewModel.getMessage() : null;
            updateLiveDataRegistration(0, message);
            TextViewBindingAdapter.setText(introductionText, message != null ? message.getValue() : null);
        }
    }
}
