/*
 * Holds the shared state of an editable graphic layer (its GraphicParams, selection and lock
 * flags, listeners, a scratch rectangle) and the touch geometry subclasses rely on. updateParams,
 * notifySelected and notifyDeselected push changes out through the StateListener, each ending with
 * onRefresh. The three hit tests isInsideCircle, checkContainment and isTransparentNeighbourhood
 * share one method: they turn the touch offset back by the layer's rotation around its center,
 * then test it against a box scaled by params.S() inside a frame of width X() and height F(). Each
 * of them overwrites bounds, so after a call it holds that local box, not the on-screen rectangle.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import ja.burhanrashid52.photoeditor.params.GraphicParams;
import ja.burhanrashid52.photoeditor.params.TransformParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseLayer implements GraphicLayer {

    @NotNull
    public GraphicParams params;
    @Nullable
    public Camera camera;
    @Nullable
    public StateListener stateListener;
    /**
     * Starts at 0 because the constructor never sets it; setAlpha is its only writer here.
     */
    public int alpha;
    public float scale;
    /**
     * Sets the size of the pixel square isTransparentNeighbourhood scans, which is padding*2
     * pixels on a side, 10 by default.
     */
    public int padding;
    /**
     * Scratch rectangle the hit tests overwrite, first with the on-screen rectangle and then with
     * the scaled local box.
     */
    @NotNull
    public Rect bounds;
    /**
     * Size of the corner handle isInsideCircle tests; a point counts when it lies within radius/2
     * of the box's top-left corner.
     */
    public final float radius;
    public boolean selected;
    public boolean locked;
    @NotNull
    public final String name;
    @Nullable
    public TouchListener touchListener;

    public BaseLayer(@NotNull GraphicParams graphicParams) {
        this.params = graphicParams;
        this.camera = new Camera();
        if (params.a0()) {
            notifySelected();
        }

        radius = DimensionUtils.dpToPx(28);
        name = "BaseLayer";
        bounds = new Rect();
        scale = 1f;
        padding = 5;
    }

    // Signed angle in degrees between (start - center) and (end - center)
    private final float angleBetween(Point start, Point end, Point center) {
        double cx = center.x;
        double cy = center.y;
        double ax = start.x - cx;
        double ay = start.y - cy;
        double bx = end.x - cx;
        double by = end.y - cy;
        // z component of the cross product; its sign tells on which side of the start vector the
        // end vector lies.
        double cross = ax * by - bx * ay;
        // cross / |cross| reduces to +1 or -1; a zero cross product (collinear vectors) counts as
        // positive.
        double sign = cross == 0.0 ? 1.0 : cross / Math.sqrt(cross * cross);
        double dot = ax * bx + ay * by;
        double mag1 = Math.sqrt(ax * ax + ay * ay);
        double mag2 = Math.sqrt(bx * bx + by * by);
        // acos of the normalized dot product gives the unsigned angle in 0..180 degrees. Example:
        // start (10,0), end (0,10), center (0,0) gives dot 0, so 90 degrees, and cross 100, so
        // +90.
        double angleRad = Math.acos(dot / (mag1 * mag2));
        double angleDeg = angleRad * 180 / 3.141592653589793;
        return (float) (angleDeg * sign);
    }

    /**
     * A pixel counts as transparent only if it lies strictly inside the bitmap, with row 0 and
     * column 0 excluded, and Strings.combine of its alpha, red, blue and green returns 0; any
     * other point counts as opaque.
     */
    private final boolean isTransparentPixel(Bitmap bitmap, int x, int y) {
        boolean z = false;
        if (x < bitmap.getWidth() && y < bitmap.getHeight() &&
                y > 0 &&
                x > 0
        ) {
            int pixel = bitmap.getPixel(x, y);
            if (Strings.combine(Color.alpha(pixel), Color.red(pixel), Color.blue(pixel), Color.green(pixel)) == 0) {
                z = true;
            }
        }
        return z;
    }

    public final void setStateListener(@Nullable StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public final void setAlpha(int i) {
        this.alpha = i;
    }

    public final void setScale(float f) {
        this.scale = f;
    }

    public final void setPadding(int i) {
        this.padding = i;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final void setBounds(@NotNull Rect rect) {
        this.bounds = rect;
    }

    /**
     * Lets the caller change the current params object in place, then has the subclass react
     * through onParamsChanged before the listener redraws, so onRefresh sees derived state already
     * updated.
     */
    public final void updateParams(@NotNull Function1<? super GraphicParams, Unit> backData) {

        backData.invoke(this.params);

        onParamsChanged();

        StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onRefresh();
        }
    }

    public abstract float getPositionX();

    public abstract boolean hitTest(int x, int y);

    public abstract void onParamsChanged();

    public final void setLocked(boolean z) {
        this.locked = z;
    }

    public final void setTouchListener(@Nullable TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Reports the selection and asks for a redraw; the selected flag stays as it is, since only
     * setSelected changes it.
     */
    public final void notifySelected() {
        StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onSelectionChanged(true, this);
        }
        StateListener stateListener2 = this.stateListener;
        if (stateListener2 != null) {
            stateListener2.onRefresh();
        }
    }

    public final void notifyDeselected() {
        StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onSelectionChanged(false, this);
        }
        StateListener stateListener2 = this.stateListener;
        if (stateListener2 != null) {
            stateListener2.onRefresh();
        }
    }

    public final void attachTouchListener(@NotNull TouchListener touchListener) {
        this.touchListener = touchListener;
    }


    public final void detachTouchListener() {
        this.touchListener = null;
    }

    /**
     * Returns a bitmap of exactly i by i2. A matching, unrecycled bitmap is reused and erased to
     * transparent; otherwise the old one is recycled and a new ARGB_8888 bitmap is made. Callers
     * must keep the returned bitmap, because the argument may now be recycled. Example: passing a
     * 100x50 bitmap for 100x60 recycles it and returns a fresh 100x60 one.
     */
    @NotNull
    public final Bitmap obtainBitmap(int i, int i2, @Nullable Bitmap bitmap) {
        if ((bitmap == null || bitmap.getWidth() != i ? false : true)
                && bitmap.getHeight() == i2
                && !bitmap.isRecycled()
        ) {
            bitmap.eraseColor(0);
        } else {
            if ((bitmap == null || bitmap.isRecycled() ? false : true)) {
                bitmap.recycle();
            }

            bitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    public final float dpToPx(float f) {
        return TemplateRenderer.INSTANCE.half(f);
    }

    @Nullable
    public final Camera getCamera() {
        return this.camera;
    }

    @NotNull
    public final GraphicParams getParams() {
        return this.params;
    }

    @Override
    public void recycle() {
        this.touchListener = null;
    }


    @Nullable
    public final StateListener getStateListener() {
        return this.stateListener;
    }

    public final int getAlpha() {
        return this.alpha;
    }

    /**
     * Read straight from params, so it follows params replaced by setParams or changed through
     * updateParams.
     */
    public final int getLayerIndex() {
        return this.params.L();
    }

    public final float getScale() {
        return this.scale;
    }

    public final int getPadding() {
        return this.padding;
    }

    @NotNull
    public final Rect getBounds() {
        return this.bounds;
    }

    @Nullable
    public final TouchListener getTouchListener() {
        return this.touchListener;
    }


    /**
     * True when the point, turned into the layer's unrotated frame, lies within radius/2 of the
     * scaled box's top-left corner; any exception gives false.
     */
    public final boolean isInsideCircle(int i, int i2) {
        try {
            // On-screen rectangle of the layer: left from getPositionX(), top from params.N(),
            // width X() and height F(); only its center is used afterwards.
            this.bounds.set((int) getPositionX(), (int) this.params.N(), (int) (getPositionX() + this.params.X()), (int) (this.params.N() + this.params.F()));
            // The rotation is negated so that the touch offset is turned back by R degrees into
            // the layer's own frame.
            float f = -this.params.R();
            float f2 = this.params.S();
            int centerX = i - this.bounds.centerX();
            int centerY = i2 - this.bounds.centerY();

            // A rotation of 0 skips the trigonometry and keeps the raw offset.
            float f3 = 0.0f == f ? 0 : 1;
            if (f3 != 0) {
                double pow = Math.abs(centerX);
                double cos = Math.pow(Math.pow(Math.abs(centerY), 2.0d) + Math.pow(pow, 2.0d), 0.5d);

                // Converts the offset to polar form, a length and an angle from the +x axis in
                // 0..360, then adds f and converts to radians to rotate it. Example: offset (10,0)
                // with R 90 gives angle 0, new angle -90, so the offset becomes (0,-10).
                float angleBetween = angleBetween(new Point(10, 0), new Point(centerX, centerY), new Point(0, 0));
                if (angleBetween < 0.0f)
                    angleBetween += 360.0f;

                double d = (float) ((angleBetween + f) * 0.017453292519943295d);
                float cos2 = (float) (cos * Math.cos(d));
                centerY = (int) (float) (cos * Math.sin(d));
                centerX = (int) cos2;
            }

            // Local box of width X*S and height F*S, centered in an X by F frame. Example: X 200,
            // F 100, S 0.5 gives left 50, top 25, right 150, bottom 75.
            int x = (int) ((this.params.X() - (this.params.X() * f2)) / 2.0f);
            int y = (int) ((this.params.F() - (this.params.F() * f2)) / 2.0f);
            this.bounds.set(x, y, (int) ((this.params.X() * f2) + x), (int) ((f2 * this.params.F()) + y));
            // Puts the rotated offset back around the local box's center, so the comparison
            // happens in layer-local coordinates.
            int centerX2 = ((int) centerX) + this.bounds.centerX();
            int centerY2 = ((int) centerY) + this.bounds.centerY();
            int leadingLeft = this.bounds.left;
            int bottomTop = this.bounds.top;
            double powL = Math.abs(centerX2 - leadingLeft);
            double powT = Math.abs(centerY2 - bottomTop);

            // Compares the Euclidean distance to the top-left corner against half the radius.
            return Math.pow(Math.pow(powT, 2.0d) + Math.pow(powL, 2.0d), 0.5d) <= ((double) (this.radius / 2.0f));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same transform as isInsideCircle, but reports through result whether the point
     * falls inside the scaled box. The callback runs synchronously, once per call, with false on
     * any exception.
     */
    public final void checkContainment(int i, int i2, @NotNull Function1<? super Boolean, Unit> result) {
        try {
            this.bounds
                    .set((int) getPositionX(), (int) this.params.N(),
                            (int) (getPositionX() + this.params.X()), (int) (this.params.N() + this.params.F())
                    );
            float f = -this.params.R();
            float f2 = this.params.S();
            int x = i - this.bounds.centerX();
            int y = i2 - this.bounds.centerY();

            float f3 = 0.0f == f ? 0 : 1;
            if (f3 != 0) {
                double pow = Math.pow(Math.abs(x), 2.0);
                double hypotenuse = Math.pow(pow + Math.pow(Math.abs(y), 2.0), 0.5d);
                float angle = angleBetween(new Point(10, 0), new Point(x, y), new Point(0, 0));
                if (angle < 0.0f)
                    angle += 360.0f;

                double radians = (float) ((angle + f) * 0.017453292519943295d);

                float adjacent = (float) (hypotenuse * Math.cos(radians));
                int opposite = (int) (float) (hypotenuse * Math.sin(radians));

                x = (int) adjacent;
                y = opposite;
            }

            int xOffset = (int) ((params.X() - (params.X() * f2)) / 2.0f);
            int yOffset = (int) ((params.F() - (params.F() * f2)) / 2.0f);

            this.bounds.set(xOffset, yOffset, (int) ((params.X() * f2) + xOffset), (int) ((f2 * params.F()) + yOffset));

            // Rect.contains includes the left and top edges and excludes the right and bottom
            // ones.
            result.invoke(this.bounds.contains((int) x + this.bounds.centerX(), (int) y + this.bounds.centerY()));
        } catch (Exception e) {
            e.printStackTrace();
            result.invoke(false);
        }
    }

    /**
     * True when every pixel in a padding*2 square of bitmap, starting at the touch's mapped
     * position, is transparent. Unlike the other tests it also undoes horizontal and vertical
     * flips, and it has no exception guard.
     */
    public final boolean isTransparentNeighbourhood(@NotNull Bitmap bitmap, int i, int i2) {

        this.bounds.set(
                (int) getPositionX(),
                (int) this.params.N(),
                (int) (getPositionX() + this.params.X()),
                (int) (this.params.N() + this.params.F())
        );
        float f = -this.params.R();
        float f2 = this.params.S();
        int i3 = i - this.bounds.centerX();
        int i4 = i2 - this.bounds.centerY();
        float offsetX;
        float offsetY;

        if (f != 0.0f) {
            double pow = Math.pow(Math.abs(i3), 2.0d);
            double distance = Math.pow(Math.pow(Math.abs(i4), 2.0d) + pow, 0.5d);
            float angleBetween = angleBetween(new Point(10, 0), new Point(i3, i4), new Point(0, 0));
            if (angleBetween < 0.0f) {
                angleBetween += 360.0f;
            }
            double radians = (float) ((angleBetween + f) * 0.017453292519943295d);
            offsetX = (float) (Math.cos(radians) * distance);
            offsetY = (float) (Math.sin(radians) * distance);
        } else {
            offsetX = i3;
            offsetY = i4;
        }

        TransformParams transformParams = this.params.W();
        // h() mirrors x and i() mirrors y; when both are set both offsets are negated, the same as
        // applying each flip in turn.
        if (transformParams.h() && transformParams.i()) {
            offsetX = -offsetX;
            offsetY = -offsetY;
        } else if (transformParams.h()) {
            offsetX = -offsetX;
        } else if (transformParams.i()) {
            offsetY = -offsetY;
        }

        int x = (int) ((this.params.X() - (this.params.X() * f2)) / 2.0f);
        int y = (int) ((this.params.F() - (this.params.F() * f2)) / 2.0f);
        this.bounds.set(
                x,
                y,
                (int) ((this.params.X() * f2) + x),
                (int) ((this.params.F() * f2) + y)
        );

        // Finds the fraction of the scaled box's width and height at which the point lies, then
        // scales it to bitmap pixels. Example: offset 0 in a box with left 50, right 150, center
        // 100 gives (0+100-50)/100 = 0.5, so a 400-wide bitmap maps to column 200.
        float relativeX = (offsetX + this.bounds.centerX() - this.bounds.left) / (this.bounds.right - this.bounds.left);
        float relativeY = (offsetY + this.bounds.centerY() - this.bounds.top) / (this.bounds.bottom - this.bounds.top);
        int floatX = (int) (bitmap.getWidth() * relativeX);
        int floatY = (int) (bitmap.getHeight() * relativeY);

        // The square starts at the mapped pixel and extends right and down. With padding 5 it
        // checks 10 by 10 = 100 pixels and stops at the first opaque one.
        int endX = floatX + padding * 2;
        for (int x2 = floatX; x2 < endX; x2++) {
            int endY = floatY + padding * 2;
            for (int y2 = floatY; y2 < endY; y2++) {
                if (!isTransparentPixel(bitmap, x2, y2)) {
                    return false;
                }
            }
        }

        return true;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Skips null and already recycled bitmaps, so repeated calls do nothing further.
     */
    public final void recycleBitmap(@Nullable Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public final void setCamera(@Nullable Camera camera) {
        this.camera = camera;
    }

    public final void setParams(@NotNull GraphicParams graphicParams) {
        this.params = graphicParams;
    }

    /**
     * Receives selection changes and redraw requests; the layer passes itself as layer.
     */
    public interface StateListener {
        void onRefresh();

        void onSelectionChanged(boolean selected, @Nullable BaseLayer layer);
    }

    /**
     * Drag callbacks set through setTouchListener or attachTouchListener, and cleared by
     * detachTouchListener and recycle.
     */
    public interface TouchListener {
        void onDrag(float dx, float dy);

        boolean canHandleTouch();

        boolean onBoundsDrag(float x, float y, float width, float height);
    }
}
