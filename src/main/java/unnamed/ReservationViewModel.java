/*
 * Backs a reservation form. It restores listing or community ids from the SavedStateHandle and
 * prefills name and phone for a logged-in account. On submit it checks the phone, then sends one
 * of three kinds of request through the repository. A community message or a batch booking
 * finishes with a single callback. A single reservation sends the reserve and recommendation
 * requests together, and the ready flags make whichever answers last publish the shared
 * ResultHolder. Loading turns on at submit and off when results are published, and each outcome
 * goes out on its own LiveData.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.BookAllResultObject;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommend;
import com.syvatix.buyapp.model.gson.buy.MultipleMessages;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;
import com.syvatix.buyapp.model.gson.community.CommunityLeaveMessageResult;
import com.syvatix.buyapp.model.gson.community.CommunityMessage;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class ReservationViewModel extends AndroidViewModel {
    /**
     * Collects one round of single-reservation results. In errors, key 1 holds the reserve failure
     * and key 2 the recommendation failure; the map stays null when neither request failed.
     */
    public static class ResultHolder {
        public HouseReservationRecommend recommend;
        public MultipleMessagesResult reserveResult;
        public HashMap<Integer, ServerError> errors;

        public HouseReservationRecommend getRecommend() {
            return recommend;
        }

        public MultipleMessagesResult getReserveResult() {
            return reserveResult;
        }

        public HashMap<Integer, ServerError> getErrors() {
            return errors;
        }

        public void setRecommend(HouseReservationRecommend recommend) {
            this.recommend = recommend;
        }

        public void setReserveResult(MultipleMessagesResult reserveResult) {
            this.reserveResult = reserveResult;
        }

        public void setErrors(HashMap<Integer, ServerError> errors) {
            this.errors = errors;
        }
    }

    public ReservationRepository repository;
    /**
     * Starts on the buy-house button, so selecting that button first returns early in
     * setSelectedButton and emits nothing.
     */
    public int selectedButtonId = R.id.button_buy_house;
    /**
     * Chooses the submit path. 1001 books the ids in hfIds, 1002 books the single hfId through the
     * batch request, and any other value makes a single reservation.
     */
    public int type;
    /**
     * Stays -1 until the saved state supplies HFID.
     */
    public long hfId = -1;
    public String hfIds; // 多筆預約
    public long communityId;
    /**
     * Appended after the source prefix in every reservation request; empty unless the saved state
     * holds a message value.
     */
    public String ltmContent = "";
    public MutableLiveData<Integer> searchModeLiveData = new MutableLiveData<>();
    public MutableLiveData<ResultHolder> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<CommunityLeaveMessageResult, ServerError>> messageResultLiveData = new MutableLiveData<>();
    public MutableLiveData<BookAllResultObject> bookAllLiveData = new MutableLiveData<>();
    public MutableLiveData<String> fullNameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> phoneLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> buyModeLiveData = new MutableLiveData<>();
    /**
     * Receives a pair with code 100 and a null payload at the start of each submit that passes the
     * phone check.
     */
    public MediatorLiveData<Pair<Integer, Object>> mediatorLiveData = new MediatorLiveData<>();
    // 同意條款、表單標題與表單種類 (2: 社區留言, 1: 物件預約)
    public MutableLiveData<Boolean> agreeChecked = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> headerVisible = new MutableLiveData<>(false);
    /**
     * Starts at 1 and becomes 2 only when the saved state holds a community id.
     */
    public MutableLiveData<Integer> status = new MutableLiveData<>(1);
    /**
     * Set by onRecommendResult and onReserveResult on a non-null answer, and cleared at each
     * submit.
     */
    public boolean recommendReady;
    public boolean reserveResultReady;
    /**
     * The same holder is reused across submits. Its errors are cleared at submit, but an earlier
     * reserve or recommendation result stays until it is overwritten.
     */
    public ResultHolder resultHolder;
    public BookAllResultObject bookAllResult;

    public ReservationViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application);

        if (savedStateHandle != null) {
            // Backing the search mode with the saved state lets its value survive process
            // recreation; it defaults to 0 when nothing was stored.
            searchModeLiveData = savedStateHandle.getLiveData("SEARCH_MODE");
            if(searchModeLiveData.getValue() == null) {
                searchModeLiveData.setValue(0);
            }

            // Checks both that the key exists and that its value is non-null, so a key saved with
            // null leaves hfId at -1.
            if (savedStateHandle.contains("HFID") && (savedStateHandle.get("HFID") != null)) {
                hfId = savedStateHandle.get("HFID");
            }

            if (savedStateHandle.contains("COMMUNITY_ID") && savedStateHandle.get("COMMUNITY_ID") != null) {
                // A community id switches the form to community mode: buy mode on, status 2 and
                // the header shown.
                buyModeLiveData.setValue(true);
                communityId = savedStateHandle.get("COMMUNITY_ID");
                status.setValue(2);
                headerVisible.setValue(true);
            }

            if (savedStateHandle.contains("HFIDs") && savedStateHandle.get("HFIDs") != null) {
                hfIds = savedStateHandle.get("HFIDs") ;
            }

            // Only a non-null stored value replaces the empty default, so ltmContent does not
            // become null here.
            if (savedStateHandle.get("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT") != null) {
                ltmContent = savedStateHandle.get("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT");
            }
        }

        repository = new ReservationRepository();
        resultHolder = new ResultHolder();

        enabledLiveData.setValue(true);

        // Name and phone are prefilled only for a logged-in account. Otherwise both LiveData hold
        // no value, and submit rejects the null phone.
        if(AccountProvider.getInstance().isLogin()) {
            // The format string receives the last name first, then the first name.
            fullNameLiveData.setValue(String.format(application.getString(R.string.house_reservation_editText_name_value), AccountProvider.getInstance().getAccountInfo().lastName, AccountProvider.getInstance().getAccountInfo().firstName));
            phoneLiveData.setValue(AccountProvider.getInstance().getAccountInfo().mobile);
        }
    }

    public MutableLiveData<Boolean> getAgreeChecked() {
        return agreeChecked;
    }

    public void setAgreeChecked(Boolean checked) {
        agreeChecked.setValue(checked);
    }

    public MutableLiveData<Boolean> getHeaderVisible() {
        return headerVisible;
    }

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    public MutableLiveData<Boolean> getEnabledLiveData() {
        return enabledLiveData;
    }

    public MutableLiveData<BookAllResultObject> getBookAllLiveData() {
        return bookAllLiveData;
    }

    public MutableLiveData<Boolean> getBuyModeLiveData() {
        return buyModeLiveData;
    }

    public MutableLiveData<Pair<CommunityLeaveMessageResult, ServerError>> getMessageResultLiveData() {
        return messageResultLiveData;
    }

    public MutableLiveData<ResultHolder> getResultLiveData() {
        return resultLiveData;
    }

    public MutableLiveData<String> getFullNameLiveData() {
        return fullNameLiveData;
    }

    public MutableLiveData<String> getPhoneLiveData() {
        return phoneLiveData;
    }

    public MutableLiveData<Integer> getSearchModeLiveData() {
        return searchModeLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MediatorLiveData<Pair<Integer, Object>> getMediatorLiveData() {
        return mediatorLiveData;
    }

    public void setEnabled(boolean b) {
        enabledLiveData.setValue(b);
    }

    public void setSelectedButton(int id) {
        // Reselecting the current button returns early, so buyModeLiveData changes only when the
        // choice changes.
        if (id == selectedButtonId) {
            return;
        }
        selectedButtonId = id;
        buyModeLiveData.setValue(id == R.id.button_buy_house);
    }

    public void submit(int source) {
        String phone = phoneLiveData.getValue();
        // matches needs the whole string to be ten digits. 1234567890 passes, while 123-4567890 or
        // a nine-digit number shows the toast and sends nothing.
        if (phone == null || !phone.matches("\\d{10}")) {
            Toast.makeText(getApplication(), "請輸入10碼電話，不含任何符號", Toast.LENGTH_SHORT).show();
            return;
        }

        mediatorLiveData.setValue(new Pair<>(100, null));

        // Resetting both flags and the errors before the requests keeps answers from an earlier
        // submit from completing this round.
        reserveResultReady = false;
        recommendReady = false;
        resultHolder.setErrors(null);
        loadingLiveData.setValue(true);

        // Message board: leave a community message
        if (source == 2) {
            CommunityMessage message = new CommunityMessage();
            message.setId(communityId);
            // The sell-house button sends message type 2; every other button sends 1.
            message.setType(selectedButtonId == R.id.button_sell_house ? 2 : 1);
            message.setFullName(fullNameLiveData.getValue());
            message.setPhone(phoneLiveData.getValue());
            repository.leaveCommunityMessage(getApplication().getApplicationContext(), message)
                    .observeForever(this::onLeaveMessageResult);
        } else {
            // Book several houses at once
            if (type == 1001 || type == 1002) {
                // A fresh result object for each batch submit, filled in by onBookAllResult.
                bookAllResult = new BookAllResultObject();
                // 1002 turns the single hfId into text, while 1001 sends hfIds as it is. Both
                // prefix ltmContent with buy_app_ and do not check the push source.
                MultipleMessages multipleMessages = type == 1002 ? new MultipleMessages(Long.toString(hfId), fullNameLiveData.getValue(), phoneLiveData.getValue(), "buy_app_" + ltmContent)
                        : new MultipleMessages(hfIds, fullNameLiveData.getValue(), phoneLiveData.getValue(), "buy_app_"+ ltmContent);
                repository.reserveAll(getApplication().getApplicationContext(), multipleMessages)
                        .observeForever(this::onBookAllResult);
            } else {
                // The prefix is buy_app_push_ when AppConfig.pushSource is not blank, and buy_app_
                // otherwise.
                repository.reserve(getApplication().getApplicationContext(),
                        new MultipleMessages(String.valueOf(hfId), fullNameLiveData.getValue(), phoneLiveData.getValue(),
                                (StringUtils.isNotBlank(AppConfig.pushSource) ? "buy_app_push_" : "buy_app_") + ltmContent))
                        .observeForever(this::onReserveResult);

                // Sent right after the reserve request without waiting for it, so the two answers
                // can arrive in either order.
                repository.getReservationRecommend(getApplication().getApplicationContext(), hfId)
                        .observeForever(this::onRecommendResult);
            }
        }
    }

    private void onReserveResult(Pair<MultipleMessagesResult, ServerError> pair) {
        // A null pair is ignored without setting the ready flag, so loading stays on until a
        // non-null answer arrives.
        if (pair == null) {
            return;
        }
        reserveResultReady = true;
        // A result takes precedence over an error. If both halves are null, the flag is still set
        // but nothing is stored.
        if (pair.first != null) {
            resultHolder.setReserveResult(pair.first);
        } else if (pair.second != null) {
            HashMap<Integer, ServerError> errorMap = resultHolder.getErrors() != null ? resultHolder.getErrors() : new HashMap<>();
            errorMap.put(1, pair.second);
            resultHolder.setErrors(errorMap);
        }
        // Example: if the recommendation answered first, recommendReady is already true, so this
        // call turns loading off and publishes both results together.
        if (recommendReady) {
            loadingLiveData.setValue(false);
            resultLiveData.setValue(resultHolder);
        }
    }

    private void onRecommendResult(Pair<HouseReservationRecommend, ServerError> pair) {
        if (pair == null) {
            return;
        }
        recommendReady = true;
        if (pair.first != null) {
            resultHolder.setRecommend(pair.first);
        } else if (pair.second != null) {
            // Reuses the map from a reserve error if there is one, so both failures can sit side
            // by side under keys 1 and 2.
            HashMap<Integer, ServerError> errorMap = resultHolder.getErrors() != null ? resultHolder.getErrors() : new HashMap<>();
            errorMap.put(2, pair.second);
            resultHolder.setErrors(errorMap);
        }
        if (reserveResultReady) {
            loadingLiveData.setValue(false);
            resultLiveData.setValue(resultHolder);
        }
    }

    private void onBookAllResult(Pair<MultipleMessagesResult, ServerError> pair) {
        if (pair == null) {
            return;
        }

        // Unlike the single-reservation path, a new error map is made each time, holding only key
        // 1.
        if (pair.first != null) {
            bookAllResult.setReserveResult(pair.first);
        } else if (pair.second != null) {
            HashMap<Integer, ServerError> errorMap = new HashMap<>();
            errorMap.put(1, pair.second);
            bookAllResult.setErrorMap(errorMap);
        }

        loadingLiveData.setValue(false);
        bookAllLiveData.setValue(bookAllResult);
    }

    private void onLeaveMessageResult(Pair<CommunityLeaveMessageResult, ServerError> pair) {
        if (pair == null) {
            return;
        }

        // The pair is forwarded unchanged, so the observer sees both the result and any error.
        loadingLiveData.setValue(false);
        messageResultLiveData.setValue(pair);
    }
}
