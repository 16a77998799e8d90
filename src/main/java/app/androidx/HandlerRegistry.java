/*
 * Maps provider strings to AdQueryHolder objects in a plain HashMap; registering a provider again
 * replaces its earlier holder.
 */
package app.androidx;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry {
    public Map<String, AdQueryHolder> handlers = new HashMap<>();

    public Map<String, AdQueryHolder> getHandlers() {
        return handlers;
    }

    public AdQueryHolder findHandler(String provider) {
        // Returns null for a provider that was never registered.
        return handlers.get(provider);
    }

    public void register(String provider, AdQueryHolder adQueryHolder) {
        handlers.put(provider, adQueryHolder);
    }
}
