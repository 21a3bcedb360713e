/*
 * Keeps a price-filter screen and its PriceConditionViewModel in sync in both directions. Each
 * pass of executeBindings reads only the LiveData values whose dirty bits are set and pushes them
 * into the edit texts and check boxes. On a full rebind it also attaches click listeners and
 * inverse listeners, so user edits flow back into the LiveData. Clicks go through
 * PositionClickListener to onItemClick, which calls the view model by position. All the methods
 * share mDirtyFlags, guarded by synchronizing on this: the change handlers and setters set bits,
 * and executeBindings takes and clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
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
 * Data binding for the search-condition screen. It two-way binds six price check boxes, min and
 * max price fields and a search button to a PriceConditionViewModel, and it holds one included layout.
 * Each observed value has a local field slot and a dirty bit: slot 0 priceItem1Selected 0x1, 1
 * priceItem5Selected 0x2, 2 priceItem3Selected 0x4, 3 minPriceInput 0x8, 4 the included binding
 * 0x10, 5 priceItem2Selected 0x20, 6 priceItem0Selected 0x40, 7 maxPriceInput 0x80, 8
 * priceItem4Selected 0x100. Bit 0x200 marks a new view model and 0x400 a full rebind. Slots, bits
 * and the masks in executeBindings must change together.
 */
public class FragmentSearchConditionPriceBindingImpl extends FragmentSearchConditionPriceBinding  implements PositionClickListener.OnItemClickCallback {

    /**
     * Sized for 20 view slots. Slot 0, the root, includes the base layout, whose binding lands in
     * bindings[10].
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps views that have an id but no binding expression to slots 11 to 19, so mapBindings can
     * place them in the bindings array.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX;


    /**
     * The int parameter is the position given to PositionClickListener, and the View parameter is
     * the clicked view. Positions 1 to 6 hand the view's id to selectPriceItem. Position 7 posts
     * event 10041 with no payload. Any other position does nothing, and nothing happens while the
     * view model or the view is null.
     */
    @Override
    public final void onItemClick(int itemView, View itemId) {
        switch(itemView) {
            case 1:
                if (viewModel != null && itemId != null) {
                    itemId.getId();
                    viewModel.selectPriceItem(itemId.getId());
                }

                return;
            case 2:
                if (viewModel != null && itemId != null) {
                    itemId.getId();
                    viewModel.selectPriceItem(itemId.getId());
                }

                return;
            case 3:
                if (viewModel != null && itemId != null) {
                    itemId.getId();
                    viewModel.selectPriceItem(itemId.getId());
                }

                return;
            case 4:
                if (viewModel != null && itemId != null) {
                    itemId.getId();
                    viewModel.selectPriceItem(itemId.getId());
                }

                return;
            case 5:
                if (viewModel != null && itemId != null) {
                    itemId.getId();
                    viewModel.selectPriceItem(itemId.getId());
                }

                return;
            case 6:
                if (viewModel != null && itemId != null) {
                    itemId.getId();
                    viewModel.selectPriceItem(itemId.getId());
                }

                return;
            case 7:
                // The view model field is read once into a local, so a concurrent setViewModel
                // cannot null it between the check and the call.
                BaseViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModel1.postEvent(10041, null);
                }

                return;
        }
    }


    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);

        INCLUDES.setIncludes(0, new String[]{"fragment_search_condition_base"}, new int[]{10}, new int[]{R.layout.fragment_search_condition_base});

        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.layout_button_group, 11);
        VIEW_ID_INDEX.put(R.id.search_condition_title, 12);
        VIEW_ID_INDEX.put(R.id.relativeLayout_lowest, 13);
        VIEW_ID_INDEX.put(R.id.txt_lowest, 14);
        VIEW_ID_INDEX.put(R.id.txt_price_unit, 15);
        VIEW_ID_INDEX.put(R.id.relativeLayout_max, 16);
        VIEW_ID_INDEX.put(R.id.txt_max, 17);
        VIEW_ID_INDEX.put(R.id.txt_price_unit1, 18);
        VIEW_ID_INDEX.put(R.id.dividing_line, 19);
    }


    @NonNull
    public final View searchButton;


    /**
     * Each listener carries a fixed position that is routed back to onItemClick: 1 to 6 for the
     * check boxes in order, and 7 for search.
     */
    @Nullable
    public final View.OnClickListener thirdOptionClickListener;
    @Nullable
    public final View.OnClickListener firstOptionClickListener;
    @Nullable
    public final View.OnClickListener fourthOptionClickListener;
    @Nullable
    public final View.OnClickListener secondOptionClickListener;
    @Nullable
    public final View.OnClickListener fifthOptionClickListener;
    @Nullable
    public final View.OnClickListener searchClickListener;
    @Nullable
    public final View.OnClickListener sixthOptionClickListener;




    /**
     * Inverse binding for the min field: it copies the edit text's current text into
     * minPriceInput. It reads the viewModel field at event time, so it follows view model swaps
     * without being re-attached. It does nothing while the view model or its LiveData is null.
     */
    public InverseBindingListener lowestTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String minPrice = TextViewBindingAdapter.getTextString(lowestEditText);

            PriceConditionViewModel currentViewModel = viewModel;

            if (currentViewModel != null) {
                MutableLiveData<String> minPriceInput = currentViewModel.getMinPriceInput();

                if (minPriceInput != null) {
                    minPriceInput.setValue(minPrice);
                }
            }
        }
    };
    /**
     * Same as the min listener, but it copies the max field into maxPriceInput.
     */
    public InverseBindingListener maxTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String maxPrice = TextViewBindingAdapter.getTextString(maxEditText);

            PriceConditionViewModel currentViewModel = viewModel;

            if (currentViewModel != null) {
                MutableLiveData<String> maxPriceInput = currentViewModel.getMaxPriceInput();

                if (maxPriceInput != null) {
                    maxPriceInput.setValue(maxPrice);
                }
            }
        }
    };
    /**
     * The check boxes map to LiveData one step below their ordinal: first to priceItem0Selected,
     * second to priceItem1Selected, and so on up to sixth to priceItem5Selected.
     */
    public InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean item1Selected = firstCheckBox.isChecked();

            PriceConditionViewModel currentViewModel = viewModel;

            if (currentViewModel != null) {
                MutableLiveData<Boolean> selectedData = currentViewModel.getPriceItem0Selected();

                if (selectedData != null) {
                    selectedData.setValue(item1Selected);
                }
            }
        }
    };
    /**
     * Second check box into priceItem1Selected, skipped while the view model or its LiveData is
     * null.
     */
    public InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean item1Selected = secondCheckBox.isChecked();

            PriceConditionViewModel currentViewModel = viewModel;

            if (currentViewModel != null) {
                MutableLiveData<Boolean> selectedData = currentViewModel.getPriceItem1Selected();

                if (selectedData != null) {
                    selectedData.setValue(item1Selected);
                }
            }
        }
    };
    /**
     * Third check box into priceItem2Selected.
     */
    public InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean item1Selected = thirdCheckBox.isChecked();

            PriceConditionViewModel currentViewModel = viewModel;

            if (currentViewModel != null) {
                MutableLiveData<Boolean> selectedData = currentViewModel.getPriceItem2Selected();

                if (selectedData != null) {
                    selectedData.setValue(item1Selected);
                }
            }
        }
    };
    /**
     * Fourth check box into priceItem3Selected.
     */
    public InverseBindingListener fourthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean item1Selected = fourthCheckBox.isChecked();

            PriceConditionViewModel currentViewModel = viewModel;

            if (currentViewModel != null) {
                MutableLiveData<Boolean> selectedData = currentViewModel.getPriceItem3Selected();

                if (selectedData != null) {
                    selectedData.setValue(item1Selected);
                }
            }
        }
    };
    /**
     * Fifth check box into priceItem4Selected.
     */
    public InverseBindingListener fifthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean item1Selected = fifthCheckBox.isChecked();

            PriceConditionViewModel currentViewModel = viewModel;

            if (currentViewModel != null) {
                MutableLiveData<Boolean> selectedData = currentViewModel.getPriceItem4Selected();

                if (selectedData != null) {
                    selectedData.setValue(item1Selected);
                }
            }
        }
    };
    /**
     * Sixth check box into priceItem5Selected.
     */
    public InverseBindingListener sixthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean item1Selected = sixthCheckBox.isChecked();

            PriceConditionViewModel currentViewModel = viewModel;

            if (currentViewModel != null) {
                MutableLiveData<Boolean> selectedData = currentViewModel.getPriceItem5Selected();

                if (selectedData != null) {
                    selectedData.setValue(item1Selected);
                }
            }
        }
    };


    /**
     * mapBindings walks the root view and fills a 20-element array, using INCLUDES and
     * VIEW_ID_INDEX to decide which slot each view takes.
     */
    public FragmentSearchConditionPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_ID_INDEX));

    }

    public FragmentSearchConditionPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of local field slots, matching slots 0 to 8 in
        // onFieldChange. Array indices: 0 is the root layout, 1 and 2 are the min and max edit
        // texts, 3 to 8 are the check boxes, 9 is the search button, 10 is the included binding
        // and 11 to 19 are the static views.
        super(bindingComponent, root, 9, (View) bindings[19], (EditText) bindings[1], (EditText) bindings[2], (ConstraintLayout) bindings[11], (FragmentSearchConditionBaseBinding) bindings[10], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[13], (RelativeLayout) bindings[16], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[18], (CheckBox) bindings[3], (CheckBox) bindings[4], (CheckBox) bindings[5], (CheckBox) bindings[6], (CheckBox) bindings[7], (CheckBox) bindings[8]);

        // Clears the tags that layout processing placed on bound views once they have been mapped.
        lowestEditText.setTag(null);
        maxEditText.setTag(null);

        // Links the included binding to this one as its container.
        setContainedBinding(includedSearchConditionBase);
        rootLayout.setTag(null);

        searchButton = (View) bindings[9];
        searchButton.setTag(null);
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        thirdCheckBox.setTag(null);
        fourthCheckBox.setTag(null);
        fifthCheckBox.setTag(null);
        sixthCheckBox.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners

        thirdOptionClickListener = new PositionClickListener(this, 3);

        firstOptionClickListener = new PositionClickListener(this, 1);

        fourthOptionClickListener = new PositionClickListener(this, 4);

        secondOptionClickListener = new PositionClickListener(this, 2);

        fifthOptionClickListener = new PositionClickListener(this, 5);
        searchClickListener = new PositionClickListener(this, 7);

        sixthOptionClickListener = new PositionClickListener(this, 6);

        // Sets only bit 0x400, so the first executeBindings attaches every listener and reads
        // every value.
        invalidateAll();
    }



    /**
     * Every read mask in executeBindings contains 0x200, so a new view model re-reads all nine
     * values and re-registers observers onto the new LiveData. Property id 18 is the same id
     * setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable PriceConditionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Field id 0 marks bit 0x10. That bit lies outside 0x7ef, so the next pass skips all reads and
     * only runs executeBindingsOn for the included binding. Returning true asks for that pass, and
     * other field ids return false.
     */
    public final boolean onIncludedBindingChanged(FragmentSearchConditionBaseBinding binding, int fieldId) {
        boolean handled = false;

        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return handled;
    }
    /**
     * Slot 7 (maxPriceInput): field id 0 sets 0x80, so the next pass re-reads the max value and
     * rewrites maxEditText.
     */
    public final boolean onMaxTextChanged(MutableLiveData<String> data, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean item2Selected = false;
        boolean item0Selected = false;
        boolean item5Selected = false;
        boolean item4Selected = false;
        boolean item1Selected = false;
        String minPriceValue = null;
        String maxPriceValue = null;
        MutableLiveData<String> minPriceInput;
        MutableLiveData<Boolean> priceItem2Selected;
        MutableLiveData<String> maxPriceInput;
        MutableLiveData<Boolean> priceItem1Selected;
        MutableLiveData<Boolean> priceItem0Selected;
        MutableLiveData<Boolean> priceItem3Selected;
        MutableLiveData<Boolean> priceItem5Selected;
        boolean item3Selected = false;
        MutableLiveData<Boolean> priceItem4Selected;

        // The flags are taken and cleared under the lock, so a change arriving during the pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceConditionViewModel currentViewModel = viewModel;

        // 0x7ef covers every bit except 0x10, so a change in the included binding alone skips all
        // view model reads.
        if ((0x7efL & dirtyFlags) != 0) {
            // Each block's mask is its slot bit plus 0x200 plus 0x400; here 0x601 is 0x400 | 0x200
            // | 0x1 for slot 0. A value is re-read when it changed, when the view model was
            // replaced, or on a full rebind.
            if ((0x601L & dirtyFlags) != 0) {
                if (currentViewModel != null) {
                    priceItem1Selected = currentViewModel.getPriceItem1Selected();
                }
                else {
                    priceItem1Selected = null;
                }
                // Passing null drops the observer for the slot. Otherwise the slot observes the
                // current view model's LiveData, and later changes arrive via onFieldChange.
                updateLiveDataRegistration(0, priceItem1Selected);
                // safeUnbox turns a missing LiveData or a null value into false, so the check box
                // is cleared.
                boolean item1Selected2 = safeUnbox(priceItem1Selected != null ? priceItem1Selected.getValue() : null);
                item1Selected = item1Selected2;
            }
            if ((0x602L & dirtyFlags) != 0) {
                if (currentViewModel != null) {
                    priceItem5Selected = currentViewModel.getPriceItem5Selected();
                }
                else {
                    priceItem5Selected = null;
                }
                updateLiveDataRegistration(1, priceItem5Selected);
                boolean item5Selected2 = safeUnbox(priceItem5Selected != null ? priceItem5Selected.getValue() : null);
                item5Selected = item5Selected2;
            }
            if ((0x604L & dirtyFlags) != 0) {
                if (currentViewModel != null) {
                    priceItem3Selected = currentViewModel.getPriceItem3Selected();
                }
                else {
                    priceItem3Selected = null;
                }
                updateLiveDataRegistration(2, priceItem3Selected);
                boolean item3Selected2 = safeUnbox(priceItem3Selected != null ? priceItem3Selected.getValue() : null);
                item3Selected = item3Selected2;
            }
            if ((0x608L & dirtyFlags) != 0) {
                if (currentViewModel != null) {
                    minPriceInput = currentViewModel.getMinPriceInput();
                }
                else {
                    minPriceInput = null;
                }
                updateLiveDataRegistration(3, minPriceInput);
                // minPriceValue stays null when there is no LiveData, and null is then written to
                // the field.
                if (minPriceInput != null) {
                    minPriceValue = minPriceInput.getValue();
                }
            }
            if ((0x620L & dirtyFlags) != 0) {
                if (currentViewModel != null) {
                    priceItem2Selected = currentViewModel.getPriceItem2Selected();
                }
                else {
                    priceItem2Selected = null;
                }
                updateLiveDataRegistration(5, priceItem2Selected);
                boolean item2Selected2 = safeUnbox(priceItem2Selected != null ? priceItem2Selected.getValue() : null);
                item2Selected = item2Selected2;
            }
            if ((0x640L & dirtyFlags) != 0) {
                if (currentViewModel != null) {
                    priceItem0Selected = currentViewModel.getPriceItem0Selected();
                }
                else {
                    priceItem0Selected = null;
                }
                updateLiveDataRegistration(6, priceItem0Selected);
                boolean item0Selected2 = safeUnbox(priceItem0Selected != null ? priceItem0Selected.getValue() : null);
                item0Selected = item0Selected2;
            }
            if ((0x680L & dirtyFlags) != 0) {
                if (currentViewModel != null) {
                    maxPriceInput = currentViewModel.getMaxPriceInput();
                }
                else {
                    maxPriceInput = null;
                }
                updateLiveDataRegistration(7, maxPriceInput);
                if (maxPriceInput != null) {
                    maxPriceValue = maxPriceInput.getValue();
                }
            }
            // 0x700 is 0x400 | 0x200 | 0x100, which is slot 8 (priceItem4Selected).
            if ((0x700L & dirtyFlags) != 0) {
                if (currentViewModel != null) {
                    priceItem4Selected = currentViewModel.getPriceItem4Selected();
                }
                else {
                    priceItem4Selected = null;
                }
                updateLiveDataRegistration(8, priceItem4Selected);
                boolean item4Selected2 = safeUnbox(priceItem4Selected != null ? priceItem4Selected.getValue() : null);
                item4Selected = item4Selected2;
            }
        }
        // Each view is updated under the same mask as the read that produced its value, so it only
        // receives values computed in this pass.
        if ((0x608L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(lowestEditText, minPriceValue);
        }
        // Listeners are attached only on a full rebind, not on a view model change. This works
        // because the listeners read the viewModel field when they fire.
        if ((0x400L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(lowestEditText, null, null, null, lowestTextListener);
            TextViewBindingAdapter.setTextWatcher(maxEditText, null, null, null, maxTextListener);

            searchButton.setOnClickListener(searchClickListener);
            firstCheckBox.setOnClickListener(firstOptionClickListener);
            // Each check box gets both a click listener and an inverse listener: one calls
            // selectPriceItem through onItemClick, and the other writes the checked state into
            // LiveData.
            CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, firstCheckListener);
            secondCheckBox.setOnClickListener(secondOptionClickListener);
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, secondCheckListener);
            thirdCheckBox.setOnClickListener(thirdOptionClickListener);
            CompoundButtonBindingAdapter.setListeners(thirdCheckBox, null, thirdCheckListener);
            fourthCheckBox.setOnClickListener(fourthOptionClickListener);
            CompoundButtonBindingAdapter.setListeners(fourthCheckBox, null, fourthCheckListener);
            fifthCheckBox.setOnClickListener(fifthOptionClickListener);
            CompoundButtonBindingAdapter.setListeners(fifthCheckBox, null, fifthCheckListener);
            sixthCheckBox.setOnClickListener(sixthOptionClickListener);
            CompoundButtonBindingAdapter.setListeners(sixthCheckBox, null, sixthCheckListener);
        }
        if ((0x680L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(maxEditText, maxPriceValue);
        }
        // Check box bits: first 0x40, second 0x1, third 0x20, fourth 0x4, fifth 0x100, sixth 0x2.
        // Each check box uses the bit of its LiveData's slot.
        if ((0x640L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, item0Selected);
        }
        if ((0x601L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, item1Selected);
        }
        if ((0x620L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(thirdCheckBox, item2Selected);
        }
        if ((0x604L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(fourthCheckBox, item3Selected);
        }
        if ((0x700L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(fifthCheckBox, item4Selected);
        }
        if ((0x602L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(sixthCheckBox, item5Selected);
        }

        // Runs on every pass, including one triggered only by bit 0x10.
        executeBindingsOn(includedSearchConditionBase);
    }

    /**
     * Slot 3 (minPriceInput): field id 0 sets 0x8, which re-reads the min value and rewrites
     * lowestEditText.
     */
    public final boolean onLowestTextChanged(MutableLiveData<String> data, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (priceItem0Selected): field id 0 sets 0x40, which drives the first check box.
     */
    public final boolean onOption6Changed(MutableLiveData<Boolean> data, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (priceItem1Selected): field id 0 sets 0x1, which drives the second check box.
     */
    public final boolean onOption1Changed(MutableLiveData<Boolean> data, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if any local bit is set or if the included binding has its own pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedSearchConditionBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x400 rather than OR-ing it in; this is enough because every read and apply mask
     * includes 0x400. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        includedSearchConditionBase.invalidateAll();
        super.requestRebind();
    }

    /**
     * Slot 5 (priceItem2Selected): field id 0 sets 0x20, which drives the third check box.
     */
    public final boolean onOption5Changed(MutableLiveData<Boolean> data, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (priceItem3Selected): field id 0 sets 0x4, which drives the fourth check box.
     */
    public final boolean onOption3Changed(MutableLiveData<Boolean> data, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 (priceItem4Selected): field id 0 sets 0x100, which drives the fifth check box.
     */
    public final boolean onOption7Changed(MutableLiveData<Boolean> data, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by local slot. Each cast must match the object type registered for that slot, and
     * an unknown slot returns false so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onOption1Changed((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onOption2Changed((MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onOption3Changed((MutableLiveData<Boolean>) object, fieldId);
        case 3 :
            return onLowestTextChanged((MutableLiveData<String>) object, fieldId);
        case 4 :
            return onIncludedBindingChanged((FragmentSearchConditionBaseBinding) object, fieldId);
        case 5 :
            return onOption5Changed((MutableLiveData<Boolean>) object, fieldId);
        case 6 :
            return onOption6Changed((MutableLiveData<Boolean>) object, fieldId);
        case 7 :
            return onMaxTextChanged((MutableLiveData<String>) object, fieldId);
        case 8 :
            return onOption7Changed((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 1 (priceItem5Selected): field id 0 sets 0x2, which drives the sixth check box.
     */
    public final boolean onOption2Changed(MutableLiveData<Boolean> data, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the included binding so that its LiveData observation follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedSearchConditionBase.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 18, the view model. Any other id returns false and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;

        if (18 == variableId) {
            setViewModel((PriceConditionViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }


    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = -1L;
}
