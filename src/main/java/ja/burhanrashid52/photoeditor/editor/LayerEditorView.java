package ja.burhanrashid52.photoeditor.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.androidx.BaseLayer;
import app.androidx.LayerControlView;
import app.androidx.LayerListener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The editor canvas. It draws its layers in list order, sized so that one canvas unit is one
 * pixel, and hands touches and the selection overlay to a LayerControlView.
 */
public class LayerEditorView extends View {
    @NotNull
    private final ArrayList<BaseLayer> layers = new ArrayList<>();
    @NotNull
    private final LayerControlView controlView;
    private boolean canvasVisible = true;
    private boolean editable = true;
    @Nullable
    private Drawable watermark;

    public LayerEditorView(@NotNull Context context) {
        this(context, null);
    }

    public LayerEditorView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerEditorView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controlView = new LayerControlView(this);
        controlView.setLayers(layers);
    }

    @NotNull
    public ArrayList<BaseLayer> getLayers() {
        return layers;
    }

    /**
     * Shows or hides the layers; the overlay stays.
     */
    public void H(boolean visible) {
        canvasVisible = visible;
        invalidate();
    }

    public void z(@Nullable LayerListener listener) {
        controlView.setListener(listener);
    }

    /**
     * Sizes the view to the canvas, width x height pixels.
     */
    public void u(int width, int height, boolean redraw) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
        if (redraw) {
            invalidate();
        }
    }

    /**
     * Lets touches edit the layers again.
     */
    public void G() {
        editable = true;
    }

    /**
     * Ignores touches.
     */
    public void n() {
        editable = false;
    }

    public void C(float x, float y) {
        setTranslationX(x);
        setTranslationY(y);
    }

    /**
     * Shows or hides the replace hints of subject layers.
     */
    public void w(boolean visible) {
        controlView.setDrawHints(visible);
    }

    public void t() {
        invalidate();
    }

    /**
     * Shows or hides the given drawable in the bottom-right corner, over the layers.
     */
    public void p(boolean visible, @DrawableRes int resId) {
        watermark = visible ? ContextCompat.getDrawable(getContext(), resId) : null;
        invalidate();
    }

    /**
     * Deselects the selected layer.
     */
    public void f() {
        for (BaseLayer layer : new ArrayList<>(layers)) {
            if (layer.isLocked()) {
                layer.notifyDeselected();
            }
        }
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        // The layers take the canvas's size as the canvas in pixels; a larger one (the whole window
        // drawn into a screenshot) gets them drawn on one of this view's size first.
        if ((canvas.getWidth() != getWidth() || canvas.getHeight() != getHeight()) && getWidth() > 0 && getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            onDraw(new Canvas(bitmap));
            canvas.drawBitmap(bitmap, 0f, 0f, null);
            return;
        }
        if (canvasVisible) {
            for (BaseLayer layer : layers) {
                layer.draw(canvas);
            }
        }
        Drawable drawable = watermark;
        if (drawable != null) {
            int right = getWidth();
            int bottom = getHeight();
            drawable.setBounds(right - drawable.getIntrinsicWidth(), bottom - drawable.getIntrinsicHeight(), right, bottom);
            drawable.draw(canvas);
        }
        controlView.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        if (!editable) {
            return false;
        }
        return controlView.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        controlView.release();
    }
}
