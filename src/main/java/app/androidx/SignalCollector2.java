/*
 * Base for collectors that, on attach, build an ad request from the stored query info and ad
 * string and pass it to the subclass's loadSignals. Without request params, it reports an error
 * built from the config instead. signalCollector is not set by the constructor, so it must be
 * assigned before attach runs with params.
 */
package app.androidx;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class SignalCollector2<T> implements ActivityHook {
    public Context context;
    public T data;
    public AdConfig signalConfig;
    public AdRequestParams adRequestParams;
    public SignalCollector3 signalCollector;
    public ErrorCallback errorReporter;

    public SignalCollector2(Context context, AdConfig signalConfig, AdRequestParams adRequestParams, ErrorCallback errorReporter) {
        this.context = context;
        this.signalConfig = signalConfig;
        this.adRequestParams = adRequestParams;
        this.errorReporter = errorReporter;
    }

    @Override
    public void attach(ActivityResultListener activityResultListener) {
        // With null params, the error reporter is called and neither the listener nor loadSignals
        // runs.
        if (adRequestParams != null) {
            AdInfo adInfo =
                    new AdInfo(adRequestParams.getQueryInfo(), signalConfig.getAdString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
            // The listener is registered on signalCollector before loading starts.
            signalCollector.setLoadListener(activityResultListener);
            loadSignals(adRequest, activityResultListener);
        } else {
            errorReporter.handleError(AdErrorFactory.create(signalConfig));
        }
    }

    public abstract void loadSignals(AdRequest adRequest, ActivityResultListener activityResultListener);

    /**
     * Stored for subclasses; nothing here reads it.
     */
    public void setData(T data) {
        this.data = data;
    }
}
