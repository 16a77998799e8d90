/*
 * Receives the outcome of a query-info request. On success the QueryInfo is stored in resultSink,
 * and on failure the error string is stored as the query token. On both paths continuation is
 * released only after the value is stored, so anything woken by the release already sees the
 * result.
 */
package app.androidx;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public PendingCallbackGate continuation;
    public AdQueryHolder resultSink;

    public QueryInfoCallback(AdQueryHolder resultSink, PendingCallbackGate continuation) {
        this.continuation = continuation;
        this.resultSink = resultSink;
    }

    @Override
    public void onFailure(String error) {
        resultSink.setQueryToken(error);
        continuation.release();
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        resultSink.setQueryInfo(queryInfo);
        continuation.release();
    }
}
