package unnamed;

import java.util.Map;

/**
 * Posted on the event bus with the unread counts keyed by kind: 0 news, 1 video, 2 e-mail,
 * 3 settings, 5 subscribed notifications.
 */
public class UnreadCountEvent {

    private final Map<Integer, Integer> counts;

    public UnreadCountEvent(Map<Integer, Integer> counts) {
        this.counts = counts;
    }

    public Map<Integer, Integer> getCounts() {
        return counts;
    }
}
