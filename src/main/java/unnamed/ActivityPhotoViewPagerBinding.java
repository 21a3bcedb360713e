/*
 * Binds the full-screen photo pager to a PhotoOverviewViewModel, extending ViewDataBinding
 * directly with its own view fields and variable. Seven LiveData are registered as local fields 0
 * to 6, and a change of field n sets bit 1L << n. Any set bit reruns the whole of executeBindings,
 * which fetches, re-registers and applies all seven. The getVisibility call and the three click
 * listeners are limited to a new view model or a full rebind (mask 0x180), and the listeners route
 * through post.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Binding of activity_photo_view_pager: the full-screen photo pager with the photo's title, the
 * page counter and the banner (case name, price, message and call buttons). Observes the URLs
 * (local field 0), start page (1), title (2), counter (3), description (4), footer (5) and banner
 * flag (6). The buttons post 10033 back, 10032 leave a message and 10034 call.
 */
public class ActivityPhotoViewPagerBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assign it through setViewModel, which also sets bit 0x80 and requests a rebind; writing the
     * field directly sets no bit, so the views follow only at the next rebind.
     */
    @Bindable
    public PhotoOverviewViewModel viewModel;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView messageButton;
    @NonNull
    public final TextView callButton;

    /** Bits 0x1 to 0x40 observed fields, 0x80 view model, 0x100 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivityPhotoViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map only tagged views are found; 10 covers the root and the nine views in
        // slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    public ActivityPhotoViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching registration ids 0 to 6.
        super(bindingComponent, root, 7);
        this.backButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        this.bannerLayout = (RelativeLayout) bindings[5];
        this.descriptionText = (TextView) bindings[6];
        this.footerText = (TextView) bindings[7];
        this.messageButton = (TextView) bindings[8];
        this.callButton = (TextView) bindings[9];
        // Untags every slot including the root at 0, so each of the ten slots has to hold a view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PhotoOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in the 0x180 mask, so the next pass calls getVisibility again and replaces
            // the listeners.
            mDirtyFlags |= 0x80L;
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
            // 0x100 is the other half of 0x180 and has the same effect on the next pass.
            mDirtyFlags = 0x100L;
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
        // Any fieldId counts. Example: a description change (field 4) sets 1L << 4 = 0x10, which
        // reruns every view but leaves the listeners.
        if (localFieldId < 0 || localFieldId > 6) {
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
        // Only an empty flag set skips the pass; there are no per-field masks.
        if (dirtyFlags == 0) {
            return;
        }
        LiveData<List<String>> urls = viewModel != null ? viewModel.getUrls() : null;
        LiveData<Integer> count = viewModel != null ? viewModel.getCount() : null;
        LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
        LiveData<String> subtitle = viewModel != null ? viewModel.getSubtitle() : null;
        LiveData<String> description = viewModel != null ? viewModel.getDescription() : null;
        LiveData<String> footer = viewModel != null ? viewModel.getFooter() : null;
        // getVisibility() sets the banner flag it returns: read it only for a new view model, or each
        // rebind it triggers would start another one.
        LiveData<Integer> visibility = viewModel == null ? null
                : (dirtyFlags & 0x180L) != 0 ? viewModel.getVisibility() : viewModel.visibility;
        // Registering null for a missing view model drops each previous observer, so a replaced
        // view model stops triggering rebinds.
        updateLiveDataRegistration(0, urls);
        updateLiveDataRegistration(1, count);
        updateLiveDataRegistration(2, title);
        updateLiveDataRegistration(3, subtitle);
        updateLiveDataRegistration(4, description);
        updateLiveDataRegistration(5, footer);
        updateLiveDataRegistration(6, visibility);
        // The start page is applied with the first list only; later pages come from swiping.
        ViewBindingAdapters.bindPinchPhotos(viewPager, urls != null ? urls.getValue() : null,
                ViewDataBinding.safeUnbox(count != null ? count.getValue() : null));
        // A null LiveData or value is passed on as null text.
        TextViewBindingAdapter.setText(titleText, title != null ? title.getValue() : null);
        TextViewBindingAdapter.setText(subtitleText, subtitle != null ? subtitle.getValue() : null);
        TextViewBindingAdapter.setText(descriptionText, description != null ? description.getValue() : null);
        TextViewBindingAdapter.setText(footerText, footer != null ? footer.getValue() : null);
        Integer bannerVisibility = visibility != null ? visibility.getValue() : null;
        // A missing LiveData or value hides the banner; otherwise the Integer goes to
        // setVisibility as is.
        bannerLayout.setVisibility(bannerVisibility != null ? bannerVisibility : View.GONE);
        // 0x180 is the view-model bit plus the full-rebind bit, so field changes keep the current
        // listeners.
        if ((dirtyFlags & 0x180L) != 0) {
            backButton.setOnClickListener(v -> post(10033));
            messageButton.setOnClickListener(v -> post(10032));
            callButton.setOnClickListener(v -> post(10034));
        }
    }

    /**
     * Reads the field at tap time rather than a captured copy, so a later setViewModel takes
     * effect at once; with no view model the tap does nothing.
     */
    private void post(int event) {
        PhotoOverviewViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The album screens act on a message tap only with a payload.
            viewModel.postEvent(event, viewModel);
        }
    }
}
