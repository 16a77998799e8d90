package app.androidx;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

/**
 * Draws one element of a template preview onto a canvas of the given size.
 */
public abstract class LayerDrawer {
    @NotNull
    protected final TemplateElement element;

    protected LayerDrawer(@NotNull TemplateElement element) {
        this.element = element;
    }

    public abstract void draw(@NotNull Canvas canvas, int width, int height);

    public abstract void release();
}
