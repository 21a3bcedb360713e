/*
 * Binds a detail view model and a selected index to a page built from six included sub-layouts
 * plus a notice area. The selected index alone decides which of four includes are shown, while the
 * view model's LiveData for house information, transcript and notice decide the rest. Setters and
 * LiveData callbacks OR bits into mDirtyFlags under the lock and request a rebind; executeBindings
 * takes and clears them, updates only the dirty parts, passes the view model to five included
 * bindings and then has every included binding run its own pending bindings. Invalidation, pending
 * checks and the lifecycle owner are forwarded to all six children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseInformation;
import com.syvatix.buyapp.model.gson.buy.houses.TranScript;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ViewMoreBinding extends BaseViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final ViewMoreIntroductionBinding mboundView1;
    @Nullable
    public final ViewMoreInformationBinding mboundView2;
    @Nullable
    public final TranscriptBindingBase mboundView3;
    @Nullable
    public final ViewMoreCommunityPriceBinding mboundView4;
    @Nullable
    public final ViewMoreCommunityFeatureBinding mboundView5;
    @Nullable
    public final ViewModelBinding mboundView6;
    // 0x1 house list, 0x2 transcript, 0x4 title, 0x8 selected index, 0x10 view model, 0x20 full rebind
    public long mDirtyFlags;

    static {
        // Ten slots: the six included layouts sit under the view in slot 0 and land in slots 3 to
        // 8 in the order of the layout names; the toolbar is found by id into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_more_house_introduction", "view_more_house_information", "view_more_house_transcript", "view_more_community_price_description", "view_more_community_feature", "view_more_structure_photo"},
                new int[]{3, 4, 5, 6, 7, 8},
                new int[]{R.layout.view_more_house_introduction, R.layout.view_more_house_information, R.layout.view_more_house_transcript, R.layout.view_more_community_price_description, R.layout.view_more_community_feature, R.layout.view_more_structure_photo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    public ViewMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching LiveData slots 0 to 2.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[1], (TextView) bindings[2], (Toolbar) bindings[9]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ViewMoreIntroductionBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (ViewMoreInformationBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (TranscriptBindingBase) bindings[5];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ViewMoreCommunityPriceBinding) bindings[6];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ViewMoreCommunityFeatureBinding) bindings[7];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (ViewModelBinding) bindings[8];
        setContainedBinding(this.mboundView6);
        this.noticeLayout.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(root);
        // invalidateAll calls into all six children, so it has to come after they are assigned
        // above.
        invalidateAll();
    }

    @Override
    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DetailViewMoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer selectedIndex = this.selectedIndex;
        DetailViewMoreViewModel viewModel = this.viewModel;
        long selectedIndexFlags = dirtyFlags & 0x28L;
        int selectedIndexValue;
        boolean selectedIndexEqual4;
        int structurePhotoVisibility;
        int communityFeatureVisibility;
        int communityPriceVisibility;
        if (selectedIndexFlags != 0L) {
            // A null index unboxes to 0, which matches none of 2, 4, 5, 6 or 7, so all four
            // index-driven includes are hidden.
            selectedIndexValue = ViewDataBinding.safeUnbox(selectedIndex);
            boolean selectedIndexEqual7 = selectedIndexValue == 7;
            boolean selectedIndexEqual6 = selectedIndexValue == 6;
            selectedIndexEqual4 = selectedIndexValue == 4;
            boolean selectedIndexEqual5 = selectedIndexValue == 5;
            if (selectedIndexFlags != 0L) {
                dirtyFlags |= selectedIndexEqual7 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= selectedIndexEqual6 ? 128L : 64L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= selectedIndexEqual4 ? 512L : 256L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= selectedIndexEqual5 ? 524288L : 262144L;
            }
            // Example: index 6 makes communityFeatureVisibility VISIBLE and leaves structure photo
            // and community price GONE.
            structurePhotoVisibility = selectedIndexEqual7 ? View.VISIBLE : View.GONE;
            communityFeatureVisibility = selectedIndexEqual6 ? View.VISIBLE : View.GONE;
            communityPriceVisibility = selectedIndexEqual5 ? View.VISIBLE : View.GONE;
        } else {
            selectedIndexValue = 0;
            selectedIndexEqual4 = false;
            // These zeros equal View.VISIBLE but are never applied, since the same 0x28 mask
            // guards the setVisibility calls below.
            structurePhotoVisibility = 0;
            communityFeatureVisibility = 0;
            communityPriceVisibility = 0;
        }
        int titleVisibility;
        int houseListVisibility;
        String title;
        int transcriptVisibility;
        // 0x37 is the three LiveData bits plus 0x10 and 0x20; each sub-block then checks its own
        // bit together with those two.
        if ((dirtyFlags & 0x37L) != 0L) {
            long houseListFlags = dirtyFlags & 0x31L;
            if (houseListFlags != 0L) {
                LiveData houseList = viewModel != null ? viewModel.getHouseInformationList() : null;
                updateLiveDataRegistration(0, houseList);
                List houseListValue = houseList != null ? (List) houseList.getValue() : null;
                // A null or empty list counts as no houses and hides the information include.
                boolean hasHouses = (houseListValue != null ? houseListValue.size() : 0) != 0;
                if (houseListFlags != 0L) {
                    dirtyFlags |= hasHouses ? 131072L : 65536L;
                }
                houseListVisibility = hasHouses ? View.VISIBLE : View.GONE;
            } else {
                houseListVisibility = 0;
            }
            long transcriptFlags = dirtyFlags & 0x32L;
            if (transcriptFlags != 0L) {
                LiveData transcript = viewModel != null ? viewModel.getTranscript() : null;
                updateLiveDataRegistration(1, transcript);
                // Only presence matters: any non-null transcript shows the transcript include.
                boolean hasTranscript = (transcript != null ? (TranScript) transcript.getValue() : null) != null;
                if (transcriptFlags != 0L) {
                    dirtyFlags |= hasTranscript ? 2048L : 1024L;
                }
                transcriptVisibility = hasTranscript ? View.VISIBLE : View.GONE;
            } else {
                transcriptVisibility = 0;
            }
            long titleFlags = dirtyFlags & 0x34L;
            if (titleFlags != 0L) {
                LiveData titleData = viewModel != null ? viewModel.getNotice() : null;
                updateLiveDataRegistration(2, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
                // isNotBlank treats null, empty and whitespace-only text as blank, so a notice of
                // two spaces hides the notice layout while the text itself is still set.
                boolean titleNotBlank = StringUtils.isNotBlank(title);
                if (titleFlags != 0L) {
                    dirtyFlags |= titleNotBlank ? 8192L : 4096L;
                }
                titleVisibility = titleNotBlank ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
                title = null;
            }
        } else {
            title = null;
            titleVisibility = 0;
            houseListVisibility = 0;
            transcriptVisibility = 0;
        }
        // The introduction is shown for index 4 and, when the index isn't 4, for index 2
        boolean introductionVisible = (dirtyFlags & 0x100L) != 0L && selectedIndexValue == 2;
        long introductionFlags = dirtyFlags & 0x28L;
        int introductionVisibility;
        if (introductionFlags != 0L) {
            // Example: index 2 is already true from the line above, index 4 fails that line
            // because 0x100 is unset but becomes true here, and index 3 stays false.
            if (selectedIndexEqual4) {
                introductionVisible = true;
            }
            if (introductionFlags != 0L) {
                dirtyFlags |= introductionVisible ? 2097152L : 1048576L;
            }
            introductionVisibility = introductionVisible ? View.VISIBLE : View.GONE;
        } else {
            introductionVisibility = 0;
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            this.noticeLayout.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.noticeText, title);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // Index-driven visibility is reapplied on a 0x8 change or a full rebind; the community
            // price include gets only this visibility from this binding, not the view model.
            this.mboundView1.getRoot().setVisibility(introductionVisibility);
            this.mboundView4.getRoot().setVisibility(communityPriceVisibility);
            this.mboundView5.getRoot().setVisibility(communityFeatureVisibility);
            this.mboundView6.getRoot().setVisibility(structurePhotoVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.mboundView1.setViewModel(viewModel);
            this.mboundView2.setViewModel(viewModel);
            this.mboundView3.setViewModel(viewModel);
            this.mboundView5.setViewModel(viewModel);
            this.mboundView6.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.mboundView2.getRoot().setVisibility(houseListVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.mboundView3.getRoot().setVisibility(transcriptVisibility);
        }
        // Children run their pending bindings after receiving the view model and visibility from
        // this pass, so they render with the current values.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is kept; it is part of every mask tested against the stored bits, so the
            // next pass recomputes everything.
            this.mDirtyFlags = 32;
        }
        // Each child is invalidated too, so its views are recomputed as well.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHouseList((SingleLiveEvent<List<HouseInformation>>) object, fieldId);
            case 1:
                return onChangeViewModelTranscript((MutableLiveData<TranScript>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelHouseList(SingleLiveEvent<List<HouseInformation>> ViewModelHouseList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTranscript(MutableLiveData<TranScript> ViewModelTranscript, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (18 == variableId) {
            setViewModel((DetailViewMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so the LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }
}
