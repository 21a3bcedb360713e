package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.syvatix.buyapp.HistoryUpdateTask;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.HouseAndCommunityCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

import org.apache.commons.lang3.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One page of the history screen: the recently viewed houses (collections, mode 3) or communities
 * kept in HistoryDatabase, newest visit first. The rows follow the database, so a visit recorded or
 * a row deleted elsewhere shows up here. A tapped row goes out as event 0 (house) or 1 (community).
 */
public class HistoryItemPresenter extends BaseViewModel {

    public MediatorLiveData<List<HouseAndCommunityCommonObject>> items = new MediatorLiveData<>();
    public MutableLiveData<Boolean> empty = new MutableLiveData<>(false);

    // The stored houses by HFID, so an off-shelf one can be deleted from the database.
    public Map<Long, HouseForSellDetail> housesById = new HashMap<>();

    public LiveData<List<HouseForSellDetail>> houseSource;
    public LiveData<List<CommunityDetailResult>> communitySource;

    public HistoryItemPresenter(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData<List<HouseAndCommunityCommonObject>> getItems() {
        return items;
    }

    public MutableLiveData<Boolean> getEmpty() {
        return empty;
    }

    // Recently viewed houses.
    public void loadCollections() {
        if (houseSource != null) {
            return;
        }
        houseSource = HistoryDatabase.getInstance(getApplication()).getHistoryDao().getHouseAll();
        items.addSource(houseSource, this::onHousesLoaded);
    }

    // Recently viewed communities.
    public void loadHistory() {
        if (communitySource != null) {
            return;
        }
        communitySource = HistoryDatabase.getInstance(getApplication()).getCommunityDao().getCommunityAll();
        items.addSource(communitySource, this::onCommunitiesLoaded);
    }

    private void onHousesLoaded(List<HouseForSellDetail> houses) {
        List<HouseForSellDetail> sorted = houses != null ? new ArrayList<>(houses) : new ArrayList<>();
        Collections.sort(sorted, HistoryUpdateTask::compareHousesByVisitDate);

        housesById.clear();
        List<HouseAndCommunityCommonObject> rows = new ArrayList<>();
        for (HouseForSellDetail detail : sorted) {
            housesById.put(detail.getHFID(), detail);

            HouseForSell house = new HouseForSell();
            house.setHFID(detail.getHFID());
            house.setCaseName(detail.getCaseName());
            house.setCover(detail.getCover());
            house.setAddress(detail.getAddress());
            house.setDistrict(detail.getDistrict());
            house.setPatternShow(detail.getPatternShow());
            house.setPrice(detail.getPrice());
            house.setRegArea(detail.getRegArea());
            house.setBuildingAge(detail.getBuildingAge());

            HouseAndCommunityCommonObject row = new HouseAndCommunityCommonObject();
            row.setHouse(house);
            row.setDate(formatVisitDate(detail.getVisitDate()));
            row.setRecyclerItemType(R.layout.recyclerview_house_history_item);
            rows.add(row);
        }
        publish(rows);
    }

    private void onCommunitiesLoaded(List<CommunityDetailResult> communities) {
        List<CommunityDetailResult> sorted = communities != null ? new ArrayList<>(communities) : new ArrayList<>();
        Collections.sort(sorted, HistoryUpdateTask::compareCommunitiesByVisitDate);

        List<HouseAndCommunityCommonObject> rows = new ArrayList<>();
        for (CommunityDetailResult community : sorted) {
            // The row shows the community's visit date, so the stored Calendar JSON is replaced by
            // its text on this loaded copy; the database keeps the JSON.
            community.setVisitDate(formatVisitDate(community.getVisitDate()));

            HouseAndCommunityCommonObject row = new HouseAndCommunityCommonObject();
            row.setCommunity(community);
            row.setDate(community.getVisitDate());
            row.setRecyclerItemType(R.layout.recyclerview_community_history_item);
            rows.add(row);
        }
        publish(rows);
    }

    private void publish(List<HouseAndCommunityCommonObject> rows) {
        items.setValue(rows);
        empty.setValue(rows.isEmpty());
    }

    /**
     * Visit dates are stored as Gson JSON of a Calendar; rows show them as "yyyy/MM/dd".
     */
    public static String formatVisitDate(String visitDate) {
        if (StringUtils.isBlank(visitDate)) {
            return "";
        }
        try {
            Calendar calendar = new Gson().fromJson(visitDate, Calendar.class);
            if (calendar == null) {
                return "";
            }
            return new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(calendar.getTime());
        } catch (RuntimeException e) {
            return visitDate;
        }
    }

    /**
     * A house that turned out to be off the shelf leaves the history; the database change then
     * reloads the rows.
     */
    public void removeOffShelfItem(long houseId) {
        HouseForSellDetail detail = housesById.get(houseId);
        if (detail != null) {
            new HistoryUpdateTask(getApplication(), HistoryUpdateTask.Operation.DELETE, 0, detail, null).execute();
        }
    }

    // 0 opens the house detail, 1 the community detail.
    public void onHistoryItemClick(HouseAndCommunityCommonObject item) {
        if (item == null) {
            return;
        }
        postEvent(item.getHouse() != null ? 0 : 1, item);
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        if (!(oldItem instanceof HouseAndCommunityCommonObject) || !(newItem instanceof HouseAndCommunityCommonObject)) {
            return false;
        }
        HouseAndCommunityCommonObject a = (HouseAndCommunityCommonObject) oldItem;
        HouseAndCommunityCommonObject b = (HouseAndCommunityCommonObject) newItem;
        if (a.getHouse() != null && b.getHouse() != null) {
            return a.getHouse().getHFID() == b.getHouse().getHFID();
        }
        if (a.getCommunity() != null && b.getCommunity() != null) {
            return a.getCommunity().getID() == b.getCommunity().getID();
        }
        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        // Same row and same visit date: a new visit moves the row and changes its date.
        return compareItems(oldItem, newItem)
                && StringUtils.equals(((HouseAndCommunityCommonObject) oldItem).getDate(),
                ((HouseAndCommunityCommonObject) newItem).getDate());
    }
}
