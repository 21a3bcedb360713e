package unnamed;

/**
 * Attribution values of the current session (UTM/LTM parameters, push channel and source). They
 * start empty; the request interceptor in DataProvider sends each one as a header once it is set.
 */
public class AppConfig {
    public static String channel = "";
    public static String ltmContent = "";
    public static String pushSource = "";
    public static String utmCampaign = "";
    public static String utmContent = "";
    public static String utmMedium = "";
    public static String utmSource = "";
    public static String utmTerm = "";
}
