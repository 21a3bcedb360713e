package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract binding of activity_community_neighbourhood_price: the deals of a community listed by
 * doorplate, one tab per doorplate, bound to a CommunityDoorplateViewModel.
 */
public abstract class BaseBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @Nullable
    public CommunityDoorplateViewModel mViewModel;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout,
                          Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CommunityDoorplateViewModel viewModel);
}
