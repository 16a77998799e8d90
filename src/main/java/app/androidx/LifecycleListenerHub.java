/*
 * Forwards onStart, onStop and onDestroy to each registered Target2 and lets callers add, remove,
 * clear or list those listeners. Every forwarded callback loops over the list returned by
 * HashUtils.snapshot rather than over the live set.
 */
package app.androidx;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A {@link LifecycleListener} that stores all child listeners as weak references.
 * This acts as a listener pass through to child objects.
 */
public final class LifecycleListenerHub implements LifecycleListener {
    /**
     * Membership follows the listeners' equals and hashCode, so adding an equal listener twice
     * keeps one entry. The set has no synchronization of its own.
     */
    public final Set<Target2<?>> listeners =
            Collections.newSetFromMap(new WeakHashMap<Target2<?>, Boolean>());

    public void clear() {
        listeners.clear();
    }

    @NonNull
    public List<Target2<?>> getListeners() {
        // Returns the HashUtils.snapshot list, so callers never receive the live set.
        return HashUtils.snapshot(listeners);
    }

    public void addListener(@NonNull Target2<?> listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Target2<?> listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        for (Target2<?> target : HashUtils.snapshot(listeners)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target2<?> listener : HashUtils.snapshot(listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target2<?> listeners : HashUtils.snapshot(listeners)) {
            listeners.onStop();
        }
    }
}
