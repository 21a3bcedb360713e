/*
 * Drives a screen that lists sale deals for each doorplate of one community. Control runs
 * loadAddresses, onAddressesLoaded, loadDoorplates, onDoorplatesLoaded, loadDeals and then
 * loadDealsFor, each step starting the next, and results reach the UI through the MutableLiveData
 * fields. Deals are cached per doorplate number as Gson JSON and decoded afresh on each request.
 * Filter clicks edit copies of the address and doorplate filter lists; confirmDoorplates commits
 * the doorplate choice into selectedFilters, and applyFilters restores doorplateFilters from that
 * snapshot. canSubmit lets only one favorite request run at a time.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.NeighbourhoodFilterItem;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateAddressResult;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealResult;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDeals;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommunityDoorplateViewModel extends BaseViewModel {

    /**
     * Stays -1 unless the saved state supplies BUNDLE_PARAMETER_COMMUNITY_ID; every repository
     * call sends it.
     */
    public long communityId = -1;
    /**
     * Label of the address whose doorplates are shown; onFilterClick compares against it to skip
     * reloading that same address.
     */
    public String selectedAddress = "";

    /**
     * Cleared when a favorite request starts and set again only when its callback gets a non-null
     * pair, so repeat taps are dropped in between.
     */
    public boolean canSubmit = true;

    /**
     * Confirmed doorplate numbers; loadDoorplates and confirmDoorplates replace this with a new
     * list rather than clearing it.
     */
    public List<String> doorplateNos = new ArrayList<>();
    public List<CommunityDoorplateDeals> dealList = new ArrayList<>();
    public List<NeighbourhoodFilterItem> addressFilters = new ArrayList<>();
    public List<NeighbourhoodFilterItem> doorplateFilters = new ArrayList<>();
    /**
     * Snapshot of doorplateFilters taken after doorplates load and on each confirm; applyFilters
     * copies it back.
     */
    public List<NeighbourhoodFilterItem> selectedFilters = new ArrayList<>();

    /**
     * Maps each doorplate number to the JSON of its deal list, in server order; a repeated number
     * keeps only the last JSON.
     */
    public LinkedHashMap<String, String> dealsByDoorplate = new LinkedHashMap<>();

    public MutableLiveData<String> captionLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CommunityDoorplateDeals>> dealsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> doorplateNosLiveData = new MutableLiveData<>();
    public MutableLiveData<List<NeighbourhoodFilterItem>> filterItemsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> multipleAddressLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitSuccessLiveData = new MutableLiveData<>();
    public MutableLiveData<String> selectedAddressLiveData = new MutableLiveData<>();

    public CommunityRepository repository;

    public CommunityDoorplateViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application);

        repository = new CommunityRepository();

        if (savedStateHandle != null) {

            // The id is read only when the key is present, so a missing key leaves -1.
            if (savedStateHandle.get("BUNDLE_PARAMETER_COMMUNITY_ID") != null)
                communityId = savedStateHandle.get("BUNDLE_PARAMETER_COMMUNITY_ID");

            // The caption field is replaced by the handle's own live data for that key, so its
            // value comes from the saved state and is stored there.
            captionLiveData = savedStateHandle.getLiveData("BUNDLE_PARAMETER_COMMUNITY_CAPTION");
        }

        // Starts the load chain at once, which is why communityId must be set above first.
        loadAddresses();
    }

    public MutableLiveData<String> getSelectedAddressLiveData() {
        return selectedAddressLiveData;
    }

    public MutableLiveData<String> getCaptionLiveData() {
        return captionLiveData;
    }

    public long getCommunityId() {
        return communityId;
    }

    public MutableLiveData<Boolean> getSubmitSuccessLiveData() {
        return submitSuccessLiveData;
    }

    public MutableLiveData<List<CommunityDoorplateDeals>> getDealsLiveData() {
        return dealsLiveData;
    }

    public MutableLiveData<List<NeighbourhoodFilterItem>> getFilterItemsLiveData() {
        return filterItemsLiveData;
    }

    public MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    public MutableLiveData<Boolean> getMultipleAddressLiveData() {
        return multipleAddressLiveData;
    }

    public MutableLiveData<List<String>> getDoorplateNosLiveData() {
        return doorplateNosLiveData;
    }

    private void onAddressesLoaded(Pair<CommunityDoorplateAddressResult, ServerError> pair) {

        // A null pair is ignored; a null result ends loading and shows the empty state.
        if (null == pair) return;

        if (null == pair.first) {
            loading.setValue(false);
            emptyLiveData.setValue(true);
            return;
        }

        // Each result is appended to addressFilters, and only index 0 is selected, matching the
        // address chosen below.
        for (int i = 0; null != pair.first.getResults() && i < pair.first.getResults().size(); i++) {
            NeighbourhoodFilterItem addressFilter = new NeighbourhoodFilterItem();
            addressFilter.setRecyclerItemType(R.layout.recyclerview_neighbourhood_address_filter);
            addressFilter.setLabel(pair.first.getResults().get(i).getAddress());
            addressFilter.setSelected(i == 0);
            addressFilters.add(addressFilter);
        }

        // A missing or empty list shows the empty state and stops; otherwise loading stays on
        // until the doorplates arrive.
        if (null == pair.first.getResults() || pair.first.getResults().isEmpty()) {
            emptyLiveData.setValue(true);
            loading.setValue(false);
            return;
        }

        // True only when there are two or more addresses.
        multipleAddressLiveData.setValue(pair.first.getResults().size() > 1);

        selectedAddress = pair.first.getResults().get(0).getAddress();
        selectedAddressLiveData.setValue(pair.first.getResults().get(0).getAddress());
        loadDoorplates(pair.first.getResults().get(0).getAddress());
    }

    private void onDoorplatesLoaded(Pair<CommunityDoorplateDealResult, ServerError> pair) {

        if (null == pair) return;

        // Any non-null pair ends loading; a null result then returns without showing the empty
        // state.
        loading.setValue(false);

        if (null == pair.first) {
            return;
        }

        if (null == pair.first.getResults() || pair.first.getResults().isEmpty()) {
            emptyLiveData.setValue(true);
            return;
        }

        // Each doorplate adds its number, a filter item that starts selected, and its deals, which
        // are tagged with the price item layout before being stored as JSON.
        for (CommunityDoorplateResult doorplateResult : pair.first.getResults()) {

            doorplateNos.add(doorplateResult.getNo());

            NeighbourhoodFilterItem doorplateFilter = new NeighbourhoodFilterItem();
            doorplateFilter.setRecyclerItemType(R.layout.recyclerview_neighbourhood_doorplate_filter);
            doorplateFilter.setLabel(doorplateResult.getNo());
            doorplateFilter.setSelected(true);

            doorplateFilters.add(doorplateFilter);

            for (CommunityDoorplateDeals deals : doorplateResult.getDealCases()) {
                deals.setRecyclerItemType(R.layout.recyclerview_neighbourhood_price_item);
            }

            // Because JSON is stored, each later decode builds new deal objects, so lists handed
            // to observers share no instances with the cache.
            String dealString = new Gson().toJson(doorplateResult.getDealCases());
            dealsByDoorplate.put(doorplateResult.getNo(), dealString);
        }

        // Every doorplate starts selected, so the snapshot equals the full filter list.
        selectedFilters.clear();
        selectedFilters.addAll(doorplateFilters);

        doorplateNosLiveData.setValue(doorplateNos);
        // The first doorplate's deals are shown; the list cannot be empty here because of the
        // check above.
        loadDeals(doorplateNos.get(0));
    }

    /**
     * Publishes an empty list, then decodes the doorplate's deals 100 ms later, so observers see
     * the old deals cleared before the new ones arrive. The no-argument Handler binds to the
     * calling thread's Looper, so this must run on a Looper thread such as the main thread.
     */
    public void loadDeals(String doorplate) {

        dealList = new ArrayList<>();
        dealsLiveData.setValue(new ArrayList<>());

        new Handler().postDelayed(() -> loadDealsFor(doorplate), 100);
    }

    private void loadDealsFor(String doorplate) {

        // Only the entry whose key equals doorplate is decoded; an unknown doorplate or blank JSON
        // publishes nothing, which leaves the empty list from loadDeals.
        for (Object key : dealsByDoorplate.keySet()) {

            if (!dealsByDoorplate.containsKey((String) key) || !key.equals(doorplate))
                continue;

            String dealJson = dealsByDoorplate.get(key);

            if (StringUtils.isNotBlank(dealJson)) {

                // The token subclass gives Gson the full List<CommunityDoorplateDeals> type, so it
                // builds deal objects rather than maps.
                Type dealListType = new DealListTypeToken(this).getType();
                List<CommunityDoorplateDeals> listWithAddress = new Gson().fromJson(dealJson, dealListType);

                dealsLiveData.setValue(listWithAddress);
                dealList.addAll(listWithAddress);
            }
        }
    }

    /**
     * Publishes an empty list before the chosen one: 10013 gives addressFilters, 10014 gives
     * doorplateFilters, and any other type leaves the empty list. The field lists themselves are
     * published, not copies.
     */
    public void filterByType(int type) {

        filterItemsLiveData.setValue(new ArrayList<>());

        switch (type) {

            case 10013:
                filterItemsLiveData.setValue(addressFilters);
                break;

            case 10014:
                filterItemsLiveData.setValue(doorplateFilters);
                break;

            default:
                break;
        }
    }

    public void toggleFavorite(boolean toRemove) {

        if (!canSubmit)
            return;

        canSubmit = false;

        // Both the add and the remove request send communityId wrapped in this object.
        CommunityIdObject viewObject = new CommunityIdObject();
        viewObject.setId(communityId);

        if (toRemove) {
            repository.removeFavorite(getApplication(), viewObject)
                    .observeForever(this::onRemoveFavoriteResult);
        } else
            repository.addFavorite(getApplication(), viewObject)
                    .observeForever(this::onAddFavoriteResult);
    }

    /**
     * On failure only the server error message is shown; on success submitSuccessLiveData becomes
     * true, the returned process id is tracked and the server's message is shown.
     */
    private void onAddFavoriteResult(Pair<CommunityIdResult, ServerError> pair) {

        if (pair == null)
            return;

        canSubmit = true;

        if (null == pair.first) {

            if (pair.second != null) {
                Toast.makeText(getApplication(), pair.second.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }

            return;
        }

        submitSuccessLiveData.setValue(true);
        TaskManager.getInstance().track(pair.first.getProcessId());
        Toast.makeText(getApplication(), pair.first.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Same steps as onAddFavoriteResult, except success publishes false instead of true.
     */
    private void onRemoveFavoriteResult(Pair<CommunityIdResult, ServerError> pair) {

        if (pair == null)
            return;

        canSubmit = true;

        if (null == pair.first) {

            if (pair.second != null)
                Toast.makeText(getApplication(), pair.second.getError().getMessage(), Toast.LENGTH_SHORT).show();

            return;
        }

        submitSuccessLiveData.setValue(false);
        TaskManager.getInstance().track(pair.first.getProcessId());
        Toast.makeText(getApplication(), pair.first.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {

        if (oldItem instanceof CommunityDoorplateDeals && newItem instanceof CommunityDoorplateDeals) {

            CommunityDoorplateDeals oldDeal = (CommunityDoorplateDeals) oldItem;
            CommunityDoorplateDeals newDeal = (CommunityDoorplateDeals) newItem;

            return oldDeal.getSid() == newDeal.getSid()
                    && oldDeal.getFloor().equals(newDeal.getFloor());
        }

        if (oldItem instanceof NeighbourhoodFilterItem && newItem instanceof NeighbourhoodFilterItem) {
            NeighbourhoodFilterItem oldFilter = (NeighbourhoodFilterItem) oldItem;
            NeighbourhoodFilterItem newFilter = (NeighbourhoodFilterItem) newItem;

            return oldFilter.getLabel().equals(newFilter.getLabel())
                    && oldFilter.isSelected() == newFilter.isSelected();
        }

        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {

        if (oldItem instanceof CommunityDoorplateDeals && newItem instanceof CommunityDoorplateDeals) {

            CommunityDoorplateDeals oldDeal = (CommunityDoorplateDeals) oldItem;
            CommunityDoorplateDeals newDeal = (CommunityDoorplateDeals) newItem;

            return oldDeal.getSid() == newDeal.getSid();
        }

        if (oldItem instanceof NeighbourhoodFilterItem && newItem instanceof NeighbourhoodFilterItem) {
            NeighbourhoodFilterItem oldFilter = (NeighbourhoodFilterItem) oldItem;
            NeighbourhoodFilterItem newFilter = (NeighbourhoodFilterItem) newItem;

            return oldFilter.getLabel().equals(newFilter.getLabel());
        }

        return false;
    }

    public final void loadAddresses() {
        // loading stays true until onAddressesLoaded ends it or hands off to loadDoorplates.
        loading.setValue(true);
        repository.getAddresses(getApplication(), communityId)
                .observeForever(this::onAddressesLoaded);
    }

    public final void loadDoorplates(String address) {
        // Publishes an empty doorplate list and clears doorplateFilters before the request, so the
        // previous address's doorplates are gone while the new ones load.
        loading.setValue(true);
        doorplateNos = new ArrayList<>();
        doorplateNosLiveData.setValue(doorplateNos);
        doorplateFilters.clear();
        repository.getDeals(getApplication(), communityId, address)
                .observeForever(this::onDoorplatesLoaded);
    }

    public void onFilterClick(NeighbourhoodFilterItem filterItem) {

        // The item's layout type tells address filters from doorplate filters; items of any other
        // type are ignored.
        switch (filterItem.getRecyclerItemType()) {

            case R.layout.recyclerview_neighbourhood_address_filter:

                // Clicking the address already shown only posts event 10015.
                if (!selectedAddress.equals(filterItem.getLabel())) {

                    selectedAddress = filterItem.getLabel();

                    // The Gson round trip makes new filter objects, so the published list differs
                    // from the one observers hold. For example, with A selected and B not,
                    // clicking B publishes copies with A false and B true.
                    String addressFiltersString = new Gson().toJson(addressFilters);
                    List<NeighbourhoodFilterItem> filters = new Gson()
                            .fromJson(addressFiltersString, new TypeToken<List<NeighbourhoodFilterItem>>() {}.getType());

                    for (NeighbourhoodFilterItem filter : filters) {
                        filter.setSelected(filter.getLabel().equals(filterItem.getLabel()));
                    }

                    filterItemsLiveData.setValue(filters);

                    addressFilters.clear();
                    addressFilters.addAll(filters);

                    selectedAddressLiveData.setValue(filterItem.getLabel());

                    // The old address's deals are cleared before the doorplates of the new one
                    // load.
                    dealList = new ArrayList<>();
                    dealsLiveData.setValue(new ArrayList<>());

                    loadDoorplates(filterItem.getLabel());
                }

                events.setValue(new Pair<>(10015, null));

                break;

            case R.layout.recyclerview_neighbourhood_doorplate_filter:

                // Copies the filters, then flips only the first copy whose label matches, to the
                // opposite of the clicked item's state; no event is posted here.
                String payload = new Gson().toJson(doorplateFilters);
                List<NeighbourhoodFilterItem> allFilters = new Gson()
                        .fromJson(payload, new TypeToken<List<NeighbourhoodFilterItem>>() {}.getType());

                for (NeighbourhoodFilterItem filter : allFilters) {

                    if (!filter.getLabel().equals(filterItem.getLabel()))
                        continue;

                    filter.setSelected(!filterItem.isSelected());
                    break;
                }

                filterItemsLiveData.setValue(allFilters);

                doorplateFilters.clear();
                doorplateFilters.addAll(allFilters);

                break;

            default:
                break;
        }
    }

    /**
     * Drops doorplate toggles made since the last confirm by rebuilding doorplateFilters from
     * copies of selectedFilters, then publishes them and posts event 10015.
     */
    public void applyFilters() {

        String payload = new Gson().toJson(selectedFilters);
        List<NeighbourhoodFilterItem> allFilters = new Gson()
                .fromJson(payload, new TypeToken<List<NeighbourhoodFilterItem>>() {}.getType());

        filterItemsLiveData.setValue(allFilters);

        doorplateFilters.clear();
        doorplateFilters.addAll(allFilters);

        events.setValue(new Pair<>(10015, null));
    }

    public void confirmDoorplates() {

        // doorplateNos is reset before the emptiness check, so an empty selection leaves it empty;
        // the JSON round trip of that empty list yields a separate empty list to collect into.
        doorplateNos = new ArrayList<>();
        String payload = new Gson().toJson(doorplateNos);
        List<String> filterDoorplates = new Gson().fromJson(payload, new TypeToken<List<String>>() {}.getType());

        // Example: with doorplates 1, 2 and 3 all selected, after a click deselects 2 this
        // collects [1, 3].
        for (NeighbourhoodFilterItem filterItem : doorplateFilters) {
            if (filterItem.isSelected()) {
                filterDoorplates.add(filterItem.getLabel());
            }
        }

        if (filterDoorplates.isEmpty()) {

            Toast.makeText(getApplication(),
                    getApplication().getString(R.string.neighbourhood_toast_doorplate_empty),
                    Toast.LENGTH_SHORT).show();

            return;
        }

        // Observers receive filterDoorplates, while doorplateNos gets its own list holding the
        // same numbers.
        doorplateNosLiveData.setValue(filterDoorplates);

        doorplateNos.addAll(filterDoorplates);

        // The snapshot holds the current filter objects; later doorplate clicks swap copies into
        // doorplateFilters, so they leave this snapshot unchanged.
        selectedFilters.clear();
        selectedFilters.addAll(doorplateFilters);

        events.setValue(new Pair<>(10015, null));
    }
}
