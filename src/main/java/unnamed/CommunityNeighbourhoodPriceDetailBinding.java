/*
 * Gives the doorplate deal detail screen access to its header, its labels and counts for land and
 * building, an empty-state label and the toolbar. A DealHistoryPresenter is held for the concrete
 * subclass to bind. Every view is final and is set once by the constructor. viewModel stays null
 * until setViewModel assigns it, so the subclass's expressions have to handle a missing presenter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of activity_community_neighbourhood_price_detail: the deal detail of one doorplate
 * with its zones and history, bound to a DealHistoryPresenter.
 */
public abstract class CommunityNeighbourhoodPriceDetailBinding extends ViewDataBinding {

    /**
     * A Guideline positions other views and shows no content; it is kept so the header layout can
     * be reached from code.
     */
    @NonNull
    public final Guideline guidLineHeader;

    /**
     * The header group: icon, address and title text at the top of the screen.
     */
    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final TextView textViewAddress;

    /**
     * Label views hold static captions beside the value views; the value views are
     * textViewBuildingSquare, textViewLandCount, textViewLandSquare and textViewBuildingCount.
     */
    @NonNull
    public final TextView textViewAgeLabel;

    @NonNull
    public final TextView textViewBuildingSquare;

    @NonNull
    public final TextView textViewBuildingSquareLabel;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewCaseTypeLabel;

    @NonNull
    public final TextView textViewDealTradeLabel;

    @NonNull
    public final TextView textViewDistrictLabel;

    /**
     * Present in the layout so the screen can show it when there is no data to list.
     */
    @NonNull
    public final TextView textViewEmptyLabel;

    @NonNull
    public final TextView textViewFloorLabel;

    @NonNull
    public final TextView textViewLandCount;

    @NonNull
    public final TextView textViewLandLabel;

    @NonNull
    public final TextView textViewLandSquare;

    @NonNull
    public final TextView textViewBuildingCount;

    @NonNull
    public final TextView textViewStructureLabel;

    /**
     * The activity can install this toolbar as its action bar through this reference.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Marked bindable so a change can be reported to the binding; it is null until setViewModel is
     * called.
     */
    @Bindable
    public DealHistoryPresenter viewModel;

    public CommunityNeighbourhoodPriceDetailBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline guidLineHeader
            , ImageView imageViewIcon
            , TextView textViewAddress
            , TextView textViewAgeLabel
            , TextView textViewBuildingSquare
            , TextView textViewBuildingSquareLabel
            , TextView textViewTitle
            , TextView textViewCaseTypeLabel
            , TextView textViewDealTradeLabel
            , TextView textViewDistrictLabel
            , TextView textViewEmptyLabel
            , TextView textViewFloorLabel
            , TextView textViewLandCount
            , TextView textViewLandLabel
            , TextView textViewLandSquare
            , TextView textViewBuildingCount
            , TextView textViewStructureLabel
            , Toolbar toolbar) {
        // localFieldCount is handed to ViewDataBinding and has to equal the number of observable
        // fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // The assignments follow the constructor's parameter order, which the concrete subclass
        // has to match exactly, because the parameters share types and swapping two of them would
        // still compile.
        this.guidLineHeader = guidLineHeader;
        this.imageViewIcon = imageViewIcon;
        this.textViewAddress = textViewAddress;
        this.textViewAgeLabel = textViewAgeLabel;
        this.textViewBuildingSquare = textViewBuildingSquare;
        this.textViewBuildingSquareLabel = textViewBuildingSquareLabel;
        this.textViewTitle = textViewTitle;
        this.textViewCaseTypeLabel = textViewCaseTypeLabel;
        this.textViewDealTradeLabel = textViewDealTradeLabel;
        this.textViewDistrictLabel = textViewDistrictLabel;
        this.textViewEmptyLabel = textViewEmptyLabel;
        this.textViewFloorLabel = textViewFloorLabel;
        this.textViewLandCount = textViewLandCount;
        this.textViewLandLabel = textViewLandLabel;
        this.textViewLandSquare = textViewLandSquare;
        this.textViewBuildingCount = textViewBuildingCount;
        this.textViewStructureLabel = textViewStructureLabel;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the concrete subclass, which stores the presenter and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable DealHistoryPresenter viewModel);
}
