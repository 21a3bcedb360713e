package unnamed;

/**
 * State kept for the life of the app process only.
 */
public class AppSession {
    /**
     * Set once the member information has been fetched and stored in this process, so
     * MainActivity stores it only once per launch.
     */
    public static boolean informationFetched = false;
}
