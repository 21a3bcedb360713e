package unnamed;

import org.apache.commons.lang3.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's notification time ("yyyy-MM-dd'T'HH:mm:ss", optionally with fractions or a
 * space instead of the T) into the date label shown above a group of notified houses.
 */
public class TimeFormatter {

    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"
    };

    private TimeFormatter() {
    }

    /**
     * Returns the date as "yyyy/MM/dd". A blank time gives "", and a time in no known pattern is
     * returned unchanged.
     */
    public static String formatTime(String time) {
        if (StringUtils.isBlank(time)) {
            return "";
        }
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.TAIWAN);
            input.setLenient(false);
            try {
                // parse reads only as far as the pattern goes, so fractions and zones after the
                // seconds are ignored.
                Date date = input.parse(time.trim());
                if (date != null) {
                    return new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(date);
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return time;
    }
}
