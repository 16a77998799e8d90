/*
 * Implements an Android view where the user paints a mask over a photo with a restore or erase
 * brush, zooms by pinch or double tap, undoes and redoes strokes, and exports the masked image.
 * layoutBitmaps fits the source bitmap to the view, sets imageBounds and allocates the view-sized
 * mask and result bitmaps. Touches are mapped through the inverse of imageMatrix, so strokes are
 * recorded in unzoomed coordinates. Each finished stroke becomes an EditStep on undoStack, and
 * every onDraw replays the stack from baseLayerIndex into maskBitmap, refreshes the magnifier
 * composite and draws all of it under imageMatrix. getResultBitmap clips the fitted image by the
 * latest mask and scales it back through the inverse of the accumulated fit scale; layoutBitmaps
 * only works once both an image and a non-zero size exist, so setSourceBitmap and onSizeChanged
 * each call it.
 */
package com.calrovan.editor.eraseperson;

import app.androidx.EditStep;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrovan.editor.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import app.androidx.DimensionUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class EraseCutoutView extends View implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    public static final String TAG = "CutoutView";
    /**
     * Side of the square magnifier in dp; createLoupeBitmap converts it to previewSize pixels.
     */
    public static final float LOUPE_SIZE_DP = 136;
    /**
     * Alpha of the mask tint in the composite the magnifier samples, about 30% of 255.
     */
    public static final int MASK_ALPHA = 77;
    /**
     * Means no tracked pointer; also written to touchMode after a pointer-up, so onTouch feeds the
     * gesture detectors again on the next touch.
     */
    public static final int NO_POINTER = -1;
    /**
     * touchMode while a brush stroke is being drawn; the gesture and scale detectors are not fed
     * in this state.
     */
    public static final int STATE_IDLE = 0;
    /**
     * touchMode once a pinch, tap or double tap owns the touch; strokes are then neither extended
     * nor committed.
     */
    public static final int STATE_ACTIVE = 1;
    public static final float MIN_SCALE = 1;
    public static final float MAX_SCALE = 2;
    public int viewWidth;
    public int viewHeight;
    /**
     * Pointer positions in view coordinates; mapToImage converts them to the unzoomed space that
     * imageBounds and the mask use.
     */
    public float[] downPoint;
    public Paint bitmapPaint;
    public Paint checkerPaint;
    public Paint strokePaint;
    public Paint outlinePaint;
    /**
     * After layoutBitmaps this holds the copy fitted to the view, and the bitmap handed in has
     * been recycled.
     */
    public Bitmap originalBitmap;
    /**
     * View-sized ARGB_4444 mask, rebuilt from the edit history on every onDraw.
     */
    public Canvas maskCanvas;
    public Bitmap maskBitmap;
    /**
     * Top-left of the fitted image inside the view before zoom; layoutBitmaps sets one of them to
     * zero.
     */
    public int offsetX;
    public int offsetY;
    public Bitmap restoredBitmap;
    /**
     * Opaque square that only gives the magnifier its shape; SRC_IN replaces its pixels with the
     * composite.
     */
    public Bitmap loupeBitmap;
    /**
     * View-sized ARGB_8888 composite written by drawCompositeLayer and getResultBitmap and read by
     * the magnifier and the export.
     */
    public Bitmap resultBitmap;
    public Bitmap overlayBitmap;
    public int pathColor = getResources().getColor(R.color.cutout_path);
    public int alphaPathColor = getResources().getColor(R.color.cutout_alpha_path);
    public int erasePathColor = getResources().getColor(R.color.cutout_erase_alpha_path);
    public Canvas resultCanvas;
    /**
     * Extra factor on the zoom used in the magnifier; at 1 the magnifier shows the image at the
     * on-screen zoom.
     */
    public final float baseScale = 1f;
    public Path path = new Path();
    /**
     * Current stroke in unzoomed coordinates, the space the mask is drawn in; path holds the same
     * stroke in raw view coordinates.
     */
    public Path pathDisplay = new Path();
    public boolean overlayVisible;
    public float[] movePoint;
    public float[] upPoint;
    public int touchSlop;
    public float[] lastTouchPoint;
    public int previewSize;
    public Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * SRC_IN keeps the source only where the destination already has alpha; it crops to the
     * magnifier square and, as maskXfermode, clips the image or tint to the mask.
     */
    public final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final PorterDuffXfermode srcOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    public final PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public final boolean supportsErase = true;
    /**
     * The top is the newest edit; redoStack keeps undone steps with the most recently undone at
     * index 0.
     */
    public final Stack<EditStep> undoStack = new Stack<>();
    public final List<EditStep> redoStack = new LinkedList<>();
    /**
     * Zoom and pan on top of the fitted layout; its inverse turns touches into mask coordinates.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * Receives the inverse of scaleMatrix in getResultBitmap to scale the export back to source
     * size.
     */
    public final Matrix exportMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Fitted image rectangle in unzoomed view coordinates; mask, composite and edge zones are all
     * placed relative to it.
     */
    public final RectF imageBounds = new RectF();
    /**
     * 25dp strips inside each edge of imageBounds; when the zoom focus falls in one,
     * clampTranslation pins the image to that edge.
     */
    public final RectF leftEdgeZone = new RectF();
    public final RectF rightEdgeZone = new RectF();
    public final RectF topEdgeZone = new RectF();
    public final RectF bottomEdgeZone = new RectF();
    @Nullable
    public CutoutListener cutoutListener;
    /**
     * One of the ToolMode values; onTouch handles touches only in restore or erase mode.
     */
    public int toolMode;
    public Paint alphaPaint;
    public Paint fillPaint;
    /**
     * True while a ZoomAnimation runs; further double taps are ignored meanwhile.
     */
    public boolean animating = false;
    /**
     * Starts at NO_POINTER, not STATE_IDLE, so the first touch is offered to the gesture
     * detectors.
     */
    public int touchMode = -1;
    /**
     * Only this pointer's moves and ups shape the stroke; set on the first down and cleared on its
     * up.
     */
    public int activePointerId = NO_POINTER;
    /**
     * Stroke width in unzoomed coordinates, so on screen it appears multiplied by the zoom.
     */
    public int brushSize = 35;
    public boolean hasMovedBeyondSlop;
    public boolean showBrushIndicator = false;
    public final RectF brushBounds = new RectF();
    public final Path brushIndicatorPath = new Path();
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ScaleGestureDetector scaleDetector = null;
    public final RectF viewBounds = new RectF();
    /**
     * True from the down until the up; while set, drawStrokeLayer also draws the stroke in
     * progress.
     */
    public boolean isStroking;
    public boolean isDirty = false;
    public final float zoomDamping = 0.3f;
    /**
     * Zoom focus in unzoomed coordinates, compared with the edge zones by clampTranslation.
     */
    public final PointF touchPoint = new PointF();
    public int scaledWidth;
    public int scaledHeight;
    public boolean isGestureStart = false;
    public TouchUpListener touchUpListener;
    /**
     * Index in undoStack of the newest step holding a bitmap, or 0; the mask replay starts there.
     */
    public int baseLayerIndex = 0;
    public final Matrix brushPreviewMatrix = new Matrix();
    /**
     * Posted on the main handler 1500 ms after a brush-size or mode change; any touch runs it at
     * once.
     */
    public final Runnable hideIndicatorRunnable = () -> {
        if (showBrushIndicator) {
            showBrushIndicator = false;
            postInvalidate();
        }
    };

    /**
     * The mapped point is read immediately because mapToImage returns the shared scratchPoint,
     * which the next call overwrites.
     */
    private void appendStrokePoint(@NonNull MotionEvent event) {
        float[] mappedMove = mapToImage(movePoint);
        pathDisplay.lineTo(mappedMove[0], mappedMove[1]);
        path.lineTo(event.getX(), event.getY());
    }

    /**
     * Only a touch that went past the slop leaves touchMode at STATE_IDLE, so taps and pinches add
     * no step. A committed stroke stores the unzoomed path with the current matrix, width and
     * whether the mode is restore, and redoStack is cleared so undone steps cannot be replayed
     * over the new edit. The listener is told on every pointer-up.
     */
    private void finishStroke(@NonNull MotionEvent event) {
        isStroking = false;
        if (touchMode == 0) {
            float[] mappedUp = mapToImage(upPoint);
            pathDisplay.lineTo(mappedUp[0], mappedUp[1]);
            path.lineTo(event.getX(), event.getY());
            undoStack.push(EditStep.FACTORY.createPathStep(pathDisplay, imageMatrix, brushSize, toolMode == ToolMode.MODE_RESTORE, null));
            redoStack.clear();
        }
        if (cutoutListener != null) {
            cutoutListener.onStrokeStateChanged(true);
        }
        notifyListener();
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    /**
     * Scans from the top for the newest bitmap step: for [path, bitmap, path, path] it picks 1,
     * and with no bitmap step it stays 0 so the whole stack is replayed.
     */
    private void updateBaseLayerIndex() {
        baseLayerIndex = 0;
        for (int i = undoStack.size() - 1; i >= 0; i--) {
            if (undoStack.get(i).getBitmap() != null) {
                baseLayerIndex = i;
                break;
            }
        }
    }

    /**
     * Renders into resultBitmap in unzoomed coordinates. With false it draws the checkerboard, the
     * image and the mask at MASK_ALPHA, the preview the magnifier samples; with true it draws the
     * mask and then the image with SRC_IN, keeping image pixels only where the mask covers.
     */
    private void drawCompositeLayer(boolean shouldDrawMask) {
        if (resultCanvas == null) return;
        if (!shouldDrawMask) {
            resultCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            resultCanvas.save();
            resultCanvas.drawRect(imageBounds, checkerPaint);
            resultCanvas.drawBitmap(originalBitmap, null, imageBounds, bitmapPaint);
            alphaPaint.setAlpha(MASK_ALPHA);
            resultCanvas.drawBitmap(maskBitmap, 0, 0, alphaPaint);
            alphaPaint.setAlpha(255);
            resultCanvas.restore();
        } else {
            resultCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            resultCanvas.save();
            resultCanvas.clipRect(imageBounds);
            resultCanvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
            bitmapPaint.setXfermode(maskXfermode);
            resultCanvas.drawBitmap(originalBitmap, null, imageBounds, bitmapPaint);
            bitmapPaint.setXfermode(null);
            resultCanvas.restore();
        }
    }

    private void drawStrokeLayer() {
        if (maskCanvas == null) return;
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        maskCanvas.save();
        // Clipping keeps strokes that run past the image out of the mask.
        maskCanvas.clipRect(imageBounds);
        strokePaint.setColor(pathColor);
        // Replays the history in order: steps whose isDraw is true add coverage with SRC_OVER, the
        // others cut it with CLEAR, so later steps win where they overlap.
        for (int i = baseLayerIndex; i < undoStack.size(); i++) {
            EditStep data = undoStack.get(i);
            if (data.getStrokePath() != null) {
                if (data.isDraw()) {
                    strokePaint.setXfermode(srcOverXfermode);
                } else {
                    strokePaint.setXfermode(clearXfermode);
                }
                strokePaint.setStrokeWidth(data.getStrokeWidth());
                maskCanvas.save();
                maskCanvas.drawPath(data.getPath(), strokePaint);
                maskCanvas.restore();
                strokePaint.setMaskFilter(null);
            } else if (data.getBitmap() != null) {
                maskCanvas.save();
                strokePaint.setXfermode(srcOverXfermode);
                maskCanvas.drawBitmap(data.getBitmap(), null, imageBounds, strokePaint);
                maskCanvas.restore();
            }
        }
        // The stroke in progress is not on the stack yet, so it is drawn here with the current
        // brush size and mode.
        if (isStroking) {
            strokePaint.setStrokeWidth(brushSize);
            if (toolMode == ToolMode.MODE_ERASE) {
                strokePaint.setXfermode(clearXfermode);
            } else {
                strokePaint.setXfermode(srcOverXfermode);
            }
            maskCanvas.drawPath(pathDisplay, strokePaint);
            strokePaint.setMaskFilter(null);
        }
        maskCanvas.restore();
        // The SRC_IN fill recolours every covered pixel to pathColor while keeping its alpha, so
        // bitmap layers and strokes share one tint.
        alphaPaint.setXfermode(maskXfermode);
        alphaPaint.setColor(pathColor);
        maskCanvas.drawRect(imageBounds, alphaPaint);
        alphaPaint.setXfermode(null);
    }

    /**
     * In setSourceBitmap the offset and size still hold the previous layout here; layoutBitmaps
     * overwrites imageBounds afterwards.
     */
    private void updateImageBounds() {
        imageBounds.left = offsetX;
        imageBounds.top = offsetY;
        imageBounds.right = offsetX + scaledWidth;
        imageBounds.bottom = offsetY + scaledHeight;
    }

    /**
     * Adds a translation after a zoom. On an axis where the zoomed image is at least as large as
     * the view, it snaps to an edge that has pulled inward or near which the focus lies; the right
     * or bottom test runs second and wins if both match. On a smaller axis it centers: in a
     * 1000-wide view an image spanning 100 to 700 gets 500 - 700 + 300 = 100, moving it to
     * 200..800.
     */
    private void clampTranslation() {
        RectF scaledRect = getMappedBounds();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float translateX = 0;
        float translateY = 0;
        if (scaledRect.width() >= viewWidth) {
            if (scaledRect.left > 0 || isTouchInside(leftEdgeZone) || touchPoint.x < leftEdgeZone.left) {
                translateX = -scaledRect.left;
            }
            if (scaledRect.right < viewWidth || isTouchInside(rightEdgeZone) || touchPoint.x > rightEdgeZone.right) {
                translateX = viewWidth - scaledRect.right;
            }
        }
        if (scaledRect.height() >= viewHeight) {
            if (scaledRect.top > 0 || isTouchInside(topEdgeZone) || touchPoint.y < topEdgeZone.top) {
                translateY = -scaledRect.top;
            }
            if (scaledRect.bottom < viewHeight || isTouchInside(bottomEdgeZone) || touchPoint.y > bottomEdgeZone.bottom) {
                translateY = viewHeight - scaledRect.bottom;
            }
        }
        // Centering overrides any edge snap on this axis.
        if (scaledRect.width() < viewWidth) {
            translateX = viewWidth * 0.5f - scaledRect.right + scaledRect.width() * 0.5f;
        }
        if (scaledRect.height() < viewHeight) {
            translateY = viewHeight * 0.5f - scaledRect.bottom + scaledRect.height() * 0.5f;
        }
        imageMatrix.postTranslate(translateX, translateY);
    }

    private void cancelHideIndicator() {
        ThreadUtils.getMainHandler().removeCallbacks(hideIndicatorRunnable);
    }

    /**
     * Fits the image by the smaller scale ratio and allocates the mask and result at view size.
     * Example: a 2160x2880 image in a 1080x1920 view gives ratios 0.5 and about 0.667, so scale
     * 0.5, a 1080x1440 bitmap, offsetX 0 and offsetY from DimensionUtils.centerOffset.
     */
    private void layoutBitmaps() {
        if (originalBitmap == null || viewHeight == 0 || viewWidth == 0) return;
        int imageWidth = originalBitmap.getWidth();
        int imageHeight = originalBitmap.getHeight();
        float scaleX = (float) viewWidth / imageWidth;
        float scaleY = (float) viewHeight / imageHeight;
        float initialScale = Math.min(scaleX, scaleY);
        if (scaleX <= scaleY) {
            offsetX = 0;
            offsetY = (int) DimensionUtils.centerOffset((float) imageHeight, initialScale, viewHeight, 2.0f);
        } else {
            offsetX = (int) DimensionUtils.centerOffset((float) imageWidth, initialScale, viewWidth, 2.0f);
            offsetY = 0;
        }
        Matrix fitMatrix = new Matrix();
        fitMatrix.postScale(initialScale, initialScale);
        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, imageWidth, imageHeight, fitMatrix, true);
        // Kept so getResultBitmap can scale the cutout back to the source resolution. A later
        // layout fits the already scaled bitmap, so its scale is added to the earlier ones.
        scaleMatrix.postScale(initialScale, initialScale);
        // createBitmap can hand back the source itself, hence this check; otherwise the caller's
        // bitmap is recycled, so the caller must not reuse it.
        if (scaledBitmap != originalBitmap) {
            originalBitmap.recycle();
            originalBitmap = scaledBitmap;
        }
        scaledWidth = originalBitmap.getWidth();
        scaledHeight = originalBitmap.getHeight();
        imageBounds.left = offsetX;
        imageBounds.right = offsetX + scaledWidth;
        imageBounds.top = offsetY;
        imageBounds.bottom = offsetY + scaledHeight;
        leftEdgeZone.set(imageBounds);
        leftEdgeZone.right = leftEdgeZone.left + DimensionUtils.dpToPx(getContext(), 25);
        rightEdgeZone.set(imageBounds);
        rightEdgeZone.left = rightEdgeZone.right - DimensionUtils.dpToPx(getContext(), 25);
        topEdgeZone.set(imageBounds);
        topEdgeZone.bottom = topEdgeZone.top + DimensionUtils.dpToPx(getContext(), 25);
        bottomEdgeZone.set(imageBounds);
        bottomEdgeZone.top = bottomEdgeZone.bottom - DimensionUtils.dpToPx(getContext(), 25);
        // Both are view-sized, so imageBounds serves directly as their drawing rectangle.
        maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_4444);
        maskCanvas = new Canvas(maskBitmap);
        resultBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        resultCanvas = new Canvas(resultBitmap);
    }

    /**
     * Inverts imageMatrix on every call so the result follows the current zoom. Passing
     * scratchPoint itself maps it in place.
     */
    private float[] mapToImage(float[] points) {
        inverseMatrix.reset();
        imageMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(scratchPoint, points);
        return scratchPoint;
    }

    private void createLoupeBitmap() {
        previewSize = DimensionUtils.dpToPx(getContext(), LOUPE_SIZE_DP);
        if (loupeBitmap != null) {
            loupeBitmap.recycle();
            loupeBitmap = null;
        }
        Bitmap bitmap = Bitmap.createBitmap(previewSize, previewSize, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The default paint is opaque black, giving SRC_IN full alpha across the square.
        canvas.drawRect(0, 0, previewSize, previewSize, new Paint(Paint.ANTI_ALIAS_FLAG));
        loupeBitmap = bitmap;
    }

    /**
     * Places the magnifier 8dp from the top-left, or at the top-right when the finger is within
     * 1.2 sizes of that corner; with previewSize 408 px that is any touch left of and above 489.6
     * px.
     */
    private void drawLoupe(@NonNull Canvas canvas) {
        if (loupeBitmap == null) return;
        float offset = previewSize * 1.2f;
        int left = 0;
        if (lastTouchPoint[0] < offset && lastTouchPoint[1] < offset) {
            left = getMeasuredWidth() - previewSize - DimensionUtils.dpToPx(getContext(), 8);
        } else {
            left += DimensionUtils.dpToPx(getContext(), 8);
        }
        int top = 0;
        top += DimensionUtils.dpToPx(getContext(), 8);
        // Scaling by the zoom around the finger's unzoomed point, then translating by centre minus
        // that point, puts the spot under the finger at the magnifier centre.
        float[] mappedPoint = mapToImage(lastTouchPoint);
        int centerX = left + previewSize / 2;
        int centerY = top + previewSize / 2;
        float offsetX = centerX - mappedPoint[0];
        float offsetY = centerY - mappedPoint[1];
        canvas.drawRect(left, top, left + previewSize, top + previewSize, checkerPaint);
        // An offscreen layer lets SRC_IN crop the composite to the square without touching the
        // rest of the canvas.
        int layerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        bitmapPaint.setXfermode(null);
        canvas.drawBitmap(loupeBitmap, left, top, bitmapPaint);
        bitmapPaint.setXfermode(srcInXfermode);
        brushPreviewMatrix.reset();
        brushPreviewMatrix.setScale(getZoomScale() * baseScale, getZoomScale() * baseScale, mappedPoint[0], mappedPoint[1]);
        brushPreviewMatrix.postTranslate(offsetX, offsetY);
        // Relies on onDraw having just refreshed resultBitmap through drawCompositeLayer.
        canvas.drawBitmap(resultBitmap, brushPreviewMatrix, bitmapPaint);
        bitmapPaint.setXfermode(null);
        canvas.restoreToCount(layerCount);
        brushPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, brushSize / 2.0f, brushPaint);
    }

    public EraseCutoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EraseCutoutView(Context context) {
        super(context);
        init(context);
    }

    public EraseCutoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOverlayVisible(boolean visible) {
        if (overlayVisible != visible) {
            overlayVisible = visible;
            invalidate();
        }
    }

    /**
     * Recycles the view's bitmaps and every bitmap held by a step in either history, then empties
     * both; onDraw draws nothing until setSourceBitmap supplies a new image.
     */
    public void releaseBitmaps() {
        recycleBitmap(restoredBitmap);
        restoredBitmap = null;
        recycleBitmap(originalBitmap);
        originalBitmap = null;
        recycleBitmap(maskBitmap);
        maskBitmap = null;
        recycleBitmap(loupeBitmap);
        loupeBitmap = null;
        recycleBitmap(resultBitmap);
        resultBitmap = null;
        recycleBitmap(overlayBitmap);
        overlayBitmap = null;
        for (EditStep data : undoStack) {
            if (data.getBitmap() != null) {
                recycleBitmap(data.getBitmap());
            }
        }
        undoStack.clear();
        for (EditStep data : redoStack) {
            if (data.getBitmap() != null) {
                recycleBitmap(data.getBitmap());
            }
        }
        redoStack.clear();
    }

    /**
     * Renders the image clipped by the mask, crops the imageBounds region and scales it by the
     * inverse of scaleMatrix: with a fit scale of 0.5 a 1080x1440 region returns as 2160x2880.
     * Zoom plays no part, and the mask is the one the last onDraw built. Returns null before the
     * first layout.
     */
    public Bitmap getResultBitmap() {
        if (resultCanvas == null) return null;
        resultCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        resultCanvas.save();
        resultCanvas.clipRect(imageBounds);
        resultCanvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        bitmapPaint.setXfermode(maskXfermode);
        resultCanvas.drawBitmap(originalBitmap, null, imageBounds, bitmapPaint);
        bitmapPaint.setXfermode(null);
        resultCanvas.restore();
        scaleMatrix.invert(exportMatrix);
        return Bitmap.createBitmap(resultBitmap, (int) imageBounds.left, (int) imageBounds.top, (int) imageBounds.width(), (int) imageBounds.height(), exportMatrix, true);
    }

    /**
     * Ignored while no image is loaded; the bitmap stays held by the view and is recycled in
     * releaseBitmaps.
     */
    public void addBitmapLayer(@NonNull Bitmap bitmap) {
        if (originalBitmap != null) {
            restoredBitmap = bitmap;
            redoStack.clear();
            undoStack.push(EditStep.FACTORY.createBitmapStep(bitmap));
            invalidate();
            notifyListener();
        }
    }

    /**
     * No-op when the mode is unchanged; restore or erase shows the brush circle for 1500 ms, while
     * MODE_NONE only drops overlayBitmap.
     */
    public void setToolMode(int mode) {
        if (toolMode == mode) return;
        toolMode = mode;
        recycleBitmap(overlayBitmap);
        overlayBitmap = null;
        if (toolMode == ToolMode.MODE_RESTORE || toolMode == ToolMode.MODE_ERASE) {
            cancelHideIndicator();
            showBrushIndicator = true;
            invalidate();
            ThreadUtils.getMainHandler().postDelayed(hideIndicatorRunnable, 1500);
        }
    }

    public void setCutoutListener(@NonNull CutoutListener listener) {
        cutoutListener = listener;
    }

    public void setTouchUpListener(TouchUpListener listener) {
        touchUpListener = listener;
    }

    /**
     * Resets zoom, accumulated fit scale and history before taking the bitmap. When the view has
     * no size yet, layoutBitmaps returns at once and onSizeChanged performs the first fit.
     */
    public void setSourceBitmap(@NonNull Bitmap bitmap) {
        imageMatrix.reset();
        scaleMatrix.reset();
        undoStack.clear();
        redoStack.clear();
        notifyListener();
        updateImageBounds();
        originalBitmap = bitmap;
        layoutBitmaps();
        postInvalidate();
    }

    /**
     * Shows the new size as a centred circle and restarts the hide timer.
     */
    public void setBrushSize(int size) {
        brushSize = size;
        cancelHideIndicator();
        showBrushIndicator = true;
        ThreadUtils.getMainHandler().postDelayed(hideIndicatorRunnable, 1500);
        invalidate();
    }

    /**
     * With an empty stack only onStrokeStateChanged(false) is sent. The base index is recomputed
     * because the popped step may have been the bitmap layer.
     */
    public void undo() {
        if (!undoStack.isEmpty()) {
            redoStack.add(0, undoStack.pop());
        } else if (cutoutListener != null) {
            cutoutListener.onStrokeStateChanged(false);
        }
        updateBaseLayerIndex();
        invalidate();
        notifyListener();
    }

    /**
     * Leaves the stacks as they are when redoStack is empty.
     */
    public void redo() {
        if (!redoStack.isEmpty()) {
            undoStack.push(redoStack.remove(0));
        }
        updateBaseLayerIndex();
        invalidate();
        notifyListener();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also covers releaseBitmaps, which recycles and nulls the image.
        if (originalBitmap == null || originalBitmap.isRecycled()) return;
        canvas.save();
        // Until restore everything is drawn in unzoomed coordinates and zoomed by imageMatrix.
        canvas.concat(imageMatrix);
        canvas.drawRect(imageBounds, checkerPaint);
        canvas.drawBitmap(originalBitmap, null, imageBounds, bitmapPaint);
        drawStrokeLayer();
        // Refreshes resultBitmap for the magnifier; it is not drawn to the screen here.
        drawCompositeLayer(false);
        alphaPaint.setAlpha(76);
        canvas.drawBitmap(maskBitmap, 0, 0, alphaPaint);
        alphaPaint.setAlpha(255);
        canvas.restore();
        if (showBrushIndicator) {
            canvas.save();
            // This circle is centred in the view and not scaled by the zoom.
            canvas.translate(getWidth() / 2.0f, getHeight() / 2.0f);
            brushBounds.left = brushSize / -2.0f;
            brushBounds.top = brushSize / -2.0f;
            brushBounds.right = brushSize / 2.0f;
            brushBounds.bottom = brushSize / 2.0f;
            brushIndicatorPath.reset();
            brushIndicatorPath.addCircle(0, 0, brushSize / 2.0f, Path.Direction.CW);
            brushPaint.setMaskFilter(null);
            brushPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(brushIndicatorPath, brushPaint);
            brushPaint.setMaskFilter(null);
            canvas.restore();
        }
        // The finger circle is scaled by the zoom so it matches the width the stroke shows on
        // screen.
        if (isStroking && touchMode != STATE_ACTIVE) {
            brushPaint.setStyle(Paint.Style.STROKE);
            brushPaint.setMaskFilter(null);
            canvas.drawCircle(movePoint[0], movePoint[1], getZoomScale() * brushSize / 2.0f, brushPaint);
            drawLoupe(canvas);
        }
    }

    /**
     * A factor is used only if it moves toward the open side of the range, and it is cut so the
     * product lands on a bound: at 1.8 a factor of 1.2 would give 2.16, so it becomes 2 / 1.8 ≈
     * 1.11.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float currentScale = getZoomScale();
        float scaleFactor = detector.getScaleFactor();
        if (resultBitmap == null) return true;
        if ((currentScale < MAX_SCALE && scaleFactor > 1) || (currentScale > MIN_SCALE && scaleFactor < 1)) {
            if (currentScale * scaleFactor < MIN_SCALE) scaleFactor = MIN_SCALE / currentScale;
            if (currentScale * scaleFactor > MAX_SCALE) scaleFactor = MAX_SCALE / currentScale;
            scratchPoint[0] = detector.getFocusX();
            scratchPoint[1] = detector.getFocusY();
            // Maps scratchPoint in place; clampTranslation compares this unzoomed focus with the
            // edge zones.
            mapToImage(scratchPoint);
            touchPoint.x = scratchPoint[0];
            touchPoint.y = scratchPoint[1];
            imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            clampTranslation();
            invalidate();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Marks the touch as a gesture so its pointers do not start or commit a stroke.
        touchMode = STATE_ACTIVE;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }


    /**
     * Tells the listener the canvas was reset after refitting, since zoom state and bitmaps may
     * have changed.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        createLoupeBitmap();
        layoutBitmaps();
        viewBounds.left = 0;
        viewBounds.top = 0;
        viewBounds.right = w;
        viewBounds.bottom = h;
        if (cutoutListener != null) cutoutListener.onCanvasReset();
    }

    /**
     * Shared buffer that mapToImage writes its result into; callers read it before the next call.
     */
    public float[] scratchPoint = new float[2];

    /**
     * Once a stroke is drawing, touchMode is STATE_IDLE and the detectors stop receiving events,
     * so pinch and double tap are ignored until the finger lifts. A second finger, a tap or a
     * double tap switches to STATE_ACTIVE, which blocks the stroke.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isToolActive()) return super.onTouchEvent(event);
        cancelHideIndicator();
        // Any touch hides the brush-size circle at once.
        hideIndicatorRunnable.run();
        if (touchMode != STATE_IDLE) {
            if (gestureDetector.onTouchEvent(event)) {
                touchMode = STATE_ACTIVE;
            } else {
                scaleDetector.onTouchEvent(event);
            }
        }
        if (event.getPointerCount() > 1 && touchMode != STATE_IDLE) {
            touchMode = STATE_ACTIVE;
        }
        RectF currentRect = getMappedBounds();
        switch (event.getAction()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                // When the zoomed image exceeds the view, the parent is asked not to intercept the
                // gesture.
                if (currentRect.width() > getWidth() || currentRect.height() > getHeight()) getParent().requestDisallowInterceptTouchEvent(true);
                try {
                    // Only the first finger starts a stroke; later downs are ignored while one is
                    // tracked.
                    if (activePointerId == NO_POINTER) {
                        activePointerId = event.getPointerId(event.getActionIndex());
                        lastTouchPoint[0] = downPoint[0] = event.getX(event.findPointerIndex(activePointerId));
                        lastTouchPoint[1] = downPoint[1] = event.getY(event.findPointerIndex(activePointerId));
                        hasMovedBeyondSlop = false;
                        isGestureStart = true;
                        startStroke(event);
                        invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerId(event.getActionIndex()) != activePointerId) return true;
                try {
                    if (currentRect.width() > getWidth() || currentRect.height() > getHeight()) getParent().requestDisallowInterceptTouchEvent(true);
                    lastTouchPoint[0] = movePoint[0] = event.getX(event.findPointerIndex(activePointerId));
                    lastTouchPoint[1] = movePoint[1] = event.getY(event.findPointerIndex(activePointerId));
                    float dx = movePoint[0] - downPoint[0];
                    float dy = movePoint[1] - downPoint[1];
                    // Example: with touchSlop 24 the threshold is 12 px, so dx 9 and dy 9 give
                    // about 12.7 and start drawing. Once set it stays until the up, and it cannot
                    // become set while touchMode is STATE_ACTIVE.
                    if (!hasMovedBeyondSlop) hasMovedBeyondSlop = touchMode != STATE_ACTIVE && isBeyondSlop(dx, dy);
                    if (hasMovedBeyondSlop && resultBitmap != null) {
                        // STATE_IDLE here also stops the detectors from seeing this touch and lets
                        // finishStroke commit it.
                        touchMode = STATE_IDLE;
                        appendStrokePoint(event);
                        if (isGestureStart) updateBaseLayerIndex();
                        invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getPointerId(event.getActionIndex()) != activePointerId) return true;
                upPoint[0] = event.getX();
                upPoint[1] = event.getY();
                finishStroke(event);
                postInvalidate();
                // NO_POINTER rather than STATE_IDLE so the next touch is fed to the detectors
                // again.
                touchMode = NO_POINTER;
                activePointerId = NO_POINTER;
                hasMovedBeyondSlop = false;
                if (touchUpListener != null) {
                    touchUpListener.onTouchUp();
                }
                return true;
        }
        return true;
    }

    /**
     * Compares the straight-line distance with half the system touch slop.
     */
    private boolean isBeyondSlop(float dx, float dy) {
        return Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop / (float) 2;
    }

    public GestureDetector gestureDetector;

    /**
     * touchPoint and the edge zones are both in unzoomed coordinates, so no mapping is needed.
     */
    private boolean isTouchInside(RectF rectF) {
        scratchPoint[0] = touchPoint.x;
        scratchPoint[1] = touchPoint.y;
        return rectF.contains(scratchPoint[0], scratchPoint[1]);
    }

    private boolean isToolActive() {
        return toolMode == ToolMode.MODE_RESTORE || toolMode == ToolMode.MODE_ERASE;
    }

    /**
     * Posted to the UI thread, so the listener sees the stacks as they are when the post runs, and
     * update receives the live collections.
     */
    private void notifyListener() {
        if (cutoutListener == null) return;
        post(() -> {
            cutoutListener.onUndoAvailabilityChanged(!undoStack.empty());
            cutoutListener.onRedoAvailabilityChanged(!redoStack.isEmpty());
            cutoutListener.update(undoStack, redoStack);
        });
    }

    /**
     * Creates new Path instances rather than resetting the old ones, since the previous
     * pathDisplay was passed to an EditStep.
     */
    private void startStroke(@NonNull MotionEvent event) {
        isStroking = true;
        float[] mappedDown = mapToImage(downPoint);
        pathDisplay = new Path();
        pathDisplay.moveTo(mappedDown[0], mappedDown[1]);
        path = new Path();
        path.moveTo(downPoint[0], downPoint[1]);
    }

    /**
     * Builds the paints, a checkerboard shader tiled from a drawable and both detectors, then
     * registers the view as its own touch listener.
     */
    private void init(Context context) {
        toolMode = ToolMode.MODE_RESTORE;
        downPoint = new float[2];
        movePoint = new float[2];
        upPoint = new float[2];
        lastTouchPoint = new float[2];
        bitmapPaint = new Paint();
        bitmapPaint.setDither(true);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStyle(Paint.Style.FILL);
        alphaPaint = new Paint();
        alphaPaint.setDither(true);
        alphaPaint.setAntiAlias(true);
        alphaPaint.setStyle(Paint.Style.FILL);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // Colour and 2dp width shared by the brush-size circle, the finger circle and the
        // magnifier outline.
        brushPaint.setColor(getResources().getColor(R.color.cutout_path));
        brushPaint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 2));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imitate_transparent_bg_piece);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        checkerPaint = new Paint();
        checkerPaint.setDither(true);
        checkerPaint.setAntiAlias(true);
        checkerPaint.setShader(bitmapShader);
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(brushSize);
        // Round caps and joins give strokes round ends at the brush width.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint = new Paint();
        outlinePaint.setDither(true);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(5);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        GestureDetector.SimpleOnGestureListener doubleClickListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (animating) {
                    return true;
                }
                float x = e.getX();
                float y = e.getY();
                scratchPoint[0] = x;
                scratchPoint[1] = y;
                mapToImage(scratchPoint);
                touchPoint.x = scratchPoint[0];
                touchPoint.y = scratchPoint[1];
                if (getZoomScale() >= MIN_SCALE && getZoomScale() < MAX_SCALE) {
                    postDelayed(new ZoomAnimation(MAX_SCALE, x, y), 16);
                } else {
                    postDelayed(new ZoomAnimation(MIN_SCALE, x, y), 16);
                }
                animating = true;
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                if (animating) {
                    return true;
                }
                return super.onDown(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        };
        gestureDetector = new GestureDetector(getContext(), doubleClickListener);
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
    }

    /**
     * Product of every fit scale applied by layoutBitmaps since the last setSourceBitmap;
     * getResultBitmap inverts it.
     */
    public Matrix scaleMatrix = new Matrix();

    /**
     * The x scale stands for the zoom because only uniform scales and translations are applied to
     * imageMatrix.
     */
    public final float getZoomScale() {
        return getMatrixValue(imageMatrix, Matrix.MSCALE_X);
    }

    private float getMatrixValue(@NonNull Matrix matrix, int valueIndex) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[valueIndex];
    }

    /**
     * Callbacks for the hosting screen: undo and redo availability, layout resets, stroke end or
     * empty undo, and the live history.
     */
    public interface CutoutListener {
        void onUndoAvailabilityChanged(boolean undoable);
        void onRedoAvailabilityChanged(boolean redoable);
        void onCanvasReset();
        void onStrokeStateChanged(boolean active);
        void update(Stack<EditStep> undoStack, List<EditStep> redoStack);
    }

    public final RectF mappedBounds = new RectF();

    /**
     * Returns the fitted rectangle after zoom and pan in view coordinates, reusing mappedBounds on
     * every call.
     */
    private RectF getMappedBounds() {
        imageMatrix.mapRect(mappedBounds, imageBounds);
        return mappedBounds;
    }

    /**
     * 缩放动画
     */
    public class ZoomAnimation implements Runnable {
        /**
         * Per-frame scale factors, one to zoom in and one to zoom out.
         */
        public static final float ZOOM_IN_STEP = 1.09f;
        public static final float ZOOM_OUT_STEP = 0.91f;
        public float focusX, focusY;
        public float targetScale;
        public float step;

        /**
         * The direction is fixed from the zoom at construction; when already at the target it
         * steps out.
         */
        public ZoomAnimation(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            if (getZoomScale() < targetScale) {
                this.step = ZOOM_IN_STEP;
            } else {
                this.step = ZOOM_OUT_STEP;
            }
        }

        /**
         * Each frame scales around the focus and clamps; once the zoom reaches or passes the
         * target, a correcting factor lands on it: from 1 to 2, eight frames give about 1.993, the
         * ninth about 2.172, and 2 / 2.172 ≈ 0.921 brings it to 2 before animating is cleared.
         */
        @Override
        public void run() {
            getImageMatrix(EraseCutoutView.this).postScale(step, step, focusX, focusY);
            clampViewTranslation(EraseCutoutView.this);
            float currentScale = getZoomScale();
            if ((step > 1 && currentScale < targetScale) || (step < 1 && targetScale < currentScale)) {
                postDelayed(this, 16);
                postInvalidate();
            } else {
                float scale = targetScale / currentScale;
                getImageMatrix(EraseCutoutView.this).postScale(scale, scale, focusX, focusY);
                clampViewTranslation(EraseCutoutView.this);
                postInvalidate();
                animating = false;
            }
        }
    }

    /**
     * Static accessors to a view's private state; ZoomAnimation uses the matrix and clamp helpers.
     */
    public static void clampViewTranslation(EraseCutoutView view) {
        view.clampTranslation();
    }

    public static Matrix getImageMatrix(EraseCutoutView view) {
        return view.imageMatrix;
    }

    public static PointF getTouchPoint(EraseCutoutView view) {
        return view.touchPoint;
    }

    public static float[] mapPointsToImage(EraseCutoutView view, float[] points) {
        return view.mapToImage(points);
    }

    public static float[] getScratchPoint(EraseCutoutView view) {
        return view.scratchPoint;
    }

    public static boolean isAnimating(EraseCutoutView view) {
        return view.animating;
    }

    public static boolean setAnimating(EraseCutoutView view, boolean animating) {
        return view.animating = animating;
    }

    /**
     * Called after each up of the tracked pointer, once the stroke is finished.
     */
    public interface TouchUpListener {
        void onTouchUp();
    }

    /**
     * Source-only annotation grouping the tool mode ints; with MODE_NONE onTouch hands events to
     * View's default onTouchEvent.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolMode {
        int MODE_NONE = 0;
        int MODE_RESTORE = 1;
        int MODE_ERASE = 2;
    }
}
