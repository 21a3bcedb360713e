/*
 * Data-binding class for one row of a search-criteria mode list. It holds the row's item and a
 * selection listener and records what changed as bits in `mDirtyFlags`. `executeBindings` turns
 * the item into label text, text color, back-icon visibility and background color. Clicks on the
 * row layout go through `ClickCallbackHelper` to `onItemClick`, which hands the current item to
 * the listener. Setters only mark bits and request a rebind; the views change in the next
 * `executeBindings` pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaModeItemObject;

public class SearchCriteriaModeItemBinding extends DataBindingBase implements ClickCallbackHelper.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final View.OnClickListener mCallback2;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final RelativeLayout itemLayout;
    /**
     * All bits are set until the constructor's `invalidateAll` replaces them with 4. Bit 1 marks
     * an item change, bit 2 a listener change and bit 4 a full rebind; higher bits only record
     * branch choices inside `executeBindings`.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void onItemClick(int position, View clicked) {
        // Reads the fields at click time, so a listener set after binding still receives clicks;
        // with no listener the click does nothing.
        SearchCriteriaModeItemObject item = this.mItem;
        SearchFilterViewModel selectionListener = this.mSelectionListener;
        boolean viewModelHandlerIsNotNull = selectionListener != null;
        if (viewModelHandlerIsNotNull) {
            selectionListener.onItemClicked(item);
        }

    }

    public SearchCriteriaModeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 views: `bindings[0]` is the row layout, `bindings[1]` an image view passed to
        // super and `bindings[2]` the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SearchCriteriaModeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1]);
        this.backIcon.setTag((Object)null);
        this.itemLayout = (RelativeLayout)bindings[0];
        this.itemLayout.setTag((Object)null);
        this.labelView = (TextView)bindings[2];
        this.labelView.setTag((Object)null);
        this.setRootTag(root);
        // Created once with callback id 1 and attached to the layout on the first full rebind.
        this.mCallback2 = new ClickCallbackHelper(this, 1);
        // Sets bit 4 so the first pass binds everything, including the click listener.
        this.invalidateAll();
    }

    public void setItem(@Nullable SearchCriteriaModeItemObject Item) {
        this.mItem = Item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Property id 6 matches the id that `setVariable` routes to this setter.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setSelectionListener(@Nullable SearchFilterViewModel SelectionListener) {
        this.mSelectionListener = SelectionListener;
        synchronized(this) {
            // Bit 2 is outside mask 5, which `executeBindings` tests, so a listener change alone
            // updates no views; the listener is read at click time instead.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long flagSet;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets fresh
            // bits and schedules another pass.
            flagSet = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SearchCriteriaModeItemObject item = this.mItem;
        boolean buttonIsUp = false;
        int id = 0;
        int seleColor = 0;
        boolean selected = false;
        int unseleColor = 0;
        String label = null;
        int buttonVisibility = 0;
        boolean labelIsUp = false;
        // Mask 5 means the item changed (1) or a full rebind is pending (4); everything derived
        // from the item is recomputed only then.
        if ((flagSet & 5L) != 0L) {
            if (item != null) {
                label = item.getLabel();
                selected = item.isSelected();
                id = item.getId();
            }

            if ((flagSet & 5L) != 0L) {
                if (selected) {
                    flagSet |= 4096L;
                } else {
                    flagSet |= 2048L;
                }
            }

            if ((flagSet & 32768L) != 0L) {
                if (selected) {
                    flagSet |= 16384L;
                } else {
                    flagSet |= 8192L;
                }
            }

            // Compares against one fixed label string; a match shows the back icon (visibility 0)
            // and any other label hides it (8).
            labelIsUp = label != null ? label.equals("\u56de\u4e0a\u5c64") : false;
            if ((flagSet & 5L) != 0L) {
                if (labelIsUp) {
                    flagSet |= 16L;
                } else {
                    flagSet |= 8L;
                }
            }

            // Start of a chain: each later boolean is true only when the one before is true and
            // the id differs from the next constant (202, 203, 205, 207).
            buttonIsUp = id != 200;
            if ((flagSet & 5L) != 0L) {
                if (buttonIsUp) {
                    flagSet |= 262144L;
                } else {
                    flagSet |= 131072L;
                }
            }

            // Text color is the selected-text color when selected, otherwise white.
            seleColor = getColorFromResource(this.labelView, selected ? R.color.buy_search_mode_item_selected_text : R.color.white);
            buttonVisibility = labelIsUp ? 0 : 8;
        }

        boolean button206IsUp = false;
        if ((262144L & flagSet) != 0L) {
            if (id != 202) {
                button206IsUp = true;
            } else {
                button206IsUp = false;
            }
        }

        // Clears `button206IsUp` when the chain broke at 200, or when no item or full-rebind bit
        // is set.
        if ((flagSet & 5L) != 0L) {
            if (!buttonIsUp) {
                button206IsUp = false;
            }

            if ((flagSet & 5L) != 0L) {
                if (button206IsUp) {
                    flagSet |= 256L;
                } else {
                    flagSet |= 128L;
                }
            }
        } else {
            button206IsUp = false;
        }

        boolean button203IsUp = false;
        if ((flagSet & 256L) != 0L) {
            if (id != 203) {
                button203IsUp = true;
            } else {
                button203IsUp = false;
            }
        }

        if ((flagSet & 5L) != 0L) {
            if (!button206IsUp) {
                button203IsUp = false;
            }

            if ((flagSet & 5L) != 0L) {
                if (button203IsUp) {
                    flagSet |= 1024L;
                } else {
                    flagSet |= 512L;
                }
            }
        } else {
            button203IsUp = false;
        }

        boolean button207IsUp = false;
        // Example: id 203 gives `buttonIsUp` true and `button206IsUp` true, but `button203IsUp`
        // false, so this stays false and the background follows the selection state.
        if ((flagSet & 1024L) != 0L) {
            if (id != 205) {
                button207IsUp = true;
            } else {
                button207IsUp = false;
            }
        }

        if ((flagSet & 5L) != 0L) {
            if (!button203IsUp) {
                button207IsUp = false;
            }

            if ((flagSet & 5L) != 0L) {
                if (button207IsUp) {
                    flagSet |= 64L;
                } else {
                    flagSet |= 32L;
                }
            }
        } else {
            button207IsUp = false;
        }

        // true when the id is none of 200, 202, 203, 205 and 207
        boolean keepSelectedBackground = false;
        if ((flagSet & 64L) != 0L) {
            if (id != 207) {
                keepSelectedBackground = true;
            } else {
                keepSelectedBackground = false;
            }
        }

        if ((flagSet & 5L) != 0L) {
            if (!button207IsUp) {
                keepSelectedBackground = false;
            }

            if ((flagSet & 5L) != 0L) {
                if (keepSelectedBackground) {
                    flagSet |= 65536L;
                } else {
                    flagSet |= 32768L;
                }
            }
        } else {
            keepSelectedBackground = false;
        }

        // Bit 32768 is set when `keepSelectedBackground` is false, so the selection-dependent
        // background is looked up only then.
        if ((flagSet & 32768L) != 0L) {
            unseleColor = getColorFromResource(this.itemLayout, selected ? R.color.buy_search_mode_item_selected_background : R.color.buy_search_mode_item_unselected_background);
        }

        int seleBgColor = 0;
        if ((5L & flagSet) != 0L) {
            // For an id outside the chain's constants the row always gets the selected background;
            // for those ids it follows `selected`.
            seleBgColor = keepSelectedBackground ? getColorFromResource(this.itemLayout, R.color.buy_search_mode_item_selected_background) : unseleColor;
        }

        if ((5L & flagSet) != 0L) {
            this.backIcon.setVisibility(buttonVisibility);
            ViewBindingAdapter.setBackground(this.itemLayout, Converters.convertColorToDrawable(seleBgColor));
            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setTextColor(seleColor);
        }

        // The click listener is attached only on a full rebind (bit 4), normally once after
        // construction.
        if ((flagSet & 4L) != 0L) {
            this.itemLayout.setOnClickListener(this.mCallback2);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including the listener-only bit 2.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping the item and listener bits, since bit 4 alone
            // makes every view update run.
            this.mDirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 18 match the ids passed to `notifyPropertyChanged`; any other id is reported
        // as not set.
        if (6 == variableId) {
            this.setItem((SearchCriteriaModeItemObject)variable);
        } else if (18 == variableId) {
            this.setSelectionListener((SearchFilterViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never mark this binding dirty.
        return false;
    }
}
