/*
 * Keeps a search-condition form in two-way sync with a SearchConditionViewModel: two EditTexts
 * mirror its lowestText and maxText LiveData, and six CheckBoxes mirror firstChecked through
 * sixthChecked. LiveData observers reach onFieldChange, which sets a bit in mDirtyFlags.
 * executeBindings later takes and clears those bits under the lock, then re-reads, re-registers
 * and pushes only the affected values. Edits in the views flow back through the
 * InverseBindingListener fields into the matching LiveData. Clicks on the six boxes and on the
 * divider reach onItemClick through PositionClickListener, and a nested base binding is
 * invalidated, rebound and given the lifecycle owner along with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;

/**
 * Fields such as lowestEditText, the six check boxes, includedBinding and mViewModel are not
 * declared here; they are inherited from BaseSearchConditionBinding, which the super call fills
 * from the bindings array.
 */
public class SearchConditionFragmentBinding extends BaseSearchConditionBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Describes the single included layout, whose parent is the view at slot 0 of the 20-slot
     * bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The included layout's binding is stored at slot 10, which the constructor casts to
        // FragmentSearchConditionBaseBinding.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_search_condition_base"},
            new int[] {10},
            new int[] {R.layout.fragment_search_condition_base});
        // Views found by resource id rather than by binding tag, each mapped to its slot from 11
        // to 19. Together with the tagged views 0–9 and the include at 10, they fill all 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_search_condition_pattern, 11);
        sViewsWithIds.put(R.id.search_condition_title, 12);
        sViewsWithIds.put(R.id.relativeLayout_lowest, 13);
        sViewsWithIds.put(R.id.txt_lowest, 14);
        sViewsWithIds.put(R.id.txt_pattern_unit, 15);
        sViewsWithIds.put(R.id.relativeLayout_max, 16);
        sViewsWithIds.put(R.id.txt_max, 17);
        sViewsWithIds.put(R.id.txt_pattern_unit1, 18);
        sViewsWithIds.put(R.id.dividing_line, 19);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Tagged view from slot 9. It is a different view from the R.id.dividing_line view at slot 19
     * that goes to super. It gets clickListener7, whose click posts an event instead of calling
     * onViewClick.
     */
    @NonNull
    public final View dividingLine;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener6;
    /**
     * Each listener field is numbered by the source id it passes to onItemClick: 1–6 go to the
     * first through sixth check box, and 7 goes to dividingLine.
     */
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener5;
    // Inverse Binding Event Handlers

    public InverseBindingListener lowestTextChanged = new InverseBindingListener() {
        // Fires when lowestEditText's text changes, through the watcher attached in
        // executeBindings, and copies the current text into viewModel.lowestText.
        @Override
        public void onChange() {
            // Inverse of viewModel.lowestText.getValue()
            String lowestEditTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(lowestEditText);
            // viewModel.lowestText
            MutableLiveData<String> viewModelLowestText = null;
            // viewModel
            SearchConditionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // With no view model the edit is dropped; nothing is stored and no exception is
            // thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLowestText = viewModel.getLowestText();

                boolean viewModelLowestTextJavaLangObjectNull = false;
                viewModelLowestTextJavaLangObjectNull = (viewModelLowestText) != (null);
                // A null LiveData also drops the edit silently.
                if (viewModelLowestTextJavaLangObjectNull) {

                    // setValue notifies the observer in slot 3, which marks bit 0x8. The rebind
                    // then writes the same text back, and TextViewBindingAdapter.setText skips
                    // text whose contents are unchanged, so the round trip ends there.
                    viewModelLowestText.setValue(((String) (lowestEditTextandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Same pattern as lowestTextChanged, for maxEditText and viewModel.maxText, whose observer
     * sits in slot 0 and marks bit 0x1.
     */
    public InverseBindingListener maxTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.maxText.getValue()
            String maxEditTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(maxEditText);
            // viewModel.maxText
            MutableLiveData<String> viewModelMaxText = null;
            // viewModel
            SearchConditionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMaxText = viewModel.getMaxText();

                boolean viewModelMaxTextJavaLangObjectNull = false;
                viewModelMaxTextJavaLangObjectNull = (viewModelMaxText) != (null);
                if (viewModelMaxTextJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread; this listener is driven by
                    // the EditText's text watcher.
                    viewModelMaxText.setValue(((String) (maxEditTextandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Attached through CompoundButtonBindingAdapter.setListeners, so it runs on every
     * checked-state change of firstCheckBox, including a change made by setChecked during a
     * rebind.
     */
    public InverseBindingListener firstCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstChecked.getValue()
            boolean firstCheckBoxisChecked = firstCheckBox.isChecked();
            // viewModel.firstChecked
            MutableLiveData<Boolean> viewModelFirstChecked = null;
            // viewModel
            SearchConditionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFirstChecked = viewModel.getFirstChecked();

                boolean viewModelFirstCheckedJavaLangObjectNull = false;
                viewModelFirstCheckedJavaLangObjectNull = (viewModelFirstChecked) != (null);
                if (viewModelFirstCheckedJavaLangObjectNull) {

                    // The write marks slot 4 (bit 0x10) through its observer. The following rebind
                    // finds the box already in that state, and setChecked leaves it alone.
                    viewModelFirstChecked.setValue(((boolean) (firstCheckBoxisChecked)));
                }
            }
        }
    };
    /**
     * Mirrors secondCheckBox into viewModel.secondChecked, which is observed in slot 7 (bit 0x80).
     */
    public InverseBindingListener secondCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondChecked.getValue()
            boolean secondCheckBoxisChecked = secondCheckBox.isChecked();
            // viewModel.secondChecked
            MutableLiveData<Boolean> viewModelSecondChecked = null;
            // viewModel
            SearchConditionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSecondChecked = viewModel.getSecondChecked();

                boolean viewModelSecondCheckedJavaLangObjectNull = false;
                viewModelSecondCheckedJavaLangObjectNull = (viewModelSecondChecked) != (null);
                if (viewModelSecondCheckedJavaLangObjectNull) {

                    viewModelSecondChecked.setValue(((boolean) (secondCheckBoxisChecked)));
                }
            }
        }
    };
    /**
     * Mirrors thirdCheckBox into viewModel.thirdChecked, which is observed in slot 1 (bit 0x2).
     */
    public InverseBindingListener thirdCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.thirdChecked.getValue()
            boolean thirdCheckBoxisChecked = thirdCheckBox.isChecked();
            // viewModel.thirdChecked
            MutableLiveData<Boolean> viewModelThirdChecked = null;
            // viewModel
            SearchConditionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelThirdChecked = viewModel.getThirdChecked();

                boolean viewModelThirdCheckedJavaLangObjectNull = false;
                viewModelThirdCheckedJavaLangObjectNull = (viewModelThirdChecked) != (null);
                if (viewModelThirdCheckedJavaLangObjectNull) {

                    viewModelThirdChecked.setValue(((boolean) (thirdCheckBoxisChecked)));
                }
            }
        }
    };
    /**
     * Mirrors fourthCheckBox into viewModel.fourthChecked, which is observed in slot 5 (bit 0x20).
     */
    public InverseBindingListener fourthCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fourthChecked.getValue()
            boolean fourthCheckBoxisChecked = fourthCheckBox.isChecked();
            // viewModel.fourthChecked
            MutableLiveData<Boolean> viewModelFourthChecked = null;
            // viewModel
            SearchConditionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFourthChecked = viewModel.getFourthChecked();

                boolean viewModelFourthCheckedJavaLangObjectNull = false;
                viewModelFourthCheckedJavaLangObjectNull = (viewModelFourthChecked) != (null);
                if (viewModelFourthCheckedJavaLangObjectNull) {

                    viewModelFourthChecked.setValue(((boolean) (fourthCheckBoxisChecked)));
                }
            }
        }
    };
    /**
     * Mirrors fifthCheckBox into viewModel.fifthChecked, which is observed in slot 2 (bit 0x4).
     */
    public InverseBindingListener fifthCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fifthChecked.getValue()
            boolean fifthCheckBoxisChecked = fifthCheckBox.isChecked();
            // viewModel.fifthChecked
            MutableLiveData<Boolean> viewModelFifthChecked = null;
            // viewModel
            SearchConditionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFifthChecked = viewModel.getFifthChecked();

                boolean viewModelFifthCheckedJavaLangObjectNull = false;
                viewModelFifthCheckedJavaLangObjectNull = (viewModelFifthChecked) != (null);
                if (viewModelFifthCheckedJavaLangObjectNull) {

                    viewModelFifthChecked.setValue(((boolean) (fifthCheckBoxisChecked)));
                }
            }
        }
    };
    /**
     * Mirrors sixthCheckBox into viewModel.sixthChecked, which is observed in slot 6 (bit 0x40).
     */
    public InverseBindingListener sixthCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sixthChecked.getValue()
            boolean sixthCheckBoxisChecked = sixthCheckBox.isChecked();
            // viewModel.sixthChecked
            MutableLiveData<Boolean> viewModelSixthChecked = null;
            // viewModel
            SearchConditionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSixthChecked = viewModel.getSixthChecked();

                boolean viewModelSixthCheckedJavaLangObjectNull = false;
                viewModelSixthCheckedJavaLangObjectNull = (viewModelSixthChecked) != (null);
                if (viewModelSixthCheckedJavaLangObjectNull) {

                    viewModelSixthChecked.setValue(((boolean) (sixthCheckBoxisChecked)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills the 20-slot array using sIncludes and sViewsWithIds
     * before the main constructor reads it.
     */
    public SearchConditionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below depend on this slot layout: 0 root, 1–2 the EditTexts, 3–8 the check boxes,
     * 9 dividingLine, 10 the included binding, 11–19 the id-mapped views. Changing the layout's
     * tags or sViewsWithIds means changing these indices.
     */
    public SearchConditionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local field slots, 0–8 in onFieldChange: eight LiveData
        // values plus the included binding.
        super(bindingComponent, root, 9
            , (View) bindings[19]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (FragmentSearchConditionBaseBinding) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            );
        // Each tagged view has its tag reset to null once it has been captured.
        this.lowestEditText.setTag(null);
        this.maxEditText.setTag(null);
        // Links the included binding as a child of this one; onFieldChange handles its change
        // notifications in slot 8.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividingLine = (View) bindings[9];
        this.dividingLine.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox.setTag(null);
        this.fifthCheckBox.setTag(null);
        this.sixthCheckBox.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener6 = new PositionClickListener(this, 6);
        // Source ids 1–7 match the cases in onItemClick. The ids are paired with views in the
        // 0x400 block of executeBindings.
        clickListener2 = new PositionClickListener(this, 2);
        clickListener7 = new PositionClickListener(this, 7);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener4 = new PositionClickListener(this, 4);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener5 = new PositionClickListener(this, 5);
        // Replaces the initial -1 of mDirtyFlags with just 0x400, so the first executeBindings
        // attaches the listeners and loads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400 rather than OR-ing it in, which drops pending bits. Every mask in
                // executeBindings contains 0x400, so all values are still reloaded.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, and its pending state is counted by
        // hasPendingBindings.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that observers and setters use when they set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the included binding has work, even if this binding's own flags
        // are 0.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (18 == variableId) {
            setViewModel((SearchConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchConditionViewModel ViewModel) {
        // The field is assigned before the bit is raised, so an executeBindings that sees 0x200
        // also sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every per-value mask contains 0x200, so a new view model makes each LiveData slot be
            // re-read and re-registered against it.
            mDirtyFlags |= 0x200L;
        }
        // Notifies this binding's own observers, using the same id 18 that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the index given to updateLiveDataRegistration; a true result asks for a
        // rebind. Slot to bit: 0 maxText 0x1, 1 thirdChecked 0x2, 2 fifthChecked 0x4, 3 lowestText
        // 0x8, 4 firstChecked 0x10, 5 fourthChecked 0x20, 6 sixthChecked 0x40, 7 secondChecked
        // 0x80, 8 included binding 0x100.
        switch (localFieldId) {
            case 0 :
                // The handler names do not follow the slot numbers. Slot 0 holds maxText, so it
                // goes to the handler that sets 0x1.
                return onChangeTextLiveDataOne((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCheckLiveDataThree((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCheckLiveDataFive((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeTextLiveDataTwo((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeCheckLiveDataOne((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeCheckLiveDataFour((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeCheckLiveDataSix((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeCheckLiveDataTwo((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeIncludedBinding((FragmentSearchConditionBaseBinding) object, fieldId);
        }
        // An unknown slot marks nothing dirty.
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that a LiveData observer reports, sets the bit; any
     * other id returns false and triggers no rebind.
     */
    public final boolean onChangeTextLiveDataOne(MutableLiveData<String> TextLiveDataOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextLiveDataTwo(MutableLiveData<String> TextLiveDataTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckLiveDataThree(MutableLiveData<Boolean> CheckLiveDataThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckLiveDataOne(MutableLiveData<Boolean> CheckLiveDataOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckLiveDataFour(MutableLiveData<Boolean> CheckLiveDataFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckLiveDataSix(MutableLiveData<Boolean> CheckLiveDataSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckLiveDataTwo(MutableLiveData<Boolean> CheckLiveDataTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckLiveDataFive(MutableLiveData<Boolean> CheckLiveDataFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is outside the 0x6ff mask in executeBindings, so this change is applied only
     * through the executeBindingsOn call at the end.
     */
    public final boolean onChangeIncludedBinding(FragmentSearchConditionBaseBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives mid-run sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every slot in this pass uses the same view model.
        SearchConditionViewModel viewModel = mViewModel;
        String viewModelMaxTextGetValue = null;
        boolean viewModelThirdCheckedGetValue = false;
        boolean viewModelFifthCheckedGetValue = false;
        String viewModelLowestTextGetValue = null;
        boolean viewModelFirstCheckedGetValue = false;
        boolean viewModelFourthCheckedGetValue = false;
        boolean viewModelSixthCheckedGetValue = false;
        boolean viewModelSecondCheckedGetValue = false;

        // 0x6ff covers the eight LiveData bits plus 0x200 and 0x400, so a change only to the
        // included binding (0x100) skips every read. For example, with dirtyFlags 0x10 only the
        // 0x610 block runs: it reads firstChecked, and later only firstCheckBox is updated.
        if ((dirtyFlags & 0x6ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<String> viewModelMaxText = null;
                if (viewModel != null) {
                    // read viewModel.maxText
                    viewModelMaxText = viewModel.getMaxText();
                }
                // Points slot 0's observer at the current LiveData and drops any previous one. A
                // null clears the slot, so a replaced view model stops driving the views.
                updateLiveDataRegistration(0, viewModelMaxText);
                // With no view model or no LiveData, the text stays null and null is what goes to
                // maxEditText below.
                if (viewModelMaxText != null) {
                    // read viewModel.maxText.getValue()
                    viewModelMaxTextGetValue = viewModelMaxText.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<Boolean> viewModelThirdChecked = null;
                if (viewModel != null) {
                    // read viewModel.thirdChecked
                    viewModelThirdChecked = viewModel.getThirdChecked();
                }
                // safeUnbox maps a missing LiveData or a null value to false, so the box is shown
                // unchecked.
                updateLiveDataRegistration(1, viewModelThirdChecked);
                // read viewModel.thirdChecked.getValue()
                viewModelThirdCheckedGetValue = safeUnbox(viewModelThirdChecked != null ? viewModelThirdChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<Boolean> viewModelFifthChecked = null;
                if (viewModel != null) {
                    // read viewModel.fifthChecked
                    viewModelFifthChecked = viewModel.getFifthChecked();
                }
                updateLiveDataRegistration(2, viewModelFifthChecked);
                // read viewModel.fifthChecked.getValue()
                viewModelFifthCheckedGetValue = safeUnbox(viewModelFifthChecked != null ? viewModelFifthChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<String> viewModelLowestText = null;
                if (viewModel != null) {
                    // read viewModel.lowestText
                    viewModelLowestText = viewModel.getLowestText();
                }
                // Registered in slot 3, so lowestText changes set bit 0x8 through onFieldChange.
                updateLiveDataRegistration(3, viewModelLowestText);
                if (viewModelLowestText != null) {
                    // read viewModel.lowestText.getValue()
                    viewModelLowestTextGetValue = viewModelLowestText.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<Boolean> viewModelFirstChecked = null;
                if (viewModel != null) {
                    // read viewModel.firstChecked
                    viewModelFirstChecked = viewModel.getFirstChecked();
                }
                updateLiveDataRegistration(4, viewModelFirstChecked);
                // read viewModel.firstChecked.getValue()
                viewModelFirstCheckedGetValue = safeUnbox(viewModelFirstChecked != null ? viewModelFirstChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<Boolean> viewModelFourthChecked = null;
                if (viewModel != null) {
                    // read viewModel.fourthChecked
                    viewModelFourthChecked = viewModel.getFourthChecked();
                }
                updateLiveDataRegistration(5, viewModelFourthChecked);
                // read viewModel.fourthChecked.getValue()
                viewModelFourthCheckedGetValue = safeUnbox(viewModelFourthChecked != null ? viewModelFourthChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                MutableLiveData<Boolean> viewModelSixthChecked = null;
                if (viewModel != null) {
                    // read viewModel.sixthChecked
                    viewModelSixthChecked = viewModel.getSixthChecked();
                }
                updateLiveDataRegistration(6, viewModelSixthChecked);
                // read viewModel.sixthChecked.getValue()
                viewModelSixthCheckedGetValue = safeUnbox(viewModelSixthChecked != null ? viewModelSixthChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData<Boolean> viewModelSecondChecked = null;
                if (viewModel != null) {
                    // read viewModel.secondChecked
                    viewModelSecondChecked = viewModel.getSecondChecked();
                }
                updateLiveDataRegistration(7, viewModelSecondChecked);
                // read viewModel.secondChecked.getValue()
                viewModelSecondCheckedGetValue = safeUnbox(viewModelSecondChecked != null ? viewModelSecondChecked.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {
            // Views are written only after all reads, and each write runs under the same mask that
            // loaded its value, so a view changes only when its value was read in this pass.
            TextViewBindingAdapter.setText(this.lowestEditText, viewModelLowestTextGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // This block runs only after invalidateAll. It attaches the text watchers and
            // checked-change listeners that drive the inverse listeners, plus the click listeners.
            TextViewBindingAdapter.setTextWatcher(this.lowestEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lowestTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.maxEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, maxTextChanged);
            // The divider gets source id 7, which posts an event rather than calling onViewClick.
            this.dividingLine.setOnClickListener(clickListener7);
            this.firstCheckBox.setOnClickListener(clickListener1);
            // Each box gets a click listener that forwards to onViewClick and an inverse listener
            // that writes its checked state back.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, (CompoundButton.OnCheckedChangeListener)null, firstCheckedChanged);
            this.secondCheckBox.setOnClickListener(clickListener2);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, (CompoundButton.OnCheckedChangeListener)null, secondCheckedChanged);
            this.thirdCheckBox.setOnClickListener(clickListener3);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, (CompoundButton.OnCheckedChangeListener)null, thirdCheckedChanged);
            this.fourthCheckBox.setOnClickListener(clickListener4);
            CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, (CompoundButton.OnCheckedChangeListener)null, fourthCheckedChanged);
            this.fifthCheckBox.setOnClickListener(clickListener5);
            CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, (CompoundButton.OnCheckedChangeListener)null, fifthCheckedChanged);
            this.sixthCheckBox.setOnClickListener(clickListener6);
            CompoundButtonBindingAdapter.setListeners(this.sixthCheckBox, (CompoundButton.OnCheckedChangeListener)null, sixthCheckedChanged);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.maxEditText, viewModelMaxTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelFirstCheckedGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelSecondCheckedGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelThirdCheckedGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, viewModelFourthCheckedGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, viewModelFifthCheckedGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sixthCheckBox, viewModelSixthCheckedGetValue);
        }
        // Runs on every pass, so the included binding flushes its own pending changes each time
        // this binding executes.
        executeBindingsOn(includedBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View clickedView) {
        // Ids 1–6 come from the six check boxes and pass the clicked view's id to onViewClick; id
        // 7 comes from dividingLine. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // binding.viewModel
                SearchConditionViewModel viewModel = mViewModel;
                // A click is ignored when there is no view model or no clicked view.
                if(viewModel != null && clickedView != null) {
                    int clickedViewId = clickedView.getId();
                    // binding.viewModel::onViewClick
                    viewModel.onViewClick(clickedViewId);
                }
                break;
            }
            case 2: {
                // binding.viewModel
                SearchConditionViewModel viewModel = mViewModel;
                if(viewModel != null && clickedView != null) {
                    int clickedViewId = clickedView.getId();
                    // binding.viewModel::onViewClick
                    viewModel.onViewClick(clickedViewId);
                }
                break;
            }
            case 3: {
                // binding.viewModel
                SearchConditionViewModel viewModel = mViewModel;
                if(viewModel != null && clickedView != null) {
                    int clickedViewId = clickedView.getId();
                    // binding.viewModel::onViewClick
                    viewModel.onViewClick(clickedViewId);
                }
                break;
            }
            case 4: {
                // binding.viewModel
                SearchConditionViewModel viewModel = mViewModel;
                if(viewModel != null && clickedView != null) {
                    int clickedViewId = clickedView.getId();
                    // binding.viewModel::onViewClick
                    viewModel.onViewClick(clickedViewId);
                }
                break;
            }
            case 5: {
                // binding.viewModel
                SearchConditionViewModel viewModel = mViewModel;
                if(viewModel != null && clickedView != null) {
                    int clickedViewId = clickedView.getId();
                    // binding.viewModel::onViewClick
                    viewModel.onViewClick(clickedViewId);
                }
                break;
            }
            case 6: {
                // binding.viewModel
                SearchConditionViewModel viewModel = mViewModel;
                if(viewModel != null && clickedView != null) {
                    int clickedViewId = clickedView.getId();
                    // binding.viewModel::onViewClick
                    viewModel.onViewClick(clickedViewId);
                }
                break;
            }
            case 7: {
                // binding.viewModel
                SearchConditionViewModel viewModel = mViewModel;
                // Unlike ids 1–6, this case does not use clickedView. Whenever a view model is
                // set, it posts event code 10041 with a null payload.
                if(viewModel != null) {
                    viewModel.postEvent(10041, null);
                }
                break;
            }
        }
    }
}
