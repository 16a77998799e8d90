// Stand-in for Google Mobile Ads' query.QueryInfo (com.google.android.gms.ads.query): a local placeholder signal, no network.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import standin.PlaceholderAd;

public class QueryInfo {
    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdFormat adFormat, AdRequest adRequest,
                                final QueryInfoGenerationCallback callback) {
        // Never fails and builds the query locally, unlike the real SDK.
        final QueryInfo info = new QueryInfo("placeholder-" + adFormat.name().toLowerCase());
        PlaceholderAd.post(() -> callback.onSuccess(info));
    }

    public String getQuery() {
        return query;
    }
}
