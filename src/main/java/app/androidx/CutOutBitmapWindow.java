/*
 * Inflates one of two crop layouts, shows the bitmap in its ImageCropView, and wires close to
 * dismiss and confirm to getCroppedBitmap. The crop goes to whatever CallBack is set when the user
 * clicks, so setCallBack may be called after construction, as long as it is before the user
 * confirms.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;
import com.calrovan.editor.R;
import com.calrovan.editor.crop.view.ImageCropView;
import com.calrovan.editor.databinding.EditImageCutOutBitmapWindowBinding;
import com.calrovan.editor.databinding.EditImageCutOutOriginBitmapWindowBinding;
import com.calrovan.editor.ui.scan.data.ScanResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Full-screen popup that crops the picture of a layer. With isEditCrop the confirm button reads
 * "next" (the cut-out is refined after the crop). A shape's colour tints the picture.
 */
public final class CutOutBitmapWindow extends PopupWindow {

    @NotNull
    public final ScanResult scanResult;
    @NotNull
    public final ImageCropView cropView;
    @Nullable
    public CallBack callBack;

    public CutOutBitmapWindow(@NotNull Context context, @NotNull ScanResult scanResult, @NotNull Bitmap bitmap,
                              boolean isEditCrop, @Nullable Integer color) {
        super();
        this.scanResult = scanResult;
        // Both layouts have a close and a confirm view, so the right ones are picked per layout
        // and wired once below.
        View close;
        View confirm;
        if (isEditCrop) {
            EditImageCutOutOriginBitmapWindowBinding binding = EditImageCutOutOriginBitmapWindowBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            cropView = binding.cropView;
            close = binding.ivEditCropClose;
            confirm = binding.tvCropEditNext;
        } else {
            EditImageCutOutBitmapWindowBinding binding = EditImageCutOutBitmapWindowBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            cropView = binding.cropView;
            close = binding.ivEditCropClose;
            confirm = binding.ivEditCropYse;
        }
        // -1 is MATCH_PARENT for both sides, and focusable lets the popup take key input such as
        // back.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        cropView.setImageBitmap(bitmap);
        if (color != null) {
            // SRC_IN keeps the picture's alpha and paints every visible pixel in the given colour,
            // so only the shape's silhouette shows, in that colour.
            cropView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        close.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            CroppedBitmap cropped = cropView.getCroppedBitmap();
            // A failed crop shows a toast and keeps the window open. With no callback set, the
            // click does nothing.
            if (cropped == null) {
                ToastUtils.showShort(R.string.crop_fail);
            } else if (callBack != null) {
                // The window itself is passed, which gives the callback its scanResult and a way
                // to dismiss it.
                callBack.onCropped(this, cropped);
            }
        });
    }

    @NotNull
    public final ScanResult getScanResult() {
        return scanResult;
    }

    public final void setCallBack(@Nullable CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * The part of the picture under the crop frame, with its rect in picture pixels. The
         * window stays open; the callback dismisses it.
         */
        void onCropped(@NotNull CutOutBitmapWindow window, @NotNull CroppedBitmap croppedBitmap);
    }
}
