/*
 * Value object built with AutoValue that holds an event's name, source, optional numeric code,
 * timestamp, duration and a string-to-string parameter map. Callers get a Builder from builder()
 * or toBuilder(), add parameters with the typed put helpers, and call build(). Readers then pull
 * typed values back out, and numbers are parsed from their stored decimal text.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class AnalyticsEvent {
    public abstract String getName();
    public abstract EventSource getSource();

    /**
     * This is the only nullable property, so AutoValue's build() rejects the event if any other
     * property is left unset.
     */
    @Nullable
    public abstract Integer getCode();

    public abstract long getTimestamp();

    public abstract long getDuration();

    public abstract Map<String, String> getParameters();


    @AutoValue.Builder
    public abstract static class Builder {
        public abstract AnalyticsEvent build();

        public abstract Builder setName(String name);

        public abstract Builder setSource(EventSource value);

        public abstract Builder setCode(Integer value);
        public abstract Builder setTimestamp(long value);
        public abstract Builder setDuration(long value);

        public abstract Builder setParameters(Map<String, String> parameters);
        /**
         * The put helpers write into this map, so it must be set before any of them runs. Both
         * builder() and toBuilder() set it.
         */
        public abstract Map<String, String> getParameters();

        public final Builder putString(String key, String value) {
            getParameters().put(key, value);
            return this;
        }

        /**
         * Numbers are kept as decimal text; for example, putInt("n", 42) stores "42".
         */
        public final Builder putInt(String key, int value) {
            getParameters().put(key, String.valueOf(value));
            return this;
        }

        public final Builder putLong(String key, long value) {
            getParameters().put(key, String.valueOf(value));
            return this;
        }
    }

    public final String getString(String key) {
        String value = getParameters().get(key);
        return value == null ? "" : value;
    }

    public final int getInt(String key) {
        String value = getParameters().get(key);
        // An absent key yields 0. Text that is not an int, such as a value stored by putLong(key,
        // 3000000000L), makes Integer.valueOf throw NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value);
    }

    public final long getLong(String key) {
        String value = getParameters().get(key);
        return value == null ? 0 : Long.valueOf(value);
    }

    public final Map<String, String> getUnmodifiableParameters() {
        return Collections.unmodifiableMap(getParameters());
    }

    /**
     * The parameters are copied into a new HashMap, so puts on the returned builder leave this
     * event's map untouched.
     */
    public Builder toBuilder() {
        return new AutoValue_AnalyticsEvent.Builder()
                .setName(getName())
                .setCode(getCode())
                .setSource(getSource())
                .setTimestamp(getTimestamp())
                .setDuration(getDuration())
                .setParameters(new HashMap<>(getParameters()));
    }

    public static Builder builder() {
        return new AutoValue_AnalyticsEvent.Builder()
                .setParameters(new HashMap<>());
    }
}
