/*
 * Model loader for http and https Uris. It turns the Uri's string into a GlideUrl and hands it,
 * with the size and options, to a delegate loader that does the loading. handles tests the scheme
 * against a fixed set. The Factory takes the delegate from the registry's GlideUrl-to-InputStream
 * loader.
 */
package app.androidx;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Matching is exact, so "HTTP" is not handled. A Uri with no scheme gives null, which the set
   * does not contain.
   */
  public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<String>(
      Arrays.asList(
          "http",
          "https"
      )));
  public final ModelLoader<GlideUrl, Data> delegate;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> delegate) {
    this.delegate = delegate;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
    GlideUrl url = new GlideUrl(model.toString());
    return delegate.buildLoadData(url, width, height, options);
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    return SCHEMES.contains(model.getScheme());
  }
  /**
   * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {


    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry registry) {
      // Delegate resolution happens once, when the factory builds the loader.
      return new HttpUriLoader<>(registry.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
