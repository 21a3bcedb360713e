package unnamed;

/**
 * What a list item's binding needs from its screen's view model: a way to post a click or other
 * event (type and payload) for the screen to handle.
 */
public interface EventViewModel {

    void postEvent(int type, Object content);
}
