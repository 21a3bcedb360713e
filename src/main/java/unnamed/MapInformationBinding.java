/*
 * Shows the string held by a view model's LiveData in informationText. setViewModel sets bit 2 and
 * requests a rebind. executeBindings reads getItemTotalLabel, registers the result as observed
 * field 0 and writes its current value. When that LiveData changes, onFieldChange routes to
 * onChangeText, which sets bit 1 so the next pass reads the value again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;

public class MapInformationBinding extends MapInformationBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 through 8 hold views with no binding expressions. Slot 0 (the root) and slot 1
        // (informationText) are handed to the base class by index.
        sViewsWithIds.put(R.id.view_drag_icon, 2);
        sViewsWithIds.put(R.id.layout_map_information, 3);
        sViewsWithIds.put(R.id.button_street_view, 4);
        sViewsWithIds.put(R.id.textView_vr_label, 5);
        sViewsWithIds.put(R.id.view_map_divider, 6);
        sViewsWithIds.put(R.id.recyclerview_map_bottom, 7);
        sViewsWithIds.put(R.id.list_progress, 8);
    }

    public long mDirtyFlags = -1L;

    public MapInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MapInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 after root is the count of observed local fields, matching the single LiveData
        // registered as field 0.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[4], (RelativeLayout) bindings[3], (ProgressBar) bindings[8], (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[7], (TextView) bindings[1], (TextView) bindings[5], (View) bindings[2], (View) bindings[6]
        );
        this.layoutBottomSheet.setTag(null);
        this.informationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeText(MutableLiveData<String> LiveData, int fieldId) {
        // Only fieldId 0 marks the text dirty. Returning true tells the framework that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BindingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String textViewModelText = null;
        LiveData<String> viewModelText = null;
        BindingViewModel viewModel = this.viewModel;

        // Mask 7 rereads the text on any of the three bits, since a new view model, a changed
        // LiveData value and a full invalidate all affect it.
        if ((dirtyFlags & 7L) != 0) {


            if (viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getItemTotalLabel();
            }
            // This runs even when viewModelText is null. A null view model, or a null label, drops
            // the old observation instead of keeping the previous LiveData.
            updateLiveDataRegistration(0, viewModelText);


            // A null LiveData or a null value leaves the text null.
            if (viewModelText != null) {
                // read viewModel.text.getValue()
                textViewModelText = viewModelText.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.informationText, textViewModelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough because mask 7 in executeBindings includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((BindingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
}
