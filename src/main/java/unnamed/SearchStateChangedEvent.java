package unnamed;

/**
 * Posted on the EventBus after the criteria editor has saved new search params, so screens that
 * show search results reload them from SearchConditionStore.
 */
public class SearchStateChangedEvent {
}
