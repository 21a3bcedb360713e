package unnamed;

public interface PointFactory {
  /** Creates a point for the given pair of values. */
  ChartPoint createPoint(float fillRatio, float thumbValue);
}
