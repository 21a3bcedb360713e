/*
 * Holds final references to the area-search layout's views and the included bottom-button binding.
 * SearchConditionAreaBindingImpl picks these out of its mapped binding array and hands them in
 * once through the constructor. mViewModel is the only bindable variable. setViewModel is left to
 * the subclass, which stores the model and schedules a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding of the layout built by SearchConditionAreaBindingImpl: its views and variables. */
public abstract class SearchConditionAreaBinding extends ViewDataBinding {
    @NonNull
    public final View dividingLine;
    @NonNull
    public final RelativeLayout layoutAreaButton;
    /**
     * A child binding, not a view; the subclass registers it as contained and forwards
     * invalidation, the lifecycle owner and pending work to it.
     */
    @NonNull
    public final FragmentSearchConditionBaseBinding bottomButtons;
    @NonNull
    public final LinearLayout layoutDistrictOptions;
    /**
     * The layout root, mapped from binding slot 0 in the subclass.
     */
    @NonNull
    public final ConstraintLayout touchInterceptor;
    /**
     * Shown only while the view model's loading value is true.
     */
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Lists come in primary/secondary pairs per tab: the area lists show for search unit 1, the
     * MRT lists together with mrtAreaPanel for unit 4, and the school lists for unit 3.
     */
    @NonNull
    public final RecyclerView areaPrimaryList;
    @NonNull
    public final RecyclerView areaSecondaryList;
    @NonNull
    public final RecyclerView mrtAreaPanel;
    @NonNull
    public final RecyclerView mrtPrimaryList;
    @NonNull
    public final RecyclerView mrtSecondaryList;
    @NonNull
    public final RecyclerView schoolPrimaryList;
    @NonNull
    public final RecyclerView schoolSecondaryList;
    /**
     * The three tab labels are the click targets that set the search unit, and their text color
     * marks which tab is checked.
     */
    @NonNull
    public final TextView areaTabText;
    @NonNull
    public final TextView mrtTabText;
    @NonNull
    public final TextView schoolTabText;
    /**
     * Null until set; the subclass then registers no LiveData and ignores clicks.
     */
    @Bindable
    @Nullable
    public SearchFilterViewModel mViewModel;

    public SearchConditionAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividingLine, RelativeLayout layoutAreaButton, FragmentSearchConditionBaseBinding bottomButtons, LinearLayout layoutDistrictOptions, ConstraintLayout touchInterceptor, RelativeLayout loadingLayout, ProgressBar progressBar, RecyclerView areaPrimaryList, RecyclerView areaSecondaryList, RecyclerView mrtAreaPanel, RecyclerView mrtPrimaryList, RecyclerView mrtSecondaryList, RecyclerView schoolPrimaryList, RecyclerView schoolSecondaryList, TextView areaTabText, TextView mrtTabText, TextView schoolTabText) {
        // _localFieldCount is how many observed slots the base class allocates; the subclass
        // passes 10.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividingLine = dividingLine;
        this.layoutAreaButton = layoutAreaButton;
        this.bottomButtons = bottomButtons;
        this.layoutDistrictOptions = layoutDistrictOptions;
        this.touchInterceptor = touchInterceptor;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.areaPrimaryList = areaPrimaryList;
        this.areaSecondaryList = areaSecondaryList;
        this.mrtAreaPanel = mrtAreaPanel;
        this.mrtPrimaryList = mrtPrimaryList;
        this.mrtSecondaryList = mrtSecondaryList;
        this.schoolPrimaryList = schoolPrimaryList;
        this.schoolSecondaryList = schoolSecondaryList;
        this.areaTabText = areaTabText;
        this.mrtTabText = mrtTabText;
        this.schoolTabText = schoolTabText;
    }

    public abstract void setViewModel(@Nullable SearchFilterViewModel mViewModel);
}
