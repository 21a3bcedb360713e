/*
 * Keeps the on-sale list of one community, fed page by page from RemoteRepository. A start of 0
 * resets the list and bumps a generation counter, so replies to requests made before the reset are
 * dropped. Each accepted page is tagged with its row layout, appended to the shared list and
 * republished. A tap on a house becomes a detail click event. The item comparisons match houses by
 * HFID for list diffing.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.community.CommunityOnSaleResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a community's houses on sale. Each loaded page is appended to the shown list, and a tap
 * on a house is posted as (0, house) to the detail click event.
 */
public class CommunityOnSaleViewModel extends BaseViewModel implements HouseItemPresenter {

    /**
     * The on-sale count the community detail reported when this list was opened.
     */
    public int onSaleCount;
    /**
     * Reassigned on every fresh start, so a list already handed to observers is not mutated by
     * pages that belong to the next list.
     */
    public List<HouseForSell> houses = new ArrayList<>();
    public MutableLiveData<List<HouseForSell>> housesLive = new MutableLiveData<>();
    public MutableLiveData<CommunityOnSaleResult> onSaleResult = new MutableLiveData<>();
    public SingleLiveEvent<Pair<Integer, HouseForSell>> detailClickEvent = new SingleLiveEvent<>();
    public RemoteRepository repository = new RemoteRepository();
    /**
     * Counts the fresh starts. Each request remembers the value it was made with, and its reply is
     * applied only while that value is still current.
     */
    private int listGeneration;

    public CommunityOnSaleViewModel(@NonNull Application application, int onSaleCount) {
        super(application);
        this.onSaleCount = onSaleCount;
    }

    public MutableLiveData<CommunityOnSaleResult> getOnSaleResult() {
        return onSaleResult;
    }

    public SingleLiveEvent<Pair<Integer, HouseForSell>> getDetailClickEvent() {
        return detailClickEvent;
    }

    public MutableLiveData<List<HouseForSell>> getHouses() {
        return housesLive;
    }

    /**
     * A start of 0 begins a fresh list; later starts append the page to the houses already shown.
     */
    public void loadOnSaleList(long communityId, int start, int count) {
        if (start == 0) {
            // Example: start 0 (generation 1), then start 20 (generation 1), then start 0 again
            // (generation 2); if the reply for start 20 arrives late, it is ignored.
            listGeneration++;
            houses = new ArrayList<>();
            housesLive.setValue(houses);
        }
        final int generation = listGeneration;
        loading.setValue(true);
        // Each call observes a new LiveData forever. Two page requests in the same generation both
        // append, in the order their replies arrive.
        repository.fetchCommunityOnSale(getApplication(), communityId, start, count).observeForever(r -> {
            if (generation == listGeneration) {
                onOnSaleLoaded(r);
            }
        });
    }

    private void onOnSaleLoaded(Pair<CommunityOnSaleResult, ServerError> result) {
        if (result == null) {
            // A null value is skipped entirely, and loading stays true.
            return;
        }
        loading.setValue(false);
        if (result.first != null) {
            if (result.first.getResult() != null) {
                for (HouseForSell house : result.first.getResult()) {
                    // The layout tag lets the adapter pick the on-sale row view for these items.
                    house.setRecyclerItemType(R.layout.recyclerview_community_on_sale_item);
                }
                houses.addAll(result.first.getResult());
            } else {
                // Observers of onSaleResult then get an empty list instead of null when the server
                // sends none.
                result.first.setResult(new ArrayList<>());
            }
            // The same list object is set again, so the list observers see the appended rows.
            housesLive.setValue(houses);
            onSaleResult.setValue(result.first);
        } else {
            new SyvaTixErrorHandler(getApplication(), null, true).handled(result.second);
        }
    }

    @Override
    public void onHouseClick(HouseForSell house) {
        // The 0 is the fixed first element of the pair for every tap from this list.
        detailClickEvent.setValue(new Pair<>(0, house));
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        if (oldItem instanceof HouseForSell && newItem instanceof HouseForSell) {
            // Houses count as the same item only when their HFIDs are equal; any other pair of
            // types never matches.
            return ((HouseForSell) oldItem).getHFID() == ((HouseForSell) newItem).getHFID();
        }
        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        // Contents count as equal whenever the ids match, so a changed house that keeps its HFID
        // is not redrawn.
        return compareItems(oldItem, newItem);
    }
}
