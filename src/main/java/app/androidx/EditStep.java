package app.androidx;

import android.graphics.Bitmap;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One undo step of the cut-out mask: a brush stroke, a full mask bitmap, or a mask snapshot saved
 * to a cache file.
 */
public final class EditStep {
    @NotNull
    public static final Factory FACTORY = new Factory();

    @Nullable
    private final Path strokePath;
    @Nullable
    private final Path path;
    private final float strokeWidth;
    private final boolean draw;
    @Nullable
    private final MaskFilter blurFilter;
    @Nullable
    private final Bitmap bitmap;
    @Nullable
    private final String cachePath;

    private EditStep(@Nullable Path strokePath, @Nullable Path path, float strokeWidth, boolean draw,
                     @Nullable MaskFilter blurFilter, @Nullable Bitmap bitmap, @Nullable String cachePath) {
        this.strokePath = strokePath;
        this.path = path;
        this.strokeWidth = strokeWidth;
        this.draw = draw;
        this.blurFilter = blurFilter;
        this.bitmap = bitmap;
        this.cachePath = cachePath;
    }

    /**
     * The stroke as drawn, in image coordinates.
     */
    @Nullable
    public Path getStrokePath() {
        return strokePath;
    }

    /**
     * The stroke mapped by the matrix it was drawn with, ready for the mask canvas.
     */
    @Nullable
    public Path getPath() {
        return path;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * True for a stroke that adds to the mask, false for one that erases.
     */
    public boolean isDraw() {
        return draw;
    }

    @Nullable
    public MaskFilter getBlurFilter() {
        return blurFilter;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Nullable
    public String getCachePath() {
        return cachePath;
    }

    public static final class Factory {

        @NotNull
        public EditStep createPathStep(@NotNull Path strokePath, @NotNull Matrix matrix, float strokeWidth, boolean draw,
                                       @Nullable MaskFilter blurFilter) {
            Path path = new Path(strokePath);
            path.transform(matrix);
            return new EditStep(new Path(strokePath), path, strokeWidth, draw, blurFilter, null, null);
        }

        @NotNull
        public EditStep createBitmapStep(@NotNull Bitmap bitmap) {
            return new EditStep(null, null, 0f, false, null, bitmap, null);
        }

        @NotNull
        public EditStep createCacheStep(@NotNull String cachePath) {
            return new EditStep(null, null, 0f, false, null, null, cachePath);
        }
    }
}
