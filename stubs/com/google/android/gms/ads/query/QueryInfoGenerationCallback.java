// Stand-in for Google Mobile Ads' query.QueryInfoGenerationCallback (com.google.android.gms.ads.query).
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onFailure(String error) {
    }

    public void onSuccess(QueryInfo queryInfo) {
    }
}
