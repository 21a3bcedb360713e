/*
 * Wraps four ServerAPI calls (doorplate addresses, doorplate deals, favorite add and favorite
 * remove) in one enqueue helper. Each call turns its Retrofit reply into a LiveData holding a
 * success-or-error pair. No state is kept, so every request gets its own LiveData, and a caller
 * only sees the reply to the request it made.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateAddressResult;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;

import retrofit2.Call;

/**
 * Server requests of the neighbourhood price screens. Each returns a new LiveData that the response
 * sets to the result and null on success, or to null and the error on failure.
 */
public class CommunityRepository {

    public MutableLiveData<Pair<CommunityDoorplateAddressResult, ServerError>> getAddresses(Context context, long communityId) {
        // Each public method just builds its Call and passes it to enqueue; the arguments go to
        // the server API unchanged.
        return enqueue(context, DataProvider.getInstance().getServerAPI().getCommunityDoorplateAddress(communityId));
    }

    public MutableLiveData<Pair<CommunityDoorplateDealResult, ServerError>> getDeals(Context context, long communityId, String address) {
        return enqueue(context, DataProvider.getInstance().getServerAPI().getCommunityDealDoorplate(communityId, address));
    }

    public MutableLiveData<Pair<CommunityIdResult, ServerError>> addFavorite(Context context, CommunityIdObject communityIdObject) {
        return enqueue(context, DataProvider.getInstance().getServerAPI().communitySubscribed(communityIdObject));
    }

    public MutableLiveData<Pair<CommunityIdResult, ServerError>> removeFavorite(Context context, CommunityIdObject communityIdObject) {
        return enqueue(context, DataProvider.getInstance().getServerAPI().removeCommunitySubscribed(communityIdObject));
    }

    private static <T> MutableLiveData<Pair<T, ServerError>> enqueue(Context context, Call<T> call) {
        // The LiveData is created per call and has no value until the reply arrives, so observers
        // receive exactly one pair.
        MutableLiveData<Pair<T, ServerError>> liveData = new MutableLiveData<>();
        call.enqueue(new APIResponseHandler<T>(context) {
            @Override
            public void success(T object) {
                // On success the error slot is null, which is how callers tell success from
                // failure.
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                // On failure the result slot is null; serverError is passed on as the handler
                // gives it.
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        // Returned before the reply comes in, so the caller has to observe it and cannot read its
        // value straight away.
        return liveData;
    }
}
