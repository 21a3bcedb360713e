/*
 * Abstract base that holds the bindable view model and the introduction text view; a subclass
 * supplies setViewModel and the binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_more_house_introduction: the house or community description text.
 * ViewMoreHouseIntroductionBinding is its implementation.
 */
public abstract class ViewMoreIntroductionBinding extends ViewDataBinding {
    @Bindable
    public DetailViewMoreViewModel viewModel;

    @NonNull
    public final TextView introductionText;

    /**
     * localFieldCount sizes the parent's table of observed fields, and the text view comes from
     * the subclass's mapped views.
     */
    public ViewMoreIntroductionBinding(Object bindingComponent, View root, int localFieldCount, TextView introductionText) {
        super(bindingComponent, root, localFieldCount);
        this.introductionText = introductionText;
    }

    public abstract void setViewModel(@Nullable DetailViewMoreViewModel viewModel);
}
