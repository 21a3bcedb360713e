/*
 * Static helper that sends app events through the Facebook SDK's AppEventsLogger. initialize
 * activates the app with the app id string resource. Every log method first calls ensureLogger,
 * which creates one shared logger lazily and reuses it afterward. House events carry a content
 * type and a content id, and they are dropped when the house id is blank. The add-to-cart and
 * purchase events also state TWD as the currency.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.syvatix.buyapp.R;

import java.math.BigDecimal;
import java.util.Currency;

import org.apache.commons.lang3.StringUtils;

public class EventLogger {

    public static AppEventsLogger logger;

    public static void initialize(final Application application) {
        AppEventsLogger.activateApp(application, application.getApplicationContext().getString(R.string.facebook_app_id));
    }

    /**
     * The token is sent as it is; unlike the house events, it gets no blank check.
     */
    public static void logLogin(Context context, String token) {
        logEventWithMemberToken(context, "login", token);
    }

    public static void logContactPhone(Context context, String houseId) {
        logEvent(context, "phone", houseId);
    }

    public static void logAddToCart(Context context, String houseId, double price) {
        logEventWithValue(context, "fb_mobile_add_to_cart", houseId, price);
    }

    public static void logPurchase(Context context, String houseId) {
        logPurchaseEvent(context, houseId);
    }



    public static void logEventWithMemberToken(Context context, String event, String token) {
        ensureLogger(context);

        Bundle bundle = new Bundle();
        bundle.putString("MemberToken", token);
        logger.logEvent(event, bundle);
    }

    public static void logEvent(Context context, String event, String houseId) {
        ensureLogger(context);

        // Returns when houseId is null, empty or only whitespace, after the logger has already
        // been created.
        if (!StringUtils.isNotBlank(houseId)) return;

        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "house");
        bundle.putString("fb_content_id", houseId);
        logger.logEvent(event, bundle);
    }

    public static void logEventWithValue(Context context, String event, String houseId, double value) {
        ensureLogger(context);

        if (!StringUtils.isNotBlank(houseId)) return;

        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "house");
        bundle.putString("fb_content_id", houseId);
        bundle.putString("fb_currency", "TWD");

        // The value is passed as the event's numeric value, separate from the bundle fields.
        logger.logEvent(event, value, bundle);
    }

    public static void logPurchaseEvent(Context context, String houseId) {
        ensureLogger(context);

        if (!StringUtils.isNotBlank(houseId)) return;

        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "house");
        bundle.putString("fb_content_id", houseId);
        // Logs a purchase of amount 1 in TWD, whatever the house.
        logger.logPurchase(
                BigDecimal.valueOf(1),
                Currency.getInstance("TWD"),
                bundle
        );
    }

    /**
     * Keeps the logger built from the first context passed in; once it exists, later contexts are
     * ignored.
     */
    public static void ensureLogger(Context context) {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }
    }
}
