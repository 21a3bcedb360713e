/*
 * Declares a data-binding class that holds one ImageView and two bindable variables, a search
 * object and a view model, for a subclass to bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

public abstract class SearchBinding extends ViewDataBinding {


  @NonNull public final ImageView imageView;

  @Bindable
  public SearchCommonObject mSearchCommon;

  @Bindable
  public BindingViewModel mModel;

  /**
   * The dollar-prefixed arguments go straight to ViewDataBinding; only the image view is stored
   * here.
   */
  public SearchBinding(Object $localFieldObject, View $rootView, int
      $localFieldCount, ImageView imageView) {
    super($localFieldObject, $rootView, $localFieldCount);
    this.imageView = imageView;
  }

}
