package unnamed;

/**
 * Outcome of a subscription change (clearing notifications, cancelling a subscription, deleting
 * off-shelf rows): the server answers these with its message and logging id only, so the view
 * model just needs to know the call went through.
 */
public class BaseResult {

    private String message;
    private String loggingId;

    public BaseResult(String message, String loggingId) {
        this.message = message;
        this.loggingId = loggingId;
    }

    public String getMessage() {
        return message;
    }

    public String getLoggingId() {
        return loggingId;
    }
}
