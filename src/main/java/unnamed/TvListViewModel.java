package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.tv.TVProgramme;
import com.syvatix.buyapp.model.gson.tv.TVProgrammeResult;
import com.syvatix.buyapp.model.gson.tv.TVRelativeVideo;
import com.syvatix.buyapp.model.gson.tv.TVResult;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

/**
 * Backs the TV programme list. It loads the programmes and the member's subscriptions from the
 * server and keeps each row's subscribed state. updateSubscription records a state here;
 * updateProgramme asks the server for the opposite of the state a programme had, and its outcome
 * arrives as a TVResult carrying the programme and the state asked for. Taps go to the view as
 * events: 100 with the programme to subscribe to or cancel, 102 with the programme to play.
 */
public class TvListViewModel extends BaseViewModel {

    public static final String TAG = "TvListViewModel";
    public static final int EVENT_SUBSCRIBE = 100;
    public static final int EVENT_PROGRAMME = 102;

    public final List<TVProgramme> programmeItems = new ArrayList<>();
    public final Set<String> subscriptions = new HashSet<>();
    // The programme a guest tried to subscribe to; subscribed once the member's list is loaded.
    public String pendingProgramme;

    public MutableLiveData<List<TVProgramme>> programmes = new MutableLiveData<>();
    public SingleLiveEvent<TVResult> subscriptionResult = new SingleLiveEvent<>();

    public TvListViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<TVProgramme>> getProgrammes() {
        return programmes;
    }

    public SingleLiveEvent<TVResult> getSubscriptionResult() {
        return subscriptionResult;
    }

    public SingleLiveEvent<Pair<Integer, Object>> getEvent() {
        return events;
    }

    public static boolean isLoggedIn() {
        return AccountProvider.getInstance().isLogin();
    }

    public void queryProgrammes() {
        loading.setValue(true);
        DataProvider.getInstance().getServerAPI().getTVProgramme()
                .enqueue(new APIResponseHandler<TVProgrammeResult>(getApplication()) {
                    @Override
                    public void success(TVProgrammeResult result) {
                        loading.setValue(false);
                        programmeItems.clear();
                        if (result.getResults() != null) {
                            for (TVProgramme programme : result.getResults()) {
                                programme.setRecyclerItemType(R.layout.recyclerview_tv_programme_item);
                                programmeItems.add(programme);
                            }
                        }
                        if (isLoggedIn()) {
                            setSubscriptions(result.getSubscriptions());
                        } else {
                            subscriptions.clear();
                        }
                        publishProgrammes();
                    }

                    @Override
                    public void failure(ServerError error) {
                        loading.setValue(false);
                        new SyvaTixErrorHandler(getApplication(), TAG, false).handled(error);
                    }
                });
    }

    /**
     * Reloads the member's subscriptions; a guest has none. Then subscribes to the pending
     * programme, if any and not subscribed yet.
     */
    public void querySubscribedProgrammes() {
        if (!isLoggedIn()) {
            clearSubscriptions();
            return;
        }
        DataProvider.getInstance().getServerAPI().getTVProgramme()
                .enqueue(new APIResponseHandler<TVProgrammeResult>(getApplication()) {
                    @Override
                    public void success(TVProgrammeResult result) {
                        setSubscriptions(result.getSubscriptions());
                        publishProgrammes();
                        subscribePendingProgramme();
                    }

                    @Override
                    public void failure(ServerError error) {
                        new SyvaTixErrorHandler(getApplication(), TAG, false).handled(error);
                    }
                });
    }

    /**
     * Reloads the subscriptions, remembering pendingProgramme (null or blank for none) to subscribe
     * to once they are in.
     */
    public void loadSubscriptions(String pendingProgramme) {
        this.pendingProgramme = pendingProgramme;
        querySubscribedProgrammes();
    }

    public void clearSubscriptions() {
        subscriptions.clear();
        pendingProgramme = null;
        publishProgrammes();
    }

    /**
     * Records the subscribed state of a programme, e.g. as the player page left it.
     */
    public void updateSubscription(String programme, boolean subscribed) {
        if (StringUtils.isBlank(programme)) {
            return;
        }
        if (subscribed) {
            subscriptions.add(programme);
        } else {
            subscriptions.remove(programme);
        }
        publishProgrammes();
    }

    /**
     * Asks the server to subscribe to the programme when it was not subscribed, or to cancel it
     * when it was. If that fails, the programme's state goes back to what it was.
     */
    public void updateProgramme(TVProgramme programme) {
        final String key = programme.getProgramme();
        final boolean wasSubscribed = programme.getSubscribed();
        final boolean subscribe = !wasSubscribed;

        TVRelativeVideo data = new TVRelativeVideo();
        data.setProgramme(key);
        Call<TVResult> call = subscribe
                ? DataProvider.getInstance().getServerAPI().sendTVSubscribed(data)
                : DataProvider.getInstance().getServerAPI().removeTVSubscribed(data);

        call.enqueue(new APIResponseHandler<TVResult>(getApplication()) {
            @Override
            public void success(TVResult result) {
                result.setProgramme(key);
                result.setSubscribed(subscribe);
                if (!result.getResult()) {
                    updateSubscription(key, wasSubscribed);
                }
                subscriptionResult.setValue(result);
            }

            @Override
            public void failure(ServerError error) {
                updateSubscription(key, wasSubscribed);
                new SyvaTixErrorHandler(getApplication(), TAG, false).handled(error);
            }
        });
    }

    /**
     * The subscribe button of a row: hands the programme to the view, which checks the login.
     */
    public void subscribeTVProgramme(String programme, boolean subscribed) {
        TVProgramme item = findProgramme(programme);
        if (item != null) {
            postEvent(EVENT_SUBSCRIBE, item);
        }
    }

    public void goChannelPage(TVProgramme programme) {
        postEvent(EVENT_PROGRAMME, programme);
    }

    private void setSubscriptions(List<String> programmes) {
        subscriptions.clear();
        if (programmes != null) {
            subscriptions.addAll(programmes);
        }
    }

    private void subscribePendingProgramme() {
        String programme = pendingProgramme;
        pendingProgramme = null;
        if (StringUtils.isBlank(programme) || subscriptions.contains(programme)) {
            return;
        }
        TVProgramme item = findProgramme(programme);
        if (item != null) {
            updateSubscription(programme, true);
            updateProgramme(item);
        }
    }

    private TVProgramme findProgramme(String programme) {
        for (TVProgramme item : programmeItems) {
            if (StringUtils.equals(item.getProgramme(), programme)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Publishes the rows with their subscribed state. A row whose state changed is replaced by a
     * copy, so the list sees new content and the programme handed out earlier keeps the old state.
     */
    private void publishProgrammes() {
        for (int i = 0; i < programmeItems.size(); i++) {
            TVProgramme item = programmeItems.get(i);
            boolean subscribed = subscriptions.contains(item.getProgramme());
            if (item.getSubscribed() != subscribed) {
                TVProgramme copy = copyOf(item);
                copy.setSubscribed(subscribed);
                programmeItems.set(i, copy);
            }
        }
        programmes.setValue(new ArrayList<>(programmeItems));
    }

    private static TVProgramme copyOf(TVProgramme item) {
        TVProgramme copy = new TVProgramme();
        copy.setProgramme(item.getProgramme());
        copy.setProgrammeName(item.getProgrammeName());
        copy.setTimePeriod(item.getTimePeriod());
        copy.setOnAir(item.getOnAir());
        copy.setSubscribed(item.getSubscribed());
        copy.setImage(item.getImage());
        copy.setProfilePhoto(item.getProfilePhoto());
        copy.setProgrammeState(item.getProgrammeState());
        copy.setRecyclerItemType(item.getRecyclerItemType());
        return copy;
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        if (oldItem instanceof TVProgramme && newItem instanceof TVProgramme) {
            return StringUtils.equals(((TVProgramme) oldItem).getProgramme(), ((TVProgramme) newItem).getProgramme());
        }
        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        if (oldItem instanceof TVProgramme && newItem instanceof TVProgramme) {
            TVProgramme a = (TVProgramme) oldItem;
            TVProgramme b = (TVProgramme) newItem;
            return a.getSubscribed() == b.getSubscribed()
                    && a.getOnAir() == b.getOnAir()
                    && a.getProgrammeState() == b.getProgrammeState()
                    && StringUtils.equals(a.getProgrammeName(), b.getProgrammeName())
                    && StringUtils.equals(a.getTimePeriod(), b.getTimePeriod())
                    && StringUtils.equals(a.getImage(), b.getImage())
                    && StringUtils.equals(a.getProfilePhoto(), b.getProfilePhoto());
        }
        return false;
    }
}
