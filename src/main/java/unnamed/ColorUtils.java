/*
 * Converts single color channels between sRGB encoding and linear light, and uses both conversions
 * to blend packed ARGB ints. Each channel value is expected in 0..1.
 */
package unnamed;

public class ColorUtils {
    /**
     * Below the 0.04045 threshold the curve is a straight line, and above it a 2.4 power curve
     * applies. For example, 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045F ? value / 12.92F : (float) Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316);
    }

    /**
     * Inverse of srgbToLinear. Linear 0.5 gives 0.5^(1/2.4) * 1.055 - 0.055 ≈ 0.735.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308F ? value * 12.92F
                : (float) (Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    // Blends two ARGB colors, mixing the RGB channels in linear light.
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Returning early keeps equal colors bit-exact and skips the float round trip.
        if (startColor == endColor) {
            return startColor;
        }
        float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        float startRed = srgbToLinear((startColor >> 16 & 0xff) / 255.0F);
        float startGreen = srgbToLinear((startColor >> 8 & 0xff) / 255.0F);
        float startBlue = srgbToLinear((startColor & 0xff) / 255.0F);
        float endRed = srgbToLinear((endColor >> 16 & 0xff) / 255.0F);
        float endGreen = srgbToLinear((endColor >> 8 & 0xff) / 255.0F);
        float endBlue = srgbToLinear((endColor & 0xff) / 255.0F);
        // Mixing in linear light means black to white at fraction 0.5 gives linear 0.5, which is
        // 0.735 * 255 ≈ 188 per channel rather than 128.
        float red = linearToSrgb(startRed + (endRed - startRed) * fraction) * 255.0F;
        float green = linearToSrgb(startGreen + (endGreen - startGreen) * fraction) * 255.0F;
        float blue = linearToSrgb(startBlue + fraction * (endBlue - startBlue)) * 255.0F;
        // Alpha is mixed directly, without the sRGB curve, and then shifted into bits 24 to 31.
        int alpha = Math.round((startAlpha + ((endColor >> 24 & 0xff) / 255.0F - startAlpha) * fraction) * 255.0F) << 24;
        return Math.round(red) << 16 | alpha | Math.round(green) << 8 | Math.round(blue);
    }
}
