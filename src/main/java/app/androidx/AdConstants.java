/*
 * Groups shared string constants into nested interfaces: failure reason texts handed to
 * load-failure callbacks, and ad unit identifiers grouped by ad format.
 */
package app.androidx;

public interface AdConstants {

    interface ErrorMessages {

        static final String INTERNAL_TIMEOUT = "internal timeout";
        static final String INTERNAL_NO_FILL = "internal no fill";
        /**
         * Passed by TopOnInterstitialLoader.loadAd to notifyLoadFailed when the ad id is null or
         * empty.
         */
        static final String NULL_AD_ID = "null ad id";
        static final String INTERCEPTED = "intercepted";
        static final String CONTEXT_NOT_FOUND = "context not found";
    }

    interface AdUnitIds {
        static final String AD_UNIT_ID_BANNER = "ca-app-pub-3940256099942544/6300978111";
        static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
        static final String AD_UNIT_ID_NATIVE = "ca-app-pub-3940256099942544/2247696110";
        static final String AD_UNIT_ID_REWARDED = "ca-app-pub-3940256099942544/5224354917";
        static final String AD_UNIT_ID_APPOPEN = "ca-app-pub-3940256099942544/3419835294";
    }
}
