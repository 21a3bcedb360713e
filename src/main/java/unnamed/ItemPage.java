/*
 * Serializable page of items: a list of string maps, a current index and a map of extra string
 * values. `fillExtrasFromJson` copies each top-level key of a JSON object into `extras`. A failure
 * there goes to the shared tracker's `reportError` rather than to the caller.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ItemPage implements Serializable {
    public ArrayList<ConcurrentHashMap<String, String>> items = new ArrayList<>();
    public int index = 0;
    public ConcurrentHashMap<String, String> extras = new ConcurrentHashMap<>();

    public ItemPage(ArrayList<ConcurrentHashMap<String, String>> items) {
        // Keeps the caller's list itself, so later changes to it are visible through `getItems`.
        this.items = items;
    }

    public ConcurrentHashMap<String, String> getExtras(){
        return extras;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setItems(ArrayList<ConcurrentHashMap<String, String>> items) {
        this.items = items;
    }

    public ArrayList<ConcurrentHashMap<String, String>> getItems() {
        return items;
    }

    public void fillExtrasFromJson(JSONObject extrasJson) {
        try {
            Iterator<String> iterator = extrasJson.keys();
            String key;
            while(iterator.hasNext()){
                key = iterator.next();
                // An existing key is overwritten. If one key fails, the loop stops and the keys
                // copied before it stay in `extras`.
                extras.put(key, extrasJson.getString(key));
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }
}
