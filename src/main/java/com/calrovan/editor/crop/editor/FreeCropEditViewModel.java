package com.calrovan.editor.crop.editor;

import app.androidx.BitmapTrimmer;
import app.androidx.CroppedBitmap;
import com.blankj.utilcode.util.ImageUtils;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calrovan.editor.application.AppApplication;
import com.calrovan.editor.ui.scan.data.TransparentResult;

import java.io.File;
import java.util.UUID;

@Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0014\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001c2\u0006\u0010\u001e\u001a\u00020\u001fR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR1\u0010\t\u001a\"\u0012\u001e\u0012\u001c0\u000b\u00a2\u0006\u0017\b\f\u0012\b\b\r\u0012\u0004\b\u0004\u0010\0\u0012\t\b\u000e\u0012\u0005\b\u0004\u0010\u00c8\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R0\u0010\u0011\u001a!\u0012\u001d\u0012\u001b0\u000b\u00a2\u0006\u0016\b\f\u0012\b\b\r\u0012\u0004\b\u0004\u0010\0\u0012\b\b\u000e\u0012\u0004\b\u0004\u0010\u00140\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0010R\u0017\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0010R \u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0015\u001a\u00020\u00168F@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018R1\u0010\u0019\u001a\"\u0012\u001e\u0012\u001c0\u000b\u00a2\u0006\u0017\b\f\u0012\b\b\r\u0012\u0004\b\u0004\u0010\0\u0012\t\b\u000e\u0012\u0005\b\u0004\u0010\u00c8\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u0010\u00a8\u0006 ", d2 = {"Lcom/calrovan/editor/crop/editor/FreeCropEditViewModel;",
        "Landroidx/lifecycle/AndroidViewModel;", "application", "Landroid/app/Application;",
        "(Landroid/app/Application;)V", "CROP_DIR", "Ljava/io/File;", "getCROP_DIR", "()Ljava/io/File;",
        "blurRadiusProgress", "Landroidx/lifecycle/MutableLiveData;", "", "Landroidx/annotation/IntRange;", "from",
        "to", "getBlurRadiusProgress", "()Landroidx/lifecycle/MutableLiveData;", "edgePixel", "getEdgePixel",
        "editMode", "getEditMode", "<set-?>", "", "isFirstShowEdge", "()Z", "paintRadiusProgress",
        "getPaintRadiusProgress", "saveCrop", "Lio/reactivex/Observable;",
        "Lcom/calrovan/editor/ui/scan/data/TransparentResult;", "crop", "Landroid/graphics/Bitmap;", "app_release"}, k = 1, mv = {1,
        5, 1}, xi = 48)
public final class FreeCropEditViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<Integer> blurRadiusProgress;
    @NotNull
    public final File CROP_DIR;
    private boolean isFirstShowEdge = true;
    @NotNull
    public final MutableLiveData<Integer> paintRadiusProgress;
    @NotNull
    public final MutableLiveData<Integer> edgePixel;
    @NotNull
    public final MutableLiveData<Integer> editMode;

    @NotNull
    public final File getCROP_DIR() {
        return this.CROP_DIR;
    }

    public FreeCropEditViewModel(@NotNull Application application) {
        super(application);
        Context applicationContext = AppApplication.Companion.getContext();
        this.CROP_DIR = new File(applicationContext.getCacheDir(), "crop_tmp");
        this.blurRadiusProgress = new MutableLiveData<>(100);
        this.paintRadiusProgress = new MutableLiveData<>(50);
        this.edgePixel = new MutableLiveData<>(0);
        this.editMode = new MutableLiveData<>(1);
    }

    @NotNull
    public final MutableLiveData<Integer> getBlurRadiusProgress() {
        return this.blurRadiusProgress;
    }

    @NotNull
    public final MutableLiveData<Integer> getPaintRadiusProgress() {
        return this.paintRadiusProgress;
    }

    @NotNull
    public final MutableLiveData<Integer> getEdgePixel() {
        return this.edgePixel;
    }

    @NotNull
    public final MutableLiveData<Integer> getEditMode() {
        return this.editMode;
    }

    public final boolean isFirstShowEdge() {
        try {
            return this.isFirstShowEdge;
        } finally {
            this.isFirstShowEdge = false;
        }
    }

    @NotNull
    public final Observable<TransparentResult> saveCrop(@NotNull Bitmap crop) {
        Observable<TransparentResult> observable = Observable.create((emitter) -> {
            CroppedBitmap trim = BitmapTrimmer.cropDefault(BitmapTrimmer.INSTANCE, crop, 0, 0, 0, 14, null);
            if (trim == null) {
                throw new RuntimeException("Failed process bitmap trim.");
            }
            File originCompress = new File(this.getCROP_DIR(), UUID.randomUUID() + ".png");
            ImageUtils.save(trim.getTrimBitmap(), originCompress, Bitmap.CompressFormat.PNG, true);
            String absolutePath = originCompress.getAbsolutePath();
            Rect rect = trim.getRect();
            emitter.onNext(new TransparentResult(absolutePath, rect));
            emitter.onComplete();
        });
        return observable;
    }
}
