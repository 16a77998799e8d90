package app.androidx;

import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Press feedback: the view shrinks slightly while a finger is down and springs back on release.
 */
public final class ZoomableTouchHelper {
    private static final float PRESSED_SCALE = 0.95f;
    private static final long DURATION = 100L;

    @NotNull
    private final View view;

    public ZoomableTouchHelper(@NotNull View view) {
        this.view = view;
    }

    /**
     * Never consumes the event.
     */
    public boolean handleTouchEvent(@NotNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                break;
            default:
                break;
        }
        return false;
    }
}
