// Stand-in for the in-house tracing SDK's buyer reply (com.android.trace.tracers.ub.data.UserInfoResult), read from JSON.
package com.android.trace.tracers.ub.data;

public class UserInfoResult {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
