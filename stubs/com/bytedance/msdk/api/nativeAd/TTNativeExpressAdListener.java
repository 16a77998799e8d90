// Stand-in for Pangle GroMore's nativeAd.TTNativeExpressAdListener: render result of an express ad.
package com.bytedance.msdk.api.nativeAd;

import android.view.View;

public interface TTNativeExpressAdListener extends TTNativeAdListener {
    void onRenderFail(View view, String message, int code);

    void onRenderSuccess(float width, float height);
}
