/*
 * Paints a tinted bubble in three steps: first the mask drawable, then a recolor of it with
 * tintColor, then the shadow drawable on top. Bounds are forwarded to both layers and padding
 * comes from the mask. Alpha and color filters are rejected.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.maps.android.R;

/**
 * Draws a bubble mask tinted with a color, then a shadow on top of it. Calling
 * {@link #setTintColor(int)} sets the tint used for every draw operation.
 */
public class BubbleDrawable extends Drawable {

    // variables
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    /**
     * Opaque white is the default, so until setTintColor is called the mask shows white.
     */
    public int tintColor = 0xFFFFFFFF;

    // constructor
    public BubbleDrawable(Resources resources) {
        maskDrawable = resources.getDrawable(R.drawable.amu_bubble_mask);
        shadowDrawable = resources.getDrawable(R.drawable.amu_bubble_shadow);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    @Override
    public void draw(Canvas canvas) {
        maskDrawable.draw(canvas);
        // SRC_IN keeps the alpha already on the canvas and replaces its color with tintColor, so
        // only pixels covered by the mask take the tint. It must run after the mask and before the
        // shadow, so the shadow stays untinted.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        shadowDrawable.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Setting alpha or a color filter throws; tintColor is the only recoloring this drawable
        // accepts.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Both layers receive the same bounds so the shadow lines up with the mask.
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Padding is taken from the mask alone.
        return maskDrawable.getPadding(padding);
    }

}
