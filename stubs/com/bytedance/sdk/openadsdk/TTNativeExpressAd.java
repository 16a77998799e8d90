// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTNativeExpressAd (only what the code calls).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
}
