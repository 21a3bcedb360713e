/*
 * Binds the community detail screen's views to a CommunityDetailViewModel and to four other models
 * kept in inherited fields. The constructor collects the tagged views, passes them to the parent
 * in tag order, installs click listeners and marks everything dirty. Setters and live data changes
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits,
 * clears them and reruns just the blocks whose mask meets them. Each block re-registers its live
 * data, so later changes reach onFieldChange. The click listeners read the models at tap time, so
 * a model change needs no rebind for them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;
import com.syvatix.buyapp.model.gson.community.CommunityTrendSummary;
import com.syvatix.buyapp.widget.NotifyingScrollView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Binding of activity_buy_community_detail, the community detail screen. Every view of
 * ListingDetailBinding is tagged binding_1 to binding_148 in constructor order (the root is 0).
 * The view model's live data fill the texts, the lists, the price trend chart and the section
 * visibilities; taps on the section entrances post the screen's events (10035 message, 10021
 * call, 10008 navigation, 10012 doorplate prices) or call the screen's callbacks.
 * mDirtyFlags bit i (0 to 16) is observed live data i of executeBindings, bit 17 the detail model,
 * bit 18 the other models and bit 19 a full refresh.
 */
public class ActivityBuyCommunityDetailBinding extends ListingDetailBinding {
    /**
     * Starts with every bit set. The constructor's closing invalidateAll replaces this with bit 19
     * alone. All reads and writes of the field happen under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns an array of 149 entries indexed by each view's tag
     * number, with entry 0 as the root.
     */
    public ActivityBuyCommunityDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 149, null, null));
    }

    private ActivityBuyCommunityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the local field count. It must match observe ids 0 to 16 and the range that
        // onFieldChange accepts. The casts below must follow the parent constructor's parameter
        // order, so adding a view means changing both.
        super(bindingComponent, root, 17
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (CardView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (CardView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[42]
                , (RelativeLayout) bindings[43]
                , (RelativeLayout) bindings[44]
                , (ShimmerFrameLayout) bindings[45]
                , (LinearLayout) bindings[46]
                , (RelativeLayout) bindings[47]
                , (RelativeLayout) bindings[48]
                , (RelativeLayout) bindings[49]
                , (RelativeLayout) bindings[50]
                , (RelativeLayout) bindings[51]
                , (ShimmerFrameLayout) bindings[52]
                , (RelativeLayout) bindings[53]
                , (RelativeLayout) bindings[54]
                , (RelativeLayout) bindings[55]
                , (RelativeLayout) bindings[56]
                , (RelativeLayout) bindings[57]
                , (RelativeLayout) bindings[58]
                , (RelativeLayout) bindings[59]
                , (RelativeLayout) bindings[60]
                , (RelativeLayout) bindings[61]
                , (RelativeLayout) bindings[62]
                , (RelativeLayout) bindings[63]
                , (LinearLayout) bindings[64]
                , (RelativeLayout) bindings[65]
                , (RelativeLayout) bindings[66]
                , (RelativeLayout) bindings[67]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[69]
                , (LinearLayout) bindings[70]
                , (RelativeLayout) bindings[71]
                , (RelativeLayout) bindings[72]
                , (RelativeLayout) bindings[73]
                , (RelativeLayout) bindings[74]
                , (RelativeLayout) bindings[75]
                , (RelativeLayout) bindings[76]
                , (RelativeLayout) bindings[77]
                , (RelativeLayout) bindings[78]
                , (TextView) bindings[79]
                , (TextView) bindings[80]
                , (RelativeLayout) bindings[81]
                , (ProgressBar) bindings[82]
                , (RecyclerView) bindings[83]
                , (RecyclerView) bindings[84]
                , (RecyclerView) bindings[85]
                , (RecyclerView) bindings[86]
                , (NotifyingScrollView) bindings[87]
                , (TextView) bindings[88]
                , (TextView) bindings[89]
                , (TextView) bindings[90]
                , (TextView) bindings[91]
                , (TextView) bindings[92]
                , (TextView) bindings[93]
                , (TextView) bindings[94]
                , (TextView) bindings[95]
                , (TextView) bindings[96]
                , (TextView) bindings[97]
                , (TextView) bindings[98]
                , (TextView) bindings[99]
                , (TextView) bindings[100]
                , (TextView) bindings[101]
                , (TextView) bindings[102]
                , (TextView) bindings[103]
                , (TextView) bindings[104]
                , (TextView) bindings[105]
                , (TextView) bindings[106]
                , (TextView) bindings[107]
                , (TextView) bindings[108]
                , (TextView) bindings[109]
                , (TextView) bindings[110]
                , (TextView) bindings[111]
                , (TextView) bindings[112]
                , (TextView) bindings[113]
                , (TextView) bindings[114]
                , (TextView) bindings[115]
                , (TextView) bindings[116]
                , (TextView) bindings[117]
                , (TextView) bindings[118]
                , (TextView) bindings[119]
                , (TextView) bindings[120]
                , (TextView) bindings[121]
                , (TextView) bindings[122]
                , (TextView) bindings[123]
                , (TextView) bindings[124]
                , (TextView) bindings[125]
                , (TextView) bindings[126]
                , (TextView) bindings[127]
                , (TextView) bindings[128]
                , (TextView) bindings[129]
                , (TextView) bindings[130]
                , (TextView) bindings[131]
                , (TextView) bindings[132]
                , (TextView) bindings[133]
                , (TextView) bindings[134]
                , (TextView) bindings[135]
                , (TextView) bindings[136]
                , (Toolbar) bindings[137]
                , (ImageView) bindings[138]
                , (View) bindings[139]
                , (View) bindings[140]
                , (View) bindings[141]
                , (View) bindings[142]
                , (View) bindings[143]
                , (View) bindings[144]
                , (View) bindings[145]
                , (View) bindings[146]
                , (ViewPager) bindings[147]
                , (RelativeLayout) bindings[148]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        ((View) bindings[27]).setTag(null);
        ((View) bindings[28]).setTag(null);
        ((View) bindings[29]).setTag(null);
        ((View) bindings[30]).setTag(null);
        ((View) bindings[31]).setTag(null);
        ((View) bindings[32]).setTag(null);
        ((View) bindings[33]).setTag(null);
        ((View) bindings[34]).setTag(null);
        ((View) bindings[35]).setTag(null);
        ((View) bindings[36]).setTag(null);
        ((View) bindings[37]).setTag(null);
        ((View) bindings[38]).setTag(null);
        ((View) bindings[39]).setTag(null);
        ((View) bindings[40]).setTag(null);
        ((View) bindings[41]).setTag(null);
        ((View) bindings[42]).setTag(null);
        ((View) bindings[43]).setTag(null);
        ((View) bindings[44]).setTag(null);
        ((View) bindings[45]).setTag(null);
        ((View) bindings[46]).setTag(null);
        ((View) bindings[47]).setTag(null);
        ((View) bindings[48]).setTag(null);
        ((View) bindings[49]).setTag(null);
        ((View) bindings[50]).setTag(null);
        ((View) bindings[51]).setTag(null);
        ((View) bindings[52]).setTag(null);
        ((View) bindings[53]).setTag(null);
        ((View) bindings[54]).setTag(null);
        ((View) bindings[55]).setTag(null);
        ((View) bindings[56]).setTag(null);
        ((View) bindings[57]).setTag(null);
        ((View) bindings[58]).setTag(null);
        ((View) bindings[59]).setTag(null);
        ((View) bindings[60]).setTag(null);
        ((View) bindings[61]).setTag(null);
        ((View) bindings[62]).setTag(null);
        ((View) bindings[63]).setTag(null);
        ((View) bindings[64]).setTag(null);
        ((View) bindings[65]).setTag(null);
        ((View) bindings[66]).setTag(null);
        ((View) bindings[67]).setTag(null);
        ((View) bindings[68]).setTag(null);
        ((View) bindings[69]).setTag(null);
        ((View) bindings[70]).setTag(null);
        ((View) bindings[71]).setTag(null);
        ((View) bindings[72]).setTag(null);
        ((View) bindings[73]).setTag(null);
        ((View) bindings[74]).setTag(null);
        ((View) bindings[75]).setTag(null);
        ((View) bindings[76]).setTag(null);
        ((View) bindings[77]).setTag(null);
        ((View) bindings[78]).setTag(null);
        ((View) bindings[79]).setTag(null);
        ((View) bindings[80]).setTag(null);
        ((View) bindings[81]).setTag(null);
        ((View) bindings[82]).setTag(null);
        ((View) bindings[83]).setTag(null);
        ((View) bindings[84]).setTag(null);
        ((View) bindings[85]).setTag(null);
        ((View) bindings[86]).setTag(null);
        ((View) bindings[87]).setTag(null);
        ((View) bindings[88]).setTag(null);
        ((View) bindings[89]).setTag(null);
        ((View) bindings[90]).setTag(null);
        ((View) bindings[91]).setTag(null);
        ((View) bindings[92]).setTag(null);
        ((View) bindings[93]).setTag(null);
        ((View) bindings[94]).setTag(null);
        ((View) bindings[95]).setTag(null);
        ((View) bindings[96]).setTag(null);
        ((View) bindings[97]).setTag(null);
        ((View) bindings[98]).setTag(null);
        ((View) bindings[99]).setTag(null);
        ((View) bindings[100]).setTag(null);
        ((View) bindings[101]).setTag(null);
        ((View) bindings[102]).setTag(null);
        ((View) bindings[103]).setTag(null);
        ((View) bindings[104]).setTag(null);
        ((View) bindings[105]).setTag(null);
        ((View) bindings[106]).setTag(null);
        ((View) bindings[107]).setTag(null);
        ((View) bindings[108]).setTag(null);
        ((View) bindings[109]).setTag(null);
        ((View) bindings[110]).setTag(null);
        ((View) bindings[111]).setTag(null);
        ((View) bindings[112]).setTag(null);
        ((View) bindings[113]).setTag(null);
        ((View) bindings[114]).setTag(null);
        ((View) bindings[115]).setTag(null);
        ((View) bindings[116]).setTag(null);
        ((View) bindings[117]).setTag(null);
        ((View) bindings[118]).setTag(null);
        ((View) bindings[119]).setTag(null);
        ((View) bindings[120]).setTag(null);
        ((View) bindings[121]).setTag(null);
        ((View) bindings[122]).setTag(null);
        ((View) bindings[123]).setTag(null);
        ((View) bindings[124]).setTag(null);
        ((View) bindings[125]).setTag(null);
        ((View) bindings[126]).setTag(null);
        ((View) bindings[127]).setTag(null);
        ((View) bindings[128]).setTag(null);
        ((View) bindings[129]).setTag(null);
        ((View) bindings[130]).setTag(null);
        ((View) bindings[131]).setTag(null);
        ((View) bindings[132]).setTag(null);
        ((View) bindings[133]).setTag(null);
        ((View) bindings[134]).setTag(null);
        ((View) bindings[135]).setTag(null);
        ((View) bindings[136]).setTag(null);
        ((View) bindings[137]).setTag(null);
        ((View) bindings[138]).setTag(null);
        ((View) bindings[139]).setTag(null);
        ((View) bindings[140]).setTag(null);
        ((View) bindings[141]).setTag(null);
        ((View) bindings[142]).setTag(null);
        ((View) bindings[143]).setTag(null);
        ((View) bindings[144]).setTag(null);
        ((View) bindings[145]).setTag(null);
        ((View) bindings[146]).setTag(null);
        ((View) bindings[147]).setTag(null);
        ((View) bindings[148]).setTag(null);
        // After the layout tags above are cleared, the root is tagged with this binding, so the
        // binding can be found from its root view.
        setRootTag(root);
        // The message button and the doorplate price entrance pass their view id, which the screen
        // uses to tell them from the other views posting the same events.
        this.contactLayout.setOnClickListener(v -> postDetailEvent(10035, v.getId()));
        // The call event carries no content.
        this.callIcon.setOnClickListener(v -> postDetailEvent(10021, null));
        // The content is the community detail held at tap time. It is null while the detail is
        // unloaded or no detail model is set.
        this.mapIcon.setOnClickListener(v -> postDetailEvent(10008,
                detailModel != null ? detailModel.getCommunityDetail().getValue() : null));
        // Like every postDetailEvent call, this tap is dropped while detailModel is null.
        this.historyLayout.setOnClickListener(v -> postDetailEvent(10012, v.getId()));
        this.priceLayout.setOnClickListener(v -> {
            // Trade info is read when the tap happens, not at bind time.
            CommunityTradeInfoResult tradeInfo = detailModel != null ? detailModel.getTradeInfoLive().getValue() : null;
            // The tap is ignored until both the listing callback and the trade info exist.
            if (listingModel != null && tradeInfo != null) {
                listingModel.onTradeInfoClick(tradeInfo);
            }
        });
        this.compareLayout.setOnClickListener(v -> {
            // The compare tap needs both a loaded detail and a listing callback; otherwise it does
            // nothing.
            CommunityDetailResult detail = detailModel != null ? detailModel.getCommunityDetail().getValue() : null;
            if (listingModel != null && detail != null) {
                listingModel.onSaleListClick(detail);
            }
        });
        this.loanLayout.setOnClickListener(v -> {
            // Without an agent model, the loan entrance tap does nothing.
            if (agentModel != null) {
                agentModel.onAgreementClick();
            }
        });
        this.closeIcon.setOnClickListener(v -> {
            // The close tap calls closeDetail(true) only when an owner model is set.
            if (ownerModel != null) {
                ownerModel.closeDetail(true);
            }
        });
        // Ensures the first executeBindings runs every block, because every block's mask contains
        // bit 19.
        invalidateAll();
    }

    /**
     * The shared path for the event-posting listeners; a null detail model drops the event.
     */
    private void postDetailEvent(int type, Object content) {
        if (detailModel != null) {
            detailModel.postEvent(type, content);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set to exactly bit 19, dropping any other bits. Nothing is lost,
            // because 0x80000 meets every mask: 0x80000 & 0xa0001 is not zero, for example.
            mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returning false tells a setVariable caller that nothing was set, so the models reach this
     * binding only through the typed setters below.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The BR table of this app has only viewModel (18) among these variables' names.
        return false;
    }

    @Override
    public void setDetailModel(@Nullable CommunityDetailViewModel detailModel) {
        this.detailModel = detailModel;
        // Bit 17 (0x20000) sits in every live data mask (0xa.... and 0xb0000). Swapping the model
        // therefore reruns all the observe calls, which move the observers to the new model's live
        // data, or drop them when the model is null.
        markDirty(0x20000L);
    }

    @Override
    public void setListingModel(@Nullable CommunityCallback listingModel) {
        this.listingModel = listingModel;
        // Bit 18 (0x40000) appears only in the 0xc0000 mask, so this rebind reruns just the scroll
        // listener block. The click listeners read listingModel when tapped anyway.
        markDirty(0x40000L);
    }

    @Override
    public void setTradeModel(@Nullable RecyclerItemCallback tradeModel) {
        this.tradeModel = tradeModel;
        // tradeModel is the only one of the bit 18 models that executeBindings passes on, to both
        // scroll listeners.
        markDirty(0x40000L);
    }

    @Override
    public void setAgentModel(@Nullable AgentModel agentModel) {
        this.agentModel = agentModel;
        markDirty(0x40000L);
    }

    @Override
    public void setOwnerModel(@Nullable OwnerModel ownerModel) {
        this.ownerModel = ownerModel;
        markDirty(0x40000L);
    }

    /**
     * The bit is ORed in under the lock, and the rebind is requested after the lock is released.
     */
    private void markDirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 16 map to the bit of the same number: id 7 sets 0x80, which meets only the
        // trend block's mask 0xa0080. Any other id is ignored with false. A true return has
        // ViewDataBinding schedule a rebind.
        if (localFieldId >= 0 && localFieldId < 17) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the live data under the local id and returns its value, or null.
     */
    private Object observe(int localFieldId, LiveData<?> liveData) {
        // Registering under an id replaces whatever that id observed before. A null live data just
        // unregisters it.
        updateLiveDataRegistration(localFieldId, liveData);
        // A null live data gives null, which every block below treats as no value.
        return liveData != null ? liveData.getValue() : null;
    }

    private String unitPriceText(double unitPrice) {
        // Only a positive price is formatted with the resource pattern; 0, a negative price or NaN
        // shows the no-price string instead.
        return unitPrice > 0 ? String.format(getRoot().getResources().getString(R.string.community_trade_unit_price), unitPrice)
                : getRoot().getResources().getString(R.string.community_trade_no_price_value);
    }

    private static int visibleIf(Object value) {
        // Only Boolean.TRUE shows the view; false, null or a non-Boolean value hides it with GONE.
        return Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while the blocks
        // run sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once, so every block binds against the same model even if a setter
        // runs meanwhile.
        CommunityDetailViewModel model = detailModel;
        // 0xa0001 combines bit 19 (full refresh), bit 17 (new detail model) and bit 0 (the detail
        // live data changed). Any of these reruns the block.
        if ((dirtyFlags & 0xa0001L) != 0L) {
            // The community's name, address and average unit price.
            CommunityDetailResult detail = (CommunityDetailResult) observe(0, model != null ? model.getCommunityDetail() : null);
            // With no detail, the name, address and price texts are set to null, and the on-sale
            // entrance below is hidden.
            TextViewBindingAdapter.setText(this.titleText, detail != null ? detail.getCaption() : null);
            TextViewBindingAdapter.setText(this.addressText, detail != null ? detail.getAddress() : null);
            TextViewBindingAdapter.setText(this.priceText, detail != null ? unitPriceText(detail.getUnitPrice()) : null);
            // The on-sale entrance shows when the community has houses on sale.
            this.compareLayout.setVisibility(detail != null && detail.getHouseOnSaleCount() > 0 ? View.VISIBLE : View.GONE);
        }
        // The trend chart's selected month and its building and district prices, which the chart
        // passes to the view model's setLocation.
        if ((dirtyFlags & 0xa0002L) != 0L) {
            // The value is shown as is; the live data must hold a String, or the cast throws
            // ClassCastException.
            Object value1 = observe(1, model != null ? model.getAddress() : null);
            TextViewBindingAdapter.setText(this.valueLabel2, (String) value1);
        }
        if ((dirtyFlags & 0xa0004L) != 0L) {
            // The Double goes through unitPriceText: null sets null text, and 0.0 shows the
            // no-price string.
            Double value2 = (Double) observe(2, model != null ? model.getLatitude() : null);
            TextViewBindingAdapter.setText(this.valueLabel3, value2 != null ? unitPriceText(value2) : null);
        }
        if ((dirtyFlags & 0xa0008L) != 0L) {
            Object value3 = observe(3, model != null ? model.getNote() : null);
            // A null note skips the call, so noteText keeps whatever it showed before.
            if (value3 != null) {
                ViewBindingAdapters.showSubscribedHint(this.noteText, (String) value3);
            }
        }
        if ((dirtyFlags & 0xa0010L) != 0L) {
            Object value4 = observe(4, model != null ? model.getFloorInfo() : null);
            TextViewBindingAdapter.setText(this.floorText, (String) value4);
        }
        if ((dirtyFlags & 0xa0020L) != 0L) {
            // Same handling as valueLabel3, but fed from getLongitude into valueLabel4.
            Double value5 = (Double) observe(5, model != null ? model.getLongitude() : null);
            TextViewBindingAdapter.setText(this.valueLabel4, value5 != null ? unitPriceText(value5) : null);
        }
        if ((dirtyFlags & 0xa0040L) != 0L) {
            Object value6 = observe(6, model != null ? model.getCoverPage() : null);
            TextViewBindingAdapter.setText(this.hintText, (String) value6);
        }
        if ((dirtyFlags & 0xa0080L) != 0L) {
            // The view model and menuIcon are passed along with the summary, so the chart can
            // report back to the model and move the icon.
            Object value7 = observe(7, model != null ? model.getTrendSummary() : null);
            // The chart is added once per new summary; the arrow marks the selected month.
            ViewBindingAdapters.bindCommunityTrend(this.trendLayout, (CommunityTrendSummary) value7, model, this.menuIcon);
        }
        if ((dirtyFlags & 0xa0100L) != 0L) {
            Object value8 = observe(8, model != null ? model.getHouseOnSale() : null);
            // The houses on sale fill a horizontal list, with the detail model passed as the
            // list's model.
            ViewBindingAdapters.bindRecyclerItems(this.featureList, (List) value8, model, 0, RecyclerView.HORIZONTAL, false);
        }
        if ((dirtyFlags & 0xa0200L) != 0L) {
            // houseCasesLive is read as a field rather than through a getter; it goes into the
            // horizontal similarList.
            Object value9 = observe(9, model != null ? model.houseCasesLive : null);
            ViewBindingAdapters.bindRecyclerItems(this.similarList, (List) value9, model, 0, RecyclerView.HORIZONTAL, false);
        }
        if ((dirtyFlags & 0xa0400L) != 0L) {
            Object value10 = observe(10, model != null ? model.buildingsLive : null);
            ViewBindingAdapters.bindRecyclerItems(this.nearbyList, (List) value10, model, 0, RecyclerView.HORIZONTAL, false);
        }
        if ((dirtyFlags & 0xa0800L) != 0L) {
            Object value11 = observe(11, model != null ? model.getTradeInfoResults() : null);
            // The trade results are the one list here that is laid out vertically.
            ViewBindingAdapters.bindRecyclerItems(this.photoList, (List) value11, model, 0, RecyclerView.VERTICAL, false);
        }
        if ((dirtyFlags & 0xa1000L) != 0L) {
            Object value12 = observe(12, model != null ? model.getLoadingState() : null);
            // The shimmer shows only while the loading state is TRUE.
            this.loadingShimmer.setVisibility(visibleIf(value12));
        }
        if ((dirtyFlags & 0xa2000L) != 0L) {
            Object value13 = observe(13, model != null ? model.getHasBanner() : null);
            this.badgeImage.setVisibility(visibleIf(value13));
        }
        if ((dirtyFlags & 0xa4000L) != 0L) {
            Object value14 = observe(14, model != null ? model.getPreSaleWarning() : null);
            TextViewBindingAdapter.setText(this.valueLabel1, (String) value14);
            // A null or blank warning hides the label; isNotBlank(null) is false.
            this.valueLabel1.setVisibility(StringUtils.isNotBlank((String) value14) ? View.VISIBLE : View.GONE);
        }
        // 0xb0000 combines bits 19, 17 and 16. It is observe id 16 that lands here, on bit
        // 0x10000.
        if ((dirtyFlags & 0xb0000L) != 0L) {
            Object value16 = observe(16, model != null ? model.getOffShelf() : null);
            this.offlineLayout.setVisibility(visibleIf(value16));
        }
        // 0xc0000 combines bits 19 and 18 and leaves out bit 17. Setting any of the four other
        // models reruns this block, while a detail model change does not.
        if ((dirtyFlags & 0xc0000L) != 0L) {
            // The screen is told when the recommendation rows settle after a scroll.
            ViewBindingAdapters.bindScrollListener(this.similarList, tradeModel);
            ViewBindingAdapters.bindScrollListener(this.nearbyList, tradeModel);
        }
    }
}
