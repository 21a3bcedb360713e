// Stand-in for ru.noties.scrollable's CanScrollVerticallyDelegate (the library is not served by
// any reachable registry): tells ScrollableLayout whether the inner scrolling content can still
// scroll in a direction (negative = up).
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {

    boolean canScrollVertically(int direction);
}
