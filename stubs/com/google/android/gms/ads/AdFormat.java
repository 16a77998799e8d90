// Stand-in for Google Mobile Ads' AdFormat (com.google.android.gms.ads).
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
