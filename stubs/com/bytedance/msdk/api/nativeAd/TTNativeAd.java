// Stand-in for Pangle GroMore's nativeAd.TTNativeAd: a plain placeholder ad, rendered at once.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import standin.PlaceholderAd;

public class TTNativeAd {
    private final boolean expressAd;
    private final int width;
    private final int height;
    private TTNativeAdListener listener;
    private TTDislikeCallback dislikeCallback;
    private final Context context;
    private View expressView;

    TTNativeAd(Context context, boolean expressAd, int width, int height) {
        this.context = context;
        this.expressAd = expressAd;
        this.width = width;
        this.height = height;
    }

    /** The rendered express ad: the placeholder view. */
    public View getExpressView() {
        if (expressView == null) {
            expressView = PlaceholderAd.view(context, null);
        }
        return expressView;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    public void setTTNativeAdListener(TTNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; GroMore's ad reports video events to it.
     */
    public void setTTVideoListener(Object videoListener) {
    }

    /** The placeholder needs no rendering: an express listener hears success at once. */
    public void render() {
        final TTNativeAdListener target = listener;
        if (target instanceof TTNativeExpressAdListener) {
            standin.PlaceholderAd.post(() -> ((TTNativeExpressAdListener) target).onRenderSuccess(width, height));
        }
    }

    public String getAdNetworkRitId() {
        return "placeholder";
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        this.dislikeCallback = callback;
    }

    /** Showing the dislike "dialog" picks the first reason at once. */
    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike() {
            @Override
            public void showDislikeDialog() {
                if (dislikeCallback != null) {
                    dislikeCallback.c(0, "Ad");
                }
            }
        };
    }

    public void onPause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
