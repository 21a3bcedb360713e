/*
 * Backs a screen that shows one house and its community. Load methods start repository requests
 * with observeForever, and private callbacks turn each Pair of result and ServerError into
 * LiveData values. Most callbacks ignore a null pair and set recycler layouts and tags on
 * successful items. They report failure through errorLive, whose first value marks the request, or
 * through an error handler. Community detail and trend summary are cached separately and published
 * together by updateCommunityUi once both exist. Trade records are paged into tradeInfoItems with
 * running ids, a trailing loading row and a generation check against stale pages.
 */
package unnamed;

import android.app.Application;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.CaseStatus;
import com.syvatix.buyapp.model.gson.buy.MultipleMessages;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;
import com.syvatix.buyapp.model.gson.buy.houses.Agent;
import com.syvatix.buyapp.model.gson.buy.houses.Badges;
import com.syvatix.buyapp.model.gson.buy.houses.HouseDetailPOI;
import com.syvatix.buyapp.model.gson.buy.houses.HouseDetailPOIResults;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.buy.houses.SaleHighlight;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.community.CommunityOnSaleResult;
import com.syvatix.buyapp.model.gson.community.CommunityRecommend;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResults;
import com.syvatix.buyapp.model.gson.community.CommunityTrendSummary;
import com.syvatix.buyapp.model.gson.logs.PatternShowLogs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommunityDetailViewModel extends BaseViewModel {
    // 社區基本資訊
    public CommunityDetailResult communityDetail;
    /**
     * Cached trend summary. Together with communityDetail it gates updateCommunityUi. Each stays
     * null until its first successful response, and neither is cleared anywhere in this class.
     */
    public CommunityTrendSummary trendSummary;
    /**
     * Width in pixels for the note popup. setPopupWidth sets it and showNotePopup reads it, and it
     * stays 0 until set.
     */
    public int popupWidth;
    /**
     * Next id to hand out to a trade row or loading row. setTradeInfoResult resets it to 0, and
     * onTradeInfoPageLoaded keeps counting from it.
     */
    public int tradeInfoIdCounter;
    /**
     * Bumped each time loadTradeInfo starts a fresh list. Each request captures the value, so a
     * response that belongs to an older list is ignored.
     */
    private int tradeInfoGeneration;
    /**
     * The one list instance that tradeInfoListLive always receives. Rows are appended and the
     * loading row is removed in place, so observers hold a list that keeps changing.
     */
    public List<CommunityTradeInfoResults> tradeInfoItems = new ArrayList<>();
    public MutableLiveData<CommunityIdResult> communityIdLive = new MutableLiveData<>();
    public MutableLiveData<CaseStatus> caseStatusLive = new MutableLiveData<>();
    public MutableLiveData<PriceCutCreateResult> priceCutLive = new MutableLiveData<>();
    public MutableLiveData<HouseForSellDetail> houseDetailLive = new MutableLiveData<>();
    public MutableLiveData<CommunityDetailResult> communityDetailLive = new MutableLiveData<>();
    public MutableLiveData<CommunityTradeInfoResult> tradeInfoLive = new MutableLiveData<>();
    public MutableLiveData<CommunityTradeInfoResult> tradeInfoPageLive = new MutableLiveData<>();
    public MutableLiveData<CommunityRecommend> recommendLive = new MutableLiveData<>();
    public MutableLiveData<CommunityTrendSummary> trendSummaryLive = new MutableLiveData<>();
    public MutableLiveData<HouseDetailPOI> poiLive = new MutableLiveData<>();
    public MutableLiveData<MultipleMessagesResult> messagesLive = new MutableLiveData<>();
    public MutableLiveData<List<HouseForSell>> houseOnSaleLive = new MutableLiveData<>();
    public MutableLiveData<List<CommunityTradeInfoResults>> tradeInfoResultsLive = new MutableLiveData<>();
    public MutableLiveData<List<CommunitySearchResult>> buildingsLive = new MutableLiveData<>();
    public MutableLiveData<List<HouseForSell>> houseCasesLive = new MutableLiveData<>();
    public MutableLiveData<List<HouseForSell>> recommendHousesLive = new MutableLiveData<>();
    public MutableLiveData<List<CommunityTradeInfoResults>> tradeInfoListLive = new MutableLiveData<>();
    public MutableLiveData<List<HouseForSell>> recentVisitsLive = new MutableLiveData<>();
    public MutableLiveData<List<SaleHighlight>> saleHighlightsLive = new MutableLiveData<>();
    /**
     * Failure channel. The Integer names the request that failed: 3 for community detail and for
     * community on-sale, 4 for the first trade page, 5 for the trend summary, 6 for
     * recommendations. The ServerError is the server's reply.
     */
    public MutableLiveData<Pair<Integer, ServerError>> errorLive = new MutableLiveData<>();
    public MutableLiveData<String> floorInfoLive = new MutableLiveData<>();
    public MutableLiveData<String> communityNameLive = new MutableLiveData<>();
    public MutableLiveData<String> priceTextLive = new MutableLiveData<>();
    public MutableLiveData<String> coverPageLive = new MutableLiveData<>();
    public MutableLiveData<String> addressLive = new MutableLiveData<>();
    public MutableLiveData<String> noteLive = new MutableLiveData<>();
    public MutableLiveData<String> patternHeaderLive = new MutableLiveData<>();
    public MutableLiveData<String> patternDetailLive = new MutableLiveData<>();
    public MutableLiveData<String> preSaleWarningLive = new MutableLiveData<>();
    public SingleLiveEvent<Integer> totalCountLive = new SingleLiveEvent<>();
    public MutableLiveData<Double> latitudeLive = new MutableLiveData<>();
    public MutableLiveData<Double> longitudeLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasDetailInfoLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasCommunityInfoLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> communityInfoVisibleLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasAgentLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasOnSaleLive = new MutableLiveData<>();
    /**
     * Starts at false and is only ever set to true, once a community on-sale response holds at
     * least one house.
     */
    public MutableLiveData<Boolean> hasOnSaleResultLive = new MutableLiveData<>(Boolean.FALSE);
    public MutableLiveData<Boolean> houseLoadingLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> recommendLoadingLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> recommendBusyLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasCommunityBasicLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> communityReadyLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasDescriptionLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> communityExpandedLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> offShelfLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> favoriteLive = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> subscribedState = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> hasBannerLive = new MutableLiveData<>();
    public MutableLiveData<InformationEventResultObject> bannerLive = new MutableLiveData<>();
    /**
     * Fixed at construction. House requests use houseId and community requests use communityId.
     */
    public long houseId;
    public long communityId;
    public Application application;
    public BuyRepository houseRepository;
    public HistoryRepository historyRepository;
    public RemoteRepository remoteRepository;
    /**
     * The history LiveData currently observed. It is kept so loadHistory and onCleared can detach
     * historyObserver from it.
     */
    private LiveData<List<HouseForSellDetail>> historyLive;
    /**
     * Held in one field so the same Observer instance can be removed later. A fresh method
     * reference would be a different object and would not match in removeObserver.
     */
    private final Observer<List<HouseForSellDetail>> historyObserver = this::onRecentVisitsLoaded;

    /**
     * Sets the favorite state from the caller and clears hasAgentLive before any request, and
     * reads the banner from the cached event list at once. No network load starts here, so the
     * screen has to call the load methods itself.
     */
    public CommunityDetailViewModel(@NonNull Application application, long houseId, long communityId, boolean isFavorite) {
        super(application);
        this.houseId = houseId;
        this.communityId = communityId;
        this.application = application;
        houseRepository = BuyRepository.getInstance();
        favoriteLive.setValue(isFavorite);
        hasAgentLive.setValue(false);
        // loadBanner reads only a cache, so it does not need the repositories created below.
        loadBanner();

        // 新增最近瀏覽房屋的 database
        HistoryDatabase database = HistoryDatabase.getInstance(application);
        historyRepository = new HistoryRepository(database);
        remoteRepository = new RemoteRepository();
    }

    /**
     * Static accessors that HouseDetailErrorHandler uses to reach this view model's state from its
     * error callback.
     */
    public static MutableLiveData<Boolean> getOffShelfLive(CommunityDetailViewModel viewModel) {
        return viewModel.offShelfLive;
    }

    public static long getHouseId(CommunityDetailViewModel viewModel) {
        return viewModel.houseId;
    }

    public static MutableLiveData<Boolean> getHasAgentLive(CommunityDetailViewModel viewModel) {
        return viewModel.hasAgentLive;
    }

    public static MutableLiveData<String> getCommunityNameLive(CommunityDetailViewModel viewModel) {
        return viewModel.communityNameLive;
    }

    // 社區詳情查詢結果
    private void onCommunityDetailLoaded(boolean getRecommend, Pair<CommunityDetailResult, ServerError> result) {
        // A null pair changes nothing, including the loadingLive flag that loadCommunityDetail
        // raised.
        if (result == null) {
            return;
        }
        if (result.first != null) {
            communityDetail = result.first;
            // The server gives the subscription as a number, and only 1 counts as subscribed.
            subscribedState.setValue(communityDetail.getSubscribed() == 1);
            // With getRecommend, the community's houses on sale are typed for the recommend
            // layout, tagged 101 and posted. Without it, houseOnSaleLive is left for
            // loadCommunityOnSale to fill.
            if (getRecommend) {
                if (communityDetail.getHouseOnSale() != null) {
                    for (HouseForSell sellHouse : communityDetail.getHouseOnSale()) {
                        sellHouse.setRecyclerItemType(R.layout.recyclerview_community_recommend_item);
                        sellHouse.setTag(101);
                    }
                    houseOnSaleLive.setValue(communityDetail.getHouseOnSale());
                }
            }
            // Publishes only if trendSummary has already arrived. Otherwise onTrendSummaryLoaded
            // publishes later with its own flag.
            updateCommunityUi(getRecommend);
            // Each successful detail response also starts a fresh first-page trade fetch, whose
            // result lands in onTradeInfoLoaded.
            loadTradeInfoResults();
        } else {
            // On failure the cached communityDetail keeps any earlier value and loadingLive stays
            // as it was.
            errorLive.setValue(new Pair<>(3, result.second));
        }
    }

    // 社區基本資訊統計查詢結果
    private void onTrendSummaryLoaded(boolean getRecommend, Pair<CommunityTrendSummary, ServerError> summary) {
        if (summary == null) {
            return;
        }
        if (summary.first != null) {
            trendSummary = summary.first;
            // Whichever of the two responses arrives second triggers the UI update. The call for
            // the first one does nothing inside updateCommunityUi.
            updateCommunityUi(getRecommend);
        } else {
            errorLive.setValue(new Pair<>(5, summary.second));
        }
    }

    // 社區推薦內容查詢結果
    private void onCommunityRecommendLoaded(Pair<CommunityRecommend, ServerError> recommend) {
        if (recommend == null) {
            return;
        }
        // Both flags are cleared before the success check, so a failed request also ends the
        // loading state.
        recommendLoadingLive.setValue(false);
        recommendBusyLive.setValue(false);
        if (recommend.first != null) {
            // 推薦社區 data
            if (recommend.first.getBuildings() != null && !recommend.first.getBuildings().isEmpty()) {
                // Only reached for a non-empty list. A null or empty list leaves buildingsLive
                // with its previous value instead of posting an empty one.
                for (CommunitySearchResult building : recommend.first.getBuildings()) {
                    building.setRecyclerItemType(R.layout.recyclerview_neighbourhood_community_recommend);
                }
                buildingsLive.setValue(recommend.first.getBuildings());
            }
            // 推薦房屋 data
            if (recommend.first.getHouseCases() != null && !recommend.first.getHouseCases().isEmpty()) {
                for (HouseForSell house : recommend.first.getHouseCases()) {
                    house.setRecyclerItemType(R.layout.recyclerview_community_recommend_item);
                    house.setTag(102);
                }
                houseCasesLive.setValue(recommend.first.getHouseCases());
            }
            // The whole recommend object is posted after the two lists, so its observers see the
            // item types already set.
            recommendLive.setValue(recommend.first);
        } else {
            errorLive.setValue(new Pair<>(6, recommend.second));
        }
    }

    private void onTradeInfoPageLoaded(Pair<CommunityTradeInfoResult, ServerError> tradeInfoResult) {
        if (tradeInfoResult == null) {
            return;
        }
        // Any non-null reply clears the loading flag. A failed page posts no error and leaves
        // tradeInfoItems as it was.
        loadingLive.setValue(false);
        if (tradeInfoResult.first != null) {
            // 移除「載入中」的 item
            Iterator<CommunityTradeInfoResults> iterator = tradeInfoItems.iterator();
            // The old loading row has to go before the size check below, or it would be counted as
            // a data row.
            while (iterator.hasNext()) {
                if (iterator.next().getRecyclerItemType() == R.layout.view_loading_with_binding) {
                    iterator.remove();
                }
            }
            for (CommunityTradeInfoResults data : tradeInfoResult.first.getResults()) {
                data.setRecyclerItemType(R.layout.recyclerview_community_trade_item);
                // Ids continue from tradeInfoIdCounter, which setTradeInfoResult leaves after the
                // first page's ids, so compareItems can tell rows of different pages apart.
                data.setId(tradeInfoIdCounter);
                tradeInfoIdCounter++;
            }
            tradeInfoPageLive.setValue(tradeInfoResult.first);
            // Adds a loading row while fewer rows are held than the server's total. For example,
            // with total 25, 10 held rows and a page of 10, 20 < 25 adds the row. A final page of
            // 5 reaches 25 and adds none.
            if (tradeInfoItems.size() + tradeInfoResult.first.getResults().size() < tradeInfoResult.first.getTotal()) {
                CommunityTradeInfoResults loading = new CommunityTradeInfoResults();
                loading.setRecyclerItemType(R.layout.view_loading_with_binding); // 「載入中」item
                loading.setId(tradeInfoIdCounter);
                tradeInfoIdCounter++;
                // The loading row joins the page's result list so that the addAll below appends it
                // last.
                tradeInfoResult.first.getResults().add(loading);
            }
            tradeInfoItems.addAll(tradeInfoResult.first.getResults());
            // Reposts the same list instance, so observers are notified even though the reference
            // has not changed.
            tradeInfoListLive.setValue(tradeInfoItems);
        }
    }

    /**
     * Handles the first trade page fetched by loadTradeInfoResults. Unlike the paged path it sets
     * no ids and adds no loading row, and it posts both the page and its rows.
     */
    private void onTradeInfoLoaded(Pair<CommunityTradeInfoResult, ServerError> result) {
        if (result == null) {
            return;
        }
        if (result.first != null) {
            for (CommunityTradeInfoResults data : result.first.getResults()) {
                data.setRecyclerItemType(R.layout.recyclerview_community_trade_item);
            }
            tradeInfoLive.setValue(result.first);
            tradeInfoResultsLive.setValue(result.first.getResults());
        } else {
            // Error 4 marks a failed first trade page.
            errorLive.setValue(new Pair<>(4, result.second));
        }
    }

    private void onRecentVisitsLoaded(List<HouseForSellDetail> data) {
        // A null list skips all work but still clears the base class's loading flag.
        if (data != null) {
            // 把 data 按照時間排列（最近的時間---->比較早的時間）
            Collections.sort(data, (o1, o2) -> compareVisitDate(o1, o2));

            // 新的 list
            List<HouseForSell> properties = new ArrayList<>();
            int index = 0;

            // 資料處理
            for (HouseForSellDetail house : data) {
                // 只要最多 8 筆資料
                if (index == 8) {
                    break;
                }
                // visitDate holds a Gson-serialized Calendar. It is reformatted as yyyy.MM.dd and
                // written back onto the HouseForSellDetail. That is why sorting had to come first:
                // compareVisitDate cannot parse the new text.
                String timeStamp = house.getVisitDate();
                Gson gson = new Gson();
                Calendar calendar = gson.fromJson(timeStamp, Calendar.class);
                String time = DateFormat.format("yyyy.MM.dd", calendar).toString();
                house.setVisitDate(time);
                // Copies only the fields the recommend layout needs into a new HouseForSell tagged
                // 304.
                HouseForSell property = new HouseForSell();
                property.setRecyclerItemType(R.layout.recyclerview_house_recommend_item);
                property.setTag(304);
                property.setHFID(house.getHFID());
                property.setPrice(house.getPrice());
                property.setLastPrice(house.getLastPrice());
                property.setRegArea(house.getRegArea());
                property.setCaseName(house.getCaseName());
                property.setCover(house.getCover());
                property.setPatternShow(house.getPatternShow());
                properties.add(property);
                ++index;
            }

            // 清空原本的資料
            if (recentVisitsLive.getValue() != null) {
                // Empties the list that earlier observers received before a new list replaces it.
                recentVisitsLive.getValue().clear();
            }

            // 把第一筆資料刪掉
            if (properties.size() > 0) {
                // After sorting, index 0 is the most recent visit, so it is dropped. At most 8 are
                // copied, so at most 7 are posted. For example, 10 visits give 8 copies and 7
                // posted, and a single visit gives an empty list.
                properties.remove(0);
            }

            // 把結果丟 live data
            recentVisitsLive.setValue(properties);
        }
        // This is the base class's loading flag, the one loadHistory raised, not loadingLive.
        loading.setValue(false);
    }

    /**
     * The flag decides whether loadHousesForSell runs. The nearby-facility request runs after
     * every successful detail.
     */
    private void onHouseDetailLoaded(boolean getRecommend, Pair<HouseForSellDetail, ServerError> result) {
        if (result == null) {
            return;
        }
        // Cleared before the success check, so the loading state ends on failure too.
        loadingLive.setValue(false);
        if (result.first != null) {
            if (getRecommend) {
                loadHousesForSell();
            }
            HouseForSellDetail details = result.first;
            // Starts the nearby-facility request with this house's coordinates before the detail
            // is posted.
            loadPoi(details);
            details.setMapCaseName(details.getCaseName());
            int color;
            // Each known badge id picks a background color resource, and ids 3, 5, 8 and 9 also
            // pick an icon. Any other id, including 7, is not given a color here.
            if (details.getBadges() != null) {
                for (Badges badge : details.getBadges()) {
                    badge.setRecyclerItemType(R.layout.recyclerview_house_detail_badge);
                    switch (badge.getId()) {
                        case "1":
                            color = getApplication().getResources().getColor(R.color.house_badge_low_actual_price_background);
                            badge.setColor(color);
                            break;
                        case "2":
                            color = getApplication().getResources().getColor(R.color.house_badge_near_park_background);
                            badge.setColor(color);
                            break;
                        case "3":
                            color = getApplication().getResources().getColor(R.color.house_badge_skyscraper_background);
                            badge.setColor(color);
                            badge.setBadgeIcon(R.drawable.badge_floor);
                            break;
                        case "4":
                            color = getApplication().getResources().getColor(R.color.house_badge_near_mrt_background);
                            badge.setColor(color);
                            break;
                        case "5":
                            color = getApplication().getResources().getColor(R.color.house_badge_low_public_rate_background);
                            badge.setColor(color);
                            badge.setBadgeIcon(R.drawable.badge_public);
                            break;
                        case "6":
                            color = getApplication().getResources().getColor(R.color.house_badge_near_school_background);
                            badge.setColor(color);
                            break;
                        case "8":
                            color = getApplication().getResources().getColor(R.color.house_badge_leaking_insurance_background);
                            badge.setColor(color);
                            badge.setBadgeIcon(R.drawable.badge_water);
                            break;
                        case "9":
                            color = getApplication().getResources().getColor(R.color.house_badge_barrier_free_space_background);
                            badge.setColor(color);
                            badge.setBadgeIcon(R.drawable.badge_wheelchair);
                            break;
                        case "10":
                            color = getApplication().getResources().getColor(R.color.house_badge_near_police_office_background);
                            badge.setColor(color);
                            break;
                    }
                }
            }
            // Posted after the badge colors are set, so observers see finished badges.
            houseDetailLive.setValue(details);

            // fullPatternShow is split at its first newline: "A\nB\nC" gives header "A" and detail
            // "B\nC". Without a newline the whole text is the header, and blank or null text gives
            // the no-value string. In both of these cases patternDetailLive keeps its previous
            // value.
            String fullPatternShow = details.getFullPatternShow();
            int annotationIndex = fullPatternShow != null ? fullPatternShow.indexOf("\n") : -1;
            if (annotationIndex != -1) {
                // header
                patternHeaderLive.setValue(fullPatternShow.substring(0, annotationIndex));
                // detail
                patternDetailLive.setValue(fullPatternShow.substring(annotationIndex + 1));
            } else {
                patternHeaderLive.setValue(!StringUtils.isNotBlank(fullPatternShow)
                        ? application.getString(R.string.house_detail_header_no_value)
                        : fullPatternShow);
            }

            //價格
            updatePriceText(details);

            // Agent 資訊不是空的
            if (details.getAgent() != null) {
                // Only a non-null agent updates the flag. Otherwise it keeps the false from the
                // constructor or an earlier value.
                hasAgentLive.setValue(StringUtils.isNotBlank(details.getAgent().getAgentID()));
            }

            // 房屋未下架
            offShelfLive.setValue(false);

            // The extra-detail flag is true if any text field is non-blank or the parking expense
            // differs from -1. The code treats -1 as the absent value.
            hasDetailInfoLive.setValue(StringUtils.isNotBlank(details.getZoning())
                    || StringUtils.isNotBlank(details.getMainMaterial())
                    || StringUtils.isNotBlank(details.getRoadWideShow())
                    || StringUtils.isNotBlank(details.getBarrierFree())
                    || StringUtils.isNotBlank(details.getParkingMode())
                    || details.getParkingExpense() != -1);

            // Without community data, both community LiveData keep their earlier values. A manage
            // fee of -1 is treated as absent, as the parking expense is above.
            if (details.getCommunity() != null) {
                communityNameLive.setValue(details.getCommunity().getBuildingName());
                hasCommunityInfoLive.setValue(StringUtils.isNotBlank(details.getCommunity().getBuildingName())
                        || StringUtils.isNotBlank(details.getCommunity().getPublicSquare())
                        || StringUtils.isNotBlank(details.getCommunity().getManageType())
                        || details.getCommunity().getManageFee() != -1
                        || StringUtils.isNotBlank(details.getCommunity().getElevatorShow()));
            }

            // A '|' in the warning becomes a line break. An empty or null warning leaves the
            // previous text.
            if (details.getPreSaleWarningText() != null && details.getPreSaleWarningText().length() > 0) {
                String preSaleWarning = details.getPreSaleWarningText();
                if (preSaleWarning.contains("|")) {
                    preSaleWarning = preSaleWarning.replace("|", "\n");
                }
                preSaleWarningLive.setValue(preSaleWarning);
            }
        } else {
            // House errors go to HouseDetailErrorHandler with informUser false. It can mark the
            // house off shelf instead of posting to errorLive.
            new HouseDetailErrorHandler(this, getApplication(), null, false).handled(result.second);
        }
    }

    private void onPoiLoaded(Pair<HouseDetailPOIResults, ServerError> result) {
        if (result == null) {
            return;
        }
        if (result.first != null) {
            // Every POI in the transport category is posted in turn, so the value ends as the last
            // match in result order. A response with no match leaves poiLive unchanged.
            for (HouseDetailPOI poi : result.first.getResults()) {
                // 只抓交通設施
                if (poi.getCategory().equals("交通設施")) {
                    poiLive.setValue(poi);
                }
            }
        } else {
            // Failures here are shown to the user by the generic handler and are not posted to
            // errorLive.
            new SyvaTixErrorHandler(getApplication(), null, true).handled(result.second);
        }
    }

    private void onHousesForSellLoaded(Pair<HousesForSell, ServerError> result) {
        if (result == null) {
            return;
        }
        // Cleared before the success check, so the loading state ends on failure too.
        houseLoadingLive.setValue(false);
        if (result.first != null) {
            for (HouseForSell property : result.first.getResults()) {
                property.setRecyclerItemType(R.layout.recyclerview_house_recommend_item);
                property.setTag(302);
                // Each recommended house records an ad impression with its ad location and id
                // while it is prepared.
                AccountTokenSaver.logAdImpression(getApplication(),
                        property.getAdLocation(),
                        String.valueOf(property.getHFID()),
                        null);
            }
            recommendHousesLive.setValue(result.first.getResults());
            // Reads back the list just set. An empty result sets hasOnSaleLive back to false after
            // loadHousesForSell had set it true.
            if (recommendHousesLive.getValue().size() == 0) {
                hasOnSaleLive.setValue(false);
            }
        } else {
            // Error 1 marks failed house recommendations.
            errorLive.setValue(new Pair<>(1, result.second));
        }
    }

    private void onCommunityOnSaleLoaded(Pair<CommunityOnSaleResult, ServerError> result) {
        // Unlike most callbacks, a null pair still clears loadingLive at the end.
        if (result != null) {
            if (result.first != null) {
                CommunityOnSaleResult onSale = result.first;
                if (onSale.getResult() != null) {
                    for (HouseForSell property : onSale.getResult()) {
                        // Set inside the loop, so only a non-empty list marks hasOnSaleResultLive.
                        // An empty list still posts an empty houseOnSaleLive and the total, but
                        // leaves the flag alone.
                        hasOnSaleResultLive.setValue(true);
                        property.setRecyclerItemType(R.layout.recyclerview_house_recommend_item);
                        property.setTag(301);
                    }
                    houseOnSaleLive.setValue(onSale.getResult());
                    totalCountLive.setValue(onSale.getTotal());
                }
            } else {
                // Uses error 3, the same number as community detail failures.
                errorLive.setValue(new Pair<>(3, result.second));
            }
        }
        loadingLive.setValue(false);
    }

    private void onCaseStatusLoaded(Pair<CaseStatus, ServerError> result) {
        if (result == null) {
            return;
        }
        if (result.first != null) {
            caseStatusLive.setValue(result.first);
        } else {
            // Posts error 0 and also lets the generic handler inform the user.
            errorLive.setValue(new Pair<>(0, result.second));
            new SyvaTixErrorHandler(getApplication(), null, true).handled(result.second);
        }
    }

    private void onMessagesLoaded(Pair<MultipleMessagesResult, ServerError> result) {
        if (result == null) {
            return;
        }
        loadingLive.setValue(false);
        if (result.first != null) {
            messagesLive.setValue(result.first);
        } else if (result.second != null) {
            errorLive.setValue(new Pair<>(9, result.second));
        }
    }

    private void onCommunityIdLoaded(Pair<CommunityIdResult, ServerError> result) {
        if (result == null) {
            return;
        }
        if (result.first != null) {
            communityIdLive.setValue(result.first);
        } else {
            // Error 8 marks a failed subscription toggle, and the user is also notified.
            errorLive.setValue(new Pair<>(8, result.second));
            new SyvaTixErrorHandler(getApplication(), null, true).handled(result.second);
        }
    }

    private void onPriceCutCreated(Pair<PriceCutCreateResult, ServerError> response) {
        if (response == null) {
            return;
        }
        if (response.first != null) {
            priceCutLive.setValue(response.first);
        } else {
            // Error 7 marks a failed price-cut subscription, and the user is also notified.
            errorLive.setValue(new Pair<>(7, response.second));
            new SyvaTixErrorHandler(getApplication(), null, true).handled(response.second);
        }
    }

    // getter
    public MutableLiveData<CaseStatus> getCaseStatus() {
        return caseStatusLive;
    }

    public MutableLiveData<String> getPriceText() {
        return priceTextLive;
    }

    public MutableLiveData<Boolean> getExpandedState() {
        return communityExpandedLive;
    }

    public MutableLiveData<String> getCommunityName() {
        return communityNameLive;
    }

    public MutableLiveData<CommunityIdResult> getCommunityId() {
        return communityIdLive;
    }

    public MutableLiveData<Boolean> getFavorite() {
        return favoriteLive;
    }

    public MutableLiveData<Double> getLatitude() {
        return latitudeLive;
    }

    public MutableLiveData<Double> getLongitude() {
        return longitudeLive;
    }

    public MutableLiveData<String> getAddress() {
        return addressLive;
    }

    public MutableLiveData<String> getNote() {
        return noteLive;
    }

    public MutableLiveData<String> getPatternHeader() {
        return patternHeaderLive;
    }

    public MutableLiveData<String> getPatternDetail() {
        return patternDetailLive;
    }

    public SingleLiveEvent<Integer> getTotalCount() {
        return totalCountLive;
    }

    public MutableLiveData<CommunityTrendSummary> getTrendSummary() {
        return trendSummaryLive;
    }

    public MutableLiveData<Boolean> getHasOnSaleResult() {
        return hasOnSaleResultLive;
    }

    public MutableLiveData<Boolean> getHasOnSale() {
        return hasOnSaleLive;
    }

    public MutableLiveData<CommunityDetailResult> getCommunityDetail() {
        return communityDetailLive;
    }

    /**
     * Holds the first-page result from loadTradeInfoResults. getTradeInfo below returns the paged
     * result instead.
     */
    public MutableLiveData<CommunityTradeInfoResult> getTradeInfoLive() {
        return tradeInfoLive;
    }

    public MutableLiveData<CommunityTradeInfoResult> getTradeInfo() {
        return tradeInfoPageLive;
    }

    public MutableLiveData<Boolean> getHouseLoading() {
        return houseLoadingLive;
    }

    /**
     * Returns the recommend loading flag, not houseLoadingLive.
     */
    public MutableLiveData<Boolean> getHouseLoadingState() {
        return recommendLoadingLive;
    }

    public MutableLiveData<Boolean> getRecommendBusy() {
        return recommendBusyLive;
    }

    public MutableLiveData<String> getFloorInfo() {
        return floorInfoLive;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingLive;
    }

    public MutableLiveData<Boolean> getHasDescription() {
        return hasDescriptionLive;
    }

    public MutableLiveData<Boolean> getHasDetailInfo() {
        return hasDetailInfoLive;
    }

    public MutableLiveData<Boolean> getOffShelf() {
        return offShelfLive;
    }

    public MutableLiveData<CommunityRecommend> getRecommend() {
        return recommendLive;
    }

    public MutableLiveData<Boolean> getHasAgent() {
        return hasAgentLive;
    }

    public MutableLiveData<Boolean> getHasBasicInfo() {
        return hasCommunityBasicLive;
    }

    public MutableLiveData<Boolean> getHasCommunityInfo() {
        return hasCommunityInfoLive;
    }

    public MutableLiveData<List<HouseForSell>> getHouseOnSale() {
        return houseOnSaleLive;
    }

    public MutableLiveData<List<HouseForSell>> getHouseCases2() {
        return houseCasesLive;
    }

    public MutableLiveData<List<CommunitySearchResult>> getBuildings2() {
        return buildingsLive;
    }

    public MutableLiveData<List<CommunityTradeInfoResults>> getTradeInfoResults() {
        return tradeInfoResultsLive;
    }

    public MutableLiveData<List<CommunityTradeInfoResults>> getTradeInfoList() {
        return tradeInfoListLive;
    }

    public MutableLiveData<List<SaleHighlight>> getSaleHighlights() {
        return saleHighlightsLive;
    }

    public MutableLiveData<Boolean> getHasBanner() {
        return hasBannerLive;
    }

    public MutableLiveData<InformationEventResultObject> getBannerInfo() {
        return bannerLive;
    }

    public MutableLiveData<HouseForSellDetail> getHouseDetail() {
        return houseDetailLive;
    }

    public MutableLiveData<HouseDetailPOI> getPoiLive() {
        return poiLive;
    }

    public MutableLiveData<Pair<Integer, ServerError>> getErrorLive() {
        return errorLive;
    }

    public MutableLiveData<String> getCoverPage() {
        return coverPageLive;
    }

    public MutableLiveData<MultipleMessagesResult> getMessages() {
        return messagesLive;
    }

    public MutableLiveData<String> getPreSaleWarning() {
        return preSaleWarningLive;
    }

    public MutableLiveData<PriceCutCreateResult> getPriceCutResult() {
        return priceCutLive;
    }

    public SingleLiveEvent<Boolean> getSubscribedState() {
        return subscribedState;
    }

    public MutableLiveData<List<HouseForSell>> getHouseRecommendations() {
        return recommendHousesLive;
    }

    public MutableLiveData<List<HouseForSell>> getRecentVisits() {
        return recentVisitsLive;
    }

    /**
     * Always posts a value: "0" first, then the formatted payment when one can be found.
     */
    public final void updatePriceText(HouseForSellDetail details) {
        //預設值顯示「0」
        priceTextLive.setValue("0");
        if (details == null) {
            return;
        }
        // A payment of -1 makes the code compute a monthly amount from the price with the chart
        // constants. Any other payment is formatted as given.
        if (details.getPayment() == -1) {
            // 試算每月房貸
            try {
                // lowFactor is the loan's share, as on the loan screen: the price is cut to int, the
                // loan rounded and the rest is the down payment. For example, price 1000.9 with a
                // factor of 0.8 gives a principal of 800 and a down payment of 200.
                int downPayment = (int) details.getPrice() - Math.round((int) details.getPrice() * ChartConstants.lowFactor);
                int principal = (int) (details.getPrice()) - downPayment;
                // Divides highFactor by 100 to turn a percentage into the fraction given to the
                // calculator.
                float rate = ChartConstants.highFactor / 100.0F;
                int count = ChartConstants.maxCount;
                // The payment is truncated to whole units before formatting.
                long finalPayment = (long) LoanCalculator.calculatePayment(principal, rate, count);
                priceTextLive.setValue(PriceFormatter.formatPrice(finalPayment));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            priceTextLive.setValue(PriceFormatter.formatPrice(details.getPayment()));
        }
    }

    /**
     * Expects digits where the first three are the year and the rest are the month, so "11203"
     * gives year 112 and month 3. Blank text, or text of three characters or fewer, gives the
     * no-value string. Non-digit text throws NumberFormatException.
     */
    public String formatCommunityDate(String timeStamp) {
        if (StringUtils.isNotBlank(timeStamp) && timeStamp.length() > 3) {
            int year = Integer.parseInt(String.valueOf(timeStamp.subSequence(0, 3)));
            int month = Integer.parseInt(String.valueOf(timeStamp.subSequence(3, timeStamp.length())));
            return String.format(getApplication().getString(R.string.community_detail_date), year, month);
        }
        return getApplication().getString(R.string.house_detail_no_value);
    }

    /**
     * Raises loadingLive before the request. In this flow it is cleared only when
     * updateCommunityUi publishes, so a failed detail load leaves it set.
     */
    public void loadCommunityDetail(boolean getRecommend) {
        loadingLive.setValue(true);
        houseRepository.fetchCommunityDetail(getApplication(), communityId).observeForever(result ->
                onCommunityDetailLoaded(getRecommend, result)
        );
    }

    /**
     * Does not touch loadingLive. Its result only feeds the shared gate in updateCommunityUi.
     */
    public void loadCommunityTrend(boolean getRecommend) {
        houseRepository.fetchCommunityPriceSummary(getApplication(), communityId).observeForever(result ->
                onTrendSummaryLoaded(getRecommend, result)
        );
    }

    // 載入推薦內容
    public final void startRecommendLoad() {
        // Both recommend flags are raised before the request and cleared by
        // onCommunityRecommendLoaded.
        recommendLoadingLive.setValue(true);
        recommendBusyLive.setValue(true);
        houseRepository.fetchCommunityRecommend(getApplication(), communityId).observeForever(this::onCommunityRecommendLoaded);
    }

    public void loadTradeInfo(long communityId, int start, int offset, int tradeNumText) {
        // A start of 0 means a fresh list. Held rows are dropped and the empty list is posted
        // before the request, and pages still in flight for the old list are dropped when they
        // arrive. tradeInfoIdCounter is not touched here.
        if (start == 0) {
            tradeInfoGeneration++;
            tradeInfoItems.clear();
            tradeInfoListLive.setValue(tradeInfoItems);
            loadingLive.setValue(true);
        }
        final int generation = tradeInfoGeneration;
        houseRepository.fetchCommunityPriceDeals(getApplication(), start, offset, tradeNumText, communityId)
                .observeForever(result -> {
                    if (generation == tradeInfoGeneration) {
                        onTradeInfoPageLoaded(result);
                    }
                });
    }

    // 取第一頁成交資訊的結果
    public void setTradeInfoResult(CommunityTradeInfoResult result) {
        // This numbers the first page from 0, so later pages get ids that start after the first
        // page and its placeholder. For example, a first page of 10 rows with a placeholder makes
        // the next page start at id 11.
        tradeInfoIdCounter = 0;
        for (CommunityTradeInfoResults data : result.getResults()) {
            // 給 recycler 型別
            data.setRecyclerItemType(R.layout.recyclerview_community_trade_item);
            data.setId(tradeInfoIdCounter);
            tradeInfoIdCounter++;
        }
        tradeInfoPageLive.setValue(result);
        // A copy, so the loading row goes into the appended list and not into the result object
        // already posted.
        List<CommunityTradeInfoResults> tradeInfoResults = new ArrayList<>(result.getResults());
        // 如果現在已經加入的 item 數 < API 裡面 total 的數量，那就新增一個「載入中」的 item
        if (result.getResults().size() < result.getTotal()) {
            CommunityTradeInfoResults loading = new CommunityTradeInfoResults();
            loading.setRecyclerItemType(R.layout.view_loading_with_binding); // 「載入中」item
            loading.setId(tradeInfoIdCounter);
            tradeInfoIdCounter++;
            tradeInfoResults.add(loading);
        }
        // Appends to whatever tradeInfoItems already holds, so this builds a correct first page
        // only when the list is empty.
        tradeInfoItems.addAll(tradeInfoResults);
        tradeInfoListLive.setValue(tradeInfoItems);
    }

    /**
     * Fetches the first trade page for onTradeInfoLoaded. Each successful community detail
     * response calls it.
     */
    public final void loadTradeInfoResults() {
        houseRepository.fetchCommunityFirstPriceDeals(getApplication(), communityId).observeForever(this::onTradeInfoLoaded);
    }

    // 「最近瀏覽」的房屋
    public void loadHistory() {
        // Raises the base class's loading flag, which onRecentVisitsLoaded clears.
        loading.setValue(true);
        // 撈出 db 裡面的最近瀏覽過的房屋
        if (historyLive != null) {
            // Detaches from the previous history LiveData so that repeated calls do not stack
            // observers on old sources.
            historyLive.removeObserver(historyObserver);
        }
        historyLive = historyRepository.getHistory();
        // observeForever is not tied to a lifecycle, so onCleared has to detach this observer.
        historyLive.observeForever(historyObserver);
    }

    @Override
    protected void onCleared() {
        // Runs when the view model is discarded. Without this, the history source would keep
        // calling into it.
        if (historyLive != null) {
            historyLive.removeObserver(historyObserver);
        }
        super.onCleared();
    }

    /**
     * Orders visits newest first. Both visitDate strings are parsed as Gson Calendars and compared
     * in reverse, so a later date sorts earlier. It works only on the raw stored dates, not on the
     * yyyy.MM.dd text that onRecentVisitsLoaded writes.
     */
    public static int compareVisitDate(HouseForSellDetail o1, HouseForSellDetail o2) {
        // 日期轉換
        String t1 = o1.getVisitDate();
        String t2 = o2.getVisitDate();
        Gson gson = new Gson();
        Calendar calendar1 = gson.fromJson(t1, Calendar.class);
        Calendar calendar2 = gson.fromJson(t2, Calendar.class);
        return calendar2.compareTo(calendar1);
    }

    /**
     * The flag is passed on as getRecommend, so true also starts loadHousesForSell after a
     * successful detail.
     */
    public void loadHouseDetail(boolean getHistory) {
        loadingLive.setValue(true);
        houseRepository.fetchHouseDetail(getApplication(), houseId).observeForever(housesForSellServerErrorPair ->
                onHouseDetailLoaded(getHistory, housesForSellServerErrorPair)
        );
    }

    /**
     * Takes the first cached event with the fixed banner campaign name and non-blank banner URLs.
     * If there is none, hasBannerLive and bannerLive stay unset.
     */
    public void loadBanner() {
        List<InformationEventResultObject> events = SearchConditionStore.getCachedEvents();
        if (events != null) {
            for (InformationEventResultObject event : events) {
                if (event.getCampaignName().equals("明細_banner")) {
                    if (StringUtils.isNotBlank(event.getBannerUrls())) {
                        hasBannerLive.setValue(true);
                        bannerLive.setValue(event);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Uses the houseId argument, not the field. The callback clears loadingLive even on a null
     * reply.
     */
    public void loadCommunityOnSale(long houseId) {
        loadingLive.setValue(true);
        remoteRepository.fetchCommunityOnSale(getApplication(), houseId, 0, 4).observeForever(result ->
                onCommunityOnSaleLoaded(result)
        );
    }

    public void loadCaseStatus() {
        houseRepository.fetchCaseStatus(getApplication(), houseId).observeForever(result -> onCaseStatusLoaded(result));
    }

    /**
     * Sets the on-sale flag and its loading flag to true before the request. onHousesForSellLoaded
     * clears the loading flag and sets hasOnSaleLive back to false for an empty result.
     */
    public final void loadHousesForSell() {
        hasOnSaleLive.setValue(true);
        houseLoadingLive.setValue(true);
        houseRepository.fetchHouseRecommend(getApplication(), houseId).observeForever(housesForSellServerErrorPair ->
                onHousesForSellLoaded(housesForSellServerErrorPair)
        );
    }

    /**
     * A null detail starts nothing. The coordinates are passed longitude first.
     */
    public final void loadPoi(HouseForSellDetail details) {
        if (details == null) {
            return;
        }
        houseRepository.fetchHouseNearbyPoi(getApplication(),
                details.getLongitude(), details.getLatitude()).observeForever(result -> onPoiLoaded(result));
    }

    /**
     * The call's result, if any, is not observed.
     */
    public void logPatternShow(PatternShowLogs logs) {
        houseRepository.sendPatternShowLogs(getApplication(), logs);
    }

    /**
     * caseImgPosition and imageSize fill the cover pager string. With no images the text is empty
     * rather than a count.
     */
    public void setCoverPageText(int caseImgPosition, int imageSize) {
        if (imageSize != 0) {
            coverPageLive.setValue(
                    String.format(getApplication().getString(R.string.house_detail_cover_view_pager),
                            caseImgPosition, imageSize));
        } else {
            coverPageLive.setValue("");
        }
    }

    // setter
    public void setLocation(double latitude, double longitude, String address) {
        latitudeLive.setValue(latitude);
        longitudeLive.setValue(longitude);
        addressLive.setValue(address);
    }

    public void postBanner(InformationEventResultObject bannerInfo) {
        // Sends the banner through the base class's events LiveData under the key 10000, for the
        // screen to act on.
        events.setValue(new Pair<>(10000, bannerInfo));
    }

    public void setNote(String note) {
        noteLive.setValue(note);
    }

    public void setPopupWidth(int width) {
        popupWidth = width;
    }

    /**
     * A blank note shows nothing. The popup width comes from popupWidth, so setPopupWidth has to
     * run first or the width is 0.
     */
    public void showNotePopup(String note, View view) {
        if (StringUtils.isBlank(note)) {
            return;
        }
        // Inflated without a parent, so the size given to the PopupWindow below sets the content's
        // dimensions.
        View contentView = LayoutInflater.from(getApplication()).inflate(R.layout.view_community_note_popup, null, false);
        TextView noteText = contentView.findViewById(R.id.textView_note);
        ImageView closeButton = contentView.findViewById(R.id.button_closed);
        noteText.setText(note);
        PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(view);
        // The close icon dismisses this popup instance. Each call creates a new popup.
        closeButton.setOnClickListener(v -> dismissWindow(popupWindow, v));
    }

    public static void dismissWindow(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public void sendMessages(MultipleMessages messages) {
        // loadingLive stays set until onMessagesLoaded receives a non-null reply.
        loadingLive.setValue(true);
        houseRepository.leaveMessages2(getApplication(), messages).observeForever(result -> onMessagesLoaded(result));
    }

    /**
     * Sends the new subscription state. The reply goes to communityIdLive, not to subscribedState.
     */
    public void toggleSubscribe(boolean state) {
        houseRepository.toggleCommunitySubscription(getApplication(), communityId, state).observeForever(result ->
                onCommunityIdLoaded(result)
        );
    }

    /**
     * Only sends the request and does not update favoriteLive. The reply lands in priceCutLive.
     */
    public void toggleHouseFavorite(boolean favorite) {
        houseRepository.togglePriceCutSubscription(getApplication(), houseId, favorite).observeForever(result ->
                onPriceCutCreated(result)
        );
    }

    // 社區詳情與價格統計都取得後才更新畫面
    public final void updateCommunityUi(boolean getRecommend) {
        // Runs only when both cached results exist. Every later success of either request runs it
        // again with that request's flag.
        if (communityDetail != null && trendSummary != null) {
            // Recommendations start only after both results are in, and again on every later pass
            // with getRecommend true.
            if (getRecommend) {
                startRecommendLoad();
            }
            loadingLive.setValue(false);
            Agent agent = communityDetail.getAgent();
            hasAgentLive.setValue(agent != null && StringUtils.isNotBlank(communityDetail.getAgent().getName()));
            communityInfoVisibleLive.setValue(true);
            // The community section starts expanded exactly when recommendations were requested.
            communityExpandedLive.setValue(getRecommend);
            // With floorUp and basement both set, the two formatted parts are joined by the split
            // string. With only one set, the text is just that part. With neither set, it is an
            // empty string.
            StringBuilder floorInfo = new StringBuilder();
            if (StringUtils.isNotBlank(communityDetail.getFloorUp())) {
                floorInfo.append(String.format(getApplication()
                        .getString(R.string.community_information_floor_up), communityDetail.getFloorUp()));
            }
            if (StringUtils.isNotBlank(communityDetail.getFloorUp()) && StringUtils.isNotBlank(communityDetail.getBasement())) {
                floorInfo.append(getApplication().getString(R.string.community_information_floor_split));
            }
            if (StringUtils.isNotBlank(communityDetail.getBasement())) {
                floorInfo.append(String.format(getApplication()
                        .getString(R.string.community_information_basement), communityDetail.getBasement()));
            }
            floorInfoLive.setValue(floorInfo.toString());
            // The basic section flag is true if any listed field has text or totalHouse is
            // non-zero.
            hasCommunityBasicLive.setValue(StringUtils.isNotBlank(communityDetail.getBuildDate())
                    || StringUtils.isNotBlank(communityDetail.getAddress())
                    || StringUtils.isNotBlank(communityDetail.getFloorUp())
                    || StringUtils.isNotBlank(communityDetail.getBasement())
                    || communityDetail.getTotalHouse() != 0
                    || StringUtils.isNotBlank(communityDetail.getFloorHouse())
                    || StringUtils.isNotBlank(communityDetail.getAreas())
                    || StringUtils.isNotBlank(communityDetail.getManageType())
                    || StringUtils.isNotBlank(communityDetail.getArcType())
                    || StringUtils.isNotBlank(communityDetail.getWallType())
                    || StringUtils.isNotBlank(communityDetail.getConstructer())
                    || StringUtils.isNotBlank(communityDetail.getArtificer())
                    || StringUtils.isNotBlank(communityDetail.getBuilder()));
            // Without a description object, hasDescriptionLive keeps its earlier value.
            if (communityDetail.getDescription() != null) {
                hasDescriptionLive.setValue(StringUtils.isNotBlank(communityDetail.getDescription().getFeature())
                        || StringUtils.isNotBlank(communityDetail.getDescription().getTraffic())
                        || StringUtils.isNotBlank(communityDetail.getDescription().getInfrastructure())
                        || StringUtils.isNotBlank(communityDetail.getDescription().getValuable())
                        || StringUtils.isNotBlank(communityDetail.getDescription().getDesign()));
            }
            // Both results are posted last, after all derived flags, and communityReadyLive marks
            // the pass as done.
            communityDetailLive.setValue(communityDetail);
            trendSummaryLive.setValue(trendSummary);
            communityReadyLive.setValue(true);
        }
    }

    /**
     * Identity keys for list diffing: trade rows match by their running id, houses by HFID and
     * badges by their string id. Mixed or other types never match.
     */
    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        if (oldItem instanceof CommunityTradeInfoResults && newItem instanceof CommunityTradeInfoResults) {
            CommunityTradeInfoResults results1 = (CommunityTradeInfoResults) oldItem;
            CommunityTradeInfoResults results2 = (CommunityTradeInfoResults) newItem;
            return results1.getId() == results2.getId();
        } else if (oldItem instanceof HouseForSell && newItem instanceof HouseForSell) {
            HouseForSell house = (HouseForSell) oldItem;
            HouseForSell justBrowsedHouse = (HouseForSell) newItem;
            return house.getHFID() == justBrowsedHouse.getHFID();
        } else if (oldItem instanceof Badges && newItem instanceof Badges) {
            Badges oldBadge = (Badges) oldItem;
            Badges newBadge = (Badges) newItem;
            return oldBadge.getId().equals(newBadge.getId());
        }
        return false;
    }

    /**
     * Uses exactly the keys of compareItems, so two items with the same key always count as having
     * unchanged contents, even if other fields differ.
     */
    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        if (oldItem instanceof CommunityTradeInfoResults && newItem instanceof CommunityTradeInfoResults) {
            CommunityTradeInfoResults results1 = (CommunityTradeInfoResults) oldItem;
            CommunityTradeInfoResults results2 = (CommunityTradeInfoResults) newItem;
            return results1.getId() == results2.getId();
        } else if (oldItem instanceof HouseForSell && newItem instanceof HouseForSell) {
            HouseForSell house = (HouseForSell) oldItem;
            HouseForSell justBrowsedHouse = (HouseForSell) newItem;
            return house.getHFID() == justBrowsedHouse.getHFID();
        } else if (oldItem instanceof Badges && newItem instanceof Badges) {
            Badges oldBadge = (Badges) oldItem;
            Badges newBadge = (Badges) newItem;
            return oldBadge.getId().equals(newBadge.getId());
        }
        return false;
    }
}
