/*
 * Tries to serve a load from already transformed resources in the disk cache. startNext walks each
 * pair of cache key and resource class, builds a ResourceCacheKey for the pair and looks up its
 * file. On a hit it tries that file's model loaders in turn until one yields a fetcher whose data
 * class has a load path, and starts that fetcher with this object as its callback. The indices
 * persist across calls, so a later startNext resumes after the last loader tried instead of
 * starting over.
 */
package app.androidx;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class DiskCacheFetchGenerator implements LoadGenerator, DataFetcher.FetchCallback<Object> {
  public final DataLoadHelper<?> helper;
  public final LoadGenerator.GeneratorCallback callback;
  public int sourceIndex;
  /**
   * Starts at -1 so that the first increment in startNext lands on index 0.
   */
  public int resourceIndex = -1;
  public CacheKey sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  public int loaderIndex;
  public File cacheFile;
  public volatile ModelLoader.LoadData<?> currentLoadData;
  public ResourceCacheKey cacheKey;

  public DiskCacheFetchGenerator(
      DataLoadHelper<?> helper,
      LoadGenerator.GeneratorCallback callback
  ) {
    this.helper = helper;
    this.callback = callback;
  }

  @Override
  public boolean startNext() {
    List<CacheKey> sourceIds = helper.getCacheKeys();
    if (sourceIds.isEmpty()) {
      return false;
    }

    List<Class<?>> resourceClasses = helper.getResourceClasses();
    if (resourceClasses.isEmpty()) {
      // An empty resource-class list is accepted only when the caller wants the File itself; in
      // every other case there is no load path and startNext throws.
      if (File.class.equals(helper.getTranscodeClass())) {
        return false;
      }

      throw new IllegalStateException(
          "Failed to find any load path from " + helper.getModelClass() + " to " + helper
              .getTranscodeClass());
    }

    // Advances the resource class first, then the cache key, until a cache hit still has loaders
    // left; a miss leaves modelLoaders as it was, so the loop moves on. Example: 2 keys and 3
    // classes are tried as (0,0), (0,1), (0,2), (1,0) and so on, and false comes after (1,2).
    while (modelLoaders == null || !hasNextModelLoader()) {
      resourceIndex++;
      if (resourceIndex >= resourceClasses.size()) {
        sourceIndex++;
        if (sourceIndex >= sourceIds.size()) {
          return false;
        }

        resourceIndex = 0;
      }

      CacheKey sourceId = sourceIds.get(sourceIndex);
      Class<?> resourceClass = resourceClasses.get(resourceIndex);
      ResourceMapping<?> transformation = helper.getTransformation(resourceClass);
      cacheKey =
          new ResourceCacheKey(
              helper.getArrayPool(),
              sourceId,
              helper.getSignature(),
              helper.getWidth(),
              helper.getHeight(),
              transformation,
              resourceClass,
              helper.getOptions());

      cacheFile = helper.getDiskCache().get(cacheKey);
      if (cacheFile != null) {
        this.sourceKey = sourceId;
        modelLoaders = helper.getModelLoaders(cacheFile);
        loaderIndex = 0;
      }
    }

    currentLoadData = null;
    boolean started = false;
    // A loader may return null, or data with no load path; both are skipped and the next loader is
    // tried.
    while (!started && hasNextModelLoader()) {
      ModelLoader<File, ?> modelLoader = modelLoaders.get(loaderIndex++);
      currentLoadData =
          modelLoader.buildLoadData(
              cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
      if (currentLoadData != null && helper.hasLoadPath(currentLoadData.fetcher.getDataClass())) {
        started = true;
        currentLoadData.fetcher.loadData(helper.getPriority(), this);
      }
    }
    return started;
  }

  private boolean hasNextModelLoader() {
    return loaderIndex < modelLoaders.size();
  }

  @Override
  public void onLoadFailed(@NonNull Exception e) {
    // Failures are keyed by the resource cache key, while success reports the source key and
    // passes the resource key along.
    callback.onDataFetcherFailed(cacheKey, e, currentLoadData.fetcher, DataSource2.RESOURCE_DISK_CACHE);
  }

  @Override
  public void cancel() {
    // Read once into a local so that the null check and the cancel act on the same value of the
    // volatile field.
    ModelLoader.LoadData<?> local = currentLoadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    callback.onDataFetcherReady(sourceKey, data, currentLoadData.fetcher,
        DataSource2.RESOURCE_DISK_CACHE, cacheKey);
  }
}
