/*
 * Static helpers for a push and analytics SDK: they turn Maps, Collections, arrays and Bundles
 * into org.json values, post JSON to server endpoints, keep failed requests for later, and build
 * notifications from push payload maps. showNotification is the main path: it reads the payload,
 * records in-app state, sends a delivery event, then fills the shared static notificationBuilder
 * through setNotificationStyle, configureNotification, setLargeIcon and setNotificationColor
 * before building and posting it, so those helpers depend on that builder having just been
 * created. sendRequest stores failed session-stop bodies in the "InsiderQueue" preferences and
 * failed consent in "Insider", and sendQueuedSessions replays that queue. Most helpers catch
 * Exception, pass it to InsiderTracker.instance.reportError and return a neutral value such as 0,
 * "", null or false.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.RemoteMessage;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.useinsider.insider.DeleteGifReceiver;
import com.useinsider.insider.GifPlayReceiver;
import com.useinsider.insider.InsiderActivity;
import com.useinsider.insider.InsiderCore;
import com.useinsider.insider.InsiderInappActivity;
import com.useinsider.insider.IntegrationWizard;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsiderUtils {

    /**
     * Builder for the notification being assembled; showNotification replaces it for each push and
     * setNotificationStyle, configureNotification, setLargeIcon and setNotificationColor write
     * into it, so those helpers assume it is non-null and belongs to the current push.
     */
    public static NotificationCompat.Builder notificationBuilder;
    /**
     * Typefaces keyed by asset path; getTypeface locks on this table, so each path is loaded from
     * assets at most once while it stays cached.
     */
    public static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();
    /**
     * Counts failed image download attempts across the recursive downloadBitmap calls; it is
     * static, so it is shared by every download, and it goes back to 0 after a success or after
     * the last retry.
     */
    public static int imageRetryCount = 0;

    /**
     * Opens the file that writeStreamToFile wrote for the same id; a missing file returns null
     * instead of throwing, and the caller must close the stream.
     */
    public static InputStream openFileStream(Context context, int uniqueID) {
        FileInputStream fIs;
        try {
            File file = getCacheFile(context, uniqueID);
            fIs = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            fIs = null;
        }
        return fIs;
    }

    /**
     * Copies the whole stream into the cache file for uniqueID, replacing what was there, and
     * closes both streams in finally even if the copy fails. A null stream fails at is.read after
     * the output file has already been opened, so an empty file is left and the error is only
     * printed.
     */
    public static void writeStreamToFile(Context context, InputStream is, int uniqueID) {
        final File file;
        OutputStream outputStream = null;
        try {
            try {
                file = getCacheFile(context, uniqueID);
                outputStream = new FileOutputStream(file);

                int read = 0;
                byte[] bytes = new byte[1024];

                // read returns -1 only at end of stream; writing just the read byte count keeps
                // leftover bytes from an earlier, longer chunk out of the file.
                while ((read = is.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Builds the path only and does not create the file; getDir creates the private
     * "insider_direct" directory when it is missing, and the file name is the id in decimal, so id
     * 42 maps to a file named "42".
     */
    public static File getCacheFile(Context context, int uniqueID) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("insider_direct", Context.MODE_PRIVATE);
        File file = new File(directory, uniqueID + "");
        return file;
    }

    /**
     * Uses the same directory and naming as getCacheFile, so it removes exactly the file written
     * for that id; a file that does not exist is not an error.
     */
    public static void deleteCacheFile(Context context, int uniqueID) {
        try {
            final File file;
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getDir("insider_direct", Context.MODE_PRIVATE);
            if (directory != null) {
                file = new File(directory, uniqueID + "");
                if (file.exists()) file.delete();
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    /**
     * Holding the table lock across createFromAsset makes the check and the insert one step, so
     * two threads never load the same font twice. A failed load is reported and not cached, so the
     * next call tries again.
     */
    public static Typeface getTypeface(Context context, String assetPath) {
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), assetPath);
                    typefaceCache.put(assetPath, t);
                } catch (Exception e) {
                    InsiderTracker.instance.reportError(e);
                    return null;
                }
            }
            return typefaceCache.get(assetPath);
        }
    }

    /**
     * Each element goes through toJsonValue, so nested collections, arrays and maps become nested
     * JSON. A null collection gives an empty array, and an exception part way through returns the
     * elements converted up to that point.
     */
    public static JSONArray collectionToJson(Collection collection) {
        JSONArray jsonArray = new JSONArray();
        try {
            if (collection != null) {
                for (Object obj : collection) {
                    jsonArray.put(toJsonValue(obj));
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return jsonArray;
    }

    /**
     * The checks run in order: JSON values pass through unchanged, containers recurse, boxed
     * primitives and Strings pass as they are, and other java.* types such as Date become their
     * toString. Any other class, including one with no package, gives null; JSONObject.put with a
     * null value leaves the key out, so such map entries disappear.
     */
    public static Object toJsonValue(Object value) {
        try {
            if (value == null) return null;
            else if (value instanceof JSONArray || value instanceof JSONObject) return value;
            else if (value instanceof Collection) return collectionToJson((Collection) value);
            else if (value.getClass().isArray()) return arrayToJson(value);
            else if (value instanceof Map) return mapToJson((Map) value);
            else if (value instanceof Boolean || value instanceof Byte || value instanceof Character ||
                    value instanceof Double || value instanceof Float || value instanceof Integer ||
                    value instanceof Long || value instanceof Short || value instanceof String) return value;
            else if (value.getClass().getPackage().getName().startsWith("java.")) return value.toString();
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return null;
    }

    /**
     * A valid name starts with a lowercase ASCII letter and then has only lowercase letters,
     * digits or underscores, so "add_to_cart2" passes while "AddToCart" and "2nd" fail. Null or
     * empty input logs its own warning, different from the pattern warning.
     */
    public static boolean isValidName(String name) {
        boolean isValid = false;
        try {
            if (name == null || name.length() == 0) {
                InsiderLogger.log(LogEvent.isNameValidEmpty, Log.WARN);
                return false;
            }

            isValid = name.matches("^[a-z][0-9a-z_]*$");
            if (!isValid) {
                InsiderLogger.log(LogEvent.isNameValid, Log.WARN, name);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return isValid;
    }

    public static boolean isValidEmail(String email) {
        String expression = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
        CharSequence inputString = email;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputString);
        return matcher.find();
    }

    /**
     * Needs 6 to 14 characters, each a digit or '+', and '+' may appear anywhere. "+905551234" (10
     * characters) passes, while "555-1234" fails on the dash.
     */
    public static boolean isValidPhone(String phone) {
        String expression = "^([0-9]|[+]){6,14}$";
        CharSequence inputString = phone;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputString);
        return matcher.find();
    }

    /**
     * Stricter form: a leading '+', a first digit from 1 to 9, then 1 to 14 more digits, so "+12"
     * is the shortest value that passes and "+0123" fails. A null phone throws from
     * String.matches.
     */
    public static boolean isValidE164(String phone) {
        String expression = "^\\+[1-9]\\d{1,14}$";
        return phone.matches(expression);
    }

    /**
     * Returns the ANDROID_ID setting, or "" when it is unset or the lookup throws, so callers
     * always get a non-null string.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (string != null) {
                androidId = string;
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return androidId;
    }

    /**
     * Language code of the default locale, such as "en" or "tr", or "" when it cannot be read.
     */
    public static String getLanguage2() {
        try {
            String lang = Locale.getDefault() != null && Locale.getDefault().getLanguage() != null ?
                    Locale.getDefault().getLanguage() : "";
            return lang;
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return "";
    }

    //region JSON
    public static JSONObject mapToJson(Map<?, ?> data) {
        // Keys are cast to String, so a non-String key throws ClassCastException, which stops the
        // loop and returns the entries put so far. A null map fails inside the try and gives an
        // empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : data.entrySet()) {
                jsonObject.put((String) entry.getKey(), toJsonValue(entry.getValue()));
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return jsonObject;
    }

    /**
     * java.lang.reflect.Array works for primitive arrays such as int[] as well as object arrays,
     * boxing each element before it goes to toJsonValue.
     */
    public static JSONArray arrayToJson(Object array) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0, l = Array.getLength(array); i < l; i++) {
                jsonArray.put(toJsonValue(Array.get(array, i)));
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return jsonArray;
    }

    /**
     * Null or empty input returns null, not a zero-length array. If getString throws part way, the
     * array comes back with the remaining slots still null.
     */
    public static String[] toStringArray(JSONArray jsonArray) {
        String[] stringArray = null;
        try {
            if (jsonArray == null || jsonArray.length() == 0) return null;

            stringArray = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                stringArray[i] = jsonArray.getString(i);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return stringArray;
    }

    /**
     * Every value is read with getString, which turns numbers, booleans and nested JSON into text.
     * Null input returns null, and any failure also returns null instead of a partial map.
     */
    public static HashMap<String, String> jsonToMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HashMap<String, String> data;
        try {
            data = new HashMap<String, String>();
            for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                data.put(key, value);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
            return null;
        }
        return data;
    }

    /**
     * A null bundle gives an empty object. A nested Bundle is neither a java.* type nor a
     * container toJsonValue knows, so it turns into null and its key is left out.
     */
    public static JSONObject bundleToJson(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (bundle == null) {
                return jsonObject;
            }
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                for (String key : keys) {
                    jsonObject.put(key, toJsonValue(bundle.get(key)));
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return jsonObject;
    }
    //endregion

    public static float getDimen(Context context, String iconRef) {
        // Looks up a dimen by name in the app package; an unknown name gives id 0, getDimension
        // then throws, and 0 is returned after the error is reported.
        float dimension = 0;
        try {
            Resources resources = context.getResources();
            dimension = resources.getDimension(resources.getIdentifier(iconRef, "dimen", context.getPackageName()));
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return dimension;
    }

    /**
     * Copies payload entries into extras of an intent for InsiderActivity as Strings, skipping
     * null keys, null values and the four keys listed below. data must be non-null; keySet is
     * called outside any try.
     */
    public static Intent createLaunchIntent(Context context, Map<String, String> data) {
        Intent intent = new Intent(context, InsiderActivity.class);
        List<String> invalidKeys = Arrays.asList("from", "collapse_key", "image_url", "buttons");
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value != null && key != null && !invalidKeys.contains(key)) {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        return intent;
    }

    /**
     * Counts as foreground only a running process with IMPORTANCE_FOREGROUND whose process name
     * equals the package name, so a component in a process named "package:suffix" does not count.
     * A null process list means false.
     */
    public static boolean isAppInForeground(Context context) {
        try {
            ActivityManager as = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = as.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return false;
    }

    /**
     * Calls AppOpsManager.checkOpNoThrow and reads OP_POST_NOTIFICATION through reflection. If
     * either is missing on this platform, the exception is reported and false is returned; only
     * MODE_ALLOWED counts as allowed.
     */
    public static boolean isNotificationOpAllowed(Context context) {
        boolean allowed = false;
        try {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass;
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // Field.get ignores its argument for a static field, so Integer.class here only fills
            // the parameter.
            int value = (int) opPostNotificationValue.get(Integer.class);
            allowed = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }

        return allowed;
    }

    /**
     * The NotificationManagerCompat answer is used whenever that call succeeds; the app-ops check
     * runs only when it throws.
     */
    public static boolean areNotificationsEnabled2(Context context) {
        boolean enabled = false;
        try {
            NotificationManagerCompat mgr = NotificationManagerCompat.from(context);
            enabled = mgr.areNotificationsEnabled();
            if (!enabled) return false;
        } catch (Exception e) {
            // fall back to the app-ops check when the compat call fails
            enabled = isNotificationOpAllowed(context);
        }
        return enabled;
    }

    //region Push & Server
    public static void handlePushToken(Context context, PushUser user, String token, String vendor) {
        // A token is ignored when it is null, when it is shorter than three characters once spaces
        // are removed, or when it equals "BLACKLISTED". What gets stored is the original token
        // with its spaces, so " ab " is dropped while "a b c" is stored as "a b c". The log call
        // comes before the blacklist check, so blacklisted tokens are still logged.
        if (token == null) return;

        try {
            String rawToken = token.replace(" ", "");
            if (rawToken == "") return;

            if (rawToken.length() < 3) return;

            InsiderLogger.log(LogEvent.getPushToken, Log.INFO, vendor, token);
            if (token.equals("BLACKLISTED")) return;

            user.setPushToken(token);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    /**
     * Only the data map of the message reaches showNotification; a null message does nothing.
     */
    public static void handleRemoteMessage(Context context, RemoteMessage message, boolean isTest) {
        if (message == null) {
            return;
        }
        try {
            InsiderUtils.showNotification(context, message.getData(), isTest);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    /**
     * Google Play services is checked first, so a device with both services reports GOOGLE. HUAWEI
     * is returned only when Play services is not SUCCESS and HMS is.
     */
    public static StoreVendor getPushProvider(Context context) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
            return StoreVendor.GOOGLE;
        else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS)
            return StoreVendor.HUAWEI;
        else
            return StoreVendor.OTHER;
    }

    /**
     * Sends data as a JSON body, or as a GET with no body, and returns the response text only for
     * HTTP 200; other statuses and failures return "". Only UnknownHost, SocketTimeout, Connect
     * and SSLHandshake exceptions with saveOnFailure true get past the catches to the queue step
     * at the end.
     */
    public static String sendRequest(String url, JSONObject data, Context context, boolean saveOnFailure,
                                     RequestType type) {
        String response = "";
        // Epoch milliseconds as a decimal string. It is sent as the "ts" header, passed to
        // encryption and used as the queue key when the request is saved.
        String ts = String.valueOf(new Timestamp(System.currentTimeMillis()).getTime());
        try {
            try {
                URL requestUrl = new URL(url);

                HttpURLConnection conn;
                // Both branches give an HttpURLConnection; the cast only checks that an https URL
                // really opened an HTTPS connection.
                if (url.startsWith("https")) conn = (HttpsURLConnection) requestUrl.openConnection();
                else conn = (HttpURLConnection) requestUrl.openConnection();

                String method = "POST";
                int timeout;
                // The "social/view" check comes first, so such a URL gets a 500 ms timeout and
                // POST whatever its type. Otherwise RECOMMENDATION and MAIL_SESSION use GET with
                // 2000 ms, and every other type uses POST with 10000 ms.
                if (url.contains("social/view")) {
                    timeout = 500;
                } else if (type != RequestType.RECOMMENDATION && type != RequestType.MAIL_SESSION) {
                    timeout = 10000;
                } else {
                    timeout = 2000;
                    method = "GET";
                }
                // WIZARD requests carry a bearer Authorization header whose value comes from
                // IntegrationWizard.n().
                if (type == RequestType.WIZARD) {
                    conn.setRequestProperty("Authorization", "Bearer " + IntegrationWizard.n());
                }
                // A replayed body was already encrypted with its stored q-timestamp, so sending
                // that value as ts keeps the header equal to the one used when it was encrypted.
                // Removing the field sends the body exactly as it was first encrypted.
                if (type == RequestType.STOP) {
                    // queued requests carry their original timestamp, fresh ones get encrypted
                    if (data.has("q-timestamp")) {
                        ts = data.getString("q-timestamp");
                        data.remove("q-timestamp");
                    } else {
                        data = EncryptionUtils.encrypt(ts, data);
                    }
                    InsiderLogger.log(LogEvent.sessionStopRequestEncrypted, Log.INFO, String.valueOf(data), ts);
                }
                // Set after the STOP branch, so a replayed request sends its stored timestamp and
                // not the fresh one.
                conn.setRequestProperty("ts", ts);
                conn.setReadTimeout(timeout);
                conn.setConnectTimeout(timeout);
                conn.setRequestMethod(method);
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try {
                    // GET requests send no body, so data is ignored for them.
                    if (!method.equals("GET")) {
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        OutputStream os = conn.getOutputStream();
                        try {
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "utf-8"));
                            writer.write(data.toString());
                            writer.flush();
                            // Closing the writer also closes os; closeQuietly in finally still
                            // closes os when the write throws before this line.
                            writer.close();
                            os.close();
                        } finally {
                            closeQuietly(os);
                        }
                    }
                    // A non-200 status leaves response as "" and does not queue anything; only the
                    // network exceptions below can lead to saving.
                    if (conn.getResponseCode() == 200) {
                        response = readStream(conn.getInputStream());
                    }
                } finally {
                    // disconnect runs even when writing or reading throws, before the exception
                    // reaches the outer catches.
                    conn.disconnect();
                }
                return response;
            } catch (UnknownHostException | SocketTimeoutException | ConnectException | SSLHandshakeException e) {
                if (!saveOnFailure) {
                    // With saveOnFailure false the request is dropped; with true, control falls
                    // out of both try blocks to the switch below.
                    return response;
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
            return response;
        }
        // network failure: keep the request for a later attempt
        switch (type) {
            case STOP:
                // For a fresh stop, data is the encrypted body and ts the timestamp used to
                // encrypt it; saveSessionQueue stores both so a replay can send the same pair.
                saveSessionQueue(data, context, ts);
                break;
            case GDPR_SET:
                saveGdprConsent(data, context);
                break;
            default:
                break;
        }
        return response;
    }

    /**
     * Only the branch for source "Insider" posts a visible notification; the other branches send
     * an in-app test broadcast, launch test contents, or just create the channel. The order
     * decides: inapp_test while in the foreground comes first, then test_contents while in the
     * background, then source, then channel alone.
     */
    public static void showNotification(Context context, final Map<String, String> data, boolean isTest) {
        try {
            InsiderLogger.log(LogEvent.pushReceived, Log.INFO, String.valueOf(data));
            SharedPreferences cachePreferences = context.getSharedPreferences("InsiderCache", Context.MODE_PRIVATE);
            JSONObject channelObj;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelName = "";
            String groupName = "";
            if (data.containsKey("channel")) {
                // The "channel" value is a JSON string whose channel_name gives the group key, so
                // "Daily Deals" becomes "ins_daily_deals". Malformed channel JSON throws and stops
                // the whole method through the outer catch.
                channelObj = new JSONObject(data.get("channel"));
                channelName = channelObj.getString("channel_name");
                groupName = "ins_" + channelName.toLowerCase(Locale.ROOT).replace(" ", "_");
            }

            // Runs before the branch choice and whatever branch follows, and keeps the in-app
            // payload only while the app is in the foreground.
            if (data.containsKey("push_inapp")) {
                if (InsiderUtils.isAppInForeground(context)) {
                    storeInappPush(context, data);
                }
            }

            if (data.containsKey("inapp_test") && InsiderUtils.isAppInForeground(context)) {
                sendInappTestBroadcast(context, data);
            } else if (data.containsKey("test_contents") && !InsiderUtils.isAppInForeground(context)) {
                launchTestContents(context, data);
            } else if (data.containsKey("source") && data.get("source").equals("Insider")) {
                markInappTest(data);
                storeInappId(data);

                sendAssuranceEvent(context, cachePreferences, data, isTest);
                // A silent push still records in-app state and sends the assurance event, then
                // returns before any notification is built.
                if (isSilentDelivery(data)) return;

                int notificationId = generateNotificationId();

                // Cancelling the id first clears any notification already posted under it; with
                // fixed ids each push reuses that one slot.
                notificationManager.cancel(notificationId);

                Intent intent = createLaunchIntent(context, data);

                // Channel id "" here; the real channel is applied by
                // NotificationHelper.ensureChannel below when the payload has one. The
                // one-argument constructor covers versions before Android O.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    notificationBuilder = new NotificationCompat.Builder(context, "");
                else notificationBuilder = new NotificationCompat.Builder(context);

                // All of these write into the builder created just above. putIdExtra must run
                // before configureNotification, because configureNotification wraps the intent in
                // the content PendingIntent. setNotificationStyle may download an image on this
                // thread.
                setNotificationStyle(data, context);
                putIdExtra(data, intent);

                int smallIcon = 0;
                smallIcon = InteractivePushUtils.getSmallIconResource(context);

                // For interactive and GIF pushes this also adds the notification id to the intent
                // before wrapping it, so the opened screen can find the notification.
                configureNotification(context, data, intent, notificationId, smallIcon);

                setLargeIcon(context);
                setNotificationColor(context);

                if (data.containsKey("channel") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper.ensureChannel(context, notificationBuilder,
                            (NotificationManager) notificationManager, data.get("channel"));
                }
                // The group is set only when the payload had a channel, since groupName comes from
                // channel_name.
                if (!groupName.equals("")) notificationBuilder.setGroup(groupName);

                // Built before the interactive and GIF handlers because they change the built
                // Notification, for example its bigContentView, before it is posted.
                Notification notification = notificationBuilder.build();

                if (data.containsKey("insider_int_push")) {
                    handleInteractivePush(context, data, notification, notificationId, intent, smallIcon);
                }

                // The GIF is downloaded and cached here; its first frame becomes the expanded view
                // before notify.
                if (data.get("image_url") != null && data.get("image_url").contains(".gif")) {
                    setupGifNotification(context, data, notificationId, intent, notification, smallIcon);
                }

                // Runs before notify, so the new notification is not yet active: a summary is
                // posted only when exactly one earlier notification of this group is showing, when
                // the group is about to grow from one to two.
                createGroupSummary(groupName, channelName, notificationManager, context);
                notificationManager.notify(notificationId, notification);

            } else if (data.containsKey("channel")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper.ensureChannel(context, null,
                            (NotificationManager) notificationManager, data.get("channel"));
                }
            } // end of data contains channel
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    /**
     * The action comes from getActionPrefix, so receivers must listen on that same string. The
     * inapp_test entry is then removed from the map, so later readers of data no longer see it.
     */
    public static void sendInappTestBroadcast(Context context, Map<String, String> data) {
        InsiderLogger.log(LogEvent.testInAppReceived, Log.INFO);
        Intent intent = new Intent(getActionPrefix());
        intent.putExtra(InsiderKeys.inappTestKey, data.get("inapp_test"));
        context.sendBroadcast(intent);
        data.remove("inapp_test");
    }

    /**
     * Saves the test contents, then starts the app's launch intent. A null launch intent throws
     * and is reported.
     */
    public static void launchTestContents(Context context, Map<String, String> data) {
        try {
            TestContentsHandler.save(context, data.get("test_contents"));
            Intent intent2 = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(intent2);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public static String getActionPrefix() {
        // Action string made of IconFontConfig.iconFontFamily, "_" and the in-app test key; it is
        // shared by sender and receiver.
        return IconFontConfig.iconFontFamily + "_" + InsiderKeys.inappTestKey;
    }

    /**
     * Epoch seconds cast to int, so two pushes in the same second get the same id and the later
     * one replaces the earlier. When fixed ids are configured, one constant is returned every
     * time.
     */
    public static int generateNotificationId() {
        if (!IconFontConfig.useFixedNotificationId) {
            return (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        }
        return 9873562;
    }

    /**
     * Needs API 24 or later and returns early when there is no group or channel name; subtext is
     * used as the summary's channel id.
     */
    public static void createGroupSummary(final String groupName, String subtext, final NotificationManager notificationManager, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                if (groupName.equals("") || subtext.equals("")) return;
                StatusBarNotification[] barNotifications = notificationManager.getActiveNotifications();
                boolean definedGroup = false;
                int groupedNotificationsCount = 0;
                // Counts active notifications already tagged with this group; only the group name
                // is compared.
                for (StatusBarNotification barNotification : barNotifications) {
                    String notifiedGroup = barNotification.getNotification().getGroup();
                    if (groupName.equals(notifiedGroup)) {
                        definedGroup = true;
                        groupedNotificationsCount++;
                    }
                }
                // Posts a summary only when exactly one grouped notification exists; once the
                // group reaches two or more, later pushes find a higher count and skip it.
                if (definedGroup && groupedNotificationsCount == 1) {
                    NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, "");
                    int smallIcon = 0;
                    smallIcon = InteractivePushUtils.getSmallIconResource(context);
                    summaryBuilder.setSmallIcon(smallIcon)
                            .setGroup(groupName)
                            .setChannelId(subtext)
                            .setAutoCancel(true)
                            .setGroupSummary(true);
                    // The summary id comes from a new generateNotificationId call multiplied by 10
                    // in int arithmetic.
                    int summaryID = generateNotificationId() * 10;
                    notificationManager.notify(summaryID, summaryBuilder.build());
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    /**
     * The push id wins over the campaign id; only one of the two is copied to the intent.
     */
    public static void putIdExtra(Map<String, String> data, Intent intent) {
        if (data.containsKey(InsiderKeys.pushIdKey)) {
            intent.putExtra(InsiderKeys.pushIdKey, data.get(InsiderKeys.pushIdKey));
        } else if (data.containsKey(InsiderKeys.campaignIdKey)) {
            intent.putExtra(InsiderKeys.campaignIdKey, data.get(InsiderKeys.campaignIdKey));
        }
    }

    /**
     * Only the exact string "true" counts as silent; "TRUE" or "1" do not.
     */
    public static boolean isSilentDelivery(Map<String, String> data) {
        return data.containsKey("deliver_silently") && data.get("deliver_silently").equals("true");
    }

    public static void setLargeIcon(Context context) {
        // notificationBuilder must already exist; without a large icon the builder is left as it
        // is.
        Bitmap icon = NotificationHelper.getLargeIcon(context);
        if (icon != null) {
            notificationBuilder.setLargeIcon(icon);
        }
    }

    public static void setNotificationColor(Context context) {
        // A color of 0 means none is configured, so a fully transparent black color can never be
        // applied this way.
        int color = NotificationHelper.getColor(context);
        if (color != 0) {
            notificationBuilder.setColor(color);
        }
    }

    public static void configureNotification(Context context, Map<String, String> data, Intent intent,
                                             int notificationId, int smallIcon) {
        // Interactive pushes get a delete intent tied to camp_id, and GIF pushes get one that lets
        // DeleteGifReceiver remove the cached file; interactive wins when both apply.
        if (data.containsKey("insider_int_push")) {
            intent.putExtra("notificationId", notificationId);
            notificationBuilder.setDeleteIntent(InteractivePushUtils.createDeleteIntent(context, data.get("camp_id")));
        } else if (data.containsKey("image_url") && data.get("image_url").contains(".gif")) {
            intent.putExtra("notification_id", notificationId);
            PendingIntent deletePendingIntent = InsiderUtils.createBroadcastIntent(
                    context, "delete_seperate_gif_broadcast", notificationId
            );
            notificationBuilder.setDeleteIntent(deletePendingIntent);
        }

        // The request code from currentTimeMillis keeps separate PendingIntents for separate
        // pushes, so FLAG_UPDATE_CURRENT does not overwrite an earlier push's extras.
        // FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Vibration and lights are always defaults. Default sound is added only when the payload
        // names no sound; DEFAULT_VIBRATE is already in the mask, so OR-ing it again changes
        // nothing.
        int defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;

        if (data.containsKey("sound")) {
            notificationBuilder.setSound(NotificationHelper.getSound(context, data.get("sound")));
            defaults |= Notification.DEFAULT_VIBRATE;
        } else {
            defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        }

        notificationBuilder.setDefaults(defaults);

        notificationBuilder.setSmallIcon(smallIcon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setTicker(data.get("message"))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);


        // Builder priority affects versions before Android O; from O on, the channel's importance
        // takes its place.
        int priority = NotificationHelper.getPriority(context);
        notificationBuilder.setPriority(priority);
    }

    /**
     * Only the GIF delete action gets an explicit receiver class; other actions are sent as
     * implicit broadcasts. notification_id tells the receiver which cache file and notification
     * belong to it, and failures return null.
     */
    public static PendingIntent createBroadcastIntent(Context context, String action, int notificationId) {
        PendingIntent pendingIntent;
        try {
            Intent intent = new Intent(action);
            if (action.equals("delete_seperate_gif_broadcast")) {
                intent.setClass(context, DeleteGifReceiver.class);
            }
            intent.putExtra("notification_id", notificationId);
            pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
            pendingIntent = null;
        }
        return pendingIntent;
    }

    public static void storeInappPush(Context context, Map<String, String> data) {
        try {
            // Stores the parsed push_inapp payload in InappState; malformed JSON is only printed,
            // so the previous payload stays.
            if (data.get("push_inapp") == null) return;

            InappState.pushInappPayload = new JSONObject(data.get("push_inapp"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void storeInappId(Map<String, String> data) {
        try {
            if (data.get("push_inapp") == null) return;

            // Stores only a positive inapp_id; a missing key throws JSONException, which is
            // reported, and InappState.inappId is left as it was.
            int inappId = new JSONObject(data.get("push_inapp")).getInt("inapp_id");
            if (inappId > 0) InappState.inappId = inappId;
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public static void markInappTest(Map<String, String> data) {
        try {
            // The flag depends only on the key being there; its value is not read.
            if (data.get("inapp_test") == null) return;

            InappState.inappTestFlag = 1;
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public static void scheduleInappTest(final InsiderCore core) {
        // Nothing is scheduled when the stored value is null or its text is empty.
        final Object value = InsiderTracker.instance.getValue("inapp_test");
        if (value != null && value.toString().length() > 0) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread; the task runs after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        core.u(value.toString(), core.Z());
                    } catch (Exception e) {
                        InsiderTracker.instance.reportError(e);
                    }
                }
            }, 1000);
        }
    }

    public static void startInappActivity(final Activity activity, final String key, final EventBuilder type, boolean popup) {
        try {
            // The type is sent under the given key, and keepActivity carries the popup flag to
            // InsiderInappActivity.
            Intent mainIntent = new Intent(activity, InsiderInappActivity.class);
            mainIntent.putExtra(key, type);
            mainIntent.putExtra("keepActivity", popup);
            activity.startActivity(mainIntent);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public static void setupGifNotification(Context context, Map<String, String> data, int notificationId,
                                            Intent intent, Notification notification, int smallIcon) {
        // The steps run in order on the calling thread: download, delete the old cache file for
        // this id, write the new file, then decode its first frame. Since the cache is keyed by
        // notification id, fixed-id mode reuses one file.
        InputStream iS = openStream(data.get("image_url"));
        deleteCacheFile(context, notificationId);
        writeStreamToFile(context, iS, notificationId);
        Bitmap result;
        Bitmap gBitmap = loadGifBitmap(context, notificationId);
        result = gBitmap;

        Intent playIntent = new Intent("gif_play_clicked");
        playIntent.setClass(context, GifPlayReceiver.class);
        playIntent.putExtra("notification_id", notificationId);
        playIntent.putExtra("title", data.get("title"));
        playIntent.putExtra("message", data.get("message"));
        // Copies the launch intent's extras, payload and ids included, into the play intent so
        // GifPlayReceiver can rebuild the notification and its click action.
        playIntent.putExtras(intent);
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(),
                playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews expandedView = new RemoteViews(
                context.getPackageName(),
                Layouts.ins_lay_xcv_expanded);

        expandedView.setImageViewBitmap(Ids.gifIv, result);
        expandedView.setImageViewResource(Ids.notify_icon, smallIcon);
        expandedView.setOnClickPendingIntent(Ids.playGifBt, playPendingIntent);
        expandedView.setTextViewText(Ids.notTitleTv, data.get("title"));
        expandedView.setTextViewText(Ids.notDescTv, data.get("message"));

        // Sets the expanded view directly on the built Notification; this is why the method runs
        // after build and before notify.
        notification.bigContentView = expandedView;
    }

    /**
     * Movie decodes the cached GIF, and drawing at 0,0 on a bitmap of its size produces the first
     * frame. A missing or undecodable file is reported and gives null.
     */
    public static Bitmap loadGifBitmap(Context context, int uniqueID) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = openFileStream(context, uniqueID);
            Movie movie = Movie.decodeStream(is);
            bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            // first frame of the gif
            movie.draw(new Canvas(bitmap), 0.0F, 0.0F);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        } finally {
            closeQuietly(is);
        }
        return bitmap;
    }

    public static void handleInteractivePush(Context context, Map<String, String> data, Notification notification,
                                             int notificationId, Intent intent, int smallIcon) {
        // Prepares the parsed items for camp_id, then shows them: index 2 selects the carousel
        // layout and any other index the single-item layout.
        ItemPage itemPage = InteractivePushUtils.parseInteractivePush(data.get("insider_int_push"));
        InteractivePushHandler.prepareItems(context, itemPage, data.get("camp_id"));
        boolean shown = false;
        boolean hasItems = itemPage.getItems().size() > 0;
        if (hasItems) {
            intent.putExtra("interactivePush", itemPage);
            if (itemPage.getIndex() != 2) {
                shown = InteractivePushHandler.showItemNotification(context, notification, intent, smallIcon);
            } else {
                intent.putExtra("interactiveType", 2);
                shown = InteractivePushHandler.showCarouselNotification(context, notification, intent, smallIcon);
            }
        }
        // The fallback broadcast for camp_id is sent when there are no items or when the chosen
        // layout reports it was not shown.
        if (!shown) context.sendBroadcast(InteractivePushUtils.createFallbackIntent(context, data.get("camp_id")));
    }

    public static void setNotificationStyle(final Map<String, String> data, Context context) {
        Bitmap originalBitmap = null;
        // GIF URLs are skipped here because setupGifNotification handles them. A failed download
        // falls back to BigTextStyle, so long messages still expand.
        if (data.containsKey("image_url") && data.get("image_url") != null &&
                !data.get("image_url").contains(".gif")) {
            originalBitmap = downloadBitmap(data.get("image_url"), context);
        }
        if (originalBitmap != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(originalBitmap).setBigContentTitle(data.get("title"))
                    .setSummaryText(data.get("message")));
        } else {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("message")));
        }
    }

    /**
     * Tries up to four times in total through recursion. Attempts 0, 1 and 2 fail, imageRetryCount
     * goes up to 3, and the fourth failure resets it to 0, reports the error and returns null. A
     * successful connection whose data does not decode returns null without a retry.
     */
    public static Bitmap downloadBitmap(String url, Context context) {
        boolean statusFeedback = false;
        HttpURLConnection conn = null;
        try {
            /* Downloading the image */
            URL aURL = new URL(url);

            if (url.startsWith("https")) conn = (HttpsURLConnection) aURL.openConnection();
            else conn = (HttpURLConnection) aURL.openConnection();

            conn.setDoInput(true);

            conn.connect();

            // A non-200 status is reported only on the last attempt. statusFeedback then stops the
            // catch below from reporting the same failure a second time when getInputStream throws
            // for that status.
            if ((conn.getResponseCode() != 200) && (imageRetryCount == 3)) {
                ImageErrorReporter.report(String.valueOf(conn.getResponseCode()),
                        String.valueOf(conn.getResponseMessage() + "-" + url), context);
                statusFeedback = true;
            }
            InputStream iS = conn.getInputStream();
            Bitmap remoteImageBitmap = BitmapFactory.decodeStream(iS);
            closeQuietly(iS);
            conn.disconnect();
            imageRetryCount = 0;

            return remoteImageBitmap;
        } catch (Exception e) {
            // The connection is closed before the retry, so each attempt opens a new one.
            if (conn != null) conn.disconnect();
            if (imageRetryCount < 3) {
                Log.i("[INSIDER]:image attempt", String.valueOf(imageRetryCount));
                imageRetryCount++;
                Bitmap bitmap = downloadBitmap(url, context);
                return bitmap;
            } else {
                Log.i("[INSIDER]:image attempt", String.valueOf(imageRetryCount));
                imageRetryCount = 0;
                if (!statusFeedback) {
                    ImageErrorReporter.report("exception", String.valueOf(e + "-" + url), context);
                }
            }

            InsiderTracker.instance.reportError(e);
            return null;
        }
    }

    /**
     * The caller owns the returned stream; the connection is not disconnected here, and failures
     * return null.
     */
    public static InputStream openStream(String url) {
        try {
            URL aURL = new URL(url);

            URLConnection conn;
            if (url.startsWith("https")) conn = (HttpsURLConnection) aURL.openConnection();
            else conn = (HttpURLConnection) aURL.openConnection();

            conn.setDoInput(true);
            conn.connect();
            return conn.getInputStream();
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
            return null;
        }
    }

    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when the device has a permanent menu key or the system dimen is missing; it
        // does not check whether a bar is showing.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0 && !hasMenuKey) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return 0;
    }

    // get the difference between the screen height and app size
    public static int getKeyboardHeight(View view) {
        // The height is the gap between the view's bottom and the bottom of the visible window
        // frame. When that gap is larger than com.useinsider.insider.c.b(context, 180.0F), the
        // navigation bar height is returned in its place.
        int keyboardHeight = 0;
        try {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            keyboardHeight = view.getBottom() - r.bottom;
            Context context = view.getContext();
            if (keyboardHeight > com.useinsider.insider.c.b(context, 180.0F)) {
                keyboardHeight = getNavigationBarHeight(context);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return keyboardHeight;
    }

    public static int getStatusBarHeight(View view) {
        // The top of the visible frame minus the view's top; getTop is relative to the parent, so
        // the result fits a view placed at the top of its window.
        int statusBarHeight = 0;
        try {
            Rect rectangle = new Rect();
            view.getWindowVisibleDisplayFrame(rectangle);
            statusBarHeight = rectangle.top - view.getTop();
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return statusBarHeight;
    }

    //endregion

    //region Cache & Offline activity
    public static void saveGdprConsent(JSONObject data, Context context) {
        // One slot only: a later failed consent overwrites the earlier one under
        // "saved_gdpr_consent"; a null context does nothing.
        if (context == null) return;

        try {
            SharedPreferences prefs = context.getSharedPreferences("Insider", Context.MODE_PRIVATE);
            prefs.edit().putString("saved_gdpr_consent", data.toString()).apply();
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    /**
     * Adds q-timestamp to data in place, and sendRequest removes it on replay. The entry key is
     * "sessionQueueSize_" plus ts, so two stops with the same millisecond share a key and the
     * later one wins.
     */
    public static synchronized void saveSessionQueue(JSONObject data, Context context, String ts) {
        if (context == null) return;

        try {
            data.put("q-timestamp", ts);
            SharedPreferences prefs = context.getSharedPreferences("InsiderQueue", Context.MODE_PRIVATE);
            prefs.edit().putString("sessionQueueSize_" + ts, data.toString()).apply();
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public static void sendQueuedSessions(Context context) {
        try {
            // The stop URL comes from getConfigString: a custom endpoint prefix plus the custom
            // stop path when a prefix exists, otherwise the plain stop string resource.
            String url = InsiderUtils.getConfigString(
                    context,
                    "insider_custom_endpoint",
                    "insider_session_custom_stop",
                    "insider_session_stop");
            SharedPreferences prefs = context.getSharedPreferences("InsiderQueue", Context.MODE_PRIVATE);
            // Every key in the "InsiderQueue" file is treated as a queued session stop.
            Set<String> keys = prefs.getAll().keySet();
            if (keys.size() > 0) {
                for (String timestamp : keys) {
                    JSONObject data = new JSONObject(prefs.getString(timestamp, ""));
                    // Each entry is removed before it is sent; saveOnFailure true makes a network
                    // failure store it again under its original timestamp, so it is not lost.
                    prefs.edit().remove(timestamp).apply();
                    sendRequest(url, data, context, true, RequestType.STOP);
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public static boolean isNotEmpty(String string) {
        return string != null && string.length() > 0;
    }

    //endregion

    //region Misc
    public static JSONObject extractPayload(Intent intent, JSONObject bundleJson) {
        // Changes the intent it is given. Reserved keys are removed first. If the payload JSON,
        // taken from the payloadKey extra when there is one and otherwise from bundleJson, is
        // non-empty, every other extra whose name is not in it and is not "source" is removed. For
        // example, extras {source, foo, bar} with payload keys {foo} leave {source, foo}, which
        // come back as JSON.
        try {
            for (String key : getReservedKeys()) {
                intent.removeExtra(key);
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    if (key != null && extras.get(key) != null && key.equals(InsiderKeys.payloadKey)) {
                        // The payloadKey extra must be a String holding JSON; anything else
                        // throws, is reported, and the extras stay as they were at that point.
                        bundleJson = new JSONObject((String) extras.get(key));
                    }
                }
            }
            if (bundleJson != null && bundleJson.length() > 0) {
                List<String> ignored = new ArrayList<>();
                ignored.add("source");
                for (Iterator<String> iterator = bundleJson.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    if (key != null && key.length() > 0) {
                        ignored.add(key);
                    }
                }

                JSONObject data = bundleToJson(intent.getExtras());
                for (Iterator<String> iterator = data.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    if (key != null && key.length() > 0 && !ignored.contains(key)) {
                        intent.removeExtra(key);
                    }
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }

        JSONObject payloadJson = bundleToJson(intent.getExtras());
        return payloadJson;
    }

    public static void trackNotificationOpen(Intent intent, JSONObject bundleJson) {
        try {
            // Works on a clone, so the caller's intent keeps all its extras.
            JSONObject payload = extractPayload((Intent) intent.clone(), bundleJson);
            // Notifications already marked as shown and payloads without source produce no open
            // event.
            if (payload.has("internalIsShown") || !payload.has("source")) {
                return;
            }
            JSONObject event = new JSONObject();
            EventType eventType = EventType.NOTIFICATION_OPEN;
            // The enum ordinal is what gets sent, so reordering EventType changes the number.
            event.put("type", eventType.ordinal());
            event.put("data", payload);
            InsiderTracker.instance.trackEvent(event, eventType);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }
    //endregion

    //region Utils
    public static boolean hasPermission(Context context, String permission) {
        boolean isGranted = false;
        try {
            // ContextCompat handles permission checks on versions before runtime permissions
            // existed.
            isGranted = (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return isGranted;
    }

    public static boolean isPushEnabled(Context context) {
        try {
            // If the system has notifications turned off, the result is false whatever the stored
            // preference says. Otherwise a stored push_enabled value decides, and true is returned
            // when it is absent or reading throws.
            if (!InsiderUtils.areNotificationsEnabled2(context)) {
                return false;
            }
            SharedPreferences prefs = context.getSharedPreferences("InsiderCache", Context.MODE_PRIVATE);
            if (prefs.contains("push_enabled")) {
                return prefs.getBoolean("push_enabled", false);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        // Push is enabled by default
        return true;
    }

    public static boolean isLocationEnabled(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("InsiderCache", Context.MODE_PRIVATE);
            // Needs both the stored flag and location permission; an absent flag or any exception
            // gives false.
            if (prefs.contains("location_enabled")) {
                return prefs.getBoolean("location_enabled", false) && hasLocationPermission(context);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return false;
    }

    public static boolean hasLocationPermission(Context context) {
        boolean hasLocationPermission = false;
        try {
            // Both fine location and background location must be granted for the current process.
            hasLocationPermission = context.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                    android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED &&
                    context.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION",
                            android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;

        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);


        }
        return hasLocationPermission;
    }

    public static boolean hasRawResource(Context context, String assetPath) {
        try {
            // getIdentifier returns 0 for an unknown name, so any non-zero id means the raw
            // resource exists.
            return context.getResources().getIdentifier(assetPath, "raw", context.getPackageName()) != 0;
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return true;
    }

    public static Uri getRingtoneUri(Context context, String path) {
        Uri uri = null;
        try {
            RingtoneManager ringtoneManager = new RingtoneManager(context);
            ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
            Cursor cursor = ringtoneManager.getCursor();

            // Compares each notification sound's lowercased title with path exactly, so path must
            // already be lowercase. The last match wins, and its URI is the base URI plus "/" and
            // the row id.
            while (cursor.moveToNext()) {
                String notificationId = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
                String notificationUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
                if (cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX).toLowerCase().equals(path)) {
                    uri = Uri.parse(notificationUri + "/" + notificationId);
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return uri;
    }

    public static int getLayoutId(Context context, String layoutName) {
        int layoutId = 0;
        try {
            // 0 when no layout has that name.
            layoutId = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return layoutId;

    }

    public static int getIdResource(Context context, String assetPath) {
        int resId = 0;
        try {
            // 0 when no id resource has that name.
            resId = context.getResources().getIdentifier(assetPath, "id", context.getPackageName());
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return resId;
    }

    public static int getIconResource(Context context, String iconRef) {
        int iconId = 0;
        try {
            Resources resources = context.getResources();
            // iconRef names a string resource whose value is the drawable's name; drawable is
            // tried first and mipmap only when that gives 0. A missing string resource leaves 0.
            String resourceName = getStringResource(context, iconRef);
            if (resourceName != null) {
                iconId = resources.getIdentifier(resourceName, "drawable", context.getPackageName());
                if (iconId == 0) {
                    resourceName = getStringResource(context, iconRef);
                    iconId = resources.getIdentifier(resourceName, "mipmap", context.getPackageName());
                }
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return iconId;
    }

    public static int getIntegerResource(Context context, String ref) {
        int value = 0;
        try {
            Resources resources = context.getResources();
            int id = resources.getIdentifier(ref, "integer", context.getPackageName());
            if (id != 0) {
                // 0 when no integer resource has that name.
                value = resources.getInteger(id);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return value;
    }

    public static int getColorId(Context ctx, String ref) {
        int id = 0;
        try {
            Resources resources = ctx.getResources();
            // Same indirection as getIconResource: the string resource ref holds the color
            // resource's name, and 0 is returned when either lookup fails.
            if (getStringResource(ctx, ref) != null) {
                id = resources.getIdentifier(getStringResource(ctx, ref), "color", ctx.getPackageName());
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return id;
    }

    public static int getColorCompat(Context context, int colorId) {
        int color = 0;
        try {
            int sdkInt = android.os.Build.VERSION.SDK_INT;
            // From Android M on, Context.getColor respects the theme; before that the Resources
            // call is used. A failure returns 0, which cannot be told apart from transparent
            // black.
            if (sdkInt >= android.os.Build.VERSION_CODES.M) {
                color = context.getColor(colorId);
            } else {
                color = context.getResources().getColor(colorId);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return color;
    }

    public static void copyToClipboard(Context context, String value) {
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip gets an empty label.
            ClipData clip = ClipData.newPlainText("", value);
            manager.setPrimaryClip(clip);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public static boolean isFirstRun(Context context) {
        SharedPreferences prefs;
        try {
            prefs = context.getSharedPreferences("Insider", Context.MODE_PRIVATE);
            // The flag flips on the first call, so this is true only once until the preferences
            // are cleared; a second call during the same first launch already returns false.
            if (prefs.getBoolean("firstrun", true)) {
                prefs.edit().putBoolean("firstrun", false).apply();
                return true;
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return false;
    }

    public static String getSdkVersion() {
        try {
            // When IconFontConfig.version is set, it is appended after a "-" to the base version.
            if (IconFontConfig.version == null)
                return "13.4.2";
            else
                return "13.4.2-" + IconFontConfig.version;
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return "";
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // Catches Throwable, so even Errors thrown by close are ignored.
            if (closeable == null) return;
            closeable.close();
        } catch (Throwable e) {
            // ignore
        }
    }

    public static int dpToPx(Context context, float dp) {
        // The result is truncated, not rounded: 16 dp at density 2.625 gives 42, and 1 dp at 2.625
        // gives 2.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public static String getStringResource(Context context, String ref) {
        // Returns null when context is null, the name is unknown, or the lookup throws.
        if (context == null) return null;

        String stringId = null;
        try {

            Resources resources = context.getResources();
            int id = resources.getIdentifier(ref, "string", context.getPackageName());
            if (id != 0) {
                stringId = resources.getString(id);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return stringId;
    }

    public static String readStream(InputStream is) {
        try {
            // Lines are joined without separators, so "a\nb" comes back as "ab". The reader uses
            // the default charset and the stream is not closed here.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return "";
    }

    public static String getConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi is checked first, so a device connected on both reports "wifi".
        if (wifi.getState() == NetworkInfo.State.CONNECTED) {
            return "wifi";
        } else if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) {
            return "cellular";
        } else {
            return "none";
        }
    }

    public static int getBatteryLevel(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
        // without keeping any registration.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

        // Level divided by scale as a percentage, e.g. level 45 with scale 100 gives 0.45 and then
        // 45.
        final float batteryPct = level / (float) scale;
        return (int) (batteryPct * 100);
    }

    public static String getOsVersion() {
        try {
            return android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return "";
    }

    public static String getDeviceModel() {
        try {
            return android.os.Build.MODEL;
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return "";
    }

    public static String getConfigString(Context context, String... refs) {
        String value = "";
        try {
            // refs[0] names the prefix resource, refs[1] the suffix added to it, and refs[2] the
            // fallback used when no prefix exists; IconFontConfig.iconFontName, when set, replaces
            // the prefix resource. Fewer than three refs throws, is reported, and gives "".
            String prefix = !TextUtils.isEmpty(IconFontConfig.iconFontName) ? IconFontConfig.iconFontName : getStringResource(context, refs[0]);
            value = !TextUtils.isEmpty(prefix) ? prefix + getStringResource(context, refs[1]) : getStringResource(context, refs[2]);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return value;
    }

    public static String joinStrings(String[] strings) {
        String allStrings = "";
        try {
            for (String string : strings) {
                // {"a","b"} first builds ",a,b", and removing the leading comma gives "a,b". An
                // empty array gives "", null elements appear as "null", and a null array is
                // reported and gives "".
                allStrings += "," + string; // Append all strings together
            }
            allStrings = allStrings.replaceFirst(",", ""); // Remove beginning comma
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return allStrings;
    }

    public static String[] removeNulls(String[] strings) {
        // Never returns an empty array: null input, an empty array and an all-null array all give
        // null.
        if (strings == null) {
            return null;
        }
        try {
            ArrayList<String> list = new ArrayList<>();
            for (String string : strings) {
                if (string != null) {
                    list.add(string);
                }
            }
            if (list.size() == 0) {
                return null;
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
            return null;
        }
    }

    public static String formatDate(Date date) {
        if (date == null) return null;

        try {
            // 'T' and 'Z' are quoted, so they are written as literal letters; the formatter uses
            // the default time zone because none is set on it.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            return dateFormat.format(date);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return null;
    }

    // minutes and seconds between the two millisecond timestamps, whole hours left out
    public static int getSecondsWithinHour(long start, long end) {
        // Drops whole hours, then returns minutes times 60 plus seconds. For 3,725,000 ms (1 h 2
        // min 5 s) the remainder is 125,000 ms, minutes is 2, millis 5,000, seconds 5, and the
        // result is 125.
        long diff = end - start;
        int minutes = 0;
        int seconds = 0;
        try {
            long remainder = diff - (int) (diff / 3600000L) * 3600000;
            minutes = (int) remainder / 60000;
            int millis = (int) (remainder - 60000 * minutes);
            seconds = millis / 1000;
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return seconds + minutes * 60;
    }

    public static List<String> getReservedKeys() {
        // Returns a new fixed-size list on each call; extractPayload removes these extras before
        // it builds the payload.
        return Arrays.asList("mutable-content", "interactivePush", "category",
                "title", "insider_int_push", "channel", "notificationId",
                "message", "thread-id", "insider-test-push", "badge", "push_inapp");
    }

    public static long currentTimeSeconds() {
        // Whole seconds since the epoch; the division truncates.
        return System.currentTimeMillis() / 1000L;
    }

    public static JSONObject buildJsonEvent(String type, String key, Object value) {
        // A null value leaves the "value" key out, because JSONObject.put with null skips it.
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            event.put("key", key);
            event.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event;
    }

    public static JSONObject parseJsonOrNull(String content) {
        try {
            // Null for text that is not valid JSON, for null content and for a JSON array.
            return new JSONObject(content);
        } catch (Exception e) {
            return null;
        }
    }

    public static void sendAssuranceEvent(Context context, SharedPreferences cachePreferences,
                                          Map<String, String> data, boolean isTest) {
        try {
            // camp_id, camp_type and variant_id must all be present and parse as integers;
            // otherwise nothing is sent, and a parse error is reported.
            if (!data.containsKey("camp_id") || !data.containsKey("camp_type") ||
                !data.containsKey("variant_id")) {
                return;
            }
            String appId = IconFontConfig.iconFontFamily;
            // When the configured app id is null or empty, the id cached in the InsiderCache
            // preferences is used.
            if (appId == null || appId.length() == 0) {
                appId = cachePreferences.getString(InsiderKeys.appIdKey, "");
            }
            JSONObject ecpPayload = new JSONObject();
            ecpPayload.put("udid", getAndroidId(context));
            SharedPreferences preferences =
                    context.getSharedPreferences("Insider", Context.MODE_PRIVATE);
            ecpPayload.put("insider_id", preferences.getString("insider_id", ""));
            ecpPayload.put(InsiderKeys.appIdKey, appId);
            ecpPayload.put("camp_id", Integer.parseInt(data.get("camp_id")));
            ecpPayload.put("camp_type", Integer.parseInt(data.get("camp_type")));
            ecpPayload.put("variant_id", Integer.parseInt(data.get("variant_id")));
            ecpPayload.put("timestamp", InsiderUtils.currentTimeSeconds());
            ecpPayload.put("is_amplified", isTest);
            // This second put replaces the insider_id read from preferences above, so the id from
            // the current session info is the one sent.
            ecpPayload.put("insider_id", InsiderTracker.instance.getSessionInfo().getInsiderId());
            AssuranceClient assuranceClient = new AssuranceClient(context);
            assuranceClient.send(ecpPayload);
            InsiderLogger.log(LogEvent.assurance, Log.INFO, String.valueOf(ecpPayload));
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public static JSONObject getBaseParams(Context context) {
        JSONObject baseParams = new JSONObject();
        try {
            // A null IconFontConfig.iconFontFamily leaves the app id key out, since JSONObject.put
            // with null skips the key.
            baseParams.put("udid", getAndroidId(context));
            baseParams.put(InsiderKeys.appIdKey, IconFontConfig.iconFontFamily);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return baseParams;
    }

    public static JSONObject getSessionParams(Context context, boolean firstRun, PushUser user) {
        JSONObject sessionParams = new JSONObject();
        try {
            sessionParams.put("insider_id", user.getInsiderId());
            sessionParams.put("udid", getAndroidId(context));
            // first_run is added only when true, never as false.
            if (firstRun) {
                sessionParams.put("first_run", true);
            }
            sessionParams.put(InsiderKeys.appIdKey, IconFontConfig.iconFontFamily);
            // ConcurrentHashMap rejects null values, so a null versionName throws here; the error
            // is reported and the params come back without device_info.
            Map<String, Object> deviceInfo = new ConcurrentHashMap<>();
            deviceInfo.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            deviceInfo.put("os_version", getOsVersion());
            deviceInfo.put("push_enabled", isPushEnabled(context));
            deviceInfo.put("location_enabled", isLocationEnabled(context));
            deviceInfo.put("battery", getBatteryLevel(context));
            deviceInfo.put("connection", getConnectionType(context));
            deviceInfo.put("sdk_version", getSdkVersion());
            // mapToJson converts the collected device values, and isPushEnabled and
            // isLocationEnabled read the stored preferences at the time of this call.
            sessionParams.put("device_info", mapToJson(deviceInfo));
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return sessionParams;
    }

    //endregion

}
