/*
 * Builds a full-width popup from the edit-font layout binding and routes each button to a static
 * handler that receives the window and the clicked view. Most handlers only forward to the stored
 * EditFontListener when one is set. The close button dismisses the window, and delete notifies the
 * listener and then dismisses. Until setListener is called, only the dismissals of close and
 * delete have any effect.
 */
package app.androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.calrovan.editor.databinding.EditFontWindowBinding;
import com.calrovan.editor.R;

/**
 * 编辑文字弹窗
 */
public final class EditFontWindow extends PopupWindow {
    public EditFontListener listener;

    public EditFontWindow(Context context) {
        super();
        EditFontWindowBinding binding = EditFontWindowBinding.inflate(LayoutInflater.from(context));
        this.setContentView(binding.getRoot());
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values: full width, with the
        // height fitted to the content.
        this.setWidth(-1);
        this.setHeight(-2);
        this.setAnimationStyle(R.style.edit_image_template_window_show);
        // Each lambda passes this window explicitly because the handlers are static.
        binding.ivClose.setOnClickListener((v)->onCloseClicked(this,v));
        binding.tvText.setOnClickListener((v)->onTextClicked(this,v));
        binding.tvFont.setOnClickListener((v)->onFontClicked(this,v));
        binding.tvColor.setOnClickListener((v)->onColorClicked(this,v));
        binding.tvDelete.setOnClickListener((v)->onDeleteClicked(this,v));
        binding.tvShape.setOnClickListener((v)->onShapeClicked(this,v));
        binding.tvAdjust.setOnClickListener((v)->onAdjustClicked(this,v));
        binding.tvOutline.setOnClickListener((v)->onOutlineClicked(this,v));
    }

    public static final void onCloseClicked(EditFontWindow this$0, View it) {
        this$0.dismiss();
    }

    public static final void onTextClicked(EditFontWindow this$0, View it) {
        // The listener is read through getListener on every click, so a listener set after
        // construction is still used.
        EditFontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onTextClick();
        }

    }

    public static final void onFontClicked(EditFontWindow this$0, View it) {
        EditFontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onFontClick();
        }

    }

    public static final void onColorClicked(EditFontWindow this$0, View it) {
        EditFontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onColorClick();
        }

    }

    public static final void onDeleteClicked(EditFontWindow this$0, View it) {
        EditFontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onDeleteClick();
        }

        // Dismissal runs after the listener call, whether or not a listener is set.
        this$0.dismissWindow();
    }

    public static final void onShapeClicked(EditFontWindow this$0, View it) {
        EditFontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onShapeClick();
        }

    }

    public static final void onAdjustClicked(EditFontWindow this$0, View it) {
        EditFontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onAdjustClick();
        }

    }

    public static final void onOutlineClicked(EditFontWindow this$0, View it) {
        EditFontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onOutlineClick();
        }

    }

    public final void dismissWindow() {
        this.dismiss();
    }

    public final EditFontListener getListener() {
        return this.listener;
    }

    public final void setListener(EditFontListener listener) {
        this.listener = listener;
    }
}
