/*
 * Holds every view of one community trade row, in three groups: icons and containers, caption
 * labels, and value and note text views split over an upper and a lower linear layout. The
 * concrete binding reads mResults and mViewModel when it binds. Both are plain nullable fields
 * without setters in this class. Every view reference is final and is assigned once by the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResults;

/**
 * Abstract binding of recyclerview_community_trade_item: one trade row with its view model.
 */
public abstract class CommunityTradeInfoBinding extends ViewDataBinding {

    /**
     * The two icons sit with the containers; dealNoteLayout holds the note view that goes with
     * dealNoteIcon.
     */
    @NonNull
    public final ImageView dealTypeIcon;

    @NonNull
    public final ImageView dealNoteIcon;

    /**
     * rootLayout is the row's outer container and tradeInfoLayout holds the trade details inside
     * it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout tradeInfoLayout;

    @NonNull
    public final RelativeLayout dealNoteLayout;

    /**
     * Label views carry fixed captions; the matching value views follow under the same stem with a
     * Text suffix.
     */
    @NonNull
    public final TextView buildingAgeLabel;

    @NonNull
    public final TextView buildingTypeLabel;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView buildingAgeText;

    @NonNull
    public final TextView buildingTypeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView tradeTypeText;

    @NonNull
    public final TextView floorText;

    @NonNull
    public final TextView priceText;

    /**
     * Each value text has a separate note text view next to it, for price, registered area and
     * unit price, so notes can be shown or hidden apart from the values.
     */
    @NonNull
    public final TextView priceNoteText;

    @NonNull
    public final TextView regAreaText;

    @NonNull
    public final TextView regAreaNoteText;

    @NonNull
    public final TextView unitPriceText;

    @NonNull
    public final TextView unitPriceNoteText;

    @NonNull
    public final TextView floorLabel;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView regAreaLabel;

    @NonNull
    public final TextView unitPriceLabel;

    /**
     * The two linear layouts split the row into a lower and an upper block of fields.
     */
    @NonNull
    public final LinearLayout underLevelLayout;

    @NonNull
    public final LinearLayout upperLevelLayout;

    /**
     * Not bindable, so assigning it does not notify the binding by itself; it is null until
     * assigned.
     */
    @Nullable
    public CommunityTradeInfoResults mResults;

    /**
     * The view model is shared by all trade rows and is nullable like mResults.
     */
    @Nullable
    public CommunityDetailViewModel mViewModel;

    public CommunityTradeInfoBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView dealTypeIcon
            , ImageView dealNoteIcon
            , RelativeLayout rootLayout
            , RelativeLayout tradeInfoLayout
            , RelativeLayout dealNoteLayout
            , TextView buildingAgeLabel
            , TextView buildingTypeLabel
            , TextView addressText
            , TextView buildingAgeText
            , TextView buildingTypeText
            , TextView dateText
            , TextView tradeTypeText
            , TextView floorText
            , TextView priceText
            , TextView priceNoteText
            , TextView regAreaText
            , TextView regAreaNoteText
            , TextView unitPriceText
            , TextView unitPriceNoteText
            , TextView floorLabel
            , TextView priceLabel
            , TextView regAreaLabel
            , TextView unitPriceLabel
            , LinearLayout underLevelLayout
            , LinearLayout upperLevelLayout) {
        // localFieldCount is handed to ViewDataBinding and has to match the subclass's count.
        super(bindingComponent, root, localFieldCount);
        // Twenty-five views are assigned in parameter order. Many parameters share the TextView
        // type, so a swapped argument in the subclass would still compile but would wire the wrong
        // view.
        this.dealTypeIcon = dealTypeIcon;
        this.dealNoteIcon = dealNoteIcon;
        this.rootLayout = rootLayout;
        this.tradeInfoLayout = tradeInfoLayout;
        this.dealNoteLayout = dealNoteLayout;
        this.buildingAgeLabel = buildingAgeLabel;
        this.buildingTypeLabel = buildingTypeLabel;
        this.addressText = addressText;
        this.buildingAgeText = buildingAgeText;
        this.buildingTypeText = buildingTypeText;
        this.dateText = dateText;
        this.tradeTypeText = tradeTypeText;
        this.floorText = floorText;
        this.priceText = priceText;
        this.priceNoteText = priceNoteText;
        this.regAreaText = regAreaText;
        this.regAreaNoteText = regAreaNoteText;
        this.unitPriceText = unitPriceText;
        this.unitPriceNoteText = unitPriceNoteText;
        this.floorLabel = floorLabel;
        this.priceLabel = priceLabel;
        this.regAreaLabel = regAreaLabel;
        this.unitPriceLabel = unitPriceLabel;
        this.underLevelLayout = underLevelLayout;
        this.upperLevelLayout = upperLevelLayout;
    }
}
