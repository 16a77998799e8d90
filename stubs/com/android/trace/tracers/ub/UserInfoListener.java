// Stand-in for the in-house tracing SDK's com.android.trace.tracers.ub.UserInfoListener.
package com.android.trace.tracers.ub;

import com.android.trace.tracers.ub.data.UserInfo;

public interface UserInfoListener {
    void onSuccess(UserInfo userInfo);

    void onFailed(Throwable t);
}
