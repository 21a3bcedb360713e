/*
 * Finds, for a target object, maps keyed by class that hold either sets of handlers or single
 * entries.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface ClassLookup {

    /**
     * The default instance hands both lookups straight to the matching ClassScanner method.
     */
    ClassLookup DEFAULT =
            new ClassLookup() {
                @Override
                public Map<Class<?>, Set<ClassHandler>> findSetsByClass(Object target) {
                    return ClassScanner.scanSets(target);
                }

                @Override
                public Map<Class<?>, ClassEntry> findEntriesByClass(Object target) {
                    return ClassScanner.scanEntries(target);
                }
            };

    Map<Class<?>, Set<ClassHandler>> findSetsByClass(Object target);

    Map<Class<?>, ClassEntry> findEntriesByClass(Object target);


}
