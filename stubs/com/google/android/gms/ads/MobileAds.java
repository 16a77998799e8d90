// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): initialisation answers at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.PlaceholderAd;

public class MobileAds {
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Completes at once without initialising anything, unlike the real SDK.
            PlaceholderAd.post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }
}
