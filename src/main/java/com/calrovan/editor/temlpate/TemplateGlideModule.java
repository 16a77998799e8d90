package com.calrovan.editor.temlpate;

import app.androidx.AppGlideModule;
import app.androidx.Glide;
import app.androidx.GlideModule;
import app.androidx.ImageSource;
import app.androidx.ImageSourceLoader;
import app.androidx.ModelLoader;
import app.androidx.ModelLoaderFactory;
import app.androidx.MultiModelLoaderFactory;
import app.androidx.NotNull;
import app.androidx.Registry;
import app.androidx.TemplateSource;
import app.androidx.TemplateSourceLoader;

import android.content.Context;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * The annotation lets Glide find this module at startup, so both loaders are registered before any
 * image request.
 */
@GlideModule
public class TemplateGlideModule extends AppGlideModule {
    @Override
    public void b(@NotNull Context context, @NotNull Glide glide, Registry registry) {
        // Lets Glide turn an ImageSource model into ByteBuffer data; without this, ImageSource
        // requests find no loader.
        registry.r(ImageSource.class, ByteBuffer.class,
                new ModelLoaderFactory<ImageSource, ByteBuffer>() {
                    @NotNull
                    @NonNull
                    @Override
                    public ModelLoader<ImageSource, ByteBuffer> c(
                            @NotNull @NonNull
                                    MultiModelLoaderFactory multiFactory) {
                        // A new loader on each call; the factory holds no state.
                        return new ImageSourceLoader();
                    }

                    @Override
                    public void a() { }

                });
        // TemplateSource needs its own registration, also producing ByteBuffer data.
        registry.r(TemplateSource.class, ByteBuffer.class,
                new ModelLoaderFactory<TemplateSource, ByteBuffer>() {
                    @NotNull
                    @NonNull
                    @Override
                    public ModelLoader<TemplateSource, ByteBuffer> c(
                            @NotNull @NonNull
                                    MultiModelLoaderFactory multiFactory) {
                        return new TemplateSourceLoader();
                    }

                    @Override
                    public void a() { }

                });
    }
}
