/*
 * Reads one shape group object from a JsonReader2 into a ShapeGroup. Each field is matched by its
 * index in fieldNames and read by the reader or a sub-parser; other fields go to the default
 * branch, and fields that never appear leave null or false in the result.
 */
package unnamed;

import java.io.EOFException;

public class ShapeGroupParser {

    /**
     * The case numbers in parse are positions in this list, so reordering names changes which
     * field each case reads.
     */
    public static JsonReader2.Options fieldNames = JsonReader2.Options.a("nm", "c", "o", "tr", "hd");

    public static ShapeGroup parse(JsonReader2 reader, LottieComposition composition)
            throws EOFException, JsonReadException {
        String name = null;
        AnimatableValue transform = null;
        AnimatableValue opacity = null;
        ShapeContent sc = null;
        boolean hd = false;
        while (reader.i()) {
            switch (reader.t(fieldNames)) {
                case 0:
                    name = reader.p();
                    break;
                case 1:
                    transform = AnimatableValueParser.f(reader, composition, false);
                    break;
                case 2:
                    opacity  = AnimatableValueParser.f(reader, composition, false);
                    break;
                case 3:
                    sc = ShapeContentParser.g(reader, composition);
                    break;
                case 4:
                    hd = reader.j();
                    break;
                default:
                    reader.v();

            }
        }

        return new ShapeGroup(name, transform, opacity, sc, hd);
    }

}
