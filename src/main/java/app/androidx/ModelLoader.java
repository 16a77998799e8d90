/*
 * Turns a model into load data for a given size and options. handles reports whether a loader
 * accepts a model. buildLoadData returns the source key, the alternate keys and the fetcher for
 * the data, or null.
 */
package app.androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

  @Nullable
  LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

  boolean handles(@NonNull Model model);

  class LoadData<Data> {

    public final CacheKey sourceKey;
    public final List<CacheKey> alternateKeys;
    public final DataFetcher<Data> fetcher;

    public LoadData(@NonNull CacheKey sourceKey, @NonNull DataFetcher<Data> fetcher) {
      // With no alternate keys, the list is an immutable empty list, so callers must not add to
      // it.
      this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
    }

    public LoadData(@NonNull CacheKey sourceKey, @NonNull List<CacheKey> alternateKeys,
                    @NonNull DataFetcher<Data> fetcher) {
      this.sourceKey = Preconditions2.checkNotNull(sourceKey);
      this.alternateKeys = Preconditions2.checkNotNull(alternateKeys);
      this.fetcher = Preconditions2.checkNotNull(fetcher);
    }
  }
}
