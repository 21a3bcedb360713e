/*
 * Binds a HouseInformation object to a layout with a root ConstraintLayout and two text views, one
 * for the label and one for the value. Setters record what changed as bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock, then reads
 * label and value and writes them to the views. Bit 0x1 marks a new houseInformation and 0x4 a
 * full invalidation. The view model is stored but sets no bit.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.syvatix.buyapp.model.gson.buy.houses.HouseInformation;

public class HouseInformationBinding extends HouseInformationBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView valueText;

    public HouseInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped from the root, and indexes 0 to 2 are read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HouseInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, so the first executeBindings writes both texts even before
        // any data is set, and writes null if none was.
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Variable id 6 carries the house information and 18 the view model; any other id returns
        // false.
        if (6 == variableId) {
            setHouseInformation((com.syvatix.buyapp.model.gson.buy.houses.HouseInformation) variable);
        }
        else if (18 == variableId) {
            setViewModel((DetailViewMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouseInformation(@Nullable HouseInformation houseInformation) {
        this.houseInformation = houseInformation;
        // The lock pairs with the one in executeBindings, so a bit set here is never lost between
        // its snapshot and its clear.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable DetailViewMoreViewModel viewModel) {
        // Only the field changes: no dirty bit and no rebind request, so the views are not
        // touched.
        this.viewModel = viewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together, so a setter running during binding sets
        // a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String houseInformationValue = null;
        java.lang.String houseInformationLabel = null;
        com.syvatix.buyapp.model.gson.buy.houses.HouseInformation houseInformation = this.houseInformation;
        // 0x5 combines bit 0x1, a new houseInformation, with bit 0x4, a full invalidation. When
        // houseInformation is null, both texts are set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (houseInformation != null) {
                // read houseInformation.value
                houseInformationValue = houseInformation.getValue();
                // read houseInformation.label
                houseInformationLabel = houseInformation.getLabel();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, houseInformationValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, houseInformationLabel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
