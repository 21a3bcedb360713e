/*
 * Sends lead events to the Facebook app events logger. Each public method gets a fresh logger
 * through logger() and sends nothing when it returns null, which happens before FacebookSdk is
 * initialized. Call and message events carry the price times 10000 as the event value, a
 * reservation is logged as a purchase of that amount in TWD, and a share carries only the id and
 * time.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Reports the lead actions that ad campaigns are measured by (call, message, reservation, share)
 * as app events, with the listing's place and price. Nothing is sent before the SDK is set up.
 */
public class AdEventTracker {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private AdEventTracker() {
    }

    /**
     * Builds a new logger per event from the SDK's application context; callers must skip the
     * event when this returns null.
     */
    private static AppEventsLogger logger() {
        if (!FacebookSdk.isInitialized()) {
            return null;
        }
        return AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
    }

    /**
     * Shared parameters for call, message and reservation; trackShare builds its own bundle with
     * only content_id and time.
     */
    private static Bundle params(String county, String district, String houseId, int time) {
        Bundle bundle = new Bundle();
        bundle.putString("county", county);
        bundle.putString("district", district);
        bundle.putString("content_id", houseId);
        bundle.putInt("time", time);
        return bundle;
    }

    private static void log(String event, String county, String district, double price, String houseId, int time) {
        AppEventsLogger logger = logger();
        if (logger != null) {
            // Prices are in 萬 (ten thousand NT$).
            logger.logEvent(event, price * 10000, params(county, district, houseId, time));
        }
    }

    public static void trackCall(String county, String district, double price, String houseId, int time) {
        log("lead_call", county, district, price, houseId, time);
    }

    public static void trackMessageEvent(String county, String district, double price, String houseId, int time) {
        log("lead_message", county, district, price, houseId, time);
    }

    public static void trackReservation(String county, String district, double price, String houseId, int time) {
        AppEventsLogger logger = logger();
        if (logger != null) {
            // Uses the same scaled amount as log, wrapped in a BigDecimal because logPurchase
            // takes one, with the currency fixed to TWD.
            logger.logPurchase(BigDecimal.valueOf(price * 10000), Currency.getInstance("TWD"),
                    params(county, district, houseId, time));
        }
    }

    public static void trackShare(int time, String id) {
        AppEventsLogger logger = logger();
        if (logger != null) {
            Bundle bundle = new Bundle();
            bundle.putString("content_id", id);
            bundle.putInt("time", time);
            logger.logEvent("share", bundle);
        }
    }
}
