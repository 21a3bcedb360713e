package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the spanned text (a chat user name) on a rounded background of the given colour. The
 * radius rounds the corners and also pads the text on both sides.
 */
public class NameBackgroundSpan extends ReplacementSpan {

    public final int backgroundColor;
    public final int radius;

    public NameBackgroundSpan(int backgroundColor, int radius) {
        this.backgroundColor = backgroundColor;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end)) + radius * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end);
        int textColor = paint.getColor();

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + width + radius * 2, bottom), radius, radius, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);
    }
}
