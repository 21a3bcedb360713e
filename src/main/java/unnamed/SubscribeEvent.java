package unnamed;

/**
 * Posted on the event bus when the member subscribes to a TV programme or cancels it.
 */
public class SubscribeEvent {

    public final boolean subscribed;
    public final String programme;

    public SubscribeEvent(boolean subscribed, String programme) {
        this.subscribed = subscribed;
        this.programme = programme;
    }
}
