package unnamed;

import com.google.maps.android.geometry.Point;

/**
 * Axis-aligned rectangle in which top is the smaller y and bottom the larger. The containment and
 * intersection checks depend on that.
 */
public class Bounds {

    public final double top;
    public final double left;
    public final double right;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    /**
     * Parameters come in the order left, right, top, bottom. Nothing is validated, so with left >
     * right no point is contained.
     */
    public Bounds(double left, double right, double top, double bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;

        // Centres are midpoints. For example, left 2 and right 6 give centerX 4.
        this.centerX = (left + right) / 2;
        this.centerY = (top + bottom) / 2;
    }

    /**
     * Check if this Bounds contains the specific coordinates.
     * @param x x value
     * @param y y value
     * @return true if the coordinates is in this bounds, false if not
     */
    public boolean contains(double x, double y) {
        // Edges are inclusive, so a point on the border counts as inside.
        return this.left <= x && x <= this.right && this.top <= y && y <= this.bottom;
    }

    /**
     * Check if this Bounds contains the specific Bounds object.
     * @param otherBounds Bounds to compare
     * @return true if this bounds contains the otherBounds, false if not
     */
    public boolean contains(Bounds otherBounds) {
        // Edges are inclusive, so equal bounds contain each other.
        return otherBounds.left >= this.left
                && otherBounds.right <= this.right
                && otherBounds.top >= this.top
                && otherBounds.bottom <= this.bottom;
    }

    /**
     * Check if this Bounds contains the specific Point2 object.
     * @param point2 Point2 to compare
     * @return true if this bounds contains the point2, false if not
     */
    public boolean contains(Point point2) {
        return this.contains(point2.x, point2.y);
    }

    /**
     * Check if this Bounds intersects with the area given by the specific edges.
     * @param positionA left
     * @param positionB right
     * @param positionC top
     * @param positionD bottom
     * @return true if this bounds intersects with the area, false if not
     */
    public boolean intersects(double positionA, double positionB, double positionC, double positionD) {
        // Comparisons are strict, so rectangles that only share an edge do not intersect. For
        // example, this.right 5 and positionA 5 return false.
        return this.left < positionB
                && positionA < this.right
                && this.top < positionD
                && positionC < this.bottom;
    }

    /**
     * Check if this Bounds intersects with the specific Bounds object.
     * @param anotherBound Bounds to compare
     * @return true if this bounds intersects with the otherBounds, false if not
     */
    public boolean intersects(Bounds anotherBound) {
        // Arguments are passed in the left, right, top, bottom order of the four-value overload.
        return this.intersects(anotherBound.left, anotherBound.right, anotherBound.top, anotherBound.bottom);
    }


}
