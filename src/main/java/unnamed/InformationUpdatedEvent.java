package unnamed;

/**
 * Posted on the event bus after MainActivity stored fresh member information in the preferences.
 */
public class InformationUpdatedEvent {
}
