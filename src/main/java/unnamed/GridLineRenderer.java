/*
 * Draws full-span straight lines through a point across the viewport's content area, styled from a
 * line data set. A single reusable Path is reset before each segment, so the vertical and
 * horizontal lines are stroked as separate paths with the same paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public abstract class GridLineRenderer extends ChartRenderer {
    /**
     * Reused across calls instead of allocated per draw; it must be reset before each segment, or
     * the earlier segment would be stroked again.
     */
    public Path linePath = new Path();

    public GridLineRenderer(ViewPort viewPortHandler,
                            ValueTransformer trans) {
        super(viewPortHandler, trans);
    }

    // Draws a vertical line at positionX and a horizontal line at positionY, each when enabled.
    public void drawGridLines(Canvas c, float positionX, float positionY,
                                 LineStyleDataSet dataSet) {

        // The paint is restyled from the data set on every call, so it keeps the colour, width and
        // dash effect of whichever data set was drawn last.
        linePaint.setColor(dataSet.getColor());
        linePaint.setStrokeWidth(dataSet.getLineWidth());
        linePaint.setPathEffect(dataSet.getDashPathEffect());

        if ( dataSet.isDrawCubicEnabled() ) {
            linePath.reset();
            linePath.moveTo(positionX, viewPort.contentTop());
            linePath.lineTo(positionX, viewPort.contentBottom());
            c.drawPath(linePath, linePaint);
        }

        // This check is independent of the one above, so both lines, either one, or neither may be
        // drawn for a single position.
        if ( dataSet.isDrawSteppedEnabled() ) {
            linePath.reset();
            linePath.moveTo(viewPort.contentLeft(), positionY);
            linePath.lineTo(viewPort.contentRight(), positionY);
            c.drawPath(linePath, linePaint);
        }
    }
}
