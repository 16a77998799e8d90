/*
 * Carries the ad unit id, which goes to the AdRequest2 constructor. It also carries the Android
 * context, the requested express view size and an aspect ratio for a banner load. The fields are
 * public and can also be read through getters.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;

public class BannerLoaderParam extends AdRequest2 {
    public Context context;
    public Point expressViewSize;
    public float aspectRatio;

    public BannerLoaderParam(Context context, String adUnitId, @NonNull Point triple, float aspectRatio) {
        super(adUnitId);
        this.context = context;
        this.expressViewSize = triple;
        this.aspectRatio = aspectRatio;
    }

    public Context getContext() {
        return context;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @NonNull
    public Point getExpressViewSize() {
        return expressViewSize;
    }

    @Override
    public String toString() {
        // The context is left out of the text, so only the size and the ratio appear.
        return "TopOnBannerLoaderParam{" +
                "mExpressViewSize=" + expressViewSize +
                ", mAspectRatio=" + aspectRatio +
                '}';
    }
}
