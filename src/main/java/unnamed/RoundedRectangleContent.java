/*
 * Produces an Android Path for an animated rectangle with optionally rounded corners, drawn by a
 * LottieDrawable. Position, size and corner radius each come from a keyframe animation registered
 * with the layer. Any change to one of them, or to a linked trim path, calls invalidate, which
 * clears the cache flag and asks the drawable to redraw. getPath rebuilds the shape only when the
 * flag is clear. It then applies the collected simultaneous trim paths and sets the flag, so later
 * calls return the same Path object unchanged.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.List;

/** Builds a rectangle path whose corners may be rounded. */
public class RoundedRectangleContent
    implements BaseKeyframeAnimation2.AnimationListener, PathContent, KeyPathElement {
  public final String name;
  public final boolean hidden;
  public final Path path = new Path();
  public final RectF rectF = new RectF();
  public final LottieDrawable lottieDrawable;

  public final BaseKeyframeAnimation2<?, PointF> positionAnimation;
  public final BaseKeyframeAnimation2<?, PointF> sizeAnimation;

  @Nullable public final BaseKeyframeAnimation2<?, Float> cornerRadiusAnimation;

  /**
   * True means path already holds the current shape and getPath returns it as is. invalidate
   * resets it to false.
   */
  public boolean pathDirty;
  public CompoundTrimPathContent pathContentCollector;

  public RoundedRectangleContent(
      LottieDrawable lottieDrawable, AnimationHost layer, RoundedRectangleShape roundedRectangle) {
    pathContentCollector = new CompoundTrimPathContent();
    this.name = roundedRectangle.getName();
    this.hidden = roundedRectangle.isHidden();
    this.lottieDrawable = lottieDrawable;
    positionAnimation = roundedRectangle.getPosition().createAnimation();
    sizeAnimation = roundedRectangle.getSize().createAnimation();
    cornerRadiusAnimation = roundedRectangle.getCornerRadius().createAnimation();

    layer.addAnimation(positionAnimation);
    layer.addAnimation(sizeAnimation);
    layer.addAnimation(cornerRadiusAnimation);

    positionAnimation.addUpdateListener(this);
    sizeAnimation.addUpdateListener(this);
    cornerRadiusAnimation.addUpdateListener(this);
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        pathContentCollector.addTrimPath((TrimPathContent) content);
        ((TrimPathContent) content).addListener(this);
      }
    }
  }

  public final void invalidate() {
    pathDirty = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    if (property == LottieProperty.SIZE) {
      sizeAnimation.setValueCallback((ValueCallback<PointF>) callback);
    } else if (property == LottieProperty.POSITION) {
      positionAnimation.setValueCallback((ValueCallback<PointF>) callback);
    } else if (property == LottieProperty.CORNER_RADIUS) {
      cornerRadiusAnimation.setValueCallback((ValueCallback<Float>) callback);
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    GeometryUtils.addMatchingChild(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathDirty) {
      return path;
    }

    path.reset();

    // A hidden shape caches an empty path.
    if (hidden) {
      pathDirty = true;
      return path;
    }

    PointF size = sizeAnimation.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;

    float radius =
        cornerRadiusAnimation == null ? 0f : ((FloatKeyframeAnimation) cornerRadiusAnimation).getFloatValue();
    // The radius is capped at half the shorter side. Example: a 100 by 40 rectangle with radius 30
    // uses 20, so its short sides become full semicircles.
    float maxRadius = Math.min(halfWidth, halfHeight);
    if (radius > maxRadius) {
      radius = maxRadius;
    }

    PointF position = positionAnimation.getValue();
    // Drawing starts on the right edge just below the top-right corner and runs clockwise in
    // screen coordinates: right edge, bottom-right arc, bottom edge, bottom-left arc, left edge,
    // top-left arc, top edge, top-right arc.
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    // Each arc lies in a square of side twice the radius fitted into its corner. With radius 0 the
    // straight lines meet at sharp corners.
    if (radius > 0) {
      rectF.set(
          position.x + halfWidth - 2 * radius,
          position.y + halfHeight - 2 * radius,
          position.x + halfWidth,
          position.y + halfHeight);
      path.arcTo(rectF, 0, 90, false);
    }

    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
    if (radius > 0) {
      rectF.set(
          position.x - halfWidth,
          position.y + halfHeight - 2 * radius,
          position.x - halfWidth + 2 * radius,
          position.y + halfHeight);
      path.arcTo(rectF, 90, 90, false);
    }

    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
    if (radius > 0) {
      rectF.set(
          position.x - halfWidth,
          position.y - halfHeight,
          position.x - halfWidth + 2 * radius,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rectF, 180, 90, false);
    }

    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rectF.set(
          position.x + halfWidth - 2 * radius,
          position.y - halfHeight,
          position.x + halfWidth,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rectF, 270, 90, false);
    }
    path.close();

    // Trims are applied after close, so they cut the finished outline.
    pathContentCollector.apply(path);
    pathDirty = true;
    return path;
  }
}
