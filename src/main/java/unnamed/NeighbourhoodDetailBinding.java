/*
 * Binds a neighbourhood price detail screen to LiveData values held by a DealHistoryPresenter.
 * Each observed LiveData slot, and the view model setter, raises one bit in mDirtyFlags through
 * onFieldChange or setViewModel and then requests a rebind. executeBindings takes and clears those
 * bits under the instance lock, reads only the LiveData whose bits are set, derives texts and
 * visibilities, and writes only the views tied to those bits. The constructor maps the inflated
 * layout to an indexed array, picks views by index, and calls invalidateAll so the first pass
 * binds everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunityDoorPlateCasePart;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateBuildPartZones;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateCasePartObject;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealHistory;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NeighbourhoodDetailBinding extends CommunityNeighbourhoodPriceDetailBinding implements PositionClickListener.OnItemClickCallback {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, mapped to array slots after the bound views;
     * filled in the static block.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView buildingAgeText;
    @NonNull
    public final ConstraintLayout buildingPartLayout;
    @NonNull
    public final TextView caseTypeText;
    @NonNull
    public final TextView floorText;
    /**
     * Click listener for the card view, attached only when bit 0x80 is set.
     */
    @Nullable
    public final View.OnClickListener mCallback64;
    /**
     * Pending-update bits: 0x1 build part zones, 0x2 zones, 0x4 deal detail, 0x8 loading, 0x10
     * deal history, 0x20 title, 0x40 view model, 0x80 full rebind. Higher bits are set only on the
     * local copy inside executeBindings. Read and written under synchronized(this).
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final NestedScrollView mboundView2;
    @NonNull
    public final CardView mboundView20;
    @NonNull
    public final ConstraintLayout mboundView9;
    @NonNull
    public final RelativeLayout noResultLayout;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView patternText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewBuildZone;
    @NonNull
    public final RecyclerView recyclerViewDealHistory;
    @NonNull
    public final RecyclerView recyclerViewZones;
    @NonNull
    public final TextView titleText;

    static {
        // Slots 22 to 33 follow the bound views at 0 to 21, and the constructor casts from these
        // same slots, for example the toolbar at 22 and the empty-state label at 33.
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.guidLine_header, 23);
        sViewsWithIds.put(R.id.textView_case_type_label, 24);
        sViewsWithIds.put(R.id.textView_structure_label, 25);
        sViewsWithIds.put(R.id.textView_age_label, 26);
        sViewsWithIds.put(R.id.textView_floor_label, 27);
        sViewsWithIds.put(R.id.textView_building_square_label, 28);
        sViewsWithIds.put(R.id.textView_land_label, 29);
        sViewsWithIds.put(R.id.textView_district_label, 30);
        sViewsWithIds.put(R.id.textView_deal_trade_label, 31);
        sViewsWithIds.put(R.id.imageView_icon, 32);
        sViewsWithIds.put(R.id.textView_empty_label, 33);
    }

    public NeighbourhoodDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size, one slot for each index 0 to 33 that the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public NeighbourhoodDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 6 passed up is the number of observed LiveData slots, 0 to 5, used by
        // updateLiveDataRegistration and onFieldChange. The remaining views are handed to the
        // parent binding class by index.
        super(bindingComponent, root, 6, (Guideline)objects[23], (ImageView)objects[32], (TextView)objects[4], (TextView)objects[26], (TextView)objects[10], (TextView)objects[28], (TextView)objects[3], (TextView)objects[24], (TextView)objects[31], (TextView)objects[30], (TextView)objects[33], (TextView)objects[27], (TextView)objects[15], (TextView)objects[29], (TextView)objects[14], (TextView)objects[11], (TextView)objects[25], (Toolbar)objects[22]);
        // invalidateAll at the end of the constructor replaces this value with 0x80.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)objects[0];
        // Each bound view's tag is reset to null once the view is taken from the mapped array.
        this.mboundView0.setTag(null);
        this.titleText = (TextView)objects[1];
        this.titleText.setTag(null);
        this.recyclerViewZones = (RecyclerView)objects[12];
        this.recyclerViewZones.setTag(null);
        this.buildingPartLayout = (ConstraintLayout)objects[13];
        this.buildingPartLayout.setTag(null);
        this.recyclerViewBuildZone = (RecyclerView)objects[16];
        this.recyclerViewBuildZone.setTag(null);
        this.recyclerViewDealHistory = (RecyclerView)objects[17];
        this.recyclerViewDealHistory.setTag(null);
        this.noticeText = (TextView)objects[18];
        this.noticeText.setTag(null);
        this.noResultLayout = (RelativeLayout)objects[19];
        this.noResultLayout.setTag(null);
        this.mboundView2 = (NestedScrollView)objects[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (CardView)objects[20];
        this.mboundView20.setTag(null);
        this.progressBar = (ProgressBar)objects[21];
        this.progressBar.setTag(null);
        this.caseTypeText = (TextView)objects[5];
        this.caseTypeText.setTag(null);
        this.patternText = (TextView)objects[6];
        this.patternText.setTag(null);
        this.buildingAgeText = (TextView)objects[7];
        this.buildingAgeText.setTag(null);
        this.floorText = (TextView)objects[8];
        this.floorText.setTag(null);
        this.mboundView9 = (ConstraintLayout)objects[9];
        this.mboundView9.setTag(null);
        this.textViewAddress.setTag(null);
        this.textViewBuildingSquare.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewLandCount.setTag(null);
        this.textViewLandSquare.setTag(null);
        this.textViewBuildingCount.setTag(null);
        // Stores this binding on the root view.
        this.setRootTag(root);
        // Built with this binding as its OnItemClickCallback and the number 1.
        this.mCallback64 = new PositionClickListener(this, 1);
        // Marks a full rebind so the first executeBindings pass fills every view.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A LiveData change that arrives during
        // binding therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so every group uses the same view model. When it is null, each getter below is
        // skipped and its value is treated as null.
        DealHistoryPresenter viewModel = this.viewModel;
        // 8 is View.GONE; the 0 used below is View.VISIBLE.
        int goneVisibility = 8;
        List zones;
        LiveData dealDetailData;
        CommunityDoorplateDealDetailResult dealDetail;
        boolean loading;
        List dealHistory;
        List buildPartZones;
        String buildingAge;
        int casePartVisibility;
        int progressVisibility;
        String landSquare;
        String caseTypeShow;
        String title;
        boolean addressNotBlank;
        String buildingSquare;
        String address;
        String landCount;
        String floorShow;
        String patternShow;
        String buildingCount;
        int addressVisibility;
        // 0xff covers all eight source bits. Most masks below join one source bit with 0x40 and
        // 0x80, so a new view model or a full rebind recomputes every group; for example 0xc1 is
        // 0x80, 0x40 and 0x1. With no bits set, the else branch leaves every value at its default.
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBuildPartZones();
                } else {
                    liveData = null;
                }
                // Slot 0 observation: a later change to this LiveData calls onFieldChange with 0,
                // which sets bit 0x1.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    buildPartZones = (List) liveData.getValue();
                } else {
                    buildPartZones = null;
                }
            } else {
                buildPartZones = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getZones();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    zones = (List) liveData.getValue();
                } else {
                    zones = null;
                }
            } else {
                zones = null;
            }
            // Deal detail group, slot 2, bit 0x4. It yields the labels, the formatted counts and
            // areas, and two visibilities.
            long detailFlags = dirtyFlags & 0xc4L;
            if (detailFlags != 0L) {
                if (viewModel != null) {
                    dealDetailData = viewModel.getDealDetail();
                } else {
                    dealDetailData = null;
                }
                this.updateLiveDataRegistration(2, dealDetailData);
                if (dealDetailData != null) {
                    dealDetail = (CommunityDoorplateDealDetailResult) dealDetailData.getValue();
                } else {
                    dealDetail = null;
                }
                double landPin = 0.0;
                double buildingAgeValue;
                CommunityDoorplateCasePartObject dealCaseUsePart;
                if (dealDetail != null) {
                    patternShow = dealDetail.getPatternShow();
                    floorShow = dealDetail.getFloorShow();
                    buildingAgeValue = dealDetail.getBuildingAge();
                    dealCaseUsePart = dealDetail.getDealCaseUsePart();
                    address = dealDetail.getAddress();
                    caseTypeShow = dealDetail.getCaseTypeShow();
                } else {
                    // Without a deal detail, the age formats as 0.0 through the resource pattern
                    // and every other text is null.
                    buildingAgeValue = 0.0;
                    patternShow = null;
                    floorShow = null;
                    dealCaseUsePart = null;
                    address = null;
                    caseTypeShow = null;
                }
                buildingAge = String.format(this.buildingAgeText.getResources().getString(R.string.neighbourhood_detail_building_age),
                        Double.valueOf(buildingAgeValue));
                int noCasePart;
                if (dealCaseUsePart == null) {
                    noCasePart = 1;
                } else {
                    noCasePart = 0;
                }
                // isNotBlank is false for a null, empty or whitespace-only address.
                addressNotBlank = StringUtils.isNotBlank(address);
                if (detailFlags != 0L) {
                    dirtyFlags |= noCasePart != 0 ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0xc4L) != 0L) {
                    if (addressNotBlank) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                CommunityDoorPlateCasePart buildPart;
                CommunityDoorPlateCasePart landPart;
                if (dealCaseUsePart != null) {
                    buildPart = dealCaseUsePart.getBuildPart();
                    landPart = dealCaseUsePart.getLandPart();
                } else {
                    buildPart = null;
                    landPart = null;
                }
                // Example: with no case-use part, the building-part layout and mboundView9 are
                // GONE. Any case-use part, even with null build and land parts, leaves them
                // VISIBLE and shows counts of 0.
                if (noCasePart != 0) {
                    casePartVisibility = 8;
                } else {
                    casePartVisibility = 0;
                }
                // A non-blank address shows both the scroll view and the address text; a blank one
                // hides both.
                if (addressNotBlank) {
                    addressVisibility = 0;
                } else {
                    addressVisibility = 8;
                }
                int buildPartCount;
                double buildPartPin;
                if (buildPart != null) {
                    buildPartCount = buildPart.getCount();
                    buildPartPin = buildPart.getPin();
                } else {
                    buildPartPin = 0.0;
                    buildPartCount = 0;
                }
                // landPin keeps its initial 0.0 unless a land part is present.
                int landPartCount;
                if (landPart != null) {
                    landPartCount = landPart.getCount();
                    landPin = landPart.getPin();
                } else {
                    landPartCount = 0;
                }
                buildingCount = String.format(this.textViewBuildingCount.getResources().getString(R.string.neighbourhood_detail_building_count),
                        Integer.valueOf(buildPartCount));
                // String.valueOf renders the raw double, so an area of 35.5 shows as 35.5 and a
                // missing build part shows as 0.0.
                buildingSquare = String.valueOf(buildPartPin);
                landCount = String.format(this.textViewLandCount.getResources().getString(R.string.neighbourhood_detail_land_count),
                        Integer.valueOf(landPartCount));
                landSquare = String.valueOf(landPin);
            } else {
                // These defaults are never shown. The deal-detail views are written only under
                // mask 0xc4, which is clear on this path.
                landCount = null;
                landSquare = null;
                buildingCount = null;
                buildingSquare = null;
                buildingAge = null;
                casePartVisibility = 0;
                dealDetailData = null;
                addressNotBlank = false;
                dealDetail = null;
                patternShow = null;
                floorShow = null;
                addressVisibility = 0;
                address = null;
                caseTypeShow = null;
            }
            // Loading group, mask 0xcc. The mask includes 0x4 as well as 0x8 because the
            // empty-state decision below needs both the loading value and the address.
            long loadingFlags = dirtyFlags & 0xccL;
            if (loadingFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLoading();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                // A null Boolean or a missing LiveData unboxes to false, so an absent loading
                // value counts as not loading.
                loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (loadingFlags != 0L) {
                    // 0x100 marks the not-loading case and triggers the address re-read further
                    // down.
                    if (loading) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0L) {
                    dirtyFlags |= loading ? 8192L : 4096L;
                }
                // The progress bar is GONE only when not loading; for example, loading true gives
                // 0 (VISIBLE).
                if ((dirtyFlags & 0xc8L) != 0L && !loading) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                // Neither 0x8 nor 0x4 is dirty here, so masks 0xc8 and 0xcc both miss, and neither
                // the progress bar nor the empty layout is written with these defaults.
                loading = false;
                progressVisibility = 0;
            }
            // Deal history group, slot 4, bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDealHistory();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    dealHistory = (List) liveData.getValue();
                } else {
                    dealHistory = null;
                }
            } else {
                dealHistory = null;
            }
            // Title group, slot 5, bit 0x20; the same string goes to both title views.
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitleText();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    title = (String) liveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            dealHistory = null;
            casePartVisibility = 0;
            title = null;
            zones = null;
            landCount = null;
            floorShow = null;
            patternShow = null;
            buildingCount = null;
            loading = false;
            dealDetailData = null;
            buildingSquare = null;
            caseTypeShow = null;
            addressNotBlank = false;
            buildPartZones = null;
            dealDetail = null;
            address = null;
            buildingAge = null;
            landSquare = null;
            progressVisibility = 0;
            addressVisibility = 0;
        }
        // Runs when not loading. The address is looked up again here because a change to loading
        // alone leaves the deal detail group unread. Example: flags 0x8 with loading false set
        // 0x100, so the address is fetched and tested even though 0x4 is clear.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (viewModel != null) {
                dealDetailData = viewModel.getDealDetail();
            }
            // Keeps slot 2 observed on this path as well.
            this.updateLiveDataRegistration(2, dealDetailData);
            if (dealDetailData != null) {
                dealDetail = (CommunityDoorplateDealDetailResult) dealDetailData.getValue();
            }
            if (dealDetail != null) {
                address = dealDetail.getAddress();
            }
            addressNotBlank = StringUtils.isNotBlank(address);
            if ((dirtyFlags & 0xc4L) != 0L) {
                dirtyFlags |= addressNotBlank ? 32768L : 16384L;
            }
        }
        // Empty-state group, using the same 0xcc mask as the loading group.
        long emptyFlags = dirtyFlags & 0xccL;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            // While loading, the address test is forced true, which hides the empty-state layout;
            // otherwise the layout shows only for a blank address. Example: loading false with an
            // empty address gives 0 (VISIBLE), and loading true gives 8 (GONE).
            if (loading) {
                addressNotBlank = true;
            }
            if (emptyFlags != 0L) {
                dirtyFlags |= addressNotBlank ? 131072L : 65536L;
            }
            emptyVisibility = !addressNotBlank ? 0 : goneVisibility;
        } else {
            emptyVisibility = 0;
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.textViewTitle, title);
        }
        // Each list has its own recycler view and bit: zones 0x2, build part zones 0x1, deal
        // history 0x10.
        if ((dirtyFlags & 0xc2L) != 0L) {
            ViewBindingAdapters.bindRecyclerItems(this.recyclerViewZones, zones, viewModel, 0, 1, true);
        }
        // All deal-detail views are written together from the values computed in the 0x4 group.
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.buildingPartLayout.setVisibility(casePartVisibility);
            this.mboundView2.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.caseTypeText, caseTypeShow);
            TextViewBindingAdapter.setText(this.patternText, patternShow);
            TextViewBindingAdapter.setText(this.buildingAgeText, buildingAge);
            TextViewBindingAdapter.setText(this.floorText, floorShow);
            this.mboundView9.setVisibility(casePartVisibility);
            TextViewBindingAdapter.setText(this.textViewAddress, address);
            this.textViewAddress.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.textViewBuildingSquare, buildingSquare);
            TextViewBindingAdapter.setText(this.textViewLandCount, landCount);
            TextViewBindingAdapter.setText(this.textViewLandSquare, landSquare);
            TextViewBindingAdapter.setText(this.textViewBuildingCount, buildingCount);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewBindingAdapters.bindRecyclerItems(this.recyclerViewBuildZone, buildPartZones, viewModel, 0, 1, true);
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            ViewBindingAdapters.bindRecyclerItems(this.recyclerViewDealHistory, dealHistory, viewModel, 0, 1, true);
        }
        // Only invalidateAll sets 0x80, so the notice text and the card's click listener are
        // applied on the first pass and after invalidateAll, not on data changes.
        if ((0x80L & dirtyFlags) != 0L) {
            TextView noticeText = this.noticeText;
            ViewBindingAdapters.applyIndent(noticeText, noticeText.getResources().getString(R.string.neighbourhood_detail_notice));
            this.mboundView20.setOnClickListener(this.mCallback64);
        }
        if ((dirtyFlags & 0xccL) != 0L) {
            // The empty-state layout and the progress bar are written only when their masks match,
            // so the defaults of 0 never reach them.
            this.noResultLayout.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    /**
     * Any nonzero bit means a rebind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORs, since 0x80 alone already matches every group mask.
            this.mDirtyFlags = 128L;
        }
        // Schedules executeBindings to run.
        this.requestRebind();
    }

    public final boolean onChangeBuildPartZones(MutableLiveData<List<CommunityDoorplateBuildPartZones>> liveData, int fieldId) {
        // Only fieldId 0 marks the group dirty; any other id returns false without changing the
        // flags.
        if(fieldId != 0) {
            return false;
        }
        else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observation slot, matching the numbers passed to updateLiveDataRegistration: 0
        // build part zones, 1 zones, 2 deal detail, 3 loading, 4 deal history, 5 title.
        switch(localFieldId) {
            case 0: {
                return this.onChangeBuildPartZones(((MutableLiveData)object), fieldId);
            }
            case 1: {
                return this.onChangeZones(((MutableLiveData)object), fieldId);
            }
            case 2: {
                return this.onChangeDealDetail(((MutableLiveData)object), fieldId);
            }
            case 3: {
                return this.onChangeLoadingFlag(((MutableLiveData)object), fieldId);
            }
            case 4: {
                return this.onChangeDealHistory(((MutableLiveData)object), fieldId);
            }
            case 5: {
                return this.onChangeStringData(((MutableLiveData)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onChangeDealDetail(MutableLiveData<CommunityDoorplateDealDetailResult> liveData, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        else {
            synchronized(this) {
                // Bit 0x4 refreshes the deal-detail views and, through mask 0xcc, the empty-state
                // layout.
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    public final boolean onChangeDealHistory(MutableLiveData<List<CommunityDoorplateDealHistory>> liveData, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        else {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
    }

    public final boolean onChangeLoadingFlag(MutableLiveData<Boolean> liveData, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        else {
            synchronized(this) {
                // Bit 0x8 reaches both the progress bar through 0xc8 and the empty-state layout
                // through 0xcc.
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    public final boolean onChangeStringData(MutableLiveData<String> liveData, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        else {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
    }

    public final boolean onChangeZones(MutableLiveData<List<CommunityDoorplateBuildPartZones>> liveData, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The source id and view are ignored. With no view model the click does nothing; otherwise
        // event 10019 is posted with a null payload.
        BaseViewModel viewModel = this.viewModel;
        if(viewModel != null) {
            viewModel.postEvent(10019, null);
        }
    }

    @Override
    public void setViewModel(@Nullable DealHistoryPresenter viewModel) {
        // The field is assigned outside the lock. Bit 0x40 then makes the next pass re-read and
        // re-register all six LiveData slots.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        // 18 is the same id that setVariable accepts.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Any other id returns false and leaves the binding unchanged.
        if (18 == variableId) {
            setViewModel((DealHistoryPresenter) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
