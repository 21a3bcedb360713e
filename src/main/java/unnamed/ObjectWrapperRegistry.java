/*
 * Wraps any object in a Loadable by looking up a LoadableFactory keyed on the object's class.
 * register fills the shared factories map and wrap reads it, both synchronized on the registry
 * instance. wrap tries an exact class match, then a registered type the object is assignable to,
 * then defaultFactory.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

import unnamed.Loadable.LoadableFactory;

public class ObjectWrapperRegistry {

    /**
     * Fallback that wraps any object in an ObjectWrapper. Its getType throws, so passing it to
     * register would fail before anything is stored.
     */
    public static final LoadableFactory<?> defaultFactory = new LoadableFactory<Object>() {
        @Override
        @NonNull
        public Class<Object> getType() {
            throw new UnsupportedOperationException("Not implemented");
        }

        @NonNull
        @Override
        public Loadable<Object> create(@NonNull Object item) {
            return new ObjectWrapper(item);
        }
    };

    public final Map<Class<?>, LoadableFactory<?>> factories = new HashMap<>();

    public static final class ObjectWrapper implements Loadable<Object> {
        public final Object object;

        public ObjectWrapper(@NonNull Object object) {
            this.object = object;
        }

        @NonNull
        @Override
        public Object getValue() {
            return object;
        }

        @Override
        public void refresh() {
            // Do nothing.
        }
    }

    @NonNull
    public synchronized <T> Loadable<T> wrap(@NonNull T object) {
        Preconditions.checkNotNull(object);
        LoadableFactory factory = factories.get(object.getClass());
        if (factory == null) {
            for (LoadableFactory i : factories.values()) {
                // HashMap iteration order is unspecified, so when several registered supertypes
                // match, which one wins is not fixed.
                if (i.getType().isAssignableFrom(object.getClass())) {
                    factory = i;
                    break;
                }
            }
        }
        if (factory == null) {
            factory = defaultFactory;
        }
        return factory.create(object);

    }

    public synchronized void register(@NonNull LoadableFactory<?> factory) {
        // A later factory reporting the same type replaces the earlier one.
        factories.put(factory.getType(), factory);
    }
}
