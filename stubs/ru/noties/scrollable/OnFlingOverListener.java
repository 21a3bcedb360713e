// Stand-in for ru.noties.scrollable's OnFlingOverListener (library not served): given the scroll
// distance a fling still had when ScrollableLayout reached its end, and the time it had left, so
// that the inner content can carry the fling on.
package ru.noties.scrollable;

public interface OnFlingOverListener {

    void onFlingOver(int y, long duration);
}
