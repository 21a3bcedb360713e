/*
 * Keeps a search-conditions form in two-way sync with LiveData values exposed by a
 * SearchViewModel, and sends a button click to that view model as an event. The form has six text
 * fields and twenty-five check boxes. When a LiveData value changes, its observer slot sets one
 * bit in dirtyFlags and asks for a rebind. executeBindings then snapshots and clears the mask,
 * re-reads only the values whose bits are set, and writes them into the views. In the other
 * direction, inverse listeners installed on the first pass copy each edit or check state back with
 * setValue. The included bottom-button binding shares the lifecycle owner, the pending check and
 * every binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import androidx.lifecycle.LiveData;

import com.syvatix.buyapp.R;

/**
 * Binding for the "more" search-condition layout. The parent constructor receives the mapped
 * views; this class keeps the view in slot 33's neighbour slot 32 and the click callback itself,
 * and tracks all bindable state in dirtyFlags. Implementing the click callback interface lets the
 * PositionClickListener built in the constructor route clicks back into onItemClick.
 */
public class FragmentSearchConditionMoreBinding extends AbstractSearchConditionSquareBinding
        implements PositionClickListener.OnItemClickCallback {

    /**
     * Include table handed to mapBindings. It tells the mapper that the root view holds one
     * included layout whose binding belongs in slot 33, so that slot arrives as a
     * FragmentSearchConditionBaseBinding and not as a plain View.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to the slots (34 to 61)
     * where mapBindings stores them. Slots 0 to 33 are filled from the tagged views instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 62 slots. The first constructor passes the same count to mapBindings, so slot
        // indexes 0 to 61 are valid in the views array used below.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(62);
        // The arguments are the index of the view that holds the include (0, the root), the
        // include's layout name, the slot that receives its binding (33) and its layout resource.
        // The three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(
                0, new String[]{"fragment_search_condition_base"},
                new int[]{33}, new int[]{R.layout.fragment_search_condition_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView_more, 34);
        sViewsWithIds.put(R.id.layout_view_more, 35);
        sViewsWithIds.put(R.id.search_condition_square_title, 36);
        sViewsWithIds.put(R.id.relativeLayout_lowest_pin, 37);
        sViewsWithIds.put(R.id.txt_lowest, 38);
        sViewsWithIds.put(R.id.txt_pattern_unit, 39);
        sViewsWithIds.put(R.id.relativeLayout_max_pin, 40);
        sViewsWithIds.put(R.id.txt_max, 41);
        sViewsWithIds.put(R.id.txt_pattern_unit1, 42);
        sViewsWithIds.put(R.id.search_condition_type_title, 43);
        sViewsWithIds.put(R.id.search_condition_parking_title, 44);
        sViewsWithIds.put(R.id.search_condition_use_title, 45);
        sViewsWithIds.put(R.id.search_condition_age_title, 46);
        sViewsWithIds.put(R.id.relativeLayout_lowest_age, 47);
        sViewsWithIds.put(R.id.txt_lowest_age, 48);
        sViewsWithIds.put(R.id.txt_unit_age, 49);
        sViewsWithIds.put(R.id.relativeLayout_max_age, 50);
        sViewsWithIds.put(R.id.txt_max_age, 51);
        sViewsWithIds.put(R.id.txt_unit_age1, 52);
        sViewsWithIds.put(R.id.search_condition_floor_title, 53);
        sViewsWithIds.put(R.id.relativeLayout_lowest_floor, 54);
        sViewsWithIds.put(R.id.txt_lowest_floor, 55);
        sViewsWithIds.put(R.id.txt_unit_floor, 56);
        sViewsWithIds.put(R.id.relativeLayout_max_floor, 57);
        sViewsWithIds.put(R.id.txt_max_floor, 58);
        sViewsWithIds.put(R.id.txt_unit_floor1, 59);
        sViewsWithIds.put(R.id.search_condition_feature_title, 60);
        // Slot 61 is the last of the 62. The second constructor passes it as the first view
        // argument of the parent constructor.
        sViewsWithIds.put(R.id.dividing_line, 61);
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener ageLowListener = new InverseBindingListener() {
        // Runs after the text of editAgeLow changes; the first binding pass installs it through
        // setTextWatcher. It copies the field's whole current text, as a String, into the view
        // model's getAgeLowText LiveData. Nothing here parses or range-checks the text, so "",
        // "abc" or "007" are stored exactly as typed.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAgeLowText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAgeLow);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getAgeLowText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgeLowText = null;


            // With no view model set, or with a null LiveData, the edit is dropped silently:
            // nothing is stored and no exception is thrown. Text typed before setViewModel
            // therefore lives only in the view until a later pass overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAgeLowText = viewModel.getAgeLowText();

                boolean viewModelAgeLowTextJavaLangObjectNull = false;
                viewModelAgeLowTextJavaLangObjectNull = (viewModelAgeLowText) != (null);
                if (viewModelAgeLowTextJavaLangObjectNull) {


                    // setValue must run on the main thread, which holds for text-watcher
                    // callbacks. It notifies this binding's slot-1 observer, which sets bit 0x2
                    // and schedules a pass. That pass calls setText with the same string, and
                    // setText returns without touching the field because the contents match, so
                    // the round trip stops after one step.
                    viewModelAgeLowText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as ageLowListener, for editFloorLow. The text goes into getFloorLowText, which
     * observer slot 7 watches, so a stored edit comes back as dirty bit 0x80 and a setText that
     * finds nothing to change.
     */
    public InverseBindingListener floorLowListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFloorLowText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFloorLow);
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getFloorLowText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloorLowText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The view model is read once into a local, so the null check and the getter call
            // below use the same reference even if setViewModel replaces mViewModel in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFloorLowText = viewModel.getFloorLowText();

                boolean viewModelFloorLowTextJavaLangObjectNull = false;
                viewModelFloorLowTextJavaLangObjectNull = (viewModelFloorLowText) != (null);
                if (viewModelFloorLowTextJavaLangObjectNull) {


                    // An empty field stores "" and not null. Only a missing view model or LiveData
                    // leaves the stored value unchanged.
                    viewModelFloorLowText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editFootageLow's text into getFootageLowText. Observer slot 3 watches that LiveData,
     * so the write marks bit 0x8. The following pass rewrites editFootageLow with the same text,
     * and setText skips it.
     */
    public InverseBindingListener footageLowListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFootageLowText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFootageLow);
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFootageLowText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFootageLowText = null;


            // Both guards must pass before anything is written. A null view model or a null
            // getFootageLowText result ends the callback with no effect.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFootageLowText = viewModel.getFootageLowText();

                boolean viewModelFootageLowTextJavaLangObjectNull = false;
                viewModelFootageLowTextJavaLangObjectNull = (viewModelFootageLowText) != (null);
                if (viewModelFootageLowTextJavaLangObjectNull) {


                    // The cast is a no-op because getTextString already returns a String.
                    viewModelFootageLowText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editAgeHigh's text into getAgeHighText. That LiveData sits in observer slot 18, whose
     * change sets bit 0x40000. No comparison with the age-low value is made here, so a high bound
     * below the low bound is stored as typed.
     */
    public InverseBindingListener ageHighListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAgeHighText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAgeHigh);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getAgeHighText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgeHighText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAgeHighText = viewModel.getAgeHighText();

                boolean viewModelAgeHighTextJavaLangObjectNull = false;
                viewModelAgeHighTextJavaLangObjectNull = (viewModelAgeHighText) != (null);
                if (viewModelAgeHighTextJavaLangObjectNull) {


                    // After this write, the pass triggered by bit 0x40000 runs setText on
                    // editAgeHigh with the stored string, which matches the field and changes
                    // nothing.
                    viewModelAgeHighText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editFloorHigh's text into getFloorHighText. Observer slot 23 watches that LiveData,
     * and its change sets bit 0x800000. The two null guards below drop the edit when either the
     * view model or the LiveData is missing.
     */
    public InverseBindingListener floorHighListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFloorHighText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFloorHigh);
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFloorHighText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloorHighText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFloorHighText = viewModel.getFloorHighText();

                boolean viewModelFloorHighTextJavaLangObjectNull = false;
                viewModelFloorHighTextJavaLangObjectNull = (viewModelFloorHighText) != (null);
                if (viewModelFloorHighTextJavaLangObjectNull) {


                    // Stores the raw text. Checking it against the floor-low text, or converting
                    // it to a number, is left to whoever reads getFloorHighText.
                    viewModelFloorHighText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editFootageHigh's text into getFootageHighText. That LiveData is watched by observer
     * slot 19 and marks bit 0x80000 on change. As with the other five text listeners, a missing
     * view model or LiveData discards the edit.
     */
    public InverseBindingListener footageHighListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFootageHighText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFootageHigh);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getFootageHighText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFootageHighText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFootageHighText = viewModel.getFootageHighText();

                boolean viewModelFootageHighTextJavaLangObjectNull = false;
                viewModelFootageHighTextJavaLangObjectNull = (viewModelFootageHighText) != (null);
                if (viewModelFootageHighTextJavaLangObjectNull) {


                    // The resulting pass writes the same string back through setText, which
                    // returns early on equal contents, so no second watcher callback follows.
                    viewModelFootageHighText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when checkFeatureAll's checked state changes; setListeners installs it on the first
     * pass. It stores isChecked into getFeatureAll. Only that one LiveData is written: the five
     * individual feature boxes are not changed by this binding when the "all" box toggles.
     */
    public InverseBindingListener featureAllListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeatureAll()
            boolean callbackArg_0 = checkFeatureAll.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFeatureAll()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeatureAll = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeatureAll = viewModel.getFeatureAll();

                boolean viewModelFeatureAllJavaLangObjectNull = false;
                viewModelFeatureAllJavaLangObjectNull = (viewModelFeatureAll) != (null);
                if (viewModelFeatureAllJavaLangObjectNull) {


                    // The write reaches observer slot 8, which sets bit 0x100. The next pass calls
                    // setChecked with the same state, and setChecked leaves the box alone when the
                    // state already matches, so the listener does not fire again.
                    viewModelFeatureAll.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkFeature1's state into getFeature1 (observer slot 4, dirty bit 0x10). A null view
     * model or a null LiveData drops the change.
     */
    public InverseBindingListener feature1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeature1()
            boolean callbackArg_0 = checkFeature1.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getFeature1()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeature1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeature1 = viewModel.getFeature1();

                boolean viewModelFeature1JavaLangObjectNull = false;
                viewModelFeature1JavaLangObjectNull = (viewModelFeature1) != (null);
                if (viewModelFeature1JavaLangObjectNull) {


                    // The boolean is boxed to a Boolean for setValue. Reading it back in
                    // executeBindings goes through safeUnbox, so true and false round-trip
                    // unchanged.
                    viewModelFeature1.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkFeature2's state into getFeature2. Its observer is slot 31, the highest one, so
     * a change sets bit 0x80000000, the last bit below the view-model and invalidate bits.
     */
    public InverseBindingListener feature2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeature2()
            boolean callbackArg_0 = checkFeature2.isChecked();
            // localize variables for thread safety
            // viewModel.getFeature2()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeature2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeature2 = viewModel.getFeature2();

                boolean viewModelFeature2JavaLangObjectNull = false;
                viewModelFeature2JavaLangObjectNull = (viewModelFeature2) != (null);
                if (viewModelFeature2JavaLangObjectNull) {


                    viewModelFeature2.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkFeature3's state into getFeature3 (observer slot 28, bit 0x10000000). If the
     * view model or the LiveData is null, the box keeps its new state but nothing is recorded.
     */
    public InverseBindingListener feature3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeature3()
            boolean callbackArg_0 = checkFeature3.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFeature3()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeature3 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeature3 = viewModel.getFeature3();

                boolean viewModelFeature3JavaLangObjectNull = false;
                viewModelFeature3JavaLangObjectNull = (viewModelFeature3) != (null);
                if (viewModelFeature3JavaLangObjectNull) {


                    viewModelFeature3.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkFeature4's state into getFeature4 (observer slot 25, bit 0x2000000). Slot 24 is
     * skipped in this numbering because it belongs to the included binding.
     */
    public InverseBindingListener feature4Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeature4()
            boolean callbackArg_0 = checkFeature4.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getFeature4()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeature4 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeature4 = viewModel.getFeature4();

                boolean viewModelFeature4JavaLangObjectNull = false;
                viewModelFeature4JavaLangObjectNull = (viewModelFeature4) != (null);
                if (viewModelFeature4JavaLangObjectNull) {


                    viewModelFeature4.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkFeature5's state into getFeature5. Observer slot 20 watches that LiveData, so
     * the write marks bit 0x100000 and the following pass re-applies the same checked state
     * without effect.
     */
    public InverseBindingListener feature5Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeature5()
            boolean callbackArg_0 = checkFeature5.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFeature5()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeature5 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeature5 = viewModel.getFeature5();

                boolean viewModelFeature5JavaLangObjectNull = false;
                viewModelFeature5JavaLangObjectNull = (viewModelFeature5) != (null);
                if (viewModelFeature5JavaLangObjectNull) {


                    viewModelFeature5.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkParkingAll's state into getParkingAll (observer slot 10, bit 0x400). As with the
     * feature "all" box, checkParking1 and checkParking2 are not touched by this listener.
     */
    public InverseBindingListener parkingAllListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getParkingAll()
            boolean callbackArg_0 = checkParkingAll.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getParkingAll()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelParkingAll = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelParkingAll = viewModel.getParkingAll();

                boolean viewModelParkingAllJavaLangObjectNull = false;
                viewModelParkingAllJavaLangObjectNull = (viewModelParkingAll) != (null);
                if (viewModelParkingAllJavaLangObjectNull) {


                    viewModelParkingAll.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkParking1's state into getParking1 (observer slot 13, bit 0x2000). Nothing links
     * it to getParkingAll here, so ticking every parking box does not set the "all" value.
     */
    public InverseBindingListener parking1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getParking1()
            boolean callbackArg_0 = checkParking1.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getParking1()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelParking1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelParking1 = viewModel.getParking1();

                boolean viewModelParking1JavaLangObjectNull = false;
                viewModelParking1JavaLangObjectNull = (viewModelParking1) != (null);
                if (viewModelParking1JavaLangObjectNull) {


                    viewModelParking1.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkParking2's state into getParking2. Observer slot 16 watches that LiveData and
     * marks bit 0x10000 when the write lands.
     */
    public InverseBindingListener parking2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getParking2()
            boolean callbackArg_0 = checkParking2.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getParking2()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelParking2 = null;
            // viewModel
            SearchViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelParking2 = viewModel.getParking2();

                boolean viewModelParking2JavaLangObjectNull = false;
                viewModelParking2JavaLangObjectNull = (viewModelParking2) != (null);
                if (viewModelParking2JavaLangObjectNull) {


                    viewModelParking2.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkBuildingAll's state into getBuildingAll (observer slot 14, bit 0x4000). The five
     * building boxes keep their own values; only the "all" LiveData changes.
     */
    public InverseBindingListener buildingAllListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBuildingAll()
            boolean callbackArg_0 = checkBuildingAll.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getBuildingAll()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuildingAll = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBuildingAll = viewModel.getBuildingAll();

                boolean viewModelBuildingAllJavaLangObjectNull = false;
                viewModelBuildingAllJavaLangObjectNull = (viewModelBuildingAll) != (null);
                if (viewModelBuildingAllJavaLangObjectNull) {


                    viewModelBuildingAll.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkBuilding1's state into getBuilding1 (observer slot 2, bit 0x4). A null view
     * model or LiveData discards the change.
     */
    public InverseBindingListener building1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBuilding1()
            boolean callbackArg_0 = checkBuilding1.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getBuilding1()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuilding1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBuilding1 = viewModel.getBuilding1();

                boolean viewModelBuilding1JavaLangObjectNull = false;
                viewModelBuilding1JavaLangObjectNull = (viewModelBuilding1) != (null);
                if (viewModelBuilding1JavaLangObjectNull) {


                    viewModelBuilding1.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkBuilding2's state into getBuilding2. The write reaches observer slot 6 and sets
     * bit 0x40.
     */
    public InverseBindingListener building2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBuilding2()
            boolean callbackArg_0 = checkBuilding2.isChecked();
            // localize variables for thread safety
            // viewModel.getBuilding2()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuilding2 = null;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBuilding2 = viewModel.getBuilding2();

                boolean viewModelBuilding2JavaLangObjectNull = false;
                viewModelBuilding2JavaLangObjectNull = (viewModelBuilding2) != (null);
                if (viewModelBuilding2JavaLangObjectNull) {


                    viewModelBuilding2.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkBuilding3's state into getBuilding3 (observer slot 9, bit 0x200). The resulting
     * pass calls setChecked with the state the box already has, which is a no-op.
     */
    public InverseBindingListener building3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBuilding3()
            boolean callbackArg_0 = checkBuilding3.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getBuilding3()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuilding3 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBuilding3 = viewModel.getBuilding3();

                boolean viewModelBuilding3JavaLangObjectNull = false;
                viewModelBuilding3JavaLangObjectNull = (viewModelBuilding3) != (null);
                if (viewModelBuilding3JavaLangObjectNull) {


                    viewModelBuilding3.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkBuilding4's state into getBuilding4 (observer slot 27, bit 0x8000000).
     */
    public InverseBindingListener building4Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBuilding4()
            boolean callbackArg_0 = checkBuilding4.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getBuilding4()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuilding4 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBuilding4 = viewModel.getBuilding4();

                boolean viewModelBuilding4JavaLangObjectNull = false;
                viewModelBuilding4JavaLangObjectNull = (viewModelBuilding4) != (null);
                if (viewModelBuilding4JavaLangObjectNull) {


                    viewModelBuilding4.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkBuilding5's state into getBuilding5. Observer slot 30 watches that LiveData, so
     * the write marks bit 0x40000000.
     */
    public InverseBindingListener building5Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBuilding5()
            boolean callbackArg_0 = checkBuilding5.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getBuilding5()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuilding5 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBuilding5 = viewModel.getBuilding5();

                boolean viewModelBuilding5JavaLangObjectNull = false;
                viewModelBuilding5JavaLangObjectNull = (viewModelBuilding5) != (null);
                if (viewModelBuilding5JavaLangObjectNull) {


                    viewModelBuilding5.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkUsageAll's state into getUsageAll (observer slot 17, bit 0x20000). None of the
     * nine other usage boxes is changed by this listener.
     */
    public InverseBindingListener usageAllListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsageAll()
            boolean callbackArg_0 = checkUsageAll.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getUsageAll()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsageAll = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsageAll = viewModel.getUsageAll();

                boolean viewModelUsageAllJavaLangObjectNull = false;
                viewModelUsageAllJavaLangObjectNull = (viewModelUsageAll) != (null);
                if (viewModelUsageAllJavaLangObjectNull) {


                    viewModelUsageAll.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkUsage1's state into getUsage1 (observer slot 22, bit 0x400000).
     */
    public InverseBindingListener usage1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage1()
            boolean callbackArg_0 = checkUsage1.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getUsage1()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsage1 = viewModel.getUsage1();

                boolean viewModelUsage1JavaLangObjectNull = false;
                viewModelUsage1JavaLangObjectNull = (viewModelUsage1) != (null);
                if (viewModelUsage1JavaLangObjectNull) {


                    viewModelUsage1.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Reads checkUsage2Flag but writes getUsage8; the local variable keeps the box's name.
     * Observer slot 11 holds the getUsage8 LiveData, so the write marks bit 0x800 and the next
     * pass shows that same value on checkUsage2Flag.
     */
    public InverseBindingListener usage2FlagListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage8()
            boolean callbackArg_0 = checkUsage2Flag.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getUsage8()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage2Flag = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // This getUsage8 call must return the same LiveData that executeBindings registers
                // in slot 11. Otherwise the stored value and the displayed one come from different
                // objects.
                viewModelUsage2Flag = viewModel.getUsage8();

                boolean viewModelUsage2FlagJavaLangObjectNull = false;
                viewModelUsage2FlagJavaLangObjectNull = (viewModelUsage2Flag) != (null);
                if (viewModelUsage2FlagJavaLangObjectNull) {


                    viewModelUsage2Flag.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Reads checkUsage3Flag and writes getUsage9. Slot 12 observes getUsage9 and sets bit 0x1000,
     * and executeBindings pushes that value back into checkUsage3Flag.
     */
    public InverseBindingListener usage3FlagListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage9()
            boolean callbackArg_0 = checkUsage3Flag.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUsage9()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage3Flag = null;
            // viewModel
            SearchViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // As with getUsage8 above, this box is paired with getUsage9 in both directions,
                // here and in slot 12 of executeBindings.
                viewModelUsage3Flag = viewModel.getUsage9();

                boolean viewModelUsage3FlagJavaLangObjectNull = false;
                viewModelUsage3FlagJavaLangObjectNull = (viewModelUsage3Flag) != (null);
                if (viewModelUsage3FlagJavaLangObjectNull) {


                    viewModelUsage3Flag.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkUsage2's state into getUsage2, which sits in observer slot 0. A change therefore
     * sets the lowest bit, 0x1.
     */
    public InverseBindingListener usage2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage2()
            boolean callbackArg_0 = checkUsage2.isChecked();
            // localize variables for thread safety
            // viewModel.getUsage2()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsage2 = viewModel.getUsage2();

                boolean viewModelUsage2JavaLangObjectNull = false;
                viewModelUsage2JavaLangObjectNull = (viewModelUsage2) != (null);
                if (viewModelUsage2JavaLangObjectNull) {


                    viewModelUsage2.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkUsage3's state into getUsage3 (observer slot 5, bit 0x20).
     */
    public InverseBindingListener usage3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage3()
            boolean callbackArg_0 = checkUsage3.isChecked();
            // localize variables for thread safety
            // viewModel.getUsage3()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage3 = null;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsage3 = viewModel.getUsage3();

                boolean viewModelUsage3JavaLangObjectNull = false;
                viewModelUsage3JavaLangObjectNull = (viewModelUsage3) != (null);
                if (viewModelUsage3JavaLangObjectNull) {


                    viewModelUsage3.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkUsage4's state into getUsage4 (observer slot 26, bit 0x4000000).
     */
    public InverseBindingListener usage4Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage4()
            boolean callbackArg_0 = checkUsage4.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getUsage4()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage4 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsage4 = viewModel.getUsage4();

                boolean viewModelUsage4JavaLangObjectNull = false;
                viewModelUsage4JavaLangObjectNull = (viewModelUsage4) != (null);
                if (viewModelUsage4JavaLangObjectNull) {


                    viewModelUsage4.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkUsage5's state into getUsage5. Observer slot 29 watches that LiveData and marks
     * bit 0x20000000 on change.
     */
    public InverseBindingListener usage5Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage5()
            boolean callbackArg_0 = checkUsage5.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getUsage5()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage5 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsage5 = viewModel.getUsage5();

                boolean viewModelUsage5JavaLangObjectNull = false;
                viewModelUsage5JavaLangObjectNull = (viewModelUsage5) != (null);
                if (viewModelUsage5JavaLangObjectNull) {


                    viewModelUsage5.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkUsage6's state into getUsage6 (observer slot 15, bit 0x8000).
     */
    public InverseBindingListener usage6Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage6()
            boolean callbackArg_0 = checkUsage6.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel.getUsage6()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage6 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsage6 = viewModel.getUsage6();

                boolean viewModelUsage6JavaLangObjectNull = false;
                viewModelUsage6JavaLangObjectNull = (viewModelUsage6) != (null);
                if (viewModelUsage6JavaLangObjectNull) {


                    viewModelUsage6.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };
    /**
     * Stores checkUsage7's state into getUsage7 (observer slot 21, bit 0x200000). This is the last
     * of the 31 inverse listeners; all of them follow the same read-guard-setValue order.
     */
    public InverseBindingListener usage7Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsage7()
            boolean callbackArg_0 = checkUsage7.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUsage7()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUsage7 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsage7 = viewModel.getUsage7();

                boolean viewModelUsage7JavaLangObjectNull = false;
                viewModelUsage7JavaLangObjectNull = (viewModelUsage7) != (null);
                if (viewModelUsage7JavaLangObjectNull) {


                    viewModelUsage7.setValue((((boolean) (callbackArg_0))));
                }
            }
        }
    };

    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * The view in slot 32. It is declared here rather than in the parent constructor's argument
     * list and gets mCallback9 as its click listener on the first pass.
     */
    @NonNull
    public final View viewMoreButton;

    /**
     * Built once in the constructor and reused on every pass. It is the only click listener this
     * binding installs.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    /**
     * Maps the inflated root into a 62-slot array using the tags, sIncludes and sViewsWithIds,
     * then hands that array to the constructor below.
     */
    public FragmentSearchConditionMoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // mapBindings places each tagged view at the index its tag names and each id-only view at
        // the index from sViewsWithIds. The include becomes a child binding in slot 33.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 62, sIncludes,
                sViewsWithIds));
    }

    /**
     * Receives the slot array. The parent constructor assigns each view to a typed field, and this
     * constructor finishes the wiring that this subclass owns.
     */
    public FragmentSearchConditionMoreBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] views) {
        // 32 is the number of observer slots (0 to 31) that updateLiveDataRegistration and
        // onFieldChange use. Slot 32 (viewMoreButton) is not passed up, and the remaining
        // arguments are the mapped views in the parent's parameter order.
        super(bindingComponent, root, 32, (View) views[61],
                (EditText) views[22], (EditText) views[24], (EditText) views[1],
                (EditText) views[23], (EditText) views[25], (EditText) views[2],
                (FragmentSearchConditionBaseBinding) views[33], (ConstraintLayout) views[0], (ConstraintLayout) views[35],
                (RelativeLayout) views[47], (RelativeLayout) views[54], (RelativeLayout) views[37],
                (RelativeLayout) views[50], (RelativeLayout) views[57], (RelativeLayout) views[40],
                (ScrollView) views[34], (TextView) views[46], (TextView) views[60],
                (TextView) views[53], (TextView) views[44], (TextView) views[36],
                (TextView) views[43], (TextView) views[45], (TextView) views[38],
                (TextView) views[48], (TextView) views[55], (TextView) views[41],
                (TextView) views[51], (TextView) views[58], (TextView) views[39],
                (TextView) views[42], (CheckBox) views[26], (CheckBox) views[27],
                (CheckBox) views[28], (CheckBox) views[29], (CheckBox) views[30],
                (CheckBox) views[31], (CheckBox) views[9], (CheckBox) views[10],
                (CheckBox) views[11], (CheckBox) views[3], (CheckBox) views[4],
                (CheckBox) views[5], (CheckBox) views[6], (CheckBox) views[7],
                (CheckBox) views[8], (CheckBox) views[12], (CheckBox) views[13],
                (CheckBox) views[14], (CheckBox) views[15], (CheckBox) views[16],
                (CheckBox) views[17], (CheckBox) views[18], (CheckBox) views[19],
                (CheckBox) views[20], (CheckBox) views[21], (TextView) views[49],
                (TextView) views[52], (TextView) views[56], (TextView) views[59]);
        // Clears the tags that mapBindings used to find each bound view, so the tags do not stay
        // on the views. setRootTag later stores this binding on the root instead.
        this.editAgeLow.setTag(null);
        this.editFloorLow.setTag(null);
        this.editFootageLow.setTag(null);
        this.editAgeHigh.setTag(null);
        this.editFloorHigh.setTag(null);
        this.editFootageHigh.setTag(null);
        // Registers the included bottom-button binding as a child, so its rebind requests are
        // handled through this binding.
        setContainedBinding(this.bottomButtons);
        this.layoutRoot.setTag(null);
        // Slot 32 holds a plain View; only its click listener is bound.
        this.viewMoreButton = (android.view.View) views[32];
        this.viewMoreButton.setTag(null);
        this.checkFeatureAll.setTag(null);
        this.checkFeature1.setTag(null);
        this.checkFeature2.setTag(null);
        this.checkFeature3.setTag(null);
        this.checkFeature4.setTag(null);
        this.checkFeature5.setTag(null);
        this.checkParkingAll.setTag(null);
        this.checkParking1.setTag(null);
        this.checkParking2.setTag(null);
        this.checkBuildingAll.setTag(null);
        this.checkBuilding1.setTag(null);
        this.checkBuilding2.setTag(null);
        this.checkBuilding3.setTag(null);
        this.checkBuilding4.setTag(null);
        this.checkBuilding5.setTag(null);
        this.checkUsageAll.setTag(null);
        this.checkUsage1.setTag(null);
        this.checkUsage2Flag.setTag(null);
        this.checkUsage3Flag.setTag(null);
        this.checkUsage2.setTag(null);
        this.checkUsage3.setTag(null);
        this.checkUsage4.setTag(null);
        this.checkUsage5.setTag(null);
        this.checkUsage6.setTag(null);
        this.checkUsage7.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Source id 1 is handed to the callback, but onItemClick ignores it. The listener is
        // created here so it exists before the first pass installs it.
        mCallback9 = new PositionClickListener(this, 1);
        // Sets bit 33, so the first pass installs every listener and writes every value.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and of the included one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment, not an OR: it replaces the -1 the field starts with and any bits
            // already pending. Nothing is lost, because bit 33 (0x200000000) is part of every mask
            // in executeBindings.
            dirtyFlags = 0x200000000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        bottomButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or the included one still has work. The included binding is
     * only asked when this one's mask is already zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because it reads the child's state, not this binding's mask.
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 18 is accepted, and it is cast to SearchViewModel. Any other id returns
     * false so the caller knows the variable does not belong to this layout; an object of the
     * wrong type for id 18 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before setting bit 32. The pass it requests then reads the new
     * object, re-reads all 31 LiveData values and moves every observer slot onto the new model's
     * LiveData. A null view model clears those registrations, leaves the text fields null and
     * unchecks all boxes.
     */
    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 32 appears in every value mask, so one view-model change refreshes every field.
            // The listener block is not re-run because its mask is bit 33 only.
            dirtyFlags |= 0x100000000L;
        }
        // Tells observers of this binding that variable 18 changed, before the views are updated.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding too, so its LiveData follows the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by observer slot. The case numbers match the slot numbers passed to
     * updateLiveDataRegistration, and slot n sets bit 1<<n. For example, slot 11 sets 0x800 and
     * slot 31 sets 0x80000000. An unknown slot returns false and leaves the mask untouched.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 31 :
                return onFeature2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onUsage5Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onUsage3FlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 0 :
                return onUsage2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFeature1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onBuilding2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onAgeLowTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onFeature3Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onUsageAllChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onUsage1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onBuilding1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onBuilding4Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFootageLowTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onBaseBindingChanged((FragmentSearchConditionBaseBinding) object, fieldId);
            case 14 :
                return onBuildingAllChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onUsage7Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onUsage2FlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onFeature5Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onParking1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onBuilding5Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onBuilding3Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onFloorLowTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onUsage3Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onFeatureAllChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onAgeHighTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onUsage4Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onParking2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onFootageHighTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onFeature4Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onParkingAllChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onFloorHighTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onUsage6Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Reached only by slot numbers outside the 32 handled above.
        return false;
    }
    /**
     * Slot 0 (getUsage2). A LiveData change arrives with fieldId 0 and ORs in bit 0x1 under the
     * lock. Returning true makes the base class request a rebind; any other fieldId returns false
     * and changes nothing.
     */
    public final boolean onUsage2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (getAgeLowText) marks bit 0x2. The next pass re-reads that text and writes it into
     * editAgeLow.
     */
    public final boolean onAgeLowTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgeLowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (getBuilding1) marks bit 0x4, which refreshes checkBuilding1.
     */
    public final boolean onBuilding1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuilding1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (getFootageLowText) marks bit 0x8, which rewrites editFootageLow.
     */
    public final boolean onFootageLowTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFootageLowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (getFeature1) marks bit 0x10, which refreshes checkFeature1.
     */
    public final boolean onFeature1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeature1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (getUsage3) marks bit 0x20, which refreshes checkUsage3.
     */
    public final boolean onUsage3Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (getBuilding2) marks bit 0x40, which refreshes checkBuilding2.
     */
    public final boolean onBuilding2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuilding2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (getFloorLowText) marks bit 0x80, which rewrites editFloorLow.
     */
    public final boolean onFloorLowTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFloorLowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (getFeatureAll) marks bit 0x100, which refreshes checkFeatureAll only.
     */
    public final boolean onFeatureAllChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeatureAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (getBuilding3) marks bit 0x200, which refreshes checkBuilding3.
     */
    public final boolean onBuilding3Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuilding3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (getParkingAll) marks bit 0x400, which refreshes checkParkingAll.
     */
    public final boolean onParkingAllChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelParkingAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds getUsage8. A change marks bit 0x800, which refreshes checkUsage2Flag.
     */
    public final boolean onUsage2FlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage2Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds getUsage9. A change marks bit 0x1000, which refreshes checkUsage3Flag.
     */
    public final boolean onUsage3FlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage3Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (getParking1) marks bit 0x2000, which refreshes checkParking1.
     */
    public final boolean onParking1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelParking1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 (getBuildingAll) marks bit 0x4000, which refreshes checkBuildingAll.
     */
    public final boolean onBuildingAllChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuildingAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 (getUsage6) marks bit 0x8000, which refreshes checkUsage6.
     */
    public final boolean onUsage6Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 (getParking2) marks bit 0x10000, which refreshes checkParking2.
     */
    public final boolean onParking2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelParking2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 (getUsageAll) marks bit 0x20000, which refreshes checkUsageAll.
     */
    public final boolean onUsageAllChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsageAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 (getAgeHighText) marks bit 0x40000, which rewrites editAgeHigh.
     */
    public final boolean onAgeHighTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgeHighText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 (getFootageHighText) marks bit 0x80000, which rewrites editFootageHigh.
     */
    public final boolean onFootageHighTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFootageHighText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 (getFeature5) marks bit 0x100000, which refreshes checkFeature5.
     */
    public final boolean onFeature5Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeature5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 (getUsage7) marks bit 0x200000, which refreshes checkUsage7.
     */
    public final boolean onUsage7Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 (getUsage1) marks bit 0x400000, which refreshes checkUsage1.
     */
    public final boolean onUsage1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 (getFloorHighText) marks bit 0x800000, which rewrites editFloorHigh.
     */
    public final boolean onFloorHighTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFloorHighText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 belongs to the included binding and marks bit 0x1000000. That bit is in none of the
     * masks in executeBindings, so a pass it triggers only reaches executeBindingsOn for
     * bottomButtons.
     */
    public final boolean onBaseBindingChanged(FragmentSearchConditionBaseBinding BaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 (getFeature4) marks bit 0x2000000, which refreshes checkFeature4.
     */
    public final boolean onFeature4Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeature4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 (getUsage4) marks bit 0x4000000, which refreshes checkUsage4.
     */
    public final boolean onUsage4Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 (getBuilding4) marks bit 0x8000000, which refreshes checkBuilding4.
     */
    public final boolean onBuilding4Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuilding4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 (getFeature3) marks bit 0x10000000, which refreshes checkFeature3.
     */
    public final boolean onFeature3Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeature3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 (getUsage5) marks bit 0x20000000, which refreshes checkUsage5.
     */
    public final boolean onUsage5Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsage5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 (getBuilding5) marks bit 0x40000000, which refreshes checkBuilding5.
     */
    public final boolean onBuilding5Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuilding5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 (getFeature2) marks bit 0x80000000, the highest observer bit, which refreshes
     * checkFeature2.
     */
    public final boolean onFeature2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeature2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three stages. First it re-reads each LiveData whose bit, bit 32
     * or bit 33 is set, re-pointing that slot's observer at the current object. Then it installs
     * listeners, on a full invalidation only. Last it writes each re-read value into its view, and
     * it ends by running the included binding's pass.
     */
    @Override
    public void executeBindings() {
        // Works on a local copy of the mask; the field is only touched inside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. Bits set by observers while views
            // are being written land in the field again and lead to another pass, instead of being
            // erased by a clear done later.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults for every value. Each read branch and its matching write branch test the same
        // mask, so a default only reaches a view when the view model or its LiveData is null: text
        // fields then get null and boxes get false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage2GetValue = false;
        java.lang.String viewModelAgeLowTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding1GetValue = false;
        java.lang.String viewModelFootageLowTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFeature1GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage3GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding2GetValue = false;
        java.lang.String viewModelFloorLowTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFeatureAllGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding3GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelParkingAllGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage2FlagGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage3FlagGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelParking1GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBuildingAllGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage6GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelParking2GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsageAllGetValue = false;
        java.lang.String viewModelAgeHighTextGetValue = null;
        java.lang.String viewModelFootageHighTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFeature5GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage7GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage1GetValue = false;
        java.lang.String viewModelFloorHighTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFeature4GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage4GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding4GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFeature3GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsage5GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding5GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFeature2GetValue = false;
        // localize variables for thread safety
        // viewModel
        SearchViewModel viewModel = mViewModel;

        // 0x3feffffffL covers bits 0 to 23 and 25 to 33, so every view-model value plus bits 32
        // and 33. A pass with only bit 24 set, or with nothing set, skips all reads.
        if ((dirtyFlags & 0x3feffffffL) != 0) {
            // read viewModel.getUsage2()
            if ((dirtyFlags & 0x300000001L) != 0) {
                // Each read tests its own bit plus bits 32 and 33. For example, mask 0x300000001
                // is bit 0 | 0x100000000 | 0x200000000, so after setViewModel (0x100000000) every
                // read runs, while a getUsage2 change alone (0x1) runs this read and no other.
                LiveData<java.lang.Boolean> viewModelUsage2 = null;
                if (viewModel != null) {
                    viewModelUsage2 = viewModel.getUsage2();
                }
                // Moves the slot-0 observer onto the current LiveData and drops the one on any
                // previous object. Passing null, when there is no view model, just unregisters the
                // slot. Observation is tied to the lifecycle owner given to setLifecycleOwner.
                updateLiveDataRegistration(0, viewModelUsage2);
                // safeUnbox turns a null Boolean into false, so a LiveData without a value leaves
                // checkUsage2 unchecked rather than failing.
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage2GetValue = ViewDataBinding.safeUnbox(viewModelUsage2 != null ? viewModelUsage2.getValue() : null);
            }
            // read viewModel.getAgeLowText()
            if ((dirtyFlags & 0x300000002L) != 0) {
                LiveData<java.lang.String> viewModelAgeLowText = null;
                if (viewModel != null) {
                    viewModelAgeLowText = viewModel.getAgeLowText();
                }
                // Text values are not unboxed: a null value stays null and is passed to setText as
                // is.
                updateLiveDataRegistration(1, viewModelAgeLowText);
                if (viewModelAgeLowText != null) {
                    viewModelAgeLowTextGetValue = viewModelAgeLowText.getValue();
                }
            }
            // read viewModel.getBuilding1()
            if ((dirtyFlags & 0x300000004L) != 0) {
                LiveData<java.lang.Boolean> viewModelBuilding1 = null;
                if (viewModel != null) {
                    viewModelBuilding1 = viewModel.getBuilding1();
                }
                updateLiveDataRegistration(2, viewModelBuilding1);
                // Same read, register and unbox order as slot 0, here for getBuilding1 in slot 2.
                androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding1GetValue = ViewDataBinding.safeUnbox(viewModelBuilding1 != null ? viewModelBuilding1.getValue() : null);
            }
            // read viewModel.getFootageLowText()
            if ((dirtyFlags & 0x300000008L) != 0) {
                LiveData<java.lang.String> viewModelFootageLowText = null;
                if (viewModel != null) {
                    viewModelFootageLowText = viewModel.getFootageLowText();
                }
                updateLiveDataRegistration(3, viewModelFootageLowText);
                if (viewModelFootageLowText != null) {
                    viewModelFootageLowTextGetValue = viewModelFootageLowText.getValue();
                }
            }
            // read viewModel.getFeature1()
            if ((dirtyFlags & 0x300000010L) != 0) {
                LiveData<java.lang.Boolean> viewModelFeature1 = null;
                if (viewModel != null) {
                    viewModelFeature1 = viewModel.getFeature1();
                }
                updateLiveDataRegistration(4, viewModelFeature1);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFeature1GetValue = ViewDataBinding.safeUnbox(viewModelFeature1 != null ? viewModelFeature1.getValue() : null);
            }
            // read viewModel.getUsage3()
            if ((dirtyFlags & 0x300000020L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsage3 = null;
                if (viewModel != null) {
                    viewModelUsage3 = viewModel.getUsage3();
                }
                updateLiveDataRegistration(5, viewModelUsage3);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage3GetValue = ViewDataBinding.safeUnbox(viewModelUsage3 != null ? viewModelUsage3.getValue() : null);
            }
            // read viewModel.getBuilding2()
            if ((dirtyFlags & 0x300000040L) != 0) {
                LiveData<java.lang.Boolean> viewModelBuilding2 = null;
                if (viewModel != null) {
                    viewModelBuilding2 = viewModel.getBuilding2();
                }
                updateLiveDataRegistration(6, viewModelBuilding2);
                androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding2GetValue = ViewDataBinding.safeUnbox(viewModelBuilding2 != null ? viewModelBuilding2.getValue() : null);
            }
            // read viewModel.getFloorLowText()
            if ((dirtyFlags & 0x300000080L) != 0) {
                LiveData<java.lang.String> viewModelFloorLowText = null;
                if (viewModel != null) {
                    viewModelFloorLowText = viewModel.getFloorLowText();
                }
                updateLiveDataRegistration(7, viewModelFloorLowText);
                if (viewModelFloorLowText != null) {
                    viewModelFloorLowTextGetValue = viewModelFloorLowText.getValue();
                }
            }
            // read viewModel.getFeatureAll()
            if ((dirtyFlags & 0x300000100L) != 0) {
                LiveData<java.lang.Boolean> viewModelFeatureAll = null;
                if (viewModel != null) {
                    viewModelFeatureAll = viewModel.getFeatureAll();
                }
                // Only the "all" value is read here; the state of the five feature boxes is not
                // derived from it in this binding.
                updateLiveDataRegistration(8, viewModelFeatureAll);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFeatureAllGetValue = ViewDataBinding.safeUnbox(viewModelFeatureAll != null ? viewModelFeatureAll.getValue() : null);
            }
            // read viewModel.getBuilding3()
            if ((dirtyFlags & 0x300000200L) != 0) {
                LiveData<java.lang.Boolean> viewModelBuilding3 = null;
                if (viewModel != null) {
                    viewModelBuilding3 = viewModel.getBuilding3();
                }
                updateLiveDataRegistration(9, viewModelBuilding3);
                androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding3GetValue = ViewDataBinding.safeUnbox(viewModelBuilding3 != null ? viewModelBuilding3.getValue() : null);
            }
            // read viewModel.getParkingAll()
            if ((dirtyFlags & 0x300000400L) != 0) {
                LiveData<java.lang.Boolean> viewModelParkingAll = null;
                if (viewModel != null) {
                    viewModelParkingAll = viewModel.getParkingAll();
                }
                updateLiveDataRegistration(10, viewModelParkingAll);
                androidxDatabindingViewDataBindingSafeUnboxViewModelParkingAllGetValue = ViewDataBinding.safeUnbox(viewModelParkingAll != null ? viewModelParkingAll.getValue() : null);
            }
            // read viewModel.getUsage8()
            if ((dirtyFlags & 0x300000800L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsage2Flag = null;
                if (viewModel != null) {
                    // Slot 11 registers the getUsage8 LiveData. Its value feeds checkUsage2Flag
                    // below, and usage2FlagListener writes back to the same getter.
                    viewModelUsage2Flag = viewModel.getUsage8();
                }
                updateLiveDataRegistration(11, viewModelUsage2Flag);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage2FlagGetValue = ViewDataBinding.safeUnbox(viewModelUsage2Flag != null ? viewModelUsage2Flag.getValue() : null);
            }
            // read viewModel.getUsage9()
            if ((dirtyFlags & 0x300001000L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsage3Flag = null;
                if (viewModel != null) {
                    // Slot 12 registers the getUsage9 LiveData, which feeds checkUsage3Flag.
                    viewModelUsage3Flag = viewModel.getUsage9();
                }
                updateLiveDataRegistration(12, viewModelUsage3Flag);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage3FlagGetValue = ViewDataBinding.safeUnbox(viewModelUsage3Flag != null ? viewModelUsage3Flag.getValue() : null);
            }
            // read viewModel.getParking1()
            if ((dirtyFlags & 0x300002000L) != 0) {
                LiveData<java.lang.Boolean> viewModelParking1 = null;
                if (viewModel != null) {
                    viewModelParking1 = viewModel.getParking1();
                }
                updateLiveDataRegistration(13, viewModelParking1);
                androidxDatabindingViewDataBindingSafeUnboxViewModelParking1GetValue = ViewDataBinding.safeUnbox(viewModelParking1 != null ? viewModelParking1.getValue() : null);
            }
            // read viewModel.getBuildingAll()
            if ((dirtyFlags & 0x300004000L) != 0) {
                LiveData<java.lang.Boolean> viewModelBuildingAll = null;
                if (viewModel != null) {
                    viewModelBuildingAll = viewModel.getBuildingAll();
                }
                updateLiveDataRegistration(14, viewModelBuildingAll);
                androidxDatabindingViewDataBindingSafeUnboxViewModelBuildingAllGetValue = ViewDataBinding.safeUnbox(viewModelBuildingAll != null ? viewModelBuildingAll.getValue() : null);
            }
            // read viewModel.getUsage6()
            if ((dirtyFlags & 0x300008000L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsage6 = null;
                if (viewModel != null) {
                    viewModelUsage6 = viewModel.getUsage6();
                }
                updateLiveDataRegistration(15, viewModelUsage6);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage6GetValue = ViewDataBinding.safeUnbox(viewModelUsage6 != null ? viewModelUsage6.getValue() : null);
            }
            // read viewModel.getParking2()
            if ((dirtyFlags & 0x300010000L) != 0) {
                LiveData<java.lang.Boolean> viewModelParking2 = null;
                if (viewModel != null) {
                    viewModelParking2 = viewModel.getParking2();
                }
                updateLiveDataRegistration(16, viewModelParking2);
                androidxDatabindingViewDataBindingSafeUnboxViewModelParking2GetValue = ViewDataBinding.safeUnbox(viewModelParking2 != null ? viewModelParking2.getValue() : null);
            }
            // read viewModel.getUsageAll()
            if ((dirtyFlags & 0x300020000L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsageAll = null;
                if (viewModel != null) {
                    viewModelUsageAll = viewModel.getUsageAll();
                }
                updateLiveDataRegistration(17, viewModelUsageAll);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsageAllGetValue = ViewDataBinding.safeUnbox(viewModelUsageAll != null ? viewModelUsageAll.getValue() : null);
            }
            // read viewModel.getAgeHighText()
            if ((dirtyFlags & 0x300040000L) != 0) {
                LiveData<java.lang.String> viewModelAgeHighText = null;
                if (viewModel != null) {
                    viewModelAgeHighText = viewModel.getAgeHighText();
                }
                updateLiveDataRegistration(18, viewModelAgeHighText);
                if (viewModelAgeHighText != null) {
                    viewModelAgeHighTextGetValue = viewModelAgeHighText.getValue();
                }
            }
            // read viewModel.getFootageHighText()
            if ((dirtyFlags & 0x300080000L) != 0) {
                LiveData<java.lang.String> viewModelFootageHighText = null;
                if (viewModel != null) {
                    viewModelFootageHighText = viewModel.getFootageHighText();
                }
                updateLiveDataRegistration(19, viewModelFootageHighText);
                if (viewModelFootageHighText != null) {
                    viewModelFootageHighTextGetValue = viewModelFootageHighText.getValue();
                }
            }
            // read viewModel.getFeature5()
            if ((dirtyFlags & 0x300100000L) != 0) {
                LiveData<java.lang.Boolean> viewModelFeature5 = null;
                if (viewModel != null) {
                    viewModelFeature5 = viewModel.getFeature5();
                }
                updateLiveDataRegistration(20, viewModelFeature5);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFeature5GetValue = ViewDataBinding.safeUnbox(viewModelFeature5 != null ? viewModelFeature5.getValue() : null);
            }
            // read viewModel.getUsage7()
            if ((dirtyFlags & 0x300200000L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsage7 = null;
                if (viewModel != null) {
                    viewModelUsage7 = viewModel.getUsage7();
                }
                updateLiveDataRegistration(21, viewModelUsage7);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage7GetValue = ViewDataBinding.safeUnbox(viewModelUsage7 != null ? viewModelUsage7.getValue() : null);
            }
            // read viewModel.getUsage1()
            if ((dirtyFlags & 0x300400000L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsage1 = null;
                if (viewModel != null) {
                    viewModelUsage1 = viewModel.getUsage1();
                }
                updateLiveDataRegistration(22, viewModelUsage1);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage1GetValue = ViewDataBinding.safeUnbox(viewModelUsage1 != null ? viewModelUsage1.getValue() : null);
            }
            // read viewModel.getFloorHighText()
            if ((dirtyFlags & 0x300800000L) != 0) {
                LiveData<java.lang.String> viewModelFloorHighText = null;
                if (viewModel != null) {
                    viewModelFloorHighText = viewModel.getFloorHighText();
                }
                updateLiveDataRegistration(23, viewModelFloorHighText);
                if (viewModelFloorHighText != null) {
                    viewModelFloorHighTextGetValue = viewModelFloorHighText.getValue();
                }
            }
            // read viewModel.getFeature4()
            if ((dirtyFlags & 0x302000000L) != 0) {
                // This read uses slot 25 and bit 0x2000000; slot 24 is reserved for the included
                // binding, so the numbering jumps from 23 to 25.
                LiveData<java.lang.Boolean> viewModelFeature4 = null;
                if (viewModel != null) {
                    viewModelFeature4 = viewModel.getFeature4();
                }
                updateLiveDataRegistration(25, viewModelFeature4);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFeature4GetValue = ViewDataBinding.safeUnbox(viewModelFeature4 != null ? viewModelFeature4.getValue() : null);
            }
            // read viewModel.getUsage4()
            if ((dirtyFlags & 0x304000000L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsage4 = null;
                if (viewModel != null) {
                    viewModelUsage4 = viewModel.getUsage4();
                }
                updateLiveDataRegistration(26, viewModelUsage4);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage4GetValue = ViewDataBinding.safeUnbox(viewModelUsage4 != null ? viewModelUsage4.getValue() : null);
            }
            // read viewModel.getBuilding4()
            if ((dirtyFlags & 0x308000000L) != 0) {
                LiveData<java.lang.Boolean> viewModelBuilding4 = null;
                if (viewModel != null) {
                    viewModelBuilding4 = viewModel.getBuilding4();
                }
                updateLiveDataRegistration(27, viewModelBuilding4);
                androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding4GetValue = ViewDataBinding.safeUnbox(viewModelBuilding4 != null ? viewModelBuilding4.getValue() : null);
            }
            // read viewModel.getFeature3()
            if ((dirtyFlags & 0x310000000L) != 0) {
                LiveData<java.lang.Boolean> viewModelFeature3 = null;
                if (viewModel != null) {
                    viewModelFeature3 = viewModel.getFeature3();
                }
                updateLiveDataRegistration(28, viewModelFeature3);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFeature3GetValue = ViewDataBinding.safeUnbox(viewModelFeature3 != null ? viewModelFeature3.getValue() : null);
            }
            // read viewModel.getUsage5()
            if ((dirtyFlags & 0x320000000L) != 0) {
                LiveData<java.lang.Boolean> viewModelUsage5 = null;
                if (viewModel != null) {
                    viewModelUsage5 = viewModel.getUsage5();
                }
                updateLiveDataRegistration(29, viewModelUsage5);
                androidxDatabindingViewDataBindingSafeUnboxViewModelUsage5GetValue = ViewDataBinding.safeUnbox(viewModelUsage5 != null ? viewModelUsage5.getValue() : null);
            }
            // read viewModel.getBuilding5()
            if ((dirtyFlags & 0x340000000L) != 0) {
                LiveData<java.lang.Boolean> viewModelBuilding5 = null;
                if (viewModel != null) {
                    viewModelBuilding5 = viewModel.getBuilding5();
                }
                updateLiveDataRegistration(30, viewModelBuilding5);
                androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding5GetValue = ViewDataBinding.safeUnbox(viewModelBuilding5 != null ? viewModelBuilding5.getValue() : null);
            }
            // read viewModel.getFeature2()
            if ((dirtyFlags & 0x380000000L) != 0) {
                LiveData<java.lang.Boolean> viewModelFeature2 = null;
                if (viewModel != null) {
                    viewModelFeature2 = viewModel.getFeature2();
                }
                updateLiveDataRegistration(31, viewModelFeature2);
                // Slot 31 is the last one the parent constructor's count of 32 allows.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFeature2GetValue = ViewDataBinding.safeUnbox(viewModelFeature2 != null ? viewModelFeature2.getValue() : null);
            }
        }

        // editAgeLow is written before the listener block below. On the first pass this write
        // therefore happens before ageLowListener is attached and does not call back into the view
        // model.
        if ((dirtyFlags & 0x300000002L) != 0){
                TextViewBindingAdapter.setText(this.editAgeLow, viewModelAgeLowTextGetValue);
        }
            // Runs only when bit 33 is set, that is after invalidateAll, which the constructor
            // calls, so listeners are attached once. A setViewModel alone (bit 32) does not
            // reinstall them; the listeners read mViewModel each time they fire.
            if ((dirtyFlags & 0x200000000L) != 0) {
                // The null arguments mean no before, during or after callbacks. The inverse
                // listener is called once the text has changed.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAgeLow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ageLowListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFloorLow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, floorLowListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFootageLow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, footageLowListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAgeHigh, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ageHighListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFloorHigh, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, floorHighListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFootageHigh, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, footageHighListener);
                // Clicks on viewMoreButton go through mCallback9 to onItemClick.
                this.viewMoreButton.setOnClickListener(mCallback9);
                // A null checked-change listener means only the inverse listener runs when a box's
                // state changes.
                CompoundButtonBindingAdapter.setListeners(this.checkFeatureAll, null, featureAllListener);
                CompoundButtonBindingAdapter.setListeners(this.checkFeature1, null, feature1Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkFeature2, null, feature2Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkFeature3, null, feature3Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkFeature4, null, feature4Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkFeature5, null, feature5Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkParkingAll, null, parkingAllListener);
                CompoundButtonBindingAdapter.setListeners(this.checkParking1, null, parking1Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkParking2, null, parking2Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkBuildingAll, null, buildingAllListener);
                CompoundButtonBindingAdapter.setListeners(this.checkBuilding1, null, building1Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkBuilding2, null, building2Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkBuilding3, null, building3Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkBuilding4, null, building4Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkBuilding5, null, building5Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsageAll, null, usageAllListener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage1, null, usage1Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage2Flag, null, usage2FlagListener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage3Flag, null, usage3FlagListener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage2, null, usage2Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage3, null, usage3Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage4, null, usage4Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage5, null, usage5Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage6, null, usage6Listener);
                CompoundButtonBindingAdapter.setListeners(this.checkUsage7, null, usage7Listener);
            }
            // From here on the text fields are written after their watchers exist. When the value
            // differs, setText fires floorLowListener, which stores the same string back. That
            // causes one more pass, where setText finds equal contents and stops.
            if ((dirtyFlags & 0x300000080L) != 0){
                TextViewBindingAdapter.setText(this.editFloorLow, viewModelFloorLowTextGetValue);
        }
            if ((dirtyFlags & 0x300000008L) != 0){
                TextViewBindingAdapter.setText(this.editFootageLow, viewModelFootageLowTextGetValue);
        }
            if ((dirtyFlags & 0x300040000L) != 0){
                TextViewBindingAdapter.setText(this.editAgeHigh, viewModelAgeHighTextGetValue);
        }
            if ((dirtyFlags & 0x300800000L) != 0){
                TextViewBindingAdapter.setText(this.editFloorHigh, viewModelFloorHighTextGetValue);
        }
            if ((dirtyFlags & 0x300080000L) != 0){
                TextViewBindingAdapter.setText(this.editFootageHigh, viewModelFootageHighTextGetValue);
        }
            if ((dirtyFlags & 0x300000100L) != 0){
                // setChecked only changes the box when its state differs from the value. If the
                // value came from this box, nothing changes and featureAllListener is not called
                // again.
                CompoundButtonBindingAdapter.setChecked(this.checkFeatureAll, androidxDatabindingViewDataBindingSafeUnboxViewModelFeatureAllGetValue);
        }
            if ((dirtyFlags & 0x300000010L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkFeature1, androidxDatabindingViewDataBindingSafeUnboxViewModelFeature1GetValue);
        }
            if ((dirtyFlags & 0x380000000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkFeature2, androidxDatabindingViewDataBindingSafeUnboxViewModelFeature2GetValue);
        }
            if ((dirtyFlags & 0x310000000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkFeature3, androidxDatabindingViewDataBindingSafeUnboxViewModelFeature3GetValue);
        }
            if ((dirtyFlags & 0x302000000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkFeature4, androidxDatabindingViewDataBindingSafeUnboxViewModelFeature4GetValue);
        }
            if ((dirtyFlags & 0x300100000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkFeature5, androidxDatabindingViewDataBindingSafeUnboxViewModelFeature5GetValue);
        }
            if ((dirtyFlags & 0x300000400L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkParkingAll, androidxDatabindingViewDataBindingSafeUnboxViewModelParkingAllGetValue);
        }
            if ((dirtyFlags & 0x300002000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkParking1, androidxDatabindingViewDataBindingSafeUnboxViewModelParking1GetValue);
        }
            if ((dirtyFlags & 0x300010000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkParking2, androidxDatabindingViewDataBindingSafeUnboxViewModelParking2GetValue);
        }
            if ((dirtyFlags & 0x300004000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkBuildingAll, androidxDatabindingViewDataBindingSafeUnboxViewModelBuildingAllGetValue);
        }
            if ((dirtyFlags & 0x300000004L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkBuilding1, androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding1GetValue);
        }
            if ((dirtyFlags & 0x300000040L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkBuilding2, androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding2GetValue);
        }
            if ((dirtyFlags & 0x300000200L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkBuilding3, androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding3GetValue);
        }
            if ((dirtyFlags & 0x308000000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkBuilding4, androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding4GetValue);
        }
            if ((dirtyFlags & 0x340000000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkBuilding5, androidxDatabindingViewDataBindingSafeUnboxViewModelBuilding5GetValue);
        }
            if ((dirtyFlags & 0x300020000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkUsageAll, androidxDatabindingViewDataBindingSafeUnboxViewModelUsageAllGetValue);
        }
            if ((dirtyFlags & 0x300400000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkUsage1, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage1GetValue);
        }
            if ((dirtyFlags & 0x300000800L) != 0){
                // checkUsage2Flag shows the value read from getUsage8 in slot 11.
                CompoundButtonBindingAdapter.setChecked(this.checkUsage2Flag, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage2FlagGetValue);
        }
            if ((dirtyFlags & 0x300001000L) != 0){
                // checkUsage3Flag shows the value read from getUsage9 in slot 12.
                CompoundButtonBindingAdapter.setChecked(this.checkUsage3Flag, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage3FlagGetValue);
        }
            if ((dirtyFlags & 0x300000001L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkUsage2, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage2GetValue);
        }
            if ((dirtyFlags & 0x300000020L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkUsage3, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage3GetValue);
        }
            if ((dirtyFlags & 0x304000000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkUsage4, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage4GetValue);
        }
            if ((dirtyFlags & 0x320000000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkUsage5, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage5GetValue);
        }
            if ((dirtyFlags & 0x300008000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkUsage6, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage6GetValue);
        }
            if ((dirtyFlags & 0x300200000L) != 0){
                CompoundButtonBindingAdapter.setChecked(this.checkUsage7, androidxDatabindingViewDataBindingSafeUnboxViewModelUsage7GetValue);
        }
        // Runs on every pass, whatever the bits. This is the only place a bit-24-only pass has any
        // effect.
        executeBindingsOn(bottomButtons);
    }

    /**
     * Click entry point for mCallback9. Neither sourceId nor the clicked view is read, so every
     * click routed here has the same effect.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = mViewModel;


        // The view model is read through a BaseViewModel-typed local. With no view model set, the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Posts event code 10041 with a null payload to the view model.
            viewModel.postEvent(10041, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.usage2
        flag 1 (0x2L): viewModel.ageLowText
        flag 2 (0x4L): viewModel.building1
        flag 3 (0x8L): viewModel.footageLowText
        flag 4 (0x10L): viewModel.feature1
        flag 5 (0x20L): viewModel.usage3
        flag 6 (0x40L): viewModel.building2
        flag 7 (0x80L): viewModel.floorLowText
        flag 8 (0x100L): viewModel.featureAll
        flag 9 (0x200L): viewModel.building3
        flag 10 (0x400L): viewModel.parkingAll
        flag 11 (0x800L): viewModel.usage2Flag
        flag 12 (0x1000L): viewModel.usage3Flag
        flag 13 (0x2000L): viewModel.parking1
        flag 14 (0x4000L): viewModel.buildingAll
        flag 15 (0x8000L): viewModel.usage6
        flag 16 (0x10000L): viewModel.parking2
        flag 17 (0x20000L): viewModel.usageAll
        flag 18 (0x40000L): viewModel.ageHighText
        flag 19 (0x80000L): viewModel.footageHighText
        flag 20 (0x100000L): viewModel.feature5
        flag 21 (0x200000L): viewModel.usage7
        flag 22 (0x400000L): viewModel.usage1
        flag 23 (0x800000L): viewModel.floorHighText
        flag 24 (0x1000000L): included search condition base binding
        flag 25 (0x2000000L): viewModel.feature4
        flag 26 (0x4000000L): viewModel.usage4
        flag 27 (0x8000000L): viewModel.building4
        flag 28 (0x10000000L): viewModel.feature3
        flag 29 (0x20000000L): viewModel.usage5
        flag 30 (0x40000000L): viewModel.building5
        flag 31 (0x80000000L): viewModel.feature2
        flag 32 (0x100000000L): viewModel
        flag 33 (0x200000000L): invalidateAll
    flag mapping end*/
}
