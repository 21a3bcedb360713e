package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ImageCacheHelper {

    public static final String TAG = "hi0";

    // An instance of our own internal cache.
    public static DiskCache cache;

    // The singleton getter for the internal image cache.
    public static synchronized DiskCache getCache(Context context) {
        if (null == cache) {
            cache = new DiskCache(
                    TAG,
                    new DiskCache.Limits()
            );
        }
        return cache;
    }

    /**
     * True for hosts ending in fbcdn.net, or starting with fbcdn and ending in akamaihd.net. False
     * for a null uri.
     */
    public static boolean isCdnUri(Uri uri) {
        if (null != uri) {
            String uriHost = uri.getHost();
            if (null == uriHost) {
                return false;
            }
            if (uriHost.endsWith("fbcdn.net")) {
                return true;
            } else if (
                    uriHost.startsWith("fbcdn") && uriHost.endsWith("akamaihd.net")) {
                return true;
            }
        }
        return false;
    }

    // Attempt to load this uri from cache. Will return null if not found.
    public static InputStream loadCachedStream(Uri uri, Context context) {

        // If this is a CDN uri and we can get a stream for it from the cache, return that stream.
        if (null != uri && isCdnUri(uri)) {
            try {
                // An IOException is logged and null is returned, the same as for a non-CDN uri.
                return getCache(context).get(uri.toString());
            } catch (IOException e) {
                SdkLogger.log(
                        LoggingBehavior.CACHE,
                        Log.WARN,
                        TAG,
                        e.toString()
                );
            }
        }
        return null;
    }

    // Given an HTTPConnection, either wrap the stream with caching intercepts, or return null.
    public static InputStream wrapStream(Context context, HttpURLConnection connection)
            throws IOException {
        InputStream result = null;

        // Only 200 responses are read; any other code returns null.
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            Uri url = Uri.parse(connection.getURL().toString());

            // When the uri is not a CDN uri or put throws, this unwrapped stream is returned and
            // the caller still owns the connection.
            result = connection.getInputStream();

            try {
                // If this is a CDN URL, wrap the stream so that the connection gets closed
                // and the content is saved to the cache.
                if (isCdnUri(url)) {
                    result = getCache(context).put(url.toString(), new ConnectionClosingStream(
                            result,
                            connection
                    ));
                }
            } catch (IOException e) {
                // In the event of any failure, we just return the result as-is.
            }
        }

        return result;
    }

    // Wraps a stream from HTTPResponse, in order to close the connection when the stream itself
    // is closed.
    public static class ConnectionClosingStream extends BufferedInputStream {
        public HttpURLConnection connection = null;

        public ConnectionClosingStream(InputStream in, HttpURLConnection connection) {
            // 8 * 1024 gives an 8192-byte buffer.
            super(in, 8 * 1024);
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            // The stream is closed before the connection is released.
            super.close();
            IoUtils.disconnectQuietly(connection);
        }
    }
}
