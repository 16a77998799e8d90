/*
 * Base for ad loaders: attach turns the held query holder and config into an AdRequest and hands
 * it to the subclass's sendRequest, or reports a query-not-found error through errorHandler when
 * no holder was given.
 */
package app.androidx;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class BaseAdLoader implements ActivityHook {
    public AdQueryHolder adUnit;
    public AdConfig adConfig;
    public Context context;
    public ErrorCallback errorHandler;

    public BaseAdLoader(Context context, AdConfig adConfig,
               AdQueryHolder adUnit, ErrorCallback onError) {
        this.context = context;
        this.adConfig = adConfig;
        this.adUnit = adUnit;
        this.errorHandler = onError;
    }

    @Override
    public void attach(ActivityResultListener requester) {
        AdQueryHolder adUnit = this.adUnit;
        if (adUnit != null) {
            AdInfo adInfo = new AdInfo(adUnit.getQueryInfo(), adConfig.getAdString());
            AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
            sendRequest(requester, request);
        } else {
            errorHandler.handleError(AdErrorFactory.queryNotFound(adConfig));
        }
    }

    public abstract void sendRequest(
            ActivityResultListener requester, AdRequest request);
}
