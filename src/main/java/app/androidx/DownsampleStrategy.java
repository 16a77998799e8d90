/*
 * Strategies that take source and requested dimensions and return a scale factor for a decoded
 * image, plus whether sampling should favour memory or quality. Each nested class is one policy,
 * shared as a static constant. DEFAULT aliases CENTER_OUTSIDE, and OPTION carries it as its
 * default value. CenterInsideStrategy reuses FIT_CENTER's factor but caps it at 1, and
 * FitCenterStrategy picks its branch from PREFER_QUALITY.
 */
package app.androidx;

public abstract class DownsampleStrategy {
  public static final DownsampleStrategy AT_LEAST = new AtLeastStrategy();
  public static final DownsampleStrategy AT_MOST = new AtMostStrategy();
  public static final DownsampleStrategy FIT_CENTER = new FitCenterStrategy();

  public static final DownsampleStrategy CENTER_INSIDE = new CenterInsideStrategy();

  public static final DownsampleStrategy CENTER_OUTSIDE = new CenterOutsideStrategy();

  public static final DownsampleStrategy NONE = new NoneStrategy();
  public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;
  /**
   * Option looked up by this string key; when it is unset, DEFAULT is used.
   */
  public static final Option<DownsampleStrategy> OPTION =
      Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);

  public enum SampleType {
    MEMORY,
    QUALITY,
  }

  /**
   * When true, FitCenterStrategy uses the exact ratio and reports QUALITY.
   */
  public static final boolean PREFER_QUALITY = true;

  public abstract float getScaleFactor(int sourceWidth, int sourceHeight,
      int requestedWidth, int requestedHeight);

  public abstract SampleType getSampleType(int sourceWidth, int sourceHeight,
      int requestedWidth, int requestedHeight);

  public static class AtLeastStrategy extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      // Integer division floors each ratio, and the smaller one is rounded down to a power of two,
      // so neither side shrinks below the request. E.g. 1000x600 to 300x300 gives 3 and 2, min 2,
      // factor 1/2. A source smaller than the request on either side gives 0 and factor 1.
      int widthPercentage = sourceWidth / requestedWidth;
      int heightPercentage = sourceHeight / requestedHeight;
      int minIntegerFactor = Math.min(widthPercentage, heightPercentage);
      return minIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(minIntegerFactor);
    }

    @Override
    public SampleType getSampleType(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return SampleType.QUALITY;
    }
  }

  public static class AtMostStrategy extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      float widthPercentage = (float) sourceWidth / requestedWidth;
      float heightPercentage = (float) sourceHeight / requestedHeight;
      float exactScaleFactor = Math.max(widthPercentage, heightPercentage);
      // Rounds the larger ratio up to a power of two so both sides end at or below the request.
      // E.g. 1000x600 to 300x300: max 3.33, ceil 4, highestOneBit 4, which is not below 3.33, so
      // 1/4. For an exact 4.5, ceil 5 gives 4, which is below 4.5, so it doubles to 1/8.
      int powerFactor = Math.max(1, Integer.highestOneBit((int) Math.ceil(exactScaleFactor)));
      return 1f / (powerFactor << (powerFactor < exactScaleFactor ? 1 : 0));
    }

    @Override
    public SampleType getSampleType(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return SampleType.MEMORY;
    }
  }

  public static class FitCenterStrategy extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceHeight, int sourceWidth, int requestedHeight, int requestedWidth) {
      // Takes the smaller requested-to-source ratio per axis so the whole image fits inside the
      // request, e.g. 1000x600 into 300x300 gives min(0.3, 0.5) = 0.3.
      if (PREFER_QUALITY) {
        float widthPercentage = (float) requestedHeight / sourceHeight;
        float heightPercentage = (float) requestedWidth / sourceWidth;
        return Math.min(widthPercentage, heightPercentage);
      } else {
        int widthPercentage = sourceHeight / requestedHeight;
        int heightPercentage = sourceWidth / requestedWidth;
        // The integer path takes the larger floored ratio, rounded down to a power of two.
        int minIntegerFactor = Math.max(widthPercentage, heightPercentage);
        return minIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(minIntegerFactor);
      }
    }

    @Override
    public SampleType getSampleType(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      if (PREFER_QUALITY) {
        return SampleType.QUALITY;
      } else {
        return SampleType.MEMORY;
      }
    }
  }

  public static class CenterInsideStrategy extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      float downsampleFactor = FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth,
          requestedHeight);
      // Capping at 1 stops upscaling, e.g. 100x100 into 300x300 would fit at 3 but returns 1.
      return Math.min(1f, downsampleFactor);
    }

    @Override
    public SampleType getSampleType(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      float downsampleFactor = getScaleFactor(sourceWidth, sourceHeight, requestedWidth,
          requestedHeight);
      // When no scaling is needed, QUALITY is used. Otherwise the sample type comes from
      // FIT_CENTER.
      return downsampleFactor == 1f
          ? SampleType.QUALITY
          : FIT_CENTER.getSampleType(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }
  }

  public static class CenterOutsideStrategy extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      float widthPercentage = (float) requestedWidth / sourceWidth;
      float heightPercentage = (float) requestedHeight / sourceHeight;
      // The larger ratio makes the image cover the request on both axes, e.g. 1000x600 into
      // 300x300 gives max(0.3, 0.5) = 0.5, or 500x300.
      return Math.max(widthPercentage, heightPercentage);
    }

    @Override
    public SampleType getSampleType(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return SampleType.QUALITY;
    }
  }

  public static class NoneStrategy extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      // Keeps the source size whatever is requested.
      return 1f;
    }

    @Override
    public SampleType getSampleType(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return SampleType.QUALITY;
    }
  }
}
