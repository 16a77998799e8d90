// Stand-in for the in-house tracing SDK's request head (com.android.trace.tracers.ub.data.PHead), sent as JSON.
package com.android.trace.tracers.ub.data;

public class PHead {
    private final String prodKey;
    private final BaseInfo baseInfo;

    public PHead(String prodKey, BaseInfo baseInfo) {
        this.prodKey = prodKey;
        this.baseInfo = baseInfo;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }
}
