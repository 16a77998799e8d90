package com.calrovan.editor.detail;

import kotlin.Metadata;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.androidx.Logger;
import app.androidx.TemplateLayer;
import app.androidx.TemplateRenderer;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calrovan.editor.detail.bean.GraphicRecord;
import com.calrovan.editor.ui.scan.data.ScanResult;

import ja.burhanrashid52.photoeditor.params.GraphicParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.blankj.utilcode.util.ThreadUtils;

@Metadata(d1 = {"\0\u0090\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u0007\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010(\u001a\u00020\r2\u0006\u0010)\u001a\u00020\u0017J\u0006\u0010*\u001a\u00020\u0017J\b\u0010+\u001a\u00020,H\u0002J\b\u0010-\u001a\u00020,H\u0002J\u0010\u0010.\u001a\u00020\r2\u0006\u0010/\u001a\u00020\u0003H\u0016J\b\u00100\u001a\u00020\rH\u0002Jp\u00101\u001a\u00020\r2\u0006\u00102\u001a\u0002032\u0006\u00104\u001a\u0002032\u0006\u00105\u001a\u00020\u00062\u0006\u00106\u001a\u0002072\u0006\u00108\u001a\u00020,2\b\u00109\u001a\u0004\u0018\u00010:26\u0010;\u001a2\u0012\u0013\u0012\u00110=\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(>\u0012\u0013\u0012\u00110=\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(?\u0012\u0004\u0012\u00020\r0<J\u0006\u0010@\u001a\u00020\rJg\u0010A\u001a\u00020\r2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001b2\b\u0010\u001a\u001a\u0004\u0018\u00010\u001b2K\u0010B\u001aG\u0012\u0013\u0012\u00110=\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(D\u0012\u0013\u0012\u00110=\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(?\u0012\u0013\u0012\u00110\u0017\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b()\u0012\u0004\u0012\u00020\r0CR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\0R7\u0010\u0007\u001a\u001f\u0012\u0013\u0012\u00110\t\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(\f\u0012\u0004\u0012\u00020\r\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u0016\u0010\u0012\u001a\n \u0014*\u0004\u0018\u00010\u00130\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00170\u0016\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0019R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001c\u001a\u0004\u0018\u00010\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00170\u001eX\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\u001f\u001a\u0012\u0012\u0004\u0012\u00020\u00170 j\b\u0012\u0004\u0012\u00020\u0017`!\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010#R\u001e\u0010$\u001a\u0012\u0012\u0004\u0012\u00020\u00170 j\b\u0012\u0004\u0012\u00020\u0017`!X\u0082\u0004\u00a2\u0006\u0002\n\0R7\u0010%\u001a\u001f\u0012\u0013\u0012\u00110\u0017\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(\f\u0012\u0004\u0012\u00020\r\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010\u000f\"\u0004\b'\u0010\u0011\u00a8\u0006E"}, d2 = {"Lcom/calrovan/editor/detail/ImageLayerDataProvider;", "Landroidx/lifecycle/DefaultLifecycleObserver;", "lifecycleOwner", "Landroidx/lifecycle/LifecycleOwner;", "(Landroidx/lifecycle/LifecycleOwner;)V", "TAG", "", "drawGraphic", "Lkotlin/Function1;", "Lja/burhanrashid52/photoeditor/params/GraphicParams;", "Lkotlin/ParameterName;", "name", "graphicParams", "", "getDrawGraphic", "()Lkotlin/jvm/functions/Function1;", "setDrawGraphic", "(Lkotlin/jvm/functions/Function1;)V", "executor", "Ljava/util/concurrent/ExecutorService;", "kotlin.jvm.PlatformType", "graphicParamsResult", "Landroidx/lifecycle/MutableLiveData;", "Lcom/calrovan/editor/detail/bean/GraphicRecord;", "getGraphicParamsResult", "()Landroidx/lifecycle/MutableLiveData;", "ivRecordBack", "Landroidx/appcompat/widget/AppCompatImageView;", "ivRecordGo", "observer", "Landroidx/lifecycle/Observer;", "recordBack", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "getRecordBack", "()Ljava/util/ArrayList;", "recordGo", "resetGraphicData", "getResetGraphicData", "setResetGraphicData", "addRecord", "graphicRecord", "getGraphicTop", "hasBackCtrl", "", "hasGoCtrl", "onDestroy", "owner", "resetRecordButton", "setData", "canvasMaxW", "", "canvasMaxH", "templateCategoryId", "templateLayer", "Lcom/calrovan/editor/temlpate/viewdata/TemplateLayer;", "isRecord", "scanResult", "Lcom/calrovan/editor/ui/scan/data/ScanResult;", "backViewSize", "Lkotlin/Function2;", "", "with", "height", "setGraphicTop", "setRecordButton", "resetEditor", "Lkotlin/Function3;", "width", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ImageLayerDataProvider implements DefaultLifecycleObserver {
    @NotNull
    public final String TAG = "edit_image";
    @Nullable
    public Function1<? super GraphicParams, Unit> drawGraphic;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    @NotNull
    public final MutableLiveData<GraphicRecord> graphicParamsResult = new MutableLiveData<>();
    @Nullable
    public AppCompatImageView ivRecordBack;
    @Nullable
    public AppCompatImageView ivRecordGo;
    @NotNull
    public final Observer<GraphicRecord> observer;
    @NotNull
    public final ArrayList<GraphicRecord> recordBack = new ArrayList<>();
    @NotNull
    public final ArrayList<GraphicRecord> recordGo = new ArrayList<>();
    @Nullable
    public Function1<? super GraphicRecord, Unit> resetGraphicData;

    public ImageLayerDataProvider(@NotNull LifecycleOwner lifecycleOwner) {
        this.observer = new Observer() {
            public final void onChanged(Object obj) {
                ImageLayerDataProvider.onGraphicRecordChanged(ImageLayerDataProvider.this, (GraphicRecord) obj);
            }
        };
        lifecycleOwner.getLifecycle().addObserver(this);
        this.graphicParamsResult.observe(lifecycleOwner, this.observer);
    }

    @NotNull
    public final ArrayList<GraphicRecord> getRecordBack() {
        return this.recordBack;
    }

    @Nullable
    public final Function1<GraphicParams, Unit> getDrawGraphic() {
        return (Function1<GraphicParams, Unit>) this.drawGraphic;
    }

    public final void setDrawGraphic(@Nullable Function1<? super GraphicParams, Unit> drawGraphic) {
        this.drawGraphic = drawGraphic;
    }

    @Nullable
    public final Function1<GraphicRecord, Unit> getResetGraphicData() {
        return (Function1<GraphicRecord, Unit>) this.resetGraphicData;
    }

    public final void setResetGraphicData(@Nullable Function1<? super GraphicRecord, Unit> resetGraphicData) {
        this.resetGraphicData = resetGraphicData;
    }

    @NotNull
    public final MutableLiveData<GraphicRecord> getGraphicParamsResult() {
        return this.graphicParamsResult;
    }

    // Draws a copy of every graphic of the record, then hands the record on.
    public static final void onGraphicRecordChanged(ImageLayerDataProvider imageLayerDataProvider, GraphicRecord graphicRecord) {
        ArrayList<GraphicParams> copies = new ArrayList<>();
        Iterator iterator = graphicRecord.getGraphicParams().iterator();
        while (iterator.hasNext()) {
            copies.add(((GraphicParams) iterator.next()).a());
        }
        Iterator<GraphicParams> copyIterator = copies.iterator();
        while (copyIterator.hasNext()) {
            GraphicParams graphicParams = copyIterator.next();
            Function1<GraphicParams, Unit> drawGraphic = imageLayerDataProvider.getDrawGraphic();
            if (drawGraphic != null) {
                drawGraphic.invoke(graphicParams);
            }
        }
        Function1<GraphicRecord, Unit> resetGraphicData = imageLayerDataProvider.getResetGraphicData();
        if (resetGraphicData != null) {
            resetGraphicData.invoke(graphicRecord);
        }
    }

    private final boolean hasBackCtrl() {
        return this.recordBack.size() >= 2;
    }

    private final boolean hasGoCtrl() {
        return !this.recordGo.isEmpty();
    }

    private final void resetRecordButton() {
        if (hasBackCtrl()) {
            ImageView backView = this.ivRecordBack;
            if (backView != null) {
                backView.setEnabled(true);
            }
            ImageView backAlphaView = this.ivRecordBack;
            if (backAlphaView != null) {
                backAlphaView.setAlpha(1.0f);
            }
        } else {
            ImageView backView = this.ivRecordBack;
            if (backView != null) {
                backView.setEnabled(false);
            }
            ImageView backAlphaView = this.ivRecordBack;
            if (backAlphaView != null) {
                backAlphaView.setAlpha(0.3f);
            }
        }
        if (hasGoCtrl()) {
            ImageView goView = this.ivRecordGo;
            if (goView != null) {
                goView.setEnabled(true);
            }
            ImageView goAlphaView = this.ivRecordGo;
            if (goAlphaView != null) {
                goAlphaView.setAlpha(1.0f);
            }
            return;
        }
        ImageView goView = this.ivRecordGo;
        if (goView != null) {
            goView.setEnabled(false);
        }
        ImageView goAlphaView = this.ivRecordGo;
        if (goAlphaView != null) {
            goAlphaView.setAlpha(0.3f);
        }
    }

    public final void setData(float canvasMaxW, float canvasMaxH, @NotNull String templateCategoryId, @NotNull TemplateLayer templateLayer, boolean isRecord, @Nullable ScanResult scanResult, @NotNull Function2<? super Integer, ? super Integer, Unit> backViewSize) {
        this.executor.submit(() -> {
            buildGraphicRecord(canvasMaxW, canvasMaxH, templateLayer, scanResult, templateCategoryId, isRecord, this, backViewSize);
        });
    }

    public static final void buildGraphicRecord(float canvasMaxW, float canvasMaxH, TemplateLayer templateLayer, ScanResult scanResult, String templateCategoryId, boolean isRecord, ImageLayerDataProvider imageLayerDataProvider, Function2 backViewSize) {
        // Mask 16: the fifth argument takes its default value.
        ArrayList buildLayers = TemplateRenderer.buildLayersWithDefaults(TemplateRenderer.INSTANCE, canvasMaxW, canvasMaxH, templateLayer, scanResult, null, new BackViewSizeCallback(backViewSize), 16, null);
        GraphicRecord graphicRecord = new GraphicRecord((int) templateLayer.getOutputW(), (int) templateLayer.getOutputH(), templateCategoryId, templateLayer.getIdentifier(), templateLayer.isProValue(), buildLayers);
        ThreadUtils.getMainHandler().post(() -> {
            if (isRecord) {
                imageLayerDataProvider.addRecord(graphicRecord);
            }
            imageLayerDataProvider.getGraphicParamsResult().setValue(graphicRecord);
        });
    }

    // Records the state only when it differs from the last recorded one.
    public final void addRecord(@NotNull GraphicRecord graphicRecord) {
        boolean shouldAdd = true;
        if (this.recordBack.size() > 0) {
            GraphicRecord lastRecord = this.recordBack.get(this.recordBack.size() - 1);
            if (lastRecord.getOutPutWidth() == graphicRecord.getOutPutWidth() && lastRecord.getOutPutHeight() == graphicRecord.getOutPutHeight() && Intrinsics.areEqual(lastRecord.getTemplateCategoryId(), graphicRecord.getTemplateCategoryId()) && Intrinsics.areEqual(lastRecord.getTemplateId(), graphicRecord.getTemplateId()) && lastRecord.isPro() == graphicRecord.isPro()) {
                ArrayList<GraphicParams> lastGraphics = lastRecord.getGraphicParams();
                ArrayList<GraphicParams> currentGraphics = graphicRecord.getGraphicParams();
                if (lastGraphics.size() == currentGraphics.size()) {
                    int size = lastGraphics.size();
                    boolean changed = false;
                    if (size > 0) {
                        int i = 0;
                        while (true) {
                            int next = i + 1;
                            if (!lastGraphics.get(i).b0(currentGraphics.get(i))) {
                                changed = true;
                            }
                            if (next >= size) {
                                break;
                            }
                            i = next;
                        }
                    }
                    if (!changed) {
                        shouldAdd = false;
                    }
                }
            }
        }
        Logger.log(Intrinsics.stringPlus(this.TAG, "_addRecord"), Intrinsics.stringPlus("is add : ", Boolean.valueOf(shouldAdd)));
        if (shouldAdd) {
            this.recordBack.add(graphicRecord);
            this.recordGo.clear();
            resetRecordButton();
        }
    }

    public final void setRecordButton(@Nullable AppCompatImageView ivRecordGo, @Nullable AppCompatImageView ivRecordBack, @NotNull Function3<? super Integer, ? super Integer, ? super GraphicRecord, Unit> resetEditor) {
        this.ivRecordGo = ivRecordGo;
        this.ivRecordBack = ivRecordBack;
        if (ivRecordBack != null) {
            ivRecordBack.setOnClickListener(view -> onRecordBackClick(this, resetEditor, view));
        }
        if (ivRecordGo != null) {
            ivRecordGo.setOnClickListener(view -> onRecordGoClick(this, resetEditor, view));
        }
        resetRecordButton();
    }

    // Undo: moves the top record to the redo list and restores the one below it.
    public static final void onRecordBackClick(ImageLayerDataProvider imageLayerDataProvider, Function3 resetEditor, View view) {
        if (imageLayerDataProvider.getRecordBack().size() >= 2) {
            GraphicRecord undoneRecord = imageLayerDataProvider.getRecordBack().get(imageLayerDataProvider.getRecordBack().size() - 1);
            imageLayerDataProvider.getRecordBack().remove(undoneRecord);
            GraphicRecord topRecord = imageLayerDataProvider.getRecordBack().get(imageLayerDataProvider.getRecordBack().size() - 1);
            resetEditor.invoke(Integer.valueOf((int) topRecord.getGraphicParams().get(0).Y()), Integer.valueOf((int) topRecord.getGraphicParams().get(0).G()), topRecord);
            imageLayerDataProvider.recordGo.add(undoneRecord);
            imageLayerDataProvider.resetRecordButton();
        }
    }

    // Redo: restores the last undone record.
    public static final void onRecordGoClick(ImageLayerDataProvider imageLayerDataProvider, Function3 resetEditor, View view) {
        if (!imageLayerDataProvider.recordGo.isEmpty()) {
            GraphicRecord graphicRecord = imageLayerDataProvider.recordGo.get(imageLayerDataProvider.recordGo.size() - 1);
            imageLayerDataProvider.recordGo.remove(graphicRecord);
            resetEditor.invoke(Integer.valueOf((int) graphicRecord.getGraphicParams().get(0).Y()), Integer.valueOf((int) graphicRecord.getGraphicParams().get(0).G()), graphicRecord);
            imageLayerDataProvider.getRecordBack().add(graphicRecord);
            imageLayerDataProvider.resetRecordButton();
        }
    }

    public final void setGraphicTop() {
        this.graphicParamsResult.postValue(this.recordBack.get(this.recordBack.size() - 1));
    }

    @NotNull
    public final GraphicRecord getGraphicTop() {
        ArrayList<GraphicRecord> arrayList = this.recordBack;
        return arrayList.get(arrayList.size() - 1);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdownNow();
        }
        this.ivRecordGo = null;
        this.ivRecordBack = null;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}

// Reports the back view size to the callback on the main thread.
final class BackViewSizeCallback extends Lambda implements Function2 {
    final Function2<? super Integer, ? super Integer, Unit> backViewSize;

    BackViewSizeCallback(Function2<? super Integer, ? super Integer, Unit> backViewSize) {
        super(2);
        this.backViewSize = backViewSize;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke(((Number) p1).intValue(), ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int w, int h) {
        Handler handler = ThreadUtils.getMainHandler();
        Function2<? super Integer, ? super Integer, Unit> callback = this.backViewSize;
        handler.post(() -> deliverSize(callback, w, h));
    }

    public static final void deliverSize(Function2 backViewSize, int w, int h) {
        backViewSize.invoke(Integer.valueOf(w), Integer.valueOf(h));
    }
}
