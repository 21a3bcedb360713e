/*
 * Base for bindings that expose a bindable DetailViewMoreViewModel field. Subclasses must
 * implement setViewModel, and the local field count is passed unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {
  // variables
  @Bindable
  public DetailViewMoreViewModel viewModel;

  // constructor
  public ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(@Nullable DetailViewMoreViewModel vm);
}
