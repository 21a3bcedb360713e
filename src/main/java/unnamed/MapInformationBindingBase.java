/*
 * Exposes the views of the map result sheet as final fields and adds one bindable variable, the
 * view model. A concrete subclass passes each view in through the constructor and implements
 * setViewModel. Code that drives the sheet reaches the list, the labels and the loading bar
 * through these fields, not through lookups in the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the map's result sheet (view_map_bottom_sheet): the count label and the result list. */
public abstract class MapInformationBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout buttonStreetView;
    @NonNull
    public final RelativeLayout layoutMapInformation;
    @NonNull
    public final ProgressBar layoutLoading;
    @NonNull
    public final ConstraintLayout layoutBottomSheet;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView informationText;
    @NonNull
    public final TextView vrLabel;
    @NonNull
    public final View dragIcon;
    @NonNull
    public final View divider;

    @Bindable
    @Nullable
    public BindingViewModel viewModel;

    public MapInformationBindingBase(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout buttonStreetView, RelativeLayout layoutMapInformation, ProgressBar layoutLoading,
            ConstraintLayout layoutBottomSheet, RecyclerView recyclerView, TextView informationText,
            TextView vrLabel, View dragIcon, View divider) {
        // The superclass receives the binding component, the root and the count of observed local
        // fields; the views are only stored here.
        super(bindingComponent, root, localFieldCount);
        this.buttonStreetView = buttonStreetView;
        this.layoutMapInformation = layoutMapInformation;
        this.layoutLoading = layoutLoading;
        this.layoutBottomSheet = layoutBottomSheet;
        this.recyclerView = recyclerView;
        this.informationText = informationText;
        this.vrLabel = vrLabel;
        this.dragIcon = dragIcon;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable BindingViewModel viewModel);
}
