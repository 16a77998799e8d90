/*
 * Holds an ad unit id, fixed at construction, together with query info and a query token that are
 * filled in later through the setters.
 */
package app.androidx;

import com.google.android.gms.ads.query.QueryInfo;

public class AdQueryHolder {
    public String adUnitId;
    public QueryInfo queryInfo;
    public String queryToken;

    public AdQueryHolder(String str) {
        this.adUnitId = str;
    }

    public String getQueryToken() {
        return this.queryToken;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public QueryInfo getQueryInfo() {
        return this.queryInfo;
    }

    /**
     * Returns null until setQueryInfo has stored a non-null QueryInfo; after that it reads the
     * query string from that object.
     */
    public String getQuery() {
        QueryInfo queryInfo = this.queryInfo;
        if (queryInfo != null) {
            return queryInfo.getQuery();
        }
        return null;
    }

    public void setQueryToken(String str) {
        this.queryToken = str;
    }

    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }
}
