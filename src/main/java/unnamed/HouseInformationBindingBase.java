/*
 * Abstract data-binding base holding one non-null label TextView plus two bindable variables, a
 * HouseInformation and a DetailViewMoreViewModel; being abstract, it is used only through a
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.buy.houses.HouseInformation;

public abstract class HouseInformationBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @Bindable
  public HouseInformation houseInformation;

  @Bindable
  public DetailViewMoreViewModel viewModel;

  public HouseInformationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }
}
