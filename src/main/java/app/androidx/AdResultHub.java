/*
 * Passes each SDK event to every host in the order they registered. Hosts are never removed.
 */
package app.androidx;

import java.util.ArrayList;
import java.util.List;

/** Forwards the SDK's initialisation and ad results to the registered hosts. */
public final class AdResultHub {
    private static final AdResultHub INSTANCE = new AdResultHub();

    private final List<ActiveObserverHost> hosts = new ArrayList<>();

    public static AdResultHub getInstance() {
        return INSTANCE;
    }

    public void addHost(ActiveObserverHost host) {
        hosts.add(host);
    }

    public void onSdkInit() {
        // Loops over a copy, so a host may register another host during dispatch; the new host
        // gets only later events.
        for (ActiveObserverHost host : new ArrayList<>(hosts)) {
            host.onSdkInit();
        }
    }

    public void onResult(AdResult result) {
        for (ActiveObserverHost host : new ArrayList<>(hosts)) {
            host.onResult(result);
        }
    }
}
