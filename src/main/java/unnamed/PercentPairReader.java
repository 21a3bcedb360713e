/*
 * Reads two numbers, bare or inside a JSON array, skips any extra values and scales each as a
 * percentage of f. For example, 50 and 200 with f equal to 2 give 1 and 4.
 */
package unnamed;

import java.io.EOFException;

public class PercentPairReader implements ValueParser<ScalePair> {
  public static final PercentPairReader INSTANCE = new PercentPairReader();

  @Override
  public ScalePair parse(JsonReader2 reader, float f) throws EOFException, JsonReadException {
    boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;

    if (isArray) {
      reader.beginArray();
    }

    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();

    while (reader.hasNext()) {
      reader.skipValue();
    }

    if (isArray) {
      reader.endArray();
    }

    return new ScalePair((x / 100) * f, (y / 100) * f);
  }
}
