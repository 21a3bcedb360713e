/*
 * Turns repository searches into list rows: searchHouses and searchCommunities each observe one
 * repository result, wrap every result in a SearchCommonObject row and publish the rows through
 * searchItems, appending to the current rows unless a first page starts the list afresh. A first
 * house page also triggers loadRecommendations, whose two lookups fill the recommendation lists
 * and decide the low-price flag. Failures go to errorEvent as code 101 with the repository's
 * error. The subscribe methods toggle a subscription and write the new state back into the object
 * passed in.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.community.CommunitySearchCriteriaObject;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results for the list and the map: runs house and community searches through
 * HouseSearchRepository, keeps the rows shown (SearchCommonObject), the ids already visited, the
 * subscription results and the recommendation rows, and passes row taps on as events.
 */
public class BindingViewModel extends BaseViewModel {

    /** A first page with more rows than this gets the top-rank header; more than 14, low price. */
    public static final int TOP_RANK_MIN_ROWS = 4;
    public static final int LOW_PRICE_MIN_ROWS = 14;

    /**
     * One shared repository instance from getInstance, used by every search and subscription call
     * below.
     */
    public final HouseSearchRepository repository = HouseSearchRepository.getInstance();

    public final MutableLiveData<HousesForSell> housesResult = new MutableLiveData<>();
    public final MutableLiveData<CommunitySearchCriteriaObject> communitiesResult = new MutableLiveData<>();
    public final MutableLiveData<CommunityIdResult> communitySubscribeResult = new MutableLiveData<>();
    public final MutableLiveData<PriceCutCreateResult> priceCutResult = new MutableLiveData<>();
    public final SingleLiveEvent<Pair<Integer, Object>> errorEvent = new SingleLiveEvent<>();
    public final MutableLiveData<List<SearchCommonObject>> searchItems = new MutableLiveData<>();
    /**
     * Starts as an empty list, so readers of getFavoriteIds get a non-null value before
     * updateIdList is first called.
     */
    public final MutableLiveData<List<Long>> favoriteIds = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Boolean> showTopRank = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showLowPriceRecommend = new MutableLiveData<>(false);
    public final MutableLiveData<String> itemTotalLabel = new MutableLiveData<>("");

    /**
     * Replaced wholesale by loadRecommendations when the low-price lookup succeeds; left as it was
     * when it fails.
     */
    public List<HouseForSell> lowPriceItems = new ArrayList<>();
    /** The tab searched; the discount tab (1) sends the repository's discount form, as its map does. */
    public int searchMode;
    public List<HouseForSell> guessYouLikeItems = new ArrayList<>();

    public BindingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Houses match by HFID and communities by id, so a row reloaded with new data counts as the
     * same item; a house row against a community row, or any other objects, match only when they
     * are the same reference.
     */
    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        if (oldItem instanceof SearchCommonObject && newItem instanceof SearchCommonObject) {
            SearchCommonObject a = (SearchCommonObject) oldItem;
            SearchCommonObject b = (SearchCommonObject) newItem;
            if (a.getHouse() != null && b.getHouse() != null) {
                return a.getHouse().getHFID() == b.getHouse().getHFID();
            }
            if (a.getCommunity() != null && b.getCommunity() != null) {
                return a.getCommunity().getId() == b.getCommunity().getId();
            }
        }
        return oldItem == newItem;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        // Content equality is left to equals; together with compareItems, a re-fetched house with
        // the same HFID but a changed field is reported as a change rather than a removal and an
        // insertion.
        return oldItem.equals(newItem);
    }

    public LiveData<HousesForSell> getHousesResult() {
        return housesResult;
    }

    public LiveData<CommunitySearchCriteriaObject> getCommunitiesResult() {
        return communitiesResult;
    }

    public LiveData<CommunityIdResult> getCommunitySubscribeResult() {
        return communitySubscribeResult;
    }

    public LiveData<PriceCutCreateResult> getPriceCutResult() {
        return priceCutResult;
    }

    /** Errors as (code, payload): 101 with the ServerError of a failed call. */
    public LiveData<Pair<Integer, Object>> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<List<SearchCommonObject>> getSearchItems() {
        return searchItems;
    }

    public void setSearchItems(List<SearchCommonObject> items) {
        searchItems.setValue(items);
    }

    /**
     * Clearing the rows also hides both headers, so a later search does not show flags left from
     * the previous result.
     */
    public void clearSearchItems() {
        searchItems.setValue(null);
        showTopRank.setValue(false);
        showLowPriceRecommend.setValue(false);
    }

    /** Ids of the houses or communities already opened. */
    public LiveData<List<Long>> getFavoriteIds() {
        return favoriteIds;
    }

    /**
     * Replaces the whole list; observers receive the list passed in, not a copy.
     */
    public void updateIdList(List<Long> ids) {
        favoriteIds.setValue(ids);
    }

    public LiveData<Boolean> getShowTopRank() {
        return showTopRank;
    }

    public LiveData<Boolean> getShowLowPriceRecommend() {
        return showLowPriceRecommend;
    }

    /** The count label of the map's result sheet. */
    public MutableLiveData<String> getItemTotalLabel() {
        return itemTotalLabel;
    }

    public List<HouseForSell> getGuessYouLikeItems() {
        return guessYouLikeItems;
    }

    /**
     * Searches a page of houses and appends them to the rows. A first page also loads the
     * low-price and guess-you-like recommendations for the search's city and area.
     */
    public void searchHouses(final SearchParams params, int start, int count, int sortOrder, final boolean firstPage) {
        // loading is set before the call and cleared first thing in the callback, on success and
        // on error alike.
        loading.setValue(true);
        observeOnce(repository.searchHouses(getApplication(), params, start, count, sortOrder, searchMode == 1),
                result -> {
                    loading.setValue(false);
                    // A missing body counts as failure even when no error is given, in which case
                    // the event's payload is null.
                    if (result.second != null || result.first == null) {
                        errorEvent.setValue(new Pair<>(101, result.second));
                        return;
                    }
                    HousesForSell houses = result.first;
                    // Later pages copy the current rows into a new list before appending, so the
                    // list already published is not changed in place and observers receive a new
                    // object.
                    List<SearchCommonObject> rows = firstPage || searchItems.getValue() == null
                            ? new ArrayList<>() : new ArrayList<>(searchItems.getValue());
                    for (HouseForSell house : houses.getResults()) {
                        SearchCommonObject row = new SearchCommonObject();
                        row.setHouse(house);
                        row.setMode(0);
                        row.setRecyclerItemType(R.layout.recyclerview_search_house_item);
                        rows.add(row);
                    }
                    // Rows are published before housesResult, so an observer of the raw result
                    // already finds the new rows in searchItems.
                    searchItems.setValue(rows);
                    housesResult.setValue(houses);
                    if (firstPage) {
                        // The header check counts all rows of the first page: 5 rows gives 5 > 4
                        // and shows it, 4 rows hides it.
                        showTopRank.setValue(rows.size() > TOP_RANK_MIN_ROWS);
                        // The first page's row count is passed on so the low-price decision can be
                        // made when that lookup returns.
                        loadRecommendations(params, rows.size());
                    }
                });
    }

    public void loadRecommendations(SearchParams params, final int rowCount) {
        // Only the first selected area id is sent, as a string; a null or empty area list sends an
        // empty string instead.
        String areaId = params.getAreaIDs() == null || params.getAreaIDs().isEmpty()
                ? "" : String.valueOf(params.getAreaIDs().get(0));
        // Both lookups ask for 25 rows from position 0 and are observed independently, so they may
        // finish in either order.
        observeOnce(repository.fetchGuessYouLikeList(getApplication(), 0, 25, params.getCityID(), areaId),
                result -> {
                    // A failed lookup keeps the previous list and reports no error.
                    if (result.first != null) {
                        guessYouLikeItems = result.first.getResults();
                    }
                });
        observeOnce(repository.fetchLowPriceRecommend(getApplication(), 0, 25, params.getCityID(), areaId),
                result -> {
                    if (result.first != null) {
                        lowPriceItems = result.first.getResults();
                        // Shown only when there are low-price rows and the first page had more
                        // than 14 rows: 15 rows with 3 recommendations shows it, 14 rows hides it.
                        showLowPriceRecommend.setValue(!lowPriceItems.isEmpty() && rowCount > LOW_PRICE_MIN_ROWS);
                    }
                });
    }

    /** Searches a page of communities and appends them to the rows. */
    public void searchCommunities(SearchParams params, final int start, int count, int sortOrder) {
        loading.setValue(true);
        observeOnce(repository.searchCommunities(getApplication(), params, start, count, sortOrder),
                result -> {
                    loading.setValue(false);
                    if (result.second != null || result.first == null) {
                        errorEvent.setValue(new Pair<>(101, result.second));
                        return;
                    }
                    CommunitySearchCriteriaObject communities = result.first;
                    // Here a first page is recognised by start being 0, not by a flag as in
                    // searchHouses.
                    List<SearchCommonObject> rows = start == 0 || searchItems.getValue() == null
                            ? new ArrayList<>() : new ArrayList<>(searchItems.getValue());
                    Gson gson = new Gson();
                    for (CommunitySearchResult community : communities.getResults()) {
                        // SearchCommonObject has no community setter; it is read as the server
                        // sends it.
                        JsonObject json = new JsonObject();
                        // Each community is turned into a JSON tree under the key Community and
                        // parsed back, so the row's community comes from Gson's mapping of that
                        // key onto SearchCommonObject.
                        json.add("Community", gson.toJsonTree(community));
                        SearchCommonObject row = gson.fromJson(json, SearchCommonObject.class);
                        row.setMode(2);
                        row.setRecyclerItemType(R.layout.recyclerview_search_community_item);
                        rows.add(row);
                    }
                    searchItems.setValue(rows);
                    communitiesResult.setValue(communities);
                });
    }

    public void subscribeCommunity(final CommunitySearchResult community) {
        observeOnce(repository.toggleCommunitySubscription(getApplication(), community), result -> {
            if (result.first != null) {
                // The passed-in community is updated in place, 1 for subscribed and 0 for not, so
                // a row holding the same object shows the new state without new rows being
                // published.
                community.setSubscribed(result.first.isSubscribed() ? 1 : 0);
                communitySubscribeResult.setValue(result.first);
            } else {
                errorEvent.setValue(new Pair<>(101, result.second));
            }
        });
    }

    public void subscribeHouse(final HouseForSell house) {
        observeOnce(repository.togglePriceCutSubscription(getApplication(), house), result -> {
            if (result.first != null) {
                // Same pattern for a house's price-cut subscription; the error branch runs
                // whenever no result body comes back.
                house.setSubscribed(result.first.isHasSubscribed() ? 1 : 0);
                priceCutResult.setValue(result.first);
            } else {
                errorEvent.setValue(new Pair<>(101, result.second));
            }
        });
    }
}
