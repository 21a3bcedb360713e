/*
 * Keyframe holder for PointF values. Each call to createAnimation builds a new
 * PointKeyframeAnimation over the same keyframe list.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimationFactory extends BaseKeyframeAnimation<PointF, PointF> {

    public PointKeyframeAnimationFactory(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override public BaseKeyframeAnimation2<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
