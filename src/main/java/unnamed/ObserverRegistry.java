/*
 * Keeps a process-wide registry of Subscription objects, grouped in lists under Subscription keys,
 * with every access guarded by the observers map's lock. register files a subscription under its
 * own key and, for a non-default spec, also under the key formed with the spec resolved from its
 * key. unregister undoes both by identity. The registry sets itself as each subscription's
 * callback, so a callback event unregisters the subscription. dispatch releases waiting entries:
 * for a default spec, one entry per distinct spec; otherwise only the earliest registered one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ObserverRegistry implements ObserverCallback {

    public static ObserverRegistry instance = new ObserverRegistry();
    public final HashMap<Subscription, List<Subscription>> observers = new HashMap<>();

    public static ObserverRegistry getInstance() {
        return instance;
    }

    @Override
    public void onEvent(Subscription event) {
        // Entry point for subscriptions that took this registry as their callback in register; it
        // simply unregisters the sender.
        this.unregister(event);
    }

    public void register(Subscription event) {
        synchronized (observers) {
            List<Subscription> list = observers.get(event);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(event, list);
            }
            list.add(event);
            // also record under the default spec of the same key
            if (!event.getSpec().isDefault()) {
                // The same object is filed a second time under the resolved-spec key, so a
                // dispatch on that key can also reach it.
                Subscription key = event.withSpec(KeyResolver.resolve(event.getSpec().getKey()));
                list = observers.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    observers.put(key, list);
                }
                list.add(event);
            }
            event.setRecorded(true);
            event.setCallback(this);
        }
    }

    public final void unregister(Subscription event) {
        synchronized (observers) {
            List<Subscription> list = observers.get(event);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Compares by identity, so an equal but distinct subscription stays listed.
                    // Empty lists are dropped so the map keeps no dead keys.
                    if (list.get(i) == event) {
                        list.remove(i);
                        break;
                    }
                }
                if (list.isEmpty()) observers.remove(event);
            }
            if (!event.getSpec().isDefault()) {
                Subscription key = event.withSpec(KeyResolver.resolve(event.getSpec().getKey()));
                list = observers.get(key);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == event) {
                            list.remove(i);
                            break;
                        }
                    }
                    if (list.isEmpty()) observers.remove(key);
                }
            }
        }
    }
    public void dispatch(Subscription event) {
        synchronized (observers) {
            List<Subscription> list = observers.get(event);
            if (list != null && !list.isEmpty()) {
                if (event.getSpec().isDefault()) {
                    // release at most one subscription per spec, newest first
                    HashSet<Object> set = new HashSet<>();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Subscription s = list.get(i);
                        if (!set.contains(s.getSpec())) {
                            set.add(s.getSpec());
                            s.release();
                        }
                    }
                } else {
                    list.get(0).release();
                }
            }
        }
    }
}
