package unnamed;

/**
 * Posted on the event bus when the member logs in or out.
 */
public class LoginStateEvent {
    private final boolean loggedIn;
    private final String tvProgramme;
    private final boolean fromDetail;

    public LoginStateEvent(boolean loggedIn, String tvProgramme, boolean fromDetail) {
        this.loggedIn = loggedIn;
        this.tvProgramme = tvProgramme;
        this.fromDetail = fromDetail;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
