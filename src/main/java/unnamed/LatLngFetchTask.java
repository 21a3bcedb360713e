package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.syvatix.buyapp.model.SearchConverter;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Looks up, off the main thread, where the map should go for the search's city: the district of
 * the last area ID, or the city's first district when the areas hold 0 (the whole city). Returns
 * null when the city or district is unknown.
 */
public class LatLngFetchTask implements Callable<LatLng> {

    public final Context context;
    public final SearchParams params;

    public LatLngFetchTask(Context context, SearchParams params) {
        this.context = context.getApplicationContext();
        this.params = params;
    }

    @Override
    public LatLng call() {
        if (params == null || params.getCityID() == null) {
            return null;
        }
        SearchDatabase database = SearchDatabase.getInstance(context);
        List<District> districts = null;
        try (Cursor cursor = database.query("SELECT Districts FROM City WHERE ID = ?",
                new Object[] {params.getCityID()})) {
            if (cursor.moveToFirst()) {
                districts = SearchConverter.districtsFromJsonArray(cursor.getString(0));
            }
        }
        if (districts == null || districts.isEmpty()) {
            return null;
        }
        List<Integer> areaIDs = params.getAreaIDs();
        if (areaIDs == null || areaIDs.isEmpty() || areaIDs.contains(0)) {
            District first = districts.get(0);
            return new LatLng(first.getLatitude(), first.getLongitude());
        }
        Integer lastArea = areaIDs.get(areaIDs.size() - 1);
        for (District district : districts) {
            if (lastArea.equals(district.getID())) {
                return new LatLng(district.getLatitude(), district.getLongitude());
            }
        }
        return null;
    }
}
