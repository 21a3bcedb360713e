/*
 * Declares the views of the search condition form as public final fields, together with a bindable
 * view model. The subclass passes most views into the constructor, which stores each in the field
 * of the same name. The twelve footage preset views are instead looked up under the root view by
 * id. Callers attach the model through setViewModel, whose body is left to the subclass. Nothing
 * in this class reads or changes the state of any view.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.syvatix.buyapp.R;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Abstract binding of the layout built by FragmentSearchConditionMoreBinding: its views and variables. */
public abstract class AbstractSearchConditionSquareBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View dividingLine;
    /**
     * The low bounds of age, floor and footage come first, then the high bounds in the same order.
     * The constructor takes them in that order, and all six are EditText, so swapping two
     * arguments would wire a low box as a high one without any compile error.
     */
    @NonNull
    public final EditText editAgeLow;
    @NonNull
    public final EditText editFloorLow;
    @NonNull
    public final EditText editFootageLow;
    @NonNull
    public final EditText editAgeHigh;
    @NonNull
    public final EditText editFloorHigh;
    @NonNull
    public final EditText editFootageHigh;
    /**
     * A nested binding rather than a view: the bottom button row's own views are reached through
     * its fields.
     */
    @NonNull
    public final FragmentSearchConditionBaseBinding bottomButtons;
    /**
     * layoutRoot and contentContainer share the ConstraintLayout type, so only their places in the
     * argument list keep them apart.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout contentContainer;
    /**
     * Six RelativeLayout rows: lowest age, floor and Pin, then max age, floor and Pin. This
     * follows the order of the edit boxes above.
     */
    @NonNull
    public final RelativeLayout relativeLayoutLowestAge;
    @NonNull
    public final RelativeLayout relativeLayoutLowestFloor;
    @NonNull
    public final RelativeLayout relativeLayoutLowestPin;
    @NonNull
    public final RelativeLayout relativeLayoutMaxAge;
    @NonNull
    public final RelativeLayout relativeLayoutMaxFloor;
    @NonNull
    public final RelativeLayout relativeLayoutMaxPin;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Seven section titles, declared and passed in alphabetical order of their names: Age,
     * Feature, Floor, Parking, Square, Type, Use.
     */
    @NonNull
    public final TextView searchConditionAgeTitle;
    @NonNull
    public final TextView searchConditionFeatureTitle;
    @NonNull
    public final TextView searchConditionFloorTitle;
    @NonNull
    public final TextView searchConditionParkingTitle;
    @NonNull
    public final TextView searchConditionSquareTitle;
    @NonNull
    public final TextView searchConditionTypeTitle;
    @NonNull
    public final TextView searchConditionUseTitle;
    @NonNull
    public final TextView txtLowest;
    @NonNull
    public final TextView txtLowestAge;
    @NonNull
    public final TextView txtLowestFloor;
    @NonNull
    public final TextView txtMax;
    @NonNull
    public final TextView txtMaxAge;
    @NonNull
    public final TextView txtMaxFloor;
    @NonNull
    public final TextView txtPatternUnit;
    @NonNull
    public final TextView txtPatternUnit1;
    /**
     * Each option group starts with its All box and is followed by numbered boxes: five feature,
     * two parking, five building and seven usage options.
     */
    @NonNull
    public final CheckBox checkFeatureAll;
    @NonNull
    public final CheckBox checkFeature1;
    @NonNull
    public final CheckBox checkFeature2;
    @NonNull
    public final CheckBox checkFeature3;
    @NonNull
    public final CheckBox checkFeature4;
    @NonNull
    public final CheckBox checkFeature5;
    @NonNull
    public final CheckBox checkParkingAll;
    @NonNull
    public final CheckBox checkParking1;
    @NonNull
    public final CheckBox checkParking2;
    @NonNull
    public final CheckBox checkBuildingAll;
    @NonNull
    public final CheckBox checkBuilding1;
    @NonNull
    public final CheckBox checkBuilding2;
    @NonNull
    public final CheckBox checkBuilding3;
    @NonNull
    public final CheckBox checkBuilding4;
    @NonNull
    public final CheckBox checkBuilding5;
    @NonNull
    public final CheckBox checkUsageAll;
    @NonNull
    public final CheckBox checkUsage1;
    /**
     * checkUsage2Flag and checkUsage3Flag are CheckBoxes of their own, separate from checkUsage2
     * and checkUsage3, and they come before those two in the constructor's arguments.
     */
    @NonNull
    public final CheckBox checkUsage2Flag;
    @NonNull
    public final CheckBox checkUsage3Flag;
    @NonNull
    public final CheckBox checkUsage2;
    @NonNull
    public final CheckBox checkUsage3;
    @NonNull
    public final CheckBox checkUsage4;
    @NonNull
    public final CheckBox checkUsage5;
    @NonNull
    public final CheckBox checkUsage6;
    @NonNull
    public final CheckBox checkUsage7;
    @NonNull
    public final TextView txtUnitAge;
    @NonNull
    public final TextView txtUnitAge1;
    @NonNull
    public final TextView txtUnitFloor;
    @NonNull
    public final TextView txtUnitFloor1;
    /**
     * Null by default. This class only declares the field; setting it is up to the subclass's
     * setViewModel.
     */
    @Bindable
    @Nullable
    public SearchViewModel mViewModel;

    /** The footage (坪) preset boxes and their labels of the square section, found by id. */
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final CheckBox fifthCheckBox;
    public final CheckBox sixthCheckBox;
    /**
     * The labels use the same numbering as the boxes, so box n and label n share the suffix n,
     * from 1 to 6, in their ids.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;

    /**
     * The argument order must match the subclass's call exactly. Neighbouring parameters mostly
     * share a type, so the compiler only catches a swap between arguments of different types.
     */
    public AbstractSearchConditionSquareBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividingLine, EditText editAgeLow, EditText editFloorLow, EditText editFootageLow, EditText editAgeHigh, EditText editFloorHigh, EditText editFootageHigh, FragmentSearchConditionBaseBinding bottomButtons, ConstraintLayout layoutRoot, ConstraintLayout contentContainer, RelativeLayout relativeLayoutLowestAge, RelativeLayout relativeLayoutLowestFloor, RelativeLayout relativeLayoutLowestPin, RelativeLayout relativeLayoutMaxAge, RelativeLayout relativeLayoutMaxFloor, RelativeLayout relativeLayoutMaxPin, ScrollView scrollView, TextView searchConditionAgeTitle, TextView searchConditionFeatureTitle, TextView searchConditionFloorTitle, TextView searchConditionParkingTitle, TextView searchConditionSquareTitle, TextView searchConditionTypeTitle, TextView searchConditionUseTitle, TextView txtLowest, TextView txtLowestAge, TextView txtLowestFloor, TextView txtMax, TextView txtMaxAge, TextView txtMaxFloor, TextView txtPatternUnit, TextView txtPatternUnit1, CheckBox checkFeatureAll, CheckBox checkFeature1, CheckBox checkFeature2, CheckBox checkFeature3, CheckBox checkFeature4, CheckBox checkFeature5, CheckBox checkParkingAll, CheckBox checkParking1, CheckBox checkParking2, CheckBox checkBuildingAll, CheckBox checkBuilding1, CheckBox checkBuilding2, CheckBox checkBuilding3, CheckBox checkBuilding4, CheckBox checkBuilding5, CheckBox checkUsageAll, CheckBox checkUsage1, CheckBox checkUsage2Flag, CheckBox checkUsage3Flag, CheckBox checkUsage2, CheckBox checkUsage3, CheckBox checkUsage4, CheckBox checkUsage5, CheckBox checkUsage6, CheckBox checkUsage7, TextView txtUnitAge, TextView txtUnitAge1, TextView txtUnitFloor, TextView txtUnitFloor1) {
        // Java requires ViewDataBinding to be built first. _localFieldCount is the number of
        // observable local fields the subclass tracks, and _root is the view the lookups below
        // search.
        super(_bindingComponent, _root, _localFieldCount);
        // Each lookup searches only the tree under _root. It does not depend on the fields
        // assigned later, so running it before those assignments changes nothing.
        this.firstCheckBox = _root.findViewById(R.id.checkBox_square_1);
        this.secondCheckBox = _root.findViewById(R.id.checkBox_square_2);
        this.thirdCheckBox = _root.findViewById(R.id.checkBox_square_3);
        this.fourthCheckBox = _root.findViewById(R.id.checkBox_square_4);
        this.fifthCheckBox = _root.findViewById(R.id.checkBox_square_5);
        this.sixthCheckBox = _root.findViewById(R.id.checkBox_square_6);
        this.firstLabel = _root.findViewById(R.id.textView_square_1);
        this.secondLabel = _root.findViewById(R.id.textView_square_2);
        this.thirdLabel = _root.findViewById(R.id.textView_square_3);
        this.fourthLabel = _root.findViewById(R.id.textView_square_4);
        this.fifthLabel = _root.findViewById(R.id.textView_square_5);
        this.sixthLabel = _root.findViewById(R.id.textView_square_6);
        // From here on, each parameter goes unchanged into the field of the same name.
        this.dividingLine = dividingLine;
        this.editAgeLow = editAgeLow;
        this.editFloorLow = editFloorLow;
        this.editFootageLow = editFootageLow;
        this.editAgeHigh = editAgeHigh;
        this.editFloorHigh = editFloorHigh;
        this.editFootageHigh = editFootageHigh;
        this.bottomButtons = bottomButtons;
        this.layoutRoot = layoutRoot;
        this.contentContainer = contentContainer;
        this.relativeLayoutLowestAge = relativeLayoutLowestAge;
        this.relativeLayoutLowestFloor = relativeLayoutLowestFloor;
        this.relativeLayoutLowestPin = relativeLayoutLowestPin;
        this.relativeLayoutMaxAge = relativeLayoutMaxAge;
        this.relativeLayoutMaxFloor = relativeLayoutMaxFloor;
        this.relativeLayoutMaxPin = relativeLayoutMaxPin;
        this.scrollView = scrollView;
        this.searchConditionAgeTitle = searchConditionAgeTitle;
        this.searchConditionFeatureTitle = searchConditionFeatureTitle;
        this.searchConditionFloorTitle = searchConditionFloorTitle;
        this.searchConditionParkingTitle = searchConditionParkingTitle;
        this.searchConditionSquareTitle = searchConditionSquareTitle;
        this.searchConditionTypeTitle = searchConditionTypeTitle;
        this.searchConditionUseTitle = searchConditionUseTitle;
        this.txtLowest = txtLowest;
        this.txtLowestAge = txtLowestAge;
        this.txtLowestFloor = txtLowestFloor;
        this.txtMax = txtMax;
        this.txtMaxAge = txtMaxAge;
        this.txtMaxFloor = txtMaxFloor;
        this.txtPatternUnit = txtPatternUnit;
        this.txtPatternUnit1 = txtPatternUnit1;
        this.checkFeatureAll = checkFeatureAll;
        this.checkFeature1 = checkFeature1;
        this.checkFeature2 = checkFeature2;
        this.checkFeature3 = checkFeature3;
        this.checkFeature4 = checkFeature4;
        this.checkFeature5 = checkFeature5;
        this.checkParkingAll = checkParkingAll;
        this.checkParking1 = checkParking1;
        this.checkParking2 = checkParking2;
        this.checkBuildingAll = checkBuildingAll;
        this.checkBuilding1 = checkBuilding1;
        this.checkBuilding2 = checkBuilding2;
        this.checkBuilding3 = checkBuilding3;
        this.checkBuilding4 = checkBuilding4;
        this.checkBuilding5 = checkBuilding5;
        this.checkUsageAll = checkUsageAll;
        this.checkUsage1 = checkUsage1;
        this.checkUsage2Flag = checkUsage2Flag;
        this.checkUsage3Flag = checkUsage3Flag;
        this.checkUsage2 = checkUsage2;
        this.checkUsage3 = checkUsage3;
        this.checkUsage4 = checkUsage4;
        this.checkUsage5 = checkUsage5;
        this.checkUsage6 = checkUsage6;
        this.checkUsage7 = checkUsage7;
        this.txtUnitAge = txtUnitAge;
        this.txtUnitAge1 = txtUnitAge1;
        this.txtUnitFloor = txtUnitFloor;
        this.txtUnitFloor1 = txtUnitFloor1;
    }

    public abstract void setViewModel(@Nullable SearchViewModel mViewModel);
}
