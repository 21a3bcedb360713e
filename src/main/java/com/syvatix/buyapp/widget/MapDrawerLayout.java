/*
 * A FrameLayout that draws straight blue lines joining, in order, the screen points passed to
 * setCoordinateOnScreen. getPoints turns the point list into the four-floats-per-segment array
 * that Canvas.drawLines expects. setIsClearPaint(true) empties the list and stops line drawing
 * until it is turned off. Adding a point does not invalidate the view, so callers trigger redraws
 * themselves.
 */
package com.syvatix.buyapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class MapDrawerLayout extends FrameLayout {

    public Paint paint;
    public boolean isClearPaint;
    public ArrayList<Coordinate> coordinates;

    public MapDrawerLayout(Context context) {
        super(context);
        initPaint();
        coordinates = new ArrayList<>();
    }

    public MapDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        coordinates = new ArrayList<>();
    }

    /**
     * Example: points a, b and c give 8 floats, ax ay bx by bx by cx cy, with the inner point
     * repeated as the end of one segment and the start of the next. Fewer than two points give an
     * empty array, so nothing is drawn.
     */
    private float[] getPoints() {
        if (coordinates.size() < 2)
            return new float[0];

        int pointCounts = (coordinates.size() - 1) * 4;
        float points[] = new float[pointCounts];
        int index = 0;
        for (int i = 0; i < coordinates.size() - 1; i++) {
            Coordinate start = coordinates.get(i);
            Coordinate end = coordinates.get(i+1);

            points[index] = start.getX();
            index += 1;
            points[index] = start.getY();
            index += 1;
            points[index] = end.getX();
            index += 1;
            points[index] = end.getY();
            index += 1;
        }

        return points;
    }

    public void initPaint() {
        // The stroke width of 7 is in pixels; setPaint stores this local paint in the field that
        // onDraw uses.
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(7);
        setPaint(paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While clear mode is on, no lines are drawn.
        if (isClearPaint) {
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            canvas.drawLines(getPoints(), paint);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setCoordinateOnScreen(float x, float y) {
        coordinates.add(new Coordinate(x, y));
    }

    public void setIsClearPaint(boolean clearPaint) {
        isClearPaint = clearPaint;

        // Because the points are dropped here, turning drawing back on starts a fresh path instead
        // of joining the old points.
        if (isClearPaint) {
            coordinates.clear();
        }
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public class Coordinate {
        public float x, y;

        public Coordinate(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
