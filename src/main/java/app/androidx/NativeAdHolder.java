/*
 * Holds one GroMore native ad so it can be passed around; this class neither loads nor destroys
 * it.
 */
package app.androidx;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;

/** A loaded self-rendered GroMore native ad. */
public class NativeAdHolder {
    public final TTNativeAd nativeAd;

    public NativeAdHolder(TTNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public TTNativeAd getNativeAd() {
        return nativeAd;
    }
}
