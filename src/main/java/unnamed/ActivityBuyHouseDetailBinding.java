/*
 * Binds the house detail screen. Each setter stores its variable, sets its dirty bit, notifies and
 * requests a rebind, and onFieldChange sets bits 0 to 10 for the observed LiveData.
 * executeBindings takes and clears the flags and returns if none are set. Otherwise it re-reads
 * every LiveData and rebinds all texts, visibilities, lists and click listeners, whichever bit
 * caused the pass. The click handlers read LiveData values when tapped, but they capture the
 * listener, the two models and the view model as they were during that pass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.buy.houses.Agent;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.SaleHighlight;
import com.syvatix.buyapp.widget.NotifyingScrollView;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * Implementation of HouseBinding (activity_buy_house_detail). It observes eleven LiveData of the
 * view model (local fields 0 to 10: detail, cover page, loading, sales highlights, recommendations,
 * same-community houses, monthly payment, banner flag, off-shelf flag, community name, floor info)
 * and shows them in the detail views; the action views call the detail listener, the agent and
 * owner models, or post the view model's events (10005 badge, 10006 message, 10007/10021 call,
 * 10008 navigation, 10009 map, 10024 community prices, 10036 view more, 10000 banner).
 */
public class ActivityBuyHouseDetailBinding extends HouseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This count is both the number of observed fields passed to the base class and the bound
     * checked in onFieldChange. The variable flags start at bit 11, so adding a twelfth LiveData
     * would overlap FLAG_VIEW_MODEL unless they move up.
     */
    private static final int FIELD_COUNT = 11;
    private static final long ALL_FIELDS = (1L << FIELD_COUNT) - 1;
    /**
     * 1L << 11 is 2048, the first bit above the eleven field bits 0 to 10.
     */
    private static final long FLAG_VIEW_MODEL = 1L << 11;
    /**
     * 1L << 17 is 131072. invalidateAll stores only this bit, which is enough because any nonzero
     * value triggers a full pass.
     */
    private static final long FLAG_FULL = 1L << 17;

    /** Bits 0-10 observed fields; 11 view model, 12 listener, 13 agent, 14 owner, 15 loading, 16 show recommend, 17 all. */
    public long mDirtyFlags = -1L;

    public ActivityBuyHouseDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 144 slots are the root at index 0 plus the 143 views passed to the base constructor.
        // The count has to grow with any view added there. No id table is given, so mapBindings
        // locates every slot from the layout alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 144, sIncludes, null));
    }

    public ActivityBuyHouseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order and each slot's view type. A
        // slot that disagrees fails with ClassCastException as soon as the layout is bound.
        super(bindingComponent, root, FIELD_COUNT,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[11],
                (RelativeLayout) bindings[12],
                (LinearLayout) bindings[13],
                (TextView) bindings[14],
                (RelativeLayout) bindings[15],
                (View) bindings[16],
                (ImageView) bindings[17],
                (ImageView) bindings[18],
                (ImageView) bindings[19],
                (ImageView) bindings[20],
                (CardView) bindings[21],
                (ImageView) bindings[22],
                (ImageView) bindings[23],
                (ImageView) bindings[24],
                (ImageView) bindings[25],
                (ImageView) bindings[26],
                (ImageView) bindings[27],
                (TextView) bindings[28],
                (TextView) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[33],
                (TextView) bindings[34],
                (TextView) bindings[35],
                (TextView) bindings[36],
                (TextView) bindings[37],
                (RelativeLayout) bindings[38],
                (LinearLayout) bindings[39],
                (LinearLayout) bindings[40],
                (LinearLayout) bindings[41],
                (RelativeLayout) bindings[42],
                (LinearLayout) bindings[43],
                (RelativeLayout) bindings[44],
                (RelativeLayout) bindings[45],
                (RelativeLayout) bindings[46],
                (RelativeLayout) bindings[47],
                (RelativeLayout) bindings[48],
                (RelativeLayout) bindings[49],
                (RelativeLayout) bindings[50],
                (LinearLayout) bindings[51],
                (LinearLayout) bindings[52],
                (RelativeLayout) bindings[53],
                (RelativeLayout) bindings[54],
                (RelativeLayout) bindings[55],
                (RelativeLayout) bindings[56],
                (RelativeLayout) bindings[57],
                (RelativeLayout) bindings[58],
                (RelativeLayout) bindings[59],
                (ConstraintLayout) bindings[60],
                (RelativeLayout) bindings[61],
                (LinearLayout) bindings[62],
                (RelativeLayout) bindings[63],
                (LinearLayout) bindings[64],
                (LinearLayout) bindings[65],
                (LinearLayout) bindings[66],
                (LinearLayout) bindings[67],
                (RelativeLayout) bindings[68],
                (RelativeLayout) bindings[69],
                (RelativeLayout) bindings[70],
                (RelativeLayout) bindings[71],
                (RelativeLayout) bindings[72],
                (RelativeLayout) bindings[73],
                (ShimmerFrameLayout) bindings[74],
                (LinearLayout) bindings[75],
                (RelativeLayout) bindings[76],
                (RelativeLayout) bindings[77],
                (LinearLayout) bindings[78],
                (ProgressBar) bindings[79],
                (RecyclerView) bindings[80],
                (RecyclerView) bindings[81],
                (RecyclerView) bindings[82],
                (RecyclerView) bindings[83],
                (NotifyingScrollView) bindings[84],
                (TextView) bindings[85],
                (TextView) bindings[86],
                (TextView) bindings[87],
                (TextView) bindings[88],
                (TextView) bindings[89],
                (TextView) bindings[90],
                (TextView) bindings[91],
                (TextView) bindings[92],
                (TextView) bindings[93],
                (TextView) bindings[94],
                (TextView) bindings[95],
                (TextView) bindings[96],
                (TextView) bindings[97],
                (TextView) bindings[98],
                (TextView) bindings[99],
                (TextView) bindings[100],
                (TextView) bindings[101],
                (TextView) bindings[102],
                (TextView) bindings[103],
                (TextView) bindings[104],
                (TextView) bindings[105],
                (TextView) bindings[106],
                (TextView) bindings[107],
                (TextView) bindings[108],
                (TextView) bindings[109],
                (TextView) bindings[110],
                (TextView) bindings[111],
                (TextView) bindings[112],
                (TextView) bindings[113],
                (TextView) bindings[114],
                (TextView) bindings[115],
                (TextView) bindings[116],
                (TextView) bindings[117],
                (TextView) bindings[118],
                (TextView) bindings[119],
                (TextView) bindings[120],
                (TextView) bindings[121],
                (TextView) bindings[122],
                (TextView) bindings[123],
                (TextView) bindings[124],
                (TextView) bindings[125],
                (TextView) bindings[126],
                (TextView) bindings[127],
                (TextView) bindings[128],
                (TextView) bindings[129],
                (TextView) bindings[130],
                (TextView) bindings[131],
                (TextView) bindings[132],
                (TextView) bindings[133],
                (Toolbar) bindings[134],
                (View) bindings[135],
                (ViewPager) bindings[136],
                (ImageView) bindings[137],
                (ViewPager) bindings[138],
                (LinearLayout) bindings[139],
                (TextView) bindings[140],
                (LinearLayout) bindings[141],
                (TextView) bindings[142],
                (RelativeLayout) bindings[143]);
        ((View) bindings[0]).setTag(null);
        // Once the array is built, each bound view's tag is reset to null, leaving the tag free
        // for other use.
        this.linearLayout1.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        this.linearLayout5.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.linearLayout6.setTag(null);
        this.linearLayout7.setTag(null);
        this.linearLayout8.setTag(null);
        this.linearLayout9.setTag(null);
        this.relativeLayout1.setTag(null);
        this.linearLayout10.setTag(null);
        this.textView3.setTag(null);
        this.relativeLayout2.setTag(null);
        this.view1.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.cardView.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.imageView8.setTag(null);
        this.imageView9.setTag(null);
        this.imageView10.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.relativeLayout3.setTag(null);
        this.linearLayout11.setTag(null);
        this.linearLayout12.setTag(null);
        this.linearLayout13.setTag(null);
        this.relativeLayout4.setTag(null);
        this.linearLayout14.setTag(null);
        this.relativeLayout5.setTag(null);
        this.relativeLayout6.setTag(null);
        this.relativeLayout7.setTag(null);
        this.relativeLayout8.setTag(null);
        this.relativeLayout9.setTag(null);
        this.relativeLayout10.setTag(null);
        this.relativeLayout11.setTag(null);
        this.linearLayout15.setTag(null);
        this.linearLayout16.setTag(null);
        this.relativeLayout12.setTag(null);
        this.relativeLayout13.setTag(null);
        this.relativeLayout14.setTag(null);
        this.relativeLayout15.setTag(null);
        this.relativeLayout16.setTag(null);
        this.relativeLayout17.setTag(null);
        this.relativeLayout18.setTag(null);
        this.constraintLayout.setTag(null);
        this.relativeLayout19.setTag(null);
        this.linearLayout17.setTag(null);
        this.relativeLayout20.setTag(null);
        this.linearLayout18.setTag(null);
        this.linearLayout19.setTag(null);
        this.linearLayout20.setTag(null);
        this.linearLayout21.setTag(null);
        this.relativeLayout21.setTag(null);
        this.relativeLayout22.setTag(null);
        this.relativeLayout23.setTag(null);
        this.relativeLayout24.setTag(null);
        this.relativeLayout25.setTag(null);
        this.relativeLayout26.setTag(null);
        this.shimmerFrameLayout.setTag(null);
        this.linearLayout22.setTag(null);
        this.relativeLayout27.setTag(null);
        this.relativeLayout28.setTag(null);
        this.linearLayout23.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView1.setTag(null);
        this.recyclerView2.setTag(null);
        this.recyclerView3.setTag(null);
        this.recyclerView4.setTag(null);
        this.scrollView.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        this.textView29.setTag(null);
        this.textView30.setTag(null);
        this.textView31.setTag(null);
        this.textView32.setTag(null);
        this.textView33.setTag(null);
        this.textView34.setTag(null);
        this.textView35.setTag(null);
        this.textView36.setTag(null);
        this.textView37.setTag(null);
        this.textView38.setTag(null);
        this.textView39.setTag(null);
        this.textView40.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.textView46.setTag(null);
        this.textView47.setTag(null);
        this.textView48.setTag(null);
        this.textView49.setTag(null);
        this.textView50.setTag(null);
        this.textView51.setTag(null);
        this.textView52.setTag(null);
        this.textView53.setTag(null);
        this.textView54.setTag(null);
        this.textView55.setTag(null);
        this.textView56.setTag(null);
        this.textView57.setTag(null);
        this.textView58.setTag(null);
        this.textView59.setTag(null);
        this.textView60.setTag(null);
        this.textView61.setTag(null);
        this.textView62.setTag(null);
        this.toolbar.setTag(null);
        this.view2.setTag(null);
        this.viewPager.setTag(null);
        this.videoGuideButton.setTag(null);
        this.photoViewPager.setTag(null);
        this.caseDescriptionLayout.setTag(null);
        this.caseDescriptionTitle.setTag(null);
        this.salesHighlightsLayout.setTag(null);
        this.loanPaymentText.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // full pass, so the views are filled before first draw even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The order is: set the bit under the lock, notify observers of the variable id, then schedule
     * executeBindings. Since a pass rebinds everything, the exact bit matters only in making the
     * flags nonzero.
     */
    private void markDirty(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CommunityDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // Id 18 is also the case in setVariable that routes back here, so the two must agree.
        markDirty(FLAG_VIEW_MODEL, 18);
    }

    @Override
    public void setListener(@Nullable HouseDetailListener listener) {
        this.listener = listener;
        markDirty(1L << 12, 4);
    }

    @Override
    public void setAgentModel(@Nullable AgentModel agentModel) {
        this.agentModel = agentModel;
        markDirty(1L << 13, 14);
    }

    @Override
    public void setOwnerModel(@Nullable OwnerModel ownerModel) {
        this.ownerModel = ownerModel;
        // The owner model, loading flag and showRecommend are set only through their own setters,
        // since setVariable has no case for them. Each notifies id 0, which data binding treats as
        // "all properties".
        markDirty(1L << 14, 0);
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        markDirty(1L << 15, 0);
    }

    @Override
    public void setShowRecommend(@Nullable Boolean showRecommend) {
        this.showRecommend = showRecommend;
        markDirty(1L << 16, 0);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True is returned only for ids 18, 4 and 14. Any other id returns false, telling the
        // caller this binding did not take the variable.
        switch (variableId) {
            case 18:
                setViewModel((CommunityDetailViewModel) variable);
                return true;
            case 4:
                setListener((HouseDetailListener) variable);
                return true;
            case 14:
                setAgentModel((AgentModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll overwrites the flags instead of adding a bit; any pending bits are
            // absorbed into the full pass.
            mDirtyFlags = FLAG_FULL;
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
        // Returning true makes the base class schedule a rebind. Ids outside 0 to 10 are refused,
        // so they neither set a bit nor request a pass.
        if (localFieldId < 0 || localFieldId >= FIELD_COUNT) {
            return false;
        }
        synchronized (this) {
            // For example, a change in sales highlights (field 3) sets 1L << 3, which is 8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during this pass sets new bits
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // This happens, for example, when pending bindings are executed again after a pass already
        // consumed every bit.
        if (dirtyFlags == 0) {
            return;
        }
        // The field is read once into a local, so every step of this pass and every click handler
        // it installs use the same view model.
        CommunityDetailViewModel viewModel = this.viewModel;
        boolean vm = viewModel != null;
        LiveData<HouseForSellDetail> detailLive = vm ? viewModel.getHouseDetail() : null;
        LiveData<String> coverPage = vm ? viewModel.getCoverPage() : null;
        LiveData<Boolean> loadingState = vm ? viewModel.getLoadingState() : null;
        LiveData<List<SaleHighlight>> highlights = vm ? viewModel.getSaleHighlights() : null;
        LiveData<List<HouseForSell>> recommendations = vm ? viewModel.getHouseRecommendations() : null;
        LiveData<List<HouseForSell>> onSale = vm ? viewModel.getHouseOnSale() : null;
        LiveData<String> payment = vm ? viewModel.getPriceText() : null;
        LiveData<Boolean> hasBanner = vm ? viewModel.getHasBanner() : null;
        LiveData<Boolean> offShelf = vm ? viewModel.getOffShelf() : null;
        LiveData<String> communityName = vm ? viewModel.getCommunityName() : null;
        LiveData<String> floorInfo = vm ? viewModel.getFloorInfo() : null;
        // Each index is the local field id that onFieldChange receives and turns into a bit, so
        // this order fixes the meaning of bits 0 to 10. A null LiveData, as when there is no view
        // model, leaves that slot with nothing observed.
        updateLiveDataRegistration(0, detailLive);
        updateLiveDataRegistration(1, coverPage);
        updateLiveDataRegistration(2, loadingState);
        updateLiveDataRegistration(3, highlights);
        updateLiveDataRegistration(4, recommendations);
        updateLiveDataRegistration(5, onSale);
        updateLiveDataRegistration(6, payment);
        updateLiveDataRegistration(7, hasBanner);
        updateLiveDataRegistration(8, offShelf);
        updateLiveDataRegistration(9, communityName);
        updateLiveDataRegistration(10, floorInfo);

        // The detail is null when there is no view model or no value yet. The block below is then
        // skipped, and those views keep their previous text.
        HouseForSellDetail detail = detailLive != null ? detailLive.getValue() : null;
        // safeUnbox turns null into false, so loading shows when either source is true. For
        // example, a null LiveData value together with a loading variable of TRUE still shows both
        // indicators.
        boolean isLoading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null)
                || ViewDataBinding.safeUnbox(this.loading);
        // A null showRecommend counts as true, so the recommendation lists show by default; only
        // an explicit FALSE hides them.
        boolean recommend = this.showRecommend == null || this.showRecommend;

        // 讀取中
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        shimmerFrameLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // 封面頁數
        TextViewBindingAdapter.setText(textView1, value(coverPage));

        // 物件資料
        if (detail != null) {
            TextViewBindingAdapter.setText(textView2, detail.getCaseName());
            TextViewBindingAdapter.setText(textView3, detail.getAddress());
            // The price goes through PriceFormatter into the million-unit string resource; the
            // previous price below uses the same resource.
            TextViewBindingAdapter.setText(textView4, textView4.getResources().getString(
                    R.string.house_detail_string_price_million_unit, PriceFormatter.format(detail.getPrice())));
            // The previous price is shown only when above zero, so a value of 0 hides it. Its text
            // is still set while hidden.
            showIf(textView5, detail.getLastPrice() > 0);
            TextViewBindingAdapter.setText(textView5, textView5.getResources().getString(
                    R.string.house_detail_string_price_million_unit, PriceFormatter.format(detail.getLastPrice())));
            TextViewBindingAdapter.setText(textView6, detail.getPatternShow());
            // The registered area is turned into text with String.valueOf before it fills the
            // square-feet resource.
            TextViewBindingAdapter.setText(textView7, textView7.getResources().getString(
                    R.string.house_detail_square_feet, String.valueOf(detail.getRegArea())));
            TextViewBindingAdapter.setText(textView8, detail.getUnitPrice());
            TextViewBindingAdapter.setText(textView14, detail.getCaseDescription());
            // The view is visible only when the staging URL holds non-whitespace text; null, empty
            // or blank hide it.
            showIf(imageView2, StringUtils.isNotBlank(detail.getIStagingUrl()));
            // The agent may be missing. Each agent text then becomes null, and loadImageOrDefault
            // receives a null photo along with the default drawable.
            Agent agent = detail.getAgent();
            TextViewBindingAdapter.setText(textView11, agent != null ? agent.getName() : null);
            TextViewBindingAdapter.setText(textView12, agent != null ? agent.getBrand() : null);
            TextViewBindingAdapter.setText(textView13, agent != null ? agent.getPhone() : null);
            ViewBindingAdapters.loadImageOrDefault(imageView3, agent != null ? agent.getPhoto() : null,
                    AppCompatResources.getDrawable(imageView3.getContext(), R.drawable.img_default_w96));
            // The badge list is bound with the view model as its third argument, so it is skipped
            // when there is none.
            if (vm) {
                ViewBindingAdapters.bindRecyclerItems(recyclerView2, detail.getBadges(), viewModel, 0,
                        RecyclerView.HORIZONTAL, false);
            }
        }
        // The strike-through is applied on every pass, even when the detail is null and the
        // previous price keeps older text.
        ViewBindingAdapters.applyStrikeThrough(textView5, true);
        TextViewBindingAdapter.setText(textView9, value(floorInfo));
        TextViewBindingAdapter.setText(textView10, value(communityName));
        // A null payment clears the text. Otherwise the value is placed into the price-unit string
        // resource.
        String paymentText = value(payment);
        TextViewBindingAdapter.setText(loanPaymentText, paymentText == null ? null
                : loanPaymentText.getResources().getString(R.string.house_detail_string_price_unit, paymentText));

        // 清單：物件特色、推薦物件、同社區物件
        if (vm) {
            // All three lists need the view model as their third argument, so none of them is
            // bound without one.
            ViewBindingAdapters.bindRecyclerItems(recyclerView1, value(highlights), viewModel, 0, RecyclerView.VERTICAL, false);
            ViewBindingAdapters.bindRecyclerItems(recyclerView3, value(recommendations), viewModel, 0, RecyclerView.HORIZONTAL, false);
            ViewBindingAdapters.bindRecyclerItems(recyclerView4, value(onSale), viewModel, 0, RecyclerView.HORIZONTAL, false);
        }
        // Visibility is decided even without a view model. Each list and its matching text view
        // show only when recommend is true and the list holds at least one item. An empty or null
        // list hides both, even with recommend true.
        List<HouseForSell> recommendList = value(recommendations);
        List<HouseForSell> onSaleList = value(onSale);
        showIf(recyclerView3, recommend && recommendList != null && !recommendList.isEmpty());
        showIf(textView23, recommend && recommendList != null && !recommendList.isEmpty());
        showIf(recyclerView4, recommend && onSaleList != null && !onSaleList.isEmpty());
        showIf(textView24, recommend && onSaleList != null && !onSaleList.isEmpty());

        // 橫幅與下架
        showIf(imageView1, ViewDataBinding.safeUnbox(value(hasBanner)));
        showIf(textView30, ViewDataBinding.safeUnbox(value(offShelf)));

        // 點擊事件
        HouseDetailListener listener = this.listener;
        AgentModel agentModel = this.agentModel;
        OwnerModel ownerModel = this.ownerModel;
        // The agreement text is rebuilt on every pass, with the agent model that may be null.
        ViewBindingAdapters.applyAgreementLink(textView25,
                textView25.getResources().getString(R.string.house_detail_agreement_description), agentModel);
        // Each of these four views passes its own view mode (2, 3, 0, 1) to onDetailItemChanged.
        // Nothing happens while the listener or the detail value is null.
        textView15.setOnClickListener(v -> detailItem(listener, detailLive, 2));
        textView16.setOnClickListener(v -> detailItem(listener, detailLive, 3));
        textView17.setOnClickListener(v -> detailItem(listener, detailLive, 0));
        textView18.setOnClickListener(v -> detailItem(listener, detailLive, 1));
        textView19.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
        // The detail is read at click time, so the community passed on is from the latest value,
        // not the one present during this pass.
        textView10.setOnClickListener(v -> {
            HouseForSellDetail current = value(detailLive);
            if (listener != null && current != null) {
                listener.onCommunityLoaded(current.getCommunity());
            }
        });
        imageView2.setOnClickListener(v -> {
            if (listener != null && value(detailLive) != null) {
                listener.onDetailLoaded(value(detailLive));
            }
        });
        // Unlike the other listener calls, this one is made even when the detail value is null.
        videoGuideButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetailRefreshed(value(detailLive));
            }
        });
        textView30.setOnClickListener(v -> {
            if (ownerModel != null) {
                // The off-shelf text asks the owner model to close the detail, passing true.
                ownerModel.closeDetail(true);
            }
        });
        // The detail is read at click time. post does nothing while this pass had no view model.
        textView20.setOnClickListener(v -> post(viewModel, 10009, value(detailLive)));
        textView21.setOnClickListener(v -> post(viewModel, 10008, value(detailLive)));
        textView22.setOnClickListener(v -> post(viewModel, 10024, value(detailLive)));
        // The same view-more event carries 1 from one view and 0 from the other, so the receiver
        // can tell which was tapped.
        textView23.setOnClickListener(v -> post(viewModel, 10036, 1));
        textView24.setOnClickListener(v -> post(viewModel, 10036, 0));
        // Both of these views post event 10006 and pass their own view id, which is what tells
        // them apart.
        textView26.setOnClickListener(v -> post(viewModel, 10006, v.getId()));
        textView27.setOnClickListener(v -> post(viewModel, 10021, null));
        textView28.setOnClickListener(v -> post(viewModel, 10006, v.getId()));
        textView29.setOnClickListener(v -> post(viewModel, 10007, null));
        // The banner info is read only at click time. It is not one of the observed fields, so a
        // change in it never triggers a pass.
        imageView1.setOnClickListener(v -> {
            InformationEventResultObject banner = vm ? viewModel.getBannerInfo().getValue() : null;
            post(viewModel, 10000, banner);
        });
    }

    /**
     * Returns null both when the LiveData itself is null and when it has no value yet.
     */
    private static <T> T value(LiveData<T> liveData) {
        return liveData != null ? liveData.getValue() : null;
    }

    private static void showIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the detail when the view is tapped, then forwards it with the view mode. It does
     * nothing without a listener or a value.
     */
    private static void detailItem(HouseDetailListener listener, LiveData<HouseForSellDetail> detail, int viewMode) {
        HouseForSellDetail current = value(detail);
        if (listener != null && current != null) {
            listener.onDetailItemChanged(viewMode, current);
        }
    }

    /**
     * Null-checks the view model captured during the bind before posting the event and its
     * content.
     */
    private static void post(CommunityDetailViewModel viewModel, int event, Object content) {
        if (viewModel != null) {
            viewModel.postEvent(event, content);
        }
    }
}
