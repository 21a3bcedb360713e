/*
 * Draws a layer filled with an animated solid color. The color keyframe animation comes from the
 * layer model and is registered with the animation host, with this layer as its update listener.
 * Each draw reads its current value into the paint. Value callbacks can override the color or
 * install a color filter animation, and a hidden layer draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

public class ColorLayer extends BaseLayer {

    public final BaseKeyframeAnimation2<Integer, Integer> colorAnimation;
    @Nullable public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public final String layerName;
    public final boolean hidden;
    public final AnimationHost animationHost;

    public ColorLayer(LottieDrawable lottieDrawable, AnimationHost animationHost,
               LayerModel layerModel) {
        // Opacity, mask, in/out/start frames, time stretch and layer type all come from the model
        // and are handled by the base layer.
        super(lottieDrawable, animationHost,
                layerModel.getTransform().getOpacity(),
                layerModel.getMask().getMaskAnimation(),
                layerModel.getInFrame(), layerModel.getOutFrame(), layerModel.getStartFrame(),
                layerModel.getTimeStretch(), layerModel.getLayerType());
        this.animationHost = animationHost;
        layerName = layerModel.getLayerName();
        hidden = layerModel.isHidden();
        colorAnimation = layerModel.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        this.animationHost.addAnimation(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // A COLOR callback only replaces the value source of the existing animation. A
        // COLOR_FILTER callback builds a new animation fed solely by that callback and registers
        // it with the host, and a null COLOR_FILTER callback removes the filter animation.
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation =
                        new ValueCallbackKeyframeAnimation<>((ValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                animationHost.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        // The cast requires the model's color animation to be a ColorValueAnimation; any other
        // type throws ClassCastException here.
        paint.setColor(((ColorValueAnimation) colorAnimation).getIntValue());
        if (colorFilterAnimation != null) {
            // The filter is applied only while a filter animation is installed.
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.drawLayer(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return layerName;
    }
}
