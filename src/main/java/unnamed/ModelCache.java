/*
 * Caches values keyed by a model plus width and height, reusing key objects from a shared pool so
 * that lookups do not allocate a new key each time. A get borrows a key, looks up and returns the
 * key at once; a put hands its key to the LRU cache, which returns it to the pool when that entry
 * is evicted.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public class ModelCache<A, B> {

    public final LruCache<ModelKey<A>, B> cache;

    public ModelCache(long size) {
        cache = new LruCache<ModelKey<A>, B>(size) {
            @Override
            public void onItemEvicted(@NonNull ModelKey<A> key, @Nullable B item) {
                // Returns an evicted entry's key to the pool so later lookups can reuse it.
                key.recycle();
            }
        };
    }

    @Nullable public B get(A model, int width, int height) {
        ModelKey<A> key = ModelKey.obtain(model, width, height);
        B result = cache.get(key);
        // Safe to recycle here because the lookup only compares this key and does not store it;
        // put does not recycle, since the cache keeps its key.
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B value) {
        ModelKey<A> key = ModelKey.obtain(model, width, height);
        cache.put(key, value);
    }

    @VisibleForTesting
    public static final class ModelKey<A> {
        /**
         * Static, so one pool serves every ModelCache instance; each poll and offer locks on it.
         */
        public static final Queue<ModelKey<?>> KEY_POOL = Util.createQueue(0);
        public int width;
        public int height;
        public A model;

        /**
         * Reuses a pooled key when one is available, otherwise allocates one, and overwrites all
         * three fields either way.
         */
        public static <A> ModelKey<A> obtain(A model, int width, int height) {
            ModelKey<A> key;
            //noinspection unchecked
            synchronized (KEY_POOL) {
                key = (ModelKey<A>) KEY_POOL.poll();
            }
            if (key == null) {
                key = new ModelKey<A>();
            }
            key.init(model, width, height);
            return key;
        }

        public final void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (KEY_POOL) {
                KEY_POOL.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ModelKey) {
                ModelKey<?> other = (ModelKey<?>) o;
                // Both equals and hashCode call methods on model, so a null model fails here.
                return width == other.width && height == other.height && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds height, width and model hash: height 2 and width 3 give 31*(31*2+3) plus the
            // model hash, which is 2015 plus the model hash.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}
