package unnamed;

public class Session extends BaseSession {

    /**
     * Sets the handler to be used.
     *
     * @param handler Handler to be used.
     */
    public void setHandler(SessionHandler handler) {
        this.handler = handler;
    }

    /**
     * Sets the policy to be used.
     *
     * @param policy Policy to be used.
     */
    public synchronized void setPolicy(SessionPolicy policy) {
        this.policy = policy;
    }

    /**
     * Changes the session identifier.
     *
     * @param sessionId New identifier to be used
     * @throws IllegalArgumentException When sessionId is <code>null</code> or empty.
     */
    public synchronized void setSessionId(String sessionId) {
        checkState();
        if (sessionId == null || sessionId.isEmpty()) {
            throw new IllegalArgumentException("Session identifier is not allowed to be empty or null!");
        }

        this.sessionId = sessionId;
    }

}
