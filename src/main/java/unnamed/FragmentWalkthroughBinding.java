/*
 * Finds the root and four child views once through mapBindings and keeps them in final fields. The
 * layout declares no variables and observes nothing, so setVariable and onFieldChange refuse
 * everything. executeBindings only clears the dirty flag. The flag exists so that
 * hasPendingBindings reports true from construction until the first execute.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syvatix.buyapp.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding of layout fragment_walkthrough, the first-launch welcome pager. The layout has no
 * variables; the binding only holds its views.
 */
public class FragmentWalkthroughBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; 1 to 4 are the views found by id.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager_walkthrough, 1);
        sViewsWithIds.put(R.id.indicator_walkthrough, 2);
        sViewsWithIds.put(R.id.button_walkthrough_skip, 3);
        sViewsWithIds.put(R.id.button_walkthrough_next, 4);
    }

    @NonNull
    public final ConstraintLayout layoutWalkthrough;
    @NonNull
    public final ViewPager2 viewPagerWalkthrough;
    @NonNull
    public final CircleIndicator3 indicatorWalkthrough;
    @NonNull
    public final TextView buttonWalkthroughSkip;
    @NonNull
    public final Button buttonWalkthroughNext;

    public long mDirtyFlags;

    public FragmentWalkthroughBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root in slot 0 plus the four ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentWalkthroughBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is always the root view, which this layout declares as a ConstraintLayout.
        layoutWalkthrough = (ConstraintLayout) bindings[0];
        viewPagerWalkthrough = (ViewPager2) bindings[1];
        indicatorWalkthrough = (CircleIndicator3) bindings[2];
        buttonWalkthroughSkip = (TextView) bindings[3];
        buttonWalkthroughNext = (Button) bindings[4];
        mDirtyFlags = -1L;
        // Clears the layout tag from the root before setRootTag attaches this binding to the view.
        layoutWalkthrough.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so the binding counts as pending until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout has no variables to accept.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered, and any change reported
        // is not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag is what makes
            // hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
}
