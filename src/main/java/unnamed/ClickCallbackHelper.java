package unnamed;

import android.view.View;

/**
 * The click listener a data binding sets on its views: it passes the id it was made with and the
 * clicked view on to the binding.
 */
public final class ClickCallbackHelper implements View.OnClickListener {

    public final ClickCallback callback;
    public final int sourceId;

    public ClickCallbackHelper(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }

    /**
     * The bindings name their handler _internalCallbackOnClick, onItemClick or onClick, so each of
     * those names leads on to the next and a binding overrides the one it uses.
     */
    public interface ClickCallback {

        default void _internalCallbackOnClick(int sourceId, View view) {
            onItemClick(sourceId, view);
        }

        default void onItemClick(int sourceId, View view) {
            onClick(sourceId, view);
        }

        default void onClick(int sourceId, View view) {
        }
    }
}
