/*
 * Static helpers with two jobs. saveToken and save(Context) rewrite the account record held by
 * AccountProvider with a new token. Every other public method turns a user action into a category,
 * action, label and value, and passes them to ScreenTracker.sendEvent. Labels are built by join,
 * which puts a bar between the present parts, and numbers come from parse, which falls back to 0.
 * saveMessage, saveReservationPhone and saveViewedNewsId also write to one private preferences
 * file first. A null context makes every method return without storing or sending anything.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.gson.buy.houses.AdlocationObject;
import com.syvatix.buyapp.model.orm.AccountInfoRecord;

/**
 * Keeps the member token in the account record that AccountProvider reads, and records what the
 * member does (views, calls, messages, subscriptions) as analytics events. Contact phones are
 * kept on the device with the house they were left for, never sent with the events.
 */
public class AccountTokenSaver {

    /**
     * One private preferences file holds both the contact pair and the read news ids.
     */
    private static final String PREFERENCE_NAME = "PREFERENCE_NAME_SYVATIX";
    /**
     * Only one phone and house id pair is kept; each stored contact replaces the previous pair.
     */
    private static final String PREFERENCE_KEY_CONTACT_PHONE = "PREFERENCE_KEY_CONTACT_PHONE";
    private static final String PREFERENCE_KEY_CONTACT_HOUSE_ID = "PREFERENCE_KEY_CONTACT_HOUSE_ID";
    private static final String PREFERENCE_KEY_VIEWED_NEWS_IDS = "PREFERENCE_KEY_VIEWED_NEWS_IDS";

    /**
     * The private constructor prevents instances; every method is static.
     */
    private AccountTokenSaver() {
    }

    /**
     * Stores the token as a member token (type 1), keeping the profile fields already stored.
     */
    public static void saveToken(Context context, String memberToken) {
        // A null context or an empty token leaves the record untouched and sends no event.
        if (context == null || TextUtils.isEmpty(memberToken)) {
            return;
        }
        AccountProvider provider = AccountProvider.getInstance();
        // The provider is initialised with the application context before every read of the
        // record.
        provider.init(context.getApplicationContext());
        AccountInfoRecord record = provider.getAccountInfo();
        // With no record yet, only the token is saved. Otherwise the stored name, mobile, e-mail,
        // photo and gender are passed back, so they survive the token change.
        if (record == null) {
            provider.saveAccountInfo(1, memberToken);
        } else {
            provider.saveAccountInfo(1, memberToken, record.firstName, record.lastName, record.mobile,
                    record.eMail, record.photoUrl, record.gender);
        }
        // This event goes straight to ScreenTracker with an empty label and value 0, and only
        // after the record has been written.
        ScreenTracker.sendEvent(context, "member", "token_saved", "", 0);
    }

    /**
     * Re-stores the token AccountProvider holds now as a member token, e.g. after a phone check.
     */
    public static void save(Context context) {
        if (context == null) {
            return;
        }
        AccountProvider provider = AccountProvider.getInstance();
        provider.init(context.getApplicationContext());
        AccountInfoRecord record = provider.getAccountInfo();
        // With no record this does nothing. With a record whose token is empty, saveToken returns
        // early, so no event is sent either.
        if (record != null) {
            saveToken(context, record.memberToken);
        }
    }

    /**
     * A loan calculation left on the loan screen: the amount entered, for the house.
     */
    public static void save(Context context, String amount, String houseId, String source) {
        // The label is houseId|amount|source, and the amount also becomes the value: "3500000"
        // gives 3500000.0, while text that is not a number gives 0.
        send(context, "loan", "calculate", join(houseId, amount, source), parse(amount));
    }

    public static void saveHouseViewed(Context context, String houseId, String page) {
        send(context, "house", "view", join(houseId, page), 0);
    }

    /**
     * Although source comes first in the signature, the label puts houseId first (houseId|source),
     * and the price becomes the value.
     */
    public static void saveHouseValue(Context context, String source, String houseId, String price) {
        send(context, "house", "value", join(houseId, source), parse(price));
    }

    /**
     * Despite the method's name, this sends the vr_call action.
     */
    public static void saveHouseId(Context context, String houseId) {
        send(context, "house", "vr_call", houseId, 0);
    }

    public static void saveCall(Context context, String houseId) {
        send(context, "house", "call", houseId, 0);
    }

    public static void saveSubscribe(Context context, String houseId) {
        send(context, "house", "subscribe", houseId, 0);
    }

    public static void saveVrView(Context context, String houseId) {
        send(context, "house", "vr_view", houseId, 0);
    }

    /**
     * The phone is stored on the device before the event is sent, and the event carries only the
     * house id.
     */
    public static void saveMessage(Context context, String houseId, String phone) {
        saveContactPhone(context, houseId, phone);
        send(context, "house", "message", houseId, 0);
    }

    public static void saveReservationPhone(Context context, String houseId, String phone) {
        saveContactPhone(context, houseId, phone);
        send(context, "house", "reservation", houseId, 0);
    }

    public static void saveAdImpression(Context context, String impressionId, String houseId, String source) {
        // Only a null id is filtered out; any other id is joined with the house id and source, for
        // example "i9|h1|list".
        if (impressionId == null) {
            return;
        }
        send(context, "ad", "impression", join(impressionId, houseId, source), 0);
    }

    /**
     * Only houses that came from an ad slot carry an impression; others log nothing.
     */
    public static void logAdImpression(Context context, AdlocationObject adLocation, String houseId, String source) {
        // A house without an ad placement sends nothing.
        if (adLocation != null) {
            saveAdImpression(context, adLocation.getImpressionId(), houseId, source);
        }
    }

    public static void logHouseError(Context context, String houseId, String page) {
        send(context, "house", "off_shelf", join(houseId, page), 0);
    }

    public static void recordView(Context context, String communityId, String page) {
        send(context, "community", "view", join(communityId, page), 0);
    }

    public static void recordSubscription(Context context, String processId) {
        send(context, "community", "subscribe", processId, 0);
    }

    public static void saveProgramme(Context context, String programme, String mid) {
        send(context, "tv", "view", join(programme, mid), 0);
    }

    public static void saveSubscribed(Context context, String programme, String mid) {
        send(context, "tv", "subscribe", join(programme, mid), 0);
    }

    /**
     * Delegates to saveSubscribed, so both send the same tv subscribe event.
     */
    public static void saveSubscribedProgramme(Context context, String programme, String mid) {
        saveSubscribed(context, programme, mid);
    }

    /**
     * Adds the id to the set of read news on the device, then records the view.
     */
    public static void saveViewedNewsId(Context context, String newsId) {
        if (context == null || newsId == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The set returned by getStringSet must not be modified, so its contents are copied into a
        // new HashSet. Storing that fresh instance also makes the put take effect.
        java.util.Set<String> ids = new java.util.HashSet<>(
                preferences.getStringSet(PREFERENCE_KEY_VIEWED_NEWS_IDS, new java.util.HashSet<String>()));
        // A duplicate id leaves the set unchanged, but the view event below is still sent.
        ids.add(newsId);
        // apply writes to disk asynchronously; the in-memory preferences show the new set at once.
        preferences.edit().putStringSet(PREFERENCE_KEY_VIEWED_NEWS_IDS, ids).apply();
        send(context, "news", "view", newsId, 0);
    }

    private static void saveContactPhone(Context context, String houseId, String phone) {
        // An empty phone neither stores nor clears anything, so the previous pair stays. A null
        // houseId is stored through putString, which treats null as removing that key.
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERENCE_KEY_CONTACT_PHONE, phone)
                .putString(PREFERENCE_KEY_CONTACT_HOUSE_ID, houseId)
                .apply();
    }

    private static void send(Context context, String category, String action, String label, double value) {
        if (context == null) {
            return;
        }
        // A null label is sent as an empty string.
        ScreenTracker.sendEvent(context, category, action, label == null ? "" : label, value);
    }

    /**
     * A null first part becomes empty, and a null later part is skipped along with its bar:
     * join("h1", null, "list") gives "h1|list", while join(null, "p") gives "|p".
     */
    private static String join(String first, String... rest) {
        StringBuilder builder = new StringBuilder(first == null ? "" : first);
        for (String part : rest) {
            if (part != null) {
                builder.append('|').append(part);
            }
        }
        return builder.toString();
    }

    private static double parse(String number) {
        try {
            // A null or unparsable number gives 0. Double.parseDouble accepts forms such as "12.5"
            // and "1e3", which gives 1000.0.
            return number == null ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
