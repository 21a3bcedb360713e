package unnamed;

/** Posted on the event bus when the search results must be fetched again. */
public class RefreshDataEvent {
}
