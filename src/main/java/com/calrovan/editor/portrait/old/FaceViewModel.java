package com.calrovan.editor.portrait.old;

import app.androidx.BundleConstants;
import kotlin.collections.CollectionsKt;
import app.androidx.FaceRepository;
import com.blankj.utilcode.util.ImageUtils;
import app.androidx.LoadImageResultException;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.androidx.ImageParamsConverter;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.calrovan.editor.R;
import com.calrovan.editor.detail.bean.GraphicRecord;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.temlpate.viewdata.TemplateData;

import io.reactivex.Observable;
import com.bumptech.glide.request.FutureTarget;

import ja.burhanrashid52.photoeditor.params.GraphicParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

@Metadata(d1 = {"\u0000l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\b\u0016\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001c\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00150\u00142\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0006J\u0014\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00142\u0006\u0010\u001b\u001a\u00020\u001cJ\f\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011J\u000e\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020!J\u001c\u0010\"\u001a\b\u0012\u0004\u0012\u00020\r0\u00142\u0006\u0010#\u001a\u00020$2\u0006\u0010%\u001a\u00020\rJ\u0016\u0010&\u001a\b\u0012\u0004\u0012\u00020\r0\u00142\b\u0010\'\u001a\u0004\u0018\u00010(R\u0014\u0010\u0005\u001a\u00020\u0006X\u0086D\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0006X\u0086D\u00a2\u0006\b\n\u0000\u001a\u0004\b\n\u0010\bR\u0017\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\f\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000e\u0010\u000fR\u0016\u0010\u0010\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006)"}, d2 = {"Lcom/calrovan/editor/portrait/old/FaceViewModel;", "Landroidx/lifecycle/AndroidViewModel;", "application", "Landroid/app/Application;", "(Landroid/app/Application;)V", "BABY", "", "getBABY", "()I", "OLD", "getOLD", "faceResult", "Landroidx/lifecycle/MutableLiveData;", "", "getFaceResult", "()Landroidx/lifecycle/MutableLiveData;", "faceTab", "", "Lcom/calrovan/editor/portrait/old/FaceTab;", "getBabyResult", "Lio/reactivex/Observable;", "Lcom/calrovan/editor/portrait/bean/BabyReportEntity;", "faceBabyBody", "Lcom/calrovan/editor/portrait/bean/FaceBabyBody;", "position", "getFaceDetect", "Lcom/calrovan/editor/portrait/baby/FaceDetectData;", "originFile", "Ljava/io/File;", "getFaceTab", "getTransparentRecord", "Lcom/calrovan/editor/detail/bean/GraphicRecord;", "scanResult", "Lcom/calrovan/editor/ui/scan/data/ScanResult;", "saveBabyResult", "requestManager", "Lcom/bumptech/glide/RequestManager;", "url", "saveOldResult", "oldBitmap", "Landroid/graphics/Bitmap;", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public class FaceViewModel extends androidx.lifecycle.AndroidViewModel {
    public int BABY = 0;
    public final int OLD = 1;
    @Nullable()
    private java.util.List<com.calrovan.editor.portrait.old.FaceTab> faceTab;
    @NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.String> faceResult = new MutableLiveData<>();
    
    public FaceViewModel(@NotNull()
    android.app.Application application) {
        super(application);
    }
    
    public final int getBABY() {
        return BABY;
    }
    
    public final int getOLD() {
        return OLD;
    }
    
    @NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.String> getFaceResult() {
        return faceResult;
    }
    
    @NotNull()
    public final io.reactivex.Observable<com.calrovan.editor.portrait.bean.BabyReportEntity> getBabyResult(@NotNull()
    com.calrovan.editor.portrait.bean.FaceBabyBody faceBabyBody, int position) {
        return FaceRepository.INSTANCE.getBabyReport(faceBabyBody, position);
    }
    
    @NotNull()
    public final io.reactivex.Observable<com.calrovan.editor.portrait.baby.FaceDetectData> getFaceDetect(@NotNull()
    java.io.File originFile) {
        return FaceRepository.INSTANCE.detectFace(originFile);
    }
    
    @NotNull()
    public final java.util.List<com.calrovan.editor.portrait.old.FaceTab> getFaceTab() {
        // Tabs are built once and cached
        if (this.faceTab == null) {
            ArrayList<FaceTab> list = new ArrayList<>();
            String baby = getApplication().getString(R.string.baby);
            list.add(new FaceTab(baby, getBABY()));
            String old = getApplication().getString(R.string.old);
            list.add(new FaceTab(old, getOLD()));
            this.faceTab = CollectionsKt.toMutableList(list);
        }
        return this.faceTab;
    }
    
    @NotNull()
    public final com.calrovan.editor.detail.bean.GraphicRecord getTransparentRecord(@NotNull()
    com.calrovan.editor.ui.scan.data.ScanResult scanResult) {
        int[] size = ImageUtils.getSize(new File(scanResult.getSource()));
        int[] cutoutSize = ImageUtils.getSize(scanResult.getTransparentResult().getPath());
        TemplateData data = new TemplateData(BundleConstants.INSTANCE.createId(), BundleConstants.INSTANCE.getTransparentBgTemplateId(),
                "CLASSIC_TRANSPARENT", System.currentTimeMillis(), null, "0", "0", size[0] + "*" + size[1], null);
        int width = size[0];
        int height = size[1];
        String id = data.getId();
        String category = data.getTemplateCategoryId();
        boolean vip = data.isPro();
        ArrayList<GraphicParams> list = new ArrayList<>(1);
        // Kotlin default-arguments constructor: the mask selects which parameters take their defaults
        list.add(new GraphicParams(size[0], size[1], cutoutSize[0], cutoutSize[1], 0,
                scanResult.getTransparentResult().getRect().left, scanResult.getTransparentResult().getRect().top,
                0.0F, 0.0F, 0.0F, false, 0.0F, ImageParamsConverter.toImageParams(scanResult), null, null, null, null, null, null,
                null, null, 0, false, null, false, 134213504, null));
        return new GraphicRecord(width, height, id, category, vip, list);
    }
    
    @NotNull()
    public final io.reactivex.Observable<java.lang.String> saveBabyResult(@NotNull()
    com.bumptech.glide.RequestManager requestManager, @NotNull()
    java.lang.String url) {
        return Observable.just(url).map(it -> {
            Bitmap resultBitmap;
            FutureTarget<Bitmap> target = requestManager.asBitmap().load(url).submit();
            try {
                resultBitmap = target.get();
            } catch (Exception e) {
                throw new LoadImageResultException(e.getMessage());
            }
            File babyCompress = new File(TemplateViewModel.Companion.getAlbumDir(),
                    UUID.randomUUID() + ".png");
            boolean saved = ImageUtils.save(resultBitmap, babyCompress, Bitmap.CompressFormat.PNG);
            requestManager.clear(target);
            if (!saved) {
                throw new IOException("Failed to save image");
            }
            return babyCompress.getAbsolutePath();
        });
    }
    
    @NotNull()
    public final io.reactivex.Observable<java.lang.String> saveOldResult(@Nullable()
    android.graphics.Bitmap oldBitmap) {
        return Observable.fromCallable(() -> oldBitmap).map(it -> {
            File hairCompress = new File(TemplateViewModel.Companion.getAlbumDir(),
                    UUID.randomUUID() + ".png");
            if (!ImageUtils.save(it, hairCompress, Bitmap.CompressFormat.PNG, true)) {
                throw new IOException("Failed to save image");
            }
            return hairCompress.getAbsolutePath();
        });
    }
}
