/*
 * Holds the application, plus the ids and UI factory set by init. It reports network errors and ad
 * results only as CommerceLogger debug lines; it loads and shows no ads.
 */
package app.androidx;

import android.app.Application;

/** Incentive-ad adapter: keeps its placement and reports network errors and ad results to the log. */
public class AdAdapter {
    public final Application application;
    public int topOnId;
    public String placementId;
    public UiConfig.Factory uiConfigFactory;

    public AdAdapter(Application application) {
        this.application = application;
    }

    public void init(int topOnId, String placementId, UiConfig.Factory uiConfigFactory) {
        this.topOnId = topOnId;
        this.placementId = placementId;
        this.uiConfigFactory = uiConfigFactory;
    }

    /**
     * Until init is called, placementId is null and is logged as "null".
     */
    public void report(String topOnKey, int adnErrorCode) {
        CommerceLogger.debug("AdAdapter#report " + topOnKey + " code=" + adnErrorCode + " placement=" + placementId);
    }

    public void onResult(AdResult result) {
        CommerceLogger.debug("AdAdapter#onResult module=" + result.moduleId + " success=" + result.success);
    }
}
