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

/** Abstract binding of the layout built by SearchConditionAreaBinding2: its views and variables. */
public abstract class SearchConditionAreaBinding extends ViewDataBinding {
    @NonNull
    public final View dividingLine;
    @NonNull
    public final RelativeLayout layoutAreaButton;
    @NonNull
    public final FragmentSearchConditionBaseBinding bottomButtons;
    @NonNull
    public final LinearLayout layoutDistrictOptions;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewCity;
    @NonNull
    public final RecyclerView recyclerViewDistrict;
    @NonNull
    public final RecyclerView recyclerViewMrtArea;
    @NonNull
    public final RecyclerView recyclerViewMrtLine;
    @NonNull
    public final RecyclerView recyclerViewStation;
    @NonNull
    public final RecyclerView recyclerViewSchoolType;
    @NonNull
    public final RecyclerView recyclerViewSchool;
    @NonNull
    public final TextView tabTextCity;
    @NonNull
    public final TextView tabTextMrtStation;
    @NonNull
    public final TextView tabTextTrafficSchool;
    @Bindable
    @Nullable
    public SearchFilterViewModel mViewModel;

    public SearchConditionAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividingLine, RelativeLayout layoutAreaButton, FragmentSearchConditionBaseBinding bottomButtons, LinearLayout layoutDistrictOptions, ConstraintLayout rootLayout, RelativeLayout loadingLayout, ProgressBar progressBar, RecyclerView recyclerViewCity, RecyclerView recyclerViewDistrict, RecyclerView recyclerViewMrtArea, RecyclerView recyclerViewMrtLine, RecyclerView recyclerViewStation, RecyclerView recyclerViewSchoolType, RecyclerView recyclerViewSchool, TextView tabTextCity, TextView tabTextMrtStation, TextView tabTextTrafficSchool) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividingLine = dividingLine;
        this.layoutAreaButton = layoutAreaButton;
        this.bottomButtons = bottomButtons;
        this.layoutDistrictOptions = layoutDistrictOptions;
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.recyclerViewCity = recyclerViewCity;
        this.recyclerViewDistrict = recyclerViewDistrict;
        this.recyclerViewMrtArea = recyclerViewMrtArea;
        this.recyclerViewMrtLine = recyclerViewMrtLine;
        this.recyclerViewStation = recyclerViewStation;
        this.recyclerViewSchoolType = recyclerViewSchoolType;
        this.recyclerViewSchool = recyclerViewSchool;
        this.tabTextCity = tabTextCity;
        this.tabTextMrtStation = tabTextMrtStation;
        this.tabTextTrafficSchool = tabTextTrafficSchool;
    }

    public abstract void setViewModel(@Nullable SearchFilterViewModel mViewModel);
}
