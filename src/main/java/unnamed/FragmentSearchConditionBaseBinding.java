/*
 * Holds the confirm and reset text views of the condition panels' shared button bar as final
 * fields for subclasses. It passes the local field count up to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_search_condition_base, the reset / confirm button bar of the condition panels. */
public abstract class FragmentSearchConditionBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView resetButton;

    /**
     * The two views are stored as given. The Impl passes binding slot 2 as okButton and slot 1 as
     * resetButton.
     */
    public FragmentSearchConditionBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView okButton, TextView resetButton) {
        super(bindingComponent, root, localFieldCount);
        this.okButton = okButton;
        this.resetButton = resetButton;
    }
}
