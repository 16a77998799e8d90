package app.androidx;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners of the view's outline by the radius in pixels.
 */
public final class CornerOutlineProvider extends ViewOutlineProvider {
    private final int radius;

    public CornerOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
