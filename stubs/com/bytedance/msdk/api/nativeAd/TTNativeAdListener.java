// Stand-in for Pangle GroMore's nativeAd.TTNativeAdListener (the code implements none of its events).
package com.bytedance.msdk.api.nativeAd;

public interface TTNativeAdListener {
}
