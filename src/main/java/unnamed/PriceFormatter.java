package unnamed;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Formats prices (in 萬) for display: thousands grouped, at most two decimals, no trailing zeros,
 * so 1288.0 shows as "1,288" and 1288.5 as "1,288.5".
 */
public class PriceFormatter {

    private PriceFormatter() {
    }

    private static DecimalFormat newFormat() {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
    }

    public static String formatPrice(double price) {
        return newFormat().format(price);
    }

    public static String formatPrice(long price) {
        return newFormat().format(price);
    }

    public static String format(double price) {
        return formatPrice(price);
    }

    public static String format(long price) {
        return formatPrice(price);
    }

    /**
     * The houses to show in a list, in order, without null entries; a null list gives an empty one.
     */
    public static List<HouseForSell> formatHouses(List<HouseForSell> houses) {
        List<HouseForSell> result = new ArrayList<>();
        if (houses != null) {
            for (HouseForSell house : houses) {
                if (house != null) {
                    result.add(house);
                }
            }
        }
        return result;
    }

    /**
     * True for a non-empty run of ASCII letters.
     */
    public static boolean isAlphabet(String text) {
        return text != null && text.matches("[a-zA-Z]+");
    }

    /**
     * True for a non-empty run of ASCII digits.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
