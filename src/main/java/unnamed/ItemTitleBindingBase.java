package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Abstract binding of the layout built by ItemTitleBinding: its views and variables. */
public abstract class ItemTitleBindingBase extends ViewDataBinding {
    @Bindable
    @Nullable
    public String text;

    public ItemTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
