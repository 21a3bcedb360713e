/*
 * Keeps one progress value, clamped to the span of an ordered keyframe list, and turns it into a
 * value of type A for listeners and callers. setProgress clamps and stores the progress, then
 * notifies each AnimationListener if the current keyframe changed or the new one is not static.
 * getValue finds the current keyframe, maps the progress inside it through that keyframe's
 * interpolator, and asks the subclass's getValueForKeyframe for the value. The current keyframe,
 * the last value and the start and end bounds are all cached in fields. The two bounds are
 * computed once on first use and never reset.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation2<K, A> {
  public interface AnimationListener {
    void onValueChanged();
  }

  public final List<? extends Keyframe<K>> keyframes;
  public final List<AnimationListener> listeners = new ArrayList<>(1);
  public boolean isDiscrete = false;

  public float progress = 0f;

  @Nullable public ValueCallback<A> valueCallback;
  @Nullable public Keyframe<K> previousKeyframe;
  @Nullable public Keyframe<K> cachedKeyframe;
  public float previousProgress = -1f;
  @Nullable public A cachedValue = null;

  /**
   * -1 means "not computed yet": the getters below fill these fields only while they still hold
   * -1.
   */
  public float cachedStartDelay = -1f;
  public float cachedEndProgress = -1f;

  public BaseKeyframeAnimation2(List<? extends Keyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }

  public void addUpdateListener(AnimationListener listener) {
    listeners.add(listener);
  }

  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // This guard must stay ahead of getCurrentKeyframe, which reads the last element and would
    // throw on an empty list.
    if (keyframes.isEmpty()) {
      return;
    }

    // The keyframe is taken before progress changes, so the check further down can detect a move
    // into another keyframe.
    Keyframe<K> keyframe = getCurrentKeyframe();

    // Example: with keyframes spanning 0.2 to 0.8, setProgress(0.1) stores 0.2 and
    // setProgress(0.9) stores 0.8.
    if (progress < getStartDelayProgress()) {
      progress = getStartDelayProgress();
    } else if (progress > getEndProgress()) {
      progress = getEndProgress();
    }

    // The comparison runs after clamping, so repeated calls past either end neither store anything
    // nor notify.
    if (progress == this.progress) {
      return;
    }
    this.progress = progress;

    Keyframe<K> newKeyframe = getCurrentKeyframe();
    // Staying inside the same static keyframe sends no notification; any change of keyframe, or
    // any move within a non-static one, does.
    if (keyframe != newKeyframe || !newKeyframe.isStatic()) {
      notifyListeners();
    }
  }

  public void notifyListeners() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  public Keyframe<K> getCurrentKeyframe() {
    L.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
    // Fast path: the keyframe found last time is reused while its containsProgress still accepts
    // the current progress.
    if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) {
      L.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
      return cachedKeyframe;
    }
    // The last keyframe is tried first, so progress at or past its start needs no scan. Otherwise
    // the loop walks backward and stops at the first keyframe that contains the progress. If none
    // does, it ends on index 0 and returns the first keyframe.
    Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
    if (progress < keyframe.getStartProgress()) {
      for (int i = keyframes.size() - 1; i >= 0; i--) {
        keyframe = keyframes.get(i);
        if (keyframe.containsProgress(progress)) {
          break;
        }
      }
    }
    cachedKeyframe = keyframe;
    L.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
    return keyframe;
  }

  /**
   * Returns the current keyframe's interpolator applied to the linear progress, or 0 when the
   * keyframe is static.
   */
  public float getInterpolatedProgress() {
    Keyframe<K> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0;
    }
    return keyframe.interpolator.getInterpolation(getLinearProgress());
  }

  /**
   * Returns the progress within the current keyframe, from 0 to 1. Returns 0 when the animation
   * is discrete or the keyframe is static.
   *
   * @see #getInterpolatedProgress()
   */
  public float getLinearProgress() {
    if (isDiscrete) {
      return 0;
    }

    Keyframe<K> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    // Example: for a keyframe from 0.2 to 0.6 at progress 0.3, the result is (0.3 - 0.2) / (0.6 -
    // 0.2) = 0.25.
    return (progress - keyframe.getStartProgress()) /
        (keyframe.getEndProgress() - keyframe.getStartProgress());
  }

  public float getProgress() {
    return progress;
  }

  public void setIsDiscrete() {
    isDiscrete = true;
  }

  @FloatRange(from = 0, to = 1)
  public final float getStartDelayProgress() {
    // The first keyframe's start becomes the lower clamp in setProgress; an empty list gives 0.
    if (cachedStartDelay == -1f) {
      cachedStartDelay = keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }
    return cachedStartDelay;
  }

  @FloatRange(from = 0, to = 1)
  public float getEndProgress() {
    if (cachedEndProgress == -1f) {
      // The last keyframe's end becomes the upper clamp; an empty list gives 1.
      cachedEndProgress = keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1)
          .getEndProgress();
    }
    return cachedEndProgress;
  }

  public A getValue() {
    final Keyframe<K> keyframe = getCurrentKeyframe();
    float interpolatedProgress = getInterpolatedProgress();
    // The cached value is reused only when no value callback is set and both the keyframe identity
    // and the interpolated progress match the previous call. With a callback set, every call
    // recomputes.
    if (valueCallback == null && keyframe == previousKeyframe && previousProgress == interpolatedProgress) {
      return cachedValue;
    }
    previousKeyframe = keyframe;
    previousProgress = interpolatedProgress;
    cachedValue = getValueForKeyframe(keyframe, interpolatedProgress);
    return cachedValue;
  }

  /**
   * Receives the current keyframe and the interpolated progress inside it, which is 0 for a static
   * keyframe.
   */
  public abstract A getValueForKeyframe(Keyframe<K> keyframe, float keyframeProgress);

  public void setValueCallback(@Nullable ValueCallback<A> callback) {
    // The previous callback is given setAnimation(null) before the new one receives this
    // animation.
    if (valueCallback != null) {
      valueCallback.setAnimation(null);
    }
    valueCallback = callback;
    if (callback != null) {
      callback.setAnimation(this);
    }
  }
}
