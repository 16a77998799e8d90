/*
 * Turns touch gestures into edits of the selected layer and draws the editing overlay on top of a
 * list of BaseLayer items. onTouchEvent sorts each event into a tap, a double tap or a drag, and
 * passes every event to a ScaleDetector whose listener feeds pinch deltas into applyTransform.
 * Drags and pinches both end in moveLayer, which snaps the layer's center to the view's center
 * lines. onDraw reads the same layer params to draw placeholder hints, the selection frame with
 * its corner handle, center guide lines and an optional grid. setLayers must run before drawing,
 * since it loads the bitmaps and text layout that onDraw and findPlaceholderAt measure with.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.calrovan.editor.R;

import ja.burhanrashid52.photoeditor.Vector2D;
import ja.burhanrashid52.photoeditor.params.GraphicParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * This is the touch and overlay layer for a list of BaseLayer items. It draws the selection frame,
 * the placeholder hints and the grid, and turns gestures into taps, double taps, drags with center
 * snapping, and pinch scale and rotation with snapping. The selected layer is always the last one
 * in the list with isLocked() true.
 */
public final class LayerControlView extends BaseLayerView {
    /**
     * baseScale, baseX, baseY and baseRotation are snapshots taken in onScaleBegin; applyTransform
     * combines each pinch delta with them, so every onScale sets absolute values rather than
     * adding to the previous event.
     */
    public float baseScale;
    public float baseX;
    public float baseY;
    public float baseRotation;
    /**
     * Pinch focus at the start of the gesture; onScale's translation is the current focus minus
     * this point, and it is also the pivot passed to applyTransform.
     */
    public float focusX;
    /**
     * Bounds that applyTransform clamps the combined scale to, so a pinch can never go below 0.05
     * or above 10.
     */
    public final float maxScale = 10.0F;
    public final float minScale = 0.05F;
    public float focusY;
    /**
     * These three flags are constants, so onScale always uses the detector's rotation, scale and
     * focus drift, and onTouchEvent never takes its early return.
     */
    public final boolean rotateEnabled = true;
    public final boolean scaleEnabled = true;
    public final boolean touchEnabled = true;
    /**
     * Span vector captured in onScaleBegin; onScale passes it with the current span vector to
     * Vector2D.a to get the rotation delta.
     */
    @NotNull
    public final Vector2D focusVector = new Vector2D();

    /**
     * 平移图层
     *
     * @param layer 图层
     * @param x     图层起始x坐标
     * @param dx1   x轴移动距离
     * @param y     图层起始y坐标
     * @param dy1   y轴移动距离
     */
    private void moveLayer(BaseLayer layer, float x, float dx1, float y, float dy1) {
        // Moves the layer to an absolute position: x and y are the start values and dx1, dy1 are
        // the total offset since then, not a per-event step.
        GraphicParams params = layer.getParams();
        float scaleX = params.S();
        BaseLayer.TouchListener touchListener = layer.getTouchListener();
        if (touchListener != null) {
            // The offset handed to the layer's own listener is divided by S(); for example S() = 2
            // turns a 100 px finger move into 50.
            float dx = dx1 * (1 / scaleX);
            float dy = dy1 * (1 / scaleX);
            if (touchListener.canHandleTouch()) {
                // 按图层的旋转角度换算移动距离
                double rad = Math.toRadians(params.R());
                // relX and relY equal dx and dy up to float rounding, since x is added and then
                // taken away again.
                float relX = x + dx - x;
                float relY = y + dy - y;
                // Rotates the offset by R() degrees into the layer's own axes; with R() = 90, dx =
                // 50 and dy = 0 this gives dx2 ≈ 0 and dy2 = -50.
                float dx2 = (float) (x + (relX * Math.cos(rad) + relY * Math.sin(rad))) - x;
                float dy2 = (float) (y + (-relX * Math.sin(rad) + relY * Math.cos(rad))) - y;
                dx = dx2;
                dy = dy2;
            }
            // A listener that returns true from onBoundsDrag takes over the move, and the position
            // below is left unchanged.
            if (touchListener.onBoundsDrag(x, y, dx, dy)) return;
        }
        // Snaps when X()/2 added to the new position lands within snapThreshold of the view's
        // horizontal center. With width 1080, X() = 200 and x + dx1 = 445: 100 + 445 - 540 = 5,
        // which is under 10, so o0 gets 540 - 100 = 440. The snap test uses the raw dx1, not the
        // scaled dx.
        if (Math.abs((params.X() / 2 + dx1 + x - Math.abs(view.getWidth() / 2F))) < snapThreshold) {
            params.o0((view.getWidth() / 2F - params.X() / 2));
        } else {
            params.o0((x + dx1));
        }
        // Same snap rule on the vertical axis, using F() and the view height.
        if (Math.abs((params.F() / 2 + dy1 + y - Math.abs(view.getHeight() / 2F))) < snapThreshold) {
            params.p0((view.getHeight() / 2F - params.F() / 2));
        } else {
            params.p0((y + dy1));
        }
    }

    /**
     * Log tag; onDraw and the tap code add suffixes to it.
     */
    @NotNull
    public final String tag = "CtrlEditorView";

    /**
     * Holds the latest drag delta that dragLayer passes on to moveLayer.
     */
    @NotNull
    public final float[] tmpPoint = new float[]{0F, 0F};

    // region 成员
    public Context context;
    /**内容的缩放比例*/
    public float scaleFactor = 1;
    /**
     * Receives the select, double-click, remove, release and change callbacks; each call site
     * checks it for null first.
     */
    @Nullable
    public LayerListener listener;
    /**内容的父视图*/
    @NotNull
    public View view;
    /**
     * Only gates tap handling on finger up; drags and pinches still run when this is false.
     */
    public boolean enabled = true;
    public boolean gridVisible;
    /**
     * Scratch rect for the placeholder icon box in onDraw; it is overwritten on every use.
     */
    @NotNull
    public RectF layerRect = new RectF();
    /**
     * Returned from onScaleBegin to the detector, and its negation is returned from onScale.
     */
    public boolean moveEnabled = true;
    /**
     * Pixel distance between the layer center and the view center within which moveLayer snaps to
     * the center.
     */
    public final int snapThreshold = 10;
    /**
     * A pinch scale within 0.03 of 1 is set to exactly 1 in applyTransform.
     */
    public final double snapScaleEpsilon = 0.03;
    /**
     * Degrees within which a rotation snaps to 0, ±90 or ±180.
     */
    public final int snapAngleThreshold = 2;
    /**
     * Pointer that drives drags; its x and y are the anchor that drag offsets are measured from.
     */
    @NotNull
    public TouchPointer firstPointer = new TouchPointer();
    /**
     * Tracks one extra finger only, so that it can take over when the first finger lifts.
     */
    @NotNull
    public TouchPointer secondPointer = new TouchPointer();
    /**
     * Layer position (M() and N()) captured on down and on each pointer handover; drags are
     * applied as offsets from it.
     */
    public float startX;
    public float startY;
    /**
     * Scratch rect shared by onDraw and findPlaceholderAt; each overwrites it before reading, so
     * no value carries over between calls.
     */
    @NotNull
    public Rect layerRectInt = new Rect();
    /**
     * When false, onDraw skips the placeholder icon and label.
     */
    public boolean drawHints = true;
    /**
     * Layer hit by the previous tap; a second tap counts as a double tap only on this same layer.
     */
    @Nullable
    public BaseLayer lastTappedLayer;
    /**
     * Count of primary fingers down; onDraw shows the center guide lines only while it is above
     * zero.
     */
    public int tapCount;
    /**
     * Reset to 0 after a double click, so a third quick tap starts a new single tap.
     */
    public long lastTapTime;
    /**
     * Window in milliseconds for a double tap, and the delay before a single tap's onGraphicSelect
     * fires.
     */
    public long doubleTapTimeout = 200L;
    /**
     * Wall-clock time of the last primary down; taps, and moves ignored at the start of a touch,
     * are both measured from it.
     */
    public long touchDownTime;
    /**
     * Delayed single-tap selection; it is disposed when a double tap, a background tap or
     * release() overrides it.
     */
    @Nullable
    public Disposable pendingTap;
    /**
     * A finger up within 120 ms of down is handled as a tap; any longer touch is handled as a drag
     * end.
     */
    public final long singleTapTimeout = 120L;
    public final long moveThrottle = 120L;
    public final int gridCount = 9;
    /**
     * The corner handle is drawn as a circle of radius handleRadius / 2.
     */
    public final float handleRadius = DimensionUtils.dpToPx(28);
    public final float iconSize = DimensionUtils.dpToPx(20);
    /**
     * Bounds of the close bitmap, centered on the frame's top-left corner and iconSize wide.
     */
    @NotNull
    public final Rect iconRect = new Rect();
    @Nullable
    public Bitmap replaceBitmap;
    @Nullable
    public Bitmap closeBitmap;
    /**
     * Size of the placeholder hit and draw box, taken from replaceBitmap in setLayers; iconHeight
     * also includes 20 dp for the label.
     */
    public float iconWidth, iconHeight;
    /**
     * Final and set in the constructor, because dpToPx here needs the Context taken from the
     * parent view.
     */
    public final float gridStrokeWidth;
    public final float gridThinStrokeWidth;

    /**
     * Color of every third grid line; the others use gridThinColor.
     */
    public final int gridColor = Color.parseColor("#2C2C2C");
    public final int gridThinColor = Color.parseColor("#4C1B1B1B");
    /**
     * Created on first use by getTextPaint; setLayers later gives it a shadow, so each later read
     * sees that change.
     */
    @NotNull
    public final Lazy textPaint$delegate = LazyKt.lazy(TextPaintProvider.INSTANCE);
    /**
     * Static singleton factory, since building the paint needs no instance state.
     */
    private static final class TextPaintProvider extends Lambda<TextPaint> implements Function0<TextPaint> {
        static final TextPaintProvider INSTANCE = new TextPaintProvider();
        @Override
        @NotNull
        public final TextPaint invoke() {
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
            textPaint.setColor(-1);
            textPaint.setTextSize(DimensionUtils.dpToPx(12));
            return textPaint;
        }

        TextPaintProvider() {
            super(0);
        }
    }

    /**
     * Lazy, so the paint is built after the constructor has set gridStrokeWidth.
     */
    @NotNull
    public final Lazy strokePaint$delegate = LazyKt.lazy(new StrokePaintProvider());

    /**
     * Returns the grid paint; onDraw switches its style between stroke and fill, so each draw step
     * sets the style it needs first.
     */
    private final Paint getHandlePaint() {
        return (Paint)gridPaint$delegate.getValue();
    }

    private final Paint getStrokePaint() {
        return (Paint)strokePaint$delegate.getValue();
    }

    private final TextPaint getTextPaint() {
        return (TextPaint)textPaint$delegate.getValue();
    }

    /**
     * Inner, not static, because it reads gridStrokeWidth from the enclosing instance.
     */
    private final class StrokePaintProvider extends Lambda<Paint> implements Function0<Paint> {
        @Override
        @NotNull
        public final Paint invoke() {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(gridStrokeWidth);
            paint.setAntiAlias(true);
            return paint;
        }

        StrokePaintProvider() {
            super(0);
        }
    }

    /**
     * Shared paint for the selection frame, the corner handle and the center guide lines.
     */
    @NotNull
    public final Lazy gridPaint$delegate = LazyKt.lazy(GridPaintProvider.INSTANCE);
    private static final class GridPaintProvider extends Lambda<Paint> implements Function0<Paint> {
        static final GridPaintProvider INSTANCE = new GridPaintProvider();
        @Override
        @NotNull
        public final Paint invoke() {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#FFB1B1B1"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DimensionUtils.dpToPx(1));
            paint.setAntiAlias(true);
            return paint;
        }

        GridPaintProvider() {
            super(0);
        }
    }

    @NotNull
    public final Lazy replaceText$delegate = LazyKt.lazy(new ReplaceTextProvider());
    /**
     * Inner, because it reads the enclosing instance's context to load the label string.
     */
    private final class ReplaceTextProvider extends Lambda<String> implements Function0<String> {
        @Override
        @NotNull
        public final String invoke() {
            return context.getString(R.string.edit_image_replace_text);
        }

        ReplaceTextProvider() {
            super(0);
        }
    }

    private final String getReplaceText() {
        return (String)replaceText$delegate.getValue();
    }
    /**
     * One-line label layout built in setLayers and drawn under the replace icon.
     */
    @Nullable
    public StaticLayout textLayout;
    public int textWidth;
    /**
     * The last layer with isLocked() true is the selected one; every gesture and draw pass
     * searches this list again.
     */
    @NotNull
    public ArrayList<BaseLayer> layers = new ArrayList<BaseLayer>();
    /**
     * Reused list that findPlaceholderAt clears and refills on every call.
     */
    @NotNull
    public final ArrayList<ImageLayerDrawer> placeholderLayers = new ArrayList<ImageLayerDrawer>();
    // endregion

    public LayerControlView(@NotNull View parentView) {
        // The parent view supplies both the Context used for resources and the view that is
        // redrawn and whose matrix maps pinch vectors.
        super();
        view = parentView;
        context = parentView.getContext();
        // Both widths are 0.5 dp, so the thick and thin grid lines differ only in color.
        gridStrokeWidth = DimensionUtils.dpToPx(context, 0.5F);
        gridThinStrokeWidth = DimensionUtils.dpToPx(context, 0.5F);
    }

    /**
     * Swaps in the new layer list and reloads the icon bitmaps and label layout; onDraw and
     * findPlaceholderAt size the placeholder box from the values set here.
     */
    @Override
    public void setLayers(@NotNull ArrayList<BaseLayer> layerList) {
        layers = layerList;
        // Recycles the previous bitmaps before decoding new ones, so repeated calls do not keep
        // old copies.
        if (replaceBitmap != null && !replaceBitmap.isRecycled()) {
            replaceBitmap.recycle();
        }
        if (closeBitmap != null && !closeBitmap.isRecycled()) {
            closeBitmap.recycle();
        }
        replaceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_replace_main);
        closeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_camera_x);
        // A failed decode leaves the width and height at 0, so the placeholder box shrinks to the
        // label padding only.
        iconWidth = replaceBitmap == null ? 0F : replaceBitmap.getWidth();
        iconHeight = replaceBitmap == null ? 0F : replaceBitmap.getHeight();
        iconHeight = iconHeight + DimensionUtils.dpToPx(context, 20F);
        // getDesiredWidth returns a float that the cast rounds down; adding 1 keeps the layout at
        // least as wide as the text, so the label stays on one line.
        textWidth = (int)StaticLayout.getDesiredWidth(getReplaceText(), getTextPaint()) + 1;
        getTextPaint().setShadowLayer(20F, 0, 0, Color.BLACK);

        // The layout is built over the whole string at textWidth, after the shadow is set on the
        // shared paint.
        StaticLayout.Builder staticLayoutBuilder = StaticLayout.Builder.obtain(getReplaceText(), 0, getReplaceText().length(), getTextPaint(), textWidth);
        staticLayoutBuilder.setIncludePad(false);
        textLayout = staticLayoutBuilder.build();
    }

    /**
     * Cancels any delayed single-tap callback first, so onGraphicSelect cannot fire after release.
     */
    @Override
    public void release() {
        disposePending();
        lastTappedLayer = null;
        if (replaceBitmap != null && !replaceBitmap.isRecycled()) {
            replaceBitmap.recycle();
        }
        if (closeBitmap != null && !closeBitmap.isRecycled()) {
            closeBitmap.recycle();
        }
    }

    /**
     * Draws in three passes: placeholder hints for type 1 layers, then the selected layer's frame
     * and handle, then the guide lines and the grid.
     */
    @Override
    public void onDraw(@NotNull Canvas canvas) {
        for (BaseLayer layer : layers) {
            // Placeholder hints are drawn only for layers whose getLayerIndex() is 1.
            if (layer.getLayerIndex() == 1) {
                GraphicParams params = layer.getParams();
                // Placeholder hints are drawn only when drawHints is set, for type 1 layers whose d0() is false. The icon
                // box is centered on the layer, scaled by scaleFactor around its own center, and
                // the label is drawn below the bitmap.
                if (drawHints && !params.d0()) {
                    // Layer box from getPositionX() and N(), sized X() by F(); the same geometry
                    // is used by findPlaceholderAt and by the selection frame below.
                    layerRectInt.set(
                            (int)layer.getPositionX(),
                            (int)params.N(),
                            (int)(layer.getPositionX() + params.X()),
                            (int)(params.N() + params.F())
                    );
                    // The icon box has size iconWidth by iconHeight and is centered on the layer
                    // box.
                    float left = layerRectInt.centerX() - iconWidth / 2F;
                    float top = layerRectInt.centerY() - iconHeight / 2F;
                    layerRect.set(left, top, left + iconWidth, top + iconHeight);
                    canvas.save();
                    Bitmap replaceBitmap = this.replaceBitmap;
                    if (replaceBitmap != null) {
                        // Scaling around the box center keeps the icon centered while scaleFactor
                        // changes its size; save and restore limit the scale to this hint.
                        canvas.scale(getScaleFactor(), getScaleFactor(), layerRect.centerX(), layerRect.centerY());
                        canvas.drawBitmap(replaceBitmap, layerRect.left + (layerRect.width() - replaceBitmap.getWidth()) / 2F, layerRect.top, null);
                        // Moves the origin to just under the bitmap and centers the label
                        // horizontally, since StaticLayout draws at the canvas origin.
                        canvas.translate(layerRect.left + (layerRect.width() - textWidth) / 2F, layerRect.top + replaceBitmap.getHeight());
                        StaticLayout staticLayout = textLayout;
                        if (staticLayout != null) {
                            staticLayout.draw(canvas);
                        }
                    }
                    canvas.restore();
                }
            }
        }

        // Keeps the last locked layer; with none, the method returns before drawing a frame or a
        // grid.
        BaseLayer selectedDrawer = null;
        for (BaseLayer layer : layers) {
            if (layer.isLocked())
                selectedDrawer = layer;
        }
        GraphicParams graphicParams = selectedDrawer == null ? null : selectedDrawer.getParams();
        if (graphicParams == null) return;
        layerRectInt.set(
                (int)selectedDrawer.getPositionX(),
                (int)graphicParams.N(),
                (int)(selectedDrawer.getPositionX() + graphicParams.X()),
                (int)(graphicParams.N() + graphicParams.F())
        );
        float rotation = graphicParams.R();
        float scaleX = graphicParams.S();
        float scaleY = graphicParams.T();
        Logger.log(tag + "draw", "rotation = " + rotation);
        canvas.save();
        // The frame is rotated by R() degrees about the unscaled layer box center.
        canvas.rotate(rotation, layerRectInt.centerX(), layerRectInt.centerY());
        // Shrinks the box about its center by S() and T(); with X() = 200 and S() = 0.5, x moves
        // in by (200 - 100) / 2 = 50.
        float x = selectedDrawer.getPositionX() + (graphicParams.X() - graphicParams.X() * scaleX) / 2;
        float y = graphicParams.N() + (graphicParams.F() - graphicParams.F() * scaleY) / 2;
        // STROKE must be set here, because the fill pass below leaves the shared paint set to FILL
        // for the next frame.
        getHandlePaint().setStyle(Paint.Style.STROKE);
        canvas.drawRect(x, y, x + graphicParams.X() * scaleX, y + graphicParams.F() * scaleY, getHandlePaint());

        getHandlePaint().setStyle(Paint.Style.FILL);
        // Handle circle and close icon sit on the scaled frame's top-left corner, inside the
        // rotation, so they turn with the frame.
        canvas.drawCircle(x, y, handleRadius / 2, getHandlePaint());
        iconRect.set((int)(x - iconSize / 2), (int)(y - iconSize / 2), (int)(iconSize / 2 + x), (int)(iconSize / 2 + y));
        if (closeBitmap != null) {
            canvas.drawBitmap(closeBitmap, null, iconRect, getHandlePaint());
        }
        canvas.restore();
        // Guide lines appear only while a finger is down and the layer center matches the canvas
        // center in whole pixels, which is where moveLayer's snap puts it.
        int centerX = (int)(selectedDrawer.getPositionX() + graphicParams.X() / 2F);
        int centerY = (int)(graphicParams.N() + graphicParams.F() / 2F);
        if (centerX == (int)(canvas.getWidth() / 2F) && tapCount > 0) {
            canvas.drawLine(canvas.getWidth() / 2F, 0F, canvas.getWidth() / 2F, canvas.getHeight(), getHandlePaint());
        }
        if (centerY == (int)(canvas.getHeight() / 2F) && tapCount > 0) {
            canvas.drawLine(0F, canvas.getHeight() / 2F, canvas.getWidth(), canvas.getHeight() / 2F, getHandlePaint());
        }
        // Divides the canvas into gridCount equal parts; with 9 the lines sit at offsets 0 to 8,
        // each spaced one ninth of the width or height apart.
        if (gridVisible) {
            float xSpacing = (float)canvas.getWidth() / gridCount;
            float ySpacing = (float)canvas.getHeight() / gridCount;
            if (gridCount > 0) {
                for (int offset = 0; offset < gridCount; ++offset) {
                    // Offsets 0, 3 and 6 use the darker color, splitting the canvas into thirds.
                    if (offset % 3 == 0) {
                        getStrokePaint().setStrokeWidth(gridStrokeWidth);
                        getStrokePaint().setColor(gridColor);
                    } else {
                        getStrokePaint().setStrokeWidth(gridThinStrokeWidth);
                        getStrokePaint().setColor(gridThinColor);
                    }
                    if (offset == 0 || offset == gridCount) {
                        getStrokePaint().setStrokeWidth(getStrokePaint().getStrokeWidth() * 2);
                    }
                    float lineY = offset * ySpacing;
                    canvas.drawLine(0.0F, lineY, canvas.getWidth(), lineY, getStrokePaint());
                    float lineX = offset * xSpacing;
                    canvas.drawLine(lineX, 0.0F, lineX, canvas.getHeight(), getStrokePaint());
                }
            }
            // Restores the default width and color before drawing the border, so no per-line width
            // from the loop is carried over.
            getStrokePaint().setStrokeWidth(gridStrokeWidth);
            getStrokePaint().setColor(gridColor);
            // Each border line is inset by half the stroke width, so the whole stroke stays on the
            // canvas.
            float inset = gridStrokeWidth / 2.0F;
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            canvas.drawLine(0.0F, inset, width, inset, getStrokePaint());
            float bottom = height - inset;
            canvas.drawLine(0.0F, bottom, width, bottom, getStrokePaint());
            canvas.drawLine(inset, 0.0F, inset, height, getStrokePaint());
            float right = width - inset;
            canvas.drawLine(right, 0.0F, right, height, getStrokePaint());
        }
    }

    /**
     * Each event first updates tap and pointer state and goes to the scale detector; a quick
     * finger up is then handled as a tap, and later moves or ups act on the selected layer.
     */
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        if (!touchEnabled) {
            return true;
        }
        // Selected layer is looked up again for each event, since the lock state may change
        // between events.
        BaseLayer selectedLayer = null;
        for (BaseLayer layer : layers) {
            if (layer.isLocked()) {
                selectedLayer = layer;
            }
        }
        // getAction() is compared unmasked, so only the primary pointer's down and up (or a cancel)
        // change tapCount. A second finger does not. The clamp below keeps it from going negative when an
        // up arrives without a matching down.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            tapCount++;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tapCount--;
        }
        if (tapCount < 0) {
            tapCount = 0;
        }
        // On the first finger, records the layer's start position for drag offsets and the
        // finger's position as the drag anchor.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            GraphicParams downParams = selectedLayer == null ? null : selectedLayer.getParams();
            startX = downParams == null ? 0F : downParams.M();
            startY = downParams == null ? 0F : downParams.N();
            if (selectedLayer != null) {
                BaseLayer.TouchListener touchListener = selectedLayer.getTouchListener();
                if (touchListener != null) {
                    touchListener.onDrag(startX, startY);
                }
            }
            firstPointer.setPointerId(event.getPointerId(event.getActionIndex()));
            firstPointer.setX(event.getX());
            firstPointer.setY(event.getY());
            touchDownTime = System.currentTimeMillis();
            Logger.log(tag, "the first point is " + event.getX() + ',' + event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // Only the first extra finger is recorded; later ones are ignored while secondPointer
            // holds a non-idle id.
            if (secondPointer.getPointerId() == secondPointer.getIdlePointerId()) {
                secondPointer.setPointerId(event.getPointerId(event.getActionIndex()));
                secondPointer.setX(event.getX());
                secondPointer.setY(event.getY());
            }
            Logger.log(tag, "the second point is " + event.getX() + ',' + event.getY());
        }
        // Every event goes to the scale detector before tap and drag handling, so a pinch can
        // start on the second finger.
        scaleDetector.onTouchEvent(view, event);
        int upAction = event.getAction();
        // With no layers, a finger up returns false at once and no tap handling runs.
        if (upAction == MotionEvent.ACTION_UP || upAction == MotionEvent.ACTION_CANCEL) {
            if (layers.isEmpty()) {
                return false;
            }
            // Tap priority: a placeholder box first, then the selected layer's close circle, then
            // layers from the top of the list down. The first two checks do not depend on i, so
            // they decide the result on the first pass.
            if (enabled && System.currentTimeMillis() - touchDownTime < singleTapTimeout) {
                for (int i = layers.size() - 1; i >= 0; i--) {
                    BaseLayer layer = layers.get(i);
                    // A tap on a placeholder reports it through onGraphicReleased with false.
                    ImageLayerDrawer placeholder = findPlaceholderAt((int) event.getX(), (int) event.getY());
                    if (placeholder != null) {
                        LayerListener layerListener = this.listener;
                        if (layerListener != null) {
                            layerListener.onGraphicReleased(placeholder, false);
                        }
                        return true;
                    }
                    // A tap inside a locked layer's circle asks the listener to remove that layer.
                    for (BaseLayer candidate : layers) {
                        if (candidate.isLocked() && candidate.isInsideCircle((int) event.getX(), (int) event.getY())) {
                            LayerListener layerListener = getListener();
                            if (layerListener != null) {
                                layerListener.onGraphicRemoved(candidate);
                            }
                            return true;
                        }
                    }
                    if (layer.hitTest((int) event.getX(), (int) event.getY())) {
                        // Second tap on the same layer within doubleTapTimeout: the pending single
                        // select is cancelled and onGraphicDoubleClick fires instead.
                        if (System.currentTimeMillis() - lastTapTime <= doubleTapTimeout && Objects.equals(lastTappedLayer, layer)) {
                            Logger.log(tag + "_click", "double click ");
                            disposePending();
                            LayerListener layerListener = this.listener;
                            if (layerListener != null) {
                                layerListener.onGraphicDoubleClick(layer);
                            }
                            lastTapTime = 0L;
                        } else {
                            // Any earlier pending select is cancelled, and this one fires only
                            // after doubleTapTimeout on the main thread, so a following double tap
                            // can still cancel it.
                            disposePending();
                            lastTapTime = System.currentTimeMillis();
                            Logger.log(tag + "_click", "single click ");
                            // 等待双击超时后再按单击处理
                            pendingTap = Observable.timer(doubleTapTimeout, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(tick -> {
                                        LayerListener layerListener = getListener();
                                        if (layerListener != null) {
                                            layerListener.onGraphicSelect(layer);
                                        }
                                    });
                        }
                        // Both branches remember the layer, so the next tap can be compared
                        // against it.
                        lastTappedLayer = layer;
                        view.invalidate();
                        return true;
                    }
                }
                // No layer was hit: the last layer whose index is -1 or 0 is selected at once, and
                // any pending single-tap select is cancelled.
                BaseLayer backgroundLayer = null;
                for (BaseLayer layer : layers) {
                    if (layer.getLayerIndex() != -1 && layer.getLayerIndex() != 0) {
                        continue;
                    }
                    backgroundLayer = layer;
                }
                if (backgroundLayer != null) {
                    disposePending();
                    LayerListener layerListener = this.listener;
                    if (layerListener != null) {
                        layerListener.onGraphicSelect(backgroundLayer);
                    }
                }
                view.invalidate();
                Logger.log(tag, "the action is up");
                return true;
            }
        }
        // Events within singleTapTimeout of the down stop here, so short touches never move the
        // layer.
        if (System.currentTimeMillis() - touchDownTime <= singleTapTimeout) {
            return true;
        }
        // Drag handling below needs a selected layer with params.
        GraphicParams params = selectedLayer == null ? null : selectedLayer.getParams();
        if (params == null) {
            return true;
        }
        // The masked action's bits are a subset of getAction(), so the AND always equals
        // getActionMasked().
        int maskedAction = event.getAction() & event.getActionMasked();
        if (maskedAction == MotionEvent.ACTION_UP) {
            Logger.log(tag, " one point ACTION_UP");
            firstPointer.reset();
            // A slow finger up counts as the end of an edit; onGraphicChanged fires only when the
            // layer has no touch listener of its own.
            if (selectedLayer.getTouchListener() == null) {
                LayerListener layerListener = this.listener;
                if (layerListener != null) {
                    layerListener.onGraphicChanged(selectedLayer);
                }
            }
        } else if (maskedAction == MotionEvent.ACTION_MOVE) {
            if (System.currentTimeMillis() - touchDownTime < moveThrottle) {
                return false;
            }
            // A -1 index means the tracked pointer is not in this event, and the move is skipped.
            int pointerIndex = event.findPointerIndex(firstPointer.getPointerId());
            if (pointerIndex != -1) {
                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);
                // Drags pause while a pinch is in progress, so the pinch alone positions the
                // layer.
                if (!scaleDetector.isInProgress()) {
                    dragLayer(selectedLayer, x - firstPointer.getX(), y - firstPointer.getY());
                }
            }
        } else if (maskedAction == MotionEvent.ACTION_CANCEL) {
            firstPointer.reset();
        } else if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
            // The whole handover is wrapped in the catch below, so a failing pointer lookup only
            // prints its stack trace.
            try {
                if (event.getPointerId(event.getActionIndex()) == firstPointer.getPointerId()
                        && secondPointer.getPointerId() != secondPointer.getIdlePointerId()) {
                    // 第一个触摸点抬起，第二个触摸点接替
                    Logger.log(tag, " click point is firstPointParams.pointerId secondPointParams = " + secondPointer.getPointerId());
                    // The remaining finger becomes the drag pointer, and the start position is
                    // reset to the layer's current position, so the next drag offset starts from
                    // zero instead of jumping.
                    startX = params.M();
                    startY = params.N();
                    BaseLayer.TouchListener touchListener = selectedLayer.getTouchListener();
                    if (touchListener != null) {
                        touchListener.onDrag(startX, startY);
                    }
                    float x = event.getX(event.findPointerIndex(secondPointer.getPointerId()));
                    float y = event.getY(event.findPointerIndex(secondPointer.getPointerId()));
                    firstPointer.setPointerId(secondPointer.getPointerId());
                    firstPointer.setX(x);
                    firstPointer.setY(y);
                    secondPointer.reset();
                } else {
                    // Any other finger lifting re-anchors the first pointer and the start position
                    // at their current values, for the same reason.
                    float x = event.getX(event.findPointerIndex(firstPointer.getPointerId()));
                    float y = event.getY(event.findPointerIndex(firstPointer.getPointerId()));
                    startX = params.M();
                    startY = params.N();
                    BaseLayer.TouchListener touchListener = selectedLayer.getTouchListener();
                    if (touchListener != null) {
                        touchListener.onDrag(startX, startY);
                    }
                    firstPointer.setX(x);
                    firstPointer.setY(y);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            Logger.log(tag, " two point ACTION_POINTER_UP");
        }
        view.invalidate();
        return true;
    }

    /**
     * Pinch callbacks: onScaleBegin takes the base snapshots, and each onScale turns the
     * detector's totals since then into a TransformState for applyTransform.
     */
    @NotNull
    public final ScaleDetector.ScaleDetectorListener scaleListener = new ScaleDetector.ScaleDetectorListener() {
        @Override
        public boolean onScaleBegin(@NotNull View view, @NotNull ScaleDetector detector) {
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();
            // Gives all-zero base values when no layer is locked, and applyTransform then returns
            // without changes.
            BaseLayer layer = null;
            for (BaseLayer l : layers) {
                if (l.isLocked()) {
                    layer = l;
                }
            }
            GraphicParams g = (layer == null ? null : layer.getParams());
            baseRotation = (g == null ? 0f : g.R());
            baseScale = g == null ? 0f : g.S();
            baseX = layer == null || layer.getParams() == null ? 0f : layer.getParams().M();
            baseY = layer == null || layer.getParams() == null ? 0f : layer.getParams().N();
            // Stores the span at the start, so onScale's rotation is measured against this fixed
            // vector rather than the previous event.
            focusVector.set(detector.getCurrentSpanVector());
            return moveEnabled;
        }

        @Override
        public boolean onScale(@NotNull View view, @NotNull ScaleDetector detector) {
            // All deltas are relative to the start of the pinch, matching the base values they are
            // combined with.
            TransformState state = new TransformState();
            state.setScale(scaleEnabled ? detector.getScaleFactor() : 1F);
            state.setRotation(rotateEnabled ? Vector2D.a(focusVector, detector.getCurrentSpanVector()) : 0F);
            state.setTranslationX(touchEnabled ? detector.getFocusX() - focusX : 0F);
            state.setTranslationY(touchEnabled ? detector.getFocusY() - focusY : 0f);
            state.setPivotX(focusX);
            state.setPivotY(focusY);
            state.setMinScale(minScale);
            state.setMaxScale(maxScale);
            applyTransform(view, state);
            return !moveEnabled;
        }
    };

    /**
     * Declared after scaleListener so that the listener is already set when the detector is built.
     */
    @NotNull
    public final ScaleDetector scaleDetector = new ScaleDetector(scaleListener);

    /**
     * Applies the total offset from the drag anchor to the start position through moveLayer, which
     * adds the snapping.
     */
    private final void dragLayer(BaseLayer layer, float dx, float dy) {
        this.tmpPoint[0] = dx;
        this.tmpPoint[1] = dy;
        this.moveLayer(layer, this.startX, this.tmpPoint[0], this.startY, this.tmpPoint[1]);
    }

    /**
     * Signed angle in degrees at initial between the vectors to center and to current. sign is the
     * cross product divided by its own magnitude, so it is ±1, or 1 when the vectors are parallel;
     * for (1,0) to (0,1) the cross is 1 and the result is +90.
     */
    private final float angleBetween(Point center, Point current, Point initial) {
        double centerDx = center.x - initial.x;
        double centerDy = center.y - initial.y;
        double currentDx = current.x - initial.x;
        double currentDy = current.y - initial.y;
        double cross = centerDx * currentDy - currentDx * centerDy;
        // 叉积的符号决定角度方向
        double sign = cross == 0.0 ? 1.0 : cross / Math.sqrt(cross * cross);
        double dot = centerDy * currentDy + centerDx * currentDx;
        double centerLength = Math.sqrt(centerDy * centerDy + centerDx * centerDx);
        double currentLength = Math.sqrt(currentDy * currentDy + currentDx * currentDx);
        // A zero-length vector makes the division NaN, and that result is returned unchanged.
        return (float) (Math.acos(dot / (currentLength * centerLength)) * 180 / 3.141592653589793D * sign);
    }

    /**
     * Returns the placeholder whose icon box holds the point, scanning type 1 ImageLayerDrawer
     * layers in list order; a later hit replaces an earlier one.
     */
    @Nullable
    private final ImageLayerDrawer findPlaceholderAt(int x, int y) {
        // Rebuilt on every call, so it always matches the current layers list.
        placeholderLayers.clear();
        for (BaseLayer layer : layers) {
            if (layer.getLayerIndex() == 1 && layer instanceof ImageLayerDrawer) {
                placeholderLayers.add((ImageLayerDrawer) layer);
            }
        }
        ImageLayerDrawer found = null;
        for (ImageLayerDrawer layer : placeholderLayers) {
            // 遇到 d0() 为 true 的图层时清空已找到的结果
            if (layer.getParams().d0()) {
                found = null;
                continue;
            }
            GraphicParams params = layer.getParams();
            layerRectInt.set(
                    (int)layer.getPositionX(),
                    (int)params.N(),
                    (int)(layer.getPositionX() + params.X()),
                    (int)(params.N() + params.F())
            );
            // Same centered box as in onDraw, but without the scaleFactor scaling applied there.
            float left = layerRectInt.centerX() - iconWidth / 2.0F;
            float top = layerRectInt.centerY() - iconHeight / 2.0F;
            if (new RectF(left, top, iconWidth + left, iconHeight + top).contains(x, y)) {
                found = layer;
            }
        }
        return found;
    }

    /**
     * Cancels the delayed single-tap select if it has not yet run.
     */
    private final void disposePending() {
        if (pendingTap != null && !pendingTap.isDisposed()) {
            pendingTap.dispose();
        }
    }

    /**
     * Wraps the angle once: 200 becomes -160 and -200 becomes 160. Inputs within ±540 land in the
     * range -180 to 180.
     */
    private final float normalizeAngle(float angle) {
        if (angle > 180F) {
            angle -= 360F;
        } else if (angle < -180F) {
            angle += 360F;
        }

        return angle;
    }

    /**
     * Applies one pinch step to the selected layer: it moves the layer through moveLayer, then
     * sets scale and rotation from the base values, snapping each one.
     */
    private final void applyTransform(View view, TransformState params) {
        Iterator<BaseLayer> iterator = layers.iterator();
        BaseLayer selectedLayer = null;
        while (iterator.hasNext()) {
            BaseLayer layer = iterator.next();
            if (layer.isLocked())
                selectedLayer = layer;
        }

        GraphicParams graphicParams = selectedLayer == null ? null : selectedLayer.getParams();
        if (graphicParams == null) return;

        if (view.getPivotX() != params.getPivotX() || view.getPivotY() != params.getPivotY()) {
            float[] beforePoint = new float[]{0F, 0F};
            view.getMatrix().mapPoints(beforePoint);
            float[] afterPoint = new float[]{0F, 0F};
            view.getMatrix().mapPoints(afterPoint);
            float translationX = afterPoint[0] - beforePoint[0];
            float translationY = afterPoint[1] - beforePoint[1];
            this.moveLayer(selectedLayer, baseX, -translationX, baseY, -translationY);
        }

        // mapVectors applies the view matrix without its translation, so the focus drift is turned
        // into the view's axes before moving the layer from baseX and baseY.
        float[] translation = new float[]{params.getTranslationX(), params.getTranslationY()};
        view.getMatrix().mapVectors(translation);
        this.moveLayer(selectedLayer, this.baseX, translation[0], this.baseY, translation[1]);

        // Example: baseScale 0.5 times a pinch of 2.05 gives 1.025; that is within 0.03 of 1, so
        // it snaps to 1. A result of 25 would clamp to 10.
        float scale = baseScale * params.getScale();
        scale = Math.max(params.getMinScale(), Math.min(params.getMaxScale(), scale));
        if (Math.abs(scale - 1) < snapScaleEpsilon) {
            scale = 1.0F;
        }
        // Both v0 and w0 get the same value, so pinching keeps the aspect ratio.
        graphicParams.v0(scale);
        graphicParams.w0(scale);

        // 角度接近 0、±90、±180 时吸附
        float rotation = normalizeAngle(params.getRotation() + baseRotation);
        // Example: base 59 plus a delta of 30 gives 89; |89 - 90| = 1 < 2, so the rotation becomes
        // 90.
        if (Math.abs(rotation) < snapAngleThreshold) {
            rotation = 0.0F;
        } else if (Math.abs(rotation - 90) < snapAngleThreshold) {
            rotation = 90.0F;
        } else if (Math.abs(90 + rotation) < snapAngleThreshold) {
            rotation = -90.0F;
        } else if (Math.abs(rotation - 180) < snapAngleThreshold) {
            rotation = 180.0F;
        } else if (Math.abs(rotation + 180) < snapAngleThreshold) {
            rotation = -180.0F;
        }
        graphicParams.u0(rotation);
    }

    @NotNull
    public final float[] getTmpPoint() {
        return tmpPoint;
    }

    public final float getScaleFactor() {
        return scaleFactor;
    }

    @Nullable
    public final LayerListener getListener() {
        return listener;
    }

    @NotNull
    public final View getView() {
        return view;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isGridVisible() {
        return gridVisible;
    }

    public final void setGridVisible(boolean gridVisible) {
        this.gridVisible = gridVisible;
    }

    /**
     * Unlike setGridVisible, this redraws right away.
     */
    public final void setDrawHints(boolean drawHints) {
        this.drawHints = drawHints;
        view.invalidate();
    }

    public final void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public final void setListener(@Nullable LayerListener listener) {
        this.listener = listener;
    }

    public final void setView(@NotNull View view) {
        this.view = view;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Values for a single pinch step, built fresh in onScale and read only by applyTransform.
     */
    public static final class TransformState {
        public float scale;
        public float translationX;
        public float translationY;
        public float pivotX;
        public float pivotY;
        public float minScale;
        public float maxScale;
        public float rotation;

        public final float getScale() {
            return scale;
        }

        public final void setScale(float scale) {
            this.scale = scale;
        }

        public final float getTranslationX() {
            return translationX;
        }

        public final void setTranslationX(float translationX) {
            this.translationX = translationX;
        }

        public final float getTranslationY() {
            return translationY;
        }

        public final void setTranslationY(float translationY) {
            this.translationY = translationY;
        }

        public final float getPivotX() {
            return pivotX;
        }

        public final void setPivotX(float pivotX) {
            this.pivotX = pivotX;
        }

        public final float getPivotY() {
            return pivotY;
        }

        public final void setPivotY(float pivotY) {
            this.pivotY = pivotY;
        }

        public final float getMinScale() {
            return minScale;
        }

        public final void setMinScale(float minScale) {
            this.minScale = minScale;
        }

        public final float getMaxScale() {
            return maxScale;
        }

        public final void setMaxScale(float maxScale) {
            this.maxScale = maxScale;
        }

        public final float getRotation() {
            return rotation;
        }

        public final void setRotation(float rotation) {
            this.rotation = rotation;
        }
    }
}
