package unnamed;

import android.net.Uri;

import com.syvatix.buyapp.EntryPointActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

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

    /**
     * Reads a deep link. The page and its parts are the link's path steps; with the app's own
     * scheme the host is the first step (buyapp://buy/123), with a web link the path starts with
     * it (https://host/buy/123). Examples: login, add, buy/&lt;HFID&gt;, news?url=&lt;news URL&gt;,
     * tv/&lt;programme&gt;/&lt;episode&gt;, membersubbuyprice. The utm_* and ltm_content query values
     * of the link become this session's attribution values.
     */
    public static DeepLinkInfo parseDeepLink(EntryPointActivity activity, Uri uri) {
        DeepLinkInfo deepLinkInfo = new DeepLinkInfo();

        List<String> steps = new ArrayList<>();
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)
                && StringUtils.isNotBlank(uri.getHost())) {
            steps.add(uri.getHost());
        }
        steps.addAll(uri.getPathSegments());

        if (steps.size() > 0) {
            deepLinkInfo.setPageName(steps.get(0).toLowerCase());
        }
        if (steps.size() > 1) {
            deepLinkInfo.setPathName(steps.get(1));
        }
        if (steps.size() > 2) {
            deepLinkInfo.setDetailName(steps.get(2));
        }

        if (uri.isHierarchical()) {
            // A news link carries the address of the article as its url value.
            String url = uri.getQueryParameter("url");
            if (StringUtils.isNotBlank(url)) {
                deepLinkInfo.setPathName(url);
            }

            String value = uri.getQueryParameter("utm_source");
            if (StringUtils.isNotBlank(value)) {
                utmSource = value;
            }
            value = uri.getQueryParameter("utm_medium");
            if (StringUtils.isNotBlank(value)) {
                utmMedium = value;
            }
            value = uri.getQueryParameter("utm_campaign");
            if (StringUtils.isNotBlank(value)) {
                utmCampaign = value;
            }
            value = uri.getQueryParameter("utm_term");
            if (StringUtils.isNotBlank(value)) {
                utmTerm = value;
            }
            value = uri.getQueryParameter("utm_content");
            if (StringUtils.isNotBlank(value)) {
                utmContent = value;
            }
            value = uri.getQueryParameter("ltm_content");
            if (StringUtils.isNotBlank(value)) {
                ltmContent = value;
            }
        }
        return deepLinkInfo;
    }

    /**
     * Builds the payload that opens a TV programme from the path of a TV page address, such as
     * /tv/&lt;programme&gt;/&lt;episode&gt; (the leading "tv" step is optional). Missing parts stay
     * unset.
     */
    public static FcmPayload payloadFromTvPath(String path) {
        FcmPayload payload = new FcmPayload();
        List<String> steps = new ArrayList<>();
        for (String step : path.split("/")) {
            if (StringUtils.isNotBlank(step)) {
                steps.add(step);
            }
        }
        if (!steps.isEmpty() && "tv".equalsIgnoreCase(steps.get(0))) {
            steps.remove(0);
        }
        if (steps.size() > 0) {
            payload.setTvPath(steps.get(0));
        }
        if (steps.size() > 1) {
            payload.setTvDetail(steps.get(1));
        }
        return payload;
    }
}
