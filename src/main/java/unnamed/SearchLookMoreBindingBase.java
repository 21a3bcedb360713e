/*
 * Declares the one view and two bindable variables of the look-more layout, and leaves both
 * setters abstract for the concrete binding to implement.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

/** Abstract binding of the layout built by SearchLookMoreBinding: its views and variables. */
public abstract class SearchLookMoreBindingBase extends ViewDataBinding {
    /**
     * Set once by the constructor and final afterwards.
     */
    @NonNull
    public final TextView textViewLookMore;
    /**
     * Both variables stay null until their setters run.
     */
    @Bindable
    @Nullable
    public SearchCommonObject mSearchObject;
    @Bindable
    @Nullable
    public BindingViewModel mViewModel;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then keeps
     * the text view.
     */
    public SearchLookMoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewLookMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewLookMore = textViewLookMore;
    }

    public abstract void setSearchObject(@Nullable SearchCommonObject mSearchObject);

    public abstract void setViewModel(@Nullable BindingViewModel mViewModel);
}
