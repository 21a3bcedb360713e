package com.syvatix.buyapp;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the member screens (issue 6): on a device the Facebook SDK starts itself
 * with the app id the app ships; here the test starts it with the app's made-up id. Facebook's own
 * hosts are outside the app, so the SDK's background work (settings fetch, event upload) is not
 * run.
 */
final class MemberTestHost {

    private MemberTestHost() {
    }

    static void startFacebookSdk() {
        Context context = RuntimeEnvironment.getApplication();
        FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id));
        FacebookSdk.setExecutor(task -> {
        });
        FacebookSdk.sdkInitialize(context);
    }

    /**
     * ButterKnife turns its click listeners off for one main-looper turn after each click; a test
     * that ended before that turn ran leaves them off for the next test, so they are turned on.
     */
    static void enableClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
