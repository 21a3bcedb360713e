package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.model.internal.SearchParams;

import org.apache.commons.lang3.StringUtils;

/**
 * Leads from the criteria editor back to the result lists, which live in MainActivity: the screen
 * name of the result is tracked, and MainActivity is brought to the front (closing the pages
 * above it) with the params and the search mode as extras.
 */
public class SearchResultNavigator {

    public static void openSearchResult(Activity activity, SearchParams searchParams, String screenName) {
        open(activity, searchParams, screenName, 0);
    }

    public static void openCommunitySearchResult(Activity activity, SearchParams searchParams, String screenName) {
        open(activity, searchParams, screenName, 2);
    }

    public static void open(Activity activity, SearchParams searchParams, String screenName, int searchMode) {
        if (StringUtils.isNotBlank(screenName)) {
            ScreenTracker.trackScreen(activity, screenName);
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SEARCH_MODE", searchMode);
        intent.putExtra("SEARCH_PARAMS", new Gson().toJson(searchParams));
        activity.startActivity(intent);
    }
}
