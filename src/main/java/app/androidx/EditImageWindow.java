package app.androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.calrovan.editor.R;
import com.calrovan.editor.databinding.EditImageEditImageWindowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Popup of the actions on a subject, shape or image layer. The buttons shown follow the mode set
 * with setType; each button forwards to the callback if one is set. Only close dismisses itself.
 */
public final class EditImageWindow extends PopupWindow implements ModeController {

    @NotNull
    public final EditImageEditImageWindowBinding binding;
    @Nullable
    public Callback callBack;

    public EditImageWindow(@NotNull Context context) {
        super();
        binding = EditImageEditImageWindowBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(-1);
        setHeight(-2);
        setAnimationStyle(R.style.edit_image_template_window_show);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvTransform.setOnClickListener(v -> {
            if (callBack != null) callBack.onTransform(this);
        });
        binding.tvReflection.setOnClickListener(v -> {
            if (callBack != null) callBack.onReflection(this);
        });
        binding.tvEdit.setOnClickListener(v -> {
            if (callBack != null) callBack.onEdit(this);
        });
        binding.tvFill.setOnClickListener(v -> {
            if (callBack != null) callBack.onFill(this);
        });
        binding.tvShape.setOnClickListener(v -> {
            if (callBack != null) callBack.onShadow(this);
        });
        binding.tvCutOut.setOnClickListener(v -> {
            if (callBack != null) callBack.onCrop(this);
        });
        binding.tvDelete.setOnClickListener(v -> {
            if (callBack != null) callBack.onDelete(this);
        });
        binding.tvOriginal.setOnClickListener(v -> {
            if (callBack != null) callBack.onRestore(this);
        });
        binding.tvAdjust.setOnClickListener(v -> {
            if (callBack != null) callBack.onAdjust(this);
        });
        binding.tvReplace.setOnClickListener(v -> {
            if (callBack != null) callBack.onReplace(this);
        });
        binding.tvRemove.setOnClickListener(v -> {
            if (callBack != null) callBack.onRemove(this);
        });
        binding.tvOutline.setOnClickListener(v -> {
            if (callBack != null) callBack.onOutline(this);
        });
    }

    public final void setCallBack(@Nullable Callback callBack) {
        this.callBack = callBack;
    }

    /**
     * Mode 0: a subject slot without a picture (replace and delete only). Mode 1: a photo (no
     * fill; the cut-out edit only when the picture is not the source image). Mode 2: a cut-out or
     * shape (no cut-out edit). Outline is hidden while the layer shows its source image.
     */
    @Override
    public void setType(int mode, @Nullable Boolean original) {
        boolean picture = mode == 1 || mode == 2;
        show(binding.tvReplace, true);
        show(binding.tvDelete, true);
        show(binding.tvCutOut, picture);
        show(binding.tvAdjust, picture);
        show(binding.tvTransform, picture);
        show(binding.tvReflection, picture);
        show(binding.tvShape, picture);
        show(binding.tvOriginal, picture);
        show(binding.tvRemove, picture);
        show(binding.tvFill, mode == 2);
        show(binding.tvEdit, mode == 1 && Boolean.FALSE.equals(original));
        show(binding.tvOutline, picture && !Boolean.TRUE.equals(original));
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * One call per action; the popup stays open unless the callback dismisses it.
     */
    public interface Callback {
        void onTransform(@NotNull EditImageWindow window);

        void onReflection(@NotNull EditImageWindow window);

        void onEdit(@NotNull EditImageWindow window);

        void onFill(@NotNull EditImageWindow window);

        void onShadow(@NotNull EditImageWindow window);

        void onCrop(@NotNull EditImageWindow window);

        void onDelete(@NotNull EditImageWindow window);

        void onRestore(@NotNull EditImageWindow window);

        void onAdjust(@NotNull EditImageWindow window);

        void onReplace(@NotNull EditImageWindow window);

        void onRemove(@NotNull EditImageWindow window);

        void onOutline(@NotNull EditImageWindow window);
    }
}
