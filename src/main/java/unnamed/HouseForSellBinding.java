/*
 * Data binding for a screen that shows a paged list of houses from a subscription view model,
 * along with a progress container, an empty-list text and a clickable title. Setters and LiveData
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes those
 * bits and recomputes just the view properties they affect. Each LiveData read during a pass is
 * registered under a local field id, so its later changes come back through onFieldChange and set
 * the matching bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.util.List;

public class HouseForSellBinding extends ActivityBuyConditionNotificationBinding implements PositionClickListener.OnItemClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Tells mapBindings to put the views with the toolbar and progress bar ids into slots 5 and 6 of
   * the bindings array, and the constructor reads those slots back.
   */
  @Nullable
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.toolbar, 5);
    viewIdIndexes.put(R.id.progress_bar, 6);
  }

  @NonNull
  public final TextView titleText;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final FrameLayout containerLayout;
  /**
   * Bit map of what needs rebinding. Bits 0x1 to 0x8 are the four observed LiveData values by
   * local field id, 0x10 is the paged listener, 0x20 the view model and 0x40 a full invalidation.
   * Higher bits record branch choices inside executeBindings. The value is -1 only until the
   * constructor's invalidateAll replaces it with 0x40.
   */
  public long dirtyFlags = -1L;
  @Nullable
  public final View.OnClickListener clickListener;

  /**
   * Finds the layout's seven views in one walk of the view tree and hands the resulting array to
   * the other constructor.
   */
  public HouseForSellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7,
            includedLayouts, viewIdIndexes));
  }

  public HouseForSellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (ProgressBar) bindings[6], (RecyclerView) bindings[3],
        (TextView) bindings[1], (Toolbar) bindings[5]);
    // Slots 0, 2 and 4 are kept here, while slots 1, 3, 5 and 6 go to the superclass. Clearing
    // each tag removes the marker that mapBindings used to find the view.
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    titleText = (TextView) bindings[2];
    titleText.setTag(null);
    containerLayout = (FrameLayout) bindings[4];
    containerLayout.setTag(null);
    houseList.setTag(null);
    emptyText.setTag(null);
    setRootTag(root);
    // The title's click listener is built with this binding as its callback and the id 1. It is
    // attached only when bit 0x40 is set.
    clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Ignores the position and view it receives. A click does nothing until a view model has been
   * set.
   */
  @Override
  public final void onItemClick(int position, View item) {
    SubscribedNotificationViewModel viewModel = this.viewModel;
    boolean viewModelNotNull0 = (viewModel != null);
    if (viewModelNotNull0) {
      viewModel.openSubscribeSettings();
    }
  }

  /**
   * Sets bit 0x10 so the next pass rebinds load-more on the list. The id 4 is the same one
   * setVariable routes here.
   */
  @Override
  public void setPagedListener(@Nullable PagedListener PagedListener) {
    this.pagedListener = PagedListener;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Sets bit 0x20, which every view-model mask includes, so the next pass re-reads all four
   * LiveData values. The id 18 is the one setVariable routes here.
   */
  @Override
  public void setViewModel(@Nullable SubscribedNotificationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PagedListener pagedListener = this.pagedListener;
    SubscribedNotificationViewModel viewModel = this.viewModel;
    LiveData<Boolean> viewModelLoading = null;
    LiveData<Boolean> viewModelEnabled = null;
    LiveData<List<HouseForSell>> viewModelSubscribedHouseList = null;
    List<HouseForSell> viewModelSubscribedHouseListValue = null;
    MutableLiveData<Boolean> viewModelSubscribedEmpty = null;
    Boolean viewModelSubscribedEmptyValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubscribedEmpty = false;
    int containerVisibility = 0;
    int titleTextVisibility = 0;
    int viewModelSubscribedEmptyViewVISIBLEViewGONE = 0;
    int houseListVisibility = 0;

    // 0x6f covers the four LiveData bits, the view model and full invalidation, so a change to the
    // paged listener alone skips every view-model read.
    if ((dirtyFlags & 0x6fL) != 0) {
      if ((dirtyFlags & 0x69L) != 0) {
        if (viewModel != null) {
          viewModelLoading = viewModel.getLoading();
        }
        // Registering under id 0 makes a later change of the loading value arrive as onFieldChange
        // with id 0, which sets bit 0x1.
        updateLiveDataRegistration(0, viewModelLoading);

        // safeUnbox turns a missing view model, a missing LiveData or a null value into false, so
        // in all those cases loading counts as off.
        androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        if ((dirtyFlags & 0x61L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
        if ((dirtyFlags & 0x69L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }

        // While loading is true the container stays VISIBLE, and when it turns false the container
        // becomes GONE. Example: loading false with the empty flag true hides both the container
        // and the list and shows the empty text.
        containerVisibility = ((dirtyFlags & 0x61L) != 0 && !androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) ? View.GONE : View.VISIBLE;
      }

      if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
          viewModelEnabled = viewModel.getEmptyIdFlag();
        }
        // Field id 1 observes getEmptyIdFlag. A true value shows the title and false hides it.
        updateLiveDataRegistration(1, viewModelEnabled);

        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }

        titleTextVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled ? View.VISIBLE : View.GONE;
      }

      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          viewModelSubscribedHouseList = viewModel.getSubscribedHouseList();
        }
        updateLiveDataRegistration(2, viewModelSubscribedHouseList);

        // With no view model or no value, a null list is passed on to bindRecyclerItems.
        if (viewModelSubscribedHouseList != null) {
          viewModelSubscribedHouseListValue = viewModelSubscribedHouseList.getValue();
        }
      }

      if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
          viewModelSubscribedEmpty = viewModel.getSubscribedEmpty();
        }
        // Field id 3 observes getSubscribedEmpty, and a true value shows the empty text.
        updateLiveDataRegistration(3, viewModelSubscribedEmpty);

        if (viewModelSubscribedEmpty != null) {
          viewModelSubscribedEmptyValue = viewModelSubscribedEmpty.getValue();
        }
        androidxDatabindingViewDataBindingSafeUnboxViewModelSubscribedEmpty = ViewDataBinding.safeUnbox(viewModelSubscribedEmptyValue);
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelSubscribedEmpty) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }

        viewModelSubscribedEmptyViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelSubscribedEmpty ? View.VISIBLE : View.GONE;
      }
    }
    // when not loading, the list visibility also depends on the empty flag
    if ((dirtyFlags & 0x8000L) != 0) {
      // This is needed when only the loading bit changed: the 0x68 block above did not run then,
      // so the empty flag is fetched and registered here. With a null view model it falls back to
      // whatever that block read.
      LiveData<Boolean> subscribedEmpty = viewModel != null ? viewModel.getSubscribedEmpty() : viewModelSubscribedEmpty;
      updateLiveDataRegistration(3, subscribedEmpty);

      androidxDatabindingViewDataBindingSafeUnboxViewModelSubscribedEmpty = ViewDataBinding.safeUnbox(subscribedEmpty != null ? subscribedEmpty.getValue() : viewModelSubscribedEmptyValue);
      if ((dirtyFlags & 0x68L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelSubscribedEmpty) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
    }
    // Example: loading false and empty false give VISIBLE for the list, while either one being
    // true gives GONE.
    if ((dirtyFlags & 0x69L) != 0) {
      boolean viewModelLoadingOrEmpty = androidxDatabindingViewDataBindingSafeUnboxViewModelLoading
          || androidxDatabindingViewDataBindingSafeUnboxViewModelSubscribedEmpty;
      if (viewModelLoadingOrEmpty) {
        dirtyFlags |= 0x400L;
      } else {
        dirtyFlags |= 0x200L;
      }

      houseListVisibility = viewModelLoadingOrEmpty ? View.GONE : View.VISIBLE;
    }
    // Only a full invalidation attaches the click listener. Later passes leave it unchanged.
    if ((dirtyFlags & 0x40L) != 0) {
      this.titleText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.titleText.setVisibility(titleTextVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.containerLayout.setVisibility(containerVisibility);
    }
    if ((dirtyFlags & 0x69L) != 0) {
      this.houseList.setVisibility(houseListVisibility);
    }
    // Rebinds load-more when the listener changes or on a full invalidation.
    if ((dirtyFlags & 0x50L) != 0) {
      ViewBindingAdapters.bindLoadMore(this.houseList, pagedListener);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // Pushes the current list and view model to the list whenever the list LiveData, the view
      // model or everything is dirty.
      ViewBindingAdapters.bindRecyclerItems(this.houseList, viewModelSubscribedHouseListValue, viewModel, 0, 1, true);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.emptyText.setVisibility(viewModelSubscribedEmptyViewVISIBLEViewGONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Only bit 0x40 is set here. Because every view-model mask includes it, the next pass still
    // recomputes and applies each view property.
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * Routes a change of a registered LiveData, by its local field id, to the handler that sets its
   * dirty bit. A true result makes the binding schedule a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onVisibleFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1:
        return onEnabledFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2:
        return onHouseListChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.syvatix.buyapp.model.gson.buy.houses.HouseForSell>>) object, fieldId);
      case 3:
        return onLoadingFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Handles local field 0, the getLoading LiveData, by setting bit 0x1. Any field id other than 0
   * is ignored.
   */
  public final boolean onVisibleFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 1, the getEmptyIdFlag LiveData, by setting bit 0x2.
   */
  public final boolean onEnabledFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabledFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 3, the getSubscribedEmpty LiveData, by setting bit 0x8.
   */
  public final boolean onLoadingFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 2, the house list LiveData, by setting bit 0x4.
   */
  public final boolean onHouseListChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.syvatix.buyapp.model.gson.buy.houses.HouseForSell>> ViewModelSubscribedHouseList, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id other than 4 and 18 and leaves the variable unset.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setPagedListener((PagedListener) variable);
    } else if (18 == variableId) {
      setViewModel((SubscribedNotificationViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
