package unnamed;

/**
 * Told when the cover photo pager of a detail layout is tapped.
 */
public interface GalleryModel {

    void onCoverClick();
}
