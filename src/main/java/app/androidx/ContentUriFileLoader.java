/*
 * Resolves a media store content Uri to a local File using the file path that the content resolver
 * returns for it. The Factory creates a loader for each registry. handles accepts only media store
 * uris, and buildLoadData pairs a UriObjectKey with a MediaStoreFileFetcher. That fetcher runs its
 * query when loadData is called and answers through the callback with either the File or a
 * FileNotFoundException.
 */
package app.androidx;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;

/** Loads the file behind a media store uri by reading its data column. */
public final class ContentUriFileLoader implements ModelLoader<Uri, File> {
  public final Context context;

  public ContentUriFileLoader(Context context) {
    this.context = context;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return MediaStoreUtils.isMediaStoreUri(uri);
  }

  @Override
  public ModelLoader.LoadData<File> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Width, height and options are unused, so both the cache key and the fetch depend only on the
    // uri.
    return new ModelLoader.LoadData<>(new UriObjectKey(uri), new MediaStoreFileFetcher(context, uri));
  }

  public static final class Factory implements ModelLoaderFactory<Uri, File> {
    public final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @NonNull
    @Override
    public ModelLoader<Uri, File> build(ModelLoaderRegistry multiFactory) {
      return new ContentUriFileLoader(context);
    }
  }

  public static class MediaStoreFileFetcher implements DataFetcher<File> {
    /**
     * Only the DATA column is requested, because the file path is read from it.
     */
    public static final String[] PROJECTION = new String[] { MediaStore.MediaColumns.DATA };

    public final Context context;
    public final Uri uri;

    public MediaStoreFileFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super File> callback) {

      // The query runs synchronously on the calling thread. A null cursor leaves path null, which
      // leads to the failure below.
      Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
      String path = null;
      if (cursor != null) {
        try {
          // Only the first row is read. An empty cursor also leaves path null.
          if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent. That
            // exception escapes loadData instead of reaching onLoadFailed.
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
          }
        } finally {
          // Closing in finally releases the cursor even when reading the column throws.
          cursor.close();
        }
      }
      // Catches both a null and an empty path. The File passed on is not checked for existence.
      if (TextUtils.isEmpty(path)) {
        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        return;
      }
      callback.onDataReady(new File(path));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<File> getDataClass() {
      return File.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // Marks the result as coming from local storage.
      return DataSource.LOCAL;
    }
  }
}
