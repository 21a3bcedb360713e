/*
 * Converts Facebook Open Graph share actions and objects into org.json values. actionToJson and
 * objectToJson walk every key and pass each value to valueToJson. valueToJson returns strings and
 * primitives unchanged, recurses into nested objects and lists, and hands photos to the supplied
 * mapper. Any other type makes it throw IllegalArgumentException.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenGraphJson {
    public interface PhotoJsonMapper {
        JSONObject photoToJson(SharePhoto photo);
    }

    public static JSONArray listToJson(List list, PhotoJsonMapper photoMapper) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object o : list) {
            jsonArray.put(valueToJson(o, photoMapper));
        }
        return jsonArray;
    }

    public static JSONObject actionToJson(ShareOpenGraphAction action, PhotoJsonMapper photoMapper) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (String key : action.keySet()) {
            jsonObject.put(key, valueToJson(action.get(key), photoMapper));
        }
        return jsonObject;
    }

    public static JSONObject objectToJson(ShareOpenGraphObject object, PhotoJsonMapper photoMapper) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (String key : object.keySet()) {
            jsonObject.put(key, valueToJson(object.get(key), photoMapper));
        }
        return jsonObject;
    }

    public static Object valueToJson(@Nullable Object obj, PhotoJsonMapper photoMapper) throws JSONException {
        if (obj == null) {
            // JSONObject.NULL keeps a null value as an explicit JSON null instead of dropping the
            // key.
            return JSONObject.NULL;
        } else if (obj instanceof String ||
                obj instanceof Boolean || obj instanceof Double ||
                obj instanceof Float || obj instanceof Integer ||
                obj instanceof Long) {
            return obj;
        } else if (obj instanceof SharePhoto) {
            // With no mapper, the photo becomes Java null. Inside an object, JSONObject.put then
            // removes the key, while in a list a null entry is appended.
            return photoMapper != null ? photoMapper.photoToJson((SharePhoto) obj) : null;
        } else if (obj instanceof ShareOpenGraphObject) {
            return objectToJson((ShareOpenGraphObject) obj, photoMapper);
        } else if (obj instanceof List) {
            return listToJson((List) obj, photoMapper);
        } else {
            // Any type not listed above ends here, including a nested ShareOpenGraphAction, a
            // Short or a Map.
            throw new IllegalArgumentException("Invalid object found for JSON serialization: " + obj.toString());
        }
    }
}
