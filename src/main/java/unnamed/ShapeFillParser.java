/*
 * Reads one shape fill object from a Lottie JSON stream into a ShapeFill. Each key is matched
 * against a fixed name list by position, and unknown keys are skipped.
 */
package unnamed;

import android.graphics.Path;

import java.io.EOFException;

public class ShapeFillParser {
    /**
     * Order matters: selectName returns the index of the matched name, and the switch below uses
     * that index as its case.
     */
    public static final JsonReader2.Options NAMES = JsonReader2.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    public static ShapeFill parse(JsonReader2 reader, LottieComposition composition) throws EOFException, JsonFormatException {
        String name = null;
        AnimatableColor color = null;
        AnimatableInteger opacity = null;
        // These defaults apply when a key is absent: winding fill, fill disabled, not hidden, and
        // a null name, color and opacity.
        int fillTypeInt = 1;
        boolean fillEnabled = false;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableParser.parseColor(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableParser.parseInteger(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillTypeInt = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // An unknown key is skipped along with its value, so the reader stays
                    // positioned at the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Only 1 selects winding, and any other value, such as 2, selects even-odd.
        Path.FillType fillType = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
    }

}
