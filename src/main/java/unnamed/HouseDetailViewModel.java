/*
 * Holds the house detail LiveData for a detail screen and forwards call logs to a BuyRepository.
 * After each log is handed over, it posts event code 10007 on the inherited events LiveData.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.logs.CallLogs;

public class HouseDetailViewModel extends BaseViewModel{
    public MutableLiveData<HouseForSellDetail> houseDetail = new MutableLiveData<>();

    public BuyRepository callLogger;

    @Override
    public boolean compareItems(Object oldItem, Object newItem){
        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem){
        return false;
    }

    public HouseDetailViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application);
        callLogger = new BuyRepository();
        // With a SavedStateHandle, the field is replaced by the handle's LiveData under key
        // "houseDetail", so its value is kept in saved state; without one, a plain empty
        // MutableLiveData is kept.
        if (savedStateHandle != null) {
            this.houseDetail = savedStateHandle.getLiveData("houseDetail");
        }
    }

    public MutableLiveData<HouseForSellDetail> getHouseDetail(){
        return this.houseDetail;
    }

    public void recordCallLog(CallLogs callLogs){
        callLogger.sendPageCallLogs2(getApplication(), callLogs);
        // The pair carries the LiveData object itself, not its current value.
        this.events.setValue(new Pair<>(10007, this.houseDetail));
    }
}
