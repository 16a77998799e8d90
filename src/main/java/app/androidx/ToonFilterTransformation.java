package app.androidx;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

public class ToonFilterTransformation extends GpuFilterTransformation {
  public static final int VERSION = 1;

  /**
   * Bumping VERSION changes ID and so every disk cache key this transformation writes.
   */
  public static final String ID =
      "jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation." + VERSION;

  public final float threshold;
  public final float quantizationLevels;

  public ToonFilterTransformation() {
    this(0.2f, 10.0f);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // With defaults the key text is ID followed by "0.2" and "10.0", i.e.
    // "...ToonFilterTransformation.10.210.0".
    messageDigest.update((ID + threshold + quantizationLevels).getBytes(CacheKey.UTF8_CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ToonFilterTransformation) {
      ToonFilterTransformation other = (ToonFilterTransformation) o;
      // Exact float comparison: both settings must match bit for bit in value.
      return other.threshold == threshold
          && other.quantizationLevels == quantizationLevels;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With defaults this adds 200 and 100 to the base. Thresholds differing by less than 0.001 may
    // hash alike while still comparing unequal.
    return 1209810327
        + (int) (threshold * 1000)
        + (int) (quantizationLevels * 10);
  }

  @Override
  public String toString() {
    return "ToonFilterTransformation("
        + "threshold="
        + threshold + ",quantizationLevels=" + quantizationLevels + ")";
  }

  public ToonFilterTransformation(float threshold, float quantizationLevels) {
    super(new GPUImageToonFilter());
    this.threshold = threshold;
    this.quantizationLevels = quantizationLevels;

    // getFilter returns the filter passed to super, so the cast holds. Setting both values here
    // keeps the filter in line with the fields used for caching.
    GPUImageToonFilter toonFilter = (GPUImageToonFilter) getFilter();
    toonFilter.setThreshold(threshold);
    toonFilter.setQuantizationLevels(quantizationLevels);
  }

}
