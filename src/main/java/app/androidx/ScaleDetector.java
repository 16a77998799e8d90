package app.androidx;

import android.view.MotionEvent;
import android.view.View;

import ja.burhanrashid52.photoeditor.Vector2D;
import org.jetbrains.annotations.NotNull;

/**
 * Two-finger gesture: scale, focus point and span vector, all measured against the start of the
 * gesture. A gesture ends when a finger lifts; the next move with two fingers starts a new one.
 */
public final class ScaleDetector {

    public interface ScaleDetectorListener {

        boolean onScaleBegin(@NotNull View view, @NotNull ScaleDetector detector);

        boolean onScale(@NotNull View view, @NotNull ScaleDetector detector);
    }

    @NotNull
    private final ScaleDetectorListener listener;
    @NotNull
    private final Vector2D currentSpanVector = new Vector2D();
    private boolean inProgress;
    private float focusX;
    private float focusY;
    private float startSpan;
    private float currentSpan;

    public ScaleDetector(@NotNull ScaleDetectorListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(@NotNull View view, @NotNull MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP) {
            inProgress = false;
            return true;
        }
        if (event.getPointerCount() < 2) {
            return false;
        }
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        currentSpanVector.set(x1 - x0, y1 - y0);
        currentSpan = currentSpanVector.length();
        focusX = (x0 + x1) / 2f;
        focusY = (y0 + y1) / 2f;
        if (!inProgress) {
            startSpan = currentSpan;
            inProgress = listener.onScaleBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            listener.onScale(view, this);
        }
        return true;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    /**
     * Current finger span over the span at the start of the gesture.
     */
    public float getScaleFactor() {
        return startSpan > 0f ? currentSpan / startSpan : 1f;
    }

    @NotNull
    public Vector2D getCurrentSpanVector() {
        return currentSpanVector;
    }

    public boolean isInProgress() {
        return inProgress;
    }
}
