package com.calrovan.editor.ui.font;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

import app.androidx.DownloadingFile;
import app.androidx.FontDownloadManager;
import app.androidx.FontEntity;
import app.androidx.FontRepository;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The font list of the local catalogue, the selected font name and the font downloads of the font
 * picker and the text sheet.
 */
public final class FontViewModel extends AndroidViewModel {
    @NotNull
    private final BehaviorSubject<String> selectedFont = BehaviorSubject.create();
    @Nullable
    private Observable<List<FontEntity>> fontListObservable;
    /** The font whose download was asked last; only it is selected when its download ends. */
    @Nullable
    private String lastPendingFont;

    public FontViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final BehaviorSubject<String> getSelectedFont() {
        return selectedFont;
    }

    public final void selectFont(@NotNull String font) {
        selectedFont.onNext(font);
    }

    @NotNull
    public final Observable<List<FontEntity>> getFontListObservable() {
        if (fontListObservable == null) {
            fontListObservable = FontRepository.INSTANCE.getFonts();
        }
        return fontListObservable;
    }

    @Nullable
    public final String getLastPendingFont() {
        return lastPendingFont;
    }

    public final void setLastPendingFont(@Nullable String font) {
        lastPendingFont = font;
    }

    @Nullable
    public final DownloadingFile isDownloading(@NotNull FontEntity fontEntity) {
        return FontDownloadManager.INSTANCE.getDownloadingFile(fontEntity);
    }

    @NotNull
    public final Observable<DownloadingFile> downloadFont(@NotNull FontEntity fontEntity) {
        return FontDownloadManager.INSTANCE.downloadFont(fontEntity);
    }
}
