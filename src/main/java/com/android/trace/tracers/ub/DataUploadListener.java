/*
 * Callback pair through which UbBuyApi.uploadEvent reports a parsed upload response or a failure.
 */
package com.android.trace.tracers.ub;

import com.android.trace.tracers.ub.data.UploadResult;

public interface DataUploadListener {

    void onSuccess(UploadResult userInfo);

    void onFailed(Throwable t);
}
