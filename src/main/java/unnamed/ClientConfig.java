/*
 * Immutable bundle of client settings: a clock, a RequestNotifier, a scheduled executor, an
 * enabled flag, and package, version and device identifiers. Every value is set once in the
 * constructor and exposed both as a public final field and through a getter that returns the same
 * reference. The objects behind the fields can still change, since only the references are final.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class ClientConfig {
    public final RequestNotifier settings;
    public final String packageName;
    public final ScheduledExecutorService executor;
    public final Clock clock;
    public final String deviceId;
    public final String versionName;
    public final boolean enabled;

    /**
     * No argument is checked, so nulls are stored and returned as given. The argument order
     * differs from the field order. packageName, versionName and deviceId are all Strings, so a
     * call that swaps two of them still compiles.
     */
    public ClientConfig(Clock clock,
                 RequestNotifier settings,
                 ScheduledExecutorService executor,
                 boolean enabled,
                 String packageName,
                 String versionName,
                 String deviceId) {
        this.clock = clock;
        this.settings = settings;
        this.executor = executor;
        this.enabled = enabled;
        this.packageName = packageName;
        this.versionName = versionName;
        this.deviceId = deviceId;
    }

    public RequestNotifier getSettings() {
        return settings;
    }

    public String getPackageName() {
        return packageName;
    }

    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    public Clock getClock() {
        return clock;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
