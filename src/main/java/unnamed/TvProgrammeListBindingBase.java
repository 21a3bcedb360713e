package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.tv.TVProgramme;

/**
 * Base of the binding for a TV programme row (recyclerview_tv_programme_item): channel logo and
 * live badge on top; on-air mark, host photo, name, time and the subscribe button below. It holds
 * the programme and the view model that handles taps.
 */
public abstract class TvProgrammeListBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView channelLogo;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ImageView subscribeIcon;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final LinearLayout subscribeButton;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView programmeNameText;
    @NonNull
    public final TextView liveBadge;
    @NonNull
    public final TextView subscribeText;
    @NonNull
    public final View onAirLayout;

    @Bindable
    @Nullable
    public TVProgramme programme;

    @Bindable
    @Nullable
    public TvListViewModel presenter;

    public TvProgrammeListBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      ImageView channelLogo, ImageView profileImage,
                                      ImageView subscribeIcon, RelativeLayout itemLayout,
                                      RelativeLayout bottomLayout, LinearLayout subscribeButton,
                                      RelativeLayout topLayout, TextView timeText,
                                      TextView programmeNameText, TextView liveBadge,
                                      TextView subscribeText, View onAirLayout) {
        super(bindingComponent, root, localFieldCount);
        this.channelLogo = channelLogo;
        this.profileImage = profileImage;
        this.subscribeIcon = subscribeIcon;
        this.itemLayout = itemLayout;
        this.bottomLayout = bottomLayout;
        this.subscribeButton = subscribeButton;
        this.topLayout = topLayout;
        this.timeText = timeText;
        this.programmeNameText = programmeNameText;
        this.liveBadge = liveBadge;
        this.subscribeText = subscribeText;
        this.onAirLayout = onAirLayout;
    }
}
