package com.syvatix.buyapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;

import com.syvatix.buyapp.server.ListingServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the listings server stand-in on a loopback port for the tests and points the app at it.
 * The port stays the same for the whole run, because DataProvider keeps the base URL it was built with.
 * Also holds the steps tests of several screens share.
 */
public final class TestServer {
    private static ListingServer server;
    private static int port;

    static {
        // Retrofit delivers its callbacks on the main thread only on Android's runtime, which it
        // recognises by this name; the tests run the app as Android does.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestServer() {
    }

    /**
     * Starts the server afresh from its seed (a new store) and points the app at it. Each test is a
     * new process for the app, so the process-wide event bus starts empty: the screens of earlier
     * tests are never destroyed, and their subscribers would otherwise act on this test's events.
     */
    public static synchronized ListingServer restart() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            if (server != null) {
                // The calls that the previous test's screens still have in flight finish against its
                // server; a token they store is dropped, as a new process has none.
                settleCalls();
                RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE)
                        .edit().remove("PREFERENCE_KEY_ACCOUNT_INFO").commit();
                server.stop();
            }
            server = ListingServer.start(port);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        port = server.port();
        System.setProperty("buyapp.server", server.url());
        return server;
    }

    /**
     * Runs the main looper until no call of the app has been in flight for a moment (OkHttp names
     * the thread of each running call after its URL), so their callbacks have run.
     */
    public static void settleCalls() {
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean running = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            quiet = running ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Does the device's part for Google Play services: the services and the Play Store are
     * installed, signed with Google's key (taken from the library's own table of Google keys), and
     * new enough for the app.
     */
    public static void installPlayServices() {
        Signature google;
        try {
            Field keys = Class.forName("com.google.android.gms.common.zzi").getDeclaredField("zza");
            keys.setAccessible(true);
            Object key = ((Object[]) keys.get(null))[0];
            Method bytes = Class.forName("com.google.android.gms.common.zzd").getDeclaredMethod("zza");
            bytes.setAccessible(true);
            google = new Signature((byte[]) bytes.invoke(key));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE + 1000;
            info.signatures = new Signature[]{google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * ButterKnife turns its click listeners off for one main-looper turn after each click; a test
     * that ended before that turn ran leaves them off for the next test, so they are turned on.
     */
    public static void enableClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the work on a worker thread (Room refuses the main thread) and waits for it. */
    public static void onWorker(Runnable r) {
        Thread t = new Thread(r);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
