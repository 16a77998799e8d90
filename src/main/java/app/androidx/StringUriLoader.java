package app.androidx;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper {@link ModelLoader} for a {@link Uri} {@link ModelLoader} that parses Strings into
 * {@link Uri}s.
 *
 * @param <Data> The type of data that will be used to decode the resource represented by the model.
 */
public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * Parses the given string into a Uri and delegates to the wrapped Uri loader, or
     * returns {@code null} if the String cannot be parsed into a Uri.
     *
     * @param model The String model to attempt to convert to a Uri and load.
     */
    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
                                        @NonNull Options options) {
        Uri uri = parseUri(model);
        // Null when the string is empty or the wrapped loader does not handle the parsed Uri.
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(@NonNull String model) {
        // Accepts every string. The real check is in buildLoadData, which may return null.
        return true;
    }

    @Nullable
    public static Uri parseUri(String model) {
        // Null or empty strings yield no Uri, so buildLoadData returns null for them.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri;
        if (model.charAt(0) == '/') {
            uri = toFileUri(model);
        } else {
            Uri parsed = Uri.parse(model);
            // Strings without a scheme are treated as file paths.
            uri = parsed.getScheme() == null ? toFileUri(model) : parsed;
        }
        return uri;
    }

    public static Uri toFileUri(String model) {
        // The path is resolved against the working directory, so a relative name still becomes an
        // absolute file Uri.
        return Uri.fromFile(new File(model));
    }

    /**
     * String models reuse whatever Uri-to-InputStream loader the registry builds. Nothing is
     * cached here, so teardown has nothing to release.
     */
    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Loads {@link ParcelFileDescriptor}s from {@link String}s.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @NonNull
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(
                @NonNull ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
