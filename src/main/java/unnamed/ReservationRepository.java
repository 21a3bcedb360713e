/*
 * Each method creates a new MutableLiveData, enqueues one server call through the shared
 * DataProvider API, and returns the LiveData at once, before any answer arrives. The
 * APIResponseHandler callback then sets a Pair. On success it holds the result and a null error;
 * on failure it holds a null result and the error, so an observer checks which side is set. The
 * context is only handed to the handler, and no call shares state with another.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommend;
import com.syvatix.buyapp.model.gson.buy.MultipleMessages;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;
import com.syvatix.buyapp.model.gson.community.CommunityLeaveMessageResult;
import com.syvatix.buyapp.model.gson.community.CommunityMessage;

/**
 * Sends the reservation form: one house's message, several houses' messages at once, or a
 * community message, and fetches the houses recommended after a reservation. Each call answers
 * once through its LiveData with the result or the server error.
 */
public class ReservationRepository {

    // 單筆物件預約
    public MutableLiveData<Pair<MultipleMessagesResult, ServerError>> reserve(Context context, MultipleMessages message) {
        // A fresh LiveData per call means each caller observes only its own answer; calling twice
        // sends two requests.
        MutableLiveData<Pair<MultipleMessagesResult, ServerError>> liveData = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().leaveMessage(message).enqueue(new APIResponseHandler<MultipleMessagesResult>(context) {
            @Override
            public void success(MultipleMessagesResult object) {
                // LiveData's setValue may only be called on the main thread, so the handler's
                // callbacks are taken to arrive there.
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        // Returned before the request completes; it holds no value until a callback fires.
        return liveData;
    }

    // 多筆物件預約
    public MutableLiveData<Pair<MultipleMessagesResult, ServerError>> reserveAll(Context context, MultipleMessages messages) {
        MutableLiveData<Pair<MultipleMessagesResult, ServerError>> liveData = new MutableLiveData<>();
        // Works like reserve, but the whole batch goes to leaveMessages in one request, so a
        // single result or error answers for all the houses.
        DataProvider.getInstance().getServerAPI().leaveMessages(messages).enqueue(new APIResponseHandler<MultipleMessagesResult>(context) {
            @Override
            public void success(MultipleMessagesResult object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    // 社區留言
    public MutableLiveData<Pair<CommunityLeaveMessageResult, ServerError>> leaveCommunityMessage(Context context, CommunityMessage message) {
        MutableLiveData<Pair<CommunityLeaveMessageResult, ServerError>> liveData = new MutableLiveData<>();
        // Uses the community message endpoint and result type; the answer follows the same pattern
        // as reserve.
        DataProvider.getInstance().getServerAPI().communityLeaveMessage(message).enqueue(new APIResponseHandler<CommunityLeaveMessageResult>(context) {
            @Override
            public void success(CommunityLeaveMessageResult object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    // 預約後推薦物件
    public MutableLiveData<Pair<HouseReservationRecommend, ServerError>> getReservationRecommend(Context context, long hfId) {
        MutableLiveData<Pair<HouseReservationRecommend, ServerError>> liveData = new MutableLiveData<>();
        // The id is passed as it stands to getHouseReservationRecommend; a failure hands back the
        // error with a null result.
        DataProvider.getInstance().getServerAPI().getHouseReservationRecommend(hfId).enqueue(new APIResponseHandler<HouseReservationRecommend>(context) {
            @Override
            public void success(HouseReservationRecommend object) {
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
