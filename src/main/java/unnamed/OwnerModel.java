package unnamed;

/**
 * The screen that owns a detail layout; the layout can ask it to close the detail, with goBack
 * true to report the listing as gone to the screen that opened it.
 */
public interface OwnerModel {

    default void closeDetail(boolean goBack) {
    }
}
