/*
 * Fills the combined outline of the collected p41 paths with a linear or radial gradient shader.
 * The constructor takes four values from the fill: gradient color, opacity, start point and end
 * point. It registers this object on each one through a(this) and passes each one to layer.h. When
 * any of them reports through a(), the object calls invalidateSelf on lottieDrawable. b collects
 * the paths once. On every call, g rebuilds the combined path under the parent matrix, takes a
 * shader from a per-type cache keyed by getCacheHash, and draws with an alpha scaled by the
 * opacity value. e swaps in callbacks for opacity and for the two color-filter values.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements oz, pb.a, vl0 {
    @NonNull
    public final String name;
    public final boolean hidden;
    /**
     * Built shaders are keyed by getCacheHash, with one map per gradient type. Entries are added
     * here and never removed.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    /**
     * Scratch path shared by c and g. Each call resets it before appending, so it only holds the
     * result of the last call.
     */
    public final Path path = new Path();
    public final Paint paint = new sm0(1);
    public final RectF boundsRect = new RectF();
    public final List<p41> paths = new ArrayList<>();
    public final ic0 gradientType;
    public final pb<zb0, zb0> gradientColorAnimation;
    public final pb<Integer, Integer> opacityAnimation;
    public final pb<PointF, PointF> startPointAnimation;
    public final pb<PointF, PointF> endPointAnimation;
    public final int cacheSteps;
    public final qb layer;
    public final gq0 lottieDrawable;

    @Nullable
    public pb<ColorFilter, ColorFilter> colorFilterAnimation;
    @Nullable
    public h72 colorFilterCallbackAnimation;

    public GradientFillContent(gq0 lottieDrawable, qb layer, cc0 fill) {
        this.layer = layer;
        name = fill.f();
        hidden = fill.i();
        this.lottieDrawable = lottieDrawable;
        gradientType = fill.e();
        path.setFillType(fill.c());
        // The value from lottieDrawable.j().d() is divided by 32 and truncated. For example, 96
        // gives 3, and anything below 32 gives 0.
        cacheSteps = (int) (lottieDrawable.j().d() / 32f);

        gradientColorAnimation = fill.d().a();
        // The same pair of calls is repeated for all four values: this object becomes the listener
        // through a, and the value is handed to layer.h.
        gradientColorAnimation.a(this);
        layer.h(gradientColorAnimation);

        opacityAnimation = fill.g().a();
        opacityAnimation.a(this);
        layer.h(opacityAnimation);

        startPointAnimation = fill.h().a();
        startPointAnimation.a(this);
        layer.h(startPointAnimation);

        endPointAnimation = fill.b().a();
        endPointAnimation.a(this);
        layer.h(endPointAnimation);
    }

    @Override
    public void a() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void b(List<yp> contentsBefore, List<yp> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            yp content = contentsAfter.get(i);
            if (content instanceof p41) {
                paths.add((p41) content);
            }
        }
    }

    @Override
    public void c(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);

        // Grows the computed bounds by one unit on every side. For example, (0,0,10,10) becomes
        // (-1,-1,11,11).
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    /**
     * With no color callback set, colors is returned untouched. Otherwise the callback's Integer
     * values are copied. When the lengths match, they go into colors itself, overwriting the
     * caller's array. When they differ, they go into a new array of the callback's length; for
     * example, 3 colors and 2 callback values return a fresh int[2].
     */
    public final int[] resolveColors(int[] colors) {
        if (colorFilterCallbackAnimation != null) {
            Integer[] callbackColors = (Integer[]) colorFilterCallbackAnimation.h();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }

    @Override
    public <T> void e(T property, @Nullable qq0<T> callback) {
        // Properties are matched by reference against the mq0 constants, not with equals.
        if (property == mq0.d) {
            opacityAnimation.m((qq0<Integer>) callback);
        } else if (property == mq0.B) {
            // The previous filter is removed from the layer before it is replaced, so a null
            // callback clears the filter entirely.
            if (colorFilterAnimation != null) {
                layer.A(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // An h72 can be stored in this pb field, so it is a pb. Like the constructor's
                // values, it gets this object as its listener and is passed to layer.h.
                colorFilterAnimation = new h72<>((qq0<ColorFilter>) callback);
                colorFilterAnimation.a(this);
                layer.h(colorFilterAnimation);
            }
        } else if (property == mq0.C) {
            if (callback == null) {
                if (colorFilterCallbackAnimation != null) {
                    layer.A(colorFilterCallbackAnimation);
                }
                colorFilterCallbackAnimation = null;
            } else {
                colorFilterCallbackAnimation = new h72<>(callback);
                colorFilterCallbackAnimation.a(this);
                layer.h(colorFilterCallbackAnimation);
            }
        }
    }

    @Override
    public void f(tl0 keyPath, int depth, List<tl0> accumulator, tl0 currentPartialKeyPath) {
        // Key-path matching is left entirely to tv0.l, with this object passed as the content.
        tv0.l(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void g(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // mm0.a and mm0.b bracket the draw with the same label. Any early exit added between them
        // must still reach mm0.b.
        mm0.a("GradientFillContent#draw");
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(boundsRect, false);

        Shader shader;
        if (gradientType == ic0.LINEAR) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }
        // The shader may come from the cache, so the same instance has the current parentMatrix
        // set on it at every draw.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        // Reading the field once keeps the null check and the h() call on the same object, even if
        // e replaces the field in the meantime.
        pb<ColorFilter, ColorFilter> colorFilterAnimation = this.colorFilterAnimation;
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.h());
        }

        // Combines the parent alpha on a 0..255 scale with the opacity value on a 0..100 scale.
        // For example, parentAlpha 255 and opacity 50 give 127.5, truncated to 127, which then
        // goes through tv0.c with 0 and 255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.h() / 100f) * 255);
        paint.setAlpha(tv0.c(alpha, 0, 255));
        canvas.drawPath(path, paint);
        mm0.b("GradientFillContent#draw");
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Buckets the f() values of the start point, end point and gradient color into cacheSteps
     * steps, then folds each nonzero bucket into the seed 17 by multiplying by 31 and the bucket.
     * For example, with cacheSteps 10 and values 0.25, 0.5 and 0, the buckets are 3, 5 and 0, and
     * the hash is 17*31*3 = 1581, then 1581*31*5 = 245055. When cacheSteps is 0, every bucket is 0
     * and the key is always 17.
     */
    public final int getCacheHash() {
        int progressX = Math.round(startPointAnimation.f() * cacheSteps);
        int progressY = Math.round(endPointAnimation.f() * cacheSteps);
        int progressGradientColor = Math.round(gradientColorAnimation.f() * cacheSteps);
        int hash = 17;
        if (progressX != 0) {
            hash = hash * 31 * progressX;
        }
        if (progressY != 0) {
            hash = hash * 31 * progressY;
        }
        if (progressGradientColor != 0) {
            hash = hash * 31 * progressGradientColor;
        }
        return hash;
    }

    public final LinearGradient createLinearGradient() {
        // The int key is widened to long for LongSparseArray.
        long hash = getCacheHash();
        LinearGradient gradient = linearGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }

        // Current values are read only on a cache miss. The gradient stored under a key is built
        // from the values at its first miss.
        PointF startPoint = startPointAnimation.h();
        PointF endPoint = endPointAnimation.h();
        zb0 gradientColor = gradientColorAnimation.h();
        // resolveColors may overwrite, in place, the array returned by gradientColor.a().
        int[] colors = resolveColors(gradientColor.a());
        float[] positions = gradientColor.b();

        gradient =
                new LinearGradient(
                        startPoint.x,
                        startPoint.y,
                        endPoint.x,
                        endPoint.y,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);

        linearGradientCache.put(hash, gradient);
        return gradient;
    }

    public final RadialGradient createRadialGradient() {
        long hash = getCacheHash();
        RadialGradient gradient = radialGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.h();
        PointF endPoint = endPointAnimation.h();
        zb0 gradientColor = gradientColorAnimation.h();
        int[] colors = resolveColors(gradientColor.a());
        float[] positions = gradientColor.b();

        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        // The radius is the distance from the start point to the end point; for example, (0,0) to
        // (3,4) gives 5. The start point is the center, and the end point only sets the radius.
        float r = (float) Math.hypot(x1 - x0, y1 - y0);
        // RadialGradient rejects a radius that is not positive, so coincident points get 0.001
        // instead.
        r = r <= 0 ? 0.001f : r;
        gradient =
                new RadialGradient(
                        x0, y0, r, colors, positions, Shader.TileMode.CLAMP);

        radialGradientCache.put(hash, gradient);
        return gradient;
    }
}
