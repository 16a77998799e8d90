/*
 * Glide looks this class up by name. It creates one TemplateGlideModule and forwards options,
 * component registration and the manifest-parsing choice to it, so the app's Glide setup is
 * changed in TemplateGlideModule rather than here.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrovan.editor.temlpate.TemplateGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's entry to the app's AppGlideModule, written out as Glide's annotation processor would
 * generate it for TemplateGlideModule.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final TemplateGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new TemplateGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library modules are excluded.
        return Collections.emptySet();
    }
}
