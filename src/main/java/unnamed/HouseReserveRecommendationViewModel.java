/*
 * Every change builds a new list and hands it to publish, which recounts the checked rows and
 * replaces the LiveData value. A row whose check or result changes is replaced by a Gson copy,
 * which the identity test in compareContents then treats as changed. send and reload both go
 * through reserve, which posts one batch request and, when its result arrives, replaces the list
 * with the houses just sent and switches to page mode 1.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommendObject;
import com.syvatix.buyapp.model.gson.buy.MultipleMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * The houses recommended after a reservation. Page mode 0 lists them with a check each (all
 * checked at first); sending reserves the checked ones at once with the name and phone of the
 * first reservation, and page mode 1 then shows each sent house with its result. Row taps go to
 * the activity as action 0; action 10026 asks it to send the failed ones again (reload).
 */
public class HouseReserveRecommendationViewModel extends BaseViewModel {

    /**
     * Starts at 0; only reserve's observer sets it, to 1, and nothing here sets it back.
     */
    public final ObservableField<Integer> pageMode = new ObservableField<>(0);
    /**
     * Only publish replaces this value, always with a new list.
     */
    public final MutableLiveData<List<HouseReservationRecommendObject>> recommendations = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);
    /**
     * Pairs of action code and payload; the codes posted here are 0 with the tapped row and 10026
     * with null.
     */
    public final MutableLiveData<Pair<Integer, Object>> actionLiveData = new MutableLiveData<>();
    public final MutableLiveData<ServerError> errorLiveData = new MutableLiveData<>();

    public final String reserveName;
    public final String reservePhone;
    public final boolean fromSubscribedNotification;
    public final ReservationRepository repository = new ReservationRepository();
    private final Gson gson = new Gson();

    public HouseReserveRecommendationViewModel(@NonNull Application application, String reserveName, String reservePhone,
                                               boolean fromSubscribedNotification) {
        super(application);
        this.reserveName = reserveName;
        this.reservePhone = reservePhone;
        this.fromSubscribedNotification = fromSubscribedNotification;
    }

    public MutableLiveData<Pair<Integer, Object>> getActionLiveData() {
        return actionLiveData;
    }

    public MutableLiveData<ServerError> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<List<HouseReservationRecommendObject>> getRecommendations() {
        return recommendations;
    }

    public MutableLiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    public void setRecommendations(List<HouseReservationRecommendObject> items) {
        List<HouseReservationRecommendObject> list = new ArrayList<>();
        for (HouseReservationRecommendObject item : items) {
            item.setRecyclerItemType(R.layout.recyclerview_reservation_recommend_item);
            list.add(item);
        }
        publish(list);
    }

    // 點選物件：開啟物件詳細
    public void onItemClicked(HouseReservationRecommendObject item) {
        actionLiveData.setValue(new Pair<>(0, item));
    }

    // 勾選 / 取消勾選物件
    public void onSelectClicked(HouseReservationRecommendObject item) {
        // The row is matched by identity below; a row not in the list changes nothing, though a
        // new list is still published.
        if (item == null || recommendations.getValue() == null) {
            return;
        }
        List<HouseReservationRecommendObject> list = new ArrayList<>();
        for (HouseReservationRecommendObject current : recommendations.getValue()) {
            if (current == item) {
                // Keeps the row's result, flips only its check, and yields a new object for
                // compareContents to see as changed.
                HouseReservationRecommendObject copy = copy(current, current.isReserveSuccess());
                copy.setSelected(!current.isSelected());
                list.add(copy);
            } else {
                list.add(current);
            }
        }
        publish(list);
    }

    // 一次預約所有勾選的物件
    public void send() {
        List<HouseReservationRecommendObject> selected = new ArrayList<>();
        if (recommendations.getValue() != null) {
            for (HouseReservationRecommendObject item : recommendations.getValue()) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        // With nothing checked, reserve returns at once and no request is made.
        reserve(selected);
    }

    // 重新預約失敗的物件
    public void reload() {
        // After a batch every sent row shares one result, so this resends all of them or none.
        List<HouseReservationRecommendObject> failed = new ArrayList<>();
        if (recommendations.getValue() != null) {
            for (HouseReservationRecommendObject item : recommendations.getValue()) {
                if (!item.isReserveSuccess()) {
                    failed.add(item);
                }
            }
        }
        reserve(failed);
    }

    public void retry() {
        postAction(10026, null);
    }

    public void postAction(int type, Object content) {
        actionLiveData.setValue(new Pair<>(type, content));
    }

    private void reserve(List<HouseReservationRecommendObject> houses) {
        if (houses.isEmpty()) {
            return;
        }
        // HFIDs are joined by commas without spaces: 12, 34 and 56 give "12,34,56".
        StringBuilder ids = new StringBuilder();
        for (HouseReservationRecommendObject house : houses) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(house.getHFID());
        }
        MultipleMessages messages = new MultipleMessages(ids.toString(), reserveName, reservePhone,
                fromSubscribedNotification ? "hf_buy_app_notilist" : "buy_app_detail_more_recommend");
        // Stays true until a non-null result comes, because the observer returns early on null.
        loading.setValue(true);
        repository.reserveAll(getApplication().getApplicationContext(), messages).observeForever(result -> {
            if (result == null) {
                return;
            }
            loading.setValue(false);
            // A non-null first value marks the whole batch as sent; the error is posted only when
            // the failure carries one.
            boolean success = result.first != null;
            if (!success && result.second != null) {
                errorLiveData.setValue(result.second);
            }
            // Only the sent houses remain, all checked and with the batch result, so unchecked
            // rows leave: with 3 of 5 checked, mode 1 shows 3 rows.
            List<HouseReservationRecommendObject> sent = new ArrayList<>();
            for (HouseReservationRecommendObject house : houses) {
                HouseReservationRecommendObject copy = copy(house, success);
                copy.setSelected(true);
                sent.add(copy);
            }
            publish(sent);
            // Set after publish, so the rows already carry their results when the page turns to
            // mode 1.
            pageMode.set(1);
        });
    }

    /** A copy of the row with its reservation result, so the list sees a changed item. */
    private HouseReservationRecommendObject copy(HouseReservationRecommendObject item, boolean reserveSuccess) {
        // The JSON tree gets ReserveSuccess set to the given value before it is read back, so the
        // result is a separate object.
        JsonObject json = gson.toJsonTree(item).getAsJsonObject();
        json.addProperty("ReserveSuccess", reserveSuccess);
        return gson.fromJson(json, HouseReservationRecommendObject.class);
    }

    private void publish(List<HouseReservationRecommendObject> list) {
        // For rows checked, unchecked, checked the count is 2; it is set before the list.
        int count = 0;
        for (HouseReservationRecommendObject item : list) {
            if (item.isSelected()) {
                count++;
            }
        }
        selectedCount.setValue(count);
        recommendations.setValue(list);
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        // Matching HFIDs make the same row, so a copy of a row still counts as that row.
        return oldItem instanceof HouseReservationRecommendObject && newItem instanceof HouseReservationRecommendObject
                && ((HouseReservationRecommendObject) oldItem).getHFID() == ((HouseReservationRecommendObject) newItem).getHFID();
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        // Identity, not field equality: rows publish carried over unchanged stay the same objects,
        // and only copies count as changed.
        return oldItem == newItem;
    }
}
