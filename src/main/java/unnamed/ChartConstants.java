/*
 * Shared, mutable static settings: two float factors and one integer count.
 */
package unnamed;

public class ChartConstants {

    public static float lowFactor = 0.8F;

    public static float highFactor = 1.935F;

    public static int maxCount = 30;

}
