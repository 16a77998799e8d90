/*
 * An ad request that carries an optional size. Any side that is null or not positive falls back to
 * the screen's dimension, converted from pixels to dp.
 */
package app.androidx;

import android.graphics.Point;

/**
 * 代表固定大小的广告位
 * <p>
 * 支持宽高，如果不设置就以全屏宽高进行广告请求
 *
 */
public class FixedSizeAdSize extends AdRequest2 {

    public final Point size;

    public FixedSizeAdSize(String mediaId, int priority, Point size) {
        super(mediaId, priority);
        this.size = size;
    }

    public int getHeight() {
        if (size != null && size.y > 0) {
            return size.y;
        }
        return DimensionUtils.pxToDp(AdSdk.getContext(), DimensionUtils.getScreenHeight(AdSdk.getContext()));
    }

    /**
     * Width and height fall back separately. A size of (320, 0) gives a width of 320 and a height
     * equal to the screen height in dp.
     */
    public int getWidth() {
        if (size != null && size.x > 0) {
            return size.x;
        }

        return DimensionUtils.pxToDp(AdSdk.getContext(), DimensionUtils.getScreenWidth(AdSdk.getContext()));
    }
}
