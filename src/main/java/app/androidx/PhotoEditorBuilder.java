/*
 * Passes one LayerEditorView along; the public final field is set once and then read directly.
 */
package app.androidx;

import ja.burhanrashid52.photoeditor.editor.LayerEditorView;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the view a PhotoEditorImpl drives.
 */
public final class PhotoEditorBuilder {
    @NotNull
    public final LayerEditorView parentView;

    public PhotoEditorBuilder(@NotNull LayerEditorView parentView) {
        this.parentView = parentView;
    }
}
