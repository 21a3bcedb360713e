/*
 * Holds the single back icon of a search criteria mode row and the two bindable variables the
 * concrete binding fills through setItem and setSelectionListener. Both stay null until set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaModeItemObject;

/** Abstract binding of the layout built by SearchCriteriaModeItemBinding: its views and variables. */
public abstract class DataBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    /**
     * Marked bindable so a change is reported to the binding; it is null until setItem is called.
     */
    @Bindable
    @Nullable
    public SearchCriteriaModeItemObject mItem;
    /**
     * The filter view model acts as the listener for the row; it is nullable until
     * setSelectionListener is called.
     */
    @Bindable
    @Nullable
    public SearchFilterViewModel mSelectionListener;

    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon) {
        // The binding component, root and local field count pass straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
    }

    public abstract void setItem(@Nullable SearchCriteriaModeItemObject mItem);

    public abstract void setSelectionListener(@Nullable SearchFilterViewModel mSelectionListener);
}
