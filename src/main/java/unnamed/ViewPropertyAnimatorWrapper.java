/*
 * Forwards duration, interpolator and translationY settings to a view's ViewPropertyAnimator and
 * returns this so calls can be chained. Only a WeakReference to the animator is kept. Once the
 * animator has been collected, every setter silently does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

public class ViewPropertyAnimatorWrapper extends AnimatorWrapper {

    public final WeakReference<ViewPropertyAnimator> animatorRef;

    public ViewPropertyAnimatorWrapper(View view) {
        // view.animate() is called once, here; every later call goes to this same animator.
        this.animatorRef = new WeakReference<>(view.animate());
    }

    @Override
    public AnimatorWrapper setDuration(long duration) {
        ViewPropertyAnimator animator = animatorRef.get();
        if(animator != null) {
            animator.setDuration(duration);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setInterpolator(Interpolator interpolator) {
        ViewPropertyAnimator animator = animatorRef.get();
        if(animator != null) {
            animator.setInterpolator(interpolator);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setTranslationY(float translationY) {
        ViewPropertyAnimator animator = animatorRef.get();
        if(animator != null) {
            animator.translationY(translationY);
        }
        return this;
    }
}
