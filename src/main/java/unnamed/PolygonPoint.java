package unnamed;

/** One vertex of a FilterPolygon, or a point tested against it (x = latitude, y = longitude). */
public class PolygonPoint {
    public final double x;
    public final double y;

    public PolygonPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
