/*
 * Concrete data binding for a layout whose root RelativeLayout holds a toolbar, a tab layout and a
 * ViewPager2. It maps those four views by index, passes three of them to the
 * HouseSubscribedBinding constructor and keeps the root itself. It has no variables, so a rebind
 * only clears a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvatix.buyapp.R;

public class HouseTabsBinding extends HouseSubscribedBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to their slots in the bindings array. Slot 0 is not listed here and holds the
   * root layout.
   */
  @Nullable
  public static final SparseIntArray viewIdsByPosition = new SparseIntArray();

  static {
    viewIdsByPosition.put(R.id.toolbar, 1);
    viewIdsByPosition.put(R.id.tab_house, 2);
    viewIdsByPosition.put(R.id.viewpager, 3);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Starts at -1; invalidateAll in the constructor sets it to 1, and executeBindings resets it to
   * 0.
   */
  public long dirtyFlags = -1;

  public HouseTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root at slot 0 plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsByPosition));
  }

  public HouseTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TabLayout) bindings[2]
        , (Toolbar) bindings[1]
        , (ViewPager2) bindings[3]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate all
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id without storing anything, because this binding keeps no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
