package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_more_community_price_description: how the community prices are worked out.
 * ViewMoreCommunityPriceDescriptionBinding is its implementation.
 */
public abstract class ViewMoreCommunityPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;

    public ViewMoreCommunityPriceBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
    }
}
