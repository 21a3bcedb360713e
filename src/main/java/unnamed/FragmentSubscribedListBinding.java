/*
 * Holds the list screen's views as final fields, plus three bindable variables that a concrete
 * subclass fills through the abstract setters. The constructor only stores views that the caller
 * has already looked up and passes the observable-slot count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding of fragment_house_subscribed_list, one tab of HouseSubscribedActivity: the
 * house list of the tab's mode (7 price-cut favourites, 8 notification feed), its empty state and
 * its loading overlay. FragmentHouseSubscribedListBinding does the binding.
 */
public abstract class FragmentSubscribedListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView houseList;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final FrameLayout loadingLayout;

    @Bindable
    public PagedListener listener;
    /**
     * A plain int that stays 0 until setMode is called.
     */
    @Bindable
    public int mode;
    @Bindable
    public SubscribedNotificationViewModel viewModel;

    /**
     * The views arrive already found, so argument order must match the field order; the two views
     * of the same type are never mixed up by the compiler, so they must be passed in the right
     * order.
     */
    public FragmentSubscribedListBinding(Object bindingComponent, View root, int localFieldCount,
                                         RecyclerView houseList, LinearLayout emptyLayout, TextView emptyText,
                                         Button searchButton, FrameLayout loadingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.houseList = houseList;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.searchButton = searchButton;
        this.loadingLayout = loadingLayout;
    }

    /**
     * Each setter is abstract, so the subclass decides which dirty bits a change sets.
     */
    public abstract void setListener(@Nullable PagedListener listener);

    public abstract void setMode(int mode);

    public abstract void setViewModel(@Nullable SubscribedNotificationViewModel viewModel);
}
