package unnamed;

import android.content.Context;

import com.syvatix.buyapp.HistoryUpdateTask;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.internal.SearchParams;

import org.apache.commons.lang3.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Writes the keyword of a search into the keyword history, ordered by the time of the search, the
 * same way the keyword page saves a picked keyword. A search without keyword records nothing.
 */
public class SearchHistoryRecorder {

    public static void record(Context context, SearchParams searchParams) {
        if (searchParams == null || StringUtils.isBlank(searchParams.getKeyword())) {
            return;
        }
        SearchCriteriaAutoCompleteObject keyword = new SearchCriteriaAutoCompleteObject();
        keyword.setKeyword(searchParams.getKeyword());
        keyword.setKeywordOrder(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                .format(Calendar.getInstance().getTime()));
        new HistoryUpdateTask(context.getApplicationContext(), HistoryUpdateTask.Operation.INSERT, 3, keyword)
                .execute();
    }
}
