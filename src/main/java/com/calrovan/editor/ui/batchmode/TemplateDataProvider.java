/*
 * Builds per-photo layer lists for a batch edit screen from a template layer, a plain color
 * background or a saved graphic record, and tells the list adapter which rows to redraw. Each of
 * the three loaders stores the category and template ids, then submits one task to a single-thread
 * executor. That task walks the adapter's BatchPhoto items, fills each item's bitmap subject and
 * BatchModeGraphicRecord, and posts a tag to fileCreatedResult. The LiveData observer, bound to
 * the lifecycle owner in the constructor, turns that tag into adapter refreshes on the main
 * thread. resetGraphic restores one item from a saved record synchronously, and onDestroy stops
 * the executor and drops the view references.
 */
package com.calrovan.editor.ui.batchmode;

import app.androidx.ClassicTemplateData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.androidx.ImageParamsConverter;
import kotlin.jvm.internal.Lambda;
import app.androidx.LayoutResult;
import app.androidx.TemplateLayer;
import app.androidx.TemplateRenderer;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovan.editor.detail.bean.GraphicRecord;
import com.calrovan.editor.ui.batchmode.adapter.BatchModeListAdapter;
import com.calrovan.editor.ui.batchmode.data.BatchModeGraphicRecord;
import com.calrovan.editor.ui.batchmode.data.BatchPhoto;
import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;

import ja.burhanrashid52.photoeditor.params.GraphicParams;
import ja.burhanrashid52.photoeditor.params.ImageParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.blankj.utilcode.util.ImageUtils;

/**
 * 模板数据加载
 */
public final class TemplateDataProvider implements DefaultLifecycleObserver {
    /**
     * Tag posted by setColorBgData; the observer compares against the same literal to redraw only
     * items whose current type is 1.
     */
    @NonNull
    public static final String CLASSIC_TAG = "classic";
    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * Category id of the template applied last. Each loader writes it on the calling thread, and
     * the color background task reads it back, using an empty string for null.
     */
    @Nullable
    public String templateCategoryId;
    /**
     * Template id of the template applied last, written and read the same way as
     * templateCategoryId.
     */
    @Nullable
    public String templateId;
    /**
     * Set in the constructor and cleared in onDestroy; apart from its accessors nothing here reads
     * it.
     */
    @Nullable
    public RecyclerView recyclerView;
    /**
     * Source of the BatchPhoto items that every task walks and target of every refresh. It is
     * cleared in onDestroy, after which the getter returns null and the null checks skip their
     * work.
     */
    @Nullable
    public BatchModeListAdapter batchModeListAdapter;
    /**
     * Runs loader tasks one at a time in submission order, so two loader tasks never update the
     * items at the same moment.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Carries refresh tags from executor tasks to the observer: an empty string, "classic" or an
     * item id.
     */
    @NonNull
    public final MutableLiveData<String> fileCreatedResult = new MutableLiveData<String>();
    /**
     * Runs on the main thread for each delivered tag. A null tag also takes the first branch,
     * because TextUtils.isEmpty treats null as empty.
     */
    @NonNull
    public final Observer<String> observer = (tag) -> {
        if (TextUtils.isEmpty(tag)) {
            // an empty tag refreshes the whole list
            RecyclerView.Adapter adapter = getBatchModeListAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Color background tag: each item whose getCurrentType() is 1 gets its own notifyItem
            // call instead of a full refresh.
            if (TextUtils.equals(tag, "classic")) {
                BaseQuickAdapter adapter = getBatchModeListAdapter();
                if (adapter != null) {
                    Iterable data = adapter.getData();
                    if (data != null) {
                        for (Object item : data) {
                            BatchPhoto bItem = (BatchPhoto) item;
                            if (bItem.getCurrentType() == 1) {
                                BatchModeListAdapter listAdapter = getBatchModeListAdapter();
                                if (listAdapter != null) {
                                    listAdapter.notifyItem(bItem.getId());
                                }
                            }
                        }
                    }
                }
            } else {
                // Any other tag is treated as an item id; only matching items are redrawn, and
                // nothing is redrawn when no id matches.
                BaseQuickAdapter adapter = getBatchModeListAdapter();
                if (adapter != null) {
                    Iterable data = adapter.getData();
                    if (data != null) {
                        for (Object item : data) {
                            BatchPhoto bItem = (BatchPhoto) item;
                            if (TextUtils.equals(bItem.getId(), tag)) {
                                BatchModeListAdapter listAdapter = getBatchModeListAdapter();
                                if (listAdapter != null) {
                                    listAdapter.notifyItem(bItem.getId());
                                }
                            }
                        }
                    }
                }
            }
        }

    };

    /**
     * This override and the other pass-through ones defer to the interface defaults, which do
     * nothing; only onDestroy adds behavior.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * Registering with the lifecycle is what lets onDestroy run. Observing with the same owner
     * means the observer gets tags only while the owner is at least started, and it is detached
     * when the owner is destroyed.
     */
    public TemplateDataProvider(@NonNull LifecycleOwner lifecycleOwner, @Nullable RecyclerView recyclerView, @Nullable BatchModeListAdapter batchModeListAdapter) {
        super();
        this.recyclerView = recyclerView;
        this.batchModeListAdapter = batchModeListAdapter;
        lifecycleOwner.getLifecycle().addObserver(this);
        this.fileCreatedResult.observe(lifecycleOwner, observer);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // shutdownNow drops queued loader tasks and interrupts the running one. Clearing the
        // adapter makes later getter calls return null, so the observer and resetGraphic skip
        // their work.
        DefaultLifecycleObserver.super.onDestroy(owner);
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
        this.batchModeListAdapter = null;
        this.recyclerView = null;
    }

    @Nullable
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final void setRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Nullable
    public final BatchModeListAdapter getBatchModeListAdapter() {
        return this.batchModeListAdapter;
    }

    public final void setBatchModeListAdapter(@Nullable BatchModeListAdapter batchModeListAdapter) {
        this.batchModeListAdapter = batchModeListAdapter;
    }

    @Nullable
    public final String getTemplateCategoryId() {
        return this.templateCategoryId;
    }

    public final void setTemplateCategoryId(@Nullable String templateCategoryId) {
        this.templateCategoryId = templateCategoryId;
    }

    @Nullable
    public final String getTemplateId() {
        return this.templateId;
    }

    public final void setTemplateId(@Nullable String templateId) {
        this.templateId = templateId;
    }

    /**
     * 设置模板数据
     */
    public final void setData(@NonNull TemplateLayer templateLayer, @NonNull String templateCategoryId, @NonNull String templateId) {
        // The ids are stored before the task is queued, so they always reflect the most recent
        // call.
        this.templateCategoryId = templateCategoryId;
        this.templateId = templateId;
        float layerWidth = templateLayer.getWidthValue();
        float layerHeight = templateLayer.getHeight();
        BatchModeListAdapter listAdapter = this.batchModeListAdapter;
        float viewWidth = listAdapter.getRealWidth();
        // Row height keeps the template layer's aspect ratio at the adapter's real width. For
        // example, a 1080 by 1920 layer shown 360 wide gives (int)(1920 / 1080 * 360) = 640. The
        // adapter must already be set, because its width is read here on the calling thread.
        int handleH = (int) (layerHeight / layerWidth * viewWidth);
        // viewWidth and handleH are captured now. The task looks the adapter up again through the
        // getter, so it sees null after onDestroy.
        this.executor.submit(() -> {
            BaseQuickAdapter adapter = getBatchModeListAdapter();
            if (adapter != null) {
                Iterable data = adapter.getData();
                if (data != null) {
                    for (Object item : data) {
                        BatchPhoto bItem = (BatchPhoto) item;
                        // Items without a scan result are skipped and keep their previous layers.
                        if (bItem.getBatchResult() != null) {
                            float height = handleH;
                            ScanResult scanResult = bItem.getBatchResult();
                            ScanResult layerScanResult;
                            ImageParams imageParams;
                            // The scan result is converted to ImageParams and back. A null from
                            // either conversion leaves the renderer with no scan result.
                            if (scanResult != null && (imageParams = ImageParamsConverter.toImageParams(scanResult)) != null) {
                                layerScanResult = ImageParamsConverter.toScanResult(imageParams);
                            } else {
                                layerScanResult = null;
                            }

                            // Builds the layer list at the row size. NoOpIntPairAction is passed
                            // as the two-int callback, so any sizes the renderer reports through
                            // it are ignored.
                            ArrayList graphicParams = TemplateRenderer.buildLayersWithDefaults(TemplateRenderer.INSTANCE, viewWidth, height, templateLayer, layerScanResult, null, NoOpIntPairAction.INSTANCE, 16, null);
                            bItem.setBitmapSubject(graphicParams);
                            ArrayList<GraphicRecord> records = new ArrayList<>();
                            // One record per item, sized by the template's output dimensions and
                            // carrying its pro flag. It is wrapped in a BatchModeGraphicRecord
                            // keyed by the item id, which resetGraphic matches against later.
                            records.add(new GraphicRecord((int) templateLayer.getOutputW(), (int) templateLayer.getOutputH(), templateCategoryId, templateId, templateLayer.isProValue(), graphicParams));
                            bItem.setGraphicRecord(new BatchModeGraphicRecord(bItem.getId(), records));
                            // postValue is needed because this runs on the executor thread.
                            // LiveData keeps only the latest pending value, so an empty tag is
                            // posted, which refreshes the whole list.
                            this.fileCreatedResult.postValue("");
                        }
                    }
                }
            }

        });
    }

    /**
     * 设置纯色背景
     */
    public final void setColorBgData(@NonNull ClassicTemplateData classicTemplateData) {
        this.templateCategoryId = classicTemplateData.getCategoryId();
        this.templateId = classicTemplateData.getTemplateId();
        // The pro flag is read now; inside the task, classicTemplateData is needed only for its
        // background color.
        boolean isPro = classicTemplateData.isPro();
        this.executor.submit(() -> {
            BaseQuickAdapter adapter = getBatchModeListAdapter();
            if (adapter != null) {
                Iterable data = adapter.getData();
                if (data != null) {
                    for (Object item : data) {
                        BatchPhoto bItem = (BatchPhoto) item;
                        if (bItem.getBatchResult() != null) {
                            // Both sizes come from decoding the image file; entry 0 is the width
                            // and entry 1 the height.
                            int[] sourceImageSize = ImageUtils.getSize(bItem.getBatchResult().getSource());
                            ImageUtils.getSize(bItem.getBatchResult().getTransparentResult().getPath());
                            float originW = sourceImageSize[0];
                            float originH = sourceImageSize[1];
                            BatchModeListAdapter listAdapter = getBatchModeListAdapter();
                            float w = listAdapter.getRealWidth();
                            // h scales the source height to the row width. For example, a 1000 by
                            // 2000 source at w = 360 gives h = 720.
                            float h = originH / originW * w;
                            int iHandleBgWidth;
                            int iHandleBgHeight;
                            // Because h is derived from w, both ratios equal originW / w (2.78 in
                            // the example), so the else branch normally runs and gives 360 by 720.
                            // Either branch yields a box of about w by h with the source's aspect
                            // ratio.
                            if (originW / w > originH / h) {
                                iHandleBgWidth = (int) w;
                                iHandleBgHeight = (int) (w / (originW / originH));
                            } else {
                                iHandleBgWidth = (int) (originW / originH * h);
                                iHandleBgHeight = (int) h;
                            }

                            // The subject rect is mapped from source pixels into that box. Both
                            // axes use the same factor, 360 / 1000 = 720 / 2000 = 0.36, so the
                            // offsets that use the height factor still line up; a rect left of 100
                            // lands at x = 36.
                            float iHandleSubjectWidthCopy = bItem.getBatchResult().getTransparentResult().getRect().width() * iHandleBgWidth / originW;
                            float iHandleSubjectHeightCopy = bItem.getBatchResult().getTransparentResult().getRect().height() * iHandleBgHeight / originH;
                            float iHandleSubjectX = bItem.getBatchResult().getTransparentResult().getRect().left * iHandleBgHeight / originH;
                            float iHandleSubjectY = bItem.getBatchResult().getTransparentResult().getRect().top * iHandleBgHeight / originH;
                            ArrayList<GraphicParams> graphicParams = new ArrayList<>();
                            float bgWidth = iHandleBgWidth;
                            float bgHeight = iHandleBgHeight;
                            // The bottom layer spans the whole box at origin 0,0 and is handed the
                            // template's background color through h0.
                            GraphicParams canvasLayer = new GraphicParams(bgWidth, bgHeight, bgWidth, bgHeight, -1, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, null, null, null, null, null, null, null, null, null, 0, false, null, false, 33554400, null);
                            canvasLayer.h0(classicTemplateData.getBackgroundColor());
                            canvasLayer.o0(0.0F);
                            canvasLayer.p0(0.0F);
                            graphicParams.add(canvasLayer);
                            // The second layer is sized to the scaled subject rect, given the
                            // item's ImageParams through l0, and given the scaled rect offsets
                            // through o0 and p0.
                            GraphicParams graphicLayer = new GraphicParams(bgWidth, bgHeight, iHandleSubjectWidthCopy, iHandleSubjectHeightCopy, 1, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, null, null, null, null, null, null, null, null, null, 0, false, null, false, 33554400, null);
                            ScanResult scanResult = bItem.getBatchResult();
                            graphicLayer.l0(scanResult == null ? null : ImageParamsConverter.toImageParams(scanResult));
                            graphicLayer.o0(iHandleSubjectX);
                            graphicLayer.p0(iHandleSubjectY);
                            graphicParams.add(graphicLayer);
                            bItem.setBitmapSubject(graphicParams);
                            ArrayList<GraphicRecord> list = new ArrayList<>();
                            // The ids are read back through the getters when the task runs, with
                            // empty strings used for null. The record size is the source image
                            // size, not the box size.
                            String categoryId = getTemplateCategoryId();
                            if (categoryId == null) {
                                categoryId = "";
                            }

                            String currentTemplateId = getTemplateId();
                            if (currentTemplateId == null) {
                                currentTemplateId = "";
                            }

                            list.add(new GraphicRecord((int) originW, (int) originH, categoryId, currentTemplateId, isPro, graphicParams));
                            bItem.setGraphicRecord(new BatchModeGraphicRecord(bItem.getId(), list));
                        }
                    }
                }
            }

            // Posted once after all items are done, so the observer redraws only the items whose
            // current type is 1 rather than the whole list.
            this.fileCreatedResult.postValue("classic");
        });
    }

    /**
     * 设置数据记录的图形数据
     */
    public final void setData(@NonNull BatchModeGraphicRecord batchModeGraphicRecord) {
        // The last entry of the record's back list supplies the category and template ids, so that
        // list must not be empty.
        GraphicRecord gr = (GraphicRecord) batchModeGraphicRecord.getRecordBack().get(batchModeGraphicRecord.getRecordBack().size() - 1);
        this.templateCategoryId = gr.getTemplateCategoryId();
        this.templateId = gr.getTemplateId();
        gr.getOutPutWidth();
        gr.getOutPutHeight();
        BatchModeListAdapter listAdapter = this.batchModeListAdapter;
        listAdapter.getRealWidth();
        // The task applies the same saved record to every item that has a scan result, refitting
        // the record's image layers to that item's own photo.
        this.executor.submit(() -> {
            BaseQuickAdapter adapter = getBatchModeListAdapter();
            if (adapter != null) {
                Iterable data = adapter.getData();
                if (data != null) {
                    for (Object item : data) {
                        BatchPhoto bItem = (BatchPhoto) item;
                        if (bItem.getBatchResult() != null) {
                            // Fetched again for each item. Whatever this call returns is what the
                            // item ends up holding, with its id set to the item's own.
                            BatchModeGraphicRecord batchRecord = batchModeGraphicRecord.getGraphicRecordValue();
                            for (GraphicRecord arr : batchRecord.getRecordBack()) {
                                boolean hasBg = false;
                                GraphicParams c = null;
                                // First pass over a toList snapshot: hasBg becomes true if any
                                // layer's L() is 1, and c keeps the first layer whose L() is 3.
                                for (Iterator copyIterator = CollectionsKt.toList(arr.getGraphicParams()).iterator(); copyIterator.hasNext();) {
                                    GraphicParams g = (GraphicParams) copyIterator.next();
                                    if (g.L() == 1) {
                                        hasBg = true;
                                    }

                                    if (c == null && g.L() == 3) {
                                        c = g;
                                    }
                                }

                                Iterator<GraphicParams> iterator = arr.getGraphicParams().iterator();
                                float x = 0.0F;
                                float y = 0.0F;

                                // x and y are overwritten for every layer. After the loop they
                                // hold the last layer's Y() and G(), which is where a newly added
                                // subject layer is placed.
                                while (iterator.hasNext()) {
                                    GraphicParams g = iterator.next();
                                    x = g.Y();
                                    y = g.G();
                                    // When hasBg is set, the targets are every layer whose L() is
                                    // 1; otherwise the only target is layer c. If neither applies,
                                    // no layer is refitted here.
                                    if (hasBg && g.L() == 1 || !hasBg && Objects.equals(g, c)) {
                                        ScanResult scanResult = bItem.getBatchResult();
                                        String path;
                                        // When c0() is true the source path is chosen, otherwise
                                        // the transparent result path. A missing scan result or
                                        // transparent result leaves the path null.
                                        if (g.c0()) {
                                            if (scanResult != null) {
                                                path = scanResult.getSource();
                                            } else {
                                                path = null;
                                            }
                                        } else if (scanResult != null) {
                                            TransparentResult transparentResult = scanResult.getTransparentResult();
                                            if (transparentResult != null) {
                                                path = transparentResult.getPath();
                                            } else {
                                                path = null;
                                            }
                                        } else {
                                            path = null;
                                        }

                                        Bitmap bitmap = ImageUtils.getBitmap(path);
                                        // A layer whose image cannot be loaded keeps its old image
                                        // params, size and position.
                                        if (bitmap != null) {
                                            ImageParams imageParams;
                                            if (g.c0()) {
                                                if (scanResult != null) {
                                                    imageParams = ImageParamsConverter.toImageParams(scanResult);
                                                    if (imageParams != null) {
                                                        // the original image uses its full source size
                                                        imageParams.l(imageParams.i());
                                                        int[] sourceImageSize = ImageUtils.getSize(imageParams.i());
                                                        imageParams.j().set(0, 0, sourceImageSize[0], sourceImageSize[1]);
                                                    }
                                                } else {
                                                    imageParams = null;
                                                }
                                            } else if (scanResult != null) {
                                                imageParams = ImageParamsConverter.toImageParams(scanResult);
                                            } else {
                                                imageParams = null;
                                            }

                                            g.l0(imageParams);
                                            int imgW = bitmap.getWidth();
                                            int imgH = bitmap.getHeight();
                                            float frameW = g.X();
                                            float frameH = g.F();
                                            float bgW = g.M();
                                            float bgH = g.N();
                                            // The bitmap is decoded only for its pixel size.
                                            // fitRect places it inside the layer's frame, taken
                                            // from X() and F(), within the M() by N() area. The
                                            // result overwrites the layer's width, height, x and y
                                            // before the bitmap is recycled.
                                            LayoutResult layoutResult = TemplateRenderer.INSTANCE.fitRect(imgW, imgH, frameW, frameH, bgW, bgH);
                                            g.A0(layoutResult.getWidth());
                                            g.j0(layoutResult.getHeight());
                                            g.o0(layoutResult.getX());
                                            g.p0(layoutResult.getY());
                                            bitmap.recycle();
                                        }
                                    }
                                }

                                // no background and no placeholder layer: add the subject as a new layer
                                ScanResult scanResult = bItem.getBatchResult();
                                // This runs after the iteration above has finished, so adding to
                                // the live layer list cannot disturb that iterator.
                                if (!hasBg && c == null && scanResult != null) {
                                    Bitmap bitmap = ImageUtils.getBitmap(scanResult.getTransparentResult().getPath());
                                    GraphicParams subjectLayer = TemplateRenderer.INSTANCE.createImageLayer(x, y, ImageParamsConverter.toImageParams(scanResult), false, false, 1, bitmap);
                                    if (subjectLayer != null) {
                                        // The list size before the add equals the new layer's
                                        // index, and that value is what m0 receives.
                                        subjectLayer.m0(arr.getGraphicParams().size());
                                        arr.getGraphicParams().add(subjectLayer);
                                    }
                                }
                            }

                            // The item's displayed layers come from the last record in the back
                            // list, and the record is re-keyed to the item id before it is
                            // attached.
                            GraphicRecord lastRecord = (GraphicRecord) batchRecord.getRecordBack().get(batchRecord.getRecordBack().size() - 1);
                            bItem.setBitmapSubject(lastRecord.getGraphicParams());
                            batchRecord.setId(bItem.getId());
                            bItem.setGraphicRecord(batchRecord);
                            this.fileCreatedResult.postValue("");
                        }
                    }
                }
            }

        });
    }

    /**
     * 恢复图形数据
     */
    public final void resetGraphic(@Nullable BatchModeGraphicRecord backBatchModeGraphicRecord) {
        // Runs on the calling thread rather than the executor, and redraws the matched row
        // directly instead of going through fileCreatedResult. A null record does nothing.
        if (backBatchModeGraphicRecord == null) {
            return;
        }
        BaseQuickAdapter adapter = this.batchModeListAdapter;
        if (adapter != null) {
            Iterable data = adapter.getData();
            if (data != null) {
                for (Object item : data) {
                    BatchPhoto bItem = (BatchPhoto) item;
                    if (TextUtils.equals(bItem.getId(), backBatchModeGraphicRecord.getId())) {
                        // Each item whose id matches gets the last saved layer list, so the back
                        // list must not be empty.
                        GraphicRecord lastRecord = (GraphicRecord) backBatchModeGraphicRecord.getRecordBack().get(backBatchModeGraphicRecord.getRecordBack().size() - 1);
                        bItem.setBitmapSubject(lastRecord.getGraphicParams());
                        BatchModeGraphicRecord graphicRecord = bItem.getGraphicRecord();
                        // Only the back list of the item's existing record is swapped. An item
                        // with no record still gets no record, though its displayed layers still
                        // change.
                        if (graphicRecord != null) {
                            graphicRecord.setRecordBack(backBatchModeGraphicRecord.getRecordBack());
                        }

                        BatchModeListAdapter listAdapter = this.getBatchModeListAdapter();
                        if (listAdapter != null) {
                            listAdapter.notifyItem(bItem.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty holder with no fields or methods beyond its constructor.
     */
    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Two-argument callback handed to TemplateRenderer.buildLayersWithDefaults that discards its
     * arguments. The single INSTANCE is shared by every call.
     */
    public static final class NoOpIntPairAction extends Lambda implements Function2 {
        public static final NoOpIntPairAction INSTANCE = new NoOpIntPairAction();

        public NoOpIntPairAction() {
            super(2);
        }

        /**
         * Generic Function2 entry point: it unboxes both arguments as numbers, calls the int
         * overload, and returns Unit because a Function2 must return an object.
         */
        @Override
        public Object invoke(Object width, Object height) {
            this.invoke(((Number) width).intValue(), ((Number) height).intValue());
            return Unit.INSTANCE;
        }

        /**
         * The body is empty, so the sizes passed in have no effect.
         */
        public final void invoke(int width, int height) {
        }
    }
}
