/*
 * Fills a bitmap pool and memory cache ahead of use from a set of bitmap specs. preFill gives each
 * builder without a config one chosen from the decode format, builds the specs, asks computeSizes
 * how many bitmaps of each spec to make, and posts a new runner with those counts. computeSizes
 * shares the cache's unused space plus the whole pool size among the specs in proportion to their
 * weights.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

public final class BitmapPreFiller {
  public final MemoryCache cache;
  public final BitmapPool bitmapPool;
  public final DecodeFormat strategy;

  public PreFillRunner preFillRunner;

  public BitmapPreFiller(MemoryCache cache, BitmapPool bitmapPool, DecodeFormat strategy) {
    this.cache = cache;
    this.bitmapPool = bitmapPool;
    this.strategy = strategy;
  }

  public void preFill(BitmapSpecBuilder... bitmaps) {
    // Only the latest runner is held in preFillRunner, so the previous one is cancelled before it
    // is replaced.
    if (preFillRunner != null) {
      preFillRunner.cancel();
    }
    BitmapSpec[] bitmapSpecs = new BitmapSpec[bitmaps.length];
    for (int i = 0; i < bitmaps.length; i++) {
      BitmapSpecBuilder b = bitmaps[i];
      if (b.getConfig() == null) {
        Bitmap.Config config = strategy == DecodeFormat.PREFER_ARGB_8888
            ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        b.setConfig(config);
      }
      bitmapSpecs[i] = b.build();
    }
    PreFillSizes sizes = computeSizes(bitmapSpecs);
    preFillRunner = new PreFillRunner(bitmapPool, cache, sizes);
    HashUtils.post(preFillRunner);
  }

  // Splits the free cache and pool memory across the specs by their weight.
  @VisibleForTesting
  public PreFillSizes computeSizes(BitmapSpec... bitmaps) {
    long memorySize = cache.getMaxSize() - cache.getCurrentSize();
    long poolSize = bitmapPool.getMaxSize();
    long max = memorySize + poolSize;

    int requiredSizes = 0;
    for (BitmapSpec bitmap : bitmaps) {
      requiredSizes += bitmap.getWeight();
    }

    // Worked example: max 1,000,000 bytes with weights 1 and 3 gives requiredSizes 4 and
    // bytesPerType 250,000, so the weight-3 spec is given 750,000 bytes.
    float bytesPerType = ((float) max) / requiredSizes;
    HashMap<BitmapSpec, Integer> allocationAttributes = new HashMap<>();
    for (BitmapSpec bitmap : bitmaps) {
      int bitmapSize = bitmap.getWeight();
      // Math.round yields a byte total, and integer division floors it to a whole bitmap count,
      // e.g. 750,000 / 40,000 = 18.
      allocationAttributes.put(
          bitmap, Math.round(bitmapSize * bytesPerType) / getSizeInBytes(bitmap));
    }
    return new PreFillSizes(allocationAttributes);
  }

  /**
   * Byte size of one bitmap of this spec, from its width, height and config.
   */
  public static int getSizeInBytes(BitmapSpec size) {
    return HashUtils.getBitmapByteSize(size.getWidth(), size.getHeight(), size.getConfig());
  }
}
