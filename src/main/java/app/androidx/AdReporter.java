/*
 * Every public method goes through report, which writes one debug line naming the event, the
 * loader's waterfall step and the network the loader last recorded. The replaced variants also
 * carry the module and request ids they are given.
 */
package app.androidx;

/** Statistics of ad requests: request, load, impression and click of each loader, to the SDK log. */
public final class AdReporter {
    private static boolean initialized;

    private AdReporter() {
    }

    public static synchronized void init() {
        initialized = true;
    }

    /**
     * Accepts a null ad or a loader without a step. The step then reads "-", and the network part
     * is left out only when there is no loader at all. A new loader shows rit=-1 platform=-1 until
     * reportAdNetwork runs.
     */
    private static void report(String event, AdWrapper ad, String extra) {
        init();
        AdLoader<?> loader = ad == null ? null : ad.getAdLoader();
        String step = loader == null || loader.loaderParam == null ? "-" : String.valueOf(loader.loaderParam.control);
        String network = loader == null ? "" : " rit=" + loader.networkRitId + " platform=" + loader.networkPlatformId;
        CommerceLogger.debug("AdReporter#" + event + " " + step + network + extra);
    }

    public static void reportRequest(AdWrapper ad, boolean poolLoader) {
        report("request", ad, " pool=" + poolLoader);
    }

    public static void reportLoaded(AdWrapper ad, boolean poolLoader) {
        report("loaded", ad, " pool=" + poolLoader);
    }

    public static void reportImpression(AdWrapper ad) {
        report("impression", ad, "");
    }

    public static void reportClick(AdWrapper ad) {
        report("click", ad, "");
    }

    public static void reportReplaced(AdWrapper ad, int moduleId, long requestId) {
        report("replaced", ad, " from module=" + moduleId + " request=" + requestId);
    }

    public static void reportReplacedClick(AdWrapper ad, int moduleId, long requestId) {
        report("replacedClick", ad, " from module=" + moduleId + " request=" + requestId);
    }

    public static void reportReplacedImpression(AdWrapper ad, int moduleId, long requestId) {
        report("replacedImpression", ad, " from module=" + moduleId + " request=" + requestId);
    }
}
