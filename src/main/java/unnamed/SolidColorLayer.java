/*
 * Lottie layer that fills a rectangle of the model's solid color and size. Its alpha is built from
 * the color's own alpha, the parent alpha and the transform opacity. A value callback registered
 * for LottieProperty.B supplies a color filter for the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class SolidColorLayer extends AnimationHost {

  public final RectF bounds = new RectF();
  public final Paint paint = new ShapePaint();
  public final float[] points = new float[8];
  public final Path path = new Path();
  public final LayerModel layerModel;
  @Nullable
  public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

  public SolidColorLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
    super(lottieDrawable, layerModel);
    this.layerModel = layerModel;

    // Starts transparent; drawLayer sets the real alpha on every draw.
    paint.setAlpha(0);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(layerModel.getSolidColor());
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // The reported bounds are the solid rectangle mapped through boundsMatrix, replacing whatever
    // the superclass wrote into outBounds.
    bounds.set(0, 0, layerModel.getSolidWidth(), layerModel.getSolidHeight());
    boundsMatrix.mapRect(bounds);
    outBounds.set(bounds);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);

    // A null callback removes the color filter animation; any other callback replaces it.
    if (property == LottieProperty.B) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback);
      }
    }
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

    int alpha = Color.alpha(layerModel.getSolidColor());
    // A fully transparent solid color skips drawing entirely.
    if (alpha == 0) {
      return;
    }

    // Example: color alpha 255, parentAlpha 255 and transform opacity 40 give 1 × (1 × 40 / 100) ×
    // 255 = 102.
    float opacity = (float) alpha / 255f;
    // the transform's opacity is a percentage, 100 when it has none
    int contentAlpha = (int) (parentAlpha / 255f * (opacity
        * (transform.getOpacity() == null ? 100 : ((Integer) transform.getOpacity().getValue()).intValue())
        / 100f) * 255);
    paint.setAlpha(contentAlpha);

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (contentAlpha > 0) {

      // The four corners go clockwise from the origin.
      points[0] = 0;
      points[1] = 0;
      points[2] = layerModel.getSolidWidth();
      points[3] = 0;
      points[4] = layerModel.getSolidWidth();
      points[5] = layerModel.getSolidHeight();
      points[6] = 0;
      points[7] = layerModel.getSolidHeight();
      // Mapping the corners through parentMatrix can rotate or skew them, so a path is drawn
      // instead of a rect.
      parentMatrix.mapPoints(points);
      path.reset();
      path.moveTo(points[0], points[1]);
      path.lineTo(points[2], points[3]);
      path.lineTo(points[4], points[5]);
      path.lineTo(points[6], points[7]);
      path.lineTo(points[0], points[1]);
      path.close();

      canvas.drawPath(path, paint);
    }
  }

}
