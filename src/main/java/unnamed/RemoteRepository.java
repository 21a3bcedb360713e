package unnamed;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.community.CommunityOnSaleResult;

/**
 * Server requests of the detail screens that BuyRepository does not hold. Like BuyRepository, each
 * fetch returns a new LiveData holding the result and null on success, or null and the error.
 */
public class RemoteRepository {

    public MutableLiveData<Pair<CommunityOnSaleResult, ServerError>> fetchCommunityOnSale(Context context, long communityId,
                                                                                         int start, int count) {
        MutableLiveData<Pair<CommunityOnSaleResult, ServerError>> liveData = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().getCommunityHouseOnSale(communityId, start, count).enqueue(new APIResponseHandler<CommunityOnSaleResult>(context) {
            @Override
            public void success(CommunityOnSaleResult object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }
}
