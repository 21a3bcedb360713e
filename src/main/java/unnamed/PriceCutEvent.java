package unnamed;

/**
 * Posted on the event bus when the member subscribes to or unsubscribes from a community's price
 * cuts, so open lists and maps can update its subscribed mark.
 */
public class PriceCutEvent {

    private final long communityId;
    private final int subscribed;

    public PriceCutEvent(long communityId, int subscribed) {
        this.communityId = communityId;
        this.subscribed = subscribed;
    }

    public long getCommunityId() {
        return communityId;
    }

    public int getSubscribed() {
        return subscribed;
    }
}
