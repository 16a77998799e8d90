/*
 * Builds the background-layer popup from its view binding, with the template window animation. The
 * four action clicks read the callBack field at click time, so setCallBack can be called or
 * changed after construction. With no callback set, those clicks do nothing.
 */
package app.androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.calrovan.editor.R;
import com.calrovan.editor.databinding.EditImageEditBackgroundWindowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Popup of the actions on the background layer: fill, replace, erase and adjust. Each button
 * forwards to the callback if one is set; only close dismisses the popup itself.
 */
public final class EditBackgroundWindow extends PopupWindow {

    @NotNull
    public final EditImageEditBackgroundWindowBinding binding;
    @Nullable
    public CallBack callBack;

    public EditBackgroundWindow(@NotNull Context context) {
        super();
        binding = EditImageEditBackgroundWindowBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // -1 and -2 are the Android layout values MATCH_PARENT and WRAP_CONTENT. The popup spans
        // the full width and is as tall as its content.
        setWidth(-1);
        setHeight(-2);
        setAnimationStyle(R.style.edit_image_template_window_show);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvFill.setOnClickListener(v -> {
            // The lambda reads the field only when the button is clicked, so a callback set later
            // still receives the click.
            if (callBack != null) callBack.onFillClick(this);
        });
        binding.tvReplace.setOnClickListener(v -> {
            if (callBack != null) callBack.onReplaceClick(this);
        });
        binding.tvEraser.setOnClickListener(v -> {
            if (callBack != null) callBack.onEraseClick(this);
        });
        binding.tvAdjust.setOnClickListener(v -> {
            if (callBack != null) callBack.onAdjustClick(this);
        });
    }

    public final void setCallBack(@Nullable CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Each method receives this popup because these buttons leave it open. The handler must
     * dismiss it if the action should close it.
     */
    public interface CallBack {
        void onAdjustClick(@NotNull PopupWindow popupWindow);

        void onFillClick(@NotNull PopupWindow popupWindow);

        void onReplaceClick(@NotNull PopupWindow popupWindow);

        void onEraseClick(@NotNull PopupWindow popupWindow);
    }
}
