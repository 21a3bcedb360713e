/*
 * Supplies a string-to-string map, either always empty or the headers of a Glide LazyHeaders
 * instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface StringMapSource {
    Map<String,String> getValues();

    /**
     * @deprecated Always returns an empty map.
     */
    @Deprecated
    StringMapSource EMPTY = new StringMapSource() {
        @Override
        public Map<String,String> getValues() {
            return Collections.emptyMap();
        }
    };
    /**
     * The LazyHeaders instance is built once, when the interface is initialised.
     */
    StringMapSource DEFAULT = new com.bumptech.glide.load.model.LazyHeaders.Builder().build()::getHeaders;
}
