/*
 * Wraps a URL and parameter map into a new ApiRequest per call.
 */
package unnamed;

import java.util.Map;

public class ApiRequestFactory {

    public ApiRequest create(String url, Map<String, String> params) {
        return new ApiRequest(url, params);
    }
}
