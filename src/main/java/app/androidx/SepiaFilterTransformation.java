/*
 * Glide GPU transformation that applies a GPUImage sepia tone filter with an intensity fixed at
 * construction. The intensity feeds the filter, the disk cache key, equals and hashCode.
 * Transforms with different intensities are therefore treated as different and cached separately.
 */
package app.androidx;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * Transforms the image with a sepia tone filter of the given intensity.
 */
public class SepiaFilterTransformation extends GpuFilterTransformation {

    public static final int VERSION = 1;
    /**
     * VERSION is part of the ID, so changing it changes every cache key this class produces.
     */
    public static final String ID =
            "jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation." + VERSION;
    public final float mIntensity;

    public SepiaFilterTransformation() {
        this(1f);
    }

    /**
     * @param intensity sepia intensity; the no-argument constructor uses 1.0f.
     */
    public SepiaFilterTransformation(float intensity) {
        super(new GPUImageSepiaToneFilter());
        mIntensity = intensity;
        ((GPUImageSepiaToneFilter) getFilter()).setIntensity(intensity);
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Example: intensity 0.5 writes the bytes of the ID followed by "0.5".
        messageDigest.update((ID + mIntensity).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Intensities are compared exactly as floats, with no tolerance.
        return o instanceof SepiaFilterTransformation
                && ((SepiaFilterTransformation) o).mIntensity == mIntensity;
    }

    @Override
    public int hashCode() {
        // Example: intensity 1.0 adds 10, while 0.51 and 0.55 both add 5, so close intensities can
        // share a hash while equals still tells them apart.
        return 895516065 + (int) (mIntensity * 10.0f);
    }

    @Override
    public String toString() {
        return "SepiaFilterTransformation(intensity=" + mIntensity + ")";
    }

}
