/*
 * Registers Glide loaders so ImageSource and SubjectImageModel models are fetched as ByteBuffer
 * data that Glide then decodes. The @GlideModule annotation lets Glide's annotation processor
 * generate the app module that calls registerComponents while Glide initializes. Each registration
 * pairs a model class with a factory whose build method creates the matching loader.
 */
package com.calrovan.editor.temlpate;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.annotation.GlideModule;
import app.androidx.ImageSource;
import app.androidx.ImageSourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Registry;
import app.androidx.SubjectImageModel;
import app.androidx.TemplateSourceLoader;

import android.content.Context;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

@GlideModule
public class TemplateGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NotNull Context context, @NotNull Glide glide, Registry registry) {
        // append puts this factory after any loaders already registered for the
        // ImageSource-to-ByteBuffer pair, so those are tried first.
        registry.append(ImageSource.class, ByteBuffer.class,
                new ModelLoaderFactory<ImageSource, ByteBuffer>() {
                    @NotNull
                    @NonNull
                    @Override
                    public ModelLoader<ImageSource, ByteBuffer> build(
                            @NotNull @NonNull
                                    MultiModelLoaderFactory multiFactory) {
                        // Each build call returns a new loader and leaves multiFactory unused, so
                        // no other registered loaders are delegated to.
                        return new ImageSourceLoader();
                    }

                    // Empty because the factory keeps no state of its own.
                    @Override
                    public void teardown() { }

                });
        // SubjectImageModel needs its own registration, also producing ByteBuffer data.
        registry.append(SubjectImageModel.class, ByteBuffer.class,
                new ModelLoaderFactory<SubjectImageModel, ByteBuffer>() {
                    @NotNull
                    @NonNull
                    @Override
                    public ModelLoader<SubjectImageModel, ByteBuffer> build(
                            @NotNull @NonNull
                                    MultiModelLoaderFactory multiFactory) {
                        // The context from registerComponents is captured here and handed to every
                        // TemplateSourceLoader this factory creates.
                        return new TemplateSourceLoader(context);
                    }

                    @Override
                    public void teardown() { }

                });
    }
}
