/*
 * Keeps a process-wide list of SDK components. register is synchronized and skips a component
 * already in the list by equals, so it logs only first additions.
 */
package app.androidx;

import java.util.ArrayList;
import java.util.List;

/** The SDK components registered in this process. */
public final class ComponentRegistry {
    private static final List<SdkComponent> components = new ArrayList<>();

    private ComponentRegistry() {
    }

    public static synchronized void register(SdkComponent component) {
        if (!components.contains(component)) {
            components.add(component);
            CommerceLogger.debug("ComponentRegistry#register " + component.getName());
        }
    }
}
