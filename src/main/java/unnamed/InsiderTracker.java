/*
 * Puts one shared core object behind a single instance: each tracking method checks `isAvailable`,
 * forwards its arguments to one core call and routes any exception to the core's `r` method.
 * `doInit` has to run first. It rejects a key that `InsiderUtils.isNotEmpty` refuses, stores the
 * key and package name in `IconFontConfig`, and builds the core once through `createCore`.
 * `createCore` registers activity lifecycle callbacks unless the platform is "cordova"; when it
 * does, the manual `onActivityResumed`/`onActivityStarted` calls do nothing. While unavailable,
 * the getters return empty placeholder objects or null instead of reaching the core.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.useinsider.insider.InsiderCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class InsiderTracker {

    /**
     * Shared instance that other classes, such as `ItemPage` and `PushIntentPrefs`, also use to
     * report errors.
     */
    public static final InsiderTracker instance = new InsiderTracker();

    public static int initAttempts = 0;

    /**
     * Null until `createCore` runs; every method checks it directly or through `isAvailable`
     * before calling it.
     */
    public InsiderCore core;

    //true when the activity lifecycle callbacks were registered here
    public boolean lifecycleHooked;

    public boolean initialized = false;

    public EventBuilder getUserData(String partnerName) {
        // Callers get an empty-named builder rather than null while the core is unavailable.
        if (!isAvailable())
            return new EventBuilder("");
        return core.Y(partnerName);
    }

    public void trackEvent(EventBuilder trackedEvent) {
        try {
            if (!isAvailable()) return;
            core.k(trackedEvent);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public ProductData fetchProductData(String id, String pricePrefix, String[] category, String stock, double cargoFee, String cargoPrefix) {
        // Placeholder with empty strings, an empty category array, zero cargo fee and a false
        // flag.
        if (!isAvailable())
            return new ProductData("", "", new String[]{}, "", 0.0, "", false);
        return core.g(id, pricePrefix, category, stock, cargoFee, cargoPrefix);
    }


    public boolean isEnabled() {
        // Reads the static `IconFontConfig.preload` rather than core state, so it can be true
        // before initialization.
        return IconFontConfig.preload;
    }

    public SessionInfo getSessionInfo() {
        if (!isAvailable())
            return new SessionInfo();
        return core.d0();
    }

    public Object getValue(String key) {
        try {
            if (!isAvailable()) return null;
            return core.i(key);
        } catch (Exception e) {
            core.r(e);
            return null;
        }
    }

    public void initSafely(Application applicationContext, String key) {
        try {
            doInit(applicationContext, key);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public final void doInit(Application applicationContext, String key) {
        try {
            // Logs at level 5 and returns without creating a core, so every later call stays a
            // no-op.
            if (!InsiderUtils.isNotEmpty(key)) {
                LogHelper.log(LogMessage.initEmptyValues, 5, key);
                return;
            }
            // A repeat call with a core already set skips creation: a second key is only logged,
            // not stored.
            if (core == null) {
                IconFontConfig.iconFontFamily = key;
                IconFontConfig.tag = applicationContext.getPackageName();
                createCore(applicationContext);
                initialized = true;
            }
            LogHelper.log(LogMessage.init, 4, applicationContext.getClass().getSimpleName(), key);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public final void createCore(Application applicationContext) {
        try {
            // Reset first so the flag stays false if the constructor or the registration throws.
            lifecycleHooked = false;
            core = new InsiderCore(applicationContext.getApplicationContext());

            //hook lifecycle events unless running on cordova
            if (!IconFontConfig.platform.equals("cordova")) {
                // When this registration is skipped, the host has to forward resume and start
                // events through `onActivityResumed` and `onActivityStarted`.
                applicationContext.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(core));
                lifecycleHooked = true;
            }
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void trackProduct(ProductData productObject) {
        try {
            if (!isAvailable()) return;
            core.l(productObject);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void trackItemEvent(String campaignName, ProductData productObject) {
        try {
            if (!isAvailable()) return;
            core.t(campaignName, productObject);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void sendJsonEvent(JSONObject jsonEventObject, EventType eventType) {
        try {
            if (!isAvailable()) return;
            core.z(jsonEventObject, eventType);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void trackScreen(Activity activity, EventBuilder screenName) {
        try {
            if (!isAvailable()) return;
            core.P(activity);
            core.W(screenName);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void putAttribute(String key, Object value) {
        try {
            if (!isAvailable()) return;
            core.v(key, value);
        } catch (Exception e) {
            core.r(e);
        }
    }

    /**
     * Synchronized, and swallows anything thrown while reporting, so it never propagates an
     * exception. When the core is unavailable the message only goes to the verbose log.
     */
    synchronized public void reportError(Exception error) {
        try {
            if (!isAvailable()) {
                Log.v("[INSIDER]", error.getMessage());
                return;
            }
            core.r(error);
        } catch (Exception e){
            //eat run time exceptions
        }

    }

    public void setUserProperty(String key, Object valueObject) {
        try {
            if (!isAvailable()) return;
            core.F(key, valueObject);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void trackIntent(Intent webLaunchIntent, String... parameters) {
        try {
            if (!isAvailable()) return;
            core.m(webLaunchIntent, parameters);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void trackPayload(JSONObject payloadDictionary) {
        try {
            if (!isAvailable()) return;
            core.G(payloadDictionary);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void setIntegerProperties(Map<String, Integer> attributes) {
        try {
            if (!isAvailable()) return;
            core.w(attributes);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void setProperties(ConcurrentHashMap<String, Object> attributes) {
        try {
            if (!isAvailable()) return;
            core.x(attributes);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void setActivityVisible(Activity activity) {
        try {
            if (!isAvailable()) return;
            // Identity comparison between the core's current `Z()` activity and the given one; on
            // a mismatch it logs `cleanViewError` and passes false to `c0`.
            boolean clean = core.Z() == activity;
            if (!clean) {
                LogHelper.log(LogMessage.cleanViewError, 5);
            }
            core.c0(clean);
        } catch (Exception e) {
            core.r(e);
        }
    }

    /**
     * Checks only that the core exists, not `isAvailable`, so it still runs when the `v0`/`u0`
     * checks would block other calls.
     */
    public void onActivityPaused(Activity observedActivity) {
        try {
            if (core == null) return;
            if (core.Z() != observedActivity) {
                LogHelper.log(LogMessage.cleanViewError, 5);
                return;
            }
            core.A0();
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void setTargetClass(Class targetClass) {
        IconFontConfig.iconClass = targetClass;
    }

    /**
     * All three must hold: a core exists, its `v0()` is false and its `u0()` is true.
     */
    public boolean isAvailable() {
        return core != null
                && !core.v0()
                && core.u0();
    }

    public void requestReview() {
        try {
            if (core == null) return;
            LogHelper.log(LogMessage.showNativeRating, 4);
            final Activity activity = core.Z();
            // With no current activity from the core, no review is requested.
            if (activity == null) return;
            final ReviewManager manager = ReviewManagerFactory
                    .create(activity.getApplicationContext());
            Task<ReviewInfo> request = manager.requestReviewFlow();

            // Asynchronous. The flow launches only when the request succeeds; a failed request is
            // dropped without logging.
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    // the review result is not used
                    if (task.isSuccessful()) {
                        manager.launchReviewFlow(activity, task.getResult());
                    }
                }
            });
        } catch (Exception e) {
            core.r(e);
        }
    }

    //callbacks
    public void onActivityResumed(Activity observedActivity) {
        try {
            // Does nothing when `createCore` registered lifecycle callbacks, so this path only
            // acts when registration was skipped or failed.
            if (!isAvailable() || lifecycleHooked)
                return;
            core.X(observedActivity);
        } catch (Exception e) {
            core.r(e);
        }
    }

    public void onActivityStarted(Activity observedActivity) {
        try {
            if (!isAvailable() || lifecycleHooked)
                return;
            core.a0(observedActivity);
        } catch (Exception e) {
            core.r(e);
        }
    }

}
