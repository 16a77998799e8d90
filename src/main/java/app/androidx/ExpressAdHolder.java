/*
 * Thin wrapper around a native ad. Its view and its dislike handling, bound to the given activity,
 * come straight from the wrapped ad.
 */
package app.androidx;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;

/** A loaded and rendered GroMore express ad. */
public class ExpressAdHolder {
    /**
     * This field is public and also returned by getExpressAd, so both give the same ad.
     */
    public final TTNativeAd expressAd;

    public ExpressAdHolder(TTNativeAd expressAd) {
        this.expressAd = expressAd;
    }

    public TTNativeAd getExpressAd() {
        return expressAd;
    }

    public View getExpressView() {
        return expressAd.getExpressView();
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        expressAd.setDislikeCallback(activity, callback);
    }
}
