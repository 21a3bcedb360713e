/*
 * Declares the views of one deal row in a doorplate's history as final fields filled from the
 * constructor. It also declares two nullable, mutable fields for the row's deal and its presenter.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding
 * before it sets any field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealHistory;

/**
 * Abstract binding of recyclerview_neighbourhood_deal_history_item: one deal of a doorplate's history.
 */
public abstract class DoorplateDealHistoryBinding extends ViewDataBinding {

    /**
     * Every view field from here down to dividerView is marked non-null and is final, assigned
     * exactly once from the constructor argument of the same name.
     */
    @NonNull
    public final LinearLayout firstRowLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final RelativeLayout dealNoteLayout;

    @NonNull
    public final TextView buildingAgeText;

    @NonNull
    public final TextView ageLabel;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView regAreaText;

    @NonNull
    public final TextView pinLabel;

    @NonNull
    public final TextView priceValueText;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView percentageText;

    @NonNull
    public final TextView contractRecordText;

    @NonNull
    public final TextView recordLabel;

    @NonNull
    public final TextView specialTradeLabel;

    @NonNull
    public final TextView unitPriceValueText;

    @NonNull
    public final TextView unitPriceLabel;

    @NonNull
    public final View dividerView;

    /**
     * The constructor never sets this, so it stays null until assigned, and any reader must allow
     * for a row with no deal yet.
     */
    @Nullable
    public CommunityDoorplateDealHistory mHistory;

    /**
     * Like mHistory, this is left null by the constructor and can be replaced later.
     */
    @Nullable
    public DealHistoryPresenter mViewModel;

    /**
     * The view arguments come in the same order as the fields, so a subclass passing them by
     * position must keep that order. Many are TextViews, so swapping two of them would still
     * compile but would bind the wrong views.
     */
    public DoorplateDealHistoryBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout firstRowLayout
            , RelativeLayout headerLayout
            , ConstraintLayout historyLayout
            , RelativeLayout dealNoteLayout
            , TextView buildingAgeText
            , TextView ageLabel
            , TextView dateText
            , TextView regAreaText
            , TextView pinLabel
            , TextView priceValueText
            , TextView priceLabel
            , TextView percentageText
            , TextView contractRecordText
            , TextView recordLabel
            , TextView specialTradeLabel
            , TextView unitPriceValueText
            , TextView unitPriceLabel
            , View dividerView) {
        // Java requires the super call first, so ViewDataBinding is set up with the root and local
        // field count before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.firstRowLayout = firstRowLayout;
        this.headerLayout = headerLayout;
        this.historyLayout = historyLayout;
        this.dealNoteLayout = dealNoteLayout;
        this.buildingAgeText = buildingAgeText;
        this.ageLabel = ageLabel;
        this.dateText = dateText;
        this.regAreaText = regAreaText;
        this.pinLabel = pinLabel;
        this.priceValueText = priceValueText;
        this.priceLabel = priceLabel;
        this.percentageText = percentageText;
        this.contractRecordText = contractRecordText;
        this.recordLabel = recordLabel;
        this.specialTradeLabel = specialTradeLabel;
        this.unitPriceValueText = unitPriceValueText;
        this.unitPriceLabel = unitPriceLabel;
        this.dividerView = dividerView;
    }
}
