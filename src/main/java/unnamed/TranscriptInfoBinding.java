/*
 * Binds a transcript's area fields from a DetailViewMoreViewModel into a layout, showing each row
 * only when its value is not blank. Setting the view model, or a change in its observed transcript
 * LiveData, raises bits in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the lock and re-registers observation of the current LiveData. It then
 * reads every string, derives a visibility for each row and for two grouping containers, and
 * writes visibility and text to the views. The constructor gathers the layout's views into a
 * bindings array whose slots are fixed by VIEW_IDS and the super call.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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

import com.syvatix.buyapp.model.gson.buy.houses.TranScript;

import org.apache.commons.lang3.StringUtils;

public class TranscriptInfoBinding extends TranscriptBindingBase {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each listed view id to its slot in the array that mapBindings fills; these are slots 27
     * to 40, and the array size of 41 passed at construction must stay above the highest slot, so
     * adding a view here means growing that size too.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_main_building, 27);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_attached_building, 28);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.layout_transcript_attached_building_value_area, 29);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_porch, 30);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_elevator, 31);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_mezzanine, 32);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_gazebo, 33);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_platform, 34);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_auxi, 35);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_public, 36);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_basement, 37);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_building_square, 38);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_land_square, 39);
        VIEW_IDS.put(com.syvatix.buyapp.R.id.textView_label_land_zoning, 40);
    }

    /**
     * Root ConstraintLayout from slot 0, kept on this class because the base constructor takes no
     * parameter for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Lets mapBindings walk the root view and collect every bound view into a 41-slot array, then
     * hands that array to the second constructor.
     */
    public TranscriptInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, INCLUDES, VIEW_IDS));
    }
    public TranscriptInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, matching the single LiveData registered
        // under local id 0 in executeBindings. Each cast picks a fixed slot, and the order must
        // match the base constructor's parameters; a view of the wrong type fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[29]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[28]
            , (TextView) bindings[35]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[31]
            , (TextView) bindings[33]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[27]
            , (TextView) bindings[32]
            , (TextView) bindings[34]
            , (TextView) bindings[30]
            , (TextView) bindings[36]
            );
        // Tags on the mapped views are reset to null now that the views are held in fields.
        this.auxiValueLayout.setTag(null);
        this.valueLayout.setTag(null);
        this.mainAreaLayout.setTag(null);
        this.auxiAreaLayout.setTag(null);
        this.basementAreaLayout.setTag(null);
        this.caseTypeIAreaLayout.setTag(null);
        this.elevatorAreaLayout.setTag(null);
        this.gazeboAreaLayout.setTag(null);
        this.landPinAreaLayout.setTag(null);
        this.mezzanineAreaLayout.setTag(null);
        this.platformAreaLayout.setTag(null);
        this.porchAreaLayout.setTag(null);
        this.publicAreaLayout.setTag(null);
        this.regAreaWithCarLayout.setTag(null);
        // Slot 0 is the only index the super call leaves out, so each of the 41 slots is used
        // exactly once.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainAreaText.setTag(null);
        this.auxiAreaText.setTag(null);
        this.basementAreaText.setTag(null);
        this.caseTypeIAreaText.setTag(null);
        this.elevatorAreaText.setTag(null);
        this.gazeboAreaText.setTag(null);
        this.landPinText.setTag(null);
        this.mezzanineAreaText.setTag(null);
        this.platformText.setTag(null);
        this.porchAreaText.setTag(null);
        this.publicAreaText.setTag(null);
        this.regAreaWithCarText.setTag(null);
        // setRootTag associates the root with this binding, and invalidateAll schedules the first
        // full bind so every row's visibility and text are set before any data change arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x4 alone already forces the full
                // recompute: every branch in executeBindings tests the mask 0x7, so any of the
                // three bits rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; true means a bind is still due, and
        // with no included bindings there is nothing else to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 18, the view model, is accepted; any other id returns false so the caller
     * knows it was ignored, and a variable of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((DetailViewMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewMoreViewModel ViewModel) {
        // Observation of the view model's transcript LiveData is not set up here but on the next
        // executeBindings, which reads mViewModel after clearing the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is ORed in so bits already pending for data or a full invalidate stay set.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding under the same id 18 used by setVariable, then
        // schedules a bind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the transcript LiveData registered in executeBindings, the only
        // observed field; returning true tells the base class the change needs a rebind, and any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelDataChanged((MutableLiveData<TranScript>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelDataChanged(MutableLiveData<TranScript> ViewModelData, int fieldId) {
        // Only field id 0 sets the data bit 0x1; any other id returns false and leaves the flags
        // unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class request the rebind, so no requestRebind call
                // is needed here.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        DetailViewMoreViewModel viewModel = mViewModel;
        LiveData<TranScript> viewModelTranscript = null;
        TranScript viewModelData = null;
        String viewModelDataCaseTypeIArea = null;
        String viewModelDataBasementArea = null;
        String viewModelDataPlatform = null;
        String viewModelDataAuxiArea = null;
        String viewModelDataMainArea = null;
        String viewModelDataPublicArea = null;
        String viewModelDataPorchArea = null;
        String viewModelDataLandPin = null;
        String viewModelDataElevatorArea = null;
        String viewModelDataGazeboArea = null;
        String viewModelDataMezzanineArea = null;
        String viewModelDataRegAreaWithCarArea = null;
        // These six checks are declared outside the block because the chain after it reads and
        // changes them.
        boolean stringUtilsIsNotBlankGetPlatform = false;
        boolean stringUtilsIsNotBlankGetAuxiArea = false;
        boolean stringUtilsIsNotBlankGetPorchArea = false;
        boolean stringUtilsIsNotBlankGetElevatorArea = false;
        boolean stringUtilsIsNotBlankGetGazeboArea = false;
        boolean stringUtilsIsNotBlankGetMezzanineArea = false;
        // Defaults hold only until the dirty block replaces them; with no dirty bit set, nothing
        // is written to the views.
        int valueLayoutVisibility = 0;
        int mainAreaVisibility = 0;
        int auxiAreaVisibility = 0;
        int basementAreaVisibility = 0;
        int caseTypeIAreaVisibility = 0;
        int elevatorAreaVisibility = 0;
        int gazeboAreaVisibility = 0;
        int landPinAreaVisibility = 0;
        int mezzanineAreaVisibility = 0;
        int platformAreaVisibility = 0;
        int porchAreaVisibility = 0;
        int publicAreaVisibility = 0;
        int regAreaWithCarVisibility = 0;
        int auxiValueLayoutVisibility = 0;

        // Any of bits 0x1, 0x2 or 0x4 leads to a full recompute; there is no narrower path for a
        // single field.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTranscript()
                    viewModelTranscript = viewModel.getTranscript();
                }
            // Points local field 0 at the current LiveData on each pass, so after a view model
            // swap the new LiveData drives onFieldChange, and a null view model leaves nothing
            // observed.
            updateLiveDataRegistration(0, viewModelTranscript);

                if (viewModelTranscript != null) {
                    // read viewModel.getTranscript().getValue()
                    viewModelData = viewModelTranscript.getValue();
                }

                // If the view model, its LiveData or the value is null, every string stays null,
                // each blank check is false, and all rows and both containers end up GONE.
                if (viewModelData != null) {
                    viewModelDataCaseTypeIArea = viewModelData.getCaseTypeIArea();
                    viewModelDataBasementArea = viewModelData.getBasementArea();
                    viewModelDataPlatform = viewModelData.getPlatform();
                    viewModelDataAuxiArea = viewModelData.getAuxiArea();
                    viewModelDataMainArea = viewModelData.getMainArea();
                    viewModelDataPublicArea = viewModelData.getPublicArea();
                    viewModelDataPorchArea = viewModelData.getPorchArea();
                    viewModelDataLandPin = viewModelData.getLandPin();
                    viewModelDataElevatorArea = viewModelData.getElevatorArea();
                    viewModelDataGazeboArea = viewModelData.getGazeboArea();
                    viewModelDataMezzanineArea = viewModelData.getMezzanineArea();
                    viewModelDataRegAreaWithCarArea = viewModelData.getRegAreaWithCarArea();
                }

                boolean viewModelDataNotNull = viewModelData != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelDataNotNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

                // StringUtils.isNotBlank is false for null, empty and whitespace-only text: "  "
                // hides a row, while "0" still shows it.
                boolean stringUtilsIsNotBlankGetCaseTypeIArea = StringUtils.isNotBlank(viewModelDataCaseTypeIArea);
                boolean stringUtilsIsNotBlankGetBasementArea = StringUtils.isNotBlank(viewModelDataBasementArea);
                stringUtilsIsNotBlankGetPlatform = StringUtils.isNotBlank(viewModelDataPlatform);
                stringUtilsIsNotBlankGetAuxiArea = StringUtils.isNotBlank(viewModelDataAuxiArea);
                boolean stringUtilsIsNotBlankGetMainArea = StringUtils.isNotBlank(viewModelDataMainArea);
                boolean stringUtilsIsNotBlankGetPublicArea = StringUtils.isNotBlank(viewModelDataPublicArea);
                stringUtilsIsNotBlankGetPorchArea = StringUtils.isNotBlank(viewModelDataPorchArea);
                boolean stringUtilsIsNotBlankGetLandPin = StringUtils.isNotBlank(viewModelDataLandPin);
                stringUtilsIsNotBlankGetElevatorArea = StringUtils.isNotBlank(viewModelDataElevatorArea);
                stringUtilsIsNotBlankGetGazeboArea = StringUtils.isNotBlank(viewModelDataGazeboArea);
                stringUtilsIsNotBlankGetMezzanineArea = StringUtils.isNotBlank(viewModelDataMezzanineArea);
                boolean stringUtilsIsNotBlankGetRegAreaWithCarArea = StringUtils.isNotBlank(viewModelDataRegAreaWithCarArea);
                // valueLayout depends only on whether a transcript exists, so it stays VISIBLE (0)
                // even when every field is blank; 8 is GONE.
                valueLayoutVisibility = viewModelDataNotNull ? 0 : 8;

            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetCaseTypeIArea) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetBasementArea) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetPlatform) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetAuxiArea) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetMainArea) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetPublicArea) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetPorchArea) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetLandPin) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetElevatorArea) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetGazeboArea) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetMezzanineArea) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsNotBlankGetRegAreaWithCarArea) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // Each row's visibility uses its own field's check and is fixed here, before the
                // chain below changes several of these booleans; moving these lines after the
                // chain would show rows whose own value is blank.
                caseTypeIAreaVisibility = (stringUtilsIsNotBlankGetCaseTypeIArea) ? 0 : 8;
                platformAreaVisibility = (stringUtilsIsNotBlankGetPlatform) ? 0 : 8;
                auxiAreaVisibility = (stringUtilsIsNotBlankGetAuxiArea) ? 0 : 8;
                publicAreaVisibility = (stringUtilsIsNotBlankGetPublicArea) ? 0 : 8;
                landPinAreaVisibility = (stringUtilsIsNotBlankGetLandPin) ? 0 : 8;
                gazeboAreaVisibility = (stringUtilsIsNotBlankGetGazeboArea) ? 0 : 8;
                mezzanineAreaVisibility = (stringUtilsIsNotBlankGetMezzanineArea) ? 0 : 8;
                regAreaWithCarVisibility = (stringUtilsIsNotBlankGetRegAreaWithCarArea) ? 0 : 8;
                basementAreaVisibility = (stringUtilsIsNotBlankGetBasementArea) ? 0 : 8;
                mainAreaVisibility = (stringUtilsIsNotBlankGetMainArea) ? 0 : 8;
                elevatorAreaVisibility = (stringUtilsIsNotBlankGetElevatorArea) ? 0 : 8;
                porchAreaVisibility = (stringUtilsIsNotBlankGetPorchArea) ? 0 : 8;
        }

        // Each flag below also takes in the ones before it, so the auxi flag ends up
        // telling whether any attached building area has a value.
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: only the gazebo value is non-blank. Porch, elevator and mezzanine stay
                // false and gazebo is true, which sets platform and then auxi to true.
                // auxiValueLayout becomes VISIBLE while the platform and auxi rows stay GONE from
                // their own checks.
                if (stringUtilsIsNotBlankGetPorchArea) {
                    stringUtilsIsNotBlankGetElevatorArea = true;
                }
                if(stringUtilsIsNotBlankGetElevatorArea) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (stringUtilsIsNotBlankGetElevatorArea) {
                    stringUtilsIsNotBlankGetMezzanineArea = true;
                }
                if(stringUtilsIsNotBlankGetMezzanineArea) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (stringUtilsIsNotBlankGetMezzanineArea) {
                    stringUtilsIsNotBlankGetGazeboArea = true;
                }
                if(stringUtilsIsNotBlankGetGazeboArea) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (stringUtilsIsNotBlankGetGazeboArea) {
                    stringUtilsIsNotBlankGetPlatform = true;
                }
                if(stringUtilsIsNotBlankGetPlatform) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (stringUtilsIsNotBlankGetPlatform) {
                    stringUtilsIsNotBlankGetAuxiArea = true;
                }
                if(stringUtilsIsNotBlankGetAuxiArea) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                // Visible when any of the porch, elevator, mezzanine, gazebo, platform or auxi
                // values is non-blank.
                auxiValueLayoutVisibility = (stringUtilsIsNotBlankGetAuxiArea) ? 0 : 8;
        }

        // All views are written together only when some dirty bit was set. Rows hidden as GONE
        // still receive their text, null included, so stale text is not kept;
        // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            this.auxiValueLayout.setVisibility(auxiValueLayoutVisibility);
            this.valueLayout.setVisibility(valueLayoutVisibility);
            this.mainAreaLayout.setVisibility(mainAreaVisibility);
            this.auxiAreaLayout.setVisibility(auxiAreaVisibility);
            this.basementAreaLayout.setVisibility(basementAreaVisibility);
            this.caseTypeIAreaLayout.setVisibility(caseTypeIAreaVisibility);
            this.elevatorAreaLayout.setVisibility(elevatorAreaVisibility);
            this.gazeboAreaLayout.setVisibility(gazeboAreaVisibility);
            this.landPinAreaLayout.setVisibility(landPinAreaVisibility);
            this.mezzanineAreaLayout.setVisibility(mezzanineAreaVisibility);
            this.platformAreaLayout.setVisibility(platformAreaVisibility);
            this.porchAreaLayout.setVisibility(porchAreaVisibility);
            this.publicAreaLayout.setVisibility(publicAreaVisibility);
            this.regAreaWithCarLayout.setVisibility(regAreaWithCarVisibility);
            TextViewBindingAdapter.setText(this.mainAreaText, viewModelDataMainArea);
            TextViewBindingAdapter.setText(this.auxiAreaText, viewModelDataAuxiArea);
            TextViewBindingAdapter.setText(this.basementAreaText, viewModelDataBasementArea);
            TextViewBindingAdapter.setText(this.caseTypeIAreaText, viewModelDataCaseTypeIArea);
            TextViewBindingAdapter.setText(this.elevatorAreaText, viewModelDataElevatorArea);
            TextViewBindingAdapter.setText(this.gazeboAreaText, viewModelDataGazeboArea);
            TextViewBindingAdapter.setText(this.landPinText, viewModelDataLandPin);
            TextViewBindingAdapter.setText(this.mezzanineAreaText, viewModelDataMezzanineArea);
            TextViewBindingAdapter.setText(this.platformText, viewModelDataPlatform);
            TextViewBindingAdapter.setText(this.porchAreaText, viewModelDataPorchArea);
            TextViewBindingAdapter.setText(this.publicAreaText, viewModelDataPublicArea);
            TextViewBindingAdapter.setText(this.regAreaWithCarText, viewModelDataRegAreaWithCarArea);
        }
    }
    // dirty flags: 0x1L view model data, 0x2L view model, 0x4L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
