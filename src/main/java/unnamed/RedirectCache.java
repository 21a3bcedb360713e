/*
 * Stores redirect targets keyed by the source URI's string in one shared, lazily created
 * StreamCache. A lookup follows chained entries to the last target it can reach.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class handles saving or resolving redirected uri
 */
public class RedirectCache {
    public static final String CACHE_KEY = RedirectCache.class.getSimpleName() + "_Redirect";

    public static StreamCache cache;

    public static final String TAG = "c62";

    public static void saveRedirect(Uri from, Uri to) {
        // Null arguments are ignored, and IOExceptions are swallowed, so a failed save just leaves
        // no entry.
        if (from == null || to == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = getCache().openPutStream(from.toString(), CACHE_KEY);
            // getBytes uses the default charset, the same charset the InputStreamReader uses when
            // resolving.
            out.write(to.toString().getBytes());
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * Synchronized so that concurrent first calls still create only one cache.
     */
    public synchronized static StreamCache getCache() {
        if (cache == null) {
            cache = new StreamCache(TAG, new StreamCache.Config());
        }
        return cache;
    }

    public static Uri resolveRedirect(Uri uri) {
        if (uri == null) {
            return null;
        }

        String uriStr = uri.toString();
        // Tracks every URI seen so that a cycle ends the loop. For example, with a→b and b→a,
        // resolving a reads b, then reads a, fails to add a again and returns a.
        Set<String> visited = new HashSet<String>();
        visited.add(uriStr);
        String resultStr = "";
        InputStreamReader in = null;
        boolean redirected = false;
        try {
            StreamCache redirectCache = getCache();
            InputStream stream = null;
            // Follows chained redirects until no further entry is cached.
            while ((stream = redirectCache.get(uriStr, CACHE_KEY)) != null) {
                in = new InputStreamReader(stream);
                char[] buf = new char[128];
                StringBuilder sb = new StringBuilder();
                int numRead;
                // Reads in chunks of 128 chars until read returns -1 at the end of the entry.
                while ((numRead = in.read(buf, 0, buf.length)) > 0) {
                    sb.append(buf, 0, numRead);
                }
                IoUtils.closeQuietly(in);
                uriStr = sb.toString();
                resultStr = uriStr;
                redirected = true;
                if (!visited.add(uriStr)) {
                    break;
                }
            }
            // Returns null when the first URI has no entry or when reading fails before a redirect
            // is found.
            if (redirected) {
                return Uri.parse(resultStr);
            }
        } catch (IOException ignored) {

        } finally {
            IoUtils.closeQuietly(in);
        }
        return null;
    }
}
