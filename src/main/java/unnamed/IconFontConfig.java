/*
 * Keeps icon font settings as mutable static fields, so every caller in the process reads and
 * writes one shared copy, with no locking. There are no methods, only fields with their starting
 * values.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;

public class IconFontConfig {

    public static String version;
    public static boolean cacheEnabled = false;
    public static boolean autoLoad = true;
    public static boolean retry = true;
    public static boolean preload = true;
    public static boolean skipInit = false;
    public static boolean enabled;
    public static String iconFontName = "";
    public static String platform = "native";
    public static String iconFontFamily = "";
    public static String tag = "";
    /**
     * The three typefaces, and iconClass further down, start as null and stay null until some
     * caller assigns them, so code reading them has to handle null.
     */
    public static Typeface regularFont = null;
    public static Typeface boldFont = null;
    public static Typeface lightFont = null;
    public static boolean debugEnabled;
    public static boolean verbose;
    public static boolean trace;
    public static boolean strict;
    public static boolean logEnabled = false;

    public static Class iconClass = null;

    static {
        new ArrayList<>();
    }

}
