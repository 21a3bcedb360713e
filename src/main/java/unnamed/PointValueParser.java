/*
 * Stateless parser, shared through INSTANCE, that reads a point from JSON by delegating to
 * JsonUtils.readPoint with the given scale.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

public class PointValueParser implements ValueParser<PointF> {
  public static final PointValueParser INSTANCE = new PointValueParser();

  @Override public PointF parse(JsonReader2 reader, float scale)
      throws EOFException, JsonReadException {
    return JsonUtils.readPoint(reader, scale);
  }
}
