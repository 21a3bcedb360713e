package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

public class GeometryUtils {

  /**
   * Returns the flooring integer modulus of the value and mod
   *
   * @param value the value to modulate
   * @param mod   the flooring integer modulus
   */
  public static int floorMod(int value, int mod) {
    return value - (mod * floorDiv(value, mod));
  }

  public static int floorModFloat(float value, float mod) {
    return floorMod((int)value,(int)mod);
  }

  /**
   * Returns the flooring integer division of the first value and second value
   *
   * @param num   the dividend
   * @param denom the divisor
   */
  public static int floorDiv(int num, int denom) {
    int floorDivision = num / denom;
    boolean isResultNegative = (num ^ denom) < 0;
    int remainder = num % denom;
    return isResultNegative && (remainder != 0) ? (floorDivision - 1) : floorDivision;
  }


  public static PointF tempPoint = new PointF();

  /**
   * Writes the shape into the given path, replacing its previous contents.
   */
  public static void shapeToPath(Shape shape, Path path) {
    path.reset();
    PointF initialPoint = shape.getInitialPoint();
    path.moveTo(initialPoint.x, initialPoint.y);
    tempPoint.set(initialPoint.x, initialPoint.y);
    for (int i = 0; i < shape.getCurves().size(); i++) {
      CurveData curveData = shape.getCurves().get(i);
      PointF cp1 = curveData.getControlPoint1();
      PointF cp2 = curveData.getControlPoint2();
      PointF vertex = curveData.getVertex();

      if (!cp1.equals(tempPoint) || !cp2.equals(vertex)) {
        path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
      } else {
        path.lineTo(vertex.x, vertex.y);
      }

      tempPoint.set(vertex.x, vertex.y);
    }
    if (shape.isClosed()) {
      path.close();
    }
  }

  /**
   * Linearly interpolates between a and b based on t.
   */
  public static float lerpFloat(float a, float b, @FloatRange(from = 0.0, to = 1.0) float t) {
    return a + t * (b - a);
  }

  /**
   * Linearly interpolates between a and b based on t.
   */
  public static double lerpDouble(double a, double b, @FloatRange(from = 0.0, to = 1.0) double t) {
    return a + t * (b - a);
  }

  /**
   * Linearly interpolates between a and b based on t.
   */
  public static int lerpInt(int a, int b, @FloatRange(from = 0.0, to = 1.0) float t) {
    return (int) (a + t * (b - a));
  }


  public static float clampFloat(float amount, float low, float high) {
    return Math.max(low, Math.min(high, amount));
  }


  public static int clampInt(int amount, int low, int high) {
    return Math.max(low, Math.min(high, amount));
  }

  public static PointF addPoints(PointF p1, PointF p2) {
    return new PointF(p1.x + p2.x, p1.y + p2.y);
  }

  public static boolean isInRange(float value, float min, float max) {
    return value >= min && value <= max;
  }


  /**
   * If the key path matches the element's name at this depth, adds the parent path
   * extended by that name and resolved to the element.
   */
  public static void addMatchingChild(
      KeyPath keyPath, int
      depth,
      List<KeyPath> accumulator,
      KeyPath parent,
      NamedContent predicate
  ) {
    if (keyPath.matches(predicate.getName(), depth)) {
      accumulator.add(parent.append(predicate.getName()).resolve(predicate));
    }
  }
}
