/*
 * Puts three keyword sources behind LiveData for the search screen. The two server calls each
 * build a fresh MutableLiveData and start an asynchronous request through DataProvider's server
 * API. When the request ends, they fill it once with a Pair that holds the result in its first
 * slot on success, or the ServerError in its second slot on failure. The history call hands back
 * the keyword DAO's LiveData directly. Nothing is cached, so each call starts its own request.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.criteria.KeywordHotSearch;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteResult;

import java.util.List;

/**
 * Keyword sources of the keyword search: the server's hot keywords and auto-complete suggestions,
 * and the keyword history kept in HistoryDatabase.
 */
public class KeywordSearchRepository {

    public final Application application;
    public final HistoryDatabase database;

    public KeywordSearchRepository(Application application, HistoryDatabase database) {
        this.application = application;
        this.database = database;
    }

    /** GET keyword_for_trend: the hot keywords, or the error. */
    public LiveData<Pair<KeywordHotSearch, ServerError>> getHotSearch() {
        // A new holder per call gives every caller its own one-shot result. An observer attached
        // after the answer arrived still receives the stored Pair, because LiveData replays its
        // latest value.
        final MutableLiveData<Pair<KeywordHotSearch, ServerError>> result = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().fetchKeywordTrend()
                .enqueue(new APIResponseHandler<KeywordHotSearch>(application) {
                    @Override
                    public void success(KeywordHotSearch hotSearch) {
                        // setValue only works on the main thread, so the handler's success and
                        // failure callbacks must be delivered there.
                        result.setValue(new Pair<>(hotSearch, null));
                    }

                    @Override
                    public void failure(ServerError error) {
                        result.setValue(new Pair<>(null, error));
                    }
                });
        return result;
    }

    /** The keywords searched before, re-read whenever the history changes. */
    public LiveData<List<SearchCriteriaAutoCompleteObject>> getRecentSearch() {
        return database.getKeywordDao().getKeywordHistoryAll();
    }

    /** GET autocomplete_keyword for the keyword within the city and area (0 for any). */
    public LiveData<Pair<SearchCriteriaAutoCompleteResult, ServerError>> fetchAutoComplete(
            String cityId, long areaId, String keyword) {
        // Same pattern as getHotSearch: each request yields one Pair, in which this code sets
        // either the result or the error, never both.
        final MutableLiveData<Pair<SearchCriteriaAutoCompleteResult, ServerError>> result = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().getKeyword(cityId, areaId, keyword)
                .enqueue(new APIResponseHandler<SearchCriteriaAutoCompleteResult>(application) {
                    @Override
                    public void success(SearchCriteriaAutoCompleteResult autoComplete) {
                        result.setValue(new Pair<>(autoComplete, null));
                    }

                    @Override
                    public void failure(ServerError error) {
                        result.setValue(new Pair<>(null, error));
                    }
                });
        return result;
    }
}
