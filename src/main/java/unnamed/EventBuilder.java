/*
 * Collects the parameters of one named event and hands the event to InsiderTracker. The put
 * methods and putAllParams filter values by type and emptiness, then all of them store through
 * putParam, which checks the name with InsiderUtils.isValidName. track stamps the time in seconds
 * and passes the builder to InsiderTracker.instance.trackEvent, and toMap packs the name,
 * timestamp and params under fixed keys. Every method catches Exception and sends it to
 * reportError instead of throwing, and the chaining methods return this in both cases.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBuilder implements Serializable {

    public String eventName;
    public Map<String, Object> params;
    public long timestamp;

    public EventBuilder(String eventName) {
        try {
            this.eventName = eventName;
            params = new ConcurrentHashMap<>();
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    /**
     * A null map makes keySet throw, which is reported, and the builder comes back unchanged. An
     * exception partway through skips the remaining keys but keeps the ones already stored.
     */
    public EventBuilder putAllParams(Map<String, ?> map) {
        try {
            for (String k : map.keySet()) {
                Object v = map.get(k);

                if (v == null)
                    continue;

                // Matching is by simple class name, so only these exact types pass. A Long, a
                // Float or a Date subclass such as java.sql.Timestamp reaches default and is
                // dropped. Each continue inside this switch moves on to the next key, not just out
                // of the switch.
                String cls = v.getClass().getSimpleName();

                // Only strings, numbers, booleans, dates and string arrays are kept
                switch (cls) {
                    case "String":
                        if (v.toString().length() == 0)
                            continue;
                        break;
                    case "Double":
                    case "Integer":
                    case "Boolean":
                        break;
                    case "Date":
                        // Dates are stored as the string returned by InsiderUtils.formatDate, not
                        // as Date objects.
                        v = InsiderUtils.formatDate((Date) v);
                        if (v == null)
                            continue;
                        break;
                    case "String[]":
                        v = InsiderUtils.removeNulls((String[]) v);
                        if (v == null)
                            continue;
                        break;
                    default:
                        continue;
                }

                putParam(k, v);
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return this;
    }

    /**
     * Every put method ends here. A name that fails isValidName is ignored without a report, a
     * repeated name overwrites the earlier value, and a null value makes ConcurrentHashMap.put
     * throw, which the catch reports.
     */
    public final void putParam(String name, Object value) {
        try {
            if (!InsiderUtils.isValidName(name))
                return;

            params.put(name, value);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    public EventBuilder putStringArray(String name, String[] values) {
        try {
            // If removeNulls returns null, the whole parameter is left out.
            values = InsiderUtils.removeNulls(values);
            if (values == null)
                return this;

            putParam(name, values);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return this;
    }

    public EventBuilder putBoolean(String name, boolean value) {
        try {
            putParam(name, value);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return this;
    }

    public EventBuilder putDate(String name, Date value) {
        try {
            String date = InsiderUtils.formatDate(value);
            if (date == null)
                return this;

            putParam(name, date);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return this;
    }

    public EventBuilder putDouble(String name, double value) {
        try {
            putParam(name, value);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return this;
    }

    public EventBuilder putInt(String name, int value) {
        try {
            putParam(name, value);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return this;
    }

    public EventBuilder putString(String name, String value) {
        try {
            // Null and empty strings are never stored, the same rule putAllParams applies.
            if (value != null && value.length() != 0)
                putParam(name, value);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return this;
    }

    public void track() {
        try {
            // timestamp is set only here, so toMap called before track reports 0.
            timestamp = InsiderUtils.currentTimeSeconds();
            InsiderTracker.instance.trackEvent(this);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }

    /**
     * Builds a new map on each call, but event_params points at the live params map. A null
     * eventName makes the first put throw; the error is reported and the empty map is returned.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> buf = new ConcurrentHashMap<>();
        try {
            buf.put("event_name", eventName);
            buf.put("timestamp", timestamp);
            buf.put("event_params", params);
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
        return buf;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
