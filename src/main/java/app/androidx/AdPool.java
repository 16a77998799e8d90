package app.androidx;

import com.eltetix.commerce.commercelib.controller.AdRequestParam;

import java.util.ArrayList;
import java.util.List;

/** Loaded ads kept for later requests, handed over by ad type. */
public final class AdPool {
    private static final AdPool INSTANCE = new AdPool();

    private final List<AdWrapper> ads = new ArrayList<>();

    public static AdPool getInstance() {
        return INSTANCE;
    }

    public synchronized void put(AdWrapper ad) {
        ads.add(ad);
    }

    /** Takes the first pooled ad of a wanted type, else of a secondary type; null when none. */
    public synchronized Object take(int[] adTypes, int[] secondaryTypes) {
        AdWrapper ad = find(adTypes);
        if (ad == null) {
            ad = find(secondaryTypes);
        }
        if (ad != null) {
            ads.remove(ad);
        }
        return ad;
    }

    private AdWrapper find(int[] adTypes) {
        if (adTypes == null) {
            return null;
        }
        for (AdWrapper ad : ads) {
            AdLoader<?> loader = ad.getAdLoader();
            if (loader == null || loader.loaderParam == null) {
                continue;
            }
            for (int type : adTypes) {
                if (loader.loaderParam.control.adType == type) {
                    return ad;
                }
            }
        }
        return null;
    }

    /** Moves a pooled ad over to a new request: its events now reach that request's listeners. */
    public static void bind(AdRequestParam request, AdWrapper ad) {
        AdLoader<?> loader = ad.getAdLoader();
        if (loader != null && loader.callback instanceof AdLoaderExecutor) {
            ((AdLoaderExecutor) loader.callback).replaceAdParam(request, ad);
        }
    }

    /** Reports a pooled ad as loaded to the request it is bound to. */
    public static void deliver(AdWrapper ad) {
        AdLoader<?> loader = ad.getAdLoader();
        if (loader != null && loader.callback != null) {
            loader.callback.onLoaderAdFinished(ad, true);
        }
    }
}
