/*
 * Collects visited ids on a background thread and hands them to the callback on the main thread,
 * through AsyncTask's doInBackground and onPostExecute. The list it delivers may be empty but is
 * never null, because doInBackground returns a list on every path.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ids already viewed, from the history database, so the search results can mark them:
 * community ids in search mode 2, house ids (HFID) otherwise. The callback runs on the main thread.
 */
public class LoadSearchTask extends AsyncTask<Void, Void, List<Long>> {

    public interface LoadCallback {
        void onVisitedIdsLoaded(List<Long> ids);
    }

    public final Context context;
    public final int searchMode;
    public final LoadCallback callback;

    public LoadSearchTask(Context context, int searchMode, LoadCallback callback) {
        // Keeping only the application context stops the task from holding on to an activity while
        // it runs; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.searchMode = searchMode;
        this.callback = callback;
    }

    @Override
    protected List<Long> doInBackground(Void... voids) {
        List<Long> ids = new ArrayList<>();
        // With no context the callback still runs, with an empty list.
        if (context == null) {
            return ids;
        }
        HistoryDatabase database = HistoryDatabase.getInstance(context);
        if (searchMode == 2) {
            for (CommunityDetailResult community : database.getCommunityDao().getAll()) {
                ids.add(community.getID());
            }
        } else {
            for (HouseForSellDetail house : database.getHistoryDao().getAll()) {
                ids.add(house.getHFID());
            }
        }
        return ids;
    }

    @Override
    protected void onPostExecute(List<Long> ids) {
        if (callback != null) {
            callback.onVisitedIdsLoaded(ids);
        }
    }
}
