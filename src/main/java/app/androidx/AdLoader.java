package app.androidx;

import android.content.Context;

/**
 * Base of a network loader: loads one ad of its step (AdLoaderParam2), keeps it in adHolder and reports
 * load results to the callback and display events to the listener.
 */
public abstract class AdLoader<C> implements IAdLoader {
    private final Context context;
    public AdLoaderParam2 loaderParam;
    public AdLoaderListener callback;
    public AdLoaderListener listener;
    public final AdWrapper adHolder = new AdWrapper();
    public String networkRitId = "-1";
    public int networkPlatformId = -1;

    public AdLoader(Context context) {
        this.context = context;
        adHolder.setAdLoader(this);
    }

    public Context getContext() {
        return context;
    }

    public String getAdId() {
        return loaderParam == null ? null : loaderParam.control.adUnitId;
    }

    @SuppressWarnings("unchecked")
    public C getConfig() {
        return loaderParam == null ? null : (C) loaderParam.config;
    }

    @Override
    public void setLoaderParam(AdLoaderParam2 param) {
        this.loaderParam = param;
    }

    @Override
    public void setCallback(AdLoaderListener callback) {
        this.callback = callback;
    }

    @Override
    public void setListener(AdLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public abstract void loadAd();

    public void setAd(Object ad) {
        adHolder.setAd(ad);
    }

    public void releaseAd() {
        adHolder.setAd(null);
    }

    /** Records which network of a mediation filled or showed the ad. */
    public void reportAdNetwork(String ritId, int platformId) {
        networkRitId = ritId;
        networkPlatformId = platformId;
        CommerceLogger.debug("AdLoader#reportAdNetwork " + this + " rit=" + ritId + " platform=" + platformId);
    }

    /** Hook run before the load is reported, to record the filling network. */
    public void reportLoadInfo() {
    }

    /** Hook run before the impression is reported, to record the showing network. */
    public void reportShowInfo() {
    }

    public void notifyLoadStart() {
        if (callback != null) {
            callback.onLoaderAdStart(adHolder);
        }
    }

    public void notifyLoaded() {
        reportLoadInfo();
        if (callback != null) {
            callback.onLoaderAdFinished(adHolder, false);
        }
    }

    /** A loaded ad loaded again (a refresh). */
    public void notifyUpdated() {
        if (listener != null) {
            listener.onLoaderAdUpdate(adHolder);
        }
    }

    public void notifyLoadFailed(String message) {
        if (callback != null) {
            callback.onLoaderAdFail(adHolder, message);
        }
    }

    public void notifyShown() {
        reportShowInfo();
        if (listener != null) {
            listener.onLoaderAdImpression(adHolder, false);
            listener.onLoaderAdDisplayed(adHolder);
        }
    }

    public void notifyShown(String ritId, int platformId) {
        reportAdNetwork(ritId, platformId);
        notifyShown();
    }

    public void notifyClicked(String ritId, int platformId) {
        reportAdNetwork(ritId, platformId);
        notifyClicked();
    }

    public void notifyClicked() {
        if (listener != null) {
            listener.onLoaderAdClick(adHolder, false);
        }
    }

    public void notifyDismissed() {
        if (listener != null) {
            listener.onLoaderAdDismiss(adHolder);
        }
    }

    public void notifyRewarded() {
        if (listener != null) {
            listener.onLoaderAdRewarded(adHolder, false);
        }
    }

    /** The video ended or was skipped. */
    public void notifyEnded() {
        if (listener != null) {
            listener.onLoaderAdSkipped(adHolder);
        }
    }
}
