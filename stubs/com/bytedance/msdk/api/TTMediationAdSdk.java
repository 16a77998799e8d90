// Stand-in for Pangle GroMore's TTMediationAdSdk (com.bytedance.msdk.api): start-up answers at once, no network.
package com.bytedance.msdk.api;

import android.content.Context;

import standin.PlaceholderAd;

public class TTMediationAdSdk {
    public static void initialize(Context context, TTAdConfig config) {
    }

    /** The placeholder SDK has its settings at once, so the callback runs right after. */
    public static void registerConfigCallback(final TTSettingConfigCallback callback) {
        if (callback != null) {
            PlaceholderAd.post(callback::a);
        }
    }
}
