/*
 * Builds itself from the saved state and starts the detail request at once. The reply is spread
 * over separate LiveData: land zones, building zones and history, each item tagged with its row
 * layout so one adapter can choose views, plus the whole result for the header. Subscription
 * toggles go through CommunityRepository, and canSubmit lets only one run at a time. compareItems
 * and compareContents tell the list adapters which rows are the same item and which changed.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.community.CommunityDoorPlateCasePart;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateBuildPartZones;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealHistory;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the deal detail of one neighbourhood doorplate (the sid passed by the price list) and
 * splits it into the header, the land and building zones and the deal history. It also toggles the
 * subscription of the community TaskManager holds.
 */
public class DealHistoryPresenter extends BaseViewModel {

    /**
     * Stays 0 when the saved state has no sid, and the detail request is then made with 0.
     */
    public long sid;
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<CommunityDoorplateDealDetailResult> dealDetail = new MutableLiveData<>();
    public MutableLiveData<List<CommunityDoorplateBuildPartZones>> zones = new MutableLiveData<>();
    public MutableLiveData<List<CommunityDoorplateBuildPartZones>> buildPartZones = new MutableLiveData<>();
    public MutableLiveData<List<CommunityDoorplateDealHistory>> dealHistory = new MutableLiveData<>();
    public MutableLiveData<String> dealNote = new MutableLiveData<>();
    /**
     * Changes only after a successful toggle; a failed request leaves it as it was.
     */
    public MutableLiveData<Boolean> subscribedLiveData = new MutableLiveData<>();
    /**
     * Used only for the subscription calls; the detail request goes directly through DataProvider.
     */
    public CommunityRepository repository = new CommunityRepository();
    /**
     * Blocks a second subscription request while one is pending.
     */
    public boolean canSubmit = true;

    public DealHistoryPresenter(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application);
        if (savedStateHandle != null) {
            Long savedSid = savedStateHandle.get("BUNDLE_PARAMETER_COMMUNITY_NEIGHBOURHOOD_SID");
            if (savedSid != null) {
                sid = savedSid;
            }
            // The title is null when the saved state has no caption.
            titleText.setValue(savedStateHandle.get("BUNDLE_PARAMETER_COMMUNITY_CAPTION"));
        }
        // Called from the constructor, so sid has to be read first; the request starts as soon as
        // the view model exists.
        loadDealDetail();
    }

    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    public MutableLiveData<CommunityDoorplateDealDetailResult> getDealDetail() {
        return dealDetail;
    }

    public MutableLiveData<List<CommunityDoorplateBuildPartZones>> getZones() {
        return zones;
    }

    public MutableLiveData<List<CommunityDoorplateBuildPartZones>> getBuildPartZones() {
        return buildPartZones;
    }

    public MutableLiveData<List<CommunityDoorplateDealHistory>> getDealHistory() {
        return dealHistory;
    }

    public MutableLiveData<String> getDealNote() {
        return dealNote;
    }

    public SingleLiveEvent<Pair<Integer, Object>> getEventLiveData() {
        // Returns the events field inherited from BaseViewModel.
        return events;
    }

    public MutableLiveData<Boolean> getSubscribedLiveData() {
        return subscribedLiveData;
    }

    public void clearDealNote() {
        dealNote.setValue(null);
    }

    public final void loadDealDetail() {
        // Both the success path and the failure path set loading back to false.
        loading.setValue(true);
        DataProvider.getInstance().getServerAPI().getCommunityDoorplateDealDetail(sid).enqueue(new APIResponseHandler<CommunityDoorplateDealDetailResult>(getApplication()) {
            @Override
            public void success(CommunityDoorplateDealDetailResult object) {
                onDealDetailLoaded(object);
            }

            @Override
            public void failure(ServerError serverError) {
                // On failure only dealDetail is cleared; zones and history keep whatever they
                // showed before.
                loading.setValue(false);
                dealDetail.setValue(null);
            }
        });
    }

    private void onDealDetailLoaded(CommunityDoorplateDealDetailResult result) {
        if (result != null) {
            // When the usage part is missing, zones and buildPartZones are left as they were
            // instead of being cleared.
            if (result.getDealCaseUsePart() != null) {
                zones.setValue(zonesOf(result.getDealCaseUsePart().getLandPart(), R.layout.recyclerview_neighbourhood_land_info));
                buildPartZones.setValue(zonesOf(result.getDealCaseUsePart().getBuildPart(), R.layout.recyclerview_neighbourhood_building_info));
            }
            // History is replaced every time a result arrives, with an empty list when the server
            // sent none.
            List<CommunityDoorplateDealHistory> histories = new ArrayList<>();
            if (result.getHistoryList() != null) {
                for (CommunityDoorplateDealHistory history : result.getHistoryList()) {
                    history.setRecyclerItemType(R.layout.recyclerview_neighbourhood_deal_history_item);
                    histories.add(history);
                }
            }
            dealHistory.setValue(histories);
        }
        // Set even when the result is null, so the header observers have to handle a missing
        // detail.
        dealDetail.setValue(result);
        loading.setValue(false);
    }

    /**
     * A null part or a null zone list gives an empty list. Each zone is tagged with the given
     * layout, so land rows and building rows get different views.
     */
    private static List<CommunityDoorplateBuildPartZones> zonesOf(CommunityDoorPlateCasePart part, int layout) {
        List<CommunityDoorplateBuildPartZones> list = new ArrayList<>();
        if (part != null && part.getPurposeZones() != null) {
            for (CommunityDoorplateBuildPartZones zone : part.getPurposeZones()) {
                zone.setRecyclerItemType(layout);
                list.add(zone);
            }
        }
        return list;
    }

    /**
     * subscribed is the current state: true removes the subscription, false adds it. The result
     * posts the new state to getSubscribedLiveData.
     */
    public void setSubscribed(boolean subscribed) {
        // A second tap while a request is pending is dropped; the flag is reset only when a
        // non-null reply arrives.
        if (!canSubmit) {
            return;
        }
        canSubmit = false;
        CommunityIdObject idObject = new CommunityIdObject();
        // The id comes from TaskManager, not from sid, so the toggle applies to the community
        // TaskManager holds at that moment.
        idObject.setId(TaskManager.getInstance().getCommunityId());
        if (subscribed) {
            // The boolean passed on is the state after success: removing gives false and adding
            // gives true.
            repository.removeFavorite(getApplication(), idObject).observeForever(pair -> onSubscribeResult(pair, false));
        } else {
            repository.addFavorite(getApplication(), idObject).observeForever(pair -> onSubscribeResult(pair, true));
        }
    }

    private void onSubscribeResult(Pair<CommunityIdResult, ServerError> pair, boolean added) {
        if (pair == null) {
            // A null pair is skipped, and canSubmit stays false.
            return;
        }
        // Reset before the result is checked, so a failed request still allows another attempt.
        canSubmit = true;
        if (pair.first == null) {
            // The toast appears only when the failure carries an error object; otherwise the
            // failure passes silently.
            if (pair.second != null && pair.second.getError() != null) {
                Toast.makeText(getApplication(), pair.second.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        subscribedLiveData.setValue(added);
        // The server's process id is handed to TaskManager after the new state is posted.
        TaskManager.getInstance().track(pair.first.getProcessId());
        Toast.makeText(getApplication(), pair.first.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        if (oldItem instanceof CommunityDoorplateDealHistory && newItem instanceof CommunityDoorplateDealHistory) {
            // History rows are the same item when their sids are equal.
            return ((CommunityDoorplateDealHistory) oldItem).getSid() == ((CommunityDoorplateDealHistory) newItem).getSid();
        }
        if (oldItem instanceof CommunityDoorplateBuildPartZones && newItem instanceof CommunityDoorplateBuildPartZones) {
            // The old name goes through String.valueOf, so a null old name does not throw; a null
            // new name never matches.
            return String.valueOf(((CommunityDoorplateBuildPartZones) oldItem).getPurposeName())
                    .equals(((CommunityDoorplateBuildPartZones) newItem).getPurposeName());
        }
        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        if (oldItem instanceof CommunityDoorplateBuildPartZones && newItem instanceof CommunityDoorplateBuildPartZones) {
            CommunityDoorplateBuildPartZones oldZone = (CommunityDoorplateBuildPartZones) oldItem;
            CommunityDoorplateBuildPartZones newZone = (CommunityDoorplateBuildPartZones) newItem;
            // Example: a zone with the same purpose name but a changed pin counts as the same row
            // with new contents, so it is redrawn in place.
            return compareItems(oldItem, newItem) && oldZone.getPin() == newZone.getPin()
                    && oldZone.getPercentage() == newZone.getPercentage();
        }
        // For history rows, an equal sid also means equal contents, so a changed entry that keeps
        // its sid is not redrawn.
        return compareItems(oldItem, newItem);
    }
}
