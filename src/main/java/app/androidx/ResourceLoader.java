/*
 * Loads data for an Android resource id by turning the id into an android.resource URI and passing
 * that URI to a URI loader. Each nested factory builds a ResourceLoader for one data type. Three
 * of them ask the registry for a Uri loader of the same data type, while ResourceUriFactory uses
 * UriLoaders.getInstance(). An id that cannot be resolved yields null load data instead of an
 * exception.
 */
package app.androidx;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
    public static final String TAG = "ResourceLoader";
    public final Resources resources;
    /**
     * Does the actual loading once the id has been rewritten as a URI; its data type sets this
     * loader's Data.
     */
    public final ModelLoader<Uri, Data> uriLoader;

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        public ParcelFileDescriptorFactory(Resources resources2) {
            this.resources = resources2;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, ParcelFileDescriptor> build(ModelLoaderRegistry modelLoaderRegistry) {
            // The registry supplies the Uri loader that produces ParcelFileDescriptor data, so
            // this factory only adds the id-to-URI step.
            return new ResourceLoader<>(this.resources, modelLoaderRegistry.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class ResourceUriFactory implements ModelLoaderFactory<Integer, Uri> {
        public final Resources resources;

        public ResourceUriFactory(Resources resources2) {
            this.resources = resources2;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, Uri> build(ModelLoaderRegistry modelLoaderRegistry) {
            // Unlike the other factories, this one takes its URI loader from
            // UriLoaders.getInstance() and ignores the registry.
            return new ResourceLoader<>(this.resources, UriLoaders.getInstance());
        }

        @Override
        public void teardown() {
        }
    }

    public ResourceLoader(Resources resources2, ModelLoader<Uri, Data> modelLoader) {
        this.resources = resources2;
        this.uriLoader = modelLoader;
    }

    /**
     * Returns null when the id does not resolve; otherwise it passes the URI, size and options
     * unchanged to the URI loader.
     */
    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Integer num, int width, int height, @NonNull Options options) {
        Uri resourceIdToUri = resourceIdToUri(num);
        if (resourceIdToUri == null) {
            return null;
        }
        return this.uriLoader.buildLoadData(resourceIdToUri, width, height, options);
    }

    @Nullable
    private Uri resourceIdToUri(Integer num) {
        try {
            return Uri.parse("android.resource://" + this.resources.getResourcePackageName(num.intValue()) + '/' + this.resources.getResourceTypeName(num.intValue()) + '/' + this.resources.getResourceEntryName(num.intValue()));
        } catch (Resources.NotFoundException e) {
            // Priority 5 is Log.WARN. The warning is written only when that level is enabled for
            // the tag, and null is returned either way.
            if (Log.isLoggable(TAG, 5)) {
                Log.w(TAG, "Received invalid resource id: " + num, e);
            }
            return null;
        }
    }

    /**
     * Claims every Integer; ids that cannot be resolved are caught later, in resourceIdToUri.
     */
    @Override
    public boolean handles(@NonNull Integer num) {
        return true;
    }

    public static class InputStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        public final Resources resources;

        public InputStreamFactory(Resources resources2) {
            this.resources = resources2;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new ResourceLoader<>(this.resources, modelLoaderRegistry.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Same pattern as the other factories, but the registry is asked for a Uri loader that yields
     * AssetFileDescriptor.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        public final Resources resources;

        public AssetFileDescriptorFactory(Resources resources2) {
            this.resources = resources2;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new ResourceLoader<>(this.resources, modelLoaderRegistry.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
