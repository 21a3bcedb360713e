package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The area drawn on the search map, as a closed polygon of its vertices in drawing order. It
 * answers whether a point lies inside (even-odd ray casting).
 */
public class FilterPolygon {

    public final List<PolygonPoint> vertices;

    public FilterPolygon(List<PolygonPoint> vertices) {
        this.vertices = vertices;
    }

    public boolean contains(PolygonPoint point) {
        boolean inside = false;
        int count = vertices.size();
        for (int i = 0, j = count - 1; i < count; j = i++) {
            PolygonPoint a = vertices.get(i);
            PolygonPoint b = vertices.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static class Builder {
        public final List<PolygonPoint> vertices = new ArrayList<>();

        public Builder addVertex(PolygonPoint point) {
            vertices.add(point);
            return this;
        }

        /** A polygon needs three vertices. */
        public FilterPolygon build() {
            if (vertices.size() < 3) {
                throw new IllegalStateException("A polygon needs at least 3 vertices");
            }
            return new FilterPolygon(new ArrayList<>(vertices));
        }
    }
}
