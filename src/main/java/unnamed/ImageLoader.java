/*
 * Loads bitmaps for ImageRequests in two stages: a cache read on localExecutor and, on a miss, a
 * network download on networkExecutor. Each request is tracked in pendingRequests under a key made
 * of its URI and tag; submit adds the entry, and each stage takes it out with removeRequest before
 * passing the work on or delivering. A 301 or 302 response with a location is stored in
 * RedirectCache and restarted as a cache load for the target. Results reach the request's callback
 * on the main thread unless the entry was cancelled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
    /**
     * Map key for a pending request, pairing the image URI with the request's tag.
     */
    public static class CacheKey {
        public Uri uri;
        public Object tag;

        public CacheKey(Uri uri, Object tag) {
            this.uri = uri;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object aThat) {
            if (aThat == null || !(aThat instanceof CacheKey)) {
                return false;
            }
            CacheKey that = (CacheKey) aThat;
            return that.uri == this.uri && that.tag == this.tag;
        }

        @Override
        public int hashCode() {
            int hash = 29;
            hash = hash * 37 + uri.hashCode();
            hash = hash * 37 + tag.hashCode();
            return hash;
        }
    }

    /**
     * Runnable for the network stage.
     */
    public static class DownloadTask implements Runnable {
        public Context context;
        public CacheKey key;

        public DownloadTask(Context context, CacheKey key) {
            this.context = context;
            this.key = key;
        }

        @Override
        public void run() {
            ImageLoader.runDownload(key, context);
        }
    }

    /**
     * Runnable for the cache stage; fromUri lets it try a cached redirect target before the URI
     * itself.
     */
    public static class LocalLoadTask implements Runnable {
        public Context context;
        public CacheKey key;
        public boolean fromUri;

        public LocalLoadTask(Context context, CacheKey key, boolean fromUri) {
            this.context = context;
            this.key = key;
            this.fromUri = fromUri;
        }

        @Override
        public void run() {
            ImageLoader.runLocalLoad(key, context, fromUri);
        }
    }

    /**
     * Per-key state: the request to notify, the executor handle, and a flag that drops the result
     * when the task could not be stopped.
     */
    public static class RequestHolder {
        public ImageRequest request;
        public TaskExecutor.TaskFuture future;
        public boolean cancelled;
    }

    public static TaskExecutor networkExecutor = new TaskExecutor(8);
    public static TaskExecutor localExecutor = new TaskExecutor(2);

    /**
     * Created lazily by getMainHandler on the main looper.
     */
    public static Handler mainHandler;

    /**
     * Guarded by synchronizing on the map itself, which every access in this class does.
     */
    public static final Map<CacheKey, RequestHolder> pendingRequests = new HashMap<>();

    public static boolean cancel(ImageRequest request) {
        CacheKey key = new CacheKey(request.getImageUri(), request.getTag());
        synchronized (pendingRequests) {
            RequestHolder holder = pendingRequests.get(key);
            if (holder != null) {
                // When cancel() returns true the entry goes now; when it returns false the task
                // keeps running and the cancelled flag makes delivery and any follow-up stage skip
                // it; either way true reports that a pending entry was found.
                if (holder.future.cancel()) {
                    pendingRequests.remove(key);
                } else {
                    holder.cancelled = true;
                }
                return true;
            }
        }
        return false;
    }

    public static void runLocalLoad(CacheKey key, Context context, boolean fromUri) {
        loadLocal(key, context, fromUri);
    }

    public static void runDownload(CacheKey key, Context context) {
        download(key, context);
    }

    public static void download(CacheKey key, Context context) {
        Bitmap bitmap = null;
        InputStream inStream = null;
        HttpURLConnection urlConnection = null;

        boolean deliver = true;

        Exception error = null;

        try {
            URL url = new URL(key.uri.toString());
            urlConnection = (HttpURLConnection) url.openConnection();
            // Redirects are handled by hand so the target can be recorded in RedirectCache.
            urlConnection.setInstanceFollowRedirects(false);

            int code = urlConnection.getResponseCode();

            if (code != HttpURLConnection.HTTP_OK) {
                if (code == HttpURLConnection.HTTP_MOVED_PERM
                        || code == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // A redirect with a target is never delivered here; the target is loaded as a new request
                    String location = urlConnection.getHeaderField("location");

                    if (!IoUtils.isNullOrEmpty(location)) {
                        deliver = false;
                        Uri rediredeUri = Uri.parse(location);
                        RedirectCache.saveRedirect(key.uri, rediredeUri);
                        RequestHolder holder = removeRequest(key);
                        if (holder != null && !holder.cancelled) {
                            ImageRequest request = holder.request;
                            // The follow-up uses fromUri false, so it checks the target's own
                            // cache entry and downloads on a miss, delivering under the new key
                            // with the same tag.
                            submitLoad(request, new CacheKey(rediredeUri, key.tag), false);
                        }
                    } else {
                        // A redirect without a location is delivered with this error and a null
                        // bitmap.
                        error = new ImageDownloadException("Redirect response without a location.");
                    }
                } else {
                    // For any other status the error body, read in 128-char chunks, becomes the
                    // exception message; with no body a fixed message is used.
                    inStream = urlConnection.getErrorStream();
                    StringBuilder builder = new StringBuilder();

                    if (inStream != null) {
                        InputStreamReader reader = new InputStreamReader(inStream);

                        char[] temp = new char[128];

                        int count = 0;

                        while ((count = reader.read(temp, 0, temp.length)) > 0) {
                            builder.append(temp, 0, count);
                        }

                        IoUtils.closeQuietly(reader);
                    } else {
                        builder.append("Unexpected error while downloading an image.");
                    }

                    error = new ImageDownloadException(builder.toString());
                }
            } else {
                inStream = ImageCacheHelper.wrapStream(context, urlConnection);
                // decodeStream returns null for bytes that are not a decodable image, and that
                // null is delivered with no error.
                bitmap = BitmapFactory.decodeStream(inStream);
            }
        } catch (IOException e) {
            // Network failures become the delivered error, so the callback still runs.
            error = e;
        } finally {
            // Runs on every path, including the redirect branch.
            IoUtils.closeQuietly(inStream);
            IoUtils.disconnectQuietly(urlConnection);
        }

        // Only the redirect-with-location branch clears deliver.
        if (deliver) {
            deliverResult(key, error, bitmap, false);
        }
    }

    public static void loadLocal(CacheKey key, Context context, boolean fromUri) {
        Uri checkUri;
        InputStream stream = null;

        boolean isCachedRedirect = false;

        // Try the cached redirect target first when allowed
        if (fromUri && (checkUri = RedirectCache.resolveRedirect(key.uri)) != null) {
            stream = ImageCacheHelper.loadCachedStream(checkUri, context);
            // True only when the target's cache entry opened; the flag is passed on in the result
            // so callers can tell the image came from a redirect target.
            isCachedRedirect = (stream != null);
        }

        // Falls back to the requested URI when there is no cached target or the target was not in
        // the cache.
        if (!isCachedRedirect) {
            stream = ImageCacheHelper.loadCachedStream(key.uri, context);
        }

        if (stream != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            IoUtils.closeQuietly(stream);
            deliverResult(key, null, bitmap, isCachedRedirect);
        } else {
            // On a miss the entry is removed and resubmitted under the same key for download; a
            // cancelled entry stops here with no callback.
            RequestHolder holder = removeRequest(key);
            if (holder != null && !holder.cancelled) {
                submitDownload(holder.request, key);
            }
        }
    }

    public static void load(ImageRequest request) {
        if (request == null) {
            return;
        }

        CacheKey key = new CacheKey(request.getImageUri(), request.getTag());

        synchronized (pendingRequests) {
            // Repeat requests for one key share a single task: the newest request becomes the
            // recipient, cancellation is undone and the task is prioritized, so only the newest
            // callback runs.
            RequestHolder holder = pendingRequests.get(key);
            if (holder != null) {
                holder.request = request;
                holder.cancelled = false;
                holder.future.prioritize();
            } else {
                // allowsCachedRedirect decides whether the cache stage first tries a remembered
                // redirect target.
                submitLoad(request, key, request.allowsCachedRedirect());
            }
        }
    }

    public static void submitLoad(ImageRequest request, CacheKey key, boolean fromUri) {
        LocalLoadTask task = new LocalLoadTask(request.getContext(), key, fromUri);
        submit(request, key, localExecutor, task);
    }

    public static void submitDownload(ImageRequest request, CacheKey key) {
        DownloadTask task = new DownloadTask(request.getContext(), key);
        submit(request, key, networkExecutor, task);
    }

    public static void submit(ImageRequest request, CacheKey key, TaskExecutor executor, Runnable task) {
        synchronized (pendingRequests) {
            RequestHolder holder = new RequestHolder();
            holder.request = request;
            // put replaces any earlier holder for this key, and future is assigned inside the lock
            // so cancel never sees a holder without one.
            pendingRequests.put(key, holder);
            holder.future = executor.addTask(task);
        }
    }

    /**
     * Synchronized on the class so concurrent callers create only one Handler.
     */
    public synchronized static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void deliverResult(CacheKey key, Exception e, Bitmap bitmap, boolean fromUri) {
        // Removing first means each pending entry is delivered at most once; a later call for the
        // same key finds nothing.
        RequestHolder holder = removeRequest(key);

        if (holder != null && !holder.cancelled) {
            ImageRequest request = holder.request;
            ImageRequest.ImageRequestCallback callback = request.getCallback();
            if (callback != null) {
                // The callback runs on the main thread with values captured on the worker thread;
                // fromUri here is the cached-redirect flag from loadLocal, or false after a
                // download.
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ImageResult result = new ImageResult(request, e, fromUri, bitmap);
                        callback.onCompleted(result);
                    }
                });
            }
        }
    }

    public static RequestHolder removeRequest(CacheKey key) {
        synchronized (pendingRequests) {
            return pendingRequests.remove(key);
        }
    }
}
