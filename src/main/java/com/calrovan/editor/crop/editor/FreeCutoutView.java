/*
 * Provides a zoomable Android view in which the user paints or erases a mask over a photo and
 * previews the cutout that results. In draw or erase mode, touch input becomes paths that are
 * stored as EditStep objects on an undo stack. Each onDraw replays the steps from baseLayerIndex
 * into maskBitmap, then combines that mask with sourceBitmap into resultBitmap, which both the
 * screen and the magnifier read. imageMatrix holds the pinch or double-tap zoom and pan, and
 * stroke paths are kept in unzoomed layout coordinates through its inverse. Result mode passes a
 * copy of the cutout to EdgeProcessor and saves each processed frame as a cached snapshot step.
 * layoutImage runs from both setSourceBitmap and onSizeChanged, and it does nothing until a bitmap
 * and a non-zero size are both present.
 */
package com.calrovan.editor.crop.editor;

import app.androidx.DimensionUtils;
import app.androidx.EditStep;
import app.androidx.EdgeProcessor;
import org.jetbrains.annotations.NotNull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.calrovan.editor.R;
import com.calrovan.editor.application.AppApplication;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import java.util.UUID;

/**
 * Free-form cutout editor view.
 *
 * <p>Supports drawing and erasing the mask with a brush, zoom/pan,
 * brush blur and brush-size control, and undo/redo.</p>
 */
public class FreeCutoutView extends View implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    public static final String TAG = "CutoutView";

    /**
     * Zoom limits for imageMatrix, expressed as its x scale factor; 1.0 is the fitted layout and
     * 2.0 is twice that size.
     */
    public static final float MAX_SCALE = 2.0f;
    public static final float MIN_SCALE = 1.0f;
    public static final float MAGNIFIER_DP = 136.0f;
    /**
     * Alpha out of 255 (about 30%) used for the mask tint over the photo; onDraw multiplies it by
     * pulseAlpha, so the tint fades to nothing at the low points of the pulse.
     */
    public static final int OVERLAY_ALPHA = 77;
    public static final long PULSE_DURATION_MS = 3000L;
    /**
     * Shared by touchState and activePointerId to mean no finger is down; touchState also uses
     * STATE_IDLE once a stroke is drawing and STATE_ACTIVE once a tap or scale gesture has taken
     * over.
     */
    public static final int NO_POINTER = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolMode {
        int TOOL_NONE = 0;
        int TOOL_DRAW = 1;
        int TOOL_ERASE = 2;
        /**
         * Draw and erase are the only modes that accept touch strokes; result mode shows the
         * processed cutout and disables painting.
         */
        int TOOL_RESULT = 3;
    }

    /**
     * Chooses how onDraw previews the brush at the centre of the view: an outline after a size
     * change, or a blurred fill after a blur change.
     */
    @BrushKind
    public int brushKind = BrushKind.KIND_NONE;

    public @interface BrushKind {
        int KIND_NONE = 0;   // reset when the tool changes
        int KIND_SIZE = 1;   // brush-size slider was last used
        int KIND_BLUR = 2;   // brush-blur slider was last used
    }

    // ─── drawing state ────────────────────────────────────────────────────────
    public int touchState = NO_POINTER;
    /**
     * Colour resources are read when the view is constructed; pathColor tints every painted mask
     * pixel in renderEditLayer.
     */
    public int pathColor = getResources().getColor(R.color.cutout_path);
    public int alphaPathColor = getResources().getColor(R.color.cutout_alpha_path);
    public int erasePathColor = getResources().getColor(R.color.cutout_erase_alpha_path);
    /**
     * sourceBitmap is replaced by its fitted, scaled copy in layoutImage, so after layout its
     * pixel size equals imageWidth by imageHeight.
     */
    public Bitmap sourceBitmap;
    public Bitmap overlayBitmap;
    /**
     * maskBitmap and resultBitmap are view-sized, so imageBounds, and not the origin, locates the
     * picture inside them.
     */
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;
    public Bitmap magnifierBitmap;
    public Canvas maskCanvas;
    public Canvas resultCanvas;
    /**
     * The point arrays hold view coordinates of the active pointer; lastPoint follows the finger
     * and places the magnifier.
     */
    public float[] lastPoint;
    public float[] downPoint;
    public float[] movePoint;
    public float[] upPoint;
    public final RectF tempRect = new RectF();
    public Paint bitmapPaint;
    public Paint overlayPaint;
    public Paint strokePaint;
    /**
     * Zoom focus in unzoomed coordinates, recorded before each scale step; constrainTranslation
     * compares it with the edge strips.
     */
    public final PointF focusPoint = new PointF();
    public Paint scratchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint checkerPaint;
    public Paint framePaint;
    public Paint outlinePaint;
    public Path maskPath = new Path();
    public Path displayPath = new Path();
    public BlurMaskFilter blurFilter;

    public List<PorterDuff.Mode> blendModes = new ArrayList<PorterDuff.Mode>() {
        {
            add(PorterDuff.Mode.CLEAR);
            add(PorterDuff.Mode.SRC);
            add(PorterDuff.Mode.DST);
            add(PorterDuff.Mode.SRC_OVER);
            add(PorterDuff.Mode.DST_OVER);
            add(PorterDuff.Mode.SRC_IN);
            add(PorterDuff.Mode.DST_IN);
            add(PorterDuff.Mode.SRC_OUT);
            add(PorterDuff.Mode.DST_OUT);
            add(PorterDuff.Mode.SRC_ATOP);
            add(PorterDuff.Mode.DST_ATOP);
            add(PorterDuff.Mode.XOR);
        }
    };

    // cached bitmaps from disk / cache dir
    public final LruCache<String, Bitmap> bitmapCache;
    public final int cacheSize;
    public final int maxMemoryKb;
    public final File cacheFile = new File(AppApplication.getInstance().getCacheDir(), "edge_tmp");

    /**
     * Index in undoStack where mask replay starts, so that steps below a full snapshot are not
     * drawn again.
     */
    public int baseLayerIndex = 0;

    public final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final PorterDuffXfermode srcOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    public final PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public final PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /**
     * pulsePath, pulsePaint and pulseBounds draw the brush preview circle and the cursor ring
     * around the finger.
     */
    public final Path pulsePath;
    public final Paint pulsePaint;
    public final RectF pulseBounds;

    public final Matrix loupeMatrix = new Matrix();
    /**
     * Hides the magnifier and brush preview; showLoupeTemporarily and setToolMode post it 1.5
     * seconds after showing them, and onTouch runs it at once.
     */
    public final Runnable hideLoupeRunnable = () -> {
        if (this.loupeVisible) {
            this.loupeVisible = false;
            postInvalidate();
        }
    };

    public boolean wasTouched = false;

    // ─── view state ───────────────────────────────────────────────────────────
    public int toolMode = ToolMode.TOOL_DRAW;

    public int viewWidth;
    public int viewHeight;
    public int imageLeft;
    public int imageTop;
    public int imageWidth;
    public int imageHeight;

    /**
     * imageMatrix is the user's zoom and pan applied to the whole canvas; scaleMatrix holds the
     * scale that fitted the source to the view, which exportCutout inverts to restore full
     * resolution.
     */
    public final Matrix imageMatrix = new Matrix();
    public final Matrix scaleMatrix = new Matrix();
    public final Matrix maskInverseMatrix = new Matrix();
    public final Matrix inverseViewMatrix = new Matrix();

    public final RectF imageBounds = new RectF();
    /**
     * Strips 25 dp wide along each inner edge of imageBounds, set in layoutImage; a zoom focused
     * inside one pins that edge of the picture to the view.
     */
    public final RectF leftEdgeRect = new RectF();
    public final RectF rightEdgeRect = new RectF();
    public final RectF topEdgeRect = new RectF();
    public final RectF bottomEdgeRect = new RectF();

    public final float initialScale = 1f;

    // ─── stacks ───────────────────────────────────────────────────────────────
    public final Stack<EditStep> undoStack = new Stack<>();
    public final List<EditStep> redoStack = new LinkedList<>();

    // ─── touch state ──────────────────────────────────────────────────────────
    public boolean hasMoved;
    public boolean loupeVisible = false;
    public boolean isDrawing;
    public float pulseAlpha = 1.0f;
    /**
     * Id of the single finger that draws; other pointers are ignored for stroke input until it
     * lifts.
     */
    public int activePointerId = NO_POINTER;
    public int defaultBrushWidth = 5;
    public int brushSize = 35;
    /**
     * Scaled touch slop in pixels; movement must exceed half of it before a stroke is committed.
     */
    public int touchSlop;

    public ScaleGestureDetector scaleDetector = null;
    public GestureDetector gestureDetector;
    @Nullable
    public CutoutStateListener stateListener;
    public ValueAnimator pulseAnimator;
    public TouchUpListener touchUpListener;
    public EdgeProcessor processor;

    /**
     * Higher progress gives less blur: the brush blur radius scales with (100 - blurProgress).
     */
    @IntRange(from = 0L, to = 100L)
    public int blurProgress = 0;
    public int strength = 0;

    public Bitmap backupBitmap;
    public boolean hasNotifiedReady = false;
    public boolean isHidden;
    public boolean zoomAnimating = false;
    public boolean magnifierEnabled = true;
    public int magnifierSize;
    public final RectF viewBounds = new RectF();

    public FreeCutoutView(Context context) {
        super(context);
        initPaints(context);
    }

    public FreeCutoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public FreeCutoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    {
        // Instance initializer; it runs before any constructor body, so the final fields and
        // tempPoint exist before initPaints uses them.
        pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pulseBounds = new RectF();
        // The cache budget is a quarter of the maximum heap in kilobytes; for example, a 256 MB
        // heap gives 262144 KB and a 65536 KB cache.
        maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1_024);
        cacheSize = maxMemoryKb / 4;
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            @Nullable
            public Bitmap create(@NotNull @NonNull String key) {
                // On a cache miss, the key, which is a file path written by saveToCache, is
                // decoded again from disk.
                return ImageUtils.getBitmap(key);
            }

            @Override
            public void entryRemoved(boolean evicted, @NonNull String key, @NonNull Bitmap oldValue, @Nullable Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // Recycles bitmaps when they are evicted or replaced, and also when release trims
                // the cache to zero, so a bitmap must not be drawn after it leaves the cache.
                recycleBitmap(oldValue);
            }

            @Override
            public int sizeOf(@NotNull @NonNull String key, @NotNull @NonNull Bitmap value) {
                // Size in KB; for example, a 1080x1920 ARGB_8888 bitmap has 4320 row bytes times
                // 1920 rows divided by 1024, which is 8100 KB.
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
        pulsePath = new Path();
        // Shared scratch point: mapToImageCoords writes into it and returns it, so callers read
        // the result before the next mapping.
        tempPoint = new float[2];
    }

    private boolean isTouchToolActive() {
        return toolMode == ToolMode.TOOL_DRAW || toolMode == ToolMode.TOOL_ERASE;
    }

    /**
     * Posts to the UI thread so that listeners see both stacks after the current change; the live
     * stack objects are passed, not copies.
     */
    private void notifyStateChanged() {
        if (stateListener == null) {
            return;
        }
        post(() -> {
            stateListener.onUndoAvailabilityChanged(!undoStack.empty());
            stateListener.onRedoAvailabilityChanged(!redoStack.isEmpty());
            stateListener.update(undoStack, redoStack);
        });
    }

    /**
     * Starts two paths at the down point: maskPath in unzoomed layout coordinates, which becomes
     * the saved step, and displayPath in screen coordinates.
     */
    private void beginStroke(@NonNull MotionEvent event) {
        isDrawing = true;
        float[] pts = mapToImageCoords(downPoint);
        final float x = pts[0];
        final float y = pts[1];

        maskPath = new Path();
        maskPath.moveTo(x, y);
        displayPath = new Path();
        displayPath.moveTo(downPoint[0], downPoint[1]);
    }

    private void continueStroke(@NonNull MotionEvent event) {
        float[] pts = mapToImageCoords(movePoint);
        float x = pts[0];
        float y = pts[1];
        // mapToImageCoords removes the current zoom and pan, so the saved path lines up with the
        // mask whatever the zoom level.
        maskPath.lineTo(x, y);
        displayPath.lineTo(event.getX(), event.getY());
    }

    private void endStroke(@NonNull MotionEvent event) {
        isDrawing = false;
        // touchState is STATE_IDLE only after a move passed the slop without a tap or scale
        // gesture, so taps and pinches leave no edit step.
        if (touchState == STATE_IDLE) {
            float[] pts = mapToImageCoords(upPoint);
            float x = pts[0];
            float y = pts[1];
            maskPath.lineTo(x, y);
            displayPath.lineTo(event.getX(), event.getY());

            // The step keeps the brush width, the draw or erase choice and the blur filter current
            // at finger-up, so later brush changes do not alter it.
            EditStep step = EditStep.FACTORY.createPathStep(
                    maskPath, imageMatrix, brushSize, toolMode == ToolMode.TOOL_DRAW, blurFilter);

            undoStack.push(step);
            // Any new edit discards the redo history.
            redoStack.clear();
        }
        notifyStateChanged();
    }

    private void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    /**
     * Builds the result-mode preview: the saved mask, then the photo kept only where the mask is
     * painted (SRC_IN), then the processed bitmap kept only where it overlaps (DST_IN) across the
     * whole view.
     */
    private void renderCutoutPreview(Bitmap processed) {
        if (resultCanvas != null) {
            resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            resultCanvas.save();
            resultCanvas.clipRect(imageBounds);
            resultCanvas.drawBitmap(backupBitmap, 0f, 0f, bitmapPaint);
            bitmapPaint.setXfermode(maskXfermode);
            resultCanvas.drawBitmap(sourceBitmap, null, imageBounds, bitmapPaint);
            bitmapPaint.setXfermode(null);
            bitmapPaint.setXfermode(dstInXfermode);
            resultCanvas.drawBitmap(processed, null, viewBounds, bitmapPaint);
            bitmapPaint.setXfermode(null);
            resultCanvas.restore();
        }
    }

    /**
     * Example: for the steps [path, bitmap, path, path], replay starts at index 1 and draws three
     * steps.
     */
    private void updateBaseLayerIndex() {
        // Replay starts at the newest step holding a full bitmap or a cached snapshot, because
        // that step already includes everything below it. If no such step exists, replay starts
        // at index 0.
        for (int i = undoStack.size() - 1; i >= 0; i--) {
            EditStep step = undoStack.get(i);
            if (step.getBitmap() != null || step.getCachePath() != null) {
                baseLayerIndex = i;
                return;
            }
        }
        baseLayerIndex = 0;
    }

    /**
     * With isResult false, resultBitmap becomes the checkerboard, the photo and the mask at
     * OVERLAY_ALPHA, which the magnifier shows; with isResult true, it becomes the photo cut to
     * the mask over a transparent background.
     */
    private void renderMask(boolean isResult) {
        if (resultCanvas != null) {
            if (!isResult) {
                resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                resultCanvas.save();
                resultCanvas.drawRect(imageBounds, checkerPaint);
                resultCanvas.drawBitmap(sourceBitmap, null, imageBounds, bitmapPaint);
                overlayPaint.setAlpha(OVERLAY_ALPHA);
                resultCanvas.drawBitmap(maskBitmap, 0f, 0f, overlayPaint);
                overlayPaint.setAlpha(255);
                resultCanvas.restore();
            } else {
                resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                resultCanvas.save();
                resultCanvas.clipRect(imageBounds);
                resultCanvas.drawBitmap(maskBitmap, 0f, 0f, bitmapPaint);
                bitmapPaint.setXfermode(maskXfermode);
                resultCanvas.drawBitmap(sourceBitmap, null, imageBounds, bitmapPaint);
                bitmapPaint.setXfermode(null);
                resultCanvas.restore();
            }
        }
    }

    /**
     * Rebuilds maskBitmap from scratch on every call: it replays steps from baseLayerIndex in
     * order, draws the live stroke, then recolours every painted pixel to pathColor.
     */
    private void renderEditLayer() {
        if (maskCanvas != null) {
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            maskCanvas.save();
            maskCanvas.clipRect(imageBounds);
            strokePaint.setColor(pathColor);

            for (int i = baseLayerIndex; i < undoStack.size(); i++) {
                EditStep step = undoStack.get(i);
                if (step.getStrokePath() != null) {
                    // Draw steps add paint with SRC_OVER, and erase steps use CLEAR to make the
                    // mask transparent along the stroke.
                    if (step.isDraw()) {
                        strokePaint.setXfermode(srcOverXfermode);
                    } else {
                        strokePaint.setXfermode(clearXfermode);
                    }
                    strokePaint.setMaskFilter(step.getBlurFilter());
                    strokePaint.setStrokeWidth(step.getStrokeWidth());
                    maskCanvas.save();
                    maskCanvas.drawPath(step.getPath(), strokePaint);
                    maskCanvas.restore();
                    strokePaint.setMaskFilter(null);
                } else if (step.getBitmap() != null) {
                    maskCanvas.save();
                    strokePaint.setXfermode(srcOverXfermode);
                    // Bitmap steps are stretched into imageBounds, while cached snapshots are
                    // view-sized and fill viewBounds.
                    maskCanvas.drawBitmap(step.getBitmap(), null, imageBounds, strokePaint);
                    maskCanvas.restore();
                } else if (step.getCachePath() != null) {
                    maskCanvas.save();
                    strokePaint.setXfermode(srcOverXfermode);
                    Bitmap cached = loadCachedBitmap(step.getCachePath());
                    maskCanvas.drawBitmap(cached, null, viewBounds, strokePaint);
                    maskCanvas.restore();
                }
            }

            // The stroke in progress is drawn with the current brush settings so that the user
            // sees it before it is committed.
            if (isDrawing) {
                strokePaint.setStrokeWidth(brushSize);
                if (toolMode == ToolMode.TOOL_ERASE) {
                    strokePaint.setXfermode(clearXfermode);
                } else {
                    strokePaint.setXfermode(srcOverXfermode);
                }
                strokePaint.setMaskFilter(blurFilter);
                maskCanvas.drawPath(maskPath, strokePaint);
                strokePaint.setMaskFilter(null);
            }

            maskCanvas.restore();
            // SRC_IN over the whole image area keeps the mask's alpha but replaces its colour, so
            // blurred edges keep their softness.
            overlayPaint.setXfermode(maskXfermode);
            overlayPaint.setColor(pathColor);
            maskCanvas.drawRect(imageBounds, overlayPaint);
            overlayPaint.setXfermode(null);
        }
    }

    private void updateImageBounds() {
        imageBounds.left = imageLeft;
        imageBounds.top = imageTop;
        imageBounds.right = imageLeft + imageWidth;
        imageBounds.bottom = imageTop + imageHeight;
    }

    /**
     * Writes the snapshot as a PNG under a random name in the edge_tmp cache folder, and keeps the
     * bitmap in memory under that same path, so a later lookup skips decoding.
     */
    private String saveToCache(Bitmap ref) {
        File outputFile = new File(cacheFile, UUID.randomUUID() + ".png");
        ImageUtils.save(ref, outputFile, Bitmap.CompressFormat.PNG, 50);
        bitmapCache.put(outputFile.getAbsolutePath(), ref);
        return outputFile.getAbsolutePath();
    }

    /**
     * Keeps the zoomed picture over the view: if it is wider or taller than the view, a gap at an
     * edge, or a focus inside or past an edge strip, snaps that edge to the view border, with the
     * right or bottom check winning; if it is smaller, it is centred on that axis.
     */
    private void constrainTranslation() {
        RectF bounds = getMappedImageBounds();
        int viewW = getWidth();
        int viewH = getHeight();
        float dx = 0f;
        float dy = 0f;

        if (bounds.width() >= viewW) {
            dx = (bounds.left > 0f || isFocusInRect(leftEdgeRect) || focusPoint.x < leftEdgeRect.left)
                    ? -bounds.left : 0f;
            if (bounds.right < viewW || isFocusInRect(rightEdgeRect) || focusPoint.x > rightEdgeRect.right) {
                dx = viewW - bounds.right;
            }
        }

        if (bounds.height() >= viewH) {
            if (bounds.top > 0f || isFocusInRect(topEdgeRect) || focusPoint.y < topEdgeRect.top) {
                dy = -bounds.top;
            }
            if (bounds.bottom < viewH || isFocusInRect(bottomEdgeRect) || focusPoint.y > bottomEdgeRect.bottom) {
                dy = viewH - bounds.bottom;
            }
        }

        // Centring example: a view 1000 wide with bounds from 150 to 950 (width 800) gives dx =
        // 500 - 950 + 400 = -50, which moves the bounds to 100 to 900.
        if (bounds.width() < viewW) dx = (viewW * 0.5f - bounds.right) + bounds.width() * 0.5f;
        if (bounds.height() < viewH) dy = (viewH * 0.5f - bounds.bottom) + bounds.height() * 0.5f;
        imageMatrix.postTranslate(dx, dy);
    }

    private void cancelHideLoupe() {
        ThreadUtils.getMainHandler().removeCallbacks(hideLoupeRunnable);
    }

    /**
     * Fits the source inside the view, keeping its aspect ratio, and centres it on the shorter
     * axis; for example, a 2160x2160 bitmap in a 1080x1920 view uses factor 0.5, with left 0 and
     * top (1920 - 1080) / 2 = 420.
     */
    private void layoutImage() {
        if (sourceBitmap == null || viewHeight == 0 || viewWidth == 0) return;

        int srcW = sourceBitmap.getWidth();
        int srcH = sourceBitmap.getHeight();
        float scaleX = (float) viewWidth / srcW;
        float scaleY = (float) viewHeight / srcH;
        float scaleFactor = Math.min(scaleX, scaleY);

        if (scaleX <= scaleY) {
            imageLeft = 0;
            imageTop = (int) ((viewHeight - srcH * scaleFactor) / 2f);
        } else {
            imageLeft = (int) ((viewWidth - srcW * scaleFactor) / 2f);
            imageTop = 0;
        }

        Matrix fitMatrix = new Matrix();
        fitMatrix.setScale(scaleFactor, scaleFactor);
        // The original is recycled once a distinct scaled copy exists, so callers must not keep
        // using the bitmap they passed to setSourceBitmap.
        Bitmap scaled = Bitmap.createBitmap(sourceBitmap, 0, 0, srcW, srcH, fitMatrix, true);
        // postScale multiplies into any scale already recorded, and setSourceBitmap resets the
        // matrix first.
        scaleMatrix.postScale(scaleFactor, scaleFactor);
        if (scaled != sourceBitmap) {
            sourceBitmap.recycle();
            sourceBitmap = scaled;
        }

        imageWidth = sourceBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();

        imageBounds.left = imageLeft;
        imageBounds.right = imageLeft + imageWidth;
        imageBounds.top = imageTop;
        imageBounds.bottom = imageTop + imageHeight;

        leftEdgeRect.set(imageBounds);
        leftEdgeRect.right = leftEdgeRect.left + DimensionUtils.dpToPx(getContext(), 25f);
        rightEdgeRect.set(imageBounds);
        rightEdgeRect.left = rightEdgeRect.right - DimensionUtils.dpToPx(getContext(), 25f);
        topEdgeRect.set(imageBounds);
        topEdgeRect.bottom = topEdgeRect.top + DimensionUtils.dpToPx(getContext(), 25f);
        bottomEdgeRect.set(imageBounds);
        bottomEdgeRect.top = bottomEdgeRect.bottom - DimensionUtils.dpToPx(getContext(), 25f);

        // The mask uses ARGB_4444, half the memory of the 8888 result bitmap, because it only
        // holds a tinted coverage shape.
        maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_4444);
        maskCanvas = new Canvas(maskBitmap);
        resultBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        resultCanvas = new Canvas(resultBitmap);
    }

    public float[] tempPoint;

    /**
     * Converts view points to unzoomed layout coordinates; for example, with imageMatrix scaling
     * by 2 around the origin, the touch (400, 600) maps to (200, 300).
     */
    private float[] mapToImageCoords(float[] src) {
        inverseViewMatrix.reset();
        imageMatrix.invert(inverseViewMatrix);
        inverseViewMatrix.mapPoints(tempPoint, src);
        return tempPoint;
    }

    private void createMagnifier() {
        magnifierSize = DimensionUtils.dpToPx(getContext(), MAGNIFIER_DP);
        if (magnifierBitmap != null) {
            magnifierBitmap.recycle();
            magnifierBitmap = null;
        }
        // An opaque square used as the shape of the magnifier; drawing resultBitmap onto it with
        // SRC_IN keeps only the part inside that square.
        Bitmap bmp = Bitmap.createBitmap(magnifierSize, magnifierSize, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        c.drawRect(0f, 0f, magnifierSize, magnifierSize, p);
        magnifierBitmap = bmp;
    }

    private void drawMagnifier(@NonNull Canvas canvas) {
        if (!magnifierEnabled || magnifierBitmap == null) return;

        int margin = DimensionUtils.dpToPx(getContext(), 8f);
        // The magnifier sits at the top left unless the finger is within 1.2 magnifier sizes of
        // that corner on both axes, in which case it moves to the top right.
        int magLeft = lastPoint[0] < magnifierSize * 1.2f && lastPoint[1] < magnifierSize * 1.2f
                ? getMeasuredWidth() - magnifierSize - margin
                : margin;
        int magTop = margin;

        float[] imgPt = mapToImageCoords(lastPoint);
        int circleLeft = magLeft + magnifierSize / 2;
        int circleTop = magTop + magnifierSize / 2;

        // Offset that moves the touched layout point to the centre of the magnifier.
        float dx = circleLeft - imgPt[0];
        float dy = circleTop - imgPt[1];

        canvas.drawRect(magLeft, magTop, magLeft + magnifierSize, magTop + magnifierSize, checkerPaint);
        int saved = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        bitmapPaint.setXfermode(null);
        canvas.drawBitmap(magnifierBitmap, magLeft, magTop, bitmapPaint);
        bitmapPaint.setXfermode(srcInXfermode);
        loupeMatrix.reset();
        // Scales resultBitmap around the touched point by the current zoom, so the magnifier shows
        // the same magnification as the screen.
        loupeMatrix.setScale(1f * getScale(), 1f * getScale(), imgPt[0], imgPt[1]);
        loupeMatrix.postTranslate(dx, dy);
        canvas.drawBitmap(resultBitmap, loupeMatrix, bitmapPaint);
        bitmapPaint.setXfermode(null);
        canvas.restoreToCount(saved);
        pulsePaint.setStyle(Paint.Style.STROKE);
        // Ring showing the brush width at the centre of the magnifier.
        canvas.drawCircle(circleLeft, circleTop, brushSize / 2f, pulsePaint);
    }

    private Bitmap loadCachedBitmap(String uri) {
        return bitmapCache.get(uri);
    }

    private RectF getMappedImageBounds() {
        imageMatrix.mapRect(tempRect, imageBounds);
        return tempRect;
    }

    /**
     * Index 0 of the 3x3 values is the x scale, which equals the zoom only while the matrix holds
     * scale and translate but no rotation.
     */
    private float getMatrixValue(@NonNull Matrix matrix, int index) {
        float[] vals = new float[9];
        matrix.getValues(vals);
        return vals[index];
    }

    private void initPaints(Context ctx) {
        toolMode = ToolMode.TOOL_DRAW;
        downPoint = new float[2];
        movePoint = new float[2];
        upPoint = new float[2];
        lastPoint = new float[2];
        bitmapPaint = new Paint();
        bitmapPaint.setDither(true);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStyle(Paint.Style.FILL);
        overlayPaint = new Paint();
        overlayPaint.setDither(true);
        overlayPaint.setAntiAlias(true);
        overlayPaint.setStyle(Paint.Style.FILL);
        framePaint = new Paint();
        framePaint.setDither(true);
        framePaint.setAntiAlias(true);
        framePaint.setStyle(Paint.Style.FILL);
        pulsePaint.setColor(getResources().getColor(R.color.cutout_path));
        pulsePaint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 1f));

        // Tiled checkerboard shader that marks transparent areas behind the photo and the cutout.
        Bitmap check = BitmapFactory.decodeResource(getResources(), R.drawable.imitate_transparent_bg_piece);
        BitmapShader shader = new BitmapShader(check, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        checkerPaint = new Paint();
        checkerPaint.setDither(true);
        checkerPaint.setAntiAlias(true);
        checkerPaint.setShader(shader);

        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(brushSize);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        outlinePaint = new Paint();
        outlinePaint.setDither(true);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(5f);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning zoomAnimating means the detector claims events only while a zoom
                // animation runs, and onTouch then marks the gesture active.
                return zoomAnimating;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomAnimating) return true;
                float tx = e.getX();
                float ty = e.getY();
                tempPoint[0] = tx;
                tempPoint[1] = ty;
                mapToImageCoords(tempPoint);
                focusPoint.x = tempPoint[0];
                focusPoint.y = tempPoint[1];
                // A double tap below MAX_SCALE animates to 2x around the tap, and any other double
                // tap animates back to 1x.
                if (getScale() >= MIN_SCALE && getScale() < MAX_SCALE) {
                    postDelayed(new ZoomAnimator(MAX_SCALE, tx, ty), 16L);
                    zoomAnimating = true;
                } else {
                    postDelayed(new ZoomAnimator(MIN_SCALE, tx, ty), 16L);
                    zoomAnimating = true;
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(ctx, this);
        setOnTouchListener(this);
    }

    private boolean isBeyondTouchSlop(float dx, float dy) {
        // Example: with touchSlop 16 the threshold is 8 px, so a move of (6, 6), which is 8.49 px,
        // counts as drawing.
        return Math.sqrt(dy * dy + dx * dx) >= (float) touchSlop / 2f;
    }

    private boolean isFocusInRect(RectF rect) {
        tempPoint[0] = focusPoint.x;
        tempPoint[1] = focusPoint.y;
        return rect.contains(tempPoint[0], tempPoint[1]);
    }

    public void setHidden(boolean hidden) {
        if (isHidden != hidden) {
            isHidden = hidden;
            invalidate();
        }
    }

    /**
     * Frees every bitmap this view holds, including those owned by undo and redo steps, and stops
     * the pulse and any edge processing; the view cannot draw again until setSourceBitmap supplies
     * a new bitmap.
     */
    public void release() {
        recycleBitmap(overlayBitmap);
        overlayBitmap = null;
        recycleBitmap(sourceBitmap);
        sourceBitmap = null;
        recycleBitmap(maskBitmap);
        maskBitmap = null;
        recycleBitmap(magnifierBitmap);
        magnifierBitmap = null;
        recycleBitmap(resultBitmap);
        resultBitmap = null;
        recycleBitmap(backupBitmap);
        backupBitmap = null;

        for (EditStep step : undoStack) {
            if (step.getBitmap() != null) {
                recycleBitmap(step.getBitmap());
            }
        }
        undoStack.clear();

        for (EditStep step : redoStack) {
            if (step.getBitmap() != null) {
                recycleBitmap(step.getBitmap());
            }
        }
        redoStack.clear();

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllUpdateListeners();
        }
        if (processor != null) {
            processor.cancel(true);
            processor = null;
        }
        bitmapCache.trimToSize(0);
    }

    /**
     * Composites the photo cut to the mask, crops imageBounds, and scales by the inverse fit
     * scale; for example, a fit factor of 0.5 turns a 1080x1080 crop back into about 2160x2160.
     */
    public Bitmap exportCutout() {
        if (resultCanvas == null) return null;
        resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        resultCanvas.save();
        resultCanvas.clipRect(imageBounds);
        resultCanvas.drawBitmap(maskBitmap, 0f, 0f, bitmapPaint);
        bitmapPaint.setXfermode(maskXfermode);
        resultCanvas.drawBitmap(sourceBitmap, null, imageBounds, bitmapPaint);
        bitmapPaint.setXfermode(null);
        resultCanvas.restore();
        scaleMatrix.invert(maskInverseMatrix);
        return Bitmap.createBitmap(resultBitmap,
                (int) imageBounds.left, (int) imageBounds.top,
                (int) imageBounds.width(), (int) imageBounds.height(),
                maskInverseMatrix, true);
    }

    /**
     * Ignored until a source exists; the bitmap becomes an undo step that is drawn into
     * imageBounds during mask replay.
     */
    public void setOverlayBitmap(@NonNull Bitmap bitmap) {
        if (sourceBitmap == null) return;
        overlayBitmap = bitmap;
        redoStack.clear();
        undoStack.push(EditStep.FACTORY.createBitmapStep(bitmap));
        invalidate();
        notifyStateChanged();
    }

    public void setBlurProgress(int progress) {
        if (blurProgress == progress) return;
        brushKind = BrushKind.KIND_BLUR;
        blurProgress = progress;
        // Example: brushSize 35 at progress 0 gives a radius of 17; at progress 95 it gives 0.875,
        // which truncates to 0, so no blur filter is used.
        float radius = (100 - progress) / 100f * brushSize / 2f;
        int intRadius = (int) radius;
        if (intRadius == 0) {
            blurFilter = null;
        } else {
            blurFilter = new BlurMaskFilter(intRadius, BlurMaskFilter.Blur.NORMAL);
        }
        showLoupeTemporarily();
    }

    /**
     * Works only in result mode, where setToolMode has created processor; repeating the current
     * strength does nothing.
     */
    public void applyStrength(int strength) {
        if (this.strength == strength) return;
        if (toolMode != ToolMode.TOOL_RESULT) return;
        this.strength = strength;
        Bitmap result = processor.process(strength, 2, 10);
        renderCutoutPreview(result);
        EditStep step = EditStep.FACTORY.createCacheStep(
                saveToCache(resultBitmap.copy(Bitmap.Config.ARGB_8888, false)));
        undoStack.push(step);
        redoStack.clear();
        // The new snapshot already holds the whole mask, so replay starts there and earlier steps
        // are skipped.
        baseLayerIndex = undoStack.size() - 1;
        invalidate();
        notifyStateChanged();
    }

    public void setToolMode(int mode) {
        if (toolMode == mode) return;
        brushKind = BrushKind.KIND_NONE;
        toolMode = mode;

        // Any mode change cancels processing and drops the backup, and strength resets outside
        // result mode, so returning to result mode with the same strength processes again.
        if (processor != null) {
            processor.cancel(true);
            processor = null;
        }

        recycleBitmap(backupBitmap);
        backupBitmap = null;

        if (toolMode != ToolMode.TOOL_RESULT) strength = 0;

        if (toolMode == ToolMode.TOOL_DRAW || toolMode == ToolMode.TOOL_ERASE) {
            cancelHideLoupe();
            loupeVisible = true;
            invalidate();
            ThreadUtils.getMainHandler().postDelayed(hideLoupeRunnable, 1_500L);
        } else if (toolMode == ToolMode.TOOL_RESULT) {
            // Keeps a copy of the current mask for renderCutoutPreview, then renders the cutout
            // once so the processor starts from it.
            backupBitmap = maskBitmap.copy(Bitmap.Config.ARGB_8888, false);
            renderMask(true);
            processor = new EdgeProcessor(getContext(), resultBitmap.copy(Bitmap.Config.ARGB_8888, false), true);
            cancelHideLoupe();
            invalidate();
        }
    }

    public void setStateListener(@NonNull CutoutStateListener listener) {
        this.stateListener = listener;
    }

    public void setTouchUpListener(TouchUpListener listener) {
        this.touchUpListener = listener;
    }

    /**
     * Clears edit history and zoom before layout, because old steps and matrices belong to the
     * previous image; layout waits for onSizeChanged if the size is still zero.
     */
    public void setSourceBitmap(@NonNull Bitmap bitmap) {
        imageMatrix.reset();
        scaleMatrix.reset();
        undoStack.clear();
        redoStack.clear();
        baseLayerIndex = 0;
        notifyStateChanged();
        updateImageBounds();
        sourceBitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void setBrushSize(int size) {
        if (brushSize != size) {
            brushKind = BrushKind.KIND_SIZE;
            brushSize = size;
            // As in setBlurProgress, the radius is at most half the brush size: brushSize 40 at
            // blurProgress 50 gives 10. A truncated radius of 0 means no filter.
            float radius = (100 - blurProgress) / 100f * brushSize / 2f;
            int intRadius = (int) radius;
            if (intRadius == 0) {
                blurFilter = null;
            } else {
                blurFilter = new BlurMaskFilter(intRadius, BlurMaskFilter.Blur.NORMAL);
            }
            showLoupeTemporarily();
        }
    }

    public void startPulseAnimation() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllUpdateListeners();
        }
        // Alpha goes 1, 0, 1, 0, 1 over 3 seconds, so the mask tint blinks twice and ends fully
        // visible.
        pulseAnimator = ValueAnimator.ofFloat(1f, 0f, 1f, 0f, 1f);
        pulseAnimator.setDuration(PULSE_DURATION_MS);
        pulseAnimator.addUpdateListener(anim -> {
            pulseAlpha = (float) anim.getAnimatedValue();
            postInvalidate();
        });
        pulseAnimator.start();
    }

    public void showLoupeTemporarily() {
        cancelHideLoupe();
        loupeVisible = true;
        ThreadUtils.getMainHandler().postDelayed(hideLoupeRunnable, 1_500L);
        invalidate();
    }

    public void undo() {
        if (!undoStack.isEmpty()) {
            // The popped step goes to the front of redoStack, so redo restores the most recently
            // undone step first.
            redoStack.add(0, undoStack.pop());
        }
        updateBaseLayerIndex();
        invalidate();
        notifyStateChanged();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sourceBitmap == null || sourceBitmap.isRecycled()) return;

        // In result mode, or while hidden, the zoom is not applied and the cutout is drawn over
        // the checkerboard at view coordinates.
        if (isHidden || toolMode == ToolMode.TOOL_RESULT) {
            canvas.save();
            canvas.drawRect(0f, 0f, getWidth(), getHeight(), checkerPaint);
            renderEditLayer();
            renderMask(true);
            canvas.drawBitmap(resultBitmap, 0f, 0f, bitmapPaint);
            canvas.restore();
            return;
        }

        canvas.save();
        // Everything drawn until the restore follows the user's zoom and pan.
        canvas.concat(imageMatrix);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), checkerPaint);
        canvas.drawBitmap(sourceBitmap, null, imageBounds, bitmapPaint);
        renderEditLayer();
        renderMask(false);
        overlayPaint.setAlpha((int) (pulseAlpha * OVERLAY_ALPHA));
        canvas.drawBitmap(maskBitmap, 0f, 0f, overlayPaint);
        overlayPaint.setAlpha(255);

        canvas.restore();

        // The brush preview is skipped while the pulse is fading; pulseAlpha is exactly 1 only at
        // rest or at the peaks of the animation.
        if (loupeVisible && pulseAlpha == 1f) {
            canvas.save();
            canvas.translate(getWidth() / 2f, getHeight() / 2f);
            pulseBounds.left = -brushSize / 2f;
            pulseBounds.top = -brushSize / 2f;
            pulseBounds.right = brushSize / 2f;
            pulseBounds.bottom = brushSize / 2f;
            pulsePath.reset();
            pulsePath.addCircle(0f, 0f, brushSize / 2f, Path.Direction.CW);
            if (brushKind == BrushKind.KIND_SIZE) {
                pulsePaint.setMaskFilter(null);
                pulsePaint.setStyle(Paint.Style.STROKE);
            } else {
                pulsePaint.setMaskFilter(blurFilter);
                if (blurFilter != null) {
                    pulsePaint.setStyle(Paint.Style.FILL);
                } else {
                    pulsePaint.setStyle(Paint.Style.STROKE);
                }
            }
            canvas.drawPath(pulsePath, pulsePaint);
            pulsePaint.setMaskFilter(null);
            canvas.restore();
        }

        // The cursor ring and magnifier show only during a stroke that no tap or scale gesture has
        // taken over; the ring radius is multiplied by the zoom so that it matches the on-screen
        // stroke width.
        if (isDrawing && touchState != STATE_ACTIVE) {
            pulsePaint.setStyle(Paint.Style.STROKE);
            pulsePaint.setMaskFilter(null);
            canvas.drawCircle(movePoint[0], movePoint[1], getScale() * brushSize / 2f, pulsePaint);
            drawMagnifier(canvas);
        }

        // onFirstDraw fires once, on the first frame drawn after a listener is set.
        if (stateListener != null && !hasNotifiedReady) {
            hasNotifiedReady = true;
            stateListener.onFirstDraw();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float currentScale = getScale();
        float factor = detector.getScaleFactor();
        if (resultBitmap == null) return true;

        // Ignores further zoom in at or above MAX_SCALE and further zoom out at or below
        // MIN_SCALE.
        if ((currentScale >= MAX_SCALE || factor <= 1f) && (currentScale <= MIN_SCALE || factor >= 1f)) {
            return true;
        }
        float bounded = factor;
        // Clamps the factor so the result stays in range; for example, scale 1.8 with factor 1.2
        // would give 2.16, so the factor becomes 2 / 1.8, about 1.111.
        if (bounded * currentScale < MIN_SCALE) bounded = MIN_SCALE / currentScale;
        if (bounded * currentScale > MAX_SCALE) bounded = MAX_SCALE / currentScale;

        tempPoint[0] = detector.getFocusX();
        tempPoint[1] = detector.getFocusY();
        mapToImageCoords(tempPoint);
        focusPoint.x = tempPoint[0];
        focusPoint.y = tempPoint[1];
        imageMatrix.postScale(bounded, bounded, detector.getFocusX(), detector.getFocusY());
        constrainTranslation();
        invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Marks the touch as a gesture, which stops the current stroke from being committed in
        // endStroke.
        touchState = STATE_ACTIVE;
        return true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The magnifier is rebuilt and layout repeated on every size change, since both depend on
        // the view dimensions.
        createMagnifier();
        layoutImage();
        viewBounds.left = 0;
        viewBounds.top = 0;
        viewBounds.right = w;
        viewBounds.bottom = h;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Outside draw and erase modes, touches go to the default View handling.
        if (!isTouchToolActive()) return super.onTouchEvent(event);

        cancelHideLoupe();
        hideLoupeRunnable.run();
        // The detectors see events only until a stroke begins; once touchState becomes STATE_IDLE,
        // pinch and tap detection stop until the finger lifts.
        if (touchState != STATE_IDLE) {
            if (gestureDetector.onTouchEvent(event)) {
                touchState = STATE_ACTIVE;
            } else {
                scaleDetector.onTouchEvent(event);
            }
        }

        // A second finger turns the touch into a gesture, unless a stroke has already started.
        if (event.getPointerCount() > 1 && touchState != STATE_IDLE) {
            touchState = STATE_ACTIVE;
        }

        RectF mapped = getMappedImageBounds();
        float dx, dy;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // When the zoomed picture is larger than the view, the parent is asked not to
                // intercept, so it does not take the gesture away from drawing.
                if (mapped.width() > getWidth() || mapped.height() > getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                try {
                    if (activePointerId == NO_POINTER) {
                        activePointerId = event.getPointerId(event.getActionIndex());
                        downPoint[0] = event.getX(event.findPointerIndex(activePointerId));
                        downPoint[1] = event.getY(event.findPointerIndex(activePointerId));
                        lastPoint[0] = downPoint[0];
                        lastPoint[1] = downPoint[1];
                        hasMoved = false;
                        wasTouched = true;
                        beginStroke(event);
                        invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                    try {
                        if (mapped.width() > getWidth() || mapped.height() > getHeight()) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        movePoint[0] = event.getX(event.findPointerIndex(activePointerId));
                        movePoint[1] = event.getY(event.findPointerIndex(activePointerId));
                        lastPoint[0] = movePoint[0];
                        lastPoint[1] = movePoint[1];
                        dx = movePoint[0] - downPoint[0];
                        dy = movePoint[1] - downPoint[1];
                        if (!hasMoved) {
                            // hasMoved latches true once the finger passes the slop with no
                            // gesture active; before that, move events do not extend the path.
                            hasMoved = touchState != STATE_ACTIVE && isBeyondTouchSlop(dx, dy);
                        }
                        // The first committed move sets STATE_IDLE, which endStroke needs in order
                        // to save the step.
                        if (hasMoved && resultBitmap != null) {
                            touchState = STATE_IDLE;
                            continueStroke(event);
                            if (wasTouched) updateBaseLayerIndex();
                            invalidate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                    // The up point is taken from the event's first pointer.
                    upPoint[0] = event.getX();
                    upPoint[1] = event.getY();
                    endStroke(event);
                    postInvalidate();
                    // Resets all per-touch state so that the next ACTION_DOWN can start a new
                    // stroke.
                    touchState = NO_POINTER;
                    activePointerId = NO_POINTER;
                    hasMoved = false;
                    if (touchUpListener != null) touchUpListener.onTouchUp();
                }
                return true;
        }
        return true;
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            // Takes the most recently undone step from the front of the list and reapplies it on
            // top.
            undoStack.push(redoStack.remove(0));
        }
        updateBaseLayerIndex();
        invalidate();
        notifyStateChanged();
    }

    /**
     * Current zoom, read as the x scale of imageMatrix; the double-tap toggle and the scale clamps
     * compare against it.
     */
    public final float getScale() {
        return getMatrixValue(imageMatrix, 0);
    }

    public final float getMaskScale() {
        return getMatrixValue(scaleMatrix, 0);
    }

    public boolean isPulseRunning() {
        return pulseAnimator != null && pulseAnimator.isRunning();
    }

    public interface CutoutStateListener {
        void onFirstDraw();

        void onUndoAvailabilityChanged(boolean canUndo);

        void onRedoAvailabilityChanged(boolean canRedo);

        void update(Stack<EditStep> undoStack, List<EditStep> redoStack);
    }

    public interface TouchUpListener {
        void onTouchUp();
    }

    /**
     * Animates a double-tap zoom on the UI thread by multiplying the scale about every 16 ms until
     * it crosses the target, then corrects exactly onto it.
     */
    public class ZoomAnimator implements Runnable {
        public static final float ZOOM_IN_STEP = 1.09f;
        public static final float ZOOM_OUT_STEP = 0.91f;
        public float focusX;
        public float focusY;
        public float targetScale;
        public float scaleStep;

        public ZoomAnimator(float target, float fx, float fy) {
            this.targetScale = target;
            this.focusX = fx;
            this.focusY = fy;
            scaleStep = getScale() < target ? ZOOM_IN_STEP : ZOOM_OUT_STEP;
        }

        @Override
        public void run() {
            imageMatrix.postScale(scaleStep, scaleStep, focusX, focusY);
            constrainTranslation();
            float cur = getScale();
            // Example: from 1.0 towards 2.0, eight steps of 1.09 reach 1.9926, the ninth reaches
            // 2.1719, and the correction factor 2 / 2.1719 lands on 2.0.
            if ((scaleStep > 1f && cur < targetScale) || (scaleStep < 1f && targetScale < cur)) {
                postDelayed(this, 16L);
                postInvalidate();
            } else {
                float correction = targetScale / cur;
                imageMatrix.postScale(correction, correction, focusX, focusY);
                constrainTranslation();
                postInvalidate();
                // Clearing the flag lets double taps and the gesture detector's onDown work
                // normally again.
                zoomAnimating = false;
            }
        }
    }
}
