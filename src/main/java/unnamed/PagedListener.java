package unnamed;

/**
 * Told when a list has been scrolled to its end, so the next page can be requested. The list
 * binding calls onLoadMore; screens name their handler onLoadMore, loadMore or loadNextPage, so
 * each of those names leads on to the next and an implementor overrides the one it uses.
 */
public interface PagedListener {

    default void onLoadMore() {
        loadMore();
    }

    default void loadMore() {
        loadNextPage();
    }

    default void loadNextPage() {
    }
}
