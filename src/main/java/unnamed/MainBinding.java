/*
 * Binds a view model's four LiveData values to the main screen's extended floating buttons: it
 * switches five of them on or off through toggleExtendedFloatingButton and sets the mapListFab
 * text and icon. Setters and LiveData callbacks only OR bits into mDirtyFlags under the object
 * lock and ask for a rebind. executeBindings later takes and clears those bits, reads just the
 * values whose bits are set, and applies them to views. The LiveData slots 0 to 3 registered in
 * executeBindings are the slot numbers onFieldChange dispatches on, so a value change comes back
 * as that slot's dirty bit.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;

public class MainBinding extends ActivityMainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 用 Long 存取 DataBinding flag
    // 0x1 map mode, 0x2 page count, 0x4 subtitle, 0x8 loading, 0x40 view model, 0x80 full rebind
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots in the 17-entry bindings array that mapBindings fills; slots 0 to
        // 5 are absent here and hold the drawer root and the five extended buttons cast in the
        // second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_menu, 6);
        sViewsWithIds.put(R.id.layout_main, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
        sViewsWithIds.put(R.id.textView_subscribed_prompt, 11);
        sViewsWithIds.put(R.id.overlay_floating_action_button, 12);
        sViewsWithIds.put(R.id.fab_discount_house, 13);
        sViewsWithIds.put(R.id.textView_discount_house_label, 14);
        sViewsWithIds.put(R.id.fab_low_budget, 15);
        sViewsWithIds.put(R.id.textView_low_budget_label, 16);
    }

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 covers slots 0 to 16 and has to stay above the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots, matching the LiveData slots 0 to 3 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4,
                (FrameLayout) bindings[8], (DrawerLayout) bindings[0], (View) bindings[6], (ExtendedFloatingActionButton) bindings[1], (ExtendedFloatingActionButton) bindings[3], (FloatingActionButton) bindings[13], (FloatingActionButton) bindings[15], (ExtendedFloatingActionButton) bindings[4], (ExtendedFloatingActionButton) bindings[2], (ExtendedFloatingActionButton) bindings[5], (ConstraintLayout) bindings[7], (ProgressBar) bindings[10], (View) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[11], (Toolbar) bindings[9]);

        // Any nonzero value marks bindings as pending until invalidateAll below replaces it with
        // the full-rebind bit.
        mDirtyFlags = -1L;

        container.setTag(null);
        subscribedFab.setTag(null);
        lowBudgetFab.setTag(null);
        mapListFab.setTag(null);
        discountHouseFab.setTag(null);
        priceFab.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel ViewModel) {
        mainViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMainViewModelMapMode((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeMainViewModelPageCount((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeMainViewModelSubtitle((SingleLiveEvent<String>) object, fieldId);
            case 3:
                return onChangeMainViewModelLoading((SingleLiveEvent<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change and sets bit 0x1; returning true lets the base class
     * schedule a rebind. The other three handlers follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeMainViewModelMapMode(MutableLiveData<Integer> MainViewModelMapMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMainViewModelPageCount(MutableLiveData<Integer> MainViewModelPageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMainViewModelSubtitle(SingleLiveEvent<String> MainViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMainViewModelLoading(SingleLiveEvent<Boolean> MainViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the value: no dirty bit and no rebind, and executeBindings reads neither
     * presenter nor activity.
     */
    public void setPresenter(@Nullable SearchFilterOptions Presenter) {
        presenter = Presenter;
    }

    public void setActivity(@Nullable MainActivity MainActivity1) {
        activity = MainActivity1;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((SearchFilterOptions) variable);
        } else if (10 == variableId) {
            setActivity((MainActivity) variable);
        } else if (18 == variableId) {
            setMainViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel ViewModel = mainViewModel;
        LiveData mapMode;
        Integer mapModeGetValue;
        Drawable mapListFabIcon;
        String subtitleGetValue;
        boolean loadingGetValue;
        boolean mapModeIsZero;
        // 0xcf is the four LiveData bits plus 0x40 and 0x80; with none of them set, every value of
        // this section falls back to null or false.
        if ((0xcfL & dirtyFlags) != 0L) {
            long mapModeFlags = dirtyFlags & 0xc1L;
            if (mapModeFlags != 0L) {
                // With no view model the LiveData is null and safeUnbox turns the null value into
                // 0, so mapModeIsZero is true and icon_24_fla_map is chosen.
                mapMode = ViewModel != null ? ViewModel.getProgress() : null;
                updateLiveDataRegistration(0, mapMode);
                mapModeGetValue = mapMode != null ? (Integer) mapMode.getValue() : null;
                mapModeIsZero = ViewDataBinding.safeUnbox(mapModeGetValue) == 0;
                if (mapModeFlags != 0L) {
                    if (mapModeIsZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                mapListFabIcon = AppCompatResources.getDrawable(mapListFab.getContext(),
                        mapModeIsZero ? R.drawable.icon_24_fla_map : R.drawable.icon_24_list);
            } else {
                mapMode = null;
                mapModeGetValue = null;
                mapListFabIcon = null;
                mapModeIsZero = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData subtitle = ViewModel != null ? ViewModel.getMessage() : null;
                updateLiveDataRegistration(2, subtitle);
                subtitleGetValue = subtitle != null ? (String) subtitle.getValue() : null;
            } else {
                subtitleGetValue = null;
            }
            if ((dirtyFlags & 0xcbL) != 0L) {
                // Read for any bit in 0xcb because both mapListFab and the lowBudget,
                // discountHouse and price buttons depend on this value; a null value counts as
                // false.
                LiveData loading = ViewModel != null ? ViewModel.getUpdateEnabled() : null;
                updateLiveDataRegistration(3, loading);
                loadingGetValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if ((dirtyFlags & 0xcaL) != 0L) {
                    if (loadingGetValue) {
                        // 0x2000/0x1000 record true/false for the mapListFab path and
                        // 0x20000/0x10000 for the three-button path; the next section tests only
                        // the true markers.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xcbL) != 0L) {
                    if (loadingGetValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                loadingGetValue = false;
            }
        } else {
            mapMode = null;
            mapModeGetValue = null;
            mapListFabIcon = null;
            subtitleGetValue = null;
            loadingGetValue = false;
            mapModeIsZero = false;
        }

        boolean currentMapModeIsZero;
        boolean pageCountNotTwo;
        boolean mapListFabVisible;
        // getMode is read only when the getUpdateEnabled value was true; otherwise every outcome
        // that depends on it is false anyway.
        if ((dirtyFlags & 0x22000L) != 0L) {
            LiveData pageCount = ViewModel != null ? ViewModel.getMode() : null;
            currentMapModeIsZero = true;
            updateLiveDataRegistration(1, pageCount);
            int pageCountGetValue = ViewDataBinding.safeUnbox(pageCount != null ? (Integer) pageCount.getValue() : null);
            // Example: mode 1 with the enabled value true gives pageCountNotTwo true and
            // mapListFabVisible false, mode 2 gives the reverse; a null mode unboxes to 0 and
            // counts as not 2.
            pageCountNotTwo = (dirtyFlags & 0x20000L) != 0L && pageCountGetValue != 2;
            mapListFabVisible = (dirtyFlags & 0x2000L) != 0L && pageCountGetValue == 2;
        } else {
            currentMapModeIsZero = true;
            mapListFabVisible = false;
            pageCountNotTwo = false;
        }
        // Leaves mapListFab on only when the enabled value is true and the mode is 2.
        if ((dirtyFlags & 0xcaL) == 0L || !loadingGetValue) {
            mapListFabVisible = false;
        }
        // 0x200|0x8000 mark that the three-button path needs the getProgress value; 0x100|0x4000
        // mark that it does not.
        long fabFlags = dirtyFlags & 0xcbL;
        if (fabFlags != 0L) {
            if (!loadingGetValue) {
                pageCountNotTwo = false;
            }
            if (fabFlags != 0L) {
                if (pageCountNotTwo) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
                }
            }
        } else {
            pageCountNotTwo = false;
        }

        boolean priceFabVisible;
        boolean mapModeNotZero;
        // getProgress is read again because the first read happens only when bits 0xc1 are set,
        // while this path can be reached from a change to the enabled or mode value alone.
        if ((0x8200L & dirtyFlags) != 0L) {
            if (ViewModel != null) {
                mapMode = ViewModel.getProgress();
            }
            priceFabVisible = false;
            updateLiveDataRegistration(0, mapMode);
            int mapModeCurrentValue = ViewDataBinding.safeUnbox(mapMode != null ? (Integer) mapMode.getValue() : mapModeGetValue);
            // mapModeNotZero drives priceFab and the zero case drives lowBudgetFab and
            // discountHouseFab, so one side or the other is on whenever this block runs.
            mapModeNotZero = (dirtyFlags & 0x200L) != 0L && mapModeCurrentValue != 0;
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (mapModeCurrentValue != 0) {
                    currentMapModeIsZero = false;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= currentMapModeIsZero ? 2048L : 1024L;
                }
                mapModeIsZero = currentMapModeIsZero;
            }
        } else {
            priceFabVisible = false;
            mapModeNotZero = false;
        }
        long visibilityFlags = dirtyFlags & 0xcbL;
        // The three buttons stay off unless pageCountNotTwo held. Example: enabled true, mode 1,
        // progress 0 shows lowBudgetFab and discountHouseFab and hides priceFab; progress 5
        // reverses that.
        if (visibilityFlags != 0L) {
            if (!pageCountNotTwo) {
                mapModeNotZero = false;
            }
            if (!pageCountNotTwo) {
                mapModeIsZero = false;
            }
            priceFabVisible = mapModeNotZero;
        } else {
            mapModeIsZero = false;
        }

        // subscribedFab follows the getUpdateEnabled value directly.
        if ((0xc8L & dirtyFlags) != 0L) {
            ViewBindingAdapters.toggleExtendedFloatingButton(subscribedFab, loadingGetValue);
        }
        if (visibilityFlags != 0L) {
            ViewBindingAdapters.toggleExtendedFloatingButton(lowBudgetFab, mapModeIsZero);
            ViewBindingAdapters.toggleExtendedFloatingButton(discountHouseFab, mapModeIsZero);
            ViewBindingAdapters.toggleExtendedFloatingButton(priceFab, priceFabVisible);
        }
        // A null view model or null message gives mapListFab null text.
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(mapListFab, subtitleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            mapListFab.setIcon(mapListFabIcon);
        }
        if ((dirtyFlags & 0xcaL) != 0L) {
            ViewBindingAdapters.toggleExtendedFloatingButton(mapListFab, mapListFabVisible);
        }
    }
}
