/*
 * Holds rows for a list of houses for sale and toggles the price-cut subscription for one house.
 * loadHouses wraps each HouseForSell in a SearchCommonObject row and publishes the list through
 * searchResults, raising the loading flag while it runs. requestPriceCut asks the repository to
 * toggle the subscription. When the result arrives, a deep copy of the list is published with the
 * matching house's subscribed flag updated, so observers receive a new list instance.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;

import java.util.ArrayList;
import java.util.List;

public class PriceCutViewModel extends BaseViewModel {
    public final HouseSearchRepository repository;
    public List<SearchCommonObject> houses;

    public MutableLiveData<Integer> viewType;
    public MutableLiveData<Boolean> loading4;
    public MutableLiveData<List<SearchCommonObject>> searchResults;
    public SingleLiveEvent<PriceCutCreateResult> priceCutResult;

    public PriceCutViewModel(@NonNull Application application, int type) {
        super(application);
        this.repository = HouseSearchRepository.getInstance();
        this.houses = new ArrayList<>();
        this.viewType = new MutableLiveData<>();
        this.loading4 = new MutableLiveData<>();
        this.searchResults = new MutableLiveData<>();
        this.priceCutResult = new SingleLiveEvent<>();
        // The initial view type comes from the constructor argument.
        this.viewType.setValue(type);
    }

    public void loadHouses(List<HouseForSell> houses) {
        loading4.setValue(true);
        // Rows are appended to this.houses, so a second call keeps the earlier rows. searchResults
        // receives the same list instance each time.
        for (HouseForSell house : houses) {
            SearchCommonObject common = new SearchCommonObject();
            common.setVisited(false);
            common.setRecyclerItemType(R.layout.recyclerview_recommend_view_item);
            common.setHouse(house);
            this.houses.add(common);
        }
        // MutableLiveData.setValue must be called on the main thread, so loadHouses has to run
        // there.
        searchResults.setValue(this.houses);
        loading4.setValue(false);
    }

    public SingleLiveEvent<PriceCutCreateResult> getPriceCutResult() {
        return priceCutResult;
    }

    @Override
    public boolean compareItems(Object before, Object after) {
        return false;
    }

    @Override
    public boolean compareContents(Object before, Object after) {
        return false;
    }

    public MutableLiveData<List<SearchCommonObject>> getSearchResults() {
        return searchResults;
    }

    public MutableLiveData<Boolean> getLoading3() {
        return loading4;
    }

    private void onPriceCutCreated(Pair<PriceCutCreateResult, ?> result) {
        // A missing result, or a result with no first element, changes nothing.
        if (result == null || result.first == null) {
            return;
        }

        // Deep Copy
        String json = new Gson().toJson(houses);
        List<SearchCommonObject> copiedClone = new Gson().fromJson(json, new HouseListTypeToken(this).getType());


        for (SearchCommonObject house : copiedClone) {
            if (house.getHouse() == null) {
                continue;
            }
            HouseForSell subscribed = house.getHouse();
            // The process id is parsed as a long and compared with HFID; a non-numeric id throws
            // NumberFormatException. Only the first match is updated. Example: a processId of "42"
            // with isHasSubscribed true sets subscribed to 1 on the house whose HFID is 42.
            if (subscribed.getHFID() == Long.parseLong(result.first.getProcessId())) {
                subscribed.setSubscribed((result.first.isHasSubscribed()) ? 1 : 0);
                break;
            }
        }
        searchResults.setValue(copiedClone);
        priceCutResult.setValue(result.first);

        // The working list is refilled in place from the copy, so the next change starts from the
        // updated rows.
        this.houses.clear();
        this.houses.addAll(copiedClone);
    }

    // 訂閱/取消訂閱 降價通知
    public void requestPriceCut(HouseForSell house) {
        observeOnce(repository.togglePriceCutSubscription(getApplication(), house), this::onPriceCutCreated);
    }

}
