/*
 * Binds the photo overview screen to a PhotoOverviewViewModel with no per-field masks. Any dirty
 * bit reruns the whole of executeBindings: all four LiveData are fetched again, re-registered as
 * local fields 0 to 3 and applied to their views. Only the getVisibility call and the three click
 * listeners are limited to a new view model or a full rebind (mask 0x30). Each listener calls
 * post, which reads the view-model field at tap time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.model.gson.PhotoOverViewItem;

import java.util.List;

/**
 * Implementation of DealsLayoutBinding. Observes the photo items (local field 0), description (1),
 * footer (2) and banner flag (3); a change of any of them rebinds the screen. The buttons post the
 * album events: 10033 back, 10032 leave a message, 10034 call.
 */
public class ActivityPhotoOverviewBinding extends DealsLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** Bits 0x1 to 0x8 observed fields, 0x10 view model, 0x20 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivityPhotoOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills only tagged views; 8 covers the root and the seven
        // bound views in slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    public ActivityPhotoOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (RecyclerView) bindings[2],
                (RelativeLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.backButton.setTag(null);
        this.recyclerView.setTag(null);
        this.bannerLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.messageButton.setTag(null);
        this.callButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PhotoOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is inside 0x30, so the next pass also calls getVisibility and replaces the
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setViewModel((PhotoOverviewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the other half of 0x30 and has the same effect on the next pass.
            mDirtyFlags = 0x20L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any fieldId counts, and field n sets bit 1L << n. Example: a footer change (field 2)
        // sets 4, which reruns everything but the listener step.
        if (localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoOverviewViewModel viewModel = this.viewModel;
        // This early return is the only guard: any set bit redoes every view below.
        if (dirtyFlags == 0) {
            return;
        }
        LiveData<List<PhotoOverViewItem>> items = viewModel != null ? viewModel.getPhotoItems() : null;
        LiveData<String> description = viewModel != null ? viewModel.getDescription() : null;
        LiveData<String> footer = viewModel != null ? viewModel.getFooter() : null;
        // getVisibility() sets the banner flag it returns: read it only for a new view model, or each
        // rebind it triggers would start another one.
        LiveData<Integer> visibility = viewModel == null ? null
                : (dirtyFlags & 0x30L) != 0 ? viewModel.getVisibility() : viewModel.visibility;
        // A null LiveData drops the previous registration, so a replaced view model stops
        // triggering rebinds.
        updateLiveDataRegistration(0, items);
        updateLiveDataRegistration(1, description);
        updateLiveDataRegistration(2, footer);
        updateLiveDataRegistration(3, visibility);
        if (viewModel != null) {
            ViewBindingAdapters.bindRecyclerItems(recyclerView, items != null ? items.getValue() : null, viewModel, 0, -1, true);
        }
        TextViewBindingAdapter.setText(descriptionText, description != null ? description.getValue() : null);
        TextViewBindingAdapter.setText(footerText, footer != null ? footer.getValue() : null);
        Integer bannerVisibility = visibility != null ? visibility.getValue() : null;
        // A missing LiveData or value hides the banner; otherwise the Integer goes straight to
        // setVisibility.
        bannerLayout.setVisibility(bannerVisibility != null ? bannerVisibility : View.GONE);
        // Field changes skip this step, so listeners are set only for a new view model or a full
        // rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            backButton.setOnClickListener(v -> post(10033));
            messageButton.setOnClickListener(v -> post(10032));
            callButton.setOnClickListener(v -> post(10034));
        }
    }

    /**
     * Reads the field at tap time, so a later setViewModel takes effect at once; with no view
     * model the tap does nothing.
     */
    private void post(int event) {
        PhotoOverviewViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The album screens act on a message tap only with a payload.
            viewModel.postEvent(event, viewModel);
        }
    }
}
