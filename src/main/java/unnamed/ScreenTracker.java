/*
 * Sends Google Analytics screen views and events through the application's APP_TRACKER tracker.
 * Screen helpers set the tracker's screen name and then send a screen-view hit. The house and
 * contact helpers build a pipe-joined label and all go through sendEvent. setUserId and
 * setMemberInfo store the uid on the tracker, so hits sent after them carry it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;

/**
 * Static helpers that send screen views and events through the application's analytics tracker.
 * Prices go out as the event value, in the 萬 unit the server uses, cut to a whole number.
 */
public class ScreenTracker {

    private ScreenTracker() {
    }

    public static Tracker getTracker(Context context) {
        // The cast throws ClassCastException unless the application object is a MainApplication,
        // so every helper depends on that setup.
        return ((MainApplication) context.getApplicationContext()).getTracker(MainApplication.TrackerType.APP_TRACKER);
    }

    /**
     * Sends one screen view for the given path, e.g. "/buy/listing_view".
     */
    public static void trackScreen(Context context, String screenName) {
        // Only this path tolerates a null context; every other public method passes its context
        // straight to getTracker.
        if (context == null) {
            return;
        }
        Tracker tracker = getTracker(context);
        // The name is set on the tracker itself, so it stays on later hits until another screen
        // name replaces it.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendScreenView(Context context, String screenName) {
        trackScreen(context, screenName);
    }

    public static void logPageView(Context context, String screenName) {
        trackScreen(context, screenName);
    }

    public static void trackPage(Context context, String screenName) {
        trackScreen(context, screenName);
    }

    /**
     * Ties later hits to the member's user id.
     */
    public static void setUserId(Context context, String userId) {
        getTracker(context).set("&uid", userId);
    }

    /**
     * Sets the user id from the member's site uid; the token itself is never sent.
     */
    public static void setMemberInfo(Context context, String memberToken, int webMaxUid) {
        Tracker tracker = getTracker(context);
        // Example: uid 1024 is stored as "1024", and the same string becomes the login event's
        // label.
        tracker.set("&uid", String.valueOf(webMaxUid));
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("member")
                .setAction("login")
                .setLabel(String.valueOf(webMaxUid))
                .build());
    }

    /**
     * The cast truncates toward zero: 1234.9 becomes 1234, -0.5 becomes 0, and NaN becomes 0 under
     * Java's cast rules.
     */
    public static void sendEvent(Context context, String category, String action, String label, double value) {
        getTracker(context).send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue((long) value)
                .build());
    }

    /**
     * Label is "houseId|a|b|…" for the extra fields given.
     */
    private static String label(String houseId, String... extras) {
        // Null ids and null extras become empty fields, so the field count always matches the
        // arguments: label("42", "A", null) gives "42|A|", and no extras gives just "42".
        StringBuilder builder = new StringBuilder(houseId == null ? "" : houseId);
        for (String extra : extras) {
            builder.append('|').append(extra == null ? "" : extra);
        }
        return builder.toString();
    }

    public static void trackHouseView(Context context, HouseForSellDetail house) {
        sendEvent(context, "house", "view",
                label(Long.toString(house.getHFID()), house.getCaseTypeShow(), house.getCounty(), house.getDistrict()),
                house.getPrice());
    }

    /**
     * trackSubscribe, trackCall, trackCallHouse, trackMessage and trackReservationValue differ
     * only in the action name, and each labels the event as id plus case type.
     */
    public static void trackSubscribe(Context context, String houseId, double price, String caseType) {
        sendEvent(context, "house", "subscribe", label(houseId, caseType), price);
    }

    public static void trackCall(Context context, String houseId, double price, String caseType) {
        sendEvent(context, "house", "call", label(houseId, caseType), price);
    }

    public static void trackCallHouse(Context context, String houseId, double price, String caseType) {
        sendEvent(context, "house", "vr_call", label(houseId, caseType), price);
    }

    /**
     * Contact events use the "contact" category and a five-field label, so this method and
     * trackCall share the "call" action but land in different categories.
     */
    public static void trackContact(Context context, String houseId, double price, String caseName, String county, String district, String brand) {
        sendEvent(context, "contact", "call", label(houseId, caseName, county, district, brand), price);
    }

    public static void trackCallAgent(Context context, String houseId, double price, String caseName, String county, String district, String brand) {
        sendEvent(context, "contact", "vr_call", label(houseId, caseName, county, district, brand), price);
    }

    public static void trackMessage(Context context, String houseId, double price, String caseType) {
        sendEvent(context, "house", "message", label(houseId, caseType), price);
    }

    public static void trackReservationValue(Context context, String houseId, double price, String caseType) {
        sendEvent(context, "house", "reservation", label(houseId, caseType), price);
    }

    /**
     * Only this helper adds a sixth field, messageId, so its label has five separators.
     */
    public static void trackReservationDetail(Context context, String houseId, double price, String caseName, String county, String district, String brand, String messageId) {
        sendEvent(context, "contact", "reservation", label(houseId, caseName, county, district, brand, messageId), price);
    }
}
