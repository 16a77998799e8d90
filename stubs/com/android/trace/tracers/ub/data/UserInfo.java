// Stand-in for the in-house tracing SDK's buyer info (com.android.trace.tracers.ub.data): the code sets only its source.
package com.android.trace.tracers.ub.data;

public class UserInfo {
    private String source;

    public void setSource(String source) {
        this.source = source;
    }
}
