/*
 * Declares the view references and view-model slot of a data-binding class, leaving the binding
 * logic to a subclass. The subclass's constructor hands the root view and every row's views to the
 * constructor here, which stores each one in a final public field. Callers then reach the views
 * directly and pass the view model in through setViewModel. Rows are kept as separate container,
 * value and label fields rather than as grouped objects.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_more_house_transcript: the areas of the land and building transcript (main
 * building, attached buildings, public and parking areas, land). TranscriptInfoBinding is its
 * implementation.
 */
public abstract class TranscriptBindingBase extends ViewDataBinding {
    @Bindable
    public DetailViewMoreViewModel mViewModel;

    @NonNull
    public final RelativeLayout auxiValueLayout;
    @NonNull
    public final LinearLayout valueLayout;
    @NonNull
    public final RelativeLayout mainAreaLayout;
    @NonNull
    public final LinearLayout attachedBuildingValueArea;
    @NonNull
    public final RelativeLayout auxiAreaLayout;
    @NonNull
    public final RelativeLayout basementAreaLayout;
    @NonNull
    public final RelativeLayout caseTypeIAreaLayout;
    @NonNull
    public final RelativeLayout elevatorAreaLayout;
    @NonNull
    public final RelativeLayout gazeboAreaLayout;
    @NonNull
    public final RelativeLayout landPinAreaLayout;
    @NonNull
    public final RelativeLayout mezzanineAreaLayout;
    @NonNull
    public final RelativeLayout platformAreaLayout;
    @NonNull
    public final RelativeLayout porchAreaLayout;
    @NonNull
    public final RelativeLayout publicAreaLayout;
    @NonNull
    public final RelativeLayout regAreaWithCarLayout;
    /**
     * Value views start here. Their names match the container fields above, except landPinText and
     * platformText, which leave out the Area part.
     */
    @NonNull
    public final TextView mainAreaText;
    @NonNull
    public final TextView auxiAreaText;
    @NonNull
    public final TextView basementAreaText;
    @NonNull
    public final TextView caseTypeIAreaText;
    @NonNull
    public final TextView elevatorAreaText;
    @NonNull
    public final TextView gazeboAreaText;
    @NonNull
    public final TextView landPinText;
    @NonNull
    public final TextView mezzanineAreaText;
    @NonNull
    public final TextView platformText;
    @NonNull
    public final TextView porchAreaText;
    @NonNull
    public final TextView publicAreaText;
    @NonNull
    public final TextView regAreaWithCarText;
    /**
     * Label views start here. Some of them, such as textViewLabelLandZoning, have no matching
     * container or value field in this class.
     */
    @NonNull
    public final TextView textViewLabelAttachedBuilding;
    @NonNull
    public final TextView textViewLabelAuxi;
    @NonNull
    public final TextView textViewLabelBasement;
    @NonNull
    public final TextView textViewLabelBuildingSquare;
    @NonNull
    public final TextView textViewLabelElevator;
    @NonNull
    public final TextView textViewLabelGazebo;
    @NonNull
    public final TextView textViewLabelLandSquare;
    @NonNull
    public final TextView textViewLabelLandZoning;
    @NonNull
    public final TextView textViewLabelMainBuilding;
    @NonNull
    public final TextView textViewLabelMezzanine;
    @NonNull
    public final TextView textViewLabelPlatform;
    @NonNull
    public final TextView textViewLabelPorch;
    @NonNull
    public final TextView textViewLabelPublic;

    /**
     * Each view parameter has a fixed position and many share the type TextView, so the subclass's
     * super call must list them in exactly this order; swapping two still compiles but binds each
     * field to the wrong view.
     */
    public TranscriptBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout auxiValueLayout, LinearLayout valueLayout, RelativeLayout mainAreaLayout, LinearLayout attachedBuildingValueArea, RelativeLayout auxiAreaLayout, RelativeLayout basementAreaLayout, RelativeLayout caseTypeIAreaLayout, RelativeLayout elevatorAreaLayout, RelativeLayout gazeboAreaLayout, RelativeLayout landPinAreaLayout, RelativeLayout mezzanineAreaLayout, RelativeLayout platformAreaLayout, RelativeLayout porchAreaLayout, RelativeLayout publicAreaLayout, RelativeLayout regAreaWithCarLayout, TextView mainAreaText, TextView auxiAreaText, TextView basementAreaText, TextView caseTypeIAreaText, TextView elevatorAreaText, TextView gazeboAreaText, TextView landPinText, TextView mezzanineAreaText, TextView platformText, TextView porchAreaText, TextView publicAreaText, TextView regAreaWithCarText, TextView textViewLabelAttachedBuilding, TextView textViewLabelAuxi, TextView textViewLabelBasement, TextView textViewLabelBuildingSquare, TextView textViewLabelElevator, TextView textViewLabelGazebo, TextView textViewLabelLandSquare, TextView textViewLabelLandZoning, TextView textViewLabelMainBuilding, TextView textViewLabelMezzanine, TextView textViewLabelPlatform, TextView textViewLabelPorch, TextView textViewLabelPublic) {
        // ViewDataBinding takes the root view and the number of observable local fields the
        // binding tracks, and this call must come before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        // Each final field is assigned once, here, so a different layout instance needs a new
        // binding object.
        this.auxiValueLayout = auxiValueLayout;
        this.valueLayout = valueLayout;
        this.mainAreaLayout = mainAreaLayout;
        this.attachedBuildingValueArea = attachedBuildingValueArea;
        this.auxiAreaLayout = auxiAreaLayout;
        this.basementAreaLayout = basementAreaLayout;
        this.caseTypeIAreaLayout = caseTypeIAreaLayout;
        this.elevatorAreaLayout = elevatorAreaLayout;
        this.gazeboAreaLayout = gazeboAreaLayout;
        this.landPinAreaLayout = landPinAreaLayout;
        this.mezzanineAreaLayout = mezzanineAreaLayout;
        this.platformAreaLayout = platformAreaLayout;
        this.porchAreaLayout = porchAreaLayout;
        this.publicAreaLayout = publicAreaLayout;
        this.regAreaWithCarLayout = regAreaWithCarLayout;
        this.mainAreaText = mainAreaText;
        this.auxiAreaText = auxiAreaText;
        this.basementAreaText = basementAreaText;
        this.caseTypeIAreaText = caseTypeIAreaText;
        this.elevatorAreaText = elevatorAreaText;
        this.gazeboAreaText = gazeboAreaText;
        this.landPinText = landPinText;
        this.mezzanineAreaText = mezzanineAreaText;
        this.platformText = platformText;
        this.porchAreaText = porchAreaText;
        this.publicAreaText = publicAreaText;
        this.regAreaWithCarText = regAreaWithCarText;
        this.textViewLabelAttachedBuilding = textViewLabelAttachedBuilding;
        this.textViewLabelAuxi = textViewLabelAuxi;
        this.textViewLabelBasement = textViewLabelBasement;
        this.textViewLabelBuildingSquare = textViewLabelBuildingSquare;
        this.textViewLabelElevator = textViewLabelElevator;
        this.textViewLabelGazebo = textViewLabelGazebo;
        this.textViewLabelLandSquare = textViewLabelLandSquare;
        this.textViewLabelLandZoning = textViewLabelLandZoning;
        this.textViewLabelMainBuilding = textViewLabelMainBuilding;
        this.textViewLabelMezzanine = textViewLabelMezzanine;
        this.textViewLabelPlatform = textViewLabelPlatform;
        this.textViewLabelPorch = textViewLabelPorch;
        this.textViewLabelPublic = textViewLabelPublic;
    }

    public abstract void setViewModel(@Nullable DetailViewMoreViewModel viewModel);
}
