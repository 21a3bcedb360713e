package unnamed;

/**
 * Posted on the event bus when one of the three search tabs (search, discount, community) is
 * selected in the drawer.
 */
public class SearchTabSelectedEvent {
}
