package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_buy_house_detail_more: a notice bar and the "view more" sections of a house
 * or community, one of which the selected index shows. ViewMoreBinding is its implementation.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
    @Bindable
    public Integer selectedIndex;

    @Bindable
    public DetailViewMoreViewModel viewModel;

    @NonNull
    public final RelativeLayout noticeLayout;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final Toolbar toolbar;

    public BaseViewBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout noticeLayout,
                           TextView noticeText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
        this.toolbar = toolbar;
    }

    public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

    public abstract void setViewModel(@Nullable DetailViewMoreViewModel viewModel);
}
