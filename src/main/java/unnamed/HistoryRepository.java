package unnamed;

import androidx.lifecycle.LiveData;

import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;

import java.util.List;

/**
 * Reads the recently viewed houses kept on the device in HistoryDatabase.
 */
public class HistoryRepository {
    public HistoryDatabase database;

    public HistoryRepository(HistoryDatabase database) {
        this.database = database;
    }

    /**
     * Room runs the query off the main thread and emits again whenever the table changes.
     */
    public LiveData<List<HouseForSellDetail>> getHistory() {
        return database.getHistoryDao().getHouseAll();
    }
}
