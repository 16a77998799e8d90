// Stand-in for the in-house commerce SDK's ad request (com.eltetix.commerce.commercelib.controller.AdRequestParam):
// the settings and listeners of one ad request. Listeners are kept untyped, as their type is the app's own.
package com.eltetix.commerce.commercelib.controller;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequestParam {
    private static long lastRequestId;

    private final Context context;
    private final long requestId;
    private int moduleId;
    private final int adType;
    private final boolean bidding;
    private final int[] adSizes;
    private final int[] secondarySizes;
    private final List<Object> adListeners = new ArrayList<>();
    private final Map<String, Object> extraData = new HashMap<>();
    private Object sdkListener;

    /** adType is the load time-out in milliseconds that the loader waits for. */
    public AdRequestParam(Context context, int moduleId, int adType, boolean bidding, int[] adSizes,
                          int[] secondarySizes) {
        this.context = context;
        this.moduleId = moduleId;
        this.adType = adType;
        this.bidding = bidding;
        this.adSizes = adSizes;
        this.secondarySizes = secondarySizes;
        synchronized (AdRequestParam.class) {
            this.requestId = ++lastRequestId;
        }
    }

    public Context getContext() {
        return context;
    }

    public long getRequestId() {
        return requestId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isBidding() {
        return bidding;
    }

    public int[] getAdSizes() {
        return adSizes;
    }

    public int[] getSecondarySizes() {
        return secondarySizes;
    }

    @SuppressWarnings("unchecked")
    public <L> List<L> getAdListeners() {
        return (List<L>) new ArrayList<>(adListeners);
    }

    public void addAdListener(Object listener) {
        adListeners.add(listener);
    }

    public void clearAdListeners() {
        adListeners.clear();
    }

    public Map<String, Object> getExtraData() {
        return extraData;
    }

    /** Sets the SDK-side listener of the request (the code calls it by its short name). */
    public void a(Object listener) {
        this.sdkListener = listener;
    }
}
