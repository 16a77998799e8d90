package com.calrovan.editor.detail;

import app.androidx.ActivityResultHelper;
import app.androidx.Single2;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.DownloadingFile;
import app.androidx.FontDownloadManager;
import app.androidx.FontEntity;
import com.blankj.utilcode.util.ImageUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import app.androidx.RxSchedulers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.calrovan.editor.application.AppApplication;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.ui.scan.ScanActivity;

import java.io.File;
import java.util.List;
import java.util.UUID;
import com.blankj.utilcode.util.ScreenUtils;

@Metadata(d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0  2\u00020\u0001:\u0001 B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0014\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\u00062\u0006\u0010\u0014\u001a\u00020\bJ\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u00132\u0006\u0010\u0014\u001a\u00020\bJ\u000e\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u000fJ\"\u0010\u0019\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001b0\u001a0\u00062\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u001fR'\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u00068FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u0017\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011\u00a8\u0006!", d2 = {"Lcom/calrovan/editor/detail/EditImageViewModel;",
        "Lcom/calrovan/editor/temlpate/TemplateViewModel;", "application", "Landroid/app/Application;",
        "(Landroid/app/Application;)V", "fontListObservable", "Lio/reactivex/Observable;", "",
        "Lcom/calrovan/editor/font/entity/FontEntity;", "getFontListObservable", "()Lio/reactivex/Observable;",
        "fontListObservable$delegate", "Lkotlin/Lazy;", "selectedFont", "Lio/reactivex/subjects/BehaviorSubject;", "",
        "getSelectedFont", "()Lio/reactivex/subjects/BehaviorSubject;", "downloadFont",
        "Lcom/calrovan/editor/font/DownloadingFile;", "fontEntity", "isDownloading", "selectFont", "", "font",
        "startScanCrop", "Lcom/weather/notify/sunnyweather/result/ActivityResultObservable;",
        "Landroid/content/Intent;", "activity", "Landroid/app/Activity;", "uri", "Landroid/net/Uri;", "Companion",
        "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EditImageViewModel extends TemplateViewModel {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final File CROP_RESULT_DIR;
    @NotNull
    public static final String TAG = "EditImageViewModel";
    @NotNull
    public final Lazy fontListObservable$delegate;
    @NotNull
    public final BehaviorSubject<String> selectedFont;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final File getCropResultDir() {
            return EditImageViewModel.CROP_RESULT_DIR;
        }
    }

    @Nullable
    public final DownloadingFile isDownloading(@NotNull FontEntity fontEntity) {
        Intrinsics.checkNotNullParameter(fontEntity, "fontEntity");
        return FontDownloadManager.INSTANCE.getDownloadingFile(fontEntity);
    }

    @NotNull
    public final Observable<DownloadingFile> downloadFont(@NotNull FontEntity fontEntity) {
        Intrinsics.checkNotNullParameter(fontEntity, "fontEntity");
        return FontDownloadManager.INSTANCE.downloadFont(fontEntity);
    }

    // Directory for crop results, inside the application cache directory.
    static {
        Context context = AppApplication.Companion.getContext();
        Intrinsics.checkNotNull(context);
        File cacheDir = context.getCacheDir();
        CROP_RESULT_DIR = new File(cacheDir, "segment_tmp");
    }

    public EditImageViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        BehaviorSubject<String> h = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(h, "create()");
        this.selectedFont = h;
        this.fontListObservable$delegate = LazyKt.lazy(FontListProvider.INSTANCE);
    }

    @NotNull
    public final BehaviorSubject<String> getSelectedFont() {
        return this.selectedFont;
    }

    public final void selectFont(@NotNull String font) {
        Intrinsics.checkNotNullParameter(font, "font");
        this.selectedFont.onNext(font);
    }

    @NotNull
    public final Observable<List<FontEntity>> getFontListObservable() {
        return (Observable) this.fontListObservable$delegate.getValue();
    }

    @NotNull
    public final Observable<Single2<Intent>> startScanCrop(@NotNull Activity activity, @NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Observable map = Observable.create(emitter -> startScanCrop$lambda_0(activity, emitter)).compose(RxSchedulers.async())
                .map(file -> startScanCrop$lambda_1(activity, uri, (File) file));
        Intrinsics.checkNotNullExpressionValue(map, "create<File> {\n            val bitmap = getShotBitmap(activity)\n            val originCompress = File(ALBUM_DIR, \"${UUID.randomUUID()}.png\")\n            ImageUtils.save(\n                bitmap,\n                originCompress,\n                Bitmap.CompressFormat.PNG,\n                true\n            )\n            it.onNext(originCompress)\n            it.onComplete()\n        }.compose(RxTransformer.async())\n            .map {\n                activity.startActivityForResult(\n                    ScanActivity.newIntent(activity, uri, it.absolutePath)\n                )\n            }");
        return map;
    }

    public static final void startScanCrop$lambda_0(Activity $activity, ObservableEmitter it) {
        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter(it, "it");
        Bitmap bitmap = ScreenUtils.screenShot($activity);
        File originCompress = new File(TemplateViewModel.Companion.getAlbumDir(), UUID.randomUUID() + ".png");
        ImageUtils.save(bitmap, originCompress, Bitmap.CompressFormat.PNG, true);
        it.onNext(originCompress);
        it.onComplete();
    }

    public static final Single2<Intent> startScanCrop$lambda_1(Activity $activity, Uri $uri, File it) {
        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter($uri, "$uri");
        Intrinsics.checkNotNullParameter(it, "it");
        ScanActivity.Companion companion = ScanActivity.Companion;
        String absolutePath = it.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
        return ActivityResultHelper.startActivityForResult$default($activity, companion.newIntent($activity, $uri, absolutePath), (Bundle) null, 2, (Object) null);
    }
}
