/*
 * Supplies the font list as a no-argument function that returns the repository's fonts observable;
 * EditImageViewModel hands this single instance to LazyKt.lazy, so the repository is queried on
 * first getFontListObservable call.
 */
package com.calrovan.editor.detail;

import kotlin.jvm.functions.Function0;
import app.androidx.FontRepository;
import app.androidx.FontEntity;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;

import java.util.List;

public final class FontListProvider extends Lambda<Observable<List<FontEntity>>> implements Function0<Observable<List<FontEntity>>> {
    public static final FontListProvider INSTANCE = new FontListProvider();

    public FontListProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    @NotNull
    public final Observable<List<FontEntity>> invoke() {
        return FontRepository.INSTANCE.getFonts();
    }
}
