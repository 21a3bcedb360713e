package unnamed;

/**
 * A list screen that loads more rows while the list scrolls; the scroll handler turns loading off
 * once the last row is fully shown and on again when scrolling stops or the list is empty.
 */
public interface ListEventListener {

    void onLoadingChanged(boolean loading);
}
