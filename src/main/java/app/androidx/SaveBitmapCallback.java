package app.androidx;

import java.util.ArrayList;

import ja.burhanrashid52.photoeditor.params.GraphicParams;
import org.jetbrains.annotations.NotNull;

/**
 * Result of PhotoEditorApi.saveImage: the params of every layer, or why there are none.
 */
public interface SaveBitmapCallback {

    void onSuccess(@NotNull ArrayList<GraphicParams> graphicParams);

    void onFailure(@NotNull Exception exception);
}
