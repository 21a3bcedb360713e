package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tells a listener when the soft keyboard of an activity shows or hides. The keyboard counts as
 * shown while the visible part of the window is more than 15% shorter than the window's root
 * view. The listener hears only changes (the keyboard starts hidden); it is dropped when the
 * activity is destroyed.
 */
public class KeyboardObserver {

    public interface Listener {
        void onKeyboardVisibilityChanged(boolean visible);
    }

    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    private KeyboardObserver() {
    }

    public static void observe(Activity activity, Listener listener) {
        final View root = activity.getWindow().getDecorView().getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastVisible;

            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                root.getWindowVisibleDisplayFrame(visibleFrame);
                int rootHeight = root.getHeight();
                int hiddenHeight = rootHeight - visibleFrame.bottom;
                boolean visible = rootHeight > 0 && hiddenHeight > rootHeight * KEYBOARD_MIN_RATIO;

                if (visible != lastVisible) {
                    lastVisible = visible;
                    listener.onKeyboardVisibilityChanged(visible);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }
}
