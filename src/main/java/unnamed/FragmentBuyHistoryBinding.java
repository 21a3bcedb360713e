/*
 * Binds the history screen's root, tab strip and pager with no variables or observed data, so a
 * binding pass only clears the dirty state; the caller fills the pager and tabs itself.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_buy_history, the history screen: its tabs and the pager of history lists. It has
 * no variables; HistoryFragment fills the pager.
 */
public class FragmentBuyHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1, the only bit this
     * binding uses.
     */
    public long dirtyFlags = -1L;

    public FragmentBuyHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three bound views, mapped by binding slot: 0 root, 1 tabs, 2 pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public FragmentBuyHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find the view.
        rootLayout.setTag(null);
        tabLayout = (TabLayout) bindings[1];
        tabLayout.setTag(null);
        viewPager = (ViewPager2) bindings[2];
        viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so a pass just marks the binding clean and hasPendingBindings
        // turns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
