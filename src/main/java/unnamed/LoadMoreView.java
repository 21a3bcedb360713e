package unnamed;

/** A list view that can carry on a scroll handed to it, over the given time. */
public interface LoadMoreView {

    void smoothScrollBy(int dy, long duration);
}
