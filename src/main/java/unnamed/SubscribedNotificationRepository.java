/*
 * Wraps the server API's subscription and notification endpoints so each call hands back a
 * LiveData pair instead of a callback. Most methods pass their Retrofit call to one of two private
 * helpers: enqueue publishes the response body as it is, and enqueueChange reduces a change result
 * to a BaseResult of message and logging id. loadHistory and collectHouse build their own handlers
 * because the response type differs from what they publish. The class has no fields, so calls
 * share no state here.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.RemoveOrSubscribedNotificationResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.RemoveSubscribedObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationConditionResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationItemResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationResult;

import retrofit2.Call;

/**
 * The subscription centre's server calls. Each returns a new LiveData that the response sets
 * once: the result and null on success, null and the error on failure.
 */
public class SubscribedNotificationRepository {

    /**
     * Enqueues the call and publishes its outcome as a pair.
     */
    private static <T> MutableLiveData<Pair<T, ServerError>> enqueue(Application application, Call<T> call) {
        // A fresh LiveData per call means each caller observes only its own response, and because
        // LiveData keeps its last value, an observer added after the answer still receives it.
        MutableLiveData<Pair<T, ServerError>> liveData = new MutableLiveData<>();
        // enqueue returns at once and the handler runs when the response or error arrives, so the
        // returned LiveData holds nothing until then and callers must observe it rather than read
        // it.
        call.enqueue(new APIResponseHandler<T>(application) {
            @Override
            public void success(T object) {
                // setValue is the LiveData setter allowed only on the main thread, so these
                // callbacks must arrive there.
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    /**
     * For calls whose answer carries nothing but a message: success gives a BaseResult.
     */
    private static MutableLiveData<Pair<BaseResult, ServerError>> enqueueChange(Application application,
                                                                               Call<RemoveOrSubscribedNotificationResult> call) {
        MutableLiveData<Pair<BaseResult, ServerError>> liveData = new MutableLiveData<>();
        call.enqueue(new APIResponseHandler<RemoveOrSubscribedNotificationResult>(application) {
            @Override
            public void success(RemoveOrSubscribedNotificationResult object) {
                // Only the message and logging id survive; no other field of the response reaches
                // the caller.
                liveData.setValue(new Pair<>(new BaseResult(object.getMessage(), object.getLoggingId()), null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    /**
     * Builds the request body shared by the three removal calls below; the id goes into the SID
     * field whether it is a community id or a condition id.
     */
    private static RemoveSubscribedObject removeObject(long id) {
        RemoveSubscribedObject object = new RemoveSubscribedObject();
        object.setSID(id);
        return object;
    }

    // The subscription menu: conditions, communities and the house notification summary.
    public MutableLiveData<Pair<SubscribedNotificationResult, ServerError>> loadSubscriptions(Application application) {
        return enqueue(application, DataProvider.getInstance().getServerAPI().getSubscribedInfo());
    }

    // The price-cut favourites, count houses from start.
    public MutableLiveData<Pair<HousesForSell, ServerError>> loadSellPage(Application application, int start, long count) {
        // count is passed as a long with no narrowing, unlike the condition and community loaders
        // below.
        return enqueue(application, DataProvider.getInstance().getServerAPI().getPriceReductionList(start, count));
    }

    // The house notification feed, count houses from start.
    public MutableLiveData<Pair<SubscribedNotificationItemResult, ServerError>> loadHistoryPage(Application application, int start, int count) {
        return enqueue(application, DataProvider.getInstance().getServerAPI().getSubscribedNotificationHouse(start, count));
    }

    // Houses notified for one subscribed condition.
    public MutableLiveData<Pair<SubscribedNotificationItemResult, ServerError>> loadSearchHouses(Application application, long conditionId,
                                                                                              int start, long count) {
        // The API takes an int count, so count is cast: a count of 20 arrives as 20, while values
        // beyond Integer.MAX_VALUE do not keep their value.
        return enqueue(application, DataProvider.getInstance().getServerAPI().getConditionSubscribedNotification(conditionId, start, (int) count));
    }

    // Houses notified for one subscribed community.
    public MutableLiveData<Pair<SubscribedNotificationItemResult, ServerError>> loadSubscribedHouses(Application application, long communityId,
                                                                                                  int start, long count) {
        // The same narrowing of count as loadSearchHouses, with a community id in place of a
        // condition id.
        return enqueue(application, DataProvider.getInstance().getServerAPI().getCommunityNotification(communityId, start, (int) count));
    }

    // The search condition behind one subscription.
    public MutableLiveData<Pair<SubscribedNotificationConditionResult, ServerError>> loadConditionResult(Application application, long conditionId) {
        return enqueue(application, DataProvider.getInstance().getServerAPI().getSubscribedCondition(conditionId));
    }

    /**
     * Clears the whole house notification feed. Success is reported as an empty page, which is
     * what the feed holds afterwards.
     */
    public MutableLiveData<Pair<SubscribedNotificationItemResult, ServerError>> loadHistory(Application application) {
        // Built by hand rather than through enqueue because the server answers with a change
        // result while callers expect a page type.
        MutableLiveData<Pair<SubscribedNotificationItemResult, ServerError>> liveData = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().deleteAllNotification().enqueue(new APIResponseHandler<RemoveOrSubscribedNotificationResult>(application) {
            @Override
            public void success(RemoveOrSubscribedNotificationResult object) {
                // Only the message is copied; every other field keeps the default of a freshly
                // built object, and the logging id is dropped.
                SubscribedNotificationItemResult cleared = new SubscribedNotificationItemResult();
                cleared.setMessage(object.getMessage());
                liveData.setValue(new Pair<>(cleared, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    // Deletes the notified houses that went off the shelf.
    public MutableLiveData<Pair<BaseResult, ServerError>> refreshSellHouses(Application application) {
        // Takes no id, so the server alone decides which notified houses count as off the shelf.
        return enqueueChange(application, DataProvider.getInstance().getServerAPI().deleteOffSelfNotification());
    }

    // Clears the notifications of one subscribed community.
    public MutableLiveData<Pair<BaseResult, ServerError>> favoriteHouse(Application application, long communityId) {
        return enqueueChange(application, DataProvider.getInstance().getServerAPI().deleteCommunityNotification(removeObject(communityId)));
    }

    // Clears the notifications of one subscribed condition.
    public MutableLiveData<Pair<BaseResult, ServerError>> unfavoriteHouse(Application application, long conditionId) {
        return enqueueChange(application, DataProvider.getInstance().getServerAPI().deleteConditionNotification(removeObject(conditionId)));
    }

    // Cancels a subscribed condition.
    public MutableLiveData<Pair<BaseResult, ServerError>> uncollectHouse(Application application, long conditionId) {
        // Uses the same removal body as the two clearing calls; only the endpoint differs.
        return enqueueChange(application, DataProvider.getInstance().getServerAPI().deleteSubscribedCondition(removeObject(conditionId)));
    }

    // Cancels the subscription of a community.
    public MutableLiveData<Pair<BaseResult, ServerError>> collectHouse(Application application, long communityId) {
        // Handled here instead of by enqueueChange because this endpoint answers with a
        // CommunityIdResult.
        MutableLiveData<Pair<BaseResult, ServerError>> liveData = new MutableLiveData<>();
        // Unlike the other removals, the community id goes into a CommunityIdObject's id field,
        // not the SID body.
        CommunityIdObject communityIdObject = new CommunityIdObject();
        communityIdObject.setId(communityId);
        DataProvider.getInstance().getServerAPI().removeCommunitySubscribed(communityIdObject).enqueue(new APIResponseHandler<CommunityIdResult>(application) {
            @Override
            public void success(CommunityIdResult object) {
                // Only the message is read from CommunityIdResult, so the BaseResult's logging id
                // is always null on this path.
                liveData.setValue(new Pair<>(new BaseResult(object.getMessage(), null), null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }
}
