/*
 * Holds the state behind a notification screen: subscribed search conditions and communities, a
 * paged list of sell-house notifications, a dated history list, and the houses matched by one
 * condition or subscription. Most load methods set their loading and empty flags, ask
 * SubscribedNotificationRepository for a LiveData and observe it forever with a private handler
 * that turns the result into recycler rows and publishes them. Failures go either to errorLiveData
 * with a numeric tag or to SyvaTixErrorHandler. Paged handlers keep working lists (sellHouses,
 * historyHouses, loadedHouses) that each page appends to, removing the old loading row first and
 * adding a loading row or an end label last. The history, search and subscribed handlers share
 * loadedCount and lastCreateTime, and only onHistoryRefreshed resets them.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.subscribedNotification.MainSubscribedConditionResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationConditionResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationItemResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationListObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubscribedNotificationViewModel extends BaseViewModel {

    // Logger
    public static final String TAG = "dz1";

    // Data
    public String lastCreateTime;
    /**
     * Fixed at construction; filterOfflineHouses reads it to choose between the sell list and the
     * history list, and modeLiveData carries the same value for observers.
     */
    public int mode;

    // Live data
    public MutableLiveData<Integer> modeLiveData = new MutableLiveData<>();
    /**
     * Count of real house rows received so far across history, search and subscribed pages,
     * excluding heading, loading and end rows, compared with the server total to decide whether
     * another loading row is needed. Example: pages of 10 and 10 with a total of 25 give 20, so a
     * loading row is appended.
     */
    public int loadedCount;
    /**
     * Accumulated rows for the condition search and subscribed house lists; both handlers append
     * to this one list and publish it as subscribedHouseList.
     */
    public List<HouseForSell> loadedHouses = new ArrayList<>();
    /**
     * Working copy of the sell notification rows, holding at most one trailing loading row;
     * sellHouseList is set from it after each change.
     */
    public List<HouseForSell> sellHouses = new ArrayList<>();
    /**
     * Working copy of history rows: date headings, houses, and the loading or end rows appended
     * after each page.
     */
    public List<HouseForSell> historyHouses = new ArrayList<>();
    /**
     * Rows behind conditionList and communityList; each falls back to a single start-to-subscribe
     * row when a removal, or a successful load that carries the data, leaves it empty.
     */
    public List<SubscribedNotificationListObject> conditionItems = new ArrayList<>();
    public List<SubscribedNotificationListObject> communityItems = new ArrayList<>();

    // Map
    public HashMap<HouseForSell, String> dateByHouse = new HashMap<>();

    // Error live data
    public MediatorLiveData<Pair<Integer, ServerError>> errorLiveData = new MediatorLiveData<>();

    // Live data
    public MutableLiveData<HousesForSell> housesLiveData = new MutableLiveData<>();
    /**
     * historyResult, favoriteResult and subscribedResult carry the raw page object of history,
     * condition search and subscribed loads respectively, published alongside the built row lists.
     */
    public MutableLiveData<SubscribedNotificationItemResult> historyResult = new MutableLiveData<>();
    public MutableLiveData<SubscribedNotificationItemResult> favoriteResult = new MutableLiveData<>();
    public MutableLiveData<SubscribedNotificationItemResult> subscribedResult = new MutableLiveData<>();
    public MutableLiveData<SubscribedNotificationConditionResult> conditionResult = new MutableLiveData<>();
    public MutableLiveData<InformationEventResultObject> bannerEvent = new MutableLiveData<>();
    public MutableLiveData<List<HouseForSell>> subscribedHouseList = new MutableLiveData<>();
    public MutableLiveData<List<HouseForSell>> sellHouseList = new MutableLiveData<>();
    public MutableLiveData<List<HouseForSell>> historyHouseList = new MutableLiveData<>();
    public MutableLiveData<List<SubscribedNotificationListObject>> conditionList = new MutableLiveData<>();
    public MutableLiveData<List<SubscribedNotificationListObject>> communityList = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingSellList = new MutableLiveData<>();
    public MutableLiveData<Boolean> sellEmpty = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingHistory = new MutableLiveData<>();
    public MutableLiveData<Boolean> historyEmpty = new MutableLiveData<>();
    public MutableLiveData<Boolean> subscribedEmpty = new MutableLiveData<>();
    /**
     * Shared busy flag returned by getLoading, set by the subscription, search, subscribed,
     * favorite and collect requests and cleared by their handlers.
     */
    public MutableLiveData<Boolean> loading3 = new MutableLiveData<>();
    /**
     * True when a search, subscribed or condition load was asked for with id 0, in which case no
     * request is made.
     */
    public MutableLiveData<Boolean> emptyIdFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> bannerVisible = new MutableLiveData<>();
    /**
     * Set from the house section's unread count when subscriptions load; clearUnreadCount sets it
     * to -1.
     */
    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    // Repository
    public SubscribedNotificationRepository repository;

    /**
     * Stores mode in both the field and modeLiveData. When no account is logged in, the sell and
     * history lists are marked empty at once. Then it shows the banner if a cached event matches.
     */
    public SubscribedNotificationViewModel(@NonNull Application application, int mode) {

        super(application);

        this.repository = new SubscribedNotificationRepository();

        this.modeLiveData.setValue(mode);
        this.mode = mode;

        if (!AccountProvider.getInstance().isLogin()) {
            sellEmpty.setValue(true);
            historyEmpty.setValue(true);
        }

        loadBanner();
    }

    /**
     * Replaces the community rows with one placeholder row of mode 9, a zero count and no id set,
     * used whenever the community list would otherwise be empty; openSubscribedItem routes a tap
     * on it like any community row.
     */
    public void addStartSubscribeCommunityItem() {
        List<SubscribedNotificationListObject> conditionList = new ArrayList<>();
        SubscribedNotificationListObject addNewItem = new SubscribedNotificationListObject();
        addNewItem.setRecyclerItemType(R.layout.recyclerview_subscribed_notification_item);
        addNewItem.setMode(9);
        addNewItem.setNotificationCount(0);
        addNewItem.setLabel(getApplication().getString(R.string.subscribed_notification_label_start_to_subscribe_community));
        conditionList.add(addNewItem);
        communityList.setValue(conditionList);
        communityItems.clear();
        communityItems.addAll(conditionList);
    }

    public MutableLiveData<InformationEventResultObject> getBannerEvent() {
        return bannerEvent;
    }

    public MutableLiveData<List<SubscribedNotificationListObject>> getCommunityList() {
        return communityList;
    }

    public MutableLiveData<SubscribedNotificationItemResult> getSubscribedResult() {
        return subscribedResult;
    }

    public MutableLiveData<SubscribedNotificationConditionResult> getConditionResult() {
        return conditionResult;
    }

    public MutableLiveData<List<SubscribedNotificationListObject>> getConditionList() {
        return conditionList;
    }

    public MutableLiveData<SubscribedNotificationItemResult> getFavoriteResult() {
        return favoriteResult;
    }

    public MediatorLiveData<Pair<Integer, ServerError>> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<SubscribedNotificationItemResult> getHistoryResult() {
        return historyResult;
    }

    public MutableLiveData<Integer> getUnreadCount2() {
        return unreadCount;
    }

    public MutableLiveData<List<HouseForSell>> getHistoryHouseList() {
        return historyHouseList;
    }

    public MutableLiveData<HousesForSell> getHousesLiveData() {
        return housesLiveData;
    }

    public MutableLiveData<List<HouseForSell>> getSellHouseList() {
        return sellHouseList;
    }

    public MutableLiveData<Integer> getModeLiveData() {
        return modeLiveData;
    }

    public MutableLiveData<List<HouseForSell>> getSubscribedHouseList() {
        return subscribedHouseList;
    }

    public MutableLiveData<Boolean> getBannerVisible() {
        return bannerVisible;
    }

    public MutableLiveData<Boolean> getSubscribedEmpty() {
        return subscribedEmpty;
    }

    public MutableLiveData<Boolean> getHistoryEmpty() {
        return historyEmpty;
    }

    public MutableLiveData<Boolean> getLoadingHistory() {
        return loadingHistory;
    }

    public MutableLiveData<Boolean> getSellEmpty() {
        return sellEmpty;
    }

    /**
     * The base class's loading accessor is backed by loading3 rather than a separate flag.
     */
    @Override
    public MutableLiveData<Boolean> getLoading() {
        return loading3;
    }

    public MutableLiveData<Boolean> getLoadingSellList() {
        return loadingSellList;
    }

    public MutableLiveData<Boolean> getEmptyIdFlag() {
        return emptyIdFlag;
    }

    /**
     * Navigation goes through the inherited events stream as a pair of an integer code and an
     * optional payload: 5 and 4 carry none, while openHouse sends 3 with the house and
     * openSubscribedItem sends 1 or 2 with the row.
     */
    public void openSubscribeSettings() {
        events.setValue(new Pair<>(5, null));
    }

    public void openNotificationList() {
        events.setValue(new Pair<>(4, null));
    }

    public void openHouse(HouseForSell house) {
        events.setValue(new Pair<>(3, house));
    }

    // mode 9 is a community item, mode 10 a subscribed condition item
    public void openSubscribedItem(SubscribedNotificationListObject item) {
        // Modes other than 9 and 10 post no event.
        int itemMode = item.getMode();
        if (itemMode != 9) {
            if (itemMode == 10) {
                events.setValue(new Pair<>(1, item));
            }
        } else {
            events.setValue(new Pair<>(2, item));
        }
    }

    //移除找物件送出的通知
    public void removeSellHouse(long houseID) {

        // Serialising and parsing with Gson yields a new list of new HouseForSell objects, so the
        // published list shares no instances with the old one.
        String temp = new Gson().toJson(sellHouses);

        List<HouseForSell> houses = new Gson().fromJson(temp, new TypeToken<List<HouseForSell>>() {
        }.getType());

        // Every row with the given HFID is removed, not just the first.
        for (Iterator<HouseForSell> it = houses.iterator(); it.hasNext(); ) {
            if (it.next().getHFID() == houseID) {
                it.remove();
            }
        }

        sellHouseList.setValue(houses);
        sellHouses.clear();
        sellHouses.addAll(houses);
        // Emptiness counts all remaining rows, so a trailing loading row keeps sellEmpty false.
        sellEmpty.setValue(sellHouses.isEmpty());
    }

    //移除通知條件
    public void removeCondition(long conditionID) {

        String temp = new Gson().toJson(conditionItems);

        List<SubscribedNotificationListObject> houses = new Gson().fromJson(temp, new TypeToken<List<SubscribedNotificationListObject>>() {
        }.getType());

        for (Iterator<SubscribedNotificationListObject> it = houses.iterator(); it.hasNext(); ) {
            if (it.next().getId() == conditionID) {
                it.remove();
            }
        }

        // When the last condition goes, observers first receive the empty list and then the
        // placeholder list set by addStartSubscribeConditionItem.
        conditionList.setValue(houses);
        conditionItems.clear();
        conditionItems.addAll(houses);
        if (conditionItems.isEmpty()) {
            addStartSubscribeConditionItem();
        }
    }

    //remove community item in subscribed list
    public void removeCommunity(long communityID) {

        String temp = new Gson().toJson(communityItems);

        List<SubscribedNotificationListObject> community = new Gson().fromJson(temp, new TypeToken<List<SubscribedNotificationListObject>>() {
        }.getType());

        for (Iterator<SubscribedNotificationListObject> it = community.iterator(); it.hasNext(); ) {
            if (it.next().getId() == communityID) {
                it.remove();
            }
        }

        this.communityList.setValue(community);
        communityItems.clear();
        communityItems.addAll(community);
        // Same fallback as for conditions, using the community placeholder row.
        if (communityItems.isEmpty()) {
            addStartSubscribeCommunityItem();
        }
    }

    public void clearCommunityNotification(long communityID) {
        //new object is used to avoid changing the old list item.
        String temp = new Gson().toJson(communityItems);
        List<SubscribedNotificationListObject> newItems = new Gson().fromJson(temp, new TypeToken<List<SubscribedNotificationListObject>>() {
        }.getType());
        // Only the first row with a matching id is reset, unlike the removals, which drop every
        // match.
        for (SubscribedNotificationListObject item : newItems) {
            if (item.getId() == communityID) {
                item.setNotificationCount(0);
                break;
            }
        }
        communityList.setValue(newItems);
        communityItems.clear();
        communityItems.addAll(newItems);
    }

    public void clearConditionNotification(long conditionId) {
        String temp = new Gson().toJson(conditionItems);
        List<SubscribedNotificationListObject> newItems = new Gson().fromJson(temp, new TypeToken<List<SubscribedNotificationListObject>>() {
        }.getType());
        for (SubscribedNotificationListObject item : newItems) {
            if (item.getId() == conditionId) {
                item.setNotificationCount(0);
                break;
            }
        }
        conditionList.setValue(newItems);
        conditionItems.clear();
        conditionItems.addAll(newItems);
    }


    /**
     * Scans the cached events in order and shows the first whose campaign name matches and whose
     * banner URLs are not blank; with no cache or no match, bannerVisible and bannerEvent keep
     * their earlier values.
     */
    public final void loadBanner() {
        List<InformationEventResultObject> events = SearchConditionStore.getCachedEvents();
        if (events == null) {
            return;
        }
        for (InformationEventResultObject event : events) {
            if (event.getCampaignName().equals("\u901a\u77e5\u4e2d\u5fc3_banner") && StringUtils.isNotBlank(event.getBannerUrls())) {
                bannerVisible.setValue(true);
                bannerEvent.setValue(event);
                break;
            }
        }
    }

    //load subscribed conditions and communities
    public void loadSubscriptions() {

        // loading3 is cleared by onSubscribedConditionsLoaded once a non-null result arrives.
        loading3.setValue(true);

        // observeForever needs no lifecycle owner, so the handler runs for every emission of the
        // returned LiveData; most handlers return early on a null emission.
        repository.loadSubscriptions(getApplication())
                .observeForever(result -> onSubscribedConditionsLoaded(result));
    }

    //load sell houses
    public void loadSellPage(int nextPage, long lastID) {
        // Only the first page raises the list loading flag; later pages rely on the loading row
        // already at the end of sellHouses.
        loadingSellList.setValue(nextPage == 0);
        sellEmpty.setValue(false);

        repository.loadSellPage(getApplication(), nextPage, lastID)
                .observeForever(result -> onSellLoaded(nextPage, result));
    }

    public void loadHistoryPage(int nextPage, int lastHouseID) {
        // Same first-page rule as loadSellPage, applied to the history flags.
        loadingHistory.setValue(nextPage == 0);
        historyEmpty.setValue(false);

        repository.loadHistoryPage(getApplication(), nextPage, lastHouseID)
                .observeForever(result -> onHistoryLoaded(nextPage, result));
    }

    //load search houses by condition
    public void loadSearchHouses(long conditionID, int nextPage, long lastHouseID) {
        // With conditionID 0 nothing is requested. Example: loadSearchHouses(0, 0, 0) sets loading
        // false, empty and emptyIdFlag true, and returns; loadSearchHouses(5, 1, 42) sets loading
        // false because it is not the first page, empty false, and requests page 1 after house 42.
        loading3.setValue(nextPage == 0 && conditionID != 0);
        subscribedEmpty.setValue(conditionID == 0);
        emptyIdFlag.setValue(conditionID == 0);

        if (conditionID == 0) return;
        repository.loadSearchHouses(getApplication(), conditionID, nextPage, lastHouseID)
                .observeForever(result -> onSearchResultLoaded(nextPage, result));
    }

    public void favoriteHouse(long houseID) {
        loading3.setValue(true);
        repository.favoriteHouse(getApplication(), houseID)
                .observeForever(result -> onFavoriteHouseResult(result));
    }

    public void loadSubscribedHouses(long subscribedID, int nextPage, long lastHouseID) {
        // Same id-0 guard as loadSearchHouses, but the result goes to
        // onSubscribedNotificationLoaded, which fills subscribedResult instead of favoriteResult.
        loading3.setValue(nextPage == 0 && subscribedID != 0);
        subscribedEmpty.setValue(subscribedID == 0);
        emptyIdFlag.setValue(subscribedID == 0);

        if (subscribedID == 0) return;
        repository.loadSubscribedHouses(getApplication(), subscribedID, nextPage, lastHouseID)
                .observeForever(result -> onSubscribedNotificationLoaded(nextPage, result));
    }

    public void loadConditionResult(long conditionID) {
        // Unlike the paged loads this leaves loading3 alone, and the result only reaches
        // conditionResult.
        subscribedEmpty.setValue(conditionID == 0);
        emptyIdFlag.setValue(conditionID == 0);

        if (conditionID == 0) return;
        repository.loadConditionResult(getApplication(), conditionID)
                .observeForever(result -> onConditionLoaded(result));
    }

    public void loadHistory() {
        // On success the handler clears every history list and counter rather than adding rows.
        repository.loadHistory(getApplication())
                .observeForever(result -> onHistoryRefreshed(result));
    }

    public void refreshSellHouses() {

        // Success leads to filterOfflineHouses, which works on the list picked by mode, so in mode
        // 8 this refresh filters the history list.
        loadingSellList.setValue(true);

        repository.refreshSellHouses(getApplication())
                .observeForever(result -> onSellDeleted(result));
    }


    public void clearUnreadCount() {
        unreadCount.setValue(-1);
    }


    public void collectHouse(long houseID) {
        loading3.setValue(true);
        repository.collectHouse(getApplication(), houseID)
                .observeForever(result -> onCollectHouseResult(result));
    }

    public void uncollectHouse(long houseID) {
        loading3.setValue(true);
        repository.uncollectHouse(getApplication(), houseID)
                .observeForever(result -> onUncollectHouseResult(result));
    }

    // Result
    private void onSubscribedConditionsLoaded(Pair<SubscribedNotificationResult, ServerError> result) {

        // A null emission is ignored and loading3 stays as it was.
        if (result == null)
            return;

        loading3.setValue(false);

        if (result.first != null) {

            SubscribedNotificationResult data = result.first;

            // getHouse() and getConditions() are dereferenced directly, so a successful result
            // must carry both.
            unreadCount.setValue(data.getHouse().getUnreadCount());

            List<SubscribedNotificationListObject> items = new ArrayList<>();

            // Condition rows get mode 10 and take their id from sid, so removeCondition and
            // clearConditionNotification match on sid.
            for (MainSubscribedConditionResult item : data.getConditions()) {
                SubscribedNotificationListObject now = new SubscribedNotificationListObject();
                now.setLabel(item.getCaption());
                now.setMessage(item.getDescription());
                now.setId(item.getSid());
                now.setRecyclerItemType(R.layout.recyclerview_subscribed_notification_item);
                now.setNotificationCount(item.getUnreadCount());
                now.setMode(10);
                items.add(now);
            }
            conditionList.setValue(items);
            conditionItems.clear();
            conditionItems.addAll(items);
            if (conditionItems.isEmpty()) {
                addStartSubscribeConditionItem();
            }

            // This local list shadows the field of the same name; the field is reached through
            // this.
            List<SubscribedNotificationListObject> communityItems = new ArrayList<>();

            // Without community data the method returns here, leaving communityList and
            // communityItems as before and adding no placeholder.
            if (data.getCommunity() == null || data.getCommunity().getSubscriptions() == null) {
                return;
            }

            for (MainSubscribedConditionResult item : data.getCommunity().getSubscriptions()) {
                SubscribedNotificationListObject now = new SubscribedNotificationListObject();
                now.setLabel(item.getCaption());
                // Community rows take their id from buildingId and carry no message.
                now.setId(item.getBuildingId());
                now.setRecyclerItemType(R.layout.recyclerview_subscribed_notification_item);
                now.setNotificationCount(item.getUnreadCount());
                now.setMode(9);
                communityItems.add(now);
            }

            communityList.setValue(communityItems);
            this.communityItems.clear();
            this.communityItems.addAll(communityItems);
            if (this.communityItems.isEmpty()) {
                addStartSubscribeCommunityItem();
            }

        } else if (result.second != null) {
            // Tag 100 marks failures of this load in errorLiveData; the sell, history and
            // house-list loads use 101, 102 and 103.
            errorLiveData.setValue(new Pair<>(100, result.second));
        }
    }

    private void onSellLoaded(int nextPage, Pair<HousesForSell, ServerError> result) {

        if (result == null)
            return;

        loadingSellList.setValue(false);

        if (result.first != null) {

            // Emptiness is judged from this page's results alone, not from the rows already held.
            sellEmpty.setValue(result.first.getResults().isEmpty());

            // The previous page's loading row is removed before appending, so only the new end of
            // the list can hold one.
            for (Iterator<HouseForSell> it = sellHouses.iterator(); it.hasNext(); ) {
                if (it.next().getRecyclerItemType() == R.layout.view_loading_with_binding) {
                    it.remove();
                }
            }

            // Results are ordered by descending String.compareTo on createTime, within this page
            // only.
            Collections.sort(result.first.getResults(), (a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));

            for (Iterator<HouseForSell> it = result.first.getResults().iterator(); it.hasNext(); ) {
                HouseForSell item = it.next();
                item.setRecyclerItemType(R.layout.recyclerview_subscribed_notification_list_item);
                sellHouses.add(item);
            }

            // Apart from the removed loading row, sellHouses holds only houses, so its size is the
            // count loaded. Example: 10 held plus 10 received against a total of 25 gives 20 < 25
            // and a loading row is added; against a total of 20 none is.
            if (sellHouses.size() < result.first.getTotal()) {
                HouseForSell next = new HouseForSell();
                next.setRecyclerItemType(R.layout.view_loading_with_binding);
                sellHouses.add(next);
            }

            // The working list itself is published, not a copy.
            sellHouseList.setValue(sellHouses);
            housesLiveData.setValue(result.first);
        } else if (result.second != null) {
            // A failed first page marks the list empty; a failed later page leaves the shown rows
            // as they are.
            sellEmpty.setValue(nextPage == 0);
            errorLiveData.setValue(new Pair<>(101, result.second));
        }
    }

    private void onHistoryLoaded(int nextPage, Pair<SubscribedNotificationItemResult, ServerError> result) {

        if (result == null)
            return;

        loadingHistory.setValue(false);

        if (result.first != null) {

            historyEmpty.setValue(result.first.getResults().isEmpty());
            // Only houses are counted here, so the headings added below do not affect the end
            // check.
            loadedCount += result.first.getResults().size();

            for (Iterator<HouseForSell> it = historyHouses.iterator(); it.hasNext(); ) {
                if (it.next().getRecyclerItemType() == R.layout.view_loading_with_binding) {
                    it.remove();
                }
            }

            Collections.sort(result.first.getResults(), (a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));

            for (Iterator<HouseForSell> it = result.first.getResults().iterator(); it.hasNext(); ) {
                HouseForSell item = it.next();
                item.setRecyclerItemType(R.layout.recyclerview_subscribed_notification_list_item);
                // A heading row is inserted whenever createTime differs from the previous house's,
                // and lastCreateTime carries across pages. Example: times A, A, B on page 0 and B,
                // C on page 1 give heading A, h1, h2, heading B, h3, then h4, heading C, h5.
                if (!item.getCreateTime().equals(lastCreateTime)) {
                    lastCreateTime = item.getCreateTime();
                    HouseForSell label = new HouseForSell();
                    label.setDate(TimeFormatter.formatTime(item.getCreateTime()));
                    // The heading keeps the raw createTime so filterOfflineHouses can match it
                    // against the houses left in dateByHouse.
                    label.setCreateTime(item.getCreateTime());
                    label.setRecyclerItemType(R.layout.recyclerview_item_label_with_time);
                    historyHouses.add(label);
                }
                historyHouses.add(item);
                // dateByHouse records each house with its createTime for the heading check in
                // filterOfflineHouses.
                dateByHouse.put(item, item.getCreateTime());
            }

            HouseForSell next = new HouseForSell();
            // Either a loading row or the end label closes the page; the end label gets the
            // subscribed background color and the bottom text.
            if (loadedCount < result.first.getTotal()) {
                next.setRecyclerItemType(R.layout.view_loading_with_binding);
                historyHouses.add(next);
            } else {
                next.setRecyclerItemType(R.layout.recyclerview_item_label_with_binding);
                next.setBottomBackground(getApplication().getResources().getColor(R.color.subscribed_basic_background));
                next.setBottomLabel(getApplication().getString(R.string.subscribed_notification_label_bottom));
                historyHouses.add(next);
            }

            historyResult.setValue(result.first);
            historyHouseList.setValue(historyHouses);
        } else if (result.second != null) {
            // As with the sell list, only a failed first page marks the history empty.
            historyEmpty.setValue(nextPage == 0);
            errorLiveData.setValue(new Pair<>(102, result.second));
        }
    }

    private void onSearchResultLoaded(int nextPage, Pair<SubscribedNotificationItemResult, ServerError> result) {

        if (result == null)
            return;

        loading3.setValue(false);

        if (result.first != null) {

            subscribedEmpty.setValue(result.first.getResults().isEmpty());

            Collections.sort(result.first.getResults(), (a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));

            List<HouseForSell> searchHouses = new ArrayList<>();

            loadedCount += result.first.getResults().size();

            // The raw page of a condition search goes to favoriteResult.
            favoriteResult.setValue(result.first);


            for (Iterator<HouseForSell> it = loadedHouses.iterator(); it.hasNext(); ) {
                if (it.next().getRecyclerItemType() == R.layout.view_loading_with_binding) {
                    it.remove();
                }
            }

            for (Iterator<HouseForSell> it = result.first.getResults().iterator(); it.hasNext(); ) {
                HouseForSell item = it.next();
                item.setRecyclerItemType(R.layout.recyclerview_subscribed_notification_list_item);
                if (!item.getCreateTime().equals(lastCreateTime)) {
                    lastCreateTime = item.getCreateTime();
                    HouseForSell label = new HouseForSell();
                    label.setDate(TimeFormatter.formatTime(item.getCreateTime()));
                    // Unlike the history headings, these headings get no createTime.
                    label.setRecyclerItemType(R.layout.recyclerview_item_label_with_time);
                    searchHouses.add(label);
                }
                searchHouses.add(item);
            }

            if (loadedCount < result.first.getTotal()) {
                HouseForSell next = new HouseForSell();
                next.setRecyclerItemType(R.layout.view_loading_with_binding);
                searchHouses.add(next);
            } else {
                HouseForSell next = new HouseForSell();
                next.setRecyclerItemType(R.layout.recyclerview_item_label_with_binding);
                next.setBottomBackground(getApplication().getResources().getColor(R.color.subscribed_basic_background));
                next.setBottomLabel(getApplication().getString(R.string.subscribed_notification_label_bottom));
                searchHouses.add(next);
            }

            // Rows are built in a separate list and appended, so earlier pages stay in front.
            loadedHouses.addAll(searchHouses);
            subscribedHouseList.setValue(loadedHouses);
        } else if (result.second != null) {
            errorLiveData.setValue(new Pair<>(103, result.second));
            subscribedEmpty.setValue(nextPage == 0);
        }
    }

    private void onHistoryRefreshed(Pair<SubscribedNotificationItemResult, ServerError> result) {

        if (result == null) {
            return;
        }

        if (result.first != null) {
            // Success resets all history state, including the loadedCount and lastCreateTime
            // shared with the search and subscribed handlers, and marks the history empty.
            historyHouses.clear();
            dateByHouse.clear();
            loadedCount = 0;
            lastCreateTime = null;
            historyHouseList.setValue(new ArrayList<>());
            historyEmpty.setValue(true);
        } else if (result.second != null) {
            // Failures here go to SyvaTixErrorHandler rather than errorLiveData.
            new SyvaTixErrorHandler(getApplication(), TAG, true).handled(result.second);
        }
    }

    private void onSubscribedNotificationLoaded(int nextPage, Pair<SubscribedNotificationItemResult, ServerError> result) {

        if (result == null)
            return;

        loading3.setValue(false);

        if (result.first != null) {

            subscribedEmpty.setValue(result.first.getResults().isEmpty());

            // The raw page goes to subscribedResult before the rows are built.
            subscribedResult.setValue(result.first);
            loadedCount += result.first.getResults().size();

            Collections.sort(result.first.getResults(), (a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));

            for (Iterator<HouseForSell> it = loadedHouses.iterator(); it.hasNext(); ) {
                if (it.next().getRecyclerItemType() == R.layout.view_loading_with_binding) {
                    it.remove();
                }
            }

            List<HouseForSell> notificationHouses = new ArrayList<>();

            for (Iterator<HouseForSell> it = result.first.getResults().iterator(); it.hasNext(); ) {
                HouseForSell item = it.next();
                item.setRecyclerItemType(R.layout.recyclerview_subscribed_notification_list_item);
                if (!item.getCreateTime().equals(lastCreateTime)) {
                    lastCreateTime = item.getCreateTime();
                    HouseForSell label = new HouseForSell();
                    label.setDate(TimeFormatter.formatTime(item.getCreateTime()));
                    label.setRecyclerItemType(R.layout.recyclerview_item_label_with_time);
                    notificationHouses.add(label);
                }
                notificationHouses.add(item);
            }

            // One closing row is always appended: a loading row while loadedCount is below the
            // total, otherwise the end label.
            HouseForSell bottomLabel = new HouseForSell();

            if (loadedCount < result.first.getTotal()) {
                bottomLabel.setRecyclerItemType(R.layout.view_loading_with_binding);
            } else {
                bottomLabel.setRecyclerItemType(R.layout.recyclerview_item_label_with_binding);
                bottomLabel.setBottomBackground(getApplication().getResources().getColor(R.color.subscribed_basic_background));
                bottomLabel.setBottomLabel(getApplication().getString(R.string.subscribed_notification_label_bottom));
            }

            notificationHouses.add(bottomLabel);
            loadedHouses.addAll(notificationHouses);
            subscribedHouseList.setValue(loadedHouses);
        } else if (result.second != null) {
            errorLiveData.setValue(new Pair<>(103, result.second));
            subscribedEmpty.setValue(nextPage == 0);
        }
    }

    private void onConditionLoaded(Pair<SubscribedNotificationConditionResult, ServerError> result) {

        if (result == null)
            return;

        // The result is passed through untouched; failures share tag 103 with the house-list
        // loads.
        if (result.first != null) {
            conditionResult.setValue(result.first);
        } else if (result.second != null) {
            errorLiveData.setValue(new Pair<>(103, result.second));
        }
    }

    private void onSellDeleted(Pair<BaseResult, ServerError> result) {

        if (result == null)
            return;

        loadingSellList.setValue(false);

        // After a successful refresh, house rows with webState 0 are dropped from the list chosen by
        // mode.
        if (result.first != null) {
            filterOfflineHouses();
        } else if (result.second != null) {
            new SyvaTixErrorHandler(getApplication(), TAG, true).handled(result.second);
        }
    }

    // mode 7 filters the sell list, mode 8 the history list
    public final void filterOfflineHouses() {

        // Only house rows with webState 0 are dropped; loading rows survive because their item
        // type differs.
        if (mode == 7) {

            String temp = new Gson().toJson(sellHouses);

            List<HouseForSell> searches = new Gson().fromJson(temp, new TypeToken<List<HouseForSell>>() {
            }.getType());

            for (Iterator<HouseForSell> it = searches.iterator(); it.hasNext(); ) {
                HouseForSell now = it.next();
                if (now.getWebState() == 0 && now.getRecyclerItemType() == R.layout.recyclerview_subscribed_notification_list_item) {
                    it.remove();
                }
            }

            sellHouseList.setValue(searches);
            sellHouses.clear();
            sellHouses.addAll(searches);
            sellEmpty.setValue(sellHouses.isEmpty());
        }

        if (mode == 8) {

            String temp = new Gson().toJson(historyHouses);

            List<HouseForSell> history = new Gson().fromJson(temp, new TypeToken<List<HouseForSell>>() {
            }.getType());

            // House rows whose webState is 0 are dropped, and their dates are forgotten before the pass
            // that checks which date headings still have houses.
            for (Iterator<HouseForSell> it = history.iterator(); it.hasNext(); ) {
                HouseForSell now = it.next();
                if (now.getWebState() == 0 && now.getRecyclerItemType() == R.layout.recyclerview_subscribed_notification_list_item) {
                    it.remove();
                    // Matching is by HFID rather than by object, because the rows in history are
                    // Gson copies and not the HouseForSell keys stored in dateByHouse.
                    dateByHouse.keySet().removeIf(house -> house.getHFID() == now.getHFID());
                }
            }

            for (Iterator<HouseForSell> it = history.iterator(); it.hasNext(); ) {
                HouseForSell now = it.next();
                // A row with a non-blank createTime and HFID 0 is treated as a date heading and
                // kept only while some house left in dateByHouse shares that createTime. Example:
                // heading A over h1 and h2, both with webState 0, loses both houses and their
                // keys, so no key has time A and heading A goes too.
                if (StringUtils.isNotBlank(now.getCreateTime()) && now.getHFID() == 0) {
                    boolean shouldDelete = true;
                    for (HouseForSell item : dateByHouse.keySet()) {
                        if (now.getCreateTime().equals(item.getCreateTime())) shouldDelete = false;
                    }
                    if (shouldDelete) {
                        it.remove();
                    }
                }
            }

            // Emptiness counts all remaining rows, so a kept loading or end row leaves
            // historyEmpty false.
            historyHouseList.setValue(history);
            historyHouses.clear();
            historyHouses.addAll(history);
            historyEmpty.setValue(historyHouses.isEmpty());
        }
    }

    private void onCollectHouseResult(Pair<BaseResult, ServerError> result) {

        if (result == null)
            return;

        loading3.setValue(false);

        if (result.first != null) {
            // Both collect and uncollect success post event 201 with no payload and change no
            // list.
            events.setValue(new Pair<>(201, null));
        } else if (result.second != null) {
            new SyvaTixErrorHandler(getApplication(), TAG, true).handled(result.second);
        }
    }

    private void onUncollectHouseResult(Pair<BaseResult, ServerError> result) {

        if (result == null)
            return;

        loading3.setValue(false);

        if (result.first != null) {
            events.setValue(new Pair<>(201, null));
        } else if (result.second != null) {
            new SyvaTixErrorHandler(getApplication(), TAG, true).handled(result.second);
        }
    }

    private void onFavoriteHouseResult(Pair<BaseResult, ServerError> result) {

        loading3.setValue(false);

        // Success replaces the published subscribed rows with a new empty list and marks that list
        // empty.
        if (result.first != null) {
            subscribedHouseList.setValue(new ArrayList<>());
            subscribedEmpty.setValue(true);
        } else if (result.second != null) {
            new SyvaTixErrorHandler(getApplication(), TAG, true).handled(result.second);
        }
    }

    /**
     * Condition counterpart of addStartSubscribeCommunityItem: a single mode 10 row with a zero
     * count and no id set.
     */
    public void addStartSubscribeConditionItem() {
        List<SubscribedNotificationListObject> conditionList = new ArrayList<>();
        SubscribedNotificationListObject addNewItem = new SubscribedNotificationListObject();
        addNewItem.setMode(10);
        addNewItem.setLabel(getApplication().getString(R.string.subscribed_notification_label_start_to_subscribe_condition));
        addNewItem.setNotificationCount(0);
        addNewItem.setRecyclerItemType(R.layout.recyclerview_subscribed_notification_item);
        conditionList.add(addNewItem);
        this.conditionList.setValue(conditionList);
        conditionItems.clear();
        conditionItems.addAll(conditionList);
    }

    public void unfavoriteHouse(long houseID) {
        loading3.setValue(true);
        repository.unfavoriteHouse(getApplication(), houseID)
                .observeForever(result -> onUnfavoriteHouseResult(result));
    }

    private void onUnfavoriteHouseResult(Pair<BaseResult, ServerError> result) {

        if (result == null) {
            return;
        }

        loading3.setValue(false);

        // Same success handling as onFavoriteHouseResult.
        if (result.first != null) {
            subscribedHouseList.setValue(new ArrayList<>());
            subscribedEmpty.setValue(true);
        } else if (result.second != null) {
            new SyvaTixErrorHandler(getApplication(), TAG, true).handled(result.second);
        }
    }

    /**
     * Two HouseForSell rows count as the same item when their HFIDs match; two list objects need
     * equal mode, id and notification count; any other pair, mixed types included, is different.
     * Example: condition rows with id 7 and counts 3 and 0 are different items.
     */
    @Override
    public boolean compareItems(Object o, Object t1) {

        if (o instanceof HouseForSell && t1 instanceof HouseForSell) {

            HouseForSell a = (HouseForSell) o;
            HouseForSell b = (HouseForSell) t1;

            if (a.getHFID() != b.getHFID())
                return false;
        } else if (o instanceof SubscribedNotificationListObject && t1 instanceof SubscribedNotificationListObject) {

            SubscribedNotificationListObject a = (SubscribedNotificationListObject) o;
            SubscribedNotificationListObject b = (SubscribedNotificationListObject) t1;

            if (a.getMode() != b.getMode())
                return false;

            if (a.getId() != b.getId())
                return false;

            if (a.getNotificationCount() != b.getNotificationCount())
                return false;

            return true;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Contents match for HouseForSell rows with equal HFID and for list objects with equal mode,
     * whatever their id or count; any other pair never matches.
     */
    @Override
    public boolean compareContents(Object o, Object t1) {

        if (o instanceof HouseForSell && t1 instanceof HouseForSell) {

            HouseForSell a = (HouseForSell) o;
            HouseForSell b = (HouseForSell) t1;

            if (a.getHFID() != b.getHFID())
                return false;
        } else if (o instanceof SubscribedNotificationListObject && t1 instanceof SubscribedNotificationListObject) {

            SubscribedNotificationListObject a = (SubscribedNotificationListObject) o;
            SubscribedNotificationListObject b = (SubscribedNotificationListObject) t1;

            if (a.getMode() != b.getMode())
                return false;
        } else {
            return false;
        }

        return true;
    }
}
